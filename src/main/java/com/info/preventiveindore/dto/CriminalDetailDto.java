/*
 * Carries a criminal-record response: a Result string, an int CriminalCount and a list of
 * CriminalDetail records, each a flat set of mostly String fields with accessors. The count and
 * the list are set independently, so nothing here keeps CriminalCount equal to the list's size.
 * Both levels implement Serializable, so a whole response can go through Java serialization when
 * the list implementation is serializable too. Dates, ages, amounts and most ids are held as text,
 * so no accessor parses or checks them. Unset strings read as null and the int fields read as 0.
 */
package com.info.preventiveindore.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Values are stored exactly as given: a response set with CriminalCount 25 and a list of 10
 * entries keeps both, and getCriminalDetail().size() returns 10.
 */
public class CriminalDetailDto implements Serializable {

    private String Result;
    /**
     * Primitive, so an unset count reads as 0, the same as a real count of zero.
     */
    private int CriminalCount;
    private List<CriminalDetail> CriminalDetail;

    public int getCriminalCount() {
        return CriminalCount;
    }

    public void setCriminalCount(int criminalCount) {
        CriminalCount = criminalCount;
    }

    /**
     * Returns the list reference itself, so edits by the caller change this DTO. It is null until
     * set.
     */
    public List<CriminalDetail> getCriminalDetail() {
        return CriminalDetail;
    }

