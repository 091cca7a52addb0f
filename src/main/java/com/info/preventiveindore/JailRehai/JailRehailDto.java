/*
 * Carries one jail release response: a list of User records together with a message and an error
 * flag. Each of these is reached through a plain getter and setter that stores and returns the
 * value with no checks or copying. The User records are what JailRehaiAdapter displays, one row
 * per record.
 */
package com.info.preventiveindore.JailRehai;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the whole response can be written out with its list; that works only because
 * User is Serializable too.
 */
public class JailRehailDto implements Serializable {

    /**
     * Null until set, so callers that iterate it must check first.
     */
    private List<User> user;

    private String message;

    private boolean error;

    public List<User> getUser() {
        return user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Defaults to false when never set, so a response without an explicit error reads as success.
     */
    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * One released person's record. Every field is a string, including the dates, which are kept
     * exactly as received with no parsing or format check. Any field may be null, and the adapter
     * decides per field whether to show it or "N/A".
     */
    public static class User implements Serializable {
        private String rehai_remark;

        private String rehai_jail_name;

        private String rehai_rehai_date;

        private String rehai_band_date;

        /**
         * The adapter shows this value joined with rehai_band_thana, so the two are read together.
         */
        private String rehai_dhara;

        private String rehai_band_thana;

        private String rehai_thana_name;
        private String rehai_thana_city;

        private String rehai_aaropi_name;

        private String rehai_jila_name;

        private String rehai_jila_city;

        public String getRehai_thana_city() {
            return rehai_thana_city;
        }

        public void setRehai_thana_city(String rehai_thana_city) {
            this.rehai_thana_city = rehai_thana_city;
        }

        public String getRehai_thana_name() {
            return rehai_thana_name;
        }

        public void setRehai_thana_name(String rehai_thana_name) {
            this.rehai_thana_name = rehai_thana_name;
        }

        public String getRehai_jila_city() {
            return rehai_jila_city;
        }

        public void setRehai_jila_city(String rehai_jila_city) {
            this.rehai_jila_city = rehai_jila_city;
        }

        public String getRehai_jila_name() {
            return rehai_jila_name;
        }

        public void setRehai_jila_name(String rehai_jila_name) {
            this.rehai_jila_name = rehai_jila_name;
        }

        public String getRehai_remark() {
            return rehai_remark;
        }

        public void setRehai_remark(String rehai_remark) {
            this.rehai_remark = rehai_remark;
        }

        public String getRehai_jail_name() {
            return rehai_jail_name;
        }

        public void setRehai_jail_name(String rehai_jail_name) {
            this.rehai_jail_name = rehai_jail_name;
        }

        public String getRehai_rehai_date() {
            return rehai_rehai_date;
        }

        public void setRehai_rehai_date(String rehai_rehai_date) {
            this.rehai_rehai_date = rehai_rehai_date;
        }

        public String getRehai_band_date() {
            return rehai_band_date;
        }

        public void setRehai_band_date(String rehai_band_date) {
            this.rehai_band_date = rehai_band_date;
        }

        public String getRehai_dhara() {
            return rehai_dhara;
        }

        public void setRehai_dhara(String rehai_dhara) {
            this.rehai_dhara = rehai_dhara;
        }

        public String getRehai_band_thana() {
            return rehai_band_thana;
        }

        public void setRehai_band_thana(String rehai_band_thana) {
            this.rehai_band_thana = rehai_band_thana;
        }

        public String getRehai_aaropi_name() {
            return rehai_aaropi_name;
        }

        public void setRehai_aaropi_name(String rehai_aaropi_name) {
            this.rehai_aaropi_name = rehai_aaropi_name;
        }
    }

}
