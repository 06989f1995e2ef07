package com.elletor.android.ludoclashking;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import java.util.ArrayList;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

/**
 * Hands the turn to the next dice in the order red, green, yellow, sky blue, then red again. A
 * dice is skipped when it is INVISIBLE or its player has won. When the next player's name is
 * "Computer", its roll is started automatically.
 */
@RequiresApi(api = 16)
private void onMoveDice(final ImageView v) {
    Log.e("LUDO\u00a0App\u00a0Logg:", "onMoveDice ");
    // These two calls run before any dice is picked, so the hand-over below always follows them.
    ActivePlayer(null, -1, null);
    setDisblePlayer();
    if (v == this.imgdiceRed) {
        // If the next two players have both won, the turn jumps two places. Here that is from red
        // to sky blue.
        if (this.isGreenWinner && this.isYellowWinner) {
            this.diceRotation(this.imgdiceSkyblue);
        } else if (imgdiceGreen.getVisibility() != View.INVISIBLE && !this.isGreenWinner) {
            this.diceRotation(this.imgdiceGreen);
            if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceGreen);
            }
        } else {
            // In multiplayer the roll and character flags are cleared and IsDiceCompleted is set
            // before the next dice rotates. Only when the tapped dice is CurrentSelecteUserDice is
            // the move read with getDiesDataFromFirebase; otherwise isFromServerValue is cleared.
            if (isMultiPlayer) {
                isGetDice = false;
                isGetCherecter = false;
                IsDiceCompleted = true;

                if (v == CurrentSelecteUserDice) {
                    Log.e("curdice", "true");
                    getDiesDataFromFirebase("OnMove");
                } else {
                    isFromServerValue = false;
                    Log.e("curdice", "false");
                }
                this.diceRotation(this.imgdiceYellow);
            }
            if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceYellow);
            }
        }

        // The dice that just finished is blanked after the next one has been started.
        this.imgdiceRed.setBackground(null);
        this.imgdiceRed.setImageDrawable(null);
    } else if (v == this.imgdiceGreen) {
        if (this.isYellowWinner && this.isBluewinner) {
            this.diceRotation(this.imgdiceRed);
            if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceRed);
            }
        } else if (imgdiceYellow.getVisibility() != View.INVISIBLE && !this.isYellowWinner) {
            this.diceRotation(this.imgdiceYellow);
            if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceYellow);
            }
        } else {
            if (isMultiPlayer) {
                isGetDice = false;
                isGetCherecter = false;
                IsDiceCompleted = true;
                if (v == CurrentSelecteUserDice) {
                    Log.e("curdice", "true");
                    getDiesDataFromFirebase("OnMove");
                } else {
                    isFromServerValue = false;
                    Log.e("curdice", "false");
                }
                this.diceRotation(this.imgdiceSkyblue);
            }
            if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceSkyblue);
            }
        }

        this.imgdiceGreen.setImageDrawable(null);
        this.imgdiceGreen.setBackground(null);


    } else if (v == this.imgdiceYellow) {
        if (this.isBluewinner && this.isRedWinner) {
            this.diceRotation(this.imgdiceGreen);
            if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceGreen);
            }
        } else if (imgdiceSkyblue.getVisibility() != View.INVISIBLE && !this.isBluewinner) {
            this.diceRotation(this.imgdiceSkyblue);
            if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceSkyblue);
            }
        } else {
            if (isMultiPlayer) {
                isGetDice = false;
                isGetCherecter = false;
                IsDiceCompleted = true;
                if (v == CurrentSelecteUserDice) {
                    Log.e("curdice", "true");
                    getDiesDataFromFirebase("OnMove");
                } else {
                    isFromServerValue = false;
                    Log.e("curdice", "false");
                }
                this.diceRotation(this.imgdiceRed);
            }
            if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceRed);
            }
        }
        this.imgdiceYellow.setBackground(null);
        this.imgdiceYellow.setImageDrawable(null);

    } else if (v == this.imgdiceSkyblue) {
        if (this.isRedWinner && this.isGreenWinner) {
            this.diceRotation(this.imgdiceYellow);
            if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceYellow);
            }
        } else if ((imgdiceRed.getVisibility() == View.INVISIBLE || this.isRedWinner) && isMultiPlayer) {
            isGetDice = false;
            isGetCherecter = false;
            IsDiceCompleted = true;
            if (v == CurrentSelecteUserDice) {
                Log.e("curdice", "true");
                getDiesDataFromFirebase("OnMove");
            } else {
                isFromServerValue = false;
                Log.e("curdice", "false");
            }
            this.diceRotation(this.imgdiceGreen);
            this.imgdiceSkyblue.setBackground(null);
            this.imgdiceSkyblue.setImageDrawable(null);
        }
        // Checked independently of the branches above.
        if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
            this.performComputerTurn(this.imgdiceGreen);
            this.imgdiceSkyblue.setBackground(null);
            this.imgdiceSkyblue.setImageDrawable(null);
        }
    } else {
        // Any view that is not one of the four dice starts red's dice.
        this.diceRotation(this.imgdiceRed);
        if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
            this.performComputerTurn(this.imgdiceRed);
            this.imgdiceSkyblue.setBackground(null);
            this.imgdiceSkyblue.setImageDrawable(null);
        }
    }


}


