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

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
 private int i;
    public Integer mSource = 0;
    private Integer mTargetView;
    private boolean isFromMoveCharacter = false;
    GifImageView img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4,
            img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3, img_home_Yellow_p4,
            img_home_Skyblue_p1, img_home_Skyblue_p2, img_home_Skyblue_p3, img_home_Skyblue_p4,
            img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4;

    private ImageView
            imgdiceRed, imgdiceYellow, imgdiceGreen, imgdiceSkyblue;

    /**
     * Static, so the roll is shared by every instance of this activity. It is read as the number
     * of squares moved in the formulas above.
     */
    public static int RendomDiceCount;
    int img_home_bg_width;
    private double img_home_p_width = 4.02;
    ArrayList<ImageView> AllObjects;

    /**
     * Adds the view only if no equal entry is present, so the list holds no duplicates. Removes it
     * otherwise. Does nothing while AllObjects is null.
     */
    private void addOrRemoveInAllObjects(ImageView imageView, boolean add) {
        if (AllObjects != null) {
            if (add) {
                boolean isLoaded = false;
                for (int i = 0; i < AllObjects.size(); i++) {
                    if (AllObjects.get(i).equals(imageView)) {
                        isLoaded = true;
                    }
                }
                if (!isLoaded) {
                    AllObjects.add(imageView);
                    Log.e(" AllObjects.add", "" + Constant.getViewName(imageView, getApplicationContext()));
                }
            } else {
                AllObjects.remove(imageView);
                Log.e(" AllObjects.remove", "" + Constant.getViewName(imageView, getApplicationContext()));
            }
        }

    }

    ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();

    public void moveCharacter(final int _player_pos, final View view, final ImageView imgdice) {
        Log.e("_player_pos", "" + _player_pos);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Piece width is the board width divided by 4.02, truncated. A width of 400 gives
                // 99.
                int _width = (int) (img_home_bg_width / img_home_p_width);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(relativeParams);

                // When already on the UI thread, runOnUiThread runs this at once, so the piece is
                // redrawn and raised above its siblings before the move is computed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.invalidate();
                        view.bringToFront();

                    }
                });

                // The current tag is kept in mSource before any branch below reassigns it, so
                // RemovePlayerIfExists receives the starting square.
                mSource = (Integer) view.getTag();
                // Clears any touch listener on the piece while it is moved.
                view.setOnTouchListener(null);
                final ArrayList<View> views = getViews();
                final ArrayList<Integer> posTag = getPosTag();

                // One-element array holding the target position; starts as _player_pos and is
                // rewritten below. It shadows the field i inside this method.
                final int[] i = new int[1];
                i[0] = _player_pos;

                // Colour comes from the resource entry name and is matched case-sensitively:
                // "blue" is lowercase while "Yellow", "Green" and "Red" are capitalised. Renaming
                // ids changes which branch runs.
                if (Constant.getViewValue(view) > 90
                        && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {


                    if (((int) view.getTag() == 38) && Constant.getViewValue(view) > 90
                            && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {
                        // A blue piece on square 38 enters its home column: (39 - 38) + 4000 +
                        // (RendomDiceCount - 1). A roll of 3 gives 4003.
                        i[0] = (39 - (int) view.getTag()) + 4000 + (RendomDiceCount - 1);
                    } else {
                        if (((int) view.getTag()) > 4000) {
                            // Index into the blue home list for a piece already in the column. For
                            // example, tag 4002 with a roll of 3 gives 4002 + 3 - 4000 - 1 = 4.
                            // Only indexes below 6 move the piece; otherwise i[0] keeps
                            // _player_pos.
                            int _pos = (int) view.getTag() + RendomDiceCount - 4000 - 1;
                            if (_pos < 6) {
                                i[0] = (int) ARRAY_BLUEPLAYER_HOME_list.get(_pos).getTag();
                            }
                        } else {
                            if (i[0] == 90) {
                                // Position 90 maps to 4001; any other position p maps to p - 90 +
                                // 4000, so 92 becomes 4002.
                                i[0] = (91 - i[0]) + 4000;
                            } else {
                                i[0] = (int) (i[0] - 90);
                                i[0] = (int) (i[0] + 4000);
                            }
                        }
                    }

                } else if (Constant.getViewValue(view) > 77
                        && view.getResources().getResourceEntryName(view.getId())
                        .contains("Yellow")) {

                    if (((int) view.getTag() == 25) && Constant.getViewValue(view) > 76
                            && view.getResources().getResourceEntryName(view.getId())
                            .contains("Yellow")) {

                        i[0] = (26 - (int) view.getTag()) + 3000 + (RendomDiceCount - 1);
                    } else {
                        if (((int) view.getTag()) > 3000) {


                            int _pos = (int) view.getTag() + RendomDiceCount - 3000 - 1;
                            if (_pos < 6) {
                                i[0] = (int) ARRAY_YELLOWPLAYER_HOME_list.get(_pos).getTag();
                            }
                        } else {
                            i[0] = (int) (i[0] - 77);
                            i[0] = (int) (i[0] + 3000);
                        }
                    }
                } else if (Constant.getViewValue(view) > 64
                        && view.getResources().getResourceEntryName(view.getId()).contains("Green")) {

                    if ((((int) view.getTag() == 12)) && Constant.getViewValue(view) > 64
                            && view.getResources().getResourceEntryName(view.getId())
                            .contains("Green")) {


                        i[0] = (13 - (int) view.getTag()) + 2000 + (RendomDiceCount - 1);
                    } else {
                        if (((int) view.getTag()) > 2000) {


                            int _pos = (int) view.getTag() + RendomDiceCount - 2000 - 1;

                            if (_pos < 6) {

                                i[0] = (int) ARRAY_GREENPLAYER_HOME_list.get(_pos).getTag();
                            }
                        } else {

                            i[0] = (int) (i[0] - 64);
                            i[0] = (int) (i[0] + 2000);
                        }
                    }
                } else {
                    // Tags above 1000, 2000, 3000 and 4000 mark home-column squares for Red,
                    // Green, Yellow and blue, each numbered from its own base. For example, Red at
                    // position 54 becomes 54 - 51 + 1000 = 1003.
                    if (_player_pos > 51
                            && view.getResources().getResourceEntryName(view.getId()).contains("Red")) {


                        i[0] = (int) (i[0] - 51);
                        i[0] = (int) (i[0] + 1000);

                        Log.e("NEW player_pos", "" + i[0]);
                    } else if (_player_pos >= views.size()) {

                        // Wraps past the end of the main track. Position 52 maps to views.size();
                        // otherwise size is subtracted, a negative result is made positive and 0
                        // becomes 1. With 52 views, 55 maps to 3.
                        i[0] = (i[0] == 52) ? views.size() : i[0] - views.size();
                        if (i[0] < 0) {
                            i[0] = Math.abs(i[0]);
                        }
                        if (i[0] == 0) {
                            i[0] = 1;
                        }
                        Log.e("NEW player_pos", "" + i[0]);
                    } else {
                        Log.e("moveCharacter ", "else running");
                    }
                }
                View finalView = null;


                if (i[0] > 4000 && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {
                    for (int j = 0; j < ARRAY_BLUEPLAYER_HOME_list.size(); j++) {

                        String mTargetBounds = String.valueOf(ARRAY_BLUEPLAYER_HOME_list.get(j).getTag());

                        if (String.valueOf(i[0]).equalsIgnoreCase(mTargetBounds)) {
                            Log.e("tagimp", "" + ARRAY_BLUEPLAYER_HOME_list.get(j).getTag());
                            finalView = ARRAY_BLUEPLAYER_HOME_list.get(j);
                        }
                    }
                }
                // A value over 4000 also lands in this branch, so the Red home list below is never
                // searched for it. Blue targets are resolved only by the block above.
                if (i[0] >= 3000) {
                    if (view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {
                        for (int k = 0; k < ARRAY_YELLOWPLAYER_HOME_list.size(); k++) {

                            String mTargetBounds = String.valueOf(ARRAY_YELLOWPLAYER_HOME_list.get(k).getTag());

                            if (String.valueOf(i[0]).equalsIgnoreCase(mTargetBounds)) {
                                Log.e("tagimp", "" + ARRAY_YELLOWPLAYER_HOME_list.get(k).getTag());
                                finalView = ARRAY_YELLOWPLAYER_HOME_list.get(k);
                            }
                        }
                    }
                } else if (i[0] >= 2000) {
                    if (view.getResources().getResourceEntryName(view.getId()).contains("Green")) {
                        for (int k = 0; k < ARRAY_GREENPLAYER_HOME_list.size(); k++) {

                            String mTargetBounds = String.valueOf(ARRAY_GREENPLAYER_HOME_list.get(k).getTag());

                            if (String.valueOf(i[0]).equalsIgnoreCase(mTargetBounds)) {
                                Log.e("tagimp", "" + ARRAY_GREENPLAYER_HOME_list.get(k).getTag());
                                finalView = ARRAY_GREENPLAYER_HOME_list.get(k);
                            }
                        }
                    }
                } else if (i[0] < 1000) {
                    // Finds the first posTag entry equal to the target and takes the view indexed
                    // by the previous entry's tag. Target 1 always maps to views.get(0). The loop
                    // stops at the first match.
                    for (int pos = 0; pos < posTag.size(); pos++) {
                        if ((posTag.get(pos) == i[0])) {
                            if (imgdice == imgdiceGreen) {
                                if (i[0] == 1) {
                                    finalView = views.get(0);
                                } else {
                                    finalView = views.get(posTag.get(pos - 1));
                                }
                                break;
                            } else if (imgdice == imgdiceYellow) {
                                if (i[0] == 1) {
                                    finalView = views.get(0);
                                } else {
                                    finalView = views.get(posTag.get(pos - 1));
                                }
                                break;

                            } else if (imgdice == imgdiceSkyblue) {
                                if (i[0] == 1) {
                                    finalView = views.get(0);
                                } else {
                                    finalView = views.get(posTag.get(pos - 1));
                                }
                                break;


                            } else if (imgdice == imgdiceRed) {
                                if (i[0] == 1) {
                                    finalView = views.get(0);
                                } else {
                                    finalView = views.get(posTag.get(pos - 1));
                                }
                                break;
                            }
                            break;
                        }
                    }
                } else {
                    if (view.getResources().getResourceEntryName(view.getId()).contains("Red")) {

                        for (int pos = 0; pos < ARRAY_REDPLAYER_HOME_list.size(); pos++) {

                            String mTargetBounds = String.valueOf(ARRAY_REDPLAYER_HOME_list.get(pos).getTag());

                            if (String.valueOf(i[0]).equalsIgnoreCase(mTargetBounds)) {
                                Log.e("tagimp", "" + ARRAY_REDPLAYER_HOME_list.get(pos).getTag());
                                finalView = ARRAY_REDPLAYER_HOME_list.get(pos);
                            }
                        }
                    }
                }
                // When no view matched, RemovePlayerIfExists is skipped and mTargetView keeps its
                // value from the previous move.
                if (finalView != null) {
                    mTargetView = (Integer) finalView.getTag();
                    isFromMoveCharacter = true;

                    // The fourth argument is true only when the piece already sits on the target
                    // square.
                    if ((int) view.getTag() == mTargetView)
                        RemovePlayerIfExists(finalView, (ImageView) view, mSource, true, imgdice);
                    else
                        RemovePlayerIfExists(finalView, (ImageView) view, mSource, false, imgdice);

                }
                // A piece tagged 0 moves straight to the computed target view
                if ((int) view.getTag() == 0) {
                    Recersion1(finalView, view, views, imgdice);
                } else {


                    // Picks the path and start square for Recersion1. A piece on its entry square
                    // (51 Red, 38 blue, 25 Yellow, 12 Green) whose target is in its home column
                    // starts at index 0 of that colour's list. A piece already in the column
                    // starts at index tag minus base.
                    if (mTargetView > 1000 && (int) view.getTag() == 51) {
                        Recersion1(ARRAY_REDPLAYER_HOME_list.get(0), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) > 4000) {
                        int _pos = (int) view.getTag() - 4000;
                        Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(_pos), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                    } else if (mTargetView > 4000 && (int) view.getTag() == 38) {
                        Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(0), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                    } else if (mTargetView > 3000 && (int) view.getTag() == 25) {
                        Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(0), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) > 3000) {
                        int _pos = (int) view.getTag() - 3000;
                        Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(_pos), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) > 2000) {
                        int _pos = (int) view.getTag() - 2000;
                        Recersion1(ARRAY_GREENPLAYER_HOME_list.get(_pos), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                    } else if (mTargetView > 2000 && (int) view.getTag() == 12) {
                        Recersion1(ARRAY_GREENPLAYER_HOME_list.get(0), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) > 1000) {
                        int _pos = (int) view.getTag() - 1000;
                        Recersion1(ARRAY_REDPLAYER_HOME_list.get(_pos), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) >= views.size()
                            && (!view.getContext().getResources().getResourceEntryName(view.getId())
                            .contains("Red") || !view.getContext().getResources()
                            .getResourceEntryName(view.getId()).contains("Yellow"))) {
                        // Resets the tag so the walk restarts from views.get(0).
                        view.setTag(0);
                        Recersion1(views.get((int) view.getTag()), view, views, imgdice);
                    } else {
                        Recersion1(views.get((int) view.getTag()), view, views, imgdice);
                    }

                }

            }
        });
    }

    /**
     * Disables all sixteen pieces, then the given view. Each colour group is disabled only when
     * all four of its pieces are non-null.
     */
    public void setEnablePlayerRed(ImageView view) {

        if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null) {
            img_home_Red_p1.setEnabled(false);
            img_home_Red_p2.setEnabled(false);
            img_home_Red_p3.setEnabled(false);
            img_home_Red_p4.setEnabled(false);
        }
        if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null) {
            img_home_Green_p1.setEnabled(false);
            img_home_Green_p2.setEnabled(false);
            img_home_Green_p3.setEnabled(false);
            img_home_Green_p4.setEnabled(false);
        }
        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            img_home_Skyblue_p1.setEnabled(false);
            img_home_Skyblue_p2.setEnabled(false);
            img_home_Skyblue_p3.setEnabled(false);
            img_home_Skyblue_p4.setEnabled(false);
        }
        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            img_home_Yellow_p1.setEnabled(false);
            img_home_Yellow_p2.setEnabled(false);
            img_home_Yellow_p3.setEnabled(false);
            img_home_Yellow_p4.setEnabled(false);
        }
        view.setEnabled(false);
    }

    /**
     * Offset of the view's parent within the screen layout: parent X or Y plus grandparent X or Y.
     * Any v other than "x" or "y" returns 0. Both ancestors must be RelativeLayouts, or the casts
     * throw ClassCastException.
     */
    private float GetParentXY(ImageView view, String v) {

        RelativeLayout rlparent = (RelativeLayout) view.getParent();
        RelativeLayout mainlayoutid = (RelativeLayout) rlparent.getParent();

        if (v.equals("x")) {

            return (rlparent.getX() + mainlayoutid.getX());

        } else if (v.equals("y")) {
            return (rlparent.getY() + mainlayoutid.getY());
        }

        return 0;


    }


    View view1;

    /**
     * Scales height only, pivoting on the bottom edge, over 2.5 seconds. Width stays at 1.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(2500);
        v.startAnimation(anim);
    }



}
