// Replaces com.github.javiersantos.appupdater.AppUpdater (AppUpdater, served by no registry
// here): a small replacement written from the app's callers. The real library asks the app
// store for a newer version and shows a dialog; no store can be asked here, so start() finds
// no update and shows nothing.
package com.github.javiersantos.appupdater;

import android.content.Context;

public class AppUpdater {

    private final Context context;

    public AppUpdater(Context context) {
        this.context = context;
    }

    public void start() {
        // no update found: nothing to show
    }
}
