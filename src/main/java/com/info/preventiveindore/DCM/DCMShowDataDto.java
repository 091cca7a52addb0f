package com.info.preventiveindore.DCM;

import java.io.Serializable;
import java.util.List;

/**
 * Response holding a list of DCMCrime records and a Result string. Field names match the response
 * keys by letter and case, which a reflective mapper may depend on, so renaming a field may stop
 * it from being filled.
 */
public class DCMShowDataDto implements Serializable {
    /**
     * Null if the response carries no such list; callers that read its size must check first.
     */
    private List<DCMCrime> DCMCrime;
    private String Result;

    public List<DCMCrime> getDCMCrime() {
        return this.DCMCrime;
    }

    public void setDCMCrime(List<DCMCrime> dCMCrime) {
        this.DCMCrime = dCMCrime;
    }

    public String getResult() {
        return this.Result;
    }

    public void setResult(String str) {
        this.Result = str;
    }

    /**
     * One crime record. Serializable so it can travel in an Intent extra, as DCMDataAdapter does
     * when opening the detail screen. Every field must stay Serializable too.
     */
    public static class DCMCrime implements Serializable {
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
         * Primitive int: a missing value reads as 0, not null, so "not set" cannot be told apart
         * from zero.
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
        private String DSRIsGiraftar;
        private String DSRIsHistoryShiter;
        private String DSRKayamiDate;
        private String DSRKayamiTime;
        private String DSRMLCInjury;
        private String DSRMainSection;
        private String DSROtherSection;
        /**
         * Same as DSRCrimeId: defaults to 0 when absent.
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
         * Starts empty rather than null, so the image URL built from it never contains the text
         * "null" unless null is set on purpose.
         */
        private String CriminalImage = "";
        /**
         * Also starts empty rather than null, so readers get text even when the response leaves it
         * out.
         */
        private String CriminalHistory = "";

        public String getCriminalHistory() {
            return this.CriminalHistory;
        }

        public void setCriminalHistory(String str) {
            this.CriminalHistory = str;
        }

        public String getCriminalImage() {
            return this.CriminalImage;
        }

        public void setCriminalImage(String str) {
            this.CriminalImage = str;
        }

        public String getCreatedDate() {
            return this.CreatedDate;
        }

        public void setCreatedDate(String str) {
            this.CreatedDate = str;
        }

        public String getTakenWithCriminalMobile() {
            return this.TakenWithCriminalMobile;
        }

        public void setTakenWithCriminalMobile(String str) {
            this.TakenWithCriminalMobile = str;
        }

        public String getDSRIsGiraftar() {
            return this.DSRIsGiraftar;
        }

        public void setDSRIsGiraftar(String str) {
            this.DSRIsGiraftar = str;
        }

        public String getDSRIsHistoryShiter() {
            return this.DSRIsHistoryShiter;
        }

        public void setDSRIsHistoryShiter(String str) {
            this.DSRIsHistoryShiter = str;
        }

        public String getPuaKiTip() {
            return this.PuaKiTip;
        }

        public void setPuaKiTip(String str) {
            this.PuaKiTip = str;
        }

        public String getIsCrimeUnderBound() {
            return this.IsCrimeUnderBound;
        }

        public void setIsCrimeUnderBound(String str) {
            this.IsCrimeUnderBound = str;
        }

        public String getIsCriminalListed() {
            return this.IsCriminalListed;
        }

        public void setIsCriminalListed(String str) {
            this.IsCriminalListed = str;
        }

        public String getDSRGirftarDate() {
            return this.DSRGirftarDate;
        }

        public void setDSRGirftarDate(String str) {
            this.DSRGirftarDate = str;
        }

        public String getDSRCriminalFatherName() {
            return this.DSRCriminalFatherName;
        }

        public void setDSRCriminalFatherName(String str) {
            this.DSRCriminalFatherName = str;
        }

        public String getDSRCriminalName() {
            return this.DSRCriminalName;
        }

        public void setDSRCriminalName(String str) {
            this.DSRCriminalName = str;
        }

        public String getCrimeTimeTo() {
            return this.CrimeTimeTo;
        }

        public void setCrimeTimeTo(String str) {
            this.CrimeTimeTo = str;
        }

        public String getCrimeDateTo() {
            return this.CrimeDateTo;
        }

        public void setCrimeDateTo(String str) {
            this.CrimeDateTo = str;
        }

        public String getCrimeTimeFrom() {
            return this.CrimeTimeFrom;
        }

        public void setCrimeTimeFrom(String str) {
            this.CrimeTimeFrom = str;
        }

        public String getCrimeDateFrom() {
            return this.CrimeDateFrom;
        }

        public void setCrimeDateFrom(String str) {
            this.CrimeDateFrom = str;
        }

        public String getCrimeDetail() {
            return this.CrimeDetail;
        }

        public void setCrimeDetail(String str) {
            this.CrimeDetail = str;
        }

        public String getDSRDelayReason() {
            return this.DSRDelayReason;
        }

        public void setDSRDelayReason(String str) {
            this.DSRDelayReason = str;
        }

        public String getDSRKayamiTime() {
            return this.DSRKayamiTime;
        }

