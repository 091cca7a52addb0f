package com.info.preventiveindore.DCM;

import java.util.List;

/**
 * Response wrapper for the DCM service's police stations (GetPoliceStation): "Result" and the
 * "PoliceStation" list of ps_id / ps_name. Field names match the response keys.
 */
public class DCMPoliceStationDto {

    /**
     * Gson maps these capitalised fields by name, so renaming them breaks parsing.
     */
    private String Result;
    /**
     * Gson leaves this null when the response lacks the key.
     */
    private List<PoliceStation> PoliceStation;

    public String getResult() {
        return Result;
    }

    public List<PoliceStation> getPoliceStation() {
        return PoliceStation;
    }

    public static class PoliceStation {

        private int ps_id;
        private String ps_name;

        public int getPs_id() {
            return ps_id;
        }

        public String getPs_name() {
            return ps_name;
        }
    }
}