/**
 * Disables the dice so it cannot be tapped, then clicks it after 1000 ms. performClick calls the
 * click listener even on a disabled view. new Handler() binds to the calling thread's Looper, so
 * this must be called on a looper thread.
 */
public void performComputerTurn(final ImageView v) {
    v.setEnabled(false);
    Log.e("LUDO App Logg  ", " performComputerTurn");
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            v.performClick();
        }
    }, 1000);
}

/**
 * Compared by reference with the tapped dice to decide which client reads the move from Firebase.
 */
private ImageView CurrentSelecteUserDice;
private boolean IsDiceCompleted;
private int i;
private boolean isGetCherecter;
private boolean isGetDice;
/**
 * Tag of the cell where the step-by-step move stops and matchTargetview runs.
 */
private Integer mTargetView;
/**
 * A player whose flag is set is skipped when the turn is handed over.
 */
boolean isRedWinner = false;
boolean isGreenWinner = false;
boolean isYellowWinner = false;
boolean isBluewinner = false;
private ImageView imgdiceRed, imgdiceSkyblue, imgdiceYellow, imgdiceGreen;
String player_blue_txt = "";
String player_green_txt = "";
String player_red_txt = "";
String player_yellow_txt = "";
/**
 * Home-lane cells for each colour. Home tags are offset by 1000 for red, 2000 for green, 3000 for
 * yellow and 4000 for blue.
 */
ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();
public Integer mSource = 0;
boolean isComputer = false;
boolean isMultiPlayer = false;
private boolean isFromServerValue = false;
public boolean isFromCharacterServerValue = false;

