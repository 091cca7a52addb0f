/*
 * Carries one criminal entry read from JSON. Each capitalized key maps through @SerializedName
 * onto a field, exposed by plain getters and setters. Only the id is numeric; the mobile number,
 * age and jail dates stay as unparsed strings. Serializable lets a whole entry be handed on as one
 * object.
 */
package com.info.preventiveindore.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CmininalDSRShowDto implements Serializable {

    /**
     * A boxed Integer, so a missing or null DSRCriminalId leaves the field null. Unboxing that
     * null into an int would throw NullPointerException.
     */
    @SerializedName("DSRCriminalId")
    @Expose
    private Integer dSRCriminalId;
    @SerializedName("DSRCriminalName")
    @Expose
    private String dSRCriminalName;
    @SerializedName("DSRCriminalFatherName")
    @Expose
    private String dSRCriminalFatherName;
    @SerializedName("DSRCriminalAddress")
    @Expose
    private String dSRCriminalAddress;
    /**
     * The phone number is kept as text, so leading zeros or a plus sign survive. A JSON number
     * here would be stored in its string form.
     */
    @SerializedName("DSRCriminalMob")
    @Expose
    private String dSRCriminalMob;
    @SerializedName("WorkingStyle")
    @Expose
    private String workingStyle;
    @SerializedName("AreaOfCrime")
    @Expose
    private String areaOfCrime;
    @SerializedName("Age")
    @Expose
    private String age;
    /**
     * The jail-in and jail-out dates are independent strings. Nothing here orders or compares
     * them, and either can be null.
     */
    @SerializedName("JailinDate")
    @Expose
    private String jailinDate;
    @SerializedName("JailoutDate")
    @Expose
    private String jailoutDate;
    @SerializedName("DSRCrimeNo")
    @Expose
    private String dSRCrimeNo;
    /**
     * The field names keep the key's capitals after a lowercase first letter, as in aRRThana. The
     * accessors, getARRThana and getRESThana, follow the key spelling instead.
     */
    @SerializedName("ARRThana")
    @Expose
    private String aRRThana;
    @SerializedName("RESThana")
    @Expose
    private String rESThana;

    /**
     * The accessors use the key spelling, such as getDSRCriminalId, rather than the field's
     * lowercase d prefix.
     */
    public Integer getDSRCriminalId() {
        return dSRCriminalId;
    }

    public void setDSRCriminalId(Integer dSRCriminalId) {
        this.dSRCriminalId = dSRCriminalId;
    }

    public String getDSRCriminalName() {
        return dSRCriminalName;
    }

    public void setDSRCriminalName(String dSRCriminalName) {
        this.dSRCriminalName = dSRCriminalName;
    }

    public String getDSRCriminalFatherName() {
        return dSRCriminalFatherName;
    }

    public void setDSRCriminalFatherName(String dSRCriminalFatherName) {
        this.dSRCriminalFatherName = dSRCriminalFatherName;
    }

    public String getDSRCriminalAddress() {
        return dSRCriminalAddress;
    }

    public void setDSRCriminalAddress(String dSRCriminalAddress) {
        this.dSRCriminalAddress = dSRCriminalAddress;
    }

    public String getDSRCriminalMob() {
        return dSRCriminalMob;
    }

    public void setDSRCriminalMob(String dSRCriminalMob) {
        this.dSRCriminalMob = dSRCriminalMob;
    }

    public String getWorkingStyle() {
        return workingStyle;
    }

    public void setWorkingStyle(String workingStyle) {
        this.workingStyle = workingStyle;
    }

    public String getAreaOfCrime() {
        return areaOfCrime;
    }

    public void setAreaOfCrime(String areaOfCrime) {
        this.areaOfCrime = areaOfCrime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getJailinDate() {
        return jailinDate;
    }

    public void setJailinDate(String jailinDate) {
        this.jailinDate = jailinDate;
    }

    public String getJailoutDate() {
        return jailoutDate;
    }

    public void setJailoutDate(String jailoutDate) {
        this.jailoutDate = jailoutDate;
    }

    public String getDSRCrimeNo() {
        return dSRCrimeNo;
    }

    public void setDSRCrimeNo(String dSRCrimeNo) {
        this.dSRCrimeNo = dSRCrimeNo;
    }

    public String getARRThana() {
        return aRRThana;
    }

    public void setARRThana(String aRRThana) {
        this.aRRThana = aRRThana;
    }

    public String getRESThana() {
        return rESThana;
    }

    public void setRESThana(String rESThana) {
        this.rESThana = rESThana;
    }
}
