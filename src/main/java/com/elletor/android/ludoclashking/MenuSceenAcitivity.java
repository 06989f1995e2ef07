/*
 * Runs the main menu: it binds the menu buttons, then drives the game-setup flows through
 * full-screen dialogs that open one another: local players, colour choice, login, coin stake,
 * private room and join by code. Online play writes a room node for the stored user to the
 * backend. It then either scans other users' rooms for an open one or listens on its own node
 * until another player claims it. A timed runnable on handlerGame ends a search that finds nobody.
 * Coins, the daily bonus and in-app purchases read and write the user's coins node. onCreate must
 * run initViews and initBilling before onResume uses the views they create.
 */
package com.elletor.android.ludoclashking;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.animation.LinearInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import java.io.ByteArrayOutputStream;
import android.view.ViewGroup;
import androidx.annotation.RequiresApi;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import android.animation.Animator;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import com.facebook.AccessToken;
import android.view.ViewGroup.LayoutParams;
import androidx.annotation.NonNull;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import org.json.JSONObject;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Process;
import android.widget.Button;
import com.bumptech.glide.Glide;
import com.elletor.android.ludoclashking.model.Coins;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import com.android.iab.v3.TransactionDetails;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import com.elletor.android.ludoclashking.model.Dies;
import com.elletor.android.ludoclashking.model.PlayModelMain;
import com.elletor.android.ludoclashking.model.Rooms;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Main menu screen. Holds the shared dialogs, ad and billing state, the view bindings
 * and click setup, and a helper that saves a bitmap to storage.
 */
@SuppressWarnings({"ALL", "deprecation"})
public  class MenuSceenAcitivity extends AppCompatActivity implements View.OnClickListener {

    // Animated coins image. A tap on it, or on llMoreCoins, which forwards its click here, opens
    // the get-more-coins dialog.
    private GifImageView gifimg;
    // Set by the room scans when a matching open room turns up. While it is still false after a
    // snapshot, the scan attaches a new listener and reads again.
    private boolean isRoomFound = false;
    // Set when this user's own room node shows a positive component id, meaning another user has
    // claimed it. Reset at the start of each getMachedUser call.
    private boolean isRoomClaimed = false;
    // Stake list dialog. Each Dialog_SelectRoom_Coin call replaces it, and the stake handlers
    // dismiss it after acting.
    public static Dialog SelectroomcoinDialog;
    // Create-or-join chooser. OpenChallangeDialog replaces it, and OpenPrivateRommDialog receives
    // it so it can close the chooser when play starts.
    public static Dialog ChallangeDialog;
    public static Dialog PrivateRommDialog;
    // Local game setup dialog. It is stored here so the delayed play and back runnables can
    // dismiss it after LocalModeDialog has returned.
    public static  Dialog LocalModedialog;
    // Current vertical offset of the scrolling opponent pictures, recomputed on every frame of
    // ImageChangeAnimation.
    private float translationY;
    // Endless 0-to-1 animator that scrolls opponent pictures while a match is searched. It is
    // cancelled when the matchmaking dialog closes, on cancel, or once an opponent is loaded.
    private ValueAnimator ImageChangeAnimation;
    // Screen height in pixels, taken in onCreate. Both coin dialogs scale a layout weight by it on
    // phones.
    private int CommonHeight;
    LinearLayout btn_bonus;
    public static Dialog RulesDialog;
    // Floating settings button built in SetSettingAnimation. The sub-button fan attaches to it,
    // and it is disabled while its open or close animation runs so taps cannot interrupt it.
    private FloatingActionButton SettingFlotingButton;
    // Fan of settings sub-buttons. CloseAllDialog reads it whenever some dialog is showing, so it
    // must already exist by then; initBilling builds it during onCreate.
    private FloatingActionMenu leftCenterMenu;

    public static Dialog LoginDialog;
    // Daily bonus dialog. Whether it is showing decides two things: checkAndUpdateUserCoins will
    // not open it again, and btnGetBonusPressed credits the bonus only while it shows.
    Dialog BonusDialog;
    // Shown when the chosen stake exceeds the balance. Each coin pack handler dismisses it after
    // starting a purchase or consume.
    Dialog NotEnoughCoins;
    public static Dialog JoinRoomDialog;
    ImageView dialog_img_facebook_login, dialog_img_guest_login;
    ImageView dialog_player_blue, dialog_player_yellow, dialog_player_green, dialog_player_red;
    public static Dialog RemoveAdsPopup;
    // Matchmaking screen holding this player, the scrolling opponent pictures and the room code.
    // onBackPressed treats a back press while it shows as a tap on its cancel button.
    public static Dialog GuestLoginDialog;
    // The stored user given a new id in NewUserCreate. It is kept in a field so the write's
    // completion handler can save that same object to preferences.
    private User newUser;

    public static Dialog ExitDialog;
    public static Dialog SelectColorDialog;
    public static Dialog GetmorecoinsDialog;
    // Set during a Facebook login when an existing backend account replaces the current guest
    // user. Once the lookup ends, that guest's backend node is removed.
    private User GuestUser;
    // Index of the opponent picture currently on top. It runs from 0 to 6 and then wraps back to
    // 0.
    private int CurrentImgPos;
    LinearLayout linear_back_btn_room, linear_10k_coins_room, linear_50k_coins_room, linear_80k_coins_room, linear_1lakh_coins_room;
    LinearLayout linear_200_coins_room, linear_1000_coins_room;
    private TextView text_coins_room;
    private Runnable runnable;
    // Which player name the input popup edits. 13 and 1 route to the player-1 fields, 24 and 2 to
    // the player-2 fields, and 3 and 4 to players 3 and 4. Each name field's click handler sets it
    // before opening the popup.
    private byte CurrentFocus;
    LinearLayout btnBack, btnGetMoreCoins,btnPlayOtherRoom;
    // Search-pass counter, read only in log messages.
    private int Counter1;
    // Edit box inside the popup built by popEvent. It is replaced each time a popup is built, and
    // setStringinEditText reads the latest one.
    EditText editText;
    // Player name fields of the 4-player, 3-player and 2-player layouts. One player's name is
    // mirrored into every field for that player across the three layouts.
    EditText edt_4p_player1, edt_4p_player2, edt_4p_player3, edt_4p_player4;
    EditText edt_3p_player1, edt_3p_player2, edt_3p_player3;
    EditText edt_plyer_red, edt_plyer_blue, edt_plyer_yellow, edt_plyer_green;
    ImageView dialog_img_player_one, dialog_img_player_two;
    private LinearLayout lldefault_country;
    private LinearLayout llMoreCoins;
    TextView dialog_txt_player_one_name, dialog_txt_player_two_name;
    EditText edt_user_name, edt_enter_roomcode;
    LinearLayout edt_linear;
    // saved_roomcode is the code shown on the matchmaking screen and stored as previous_room_code.
    // strroomcode_join is the code being joined; while it is non-empty,
    // insertDefaultDatainFirebase treats the search as a join.
    public static String saved_roomcode = "",strroomcode_join="";
    // Id assigned in NewUserCreate: one more than TotalUser, or 1 when TotalUser is 0.
    private int UserID;
    // Column index of the cell that selectInRow last unselected. swapColumnSelection reads it to
    // move a displaced player onto the colour that was given up.
    private int previousIndex;
    RelativeLayout country_dropdownList1;
    private ImageView img_country1;
    private ArrayList<Country> selectedCountriesList;
    private String selectedFilePath;
    // Settings sub-buttons created in SetSettingAnimation. onResume also refreshes
    // setting_btn_sound's icon, so SetSettingAnimation must have run first.
    private ImageView setting_btn_music;
    private ImageView setting_btn_more_game;
    private ImageView setting_btn_sound;
    private ImageView settng_btn_like_us;
    // 8-digit code of the last private room created. It is the room id written when a room is
    // created without a join code, and the code the join dialog's share button sends.
    public static String uniqueno;
    private User user;
    // Coins added each time the daily bonus is claimed.
    int Daily_Bonus = 300;
    // First native ad from the last load, or null. The ads-removal purchase clears it, and
    // loadNativeAds shows its image only while it is set.
    public static NativeAdDetails nativeAds;
    LinearLayout layAd;
    App app;
    User FBUser = null;
    // Receives the Facebook login results that onActivityResult forwards. It is created at the end
    // of onCreate, before any login can start.
    private CallbackManager callbackManager;
    // Input popup currently shown, kept so the keyboard listeners can dismiss it when the keyboard
    // closes.
    PopupWindow popupEvenWindow;
    public RelativeLayout mainrelative;

    // True when the backend already holds this Facebook id with login status 1.
    private boolean IsFbLogIn;
    private ScrollView dialog_scrroll_player_two;

    // True while the join dialog is open. OpenJoinRoomDialog sets it; its back button and its
    // dismiss listener clear it.
    private boolean isfromJoin = false;
    private boolean isFromcreateroom = false;
    private boolean isKeyboardOpen = false;
    // Set when Facebook login starts from the login dialog. setUpFbSession then opens the
    // random-match screen once and clears it.
    private boolean isMultiPlayer = false;
    // Anchors for the input popup: relative in the local setup dialog, relative_joinroom in the
    // join dialog.
    RelativeLayout relative, relative_joinroom;

    // 3x4 colour grid of the 3-player setup. row1 to row3 are players 1 to 3 (img_v*, img_k*,
    // img_j*); col1 to col4 are the colours blue, red, green and yellow, as selectandPlay maps
    // them.
    ImageView[] row1, row2, row3;
    ImageView[] col1, col2, col3, col4;

    ImageView img_k1, img_k2, img_k3, img_k4, img_v1, img_v2, img_v3, img_v4, img_j1, img_j2, img_j3, img_j4;
    ImageView dialog_img_close, dialog_img_back, dialog_img_cancel, dialog_img_play;



    ImageView btn_joinroom_, img_btn_computer, img_btn_local_mode, img_btn_multi_player, img_btn_challange, img_btn_rules, img_btn_high_score, img_btn_remove_ads, img_btn_settings, img_btn_share, img_btn_rates;
    ImageView img_country_flag, img_profile, img_continue;
    TextView tv_username;

    // True when the Facebook id was found among the backend users during LoginWithFb.
    private boolean IsExsist;

    // Listener of getAllUserAndCreatUser, kept in a field so its callbacks can name it for
    // removal.
    ValueEventListener valueEventListener;
    ValueEventListener FbvalueEventListener;
    // Listener on this user's own room node while it waits to be claimed. It is removed on each
    // snapshot, on timeout, on cancel and by removeListnerForDetectUser.
    ValueEventListener addValueEventListenerForMatch;
    // Listener over all room nodes while scanning for an open room, in a join or in an odd user's
    // random match.
    ValueEventListener addValueEventListenerForRoom;
    // Every coins listener added by checkAndUpdateUserCoins. onDestroy removes each one so none
    // outlives the activity.
    final List<ValueEventListener> coinsValueEventListeners = new ArrayList<>();
    // Shows the room code on the matchmaking screen. It is hidden for random matches.
    TextView dialog_txt_number;

    private Dialog PolicyDialog;



    // Height of the first opponent picture, read on each animation frame so the scroll moves by
    // exactly one picture.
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
    // Screenshot file written by saveBitmap and shared by ShareLinkApp.
    public static File imageFilePath;
    public static InterstitialAd mInterstitialAd;
    // Coin balance as text, shared by the menu label, the coin dialogs and the purchase handlers.
    // It is mirrored into the avilable_coins preference, and parseInt is applied to it, so it must
    // hold digits.
    public static String availblecoins;

    // Stake and prize of the last chosen room. onStartMultiPlayer passes them to the online board.
    public static String Entry_Coins ="";
    public static String Winning_Coins ="";
    public static String PreviousString ="";
    public static String PreviousString_player = "";
    public static String Previous_room_code="";

    // Intent extra key naming this player's colour, such as player_blue. The extra's value is the
    // player's name, or You against the computer.
    String UserPlayerNameString = "";
    // Last confirmed player names. The popup's Done stores into them; Cancel and LocalModeDialog
    // fill the fields from them, using Player n when a value is empty.
    public String stPlayer1 = "Player 1";
    public String stPlayer2 = "Player 2";
    public String stPlayer3 = "Player 3";
    public String stPlayer4 = "Player 4";
    // Colour and tag of each 3-player row's selected cell, filled by selectandPlay just before the
    // board starts.
    String playerColor1 = "";
    String playerColor2 = "";
    String playerColor3 = "";
    String player1 = "";
    String player2 = "";
    String player3 = "";

    // Read permissions asked for at Facebook login.
    final List<String> permissions = Arrays.asList(new String[]{"public_profile", "user_photos", "user_photos"});

    private TextView menu_coins;
    private static String YOUR_REVMOB_APP_ID = "YOUR_REVMOB_APP_ID";
    private static String YOUR_REVMOB_PLACEMENT_ID = "YOUR_REVMOB_PLACEMENT_ID";
    // Spinner shown while the privacy policy page loads.
    private ProgressDialog progress;


    // handler carries runnable. handlerGame carries both the search timeout and the delayed game
    // start, so removing runnableGame from it stops whichever of the two is pending.
    Handler handler = new Handler();
    Handler handlerGame = new Handler();
    Handler handlerMatch = new Handler();
    private Runnable runnableMatch;
    private Runnable runnableGame;
    int count = 0;
    int PICK_FILE_REQUEST = 1;


    OnCompleteListener UpdatCompleteListener;
    OnCompleteListener newUserCompleteListener;


    // Billing client created in initBilling. Purchases, consumes and result handling all go
    // through it, and onDestroy releases it.
    private BillingProcessor bp;
    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    // Store product ids. onProductPurchased compares them case-insensitively and maps each coin
    // pack to its coin amount.
    private String InAppProductIdForRemoveAds = "com.elletor.android.ludoclashking.removeads";
    private String coinPack1 = "com.elletor.android.ludoclashking.coinpack1";
    private String coinPack2 = "com.elletor.android.ludoclashking.coinpack2";
    private String coinPack3 = "com.elletor.android.ludoclashking.coinspack3";
    private String coinPack4 = "com.elletor.android.ludoclashking.coinspack4";
    private String coinPack5 = "com.elletor.android.ludoclashking.coinspack5";
    private String coinPack6 = "com.elletor.android.ludoclashking.coinspack6";


    // Preference key set once the consent dialog has been answered either way.
    private static final String SHARED_PREFS_GDPR_SHOWN = "gdpr_dialog_was_shown";


    // Parity of this user's numeric id, 1 for odd and 0 for even, later overridden by the timing
    // rule in getOnlineUserDataFromFirebase. A value of 1 makes this user scan rooms; 0 makes it
    // wait to be claimed.
    private int oddId;

    // Highest user id in getAllUserAndCreatUser, or the user count in UpdateOrCreatUser. The next
    // id is one more than it.
    private int TotalUser;

    // This activity held statically, so the static share, sound and ad helpers can use it.
    // onCreate sets it before anything else.
    private static Activity MenuCtx;

    // Shows the join button only once a full room code has been typed.
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
            // Example: typing the eighth digit of 12345678 reaches length 8 and shows the button;
            // deleting one digit hides it again. Text longer than 8 still shows it.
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

        // Set first, so ClickSound and the static helpers have an activity during the rest of
        // setup.
        MenuCtx = this;

        // initViews binds the views every later step uses, including img_btn_remove_ads, which is
        // read just below.
        initViews();
        getKeyHash();

        layAd = findViewById(R.id.layad);

        app = (App) getApplication();
        // loadAd fills the banner container. HideShowAd below then shows or hides the banner
        // according to the isPro preference.
        app.loadAd(layAd);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(
                displayMetrics);

        // Kept for the weight formula in the coin dialogs.
        CommonHeight =  displayMetrics.heightPixels;

        // A stored isPro flag hides the ads and the remove-ads button at once. initBilling then
        // rewrites the flag from the billing client's purchase record.
        if(App.getPrefs().getBoolean("isPro")) {
            app.HideShowAd(true);
            img_btn_remove_ads.setVisibility(View.INVISIBLE);
        } else {
            app.HideShowAd(false);
            img_btn_remove_ads.setVisibility(View.VISIBLE);
        }
        // Creates the billing client and the settings fan. onResume needs setting_btn_sound from
        // the fan, so this must run here.
        initBilling();
        // Without a network the user is neither created nor updated now. onResume still tries an
        // update when the stored user has an id.
        if(Constant.isNetworkAvailable(this)) {
            creatUserOrUpdate();
        }

        // Only a stored user with a non-empty id gets a coins listener here. parseInt requires
        // that id to be numeric.
        if (App.getStoredUser()!=null&&App.getStoredUser().getUser_id()!=null&&App.getStoredUser().getUser_id().length()>0) {
            checkAndUpdateUserCoins(Integer.parseInt(App.getStoredUser().getUser_id()));
        }

        setupUi();


