/*
 * Holds the endpoint strings a client uses to call several SOAP web services, plus a few plain
 * HTTP endpoints and image folders. Each service section pairs a base host with a service URL. Its
 * operations come as pairs: a SOAP action built as that base plus the operation name, and a bare
 * method name with the same operation name. All members are static and non-final and are built
 * once, in declaration order, when the class initializes. So a base must be declared above the
 * strings built from it, and reassigning a base at runtime leaves the strings already derived from
 * it unchanged.
 */
package com.info.preventiveindore.commonFunction;

public class UrlUtil {

    /*****************************************************   Criminal Web Service   ****************************************************/
    public static String BASE_URL = "http://service-one.example/";
    /**
     * Kept as separate text from BASE_URL even though the two are equal. The actions below are
     * concatenated from BASE_URL, so editing only NAMESPACE moves the namespace without moving the
     * actions, and they then stop being namespace plus method name.
     */
    public static String NAMESPACE = "http://service-one.example/";
    public static String URL = BASE_URL + "criminalwebservice.asmx?op=";


    /* ----------- Login ----------- */
    public static String SOAP_ACTION_GET_LOGIN = BASE_URL + "GetLogin";
    public static String METHOD_NAME_GET_LOGIN = "GetLogin";

    /**
     * GetPoliceStation also exists on the alphabetic and DCM services further down. This pair is
     * built on the criminal service host, so choosing the constant chooses the host.
     */
    public static String SOAP_ACTION_GET_POLICE_STATION = BASE_URL + "GetPoliceStation";
    public static String METHOD_NAME_GET_POLICE_STATION = "GetPoliceStation";

    public static String SOAP_ACTION_GET_GetDutyChart = BASE_URL + "GetDutyChart";
    public static String METHOD_NAME_GET_GetDutyChart = "GetDutyChart";

    public static String SOAP_ACTION_GET_GetUnit = BASE_URL + "GetUnit";
    public static String METHOD_NAME_GET_GetUnit = "GetUnit";


    public static String SOAP_ACTION_DEVICE_REGISTRATION = BASE_URL + "AddDeviceRegistration";
    public static String METHOD_NAME_DEVICE_REGISTRATION = "AddDeviceRegistration";

    public static String SOAP_ACTION_GET_POLICE_STATION_NEW = BASE_URL + "GetPoliceStationByPSId";
    public static String METHOD_NAME_GET_POLICE_STATION_NEW = "GetPoliceStationByPSId";

    public static String SOAP_ACTION_GET_BOOTH = BASE_URL + "GetBooth";
    public static String METHOD_NAME_GET_BOOTH = "GetBooth";

    public static String SOAP_ACTION_GET_PREVENTIVE_ACTION = BASE_URL + "GetPreventiveAction";
    public static String METHOD_NAME_GET_PREVENTIVE_ACTION = "GetPreventiveAction";

    public static String SOAP_ACTION_GET_MODUS_OPERANDI = BASE_URL + "GetModusOperandi";
    public static String METHOD_NAME_GET_MODUS_OPERANDI = "GetModusOperandi";

    public static String SOAP_ACTION_GET_CRIMINAL_DETAIL = BASE_URL + "GetCriminalDetail";
    public static String METHOD_NAME_GET_CRIMINAL_DETAIL = "GetCriminalDetail";

    public static String SOAP_ACTION_GET_CRIMINAL_DETAIL_BY_JSON = BASE_URL + "GetCriminalDetailByJson";
    public static String METHOD_NAME_GET_CRIMINAL_DETAIL_BY_JSON = "GetCriminalDetailByJson";

    /**
     * Despite the CRIMINAL wording in the names, this pair targets the GetComplaintDetailByJson
     * operation, not the GetCriminalDetailByJson operation just above.
     */
    public static String SOAP_ACTION_GET_CRIMINAL_DETAIL_BY_JSON_NEW = BASE_URL + "GetComplaintDetailByJson";
    public static String METHOD_NAME_GET_CRIMINAL_DETAIL_BY_JSON_NEW = "GetComplaintDetailByJson";

    /**
     * SOAP_ACTION_GET_ASSIGNED_OFFICER further down resolves to this same GetComplaintOfficer
     * action string.
     */
    public static String SOAP_ACTION_GET_COMPLAINT_OFFICER = BASE_URL + "GetComplaintOfficer";
    public static String METHOD_NAME_GET_COMPLAINT_OFFICER = "GetComplaintOfficer";

