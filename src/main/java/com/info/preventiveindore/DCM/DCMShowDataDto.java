/*
 * Holds a list of crime records together with a Result string, and DCMCrime describes one record
 * as pairs of getters and setters that only store and return values. Both classes implement
 * Serializable, which lets a whole DCMShowDataDto or a single DCMCrime go into an Intent extra, as
 * DCMDataAdapter does when it hands one record to ShowDataDetail. Setters store what they receive
 * without checks, so null or empty values reach the screens unchanged and each screen decides how
 * to show them.
 */
package com.info.preventiveindore.DCM;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java works one out from the class's shape; adding, removing
 * or renaming a field makes forms serialized earlier unreadable.
 */
public class DCMShowDataDto implements Serializable {
    /**
     * For the wrapper to serialize, the list object itself must also be serializable, as ArrayList
     * is, along with every element in it.
     */
    private List<DCMCrime> DCMCrime;
    /**
     * Kept next to the list as text; nothing in this class reads it or acts on it.
     */
    private String Result;

    public List<DCMCrime> getDCMCrime() {
        // Returns the stored list itself, so changes made through the returned list show up in
        // this object.
        return this.DCMCrime;
    }

    public void setDCMCrime(List<DCMCrime> dCMCrime) {
        // Stores the given reference as it is; passing null makes getDCMCrime return null.
        this.DCMCrime = dCMCrime;
    }

    public String getResult() {
        return this.Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }

    /**
     * Declared static so that each record holds no hidden reference to an enclosing
     * DCMShowDataDto; a non-static inner class would pull the outer object into serialization
     * along with every record.
     */
    public static class DCMCrime implements Serializable {
        /**
         * Date and time values like this one are kept as plain Strings; nothing in this class
         * parses them or checks their format.
         */
        private String CreatedDate;
        private String CrimeDateFrom;
        private String CrimeDateTo;
        private String CrimeDetail;
        private String CrimeTimeFrom;
        private String CrimeTimeTo;
        private String DSRCSP;
        private String DSRComplainantAddress;
        private String DSRComplainantContactNo;
        private String DSRComplainantFatherName;
        private String DSRComplainantName;
        private String DSRCrimeDayOrNight;
        /**
         * A primitive int, so a record whose id was never set reads as 0 instead of null.
         */
        private int DSRCrimeId;
        private String DSRCrimeLocation;
        private String DSRCrimeMethod;
        private String DSRCrimeNo;
        private String DSRCrimePlace;
        private String DSRCrimeReason;
        private String DSRCrimeType;
        private String DSRCrimeYear;
        private String DSRCriminalFatherName;
        private String DSRCriminalName;
        private String DSRDelayReason;
        private String DSRGirftarDate;
        /**
         * The fields whose names start with "Is" are Strings, not booleans, so any text is
         * accepted and returned unchanged.
         */
        private String DSRIsGiraftar;
        private String DSRIsHistoryShiter;
        private String DSRKayamiDate;
        private String DSRKayamiTime;
        private String DSRMLCInjury;
        private String DSRMainSection;
        private String DSROtherSection;
        /**
         * Also a primitive int, which defaults to 0 when unset.
         */
        private int DSRPS_Id;
        private String DSRPS_Name;
        private String DSRSP;
        private String DSRVidhan;
        private String DSRVidhanClass;
        private String IOName;
        private String IsCrimeUnderBound;
        private String IsCriminalListed;
        private String PuaKiTip;
        private String TakenWithCriminalMobile;
        private String TheftVehicleChesisNo;
        private String TheftVehicleEngineNo;
        private String TheftVehicleNo;
        private String TheftVehicleType;
        /**
         * This field and CriminalHistory start as empty strings, while every other String field
         * starts as null; their getters return "" until a setter changes them, and a setter can
         * still store null.
         */
        private String CriminalImage = "";
        private String CriminalHistory = "";

        public String getCriminalHistory() {
            return this.CriminalHistory;
        }

        /**
         * Replaces the "" default with whatever is passed, including null.
         */
        public void setCriminalHistory(String criminalHistory) {
            this.CriminalHistory = criminalHistory;
        }

        public String getCriminalImage() {
            // DCMDataAdapter adds this value to the end of its image base URL, so the stored text
            // decides which image address is requested.
            return this.CriminalImage;
        }

        public void setCriminalImage(String criminalImage) {
            // Stored without any change; a value with a leading slash or spaces goes into the
            // image address exactly as given.
            this.CriminalImage = criminalImage;
        }

        public String getCreatedDate() {
            return this.CreatedDate;
        }

        public void setCreatedDate(String createdDate) {
            this.CreatedDate = createdDate;
        }

        public String getTakenWithCriminalMobile() {
            return this.TakenWithCriminalMobile;
        }

        public void setTakenWithCriminalMobile(String takenWithCriminalMobile) {
            this.TakenWithCriminalMobile = takenWithCriminalMobile;
        }

        public String getDSRIsGiraftar() {
            return this.DSRIsGiraftar;
        }

