// Replaces com.github.florent37.viewanimator.ViewAnimator (ViewAnimator, served by no registry
// here): a small replacement written from the app's callers. One group of animations played
// together; thenAnimate() chains the next group after it.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final List<AnimationBuilder> builders = new ArrayList<>();
    private long duration = 3000;
    private ViewAnimator prev;
    private ViewAnimator next;

    public static AnimationBuilder animate(View... views) {
        return new ViewAnimator().addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder builder = new AnimationBuilder(this, views);
        builders.add(builder);
        return builder;
    }

    AnimationBuilder thenAnimate(View... views) {
        ViewAnimator nextAnimator = new ViewAnimator();
        nextAnimator.prev = this;
        this.next = nextAnimator;
        return nextAnimator.addAnimationBuilder(views);
    }

    ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Starts the whole chain from its first group. */
    public ViewAnimator start() {
        ViewAnimator first = this;
        while (first.prev != null) {
            first = first.prev;
        }
        first.play();
        return this;
    }

    private void play() {
        View waitFor = null;
        for (AnimationBuilder builder : builders) {
            if (builder.isWaitForHeight() && builder.getViews().length > 0) {
                waitFor = builder.getViews()[0];
            }
        }
        if (waitFor != null) {
            // posted runnables run after the view has been laid out
            waitFor.post(new Runnable() {
                @Override
                public void run() {
                    playNow();
                }
            });
        } else {
            playNow();
        }
    }

    private void playNow() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder builder : builders) {
            animators.addAll(builder.createAnimators());
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        // Only the duration is applied here, while the library also applies the start delay,
        // interpolator and repeat settings, and calls its start and stop listeners.
        set.setDuration(duration);
        if (next != null) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    next.play();
                }
            });
        }
        set.start();
    }
}
