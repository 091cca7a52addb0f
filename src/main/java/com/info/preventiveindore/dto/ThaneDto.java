package com.info.preventiveindore.dto;

/**
 * One police station of the Facts API "thana" call (an element of its "user" array). Field names
 * match the response keys.
 */
public class ThaneDto {

    private int thana_id;
    private String thana_name;

    /**
     * Getter names differ from the fields; the response maps onto the field names, so rename those
     * with care.
     */
    public int getThanaId() {
        return thana_id;
    }

    public String getThanaName() {
        return thana_name;
    }
}
