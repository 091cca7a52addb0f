/*
 * Holds a complaint list response: a Result status and a list of ComplaintDetail entries. No
 * @SerializedName is used, so Gson reads keys equal to the field names, capitals included, and
 * city_id is the one snake-case key. Each entry mixes display strings (status, names, dates,
 * duration) with numeric ids kept as int. The getters and setters pass values through unchanged.
 */
package com.info.preventiveindore.dto;

import java.util.List;

/**
 * Concrete class, so Gson can construct it directly when parsing the response.
 */
public class ComplaintListDto {

    /**
     * Result : Success
     */

    private String Result;
    /**
     * Stays null, not empty, when the ComplaintDetail key is absent, because Gson only assigns
     * fields that appear in the JSON.
     */
    private List<ComplaintDetail> ComplaintDetail;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public List<ComplaintDetail> getComplaintDetail() {
        return ComplaintDetail;
    }

    public void setComplaintDetail(List<ComplaintDetail> ComplaintDetail) {
        this.ComplaintDetail = ComplaintDetail;
    }

    public static class ComplaintDetail {
        /**
         * CreatedDate : 1/30/2017 9:39:19 PM
         * ComplaintNo : CMP-000006
         * Status : Assign
         * ComplaintImages : bw
         * ComplaintDurationDays : 4
         * ComplaintDate : 2017-02-03
         * ComplaintTitle : something is wrong
         * ComplaintId : 6
         * city_id : 5
         * ComplaintTypeId : 4
         * AssignToOfficerId : 6
         * PoliceStationId : 7
         */

        private String CreatedDate;
        /**
         * The complaint number is a formatted text code (sample CMP-000006), separate from the
         * numeric ComplaintId.
         */
        private String ComplaintNo;
        private String Status;
        /**
         * ComplaintImages is one string, not a list, and the sample value gives no separator to
         * split it by.
         */
        private String ComplaintImages;
        /**
         * The duration in days is a string even though the sample shows a number. Gson stores a
         * JSON number here as text, so callers must parse it (for example "4" to 4) before doing
         * arithmetic.
         */
        private String ComplaintDurationDays;
        /**
         * ComplaintDate and CreatedDate use different text layouts in the sample: dash-separated
         * date only versus slash-separated with time. One parser cannot read both.
         */
        private String ComplaintDate;
        /**
         * Criminal, Complainant, OfficerName, ComplaintType and PoliceStation are display strings.
         * The numeric ids for type, officer and station are separate int fields below.
         */
        private String Criminal;
        private String Complainant;
        private String ComplaintTitle;
        private String OfficerName;
        private String ComplaintType;
        private String PoliceStation;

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

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getComplaintNo() {
            return ComplaintNo;
        }

        public void setComplaintNo(String ComplaintNo) {
            this.ComplaintNo = ComplaintNo;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getComplaintImages() {
            return ComplaintImages;
        }

        public void setComplaintImages(String ComplaintImages) {
            this.ComplaintImages = ComplaintImages;
        }

        public String getComplaintDurationDays() {
            return ComplaintDurationDays;
        }

        public void setComplaintDurationDays(String ComplaintDurationDays) {
            this.ComplaintDurationDays = ComplaintDurationDays;
        }

        public String getComplaintDate() {
            return ComplaintDate;
        }

        public void setComplaintDate(String ComplaintDate) {
            this.ComplaintDate = ComplaintDate;
        }

        public String getCriminal() {
            return Criminal;
        }

        public void setCriminal(String Criminal) {
            this.Criminal = Criminal;
        }

        public String getComplainant() {
            return Complainant;
        }

        public void setComplainant(String Complainant) {
            this.Complainant = Complainant;
        }

        public String getComplaintTitle() {
            return ComplaintTitle;
        }

        public void setComplaintTitle(String ComplaintTitle) {
            this.ComplaintTitle = ComplaintTitle;
        }

        /**
         * The numeric ids are primitive int, so a missing or null key leaves 0 in place. A 0
         * therefore cannot be told apart from an absent id.
         */
        private int ComplaintId;
        /**
         * city_id keeps the snake-case key name, and its accessors getCity_id and setCity_id use
         * the same spelling.
         */
        private int city_id;
        private int ComplaintTypeId;
        private int AssignToOfficerId;
        private int PoliceStationId;

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public int getComplaintTypeId() {
            return ComplaintTypeId;
        }

        public void setComplaintTypeId(int ComplaintTypeId) {
            this.ComplaintTypeId = ComplaintTypeId;
        }

        public int getAssignToOfficerId() {
            return AssignToOfficerId;
        }

        public void setAssignToOfficerId(int AssignToOfficerId) {
            this.AssignToOfficerId = AssignToOfficerId;
        }

        public int getPoliceStationId() {
            return PoliceStationId;
        }

        public void setPoliceStationId(int PoliceStationId) {
            this.PoliceStationId = PoliceStationId;
        }

        public int getComplaintId() {
            return ComplaintId;
        }

        public void setComplaintId(int ComplaintId) {
            this.ComplaintId = ComplaintId;
        }
    }
}
