/*
 * Draws a pulsing circle behind the layout's children. startRippleAnimation runs a repeating
 * animator whose value goes into fraction and triggers a redraw. onDraw turns that fraction into a
 * radius and a transparency. stopRippleAnimation cancels the animator and erases the circle, and
 * until it is called the animation keeps running.
 */
package com.info.preventiveindore.attandanceMark;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A layout that draws a widening, fading circle around its centre (the location pin) once
 * startRippleAnimation is called.
 */
public class RipplePulseLayout extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * A negative value means idle, and onDraw draws nothing while fraction is below 0.
     */
    private float fraction = -1;

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this call the circle would never be drawn.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#1565C0"));
    }

    public void startRippleAnimation() {
        // Calling this again while the animator runs does nothing, so repeated starts don't stack
        // animators.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(1500);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    fraction = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            fraction = -1;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fraction >= 0) {
            // Alpha fades from 120 to 0, e.g. 60 at fraction 0.5. The radius grows to half the
            // shorter side, so a 400x300 view reaches 150 px, or 75 px at 0.5. Drawing happens
            // before the children, so they stay on top of the circle.
            paint.setAlpha((int) (120 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, fraction * Math.min(getWidth(), getHeight()) / 2f, paint);
        }
    }
}
