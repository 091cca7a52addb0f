/*
 * Carries a Result string and a list of complaint types, each pairing a display string with an int
 * id that reads as 0 when unset.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class ComplaintTypeDto {

    private String Result;
    private List<ComplaintType> ComplaintType;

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

    /**
     * Inside this class the String field ComplaintType has the class's own name; Java keeps field
     * and type names in separate namespaces, so both compile.
     */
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
