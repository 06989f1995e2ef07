/*
 * Holds process-wide state and helpers for the app. onCreate stores the application context and
 * instance, sets up preferences and the third-party SDKs, and creates one banner AdView that
 * starts loading at once and is later moved between screens by loadAd. The static helpers build
 * Firebase Realtime Database references under a "ludo" root, read and write sound, music and
 * background-track settings in PreferencesManager, and restore the cached User and Coins from JSON
 * stored under their class simple names. Every helper that goes through getPrefs or mContext
 * depends on onCreate having finished first.
 */
package com.elletor.android.ludoclashking;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.multidex.MultiDex;

import com.bumptech.glide.request.target.ViewTarget;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.quickblox.auth.session.QBSettings;
import com.elletor.android.ludoclashking.VoiceTalk.util.QBResRequestExecutor;
import com.elletor.android.ludoclashking.model.Coins;
import com.elletor.android.ludoclashking.model.User;

import net.ralphpina.permissionsmanager.PermissionsManager;

/**
 * Process-wide state lives in static fields. instance and mContext stay null until onCreate runs,
 * so the static helpers must not be called before then.
 */
public class App extends Application {

    /**
     * Preference key for the music on/off flag. Its companions Sound and BackGroundSound are keys
     * in the same store.
     */
    private static String Music = "music";
    private static String Sound = "sound";
    public static String BackGroundSound= "BackGroundSound";
    public static final String USER_DEFAULT_PASSWORD = "YOUR_QB_PASSWORD";
    public static  String QbPassword = "YOUR_QB_PASSWORD";
    private static App instance;
    /**
     * Assigned only by getStoredUser, and only when the stored JSON parses.
     */
    public static User CurrentUser;
    private static Context mContext;
    /**
     * Created lazily by AppFireBaseRef or initRef and shared by every path helper below.
     */
    public static DatabaseReference ref;
    public static Coins CoinsData;
    private QBResRequestExecutor qbResRequestExecutor;
    /**
     * The one banner instance for the whole process, reused by every screen that calls loadAd.
     */
    AdView adView;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // Glide then keeps its request on this tag id rather than the view's general tag, which
        // leaves setTag free for other code. It must run before any Glide load into a view.
        ViewTarget.setTagId(R.id.glide_request);
        // The application context is stored first because PreferencesManager, the SDK initialisers
        // and getContext() below all read mContext.
        mContext = getApplicationContext();

        instance = this;
        PreferencesManager.initializeInstance(mContext);
        FacebookSdk.sdkInitialize(mContext);
        Fresco.initialize(mContext);

        // The banner is built and its request sent here, before any layout holds it. loadAd only
        // attaches the already-loading view.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(mContext.getString(R.string.admob_banner));


        adView.loadAd(new AdRequest.Builder().build());


        // An empty builder produces a VM policy with no checks and no penalties, which replaces
        // any policy set earlier.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        QBSettings.getInstance().init(getApplicationContext(),"YOUR_QB_APP_ID","YOUR_QB_AUTH_KEY","YOUR_QB_AUTH_SECRET");
        QBSettings.getInstance().setAccountKey("YOUR_QB_ACCOUNT_KEY");

        PreferencesManager.initializeInstance(mContext);

