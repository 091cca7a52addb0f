/*
 * Holds one officer's duty assignment: identity and contact fields, a duty point, an assignment
 * window, a shift and help-line numbers, all as Strings with plain accessors. The window ends are
 * text, so nothing here checks that AssignFromDateTime comes before AssignToDateTime or that
 * either is a valid date.
 */
package com.info.preventiveindore.dto;

public class DutyDto {

    /**
     * EmpCode is text, so leading zeros or letters in a code are kept exactly as given.
     */
    private String EmpCode;
    private String OfficerName;
    private String OfficerMobileNo;
    private String Designation;
    private String TrafficDutyPoint;
    private String AssignFromDateTime;
    private String AssignToDateTime;
    private String TrafficHelpLineNo;
    /**
     * Shift is free text; no set of allowed values is enforced here.
     */
    private String Shift;


    public String getTrafficDutyPoint() {
        return TrafficDutyPoint;
    }

    public void setTrafficDutyPoint(String trafficDutyPoint) {
        TrafficDutyPoint = trafficDutyPoint;
    }

    public String getOfficerName() {
        return OfficerName;
    }

    public void setOfficerName(String officerName) {
        OfficerName = officerName;
    }

    public String getOfficerMobileNo() {
        return OfficerMobileNo;
    }

    public void setOfficerMobileNo(String officerMobileNo) {
        OfficerMobileNo = officerMobileNo;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String empCode) {
        EmpCode = empCode;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getAssignFromDateTime() {
        return AssignFromDateTime;
    }

    public void setAssignFromDateTime(String assignFromDateTime) {
        AssignFromDateTime = assignFromDateTime;
    }

    public String getAssignToDateTime() {
        return AssignToDateTime;
    }

    public void setAssignToDateTime(String assignToDateTime) {
        AssignToDateTime = assignToDateTime;
    }

    public String getTrafficHelpLineNo() {
        return TrafficHelpLineNo;
    }

    public void setTrafficHelpLineNo(String trafficHelpLineNo) {
        TrafficHelpLineNo = trafficHelpLineNo;
    }

    public String getPoliceControlRoomNo() {
        return PoliceControlRoomNo;
    }

    public void setPoliceControlRoomNo(String policeControlRoomNo) {
        PoliceControlRoomNo = policeControlRoomNo;
    }

    /**
     * Declared after its accessors; Java allows a field anywhere in the class body, so the getter
     * and setter above still read and write it.
     */
    private String PoliceControlRoomNo;

    public String getShift() {
        return Shift;
    }

    public void setShift(String shift) {
        Shift = shift;
    }
}
