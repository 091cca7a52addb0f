/*
 * Holds a result string plus a list of crime-type entries, each carrying only a crime type string,
 * exposed through plain get/set pairs; unlike AreaOfCrime, these entries have no id.
 */
package com.info.preventiveindore.DCM;

import java.util.List;

public class CrimeTypeDcmDto {

    private String Result;
    private List<CrimeType> CrimeType;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public List<CrimeType> getCrimeType() {
        return CrimeType;
    }

    public void setCrimeType(List<CrimeType> CrimeType) {
        this.CrimeType = CrimeType;
    }

    public static class CrimeType {

        private String CrimeType;

        public String getCrimeType() {
            return CrimeType;
        }

        public void setCrimeType(String CrimeType) {
            this.CrimeType = CrimeType;
        }
    }
}
