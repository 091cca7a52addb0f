package com.info.preventiveindore.dto;

import java.util.List;

/**
 * The response wrapper for police stations (GetPoliceStation, GetPoliceStationByPSId): "Result" and the
 * "PoliceStation" list. Field names match the response keys.
 */
public class PoliceStationDto {

    private String Result;
    /**
     * The field name is the response key, which is why it matches the nested class name.
     */
    private List<PoliceStation> PoliceStation;

    public String getResult() {
        return Result;
    }

    public List<PoliceStation> getPoliceStation() {
        return PoliceStation;
    }

    public static class PoliceStation {

        private String policestation;
        /**
         * Reads 0 when the key is absent.
         */
        private int policestationid;

        public String getPolicestation() {
            return policestation;
        }

        public int getPolicestationid() {
            return policestationid;
        }
    }
}
