// Replaces com.github.florent37.viewanimator.AnimationListener (ViewAnimator, served by no
// registry here): a small replacement written from the app's callers.
package com.github.florent37.viewanimator;

import android.view.View;

public class AnimationListener {

    private AnimationListener() {
    }

    /** Called on every frame of a custom animation with the current value. */
    public interface Update<V extends View> {
        void update(V view, float value);
    }
}
