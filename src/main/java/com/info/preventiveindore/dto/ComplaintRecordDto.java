/*
 * Holds one complaint-list response: a Result string plus a list of ComplaintDetail records, each
 * a flat set of strings and ints reached only through plain getters and setters. Both the outer
 * class and the nested record implement Serializable, so an instance and its list can go through
 * Java serialization as long as the list implementation is serializable too. No accessor
 * validates, copies or converts anything. Unset strings read as null and unset ints read as 0.
 */
package com.info.preventiveindore.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Result and the detail list are separate fields, and nothing here checks that a given Result
 * value goes with an empty or non-empty list.
 */
public class ComplaintRecordDto implements Serializable {

    private String Result;
    /**
     * The field has the same name as the nested type; Java keeps field names and type names apart,
     * so the type argument still resolves to the nested class.
     */
    private List<ComplaintDetail> ComplaintDetail;

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this DTO. It is null until set.
     */
    public List<ComplaintDetail> getComplaintDetail() {
        return ComplaintDetail;
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show through
     * getComplaintDetail.
     */
    public void setComplaintDetail(List<ComplaintDetail> complaintDetail) {
        ComplaintDetail = complaintDetail;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * Static nested, so it can be built without an outer instance; it must stay Serializable for
     * the outer object's list entries to serialize.
     */
    public static class ComplaintDetail implements Serializable {

        private String ComplaintDate;
        private String Criminal;
        private String Complainant;
        private String ComplaintTitle;
        /**
         * The duration is kept as text, so any arithmetic needs the caller to parse it first; a
         * non-numeric value fails only at that parse.
         */
        private String ComplaintDurationDays;
        private String ComplaintImages;
        private String Status;
        private String ComplaintNo;
        private String CreatedDate;
        private String ComplaintDurationDate;
        /**
         * Stored apart from ComplaintDate with no link between the two; setting one leaves the
         * other unchanged. The same holds for ComplaintDurationDate1 below.
         */
        private String ComplaintDate1;


        private String ComplaintDurationDate1;

        private String OfficerName;
        /**
         * The id fields are primitive ints, so an absent value reads as 0 rather than null, and a
         * caller cannot tell "unset" from a real id of 0.
         */
        private int ComplaintTypeId;
        private int AssignToOfficerId;
        private int PoliceStationId;
        private String ComplaintType;
        private String PoliceStation;
        private int ComplaintId;
        /**
         * Unlike its siblings this field is lower-case with an underscore, which carries into the
         * accessor names getCity_id and setCity_id.
         */
        private int city_id;

        public String getComplaintDurationDate1() {
            return ComplaintDurationDate1;
        }

        public void setComplaintDurationDate1(String complaintDurationDate1) {
            ComplaintDurationDate1 = complaintDurationDate1;
        }

        public String getComplaintDate1() {
            return ComplaintDate1;
        }

        public void setComplaintDate1(String complaintDate1) {
            ComplaintDate1 = complaintDate1;
        }

        public String getOfficerName() {
            return OfficerName;
        }

        public void setOfficerName(String officerName) {
            OfficerName = officerName;
        }

        public String getComplaintType() {
            return ComplaintType;
        }

        public void setComplaintType(String complaintType) {
            ComplaintType = complaintType;
        }

        public String getPoliceStation() {
            return PoliceStation;
        }

        public void setPoliceStation(String policeStation) {
            PoliceStation = policeStation;
        }

        public String getComplaintDurationDate() {
            return ComplaintDurationDate;
        }

        public void setComplaintDurationDate(String complaintDurationDate) {
            ComplaintDurationDate = complaintDurationDate;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            CreatedDate = createdDate;
        }

        public String getComplaintNo() {
            return ComplaintNo;
        }

        public void setComplaintNo(String complaintNo) {
            ComplaintNo = complaintNo;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getComplaintImages() {
            return ComplaintImages;
        }

        public void setComplaintImages(String complaintImages) {
            ComplaintImages = complaintImages;
        }

        public String getComplaintDurationDays() {
            return ComplaintDurationDays;
        }

        public void setComplaintDurationDays(String complaintDurationDays) {
            ComplaintDurationDays = complaintDurationDays;
        }

        public String getComplaintDate() {
            return ComplaintDate;
        }

        public void setComplaintDate(String complaintDate) {
            ComplaintDate = complaintDate;
        }

        public String getCriminal() {
            return Criminal;
        }

        public void setCriminal(String criminal) {
            Criminal = criminal;
        }

        public String getComplainant() {
            return Complainant;
        }

        public void setComplainant(String complainant) {
            Complainant = complainant;
        }

        public String getComplaintTitle() {
            return ComplaintTitle;
        }

        public void setComplaintTitle(String complaintTitle) {
            ComplaintTitle = complaintTitle;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getComplaintTypeId() {
            return ComplaintTypeId;
        }

        public void setComplaintTypeId(int complaintTypeId) {
            ComplaintTypeId = complaintTypeId;
        }

        public int getAssignToOfficerId() {
            return AssignToOfficerId;
        }

        public void setAssignToOfficerId(int assignToOfficerId) {
            AssignToOfficerId = assignToOfficerId;
        }

        public int getPoliceStationId() {
            return PoliceStationId;
        }

        public void setPoliceStationId(int policeStationId) {
            PoliceStationId = policeStationId;
        }

        public int getComplaintId() {
            return ComplaintId;
        }

        public void setComplaintId(int complaintId) {
            ComplaintId = complaintId;
        }

    }
}
