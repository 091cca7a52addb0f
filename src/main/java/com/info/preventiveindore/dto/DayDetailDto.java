/*
 * Holds one officer's day record: contact fields plus coordinates and times for entering and
 * leaving, all stored as Strings with plain accessors and no nested type. Because latitude,
 * longitude and times are text, nothing here parses, validates or compares them. A caller
 * computing distances or durations has to convert each value first and handle null for any value
 * never set. Unlike several other DTOs here, it does not implement Serializable.
 */
package com.info.preventiveindore.dto;

public class DayDetailDto {

    private String OfficerName;
    private String OfficerMobileNo;
    private String Designation;
    private String TrafficHelpLineNo;
    private String PoliceControlRoomNo;
    /**
     * Latitude and longitude for entering and leaving are four separate strings. Setting the enter
     * pair leaves the leave pair untouched, so a record can carry one without the other.
     */
    private String AttLatEnter;
    private String AttLongEnter;
    private String AttLatLeave;
    private String AttLongLeave;
    /**
     * The four time fields are independent strings; no accessor checks that an enter time comes
     * before its leave time.
     */
    private String AttMTimeEnter;
    private String AttSTimeEnter;
    private String AttMTimeLeave;
    private String AttSTimeLeave;
    /**
     * OfficerId is a String here, so it will not compare equal to a numeric id without a
     * conversion.
     */
    private String OfficerId;

    public String getOfficerId() {
        return OfficerId;
    }

    public void setOfficerId(String officerId) {
        OfficerId = officerId;
    }

    public String getAttMTimeEnter() {
        return AttMTimeEnter;
    }

    public void setAttMTimeEnter(String attMTimeEnter) {
        AttMTimeEnter = attMTimeEnter;
    }

    public String getAttSTimeEnter() {
        return AttSTimeEnter;
    }

    public void setAttSTimeEnter(String attSTimeEnter) {
        AttSTimeEnter = attSTimeEnter;
    }

    public String getAttMTimeLeave() {
        return AttMTimeLeave;
    }

    public void setAttMTimeLeave(String attMTimeLeave) {
        AttMTimeLeave = attMTimeLeave;
    }

    public String getAttSTimeLeave() {
        return AttSTimeLeave;
    }

    public void setAttSTimeLeave(String attSTimeLeave) {
        AttSTimeLeave = attSTimeLeave;
    }

    public String getAttLatEnter() {
        return AttLatEnter;
    }

    public void setAttLatEnter(String attLatEnter) {
        AttLatEnter = attLatEnter;
    }

    public String getAttLongEnter() {
        return AttLongEnter;
    }

    public void setAttLongEnter(String attLongEnter) {
        AttLongEnter = attLongEnter;
    }

    public String getAttLatLeave() {
        return AttLatLeave;
    }

    public void setAttLatLeave(String attLatLeave) {
        AttLatLeave = attLatLeave;
    }

    public String getAttLongLeave() {
        return AttLongLeave;
    }

    public void setAttLongLeave(String attLongLeave) {
        AttLongLeave = attLongLeave;
    }

    public String getOfficerName() {
        return OfficerName;
    }

    public void setOfficerName(String officerName) {
        OfficerName = officerName;
    }

    public String getOfficerMobileNo() {
        return OfficerMobileNo;
    }

    public void setOfficerMobileNo(String officerMobileNo) {
        OfficerMobileNo = officerMobileNo;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public String getTrafficHelpLineNo() {
        return TrafficHelpLineNo;
    }

    public void setTrafficHelpLineNo(String trafficHelpLineNo) {
        TrafficHelpLineNo = trafficHelpLineNo;
    }

    public String getPoliceControlRoomNo() {
        return PoliceControlRoomNo;
    }

    public void setPoliceControlRoomNo(String policeControlRoomNo) {
        PoliceControlRoomNo = policeControlRoomNo;
    }
}