    public static String SOAP_ACTION_GET_OFFICER_WISE_COMPLAINT = BASE_URL + "GetOfficerWiseCompCount";
    public static String METHOD_NAME_GET_OFFICER_WISE_COMPLAINT = "GetOfficerWiseCompCount";

    public static String SOAP_ACTION_UPDATE_CHACKED_DATE = BASE_URL + "UpdateCheckedDate";
    public static String METHOD_NAME_UPDATE_CHACKED_DATE = "UpdateCheckedDate";

    public static String SOAP_ACTION_GET_MOBILE_DASHBOARD = BASE_URL + "GetMobileDynamicDashboard";
    public static String METHOD_NAME_GET_MOBILE_DASHBOARD = "GetMobileDynamicDashboard";

    /**
     * Resolves to exactly the same strings as the GET_MOBILE_DASHBOARD pair above. The two are
     * separate fields, so reassigning one at runtime leaves the other unchanged.
     */
    public static String SOAP_ACTION_GET_MOBILE_DYNAMIC_DASHBOARD = BASE_URL + "GetMobileDynamicDashboard";
    public static String METHOD_NAME_GET_MOBILE_DYNAMIC_DASHBOARD = "GetMobileDynamicDashboard";


    public static String SOAP_ACTION_GET_DASHBOARD_COMPLAINT_DETAIL = BASE_URL + "GetDashboardComplaintDetail";
    public static String METHOD_NAME_GET_DASHBOARD_COMPLAINT_DETAIL = "GetDashboardComplaintDetail";

    public static String SOAP_ACTION_GET_DYNAMIC_DASHBOARD_COMPLAINT_DETAIL = BASE_URL + "GetDynamicDashboardComplaintDetail";
    public static String METHOD_NAME_GET_DYNAMIC_DASHBOARD_COMPLAINT_DETAIL = "GetDynamicDashboardComplaintDetail";

    public static String SOAP_ACTION_ADD_CRIMINAL =  BASE_URL + "AddCriminal";
    public static String METHOD_NAME_ADD_CRIMINAL = "AddCriminal";

    public static String SOAP_ACTION_ADD_CRIMINAL_WITH_ATTACHMENT =  BASE_URL + "AddCriminalWithAttachment";
    public static String METHOD_NAME_ADD_CRIMINAL_WITH_ATTACHMENT = "AddCriminalWithAttachment";

    public static String SOAP_ACTION_GET_COMPLAINT_TYPE = BASE_URL + "GetComplaintType";
    public static String METHOD_NAME_GET_COMPLAINT_TYPE = "GetComplaintType";

     public static String SOAP_ACTION_GET_ASSIGNED_OFFICER = BASE_URL + "GetComplaintOfficer";
    public static String METHOD_NAME_GET_ASSIGNED_OFFICER = "GetComplaintOfficer";

    /**
     * Holds the same strings as the ADD_COMPLIANT pair right below; both name the AddComplaint
     * operation.
     */
    public static String SOAP_ACTION_AddComplaint = BASE_URL + "AddComplaint";
    public static String METHOD_NAME_AddComplaint = "AddComplaint";

    public static String SOAP_ACTION_ADD_COMPLIANT = BASE_URL + "AddComplaint";
    public static String METHOD_NAME_ADD_COMPLIANT = "AddComplaint";

    public static String SOAP_ACTION_UPDATE_STATUS = BASE_URL + "UpdateComplaintStatus";
    public static String METHOD_NAME_UPDATE_STATUS = "UpdateComplaintStatus";

    public static String SOAP_ACTION_GET_COMPLIANT_COMMENT = BASE_URL + "GetComplaintComment";
    public static String METHOD_NAME_GET_COMPLIANT_COMMENT = "GetComplaintComment";

    public static String SOAP_ACTION_ADD_COMPLIANT_COMMENT = BASE_URL + "AddComplaintComment";
    public static String METHOD_NAME_ADD_COMPLIANT_COMMENT = "AddComplaintComment";

    public static String SOAP_ACTION_ADD_COMPLIANT_COMMENT_PHOTO = BASE_URL + "AddComplaintCommentWithPhoto";
    public static String METHOD_NAME_ADD_COMPLIANT_COMMENT_PHOTO = "AddComplaintCommentWithPhoto";

    public static String SOAP_ACTION_GET_COURT = BASE_URL + "GetCourtDropdown";
    public static String METHOD_NAME_GET_COURT = "GetCourtDropdown";

