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

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private int i;
    private ImageView imgdiceRed;
    private ImageView imgdiceGreen;
    private ImageView imgdiceYellow;
    private ImageView imgdiceSkyblue;
    /**
     * Tag of the square where the current move ends; it is checked after every hop.
     */
    private Integer mTargetView;
    boolean isRedWinner = false;
    boolean isGreenWinner = false;
    boolean isYellowWinner = false;
    boolean isBluewinner = false;
    String player_blue_txt = "";
    String player_green_txt = "";
    String player_red_txt = "";
    String player_yellow_txt = "";
    ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();
    public Integer mSource = 0;
    boolean isComputer = false;


    /**
     * Moves source_view one square onto target_view, then picks the next square from the stop
     * callback and calls itself again. A move is therefore a chain of hops, each started only
     * after the previous animation ends. The chain stops when the tag equals mTargetView and
     * matchTargetview runs. Tags hold board positions: on the main track a tag is an index into
     * player, and home columns use 1000 plus an index for red, 2000 for green, 3000 for yellow and
     * 4000 for blue.
     */
    @TargetApi(17)
    private void Recersion1(final View target_view, final View source_view, final ArrayList<View> player, final ImageView imgdice) {
        target_view.setDrawingCacheEnabled(true);
        target_view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View final_target_view = target_view;
                int timi = 140;
                float scale = 1.47f;
                // A piece leaving tag 0 whose view value is below 53 slides more slowly (220 ms)
                // with no scale bounce. Every other hop takes 140 ms and grows to 1.47 times its
                // size and back.
                if (source_view.getTag().equals(0) && Constant.getViewValue(source_view) < 53) {
                    timi = 220;
                    scale = 1;
                }
                ViewAnimator.animate(source_view).duration(timi).startDelay(30)
                        .translationY(getRecursionTargetViewXY(target_view, "y"))
                        .translationX(getRecursionTargetViewXY(target_view, "x"))
                        .andAnimate(source_view)
                        .scale(1, scale, 1)
                        .accelerate()
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {

                                // The jump sound follows the same rule as the bounce: it plays on
                                // every hop except a tag-0 start whose view value is under 53.
                                if ((Integer) source_view.getTag() != 0) {


                                    Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerJumpSound);
                                } else {

                                    if (Constant.getViewValue(source_view) >= 53) {
                                        Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerJumpSound);
                                    }
                                }


                            }
                        })
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                // bringToFront keeps the piece that just landed drawn above any
                                // others on the same square.
                                source_view.bringToFront();
                                source_view.setLayerType(View.LAYER_TYPE_NONE, null);
                                source_view.setEnabled(false);
                                // Taking the target's tag is what advances the piece, and every
                                // branch below reads this new position.
                                source_view.setTag(final_target_view.getTag());
                                // The flag tells RemovePlayerIfExists whether this hop is the last
                                // square of the move.
                                if ((Integer) source_view.getTag() == mTargetView) {
                                    RemovePlayerIfExists(final_target_view, (ImageView) source_view, mSource, true, imgdice);
                                } else {
                                    RemovePlayerIfExists(final_target_view, (ImageView) source_view, mSource, false, imgdice);
                                }
                                if ((Integer) source_view.getTag() == 0) {

                                    source_view.setTag(final_target_view.getTag());
                                    Log.e(" ", source_view.getTag() + "");
                                }
                                // Once a piece has passed its colour's entry square it continues along that colour's home list
                                if ((Constant.getViewValue(source_view) > 87 || (Integer) source_view.getTag() > 4000) && source_view.getResources().getResourceEntryName(source_view.getId()).contains("blue")) {

                                    if ((Integer) source_view.getTag() == mTargetView) {

                                        matchTargetview(source_view, imgdice, getApplicationContext());

                                    } else {
                                        // Tag 38 is where blue leaves the track: the next hop goes
                                        // to the first home square instead of continuing around.
                                        if ((Integer) source_view.getTag() == 38) {

                                            MainActivity.this.Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(0), source_view, ARRAY_BLUEPLAYER_HOME_list, imgdice);

                                        } else {

                                            if ((Integer) source_view.getTag() > 4000) {

                                                if (ARRAY_BLUEPLAYER_HOME_list.size() > 6) {

                                                    matchTargetview(source_view, imgdice, getApplicationContext());

                                                } else {

                                                    // Blue home tags are 4000 plus an index, so tag 4002
                                                    // hops to the home view at index 2. At index 6 or
                                                    // more, no further hop is started.
                                                    int intValue = (Integer) source_view.getTag() - 4000;
                                                    Log.e("intValue", "" + intValue);
                                                    if (intValue < 6) {
                                                        MainActivity.this.Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(intValue), source_view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                                                    }

                                                }


                                            } else {

                                                // The piece is still on the main track, so the
                                                // current tag is the index of the next square in
                                                // player.
                                                MainActivity.this.Recersion1(player.get((Integer) source_view.getTag()), source_view, player, imgdice);

                                            }
                                        }
                                    }


                                } else if ((Constant.getViewValue(source_view) > 76 || (Integer) source_view.getTag() > 3000) && source_view.getResources().getResourceEntryName(source_view.getId()).contains("Yellow")) {

                                    if ((Integer) source_view.getTag() == mTargetView) {
                                        matchTargetview(source_view, imgdice, getApplicationContext());
                                    } else {
                                        // Tag 25 is where yellow leaves the track for its home
                                        // list.
                                        if ((Integer) source_view.getTag() == 25) {
                                            MainActivity.this.Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(0), source_view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                                        } else {

                                            if ((Integer) source_view.getTag() > 3000) {

                                                if (ARRAY_YELLOWPLAYER_HOME_list.size() > 6) {

                                                    matchTargetview(source_view, imgdice, getApplicationContext());

                                                } else {

                                                    // Yellow home tags are 3000 plus an index. As with
                                                    // blue, indexes of 6 or more start no further hop.
                                                    int intValue = (Integer) source_view.getTag() - 3000;
                                                    Log.e("intValue", "" + intValue);
                                                    if (intValue < 6) {
                                                        MainActivity.this.Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(intValue), source_view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                                                    }

                                                }


                                            } else {

                                                MainActivity.this.Recersion1(player.get((Integer) source_view.getTag()), source_view, player, imgdice);
                                            }
                                        }
                                    }


                                } else if ((Constant.getViewValue(source_view) > 63 || (Integer) source_view.getTag() > 2000) && source_view.getResources().getResourceEntryName(source_view.getId()).contains("Green")) {

                                    if ((Integer) source_view.getTag() == mTargetView) {
                                        matchTargetview(source_view, imgdice, getApplicationContext());
                                    } else {
                                        // Tag 12 is where green leaves the track for its home
                                        // list.
                                        if ((Integer) source_view.getTag() == 12) {

                                            MainActivity.this.Recersion1(ARRAY_GREENPLAYER_HOME_list.get(0), source_view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                                        } else {
                                            if ((Integer) source_view.getTag() > 2000) {
                                                if (ARRAY_GREENPLAYER_HOME_list.size() > 6) {

                                                    matchTargetview(source_view, imgdice, getApplicationContext());

                                                } else {

                                                    // Green home tags are 2000 plus an index. Indexes of
                                                    // 6 or more start no further hop.
                                                    int intValue = (Integer) source_view.getTag() - 2000;
                                                    Log.e("intValue", "" + intValue);
                                                    if (intValue < 6) {
                                                        MainActivity.this.Recersion1(ARRAY_GREENPLAYER_HOME_list.get(intValue), source_view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                                                    }

                                                }

                                            } else {
                                                MainActivity.this.Recersion1(player.get((Integer) source_view.getTag()), source_view, player, imgdice);
                                            }
                                        }
                                    }

                                } else if ((Integer) source_view.getTag() >= 51 && source_view.getResources().getResourceEntryName(source_view.getId()).contains("Red")) {
                                    if ((Integer) source_view.getTag() == mTargetView) {
                                        matchTargetview(source_view, imgdice, getApplicationContext());
                                    } else {
                                        // Red is detected by tag alone, not by view value, and it
                                        // leaves the track at tag 51.
                                        if ((Integer) source_view.getTag() == 51) {

                                            MainActivity.this.Recersion1(ARRAY_REDPLAYER_HOME_list.get(0), source_view, ARRAY_REDPLAYER_HOME_list, imgdice);
                                        } else {
                                            // Red home tags are 1000 plus an index, so tag 1003
                                            // hops to red home index 3.
                                            int intValue = (Integer) source_view.getTag() - 1000;
                                            Log.e("intValue", "" + intValue);
                                            MainActivity.this.Recersion1(ARRAY_REDPLAYER_HOME_list.get(intValue), source_view, ARRAY_REDPLAYER_HOME_list, imgdice);
                                        }
                                    }

                                } else {
                                    if ((Integer) source_view.getTag() == mTargetView) {
                                        matchTargetview(source_view, imgdice, getApplicationContext());
                                    } else {
                                        // This is the common track for pieces that are not in a
                                        // home column.
                                        if ((Integer) source_view.getTag() <= player.size()) {
                                            Log.e("mTargetView " + mTargetView, "view.getTag()" + source_view.getTag());
                                            // A tag equal to player.size() wraps to 0: with 52
                                            // squares, tag 52 resets to 0 and the piece hops to
                                            // player.get(0). A tag beyond the size ends the chain
                                            // with no further hop.
                                            if ((Integer) source_view.getTag() == player.size()) {
                                                source_view.setTag(0);
                                                MainActivity.this.Recersion1(player.get((Integer) source_view.getTag()), source_view, player, imgdice);
                                            } else {
                                                MainActivity.this.Recersion1(player.get((Integer) (source_view.getTag())), source_view, player, imgdice);
                                            }

                                        } else {
                                            Log.e("fial else ", "final else");
                                        }

                                    }
                                }

                            }
                        })
                        .start();
            }
        });


    }

    /**
     * Passes the turn in the order red, green, yellow, blue, then back to red. The next colour is
     * skipped if its dice is invisible or its player has won, and when both of the next two
     * colours have won, the turn goes straight to the third. A computer turn is scheduled only
     * when isComputer is set and that colour's player name equals "Computer", ignoring case. The
     * dice that just finished is cleared after the next one starts rotating.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void onMoveDice(ImageView imgdice) {
        if (imgdice == imgdiceRed) {
            if (isGreenWinner && isYellowWinner) {
                diceRotation(imgdiceSkyblue);
            } else {
                if (imgdiceGreen.getVisibility() != View.INVISIBLE && !isGreenWinner) {
                    diceRotation(imgdiceGreen);
                    if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceGreen);
                    }
                } else {
                    diceRotation(imgdiceYellow);
                    if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceYellow);
                    }
                }
            }
            imgdiceRed.setBackground(null);
            imgdiceRed.setImageDrawable(null);
        } else if (imgdice == imgdiceGreen) {

            if (isYellowWinner && isBluewinner) {
                diceRotation(imgdiceRed);
                if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                    performComputerTurn(imgdiceRed);
                }
            } else {
                if (imgdiceYellow.getVisibility() != View.INVISIBLE && !isYellowWinner) {
                    diceRotation(imgdiceYellow);
                    if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceYellow);
                    }
                } else {
                    diceRotation(imgdiceSkyblue);
                    if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceSkyblue);
                    }
                }
            }


            imgdiceGreen.setImageDrawable(null);
            imgdiceGreen.setBackground(null);

        } else if (imgdice == imgdiceYellow) {
            if (isBluewinner && isRedWinner) {
                diceRotation(imgdiceGreen);
                if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                    performComputerTurn(imgdiceGreen);
                }
            } else {
                if (imgdiceSkyblue.getVisibility() != View.INVISIBLE && !isBluewinner) {
                    diceRotation(imgdiceSkyblue);
                    if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceSkyblue);
                    }
                } else {
                    diceRotation(imgdiceRed);
                    if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceRed);
                    }
                }
            }

            imgdiceYellow.setBackground(null);
            imgdiceYellow.setImageDrawable(null);
        } else if (imgdice == imgdiceSkyblue) {

            if (isRedWinner && isGreenWinner) {
                diceRotation(imgdiceYellow);
                if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                    performComputerTurn(imgdiceYellow);
                }
            } else {
                if (imgdiceRed.getVisibility() != View.INVISIBLE && !isRedWinner) {
                    diceRotation(imgdiceRed);
                    if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceRed);
                    }
                } else {
                    diceRotation(imgdiceGreen);
                    if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceGreen);
                    }
                }
            }

            imgdiceSkyblue.setBackground(null);
            imgdiceSkyblue.setImageDrawable(null);

        }
    }

    // Lets the computer roll its dice after a short pause
    public void performComputerTurn(final ImageView imgdice) {
        // Disabling the dice blocks user taps during the one-second wait. performClick still calls
        // the click listener on a disabled view, so the scheduled roll goes through.
        imgdice.setEnabled(false);
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgdice.performClick();
            }
        }, 1000L);
    }


}
