/*
 * Holds one criminal record read from JSON. Each @SerializedName maps a capitalized JSON key onto
 * a camel-case field, and the getters and setters pass values through unchanged, with no checks.
 * Most values, ages and dates included, stay as raw strings, and three fields are left as untyped
 * Object. Implementing Serializable lets a whole record be put into a Bundle or Intent extra.
 */
package com.info.preventiveindore.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlphabeticCriminalDto implements Serializable {

    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("PoliceStation")
    @Expose
    private String policeStation;
    @SerializedName("BitNo")
    @Expose
    private String bitNo;
    @SerializedName("Village_StreetName")
    @Expose
    private String villageStreetName;
    @SerializedName("Village_StreetCode")
    @Expose
    private String villageStreetCode;
    @SerializedName("CriminalName")
    @Expose
    private String criminalName;
    @SerializedName("CriminalNickName")
    @Expose
    private String criminalNickName;
    @SerializedName("CriminalFatherName")
    @Expose
    private String criminalFatherName;
    /**
     * Age is kept as text, so Gson stores a JSON number here in its string form and never parses
     * or range-checks it.
     */
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("Cast")
    @Expose
    private String cast;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("ResidencePS")
    @Expose
    private String residencePS;
    @SerializedName("ResidenceDistrict")
    @Expose
    private String residenceDistrict;
    /**
     * The crime date stays as the server's string. No format is applied or checked here.
     */
    @SerializedName("CrimeDate")
    @Expose
    private String crimeDate;

    /**
     * These accessors serve modusOperandiName, whose field is declared further down with the key
     * ModusOperandiName. Java allows a field to be used before its declaration.
     */
    public String getModusOperandiName() {
        return modusOperandiName;
    }

    public void setModusOperandiName(String modusOperandiName) {
        this.modusOperandiName = modusOperandiName;
    }

    /**
     * Unlike the other fields, this name starts with a capital. The JSON key comes from the
     * annotation, though, so callers only see the getCrimeNo and setCrimeNo spelling.
     */
    @SerializedName("CrimeNo")
    @Expose
    private String CrimeNo;

    public String getCrimeNo() {
        return CrimeNo;
    }

    public void setCrimeNo(String crimeNo) {
        CrimeNo = crimeNo;
    }

    @SerializedName("Section")
    @Expose
    private String section;
    @SerializedName("ModusOperandiCode")
    @Expose
    private String modusOperandiCode;
    @SerializedName("Punishment")
    @Expose
    private String punishment;
    /**
     * The image is one plain string. This class does not fix what that string holds.
     */
    @SerializedName("CriminalImage")
    @Expose
    private String criminalImage;
    @SerializedName("ModusOperandi")
    @Expose
    private String modusOperandi;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string becomes
     * String, a number becomes Double, an object becomes a map, an array becomes a list, and JSON
     * null stays null.
     */
    @SerializedName("AadharCardImage")
    @Expose
    private Object aadharCardImage;
    /**
     * Gets the same untyped Object handling as aadharCardImage, so callers must check the runtime
     * type before casting.
     */
    @SerializedName("Other")
    @Expose
    private Object other;
    @SerializedName("AadharCardNo")
    @Expose
    private Object aadharCardNo;

    /**
     * modusOperandi and modusOperandiName are separate keys. Each is filled on its own, and
     * neither is derived from the other.
     */
    @SerializedName("ModusOperandiName")
    @Expose
    private String modusOperandiName;

    public Integer getAlphabetId() {
        return alphabetId;
    }

    public void setAlphabetId(Integer alphabetId) {
        this.alphabetId = alphabetId;
    }

    @Expose
    private Integer alphabetId;

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getPoliceStation() {
        return policeStation;
    }

    public void setPoliceStation(String policeStation) {
        this.policeStation = policeStation;
    }

    public String getBitNo() {
        return bitNo;
    }

    public void setBitNo(String bitNo) {
        this.bitNo = bitNo;
    }

    public String getVillageStreetName() {
        return villageStreetName;
    }

    public void setVillageStreetName(String villageStreetName) {
        this.villageStreetName = villageStreetName;
    }

    public String getVillageStreetCode() {
        return villageStreetCode;
    }

    public void setVillageStreetCode(String villageStreetCode) {
        this.villageStreetCode = villageStreetCode;
    }

    public String getCriminalName() {
        return criminalName;
    }

    public void setCriminalName(String criminalName) {
        this.criminalName = criminalName;
    }

    public String getCriminalNickName() {
        return criminalNickName;
    }

    public void setCriminalNickName(String criminalNickName) {
        this.criminalNickName = criminalNickName;
    }

    public String getCriminalFatherName() {
        return criminalFatherName;
    }

    public void setCriminalFatherName(String criminalFatherName) {
        this.criminalFatherName = criminalFatherName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getResidencePS() {
        return residencePS;
    }

    public void setResidencePS(String residencePS) {
        this.residencePS = residencePS;
    }

    public String getResidenceDistrict() {
        return residenceDistrict;
    }

    public void setResidenceDistrict(String residenceDistrict) {
        this.residenceDistrict = residenceDistrict;
    }

    public String getCrimeDate() {
        return crimeDate;
    }

    public void setCrimeDate(String crimeDate) {
        this.crimeDate = crimeDate;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getModusOperandiCode() {
        return modusOperandiCode;
    }

    public void setModusOperandiCode(String modusOperandiCode) {
        this.modusOperandiCode = modusOperandiCode;
    }

    public String getPunishment() {
        return punishment;
    }

    public void setPunishment(String punishment) {
        this.punishment = punishment;
    }

    public String getCriminalImage() {
        return criminalImage;
    }

    public void setCriminalImage(String criminalImage) {
        this.criminalImage = criminalImage;
    }

    public String getModusOperandi() {
        return modusOperandi;
    }

    public void setModusOperandi(String modusOperandi) {
        this.modusOperandi = modusOperandi;
    }

    public Object getAadharCardImage() {
        return aadharCardImage;
    }

    public void setAadharCardImage(Object aadharCardImage) {
        this.aadharCardImage = aadharCardImage;
    }

    public Object getOther() {
        return other;
    }

    public void setOther(Object other) {
        this.other = other;
    }

    public Object getAadharCardNo() {
        return aadharCardNo;
    }

    public void setAadharCardNo(Object aadharCardNo) {
        this.aadharCardNo = aadharCardNo;
    }

}
