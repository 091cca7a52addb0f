/*
 * Holds a Result string plus a list of VidhanVargikaran entries, each holding one string.
 */
package com.info.preventiveindore.DCM;

import java.util.List;

public class VidhanVargikaranDCMDto {
    private List<VidhanVargikaran> VidhanVargikaran;

    /**
     * Returns the stored list reference rather than a copy. It is null unless set.
     */
    public List<VidhanVargikaranDCMDto.VidhanVargikaran> getVidhanVargikaran() {
        return VidhanVargikaran;
    }

    public void setVidhanVargikaran(List<VidhanVargikaranDCMDto.VidhanVargikaran> VidhanVargikaran) {
        this.VidhanVargikaran = VidhanVargikaran;
    }

    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    /**
     * The only field is named Vidhan, so an entry's text is read with getVidhan.
     */
    public static class VidhanVargikaran {
        private String Vidhan;

        public String getVidhan() {
            return Vidhan;
        }

        public void setVidhan(String Vidhan) {
            this.Vidhan = Vidhan;
        }
    }
}
