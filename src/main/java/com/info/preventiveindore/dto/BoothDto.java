package com.info.preventiveindore.dto;

import java.util.List;

/**
 * The top-level keys are Result and Booth, matching the field names exactly.
 */
public class BoothDto {

    /**
     * Booth : [{"BoothId":1,"BoothNo":"20025100101"},{"BoothId":10,"BoothNo":"91-SMT CUMMO GALWELL CHL PRI SCH"},{"BoothId":12,"BoothNo":"PRM-MAL BR UPR PRI SCH BR.NO.04"},{"BoothId":21,"BoothNo":"80-GOVT. HIGH SCHOOL PATHAWALI RAOJEE"},{"BoothId":23,"BoothNo":"123456"},{"BoothId":24,"BoothNo":"PRM-MAL BR UPR PRI SCH BR.NO.06"}]
     * Result : Success
     */

    private String Result;
    private List<Booth> Booth;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public List<Booth> getBooth() {
        return Booth;
    }

    public void setBooth(List<Booth> Booth) {
        this.Booth = Booth;
    }

    public static class Booth {
        /**
         * BoothId : 1
         * BoothNo : 20025100101
         */

        private int BoothId;
        private String BoothNo;

        public int getBoothId() {
            return BoothId;
        }

        public void setBoothId(int BoothId) {
            this.BoothId = BoothId;
        }

        public String getBoothNo() {
            return BoothNo;
        }

        public void setBoothNo(String BoothNo) {
            this.BoothNo = BoothNo;
        }
    }
}
