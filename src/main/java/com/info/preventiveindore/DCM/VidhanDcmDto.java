/*
 * Holds a Result string and a list of Vidhan entries, each wrapping one string.
 */
package com.info.preventiveindore.DCM;

import java.util.List;

public class VidhanDcmDto {
    private List<Vidhan> Vidhan;

    /**
     * Returns the stored list itself, so edits by callers change this object's list. It is null
     * unless set.
     */
    public List<VidhanDcmDto.Vidhan> getVidhan() {
        return Vidhan;
    }

    public void setVidhan(List<VidhanDcmDto.Vidhan> Vidhan) {
        this.Vidhan = Vidhan;
    }

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * The nested type shares its name with the list field.
     */
    public static class Vidhan {
        private String Vidhan;

        public String getVidhan() {
            return Vidhan;
        }

        public void setVidhan(String Vidhan) {
            this.Vidhan = Vidhan;
        }
    }
}
