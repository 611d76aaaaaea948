package widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Listens to the gauge's needle animation: kind 1 moves the needle on each frame, kind 0 drops
 * the finished animator.
 */
public final class GaugeUpdateListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final SpeedGaugeView gauge;
    public final int kind;

    public GaugeUpdateListener(SpeedGaugeView gauge, int kind) {
        this.gauge = gauge;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Only kind 1 moves the needle; other kinds ignore frame updates.
        if (kind != 1) {
            return;
        }
        // The animator must produce Float values, or this cast throws.
        gauge.displayValue = (Float) animation.getAnimatedValue();
        gauge.redraw();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clears the field only while it still points at this animator, so a newer animation
        // started in the meantime is kept.
        if (kind == 0 && gauge.animator == animation) {
            gauge.animator = null;
        }
    }
}
