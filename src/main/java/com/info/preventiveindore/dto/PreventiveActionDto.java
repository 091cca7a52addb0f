package com.info.preventiveindore.dto;

import java.util.List;

/**
 * The response of GetPreventiveAction: "Result" and the "PreventiveAction" list. Field names match the
 * response keys.
 */
public class PreventiveActionDto {

    private String Result;
    /**
     * The key "PreventiveAction" names both the list here and the text inside each element.
     */
    private List<PreventiveAction> PreventiveAction;

    public String getResult() {
        return Result;
    }

    public List<PreventiveAction> getPreventiveAction() {
        return PreventiveAction;
    }

    public static class PreventiveAction {

        private String PreventiveAction;

        public String getPreventiveAction() {
            return PreventiveAction;
        }

        public void setPreventiveAction(String preventiveAction) {
            PreventiveAction = preventiveAction;
        }
    }
}