        public void setDSRIsGiraftar(String dSRIsGiraftar) {
            this.DSRIsGiraftar = dSRIsGiraftar;
        }

        public String getDSRIsHistoryShiter() {
            return this.DSRIsHistoryShiter;
        }

        public void setDSRIsHistoryShiter(String dSRIsHistoryShiter) {
            this.DSRIsHistoryShiter = dSRIsHistoryShiter;
        }

        public String getPuaKiTip() {
            return this.PuaKiTip;
        }

        public void setPuaKiTip(String puaKiTip) {
            this.PuaKiTip = puaKiTip;
        }

        public String getIsCrimeUnderBound() {
            return this.IsCrimeUnderBound;
        }

        public void setIsCrimeUnderBound(String isCrimeUnderBound) {
            this.IsCrimeUnderBound = isCrimeUnderBound;
        }

        public String getIsCriminalListed() {
            return this.IsCriminalListed;
        }

        public void setIsCriminalListed(String isCriminalListed) {
            this.IsCriminalListed = isCriminalListed;
        }

        public String getDSRGirftarDate() {
            return this.DSRGirftarDate;
        }

        public void setDSRGirftarDate(String dSRGirftarDate) {
            this.DSRGirftarDate = dSRGirftarDate;
        }

        /**
         * Read by the detail screens through the same checkStringValidity pattern as the other
         * fields.
         */
        public String getDSRCriminalFatherName() {
            return this.DSRCriminalFatherName;
        }

        public void setDSRCriminalFatherName(String dSRCriminalFatherName) {
            this.DSRCriminalFatherName = dSRCriminalFatherName;
        }

        public String getDSRCriminalName() {
            // The adapter's row title comes from this value; when the value fails
            // checkStringValidity, the row shows a fixed label.
            return this.DSRCriminalName;
        }

        public void setDSRCriminalName(String dSRCriminalName) {
            this.DSRCriminalName = dSRCriminalName;
        }

        public String getCrimeTimeTo() {
            return this.CrimeTimeTo;
        }

        public void setCrimeTimeTo(String crimeTimeTo) {
            this.CrimeTimeTo = crimeTimeTo;
        }

        public String getCrimeDateTo() {
            return this.CrimeDateTo;
        }

        public void setCrimeDateTo(String crimeDateTo) {
            this.CrimeDateTo = crimeDateTo;
        }

        public String getCrimeTimeFrom() {
            return this.CrimeTimeFrom;
        }

        public void setCrimeTimeFrom(String crimeTimeFrom) {
            this.CrimeTimeFrom = crimeTimeFrom;
        }

        public String getCrimeDateFrom() {
            return this.CrimeDateFrom;
        }

        public void setCrimeDateFrom(String crimeDateFrom) {
            this.CrimeDateFrom = crimeDateFrom;
        }

        public String getCrimeDetail() {
            return this.CrimeDetail;
        }

        public void setCrimeDetail(String crimeDetail) {
            this.CrimeDetail = crimeDetail;
        }

        public String getDSRDelayReason() {
            return this.DSRDelayReason;
        }

        public void setDSRDelayReason(String dSRDelayReason) {
            this.DSRDelayReason = dSRDelayReason;
        }

        public String getDSRKayamiTime() {
            return this.DSRKayamiTime;
        }

        public void setDSRKayamiTime(String dSRKayamiTime) {
            this.DSRKayamiTime = dSRKayamiTime;
        }

        public String getDSRKayamiDate() {
            return this.DSRKayamiDate;
        }

        public void setDSRKayamiDate(String dSRKayamiDate) {
            this.DSRKayamiDate = dSRKayamiDate;
        }

        public String getDSRSP() {
            return this.DSRSP;
        }

        public void setDSRSP(String dSRSP) {
            this.DSRSP = dSRSP;
        }

        public String getDSROtherSection() {
            return this.DSROtherSection;
        }

        public void setDSROtherSection(String dSROtherSection) {
            this.DSROtherSection = dSROtherSection;
        }

        public String getDSRMainSection() {
            return this.DSRMainSection;
        }

        public void setDSRMainSection(String dSRMainSection) {
            this.DSRMainSection = dSRMainSection;
        }

        public String getTheftVehicleEngineNo() {
            return this.TheftVehicleEngineNo;
        }

        public void setTheftVehicleEngineNo(String theftVehicleEngineNo) {
            this.TheftVehicleEngineNo = theftVehicleEngineNo;
        }

        public String getTheftVehicleChesisNo() {
            return this.TheftVehicleChesisNo;
        }

        public void setTheftVehicleChesisNo(String theftVehicleChesisNo) {
            this.TheftVehicleChesisNo = theftVehicleChesisNo;
        }

        public String getTheftVehicleNo() {
            return this.TheftVehicleNo;
        }

        public void setTheftVehicleNo(String theftVehicleNo) {
            this.TheftVehicleNo = theftVehicleNo;
        }

        public String getDSRComplainantAddress() {
            return this.DSRComplainantAddress;
        }

