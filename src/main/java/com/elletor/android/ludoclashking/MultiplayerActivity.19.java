package com.elletor.android.ludoclashking;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.ValueEventListener;
import com.jraska.falcon.Falcon;
import com.elletor.android.ludoclashking.model.Coins;
import com.elletor.android.ludoclashking.model.User;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.ralphpina.permissionsmanager.PermissionsManager;
import net.ralphpina.permissionsmanager.PermissionsResult;

import rx.functions.Action1;

/**
 * Screen for a two-player match.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    public static Activity MainCtx;
 
    private double img_home_p_width = 4.02;
    int img_home_bg_width;
 

    private Handler handler = new Handler();


    int entry_coins = 0, winningcoins = 0, navailablecoins = 0;
    public static Context context;
    public Dialog disconnectDialog;
    private User OpponetUser;
    RelativeLayout rlStartAnimation;

    //Firebase Listner
    ValueEventListener AddcheckPlayerExitOrNotListner;

     private Dialog ExitDialog;
    private Handler handlerMatchTargetView;
 

    private static void shareImage(File file) {
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            context.startActivity(Intent.createChooser(intent, "Share Screenshot"));
        } catch (ActivityNotFoundException e) {
        }
    }

    

  
    private void SetEnabled2PlayeratSame(ImageView iv, boolean isClicked) {
        iv.setEnabled(isClicked);
        iv.setClickable(isClicked);
        if (isClicked) {
            double noOfPlayerSelected_imageView_width = iv.getWidth();
            double screenWidth = img_home_bg_width;
            double screenPlayerWidth = img_home_p_width;
            if (noOfPlayerSelected_imageView_width <= screenWidth / screenPlayerWidth / 2)
                iv.bringToFront();
        }
    }



    private void startingAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                rlStartAnimation.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rlStartAnimation.startAnimation(animation);
    }



    public static void ClickSound() {
        Constant.PlayOtherSound(MainCtx, Constant.ButtonClickSound);
    }


    public static void askStoragePermission(final Activity activity) {

        if (PermissionsManager.get().isStorageGranted()) {
            Bitmap bm = Falcon.takeScreenshotBitmap((Activity) context);
            if (bm != null) {
                String name = "Winner.png";
                store(bm, name);
            }
        } else if (PermissionsManager.get().neverAskForStorage(activity)) {
            Constant.ShowPermissionSettings("Storage", activity);
        } else {
            PermissionsManager.get()
                    .requestStoragePermission()
                    .subscribe(new Action1<PermissionsResult>() {
                        @Override
                        public void call(PermissionsResult permissionsResult) {
                            // The screenshot is taken whatever the request's result
                            Bitmap bm = Falcon.takeScreenshotBitmap((Activity) context);
                            if (bm != null) {
                                String name = "Winner.png";
                                store(bm, name);
                            }
                        }
                    });
        }
    }


    private void OpenExitDialog(Context context) {
        ExitDialog = new Dialog(context, R.style.MyDialog);
        ExitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ExitDialog.setContentView(R.layout.dialog_quit_game);
        ExitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ExitDialog.getWindow().setGravity(Gravity.CENTER);
        ExitDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        ExitDialog.getWindow().setDimAmount(0);
        ExitDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (!App.getPrefs().getBoolean("isPro")) {
            MenuSceenAcitivity.loadNativeAds(MainCtx, ExitDialog);
        }

        final ImageView img_sound = (ImageView) ExitDialog.findViewById(R.id.img_sound);
        if (App.getSound()) {
            img_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
        } else {
            img_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
        }
        img_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                if (App.getSound()) {
                    App.setSoundOff();
                    img_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
                } else {
                    App.setSoundOn();
                    img_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
                }
                Constant.startStopOtherSound();
            }
        });
        final ImageView img_exit_yes = (ImageView) ExitDialog.findViewById(R.id.img_exit_yes);
        img_exit_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ExitGame();
                img_exit_yes.setEnabled(false);
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Constant.playerClear();
                        if (!App.getPrefs().getBoolean("isPro")) {
                            MenuSceenAcitivity.initInterstitial();
                        }

                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                            Log.e("handler removed", "");
                        }

                        if (handler1 != null && runnable1 != null) {
                            handler1.removeCallbacks(runnable1);
                            Log.e("handler removed", "");
                        }


                        if (handlerMatchTargetView != null)
                            handlerMatchTargetView.removeCallbacks(runnableMatchTargetView);




                        if (ExitDialog != null && ExitDialog.isShowing()) {
                            ExitDialog.dismiss();
                        }
                        finish();

                    }
                }, 150);
            }
        });
        ExitDialog.findViewById(R.id.img_exit_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ExitDialog != null && ExitDialog.isShowing()) {
                            ExitDialog.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });

        if (!ExitDialog.isShowing())
            ExitDialog.show();
    }



    private Handler handler1;
    private Runnable runnable;

    private Runnable runnableMatchTargetView;
    private Runnable runnable1;

    public void DisConnectDialog() {
        if (Constant.npDialog != null) {
            if (Constant.npDialog.isShowing())
                Constant.npDialog.dismiss();
        }
        MangeWinLostCount(false);
        Loose_coins_Update1();
        System.gc();
        disconnectDialog = new Dialog(context);
        disconnectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        disconnectDialog.setContentView(R.layout.layout_disconect);
        disconnectDialog.setCancelable(false);
        disconnectDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        disconnectDialog.getWindow().setGravity(Gravity.CENTER);
        disconnectDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        disconnectDialog.getWindow().setDimAmount(0);
        disconnectDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ImageView btnMenu = (ImageView) disconnectDialog.findViewById(R.id.btnMenu);
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                disconnectDialog.dismiss();
                finish();
            }
        });
        if (!disconnectDialog.isShowing() && !isFinishing()) {
            Constant.PlayBackGroundSound(getApplicationContext(), false);
            disconnectDialog.show();
        }
    }



    public void updateUserCoinsInFirebase(int coinsToUpdate) {

        final String availblecoins = String.valueOf(coinsToUpdate);

        Date currentDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String date = dateFormat.format(currentDate);
        date = dateFormat.format(currentDate);

        Coins coins = new Coins();
        coins.setCoins(String.valueOf(coinsToUpdate));
        coins.setDate(date);
        App.CoinsRef().child(String.format("coins_%s", App.getUser_2().getUser_id()))
                .setValue(coins)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        App.getPrefs().setString("avilable_coins", availblecoins);
                    }
                });
    }


    public void Winner_coins_Upadte1() {
        int warar = navailablecoins + winningcoins;
        updateUserCoinsInFirebase(warar);
        GameWinLossMethod(true);
        StopAllProcess();
    }

    public void Loose_coins_Update1() {
        GameWinLossMethod(false);
        updateUserCoinsInFirebase(navailablecoins);
        StopAllProcess();
    }


    public void EntryFeeDeduct() {
        int warar = navailablecoins - entry_coins;
        if (warar >= 0) {
            updateUserCoinsInFirebase(warar);
        }
        navailablecoins = warar;
    }

    public void StopAllProcess() {
        DestroyAllTimer();
        removeAllListner();
        try {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForCharacter);
        } catch (Exception e) {
        }
        try {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForDies);
        } catch (Exception e) {
        }
        try {
            App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
        } catch (Exception e) {
        }

        if (handlerMatchTargetView != null)
            try {
                handlerMatchTargetView.removeCallbacks(runnableMatchTargetView);
            }catch (Exception e){}


    }

    public void Winner_coins_Upadte() {}
    public void Loose_coins_Update() {}

    @Override
    public void onBackPressed() {

    }


}
