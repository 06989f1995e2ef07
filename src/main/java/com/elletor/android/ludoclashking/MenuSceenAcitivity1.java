package com.elletor.android.ludoclashking;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.iab.v3.BillingProcessor;
import com.facebook.CallbackManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.database.ValueEventListener;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.elletor.android.ludoclashking.CustomContryPicker.Country;
import com.elletor.android.ludoclashking.model.User;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Main menu screen. Holds the shared dialogs, ad and billing state, the view bindings
 * and click setup, and a helper that saves a bitmap to storage.
 */
public  class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {

    private GifImageView gifimg;
    private boolean isDataMatch = false;
    private boolean isMatchData = false;
    public static Dialog SelectroomcoinDialog;
    public static Dialog ChallangeDialog;
    public static Dialog PrivateRommDialog;
    public static  Dialog LocalModedialog;
    private float translationY;
    private ValueAnimator ImageChangeAnimation;
    private int CommonHeight;
    LinearLayout btn_bonus;
    public static Dialog RulesDialog;
    private FloatingActionButton SettingFlotingButton;
    private FloatingActionMenu leftCenterMenu;

    public static Dialog LoginDialog;
    Dialog BonusDialog;
    Dialog NotEnoughCoins;
    public static Dialog JoinRoomDialog;
    ImageView dialog_img_facebook_login, dialog_img_guest_login;
    ImageView dialog_player_blue, dialog_player_yellow, dialog_player_green, dialog_player_red;
    public static Dialog RemoveAdsPopup;
    public static Dialog GuestLoginDialog;
    private User Tempuser;

    public static Dialog ExitDialog;
    public static Dialog SelectColorDialog;
    public static Dialog GetmorecoinsDialog;
    private User GuestUser;
    private int CurrentImgPos;
    LinearLayout linear_back_btn_room, linear_10k_coins_room, linear_50k_coins_room, linear_80k_coins_room, linear_1lakh_coins_room;
    LinearLayout linear_200_coins_room, linear_1000_coins_room;
    private TextView text_coins_room;
    private Runnable runnable;
    private byte CurrentFocus;
    LinearLayout btnBack, btnGetMoreCoins,btnPlayOtherRoom;
    private int Counter1;
    EditText editText;
    EditText edt_4p_player1, edt_4p_player2, edt_4p_player3, edt_4p_player4;
    EditText edt_3p_player1, edt_3p_player2, edt_3p_player3;
    EditText edt_plyer_red, edt_plyer_blue, edt_plyer_yellow, edt_plyer_green;
    ImageView dialog_img_player_one, dialog_img_player_two;
    private LinearLayout lldefault_country;
    private LinearLayout llMoreCoins;
    TextView dialog_txt_player_one_name, dialog_txt_player_two_name;
    EditText edt_user_name, edt_enter_roomcode;
    LinearLayout edt_linear;
    /**
     * Static, so a room code kept here is shared across all instances and survives recreation of
     * this screen.
     */
    public static String saved_roomcode = "",strroomcode_join="";
    private int UserID;
    private int pos;
    RelativeLayout country_dropdownList1;
    private ImageView img_country1;
    private ArrayList<Country> selectedCountriesList;
    private String selectedFilePath;
    private ImageView setting_btn_music;
    private ImageView setting_btn_more_game;
    private ImageView setting_btn_sound;
    private ImageView settng_btn_like_us;
    public static String uniqueno;
    private User user;
    int Daily_Bonus = 300;
    public static NativeAdDetails nativeAds;
    LinearLayout layAd;
    App app;
    User FBUser = null;
    private CallbackManager callbackManager;
    PopupWindow popupEvenWindow;
    public RelativeLayout mainrelative;

    private boolean IsFbLogIn;
    private ScrollView dialog_scrroll_player_two;

    private boolean isfromJoin = false;
    private boolean isFromcreateroom = false;
    private boolean isKeyboardOpen = false;
    private boolean isMultiPlayer = false;
    RelativeLayout relative, relative_joinroom;

    ImageView[] row1, row2, row3;
    ImageView[] col1, col2, col3, col4;

    ImageView img_k1, img_k2, img_k3, img_k4, img_v1, img_v2, img_v3, img_v4, img_j1, img_j2, img_j3, img_j4;
    ImageView dialog_img_close, dialog_img_back, dialog_img_cancel, dialog_img_play;



    ImageView btn_joinroom_, img_btn_computer, img_btn_local_mode, img_btn_multi_player, img_btn_challange, img_btn_rules, img_btn_high_score, img_btn_remove_ads, img_btn_settings, img_btn_share, img_btn_rates;
    ImageView img_country_flag, img_profile, img_continue;
    TextView tv_username;

    private boolean IsExsist;

    ValueEventListener valueEventListener;
    ValueEventListener FbvalueEventListener;
    ValueEventListener addValueEventListenerForMatch;
    ValueEventListener addValueEventListenerForRoom;
    TextView dialog_txt_number;

