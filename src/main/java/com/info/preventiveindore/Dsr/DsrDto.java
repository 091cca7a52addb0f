/*
 * Holds a result string and a list of report records, all as plain Java beans with a getter and
 * setter per field and no logic between fields. Both classes implement Serializable, so a DsrDto
 * with its list can be written with Java object serialization or passed where Serializable is
 * required. Every field is independent: setting one never changes another, and no setter validates
 * or converts its input.
 */
package com.info.preventiveindore.Dsr;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and older serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class DsrDto implements Serializable {

    /**
     * Stored as given, and null until setResult is called.
     */
    private String Result;
    /**
     * The field has the same name as the nested type. In the type argument, DSRReport means the
     * class; as an expression, it means this field. For the whole DsrDto to serialize, the list
     * implementation must be serializable too.
     */
    private List<DSRReport> DSRReport;

    /**
     * Returns the stored list itself, so changes a caller makes through it affect this object.
     */
    public List<DSRReport> getDSRReport() {
        return DSRReport;
    }

    /**
     * Keeps the reference it is given, null included, without copying.
     */
    public void setDSRReport(List<DSRReport> DSRReport) {
        this.DSRReport = DSRReport;
    }

    public String getResult() {
        return Result;
    }

    /**
     * No normalisation, so case and whitespace from the source are kept exactly.
     */
    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * Static, so each record has no hidden link to an enclosing DsrDto and can be created or
     * serialized on its own. It must stay Serializable for the outer list to serialize.
     */
    public static class DSRReport implements Serializable {

        /**
         * The two int fields default to 0 when never set, so an unset id cannot be told apart from
         * a real 0.
         */
        private int DSRCrimeId;
        private int DSRPS_Id;
        /**
         * Every String field below starts as null, and its getter returns null until the matching
         * setter runs.
         */
        private String DSRPS_Name;
        /**
         * Stored apart from DSRComplainantName and DSRComplainantContactNo. Setting the combined
         * value does not split it into those fields, and setting them does not rebuild it.
         */
        private String ComplainantNameAndContact;
        private String CrimeNoAndSection;
        private String CreatedDate;
        private String DSRMLCInjury;
        private String CrimeDetail;
        private String TheftVehicleEngineNo;
        private String TheftVehicleChesisNo;
        private String TheftVehicleNo;
        private String TheftVehicleType;
        private String IOName;
        /**
         * Independent of DSRKayamiDate and DSRKayamiTime; no code here joins or splits them.
         */
        private String kaymiDateTime;
        /**
         * A separate field from CrimeDetail; the two can hold different values.
         */
        private String CrimeDetail1;
        private String DSRKayamiDate;
        private String DSRKayamiTime;
        private String DSRSP;
        private String TakenWithCriminalMobile;
        private String DSROtherSection;
        private String DSRMainSection;
        /**
         * A separate field from IOName, just as DSRMLCInjury1 is separate from DSRMLCInjury.
         */
        private String IOName1;
        private String DSRMLCInjury1;
        /**
         * The four date and time bounds are plain strings. Nothing checks their format or that the
         * "From" values come before the "To" values.
         */
        private String CrimeDateFrom;
        private String CrimeTimeFrom;
        private String CrimeDateTo;
        private String CrimeTimeTo;
        private String DSRCrimePlace;
        private String DSRCrimeLocation;
        private String DSRCrimeNo;
        private String DSRCrimeYear;
        private String DSRVidhan;
        private String DSRVidhanClass;
        private String DSRCrimeType;
        private String DSRCrimeMethod;
        private String DSRCrimeReason;
        private String DSRCrimeDayOrNight;
        private String DSRCSP;
        private String DSRComplainantName;
        private String DSRComplainantFatherName;
        private String DSRComplainantAddress;
        /**
         * These two lowercase fields use underscore accessor names (getCrime_desc,
         * getFariyadi_mobile) rather than the capitalised style of the others.
         */
        private String crime_desc;
        private String fariyadi_mobile;
        private String DSRDelayReason;
        private String DSRComplainantContactNo;
        /**
         * A String, not a boolean, so any meaning of its content is up to the code that reads it.
         * The same holds for DSRIsGiraftar.
         */
        private String DSRIsHistoryShiter;
        private String DSRIsGiraftar;
        /**
         * A single String, not a collection. Any structure inside it is not parsed here.
         */
        private String CriminalList;


        public String getFariyadi_mobile() {
            return fariyadi_mobile;
        }

        /**
         * Stores the number exactly as text, so leading zeros or a "+" sign are kept.
         */
        public void setFariyadi_mobile(String fariyadi_mobile) {
            this.fariyadi_mobile = fariyadi_mobile;
        }

        public String getCrime_desc() {
            return crime_desc;
        }

        public void setCrime_desc(String crime_desc) {
            this.crime_desc = crime_desc;
        }

        /**
         * Accessors below only return or assign their field.
         */
        public String getCrimeTimeTo() {
            return CrimeTimeTo;
        }

        public void setCrimeTimeTo(String CrimeTimeTo) {
            this.CrimeTimeTo = CrimeTimeTo;
        }

        public String getCrimeDateTo() {
            return CrimeDateTo;
        }

        public void setCrimeDateTo(String CrimeDateTo) {
            this.CrimeDateTo = CrimeDateTo;
        }

        public String getCrimeTimeFrom() {
            return CrimeTimeFrom;
        }

        public void setCrimeTimeFrom(String CrimeTimeFrom) {
            this.CrimeTimeFrom = CrimeTimeFrom;
        }

        public String getCrimeDateFrom() {
            return CrimeDateFrom;
        }

        public void setCrimeDateFrom(String CrimeDateFrom) {
            this.CrimeDateFrom = CrimeDateFrom;
        }

        public String getCrimeDetail1() {
            return CrimeDetail1;
        }

        public void setCrimeDetail1(String CrimeDetail1) {
            this.CrimeDetail1 = CrimeDetail1;
        }

        public String getDSRDelayReason() {
            return DSRDelayReason;
        }

        public void setDSRDelayReason(String DSRDelayReason) {
            this.DSRDelayReason = DSRDelayReason;
        }

        public String getDSRKayamiTime() {
            return DSRKayamiTime;
        }

        public void setDSRKayamiTime(String DSRKayamiTime) {
            this.DSRKayamiTime = DSRKayamiTime;
        }

        public String getDSRKayamiDate() {
            return DSRKayamiDate;
        }

        public void setDSRKayamiDate(String DSRKayamiDate) {
            this.DSRKayamiDate = DSRKayamiDate;
        }

        public String getDSRSP() {
            return DSRSP;
        }

        public void setDSRSP(String DSRSP) {
            this.DSRSP = DSRSP;
        }

        public String getDSROtherSection() {
            return DSROtherSection;
        }

        public void setDSROtherSection(String DSROtherSection) {
            this.DSROtherSection = DSROtherSection;
        }

        public String getDSRMainSection() {
            return DSRMainSection;
        }

        public void setDSRMainSection(String DSRMainSection) {
            this.DSRMainSection = DSRMainSection;
        }

        public String getTheftVehicleEngineNo() {
            return TheftVehicleEngineNo;
        }

        public void setTheftVehicleEngineNo(String TheftVehicleEngineNo) {
            this.TheftVehicleEngineNo = TheftVehicleEngineNo;
        }

        public String getTheftVehicleChesisNo() {
            return TheftVehicleChesisNo;
        }

        public void setTheftVehicleChesisNo(String TheftVehicleChesisNo) {
            this.TheftVehicleChesisNo = TheftVehicleChesisNo;
        }

        /**
         * No format check is made on vehicle identifiers; any string, empty or null included, is
         * accepted.
         */
        public String getTheftVehicleNo() {
            return TheftVehicleNo;
        }

        public void setTheftVehicleNo(String TheftVehicleNo) {
            this.TheftVehicleNo = TheftVehicleNo;
        }

        public String getDSRComplainantAddress() {
            return DSRComplainantAddress;
        }

        public void setDSRComplainantAddress(String DSRComplainantAddress) {
            this.DSRComplainantAddress = DSRComplainantAddress;
        }

        public String getDSRComplainantFatherName() {
            return DSRComplainantFatherName;
        }

        public void setDSRComplainantFatherName(String DSRComplainantFatherName) {
            this.DSRComplainantFatherName = DSRComplainantFatherName;
        }

        public String getDSRComplainantName() {
            return DSRComplainantName;
        }

        public void setDSRComplainantName(String DSRComplainantName) {
            this.DSRComplainantName = DSRComplainantName;
        }

        public String getTheftVehicleType() {
            return TheftVehicleType;
        }

        public void setTheftVehicleType(String TheftVehicleType) {
            this.TheftVehicleType = TheftVehicleType;
        }

        public String getDSRCSP() {
            return DSRCSP;
        }

        public void setDSRCSP(String DSRCSP) {
            this.DSRCSP = DSRCSP;
        }

        public String getDSRCrimeDayOrNight() {
            return DSRCrimeDayOrNight;
        }

        public void setDSRCrimeDayOrNight(String DSRCrimeDayOrNight) {
            this.DSRCrimeDayOrNight = DSRCrimeDayOrNight;
        }

        public String getDSRCrimeMethod() {
            return DSRCrimeMethod;
        }

        public void setDSRCrimeMethod(String DSRCrimeMethod) {
            this.DSRCrimeMethod = DSRCrimeMethod;
        }

        public String getDSRCrimeReason() {
            return DSRCrimeReason;
        }

        public void setDSRCrimeReason(String DSRCrimeReason) {
            this.DSRCrimeReason = DSRCrimeReason;
        }

        public String getDSRCrimeType() {
            return DSRCrimeType;
        }

        public void setDSRCrimeType(String DSRCrimeType) {
            this.DSRCrimeType = DSRCrimeType;
        }

        public String getDSRVidhanClass() {
            return DSRVidhanClass;
        }

        public void setDSRVidhanClass(String DSRVidhanClass) {
            this.DSRVidhanClass = DSRVidhanClass;
        }

        public String getDSRVidhan() {
            return DSRVidhan;
        }

        public void setDSRVidhan(String DSRVidhan) {
            this.DSRVidhan = DSRVidhan;
        }

        public String getDSRCrimeYear() {
            return DSRCrimeYear;
        }

        public void setDSRCrimeYear(String DSRCrimeYear) {
            this.DSRCrimeYear = DSRCrimeYear;
        }

        public String getDSRCrimeNo() {
            return DSRCrimeNo;
        }

        public void setDSRCrimeNo(String DSRCrimeNo) {
            this.DSRCrimeNo = DSRCrimeNo;
        }

        public String getDSRMLCInjury1() {
            return DSRMLCInjury1;
        }

        public void setDSRMLCInjury1(String DSRMLCInjury1) {
            this.DSRMLCInjury1 = DSRMLCInjury1;
        }

        public String getIOName1() {
            return IOName1;
        }

        public void setIOName1(String IOName1) {
            this.IOName1 = IOName1;
        }

        public String getDSRCrimePlace() {
            return DSRCrimePlace;
        }

        public void setDSRCrimePlace(String DSRCrimePlace) {
            this.DSRCrimePlace = DSRCrimePlace;
        }

        public String getDSRCrimeLocation() {
            return DSRCrimeLocation;
        }

        public void setDSRCrimeLocation(String DSRCrimeLocation) {
            this.DSRCrimeLocation = DSRCrimeLocation;
        }

        public String getDSRComplainantContactNo() {
            return DSRComplainantContactNo;
        }

        public void setDSRComplainantContactNo(String DSRComplainantContactNo) {
            this.DSRComplainantContactNo = DSRComplainantContactNo;
        }

        /**
         * Returns the raw string, so callers must compare its text themselves.
         */
        public String getDSRIsHistoryShiter() {
            return DSRIsHistoryShiter;
        }

        public void setDSRIsHistoryShiter(String DSRIsHistoryShiter) {
            this.DSRIsHistoryShiter = DSRIsHistoryShiter;
        }

        public String getDSRIsGiraftar() {
            return DSRIsGiraftar;
        }

        public void setDSRIsGiraftar(String DSRIsGiraftar) {
            this.DSRIsGiraftar = DSRIsGiraftar;
        }

        /**
         * Returns the stored text unchanged. Callers that need separate entries must split it
         * themselves.
         */
        public String getCriminalList() {
            return CriminalList;
        }

        public void setCriminalList(String CriminalList) {
            this.CriminalList = CriminalList;
        }

        public String getTakenWithCriminalMobile() {
            return TakenWithCriminalMobile;
        }

        public void setTakenWithCriminalMobile(String TakenWithCriminalMobile) {
            this.TakenWithCriminalMobile = TakenWithCriminalMobile;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getDSRMLCInjury() {
            return DSRMLCInjury;
        }

        public void setDSRMLCInjury(String DSRMLCInjury) {
            this.DSRMLCInjury = DSRMLCInjury;
        }

        public String getIOName() {
            return IOName;
        }

        public void setIOName(String IOName) {
            this.IOName = IOName;
        }

        public String getCrimeDetail() {
            return CrimeDetail;
        }

        public void setCrimeDetail(String CrimeDetail) {
            this.CrimeDetail = CrimeDetail;
        }

        public String getKaymiDateTime() {
            return kaymiDateTime;
        }

        public void setKaymiDateTime(String kaymiDateTime) {
            this.kaymiDateTime = kaymiDateTime;
        }

        public String getComplainantNameAndContact() {
            return ComplainantNameAndContact;
        }

        public void setComplainantNameAndContact(String ComplainantNameAndContact) {
            this.ComplainantNameAndContact = ComplainantNameAndContact;
        }

        public String getCrimeNoAndSection() {
            return CrimeNoAndSection;
        }

        public void setCrimeNoAndSection(String CrimeNoAndSection) {
            this.CrimeNoAndSection = CrimeNoAndSection;
        }

        public String getDSRPS_Name() {
            return DSRPS_Name;
        }

        public void setDSRPS_Name(String DSRPS_Name) {
            this.DSRPS_Name = DSRPS_Name;
        }

        /**
         * Returns 0 for a record whose id was never set.
         */
        public int getDSRPS_Id() {
            return DSRPS_Id;
        }

        /**
         * Takes a primitive int, so null cannot be stored here, unlike the String fields.
         */
        public void setDSRPS_Id(int DSRPS_Id) {
            this.DSRPS_Id = DSRPS_Id;
        }

        public int getDSRCrimeId() {
            return DSRCrimeId;
        }

        /**
         * No uniqueness check is made; two records in one list may carry the same id.
         */
        public void setDSRCrimeId(int DSRCrimeId) {
            this.DSRCrimeId = DSRCrimeId;
        }
    }
}
