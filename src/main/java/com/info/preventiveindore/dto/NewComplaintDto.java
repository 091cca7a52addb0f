/*
 * Carries one complaint from the complaint search reply between the list, detail and edit screens.
 * It has only getters, because every value is filled from the reply by field name. Renaming a
 * field therefore breaks its mapping without any error.
 */
package com.info.preventiveindore.dto;

import java.io.Serializable;

/**
 * One complaint of GetComplaintDetailByJson's "ComplaintDetail" array, read with Gson. Serializable, as it
 * travels as an Intent extra ("BUNDLE" to the detail screen, "complaint" to the edit screen). Field names
 * match the response keys.
 */
public class NewComplaintDto implements Serializable {

    /**
     * A missing int key reads as 0, which callers can't tell apart from an id of 0.
     */
    private int ComplaintId;
    private String ComplaintNo;
    private int PoliceStationId;
    private String PoliceStation;
    private int ComplaintTypeId;
    private String ComplaintType;
    private int AssignToOfficerId;
    private String OfficerName;
    /**
     * The one snake_case name here; it must still match the reply key exactly.
     */
    private int city_id;
    private String ComplaintTitle;
    private String Complainant;
    private String Criminal;
    /**
     * ComplaintDate and ComplaintDate1 keep the text the reply sends. The tests read ComplaintDate
     * as month/day/year without leading zeros.
     */
    private String ComplaintDate;
    private String ComplaintDate1;
    private String ComplaintDurationDays;
    private String ComplaintDurationDate;
    private String ComplaintDurationDate1;
    /**
     * Holds the stored image name, which the tests compare with the name uploaded for the
     * complaint.
     */
    private String ComplaintImages;
    private String Status;
    private String ComplainantMobileNo;
    /**
     * CommentCount is text, e.g. "2" after two comments, so compare or parse it as a string.
     */
    private String CommentCount;
    private String LastComment;

    public int getComplaintId() {
        return ComplaintId;
    }

    public String getComplaintNo() {
        return ComplaintNo;
    }

    public int getPoliceStationId() {
        return PoliceStationId;
    }

    public String getPoliceStation() {
        return PoliceStation;
    }

    public int getComplaintTypeId() {
        return ComplaintTypeId;
    }

    public String getComplaintType() {
        return ComplaintType;
    }

    public int getAssignToOfficerId() {
        return AssignToOfficerId;
    }

    public String getOfficerName() {
        return OfficerName;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getComplaintTitle() {
        return ComplaintTitle;
    }

    public String getComplainant() {
        return Complainant;
    }

    public String getCriminal() {
        return Criminal;
    }

    public String getComplaintDate() {
        return ComplaintDate;
    }

    public String getComplaintDate1() {
        return ComplaintDate1;
    }

    public String getComplaintDurationDays() {
        return ComplaintDurationDays;
    }

    public String getComplaintDurationDate() {
        return ComplaintDurationDate;
    }

    public String getComplaintDurationDate1() {
        return ComplaintDurationDate1;
    }

    public String getComplaintImages() {
        return ComplaintImages;
    }

    public String getStatus() {
        return Status;
    }

    public String getComplainantMobileNo() {
        return ComplainantMobileNo;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public String getLastComment() {
        return LastComment;
    }
}
