package com.elletor.android.ludoclashking;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import com.facebook.Profile;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.elletor.android.ludoclashking.CustomContryPicker.Country;
import com.elletor.android.ludoclashking.model.Coins;
import com.elletor.android.ludoclashking.model.User;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"ALL", "deprecation"})
public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {


    ImageView img_profile, img_country_flag, img_btn_logout;
    TextView tv_username;
    public static String availblecoins;

    private TextView menu_coins;
    ValueEventListener valueEventListener;
    OnCompleteListener UpdatCompleteListener, addOnCompleteListener;
    private int TotalUser;
    private User user;
    Dialog BonusDialog, NotEnoughCoins;
    LinearLayout btn_bonus, layAd;
    private FloatingActionMenu leftCenterMenu;
    private ImageView setting_btn_sound;
    private static Activity MenuCtx;
    private Runnable runnable;
    public static Dialog SelectColorDialog, PrivateRommDialog, JoinRoomDialog, LocalModedialog, ChallangeDialog, RulesDialog, GetmorecoinsDialog, LoginDialog, GuestLoginDialog, RemoveAdsPopup, ExitDialog;
    int Daily_Bonus = 300;
    App app;
    private boolean isMultiPlayer = false;

    private static StartAppNativeAd startAppNativeAd;
    public static NativeAdDetails nativeAds;


    private void OpenExitDialog(Context ctx) {
        ExitDialog = new Dialog(ctx, R.style.MyDialog);
        ExitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ExitDialog.setContentView(R.layout.dialog_exit);
        ExitDialog.getWindow().setLayout(-1, -1);
        ExitDialog.getWindow().setGravity(Gravity.CENTER);
        ExitDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        ExitDialog.getWindow().setDimAmount(0.0f);
        ExitDialog.getWindow().setSoftInputMode(3);
        ExitDialog.findViewById(R.id.img_exit_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickSound();
                MenuSceenAcitivity1.this.moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                System.exit(1);
                if (ExitDialog != null && ExitDialog.isShowing()) {
                    ExitDialog.dismiss();
                }
            }
        });
        ExitDialog.findViewById(R.id.img_exit_no).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickSound();
                if (ExitDialog != null && ExitDialog.isShowing()) {
                    ExitDialog.dismiss();
                }

            }
        });
        CloseAllDialog();
        if (!ExitDialog.isShowing()) {
            ExitDialog.show();
        }
    }


    public static void initStartAppSdk(Activity activity) {
        StartAppSDK.init(activity, activity.getResources().getString(R.string.start_ads_id), false);
        StartAppAd.disableSplash();
    }


    public static void initStartAppSdkAccordingToConsent(Activity activity, Runnable runnable) {
        initStartAppSdk(activity);
        runnable.run();
    }

    public static void showGdprDialog(final Activity activity, final Runnable callback) {
        final View gdprDialogContent = activity.getLayoutInflater().inflate(R.layout.dialog_gdpr, null);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Light_NoTitleBar);
        dialog.setContentView(gdprDialogContent);
        Button btn = gdprDialogContent.findViewById(R.id.okBtn);
        Button btn_cancel = gdprDialogContent.findViewById(R.id.cancelBtn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.run();
                }
                writePersonalizedAdsConsent(activity, true);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.run();
                }
                writePersonalizedAdsConsent(activity, false);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    public static void writePersonalizedAdsConsent(Activity activity, boolean consent) {
        StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), consent);
        SharedPreferences prefs = activity.getPreferences(MODE_PRIVATE);
        prefs.edit().putBoolean("gdpr_dialog_was_shown", Boolean.valueOf(true)).commit();
    }

    void CloseAllDialog() {
        Dialog[] Dialogs = new Dialog[]{RemoveAdsPopup, ExitDialog, LocalModedialog, SelectColorDialog, LoginDialog,
                GuestLoginDialog, ChallangeDialog, PrivateRommDialog,
                RulesDialog, JoinRoomDialog,NotEnoughCoins};

        for (int i = 0; i < Dialogs.length; i++) {
            if (Dialogs[i] != null && Dialogs[i].isShowing()) {

                if (leftCenterMenu.isOpen()) {
                    leftCenterMenu.close(true);
                }

                Dialogs[i].dismiss();
            }
        }
    }


    @Override
    protected void onResume() {
        if (!App.getPrefs().getBoolean("isPro", false)) {
            getNativAds();
        }

        app.loadAd(layAd);
        super.onResume();
        Constant.isScreenVISIBLE = true;
        Constant.PlayBackGroundSound(getApplicationContext(), true);
        if (App.getSound()) {
            setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
        } else {
            setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
        }
        if (App.getUser_2().getUser_id() != null && !App.getUser_2().getUser_id().isEmpty()) {
            UpdateCurrentUser();
        }


        if (App.getUser_2() != null) {
            Log.e("user", "" + App.getUser_2().getUser_id());
            if (App.getUser_2().getUser_id() != null && App.getUser_2().getUser_id().length() > 0) {
                setupUi();
            }
        }
        setUpFbSession(false);
    }

    private void getNativAds() {
        startAppNativeAd = new StartAppNativeAd(MenuCtx);
        initStartAppSdkAccordingToConsent(MenuCtx, new Runnable() {
            @Override
            public void run() {
                NativeAdPreferences nativeAdPreferences = new NativeAdPreferences().setAdsNumber(2).setAutoBitmapDownload(true).setPrimaryImageSize(3);
                startAppNativeAd.loadAd(nativeAdPreferences, nativeAdListener);
            }

            private AdEventListener nativeAdListener = new AdEventListener() {
                public void onReceiveAd(Ad arg0) {
                    ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();
                    nativeAds = ads.size() > 0 ? (NativeAdDetails) ads.get(0) : null;
                }

                public void onFailedToReceiveAd(Ad arg0) {
                }
            };
        });
    }

    private void setUpFbSession(boolean showSnackBar) {

        Profile.getCurrentProfile();
        if (Profile.getCurrentProfile() != null) {
            if (isMultiPlayer) {
                isMultiPlayer = false;
                OpenUserSlecetionDialog(this, "", false, true, false);
            }
            if (App.getUser_2().getUser_id() != null && !App.getUser_2().getUser_id().isEmpty()) {
                UpdateCurrentUser();
            }

        } else {
            img_btn_logout.setVisibility(View.GONE);

            if (App.getUser_2().getUser_id() != null && !App.getUser_2().getUser_id().isEmpty()) {
                UpdateCurrentUser();
            }


        }

    }

    private void setupUi() {

        if (App.getPrefs().getValue("avilable_coins") != null && App.getPrefs().getValue("avilable_coins").length() > 0) {

            menu_coins.setText(availblecoins);
        }
        tv_username.setText(App.getUser_2().getUser_name());
        if (App.getUser_2().getCountry_code() != null && !App.getUser_2().getCountry_code().isEmpty() && App.getUser_2().getCountry_code().length() > 0) {
            // first country whose code matches the user's
            Country country = null;
            Iterator it = Country.getAllCountries().iterator();
            while (it.hasNext()) {
                Country c = (Country) it.next();
                if (App.getUser_2().getCountry_code().equalsIgnoreCase(c.getCode())) {
                    country = c;
                    break;
                }
            }

            if (country != null) {

                img_country_flag.setImageResource(country.getFlag());
            }
        } else {
            img_country_flag.setImageResource(R.drawable.default_country);

        }
        if (App.getUser_2().getProfile_url() != null && !App.getUser_2().getProfile_url().isEmpty() && App.getUser_2().getProfile_url().length() > 0) {
            if (App.getUser_2().getProfile_url().contains("http")) {

                Picasso.with(getApplicationContext()).load(App.getUser_2().getProfile_url()).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(img_profile);
            } else {
                img_profile.setImageResource(Constant.GetDrawableIDFromName(this, App.getUser_2().getProfile_url()));
            }
        } else {
            img_profile.setImageResource(App.GetProfileId());


        }

    }

    private void creatUserOrUpdate() {


        if (App.getUser_2().getUser_id() != null && !App.getUser_2().getUser_id().isEmpty()) {

            UpdateCurrentUser();
        } else {
            getAllUserAndCreatUser();

        }

    }

    private void getAllUserAndCreatUser() {
        Query query = App.UserRef().orderByChild(Constant.USER_ID);
        valueEventListener = new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                App.UserRef().removeEventListener(valueEventListener);
                TotalUser = 0;
                if (dataSnapshot.exists()) {
                    List<User> USER = new ArrayList<>();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        User user = new User();
                        user = (User) snapshot.getValue(User.class);
                        USER.add(user);
                    }
                    Collections.sort(USER, new Comparator<User>() {
                        public int compare(User s1, User s2) {
                            return Integer.parseInt(s1.getUser_id()) - Integer.parseInt(s2.getUser_id());
                        }
                    });
                    User u = new User();
                    u = (User) USER.get(USER.size() - 1);
                    TotalUser = Integer.parseInt(u.getUser_id());
                }
                NewUserCreate();
            }

            public void onCancelled(DatabaseError error) {
                App.UserRef().removeEventListener(valueEventListener);
            }
        };
        query.addValueEventListener(valueEventListener);
    }

    private void UpdateCurrentUser() {
        final User mm = App.getUser_2();
        UpdatCompleteListener = new OnCompleteListener() {
            public void onComplete(@NonNull Task task) {
                if (task.isSuccessful()) {
                    checkAndUpdateUserCoins(Integer.parseInt(mm.getUser_id()));
                    Log.e("Ludo Master", "SucessFully Update");
                    return;
                }
                Log.e("Ludo Master", "Faild To  Update");
            }
        };
        App.UserRef().child(String.format("user_%s", new Object[]{App.getUser_2().getUser_id()})).setValue(App.getUser_2()).addOnCompleteListener(UpdatCompleteListener);
    }

    public void checkAndUpdateUserCoins(final int useri) {


        Date date = new Date();
        SimpleDateFormat  sdf = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = sdf.format(date);
        final String strdate=sdf.format(date);

        Log.e("strdate", "" + strdate.toString());

        App.CoinsRef().orderByKey().equalTo(String.format("coins_%s", new Object[]{Integer.valueOf(useri)})).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {

                Coins coins = new Coins();
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        if (snapshot != null) {


                            Coins coins2 = (Coins) snapshot.getValue(Coins.class);
                            String oldDate = coins2.getDate();
                            availblecoins = coins2.getCoins();
                            App.getPrefs().setString("avilable_coins", availblecoins);
                            menu_coins.setText(availblecoins);


                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                            String formattedCurrentDate = sdf.format(new Date());


                            try {
                                if(sdf.parse(formattedCurrentDate).after(sdf2.parse(oldDate))){
                                    if (BonusDialog == null ||
                                            (BonusDialog != null &&
                                                    !BonusDialog.isShowing())) {
                                        BonusDialog(MenuSceenAcitivity1.this);

                                    }
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }




                        }
                    }
                } else {

                    Coins coins2 = new Coins();
                    coins2.setCoins("500");
                    coins2.setDate(strdate);

                    availblecoins = "500";
                    App.CoinsRef().child(String.format("coins_%s", new Object[]{App.getUser_2().getUser_id()})).setValue(coins2).addOnCompleteListener(new OnCompleteListener<Void>() {
                        public void onComplete(@NonNull Task<Void> task) {
                            menu_coins.setText(availblecoins);
                            App.getPrefs().setString("avilable_coins", availblecoins);
                        }
                    });
                }
            }

            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    public void BonusDialog(Context ctx) {
        System.gc();
        BonusDialog = new Dialog(ctx);
        BonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        BonusDialog.setContentView(R.layout.dialog_bonus);
        BonusDialog.getWindow().setLayout(-1, -1);
        BonusDialog.getWindow().setGravity(Gravity.CENTER);
        BonusDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        BonusDialog.getWindow().setDimAmount(0.0f);
        BonusDialog.getWindow().setSoftInputMode(3);
        btn_bonus = BonusDialog.findViewById(R.id.btn_bonus);
        ImageView img1 = BonusDialog.findViewById(R.id.img1);
        ImageView img2 = BonusDialog.findViewById(R.id.img2);
        ImageView img3 = BonusDialog.findViewById(R.id.img3);
        ImageView img4 = BonusDialog.findViewById(R.id.img4);

        Glide.with(ctx).load(Integer.valueOf(R.drawable.icon_mainbg)).into(img1);
        Glide.with(ctx).load(Integer.valueOf(R.drawable.icon_daily_bonus)).into(img2);
        Glide.with(ctx).load(Integer.valueOf(R.drawable.coins_bg)).into(img3);
        Glide.with(ctx).load(Integer.valueOf(R.drawable.icon_get_it)).into(img4);

        btn_bonus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MenuSceenAcitivity1.this.btnGetBonusPressed();
            }
        });
        if (BonusDialog != null && !BonusDialog.isShowing() && !MenuSceenAcitivity1.this.isFinishing()) {
            BonusDialog.show();
        }
    }

    public void btnPurchaseCoins(final int coin) {

        App.CoinsRef().orderByKey().equalTo(String.format("coins_%s", new Object[]{App.getUser_2().getUser_id()})).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {

                Coins coins = new Coins();
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        if (GetmorecoinsDialog != null && GetmorecoinsDialog.isShowing()) {
                            coins = (Coins) snapshot.getValue(Coins.class);
                            int getCoin = Integer.parseInt(coins.getCoins()) + coin;
                            menu_coins.setText(String.valueOf(getCoin));
                            availblecoins = String.valueOf(getCoin);
                            App.getPrefs().setString("avilable_coins", availblecoins);
                            GetmorecoinsDialog.dismiss();
                            updateUserCoinsInFirebase(getCoin);
                        }
                    }
                }
            }

            public void onCancelled(DatabaseError databaseError) {
            }
        });

    }

    public static int calculateInSampleSize(Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 4;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }


    public void btnGetBonusPressed() {
        App.CoinsRef().orderByKey().equalTo(String.format("coins_%s", new Object[]{App.getUser_2().getUser_id()})).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {

                Coins coins = new Coins();
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        if (BonusDialog != null && BonusDialog.isShowing()) {
                            coins = (Coins) snapshot.getValue(Coins.class);
                            int getCoin = Integer.parseInt(coins.getCoins()) + Daily_Bonus;
                            menu_coins.setText(String.valueOf(getCoin));
                            availblecoins = String.valueOf(getCoin);
                            App.getPrefs().setString("avilable_coins", availblecoins);

                            BonusDialog.dismiss();

                            updateUserCoinsInFirebase(getCoin);
                        }
                    }
                }
            }

            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    public void updateUserCoinsInFirebase(final int coins) {
        availblecoins = String.valueOf(coins);

        Date date = new Date();
        SimpleDateFormat  sdf = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = sdf.format(date);
        String  strdate=sdf.format(date);


        Coins coins2 = new Coins();
        coins2.setCoins(String.valueOf(coins));
        coins2.setDate(strdate);
        App.CoinsRef().child(String.format("coins_%s", new Object[]{App.getUser_2().getUser_id()})).setValue(coins2).addOnCompleteListener(new OnCompleteListener<Void>() {
            public void onComplete(@NonNull Task<Void> task) {

                App.getPrefs().setString("avilable_coins", availblecoins);
            }
        });
    }


}
