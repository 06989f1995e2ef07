/*
 * Animates the sub-items of a circular floating action menu. On opening, each item starts at zero
 * scale and alpha and moves from the menu centre to its own spot, spinning twice and growing to
 * full size and opacity over 500 ms, with staggered starts. Closing runs the reverse moves in 250
 * ms with an accelerate-decelerate curve. Each animator carries a SubActionItemAnimationListener
 * that hands the item back to the base class when it ends or is cancelled. The item-0 animator
 * also gets the base class's LastAnimationListener.
 */
package com.elletor.android.ludoclashking;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.animation.MenuAnimationHandler;

public class TempAnimationHandler extends MenuAnimationHandler {

    /**
     * Opening length in milliseconds. Closing uses half of it, 250 ms.
     */
    private final int DURATION = 500;
    /**
     * Extra start delay in milliseconds added per item position.
     */
    protected static final int LAG_BETWEEN_ITEMS = 100;
    /**
     * Backs the isAnimating and setAnimating overrides. It is set true when either animation
     * starts.
     */
    private boolean animating;

    public TempAnimationHandler() {
        super();
        setAnimating(false);
    }

    @Override
    public void animateMenuOpening(Point center) {
        super.animateMenuOpening(center);
        setAnimating(true);
        Animator lastAddAnim = null;
        try {
            for (int i = 0; i < menu.getSubActionItems().size(); i++) {
                // Items begin shrunk to nothing and transparent, so they appear to grow out of the
                // centre.
                menu.getSubActionItems().get(i).view.setScaleX(0f);
                menu.getSubActionItems().get(i).view.setScaleY(0f);
                menu.getSubActionItems().get(i).view.setAlpha(0f);
                // Offset from the centre to the item's centre. For example, x=200, center.x=150,
                // width=40 gives 200-150+20=70 px. Y is worked out the same way.
                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, menu.getSubActionItems().get(i).x - center.x + menu.getSubActionItems().get(i).width / 2);
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, menu.getSubActionItems().get(i).y - center.y + menu.getSubActionItems().get(i).height / 2);
                // 720 degrees, which is two full turns.
                PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat(View.ROTATION, 360f * 2);
                PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f);
                PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f);
                PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f);
                ObjectAnimator builder = ObjectAnimator.ofPropertyValuesHolder(menu.getSubActionItems().get(i).view, pvhX, pvhY, pvhRotation, pvhScaleX, pvhScaleY, pvhAlpha);
                builder.setDuration(DURATION);
                builder.addListener(new SubActionItemAnimationListener(menu.getSubActionItems().get(i), ActionType.OPENING));

                // Only the item-0 animator is kept, to carry the LastAnimationListener.
                if (i == 0) {
                    lastAddAnim = builder;
                }

                // Delays count down by position. With 3 items, i=0,1,2 wait 300, 200 and 100 ms,
                // so item 0 starts last and, since all durations are equal, ends last.
                builder.setStartDelay(((menu.getSubActionItems().size() - i)) * LAG_BETWEEN_ITEMS);
                builder.start();
            }

            if (lastAddAnim != null) {
                lastAddAnim.addListener(new LastAnimationListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("animateMenuClosing", e.toString());
        }


    }

    @Override
    public void animateMenuClosing(Point center) {
        super.animateMenuOpening(center);
        try {
            setAnimating(true);
            Animator firstRemoveAnim = null;
            for (int i = 0; i < menu.getSubActionItems().size(); i++) {
                // The same offsets as opening, but negated.
                PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -(menu.getSubActionItems().get(i).x - center.x + menu.getSubActionItems().get(i).width / 2));
                PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -(menu.getSubActionItems().get(i).y - center.y + menu.getSubActionItems().get(i).height / 2));
                PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofFloat(View.ROTATION, -360f * 2);
                PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f);
                PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f);
                PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f);
                ObjectAnimator builder = ObjectAnimator.ofPropertyValuesHolder(menu.getSubActionItems().get(i).view, pvhX, pvhY, pvhRotation, pvhScaleX, pvhScaleY, pvhAlpha);
                builder.setDuration(DURATION / 2);
                builder.setInterpolator(new AccelerateDecelerateInterpolator());
                builder.addListener(new SubActionItemAnimationListener(menu.getSubActionItems().get(i), ActionType.CLOSING));

                if (i == 0) {
                    firstRemoveAnim = builder;
                }

                // Delays count up by position. With 3 items they are 0, 100 and 200 ms, so here
                // item 0 starts first.
                builder.setStartDelay((i) * LAG_BETWEEN_ITEMS);
                builder.start();
            }

            if (firstRemoveAnim != null) {
                firstRemoveAnim.addListener(new LastAnimationListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("animateMenuClosing", e.toString());
        }

    }

    @Override
    public boolean isAnimating() {
        return animating;
    }

    @Override
    protected void setAnimating(boolean animating) {
        this.animating = animating;
    }

    /**
     * Passes its item and the opening/closing type to the base class's
     * restoreSubActionViewAfterAnimation when its animation stops.
     */
    protected class SubActionItemAnimationListener implements Animator.AnimatorListener {

        private FloatingActionMenu.Item subActionItem;
        private ActionType actionType;


        public SubActionItemAnimationListener(FloatingActionMenu.Item subActionItem, ActionType actionType) {
            this.subActionItem = subActionItem;
            this.actionType = actionType;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            //ignore
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animation.isRunning();
            restoreSubActionViewAfterAnimation(subActionItem, actionType);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Cancel restores too, so the item is handed back whether its animation finishes or is
            // cut short.
            restoreSubActionViewAfterAnimation(subActionItem, actionType);
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