        public void setDSRKayamiTime(String str) {
            this.DSRKayamiTime = str;
        }

        public String getDSRKayamiDate() {
            return this.DSRKayamiDate;
        }

        public void setDSRKayamiDate(String str) {
            this.DSRKayamiDate = str;
        }

        public String getDSRSP() {
            return this.DSRSP;
        }

        public void setDSRSP(String str) {
            this.DSRSP = str;
        }

        public String getDSROtherSection() {
            return this.DSROtherSection;
        }

        public void setDSROtherSection(String str) {
            this.DSROtherSection = str;
        }

        public String getDSRMainSection() {
            return this.DSRMainSection;
        }

        public void setDSRMainSection(String str) {
            this.DSRMainSection = str;
        }

        public String getTheftVehicleEngineNo() {
            return this.TheftVehicleEngineNo;
        }

        public void setTheftVehicleEngineNo(String str) {
            this.TheftVehicleEngineNo = str;
        }

        public String getTheftVehicleChesisNo() {
            return this.TheftVehicleChesisNo;
        }

        public void setTheftVehicleChesisNo(String str) {
            this.TheftVehicleChesisNo = str;
        }

        public String getTheftVehicleNo() {
            return this.TheftVehicleNo;
        }

        public void setTheftVehicleNo(String str) {
            this.TheftVehicleNo = str;
        }

        public String getDSRComplainantAddress() {
            return this.DSRComplainantAddress;
        }

        public void setDSRComplainantAddress(String str) {
            this.DSRComplainantAddress = str;
        }

        public String getDSRComplainantFatherName() {
            return this.DSRComplainantFatherName;
        }

        public void setDSRComplainantFatherName(String str) {
            this.DSRComplainantFatherName = str;
        }

        public String getDSRComplainantName() {
            return this.DSRComplainantName;
        }

        public void setDSRComplainantName(String str) {
            this.DSRComplainantName = str;
        }

        public String getTheftVehicleType() {
            return this.TheftVehicleType;
        }

        public void setTheftVehicleType(String str) {
            this.TheftVehicleType = str;
        }

        public String getDSRCSP() {
            return this.DSRCSP;
        }

        public void setDSRCSP(String str) {
            this.DSRCSP = str;
        }

        public String getDSRCrimeDayOrNight() {
            return this.DSRCrimeDayOrNight;
        }

        public void setDSRCrimeDayOrNight(String str) {
            this.DSRCrimeDayOrNight = str;
        }

        public String getDSRCrimeMethod() {
            return this.DSRCrimeMethod;
        }

        public void setDSRCrimeMethod(String str) {
            this.DSRCrimeMethod = str;
        }

        public String getDSRCrimeReason() {
            return this.DSRCrimeReason;
        }

        public void setDSRCrimeReason(String str) {
            this.DSRCrimeReason = str;
        }

        public String getDSRCrimeType() {
            return this.DSRCrimeType;
        }

        public void setDSRCrimeType(String str) {
            this.DSRCrimeType = str;
        }

        public String getDSRVidhanClass() {
            return this.DSRVidhanClass;
        }

        public void setDSRVidhanClass(String str) {
            this.DSRVidhanClass = str;
        }

        public String getDSRVidhan() {
            return this.DSRVidhan;
        }

        public void setDSRVidhan(String str) {
            this.DSRVidhan = str;
        }

        public String getDSRCrimeYear() {
            return this.DSRCrimeYear;
        }

        public void setDSRCrimeYear(String str) {
            this.DSRCrimeYear = str;
        }

        public String getDSRCrimeNo() {
            return this.DSRCrimeNo;
        }

        public void setDSRCrimeNo(String str) {
            this.DSRCrimeNo = str;
        }

        public String getDSRMLCInjury() {
            return this.DSRMLCInjury;
        }

        public void setDSRMLCInjury(String str) {
            this.DSRMLCInjury = str;
        }

        public String getIOName() {
            return this.IOName;
        }

        public void setIOName(String str) {
            this.IOName = str;
        }

        public String getDSRCrimePlace() {
            return this.DSRCrimePlace;
        }

        public void setDSRCrimePlace(String str) {
            this.DSRCrimePlace = str;
        }

        public String getDSRCrimeLocation() {
            return this.DSRCrimeLocation;
        }

        public void setDSRCrimeLocation(String str) {
            this.DSRCrimeLocation = str;
        }

        public String getDSRComplainantContactNo() {
            return this.DSRComplainantContactNo;
        }

        public void setDSRComplainantContactNo(String str) {
            this.DSRComplainantContactNo = str;
        }

        public String getDSRPS_Name() {
            return this.DSRPS_Name;
        }

        public void setDSRPS_Name(String str) {
            this.DSRPS_Name = str;
        }

        public int getDSRPS_Id() {
            return this.DSRPS_Id;
        }

        public void setDSRPS_Id(int i) {
            this.DSRPS_Id = i;
        }

        public int getDSRCrimeId() {
            return this.DSRCrimeId;
        }

        public void setDSRCrimeId(int i) {
            this.DSRCrimeId = i;
        }
    }
}
