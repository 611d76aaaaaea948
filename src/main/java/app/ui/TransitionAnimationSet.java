/*
 * Wraps a single animation so the container's view transition for mView ends only after the
 * animation has finished and a later frame has passed. getTransformation keeps reporting the set
 * as running until run has ended the transition, and run, first posted by the constructor, keeps
 * reposting itself while frames still arrive.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class TransitionAnimationSet extends AnimationSet
        implements Runnable {

    public boolean mIsAnimationStarted = true;
    public final ViewGroup mContainer;
    public final View mView;

    public boolean mEnded;
    public boolean mTransitionEnded;
    public TransitionAnimationSet(Animation animation, ViewGroup container, View view) {
        super(false);
        mContainer = container;
        mView = view;
        addAnimation(animation);
        mContainer.post(this);
    }

    @Override public boolean getTransformation(long currentTime, Transformation t) {
        mIsAnimationStarted = true;
        if (mEnded) {
            return !mTransitionEnded;
        }
        // When the wrapped animation finishes, run is queued for just before the next draw, and
        // returning true keeps the set alive until then.
        if (!super.getTransformation(currentTime, t)) {
            mEnded = true;
            OneShotPreDrawListener.add(mContainer, this);
        }
        return true;
    }

    @Override public boolean getTransformation(
            long currentTime, Transformation outTransformation, float scale) {
        mIsAnimationStarted = true;
        if (mEnded) {
            return !mTransitionEnded;
        }
        if (!super.getTransformation(currentTime, outTransformation, scale)) {
            mEnded = true;
            OneShotPreDrawListener.add(mContainer, this);
        }
        return true;
    }

    // Re-posts itself while the animation is still running, then ends the view transition
    @Override public void run() {
        // mIsAnimationStarted is reset on each pass, so if no getTransformation call arrives
        // between two posted runs, as when the animation is never drawn, the transition is ended
        // anyway.
        if (mEnded || !mIsAnimationStarted) {
            mContainer.endViewTransition(mView);
            mTransitionEnded = true;
        } else {
            mIsAnimationStarted = false;
            mContainer.post(this);
        }
    }
}
