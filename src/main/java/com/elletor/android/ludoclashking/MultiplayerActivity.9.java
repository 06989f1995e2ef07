package com.elletor.android.ludoclashking;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView CurrentSelecteUserDice;
    private CountDownTimer CurrentTimer;
    private CountDownTimer OpponetTimer;
    private ImageView[] CurrentPlayerDots;
    ImageView img_dice_top_left, img_dice_top_right, img_dice_bottom_left, img_dice_bottom_right;
    WaveLoadingView top_dice_fill, bottom_dice_fill;
    int[] arrimg_blue_glow = {R.drawable.blue_glow_1, R.drawable.blue_glow_2, R.drawable.blue_glow_3, R.drawable.blue_glow_4, R.drawable.blue_glow_5, R.drawable.blue_glow_6, R.drawable.blue_glow_7, R.drawable.blue_glow_8};
    int[] arrimg_green_glow = {R.drawable.green_glow_1, R.drawable.green_glow_2, R.drawable.green_glow_3, R.drawable.green_glow_4, R.drawable.green_glow_5, R.drawable.green_glow_6, R.drawable.green_glow_7, R.drawable.green_glow_8};
    int[] arrimg_yellow_glow = {R.drawable.yellow_glow_1, R.drawable.yellow_glow_2, R.drawable.yellow_glow_3, R.drawable.yellow_glow_4, R.drawable.yellow_glow_5, R.drawable.yellow_glow_6, R.drawable.yellow_glow_7, R.drawable.yellow_glow_8};
    int[] arrimg_red_glow = {R.drawable.red_glow_1, R.drawable.red_glow_2, R.drawable.red_glow_3, R.drawable.red_glow_4, R.drawable.red_glow_5, R.drawable.red_glow_6, R.drawable.red_glow_7, R.drawable.red_glow_8};
    View view_left_11, view_left_12, view_left_13, view_left_14, view_left_15, view_left_16, view_left_21, view_left_31, view_left_32, view_left_33, view_left_34, view_left_35, view_left_36,view_bottom_11, view_bottom_12, view_bottom_13, view_bottom_14, view_bottom_15, view_bottom_16, view_bottom_26, view_bottom_31, view_bottom_32, view_bottom_33, view_bottom_34, view_bottom_35, view_bottom_36, view_top_16, view_top_11, view_top_12, view_top_13, view_top_14, view_top_15, view_top_21, view_top_31, view_top_32, view_top_33, view_top_34, view_top_35, view_top_36,
            view_right_11, view_right_12, view_right_13, view_right_14, view_right_15, view_right_16, view_right_26, view_right_31, view_right_32, view_right_33, view_right_34, view_right_35, view_right_36
    ;
    WaveLoadingView CurrentProgress, OpponentProgress;
    private ImageView imgdiceGreen, imgdiceYellow, imgdiceSkyblue, imgdiceRed;
    ImageView curdiceSelect;
    public static int RendomDiceCount;
    private int CurrentLossLive = 1;
    private int counter_dice_turn = 0;
    private boolean isGetDice;
    private boolean isGetCherecter;
    private boolean IsMyTurn;
    private int i;

    // Collects every view below root whose tag equals the given tag, searching nested groups too.
    private static ArrayList<View> getViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> views = new ArrayList<View>();
        final int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                views.addAll(getViewsByTag((ViewGroup) child, tag));
            }

            final Object tagObj = child.getTag();
            if (tagObj != null && tagObj.equals(tag)) {
                views.add(child);
            }
        }
        return views;
    }

    /**
     * List order is the path order of the 52 track cells. Index i pairs with tag i + 1 from
     * getPosTag, so both lists must stay the same length and order.
     */
    public ArrayList<View> getViews() {
        ArrayList<View> list = new ArrayList<View>();
        list.add(view_bottom_15);
        list.add(view_bottom_14);
        list.add(view_bottom_13);
        list.add(view_bottom_12);
        list.add(view_bottom_11);
        list.add(view_left_36);
        list.add(view_left_35);
        list.add(view_left_34);
        list.add(view_left_33);
        list.add(view_left_32);
        list.add(view_left_31);
        list.add(view_left_21);
        list.add(view_left_11);
        list.add(view_left_12);
        list.add(view_left_13);
        list.add(view_left_14);
        list.add(view_left_15);
        list.add(view_left_16);
        list.add(view_top_16);
        list.add(view_top_15);
        list.add(view_top_14);
        list.add(view_top_13);
        list.add(view_top_12);
        list.add(view_top_11);
        list.add(view_top_21);
        list.add(view_top_31);
        list.add(view_top_32);
        list.add(view_top_33);
        list.add(view_top_34);
        list.add(view_top_35);
        list.add(view_top_36);
        list.add(view_right_11);
        list.add(view_right_12);
        list.add(view_right_13);
        list.add(view_right_14);
        list.add(view_right_15);
        list.add(view_right_16);

        list.add(view_right_26);
        list.add(view_right_36);

        list.add(view_right_35);
        list.add(view_right_34);
        list.add(view_right_33);
        list.add(view_right_32);
        list.add(view_right_31);
        list.add(view_bottom_31);
        list.add(view_bottom_32);
        list.add(view_bottom_33);
        list.add(view_bottom_34);
        list.add(view_bottom_35);
        list.add(view_bottom_36);
        list.add(view_bottom_26);
        list.add(view_bottom_16);
        return list;
    }

    /**
     * Tags 1 to 52, one per cell returned by getViews.
     */
    public ArrayList<Integer> getPosTag() {
        ArrayList<Integer> list = new ArrayList<>();

        for (int i = 1; i <= 52; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Disables all four dice first, then re-enables only the passed one when it is the current
     * user's. The comparison is by reference.
     */
    public void diceRotation(final ImageView imageView) {
        imgdiceRed.setEnabled(false);
        imgdiceGreen.setEnabled(false);
        imgdiceYellow.setEnabled(false);
        imgdiceSkyblue.setEnabled(false);
        setDefaultDiceLevel();
        if (CurrentSelecteUserDice == imageView) {
            IsMyTurn = true;
            Log.e("LUDO App Logg  ", " My Turn Remove Oppent Listner");
            // Starting our own timer also cancels the opponent's, so only one countdown runs.
            removeAllListner();
            startCurrentTimer();
            imageView.setEnabled(true);
        } else {
            isGetDice = false;
            isGetCherecter = false;
            startOpponentTimer();
            Log.e("LUDO App Logg  ", " My Turn False");
            IsMyTurn = false;
            imageView.setEnabled(false);
        }
        // Red lights the bottom left box, blue the bottom right, yellow the top right and green
        // the top left.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Constant.MatchName(imageView, "Red")) {
                    Blink_Box_animation(img_dice_bottom_left, arrimg_red_glow);
                } else if (Constant.MatchName(imageView, "blue")) {
                    Blink_Box_animation(img_dice_bottom_right, arrimg_blue_glow);
                } else if (Constant.MatchName(imageView, "Yellow")) {
                    Blink_Box_animation(img_dice_top_right, arrimg_yellow_glow);
                } else if (Constant.MatchName(imageView, "Green")) {
                    Blink_Box_animation(img_dice_top_left, arrimg_green_glow);
                }
            }
        });

        // 0 and 1 both show face 1. Values outside 0 to 6 leave the image unchanged.
        if (RendomDiceCount == 1 || RendomDiceCount == 0) {
            imageView.setImageResource(R.drawable.random_dice_1);
        } else if (RendomDiceCount == 2) {
            imageView.setImageResource(R.drawable.random_dice_2);
        } else if (RendomDiceCount == 3) {
            imageView.setImageResource(R.drawable.random_dice_3);
        } else if (RendomDiceCount == 4) {
            imageView.setImageResource(R.drawable.random_dice_4);
        } else if (RendomDiceCount == 5) {
            imageView.setImageResource(R.drawable.random_dice_5);
        } else if (RendomDiceCount == 6) {
            imageView.setImageResource(R.drawable.random_dice_6);
        }
    }

    /**
     * Either timer is null until first started. Cancelling null throws, and that exception is
     * swallowed here.
     */
    public void DestroyAllTimer() {
        try {
            OpponetTimer.cancel();
        } catch (Exception unused) {
        }
        try {
            CurrentTimer.cancel();
        } catch (Exception unused2) {
        }
    }

    /**
     * Both timers are cancelled before a new one is created, so a stale countdown cannot finish
     * later and fire onFinish.
     */
    private void startCurrentTimer() {
        Log.e("Timerrr ", "Curreent Timer");
        try {
            OpponetTimer.cancel();
        } catch (Exception unused) {
        }
        try {
            CurrentTimer.cancel();
        } catch (Exception unused) {
        }
        setDefaultDiceLevel();
        CurrentProgress.setVisibility(View.VISIBLE);
        OpponentProgress.setVisibility(View.INVISIBLE);
        CurrentProgress.setWaveColor(getResources().getColor(R.color.progress_color));
        // 30 seconds, ticking every second. onFinish runs on timeout and is not called after
        // cancel.
        CurrentTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds left, at most 30 here. The first tick at about 29.99 s gives 29, which
                // becomes 100 - 2900/30 = 100 - 96 = 4 percent with integer division.
                int remaining = (int) (millisUntilFinished / 1000) % 60;
                final int LevelofProgress = (int) (100 - ( (remaining * 100) / 30 ));
                Log.e("Progerss"," Current "+LevelofProgress+"");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Above 90 only when 2 or fewer seconds remain (3 s gives exactly 90),
                            // so the last ticks play the other sound.
                            if (LevelofProgress > 90) {
                                Constant.PlayOtherSound(MultiplayerActivity.this, R.raw.timer1);
                            } else {
                                Constant.PlayOtherSound(MultiplayerActivity.this, R.raw.timer2);
                            }

                        } catch (Exception unused) {
                        }
                        CurrentProgress.setProgressValue(LevelofProgress);
                    }
                });

            }

            @Override
            public void onFinish() {
                CurrentProgress.setProgressValue(100);
                // CurrentLossLive starts at 1, so the first three timeouts mark dots 0, 1 and 2.
                // CurrentPlayerDots needs at least three entries. The fourth timeout takes the
                // else branch.
                if (CurrentLossLive < 4) {
                    CurrentPlayerDots[CurrentLossLive - 1].setImageResource(R.drawable.red_dot);
                    counter_dice_turn = 0;
                    onMoveDice(curdiceSelect);
                    // Written as a string, e.g. the first timeout stores "7" and the second "8".
                    int LossVlaue = CurrentLossLive + 6;
                    App.PlayersRef().child(String.format("player_%s", App.getUser_2().getUser_id())).child("dies").child("dies_count").setValue(String.valueOf(LossVlaue)).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
                    // Avoids showing a dialog over an activity that is already closing.
                    if (!isFinishing()) {
                        Constant.ShowAlertDialog(MultiplayerActivity.this, "Alert!", "You run out of time", "OK");
                    }

                } else {
                    int LossValue = CurrentLossLive + 6;
                    App.PlayersRef().child(String.format("player_%s", App.getUser_2().getUser_id())).child("dies").child("dies_count").setValue(String.valueOf(LossValue)).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
                    isGetDice = false;
                    isGetCherecter = false;
                    // Both flags are cleared before reading dice data, matching the state after an
                    // opponent turn starts.
                    getDiesDataFromFirebase("Timer");
                    DisConnectDialog();
                }
                // Incremented on both branches, so every later timeout also takes the else branch.
                CurrentLossLive++;
            }
        }.start();
    }

    /**
     * Resets all four fills so a new turn never starts with leftover progress.
     */
    private void setDefaultDiceLevel() {
        top_dice_fill.setProgressValue(0);
        bottom_dice_fill.setProgressValue(0);
        OpponentProgress.setProgressValue(0);
        CurrentProgress.setProgressValue(0);
    }

    /**
     * Mirrors startCurrentTimer but drives OpponentProgress. It also clears the dice and character
     * flags even when the caller already did.
     */
    private void startOpponentTimer() {
        Log.e("Timerrr ", "Opponent Timer");
        isGetDice = false;
        isGetCherecter = false;

        try {
            CurrentTimer.cancel();
        } catch (Exception e) {
        }
        try {
            OpponetTimer.cancel();
        } catch (Exception unused) {
        }
        setDefaultDiceLevel();
        OpponentProgress.setVisibility(View.VISIBLE);
        CurrentProgress.setVisibility(View.INVISIBLE);
        OpponentProgress.setWaveColor(getResources().getColor(R.color.progress_color));
        OpponetTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Same mapping as the current timer: 29 s left gives 4 percent and 2 s left gives
                // 94.
                int remaining = (int) (millisUntilFinished / 1000) % 60;
                final int LevelofProgress = (int) (100 - ( (remaining * 100) / 30 ));
                Log.e("Progerss"," Current "+LevelofProgress+"");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (LevelofProgress > 90) {
                                Constant.PlayOtherSound(MultiplayerActivity.this, R.raw.timer1);
                            } else {
                                Constant.PlayOtherSound(MultiplayerActivity.this, R.raw.timer2);
                            }

                        } catch (Exception unused) {
                        }
                        OpponentProgress.setProgressValue(LevelofProgress);
                    }
                });
            }

            @Override
            public void onFinish() {
                OpponetTimer.cancel();
                OpponentProgress.setProgressValue(100);
                // When the opponent's time runs out, the turn is passed on through onMoveDice with
                // the currently selected die.
                onMoveDice(curdiceSelect);
            }
        }.start();
    }



}
