package com.elletor.android.ludoclashking;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.iab.v3.BillingProcessor;
import com.android.iab.v3.TransactionDetails;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.elletor.android.ludoclashking.model.User;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener
{
    String playerColor1 = "";
    String playerColor2 = "";
    String playerColor3 = "";

    private FloatingActionMenu leftCenterMenu;
    private FloatingActionButton SettingFlotingButton;
    private ImageView settng_btn_like_us;
    private ImageView setting_btn_more_game;
    private ImageView setting_btn_music;
    private ImageView setting_btn_sound;
    public static Dialog GuestLoginDialog;
    public static NativeAdDetails nativeAds;
    private CallbackManager callbackManager;
    private static Activity MenuCtx;
    ImageView dialog_img_back, dialog_img_cancel;
    public static Dialog RemoveAdsPopup;
    ImageView img_btn_remove_ads;
    private BillingProcessor bp;
    private String InAppProductIdForRemoveAds = "com.elletor.android.ludoclashking.removeads";
    private String coinPack1 = "com.elletor.android.ludoclashking.coinpack1";
    private String coinPack2 = "com.elletor.android.ludoclashking.coinpack2";
    private String coinPack3 = "com.elletor.android.ludoclashking.coinspack3";
    private String coinPack4 = "com.elletor.android.ludoclashking.coinspack4";
    private String coinPack5 = "com.elletor.android.ludoclashking.coinspack5";
    private String coinPack6 = "com.elletor.android.ludoclashking.coinspack6";

    private static AdRequest adRequest;
    public static InterstitialAd mInterstitialAd;
    App app;

    private int TotalUser;
    OnCompleteListener addOnCompleteListener;
    private User user;
    private int UserID;
    private User Tempuser;

    private void UpdateOrCreatUser() {

        User userId = App.getUser_2();

        if (userId == null) {
            userId = Constant.user;
        }

        App.UserRef().orderByValue().addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                TotalUser = 0;
                if (dataSnapshot.exists()) {
                    TotalUser = (int) dataSnapshot.getChildrenCount();
                }
                UpdateUser();
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    // Logs the hash of each signing certificate of this app
    private void getKeyHash() {
        String TAG = "KeyHash";

        PackageInfo info;
        try {
            info = getPackageManager().getPackageInfo(
                    "com.elletor.android.ludoclashking",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = Base64.encodeToString(md.digest(), 0);
                Log.d(TAG + ":", something);
            }

        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    private void UpdateUser() {

        int newUserId;
        if (TotalUser == 0) {
            newUserId = 1;
        } else {
            newUserId = TotalUser + 1;
        }

        User userId = App.getUser_2();
        if (userId != null) {
            App.AppFireBaseRef().child(String.format("user_%d", newUserId)).setValue(App.getUser_2()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.e("Ludo Master", "SucessFully Update");
                    } else {
                        Log.e("Ludo Master", "Faild To  Update");
                    }

                }
            });
        } else {
            User preference = null;
            preference = new User();

            if (App.getUser_2() != null) {
                preference = App.getUser_2();
            }

            String str = String.format("user_%d", newUserId);
            App.UserRef().child(String.format("user_%d", newUserId)).setValue(preference).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.e("Ludo Master", "SucessFully Create");
                    }

                }
            });
        }
    }

    private void OpenRemoveAdsPopup(Context context) {

        LinearLayout llBuy_full_version = null;
        RemoveAdsPopup = new Dialog(context);
        RemoveAdsPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RemoveAdsPopup.setContentView(R.layout.dialog_removeads);
        RemoveAdsPopup.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RemoveAdsPopup.getWindow().setGravity(Gravity.CENTER);
        RemoveAdsPopup.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        RemoveAdsPopup.getWindow().setDimAmount(0.0F);
        RemoveAdsPopup.getWindow().setSoftInputMode(3);

        llBuy_full_version = (LinearLayout) RemoveAdsPopup.findViewById(R.id.llBuy_full_version);
        View llRestore_purchase = RemoveAdsPopup.findViewById(R.id.llRestore_purchase);

        llRestore_purchase.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (RemoveAdsPopup != null && RemoveAdsPopup.isShowing()) {
                            RemoveAdsPopup.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });

        RemoveAdsPopup.findViewById(R.id.dialog_img_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (RemoveAdsPopup != null && RemoveAdsPopup.isShowing()) {
                            initInterstitial();
                            RemoveAdsPopup.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });

        RemoveAdsPopup.findViewById(R.id.llBuy_full_version).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (RemoveAdsPopup != null && RemoveAdsPopup.isShowing()) {
                            RemoveAdsPopup.dismiss();
                            buy(InAppProductIdForRemoveAds);
                        }
                    }
                }, Constant.IntentDelay);
            }
        });

        CloseAllDialog();

        if (!RemoveAdsPopup.isShowing()) {
            RemoveAdsPopup.show();
        }
    }

    private void start_click_handler(Context context, String btnName) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (btnName.equals(getResources().getString(R.string.remove_ads))) {
                    OpenRemoveAdsPopup(context);
                }
            }
        }, (long) (getResources().getInteger(R.integer.handler_setting_duration) / 2));
    }

    public String gen8DigitNumber() {
        Random r = new Random();
        int UserID = r.nextInt(100000000);
        return String.format("%08d", UserID);
    }

    private void NewUserCreate() {

        UserID = 0;

        if (TotalUser == 0) {
            UserID = 1;
        } else {
            UserID = TotalUser + 1;
        }

        User user2 = App.getUser_2();
        if (user2 != null && (user2.getUser_id() == null || user2.getUser_id().isEmpty())) {
            Tempuser = new User();
            Tempuser = App.getUser_2();
            Tempuser.setUser_id(String.valueOf(UserID));

            addOnCompleteListener = new OnCompleteListener() {
                @Override
                public void onComplete(@NonNull Task task) {
                    if (task.isSuccessful()) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<User>() {
                        }.getType();
                        String json = gson.toJson(Tempuser, type);

                        App.getPrefs().setString(User.class.getSimpleName(), json);
                        setupUi();

                        User userId = App.getUser_2();
                        int str_user_id = Integer.parseInt(userId.getUser_id());
                        checkAndUpdateUserCoins(str_user_id);

                        Log.e("Ludo Master", "SucessFully Update");
                    } else {
                        Log.e("Ludo Master", "Faild To  Update");
                    }
                }

            };

            DatabaseReference userRef = App.UserRef();
            DatabaseReference childRef = userRef.child(String.format("user_%s", Tempuser.getUser_id()));
            childRef.setValue(Tempuser).addOnCompleteListener(addOnCompleteListener);
        }

    }

    public void gettxt(EditText projectName, Intent intent) {
        if (playerColor1 != null && playerColor1.length() > 0) {
            if (playerColor1.equalsIgnoreCase("Red")) {
                intent.putExtra("player_red", projectName.getText().toString());
            } else if (playerColor1.equalsIgnoreCase("blue")) {
                intent.putExtra("player_blue", projectName.getText().toString());
            } else if (playerColor1.equalsIgnoreCase("Green")) {
                intent.putExtra("player_green", projectName.getText().toString());
            } else if (playerColor1.equalsIgnoreCase("Yellow")) {
                intent.putExtra("player_yellow", projectName.getText().toString());
            }
        }
    }

    public void gettxt2(EditText projectName, Intent intent) {
        if (playerColor2 != null && playerColor2.length() > 0) {
            if (playerColor2.equalsIgnoreCase("Red")) {
                intent.putExtra("player_red", projectName.getText().toString());
            } else if (playerColor2.equalsIgnoreCase("blue")) {
                intent.putExtra("player_blue", projectName.getText().toString());
            } else if (playerColor2.equalsIgnoreCase("Green")) {
                intent.putExtra("player_green", projectName.getText().toString());
            } else if (playerColor2.equalsIgnoreCase("Yellow")) {
                intent.putExtra("player_yellow", projectName.getText().toString());
            }
        }
    }

    public void gettxt3(EditText projectName, Intent intent) {
        if (playerColor3 != null && playerColor3.length() > 0) {
            if (playerColor3.equalsIgnoreCase("Red")) {
                intent.putExtra("player_red", projectName.getText().toString());
            } else if (playerColor3.equalsIgnoreCase("blue")) {
                intent.putExtra("player_blue", projectName.getText().toString());
            } else if (playerColor3.equalsIgnoreCase("Green")) {
                intent.putExtra("player_green", projectName.getText().toString());
            } else if (playerColor3.equalsIgnoreCase("Yellow")) {
                intent.putExtra("player_yellow", projectName.getText().toString());
            }
        }
    }

    public static void ClickSound() {
        Constant.PlayOtherSound(MenuCtx, Constant.ButtonClickSound);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);

        bp.handleActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        if (GuestLoginDialog != null && GuestLoginDialog.isShowing()) {
            dialog_img_cancel.performClick();
        }
    }

    @Override
    public void onDestroy() {
        bp.release();
        super.onDestroy();
    }


    public void initBilling() {
        final boolean skipSettingAnimation = false;
        Resources resources = getResources();
        final int radius = resources.getDimensionPixelSize(R.dimen.setting_action_menu_radius);
        bp = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
            public void onProductPurchased(String productId, TransactionDetails details) {
                if (!(productId == null || productId.isEmpty())) {
                    if (productId.equalsIgnoreCase(InAppProductIdForRemoveAds)) {
                        App.getPrefs().setBoolean("isPro", true);
                        nativeAds = null;
                        getResources().getDimensionPixelSize(R.dimen.setting_action_menu_radius);
                        try {
                            app.HideShowAd(true);
                        } catch (Exception e) {
                        }

                    } else if (productId.equalsIgnoreCase(coinPack1)) {
                        btnPurchaseCoins(5000);
                    } else if (productId.equalsIgnoreCase(coinPack2)) {
                        btnPurchaseCoins(10000);
                    } else if (productId.equalsIgnoreCase(coinPack3)) {
                        btnPurchaseCoins(20000);
                    } else if (productId.equalsIgnoreCase(coinPack4)) {
                        btnPurchaseCoins(40000);
                    } else if (productId.equalsIgnoreCase(coinPack5)) {
                        btnPurchaseCoins(80000);
                    } else if (productId.equalsIgnoreCase(coinPack6)) {
                        btnPurchaseCoins(150000);
                    } else {
                        btnPurchaseCoins(0);
                    }
                }
                if (App.getPrefs().getBoolean("isPro")) {
                    img_btn_remove_ads.setVisibility(View.INVISIBLE);
                    return;
                }
            }

            public void onBillingError(int errorCode, Throwable error) {
                AlertDialog.Builder alert = new AlertDialog.Builder(MenuSceenAcitivity1.this);
                alert.setTitle(getResources().getString(R.string.app_name));
                alert.setMessage("Something wrong please try again!");
                alert.setPositiveButton("OK", null);
                alert.show();
            }

            public void onBillingInitialized() {
            }

            public void onPurchaseHistoryRestored() {
            }
        });
        if (bp.isPurchased(InAppProductIdForRemoveAds)) {
            App.getPrefs().setBoolean("isPro", true);
            app.HideShowAd(true);
            img_btn_remove_ads.setVisibility(View.INVISIBLE);
        } else {
            App.getPrefs().setBoolean("isPro", false);
        }
        if (!skipSettingAnimation) {
            SetSettingAnimation();
        }
    }

    private void setMenu()
    {
        Resources resources = getResources();
        int radius = resources.getDimensionPixelSize(R.dimen.setting_action_menu_radius);
        if (leftCenterMenu.getActivityContentView().getParent() != null) {
            leftCenterMenu.getActivityContentView().getParent().recomputeViewAttributes(SettingFlotingButton);
        }
        leftCenterMenu = new FloatingActionMenu.Builder(MenuCtx).addSubActionView(settng_btn_like_us).addSubActionView(setting_btn_more_game).addSubActionView(setting_btn_music).addSubActionView(setting_btn_sound).setRadius(radius).setAnimationHandler(new TempAnimationHandler()).setStartAngle(-180).setEndAngle(0).attachTo(SettingFlotingButton).build();
        leftCenterMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            public void onMenuOpened(FloatingActionMenu menu) {
                ClickSound();
                CloseAllDialog();
                SettingFlotingButton.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        SettingFlotingButton.setEnabled(true);
                    }
                }, (long) getResources().getInteger(R.integer.handler_setting_duration));
                findViewById(R.id.llBlackBackground).setVisibility(View.VISIBLE);
                findViewById(R.id.llBlackBackground).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ClickSound();
                        leftCenterMenu.close(true);
                    }
                });
                runOnUiThread(new Runnable() {
                    public void run() {
                        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 720.0f, 1, 0.5f, 1, 0.5f);
                        rotateAnimation.setDuration((long) getResources().getInteger(R.integer.handler_setting_duration));
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        SettingFlotingButton.startAnimation(rotateAnimation);
                    }
                });
            }

            public void onMenuClosed(FloatingActionMenu menu) {
                SettingFlotingButton.setEnabled(false);
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.llBlackBackground).setVisibility(View.GONE);
                        SettingFlotingButton.setEnabled(true);
                    }
                }, (long) getResources().getInteger(R.integer.handler_setting_duration));
            }
        });
    }

    public void buy(String productId) {
        bp.purchase(this, productId);
    }

    public static void ShowAppLovinAds() {
        AppLovinSdk.initializeSdk(MenuCtx);
        AppLovinInterstitialAd.isAdReadyToDisplay(MenuCtx);
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(MenuCtx), MenuCtx);
        interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
            public void adReceived(AppLovinAd appLovinAd) {
                AppLovinInterstitialAd.show(MenuCtx);
            }

            public void failedToReceiveAd(int i) {
                Log.e("applovin", "" + String.valueOf(i));
            }
        });
        interstitialAd.show();
    }

    public static void initInterstitial() {
        if (!App.getPrefs().getBoolean("isPro")) {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd = new InterstitialAd(MenuCtx);
            mInterstitialAd.setAdUnitId(MenuCtx.getResources().getString(R.string.admob_interstitial));
            loadInterstiatial();
            mInterstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showInterstitial();
                }

                public void onAdOpened() {
                    super.onAdOpened();
                }

                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    ShowAppLovinAds();
                }

                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        }
    }

    public static void loadInterstiatial() {
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public static void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            ShowAppLovinAds();
        }
    }
}
