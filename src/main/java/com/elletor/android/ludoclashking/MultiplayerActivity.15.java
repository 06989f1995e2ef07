package com.elletor.android.ludoclashking;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is static, so it is shared by every instance of the activity. A value of 6 changes how
     * a token reaching home is counted.
     */
    public static int RendomDiceCount = 0;
    private boolean isGetCherecter;
    private boolean isGetDice;
    private ImageView imgdiceRed, imgdiceGreen, imgdiceYellow, imgdiceSkyblue;
    /**
     * This is compared by reference with the moving dice to tell the current player from the
     * opponent.
     */
    ImageView curdiceSelect;
    private String sColorStr = "";
    RelativeLayout rv_center_blue, rv_center_green,
            rv_center_yellow, rv_centerup;
    View view_left_22, view_left_23, view_left_24, view_left_25, view_left_26,
            view_top_22, view_top_23, view_top_24, view_top_25, view_top_26, view_bottom_21,
            view1, view_bottom_22, view_bottom_23, view_bottom_24, view_bottom_25,
            view_right_22, view_right_23, view_right_24, view_right_25, view_right_21;
    public static View rv_center_left, rv_center_top,
            rv_center_right, rv_center_bottom;
    /**
     * Comparing this Integer with an int literal unboxes it, so it must be set before
     * matchTargetview runs or a NullPointerException follows.
     */
    private Integer mTargetView;
    private Handler handlerMatchTargetView;

    /*GAME WINNER FETAURE CODE*/
    private ImageView winner_cup_yellow, winner_cup_blue, winner_cup_green, winner_cup_red;
    /**
     * Colors are in finishing order, so index + 1 is the place.
     */
    ArrayList<String> winnerList = new ArrayList<>();
    ArrayList<String> moveDiceList = new ArrayList<>();
    /**
     * The game-end checks handle 2, 3 and 4 players.
     */
    int no_of_player = 0;

    ArrayList<ImageView> reached_player_red = new ArrayList<>();
    ArrayList<ImageView> reached_player_green = new ArrayList<>();
    ArrayList<ImageView> reached_player_blue = new ArrayList<>();
    ArrayList<ImageView> reached_player_yellow = new ArrayList<>();
    boolean isRedWinner = false;
    boolean isGreenWinner = false;
    boolean isYellowWinner = false;
    boolean isBluewinner = false;
    String TAG = "App State ";
    boolean isComputer = false;
    private String SelectedColor = "";
    private int counter_dice_turn = 0;
    public boolean isKillObject = false;
    private Runnable runnableMatchTargetView;

    /**
     * The list runs from the first home-column cell to the last, ending at the shared center view.
     * Callers rely on this order.
     */
    public ArrayList<View> getRedViewsHome() {
        ArrayList<View> viewArrayList = new ArrayList();
        viewArrayList.add(view_bottom_25);
        viewArrayList.add(view_bottom_24);
        viewArrayList.add(view_bottom_23);
        viewArrayList.add(view_bottom_22);
        viewArrayList.add(view_bottom_21);
        viewArrayList.add(rv_center_bottom);
        return viewArrayList;
    }

    /**
     * Green's cells go from left_22 up to left_26, then the center.
     */
    public ArrayList<View> getGreenViewsHome() {
        ArrayList<View> viewArrayList = new ArrayList();
        viewArrayList.add(view_left_22);
        viewArrayList.add(view_left_23);
        viewArrayList.add(view_left_24);
        viewArrayList.add(view_left_25);
        viewArrayList.add(view_left_26);
        viewArrayList.add(rv_center_left);
        return viewArrayList;
    }


    public ArrayList<View> getYellowViewsHome() {
        ArrayList<View> viewArrayList = new ArrayList();
        viewArrayList.add(view_top_22);
        viewArrayList.add(view_top_23);
        viewArrayList.add(view_top_24);
        viewArrayList.add(view_top_25);
        viewArrayList.add(view_top_26);
        viewArrayList.add(rv_center_top);
        return viewArrayList;
    }

    /**
     * Sky blue's cells go from right_25 down to right_21, then the center.
     */
    public ArrayList<View> getSkyblueViewsHome() {
        ArrayList<View> viewArrayList = new ArrayList();
        viewArrayList.add(view_right_25);
        viewArrayList.add(view_right_24);
        viewArrayList.add(view_right_23);
        viewArrayList.add(view_right_22);
        viewArrayList.add(view_right_21);
        viewArrayList.add(rv_center_right);
        return viewArrayList;
    }

    /**
     * View.setBackground(Drawable), used below, requires API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void matchTargetview(final View view, final ImageView imgdice, final Context context) {


        Log.e("LUDO App Logg  ", " matchTargetview");
        handlerMatchTargetView = new Handler();
        runnableMatchTargetView = new Runnable() {
            @Override
            public void run() {
                // view must be an ImageView, or this cast throws ClassCastException.
                BringToFront((ImageView) view);

                if (isInSafeZone((ImageView) view)) {

                    Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerSafeSound);
                }
                // The dice is re-enabled here, once the moved token has been processed.
                imgdice.setEnabled(true);

                Log.e("winnerList", "" + winnerList.size());
                Log.e("mTargetView " + String.valueOf(mTargetView), "view.getTag()" + view.getTag());

                // 1006 / 2006 / 3006 / 4006 are the home targets of red / green / yellow / blue
                if (mTargetView == 1006 || mTargetView == 2006 || mTargetView == 3006 || mTargetView == 4006) {

                    // The nested checks together increment counter_dice_turn only when the roll
                    // was not 6 and nothing was captured. A token reaching home on a 6 or with a
                    // capture leaves the counter unchanged.
                    if (RendomDiceCount != 6 || !isKillObject) {
                        if (RendomDiceCount != 6 && !isKillObject) {
                            counter_dice_turn++;

                        }

                    }


                    if (isComputer) {
                        // The computer acts only when the dice's resource entry name contains
                        // sColorStr.
                        if (imgdice.getResources().getResourceEntryName(imgdice.getId()).contains(sColorStr)) {
                            addOrRemoveInAllObjects((ImageView) view, false);
                        }
                    }
                }

                // One unit of counter_dice_turn is used per call. A zero counter sends the turn to
                // dicemoveplayer or onMoveDice below.
                if (counter_dice_turn > 0) {
                    Log.e(TAG, " Match TargetView counter_dice_turn " + counter_dice_turn);

                    counter_dice_turn = counter_dice_turn - 1;
                    if (isComputer && !isKillObject) {
                        if (imgdice.getResources().getResourceEntryName(imgdice.getId()).contains(sColorStr)) {
                            performComputerTurn(imgdice);
                        }

                    }
                    // isKillObject is cleared after the computer check above reads it, so a
                    // capture affects only this one call.
                    isKillObject = false;
                    // A different dice than curdiceSelect means the opponent moved. The fetch
                    // flags are reset and the opponent timer starts. Otherwise the current
                    // player's timer runs.
                    if (mTargetView == 1006) {
                        if (curdiceSelect != imgdice) {
                            isGetDice = false;
                            isGetCherecter = false;

                            startOpponentTimer();
                            getDiesDataFromFirebase("Match TargetView 1006");

                        } else {
                            startCurrentTimer();
                        }
                        reached_player_red.add((ImageView) view);

                        // Every token at home is hidden. The center image is chosen by how many
                        // have arrived, so the third red arrival uses drawable "red_3".
                        // getIdentifier returns 0 when no such drawable exists, and getDrawable(0)
                        // then throws Resources.NotFoundException.
                        for (ImageView iv : reached_player_red) {
                            iv.setVisibility(View.GONE);

                            String imgName = "red_" + String.valueOf(reached_player_red.size());
                            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
                            rv_centerup.setBackground(getResources().getDrawable(resId));

                        }


                    } else if (mTargetView == 2006) {
                        if (curdiceSelect != imgdice) {
                            isGetDice = false;
                            isGetCherecter = false;

                            startOpponentTimer();
                            getDiesDataFromFirebase("Match TargetView 1006");
                        } else {
                            startCurrentTimer();
                        }
                        reached_player_green.add((ImageView) view);

                        for (ImageView iv : reached_player_green) {
                            iv.setVisibility(View.GONE);
                            String imgName = "green_" + String.valueOf(reached_player_green.size());
                            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
                            rv_center_green.setBackground(getResources().getDrawable(resId));

                        }
                    } else if (mTargetView == 3006) {
                        if (curdiceSelect != imgdice) {
                            isGetDice = false;
                            isGetCherecter = false;
                            startOpponentTimer();
                            getDiesDataFromFirebase("Match TargetView 3006");
                        } else {
                            startCurrentTimer();
                        }
                        reached_player_yellow.add((ImageView) view);

                        for (ImageView iv : reached_player_yellow) {
                            iv.setVisibility(View.GONE);

                            String imgName = "yellow_" + String.valueOf(reached_player_yellow.size());
                            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
                            rv_center_yellow.setBackground(getResources().getDrawable(resId));

                        }

                    } else if (mTargetView == 4006) {
                        if (curdiceSelect != imgdice) {
                            isGetDice = false;
                            isGetCherecter = false;
                            startOpponentTimer();
                            getDiesDataFromFirebase("Match TargetView 4006");
                        } else {
                            startCurrentTimer();
                        }
                        reached_player_blue.add((ImageView) view);
                        for (ImageView iv : reached_player_blue) {
                            iv.setVisibility(View.GONE);


                            String imgName = "blue_" + String.valueOf(reached_player_blue.size());
                            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
                            rv_center_blue.setBackground(getResources().getDrawable(resId));

                        }

                    } else {
                        // This applies to non-home targets: the same timer choice is made without
                        // recording a token at home.
                        if (curdiceSelect == imgdice) {
                            startCurrentTimer();
                        } else {
                            isGetDice = false;
                            isGetCherecter = false;
                            startOpponentTimer();
                        }
                    }


                    // Exactly four tokens at home marks the color as finished. The list is then
                    // set to null, so this color is added to winnerList only once. The null checks
                    // in these conditions depend on that. Because of the else-if chain, at most
                    // one color is recorded per call.
                    if (reached_player_red != null && reached_player_red.size() > 0 && reached_player_red.size() == 4) {
                        winnerList.add("Red");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceRed, winnerList);
                        } else {
                            // Only when the finished color was rolling is the turn passed on. The
                            // order is red, green, yellow, blue, and colors that already won are
                            // skipped. An INVISIBLE dice is also skipped. For example, if red
                            // finishes while green has won, the turn goes to yellow.
                            if (imgdice == imgdiceRed) {


                                if (isGreenWinner && isYellowWinner) {
                                    diceRotation(imgdiceSkyblue);

                                } else {
                                    if (imgdiceGreen.getVisibility() != View.INVISIBLE && !isGreenWinner) {
                                        diceRotation(imgdiceGreen);
                                    } else {
                                        diceRotation(imgdiceYellow);
                                    }
                                }
                                // The finished color's dice images are cleared.
                                imgdiceRed.setBackground(null);
                                imgdiceRed.setImageDrawable(null);
                            }
                        }
                        reached_player_red = null;
                    } else if (reached_player_green != null && reached_player_green.size() > 0 && reached_player_green.size() == 4) {
                        winnerList.add("Green");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceGreen, winnerList);
                        } else {
                            if (imgdice == imgdiceGreen) {

                                if (isYellowWinner && isBluewinner) {
                                    diceRotation(imgdiceRed);

                                } else {
                                    if (imgdiceYellow.getVisibility() != View.INVISIBLE && !isYellowWinner) {
                                        diceRotation(imgdiceYellow);
                                    } else {
                                        diceRotation(imgdiceSkyblue);
                                    }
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

                                } else {
                                    if (imgdiceSkyblue.getVisibility() != View.INVISIBLE && !isBluewinner) {
                                        diceRotation(imgdiceSkyblue);
                                    } else {
                                        diceRotation(imgdiceRed);
                                    }
                                }
                                imgdiceYellow.setBackground(null);
                                imgdiceYellow.setImageDrawable(null);
                            }
                        }

                        reached_player_yellow = null;
                    } else if (reached_player_blue != null && reached_player_blue.size() > 0 && reached_player_blue.size() == 4) {
                        // The lowercase "blue" must match the "blue" case in the switch below.
                        winnerList.add("blue");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceSkyblue, winnerList);
                        } else {
                            if (imgdice == imgdiceSkyblue) {
                                if (isRedWinner && isGreenWinner) {
                                    diceRotation(imgdiceYellow);

                                } else {
                                    if (imgdiceRed.getVisibility() != View.INVISIBLE && !isRedWinner) {
                                        diceRotation(imgdiceRed);
                                    } else {
                                        diceRotation(imgdiceGreen);
                                    }
                                }
                                imgdiceSkyblue.setBackground(null);
                                imgdiceSkyblue.setImageDrawable(null);
                            }
                        }
                        reached_player_blue = null;

                    }

                    // The most recent finisher's place is its position in winnerList. For example,
                    // the second color to finish gets "winner_small_cup_2". This re-runs on every
                    // call with a non-empty list and sets the same cup again.
                    if (winnerList != null && winnerList.size() > 0) {
                        String s = winnerList.get(winnerList.size() - 1);


                        switch (s) {
                            case "Red":
                                isRedWinner = true;
                                String imgName = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId = context.getResources().getIdentifier(imgName, "drawable",
                                        context.getPackageName());
                                winner_cup_red.setImageResource(resId);
                                break;
                            case "Green":
                                isGreenWinner = true;
                                String imgName_ = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_ = context.getResources().getIdentifier(imgName_, "drawable",
                                        context.getPackageName());
                                winner_cup_green.setImageResource(resId_);
                                break;
                            case "Yellow":
                                isYellowWinner = true;
                                String imgName_r = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_r = context.getResources().getIdentifier(imgName_r, "drawable",
                                        context.getPackageName());
                                winner_cup_yellow.setImageResource(resId_r);
                                break;
                            case "blue":
                                isBluewinner = true;
                                String imgName_re = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_re = context.getResources().getIdentifier(imgName_re, "drawable",
                                        context.getPackageName());
                                winner_cup_blue.setImageResource(resId_re);
                                break;
                        }

                        // The game ends when all but one player have finished: 3 of 4, 2 of 3, or
                        // 1 of 2.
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
                                // equals is case-sensitive, so SelectedColor must be spelled
                                // exactly as the strings added to winnerList.
                                if (winnerList.get(0).equals(SelectedColor)) {
                                    Winner_coins_Upadte();
                                    Winner_coins_Upadte1();
                                } else {
                                    Loose_coins_Update();
                                    Loose_coins_Update1();
                                }

                                MultiPlayerGameWinnerDialog(false);

                            }
                        }

                    }


                } else {
                    // In a three-player game the turn is handed on through dicemoveplayer.
                    // Otherwise onMoveDice is used.
                    if (no_of_player == 3) {
                        dicemoveplayer(moveDiceList, imgdice, winnerList);
                    } else {
                        Log.e(TAG, "Match TargetView onMoveDice No of Player 3 else");

                        onMoveDice(imgdice);
                    }

                }
                // This runs on every path, after any winner or turn handling.
                ActivePlayer(null, -1, null);
                Log.e("matchtargetview ", "view " + Constant.getViewName((ImageView) view, getApplicationContext()) + " x = " + view.getX() + " y = " + view.getY());

            }
        };
        // The runnable is posted with a 5 ms delay, so the move result is applied on the handler's
        // looper after the current call returns. Each call creates a new Handler and overwrites
        // runnableMatchTargetView, so only the latest runnable can be referenced from these
        // fields.
        handlerMatchTargetView.postDelayed(runnableMatchTargetView, 5);


    }


}
