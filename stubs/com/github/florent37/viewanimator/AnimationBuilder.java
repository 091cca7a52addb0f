// Replaces com.github.florent37.viewanimator.AnimationBuilder (ViewAnimator, served by no
// registry here): a small replacement written from the app's callers. Collects the property
// animations of some views; they are made when the group starts, so the views' sizes are known.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationBuilder {

    private interface Factory {
        void create(View view, List<Animator> out);
    }

    private final ViewAnimator viewAnimator;
    private final View[] views;
    private final List<Factory> factories = new ArrayList<>();
    private boolean nextValueWillBeDp = false;
    private boolean waitForHeight = false;
    private Interpolator singleInterpolator;

    AnimationBuilder(ViewAnimator viewAnimator, View... views) {
        this.viewAnimator = viewAnimator;
        this.views = views;
    }

    View[] getViews() {
        return views;
    }

    boolean isWaitForHeight() {
        return waitForHeight;
    }

    List<Animator> createAnimators() {
        List<Animator> animators = new ArrayList<>();
        for (View view : views) {
            for (Factory factory : factories) {
                factory.create(view, animators);
            }
        }
        if (singleInterpolator != null) {
            for (Animator animator : animators) {
                animator.setInterpolator(singleInterpolator);
            }
        }
        return animators;
    }

    private AnimationBuilder property(final String name, float... values) {
        final float[] v = values.clone();
        if (nextValueWillBeDp) {
            nextValueWillBeDp = false;
            for (int i = 0; i < v.length; i++) {
                v[i] = v[i] * views[0].getResources().getDisplayMetrics().density;
            }
        }
        factories.add(new Factory() {
            @Override
            public void create(View view, List<Animator> out) {
                out.add(ObjectAnimator.ofFloat(view, name, v));
            }
        });
        return this;
    }

    /**
     * Unlike the library, which reads getWidth() as it is, this stub uses the screen width while
     * the view is not yet laid out, so the slide starts off screen.
     */
    private static float width(View view) {
        int w = view.getWidth();
        return w > 0 ? w : view.getResources().getDisplayMetrics().widthPixels;
    }

    public AnimationBuilder dp() {
        nextValueWillBeDp = true;
        return this;
    }

    public AnimationBuilder translationY(float... y) {
        return property("translationY", y);
    }

    public AnimationBuilder alpha(float... alpha) {
        return property("alpha", alpha);
    }

    public AnimationBuilder scale(float... scale) {
        property("scaleX", scale);
        return property("scaleY", scale);
    }

    public AnimationBuilder slideLeft() {
        factories.add(new Factory() {
            @Override
            public void create(View view, List<Animator> out) {
                out.add(ObjectAnimator.ofFloat(view, "translationX", -width(view), 0));
                out.add(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            }
        });
        return this;
    }

    public AnimationBuilder slideRight() {
        factories.add(new Factory() {
            @Override
            public void create(View view, List<Animator> out) {
                out.add(ObjectAnimator.ofFloat(view, "translationX", width(view), 0));
                out.add(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            }
        });
        return this;
    }

    public AnimationBuilder rollIn() {
        factories.add(new Factory() {
            @Override
            public void create(View view, List<Animator> out) {
                out.add(ObjectAnimator.ofFloat(view, "translationX", -width(view), 0));
                out.add(ObjectAnimator.ofFloat(view, "rotation", -120, 0));
                out.add(ObjectAnimator.ofFloat(view, "alpha", 0, 1));
            }
        });
        return this;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public AnimationBuilder custom(final AnimationListener.Update update, float... values) {
        final float[] v = values.clone();
        factories.add(new Factory() {
            @Override
            public void create(final View view, List<Animator> out) {
                ValueAnimator animator = ValueAnimator.ofFloat(v);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        update.update(view, (Float) animation.getAnimatedValue());
                    }
                });
                out.add(animator);
            }
        });
        return this;
    }

    public AnimationBuilder singleInterpolator(Interpolator interpolator) {
        this.singleInterpolator = interpolator;
        return this;
    }

    public AnimationBuilder waitForHeight() {
        waitForHeight = true;
        return this;
    }

    public AnimationBuilder duration(long duration) {
        viewAnimator.duration(duration);
        return this;
    }

    public AnimationBuilder andAnimate(View... views) {
        return viewAnimator.addAnimationBuilder(views);
    }

    public AnimationBuilder thenAnimate(View... views) {
        return viewAnimator.thenAnimate(views);
    }

    public ViewAnimator start() {
        return viewAnimator.start();
    }
}
