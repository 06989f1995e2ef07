package com.elletor.android.ludoclashking;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elletor.android.ludoclashking.model.Rooms;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    public static Activity MainCtx;
    public static Context context;
    public static int RendomDiceCount;
    LinearLayout layAd;
    App app;
    /**
     * Steps left to home for the token last passed to getDiffValue; read by temp.
     */
    int diffvalue;
    private boolean IsMyTurn;

    private Handler handlerMatchTargetView;
    private Runnable runnableMatchTargetView;
    private int i;
    private boolean temp = false;
    private Handler handler = new Handler();
    ArrayList<String> ParticipetPlayerList = new ArrayList<>();
    private Handler handler1;
    private Runnable runnable;
    private Runnable runnable1;
    ImageView[] imgarr_PlayerBlue;
    ImageView[] imgarr_PlayerRed;
    ImageView[] imgarr_PlayerGreen;
    ImageView[] imgarr_PlayerYellow;
    ImageView curdiceSelect;
    public Dialog WinnerDialog;
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
    ArrayList<String> winnerList = new ArrayList<>();
    public Dialog ComputerDialog;
    String player_green_txt = "", player_yellow_txt = "", player_blue_txt = "", player_red_txt = "";

    int no_of_player = 0;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void temp(final ImageView[] arr, final int temp, final int temp1, ImageView v) {
        Log.e("LUDO App Logg  ", " temp");
        if (diffvalue != 0) {
            if (RendomDiceCount <= diffvalue) {
                Log.e("LUDO App Logg  ", " temp RendomDiceCount");
                Glide.with(getApplicationContext()).load(temp1)
                        .placeholder(arr[temp].getDrawable())
                        .dontAnimate().into(arr[temp]);
                SetEnabled2PlayeratSame(arr[temp], true);
                // With exactly one token outside, it is the only legal move, so it is moved
                // automatically when v is the selected dice view.
                if (CountOutsidePlayer(arr) == 1) {
                    Log.e("LUDO App Logg  ", " temp CountOutsidePlayer 1");
                    if (v == curdiceSelect) {
                        Log.e("LUDO App Logg  ", " temp" + IsMyTurn);
                        arr[temp].performClick();
                    }
                    // The lone token is made unclickable whether or not it was auto-clicked.
                    arr[temp].setClickable(false);
                }
            } else {
                temp2(arr, temp);
                Log.e("LUDO App Logg  ", " temp2 ");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void temp2(final ImageView[] arr, final int temp) {
        if (Constant.MatchName(arr[temp], "Red")) {
            arr[temp].setImageResource(R.drawable.red_player1);
            SetEnabled2PlayeratSame(arr[temp], false);
        } else if (Constant.MatchName(arr[temp], "blue")) {
            arr[temp].setImageResource(R.drawable.blue_player1);
            SetEnabled2PlayeratSame(arr[temp], false);
        } else if (Constant.MatchName(arr[temp], "Yellow")) {
            arr[temp].setImageResource(R.drawable.yellow_player1);
            SetEnabled2PlayeratSame(arr[temp], false);
        } else if (Constant.MatchName(arr[temp], "Green")) {
            arr[temp].setImageResource(R.drawable.green_player1);
            SetEnabled2PlayeratSame(arr[temp], false);
        }
    }

    // The tag range tells the track: above 4000 blue, 3000 yellow, 2000 green, 1000 red.
    public int getDiffValue(final ImageView[] arr, final int teamp) {
        if (((Integer) arr[teamp].getTag()) >= 0) {
            if (((Integer) arr[teamp].getTag()) > 4000) {
                final int CurrentValue = ((Integer) arr[teamp].getTag());
                diffvalue = ((Integer) ARRAY_BLUEPLAYER_HOME_list.get(ARRAY_BLUEPLAYER_HOME_list.size() - 1).getTag()) - CurrentValue;

            } else if (((Integer) arr[teamp].getTag()) > 3000) {
                final int CurrentValue = ((Integer) arr[teamp].getTag());
                diffvalue = ((Integer) ARRAY_YELLOWPLAYER_HOME_list.get(ARRAY_YELLOWPLAYER_HOME_list.size() - 1).getTag()) - CurrentValue;
                Log.e("diffvalue1", diffvalue + "");
            } else if (((Integer) arr[teamp].getTag()) > 2000) {
                final int CurrentValue = ((Integer) arr[teamp].getTag());
                diffvalue = ((Integer) ARRAY_GREENPLAYER_HOME_list.get(ARRAY_GREENPLAYER_HOME_list.size() - 1).getTag()) - CurrentValue;
                Log.e("diffvalue", diffvalue + "");
            } else if (((Integer) arr[teamp].getTag()) > 1000) {
                final int CurrentValue = ((Integer) arr[teamp].getTag());
                diffvalue = ((Integer) ARRAY_REDPLAYER_HOME_list.get(ARRAY_REDPLAYER_HOME_list.size() - 1).getTag()) - CurrentValue;
                Log.e("diffvalue", diffvalue + "");
            }
        }

        return diffvalue;
    }

    private int CurrentLossLive = 1;
    private int OpponentLossLive = 1;

    @Override
    protected void onDestroy() {
        CurrentLossLive = 1;
        OpponentLossLive = 1;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            Log.e("handler removed", "");
        }
        if (handler1 != null && runnable1 != null) {
            handler1.removeCallbacks(runnable1);
            Log.e("handler removed", "");
        }
        if (handlerMatchTargetView != null) {
            handlerMatchTargetView.removeCallbacks(runnableMatchTargetView);
            Log.e("handlerMatch removed", "");
        }
        ClearAnimation();
        super.onDestroy();
    }

    /**
     * Detaches animations from every token view so none outlives the activity.
     */
    private void ClearAnimation() {
        if (imgarr_PlayerGreen != null) {
            for (ImageView imageView : imgarr_PlayerGreen) {
                if (imageView != null && imageView.getAnimation() != null) {
                    imageView.setAnimation(null);
                }
            }
        }
        if (imgarr_PlayerYellow != null) {
            for (ImageView imageView : imgarr_PlayerYellow) {
                if (imageView != null) {
                    imageView.setAnimation(null);
                }
            }
        }
        if (imgarr_PlayerRed != null) {
            for (ImageView imageView : imgarr_PlayerRed) {
                if (imageView != null) {
                    imageView.setAnimation(null);
                }
            }
        }
        if (imgarr_PlayerBlue != null) {
            for (ImageView imageView : imgarr_PlayerBlue) {
                if (imageView != null) {
                    imageView.setAnimation(null);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the board hidden and silences all sound while paused.
        Constant.isScreenVISIBLE = false;

        Constant.StopAllSound();
    }

    @Override
    protected void onResume() {
        // The ad is requested before super.onResume.
        app.loadAd(layAd);
        super.onResume();
        Constant.isScreenVISIBLE = true;
        // Background sound is resumed only while a result dialog is up.
        if ((ComputerDialog != null && ComputerDialog.isShowing()) || (WinnerDialog != null && WinnerDialog.isShowing())) {
            Constant.PlayBackGroundSound(getApplicationContext(), false);
        }
    }


    private String sColorStr = "";

    private void OpenWinnerDialog() {
        WinnerDialog = new Dialog(context);
        WinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WinnerDialog.setContentView(R.layout.dialog_winner);
        WinnerDialog.setCancelable(false);
        // -1 is MATCH_PARENT, so the dialog covers the screen; 3 keeps the soft keyboard hidden.
        WinnerDialog.getWindow().setLayout(-1, -1);
        WinnerDialog.getWindow().setGravity(Gravity.CENTER);
        WinnerDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        WinnerDialog.getWindow().setDimAmount(0);
        WinnerDialog.getWindow().setSoftInputMode(3);

        LinearLayout llWinner1 = (LinearLayout) WinnerDialog.findViewById(R.id.llWinner1);
        LinearLayout llWinner2 = (LinearLayout) WinnerDialog.findViewById(R.id.llWinner2);
        LinearLayout llWinner3 = (LinearLayout) WinnerDialog.findViewById(R.id.llWinner3);
        LinearLayout llWinner4 = (LinearLayout) WinnerDialog.findViewById(R.id.llWinner4);

        ImageView ivWinner1 = (ImageView) WinnerDialog.findViewById(R.id.ivWinner1);
        ImageView ivWinner2 = (ImageView) WinnerDialog.findViewById(R.id.ivWinner2);
        ImageView ivWinner3 = (ImageView) WinnerDialog.findViewById(R.id.ivWinner3);
        ImageView ivWinner4 = (ImageView) WinnerDialog.findViewById(R.id.ivWinner4);

        ImageView ivPlayer1 = (ImageView) WinnerDialog.findViewById(R.id.ivPlayer1);
        ImageView ivPlayer2 = (ImageView) WinnerDialog.findViewById(R.id.ivPlayer2);
        ImageView ivPlayer3 = (ImageView) WinnerDialog.findViewById(R.id.ivPlayer3);
        ImageView ivPlayer4 = (ImageView) WinnerDialog.findViewById(R.id.ivPlayer4);

        TextView tvWinnerName1 = (TextView) WinnerDialog.findViewById(R.id.tvWinnerName1);
        TextView tvWinnerName2 = (TextView) WinnerDialog.findViewById(R.id.tvWinnerName2);
        TextView tvWinnerName3 = (TextView) WinnerDialog.findViewById(R.id.tvWinnerName3);
        TextView tvWinnerName4 = (TextView) WinnerDialog.findViewById(R.id.tvWinnerName4);

        ImageView ivWinLoser1 = (ImageView) WinnerDialog.findViewById(R.id.ivWinLoser1);
        ImageView ivWinLoser2 = (ImageView) WinnerDialog.findViewById(R.id.ivWinLoser2);
        ImageView ivWinLoser3 = (ImageView) WinnerDialog.findViewById(R.id.ivWinLoser3);
        ImageView ivWinLoser4 = (ImageView) WinnerDialog.findViewById(R.id.ivWinLoser4);

        LinearLayout[] llWinnerArr = new LinearLayout[]{llWinner1, llWinner2, llWinner3, llWinner4};
        ImageView[] ivWinnerArr = new ImageView[]{ivWinner1, ivWinner2, ivWinner3, ivWinner4};
        TextView[] tvNameArr = new TextView[]{tvWinnerName1, tvWinnerName2, tvWinnerName3, tvWinnerName4};
        ImageView[] ivPlayerArr = new ImageView[]{ivPlayer1, ivPlayer2, ivPlayer3, ivPlayer4};
        ImageView[] ivWinnerLoseArr = new ImageView[]{ivWinLoser1, ivWinLoser2, ivWinLoser3, ivWinLoser4};

        ImageView btnMenu = (ImageView) WinnerDialog.findViewById(R.id.btnMenu);
        ImageView btn_Share = (ImageView) WinnerDialog.findViewById(R.id.btn_Share);
        ImageView btn_Replay = (ImageView) WinnerDialog.findViewById(R.id.btn_Replay);

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                WinnerDialog.dismiss();

                MultiplayerActivity.this.finish();
            }
        });

        btn_Replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                WinnerDialog.dismiss();
                RestartActivity();
            }
        });

        btn_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                askStoragePermission(MainCtx);
            }
        });


        // ParticipetPlayerList holds lowercase colours. Removing each finisher leaves the
        // last-placed player at index 0. For example, with four players and finishers red, green,
        // blue, yellow is shown fourth as loser. winnerList needs no_of_player - 1 entries; other
        // player counts fill no rows. The list is consumed here, so a second call sees it already
        // shortened.
        if (no_of_player == 4) {
            for (int i = 0; i <= 2; i++) {
                ParticipetPlayerList.remove(winnerList.get(i).toLowerCase());
                setWiinerList((i + 1), winnerList.get(i).toLowerCase(), llWinnerArr[i], ivWinnerArr[i], ivPlayerArr[i], tvNameArr[i], ivWinnerLoseArr[i], true);
            }
            setWiinerList(4, ParticipetPlayerList.get(0), llWinnerArr[3], ivWinnerArr[3], ivPlayerArr[3], tvNameArr[3], ivWinnerLoseArr[3], false);

        } else if (no_of_player == 3) {
            for (int i = 0; i <= 1; i++) {
                ParticipetPlayerList.remove(winnerList.get(i).toLowerCase());
                setWiinerList((i + 1), winnerList.get(i).toLowerCase(), llWinnerArr[i], ivWinnerArr[i], ivPlayerArr[i], tvNameArr[i], ivWinnerLoseArr[i], true);
            }
            setWiinerList(3, ParticipetPlayerList.get(0), llWinnerArr[2], ivWinnerArr[2], ivPlayerArr[2], tvNameArr[2], ivWinnerLoseArr[2], false);

        } else if (no_of_player == 2) {
            int i = 0;
            ParticipetPlayerList.remove(winnerList.get(i).toLowerCase());
            setWiinerList((i + 1), winnerList.get(i).toLowerCase(), llWinnerArr[i], ivWinnerArr[i], ivPlayerArr[i], tvNameArr[i], ivWinnerLoseArr[i], true);
            setWiinerList(2, ParticipetPlayerList.get(0), llWinnerArr[1], ivWinnerArr[1], ivPlayerArr[1], tvNameArr[1], ivWinnerLoseArr[1], false);

        }
        if (!WinnerDialog.isShowing()) {
            Constant.PlayBackGroundSound(this, false);
            WinnerDialog.show();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void MultiPlayerGameWinnerDialog(boolean isComplete) {


        if (Constant.npDialog != null && Constant.npDialog.isShowing()) {
            Constant.npDialog.dismiss();
        }

        // Timers are stopped and the other dialog closed first, so no pending callback acts behind
        // the result dialog.
        DestroyAllTimer();
        System.gc();

        ComputerDialog = new Dialog(context);
        ComputerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ComputerDialog.setContentView(R.layout.dialog_computer_winner);
        ComputerDialog.setCancelable(false);
        ComputerDialog.getWindow().setLayout(-1, -1);
        ComputerDialog.getWindow().setGravity(Gravity.CENTER);
        ComputerDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        ComputerDialog.getWindow().setDimAmount(0);
        ComputerDialog.getWindow().setSoftInputMode(3);

        GifImageView ivFire = (GifImageView) ComputerDialog.findViewById(R.id.ivFire);

        TextView tvWinCount = (TextView) ComputerDialog.findViewById(R.id.tvWinCount);
        TextView tvLoseCount = (TextView) ComputerDialog.findViewById(R.id.tvLoseCount);

        LinearLayout llViewWin = (LinearLayout) ComputerDialog.findViewById(R.id.llViewWin);


        ImageView btnMenu = (ImageView) ComputerDialog.findViewById(R.id.btnMenu);
        ImageView btn_share = (ImageView) ComputerDialog.findViewById(R.id.btn_Share);
        ImageView btnMenu_lost = (ImageView) ComputerDialog.findViewById(R.id.btnMenu_lost);
        LinearLayout llView = (LinearLayout) ComputerDialog.findViewById(R.id.llView);


        // Every game counts toward the total; a loss also bumps OPPONENT_MULTI_WIN. Both are
        // written before the counts are shown, so this game is included. For example, 10 total and
        // 3 opponent wins show 7 wins and 3 losses.
        MangeWinLostCount(true);

        if (ParticipetPlayerList != null && ParticipetPlayerList.size() > 0) {
            ParticipetPlayerList.remove(winnerList.get(0).toLowerCase());

        }

        if (!App.getPrefs().getBoolean("isPro")) {
            MenuSceenAcitivity.initInterstitial();
        }

        String user_color = sColorStr;

        if (isComplete) {
            if (winnerList.get(0).toLowerCase().equals(user_color.toLowerCase()) ) {
                llViewWin.setBackground(getResources().getDrawable(R.mipmap.you_win));
                Winner_coins_Upadte1();

                // When any other participant is still listed, this background replaces the one set
                // just above.
                if (ParticipetPlayerList != null && ParticipetPlayerList.size() > 0) {
                    llViewWin.setBackground(getResources().getDrawable(R.mipmap.win_opponent_left));

                    int TotalCount = App.getPrefs().getInt(Constant.TOTAL_MULTI_GAMES, 0);
                    int LooseCount = App.getPrefs().getInt(Constant.OPPONENT_MULTI_WIN, 0);

                    tvWinCount.setText(String.valueOf(TotalCount - LooseCount));
                    tvLoseCount.setText(String.valueOf(LooseCount));

                }
            } else {
                Loose_coins_Update1();
                MangeWinLostCount(false);
                llViewWin.setBackground(getResources().getDrawable(R.drawable.bg_you_are_lost));
                btnMenu_lost.setVisibility(View.VISIBLE);

                btn_share.setVisibility(View.GONE);
                btnMenu.setVisibility(View.GONE);
                llView.setVisibility(View.VISIBLE);

                ivFire.setVisibility(View.GONE);

            }
        } else {
            if (ParticipetPlayerList.get(0).toLowerCase().equals(user_color.toLowerCase())) {
                llViewWin.setBackground(getResources().getDrawable(R.mipmap.you_win));
                Winner_coins_Upadte1();

                if (ParticipetPlayerList != null && ParticipetPlayerList.size() > 0) {
                    llViewWin.setBackground(getResources().getDrawable(R.mipmap.you_win));

                    int TotalCount = App.getPrefs().getInt(Constant.TOTAL_MULTI_GAMES, 0);
                    int LooseCount = App.getPrefs().getInt(Constant.OPPONENT_MULTI_WIN, 0);

                    tvWinCount.setText(String.valueOf(TotalCount - LooseCount));
                    tvLoseCount.setText(String.valueOf(LooseCount));

                }
            } else {
                Loose_coins_Update1();
                MangeWinLostCount(false);
                llViewWin.setBackground(getResources().getDrawable(R.drawable.bg_you_are_lost));
                btnMenu_lost.setVisibility(View.VISIBLE);

                btn_share.setVisibility(View.GONE);
                btnMenu.setVisibility(View.GONE);
                llView.setVisibility(View.VISIBLE);

                ivFire.setVisibility(View.GONE);
            }
        }

        ImageView btn_Replay = (ImageView) ComputerDialog.findViewById(R.id.btn_Replay);

        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                ComputerDialog.dismiss();
                // Only this menu button calls CreatePlayers before finishing; the lost-state menu
                // button just finishes.
                MenuSceenAcitivity.CreatePlayers(true);
                MultiplayerActivity.this.finish();
            }
        });

        btnMenu_lost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                ComputerDialog.dismiss();
                MultiplayerActivity.this.finish();
            }
        });

        btn_Replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                ComputerDialog.dismiss();
                RestartActivity();
            }
        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                askStoragePermission(MainCtx);
            }
        });
        // A dialog is not shown on a finishing activity, whose window is going away.
        if (!ComputerDialog.isShowing() && !isFinishing()) {
            Constant.PlayBackGroundSound(this, false);
            ComputerDialog.show();
        }
    }

    /**
     * true counts a played game, false counts a game the opponent won; wins are derived as the
     * difference.
     */
    private void MangeWinLostCount(boolean isWIn) {
        if (isWIn) {
            int t = App.getPrefs().getInt(Constant.TOTAL_MULTI_GAMES, 0);
            t = t + 1;
            App.getPrefs().setInt(Constant.TOTAL_MULTI_GAMES, t);
        } else {
            int t = App.getPrefs().getInt(Constant.OPPONENT_MULTI_WIN, 0);
            t = t + 1;
            App.getPrefs().setInt(Constant.OPPONENT_MULTI_WIN, t);
        }
    }


    /**
     * Puts this user's room node back to its idle values (room and component "0", empty status).
     * The completion result is read but not acted on.
     */
    public static void setDefaultData() {
        Rooms rooms = new Rooms();
        rooms.setUser_id(App.getUser_2().getUser_id());
        rooms.setRoom_id("0");
        rooms.setStatus("");
        rooms.setComponent_id("0");
        App.RoomsRef().child(String.format("room_%s", App.getUser_2().getUser_id())).setValue(rooms).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                task.isSuccessful();
            }
        });
    }


    /**
     * The same Intent is reused so the new instance gets the same extras; finish comes first so
     * only one board remains.
     */
    private void RestartActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    /**
     * winner_colo must be lowercase; any other value leaves the player image and name unchanged.
     */
    private void setWiinerList(int i, String winner_colo, LinearLayout llWinner1, ImageView ivWinner1, ImageView ivPlayer1, TextView tvWinnerName1, ImageView ivWinnerLoseArr, boolean isWinner) {
        llWinner1.setVisibility(View.VISIBLE);
        // The cup image is looked up by name from the rank, e.g. winner_small_cup_2. getIdentifier
        // gives 0 when no such drawable exists.
        int resID2 = getResources().getIdentifier("winner_small_cup_" + i, "drawable", getPackageName());
        if (isWinner) {
            ivWinnerLoseArr.setImageResource(R.drawable.text_winner);
            ivWinner1.setImageResource(resID2);
        } else {
            ivWinnerLoseArr.setImageResource(R.drawable.text_loser);
        }
        switch (winner_colo) {
            case "red":
                ivPlayer1.setImageResource(R.drawable.red_player1);
                tvWinnerName1.setText(player_red_txt);
                break;

            case "green":
                ivPlayer1.setImageResource(R.drawable.green_player1);
                tvWinnerName1.setText(player_green_txt);

                break;
            case "yellow":
                ivPlayer1.setImageResource(R.drawable.yellow_player1);
                tvWinnerName1.setText(player_yellow_txt);

                break;
            case "blue":
                tvWinnerName1.setText(player_blue_txt);

                ivPlayer1.setImageResource(R.drawable.blue_player1);

                break;
        }
    }

    /**
     * Writes the bitmap as PNG under external storage /Screenshots, replacing a file of the same
     * name. PNG ignores the quality value 85. Sharing happens only when writing succeeds; any
     * exception is printed and dropped.
     */
    public static void store(Bitmap bm, String fileName) {
        final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
        File dir = new File(dirPath);
        if (!dir.exists())
            dir.mkdirs();
        File file = new File(dirPath, fileName);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
            fOut.flush();
            fOut.close();
            shareImage(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
