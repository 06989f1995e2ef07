// Stand-in for the ViewAnimator library (com.github.florent37.viewanimator.ViewAnimator), a
// builder for view animations. This one runs on Android's animators: every property animation
// built for the animated views plays together in one AnimatorSet with the shared duration, start
// delay and interpolator; the Start listener is told when the animation starts (after the delay),
// the Stop listener when it ends.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final List<AnimationBuilder> animationList = new ArrayList<>();
    private long duration = 300;
    private long startDelay = 0;
    private Interpolator interpolator;
    private AnimationListener.Start startListener;
    private AnimationListener.Stop stopListener;

    private ViewAnimator() {
    }

    public static AnimationBuilder animate(View... views) {
        ViewAnimator viewAnimator = new ViewAnimator();
        return viewAnimator.addAnimationBuilder(views);
    }

    AnimationBuilder addAnimationBuilder(View... views) {
        AnimationBuilder animationBuilder = new AnimationBuilder(this, views);
        animationList.add(animationBuilder);
        return animationBuilder;
    }

    void setDuration(long duration) {
        this.duration = duration;
    }

    void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    void setStartListener(AnimationListener.Start startListener) {
        this.startListener = startListener;
    }

    void setStopListener(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
    }

    void start() {
        List<Animator> animators = new ArrayList<>();
        for (AnimationBuilder animationBuilder : animationList) {
            animators.addAll(animationBuilder.getAnimators());
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        // The set itself reports its start at once, before the start delay; its animations
        // report theirs when they really begin, so the first of them tells the Start listener.
        AnimatorListenerAdapter startAdapter = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }
        };
        if (animators.isEmpty()) {
            animatorSet.addListener(startAdapter);
        } else {
            animators.get(0).addListener(startAdapter);
        }
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
        animatorSet.start();
    }
}