        public void setDSRComplainantAddress(String dSRComplainantAddress) {
            this.DSRComplainantAddress = dSRComplainantAddress;
        }

        public String getDSRComplainantFatherName() {
            // Shown by the adapter, with "N/A" when the value fails checkStringValidity.
            return this.DSRComplainantFatherName;
        }

        public void setDSRComplainantFatherName(String dSRComplainantFatherName) {
            this.DSRComplainantFatherName = dSRComplainantFatherName;
        }

        public String getDSRComplainantName() {
            // Shown in the adapter's row in the same way, with "N/A" as the fallback.
            return this.DSRComplainantName;
        }

        public void setDSRComplainantName(String dSRComplainantName) {
            this.DSRComplainantName = dSRComplainantName;
        }

        public String getTheftVehicleType() {
            return this.TheftVehicleType;
        }

        public void setTheftVehicleType(String theftVehicleType) {
            this.TheftVehicleType = theftVehicleType;
        }

        public String getDSRCSP() {
            return this.DSRCSP;
        }

        public void setDSRCSP(String dSRCSP) {
            this.DSRCSP = dSRCSP;
        }

        public String getDSRCrimeDayOrNight() {
            return this.DSRCrimeDayOrNight;
        }

        public void setDSRCrimeDayOrNight(String dSRCrimeDayOrNight) {
            this.DSRCrimeDayOrNight = dSRCrimeDayOrNight;
        }

        public String getDSRCrimeMethod() {
            return this.DSRCrimeMethod;
        }

        public void setDSRCrimeMethod(String dSRCrimeMethod) {
            this.DSRCrimeMethod = dSRCrimeMethod;
        }

        public String getDSRCrimeReason() {
            return this.DSRCrimeReason;
        }

        public void setDSRCrimeReason(String dSRCrimeReason) {
            this.DSRCrimeReason = dSRCrimeReason;
        }

        public String getDSRCrimeType() {
            return this.DSRCrimeType;
        }

        public void setDSRCrimeType(String dSRCrimeType) {
            this.DSRCrimeType = dSRCrimeType;
        }

        public String getDSRVidhanClass() {
            return this.DSRVidhanClass;
        }

        public void setDSRVidhanClass(String dSRVidhanClass) {
            this.DSRVidhanClass = dSRVidhanClass;
        }

        public String getDSRVidhan() {
            return this.DSRVidhan;
        }

        public void setDSRVidhan(String dSRVidhan) {
            this.DSRVidhan = dSRVidhan;
        }

        public String getDSRCrimeYear() {
            return this.DSRCrimeYear;
        }

        public void setDSRCrimeYear(String dSRCrimeYear) {
            this.DSRCrimeYear = dSRCrimeYear;
        }

        public String getDSRCrimeNo() {
            // This number is kept as text, while DSRCrimeId is an int, so the two are read and
            // compared in different ways.
            return this.DSRCrimeNo;
        }

        public void setDSRCrimeNo(String dSRCrimeNo) {
            this.DSRCrimeNo = dSRCrimeNo;
        }

        public String getDSRMLCInjury() {
            return this.DSRMLCInjury;
        }

        public void setDSRMLCInjury(String dSRMLCInjury) {
            this.DSRMLCInjury = dSRMLCInjury;
        }

        public String getIOName() {
            return this.IOName;
        }

        public void setIOName(String iOName) {
            this.IOName = iOName;
        }

        public String getDSRCrimePlace() {
            return this.DSRCrimePlace;
        }

        public void setDSRCrimePlace(String dSRCrimePlace) {
            this.DSRCrimePlace = dSRCrimePlace;
        }

        public String getDSRCrimeLocation() {
            return this.DSRCrimeLocation;
        }

        public void setDSRCrimeLocation(String dSRCrimeLocation) {
            this.DSRCrimeLocation = dSRCrimeLocation;
        }

        public String getDSRComplainantContactNo() {
            return this.DSRComplainantContactNo;
        }

        public void setDSRComplainantContactNo(String dSRComplainantContactNo) {
            this.DSRComplainantContactNo = dSRComplainantContactNo;
        }

        public String getDSRPS_Name() {
            // Shown in the adapter's row, with "N/A" when the value fails checkStringValidity.
            return this.DSRPS_Name;
        }

        public void setDSRPS_Name(String dSRPS_Name) {
            this.DSRPS_Name = dSRPS_Name;
        }

        public int getDSRPS_Id() {
            // Returns 0 when no value was ever set, because the field is a primitive.
            return this.DSRPS_Id;
        }

        public void setDSRPS_Id(int dSRPS_Id) {
            this.DSRPS_Id = dSRPS_Id;
        }

        public int getDSRCrimeId() {
            // Returns 0 for a record that was never given an id, for the same reason as DSRPS_Id.
            return this.DSRCrimeId;
        }

        public void setDSRCrimeId(int dSRCrimeId) {
            this.DSRCrimeId = dSRCrimeId;
        }
    }
}