    public static String UPLOAD_CRIMINAL_IMAGE = BASE_URL + "UploadCriminalImage.ashx";

    public static String SOAP_ACTION_ADD_FEEDBACK = BASE_URL + "AddFeedback";
    public static String METHOD_NAME_ADD_FEEDBACK = "AddFeedback";

    public static String SOAP_ACTION_GET_FEEDBACK = BASE_URL + "GetFeedback";
    public static String METHOD_NAME_GET_FEEDBACK = "GetFeedback";

    public static String SOAP_ACTION_DEL_COMPLAINT = BASE_URL + "DeleteComplaint";
    public static String METHOD_NAME_DEL_COMPLAINT = "DeleteComplaint";

    /*****************************************************   Alphabetic Web Service  ****************************************************/

    public static String BASE_URL1 = "http://service-two.example/";
    public static String NAMESPACE1 = "http://service-two.example/";
    /**
     * Unlike URL above, this points at the service description with ?WSDL rather than leaving an
     * op parameter open.
     */
    public static String URL1 = BASE_URL1 + "alphabeticwebservice.asmx?WSDL";

    public static String SOAP_ACTION_GetAlphabeticCriminal1 =  BASE_URL1 + "GetAlphabeticCriminalPaging";
    public static String METHOD_NAME_GetAlphabeticCriminal1 = "GetAlphabeticCriminalPaging";

    public static String SOAP_ACTION_GetModusOperandi =  BASE_URL1 + "GetModusOperandi";
    public static String METHOD_NAME_GetModusOperandi =  "GetModusOperandi";

    public static String SOAP_ACTION_SEARCH_CRIMINAL_POLICE_STATION = BASE_URL1 + "GetPoliceStation";
    public static String METHOD_NAME_SEARCH_CRIMINAL_POLICE_STATION = "GetPoliceStation";

    public static String SOAP_ACTION_SEARCH_CRIMINAL_DISTRICT = BASE_URL1 + "GetDistrict";
    public static String METHOD_NAME_SEARCH_CRIMINAL_DISTRICT = "GetDistrict";

    public static String SOAP_ACTION_GET_ALPHABETIC_COUNT = BASE_URL1 + "GetAlphabeticCount";
    public static String METHOD_NAME_GET_ALPHABETIC_COUNT = "GetAlphabeticCount";


    /*****************************************************   DCM Web Service  ****************************************************/

public static String BASE_URL_DCM = "http://service-three.example/";
    public static String NAMESPACE__DCM = "http://service-three.example/";
    public static String URL_DCM = BASE_URL_DCM + "DCMWebService.asmx?WSDL";

    public static String SOAP_ACTION_GET_CRIME_TYPE =  BASE_URL_DCM + "GetCrimeType";
    public static String METHOD_NAME_GET_CRIME_TYPE = "GetCrimeType";

    public static String SOAP_ACTION_GET_DCM_CRIME =  BASE_URL_DCM + "GetDCMCrime";
    public static String METHOD_NAME_GET_DCM_CRIME = "GetDCMCrime";

    public static String SOAP_ACTION_GET_DCM_POLICE_STATION = BASE_URL_DCM + "GetPoliceStation";
    public static String METHOD_NAME_GET_DCM_POLICE_STATION = "GetPoliceStation";

    public static String SOAP_ACTION_GET_VIDHAN = BASE_URL_DCM + "GetVidhan";
    public static String METHOD_NAME_GET_VIDHAN = "GetVidhan";

    public static String SOAP_ACTION_GET_VIDHAN_VARGIKARAN = BASE_URL_DCM + "GetVidhanVargikaran";
    public static String METHOD_NAME_GET_VIDHAN_VARGIKARAN = "GetVidhanVargikaran";

    public static String SOAP_ACTION_GET_DSR = BASE_URL_DCM + "GetDSRReport";
    public static String METHOD_NAME_GET_DSR = "GetDSRReport";

    public static String SOAP_ACTION_CRIMINAL_DSRSHOW = BASE_URL_DCM + "GetDCMCriminal";
    public static String METHOD_NAME_GET_CRIMINAL_DSRSHOW = "GetDCMCriminal";

    /*
    *  DSR REPORT
    * */
    public static String BASE_URL_DSR = "http://service-three.example/";
    public static String NAMESPACE_DSR = "http://service-three.example/";
    /**
     * Built from NAMESPACE_DSR, not BASE_URL_DSR. Both hold the DCM host text, so this reaches the
     * same host as URL_DCM, but with a lowercase path and an open op parameter instead of ?WSDL.
     */
    public static String URL_DSR = NAMESPACE_DSR + "dcmwebservice.asmx?op=";

