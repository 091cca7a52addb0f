/*
 * Holds a result string plus a list of crime-type entries, each pairing a crime type string with
 * an integer id, exposed through plain get/set pairs whose names keep the capitalised field
 * spelling.
 */
package com.info.preventiveindore.DCM;

import java.util.List;

public class AreaOfCrimeDto {

    private String Result;
    private List<AreaOfCrime> AreaOfCrime;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public List<AreaOfCrime> getAreaOfCrime() {
        return AreaOfCrime;
    }

    public void setAreaOfCrime(List<AreaOfCrime> AreaOfCrime) {
        this.AreaOfCrime = AreaOfCrime;
    }

    /**
     * Each entry's CrimeTypeId is a primitive int, so an entry whose id is never set reports 0
     * rather than null.
     */
    public static class AreaOfCrime {

        private String CrimeType;
        private int CrimeTypeId;

        public String getCrimeType() {
            return CrimeType;
        }

        public void setCrimeType(String CrimeType) {
            this.CrimeType = CrimeType;
        }

        public int getCrimeTypeId() {
            return CrimeTypeId;
        }

        public void setCrimeTypeId(int CrimeTypeId) {
            this.CrimeTypeId = CrimeTypeId;
        }
    }
}
