package com.elletor.android.ludoclashking;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgdiceGreen;
    private ImageView imgdiceYellow;
    private ImageView imgdiceRed;
    private ImageView imgdiceSkyblue;

    ImageView[] imgarr_PlayerBlue;
    ImageView[] imgarr_PlayerRed;

    GifImageView img_home_Skyblue_p1;
    GifImageView img_home_Skyblue_p2;
    GifImageView img_home_Skyblue_p3;
    GifImageView img_home_Skyblue_p4;
    GifImageView img_home_Red_p1;
    GifImageView img_home_Red_p2;
    GifImageView img_home_Red_p3;
    GifImageView img_home_Red_p4;
    public static int RendomDiceCount;
    private float NormalDiceX, NormalDiceY;
    private boolean isFromServerValue = false;
    private Typeface typeface;
    public static RelativeLayout RelativeLayout3;
    AnimationDrawable animation;
    EditText edtInput;
    RelativeLayout rvtotal;

    private int playernameTextsize = 40;

    String player_red_txt = "";
    int width = 0;
    int height = 0;
    public int small_square_width;
    int img_home_bg_width;

    private int RandomDice6 = -1;

    private void addPlayerSkyblueInHome(final ImageView img_home_Skyblue_background) {
        img_home_Skyblue_p1 = new GifImageView(this);
        img_home_Skyblue_p1.setId(R.id.img_home_Skyblue_p1);
        img_home_Skyblue_p1.setTag(0);
        img_home_Skyblue_p2 = new GifImageView(this);
        img_home_Skyblue_p2.setId(R.id.img_home_Skyblue_p2);
        img_home_Skyblue_p2.setTag(0);
        img_home_Skyblue_p4 = new GifImageView(this);
        img_home_Skyblue_p4.setId(R.id.img_home_Skyblue_p4);
        img_home_Skyblue_p4.setTag(0);
        img_home_Skyblue_p3 = new GifImageView(this);
        img_home_Skyblue_p3.setId(R.id.img_home_Skyblue_p3);
        img_home_Skyblue_p3.setTag(0);

        imgarr_PlayerBlue = new ImageView[]{img_home_Skyblue_p1,
                img_home_Skyblue_p2, img_home_Skyblue_p3, img_home_Skyblue_p4};


        img_home_Skyblue_background.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        img_home_bg_width = img_home_Skyblue_background.getWidth();

                        img_home_Skyblue_background.getViewTreeObserver().removeOnGlobalLayoutListener(this); // Done the job. kill it!!

                        RelativeLayout.LayoutParams eachPlayerLytPrms = new RelativeLayout.LayoutParams(small_square_width,
                                small_square_width * 2);
                        img_home_Skyblue_p1.setLayoutParams(eachPlayerLytPrms);
                        img_home_Skyblue_p1.setAdjustViewBounds(true);
                        img_home_Skyblue_p2.setLayoutParams(eachPlayerLytPrms);
                        img_home_Skyblue_p2.setAdjustViewBounds(true);
                        img_home_Skyblue_p3.setLayoutParams(eachPlayerLytPrms);
                        img_home_Skyblue_p3.setAdjustViewBounds(true);
                        img_home_Skyblue_p4.setLayoutParams(eachPlayerLytPrms);
                        img_home_Skyblue_p4.setAdjustViewBounds(true);

                        imgGateToHome(img_home_Skyblue_p1, img_home_Skyblue_background);
                        imgGateToHome(img_home_Skyblue_p2, img_home_Skyblue_background);
                        imgGateToHome(img_home_Skyblue_p3, img_home_Skyblue_background);
                        imgGateToHome(img_home_Skyblue_p4, img_home_Skyblue_background);
                    }
                });

        rvtotal.addView(img_home_Skyblue_p1);
        rvtotal.addView(img_home_Skyblue_p2);
        rvtotal.addView(img_home_Skyblue_p3);
        rvtotal.addView(img_home_Skyblue_p4);
    }

    private boolean IsDiceCompleted;

    private void addTextviewPlayer1() {
        TextView tv1 = new TextView(this);
        RelativeLayout.LayoutParams ivParamTxtPlyr14 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (player_red_txt != null && player_red_txt.length() > 0) {
            tv1.setText(player_red_txt);
        }
        tv1.setPadding(0, (int) getResources().getDimension(R.dimen.addTextviewPlayer14_padding),
                0,
                (int) getResources().getDimension(R.dimen.addTextviewPlayer14_padding));
        tv1.setTextColor(getResources().getColor(R.color.white));
        tv1.setTextSize(playernameTextsize);
        tv1.setTypeface(typeface, Typeface.BOLD);

        ivParamTxtPlyr14.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout3);
        ivParamTxtPlyr14.addRule(RelativeLayout.CENTER_VERTICAL, R.id.RelativeLayout3);
        ivParamTxtPlyr14.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout3);
        tv1.setLayoutParams(ivParamTxtPlyr14);
        RelativeLayout3.addView(tv1);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int throwDice(final ImageView imgdice, String chancetype) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Constant.PlayOtherSound(getApplicationContext(), Constant.DiceMoveSound);

            }
        }, 20);

        this.IsDiceCompleted = false;

        imgdice.setEnabled(false);

        imgdiceGreen.setBackgroundDrawable(null);
        imgdiceYellow.setBackgroundDrawable(null);
        imgdiceRed.setBackgroundDrawable(null);
        imgdiceSkyblue.setBackgroundDrawable(null);

        int RemoveDiceHeight1 = imgdice.getHeight();
        int RemovediceWidth1 = imgdice.getHeight(); // use height because of redymade dices are square
        int RemoveDiceHeight = RemoveDiceHeight1 + (RemoveDiceHeight1 < 70 ? 5 : 18);
        int RemovediceWidth = RemovediceWidth1 + (RemoveDiceHeight1 < 70 ? 5 : 18);

        imgdice.getLayoutParams().height = RemoveDiceHeight;
        imgdice.getLayoutParams().width = RemovediceWidth;

        float leftYellow = (imgdice.getId() == R.id.imgdiceYellow ? 9.5F : 7.5F);
        float bottomYellow = (imgdice.getId() == R.id.imgdiceYellow ? 7 : 7);
        float leftSkyblue = (imgdice.getId() == R.id.imgdiceSkyblue ? 8.5F : 7.5F);
        float bottomSkyblue = (imgdice.getId() == R.id.imgdiceSkyblue ? 7F : 7);

        // smaller dice get a smaller offset
        if (RemoveDiceHeight1 < 70) {
            leftYellow = (imgdice.getId() == R.id.imgdiceYellow ? 1.8F : 2.0F);
            bottomYellow = (imgdice.getId() == R.id.imgdiceYellow ? 1.0F : 1.0F);
            leftSkyblue = (imgdice.getId() == R.id.imgdiceSkyblue ? 2F : 2.0F);
            bottomSkyblue = (imgdice.getId() == R.id.imgdiceSkyblue ? 1F : 1);
        }

        if (imgdice.getId() == R.id.imgdiceYellow) {
            imgdice.setX(NormalDiceX - leftYellow);
            imgdice.setY(NormalDiceY - bottomYellow);
        } else if (imgdice.getId() == R.id.imgdiceSkyblue) {
            imgdice.setX(NormalDiceX - leftSkyblue);
            imgdice.setY(NormalDiceY - bottomSkyblue);
        } else {
            imgdice.setX(NormalDiceX - leftYellow);
            imgdice.setY(NormalDiceY - bottomYellow);
        }

        imgdice.bringToFront();
        imgdice.requestLayout();

        BitmapDrawable dice1 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_1);
        BitmapDrawable dice2 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_2);
        BitmapDrawable dice3 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_3);
        BitmapDrawable dice4 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_4);
        BitmapDrawable dice5 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_5);
        BitmapDrawable dice6 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_6);
        BitmapDrawable dice7 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_7);
        BitmapDrawable dice8 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_8);
        BitmapDrawable dice9 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_9);
        BitmapDrawable dice10 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_10);
        BitmapDrawable dice11 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_11);
        BitmapDrawable dice12 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_12);
        BitmapDrawable dice13 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_13);
        BitmapDrawable dice14 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_14);
        BitmapDrawable dice15 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_15);
        BitmapDrawable dice16 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_16);
        BitmapDrawable dice17 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_17);
        BitmapDrawable dice18 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_18);
        BitmapDrawable dice19 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_19);
        BitmapDrawable dice20 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_20);
        BitmapDrawable dice21 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_21);
        BitmapDrawable dice22 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_22);
        BitmapDrawable dice23 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_23);
        BitmapDrawable dice24 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_24);
        BitmapDrawable dice25 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_25);
        BitmapDrawable dice26 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_26);
        BitmapDrawable dice27 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_27);
        BitmapDrawable dice28 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_28);
        BitmapDrawable dice29 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_29);
        BitmapDrawable dice30 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_30);
        BitmapDrawable dice31 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_31);
        BitmapDrawable dice32 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_32);
        BitmapDrawable dice33 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_33);
        BitmapDrawable dice34 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_34);
        BitmapDrawable dice35 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_35);
        BitmapDrawable dice36 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_36);
        BitmapDrawable dice37 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_37);
        BitmapDrawable dice38 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_38);
        BitmapDrawable dice39 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_39);
        BitmapDrawable dice40 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_40);
        BitmapDrawable dice41 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_41);
        BitmapDrawable dice42 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_42);
        BitmapDrawable dice43 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_43);
        BitmapDrawable dice44 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_44);
        BitmapDrawable dice45 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_45);
        BitmapDrawable dice46 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_46);
        BitmapDrawable dice7Static = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_1);
        BitmapDrawable dice8Static = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_2);
        BitmapDrawable dice9Static = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_3);
        BitmapDrawable dice10Static = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_4);
        BitmapDrawable dice11Static = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_5);
        BitmapDrawable dice12Static = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_6);

        animation = new AnimationDrawable();
        animation.addFrame(dice1, 1);
        animation.addFrame(dice2, 1);
        animation.addFrame(dice3, 1);
        animation.addFrame(dice4, 1);
        animation.addFrame(dice5, 1);
        animation.addFrame(dice6, 1);
        animation.addFrame(dice7, 1);
        animation.addFrame(dice8, 1);
        animation.addFrame(dice9, 1);
        animation.addFrame(dice10, 1);
        animation.addFrame(dice11, 1);
        animation.addFrame(dice12, 1);
        animation.addFrame(dice13, 1);
        animation.addFrame(dice14, 1);
        animation.addFrame(dice15, 1);
        animation.addFrame(dice16, 1);
        animation.addFrame(dice17, 1);
        animation.addFrame(dice18, 1);
        animation.addFrame(dice19, 1);
        animation.addFrame(dice20, 1);
        animation.addFrame(dice21, 1);
        animation.addFrame(dice22, 1);
        animation.addFrame(dice23, 1);
        animation.addFrame(dice24, 1);
        animation.addFrame(dice25, 1);
        animation.addFrame(dice26, 1);
        animation.addFrame(dice27, 1);
        animation.addFrame(dice28, 1);
        animation.addFrame(dice29, 1);
        animation.addFrame(dice30, 1);
        animation.addFrame(dice31, 1);
        animation.addFrame(dice32, 1);
        animation.addFrame(dice33, 1);
        animation.addFrame(dice34, 1);
        animation.addFrame(dice35, 1);
        animation.addFrame(dice36, 1);
        animation.addFrame(dice37, 1);
        animation.addFrame(dice38, 1);
        animation.addFrame(dice39, 1);
        animation.addFrame(dice40, 1);
        animation.addFrame(dice41, 1);
        animation.addFrame(dice42, 1);
        animation.addFrame(dice43, 1);
        animation.addFrame(dice44, 1);
        animation.addFrame(dice45, 1);
        animation.setOneShot(true);

        imgdice.setBackgroundDrawable(animation);

        int rendomNo = 6;

        // after a six, the next local throw can't be a six
        if (RandomDice6 != -1) {
            RandomDice6 = -1;
            rendomNo = 5;
        }

        int random = new Random().nextInt(rendomNo) + 1;

        if (!edtInput.getText().toString().isEmpty()) {
            random = Integer.parseInt(edtInput.getText().toString());
        }

        int diceCount = Integer.parseInt(chancetype);
        if (diceCount > 0) {
            random = diceCount;
            Log.e("LUDO App Logg ", "RendomDiceCount throw firebase " + RendomDiceCount);
        } else {
            Log.e("LUDO App Logg ", "RendomDiceCount throw " + random);
            if (random == 6) {
                RandomDice6 = random;
            } else {
                RandomDice6 = -1;
            }
        }
        switch (random) {
            case 1:
                animation.addFrame(dice7Static, 1);
                break;
            case 2:
                animation.addFrame(dice8Static, 1);
                break;
            case 3:
                animation.addFrame(dice9Static, 1);
                break;
            case 4:
                animation.addFrame(dice10Static, 1);
                break;
            case 5:
                animation.addFrame(dice11Static, 1);
                break;
            case 6:
                animation.addFrame(dice12Static, 1);
                break;
        }
        animation.start();

        Log.e("isFromServerValue1_throwdice", "" + isFromServerValue);
        isFromServerValue = false;
        Log.e("isFromServerValue2_throwdice", "" + isFromServerValue);

        return random;
    }

    public void insertDiceCount(int count) {
        Log.e("User", "" + App.getUser_2().getUser_id());
        App.PlayersRef().child(String.format("player_%s", App.getUser_2().getUser_id()))
                .child("dies")
                .child("dies_count")
                .setValue(String.valueOf(count - 1))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }

    public void insertCharacterData(View view) {
        com.elletor.android.ludoclashking.model.Character data = setDataCharacter(view);
        if (data != null)
            App.PlayersRef().child(String.format("player_%s", App.getUser_2().getUser_id()))
                    .child("character")
                    .setValue(data)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });

    }

    private void addPlayerRedInHome(final ImageView img_home_Red_background) {
        img_home_Red_p1 = new GifImageView(this);
        img_home_Red_p1.setId(R.id.img_home_Red_p1);
        img_home_Red_p1.setTag(0);
        img_home_Red_p2 = new GifImageView(this);
        img_home_Red_p2.setId(R.id.img_home_Red_p2);
        img_home_Red_p2.setTag(0);

        img_home_Red_p4 = new GifImageView(this);
        img_home_Red_p4.setId(R.id.img_home_Red_p4);
        img_home_Red_p4.setTag(0);

        img_home_Red_p3 = new GifImageView(this);
        img_home_Red_p3.setId(R.id.img_home_Red_p3);
        img_home_Red_p3.setTag(0);

        imgarr_PlayerRed = new ImageView[]{img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4};


        img_home_Red_background.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        img_home_bg_width = img_home_Red_background.getWidth();

                        img_home_Red_background.getViewTreeObserver().removeOnGlobalLayoutListener(this); // Done the job. kill it!!

                        RelativeLayout.LayoutParams eachPlayerLytPrms = new RelativeLayout.LayoutParams(small_square_width,
                                small_square_width * 2);
                        img_home_Red_p1.setLayoutParams(eachPlayerLytPrms);
                        img_home_Red_p1.setAdjustViewBounds(true);
                        img_home_Red_p2.setLayoutParams(eachPlayerLytPrms);
                        img_home_Red_p2.setAdjustViewBounds(true);
                        img_home_Red_p3.setLayoutParams(eachPlayerLytPrms);
                        img_home_Red_p3.setAdjustViewBounds(true);
                        img_home_Red_p4.setLayoutParams(eachPlayerLytPrms);
                        img_home_Red_p4.setAdjustViewBounds(true);

                        RelativeLayout temp = (RelativeLayout) img_home_Red_background.getParent();
                        temp = (RelativeLayout) temp.getParent();

                        imgGateToHome(img_home_Red_p1, img_home_Red_background);
                        imgGateToHome(img_home_Red_p2, img_home_Red_background);
                        imgGateToHome(img_home_Red_p3, img_home_Red_background);
                        imgGateToHome(img_home_Red_p4, img_home_Red_background);
                    }
                });

        rvtotal.addView(img_home_Red_p1);
        rvtotal.addView(img_home_Red_p2);
        rvtotal.addView(img_home_Red_p3);
        rvtotal.addView(img_home_Red_p4);
    }

    private int nexus9Height(int oihgt) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height2 = displayMetrics.heightPixels;
        return height2 * oihgt / 1440;
    }

    private int nexus9Width(int oiwdt) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widt2 = displayMetrics.widthPixels;
        return widt2 * oiwdt / 2048;
    }

}