    private Dialog PolicyDialog;



    private int height;

    private ImageView backgroundOne;
    private ImageView backgroundTwo;
    private ImageView ivOpponent;
    ImageView img_btn_back;
    private LinearLayout linear_20k_coins;
    private LinearLayout linear_40k_coins;
    private LinearLayout linear_80k_coins;
    private LinearLayout linear_1lakh_coins;
    private LinearLayout linear_5k_coins;
    private LinearLayout linear_10k_coins;
    private TextView text_coins;
    private LinearLayout linear_back_btn;
    ImageView img_btn_logout;
    public static boolean adIsLoaded = false;
    private static StartAppAd startAppAd;
    private static StartAppNativeAd startAppNativeAd;
    private static AdRequest adRequest;
    public static AdRequest adRequest1;
    public static File imageFilePath;
    public static InterstitialAd mInterstitialAd;
    public static String availblecoins;

    /**
     * Static coin and room strings start empty and keep whatever was last assigned for the life of
     * the process.
     */
    public static String Entry_Coins ="";
    public static String Winning_Coins ="";
    public static String PreviousString ="";
    public static String PreviousString_player = "";
    public static String Previous_room_code="";

    String UserPlayerNameString = "";
    public String stPlayer1 = "Player 1";
    public String stPlayer2 = "Player 2";
    public String stPlayer3 = "Player 3";
    public String stPlayer4 = "Player 4";
    String playerColor1 = "";
    String playerColor2 = "";
    String playerColor3 = "";
    String player1 = "";
    String player2 = "";
    String player3 = "";

    final List<String> permissions = Arrays.asList(new String[]{"public_profile", "user_photos", "user_photos"});

    private TextView menu_coins;
    private static String YOUR_REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
    private static String YOUR_REVMOB_PLACEMENT_ID = "YOUR_REVMOB_PLACEMENT_ID";
    private ProgressDialog progress;


    Handler handler = new Handler();
    Handler handlerGame = new Handler();
    Handler handlerMatch = new Handler();
    private Runnable runnableMatch;
    private Runnable runnableGame;
    int count = 0;
    int PICK_FILE_REQUEST = 1;


    OnCompleteListener UpdatCompleteListener;
    OnCompleteListener addOnCompleteListener;


    private BillingProcessor bp;
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    private String InAppProductIdForRemoveAds = "com.elletor.android.ludoclashking.removeads";
    private String coinPack1 = "com.elletor.android.ludoclashking.coinpack1";
    private String coinPack2 = "com.elletor.android.ludoclashking.coinpack2";
    private String coinPack3 = "com.elletor.android.ludoclashking.coinspack3";
    private String coinPack4 = "com.elletor.android.ludoclashking.coinspack4";
    private String coinPack5 = "com.elletor.android.ludoclashking.coinspack5";
    private String coinPack6 = "com.elletor.android.ludoclashking.coinspack6";


    private static final String SHARED_PREFS_GDPR_SHOWN = "gdpr_dialog_was_shown";


    private int oddId;

    private int TotalUser;

    /**
     * Static reference to the current menu activity. It is assigned in onCreate.
     */
    private static Activity MenuCtx;

