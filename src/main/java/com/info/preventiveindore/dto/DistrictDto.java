/*
 * Carries a Result string and a list of District entries, each holding only a district name
 * string; the list is stored and returned by reference.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class DistrictDto {

    private String Result;
    private List<District> District;

    public List<District> getDistrict() {
        return District;
    }

    public void setDistrict(List<District> district) {
        District = district;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public static class District {

        /**
         * The field has the same name as its enclosing class; field and type names do not clash in
         * Java.
         */
        private String District;

        public String getDistrict() {
            return District;
        }

        public void setDistrict(String district) {
            District = district;
        }
    }
}
