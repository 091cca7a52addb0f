/*
 * Holds one reply of the DSR report search: the error flag, the message and the list of matching
 * records. Each record is a User holding the person and crime details as text. Both classes are
 * Serializable and have no setters, so values come only from mapping the reply by field name. A
 * whole reply can travel in an Intent or Bundle.
 */
package com.info.preventiveindore.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The Facts API reply of the DSR report search: "error", "message" and the "user" list, the same
 * envelope as JailRehailDto. Field names match the response keys; every value is a String.
 */
public class DSRCriminalDto implements Serializable {

    /**
     * Stays null unless the reply mapping fills it, so check it before iterating.
     */
    private List<User> user;
    private String message;
    /**
     * A reply without this key leaves it false, the same as a successful reply.
     */
    private boolean error;

    public List<User> getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public boolean getError() {
        return error;
    }

    /**
     * Every field is a String, including age and crime_year, so numbers arrive as text and the
     * caller must parse them.
     */
    public static class User implements Serializable {

        private String fariyadi_name;
        private String father_name;
        private String age;
        private String crime_thana_name;
        private String crime_no;
        private String main_dhara;
        private String kaymi_date;
        private String crime_desc;
        private String fariyadi_mobile;
        private String address;
        private String gender;
        private String caste;
        private String crime_jila_name;
        private String crime_jila_city;
        private String crime_year;
        private String ipc;
        private String minor;

        public String getFariyadi_name() {
            return fariyadi_name;
        }

        public String getFather_name() {
            return father_name;
        }

        public String getAge() {
            return age;
        }

        public String getCrime_thana_name() {
            return crime_thana_name;
        }

        public String getCrime_no() {
            return crime_no;
        }

        public String getMain_dhara() {
            return main_dhara;
        }

        public String getKaymi_date() {
            return kaymi_date;
        }

        public String getCrime_desc() {
            return crime_desc;
        }

        public String getFariyadi_mobile() {
            return fariyadi_mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getGender() {
            return gender;
        }

        public String getCaste() {
            return caste;
        }

        public String getCrime_jila_name() {
            return crime_jila_name;
        }

        public String getCrime_jila_city() {
            return crime_jila_city;
        }

        public String getCrime_year() {
            return crime_year;
        }

        public String getIpc() {
            return ipc;
        }

        public String getMinor() {
            return minor;
        }
    }
}