    // Shows the join button only once a full room code has been typed.
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            // Runs on every edit. Eight or more characters show the join button and anything
            // shorter hides it again. INVISIBLE keeps the button's space in the layout, so nothing
            // around it shifts while typing.
            if (edt_enter_roomcode.getText().toString().length() >= 8) {
                btn_joinroom_.setVisibility(View.VISIBLE);
            } else {
                btn_joinroom_.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
        }
    };

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu_sceen_acitivity);

        // Each new instance replaces this static reference with itself, so it always points at the
        // most recently created menu screen.
        MenuCtx = this;

        // Binds img_btn_remove_ads and the other menu views, so this has to run before the isPro
        // check and setupUi below, which dereference those fields.
        findViewById();
        getKeyHash();

        layAd = (LinearLayout) findViewById(R.id.layad);

        app = (App) getApplication();
        app.loadAd(layAd);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(
                displayMetrics);

        // Full display height in pixels, e.g. 1920 on a 1080x1920 portrait screen.
        CommonHeight =  displayMetrics.heightPixels;

        // A stored isPro flag hides ads and the remove-ads button. Otherwise both are shown, and
        // billing is set up either way.
        if(App.getPrefs().getBoolean("isPro")) {
            app.HideShowAd(true);
            img_btn_remove_ads.setVisibility(View.INVISIBLE);
        } else {
            app.HideShowAd(false);
            img_btn_remove_ads.setVisibility(View.VISIBLE);
        }
        initBilling();
        // When no network is reported, the user record is neither created nor updated, and no
        // retry happens here.
        if(Constant.isNetworkAvailable(this)) {
            creatUserOrUpdate();
        }

        // Each part of the guard must pass before parseInt, which takes only a decimal integer
        // string: "42" gives 42, and anything else throws NumberFormatException.
        if (App.getUser_2()!=null&&App.getUser_2().getUser_id()!=null&&App.getUser_2().getUser_id().length()>0) {
            checkAndUpdateUserCoins(Integer.parseInt(App.getUser_2().getUser_id()));
        }

        setupUi();


        callbackManager = CallbackManager.Factory.create();

    }

    private void findViewById() {
        // Initialised before any view binding so the preferences singleton is available to
        // everything set up afterwards.
        PreferencesManager.initializeInstance(getApplication());
        gifimg = (GifImageView) findViewById(R.id.gifimg);
        gifimg.setOnClickListener(this);
        menu_coins=(TextView) findViewById(R.id.menu_coins);
        img_btn_back = (ImageView) findViewById(R.id.img_btn_back);
        img_btn_remove_ads = (ImageView) findViewById(R.id.img_btn_remove_ads);
        img_btn_computer = (ImageView) findViewById(R.id.img_btn_computer);
        img_btn_multi_player = (ImageView) findViewById(R.id.btn_multi_player);
        img_btn_challange = (ImageView) findViewById(R.id.btn_challange);
        mainrelative=(RelativeLayout)findViewById(R.id.mainrelative);
        img_btn_rules = (ImageView) findViewById(R.id.img_btn_rules);
        img_btn_share = (ImageView) findViewById(R.id.img_btn_share);
        img_profile = (ImageView) findViewById(R.id.img_profile);
        img_btn_logout = (ImageView) findViewById(R.id.img_btn_logout);
        tv_username = (TextView) findViewById(R.id.tv_username);
        img_btn_local_mode = (ImageView) findViewById(R.id.img_btn_local_mode);
        img_country_flag = (ImageView) findViewById(R.id.default_country);
        llMoreCoins=(LinearLayout) findViewById(R.id.llMoreCoins);
        lldefault_country=(LinearLayout) findViewById(R.id.lldefault_country);

        // Created in code rather than looked up in the layout. The click listener below is
        // attached to this instance only.
        img_btn_settings = new ImageView(this);

        mainrelative.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.bg_main));
        img_btn_back.setOnClickListener(MenuSceenAcitivity1.this);
        img_btn_remove_ads.setOnClickListener(MenuSceenAcitivity1.this);
        img_btn_computer.setOnClickListener(MenuSceenAcitivity1.this);
        img_btn_multi_player.setOnClickListener(MenuSceenAcitivity1.this);
        img_btn_challange.setOnClickListener(MenuSceenAcitivity1.this);
        img_btn_settings.setOnClickListener(MenuSceenAcitivity1.this);
        img_btn_rules.setOnClickListener(MenuSceenAcitivity1.this);
        img_btn_share.setOnClickListener(MenuSceenAcitivity1.this);
        img_btn_local_mode.setOnClickListener(MenuSceenAcitivity1.this);
        // Same target as MenuSceenAcitivity1.this, so every menu control is routed through this
        // activity's onClick.
        img_btn_logout.setOnClickListener(this);
        img_profile.setOnClickListener(this);
        tv_username.setOnClickListener(this);

        llMoreCoins.setOnClickListener(this);
        lldefault_country.setOnClickListener(this);


        progress = new ProgressDialog(this,R.style.MyTheme);
        // Back and outside touches cannot dismiss it, so every show needs a matching dismiss in
        // code.
        progress.setCancelable(false);
        progress.setProgressStyle(android.R.style.Widget_ProgressBar_Small);


        // Strictly greater than LOLLIPOP, so API 21 and lower keep the default spinner colour.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ProgressBar progressBar = new ProgressBar(this);
            // mutate() gives this drawable its own state, so the colour filter does not tint other
            // progress bars sharing the same drawable.
            Drawable drawable = progressBar.getIndeterminateDrawable().mutate();

                drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN);


            // The tinted spinner is taken from a throwaway ProgressBar and only its drawable is
            // kept.
            progress.setIndeterminateDrawable(drawable);

        }



    }

    /**
     * Writes the bitmap to saved_images/Image.jpg under the external storage root and leaves that
     * File in the static imageFilePath. Failures are only printed, so callers get no signal that
     * the write did not happen.
     */
    public static   void saveBitmap(Bitmap bitmap) {
        // external storage
        File sdCard = Environment.getExternalStorageDirectory();
        String AbsolutePath = sdCard.getAbsolutePath();

        File dir = new File(AbsolutePath + "/saved_images");
        // mkdirs does nothing when the directory already exists and creates any missing parents
        // otherwise.
        dir.mkdirs();
        if (dir.exists())
            Log.e("hh","h");
        else
            Log.e("hh","h");
        imageFilePath = new File(dir, "Image.jpg");
        // Only one file name is used, so each call replaces the image saved by the previous call.
        if (imageFilePath.exists())
            imageFilePath.delete();
        try {
            imageFilePath.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(imageFilePath);
            // Quality 90 on the 0-100 JPEG scale. JPEG has no alpha channel, so transparent pixels
            // do not survive.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
