package com.info.preventiveindore.PreventiveActions;

import com.info.preventiveindore.R;

/**
 * The धारा 107/116 form: the §122 form, sending its own preventive action value under its own title.
 */
public class Dhara107116Activity extends Dhara122Activity {

    /**
     * This must equal the string formFor checks, or Edit opens the Dhara 110 form instead.
     */
    @Override
    protected String getPreventiveActionValue() {
        return getResources().getString(R.string.preventive_action_dhara_107_116);
    }

    @Override
    protected String getScreenTitle() {
        return "धारा 107/116";
    }
}