        PermissionsManager.init(this);

    }

    /**
     * INVISIBLE keeps the banner's space in the layout, so nothing around it shifts, whereas GONE
     * would collapse it.
     */
    public void HideShowAd(boolean hide){
        if (hide) {
            adView.setVisibility(View.INVISIBLE);
        }else{
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A view can have only one parent, and addView throws IllegalStateException if it already has
     * one. So the shared banner is first detached from the previous screen's layout. Each call
     * also replaces the listener, whose callbacks only delegate to super.
     */
    public void loadAd(LinearLayout view){
        if (adView.getParent() != null) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
        view.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

            }
        });
    }

    public static PreferencesManager getPrefs(){
         return PreferencesManager.getInstance() ;
    }

       /**
        * Returns the shared root reference and creates it on the first call. keepSynced(true) is
        * applied again on every later call.
        */
       public static  DatabaseReference AppFireBaseRef(){
        if (ref != null) {
            ref.keepSynced(true);
        }else{
           initRef();
        }
        return ref;
    }
    private static  DatabaseReference initRef(){
        ref = FirebaseDatabase.getInstance().getReference();
          ref.keepSynced(true);
        return ref ;
    }

    /**
     * Each path helper goes through AppFireBaseRef. For example, UserRef resolves to
     * root/ludo/users.
     */
    public static DatabaseReference UserRef(){
        return AppFireBaseRef().child("ludo").child("users") ;
    }
    public static DatabaseReference CoinsRef(){
        return AppFireBaseRef().child("ludo").child("coins") ;
    }
    public static DatabaseReference RoomsRef() { return AppFireBaseRef().child("ludo").child("rooms") ; }
    public static DatabaseReference PlayersRef(){ return AppFireBaseRef().child("ludo").child("players") ;}
    public static DatabaseReference MessagesRef(){
        return AppFireBaseRef().child("ludo").child("messages") ;
    }

    /**
     * Returns null when nothing is stored or the value is empty. When the JSON is malformed it
     * logs the error and also returns null, and CurrentUser keeps whatever value it had before.
     */
    public static User getStoredUser(){
        String json = getPrefs().getValue(User.class.getSimpleName());
        User mProfile = null;
        if(json !=null && !json.equalsIgnoreCase("")) {
            try {
                 CurrentUser = new Gson().fromJson(json, User.class);
                mProfile = CurrentUser;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();

                Log.e("mProfile",e.toString());
            }
        }else{
            mProfile = null;
        }
        return mProfile;
    }

    /**
     * Same contract as getStoredUser. CoinsData changes only when parsing succeeds.
     */
    public static Coins getCoins(){
        String json = getPrefs().getValue(Coins.class.getSimpleName());
        Coins coins = null;
        if(json !=null && !json.equalsIgnoreCase("")) {
            try {
                coins = new Gson().fromJson(json, Coins.class);
                CoinsData = coins;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();

                Log.e("coins",e.toString());
            }
        }
        return coins;

    }

    public static Context getContext(){
        return mContext ;
    }

    /**
     * Defaults to 0 when unset. SpalshActivity reads it and writes back the next track number.
     */
    public static int GetBackgroundSound(){
        return getPrefs().getInt(BackGroundSound, 0) ;
    }

    public static void SetBackgroundSound(int val){
        getPrefs().setInt(BackGroundSound,val);
    }
    public static void setSoundOn(){
        getPrefs().setBoolean(Sound,true);
    }
    public static void setSoundOff(){
        getPrefs().setBoolean(Sound,false);
    }
    /**
     * Sound and music count as on until they are explicitly turned off.
     */
    public static boolean getSound(){
        return getPrefs().getBoolean(Sound,true);
    }
    public static void setMusicOn(){
        getPrefs().setBoolean(Music,true);
    }
    public static void setMusicOff(){
        getPrefs().setBoolean(Music,false);
    }
    public static boolean getMusic(){
        return getPrefs().getBoolean(Music,true);
    }
    /**
     * Reads the stored drawable resource id, or Constant.DefualtProfileRes when none is stored,
     * and turns it into a name with the application context.
     */
    public static String GetProfileName(){
        int resId =getPrefs().getInt(Constant.StoredProfile,Constant.DefualtProfileRes) ;
        return Constant.GetDrawableName(mContext,resId);
    }
    public static int GetProfileId(){
        return getPrefs().getInt(Constant.StoredProfile,Constant.DefualtProfileRes) ;

    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Synchronized lazy creation, so concurrent callers get the same single executor.
     */
    public  synchronized QBResRequestExecutor getQbResRequestExecutor() {
        return qbResRequestExecutor == null
                ? qbResRequestExecutor = new QBResRequestExecutor()
                : qbResRequestExecutor;
    }
}
