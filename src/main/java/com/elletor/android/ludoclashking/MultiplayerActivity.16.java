package com.elletor.android.ludoclashking;

import android.animation.Animator;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout rvtotal;
    AnimationDrawable animationBlink;
    GifImageView img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4;
    private int i;
    /**
     * Divisors of the home background width and height that place the four home slots.
     * img_home_p_width also sets piece width on the board.
     */
    private double p1p3X = 7.9, p2p4X = 1.6, p1p2Y = 1.34, p3p4Y = 1.8,  img_home_p_width = 4.02;
    GifImageView img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3, img_home_Yellow_p4;
    GifImageView img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4;
    GifImageView img_home_Skyblue_p1, img_home_Skyblue_p2, img_home_Skyblue_p3, img_home_Skyblue_p4;
    int img_home_bg_width;

    private boolean isGetCherecter;
    private boolean isGetDice;
    /**
     * Static, so the last roll is shared by every instance of this activity.
     */
    public static int RendomDiceCount;

    public int small_square_width;


    private ImageView img_home_Green_background, img_home_Yellow_background, img_home_Red_background, img_home_Skyblue_background;
    public boolean isKillObject = false;
    private boolean isFromMoveCharacter = false;

    View view2, view4;

    /**
     * Advanced only when a piece is captured on a roll other than 6.
     */
    private int counter_dice_turn = 0;

    boolean isComputer = false;
    private String sColorStr = "";



    private ImageView CurrentSelecteUserDice;
    private ImageView tempView;

    public void Blink_Box_animation(ImageView view, int[] objImg) {
        // Stops the blink on the previously highlighted view and clears its background. If that
        // background is not an AnimationDrawable, the cast fails and the exception is ignored.
        if (tempView != null) {
            try {
                AnimationDrawable animation_bg = (AnimationDrawable) tempView.getBackground();
                animation_bg.stop();
                tempView.setBackgroundDrawable(null);
            } catch (Exception e) {

            }
        }
        tempView = view;
        if (animationBlink != null && animationBlink.isRunning()) {
            animationBlink.stop();
        }
        BitmapDrawable[] frame = new BitmapDrawable[objImg.length];
        for (int k = 0; k < objImg.length; k++) {
            // Each frame resource must be a bitmap, or the BitmapDrawable cast throws.
            frame[k] = (BitmapDrawable) getResources().getDrawable(objImg[k]);

        }
        animationBlink = new AnimationDrawable();
        for (int f = 0; f < frame.length; f++) {
            // Each frame shows for 100 ms, so 4 frames loop every 400 ms until the next call stops
            // them.
            animationBlink.addFrame(frame[f], 100);
        }
        animationBlink.setOneShot(false);
        view.setBackgroundDrawable(animationBlink);
        animationBlink.start();
    }


    private void RemovePlayerIfExists(View finalTarget_view, final ImageView imgrPlayerView, int value_for_another_player, boolean iswinCharacter, final ImageView imgdice) {


        Log.e("finalTarget_view " + finalTarget_view.getHeight(), "small square width " + small_square_width);
        int aPlayerWidth = small_square_width;
        imgrPlayerView.setLayoutParams(new RelativeLayout.LayoutParams(aPlayerWidth, aPlayerWidth * 2));
        runOnUiThread(new Runnable() {
            public void run() {
                imgrPlayerView.invalidate();
            }
        });

        ArrayList<ImageView> allPlayersXandY = getImageviewArrlist();
        final ArrayList<ImageView> imgarrDestination = new ArrayList<>();
        if (iswinCharacter) {
            for (int jp = 0; jp < allPlayersXandY.size(); jp++) {
                // Only pieces other than the moved one that share its square tag count. A
                // same-colour piece stacks with it. A rival piece on a safe square also stacks,
                // with the safe sound. Any other rival is sent home.
                if (allPlayersXandY.get(jp) != null && imgrPlayerView.getTag() == allPlayersXandY.get(jp).getTag() && imgrPlayerView.getId() != allPlayersXandY.get(jp).getId()) {

                    if (Constant.MatchName(imgrPlayerView, "blue") && Constant.MatchName(allPlayersXandY.get(jp), "blue"))
                        imgarrDestination.add(allPlayersXandY.get(jp));
                    else if (Constant.MatchName(imgrPlayerView, "Red") && Constant.MatchName(allPlayersXandY.get(jp), "Red"))
                        imgarrDestination.add(allPlayersXandY.get(jp));
                    else if (Constant.MatchName(imgrPlayerView, "Green") && Constant.MatchName(allPlayersXandY.get(jp), "Green"))
                        imgarrDestination.add(allPlayersXandY.get(jp));
                    else if (Constant.MatchName(imgrPlayerView, "Yellow") && Constant.MatchName(allPlayersXandY.get(jp), "Yellow"))
                        imgarrDestination.add(allPlayersXandY.get(jp));
                    else if (isInSafeZone(allPlayersXandY.get(jp))) {
                        Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerSafeSound);
                        imgarrDestination.add(allPlayersXandY.get(jp));

                    } else {
                        Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerDeadSound);
                        isKillObject = true;
                        addOrRemoveInAllObjects(allPlayersXandY.get(jp), false);
                        // A kill on a roll of 6 leaves counter_dice_turn unchanged; any other roll
                        // advances it by one.
                        if (RendomDiceCount != 6) {
                            counter_dice_turn++;
                        } else if (!isKillObject) {
                            counter_dice_turn++;
                        }
                        returnPlayerHome(allPlayersXandY.get(jp), imgdice);
                    }
                }
            }
            // The moved piece joins the stack only when at least one other piece stays on the
            // square. A lone arrival keeps the size set at the top of this method.
            if (imgarrDestination.size() > 0) {
                imgarrDestination.add(imgrPlayerView);
            }
            for (int i = 0; i < imgarrDestination.size(); i++) {
                // Stacked pieces get half the home piece width. For example, 804 / 4.02 / 2 = 100
                // px, with height left to wrap content.
                RelativeLayout.LayoutParams lp_imgplayer = new RelativeLayout.LayoutParams((int) ((double) img_home_bg_width / img_home_p_width / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every stacked piece shares one Y, 1.01 square heights below the value from
                // getRecursionTargetViewXY. Only X is staggered.
                imgarrDestination.get(i).setY((float) ((double) getRecursionTargetViewXY(finalTarget_view, "y") + (finalTarget_view.getHeight() * 1.01)));
                // horizontal spacing between stacked pieces, tighter as more share the square
                int max_diff;

                // Spacing shrinks faster than the count grows. For a 60 px square: 2 pieces give
                // 30, 3 give 15, 4 give 10, 5 give 6, and 9 give 3.
                if (imgarrDestination.size() <= 2) {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size());
                } else if (imgarrDestination.size() <= 3) {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size() + 1);
                } else if (imgarrDestination.size() <= 4) {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size() + 2);
                } else if (imgarrDestination.size() <= 8) {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size() + 5);
                } else {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size() + 7);
                }
                imgarrDestination.get(i).setLayoutParams(lp_imgplayer);
                Constant.SetViewImages(imgarrDestination.get(i), getApplicationContext());

                imgarrDestination.get(i).setX(getRecursionTargetViewXY(finalTarget_view, "x") + (max_diff * i));
                Log.e("imgarrDestination ", "imgarrDestination.get(i).getHeight = " + imgarrDestination.get(i).getHeight() + " imgarrDestination.get(i).getWidth = " + imgarrDestination.get(i).getWidth());
                rvtotal.bringToFront();
                rvtotal.bringChildToFront(imgarrDestination.get(i));
            }
        }
        // A nonzero value names the square the piece left. Pieces still there are laid out again
        // so the gap closes.
        if (value_for_another_player != 0) {
            final ArrayList<ImageView> imgarrSource = new ArrayList<>();
            for (int jp = 0; jp < allPlayersXandY.size(); jp++) {
                if (allPlayersXandY.get(jp) != null && value_for_another_player == (Integer) allPlayersXandY.get(jp).getTag()) {
                    imgarrSource.add(allPlayersXandY.get(jp));
                }
            }
            int diff = 0;
            for (int i = 0; i < imgarrSource.size(); i++) {
                // Two or more remaining pieces stay half width and are spread like the destination
                // stack. A single one is restored to full width and 1.75 square widths tall,
                // offset by +7 on Y and -1 on X.
                if (imgarrSource.size() > 1) {
                    RelativeLayout.LayoutParams lp_imgplayer = new RelativeLayout.LayoutParams((int) ((double) img_home_bg_width / img_home_p_width / 2), ViewGroup.LayoutParams.WRAP_CONTENT);

                    if (imgarrSource.size() <= 2) {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size());
                    } else if (imgarrSource.size() <= 3) {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size() + 1);
                    } else if (imgarrSource.size() <= 4) {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size() + 2);
                    } else if (imgarrSource.size() <= 8) {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size() + 5);
                    } else {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size() + 7);
                    }
                    imgarrSource.get(i).setX(getRecursionTargetViewXY(getViewFromViewList(value_for_another_player), "x") + (diff * i));
                    imgarrSource.get(i).setLayoutParams(lp_imgplayer);
                    Constant.SetViewImages(imgarrSource.get(i), getApplicationContext());
                    imgarrSource.get(i).invalidate();
                    Log.e("if ", "imgarrSource.get(i).getHeight = " + imgarrSource.get(i).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(i).getWidth());

                    imgarrSource.get(i).bringToFront();
                } else {
                    RelativeLayout.LayoutParams lp_imgplayer = new RelativeLayout.LayoutParams((int) ((double) img_home_bg_width / img_home_p_width), (int) ((double) small_square_width * 1.75));

                    imgarrSource.get(i).setLayoutParams(lp_imgplayer);
                    Constant.SetViewImages(imgarrSource.get(i), getApplicationContext());
                    imgarrSource.get(i).invalidate();
                    imgarrSource.get(i).setY(getRecursionTargetViewXY(getViewFromViewList(value_for_another_player), "y") + 7);
                    imgarrSource.get(i).setX(getRecursionTargetViewXY(getViewFromViewList(value_for_another_player), "x") - 1);
                    Log.e("else", " imgarrSource.get(i).getHeight = " + imgarrSource.get(i).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(i).getWidth());
                }
            }
            // When exactly two pieces remain after a move, the spread layout is replaced: both go
            // back to full size at the same spot. The flag is cleared on every path, so it affects
            // only one call.
            if (isFromMoveCharacter && imgarrSource.size() == 2) {
                isFromMoveCharacter = false;
                for (int i = 0; i < imgarrSource.size(); i++) {
                    RelativeLayout.LayoutParams lp_imgplayer = new RelativeLayout.LayoutParams((int) ((double) img_home_bg_width / img_home_p_width), (int) ((double) small_square_width * 1.75));

                    imgarrSource.get(i).setLayoutParams(lp_imgplayer);
                    Constant.SetViewImages(imgarrSource.get(i), getApplicationContext());
                    imgarrSource.get(i).invalidate();
                    imgarrSource.get(i).setY(getRecursionTargetViewXY(getViewFromViewList(value_for_another_player), "y") + 7);
                    imgarrSource.get(i).setX(getRecursionTargetViewXY(getViewFromViewList(value_for_another_player), "x") - 1);

                    Log.e("isFromMoveCharacter", " imgarrSource.get(i).getHeight = " + imgarrSource.get(i).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(i).getWidth());
                }
            } else {
                isFromMoveCharacter = false;
            }
        }
    }

    private boolean isInSafeZone(ImageView destinationPlayerView) {

        int destination_tag = (int) destinationPlayerView.getTag();
        // Safe squares are tags 1, 14, 27, 40 and 9, 22, 35, 48: two sets of four, each spaced 13
        // apart.
        if (destination_tag == 14 || destination_tag == 27 ||
                destination_tag == 40 || destination_tag == 1 ||
                destination_tag == 9 || destination_tag == 22 ||
                destination_tag == 35 || destination_tag == 48) {
            return true;
        } else {
            return false;
        }
    }




    public ArrayList getImageviewArrlist() {
        ArrayList<ImageView> allPlayers = new ArrayList<>();

        // A colour is listed only when all four of its pieces exist, so the list holds 0, 4, 8, 12
        // or 16 views. The order is Green, Yellow, Red, Skyblue.
        if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null) {
            allPlayers.add(img_home_Green_p1);
            allPlayers.add(img_home_Green_p2);
            allPlayers.add(img_home_Green_p3);
            allPlayers.add(img_home_Green_p4);
        }

        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            allPlayers.add(img_home_Yellow_p1);
            allPlayers.add(img_home_Yellow_p2);
            allPlayers.add(img_home_Yellow_p3);
            allPlayers.add(img_home_Yellow_p4);
        }

        if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null) {
            allPlayers.add(img_home_Red_p1);
            allPlayers.add(img_home_Red_p2);
            allPlayers.add(img_home_Red_p3);
            allPlayers.add(img_home_Red_p4);
        }
        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            allPlayers.add(img_home_Skyblue_p1);
            allPlayers.add(img_home_Skyblue_p2);
            allPlayers.add(img_home_Skyblue_p3);
            allPlayers.add(img_home_Skyblue_p4);
        }
        return allPlayers;
    }

    // Position of the target square on the board, summed over its three enclosing layouts
    private float getRecursionTargetViewXY(View targetView, String sXY) {
        // Assumes the square sits three RelativeLayouts deep; any other parent type throws
        // ClassCastException. The Y value subtracts the square's height and adds 4.6 so the piece
        // is drawn above the square. Any key other than "x" or "y" yields 0.
        RelativeLayout rvChildSmall = (RelativeLayout) targetView.getParent();
        RelativeLayout rvChildMiddle = (RelativeLayout) rvChildSmall.getParent();
        if (sXY.equals("x"))
            return ((RelativeLayout) targetView.getParent()).getX() + ((RelativeLayout) rvChildSmall.getParent()).getX() + ((RelativeLayout) rvChildMiddle.getParent()).getX() + targetView.getX();
        else if (sXY.equals("y"))
            return ((RelativeLayout) targetView.getParent()).getY() + ((RelativeLayout) rvChildSmall.getParent()).getY() + ((RelativeLayout) rvChildMiddle.getParent()).getY() + targetView.getY() - (float) targetView.getHeight() + 4.6f;
        else
            return 0;

    }
    private View getViewFromViewList(int nextPosition) {
        ArrayList<View> viewBoxArrayList = getViews();
        View actualviews = null;
        // The last matching tag wins. If no board square matches, the home columns are searched,
        // and if nothing matches the result is null.
        for (int i = 0; i < viewBoxArrayList.size(); i++) {
            if (viewBoxArrayList.get(i).getTag().equals(nextPosition)) {
                actualviews = viewBoxArrayList.get(i);
            }
        }
        if (actualviews == null) {
            ArrayList<View> safeviews = getSafezoneViews();
            for (int i = 0; i < safeviews.size(); i++) {
                if (safeviews.get(i).getTag().equals(nextPosition)) {
                    actualviews = safeviews.get(i);
                }
            }
        }

        return actualviews;
    }
    private void imgGateToHome(final ImageView mplayerview, final ImageView background) {
        float aPlayerX = 0, aPlayerY = 0;
        // A piece whose name matches none of "1" to "4" is animated to translation 0, 0.
        if (Constant.MatchName(mplayerview, "1")) {
            aPlayerX = SetPlayerHomeXY(background, "1", "x");
            aPlayerY = SetPlayerHomeXY(background, "1", "y");
        } else if (Constant.MatchName(mplayerview, "2")) {
            aPlayerX = SetPlayerHomeXY(background, "2", "x");
            aPlayerY = SetPlayerHomeXY(background, "2", "y");
        } else if (Constant.MatchName(mplayerview, "3")) {
            aPlayerX = SetPlayerHomeXY(background, "3", "x");
            aPlayerY = SetPlayerHomeXY(background, "3", "y");
        } else if (Constant.MatchName(mplayerview, "4")) {
            aPlayerX = SetPlayerHomeXY(background, "4", "x");
            aPlayerY = SetPlayerHomeXY(background, "4", "y");
        }
        // The piece image is refreshed only once the 100 ms move, which starts after a 100 ms
        // delay, has ended.
        mplayerview.animate().translationX(aPlayerX).translationY(aPlayerY).setDuration(100l).setStartDelay(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Constant.SetViewImages(mplayerview, MultiplayerActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });

    }
    /**
     * Pieces 1 and 3 share the left X offset (width / 7.9, e.g. 400 / 7.9 ≈ 50.6). Pieces 2 and 4
     * share the right one (400 / 1.6 = 250). Pieces 1 and 2 take Y from getTop() / 1.34, while 3
     * and 4 take it from getBottom() / 1.8.
     */
    private float SetPlayerHomeXY(ImageView imagePlayerView, String sPlayer, String sXY) {
        int aPlayer_width = imagePlayerView.getWidth();
        float aPlayer_x = imagePlayerView.getX();
        // Callers pass only "1" to "4". Any other number falls through to 0, and non-numeric text
        // throws NumberFormatException.
        switch (Integer.parseInt(sPlayer)) {
            case 1:
                if (sXY.equals("x")) {
                    return (float) ((double) aPlayer_x + (double) aPlayer_width / p1p3X + (double) GetParentXY(imagePlayerView, "x"));
                } else if (sXY.equals("y")) {
                    return (float) GetParentXY(imagePlayerView, "y") + (float) ((double) imagePlayerView.getTop() / p1p2Y);
                }
                break;
            case 2:
                if (sXY.equals("x")) {
                    return (float) ((double) aPlayer_x + (double) aPlayer_width / p2p4X + (double) GetParentXY(imagePlayerView, "x"));
                } else if (sXY.equals("y")) {
                    return (float) GetParentXY(imagePlayerView, "y") + (float) ((double) imagePlayerView.getTop() / p1p2Y);
                }
                break;
            case 3:
                if (sXY.equals("x")) {
                    return (float) ((double) aPlayer_x + (double) aPlayer_width / p1p3X + (double) GetParentXY(imagePlayerView, "x"));
                } else if (sXY.equals("y")) {
                    return (float) GetParentXY(imagePlayerView, "y") + (float) ((double) imagePlayerView.getBottom() / p3p4Y);
                }
                break;
            case 4:
                if (sXY.equals("x")) {
                    return (float) ((double) aPlayer_x + (double) aPlayer_width / p2p4X + (double) GetParentXY(imagePlayerView, "x"));
                } else if (sXY.equals("y")) {
                    return (float) GetParentXY(imagePlayerView, "y") + (float) ((double) imagePlayerView.getBottom() / p3p4Y);
                }
                break;
            default:
                break;
        }
        return 0;
    }
    /**
     * Each colour subtracts its own offset (Red 2, Green 15, Yellow 28, blue 41) from the piece's
     * view value. The result is the number of hops passed to RecersionReturnHome.
     */
    private void returnPlayerHome(ImageView imgPlayer, final ImageView imgdice) {
        // The returning piece is reset to one square wide and two tall before it moves.
        imgPlayer.setLayoutParams(new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2));
        Constant.SetViewImages(imgPlayer, getApplicationContext());
        if (Constant.MatchName(imgPlayer, "Red")) {
            RecersionReturnHome(imgPlayer, (Constant.getViewValue(imgPlayer) - 2), imgdice);
        } else if (Constant.MatchName(imgPlayer, "Green")) {
            RecersionReturnHome(imgPlayer, (Constant.getViewValue(imgPlayer) - 15), imgdice);
        } else if (Constant.MatchName(imgPlayer, "blue")) {
            RecersionReturnHome(imgPlayer, (Constant.getViewValue(imgPlayer) - 41), imgdice);
        } else if (Constant.MatchName(imgPlayer, "Yellow")) {
            RecersionReturnHome(imgPlayer, (Constant.getViewValue(imgPlayer) - 28), imgdice);
        }
    }
    /**
     * Walks the piece back one square per call. A count of i gives i + 1 hops of 50 ms each, and
     * the home gate runs after the last one. The dice stays disabled for the whole walk.
     */
    private void RecersionReturnHome(final ImageView imgPlayer, final int i, final ImageView imgDice) {
        imgDice.setEnabled(false);
        final View nextview;
        final ArrayList<View> viewBoxArrayList = getViews();


        if (i >= 0) {
            // The target is the list entry at tag - 2. A tag of 1 or lower wraps to the last entry
            // of getViews.
            if ((Integer) imgPlayer.getTag()-2 <= -1)
                nextview = viewBoxArrayList.get(viewBoxArrayList.size() - 1);
            else
                nextview = viewBoxArrayList.get((Integer) imgPlayer.getTag()-2);

            imgPlayer.animate()
                    .translationX(getRecursionTargetViewXY(nextview, "x"))
                    .translationY(getRecursionTargetViewXY(nextview, "y"))
                    .setDuration(50l)
                    .setStartDelay(50)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            // Tag 0 marks a piece that is at home. It is set only after the final
                            // hop.
                            imgPlayer.setTag((int) nextview.getTag());
                            if (i == 0) {
                                imgPlayer.setTag(0);
                                if (Constant.MatchName(imgPlayer, "Green")) {
                                    imgGateToHome(imgPlayer, img_home_Green_background);
                                } else if (Constant.MatchName(imgPlayer, "Red")) {
                                    imgGateToHome(imgPlayer, img_home_Red_background);
                                } else if (Constant.MatchName(imgPlayer, "blue")) {
                                    imgGateToHome(imgPlayer, img_home_Skyblue_background);
                                } else if (Constant.MatchName(imgPlayer, "Yellow")) {
                                    imgGateToHome(imgPlayer, img_home_Yellow_background);
                                }


                                // Against the computer, its turn starts only if this dice's
                                // resource entry name contains sColorStr.
                                if (isComputer) {
                                    String packagename = imgDice.getResources().getResourceEntryName(imgDice.getId());
                                    if (packagename.contains(sColorStr))
                                        performComputerTurn(imgDice);
                                } else {
                                    // If the dice is not the local player's, the flags are reset
                                    // and the turn passes to the opponent. Otherwise the local
                                    // timer restarts.
                                    if (imgDice != CurrentSelecteUserDice) {
                                        isGetDice = false;
                                        isGetCherecter = false;
                                        startOpponentTimer();
                                        getDiesDataFromFirebase("RecersionReturnHome ");
                                    } else {
                                        startCurrentTimer();
                                    }
                                }


                                imgDice.setEnabled(true);

                            } else {
                                RecersionReturnHome(imgPlayer, (i - 1), imgDice);
                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                    });

        }
    }
    public ArrayList<View> getSafezoneViews() {
        ArrayList<View> tag_list_safezone = new ArrayList<>();
        // Joins the home columns in the order Red, Green, Yellow, Skyblue. Each getter is called
        // again on every pass of its loop.
        for (int i = 0; i < getRedViewsHome().size(); i++) {
            tag_list_safezone.add(getRedViewsHome().get(i));
        }
        for (int i = 0; i < getGreenViewsHome().size(); i++) {
            tag_list_safezone.add(getGreenViewsHome().get(i));
        }
        for (int i = 0; i < getYellowViewsHome().size(); i++) {
            tag_list_safezone.add(getYellowViewsHome().get(i));
        }
        for (int i = 0; i < getSkyblueViewsHome().size(); i++) {
            tag_list_safezone.add(getSkyblueViewsHome().get(i));
        }

        return tag_list_safezone;
    }
}