        // openFBLogin registers on this manager, and onActivityResult forwards login results to
        // it.
        callbackManager = CallbackManager.Factory.create();

    }

    private void initViews() {
        // Sets up the shared preferences helper before anything reads a preference.
        PreferencesManager.initializeInstance(getApplication());
        gifimg = findViewById(R.id.gifimg);
        gifimg.setOnClickListener(this);
        menu_coins = findViewById(R.id.menu_coins);
        img_btn_back = findViewById(R.id.img_btn_back);
        img_btn_remove_ads = findViewById(R.id.img_btn_remove_ads);
        img_btn_computer = findViewById(R.id.img_btn_computer);
        img_btn_multi_player = findViewById(R.id.btn_multi_player);
        img_btn_challange = findViewById(R.id.btn_challange);
        mainrelative = findViewById(R.id.mainrelative);
        img_btn_rules = findViewById(R.id.img_btn_rules);
        img_btn_share = findViewById(R.id.img_btn_share);
        img_profile = findViewById(R.id.img_profile);
        img_btn_logout = findViewById(R.id.img_btn_logout);
        tv_username = findViewById(R.id.tv_username);
        img_btn_local_mode = findViewById(R.id.img_btn_local_mode);
        img_country_flag = findViewById(R.id.default_country);
        llMoreCoins = findViewById(R.id.llMoreCoins);
        lldefault_country = findViewById(R.id.lldefault_country);

        // Created here rather than found in the layout. Its click reaches the empty settings case
        // of onClick.
        img_btn_settings = new ImageView(this);

        mainrelative.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.bg_main));
        img_btn_back.setOnClickListener(MenuSceenAcitivity.this);
        img_btn_remove_ads.setOnClickListener(MenuSceenAcitivity.this);
        img_btn_computer.setOnClickListener(MenuSceenAcitivity.this);
        img_btn_multi_player.setOnClickListener(MenuSceenAcitivity.this);
        img_btn_challange.setOnClickListener(MenuSceenAcitivity.this);
        img_btn_settings.setOnClickListener(MenuSceenAcitivity.this);
        img_btn_rules.setOnClickListener(MenuSceenAcitivity.this);
        img_btn_share.setOnClickListener(MenuSceenAcitivity.this);
        img_btn_local_mode.setOnClickListener(MenuSceenAcitivity.this);
        // Same target as MenuSceenAcitivity.this, so every menu control is routed through this
        // activity's onClick.
        img_btn_logout.setOnClickListener(this);
        img_profile.setOnClickListener(this);
        tv_username.setOnClickListener(this);

        llMoreCoins.setOnClickListener(this);
        lldefault_country.setOnClickListener(this);


        // Not cancelable, so the user cannot close it while a page loads. MyBrowser shows and
        // dismisses it.
        progress = new ProgressDialog(this,R.style.MyTheme);
        progress.setCancelable(false);
        progress.setProgressStyle(android.R.style.Widget_ProgressBar_Small);


        // Above Lollipop, the spinner drawable comes from a throwaway ProgressBar and is mutated.
        // Mutating gives it its own state, so the accent tint does not change other spinners
        // sharing that drawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            ProgressBar progressBar = new ProgressBar(this);
            Drawable drawable = progressBar.getIndeterminateDrawable().mutate();

                drawable.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent),
                        PorterDuff.Mode.SRC_IN);


            progress.setIndeterminateDrawable(drawable);

        }



    }

    // Writes the bitmap as a quality-90 JPEG to saved_images/Image.jpg on external storage,
    // replacing any earlier file, and points imageFilePath at it. Failures only print a stack
    // trace, so the file may be missing or partial afterwards.
    public static   void saveBitmap(Bitmap bitmap) {
        // external storage
        File sdCard = Environment.getExternalStorageDirectory();
        String AbsolutePath = sdCard.getAbsolutePath();

        File dir = new File(AbsolutePath + "/saved_images");
        // Creates the folder when it is missing. An existing folder is fine, and the check below
        // only logs.
        dir.mkdirs();
        if (dir.exists())
            Log.e("hh","h");
        else
            Log.e("hh","h");
        imageFilePath = new File(dir, "Image.jpg");
        // Deleting first means createNewFile makes a fresh empty file on every share.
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
            // Quality 90 out of 100 keeps the screenshot readable at a smaller file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // Builds the settings floating button and its fan of sub-buttons from dimension resources,
    // then wires each sub-button: sound and music toggles, two store links and remove-ads. The
    // remove-ads entry is left out of the fan when isPro is set, so initBilling must set isPro
    // before calling this.
    private void SetSettingAnimation() {
        int width = getResources().getDimensionPixelSize(R.dimen.setting_action_button_size);
        int heightbtn = getResources().getDimensionPixelSize(R.dimen.threeeighte);
        int widthbtn = getResources().getDimensionPixelSize(R.dimen.width);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width1 = displayMetrics.widthPixels;
        int movingTopDimen = getResources().getDimensionPixelOffset(R.dimen.threesixzero);
        int movingDiplicateLL = getResources().getDimensionPixelOffset(R.dimen.sevenfive);
        // The top margin is the two dimension offsets plus 12 px twice. Example: offsets of 300
        // and 60 px put the button 300 + 12 + 60 + 12 = 384 px from the top.
        int movingTop = movingTopDimen + 12 + movingDiplicateLL + 12;
        int settingContentSize = getResources().getDimensionPixelSize(R.dimen.setting_action_button_content_size);
        int settingContextMargin = getResources().getDimensionPixelSize(R.dimen.setting_action_button_content_margin);
        int settingMenuRadius = getResources().getDimensionPixelSize(R.dimen.setting_action_menu_radius);
        int subActionButtonContentMargin = getResources().getDimensionPixelSize(R.dimen.blue_sub_action_button_content_margin);
        ImageView settingContent = new ImageView(MenuSceenAcitivity.this);
        FloatingActionButton.LayoutParams settingButtonParams = new FloatingActionButton.LayoutParams(widthbtn, heightbtn);
        settingButtonParams.setMargins(0, movingTop, 0, 0);
        settingContent.setLayoutParams(settingButtonParams);
        FloatingActionButton.LayoutParams actionBtnlp = new FloatingActionButton.LayoutParams(
                settingContentSize, getResources().getDimensionPixelOffset(R.dimen.height));
        actionBtnlp.setMargins(settingContextMargin, settingContextMargin, settingContextMargin, settingContextMargin);

        SettingFlotingButton = new FloatingActionButton.Builder(this)
                .setContentView(settingContent, actionBtnlp)
                .setBackgroundDrawable(R.drawable.settings_btn)
                .setPosition(FloatingActionButton.POSITION_TOP_CENTER)
                .setLayoutParams(settingButtonParams)
                .build();

        // Every sub-button shares this square size and margin.
        FrameLayout.LayoutParams contentSize = new FrameLayout.LayoutParams(width, width);
        contentSize.setMargins(subActionButtonContentMargin, subActionButtonContentMargin, subActionButtonContentMargin, subActionButtonContentMargin);

        setting_btn_sound = new ImageView(this);
        setting_btn_music = new ImageView(this);
        setting_btn_more_game = new ImageView(this);
        settng_btn_like_us = new ImageView(this);

        ImageView setting_btn_removeads = new ImageView(this);
        setting_btn_removeads.setImageDrawable(getResources().getDrawable(R.drawable.setting_removeads));
        setting_btn_removeads.setLayoutParams(contentSize);

        settng_btn_like_us.setImageDrawable(getResources().getDrawable(R.drawable.btn_like_us));
        settng_btn_like_us.setLayoutParams(contentSize);

        setting_btn_more_game.setImageDrawable(getResources().getDrawable(R.drawable.btn_more_game));
        setting_btn_more_game.setLayoutParams(contentSize);

        // The first icons follow the saved music and sound settings. The click handlers below swap
        // them on each toggle.
        if (App.getMusic()) {
            setting_btn_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_on));
        } else {
            setting_btn_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_off));
        }
        if (App.getSound()) {
            setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
        } else {
            setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
        }

        setting_btn_music.setLayoutParams(contentSize);
        setting_btn_sound.setLayoutParams(contentSize);

        // Routes through start_click_handler, which waits half the menu animation before opening
        // the popup, while the fan closes.
        setting_btn_removeads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuSceenAcitivity.ClickSound();
                start_click_handler(v.getContext(), getResources().getString(R.string.remove_ads));
                leftCenterMenu.close(true);
            }
        });
        // Flips the saved setting first. StartStopBgSound then reads the new value to start the
        // looping menu track or stop it.
        setting_btn_music.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuSceenAcitivity.ClickSound();
                if (App.getMusic()) {
                    App.setMusicOff();
                    setting_btn_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_off));
                } else {
                    App.setMusicOn();
                    setting_btn_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_on));
                }
                Constant.StartStopBgSound();
                leftCenterMenu.close(true);
            }
        });
        setting_btn_more_game.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickSound();
                // Delayed by IntentDelay so the click sound starts before the store page takes
                // over.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer")));
                        leftCenterMenu.close(true);
                    }
                }, Constant.IntentDelay);
            }
        });
        setting_btn_removeads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuSceenAcitivity.ClickSound();
                start_click_handler(v.getContext(), getResources().getString(R.string.remove_ads));
                leftCenterMenu.close(true);
            }
        });
        settng_btn_like_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.elletor.android.ludoclashking")));
                        leftCenterMenu.close(true);
                    }
                }, Constant.IntentDelay);
            }
        });
        // ClickSound runs while the old setting still holds. After the toggle, startStopOtherSound
        // pauses all effects if sound is now off.
        setting_btn_sound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuSceenAcitivity.ClickSound();
                if (App.getSound()) {
                    App.setSoundOff();
                    setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
                } else {
                    App.setSoundOn();
                    setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
                }
                Constant.startStopOtherSound();
                leftCenterMenu.close(true);
            }
        });
        // With isPro the fan has four entries; otherwise it has five, with remove-ads first. Both
        // spread over angles -180 to 0 around the button.
        if (App.getPrefs().getBoolean("isPro")) {
            this.leftCenterMenu = new FloatingActionMenu.Builder(this)

                    .addSubActionView(settng_btn_like_us)
                    .addSubActionView(setting_btn_more_game)
                    .addSubActionView(setting_btn_music)
                    .addSubActionView(setting_btn_sound)
                    .setRadius(settingMenuRadius)
                    .setAnimationHandler(new TempAnimationHandler())
                    .setStartAngle(-180)
                    .setEndAngle(0)
                    .attachTo(SettingFlotingButton)
                    .build();
        } else {
            this.leftCenterMenu = new FloatingActionMenu.Builder(this)

                    .addSubActionView(setting_btn_removeads)
                    .addSubActionView(settng_btn_like_us)
                    .addSubActionView(setting_btn_more_game)
                    .addSubActionView(setting_btn_music)
                    .addSubActionView(setting_btn_sound)
                    .setRadius(settingMenuRadius)
                    .setAnimationHandler(new TempAnimationHandler())
                    .setStartAngle(-180)
                    .setEndAngle(0)
                    .attachTo(SettingFlotingButton)
                    .build();
        }

        // Opening closes any showing dialog, dims the screen with llBlackBackground and spins the
        // button. The button stays disabled for handler_setting_duration so repeated taps cannot
        // interrupt the animation.
        leftCenterMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            public void onMenuOpened(FloatingActionMenu menu) {
                MenuSceenAcitivity.ClickSound();
                CloseAllDialog();
                SettingFlotingButton.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        SettingFlotingButton.setEnabled(true);
                    }
                }, getResources().getInteger(R.integer.handler_setting_duration));
                // A tap on the dim layer closes the fan.
                findViewById(R.id.llBlackBackground).setVisibility(View.VISIBLE);
                findViewById(R.id.llBlackBackground).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        MenuSceenAcitivity.ClickSound();
                        leftCenterMenu.close(true);
                    }
                });
                MenuSceenAcitivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Two full turns (720 degrees). Relative to the button itself, the 0.5f
                        // values put the pivot at the button's centre.
                        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 720.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(getResources().getInteger(R.integer.handler_setting_duration));
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        SettingFlotingButton.startAnimation(rotateAnimation);
                    }
                });
            }

            public void onMenuClosed(FloatingActionMenu menu) {
                // The dim layer is hidden and the button re-enabled only after
                // handler_setting_duration, leaving the closing animation time to finish.
                SettingFlotingButton.setEnabled(false);
                MenuSceenAcitivity.ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.llBlackBackground).setVisibility(View.GONE);
                        SettingFlotingButton.setEnabled(true);
                    }
                }, getResources().getInteger(R.integer.handler_setting_duration));
            }
        });
    }

    // Dispatches the menu controls by view id. Profile picture, name and country open the
    // country/name screen and finish this one; the other cases open dialogs or flows. Ids not
    // listed only play the click sound.
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_username:
            case R.id.lldefault_country:
            case R.id.img_profile: {
                MenuSceenAcitivity.ClickSound();
                // This screen finishes after starting the next one, so coming back needs a new
                // instance of the menu.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(MenuSceenAcitivity.this, SelectCountry_NameAcitivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, Constant.IntentDelay);
                break;
            }
            // setSelectedItem leaves only the tapped colour selected among the four.
            case R.id.dialog_player_red: {
                setSelectedItem(dialog_player_red);
                break;
            }
            case R.id.dialog_player_green: {
                setSelectedItem(dialog_player_green);
                break;
            }
            case R.id.dialog_player_yellow: {
                setSelectedItem(dialog_player_yellow);
                break;
            }
            case R.id.dialog_player_blue: {
                setSelectedItem(dialog_player_blue);
                break;
            }
            case R.id.img_btn_local_mode: {
                LocalModeDialog(this);
                break;
            }
            case R.id.img_btn_computer: {
                OpenComputerDialog(v.getContext(), v.getResources().getString(R.string.computer), false, "");
                break;
            }
            case R.id.img_btn_rules: {
                OpenRulesDialog(v.getContext());
                break;
            }
            case R.id.img_btn_back: {
                OpenExitDialog(v.getContext());
                break;
            }
            case R.id.btn_multi_player: {
                OpenComputerDialog(v.getContext(), v.getResources().getString(R.string.multiplayer), false, "");
                break;
            }

            // Sharing needs storage permission. askStoragePermission calls ShareLinkApp once the
            // permission is granted.
            case R.id.img_btn_share:
                Constant.askStoragePermission(MenuCtx);
                break;
            // Forwards to gifimg, so both controls open the same coin dialog.
            case R.id.llMoreCoins:
                gifimg.performClick();
                break;
            case R.id.gifimg:
                Dialog_getMoreCoins(v.getContext());
                break;
            case R.id.btn_challange:
                OpenChallangeDialog(v.getContext());
                break;
            case R.id.img_btn_logout: {
                FbLogout();
                break;
            }
            case R.id.img_btn_remove_ads: {
                OpenRemoveAdsPopup(v.getContext());
                break;
            }
            case R.id.img_btn_settings:


                break;
            default:
                MenuSceenAcitivity.ClickSound();
        }
    }

    // Acts only when a Facebook profile is present. It logs out, hides the logout button and runs
    // LoginWithFb with no user, which stores App.CurrentUser with login status 0 and the default
    // picture name.
    private void FbLogout() {
        Profile.getCurrentProfile();
        if (Profile.getCurrentProfile() != null) {
            LoginManager.getInstance().logOut();
            img_btn_logout.setVisibility(View.GONE);
            LoginWithFb(null, false);
        }
    }

    // Static so Constant.askStoragePermission can call it. It screenshots the menu window, saves
    // the image, turns the file into a content Uri and sends it with a text invitation. The read
    // grant lets the receiving app open that Uri.
    public static void ShareLinkApp() {
        // saveBitmap sets imageFilePath, which the next line reads, so this call must come first.
        saveBitmap(takeScreenshot());
        Uri uri = Constant.getShareUri(MenuCtx, imageFilePath);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT", "it's family game. Recall your childhood! I liked it too, Install & Play:" + " " + "https://app-share.example/ludo");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        MenuCtx.startActivity(shareIntent);
    }

    // Adds a copy of the bitmap to the device's media store as an image titled Title and returns
    // the Uri that insertImage reports.
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null));
    }

    private void ShareLinkAppCreateroom(String roomName) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        // Plain-text invitation that carries the room code, so the friend can type it into the
        // join dialog.
        shareIntent.putExtra("android.intent.extra.TEXT", "I want to play %@ with you! Please install from playstore: \n" + "https://app-share.example/ludo" + "start game and go to" + "Private Online Multiplayer mode and enter Room name " + roomName + " Believe me this is awesome game!");
        startActivity(shareIntent);
    }

    // Marks only the passed view as selected among the four colour views. A view not in the array
    // leaves all four unselected.
    private void setSelectedItem(ImageView selected) {
        ImageView[] items = {
                dialog_player_blue,
                dialog_player_red,
                dialog_player_green,
                dialog_player_yellow
        };

        for (int i = 0; i < items.length; i++) {
            if (items[i] == selected) {
                items[i].setSelected(true);
            } else
                items[i].setSelected(false);

        }
    }

    /**
     * In the local game setup dialog, player names, seat codes and the colour grid
     * are kept in fields so the listeners created in LocalModeDialog can reach them after it returns.
     */

    // Builds and shows the local game mode dialog: player names, colour grid and player count.
    public void LocalModeDialog(Context context) {
        // Full-screen dialog without dimming; the decor background colour provides the backdrop.
        LocalModedialog = new Dialog(context, R.style.MyDialog);
        LocalModedialog.setContentView(R.layout.local_mode_game);
        LocalModedialog.getWindow().setDimAmount(0);
        LocalModedialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LocalModedialog.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        LocalModedialog.getWindow().setDimAmount(0);
        LocalModedialog.setCancelable(true);

        ImageView img_back, img_play;
        img_play = LocalModedialog.findViewById(R.id.img_play);
        img_back = LocalModedialog.findViewById(R.id.img_back);
        final ImageView img_check1 = LocalModedialog.findViewById(R.id.img_check1);
        final ImageView img_check2 = LocalModedialog.findViewById(R.id.img_check2);
        final LinearLayout linear_one = LocalModedialog.findViewById(R.id.linear_one);
        final LinearLayout linear_two = LocalModedialog.findViewById(R.id.linear_two);
        final LinearLayout linear_2player = LocalModedialog.findViewById(R.id.linear_2player);
        final LinearLayout linear_3player = LocalModedialog.findViewById(R.id.linear_3player);
        final LinearLayout linear_4player = LocalModedialog.findViewById(R.id.linear_4player);
        ImageView img_2p = LocalModedialog.findViewById(R.id.img_2p);
        ImageView img_3p = LocalModedialog.findViewById(R.id.img_3p);
        ImageView img_4p = LocalModedialog.findViewById(R.id.img_4p);
        //linear layout for 2 player------------------------------------------------------------------

        edt_plyer_blue = LocalModedialog.findViewById(R.id.edt_plyer_blue);
        edt_plyer_red = LocalModedialog.findViewById(R.id.edt_plyer_red);
        edt_plyer_green = LocalModedialog.findViewById(R.id.edt_plyer_green);
        edt_plyer_yellow = LocalModedialog.findViewById(R.id.edt_plyer_yellow);

        //linear layout for 4 player------------------------------------------------------------------

        edt_4p_player1 = LocalModedialog.findViewById(R.id.edt_4p_player1);
        edt_4p_player2 = LocalModedialog.findViewById(R.id.edt_4p_player2);
        edt_4p_player3 = LocalModedialog.findViewById(R.id.edt_4p_player3);
        edt_4p_player4 = LocalModedialog.findViewById(R.id.edt_4p_player4);

        //linear layout for 3 player------------------------------------------------------------------

        edt_3p_player1 = LocalModedialog.findViewById(R.id.edt_3p_player1);
        edt_3p_player2 = LocalModedialog.findViewById(R.id.edt_3p_player2);
        edt_3p_player3 = LocalModedialog.findViewById(R.id.edt_3p_player3);

        // The condition holds for any non-null name. An empty name shows the default Player 1; any
        // other name fills every player-1 field: blue and red in the 2-player layout, and player 1
        // of the 3- and 4-player layouts.
        if (stPlayer1 != null && !stPlayer1.isEmpty() || stPlayer1.equalsIgnoreCase("")) {
            if (stPlayer1.equalsIgnoreCase("")) {
                edt_plyer_blue.setText("Player 1");
                edt_plyer_red.setText("Player 1");
                edt_3p_player1.setText("Player 1");
                edt_4p_player1.setText("Player 1");
            } else {
                edt_plyer_blue.setText(stPlayer1);
                edt_plyer_red.setText(stPlayer1);
                edt_3p_player1.setText(stPlayer1);
                edt_4p_player1.setText(stPlayer1);
            }
        }

        // Same rule for player 2, whose 2-player fields are green and yellow.
        if (stPlayer2 != null && !stPlayer2.isEmpty() || stPlayer2.equalsIgnoreCase("")) {
            if (stPlayer2.equalsIgnoreCase("")) {
                edt_plyer_green.setText("Player 2");
                edt_plyer_yellow.setText("Player 2");
                edt_3p_player2.setText("Player 2");
                edt_4p_player2.setText("Player 2");
            } else {
                edt_plyer_green.setText(stPlayer2);
                edt_plyer_yellow.setText(stPlayer2);
                edt_3p_player2.setText(stPlayer2);
                edt_4p_player2.setText(stPlayer2);

            }
        }
        // Player 3 exists only in the 3- and 4-player layouts, and player 4 only in the 4-player
        // one.
        if (stPlayer3 != null && !stPlayer3.isEmpty() || stPlayer3.equalsIgnoreCase("")) {
            if (stPlayer3.equalsIgnoreCase("")) {
                edt_3p_player3.setText("Player 3");
                edt_4p_player3.setText("Player 3");
            } else {
                edt_3p_player3.setText(stPlayer3);
                edt_4p_player3.setText(stPlayer3);
            }
        }
        if (stPlayer4 != null && !stPlayer4.isEmpty() || stPlayer4.equalsIgnoreCase("")) {
            if (stPlayer4.equalsIgnoreCase("")) {
                edt_4p_player4.setText("Player 4");
            } else {
                edt_4p_player4.setText(stPlayer4);
            }
        }

         // Anchor at whose bottom the input popup opens for this dialog.
         relative = LocalModedialog.findViewById(R.id.relative);

        // Names are typed in a popup, not in the field itself. CurrentFocus 13 tells the popup to
        // write to every player-1 field.
        edt_plyer_blue.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 13;
                MenuSceenAcitivity.this.PopupOpen(context, edt_plyer_blue);
            }
        });
        edt_plyer_red.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 13;
                MenuSceenAcitivity.this.PopupOpen(context, edt_plyer_red);
            }
        });
        edt_plyer_green.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // 24 routes the popup to the player-2 fields: green, yellow, and player 2 of the
                // 3- and 4-player layouts.
                CurrentFocus = 24;
                MenuSceenAcitivity.this.PopupOpen(context, edt_plyer_green);
            }
        });
        edt_plyer_yellow.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 24;
                MenuSceenAcitivity.this.PopupOpen(context, edt_plyer_yellow);
            }
        });


        // In the 3- and 4-player layouts the focus code is simply the player number.
        edt_3p_player1.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 1;
                MenuSceenAcitivity.this.PopupOpen(context, edt_3p_player1);
            }
        });
        edt_3p_player2.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 2;
                MenuSceenAcitivity.this.PopupOpen(context, edt_3p_player2);
            }
        });
        edt_3p_player3.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 3;
                MenuSceenAcitivity.this.PopupOpen(context, edt_3p_player3);
            }
        });

        edt_4p_player1.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 1;
                MenuSceenAcitivity.this.PopupOpen(context, edt_4p_player1);
            }
        });
        edt_4p_player2.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 2;
                MenuSceenAcitivity.this.PopupOpen(context, edt_4p_player2);
            }
        });
        edt_4p_player3.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 3;
                MenuSceenAcitivity.this.PopupOpen(context, edt_4p_player3);
            }
        });
        edt_4p_player4.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 4;
                MenuSceenAcitivity.this.PopupOpen(context, edt_4p_player4);
            }
        });

        img_v1 = LocalModedialog.findViewById(R.id.img_v1);
         img_v2 = LocalModedialog.findViewById(R.id.img_v2);
      img_v3 = LocalModedialog.findViewById(R.id.img_v3);
        img_v4 = LocalModedialog.findViewById(R.id.img_v4);
        img_k1 = LocalModedialog.findViewById(R.id.img_k1);
        img_k2 = LocalModedialog.findViewById(R.id.img_k2);
         img_k3 = LocalModedialog.findViewById(R.id.img_k3);
         img_k4 = LocalModedialog.findViewById(R.id.img_k4);
         img_j1 = LocalModedialog.findViewById(R.id.img_j1);
        img_j2 = LocalModedialog.findViewById(R.id.img_j2);
        img_j3 = LocalModedialog.findViewById(R.id.img_j3);
          img_j4 = LocalModedialog.findViewById(R.id.img_j4);

          // The same 12 views indexed two ways. A row is one player's colour choices; a column is
          // one colour across the three players.
          row1 = new ImageView[]{img_v1,img_v2,img_v3,img_v4};
          row2 = new ImageView[]{img_k1,img_k2,img_k3,img_k4};
          row3 = new ImageView[]{img_j1,img_j2,img_j3,img_j4};

         col1 = new ImageView[]{img_v1,img_k1,img_j1};
        col2 = new ImageView[]{img_v2,img_k2,img_j2};
        col3 = new ImageView[]{img_v3,img_k3,img_j3};
        col4 = new ImageView[]{img_v4,img_k4,img_j4};

        // Default diagonal: player 1 blue, player 2 red, player 3 green, so no two players start
        // with the same colour.
        img_v1.setSelected(true);
        img_k2.setSelected(true);
        img_j3.setSelected(true);

        // A tap selects this colour for the row's player. swapColumnSelection then gives any
        // player who held this colour the colour the tapping player just left, keeping one player
        // per colour.
        img_v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_v1);
                selectInRow(row,img_v1);

                Log.e("arrrow1",row.toString());
                ImageView[] column = getColumn(img_v1);
                swapColumnSelection(column,img_v1);
                Log.e("arrcol1",column.toString());

            }
        });
        // Example: player 1 on blue taps red while player 2 holds red. selectInRow unselects
        // img_v1 and sets previousIndex to 0; the column check finds img_k2, so player 2 moves to
        // img_k1, blue.
        img_v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_v2);
                selectInRow(row,img_v2);
                Log.e("arrrow2",row.toString());

                ImageView[] column = getColumn(img_v2);
                Log.e("arrcol2",column.toString());
                swapColumnSelection(column,img_v2);

            }
        });
        img_v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_v3);
                selectInRow(row,img_v3);
                Log.e("arrrow3",row.toString());

                ImageView[] column = getColumn(img_v3);
                Log.e("arrcol3",column.toString());
                swapColumnSelection(column,img_v3);

            }
        });
        img_v4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_v4);
                selectInRow(row,img_v4);
                Log.e("arrrow4",row.toString());

                ImageView[] column = getColumn(img_v4);
                Log.e("arrcol4",column.toString());

                swapColumnSelection(column,img_v4);
            }
        });
        img_k1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_k1);
                selectInRow(row,img_k1);
                Log.e("arrrow1",row.toString());
                ImageView[] column = getColumn(img_k1);
                Log.e("arrcol1",column.toString());
                swapColumnSelection(column,img_k1);
            }
        });
        img_k2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_k2);
                selectInRow(row,img_k2);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getColumn(img_k2);
                Log.e("arrcol1",column.toString());
                swapColumnSelection(column,img_k2);
            }
        });
        img_k3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_k3);
                selectInRow(row,img_k3);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getColumn(img_k3);
                Log.e("arrcol1",column.toString());
                swapColumnSelection(column,img_k3);
            }
        });
        img_k4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_k4);
                selectInRow(row,img_k4);
                Log.e("arrrow1",row.toString());
                ImageView[] column = getColumn(img_k4);
                Log.e("arrcol1",column.toString());
                swapColumnSelection(column,img_k4);
              }
        });
        img_j1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_j1);
                selectInRow(row,img_j1);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getColumn(img_j1);
                Log.e("arrcol1",column.toString());
                swapColumnSelection(column,img_j1);
            }
        });
        img_j2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_j2);
                selectInRow(row,img_j2);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getColumn(img_j2);
                Log.e("arrcol1",column.toString());
                swapColumnSelection(column,img_j2);
            }
        });
        img_j3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_j3);
                selectInRow(row,img_j3);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getColumn(img_j3);
                Log.e("arrcol1",column.toString());
                swapColumnSelection(column,img_j3);
            }
        });
        img_j4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getRow(img_j4);
                selectInRow(row,img_j4);
                ImageView[] column = getColumn(img_j4);
                Log.e("arrcol1",column.toString());
                swapColumnSelection(column,img_j4);
            }
        });
        // While the local dialog exists, closing the keyboard restores the default name in any
        // emptied field and dismisses the input popup.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    MenuSceenAcitivity.this.setStringinEditText();
                    if (popupEvenWindow != null && popupEvenWindow.isShowing()) {
                        popupEvenWindow.dismiss();
                    }
                }

            }
        });


        // Two players is the default layout. A dimmed count button marks the active count.
        linear_2player.setVisibility(View.VISIBLE);
        img_2p.setAlpha(0.5f);

        // Each count button shows its own layout, hides the other two, dims itself to 0.5 and sets
        // the others to 0.99.
        img_2p.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MenuSceenAcitivity.ClickSound();
                linear_2player.setVisibility(View.VISIBLE);
                linear_3player.setVisibility(View.GONE);
                linear_4player.setVisibility(View.GONE);
                img_2p.setAlpha(0.5f);
                img_3p.setAlpha(0.99f);
                img_4p.setAlpha(0.99f);
            }
        });
        img_3p.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MenuSceenAcitivity.ClickSound();
                linear_2player.setVisibility(View.GONE);
                linear_3player.setVisibility(View.VISIBLE);
                linear_4player.setVisibility(View.GONE);
                img_3p.setAlpha(0.5f);
                img_2p.setAlpha(0.99f);
                img_4p.setAlpha(0.99f);
            }
        });
        img_4p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuSceenAcitivity.ClickSound();
                linear_4player.setVisibility(View.VISIBLE);
                linear_2player.setVisibility(View.GONE);
                linear_3player.setVisibility(View.GONE);
                img_4p.setAlpha(0.5f);
                img_2p.setAlpha(0.99f);
                img_3p.setAlpha(0.99f);

            }
        });
        // 2-player default: the red and yellow pair is active, while the blue and green pair is
        // dimmed and its fields disabled.
        img_check2.setImageResource(R.drawable.check_box_selected);
        img_check1.setImageResource(R.drawable.check_box);
        final int color2 = context.getResources().getColor(R.color.black);
        linear_one.setBackgroundColor(color2);
        linear_one.setAlpha(0.5f);
        linear_two.setBackgroundColor(Color.TRANSPARENT);
        linear_two.setAlpha(0.9f);
        edt_plyer_blue.setEnabled(false);
        edt_plyer_green.setEnabled(false);

        edt_plyer_red.setEnabled(true);
        edt_plyer_yellow.setEnabled(true);
        // Choosing a pair enables its two name fields and disables the other pair's. The play
        // handler reads which pair is enabled.
        linear_one.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                ClickSound();
                img_check1.setImageResource(R.drawable.check_box_selected);
                img_check2.setImageResource(R.drawable.check_box);
                linear_two.setBackgroundColor(context.getResources().getColor(R.color.black));
                linear_two.setAlpha(0.5f);
                linear_one.setBackgroundColor(Color.TRANSPARENT);
                linear_one.setAlpha(0.9f);
                edt_plyer_blue.setEnabled(true);
                edt_plyer_green.setEnabled(true);
                edt_plyer_red.setEnabled(false);
                edt_plyer_yellow.setEnabled(false);
            }
        });

        linear_two.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                ClickSound();
                img_check2.setImageResource(R.drawable.check_box_selected);
                img_check1.setImageResource(R.drawable.check_box);
                linear_one.setBackgroundColor(context.getResources().getColor(R.color.black));
                linear_one.setAlpha(0.5f);
                linear_two.setBackgroundColor(Color.TRANSPARENT);
                linear_two.setAlpha(0.9f);
                edt_plyer_blue.setEnabled(false);
                edt_plyer_green.setEnabled(false);
                edt_plyer_red.setEnabled(true);
                edt_plyer_yellow.setEnabled(true);
            }
        });

        //-----------------------------------------play Button clicked-------------------------------------------
        img_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MenuSceenAcitivity.ClickSound();
                // Delayed so the click sound starts first. The extras follow the visible layout: 3
                // players pass colours from the grid, 2 players pass the enabled pair, 4 players
                // use fixed colours.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        if (linear_3player.getVisibility() == linear_3player.VISIBLE) {
                            // selectandPlay fills player1 to player3 and playerColor1 to
                            // playerColor3 from the grid. The count, tag and colour extras are
                            // added only when all three tags are non-empty.
                            selectandPlay();
                            if (player1.length() > 0 && player2.length() > 0 && player3.length() > 0) {
                                intent.putExtra("no_of_player", 3);
                                intent.putExtra("player1", player1);
                                intent.putExtra("player2", player2);
                                intent.putExtra("player3", player3);
                                intent.putExtra("playerColor1", playerColor1);
                                intent.putExtra("playerColor2", playerColor2);
                                intent.putExtra("playerColor3", playerColor3);
                            }


                            // Each name goes under the extra of the colour its row picked.
                            // Example: player 1 on green puts edt_3p_player1's text under
                            // player_green.
                            if (edt_3p_player1 != null && edt_3p_player2 != null && edt_3p_player3 != null) {
                                putPlayerName1(edt_3p_player1, intent);
                                putPlayerName2(edt_3p_player2, intent);
                                putPlayerName3(edt_3p_player3, intent);
                            }
                        }
                        // Checked separately from the 3-player case. Only one layout is visible at
                        // a time, so at most one branch adds extras.
                        if (linear_2player.getVisibility() == linear_2player.VISIBLE) {
                            intent.putExtra("no_of_player", 2);
                            // The blue and green pair is enabled only after a tap on linear_one;
                            // otherwise red and yellow play.
                            if (edt_plyer_blue.isEnabled() && edt_plyer_green.isEnabled()) {
                                intent.putExtra("player1", "blue");
                                intent.putExtra("player_blue", edt_plyer_blue.getText().toString());
                                intent.putExtra("player2", "green");
                                intent.putExtra("player_green", edt_plyer_green.getText().toString());
                            } else {
                                intent.putExtra("player1", "red");
                                intent.putExtra("player_red", edt_plyer_red.getText().toString());
                                intent.putExtra("player2", "yellow");
                                intent.putExtra("player_yellow", edt_plyer_yellow.getText().toString());
                            }
                        } else if (linear_4player.getVisibility() == linear_4player.VISIBLE) {
                            // Name fields map to colours by position: field 1 red, 2 green, 3
                            // yellow, 4 blue.
                            intent.putExtra("no_of_player", 4);
                            intent.putExtra("player1", "red");
                            intent.putExtra("player2", "green");
                            intent.putExtra("player3", "yellow");
                            intent.putExtra("player4", "blue");
                            intent.putExtra("player_red", edt_4p_player1.getText().toString());
                            intent.putExtra("player_green", edt_4p_player2.getText().toString());
                            intent.putExtra("player_yellow", edt_4p_player3.getText().toString());
                            intent.putExtra("player_blue", edt_4p_player4.getText().toString());
                        }
                        startActivity(intent);

                        // Dismissed after startActivity, so the dialog closes as the board opens.
                        LocalModedialog.dismiss();
                    }
                }, Constant.IntentDelay);

            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuSceenAcitivity.ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LocalModedialog.dismiss();

                    }
                }, Constant.IntentDelay);
            }
        });

        // LocalModedialog already holds the new, unshown dialog here, so CloseAllDialog closes
        // only the other listed dialogs that are showing.
        CloseAllDialog();

        if(LocalModedialog!=null) {
            if (!LocalModedialog.isShowing()) {
                LocalModedialog.show();

            }
        }
    }

    @Override
    protected void onPause() {
        // Clearing isScreenVISIBLE makes later PlayOtherSound and PlayBackGroundSound calls do
        // nothing until onResume sets it again.
        super.onPause();
        Constant.isScreenVISIBLE = false;
        Constant.StopAllSound();
    }

    /**
     * Finds a selected view in the column other than tile. If several are selected, the last one in
     * array order wins. Its row is then looked up, so that view's id name must resolve through
     * getRow, and previousIndex must be a valid index into that row.
     */
    private void swapColumnSelection(ImageView[] column, ImageView tile) {

        ImageView selectedTile = null;
        boolean found = false;
        // tile itself is skipped, since selectInRow has just selected it.
        for (int i = 0; i < column.length; i++) {
            if (tile != column[i]) {
                if (column[i].isSelected()) {
                    selectedTile = column[i];
                    found = true;
                }
            }
        }
        if (found) {
            // A null row here would fail on selectedRow[previousIndex].
            ImageView[] selectedRow = getRow(selectedTile);
            // Moves the displaced player to the cell of the colour the tapping player gave up.
            selectInRow(selectedRow, selectedRow[previousIndex]);
        }

    }

    // Picks the column from the last character of the view's id name in its toString()
    private ImageView[] getColumn(ImageView tile) {
        // Example: a toString ending in app:id/img_k3} gives the tail img_k3} and, once the brace
        // is dropped, the digit 3, so col3 is returned. Any digit other than 1 to 4 returns null.
        String viewText = tile.toString();
        String tail = viewText.substring(viewText.length() - 7, viewText.length()).replace("}", "");
        String digit = tail.substring(tail.length() - 1, tail.length());
        Log.e("s1", digit);

        if (digit.equalsIgnoreCase("1")) {
            return col1;
        } else if (digit.equalsIgnoreCase("2")) {
            return col2;
        } else if (digit.equalsIgnoreCase("3")) {
            return col3;
        } else if (digit.equalsIgnoreCase("4")) {
            return col4;
        }
        return null;
    }

    // Picks the row from the second-to-last character of the view's id name in its toString()
    private ImageView[] getRow(ImageView tile) {
        // Uses the same tail: for img_k3 the character before the digit is k, giving row2. v, k
        // and j pick rows 1 to 3 in any letter case; any other letter returns null.
        String viewText = tile.toString();
        String tail = viewText.substring(viewText.length() - 7, viewText.length()).replace("}", "");
        String letter = tail.substring(tail.length() - 2, tail.length() - 1);
        Log.e("s", letter);

        if (letter.equalsIgnoreCase("v")) {
            return row1;
        } else if (letter.equalsIgnoreCase("k")) {
            return row2;
        } else if (letter.equalsIgnoreCase("j")) {
            return row3;
        }
        return null;
    }

    // Colour picker shared by the computer, online and room flows. clickfrom, compared against
    // string resources, and the isFromcreateroom flag decide what Play does. Online flows continue
    // to the stake list when a Facebook access token exists, and to the login dialog when none
    // does.
    private void OpenComputerDialog(Context context, String clickfrom, boolean isFromcreateroom, String roomCode) {
        Dialog SelectColorDialog = new Dialog(context);
        SelectColorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SelectColorDialog.setContentView(R.layout.dialog_computer);

        SelectColorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SelectColorDialog.getWindow().setGravity(Gravity.CENTER);
        SelectColorDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        SelectColorDialog.getWindow().setDimAmount(0);
        SelectColorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        dialog_img_close = SelectColorDialog.findViewById(R.id.dialog_img_close);

        dialog_img_play = SelectColorDialog.findViewById(R.id.dialog_img_play);
        dialog_player_blue = SelectColorDialog.findViewById(R.id.dialog_player_blue);
        dialog_player_red = SelectColorDialog.findViewById(R.id.dialog_player_red);
        dialog_player_green = SelectColorDialog.findViewById(R.id.dialog_player_green);
        dialog_player_yellow = SelectColorDialog.findViewById(R.id.dialog_player_yellow);

        // Blue is preselected, so the check below sets UserPlayerNameString to player_blue each
        // time the dialog opens.
        dialog_player_blue.setSelected(true);

        // Each colour tap stores that colour's extra key; setSelectedView then leaves it the only
        // selected colour.
        dialog_player_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                UserPlayerNameString = "player_blue";
                setSelectedView(dialog_player_blue);

            }
        });
        dialog_player_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                UserPlayerNameString = "player_red";
                setSelectedView(dialog_player_red);

            }
        });
        dialog_player_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                UserPlayerNameString = "player_green";
                setSelectedView(dialog_player_green);
            }
        });
        dialog_player_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                UserPlayerNameString = "player_yellow";
                setSelectedView(dialog_player_yellow);
            }
        });

        if (dialog_player_blue.isSelected())
            UserPlayerNameString = "player_blue";
        else if (dialog_player_red.isSelected())
            UserPlayerNameString = "player_red";
        else if (dialog_player_green.isSelected())
            UserPlayerNameString = "player_green";
        else if (dialog_player_yellow.isSelected())
            UserPlayerNameString = "player_yellow";

        dialog_img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SelectColorDialog.isShowing())
                            SelectColorDialog.dismiss();
                    }
                }, Constant.IntentDelay);
            }
        });

        dialog_img_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickSound();

                // Against the computer, the chosen colour's key carries You. MainActivity receives
                // 2 players and isComputer.
                if (clickfrom.equals(v.getResources().getString(R.string.computer))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent;
                            intent = new Intent(MenuSceenAcitivity.this, MainActivity.class);
                            intent.putExtra("no_of_player", 2);
                            intent.putExtra("isComputer", true);
                            intent.putExtra(UserPlayerNameString, "You");
                            startActivity(intent);
                        }
                    }, Constant.IntentDelay);

                } else if (clickfrom.equals(v.getResources().getString(R.string.multiplayer))) {
                    // Online modes need a Facebook access token. Without one, the login dialog
                    // opens with flags naming the flow to resume.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        ClickSound();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog_SelectRoom_Coin(v.getContext(), clickfrom);


                            }
                        }, Constant.IntentDelay);
                    } else {
                        OpenLoginDialog(v.getContext(), false, true, false);
                    }

                } else if (clickfrom.equals(v.getResources().getString(R.string.challange))) {
                    OpenChallangeDialog(v.getContext());
                }else if (isFromcreateroom) {
                    if(AccessToken.getCurrentAccessToken() != null) {
                        ClickSound();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog_SelectRoom_Coin(v.getContext(), "isFromcreateroom");

                            }

                        }, Constant.IntentDelay);
                    }
                    else
                        OpenLoginDialog(MenuSceenAcitivity.this, isFromcreateroom, false, false);
                } else if (clickfrom.equals(v.getResources().getString(R.string.private_room))) {

                    if(AccessToken.getCurrentAccessToken()!= null) {
                        ClickSound();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog_SelectRoom_Coin(v.getContext(), clickfrom);
                            }
                        }, Constant.IntentDelay);
                    }
                    else
                        OpenLoginDialog(MenuSceenAcitivity.this, true, false, false);
                } else if (clickfrom.equals(v.getResources().getString(R.string.joinroom))) {
                    if(AccessToken.getCurrentAccessToken()!= null) {
                        ClickSound();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog_SelectRoom_Coin(v.getContext(), clickfrom);
                            }
                        }, Constant.IntentDelay);
                    }
                    else
                        OpenLoginDialog(MenuSceenAcitivity.this, false, false, true);
                }
                // Dismissed at once. The delayed runnables take their context from the tapped
                // view, not from this dialog.
                SelectColorDialog.dismiss();
            }

        });
        CloseAllDialog();

        if (!SelectColorDialog.isShowing()) {
            SelectColorDialog.show();
        }
    }

    /**
     * The four colour fields are cleared first, then the passed view is selected, so exactly one
     * colour stays selected.
     */
    public void setSelectedView(ImageView selected) {
        this.dialog_player_blue.setSelected(false);
        this.dialog_player_red.setSelected(false);
        this.dialog_player_green.setSelected(false);
        this.dialog_player_yellow.setSelected(false);
        selected.setSelected(true);

    }

    // Offers Facebook or guest login. The three flags name the flow to continue after a guest
    // choice: room creation, random match or join.
    private void OpenLoginDialog(Context context, boolean isFromcreateroom, boolean isMultiplayer,boolean isfromjoin) {
        Dialog LoginDialog = new Dialog(context);
        LoginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoginDialog.setContentView(R.layout.dialog_login);

        LoginDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LoginDialog.getWindow().setGravity(Gravity.CENTER);
        LoginDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        LoginDialog.getWindow().setDimAmount(0);
        LoginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        dialog_img_guest_login = LoginDialog.findViewById(R.id.dialog_img_guest_login);
        dialog_img_facebook_login = LoginDialog.findViewById(R.id.dialog_img_facebook_login);
        dialog_img_back = LoginDialog.findViewById(R.id.dialog_img_back);


        dialog_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoginDialog != null && LoginDialog.isShowing()) {
                            LoginDialog.dismiss();
                        }

                    }
                }, Constant.IntentDelay);
            }
        });

        dialog_img_facebook_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClickSound();
                // Facebook login. isMultiPlayer makes setUpFbSession open the random-match screen
                // once the session exists.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginDialog.dismiss();
                        isMultiPlayer = true;
                        openFBLogin();

                    }
                });
            }
        });


        dialog_img_guest_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                // A guest skips login and goes straight to the stake list for the flow. With no
                // flag set, nothing opens after the dialog closes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoginDialog != null && LoginDialog.isShowing()) {
                            LoginDialog.dismiss();
                        }
                        if (isFromcreateroom) {
                            Dialog_SelectRoom_Coin(v.getContext(), "isFromcreateroom");
                        } else if (isMultiplayer) {
                            Dialog_SelectRoom_Coin(v.getContext(), "" + getResources().getString(R.string.multiplayer));
                        }
                        else if(isfromjoin){
                            Dialog_SelectRoom_Coin(v.getContext(), "" + getResources().getString(R.string.joinroom));
                        }
                    }
                }, Constant.IntentDelay);

            }
        });


        CloseAllDialog();
        if (!LoginDialog.isShowing()) {
            LoginDialog.show();
        }

    }



    // Matchmaking screen. It shows this player, writes this user's room node in search state
    // through insertDefaultDatainFirebase, and scrolls opponent pictures until a match fills the
    // second slot. A non-empty strroomcode or join code makes it a room search; otherwise it is a
    // random match. Cancel detaches every listener and timer and resets the room node.
    private void OpenUserSlecetionDialog(Context context, String strroomcode, boolean isFromcreateroom, boolean isMultiplayer,boolean isfromjoin) {
        // Built on the activity, not on the passed context: SelectRoom passes the application
        // context, and a dialog needs an activity window.
        GuestLoginDialog = new Dialog(this);
        GuestLoginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        GuestLoginDialog.setContentView(R.layout.dialog_guest_login);
        GuestLoginDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GuestLoginDialog.getWindow().setGravity(Gravity.CENTER);
        GuestLoginDialog.getWindow().getDecorView().setBackgroundResource(R.color.guest_room_bg);
        GuestLoginDialog.getWindow().setDimAmount(0);
        GuestLoginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // However the dialog closes, the scrolling animation stops with it.
        GuestLoginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(ImageChangeAnimation != null && ImageChangeAnimation.isRunning())
                    ImageChangeAnimation.cancel();
            }
        });


        dialog_img_cancel = GuestLoginDialog.findViewById(R.id.dialog_img_cancel);
        dialog_img_player_one = GuestLoginDialog.findViewById(R.id.dialog_img_player_one);
        dialog_txt_player_one_name = GuestLoginDialog.findViewById(R.id.dialog_txt_player_one_name);
        dialog_txt_player_two_name = GuestLoginDialog.findViewById(R.id.dialog_txt_player_two_name);
         // This player's picture and name fill the first slot.
         setProfile(dialog_img_player_one,dialog_txt_player_one_name,App.getStoredUser());
        dialog_txt_number = GuestLoginDialog.findViewById(R.id.dialog_txt_number);
        backgroundOne = GuestLoginDialog.findViewById(R.id.background_one);
        backgroundTwo = GuestLoginDialog.findViewById(R.id.background_two);
        ivOpponent = GuestLoginDialog.findViewById(R.id.ivOpponent);

        // A random match shows no room code.
        if (isMultiplayer) {
            dialog_txt_number.setVisibility(View.GONE);
        } else {
            if(isFromcreateroom){
                saved_roomcode = strroomcode;
                if (saved_roomcode != null && saved_roomcode.length() > 0) {
                    dialog_txt_number.setVisibility(View.VISIBLE);
                    dialog_txt_number.setText(saved_roomcode);
                }
            }
            else if (isfromjoin){
                saved_roomcode = strroomcode_join;
                if (saved_roomcode != null && saved_roomcode.length() > 0) {
                    dialog_txt_number.setVisibility(View.VISIBLE);
                    dialog_txt_number.setText(saved_roomcode);
                }
            }



            // Stores the code shown so the join dialog can offer it next time. The join dialog
            // shows it only when it is non-empty.
            App.getPrefs().setString("previous_room_code", saved_roomcode);
        }



        final int[] opponentImages = new int[]{R.drawable.ou_1,R.drawable.ou_2, R.drawable.ou_3, R.drawable.ou_4, R.drawable.ou_5, R.drawable.ou_6, R.drawable.ou_7};

        // strroomcode_join is static: a code left from an earlier join must not turn this search
        // into a join.
        if (!isfromjoin) {
            strroomcode_join = "";
        }
        // Either code makes this a room search. Example: a join code such as 00012345, or a
        // created uniqueno, gives true.
        if ((strroomcode_join != null && strroomcode_join.length() > 0) || (strroomcode != null && strroomcode.length() > 0)) {

            insertDefaultDatainFirebase(true);
        }else{
            insertDefaultDatainFirebase(false);
        }


        backgroundOne.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        backgroundTwo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // One 0-to-1 cycle of 550 ms scrolls the pictures up by one picture height. It repeats
        // until cancelled.
        ImageChangeAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
        ImageChangeAnimation.setRepeatCount(ValueAnimator.INFINITE);
        ImageChangeAnimation.setInterpolator(new LinearInterpolator());
        ImageChangeAnimation.setDuration(550);
        ImageChangeAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // opponentImages has 7 entries, indices 0–6. At 6 the partner image wraps to index 0
                // and the position resets. Otherwise it would read opponentImages[7]. CurrentImgPos is
                // a field, so the cycle resumes where a previous dialog left off.
                if (CurrentImgPos == 6) {
                    backgroundOne.setImageDrawable(getResources().getDrawable(opponentImages[CurrentImgPos]));
                    backgroundTwo.setImageDrawable(getResources().getDrawable(opponentImages[0]));
                    CurrentImgPos = 0;

                } else {
                    backgroundOne.setImageDrawable(getResources().getDrawable(opponentImages[CurrentImgPos]));
                    backgroundTwo.setImageDrawable(getResources().getDrawable(opponentImages[CurrentImgPos + 1]));
                    CurrentImgPos++;
                }

            }
        });

        // Each frame moves the first picture up by value times height and places the second right
        // below it, so the second slides into place as value nears 1. Example: height 200 and
        // value 0.25 put them at -50 and 150.
        ImageChangeAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                height = backgroundOne.getHeight();


                translationY = value * height;
                translationY = translationY * -1.0f;
                if (CurrentImgPos == 6) {
                    backgroundOne.setImageDrawable(getResources().getDrawable(opponentImages[CurrentImgPos]));
                    backgroundTwo.setImageDrawable(getResources().getDrawable(opponentImages[0]));


                } else {
                    backgroundOne.setImageDrawable(getResources().getDrawable(opponentImages[CurrentImgPos]));
                    backgroundTwo.setImageDrawable(getResources().getDrawable(opponentImages[CurrentImgPos + 1]));


                }


                backgroundOne.setTranslationY(translationY);
                backgroundTwo.setTranslationY(translationY + height);
            }
        });
        ImageChangeAnimation.start();

        // Order matters: show an interstitial, detach both room listeners, stop the timers, close
        // the dialog and animation, then reset the room node to idle with setDefaultData.
        dialog_img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initInterstitial();
                try {
                    // Each removal sits in its own try, so a missing user or listener does not
                    // stop the rest.
                    App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getStoredUser().getUser_id())).removeEventListener(addValueEventListenerForMatch);
                } catch (Exception e) {
                }

                try {
                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);
                } catch (Exception e) {
                }
                removeListnerForDetectUser();
                ClickSound();

                if (GuestLoginDialog != null && GuestLoginDialog.isShowing()) {
                    GuestLoginDialog.dismiss();
                }
                if (ImageChangeAnimation != null) {
                    ImageChangeAnimation.cancel();
                }

                setDefaultData("Cancel");
            }
        });
        CloseAllDialog();

        if (!GuestLoginDialog.isShowing()) {
            GuestLoginDialog.show();
        }
    }

    /**
     * Stops the pending detection runnable, then detaches both room listeners and the game
     * runnable. Each listener sits in its own try, so a failure on one, such as App.getStoredUser()
     * being null, never skips the rest.
     */
    private void removeListnerForDetectUser() {
        // Drop the pending runnable before detaching the room listeners
        handler.removeCallbacks(runnable);

        try {
            if (addValueEventListenerForRoom != null) {
                // onCancelled runs with Constant.databaseError before removal, so the listener's
                // own cleanup also runs.
                addValueEventListenerForRoom.onCancelled(Constant.databaseError);
                App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);
            }
        } catch (Exception e) {
        }
        try {
            if (addValueEventListenerForMatch != null) {
                addValueEventListenerForMatch.onCancelled(Constant.databaseError);
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getStoredUser().getUser_id())).removeEventListener(addValueEventListenerForMatch);
            }
        } catch (Exception e) {
        }

        // Removing runnableGame stops either a pending search timeout or a pending game start.
        if (handlerGame != null) {
            try {
                handlerGame.removeCallbacks(runnableGame);
            } catch (Exception e) {
            }


        }

    }


    /**
     * Only tile ends up selected in the row. previousIndex becomes the index of the button that was
     * selected before, if any. Example: button 2 selected and button 0 clicked gives previousIndex = 2. If
     * nothing else was selected, previousIndex keeps its old value.
     */
    public void selectInRow(ImageView[] row, ImageView tile) {
        for (int y = 0; y < row.length; y++) {
            if (row[y] == tile) {
                row[y].setSelected(true);
            } else {
                if (row[y].isSelected()) {
                    previousIndex = y;
                }
                row[y].setSelected(false);
            }

        }
    }

    // Starts the Facebook login with the read permissions and registers the result callback. On
    // success, a Graph me request fetches the id and name, builds a User with a picture URL made
    // from the id, and passes it to LoginWithFb.
    private void openFBLogin() {

        LoginManager.getInstance().logInWithReadPermissions(this, permissions);


        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {

                                        Profile facebookProfile = Profile.getCurrentProfile();
                                        User user = new User();
                                        if (facebookProfile != null) {
                                            facebookProfile.getProfilePictureUri(180, 180);

                                        }

                                        // Without a response object nothing is built and
                                        // LoginWithFb is not called.
                                        if (object != null) {
                                            try {

                                                user.setFacebook_id(object.optString("id"));
                                                user.setProfile_url("http://graph.facebook.com/" +
                                                        user.getFacebook_id()
                                                        + "/picture?height=200&type=normal&width=200");
                                                user.setUser_name(object.optString("name"));
                                                LoginWithFb(user, true);
                                            } catch (Exception ex) {
                                            }
                                        }


                                    }

                                });

                        Bundle parameters = new Bundle();
                        // Asks Graph for id, name, email and gender; only id and name are read.
                        parameters.putString("fields", "id,name,email,gender");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.e("dd", "facebook login canceled");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        if (exception != null) {
                            Log.e("dd", "facebook login failed error" + exception.getMessage());

                        }

                    }
                });
    }

    // Reconciles a Facebook login with the backend users and the stored user. With a user and
    // isLogIn true, it looks up users with that Facebook id and then picks one of four cases. Each
    // case writes the resulting user as JSON to preferences and refreshes the session. Without a
    // user, it stores App.CurrentUser with login status 0.
    private void LoginWithFb(User FbLoginUser, boolean isLogIn) {

        // Clears the state left by any earlier login before the lookup fills it.
        FBUser = null;
        user = null;
        IsExsist = false;
        IsFbLogIn = false;
        GuestUser = null;


        if (FbLoginUser != null && FbLoginUser.getFacebook_id() != null && isLogIn) {


            Query query = App.UserRef().orderByChild(Constant.FACEBOOK_ID).equalTo(FbLoginUser.getFacebook_id());

            FbvalueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    App.UserRef().removeEventListener(FbvalueEventListener);
                    if (dataSnapshot.exists()) {
                        ArrayList<User> arrdata = new ArrayList<>();

                        for (DataSnapshot ds : dataSnapshot.getChildren()) {

                            User userinfo = ds.getValue(User.class);
                            arrdata.add(userinfo);
                        }


                        // Only the first match counts, since i stops later ones. Its login status
                        // 1 sets IsFbLogIn.
                        int i = 0;
                        for (User r : arrdata) {


                            if (r.getFacebook_id() != null && r.getFacebook_id().equals(FbLoginUser.getFacebook_id())) {

                                if (i == 0) {
                                    i++;
                                    user = r;
                                    if (user.getLogin_status() != null && !user.getLogin_status().isEmpty() && user.getLogin_status().equals("1")) {
                                        IsFbLogIn = true;
                                    } else {
                                        IsFbLogIn = false;
                                    }
                                    IsExsist = true;


                                }


                            }


                        }
                    }

                    // Case one, already logged in. With no stored user a fresh one is built and
                    // gets a new id; otherwise the stored user takes the Facebook name and
                    // picture.
                    if (IsFbLogIn) {
                        if (App.getStoredUser() == null) {
                            user = new User();

                            user.setCountry_code(" ");
                            user.setProfile_url(FbLoginUser.getProfile_url());
                            user.setUser_name(FbLoginUser.getUser_name());
                            user.setLogin_status("1");
                            user.setLose("0");
                            user.setWin("0");
                            Gson gson = new Gson();
                            Type type = new TypeToken<User>() {
                            }.getType();
                            String json = gson.toJson(user, type);
                            App.getPrefs().setString(User.class.getSimpleName(), json);
                            // getAllUserAndCreatUser assigns the id after the highest existing one
                            // and writes the user.
                            getAllUserAndCreatUser();
                            setUpFbSession(isLogIn);
                        } else {
                            user = App.getStoredUser();
                            user.setProfile_url(FbLoginUser.getProfile_url());
                            user.setUser_name(FbLoginUser.getUser_name());
                            user.setLogin_status("1");
                            if (user.getProfile_url() == null) {
                                user.setProfile_url(App.GetProfileName());
                            }
                            Gson gson = new Gson();
                            Type type = new TypeToken<User>() {
                            }.getType();
                            String json = gson.toJson(user, type);
                            App.getPrefs().setString(User.class.getSimpleName(), json);
                            setUpFbSession(isLogIn);
                            setupUi();
                        }

                    } else if (user != null && App.CurrentUser != null && App.CurrentUser.getUser_id() != null && !user.getUser_id().equals(App.CurrentUser.getUser_id())) {

                        if (App.CurrentUser.getFacebook_id() != null) {
                            Log.e("If calls ", "");
                        } else {
                            GuestUser = App.CurrentUser;
                        }
                        user.setProfile_url(FbLoginUser.getProfile_url());
                        user.setUser_name(FbLoginUser.getUser_name());
                        user.setFacebook_id(FbLoginUser.getFacebook_id());
                        user.setLogin_status("1");

                        Gson gson = new Gson();
                        Type type = new TypeToken<User>() {
                        }.getType();
                        String json = gson.toJson(user, type);
                        App.getPrefs().setString(User.class.getSimpleName(), json);

                        setUpFbSession(isLogIn);
                        setupUi();

                    } else if (App.CurrentUser.getFacebook_id() != null && !App.CurrentUser.getFacebook_id().equals(FbLoginUser.getFacebook_id())) {

                        user = new User();

                        user.setCountry_code("");
                        user.setProfile_url(FbLoginUser.getProfile_url());
                        user.setUser_name(FbLoginUser.getUser_name());
                        user.setFacebook_id(FbLoginUser.getFacebook_id());
                        user.setLogin_status("1");
                        user.setWin("0");
                        user.setLose("0");
                        Gson gson = new Gson();
                        Type type = new TypeToken<User>() {
                        }.getType();
                        String json = gson.toJson(user, type);
                        App.getPrefs().setString(User.class.getSimpleName(), json);
                        getAllUserAndCreatUser();
                        setUpFbSession(isLogIn);


                    } else {
                        user = App.getStoredUser();
                        user.setProfile_url(FbLoginUser.getProfile_url());
                        user.setUser_name(FbLoginUser.getUser_name());
                        user.setFacebook_id(FbLoginUser.getFacebook_id());
                        user.setLogin_status("1");
                        if (user.getProfile_url() == null) {
                            user.setProfile_url(App.GetProfileName());
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<User>() {
                        }.getType();
                        String json = gson.toJson(user, type);
                        App.getPrefs().setString(User.class.getSimpleName(), json);


                        setUpFbSession(isLogIn);
                        setupUi();
                    }


                    // The guest account is deleted once an existing Facebook account replaces it
                    if (GuestUser != null && IsExsist) {

                        String myKey = "user_" + GuestUser.getUser_id();

                        App.UserRef().child(myKey).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.e("Guest User", "Remove User SuccessFully");
                                } else {
                                    Log.e("Guest User", " not Remove ");
                                }
                            }
                        });
                    }


                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    App.UserRef().removeEventListener(FbvalueEventListener);
                }
            };
            query.addValueEventListener(FbvalueEventListener);
        } else {
            // Logout path: App.CurrentUser is stored with login status 0 and the default picture
            // name.
            user = App.CurrentUser;
            user.setProfile_url(App.GetProfileName());
            user.setLogin_status("0");
            Gson gson = new Gson();
            Type type = new TypeToken<User>() {
            }.getType();
            String json = gson.toJson(user, type);
            App.getPrefs().setString(User.class.getSimpleName(), json);
            setUpFbSession(isLogIn);
            setupUi();
        }


    }

    // Chooser between creating a private room and joining one. Join passes the last created code,
    // which the join dialog uses only for its share button.
    private void OpenChallangeDialog(Context context) {
        ChallangeDialog = new Dialog(context);

        ChallangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ChallangeDialog.setContentView(R.layout.dialog_challange);
        ChallangeDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ChallangeDialog.getWindow().setGravity(Gravity.CENTER);
        ChallangeDialog.getWindow().getDecorView().setBackgroundResource(R.color.black);
        ChallangeDialog.getWindow().setDimAmount(0.0f);
        ChallangeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ImageView dialog_img_create_room = ChallangeDialog.findViewById(R.id.dialog_img_create_room);
        ImageView dialog_img_join_room = ChallangeDialog.findViewById(R.id.dialog_img_join_room);
        ImageView img_back = ChallangeDialog.findViewById(R.id.dialog_img_back);

        dialog_img_create_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();

                // The chooser is passed along so the private-room dialog can close it when play
                // starts.
                OpenPrivateRommDialog(view.getContext(), ChallangeDialog);
            }
        });
        dialog_img_join_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                OpenJoinRoomDialog(v.getContext(), uniqueno);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ChallangeDialog.dismiss();
            }
        });


        CloseAllDialog();
        if (ChallangeDialog != null && !ChallangeDialog.isShowing()) {
            ChallangeDialog.show();
        }
    }

    // Reads each 3-player row's selected cell. Its id name gives the colour (column 1 blue, 2 Red,
    // 3 Green, 4 Yellow) and its tag gives the player string. A row with no selection keeps the
    // values from an earlier call.
    public void selectandPlay() {
        for (int i = 0; i < row1.length; i++) {
            if (row1[i].isSelected()) {
                String entryName = row1[i].getResources().getResourceEntryName(row1[i].getId());
                if (entryName.equalsIgnoreCase("img_v1")) {

                    playerColor1 = "blue";
                } else if (entryName.equalsIgnoreCase("img_v2")) {
                    playerColor1 = "Red";

                } else if (entryName.equalsIgnoreCase("img_v3")) {
                    playerColor1 = "Green";

                } else if (entryName.equalsIgnoreCase("img_v4")) {

                    playerColor1 = "Yellow";
                }
                // Each selected grid cell needs a tag in the layout, since toString is called on
                // it here.
                player1 = row1[i].getTag().toString();
            }
        }
        for (int i = 0; i < row2.length; i++) {
            if (row2[i].isSelected()) {
                String entryName = row2[i].getResources().getResourceEntryName(row2[i].getId());
                if (entryName.equalsIgnoreCase("img_k1")) {

                    playerColor2 = "blue";
                } else if (entryName.equalsIgnoreCase("img_k2")) {
                    playerColor2 = "Red";

                } else if (entryName.equalsIgnoreCase("img_k3")) {
                    playerColor2 = "Green";

                } else if (entryName.equalsIgnoreCase("img_k4")) {

                    playerColor2 = "Yellow";
                }
                player2 = row2[i].getTag().toString();
            }
        }


        for (int i = 0; i < row3.length; i++) {
            if (row3[i].isSelected()) {
                String entryName = row3[i].getResources().getResourceEntryName(row3[i].getId());
                if (entryName.equalsIgnoreCase("img_j1")) {

                    playerColor3 = "blue";
                } else if (entryName.equalsIgnoreCase("img_j2")) {
                    playerColor3 = "Red";

                } else if (entryName.equalsIgnoreCase("img_j3")) {
                    playerColor3 = "Green";

                } else if (entryName.equalsIgnoreCase("img_j4")) {

                    playerColor3 = "Yellow";
                }
                player3 = row3[i].getTag().toString();
            }
        }
        Log.e("player1", player1);
        Log.e("player2", player2);
        Log.e("player3", player3);

    }

    // Generates a fresh 8-digit code into the static uniqueno, shows it and offers share or join.
    // Join opens the colour picker in create-room mode and closes both this dialog and the
    // chooser.
    private void OpenPrivateRommDialog(Context context, Dialog ChallangeDialog) {
        Dialog PrivateRommDialog = new Dialog(context);
        PrivateRommDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PrivateRommDialog.setContentView(R.layout.dialog_private_room);
        PrivateRommDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        PrivateRommDialog.getWindow().setGravity(Gravity.CENTER);
        PrivateRommDialog.getWindow().getDecorView().setBackgroundResource(R.color.black);
        PrivateRommDialog.getWindow().setDimAmount(0.0f);
        PrivateRommDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ImageView img_back = PrivateRommDialog.findViewById(R.id.dialog_img_back);
        ImageView dialog_img_join_room = PrivateRommDialog.findViewById(R.id.dialog_img_join_room);
        ImageView dialog_img_share_room = PrivateRommDialog.findViewById(R.id.dialog_img_share_room);
        TextView room_code = PrivateRommDialog.findViewById(R.id.dilog_txt_roomcode);
        // Kept in the static field because SelectRoom and insertDefaultDatainFirebase read
        // uniqueno later as the room id.
        uniqueno = gen8DigitNumber();
        Log.e("uniqueno", uniqueno);
        room_code.setText(uniqueno);

        dialog_img_share_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ShareLinkAppCreateroom(uniqueno);
            }
        });

        dialog_img_join_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                isFromcreateroom = true;
                OpenComputerDialog(v.getContext(), v.getResources().getString(R.string.private_room), true, uniqueno);
                if (ChallangeDialog != null && ChallangeDialog.isShowing()) {
                    ChallangeDialog.dismiss();
                }
                if (PrivateRommDialog != null && PrivateRommDialog.isShowing()) {
                    PrivateRommDialog.dismiss();
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                PrivateRommDialog.dismiss();
            }
        });

        CloseAllDialog();
        if (!PrivateRommDialog.isShowing()) {
            PrivateRommDialog.show();
        }

    }

    // Lets the player type a code, or tap the saved previous code, to join a room through the
    // colour picker. isfromJoin stays true for the dialog's life so the input popup edits the code
    // rather than player names.
    private void OpenJoinRoomDialog(final Context context, String uniqueroom_code){

        JoinRoomDialog = new Dialog(context);
        JoinRoomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        JoinRoomDialog.setContentView(R.layout.dialog_joinroom);
        JoinRoomDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        JoinRoomDialog.getWindow().setGravity(Gravity.CENTER);
        JoinRoomDialog.getWindow().getDecorView().setBackgroundResource(R.color.black);
        JoinRoomDialog.getWindow().setDimAmount(0);
        JoinRoomDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // However the dialog closes (back key, join, another dialog), the popup goes back to the
        // player name fields.
        JoinRoomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isfromJoin = false;
            }
        });

        isfromJoin = true;

        ImageView dialog_img_back = JoinRoomDialog.findViewById(R.id.dialog_img_back);
        edt_enter_roomcode = JoinRoomDialog.findViewById(R.id.edt_enter_roomcode);
        relative_joinroom = JoinRoomDialog.findViewById(R.id.relative_joinroom);
        btn_joinroom_ = JoinRoomDialog.findViewById(R.id.btn_joinroom_);



            // Shows the join button at once when the field already holds a full code. Otherwise
            // the layout's own visibility applies until the watcher runs.
            if(edt_enter_roomcode.getText().length()>= 8)
                btn_joinroom_.setVisibility(View.VISIBLE);

        edt_enter_roomcode.addTextChangedListener(textWatcher);

        edt_enter_roomcode.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                ClickSound();
                PopupOpen(context, edt_enter_roomcode);

            }
        });

        btn_joinroom_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // strroomcode_join must be set before the colour picker opens, because
                // insertDefaultDatainFirebase reads it to decide on a join.
                strroomcode_join = edt_enter_roomcode.getText().toString();
                OpenComputerDialog(v.getContext(),
                        v.getResources().getString(R.string.joinroom), false, strroomcode_join);
            }
        });

        TextView dilog_txt_savedroom = JoinRoomDialog.findViewById(R.id.dilog_txt_savedroom);
        dilog_txt_savedroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins whatever code the saved-room text currently shows.
                strroomcode_join = dilog_txt_savedroom.getText().toString();
                OpenComputerDialog(v.getContext(),
                        v.getResources().getString(R.string.joinroom), false, strroomcode_join);
            }
        });

        if (App.getPrefs().getValue("previous_room_code") != null && App.getPrefs().getValue("previous_room_code").length() > 0)
            dilog_txt_savedroom.setText(App.getPrefs().getValue("previous_room_code"));

        ImageView dialog_img_share = JoinRoomDialog.findViewById(R.id.dialog_img_share);
        dialog_img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClickSound();
                ShareLinkAppCreateroom(uniqueroom_code);
            }
        });

        dialog_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ClickSound();
                isfromJoin = false;
                if (JoinRoomDialog != null && JoinRoomDialog.isShowing())
                    JoinRoomDialog.dismiss();
            }
        });

        CloseAllDialog();
        if (!JoinRoomDialog.isShowing())
            JoinRoomDialog.show();
    }
    // Rules screen with a link to the privacy policy dialog. Got it closes it.
    private void OpenRulesDialog(final Context context){

        RulesDialog = new Dialog(context);
        RulesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RulesDialog.setContentView(R.layout.dialog_rules);
        RulesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RulesDialog.getWindow().setGravity(Gravity.CENTER);
        RulesDialog.getWindow().getDecorView().setBackgroundResource(R.color.black);
        RulesDialog.getWindow().setDimAmount(0);
        RulesDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ImageView dialog_img_got_it = RulesDialog.findViewById(R.id.dialog_img_got_it);
        TextView tvPrivacyPolicy = RulesDialog.findViewById(R.id.tvPrivacyPolicy);
        ImageView ivRules = RulesDialog.findViewById(R.id.ivRules);

        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPrivacy_PolicyDialog(context);

            }
        });

        dialog_img_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();

                if (RulesDialog!= null && RulesDialog.isShowing())
                    RulesDialog.dismiss();
            }
        });


        CloseAllDialog();
        if (!RulesDialog.isShowing())
            RulesDialog.show();
    }


    // Builds a full-width input popup for the bottom of the screen: an edit box with a clear icon,
    // plus Done and Cancel. Typing mirrors live into the target fields; Done keeps the text, and
    // Cancel restores the last kept value. isfromJoin and CurrentFocus, read at typing time,
    // choose the target.
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public PopupWindow popEvent(Context context) {

        PopupWindow popup = new PopupWindow(context);

        popup.setOutsideTouchable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        final int height = displayMetrics.heightPixels;
        final int width = displayMetrics.widthPixels;

        Log.e("height", height + "");
        Log.e("width", width + "");


        final LinearLayout mainLinear = new LinearLayout(this);
        LinearLayout.LayoutParams mainLinearlinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Horizontal, so the edit box and the Done/Cancel pair sit side by side.
        mainLinear.setOrientation(LinearLayout.HORIZONTAL);
        mainLinear.setBackgroundColor(getResources().getColor(R.color.popup_linear_bg));
        mainLinear.setLayoutParams(mainLinearlinearParams);

        final LinearLayout editwithClose = new LinearLayout(this);
        LinearLayout.LayoutParams edtClose = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // In a horizontal LinearLayout with MATCH_PARENT widths, each child gets width times (1 -
        // weight), so the edit box at 0.3 takes 70% and the buttons at 0.7 take 30%.
        edtClose.weight = .3f;

        edtClose.setMargins(7, 7, 7, 7);

        editwithClose.setBackgroundColor(getResources().getColor(R.color.white));
        editwithClose.setBackground(getResources().getDrawable(R.drawable.edt_shape));
        editwithClose.setLayoutParams(edtClose);

        editText = new EditText(this);


        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        editText.requestFocus();


        editText.setBackground(null);

        editParams.weight = 1.0f;


        editParams.gravity =  Gravity.BOTTOM;

        // At most 12 characters, enough for an 8-digit room code.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(12)
        });


        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        editText.setLayoutParams(editParams);
        editText.setBackground(getResources().getDrawable(R.drawable.edt_shape));


        final ImageView image = new ImageView(this);

        // The clear icon is as tall as the popup; see getHeight.
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getHeight(height));

        imageParams.gravity = Gravity.CENTER;
        imageParams.setMargins(0, 0, 7, 0);
        image.setLayoutParams(imageParams);
        image.setImageResource(R.drawable.close);


        editwithClose.addView(editText);

        editwithClose.addView(image);

        final LinearLayout mainDone = new LinearLayout(this);
        LinearLayout.LayoutParams mainDoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainDoneParams.weight = .7f;
        mainDone.setLayoutParams(mainDoneParams);

        TextView done = new TextView(this);
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        doneParams.weight = 1.0f;

        done.setGravity(Gravity.CENTER);
        done.setLayoutParams(doneParams);
        done.setTextColor(getResources().getColor(R.color.popup_txt_color));
        done.setWidth(25);
        done.setHeight(80);

        if(Constant.isTablet(this))
            done.setTextSize(20);
        done.setText("Done");

        TextView cancel = new TextView(this);

        // shares the layout params of the "Done" button
        doneParams.weight = 1.0f;
        cancel.setLayoutParams(doneParams);
        cancel.setWidth(25);
        cancel.setHeight(80);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(getResources().getColor(R.color.popup_txt_color));
        if(Constant.isTablet(this))
            cancel.setTextSize(20);

        cancel.setText("Cancel");

        mainDone.addView(done);

        mainDone.addView(cancel);

        mainLinear.addView(editwithClose);
        mainLinear.addView(mainDone);


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // isfromJoin routes popup text to the room code field instead of the player name
                // fields. OpenJoinRoomDialog sets it, and closing the join dialog clears it.
                if (isfromJoin) {
                    edt_enter_roomcode.setText(s);

                } else {

                    // 13 and 1 share a target, the player-1 fields of every layout; 24 and 2
                    // likewise share player 2.
                    if (CurrentFocus == 13 || CurrentFocus == 1) {
                        edt_plyer_blue.setText(s);
                        edt_plyer_red.setText(s);
                        edt_3p_player1.setText(s);
                        edt_4p_player1.setText(s);
                    } else if (CurrentFocus == 24 || CurrentFocus == 2) {
                        edt_plyer_green.setText(s);
                        edt_plyer_yellow.setText(s);
                        edt_3p_player2.setText(s);
                        edt_4p_player2.setText(s);
                    } else if (CurrentFocus == 3) {
                        edt_3p_player3.setText(s);
                        edt_4p_player3.setText(s);
                    } else if (CurrentFocus == 4) {
                        edt_4p_player4.setText(s);
                    }

                }

                // The clear icon shows only while there is text to clear.
                if (editText.getText().length() > 0) {
                    image.setImageDrawable(getResources().getDrawable(R.drawable.close));
                } else {
                    image.setImageDrawable(null);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Keeps the text as the join code, or as the stored name of the focused player.
                // setStringinEditText then turns an empty name into the default.
                HideKeyboard();

                if (isfromJoin) {
                    strroomcode_join = editText.getText().toString();
                } else {
                    if (CurrentFocus == 13 || CurrentFocus == 1) {
                        stPlayer1 = editText.getText().toString();

                    } else if (CurrentFocus == 24 || CurrentFocus == 2) {
                        stPlayer2 = editText.getText().toString();

                    } else if (CurrentFocus == 3) {
                        stPlayer3 = editText.getText().toString();

                    } else if (CurrentFocus == 4) {
                        stPlayer4 = editText.getText().toString();

                    }

                }

                setStringinEditText();

                if (popup != null && popup.isShowing()) {

                    popup.dismiss();


                }

            }
        });


        // Restores the focused fields from the last kept name, or Player n when that name is
        // empty. In the join dialog it restores the code field from strroomcode_join.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HideKeyboard();

                if (isfromJoin) {
                    edt_enter_roomcode.setText(strroomcode_join);
                } else {

                    if (CurrentFocus == 13 || CurrentFocus == 1) {

                        if (stPlayer1.equalsIgnoreCase("")) {
                            edt_plyer_blue.setText("Player 1");
                            edt_plyer_red.setText("Player 1");
                            edt_3p_player1.setText("Player 1");
                            edt_4p_player1.setText("Player 1");
                        } else {
                            edt_plyer_blue.setText(stPlayer1);
                            edt_plyer_red.setText(stPlayer1);
                            edt_3p_player1.setText(stPlayer1);
                            edt_4p_player1.setText(stPlayer1);
                        }

                    } else if (CurrentFocus == 24 || CurrentFocus == 2) {

                        if (stPlayer2.equalsIgnoreCase("")) {
                            edt_plyer_green.setText("Player 2");
                            edt_plyer_yellow.setText("Player 2");
                            edt_3p_player2.setText("Player 2");
                            edt_4p_player2.setText("Player 2");

                        } else {
                            edt_plyer_green.setText(stPlayer2);
                            edt_plyer_yellow.setText(stPlayer2);
                            edt_3p_player2.setText(stPlayer2);
                            edt_4p_player2.setText(stPlayer2);
                        }

                    } else if (CurrentFocus == 3) {

                        if (stPlayer3.equalsIgnoreCase("")) {

                            edt_3p_player3.setText("Player 3");
                            edt_4p_player3.setText("Player 3");
                        } else {

                            edt_3p_player3.setText(stPlayer3);
                            edt_4p_player3.setText(stPlayer3);
                        }

                    } else if (CurrentFocus == 4) {

                        if (stPlayer4.equalsIgnoreCase("")) {
                            edt_4p_player4.setText("Player 4");
                        } else {
                            edt_4p_player4.setText(stPlayer4);
                        }

                    }
                }
                setStringinEditText();

                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }

            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editText.setText("");

            }
        });


        // Focusable, so the popup's edit box can take keyboard input.
        popup.setFocusable(true);
        if (isfromJoin) {
            popup.setWidth(width);
        } else {
            popup.setWidth(width);
        }
        popup.setHeight(getHeight(height));
        popup.setContentView(mainLinear);
        return popup;
    }

    // Returns the drawing cache of the menu's root view. The cache is turned on first, since it is
    // off by default.
    public static Bitmap takeScreenshot() {
        View v = MenuCtx.getWindow().getDecorView().getRootView();
        v.setDrawingCacheEnabled(true);
        return v.getDrawingCache();

    }

    // Example: a 1920 px high screen gives 1920 * 80 / 800 = 192. That reaches 190, so it becomes
    // 150 on a phone or 120 on a tablet. A 1280 px screen gives 128, which stays.
    public int getHeight(int height) {

        // scaled against an 800px reference height, capped on large screens
        int pop = (height * 80) / 800;

        if (pop >= 190) {

            if (Constant.isTablet(this))
                pop = 120;
            else
                pop = 150;

        }
        return pop;

    }

    // Example: a 1600 px high screen gives 1600 * 120 / 800 = 240.
    public int getmarginbottom(int height) {

        return (height * 120) / 800;

    }

    // Builds and shows the input popup at the bottom of the open dialog, or of the join dialog
    // while isfromJoin is set, brings up the keyboard and seeds the edit box. It also replaces the
    // activity's keyboard listener, so hiding the keyboard commits defaults and closes this popup.
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void PopupOpen(Context context, EditText from) {

        popupEvenWindow = popEvent(context);
        popupEvenWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupEvenWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if(isfromJoin)
        popupEvenWindow.showAtLocation(relative_joinroom, Gravity.BOTTOM, 0, 0);
        else
            popupEvenWindow.showAtLocation(relative, Gravity.BOTTOM, 0, 0);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }


        if (isfromJoin) {
            if (strroomcode_join != null && strroomcode_join.length() > 0)
                editText.setText(strroomcode_join);
        } else {

            // Seeds from the tapped field's own text, or from the stored name when the field is
            // empty. setSelection below puts the cursor at the end.
            if (from.getText().toString() != null && !from.getText().toString().isEmpty()) {

                editText.setText(from.getText().toString());

            } else {

                if (CurrentFocus == 13 || CurrentFocus == 1) {
                    editText.setText(stPlayer1);

                } else if (CurrentFocus == 24 || CurrentFocus == 2) {
                    editText.setText(stPlayer2);

                } else if (CurrentFocus == 3) {

                    editText.setText(stPlayer3);

                } else if (CurrentFocus == 4) {
                    editText.setText(stPlayer4);

                }
            }

        }
        editText.setSelection(editText.getText().length());

        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {

                if (!b) {
                    setStringinEditText();
                    popupEvenWindow.dismiss();
                }

            }

        });

    }

    // With HIDE_IMPLICIT_ONLY, the toggle hides a keyboard that was shown implicitly, as PopupOpen
    // shows it.
    private void HideKeyboard() {
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (systemService != null)
            systemService.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    // When the popup's edit box is empty, the focused player's fields get the default Player n.
    // Non-empty text leaves the fields as they are.
    public void setStringinEditText() {
        if (editText != null && (editText.getText().toString().length() < 0
                || editText.getText().toString().equalsIgnoreCase(""))) {

                if (CurrentFocus == 13 || CurrentFocus == 1) {

                    edt_plyer_blue.setText("Player 1");
                    edt_plyer_red.setText("Player 1");
                    edt_3p_player1.setText("Player 1");
                    edt_4p_player1.setText("Player 1");

                } else if (CurrentFocus == 24 || CurrentFocus == 2) {

                    edt_plyer_green.setText("Player 2");
                    edt_plyer_yellow.setText("Player 2");
                    edt_3p_player2.setText("Player 2");
                    edt_4p_player2.setText("Player 2");

                } else if (CurrentFocus == 3) {

                    edt_3p_player3.setText("Player 3");
                    edt_4p_player3.setText("Player 3");

                } else if (CurrentFocus == 4) {

                    edt_4p_player4.setText("Player 4");

                }
        }
    }


    // Exit confirmation. Yes moves the task to the back and ends the process at once; No closes
    // the dialog.
    private void OpenExitDialog(Context ctx) {
        ExitDialog = new Dialog(ctx, R.style.MyDialog);
        ExitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ExitDialog.setContentView(R.layout.dialog_exit);
        ExitDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ExitDialog.getWindow().setGravity(Gravity.CENTER);
        ExitDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        ExitDialog.getWindow().setDimAmount(0.0f);
        ExitDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ExitDialog.findViewById(R.id.img_exit_yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickSound();
                MenuSceenAcitivity.this.moveTaskToBack(true);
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


    // Starts the ad library with the app id from resources and turns off its splash ad.
    public static void initStartAppSdk(Activity activity) {
        StartAppSDK.init(activity, activity.getResources().getString(R.string.start_ads_id), false);
        StartAppAd.disableSplash();
    }


    // Starts the SDK, then runs the callback at once, whatever the consent state.
    public static void initStartAppSdkAccordingToConsent(Activity activity, Runnable runnable) {
        initStartAppSdk(activity);
        runnable.run();
    }

    // Both buttons run the callback and then store the answer: OK as consent, Cancel as refusal.
    // Either one marks the dialog as shown.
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


    // Passes the answer and the current time to the ad SDK, then sets the shown flag in this
    // activity's private preferences; commit writes it synchronously.
    public static void writePersonalizedAdsConsent(Activity activity, boolean consent) {
        StartAppSDK.setUserConsent(activity, "pas", System.currentTimeMillis(), consent);
        SharedPreferences prefs = activity.getPreferences(MODE_PRIVATE);
        prefs.edit().putBoolean(SHARED_PREFS_GDPR_SHOWN, true).commit();
    }

    // Dismisses whichever of the listed static dialogs are showing. For each showing one, an open
    // settings fan is closed first.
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


    // Loads native ads for non-pro users, marks the screen visible before starting the looping
    // menu music, syncs the sound icon, pushes the stored user to the backend when it has an id,
    // and refreshes the header.
    @Override
    protected void onResume() {
        if (!App.getPrefs().getBoolean("isPro", false)) {
            getNativAds();
        }

        app.loadAd(layAd);
        super.onResume();
        // Set before PlayBackGroundSound, which does nothing while the flag is false.
        Constant.isScreenVISIBLE = true;
        Constant.PlayBackGroundSound(getApplicationContext(), true);
        if (App.getSound()) {
            setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
        } else {
            setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
        }
        if (App.getStoredUser().getUser_id() != null && !App.getStoredUser().getUser_id().isEmpty()) {
            UpdateCurrentUser();
        }


        if (App.getStoredUser() != null) {
            Log.e("user", "" + App.getStoredUser().getUser_id());
            if (App.getStoredUser().getUser_id() != null && App.getStoredUser().getUser_id().length() > 0) {
                setupUi();
            }
        }
        // Rechecks the Facebook session. This also opens matchmaking when a Facebook login from
        // the login dialog is pending.
        setUpFbSession(false);
    }

    // Loads up to two native ads with their images. The first one received is kept in nativeAds
    // for loadNativeAds, or null when none came back.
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
                    nativeAds = ads.size() > 0 ? ads.get(0) : null;
                }

                public void onFailedToReceiveAd(Ad arg0) {
                }
            };
        });
    }

    // With a Facebook profile, a pending login from the login dialog opens the random-match screen
    // once. Without a profile the logout button is hidden. Either way, a stored user with an id is
    // written back to the backend.
    private void setUpFbSession(boolean showSnackBar) {

        Profile.getCurrentProfile();
        if (Profile.getCurrentProfile() != null) {
            if (isMultiPlayer) {
                isMultiPlayer = false;
                OpenUserSlecetionDialog(this, "", false, true, false);
            }
            if (App.getStoredUser().getUser_id() != null && !App.getStoredUser().getUser_id().isEmpty()) {
                UpdateCurrentUser();
            }

        } else {
            img_btn_logout.setVisibility(View.GONE);

            if (App.getStoredUser().getUser_id() != null && !App.getStoredUser().getUser_id().isEmpty()) {
                UpdateCurrentUser();
            }


        }

    }

    // Fills the menu header from the stored user: coin text, name, country flag, and picture. A
    // picture value containing http loads from the web with a placeholder; any other value is a
    // drawable entry name; no value falls back to App.GetProfileId().
    private void setupUi() {

        // Shows availblecoins only when the preference has a value; the label is set from the
        // field, not from the preference.
        if (App.getPrefs().getValue("avilable_coins") != null && App.getPrefs().getValue("avilable_coins").length() > 0) {

            menu_coins.setText(availblecoins);
        }
        tv_username.setText(App.getStoredUser().getUser_name());
        if (App.getStoredUser().getCountry_code() != null && !App.getStoredUser().getCountry_code().isEmpty() && App.getStoredUser().getCountry_code().length() > 0) {
            // first country whose code matches the user's
            Country country = null;
            Iterator it = Country.getAllCountries().iterator();
            while (it.hasNext()) {
                Country c = (Country) it.next();
                if (App.getStoredUser().getCountry_code().equalsIgnoreCase(c.getCode())) {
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
        if (App.getStoredUser().getProfile_url() != null && !App.getStoredUser().getProfile_url().isEmpty() && App.getStoredUser().getProfile_url().length() > 0) {
            if (App.getStoredUser().getProfile_url().contains("http")) {

                Picasso.with(getApplicationContext()).load(App.getStoredUser().getProfile_url()).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(img_profile);
            } else {
                img_profile.setImageResource(Constant.GetDrawableIDFromName(this, App.getStoredUser().getProfile_url()));
            }
        } else {
            img_profile.setImageResource(App.GetProfileId());


        }

    }

    // A stored user with an id is updated in place. Without an id, a new id is allocated and the
    // user is created.
    private void creatUserOrUpdate() {


        if (App.getStoredUser().getUser_id() != null && !App.getStoredUser().getUser_id().isEmpty()) {

            UpdateCurrentUser();
        } else {
            getAllUserAndCreatUser();

        }

    }

    // Reads all users, sorts them by numeric id and sets TotalUser to the highest id, or 0 when
    // there are none. NewUserCreate then writes the stored user under the next id. Example: ids 1,
    // 2 and 7 give TotalUser 7 and new id 8.
    private void getAllUserAndCreatUser() {
        Query query = App.UserRef().orderByChild(Constant.USER_ID);
        valueEventListener = new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                App.UserRef().removeEventListener(valueEventListener);
                TotalUser = 0;
                if (dataSnapshot.exists()) {
                    List<User> users = new ArrayList<>();
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        User user = new User();
                        user = snapshot.getValue(User.class);
                        users.add(user);
                    }
                    Collections.sort(users, new Comparator<User>() {
                        public int compare(User s1, User s2) {
                            // Numeric, not text, order, so id 10 sorts after 9.
                            return Integer.parseInt(s1.getUser_id()) - Integer.parseInt(s2.getUser_id());
                        }
                    });
                    User lastUser = new User();
                    lastUser = users.get(users.size() - 1);
                    TotalUser = Integer.parseInt(lastUser.getUser_id());
                }
                NewUserCreate();
            }

            public void onCancelled(DatabaseError error) {
                App.UserRef().removeEventListener(valueEventListener);
            }
        };
        query.addValueEventListener(valueEventListener);
    }

    // Writes the stored user to user_<id>. On success it attaches a coins listener for that id;
    // each successful update adds one more listener, and onDestroy removes them all.
    private void UpdateCurrentUser() {
        final User currentUser = App.getStoredUser();
        UpdatCompleteListener = new OnCompleteListener() {
            public void onComplete(@NonNull Task task) {
                if (task.isSuccessful()) {
                    checkAndUpdateUserCoins(Integer.parseInt(currentUser.getUser_id()));
                    Log.e("Ludo Master", "SucessFully Update");
                    return;
                }
                Log.e("Ludo Master", "Faild To  Update");
            }
        };
        App.UserRef().child(String.format("user_%s", new Object[]{App.getStoredUser().getUser_id()})).setValue(App.getStoredUser()).addOnCompleteListener(UpdatCompleteListener);
    }

    // Keeps a live listener on coins_<userId>. On each change it shows and saves the balance, and
    // opens the bonus dialog when the stored date is before today. A missing coins node is created
    // with 500 coins and today's date.
    public void checkAndUpdateUserCoins(final int userId) {


        Date date = new Date();
        SimpleDateFormat  sdf = new SimpleDateFormat("dd/MM/yyyy");
        final String strdate=sdf.format(date);

        Log.e("strdate", "" + strdate.toString());

        coinsValueEventListeners.add(App.CoinsRef().orderByKey().equalTo(String.format("coins_%s", new Object[]{Integer.valueOf(userId)})).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {

                Coins coins = new Coins();
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        if (snapshot != null) {


                            Coins coins2 = snapshot.getValue(Coins.class);
                            String oldDate = coins2.getDate();
                            availblecoins = coins2.getCoins();
                            App.getPrefs().setString("avilable_coins", availblecoins);
                            menu_coins.setText(availblecoins);


                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
                            String formattedCurrentDate = sdf.format(new Date());


                            try {
                                // Both dates are parsed from dd/MM/yyyy, so only the day counts. A
                                // date stored yesterday is before today and opens the bonus; a
                                // date stored today does not.
                                if(sdf.parse(formattedCurrentDate).after(sdf2.parse(oldDate))){
                                    // Not opened again while it shows, because this listener fires
                                    // on every coins change, including the bonus write itself.
                                    if (BonusDialog == null ||
                                            (BonusDialog != null &&
                                                    !BonusDialog.isShowing())) {
                                        BonusDialog(MenuSceenAcitivity.this);

                                    }
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }




                        }
                    }
                } else {

                    // First visit: a starting balance of 500 dated today, so no bonus is offered
                    // until the next day.
                    Coins coins2 = new Coins();
                    coins2.setCoins("500");
                    coins2.setDate(strdate);

                    availblecoins = "500";
                    App.CoinsRef().child(String.format("coins_%s", new Object[]{App.getStoredUser().getUser_id()})).setValue(coins2).addOnCompleteListener(new OnCompleteListener<Void>() {
                        public void onComplete(@NonNull Task<Void> task) {
                            menu_coins.setText(availblecoins);
                            App.getPrefs().setString("avilable_coins", availblecoins);
                        }
                    });
                }
            }

            public void onCancelled(DatabaseError databaseError) {
            }
        }));
    }

    // Daily bonus dialog with four images loaded through Glide. Its button credits the bonus. It
    // is not shown while the activity is finishing.
    public void BonusDialog(Context ctx) {
        System.gc();
        BonusDialog = new Dialog(ctx);
        BonusDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        BonusDialog.setContentView(R.layout.dialog_bonus);
        BonusDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        BonusDialog.getWindow().setGravity(Gravity.CENTER);
        BonusDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        BonusDialog.getWindow().setDimAmount(0.0f);
        BonusDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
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
                MenuSceenAcitivity.this.btnGetBonusPressed();
            }
        });
        if (BonusDialog != null && !BonusDialog.isShowing() && !MenuSceenAcitivity.this.isFinishing()) {
            BonusDialog.show();
        }
    }

    // Adds coin to the balance read from the backend, shows and saves the total, closes the coin
    // dialog and writes the new total. Credit happens only while the get-more-coins dialog is
    // showing. Example: 1200 coins and coin 5000 give 6200.
    public void btnPurchaseCoins(final int coin) {

        App.CoinsRef().orderByKey().equalTo(String.format("coins_%s", new Object[]{App.getStoredUser().getUser_id()})).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A single read: it must not stay registered for every later coins change.
                App.CoinsRef().removeEventListener(this);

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

    // Starts at 4 and doubles while half the image, divided by the factor, still meets both
    // requested sizes. Example: height 3000, width 4000, requested 500x500: the halves are 1500
    // and 2000, and 1500 / 4 = 375 is below 500, so 4 is returned. It never returns less than 4.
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

    // Two passes: the first decodes bounds only, to learn the size; the second decodes for real at
    // the chosen sample factor.
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }


    // Same read as btnPurchaseCoins, adding Daily_Bonus (300) while the bonus dialog shows.
    // updateUserCoinsInFirebase also writes today's date, so the bonus reappears only on a later
    // day.
    public void btnGetBonusPressed() {
        App.CoinsRef().orderByKey().equalTo(String.format("coins_%s", new Object[]{App.getStoredUser().getUser_id()})).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A single read: it must not stay registered for every later coins change.
                App.CoinsRef().removeEventListener(this);

                Coins coins = new Coins();
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        if (BonusDialog != null && BonusDialog.isShowing()) {
                            coins = snapshot.getValue(Coins.class);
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


    // Writes the total with today's date to coins_<id>, then saves it to preferences on
    // completion. The date written is what checkAndUpdateUserCoins compares with today.
    public void updateUserCoinsInFirebase(final int coins) {
        availblecoins = String.valueOf(coins);

        Date date = new Date();
        SimpleDateFormat  sdf = new SimpleDateFormat("dd/MM/yyyy");
        String  strdate=sdf.format(date);


        Coins coins2 = new Coins();
        coins2.setCoins(String.valueOf(coins));
        coins2.setDate(strdate);
        App.CoinsRef().child(String.format("coins_%s", new Object[]{App.getStoredUser().getUser_id()})).setValue(coins2).addOnCompleteListener(new OnCompleteListener<Void>() {
            public void onComplete(@NonNull Task<Void> task) {

                App.getPrefs().setString("avilable_coins", availblecoins);
            }
        });
    }

    // Counts users on every change to the users node and calls UpdateUser with that count; the
    // listener stays registered.
    private void UpdateOrCreatUser() {

        User currentUser = App.getStoredUser();

        if (currentUser == null) {
            currentUser = Constant.user;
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
                // SHA digest of each signing certificate, Base64-encoded and logged at debug
                // level.
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d(TAG + ":", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }

        } catch (PackageManager.NameNotFoundException e1) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    // Uses TotalUser + 1 as the new id, or 1 when TotalUser is 0. With a stored user it writes
    // that user under App.AppFireBaseRef(); otherwise it writes an empty User under App.UserRef().
    private void UpdateUser() {

        int newUserId;
        if (TotalUser == 0) {
            newUserId = 1;
        } else {
            newUserId = TotalUser + 1;
        }

        User currentUser = App.getStoredUser();
        if (currentUser != null) {
            App.AppFireBaseRef().child(String.format("user_%d", newUserId)).setValue(App.getStoredUser()).addOnCompleteListener(new OnCompleteListener<Void>() {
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
            User userToSave = null;
            userToSave = new User();

            if (App.getStoredUser() != null) {
                userToSave = App.getStoredUser();
            }

            App.UserRef().child(String.format("user_%d", newUserId)).setValue(userToSave).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.e("Ludo Master", "SucessFully Create");
                    }

                }
            });
        }
    }

    // Offers the ads-removal purchase; buy runs after the popup is dismissed. Restore only closes
    // the popup, and back shows an interstitial first.
    private void OpenRemoveAdsPopup(Context context) {

        LinearLayout llBuy_full_version = null;
        RemoveAdsPopup = new Dialog(context);
        RemoveAdsPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RemoveAdsPopup.setContentView(R.layout.dialog_removeads);
        RemoveAdsPopup.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RemoveAdsPopup.getWindow().setGravity(Gravity.CENTER);
        RemoveAdsPopup.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        RemoveAdsPopup.getWindow().setDimAmount(0.0F);
        RemoveAdsPopup.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        llBuy_full_version = RemoveAdsPopup.findViewById(R.id.llBuy_full_version);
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

    // Waits half of handler_setting_duration while the settings fan closes, then opens the popup
    // when btnName is the remove-ads string.
    private void start_click_handler(Context context, String btnName) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (btnName.equals(getResources().getString(R.string.remove_ads))) {
                    OpenRemoveAdsPopup(context);
                }
            }
        }, getResources().getInteger(R.integer.handler_setting_duration) / 2);
    }

    // Zero-padded to 8 digits: nextInt(100000000) gives 0 to 99999999, so 42 becomes 00000042.
    public String gen8DigitNumber() {
        Random random = new Random();
        int number = random.nextInt(100000000);
        return String.format("%08d", number);
    }

    // Only a stored user without an id is written, under user_<UserID>. On success the user with
    // its new id replaces the preference copy, the header is refreshed, and a coins listener is
    // attached.
    private void NewUserCreate() {

        UserID = 0;

        if (TotalUser == 0) {
            UserID = 1;
        } else {
            UserID = TotalUser + 1;
        }

        User currentUser = App.getStoredUser();
        if (currentUser != null && (currentUser.getUser_id() == null || currentUser.getUser_id().isEmpty())) {
            newUser = new User();
            // newUser is the stored user object itself; the freshly made User is replaced at once.
            newUser = App.getStoredUser();
            newUser.setUser_id(String.valueOf(UserID));

            newUserCompleteListener = new OnCompleteListener() {
                @Override
                public void onComplete(@NonNull Task task) {
                    if (task.isSuccessful()) {

                        Gson gson = new Gson();
                        Type type = new TypeToken<User>() {
                        }.getType();
                        String json = gson.toJson(newUser, type);

                        App.getPrefs().setString(User.class.getSimpleName(), json);
                        setupUi();

                        User savedUser = App.getStoredUser();
                        int userId = Integer.parseInt(savedUser.getUser_id());
                        checkAndUpdateUserCoins(userId);

                        Log.e("Ludo Master", "SucessFully Update");
                    } else {
                        Log.e("Ludo Master", "Faild To  Update");
                    }
                }

            };

            App.UserRef().child(String.format("user_%s", newUser.getUser_id())).setValue(newUser).addOnCompleteListener(newUserCompleteListener);
        }

    }

    // Puts nameField's text under the extra of playerColor1's colour; an empty colour adds
    // nothing. putPlayerName2 and putPlayerName3 do the same for rows 2 and 3.
    public void putPlayerName1(EditText nameField, Intent intent) {
        if (playerColor1 != null && playerColor1.length() > 0) {
            if (playerColor1.equalsIgnoreCase("Red")) {
                intent.putExtra("player_red", nameField.getText().toString());
            } else if (playerColor1.equalsIgnoreCase("blue")) {
                intent.putExtra("player_blue", nameField.getText().toString());
            } else if (playerColor1.equalsIgnoreCase("Green")) {
                intent.putExtra("player_green", nameField.getText().toString());
            } else if (playerColor1.equalsIgnoreCase("Yellow")) {
                intent.putExtra("player_yellow", nameField.getText().toString());
            }
        }
    }

    public void putPlayerName2(EditText nameField, Intent intent) {
        if (playerColor2 != null && playerColor2.length() > 0) {
            if (playerColor2.equalsIgnoreCase("Red")) {
                intent.putExtra("player_red", nameField.getText().toString());
            } else if (playerColor2.equalsIgnoreCase("blue")) {
                intent.putExtra("player_blue", nameField.getText().toString());
            } else if (playerColor2.equalsIgnoreCase("Green")) {
                intent.putExtra("player_green", nameField.getText().toString());
            } else if (playerColor2.equalsIgnoreCase("Yellow")) {
                intent.putExtra("player_yellow", nameField.getText().toString());
            }
        }
    }

    public void putPlayerName3(EditText nameField, Intent intent) {
        if (playerColor3 != null && playerColor3.length() > 0) {
            if (playerColor3.equalsIgnoreCase("Red")) {
                intent.putExtra("player_red", nameField.getText().toString());
            } else if (playerColor3.equalsIgnoreCase("blue")) {
                intent.putExtra("player_blue", nameField.getText().toString());
            } else if (playerColor3.equalsIgnoreCase("Green")) {
                intent.putExtra("player_green", nameField.getText().toString());
            } else if (playerColor3.equalsIgnoreCase("Yellow")) {
                intent.putExtra("player_yellow", nameField.getText().toString());
            }
        }
    }

    // Static so dialogs and static helpers can play the click. MenuCtx must already be set.
    public static void ClickSound() {
        Constant.PlayOtherSound(MenuCtx, Constant.ButtonClickSound);
    }

    // Each result goes to both the login callbacks and the billing client; each acts only on its
    // own requests.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);

        bp.handleActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        // Back only cancels matchmaking, through the same path as its cancel button. In every
        // other state it does nothing, so back never leaves the menu.
        if (GuestLoginDialog != null && GuestLoginDialog.isShowing()) {
            dialog_img_cancel.performClick();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the billing client and removes every coins listener, so none calls into this
        // activity after it is gone.
        bp.release();
        for (ValueEventListener coinsValueEventListener : coinsValueEventListeners) {
            App.CoinsRef().removeEventListener(coinsValueEventListener);
        }
        super.onDestroy();
    }


    // Creates the billing client with its purchase handler, sets isPro from whether ads removal
    // was bought, and builds the settings fan last, so its entries follow the isPro just written.
    public void initBilling() {
        final boolean skipSettingAnimation = false;
        Resources resources = getResources();
        final int radius = resources.getDimensionPixelSize(R.dimen.setting_action_menu_radius);
        bp = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
            public void onProductPurchased(String productId, TransactionDetails details) {
                // Ads removal sets isPro and drops the native ad. Each coin pack adds its amount;
                // any other product adds 0 through btnPurchaseCoins.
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
                AlertDialog.Builder alert = new AlertDialog.Builder(MenuSceenAcitivity.this);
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
        // isPurchased answers from the billing client's stored purchases. isPro is overwritten
        // either way, so a stale flag does not survive this check.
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

    // Rebuilds the settings fan without the remove-ads entry and attaches the same open and close
    // behaviour as SetSettingAnimation.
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
                }, getResources().getInteger(R.integer.handler_setting_duration));
                findViewById(R.id.llBlackBackground).setVisibility(View.VISIBLE);
                findViewById(R.id.llBlackBackground).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ClickSound();
                        leftCenterMenu.close(true);
                    }
                });
                runOnUiThread(new Runnable() {
                    public void run() {
                        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 720.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                        rotateAnimation.setDuration(getResources().getInteger(R.integer.handler_setting_duration));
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
                }, getResources().getInteger(R.integer.handler_setting_duration));
            }
        });
    }

    public void buy(String productId) {
        bp.purchase(this, productId);
    }

    // Interstitial from a second ad network, shown as soon as its ad arrives. initInterstitial and
    // showInterstitial call it when the first network has no ad.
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

    // For non-pro users, creates an interstitial, starts loading it and shows it as soon as it
    // loads. A failed load falls back to ShowAppLovinAds.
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


    // Writes this user's room node in search state and starts the matching search. A room search
    // stores the join code, or the created code, as room id; a random match stores 0 and always
    // arms the timeout. oddId starts as the parity of the numeric user id.
    public  void insertDefaultDatainFirebase(boolean isRoomCreate){

        oddId = Integer.parseInt(App.getStoredUser().getUser_id()) % 2;
        if (isRoomCreate) {
            Rooms room = new Rooms();
            room.setUser_id(App.getStoredUser().getUser_id());
            if (strroomcode_join != null && strroomcode_join.length() > 0) {
                room.setRoom_id(strroomcode_join);
                // A join searches for the code's room: the timeout ends a search that finds none.
                setThread("ISODD");
            } else if (uniqueno != null && uniqueno.length() > 0) {
                room.setRoom_id(uniqueno);
            }
            // Component id 0 means not yet claimed; getMachedUser waits for it to become positive.
            room.setStatus("search");
            room.setComponent_id("0");
            App.RoomsRef().child(String.format("room_%s", App.getStoredUser().getUser_id())).setValue(room).
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
            // A join scans the rooms; a created room waits in getMachedUser to be claimed.
            getRoomDataFromFirebase();
        } else {
            Rooms room = new Rooms();
            room.setUser_id(App.getStoredUser().getUser_id());
            room.setRoom_id("0");
            room.setStatus("search");
            room.setComponent_id("0");
            App.RoomsRef().child(String.format("room_%s", App.getStoredUser().getUser_id())).setValue(room).
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
            setThread("ISODD");
            getOnlineUserDataFromFirebase();
        }

    }


    // Join: reads all rooms, skips this user's own, and takes the first in search state whose room
    // id equals the join code. That room's owner becomes the opponent and the timeout is
    // cancelled. With no match it reads again until one is found or the timeout removes the
    // listener.
    public void getRoomDataFromFirebase() {
        isRoomFound = false;
        if (strroomcode_join != null && strroomcode_join.length() > 0) {

            final ArrayList<Rooms> RoomList = new ArrayList<>();
            addValueEventListenerForRoom = new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    Log.e("Conter is  ", " dataSnapshot");

                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);

                    if (dataSnapshot.exists() && dataSnapshot != null) {

                        for (DataSnapshot snapshot1 : dataSnapshot.getChildren()) {

                            Rooms room = new Rooms();
                            room = snapshot1.getValue(Rooms.class);
                            if (room.getUser_id().equals(App.getStoredUser().getUser_id()))
                                continue;

                            RoomList.add(room);

                            Integer.parseInt(room.getUser_id());

                            if (room.getStatus().equalsIgnoreCase("search")) {
                                if (strroomcode_join.equalsIgnoreCase(room.getRoom_id())) {
                                    isRoomFound = true;
                                    handlerGame.removeCallbacks(runnableGame);
                                    getOpositeUserDataFromFirebase(room.getUser_id(), true);
                                    break;
                                }

                            }
                        }

                        // Each pass attaches a new listener that removes itself on its first
                        // snapshot, so the search repeats without a timer.
                        if (!isRoomFound)
                            getRoomDataFromFirebase();

                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Log.e("Conter is Cancel ", " Data" + Counter1);
                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);

                }
            };

            App.RoomsRef().orderByKey().addValueEventListener(addValueEventListenerForRoom);
        } else {
            getMachedUser();
        }
    }

    // Random match: decides whether this user scans or waits. An odd user inside the timing rule
    // scans for a room in search state whose owner id is even; any other user waits in
    // getMachedUser to be claimed.
    public void getOnlineUserDataFromFirebase() {
        isRoomFound = false;


        Date lastTimeout = new Date();
        Date now = new Date();

        // time holds when the last search timed out, in epoch milliseconds. Without it the gap is
        // 0.
        String time_storage = App.getPrefs().getValue("time");
        if (time_storage != null && !time_storage.isEmpty()) {
            lastTimeout.setTime(Long.parseLong(time_storage));
            Log.e("Not Empty", " Data");
        } else {
            lastTimeout.setTime(now.getTime());
            Log.e("Empty", " Data");
        }

        long difference = now.getTime() - lastTimeout.getTime();

        Counter1++;
        Log.e("Conter is  ", " Data" + Counter1++);
        // diffMinutes is the minutes part of the gap and wraps every hour. Example: a gap of 150 s
        // gives 2, so an odd user waits instead of scanning; 30 s gives 0, and it scans.
        int diffSeconds = (int) (difference / 1000 % 60);
        int diffMinutes = (int) (difference / (60 * 1000) % 60);
        Log.e("Time IS", " Data " + String.valueOf(diffMinutes));
        // Only an odd user within about a minute of the last timeout keeps searching rooms itself
        if (diffMinutes <=1 && oddId==1) {
            oddId = 1;
        } else if (diffMinutes >=1 && oddId==1 && diffMinutes <=3) {
            oddId = 0;
        } else {
            oddId = 0;
        }

        if (oddId==1) {
            final ArrayList<Rooms> RoomList = new ArrayList<>();
            addValueEventListenerForRoom = new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    Log.e("Conter is  ", " dataSnapshot");

                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);

                    if (dataSnapshot.exists() && dataSnapshot != null) {

                        for (DataSnapshot snapshot1 : dataSnapshot.getChildren()) {

                            Rooms room = new Rooms();
                            room = snapshot1.getValue(Rooms.class);
                            if (room.getUser_id().equals(App.getStoredUser().getUser_id()))
                                continue;

                            RoomList.add(room);

                            // parseInt requires numeric user ids in the room nodes.
                            int serachUserID = Integer.parseInt(room.getUser_id());

                            if (serachUserID % 2 == 0 && room.getStatus().equalsIgnoreCase("search")) {
                                isRoomFound = true;
                                handlerGame.removeCallbacks(runnableGame);
                                getOpositeUserDataFromFirebase(room.getUser_id(), true);
                                break;
                            }
                        }

                        if (!isRoomFound)
                            getOnlineUserDataFromFirebase();

                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Log.e("Conter is Cancel ", " Data" + Counter1);
                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);

                }
            };

            App.RoomsRef().orderByKey().addValueEventListener(addValueEventListenerForRoom);
        } else {
            getMachedUser();
        }
    }

    // End of a search that timed out: tells the user nobody was found, then detaches all search
    // listeners and timers.
    private void MultiPlayerDismiss() {

        Constant.ShowAlertDialog(this, "Alert!", "User not Found please try agaiin","OK");

        try {
            App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getStoredUser().getUser_id())).removeEventListener(addValueEventListenerForMatch);
        } catch (Exception e) {
        }
        try {
            App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);
        } catch (Exception e) {

        }
        removeListnerForDetectUser();
    }

    // Listens on this user's own room node. When its component id is positive, another user has
    // claimed it: the timeout is cancelled and that user is loaded as the opponent, with isTurn
    // false. Otherwise it listens again.
    private void getMachedUser() {
        isRoomClaimed = false;
        Log.e("Conter is getMachedUser", "Data" + Counter1++);
        addValueEventListenerForMatch = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Rooms room = new Rooms();
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getStoredUser().getUser_id())).removeEventListener(addValueEventListenerForMatch);
                if (dataSnapshot.exists() && dataSnapshot != null) {
                    int nodecounter = 0;
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        nodecounter++;
                        // Only the first child is read; the key query matches at most this one
                        // node.
                        if (nodecounter == 1) {
                            room = snapshot.getValue(Rooms.class);
                        }
                    }
                    if (room != null && room.getComponent_id() != null && !room.getComponent_id().isEmpty() && Integer.parseInt(room.getComponent_id()) > 0) {
                        isRoomClaimed = true;
                        handlerGame.removeCallbacks(runnableGame);
                        getOpositeUserDataFromFirebase(room.getComponent_id(), false);
                    }
                    if (!isRoomClaimed)
                        getMachedUser();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("Conter is Cancel Match", " Data" + Counter1);
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getStoredUser().getUser_id())).removeEventListener(addValueEventListenerForMatch);

            }
        };
        App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getStoredUser().getUser_id())).addValueEventListener(addValueEventListenerForMatch);
    }

    // Loads the opponent's user, shows them in the second slot and sets both room nodes to
    // playing, each pointing at the other. The game starts 4.8 s later, and the dialogs close at
    // the same moment. isTurn is true for the user who found the room and false for the one
    // claimed.
    private void getOpositeUserDataFromFirebase(String opponetUserId, boolean isTurn) {

        App.UserRef().orderByKey().equalTo(String.format("user_%s", opponetUserId)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A single read: a later change to the opponent's user node must not claim the
                // rooms and start the game again.
                App.UserRef().removeEventListener(this);
                User opponetUser = new User();
                int nodecounter = 0;
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    nodecounter++;
                    if (nodecounter == 1) {
                        opponetUser = snapshot.getValue(User.class);
                    }
                }
                if (opponetUser != null) {
                    backgroundTwo.setImageResource(0);
                    backgroundOne.setImageResource(0);
                    ImageChangeAnimation.cancel();
                    setProfile(ivOpponent, dialog_txt_player_two_name, opponetUser);
                    Rooms room = new Rooms();
                    room.setUser_id(App.getStoredUser().getUser_id());
                    room.setRoom_id("0");
                    room.setStatus("playing");
                    room.setComponent_id(opponetUserId);
                    App.RoomsRef().child(String.format("room_%s", App.getStoredUser().getUser_id())).setValue(room).
                            addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {

                                        Log.e("CurrentUser Room Create", "");

                                    }
                                }
                            });

                    // Writing the opponent's node with this user as component id is what the
                    // waiting side's getMachedUser sees as a claim.
                    Rooms opponentRoom = new Rooms();
                    opponentRoom.setUser_id(opponetUserId);
                    opponentRoom.setRoom_id("0");
                    opponentRoom.setStatus("playing");
                    opponentRoom.setComponent_id(App.getStoredUser().getUser_id());
                    App.RoomsRef().child(String.format("room_%s", opponetUserId)).setValue(opponentRoom).
                            addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {

                                        Log.e("OpponentUserRoom Create", "");

                                    }
                                }
                            });
                    // A new handler goes into handlerGame; removeListnerForDetectUser still
                    // cancels runnableGame on it.
                    handlerGame = new Handler();
                    final User finalOpponetUser = opponetUser;
                    runnableGame = new Runnable() {
                        public void run() {
                            onStartMultiPlayer(finalOpponetUser, isTurn, Entry_Coins, Winning_Coins);
                        }
                    };
                    handlerGame.postDelayed(runnableGame, 4800L);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            CloseAllDialog();
                        }
                    }, 4800L);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    // Fills one player slot: the name when present, then the picture. The picture comes from a URL
    // containing http, from a drawable entry name otherwise, or from App.GetProfileId() when there
    // is no user or the picture value is empty.
    public void setProfile(ImageView profile_image, TextView txtView_name, User user) {

        if (user != null && user.getUser_name() != null) {
            txtView_name.setText(user.getUser_name());
        }
        if (user != null && !user.getProfile_url().isEmpty()) {
            String profile_name = user.getProfile_url();
            if (profile_name.contains("http")) {
                Picasso.with(getApplicationContext()).load(profile_name).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(profile_image);
            } else {
                profile_image.setImageResource(Constant.GetDrawableIDFromName(this, profile_name));
            }
        } else {
            profile_image.setImageResource(App.GetProfileId());
        }
    }

    // Arms the search timeout. After RequestTimeOut (30000 ms) it resets the room node, saves the
    // time for the odd/even rule, cancels and removes both listeners, and shows the not-found
    // alert. A reason other than ISODD arms nothing.
    public void setThread(final String reason) {

        if (reason.equals("ISODD")) {
            runnableGame = new Runnable() {
                public void run() {
                    setDefaultData("ISODD");

                    Date date1 = new Date();
                    App.getPrefs().setString("time", String.valueOf(date1.getTime()));

                    try {
                        if (addValueEventListenerForRoom != null) {
                            addValueEventListenerForRoom.onCancelled(Constant.databaseError);
                            App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (addValueEventListenerForMatch != null) {
                            addValueEventListenerForMatch.onCancelled(Constant.databaseError);
                            App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getStoredUser().getUser_id())).removeEventListener(addValueEventListenerForMatch);
                        }
                    } catch (Exception e) {
                    }
                    MultiPlayerDismiss();
                }
            };
            // Stored in runnableGame, so a found match can cancel it with removeCallbacks.
            handlerGame.postDelayed(runnableGame, Constant.RequestTimeOut);
        }
    }
    // Opens the online board with the opponent user under the key held in Constant.OPPONENT_NAME,
    // the stake and prize, whose turn it is, and this player's name under its colour key.
    public void onStartMultiPlayer(User opponetUser, boolean isTurn, String Entry_Coins,String Winning_Coins) {
        try {
            // The matchmaking dialog is closed first; the try covers a dialog that was never
            // created.
            GuestLoginDialog.cancel();
        } catch (Exception e) {
        }
        Intent intent = new Intent(MenuSceenAcitivity.this, MultiplayerActivity.class);
        intent.putExtra("no_of_player", 2);
        intent.putExtra("isTurn", isTurn);
        intent.putExtra(Constant.OPPONENT_NAME, opponetUser);
        intent.putExtra("isMultiPlayer", true);
        intent.putExtra("entry_coins", Entry_Coins);
        intent.putExtra("winning_coins", Winning_Coins);
        intent.putExtra(UserPlayerNameString,App.getStoredUser().getUser_name());
        startActivity(intent);
    }

    // Resets this user's room node to idle: empty status, room id 0 and component id 0.
    public static void setDefaultData(String reason){
        Rooms room = new Rooms();
        room.setUser_id(App.getStoredUser().getUser_id());
        room.setRoom_id("0");
        room.setStatus("");
        room.setComponent_id("0");
        App.RoomsRef().child(String.format("room_%s", App.getStoredUser().getUser_id())).setValue(room).
                addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }
    // Writes an empty play state for this user under player_<id>. With isRoomCreate it also resets
    // the room node, with a single space as status.
    public static void CreatePlayers(boolean isRoomCreate) {

        com.elletor.android.ludoclashking.model.Character character = new com.elletor.android.ludoclashking.model.Character();
        character.setMoveorplay("");
        character.setPlayer("");
        character.setStepcount("");

        Dies dies = new Dies();
        dies.setDies_count("");

        PlayModelMain playModel = new PlayModelMain();
        playModel.setCharacter(character);
        playModel.setDies(dies);

        com.elletor.android.ludoclashking.model.Character character2 = new com.elletor.android.ludoclashking.model.Character();
        character2.setMoveorplay("");
        character2.setPlayer("");
        character2.setStepcount("");

        if (isRoomCreate) {
            com.elletor.android.ludoclashking.model.Rooms room = new com.elletor.android.ludoclashking.model.Rooms();
            room.setUser_id(App.getStoredUser().getUser_id());
            room.setRoom_id("0");
            room.setStatus(" ");
            room.setComponent_id("0");
            App.RoomsRef().child(String.format("room_%s", App.getStoredUser().getUser_id())).setValue(room).
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        }
        App.PlayersRef().child(String.format("player_%s", App.getStoredUser().getUser_id())).setValue(playModel).
                addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }


    // Coin shop: shows the balance and six packs; leaving it shows an interstitial.
    public void Dialog_getMoreCoins(Context context) {
        GetmorecoinsDialog = new Dialog(context,R.style.MyDialog);
        GetmorecoinsDialog.setContentView(R.layout.dialog_get_morecoins);
        GetmorecoinsDialog.getWindow().setDimAmount(0);
        GetmorecoinsDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        GetmorecoinsDialog.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        GetmorecoinsDialog.getWindow().setDimAmount(0);
        GetmorecoinsDialog.setCancelable(true);

        linear_back_btn = GetmorecoinsDialog.findViewById(R.id.linear_back_btn);
        linear_5k_coins = GetmorecoinsDialog.findViewById(R.id.linear_5k_coins);
        linear_10k_coins =GetmorecoinsDialog.findViewById(R.id.linear_10k_coins);
        linear_20k_coins = GetmorecoinsDialog.findViewById(R.id.linear_20k_coins);
        linear_40k_coins = GetmorecoinsDialog.findViewById(R.id.linear_40k_coins);
        linear_80k_coins = GetmorecoinsDialog.findViewById(R.id.linear_80k_coins);
        linear_1lakh_coins = GetmorecoinsDialog.findViewById(R.id.linear_1lakh_coins);
        
        text_coins = GetmorecoinsDialog.findViewById(R.id.text_coins);
        text_coins.setText(availblecoins);


        float linear_width;
        if (Constant.isTablet(context)) {
            linear_width = 0.38f;
        }else {
            // On phones the weight scales with screen height over a 1080 px reference. Example:
            // 1920 px gives 1920 * 0.24 / 1080, about 0.427.
            linear_width = CommonHeight * 0.24f / 1080f;
        }

        LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, linear_width);



        linear_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GetmorecoinsDialog != null && GetmorecoinsDialog.isShowing()) {
                    initInterstitial();
                    GetmorecoinsDialog.dismiss();
                }
            }
        });

        // Each pack is bought unless already owned; an owned pack is consumed instead.
        linear_5k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack1)) {
                            buy(coinPack1);
                        } else {
                            bp.consumePurchase(coinPack1);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });

        linear_10k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack2)) {
                            buy(coinPack2);
                        } else {
                            bp.consumePurchase(coinPack2);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });
        linear_20k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack3)) {
                            buy(coinPack3);
                        } else {
                            bp.consumePurchase(coinPack3);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });
        linear_40k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack4)) {
                            buy(coinPack4);
                        } else {
                            bp.consumePurchase(coinPack4);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });
        linear_80k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack5)) {
                            buy(coinPack5);
                        } else {
                            bp.consumePurchase(coinPack5);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });
        linear_1lakh_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack6)) {
                            buy(coinPack6);
                        } else {
                            bp.consumePurchase(coinPack6);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });

        if (GetmorecoinsDialog != null && !GetmorecoinsDialog.isShowing()) {
            GetmorecoinsDialog.show();
        }
    }

    // Lists six stakes. A tap sets Entry_Coins and Winning_Coins, then opens the not-enough-coins
    // dialog when the balance is below the stake, or SelectRoom otherwise; the list closes either
    // way.
    public void Dialog_SelectRoom_Coin(Context context,String clickfrom) {

        // A missing balance counts as 0, so every stake opens the not-enough dialog until coins
        // load.
        if(availblecoins == null || availblecoins.isEmpty()){
            availblecoins="0";
        }
        SelectroomcoinDialog = new Dialog(context,R.style.MyDialog);
        SelectroomcoinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SelectroomcoinDialog.setContentView(R.layout.dialog_select_room_coins);
        SelectroomcoinDialog.getWindow().setDimAmount(0);
        SelectroomcoinDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        SelectroomcoinDialog.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        SelectroomcoinDialog.getWindow().setDimAmount(0);
        SelectroomcoinDialog.setCancelable(true);


        LinearLayout llRoomTopView = SelectroomcoinDialog.findViewById(R.id.llRoomTopView);
        
        linear_back_btn_room = SelectroomcoinDialog.findViewById(R.id.linear_back_btn_room);
        
        linear_200_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_200_coins_room);
        linear_1000_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_1000_coins_room);
        linear_10k_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_10k_coins_room);
        linear_50k_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_50k_coins_room);
        linear_80k_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_80k_coins_room);
        linear_1lakh_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_1lakh_coins_room);
        float linear_width;

        if (Constant.isTablet(context)) {
            linear_width = 0.26f;
        }else {
            // Example: a 1920 px high phone gives 1920 * 0.17 / 1080, about 0.302.
            linear_width = CommonHeight * 0.17f / 1080f;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, linear_width);

        text_coins_room = SelectroomcoinDialog.findViewById(R.id.text_coins_room);
        text_coins_room.setText(availblecoins);

        linear_back_btn_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_200_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stake 100, prize 200. Example: 80 coins is below 100 and opens the not-enough
                // dialog; exactly 100 coins is enough.
                Entry_Coins = "100";
                Winning_Coins = "200";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_1000_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "500";
                Winning_Coins = "1000";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);
                
                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);

                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_10k_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "5000";
                Winning_Coins = "10000";

                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_50k_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "25000";
                Winning_Coins = "50000";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_80k_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "40000";
                Winning_Coins = "80000";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_1lakh_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "50000";
                // This stake's prize is three times the entry, where the other stakes double it.
                Winning_Coins = "150000";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });

        if (SelectroomcoinDialog != null && !SelectroomcoinDialog.isShowing()) {
            SelectroomcoinDialog.show();
        }
    }

    // Opens the player selection for the mode the room dialog was opened from.
    public void SelectRoom(String EntryCoins,String WinningCoins,String clickfrom) {

        // Each mode calls OpenUserSlecetionDialog with its own flags: a random match with no code,
        // a created room with uniqueno, a join with strroomcode_join.
        if (clickfrom.equals(getResources().getString(R.string.multiplayer))) {

            OpenUserSlecetionDialog(getApplicationContext(), "",false,true,false);

        } else if (clickfrom.equals("isFromcreateroom")) {
            OpenUserSlecetionDialog(getApplicationContext(), uniqueno, true, false, false);
        } else if (clickfrom.equals(getResources().getString(R.string.private_room))) {
            OpenUserSlecetionDialog(getApplicationContext(), uniqueno, true, false, false);
        } else if (clickfrom.equals(getApplicationContext().getString(R.string.joinroom))) {
            OpenUserSlecetionDialog(getApplicationContext(), strroomcode_join, false, false, true);
        }
    }



    // Adds the cached native ad image to the given dialog at full width. Nothing is added when no
    // ad is cached.
    public static void loadNativeAds(Activity activity, Dialog dialog) {
        if (nativeAds != null) {
            ImageView adImage = new ImageView(activity);
            adImage.setImageBitmap(nativeAds.getImageBitmap());
            dialog.addContentView(adImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    // Offers buying coins, or going back to the stake list for the same mode; back and
    // play-other-room both do the latter.
    public void NotEnoughCoinsDialog(Context context, String clickfrom) {

        NotEnoughCoins = new Dialog(context, R.style.MyDialog);
        NotEnoughCoins.setContentView(R.layout.dialog_not_enough_coins);
        NotEnoughCoins.getWindow().setDimAmount(0.0f);
        // With no dimming, the backdrop comes only from the decor background colour.
        NotEnoughCoins.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        NotEnoughCoins.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        NotEnoughCoins.getWindow().setDimAmount(0);

        NotEnoughCoins.setCancelable(true);

        btnGetMoreCoins = NotEnoughCoins.findViewById(R.id.btnGetMpreCoins);
        btnPlayOtherRoom = NotEnoughCoins.findViewById(R.id.btnPlayOtherRoom);
        btnBack = NotEnoughCoins.findViewById(R.id.btnBack);

        btnGetMoreCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_getMoreCoins(MenuSceenAcitivity.this);


            }
        });
        btnPlayOtherRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (NotEnoughCoins != null && NotEnoughCoins.isShowing())
                    NotEnoughCoins.dismiss();

                Dialog_SelectRoom_Coin(context, clickfrom);


            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NotEnoughCoins != null && NotEnoughCoins.isShowing())
                    NotEnoughCoins.dismiss();
                Dialog_SelectRoom_Coin(context, clickfrom);


            }
        });

        if (null != NotEnoughCoins && !NotEnoughCoins.isShowing())
            NotEnoughCoins.show();


    }

    // Shows the privacy policy page in a web view with JavaScript on. MyBrowser shows the spinner
    // while the page loads.
    private void OpenPrivacy_PolicyDialog(final Context context) {

        PolicyDialog = new Dialog(context);
        // The title feature must be requested before setContentView.
        PolicyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PolicyDialog.setContentView(R.layout.dialog_policy);
        PolicyDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        PolicyDialog.getWindow().setGravity(Gravity.CENTER);
        PolicyDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        PolicyDialog.getWindow().setDimAmount(0.0f);
        PolicyDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        final WebView webView_policy = PolicyDialog.findViewById(R.id.webView_policy);
        PolicyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every key event is consumed, but only back acts: it steps the page back and
                // closes the dialog in the same press.
                if (keyCode != KeyEvent.KEYCODE_BACK || MenuSceenAcitivity.this.PolicyDialog == null || !MenuSceenAcitivity.this.PolicyDialog.isShowing() || webView_policy == null) {
                    return true;
                }
                if (webView_policy.canGoBack()) {
                    webView_policy.goBack();
                }
                MenuSceenAcitivity.this.PolicyDialog.dismiss();
                return true;
            }
        });

        WebSettings webSettings = webView_policy.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView_policy.loadUrl("http://policy.example/Android/LudoClashOfEmpire_PrivacyPolicy.html");
        webView_policy.setWebViewClient(new MyBrowser());

        if (!PolicyDialog.isShowing())
            PolicyDialog.show();
    }

    // Deletes this user's messages node by writing null to it. Without a stored user id nothing
    // happens.
    public static void ClearMessages() {
        if (App.getStoredUser() != null && App.getStoredUser().getUser_id() != null) {
            App.MessagesRef().child(String.format("user_%s", App.getStoredUser().getUser_id())).setValue(null).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {

                }
            });
        }
    }

    // Ties the policy page to the spinner: shown when a page starts, hidden when it finishes or on
    // a certificate error, which also closes the rules dialog.
    public class MyBrowser extends WebViewClient {

        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            MenuSceenAcitivity.this.progress.show();
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            MenuSceenAcitivity.this.progress.dismiss();
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling of a certificate error cancels the load, so the spinner is
            // dismissed here.
            super.onReceivedSslError(view, handler, error);
            MenuSceenAcitivity.this.progress.dismiss();
            if (RulesDialog != null) {
                RulesDialog.dismiss();
            }
        }
    }
}

