package com.elletor.android.ludoclashking;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each piece's view tag holds its board position as an Integer.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    GifImageView img_home_Red_p1,img_home_Red_p2,img_home_Red_p3,img_home_Red_p4;
    GifImageView img_home_Yellow_p1,img_home_Yellow_p2,img_home_Yellow_p3,img_home_Yellow_p4;
    GifImageView img_home_Green_p1,img_home_Green_p2,img_home_Green_p3,img_home_Green_p4;
    GifImageView img_home_Skyblue_p1,img_home_Skyblue_p2,img_home_Skyblue_p3,img_home_Skyblue_p4;
    View view1;
    private int i;
    private double img_home_p_width = 4.02;
    ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();
    int img_home_bg_width;
    private ImageView imgdiceRed, imgdiceYellow, imgdiceGreen, imgdiceSkyblue;
    public static int RendomDiceCount;
    public Integer mSource = 0;
    private boolean isFromMoveCharacter = false;
    private Integer mTargetView;

    /**
     * Runs on the UI thread. Works out the piece's target position, checks the target for a
     * capture, then starts the walk with Recersion1. Shared-path positions are below 1000; home
     * columns are numbered from 1000, 2000, 3000 and 4000.
     */
    public void moveCharacter(final int player_pos, final View view, final ImageView imgdice) {
        Log.e("_player_pos", player_pos + "");

        runOnUiThread(new Runnable() {
            public void run() {

                // Piece width is the board width divided by 4.02 and truncated, e.g. 804 gives
                // 200.
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        (int) (img_home_bg_width / img_home_p_width), RelativeLayout.LayoutParams.WRAP_CONTENT);

                view.setLayoutParams(lParams);

                // Already on the UI thread, so runOnUiThread runs this at once, before the tag is
                // read.
                runOnUiThread(new Runnable() {
                    public void run() {
                        view.invalidate();
                        view.bringToFront();
                    }
                });
                // mSource holds the position before the move, for RemovePlayerIfExists.
                mSource = Integer.valueOf((int) view.getTag());
                // Removes touch handling from the piece; this method does not restore it.
                view.setOnTouchListener(null);
                ArrayList<View> views = getViews();
                ArrayList<Integer> posTag = getPosTag();
                int mOldSrcPos = player_pos;

                // Map the position into the home column of the piece's colour
                // (1000 red, 2000 green, 3000 yellow, 4000 blue)
                if (Constant.getViewValue(view) > 90 && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {

                    // Blue piece at tag 38 about to enter its home column: tagcounter is 1, so the
                    // target is 4000 + dice, e.g. a roll of 3 gives 4003.
                    if ((Integer.valueOf((int) view.getTag()) == 38) && Constant.getViewValue(view) > 90 && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {

                        String ColorTag = "4000";

                        int tagcounter = 39 - Integer.valueOf((int) view.getTag());

                        mOldSrcPos = Integer.valueOf(ColorTag) + tagcounter + (RendomDiceCount - 1);

                    } else if (((int) view.getTag()) > 4000) {

                        // Piece already in the blue column. With tag 4002 and a roll of 3,
                        // tagcounter is 4, so the target is the tag of home-list entry 4. A
                        // tagcounter of 6 or more leaves mOldSrcPos at player_pos.
                        int tagcounter = Integer.valueOf((int) view.getTag()) + RendomDiceCount - 4000 - 1;

                        // Indices 0 to 5 stay inside the six-step home column.
                        if (tagcounter < 6) {

                            mOldSrcPos = (Integer) ARRAY_BLUEPLAYER_HOME_list.get(tagcounter).getTag();
                        }

                    } else {

                        // Positions 90 and 91 both map to 4001; above that, 93 maps to 4003.
                        if (mOldSrcPos == 90) {
                            String ColorTag = "4000";
                            mOldSrcPos = 91 - mOldSrcPos + Integer.valueOf(ColorTag);
                        } else {
                            String ColorTag = "4000";
                            mOldSrcPos = mOldSrcPos - 90 + Integer.valueOf(ColorTag);
                        }
                    }

                } else if (Constant.getViewValue(view) > 77 && view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {

                    if ((Integer.valueOf((int) view.getTag()) == 25) && Constant.getViewValue(view) > 76 && view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {

                        String ColorTag = "3000";

                        int tagcounter = 26 - Integer.valueOf((int) view.getTag());

                        mOldSrcPos = Integer.valueOf(ColorTag) + tagcounter + (RendomDiceCount - 1);

                    } else if (((int) view.getTag()) > 3000) {

                        int tagcounter = Integer.valueOf((int) view.getTag()) + RendomDiceCount - 3000 - 1;

                        if (tagcounter < 6) {

                            mOldSrcPos = (Integer) ARRAY_YELLOWPLAYER_HOME_list.get(tagcounter).getTag();
                        }

                    } else {

                        String ColorTag = "3000";

                        // Yellow overflow past 77 enters the 3000 column, e.g. 80 becomes 3003.
                        mOldSrcPos = mOldSrcPos - 77 + Integer.valueOf(ColorTag);
                    }

                } else if (Constant.getViewValue(view) > 64 && view.getResources().getResourceEntryName(view.getId()).contains("Green")) {

                    if ((Integer.valueOf((int) view.getTag()) == 12) && Constant.getViewValue(view) > 64 && view.getResources().getResourceEntryName(view.getId()).contains("Green")) {

                        String ColorTag = "2000";

                        int tagcounter = 13 - Integer.valueOf((int) view.getTag());

                        mOldSrcPos = Integer.valueOf(ColorTag) + tagcounter + (RendomDiceCount - 1);

                    } else if (((int) view.getTag()) > 2000) {

                        int tagcounter = Integer.valueOf((int) view.getTag()) + RendomDiceCount - 2000 - 1;

                        if (tagcounter < 6) {

                            mOldSrcPos = (Integer) ARRAY_GREENPLAYER_HOME_list.get(tagcounter).getTag();
                        }

                    } else {

                        String ColorTag = "2000";

                        // Green overflow past 64 enters the 2000 column, e.g. 67 becomes 2003.
                        mOldSrcPos = mOldSrcPos - 64 + Integer.valueOf(ColorTag);
                    }

                } else if (mOldSrcPos > 51 && view.getResources().getResourceEntryName(view.getId()).contains("Red")) {


                    String ColorTag = "1000";

                    // Red overflow past 51 enters the 1000 column, e.g. 54 becomes 1003.
                    mOldSrcPos = (mOldSrcPos - 51) + Integer.valueOf(ColorTag);

                    Log.e("NEW player_pos", "" + mOldSrcPos);

                } else if (mOldSrcPos >= views.size()) {

                    // Wrap around the end of the board path
                    int k = (mOldSrcPos == 52) ? views.size() : mOldSrcPos - views.size();
                    // A position equal to views.size() wraps to 1 rather than 0; otherwise size +
                    // 3 becomes 3.
                    int newTag = Math.abs(k);
                    if (newTag == 0) {
                        mOldSrcPos = 1;
                    } else {
                        mOldSrcPos = newTag;
                    }

                    Log.e("NEW player_pos", "" + mOldSrcPos);

                } else {
                    Log.e("moveCharacter ", "else running");
                }

                // Find the view whose tag matches the new position
                View tgtView = null;

                // This check is separate from the chain below, so a blue target found here
                // survives it: the 3000 branch only searches when the name contains "Yellow".
                if (mOldSrcPos > 4000 && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {

                    for (int i = 0; i < ARRAY_BLUEPLAYER_HOME_list.size(); i++) {
                        View temp = ARRAY_BLUEPLAYER_HOME_list.get(i);
                        String tag = String.valueOf(temp.getTag());
                        // The loop does not break, so if several home views share a tag the last
                        // one wins.
                        if (String.valueOf(mOldSrcPos).equalsIgnoreCase(tag)) {
                            Log.e("tagimp", "" + ARRAY_BLUEPLAYER_HOME_list.get(i).getTag());
                            tgtView = ARRAY_BLUEPLAYER_HOME_list.get(i);
                        }
                    }
                }

                if (mOldSrcPos >= 3000) {

                    if (view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {
                        for (int i = 0; i < ARRAY_YELLOWPLAYER_HOME_list.size(); i++) {
                            View temp = ARRAY_YELLOWPLAYER_HOME_list.get(i);
                            String tag = String.valueOf(temp.getTag());
                            if (String.valueOf(mOldSrcPos).equalsIgnoreCase(tag)) {
                                Log.e("tagimp", "" + ARRAY_YELLOWPLAYER_HOME_list.get(i).getTag());
                                tgtView = ARRAY_YELLOWPLAYER_HOME_list.get(i);
                            }
                        }
                    }


                } else if (mOldSrcPos >= 2000) {

                    if (view.getResources().getResourceEntryName(view.getId()).contains("Green")) {
                        for (int i = 0; i < ARRAY_GREENPLAYER_HOME_list.size(); i++) {
                            View temp = ARRAY_GREENPLAYER_HOME_list.get(i);
                            String tag = String.valueOf(temp.getTag());
                            if (String.valueOf(mOldSrcPos).equalsIgnoreCase(tag)) {
                                Log.e("tagimp", "" + ARRAY_GREENPLAYER_HOME_list.get(i).getTag());
                                tgtView = ARRAY_GREENPLAYER_HOME_list.get(i);
                            }
                        }
                    }


                } else if (mOldSrcPos < 1000) {

                    // The target is the view indexed by the previous posTag entry, not by the
                    // matched one. Position 1 always maps to views.get(0). The loop stops at the
                    // first match whatever the dice.
                    for (int i = 0; i < posTag.size(); i++) {
                        if (posTag.get(i) == mOldSrcPos) {
                            if (imgdice == imgdiceGreen) {
                                if (mOldSrcPos == 1) {
                                    tgtView = views.get(0);
                                    break;
                                } else {
                                    tgtView = views.get(posTag.get(i - 1));
                                    break;
                                }
                            } else if (imgdice == imgdiceYellow) {
                                if (mOldSrcPos == 1) {
                                    tgtView = views.get(0);
                                    break;
                                } else {
                                    tgtView = views.get(posTag.get(i - 1));
                                    break;
                                }


                            } else if (imgdice == imgdiceSkyblue) {
                                if (mOldSrcPos == 1) {
                                    tgtView = views.get(0);
                                    break;
                                } else {
                                    tgtView = views.get(posTag.get(i - 1));
                                }
                                break;
                            } else if (imgdice == imgdiceRed) {

                                if (mOldSrcPos == 1) {
                                    tgtView = views.get(0);
                                } else {
                                    tgtView = views.get(posTag.get(i - 1));
                                }
                                break;

                            }
                            break;

                        }
                    }
                } else if (view.getResources().getResourceEntryName(view.getId()).contains("Red")) {

                    for (int i = 0; i < ARRAY_REDPLAYER_HOME_list.size(); i++) {
                        View temp = ARRAY_REDPLAYER_HOME_list.get(i);
                        String tag = String.valueOf(temp.getTag());
                        if (String.valueOf(mOldSrcPos).equalsIgnoreCase(tag)) {
                            Log.e("tagimp", "" + ARRAY_REDPLAYER_HOME_list.get(i).getTag());
                            tgtView = ARRAY_REDPLAYER_HOME_list.get(i);
                        }
                    }
                }


                // With no target found, no capture check runs and mTargetView keeps its value from
                // an earlier call.
                if (tgtView != null) {
                    mTargetView = Integer.valueOf((int) tgtView.getTag());
                    isFromMoveCharacter = true;
                    if ((Integer) view.getTag() == mTargetView) {
                        // The fourth argument is true only when the piece's current tag already
                        // equals the target tag.
                        RemovePlayerIfExists(tgtView, (ImageView) view, mSource, true, imgdice);
                    } else {
                        RemovePlayerIfExists(tgtView, (ImageView) view, mSource, false, imgdice);
                    }
                }

                // Start moving the piece along the path that holds its current position
                if (Integer.valueOf((int) view.getTag()) == 0) {
                    // Branch order matters: the tag ranges nest (any tag above 4000 is also above
                    // 3000, 2000 and 1000), so the higher home columns are tested before the lower
                    // ones. A tag of 0 starts the walk on the shared path toward tgtView.
                    Recersion1(tgtView, view, views, imgdice);
                } else if (mTargetView > 1000 && Integer.valueOf((int) view.getTag()) == 51) {

                    // Red piece leaving tag 51 for its home column starts the walk at the first
                    // red home view.
                    Recersion1(ARRAY_REDPLAYER_HOME_list.get(0), view, ARRAY_REDPLAYER_HOME_list, imgdice);

                } else if (Integer.valueOf((int) view.getTag()) > 4000) {

                    // The offset within the column is the list index, e.g. tag 4002 starts at
                    // entry 2.
                    int tagCheck = Integer.valueOf((int) view.getTag()) - 4000;
                    Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(tagCheck), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                } else if ((mTargetView > 4000) && Integer.valueOf((int) view.getTag()) == 38) {

                    Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(0), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                }else if ((mTargetView > 3000) && Integer.valueOf((int) view.getTag()) == 25) {

                    Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(0), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                } else if (Integer.valueOf((int) view.getTag()) > 3000) {

                    int tagCheck = Integer.valueOf((int) view.getTag()) - 3000;
                    Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(tagCheck), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                } else if (Integer.valueOf((int) view.getTag()) > 2000) {

                    int tagCheck = Integer.valueOf((int) view.getTag()) - 2000;
                    Recersion1(ARRAY_GREENPLAYER_HOME_list.get(tagCheck), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                } else if (mTargetView > 2000 && Integer.valueOf((int) view.getTag()) == 12) {

                    Recersion1(ARRAY_GREENPLAYER_HOME_list.get(0), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                } else if (Integer.valueOf((int) view.getTag()) > 1000) {

                    int tagCheck = Integer.valueOf((int) view.getTag()) - 1000;
                    Recersion1(ARRAY_REDPLAYER_HOME_list.get(tagCheck), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                } else if (Integer.valueOf((int) view.getTag()) >= views.size() &&
                        (!view.getContext().getResources().getResourceEntryName(view.getId()).contains("Red")
                                || !view.getContext().getResources().getResourceEntryName(view.getId()).contains("Yellow"))) {

                    // A tag past the end of the shared path restarts the walk from index 0.
                    view.setTag(0);
                    Recersion1(views.get((int) view.getTag()), view, views, imgdice);
                } else {
                    Recersion1(views.get((int) view.getTag()), view, views, imgdice);
                }
            }
        });
    }

    /**
     * Disables every piece of all four colours, not only red, plus the given view. A colour is
     * skipped unless all four of its views are set.
     */
    public void setEnablePlayerRed(ImageView imgrl1) {

             if(img_home_Red_p1!=null&&
                img_home_Red_p2!=null&&
                img_home_Red_p3!=null&&
                img_home_Red_p4!=null) {

            img_home_Red_p1.setEnabled(false);
            img_home_Red_p2.setEnabled(false);
            img_home_Red_p3.setEnabled(false);
            img_home_Red_p4.setEnabled(false);
        }
        if(img_home_Green_p1!=null&&
                img_home_Green_p2!=null&&
                img_home_Green_p3!=null&&
                img_home_Green_p4!=null) {

             img_home_Green_p1.setEnabled(false);
            img_home_Green_p2.setEnabled(false);
            img_home_Green_p3.setEnabled(false);
            img_home_Green_p4.setEnabled(false);
        }
        if(img_home_Skyblue_p1!=null&&
                img_home_Skyblue_p2!=null&&
                img_home_Skyblue_p3!=null&&
                img_home_Skyblue_p4!=null) {

            img_home_Skyblue_p1.setEnabled(false);
            img_home_Skyblue_p2.setEnabled(false);
            img_home_Skyblue_p3.setEnabled(false);
            img_home_Skyblue_p4.setEnabled(false);
        }
        if(img_home_Yellow_p1!=null&&
                img_home_Yellow_p2!=null&&
                img_home_Yellow_p3!=null&&
                img_home_Yellow_p4!=null) {

            img_home_Yellow_p1.setEnabled(false);
            img_home_Yellow_p2.setEnabled(false);
            img_home_Yellow_p3.setEnabled(false);
            img_home_Yellow_p4.setEnabled(false);
        }
        imgrl1.setEnabled(false);
    }

    /**
     * Offset of the parent plus the grandparent, without the image's own X or Y. Both ancestors
     * must be RelativeLayouts or the cast throws. Any str other than "x" or "y" gives 0.
     */
    private float GetParentXY(ImageView img, String str) {
        RelativeLayout l1 = (RelativeLayout) img.getParent();
        RelativeLayout l2 = (RelativeLayout) l1.getParent();
        if (str.equals("x")) {
            return l1.getX() + l2.getX();
        } else if (str.equals("y")) {
            return l1.getY() + l2.getY();
        }
        return 0;
    }

    /**
     * Scales only vertically, pivoting on the bottom edge, so the view grows or shrinks upward
     * from its base over 2.5 seconds.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f);
        anim.setFillAfter(true); // Keep the result of the animation
        anim.setDuration(2500);
        v.startAnimation(anim);
    }

}
