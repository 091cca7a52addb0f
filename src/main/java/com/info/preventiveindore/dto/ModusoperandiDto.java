/*
 * Maps a modus-operandi code and name to and from JSON through Gson; @SerializedName fixes each
 * JSON key, so the lower-case field modusOperandiName still uses the key ModusOperandiName.
 */
package com.info.preventiveindore.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModusoperandiDto {

    @SerializedName("ModusOperandiCode")
    @Expose
    private String ModusOperandiCode;
    @SerializedName("ModusOperandiName")
    @Expose
    private String modusOperandiName;

    public String getModusOperandiCode() {
        return ModusOperandiCode;
    }

    public void setModusOperandiCode(String modusOperandiCode) {
        ModusOperandiCode = modusOperandiCode;
    }

    public String getModusOperandiName() {
        return modusOperandiName;
    }

    public void setModusOperandiName(String modusOperandiName) {
        this.modusOperandiName = modusOperandiName;
    }
}
