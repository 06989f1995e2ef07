// Stand-in for the ViewAnimator library's listeners (com.github.florent37.viewanimator.AnimationListener):
// Start is told when an animation starts, Stop when it ends.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