    public static String SOAP_ACTION_GetDropdownByType =  BASE_URL_DSR + "GetDropdownByType";
    public static String METHOD_NAME_GetDropdownByType = "GetDropdownByType";


    public static String SOAP_ACTION_GET_AREA_OF_CRIME =  BASE_URL_DSR + "GetAreaOfCrime";
    public static String METHOD_NAME_GET_AREA_OF_CRIME = "GetAreaOfCrime";

    /******************************************************* Task web service **************************************************/

    public static String SOAP_ACTION_ADD_TASK =  BASE_URL + "AddTask";
    public static String METHOD_NAME_ADD_TASK = "AddTask";

    public static String SOAP_ACTION_OFFICER_TASK =  BASE_URL + "GetOfficerWiseTaskCount";
    public static String METHOD_NAME_OFFICER_TASK = "GetOfficerWiseTaskCount";

    public static String SOAP_ACTION_TASK_STATUS =  BASE_URL + "UpdateTaskStatus";
    public static String METHOD_NAME_TASK_STATUS = "UpdateTaskStatus";

    public static String SOAP_ACTION_TASK_LIST =  BASE_URL + "GetTaskDetailByJson";
    public static String METHOD_NAME_TASK_LIST = "GetTaskDetailByJson";

    public static String SOAP_ACTION_GET_TASK_COMMENT =  BASE_URL + "GetTaskComment";
    public static String METHOD_NAME_GET_TASK_COMMENT = "GetTaskComment";

    public static String SOAP_ACTION_ADD_TASK_COMMENT =  BASE_URL + "AddTaskComment";
    public static String METHOD_NAME_ADD_TASK_COMMENT = "AddTaskComment";

    public static String SOAP_ACTION_DEL_TASK =  BASE_URL + "DeleteTask";
    public static String METHOD_NAME_DEL_TASK = "DeleteTask";

    /*****************************************************Attandance web service */
    public static String BASE_URL_ATTANDANCE = "http://service-one.example/";
    /**
     * Same host text as BASE_URL, but URL_ATTANDANCE below points at a different asmx on that
     * host, while the attendance actions are built on this base.
     */
    public static String NAMESPACE_ATTANDANCE= "http://service-one.example/";
    public static String URL_ATTANDANCE = NAMESPACE_ATTANDANCE + "trafficattendancewebservice.asmx?op=";

    public static String SOAP_ACTION_GET_TRAFFIC_DUTY_OFFICER_DETAIL =  BASE_URL_ATTANDANCE + "GetTrafficDutyOfficerDetail";
    public static String METHOD_NAME_GET_TRAFFIC_DUTY_OFFICER_DETAIL= "GetTrafficDutyOfficerDetail";

    public static String SOAP_ACTION_MARK_ATTANDANCE =  BASE_URL_ATTANDANCE + "MarkAttendance";
    public static String METHOD_NAME_MARK_ATTANDANCE = "MarkAttendance";

    public static String SOAP_ACTION_GetEmployeeAttendance =  BASE_URL_ATTANDANCE + "GetEmployeeAttendance";
    public static String METHOD_NAME_GetEmployeeAttendance = "GetEmployeeAttendance";

    /*****************************************************   Facts API (Volley)   ****************************************************/
    public static String FACTS_API_URL = "https://api.example/Facts_Api/Api2.php?apicall=";
    /**
     * Like FACTS_API_URL above, each of these URLs ends with an empty apicall query parameter, so
     * a call name appended by the caller becomes that parameter's value. The three differ only in
     * host.
     */
    public static String FACTS_API_URL_DSR = "https://server.example/Facts_Api/Api2.php?apicall=";
    public static String FACTS_API_URL_CRIME = "https://crimeapi.example/Facts_Api/Api2.php?apicall=";

    /*****************************************************   Image folders   ****************************************************/
    public static String IMAGE_URL = "http://preventive.example/CriminalImage/";
    /**
     * The image folder prefixes end in a slash so a file name can be appended directly. IMAGE_URL1
     * and IMAGE_URL2 share host and path and differ only in the http versus https scheme.
     */
    public static String IMAGE_URL1 = "http://images.example/CriminalImage/";
    public static String IMAGE_URL2 = "https://images.example/CriminalImage/";



}
