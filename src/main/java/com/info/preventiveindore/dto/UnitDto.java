package com.info.preventiveindore.dto;

/**
 * One row of the "Unit" array of GetUnit. Field names match the response keys.
 */
public class UnitDto {

    /**
     * The response maps onto these field names, not the getters.
     */
    private int UnitId;
    private String Unit;

    public int getUnitId() {
        return UnitId;
    }

    public String getUnit() {
        return Unit;
    }
}
