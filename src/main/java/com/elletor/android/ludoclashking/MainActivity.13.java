package com.elletor.android.ludoclashking;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

/**
 * Game screen for the board: finishes each token move, keeps tokens that reached home, records the
 * finishing order and decides who rolls next.
 */
public  class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private int i;

    RelativeLayout rv_centerup, rv_center_green, rv_center_blue, rv_center_yellow;
    View view1;
    public static View rv_center_top, rv_center_bottom, rv_center_left, rv_center_right;

    private ImageView winner_cup_red, winner_cup_green, winner_cup_yellow, winner_cup_blue;
    boolean isRedWinner = false, isGreenWinner = false, isYellowWinner = false, isBluewinner = false;

    /**
     * Colour names in finishing order; the size gives each new winner's place.
     */
    ArrayList<String> winnerList = new ArrayList<>();
    ArrayList<String> moveDiceList = new ArrayList<>();
    int no_of_player = 0;

    public boolean isKillObject = false;


    ArrayList<ImageView> reached_player_red = new ArrayList<>();
    ArrayList<ImageView> reached_player_green = new ArrayList<>();
    ArrayList<ImageView> reached_player_blue = new ArrayList<>();
    ArrayList<ImageView> reached_player_yellow = new ArrayList<>();

    private Handler handlerMatchTargetView;
    private Runnable runnableMatchTargetView;
    private Integer mTargetView;
    /**
     * Number of extra turns owed to the current player.
     */
    private int counter_dice_turn = 0;

    AnimationDrawable animationBlink;

    private ImageView imgdiceRed, imgdiceGreen, imgdiceYellow, imgdiceSkyblue;

    View view_bottom_25, view_bottom_24, view_bottom_23, view_bottom_22, view_bottom_21,
            view_top_22, view_top_23, view_top_24, view_top_25, view_top_26,
            view_left_22, view_left_23, view_left_24, view_left_25, view_left_26,
            view_right_25, view_right_24, view_right_23, view_right_22, view_right_21;

    boolean isComputer = false;
    private String sColorStr = "";


    /**
     * setBackground, used on the centre layouts, needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)

    private void matchTargetview(final View view, final ImageView imgdice, final Context context) {
        handlerMatchTargetView = new Handler();
        runnableMatchTargetView = new Runnable() {
            @Override
            public void run() {
                BringToFront((ImageView) view);

                if (isInSafeZone((ImageView) view)) {
                    Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerSafeSound);
                }
                imgdice.setEnabled(true);
                Log.e("winnerList", "" + winnerList.size());
                Log.e("mTargetView " + mTargetView, "view.getTag()" + view.getTag());
                // 1006, 2006, 3006 and 4006 are the home targets of red, green, yellow and blue
                if (mTargetView == 1006 || mTargetView == 2006
                        || mTargetView == 3006 || mTargetView == 4006) {
                    // A token reaching home earns one extra turn, and the counter records it. The
                    // computer's token is passed to addOrRemoveInAllObjects only when the dice
                    // belongs to the computer's colour.
                    counter_dice_turn++;
                    if (isComputer) {
                        String resourceEntryName = imgdice.getResources().getResourceEntryName(imgdice.getId());
                        if (resourceEntryName.contains(sColorStr)) {
                            addOrRemoveInAllObjects((ImageView) view, false);
                        }
                    }
                }
                // A positive counter means the same player keeps the dice, and each run uses up
                // one unit. At zero, the else branch below passes the dice on.
                if (counter_dice_turn > 0) {
                    counter_dice_turn--;
                    // The computer rolls again on its own only for its own colour, and not after a
                    // kill. The kill flag is cleared either way, so it covers just this one move.
                    if (isComputer && !isKillObject) {
                        String sname = imgdice.getResources().getResourceEntryName(imgdice.getId());
                        if (sname.contains(sColorStr)) {
                            performComputerTurn(imgdice);
                        }
                    }
                    isKillObject = false;

                    if (mTargetView == 1006) {
                        reached_player_red.add((ImageView) view);
                        // Every token already home is hidden again. The centre image is chosen by
                        // the count of tokens home, so the third red token shows "red_3".
                        for (ImageView imageView : reached_player_red) {
                            imageView.setVisibility(View.GONE);
                            String packName = "red_" + String.valueOf(reached_player_red.size());
                            int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                            rv_centerup.setBackground(getResources().getDrawable(resId));
                        }
                    } else if (mTargetView == 2006) {
                        reached_player_green.add((ImageView) view);
                        for (ImageView imageView : reached_player_green) {
                            imageView.setVisibility(View.GONE);

                            String packName = "green_" + String.valueOf(reached_player_green.size());
                            int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                            rv_center_green.setBackground(getResources().getDrawable(resId));
                        }
                    } else if (mTargetView == 3006) {
                        reached_player_yellow.add((ImageView) view);
                        for (ImageView imageView : reached_player_yellow) {
                            imageView.setVisibility(View.GONE);
                            String packName = "yellow_" + String.valueOf(reached_player_yellow.size());
                            int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                            rv_center_yellow.setBackground(getResources().getDrawable(resId));
                        }
                    } else if (mTargetView == 4006) {
                        reached_player_blue.add((ImageView) view);
                        for (ImageView imageView : reached_player_blue) {
                            imageView.setVisibility(View.GONE);
                            String packName = "blue_" + String.valueOf(reached_player_blue.size());
                            int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                            rv_center_blue.setBackground(getResources().getDrawable(resId));
                        }
                    }

                    // Four tokens home means this colour has finished.
                    if (reached_player_red != null && reached_player_red.size() > 0 && reached_player_red.size() == 4) {
                        winnerList.add("Red");
                        // With three players, the next roller is chosen by dicemoveplayer from
                        // moveDiceList instead of the fixed rotation.
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceRed, winnerList);
                        } else {
                            // The dice moves on only if the finishing colour was the one rolling.
                            // The order is red, green, yellow, sky blue, then red again, and the
                            // branches skip colours that have finished or whose dice is hidden.
                            if (imgdice == imgdiceRed) {
                                if (isGreenWinner && isYellowWinner) {
                                    diceRotation(imgdiceSkyblue);
                                } else if (imgdiceGreen.getVisibility() != View.INVISIBLE && !isGreenWinner) {
                                    diceRotation(imgdiceGreen);
                                } else {
                                    diceRotation(imgdiceYellow);
                                }
                                // The finished colour's dice is blanked.
                                imgdiceRed.setBackground(null);
                                imgdiceRed.setImageDrawable(null);
                            }
                        }
                        // Setting the list to null marks this colour as already counted, so the
                        // null guards stop it being added to winnerList twice.
                        reached_player_red = null;
                    } else if (reached_player_green != null && reached_player_green.size() > 0 && reached_player_green.size() == 4) {
                        winnerList.add("Green");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceGreen, winnerList);
                        } else {
                            if (imgdice == imgdiceGreen) {
                                if (isYellowWinner && isBluewinner) {
                                    diceRotation(imgdiceRed);
                                } else if (imgdiceYellow.getVisibility() != View.INVISIBLE && !isYellowWinner) {
                                    diceRotation(imgdiceYellow);
                                } else {
                                    diceRotation(imgdiceSkyblue);
                                }
                                imgdiceGreen.setImageDrawable(null);
                                imgdiceGreen.setBackground(null);
                            }
                        }
                        reached_player_green = null;
                    } else if (reached_player_yellow != null && reached_player_yellow.size() > 0 && reached_player_yellow.size() == 4) {
                        winnerList.add("Yellow");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceYellow, winnerList);
                        } else {
                            if (imgdice == imgdiceYellow) {
                                if (isBluewinner && isRedWinner) {
                                    diceRotation(imgdiceGreen);
                                } else if (imgdiceSkyblue.getVisibility() != View.INVISIBLE && !isBluewinner) {
                                    diceRotation(imgdiceSkyblue);
                                } else {
                                    diceRotation(imgdiceRed);
                                }
                                imgdiceYellow.setBackground(null);
                                imgdiceYellow.setImageDrawable(null);
                            }
                        }
                        reached_player_yellow = null;
                    } else if (reached_player_blue != null && reached_player_blue.size() > 0 && reached_player_blue.size() == 4) {
                        // Lowercase "blue" must match the case in the switch below.
                        winnerList.add("blue");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceSkyblue, winnerList);
                        } else {
                            if (imgdice == imgdiceSkyblue) {
                                if (isRedWinner && isGreenWinner) {
                                    diceRotation(imgdiceYellow);
                                } else if (imgdiceRed.getVisibility() != View.INVISIBLE && !isRedWinner) {
                                    diceRotation(imgdiceRed);
                                } else {
                                    diceRotation(imgdiceGreen);
                                }
                                imgdiceSkyblue.setBackground(null);
                                imgdiceSkyblue.setImageDrawable(null);
                            }
                        }
                        reached_player_blue = null;
                    }

                    if (winnerList != null && winnerList.size() > 0) {

                        // The last entry is the newest finisher, and the list size is its
                        // finishing place. The second colour to finish gets "winner_small_cup_2".
                        switch (winnerList.get(winnerList.size() - 1)) {
                            case "Red":
                                isRedWinner = true;
                                String packName = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                                winner_cup_red.setImageResource(resId);

                                break;
                            case "Green":
                                isGreenWinner = true;

                                String packName2 = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_2 = context.getResources().getIdentifier(packName2, "drawable", context.getPackageName());
                                winner_cup_green.setImageResource(resId_2);

                                break;
                            case "Yellow":
                                isYellowWinner = true;

                                String packName3 = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_3 = context.getResources().getIdentifier(packName3, "drawable", context.getPackageName());
                                winner_cup_yellow.setImageResource(resId_3);

                                break;

                            case "blue":
                                isBluewinner = true;

                                String packName4 = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_4 = context.getResources().getIdentifier(packName4, "drawable", context.getPackageName());
                                winner_cup_blue.setImageResource(resId_4);

                                break;
                        }


                        // The game ends when one fewer than the number of players has finished: 3
                        // of 4, 2 of 3, or 1 of 2.
                        if (no_of_player == 4) {
                            if (winnerList.size() == 3) {
                                Constant.PlayOtherSound(getApplicationContext(), Constant.GameOverSound);
                                OpenWinnerDialog();
                            }
                        } else if (no_of_player == 3) {
                            if (winnerList.size() == 2) {
                                Constant.PlayOtherSound(getApplicationContext(), Constant.GameOverSound);
                                OpenWinnerDialog();
                            }
                        } else if (no_of_player == 2) {
                            if (winnerList.size() == 1) {
                                Constant.PlayOtherSound(getApplicationContext(), Constant.GameOverSound);
                                // Against the computer, a separate winner dialog is shown.
                                if (isComputer) {
                                    ComputerGameWinnerDialog();
                                } else {
                                    OpenWinnerDialog();
                                }
                            }
                        }


                    }

                } else {
                    // No extra turn is pending, so the dice goes to the next player.
                    if (no_of_player == 3) {
                        dicemoveplayer(moveDiceList, imgdice, winnerList);
                    } else {
                        onMoveDice(imgdice);
                    }
                }
                ActivePlayer(null, -1, null);


                Log.e("matchtargetview ", "view " + Constant.getViewName((ImageView) view, getApplicationContext()) + " x = " + view.getX() + " y = " + view.getY());
            }
        };
        // The checks run 5 ms later on the calling thread's Looper. Each call replaces the stored
        // handler and runnable, so the fields only ever point at the latest post.
        handlerMatchTargetView.postDelayed(runnableMatchTargetView, 5);


    }


    /**
     * Red's home column, five cells followed by the shared centre view as the last entry. The
     * other colours' lists keep the same shape with their own cell numbering.
     */
    public ArrayList<View> getRedViewsHome() {
        ArrayList<View> redViews = new ArrayList<View>();
        redViews.add(view_bottom_25);
        redViews.add(view_bottom_24);
        redViews.add(view_bottom_23);
        redViews.add(view_bottom_22);
        redViews.add(view_bottom_21);
        redViews.add(rv_center_bottom);
        return redViews;
    }

    public ArrayList<View> getGreenViewsHome() {
        ArrayList<View> greenViews = new ArrayList<View>();
        greenViews.add(view_left_22);
        greenViews.add(view_left_23);
        greenViews.add(view_left_24);
        greenViews.add(view_left_25);
        greenViews.add(view_left_26);
        greenViews.add(rv_center_left);
        return greenViews;
    }

    public ArrayList<View> getYellowViewsHome() {
        ArrayList<View> yellowViews = new ArrayList<View>();
        yellowViews.add(view_top_22);
        yellowViews.add(view_top_23);
        yellowViews.add(view_top_24);
        yellowViews.add(view_top_25);
        yellowViews.add(view_top_26);
        yellowViews.add(rv_center_top);
        return yellowViews;
    }

    public ArrayList<View> getSkyblueViewsHome() {
        ArrayList<View> skyblueViews = new ArrayList<View>();
        skyblueViews.add(view_right_25);
        skyblueViews.add(view_right_24);
        skyblueViews.add(view_right_23);
        skyblueViews.add(view_right_22);
        skyblueViews.add(view_right_21);
        skyblueViews.add(rv_center_right);
        return skyblueViews;
    }


    /**
     * Replaces any earlier blink with a looping animation on imageView, one frame per box at 100
     * ms each. Three boxes make a 300 ms cycle.
     */
    public void Blink_Box_animation(ImageView imageView, int[] boxes) {

        // Stops and clears the blink on the previously marked view. The empty catch drops the
        // failure when that view's background is not an AnimationDrawable, for example after
        // something else replaced it.
        if (tempView != null) {
            try {
                AnimationDrawable CurAnimation = (AnimationDrawable) tempView.getBackground();
                CurAnimation.stop();
                tempView.setBackgroundDrawable(null);
            } catch (Exception e) {
            }
        }
        // Remembered so that the next call can clear this view's blink.
        tempView = imageView;

        if (animationBlink != null && animationBlink.isRunning()) {
            animationBlink.stop();
        }
        BitmapDrawable b[] = new BitmapDrawable[boxes.length];
        for (int i = 0; i < boxes.length; i++) {
            // Each box must be a bitmap drawable, or this cast throws.
            b[i] = (BitmapDrawable) getResources().getDrawable(boxes[i]);
        }

        animationBlink = new AnimationDrawable();
        for (int i = 0; i < b.length; i++) {
            animationBlink.addFrame(b[i], 100);
        }
        // Loops until the next call stops it.
        animationBlink.setOneShot(false);
        imageView.setBackgroundDrawable(animationBlink);
        animationBlink.start();
    }

    private ImageView tempView;

}
