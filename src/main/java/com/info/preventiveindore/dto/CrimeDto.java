/*
 * Pairs a Result string with a list of ModusOperandi entries, each holding an int MOId and a name.
 */
package com.info.preventiveindore.dto;

import java.util.List;

public class CrimeDto {

    private String Result;
    private List<ModusOperandi> ModusOperandi;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public List<ModusOperandi> getModusOperandi() {
        return ModusOperandi;
    }

    public void setModusOperandi(List<ModusOperandi> modusOperandi) {
        ModusOperandi = modusOperandi;
    }

    public static class ModusOperandi {

        /**
         * MOId is an int here, while CriminalDetailDto keeps ModusOperandiId as a String, so
         * matching the two needs a conversion.
         */
        private int MOId;
        private String ModusOperandiName;

        public int getMOId() {
            return MOId;
        }

        /**
         * The parameter shadows the field, so this. is needed; without it the value would be
         * assigned back to the parameter and the field would stay unchanged.
         */
        public void setMOId(int MOId) {
            this.MOId = MOId;
        }

        public String getModusOperandiName() {
            return ModusOperandiName;
        }

        public void setModusOperandiName(String ModusOperandiName) {
            this.ModusOperandiName = ModusOperandiName;
        }
    }
}
