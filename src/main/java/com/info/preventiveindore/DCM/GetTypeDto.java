package com.info.preventiveindore.DCM;

import java.util.List;

/**
 * Response with a list of Type entries and a Result string. It is not Serializable, unlike
 * DCMShowDataDto, so it cannot be put in an Intent extra.
 */
public class GetTypeDto {
    private List<Type> Type;
    private String Result;

    public List<Type> getType() {
        return this.Type;
    }

    public void setType(List<Type> list) {
        this.Type = list;
    }

    public String getResult() {
        return this.Result;
    }

    public void setResult(String str) {
        this.Result = str;
    }

    /**
     * Single entry holding one type string.
     */
    public static class Type {
        private String Type;

        public String getType() {
            return this.Type;
        }

        public void setType(String str) {
            this.Type = str;
        }
    }
}