/**
 * Moves the piece one cell, onto newTargetView, and then calls itself from onStop for the next
 * cell until the tag equals mTargetView. Each step starts from an animation callback, so the call
 * stack does not grow with the number of cells. The piece's tag is its current cell and is used as
 * the index of the next cell.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
private void Recersion1(final View newTargetView, final View view, final ArrayList<View> arrayListView, final ImageView imgdice) {

    // A piece on tag 0 below value 53 moves slower and without stretching.

    newTargetView.setDrawingCacheEnabled(true);
    // The hardware layer is only for the animation. The moved piece's layer is reset to NONE in
    // onStop.
    newTargetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // runOnUiThread runs at once when already on the UI thread, as it is in the recursive calls
    // from onStop.
    MultiplayerActivity.this.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            final View finalTarget_view = newTargetView;

            // Default step is 140 ms with a vertical stretch to 1.47 and back to 1.
            int speedDivider = 140;
            float rotationDivider = 1.47f;
            if (view.getTag().equals(0)) {
                if (Constant.getViewValue(view) < 53) {
                    speedDivider = 220;
                    rotationDivider = 1;
                }
            }

            // Translation is computed from the target's position, so the target must already be
            // laid out.
            ViewAnimator.animate(view)
                    .duration(speedDivider)
                    .startDelay(30)
                    .translationY(getRecursionTargetViewXY(finalTarget_view, "y"))
                    .translationX(getRecursionTargetViewXY(finalTarget_view, "x"))
                    .andAnimate(view)
                    .scale(1, rotationDivider, 1)
                    .accelerate()
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            // On tag 0 the jump sound plays only from value 53 on.
                            if ((int) view.getTag() != 0) {
                                Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerJumpSound);
                            } else {
                                if (Constant.getViewValue(view) >= 53) {
                                    Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerJumpSound);
                                }
                            }
                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            Log.e("isFromServerValue1_recursion", "" + isFromServerValue);
                            isFromServerValue = false;
                            Log.e("isFromServerValue2_recursion", "" + isFromServerValue);
                            isFromCharacterServerValue = false;
                            // Keeps the arrived piece drawn above any piece already on the cell.
                            view.bringToFront();
                            view.setLayerType(View.LAYER_TYPE_NONE, null);

                            // Move the piece onto the target cell.
                            view.setEnabled(false);
                            // The tag now records the cell the piece stands on. All branches below
                            // read it.
                            view.setTag(finalTarget_view.getTag());
                            // The last argument tells RemovePlayerIfExists whether this is the
                            // final cell of the move.
                            if ((Integer) view.getTag() == mTargetView) {
                                RemovePlayerIfExists(finalTarget_view, (ImageView) view, mSource, true, imgdice);
                            } else {
                                RemovePlayerIfExists(finalTarget_view, (ImageView) view, mSource, false, imgdice);
                            }
                            if ((int) view.getTag() == 0) {
                                view.setTag(finalTarget_view.getTag());
                                Log.e(" ", String.valueOf(view.getTag()));
                            }

                            //Recursion
                            if (!(Constant.getViewValue(view) <= 87 && (int) view.getTag() <= 4000) && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {

                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());

                                } else if ((int) view.getTag() == 38) {
                                    // Tags 38, 25, 12 and 51 are the cells where blue, yellow,
                                    // green and red turn into their home lanes. The next step is
                                    // home index 0.
                                    MultiplayerActivity.this.Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(0), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                                } else if ((int) view.getTag() > 4000) {
                                    if (ARRAY_BLUEPLAYER_HOME_list.size() > 6) {
                                        matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());

                                    } else {
                                        // Home index is the tag minus the colour offset. For
                                        // example, tag 4003 leads to
                                        // ARRAY_BLUEPLAYER_HOME_list.get(3). An index of 6 or more
                                        // starts no further step.
                                        int intValue = (int) view.getTag() - 4000;
                                        Log.e("intValue", "" + intValue);
                                        if (intValue < 6) {
                                            MultiplayerActivity.this.Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(intValue), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                                        }
                                    }
                                } else {
                                    // Not yet at the turn, so the piece continues on the shared
                                    // path.
                                    MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                }

                            } else if (!(Constant.getViewValue(view) <= 76 && (int) view.getTag() <= 3000) && view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {
                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                } else if ((int) view.getTag() == 25) {
                                    MultiplayerActivity.this.Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(0), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                                } else if ((int) view.getTag() > 3000) {
                                    if (ARRAY_YELLOWPLAYER_HOME_list.size() > 6) {
                                        matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                    } else {

                                        int intValue = (int) view.getTag() - 3000;
                                        Log.e("intValue", "" + intValue);
                                        if (intValue < 6) {
                                            MultiplayerActivity.this.Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(intValue), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                                        }
                                    }
                                } else {
                                    MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                }
                            } else if (!(Constant.getViewValue(view) <= 63 && (int) view.getTag() <= 2000) && view.getResources().getResourceEntryName(view.getId()).contains("Green")) {
                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                } else if ((int) view.getTag() == 12) {
                                    MultiplayerActivity.this.Recersion1(ARRAY_GREENPLAYER_HOME_list.get(0), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                                } else if ((int) view.getTag() > 2000) {
                                    if (ARRAY_GREENPLAYER_HOME_list.size() > 6) {
                                        matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                    } else {

                                        int intValue = (int) view.getTag() - 2000;
                                        Log.e("intValue", "" + intValue);
                                        if (intValue < 6) {
                                            MultiplayerActivity.this.Recersion1(ARRAY_GREENPLAYER_HOME_list.get(intValue), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                                        }
                                    }
                                } else {
                                    MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                }
                            } else if ((int) view.getTag() >= 51 && view.getResources().getResourceEntryName(view.getId()).contains("Red")) {
                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                } else if ((int) view.getTag() == 51) {
                                    MultiplayerActivity.this.Recersion1(ARRAY_REDPLAYER_HOME_list.get(0), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                                } else {
                                    // Red home index has no upper check. For example, tag 1002
                                    // leads to ARRAY_REDPLAYER_HOME_list.get(2).
                                    int intValue = (int) view.getTag() - 1000;
                                    Log.e("intValue", "" + intValue);
                                    MultiplayerActivity.this.Recersion1(ARRAY_REDPLAYER_HOME_list.get(intValue), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                                }
                            } else {
                                // Shared path for pieces not in any colour's home section.
                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                } else if ((int) view.getTag() <= arrayListView.size()) {
                                    Log.e("mTargetView " + mTargetView, "view.getTag()" + view.getTag());
                                    // Past the last cell the piece wraps around to cell 0.
                                    if ((int) view.getTag() == arrayListView.size()) {
                                        view.setTag(0);
                                        MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                    } else {
                                        MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                    }
                                } else {
                                    // A tag above the list size ends the move here without
                                    // matchTargetview.
                                    Log.e("fial else ", "final else");
                                }
                            }
                        }
                    }).start();
        }
    });
}


}