    /**
     * Stores the caller's list without copying; later changes to that list show up here.
     */
    public void setCriminalDetail(List<CriminalDetail> criminalDetail) {
        CriminalDetail = criminalDetail;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * Static nested and Serializable; the outer class needs this for its list entries to
     * serialize.
     */
    public static class CriminalDetail implements Serializable {

        private String CriminalName;
        private String Address;
        private String ResidencePS;
        private String ResidenceDistrict;
        /**
         * Crime number and crime date are kept as free text; no format is enforced, so a caller
         * sorting by date must parse it first.
         */
        private String CrimeNo;
        private String CrimeDate;
        private String CrimeReason;
        /**
         * Duration is a String, so its unit and format are whatever was stored; nothing here
         * converts it to a number.
         */
        private String PreventiveActionDuration;
        private String PreventiveAction;
        private String CriminalMobileNo;
        private String Punishment;
        private String Section;
        private String Village_StreetCode;
        private String Village_StreetName;
        /**
         * Held as a String here, whereas ComplaintRecordDto.ComplaintDetail keeps PoliceStationId
         * as an int. Code that moves values between them has to convert, and must handle text that
         * is not a number.
         */
        private String PoliceStationId;
        private String BoothNo;
        private String PoliceStation;
        private String RevenueCourtName;
        private String CriminalFatherName;
        /**
         * Age is text, so comparisons or sums need parsing first; a non-numeric or null value
         * fails only at that parse.
         */
        private String Age;
        private String CriminalNickName;
        /**
         * CriminalId and CityId are the only int fields in the record; an unset one reads as 0,
         * which cannot be told apart from a real id of 0.
         */
        private int CriminalId;
        private int CityId;
        /**
         * Kept as a String, so any currency or decimal format is whatever the sender wrote;
         * arithmetic needs a parse first.
         */
        private String CautionMoney;
        private String CriminalCaseNo;
        private String FIRNo;
        private String FileNo;
        private String CriminalHistoryAttachment;
        private String LastWarrantActionInShort;


        /**
         * The fields ending in 1 are independent strings; nothing here derives them from, or keeps
         * them in step with, any other field.
         */
        private String PrakaranPashDate1;

        private String WarrantJariDate1;

        private String JailDakhilDate1;


        private String PreventiveActionStartDate1;

        private String PreventiveActionEndDate1;
        /**
         * Several fields are declared on each of these lines; each is still a separate private
         * String with its own accessor pair below.
         */
        private String Gender,CourtName, VidhanSabhaAreaNo,BoothType,AadharCardImage;
        private String AadharCardNo,BitNo,BoothId,Cast,CheckedDate,CrimeType,CriminalHistory;
        /**
         * ModusOperandiId is a String while CrimeDto.ModusOperandi.MOId is an int, so matching a
         * record to a modus-operandi entry needs a conversion.
         */
        private  String CriminalImage,ModusOperandiId,ModusOperandiName;

        public String getPrakaranPashDate1() {
            return PrakaranPashDate1;
        }

        public void setPrakaranPashDate1(String prakaranPashDate1) {
            PrakaranPashDate1 = prakaranPashDate1;
        }

        public String getWarrantJariDate1() {
            return WarrantJariDate1;
        }

        public void setWarrantJariDate1(String warrantJariDate1) {
            WarrantJariDate1 = warrantJariDate1;
        }

        public String getJailDakhilDate1() {
            return JailDakhilDate1;
        }

        public void setJailDakhilDate1(String jailDakhilDate1) {
            JailDakhilDate1 = jailDakhilDate1;
        }

        public String getPreventiveActionStartDate1() {
            return PreventiveActionStartDate1;
        }

        public void setPreventiveActionStartDate1(String preventiveActionStartDate1) {
            PreventiveActionStartDate1 = preventiveActionStartDate1;
        }

        public String getPreventiveActionEndDate1() {
            return PreventiveActionEndDate1;
        }

        public void setPreventiveActionEndDate1(String preventiveActionEndDate1) {
            PreventiveActionEndDate1 = preventiveActionEndDate1;
        }

        public String getCriminalCaseNo() {
            return CriminalCaseNo;
        }

        public String getFIRNo() {
            return FIRNo;
        }

        public String getFileNo() {
            return FileNo;
        }

        public void setCriminalCaseNo(String criminalCaseNo) {
            CriminalCaseNo = criminalCaseNo;
        }

        public String getCriminalHistoryAttachment() {
            return CriminalHistoryAttachment;
        }

        public void setCriminalHistoryAttachment(String criminalHistoryAttachment) {
            CriminalHistoryAttachment = criminalHistoryAttachment;
        }

        /**
         * Returns the stored text unchanged; a caller doing arithmetic must parse it and handle
         * null.
         */
        public String getCautionMoney() {
            return  CautionMoney;
        }

        public void setCautionMoney(String cautionMoney) {
            CautionMoney = cautionMoney;
        }

        public String getLastWarrantActionInShort() {
            return LastWarrantActionInShort;
        }

        public void setLastWarrantActionInShort(String lastWarrantActionInShort) {
            LastWarrantActionInShort = lastWarrantActionInShort;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String gender) {
            Gender = gender;
        }

        public String getCourtName() {
            return CourtName;
        }

        public void setCourtName(String courtName) {
            CourtName = courtName;
        }

        public String getVidhanSabhaAreaNo() {
            return VidhanSabhaAreaNo;
        }

        public void setVidhanSabhaAreaNo(String vidhanSabhaAreaNo) {
            VidhanSabhaAreaNo = vidhanSabhaAreaNo;
        }

        public String getBoothType() {
            return BoothType;
        }

        public void setBoothType(String boothType) {
            BoothType = boothType;
        }

        public String getAadharCardImage() {
            return  AadharCardImage;
        }

        public void setAadharCardImage(String aadharCardImage) {
            AadharCardImage = aadharCardImage;
        }

        public String getAadharCardNo() {
            return AadharCardNo;
        }

        public void setAadharCardNo(String aadharCardNo) {
            AadharCardNo = aadharCardNo;
        }

        public String getBitNo() {
            return BitNo;
        }

        public void setBitNo(String bitNo) {
            BitNo = bitNo;
        }

        public String getBoothId() {
            return BoothId;
        }

        public void setBoothId(String boothId) {
            BoothId = boothId;
        }

        public String getCast() {
            return Cast;
        }

        public void setCast(String cast) {
            Cast = cast;
        }

        /**
         * The checked date is plain text with no format check; comparing two records' dates needs
         * parsing first.
         */
        public String getCheckedDate() {
            return CheckedDate;
        }

        public void setCheckedDate(String checkedDate) {
            CheckedDate = checkedDate;
        }

        public String getCrimeType() {
            return CrimeType;
        }

        public void setCrimeType(String crimeType) {
            CrimeType = crimeType;
        }

        public String getCriminalHistory() {
            return CriminalHistory;
        }

        public void setCriminalHistory(String criminalHistory) {
            CriminalHistory = criminalHistory;
        }

        public String getCriminalImage() {
            return CriminalImage;
        }

        public void setCriminalImage(String criminalImage) {
            CriminalImage = criminalImage;
        }

        public String getModusOperandiId() {
            return ModusOperandiId;
        }

        public void setModusOperandiId(String modusOperandiId) {
            ModusOperandiId = modusOperandiId;
        }

        public String getModusOperandiName() {
            return ModusOperandiName;
        }

        public void setModusOperandiName(String modusOperandiName) {
            ModusOperandiName = modusOperandiName;
        }

        public String getPunishment() {
            return Punishment;
        }

        public void setPunishment(String punishment) {
            Punishment = punishment;
        }

        public String getSection() {
            return Section;
        }

        public void setSection(String section) {
            Section = section;
        }

        /**
         * The village/street code and name are stored separately; setting one does not update the
         * other, so they can disagree.
         */
        public String getVillage_StreetCode() {
            return Village_StreetCode;
        }

        public void setVillage_StreetCode(String village_StreetCode) {
            Village_StreetCode = village_StreetCode;
        }

        public String getVillage_StreetName() {
            return Village_StreetName;
        }

        public void setVillage_StreetName(String village_StreetName) {
            Village_StreetName = village_StreetName;
        }

        /**
         * Booth number, booth id and booth type are three independent strings; no accessor keeps
         * them consistent.
         */
        public String getBoothNo() {
            return BoothNo;
        }

        public void setBoothNo(String boothNo) {
            BoothNo = boothNo;
        }

        public String getPoliceStation() {
            return PoliceStation;
        }

        public void setPoliceStation(String policeStation) {
            PoliceStation = policeStation;
        }

        public String getRevenueCourtName() {
            return RevenueCourtName;
        }

        public void setRevenueCourtName(String revenueCourtName) {
            RevenueCourtName = revenueCourtName;
        }

        public String getCrimeReason() {
            return CrimeReason;
        }

        public void setCrimeReason(String crimeReason) {
            CrimeReason = crimeReason;
        }

        public String getCriminalMobileNo() {
            return CriminalMobileNo;
        }

        public void setCriminalMobileNo(String criminalMobileNo) {
            CriminalMobileNo = criminalMobileNo;
        }

        public String getPreventiveActionDuration() {
            return PreventiveActionDuration;
        }

        public void setPreventiveActionDuration(String preventiveActionDuration) {
            PreventiveActionDuration = preventiveActionDuration;
        }

        public String getPreventiveAction() {
            return PreventiveAction;
        }

        public void setPreventiveAction(String preventiveAction) {
            PreventiveAction = preventiveAction;
        }

        public String getCrimeNo() {
            return CrimeNo;
        }

        public void setCrimeNo(String crimeNo) {
            CrimeNo = crimeNo;
        }

        public String getCrimeDate() {
            return CrimeDate;
        }

        public void setCrimeDate(String crimeDate) {
            CrimeDate = crimeDate;
        }

        public String getResidenceDistrict() {
            return ResidenceDistrict;
        }

        public void setResidenceDistrict(String residenceDistrict) {
            ResidenceDistrict = residenceDistrict;
        }

        public String getResidencePS() {
            return ResidencePS;
        }

        public void setResidencePS(String residencePS) {
            ResidencePS = residencePS;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public String getAge() {
            return Age;
        }

        public void setAge(String age) {
            Age = age;
        }

        public String getCriminalFatherName() {
            return CriminalFatherName;
        }

        public void setCriminalFatherName(String criminalFatherName) {
            CriminalFatherName = criminalFatherName;
        }

        public String getCriminalNickName() {
            return CriminalNickName;
        }

        public void setCriminalNickName(String criminalNickName) {
            CriminalNickName = criminalNickName;
        }

        public String getCriminalName() {
            return CriminalName;
        }

        public void setCriminalName(String criminalName) {
            CriminalName = criminalName;
        }

        /**
         * Returns text; a caller that needs a numeric station id must parse it and handle null
         * when the value was never set.
         */
        public String getPoliceStationId() {
            return PoliceStationId;
        }

        public void setPoliceStationId(String policeStationId) {
            PoliceStationId = policeStationId;
        }

        /**
         * Reads as 0 when never set, since the field is a primitive int.
         */
        public int getCityId() {
            return CityId;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public int getCriminalId() {
            return CriminalId;
        }

        public void setCriminalId(int criminalId) {
            CriminalId = criminalId;
        }

    }
}
