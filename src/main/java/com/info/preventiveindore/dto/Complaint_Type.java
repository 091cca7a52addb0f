/*
 * Has the same members as ComplaintTypeDto but is a separate type, so an instance of one cannot be
 * assigned to the other. Each holds a Result string and a list of name/id complaint-type pairs.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class Complaint_Type {

    private String Result;
    private List<ComplaintType> ComplaintType;

    /**
     * Returns the stored list reference, which is null until set.
     */
    public List<ComplaintType> getComplaintType() {
        return ComplaintType;
    }

    public void setComplaintType(List<ComplaintType> complaintType) {
        ComplaintType = complaintType;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public static class ComplaintType {

        private String ComplaintType;
        private int ComplaintTypeId;

        public String getComplaintType() {
            return ComplaintType;
        }

        public void setComplaintType(String complaintType) {
            ComplaintType = complaintType;
        }

        public int getComplaintTypeId() {
            return ComplaintTypeId;
        }

        public void setComplaintTypeId(int complaintTypeId) {
            ComplaintTypeId = complaintTypeId;
        }
    }
}
