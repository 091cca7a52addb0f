/*
 * Holds a Result string and a list of Type entries, each of which wraps a single String. Unlike
 * DCMShowDataDto it does not implement Serializable, so it cannot be put into an Intent extra as
 * it is.
 */
package com.info.preventiveindore.DCM;

import java.util.List;

public class GetTypeDto {
    private List<Type> Type;
    private String Result;

    public List<Type> getType() {
        return this.Type;
    }

    public void setType(List<Type> type) {
        this.Type = type;
    }

    public String getResult() {
        return this.Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }

    public static class Type {
        private String Type;

        public String getType() {
            return this.Type;
        }

        public void setType(String type) {
            this.Type = type;
        }
    }
}
