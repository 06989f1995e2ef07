package com.elletor.android.ludoclashking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.elletor.android.ludoclashking.model.Dies;
import com.elletor.android.ludoclashking.model.PlayModelMain;
import com.elletor.android.ludoclashking.model.User;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import pl.droidsonroids.gif.GifImageView;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import androidx.annotation.RequiresApi;
import java.util.Locale;
import android.annotation.TargetApi;
import android.view.ViewTreeObserver;
import com.google.firebase.database.Query;
import android.view.Gravity;
import android.widget.TextView;
import android.graphics.drawable.BitmapDrawable;
import java.util.Random;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.elletor.android.ludoclashking.model.Rooms;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Window;
import java.io.File;
import java.io.FileOutputStream;
import android.content.ActivityNotFoundException;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import com.jraska.falcon.Falcon;
import com.elletor.android.ludoclashking.model.Coins;
import java.text.SimpleDateFormat;
import java.util.Date;
import net.ralphpina.permissionsmanager.PermissionsManager;
import net.ralphpina.permissionsmanager.PermissionsResult;
import rx.functions.Action1;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    public static Activity MainCtx;
    public static Context context;
    public static RelativeLayout relative_main;
    public static ImageView img_dice_left_upview;
    public static RelativeLayout RelativeLayout1;
    public static RelativeLayout RelativeLayout2;
    public static RelativeLayout RelativeLayout3;
    public static RelativeLayout RelativeLayout4;
    public static RelativeLayout RelativeLayout_top;
    public static RelativeLayout RelativeLayout_left;
    public static RelativeLayout RelativeLayout_bottom;
    public static RelativeLayout RelativeLayout_right;
    public static RelativeLayout relative_square, relative_upview, relative_downview;
    public static boolean isLeftFromTimeout = false;
    public static int RendomDiceCount = 0;
    public static int stepcount = 0;
    public static String dicecount;
    public static int width_rv_Center, height_rv_Center;
    public static View rv_center_left, rv_center_top, rv_center_right, rv_center_bottom;
    private Dialog ExitDialog;
    public Dialog ComputerDialog, WinnerDialog, disconnectDialog;
    public int small_square_width;
    public Integer mSource = 0;
    View view1, view2, view3, view4;
    View[] ARRAY_REDPLAYER_HOME;
    ImageView[] imgarr_PlayerRed, imgarr_PlayerGreen, imgarr_PlayerYellow, imgarr_PlayerBlue;
    ValueEventListener AddcheckPlayerExitOrNotListner;
    ArrayList<ImageView> AllObjects;
    AnimationDrawable animation, animationBlink;
    App app;
    RelativeLayout rv_centerup;
    View view_top_11, view_top_12, view_top_13, view_top_14, view_top_15, view_top_16, view_top_21, view_top_22, view_top_23, view_top_24, view_top_25, view_top_26, view_top_31, view_top_32, view_top_33, view_top_34, view_top_35, view_top_36;
    RelativeLayout relative_main2;
    LinearLayout layAd, linear_1;
    View view_left_11, view_left_12, view_left_13, view_left_14, view_left_15, view_left_16, view_left_21, view_left_22, view_left_23, view_left_24, view_left_25, view_left_26, view_left_31, view_left_32, view_left_33, view_left_34, view_left_35, view_left_36;
    ImageView img_back, img_dice_bottom_left, img_dice_bottom_right, img_dice_top_left, img_dice_top_right;
    ImageView curdiceSelect;
    EditText edtInput;
    View view_right_11, view_right_12, view_right_13, view_right_14, view_right_15, view_right_16, view_right_21, view_right_22, view_right_23, view_right_24, view_right_25, view_right_26, view_right_31, view_right_32, view_right_33, view_right_34, view_right_35, view_right_36;
    View view_bottom_11, view_bottom_12, view_bottom_13, view_bottom_14, view_bottom_15, view_bottom_16, view_bottom_21, view_bottom_22, view_bottom_23, view_bottom_24, view_bottom_25, view_bottom_26, view_bottom_31, view_bottom_32, view_bottom_33, view_bottom_34, view_bottom_35, view_bottom_36;
    RelativeLayout rvtotal, rv_bg;
    int view_top, view_1_ratio;
    WaveLoadingView top_dice_fill, bottom_dice_fill, CurrentProgress, OpponentProgress;
    List<View> REDPLAYER_HOME_list;
    ArrayList<ImageView> homeobjList, outsideobjList, diffList;
    RelativeLayout rv_center, rv_center_blue, rv_center_green, rv_center_yellow;
    int diffvalue;
    private ImageView imgdiceRed, imgdiceGreen, imgdiceYellow, imgdiceSkyblue;
    private float imgdiceRedX, imgdiceRedY, imgdiceGreenX, imgdiceGreenY, imgdiceYellowX, imgdiceYellowY, imgdiceSkyblueX, imgdiceSkyblueY;
    private AdRequest adRequest;
    int temptag = 0;
    private boolean temp = false;
    private Handler handlerMatchTargetView, dicePollHandler;
    private Runnable runnableMatchTargetView, dicePollRunnable;
    private ImageView blinkingBoxView;
    private Integer mTargetView;
    RelativeLayout rlStartAnimation;
    private ImageView YellowDot1, YellowDot2, YellowDot3;
    private ImageView RedDot1, RedDot2, RedDot3;
    private ImageView GreenDot1, GreenDot2, GreenDot3;
    private ImageView SkyblueDot1, SkyblueDot2, SkyblueDot3;
    private ImageView[] RedPlayerDotsArray;
    private ImageView[] GreenPlayerDotsArray;
    private ImageView[] YellowPlayerDotsArray;
    private ImageView[] BluePlayerDotsArray;
    private ImageView[] CurrentPlayerDots;
    private ImageView[] OpponentPlayerDots;
    private ImageView[] OppositPlayerArray, OpponentPlayerArray;
    private LinearLayout llRedDots, llGreenDots, llYellowDots, llSkyBlueDots;
    private CountDownTimer CurrentTimer, OpponetTimer;
    private ImageView winner_cup_yellow, winner_cup_blue, winner_cup_green, winner_cup_red;
    private CountDownTimer cd, cd1, mm, cd2, cd3, mCountDownTimer;
    boolean isRedWinner = false;
    boolean isGreenWinner = false;
    boolean isYellowWinner = false;
    boolean isBluewinner = false;
    ArrayList<String> ParticipetPlayerList = new ArrayList<>();
    private int i;
    private double currentCounter;
    NativeExpressAdView mAdmobAdView;
    private ViewGroup mAdContainer = null;
    boolean isperform = false;
    boolean ishome = false;
    boolean isoutside = false;
    boolean isdiff = false;
    int counter = 0;
    int width = 0;
    int height = 0;
    int heightn = 0;
    private byte img_home_margin = 40;
    private int rvmarginTopBottom = 0;
    int position_block = 0;
    boolean isScreenVISIBLE = true;
    private double p1p3X = 7.9;
    private double p2p4X = 1.6;
    private double p1p2Y = 1.34;
    private double p3p4Y = 1.8;
    private double img_home_p_width = 4.02;
    private int playernameTextsize = 40;
    private double progress;
    private Typeface typeface;

    private Handler handler = new Handler();
    private Runnable runnable;

    private long HandlerPostDelay = 1500;

    int WinCount = 0;

    ArrayList<String> winnerList = new ArrayList<>();
    ArrayList<String> moveDiceList = new ArrayList<>();

    String Opponent_Color = "";

    int[] arrimg_blue_glow = new int[]{

            R.drawable.blue_glow_1,
            R.drawable.blue_glow_2,
            R.drawable.blue_glow_3,
            R.drawable.blue_glow_4,
            R.drawable.blue_glow_5,
            R.drawable.blue_glow_6,
            R.drawable.blue_glow_7,
            R.drawable.blue_glow_8
    };
    int[] arrimg_green_glow = new int[]{

            R.drawable.green_glow_1,
            R.drawable.green_glow_2,
            R.drawable.green_glow_3,
            R.drawable.green_glow_4,
            R.drawable.green_glow_5,
            R.drawable.green_glow_6,
            R.drawable.green_glow_7,
            R.drawable.green_glow_8
    };
    int[] arrimg_yellow_glow = new int[]{

            R.drawable.yellow_glow_1,
            R.drawable.yellow_glow_2,
            R.drawable.yellow_glow_3,
            R.drawable.yellow_glow_4,
            R.drawable.yellow_glow_5,
            R.drawable.yellow_glow_6,
            R.drawable.yellow_glow_7,
            R.drawable.yellow_glow_8
    };
    int[] arrimg_red_glow = new int[]{
            R.drawable.red_glow_1,
            R.drawable.red_glow_2,
            R.drawable.red_glow_3,
            R.drawable.red_glow_4,
            R.drawable.red_glow_5,
            R.drawable.red_glow_6,
            R.drawable.red_glow_7,
            R.drawable.red_glow_8,
    };
    private String player1name = "player 1";
    private String player2name = "player 2";
    private String player3name = "player 3";
    private String player4name = "player 4";
    String player_blue_txt = "", player_green_txt = "", player_red_txt = "", player_yellow_txt = "";
    int no_of_player = 0;
    String player_red = "", player_green = "", player_blue = "", player_yellow = "";
    String player_red_name = "", player_green_name = "", player_blue_name = "", player_yellow_name = "";
    ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<View>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<View>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<View>();
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<View>();
    public boolean isKillObject = false;
    private boolean isFromMoveCharacter = false;
    HashMap<String, ArrayList<ImageView>> WinHashMap = new HashMap<String, ArrayList<ImageView>>();
    ArrayList<ImageView> reached_player_red = new ArrayList<>();
    ArrayList<ImageView> reached_player_green = new ArrayList<>();
    ArrayList<ImageView> reached_player_blue = new ArrayList<>();
    ArrayList<ImageView> reached_player_yellow = new ArrayList<>();
    String playerColor1 = "", playerColor2 = "", playerColor3 = "";
    private ImageView img_home_Red_background;
    GifImageView img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4;
    private ImageView img_home_Yellow_background;
    GifImageView img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3, img_home_Yellow_p4;
    private ImageView img_home_Green_background;
    GifImageView img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4;
    private ImageView img_home_Skyblue_background;
    GifImageView img_home_Skyblue_p1, img_home_Skyblue_p2, img_home_Skyblue_p3, img_home_Skyblue_p4;

    private boolean isGetDice;
    private boolean isGetCherecter;
    private boolean IsDiceCompleted;
    private boolean IsMyTurn;
    private boolean IsTurn;
    private boolean isDiceClear;


    private int counter_dice_turn = 0;
    boolean isComputer = false;
    boolean isMultiPlayer = false;

    private String sColorStr="";
    private int dicePollCount = 0;
    int img_home_bg_width;
    private int ScrrenHeight;
    private int NormalDiceWidth;
    private int NormalDiceHeight;
    private ImageView OpponentDice;
    private ImageView CurrentSelecteUserDice;
    private boolean isFromServerValue = false;
    public boolean isFromCharacterServerValue = false;

    private User OpponetUser;

    private float NormalDiceX, NormalDiceY;
    private String SelectedColor = "";

    private int runOut = 0;
    String TAG = "App State ";

    /**
     * Starts at 1 so the first lost turn marks dot index 0.
     */
    private int OpponentLossLive = 1;
    private int CurrentLossLive = 1;


    public boolean isFirsttimeOutofHome = false;


    private boolean isDisconnect = false;

    int entry_coins = 0;
    int winningcoins = 0;
    int navailablecoins = 0;

    private int RandomDice6=-1;

    /**
     * Turns a count string from the server into a number. Null, non-numeric and negative input all
     * give -1, so callers need only one check: "4" gives 4, while "-2", "x" and null give -1.
     */
    private static int parseCount(String value) {
        if (value == null) {
            return -1;
        }
        try {
            int n = Integer.parseInt(value);
            return n < 0 ? -1 : n;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // Reads the opponent's dice roll once, replays it locally and then clears it on the server.
    ValueEventListener addValueEventListenerForDies = new ValueEventListener() {
        // The listener detaches itself first, so each registration handles at most one snapshot.
        // Every early return re-arms it through getDiesDataFromFirebase("").
        public void onDataChange(final DataSnapshot snapshot) {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", new Object[]{OpponetUser.getUser_id()}))
                    .removeEventListener(addValueEventListenerForDies);
            if (snapshot.exists()) {
                int j = 0;
                PlayModelMain data = null;
                // Only the first child is read, because the query matches a single player key.
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    j++;
                    if (j == 1) {
                        data = dataSnapshot.getValue(PlayModelMain.class);
                        break;
                    }
                }
                // There is no roll yet (missing or empty count), or a roll is already being
                // handled. In either case wait for the next change instead of replaying.
                if (data == null || data.getDies() == null || data.getDies().getDies_count() == null || data.getDies().getDies_count().equals("") || isGetDice) {
                    getDiesDataFromFirebase("");
                    return;
                }
                // A negative result marks an unreadable count, and the listener is re-armed the
                // same way as for an empty one.
                final int t = parseCount(data.getDies().getDies_count());
                if (t < 0) {
                    getDiesDataFromFirebase("");
                    return;
                }
                // Holds the raw server string until the multiplayer branch rewrites it.
                dicecount = data.getDies().getDies_count();
                Log.e("LUDO App Logg ", "RendomDiceCount getDiesdataFromFirebase" + RendomDiceCount);
                Log.e("isFromServerValue1_getdiesfromirebase", "" + isFromServerValue);
                isFromServerValue = true;
                Log.e("isFromServerValue2_getdiesfromirebase", "" + isFromServerValue);
                if (isMultiPlayer) {
                    isGetDice = true;
                    isGetCherecter = false;
                    // The stored count is one below the shown roll. "2" becomes RendomDiceCount 3,
                    // and "5" becomes 6. A stored value of 6 or more never reaches the click path.
                    if (t < 6) {
                        RendomDiceCount = Integer.parseInt(dicecount);
                        RendomDiceCount++;
                        dicecount = String.valueOf(RendomDiceCount);
                        // The dice is enabled first so that performClick replays the roll through
                        // the normal click handler.
                        OpponentDice.setEnabled(true);
                        OpponentDice.performClick();
                    } else {
                        counter_dice_turn = 0;
                        // OpponentLossLive runs from 1 to 3 here, so the dot index stays 0 to 2.
                        // Each pass marks one red dot. The fourth such value ends the game
                        // instead.
                        if (OpponentLossLive < 4) {
                            OpponentPlayerDots[OpponentLossLive - 1].setImageResource(R.drawable.red_dot);
                            OpponentLossLive++;
                            MultiplayerActivity.this.onMoveDice(OpponentDice);
                        } else {
                            winnerList = new ArrayList<>();
                            // Opponent_Color is added only when the opponent dice's resource entry
                            // name contains it. Otherwise the list stays empty.
                            if (OpponentDice.getResources().getResourceEntryName(OpponentDice.getId()).contains(Opponent_Color)) {
                                winnerList.add(Opponent_Color);
                            }
                            // The list's string form (for example "[red]") is compared with
                            // SelectedColor ignoring case. Both coin methods called here are empty;
                            // the winner dialog, shown in both cases, credits or charges the coins.
                            if (winnerList.toString().equalsIgnoreCase(SelectedColor)) {
                                MultiplayerActivity.this.Winner_coins_Upadte();
                            } else {
                                MultiplayerActivity.this.Loose_coins_Update();
                            }
                            MultiplayerActivity.this.MultiPlayerGameWinnerDialog(true);
                        }
                    }
                }
                // If a piece can move, the listener waits for the opponent's character move.
                // Otherwise both flags are cleared so the next dice read is not rejected at the
                // isGetDice check.
                MultiplayerActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        if (MultiplayerActivity.this.isGetCherecterCall(OpponentPlayerArray)) {
                            MultiplayerActivity.this.getCharacterDataFromFirebase();
                        } else {
                            isGetDice = false;
                            isGetCherecter = false;
                        }
                    }
                });
                // Writing an empty count stops the same roll from being replayed. It also makes
                // the next read wait at the empty-count check until a new roll arrives.
                Dies dies = new Dies();
                dies.setDies_count("");
                App.PlayersRef().child(String.format("player_%s", new Object[]{OpponetUser.getUser_id()})).child("dies").setValue(dies)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            public void onComplete(@NonNull Task<Void> task) {
                                // The write result is not acted on. A failed clear leaves the old
                                // count on the server.
                                task.isComplete();
                            }
                        });
            }
        }

        // The listener is only detached here and not re-armed, so dice reads stop after a
        // cancelled query.
        public void onCancelled(DatabaseError error) {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", new Object[]{OpponetUser.getUser_id()}))
                    .removeEventListener(addValueEventListenerForDies);
        }
    };

    // Reads the opponent's character move once, replays it locally and then clears it on the server.
    ValueEventListener addValueEventListenerForCharacter = new ValueEventListener() {
        // This follows the same one-shot pattern as the dice listener. It detaches at once, and
        // each early return re-arms through getCharacterDataFromFirebase().
        public void onDataChange(final DataSnapshot snapshot) {
            Log.e("LUDO App Logg ", "GET Cherecter");
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", new Object[]{OpponetUser.getUser_id()}))
                    .removeEventListener(addValueEventListenerForCharacter);
            if (snapshot.exists()) {
                Log.e("getCharacterDataFromFirebase", "getCharacterDataFromFirebase called...");
                int j = 0;
                PlayModelMain data = null;
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    j++;
                    if (j == 1) {
                        data = dataSnapshot.getValue(PlayModelMain.class);
                        break;
                    }
                }
                // There is no character node yet, so keep waiting.
                if (data == null || data.getCharacter() == null) {
                    MultiplayerActivity.this.getCharacterDataFromFirebase();
                    return;
                }
                com.elletor.android.ludoclashking.model.Character mcharacter = data.getCharacter();
                String player = "";
                String MoveOrPlay = "";
                // This local stepcount shadows the static field. The static one is written through
                // MultiplayerActivity.stepcount below.
                String stepcount = "";
                if (mcharacter.getPlayer() != null && mcharacter.getPlayer().length() > 0) {
                    player = mcharacter.getPlayer();
                }
                if (mcharacter.getMoveorplay() != null && mcharacter.getMoveorplay().length() > 0) {
                    MoveOrPlay = mcharacter.getMoveorplay();
                }
                // The step count is only logged here. Its validation happens through parseCount
                // below.
                if (mcharacter.getStepcount() != null && mcharacter.getStepcount().length() > 0) {
                    Log.e("LUDO App Logg ", "RendomDiceCount getCharcterdataFromFirebase" + RendomDiceCount);
                }
                int steps = parseCount(mcharacter.getStepcount());
                // A move is replayed only after the matching dice roll has completed
                // (IsDiceCompleted) and while no move is in progress. In multiplayer the steps
                // must also be 1 to 6. An empty or null step string parses to -1 and is rejected.
                if (mcharacter.getPlayer() == null || mcharacter.getPlayer().length() <= 0 || !IsDiceCompleted || isGetCherecter
                        || (isMultiPlayer && (steps < 1 || steps > 6))) {
                    MultiplayerActivity.this.getCharacterDataFromFirebase();
                    return;
                }
                App.PlayersRef().orderByKey().equalTo(String.format("player_%s", new Object[]{OpponetUser.getUser_id()}))
                        .removeEventListener(addValueEventListenerForCharacter);
                isFromCharacterServerValue = true;
                Log.e("LUDO App Logg ", "GET Cherecter Found" + mcharacter.getStepcount() + "  " + mcharacter.getPlayer());
                if (isMultiPlayer) {
                    // parseInt cannot throw here, because the multiplayer check above already
                    // required 1 to 6.
                    stepcount = mcharacter.getStepcount();
                    MultiplayerActivity.stepcount = Integer.parseInt(stepcount);
                    RendomDiceCount = MultiplayerActivity.stepcount;
                    // IsDiceCompleted is reset so that a second read of the same move before the
                    // next roll fails the check above. isGetCherecter blocks overlapping replays.
                    IsDiceCompleted = false;
                    isGetDice = false;
                    isGetCherecter = true;
                    Log.e("LUDO App Logg ", "GET Cherecter Perform Click");
                    MultiplayerActivity.this.autoPerformClickFromServer(player, OpponentPlayerArray);
                }
                // Blanking all three fields prevents the same move from being replayed on the next
                // read.
                com.elletor.android.ludoclashking.model.Character character = new com.elletor.android.ludoclashking.model.Character();
                character.setPlayer("");
                character.setMoveorplay("");
                character.setStepcount("");
                App.PlayersRef().child(String.format("player_%s", new Object[]{OpponetUser.getUser_id()})).child("character")
                        .setValue(character);
                // The local stepcount is set only in the multiplayer branch, so this never matches
                // otherwise. A 6 gives the opponent another roll, so the flags are cleared and the
                // dice listener is re-armed. For any other value neither listener is re-armed
                // here.
                if (stepcount.equalsIgnoreCase("6")) {

                    isGetDice = false;
                    isGetCherecter = false;
                    MultiplayerActivity.this.getDiesDataFromFirebase("Cherecter 6 ");
                    return;
                }
                return;
            }
        }

        // The listener is detached without re-registering, so character reads stop after a
        // cancelled query.
        public void onCancelled(DatabaseError error) {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", new Object[]{OpponetUser.getUser_id()}))
                    .removeEventListener(addValueEventListenerForCharacter);
        }
    };


    /**
     * Game screen for two, three or four players. It builds a square board sized to the display, then
     * assigns colours, names and dice from the launching intent's extras.
     */

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both loss counters are reset on every create, so a recreated activity starts them at 1
        // again.
        OpponentLossLive = 1;
        CurrentLossLive = 1;
        setContentView(R.layout.activity_multi_player);
        // Keeps the display awake for the whole game while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Static handles to this instance; each new onCreate replaces them.
        MainCtx = this;


        img_back = findViewById(R.id.img_back);
        AllObjects = new ArrayList<>();
        context = this;
        img_back.setOnClickListener(this);

        rlStartAnimation = findViewById(R.id.rlStartAnimation);
        // Raised above its siblings so the start overlay covers the board and receives clicks
        // first.
        rlStartAnimation.bringToFront();

        rlStartAnimation.setOnClickListener(this);
        startingAnimation();
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Converts the dimension from pixels back to dp, then scales it by 2.2. For example, 60 px
        // at density 3 gives 20, and 20 * 2.2 = 44.
        playernameTextsize = (int) ((getResources().
                getDimension(R.dimen.playernameTextsize)
                / metrics.density));
        playernameTextsize = (int) (playernameTextsize * 2.2);

        // The home margin depends on the device class, replacing the initial 40.
        if (Constant.isTablet(getApplicationContext())) {
            img_home_margin = 56;
        } else {

            img_home_margin = 48;
        }



        edtInput = findViewById(R.id.edtInput);

        context = this;
        typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                String.format(Locale.US, "fonts/%s", "comic.ttf"));

        img_back.setOnClickListener(this);


        // The stored coin count is parsed only when present and non-empty; otherwise
        // navailablecoins stays 0.
        if (App.getPrefs().getValue("avilable_coins") != null && App.getPrefs().getValue("avilable_coins").length() > 0) {
            navailablecoins = Integer.parseInt(App.getPrefs().getValue("avilable_coins"));
        }

        if (getIntent().getExtras() != null) {
            // Both coin extras must be numeric strings. A missing or non-numeric value makes
            // parseInt throw and aborts onCreate.
            entry_coins = Integer.parseInt(getIntent().getExtras().getString("entry_coins"));
            winningcoins = Integer.parseInt(getIntent().getExtras().getString("winning_coins"));
            no_of_player = getIntent().getExtras().getInt("no_of_player");

            if (no_of_player == 2 || getIntent().getExtras().containsKey(Constant.ISCOMPUTER) || getIntent().getExtras().containsKey(Constant.ISMULTIPLAYER)) {
                String player1, player2;
                player1 = "";
                player2 = "";
                isComputer = getIntent().getExtras().getBoolean(Constant.ISCOMPUTER);
                isMultiPlayer = getIntent().getExtras().getBoolean(Constant.ISMULTIPLAYER);
                if (getIntent().getExtras().containsKey("player_blue")) {
                    player_blue_txt = getIntent().getExtras().getString("player_blue").toString();
                }

                if (getIntent().getExtras().containsKey("player_green")) {
                    player_green_txt = getIntent().getExtras().getString("player_green").toString();
                }
                if (getIntent().getExtras().containsKey("player_red")) {
                    player_red_txt = getIntent().getExtras().getString("player_red").toString();
                }
                if (getIntent().getExtras().containsKey("player_yellow")) {
                    player_yellow_txt = getIntent().getExtras().getString("player_yellow").toString();
                }

                // The first non-empty label, checked in the order blue, green, red, yellow,
                // becomes player1, and the opposite colour becomes player2. Only a label of "You"
                // (any case) makes the opposite side "Computer".
                if (isComputer) {
                    if (player_blue_txt != null && player_blue_txt.length() > 0) {
                        player1 = "blue";
                        player2 = "green";
                        if (player_blue_txt.equalsIgnoreCase("You")) {
                            player_green_txt = "Computer";
                        } else if (player_blue_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
                            player_green_txt = Constant.OPPONENT_NAME;
                        }
                    } else if (player_green_txt != null && player_green_txt.length() > 0) {
                        player1 = "green";
                        player2 = "blue";
                        if (player_green_txt.equalsIgnoreCase("You")) {
                            player_blue_txt = "Computer";
                        }
                    } else if (player_red_txt != null && player_red_txt.length() > 0) {
                        player1 = "red";
                        player2 = "yellow";
                        if (player_red_txt.equalsIgnoreCase("You")) {
                            player_yellow_txt = "Computer";
                        }
                    } else if (player_yellow_txt != null && player_yellow_txt.length() > 0) {
                        player1 = "yellow";
                        player2 = "red";
                        if (player_yellow_txt.equalsIgnoreCase("You")) {
                            player_red_txt = "Computer";
                        }
                    }


                    // This records which colour the computer plays, checking blue, red, yellow,
                    // green in that order. The case of the stored colour differs between branches,
                    // so compare it ignoring case.
                    if (player_blue_txt.equalsIgnoreCase("Computer")) {
                        sColorStr = "blue";
                    } else if (player_red_txt.equalsIgnoreCase("Computer")) {
                        sColorStr = "Red";
                    } else if (player_yellow_txt.equalsIgnoreCase("Computer")) {
                        sColorStr = "Yellow";
                    } else if (player_green_txt.equalsIgnoreCase("Computer")) {
                        sColorStr = "Green";
                    }

                } else if (isMultiPlayer) {
                    // OpponetUser is only ever assigned here. Code that reads it, such as the dice
                    // listener, relies on the multiplayer path having run.
                    OpponetUser = (User) getIntent().getSerializableExtra(Constant.OPPONENT_NAME);
                    // This overwrites the shared opponent name before the colour mapping below
                    // runs. The name assignments and the sColorStr lookup both compare against it,
                    // so this line must stay ahead of them.
                    Constant.OPPONENT_NAME = OpponetUser.getUser_name();
                    checkPlayerExitOrNot();

                    IsTurn = getIntent().getBooleanExtra("isTurn", true);

                    if (player_blue_txt != null && player_blue_txt.length() > 0) {
                        player1 = "blue";
                        player2 = "green";
                        if (player_blue_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
                            SelectedColor = "blue";
                            player_green_txt = Constant.OPPONENT_NAME;
                        }
                    } else if (player_green_txt != null && player_green_txt.length() > 0) {
                        player1 = "green";
                        player2 = "blue";
                        if (player_green_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
                            SelectedColor = "green";
                            player_blue_txt = Constant.OPPONENT_NAME;
                        }
                    } else if (player_red_txt != null && player_red_txt.length() > 0) {
                        player1 = "red";
                        player2 = "yellow";
                        if (player_red_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
                            SelectedColor = "red";
                            player_yellow_txt = Constant.OPPONENT_NAME;
                        }
                    } else if (player_yellow_txt != null && player_yellow_txt.length() > 0) {
                        player1 = "yellow";
                        player2 = "red";
                        if (player_yellow_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
                            SelectedColor = "yellow";
                            player_red_txt = Constant.OPPONENT_NAME;
                        }
                    }

                    if (player_blue_txt.equalsIgnoreCase(Constant.OPPONENT_NAME)) {
                        sColorStr = "blue";
                    } else if (player_red_txt.equalsIgnoreCase(Constant.OPPONENT_NAME)) {
                        sColorStr = "Red";
                    } else if (player_yellow_txt.equalsIgnoreCase(Constant.OPPONENT_NAME)) {
                        sColorStr = "Yellow";
                    } else if (player_green_txt.equalsIgnoreCase(Constant.OPPONENT_NAME)) {
                        sColorStr = "Green";
                    }

                } else {
                    // In local play the two colour strings come straight from the intent and are
                    // not derived from the name labels.
                    player1 = getIntent().getExtras().getString("player1");
                    player2 = getIntent().getExtras().getString("player2");
                }

                ParticipetPlayerList.add(player1);
                ParticipetPlayerList.add(player2);

                player_red = getPlayercolorString(player1, player2, "", "", "red");
                player_blue = getPlayercolorString(player1, player2, "", "", "blue");
                player_green = getPlayercolorString(player1, player2, "", "", "green");
                player_yellow = getPlayercolorString(player1, player2, "", "", "yellow");
                // The number passed is only the initial capacity; the list starts empty.
                winnerList = new ArrayList<>(2);

            }

            // This check is independent of the two-player block above. An intent with three
            // players that also carries ISCOMPUTER or ISMULTIPLAYER goes through both blocks and
            // adds to ParticipetPlayerList twice.
            if (no_of_player == 3) {
                String player1 = getIntent().getExtras().getString("player1");
                String player2 = getIntent().getExtras().getString("player2");
                String player3 = getIntent().getExtras().getString("player3");


                ParticipetPlayerList.add(player1);
                ParticipetPlayerList.add(player2);
                ParticipetPlayerList.add(player3);


                if (getIntent().getExtras().containsKey("player_blue")) {
                    player_blue_txt = getIntent().getExtras().getString("player_blue").toString();
                }

                if (getIntent().getExtras().containsKey("player_green")) {
                    player_green_txt = getIntent().getExtras().getString("player_green").toString();
                }
                if (getIntent().getExtras().containsKey("player_red")) {
                    player_red_txt = getIntent().getExtras().getString("player_red").toString();
                }
                if (getIntent().getExtras().containsKey("player_yellow")) {
                    player_yellow_txt = getIntent().getExtras().getString("player_yellow").toString();
                }

                playerColor1 = getIntent().getExtras().getString("playerColor1").toString();
                playerColor2 = getIntent().getExtras().getString("playerColor2").toString();
                playerColor3 = getIntent().getExtras().getString("playerColor3").toString();

                moveDiceList.add(playerColor1);
                moveDiceList.add(playerColor2);
                moveDiceList.add(playerColor3);


                player_red = getPlayercolorString(player1, player2, player3, "", "red");
                player_blue = getPlayercolorString(player1, player2, player3, "", "blue");
                player_green = getPlayercolorString(player1, player2, player3, "", "green");
                player_yellow = getPlayercolorString(player1, player2, player3, "", "yellow");
                winnerList = new ArrayList<>(3);

            } else if (no_of_player == 4) {
                // With four players, the seats are fixed by position: player1 is red, player2
                // blue, player3 green and player4 yellow.
                player_red = getIntent().getExtras().getString("player1");
                player_blue = getIntent().getExtras().getString("player2");
                player_green = getIntent().getExtras().getString("player3");
                player_yellow = getIntent().getExtras().getString("player4");


                ParticipetPlayerList.add(player_red);
                ParticipetPlayerList.add(player_blue);
                ParticipetPlayerList.add(player_green);
                ParticipetPlayerList.add(player_yellow);

                if (getIntent().getExtras().containsKey("player_blue")) {
                    player_blue_txt = getIntent().getExtras().getString("player_blue").toString();
                }

                if (getIntent().getExtras().containsKey("player_green")) {
                    player_green_txt = getIntent().getExtras().getString("player_green").toString();
                }
                if (getIntent().getExtras().containsKey("player_red")) {
                    player_red_txt = getIntent().getExtras().getString("player_red").toString();
                }
                if (getIntent().getExtras().containsKey("player_yellow")) {
                    player_yellow_txt = getIntent().getExtras().getString("player_yellow").toString();
                }


                winnerList = new ArrayList<>(4);
            }
        }


        MenuSceenAcitivity.CreatePlayers(false);
        MultiplayerActivity.relative_main = findViewById(R.id.relative_main);
        MultiplayerActivity.relative_main.setBackgroundResource(R.drawable.bg_main);
        MultiplayerActivity.relative_square = findViewById(R.id.relative_square);

        RelativeLayout1 = findViewById(R.id.RelativeLayout1);

        RelativeLayout2 = findViewById(R.id.RelativeLayout2);

        RelativeLayout2.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        RelativeLayout3 = findViewById(R.id.RelativeLayout3);
        RelativeLayout4 = findViewById(R.id.RelativeLayout4);

        RelativeLayout_top = findViewById(R.id.RelativeLayout_top);

        RelativeLayout_top.setBackgroundColor(getResources().getColor(R.color.black));

        RelativeLayout_left = findViewById(R.id.RelativeLayout_left);
        RelativeLayout_bottom = findViewById(R.id.RelativeLayout_bottom);
        RelativeLayout_right = findViewById(R.id.RelativeLayout_right);

        relative_upview = findViewById(R.id.relative_upview);
        relative_downview = findViewById(R.id.relative_downview);


        rvtotal = findViewById(R.id.rvtotal);
        rv_center = findViewById(R.id.rv_center);
        rv_centerup = findViewById(R.id.rv_center_red);
        rv_center_blue = findViewById(R.id.rv_center_blue);
        rv_center_green = findViewById(R.id.rv_center_green);
        rv_center_yellow = findViewById(R.id.rv_center_yellow);

        GameBoard();

        layAd = findViewById(R.id.layad);
        app = (App) getApplication();
        app.loadAd(layAd);


        // Ads are hidden when the stored "isPro" flag is set, and shown otherwise.
        if (App.getPrefs().getBoolean("isPro")) {
            app.HideShowAd(true);
        } else {
            app.HideShowAd(false);
        }

        // Both device classes use the same p1p2Y; only p3p4Y differs, 1.93 on tablets and 1.92
        // otherwise.
        if (Constant.isTablet(getApplication())) {
            p1p2Y = 1.63;
            p3p4Y = 1.93;
        } else {
            p1p2Y = 1.63;
            p3p4Y = 1.92;
        }


        ARRAY_REDPLAYER_HOME_list = getRedViewsHome();
        ARRAY_YELLOWPLAYER_HOME_list = getYellowViewsHome();
        ARRAY_GREENPLAYER_HOME_list = getGreenViewsHome();
        ARRAY_BLUEPLAYER_HOME_list = getSkyblueViewsHome();

        setDisblePlayer();
        EntryFeeDeduct();
    }

    public int getViewRatio(int ScreenSize) {

        int Percent, result;
        Percent = 20;


        // Returns 20% of the size, truncated toward zero. For example, 1080 * 20 / 100 = 216.
        result = ScreenSize * Percent;

        result = result / 100;

        return result;
    }

    public int getBoxRatio(int ScreenSize) {
        int Percent, result;


        Percent = 40;

        // Returns 40% of the size, truncated toward zero. For example, 1080 * 40 / 100 = 432.
        result = ScreenSize * Percent;

        result = result / 100;

        return result;
    }


    //=======================================================Ratio Calculation======================================================================//
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void GameBoard() {
        //Game Board

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int RelativeLayoutTotalHeight = displayMetrics.heightPixels;
        int RelativeLayoutTotalWidth = displayMetrics.widthPixels;
        ScrrenHeight = RelativeLayoutTotalHeight;

        Log.e("Height", "And Width " + RelativeLayoutTotalHeight + " " + RelativeLayoutTotalWidth);

        // In portrait the board is trimmed from the width, by 350 px on tablets and 58 px on
        // phones. In landscape the height minus 20 is used, so the square always fits the shorter
        // side.
        if (RelativeLayoutTotalWidth < RelativeLayoutTotalHeight) {
            if (Constant.isTablet(this)) {
                RelativeLayoutTotalWidth = RelativeLayoutTotalWidth - 350;

            } else {
                RelativeLayoutTotalWidth = RelativeLayoutTotalWidth - 58;
            }
        } else {


            RelativeLayoutTotalWidth = RelativeLayoutTotalHeight - 20;

        }
        Log.e("height", "" + (RelativeLayoutTotalWidth - RelativeLayoutTotalHeight));

        // Box and strip sizes are integer percentages of the board side. For example, a 1022 px
        // side gives 408 for the box and 204 for the strip.
        view_1_ratio = getBoxRatio(RelativeLayoutTotalWidth);
        view_top = getViewRatio(RelativeLayoutTotalWidth);


        //Square Layout
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayoutTotalWidth, RelativeLayoutTotalWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        MultiplayerActivity.relative_square.setLayoutParams(params);

        // The ratios must be computed before any of the layout calls, since every one of them
        // takes them as arguments.
        SquareLayout(view_1_ratio, view_top);

        player_green_home(view_1_ratio, view_top);
        player_yellow_home(view_1_ratio, view_top);
        player_red_home(view_1_ratio, view_top);
        player_skyblue_home(view_1_ratio, view_top);

        SetTopBlocks(view_1_ratio, view_top);

        Dice_layout(RelativeLayoutTotalWidth, view_1_ratio, view_top);

        SetBottomBlocks(view_1_ratio, view_top);
        SetLeftBlocks(view_1_ratio, view_top);

        SetRightBlocks(view_1_ratio, view_top);


        if (isMultiPlayer) {

            // Each colour is paired with its opposite: red with yellow, green with blue. Red and
            // blue take the bottom progress fill, while yellow and green take the top one. If
            // SelectedColor matched none of these because the local name was not found, the dice,
            // progress and dot fields stay unset.
            if (SelectedColor.equalsIgnoreCase("red")) {
                curdiceSelect = imgdiceRed;
                OpponentDice = imgdiceYellow;
                Opponent_Color = "Yellow";
                OpponentPlayerArray = imgarr_PlayerYellow;
                CurrentProgress = bottom_dice_fill;
                OpponentProgress = top_dice_fill;
                CurrentPlayerDots = RedPlayerDotsArray;
                OpponentPlayerDots = YellowPlayerDotsArray;

            } else if (SelectedColor.equalsIgnoreCase("yellow")) {
                curdiceSelect = imgdiceYellow;
                OpponentDice = imgdiceRed;
                Opponent_Color = "Red";
                OpponentPlayerArray = imgarr_PlayerRed;
                CurrentProgress = top_dice_fill;
                OpponentProgress = bottom_dice_fill;
                CurrentPlayerDots = YellowPlayerDotsArray;
                OpponentPlayerDots = RedPlayerDotsArray;
            } else if (SelectedColor.equalsIgnoreCase("green")) {
                curdiceSelect = imgdiceGreen;
                OpponentDice = imgdiceSkyblue;
                Opponent_Color = "blue";
                OpponentPlayerArray = imgarr_PlayerBlue;
                CurrentProgress = top_dice_fill;
                OpponentProgress = bottom_dice_fill;
                CurrentPlayerDots = GreenPlayerDotsArray;
                OpponentPlayerDots = BluePlayerDotsArray;
            } else if (SelectedColor.equalsIgnoreCase("blue")) {
                curdiceSelect = imgdiceSkyblue;
                OpponentDice = imgdiceGreen;
                Opponent_Color = "Green";
                OpponentPlayerArray = imgarr_PlayerGreen;
                CurrentProgress = bottom_dice_fill;
                OpponentProgress = top_dice_fill;
                CurrentPlayerDots = BluePlayerDotsArray;
                OpponentPlayerDots = GreenPlayerDotsArray;
            }
        }


        // This runs after the multiplayer mapping, so the dice and progress fields chosen above
        // are already set.
        DiceTurn();


        setClickListner();

        // Listed from view_bottom_25 down to view_bottom_21, in reverse of the field numbering.
        ARRAY_REDPLAYER_HOME = new View[]{view_bottom_25, view_bottom_24, view_bottom_23, view_bottom_22, view_bottom_21};
    }

    /**
     * Returns the first argument that contains colorVal as a case-sensitive substring, or "" if
     * none does. All four arguments must be non-null; callers pass "" for unused seats.
     */
    public String getPlayercolorString(String player1, String player2, String player3, String player4, String colorVal) {
        if (player1.contains(colorVal)) {
            return player1;
        } else if (player2.contains(colorVal)) {
            return player2;
        } else if (player3.contains(colorVal)) {
            return player3;
        } else if (player4.contains(colorVal)) {
            return player4;
        } else {
            return "";
        }
    }

    // Listens for the opponent's dice data under its player node
    public void getDiesDataFromFirebase(String value) {
        // Matches the single child whose key is "player_" plus the opponent's id, for example
        // "player_42". The listener fires on every later change until it is removed.
        App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id()))
                .addValueEventListener(addValueEventListenerForDies);
    }

    /**
     * Returns true if at least one piece can act on the current roll: a tag from 1 to 999, a tag
     * of 0 on a roll of 6, or a tag above 1000 whose getDiffValue result is at least the roll. An
     * empty array returns false. A tag of exactly 1000 matches no branch. Every tag must be an
     * Integer, or the cast throws.
     */
    private boolean isGetCherecterCall(ImageView[] arrayImage) {

        ArrayList<ImageView> homeColumnPieces = new ArrayList<>();
        ArrayList<ImageView> trackPieces = new ArrayList<>();
        ArrayList<ImageView> homePieces = new ArrayList<>();


        boolean canMoveOnTrack = false;
        boolean canLeaveHome = false;
        boolean canMoveInHomeColumn = false;

        for (int i = 0; i < arrayImage.length; i++) {
            if ((int) arrayImage[i].getTag() < 1000 && (int) arrayImage[i].getTag() != 0) {
                canMoveOnTrack = true;
                trackPieces.add(arrayImage[i]);

            } else if ((int) arrayImage[i].getTag() == 0 && RendomDiceCount == 6) {
                canLeaveHome = true;
                homePieces.add(arrayImage[i]);
            } else if ((int) arrayImage[i].getTag() > 1000 && (int) arrayImage[i].getTag() != 0) {

                int data = getDiffValue(arrayImage, i);

                // For example, a roll of 4 qualifies when data is 4 or more.
                if (RendomDiceCount <= data) {
                    canMoveInHomeColumn = true;
                    homeColumnPieces.add(arrayImage[i]);
                }
            }
        }


        return canMoveOnTrack || canLeaveHome || canMoveInHomeColumn;
    }

    public void getCharacterDataFromFirebase() {


        // Matches only the child keyed "player_<id>", for example "player_42" for user id 42.
        // OpponetUser must be set before this is called, or getUser_id throws.
        Query playerQuery = App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id()));
        playerQuery.addValueEventListener(addValueEventListenerForCharacter);
    }

    public void removeAllListner() {
        // The flags are cleared before the removals, so they end up false even if a removal fails.
        isGetDice = false;
        isGetCherecter = false;

        try {
            Query playerQuery = App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id()));

            playerQuery.removeEventListener(addValueEventListenerForCharacter);
        } catch (Exception exp) {

        }

        // Each removal has its own try, so a failure in the first still lets the second run.
        try {
            Query playerQuery = App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id()));

            playerQuery.removeEventListener(addValueEventListenerForDies);
        } catch (Exception exp) {

        }
    }

    public void currentTimerFire() {

        // Once currentCounter reaches 30, every later call increments runOut again.
        if (currentCounter >= 30) {
            runOut++;
        }

        currentCounter = currentCounter + 0.5;

        // Adding 3.33 per call brings progress to 99.9 after 30 calls.
        progress = progress + 3.33;
    }

    public void autoPerformClickFromServer(String playerID, final ImageView[] imageItems) {

        Log.e("LUDO App Logg ", "autoPerformClickFromServer");
        // setEnabled and performClick touch views, so they must run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(imageItems != null  && imageItems.length > 0)
                {
                    for(ImageView imageItem : imageItems)
                    {
                        String name = "";
                        // Every image is enabled, including those that are not clicked.
                        imageItem.setEnabled(true);
                        // Only the last character of playerID is used. For "player_2", images
                        // whose resource entry name contains "2" are clicked. An empty playerID
                        // makes substring throw.
                        name = playerID.substring(playerID.length()-1);
                        String resourceEntryName = imageItem.getResources().getResourceEntryName(imageItem.getId());
                        if(resourceEntryName.contains(name.charAt(0)+""))
                        {
                            Log.e("Character","Character Perform Click");
                            imageItem.performClick();
                        }
                    }
                }
            }
        });


    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SquareLayout(final int square, final int rectangle) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                square, square);

        RelativeLayout1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        RelativeLayout1.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                rectangle, square);
        RelativeLayout_top.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout1);
        RelativeLayout_top.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                square, square);
        RelativeLayout2.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        layoutParams3.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout2.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                square, rectangle);
        RelativeLayout_left.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        layoutParams4.addRule(RelativeLayout.BELOW, R.id.RelativeLayout1);
        RelativeLayout_left.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                square, square);
        RelativeLayout3.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        layoutParams5.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout3.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(
                rectangle, square);

        layoutParams6.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout3);
        layoutParams6.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout_bottom.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        RelativeLayout_bottom.setLayoutParams(layoutParams6);

        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(
                square, square);
        RelativeLayout4.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        layoutParams7.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_bottom);
        layoutParams7.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout4.setLayoutParams(layoutParams7);

        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(
                square, rectangle);
        RelativeLayout_right.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        layoutParams8.addRule(RelativeLayout.BELOW, R.id.RelativeLayout2);
        layoutParams8.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout_right.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        RelativeLayout_right.setLayoutParams(layoutParams8);


        // The centre fills the gap between the four arms. The same params object is given to all
        // five centre views.
        RelativeLayout.LayoutParams layoutParams_center = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        rv_center.setBackground(getResources().getDrawable(R.drawable.box_image));

        layoutParams_center.addRule(RelativeLayout.ABOVE, R.id.RelativeLayout_bottom);
        layoutParams_center.addRule(RelativeLayout.LEFT_OF, R.id.RelativeLayout_right);
        layoutParams_center.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_left);
        layoutParams_center.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_top);
        rv_center.setLayoutParams(layoutParams_center);
        rv_centerup.setLayoutParams(layoutParams_center);
        rv_center_blue.setLayoutParams(layoutParams_center);
        rv_center_green.setLayoutParams(layoutParams_center);
        rv_center_yellow.setLayoutParams(layoutParams_center);


        // These views are created fresh on each call and are not attached to any parent here.
        rv_center_top = new View(getApplicationContext());
        rv_center_left = new View(getApplicationContext());
        rv_center_right = new View(getApplicationContext());
        rv_center_bottom = new View(getApplicationContext());


        // The size is zero until the first layout pass. The listener is never removed, so these
        // fields are refreshed on every layout pass.
        rv_center.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {


                height_rv_Center = rv_center.getHeight();

                width_rv_Center = rv_center.getWidth();

            }
        });
    }


    private void setMargins(View v, int l, int t, int r, int b) {
        // If the params are not MarginLayoutParams, the call does nothing.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


    /**
     * Builds the four corner dice boxes around the board: green top-left, yellow top-right, red
     * bottom-left and sky blue bottom-right. square_height is the width of each strip, div_width
     * the width of each box container, and first_blank_view the gap between the two boxes in a
     * strip. The dice and fill overlays are added to rvtotal, so rvtotal, relative_upview and
     * relative_downview must already exist when this runs.
     */
    public void Dice_layout(int square_height, int div_width, int first_blank_view) {


        // upper strip above the board
        RelativeLayout.LayoutParams relalow = new RelativeLayout.LayoutParams(square_height, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The strip is centred and placed above relative_square, with rvmarginTopBottom px
        // between them; that field starts at 0.
        relalow.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relalow.addRule(RelativeLayout.ABOVE, R.id.relative_square);
        relalow.setMargins(0, 0, 0, rvmarginTopBottom);
        relative_upview.setGravity(Gravity.BOTTOM);
        relative_upview.setLayoutParams(relalow);


        //==============top_left_dicecontainer==============================
        RelativeLayout rv_dice_bg1 = new RelativeLayout(MultiplayerActivity.this);
        rv_dice_bg1.setId(R.id.rv_dice_bg1);
        RelativeLayout.LayoutParams rvdicelay1 = new RelativeLayout.LayoutParams(div_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvdicelay1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rvdicelay1.addRule(RelativeLayout.ABOVE, R.id.relative_square);
        rv_dice_bg1.setLayoutParams(rvdicelay1);

        img_dice_top_left = new ImageView(MultiplayerActivity.this);
        // The box image is narrower than its container: div_width 240 gives (int) (240 / 1.2) =
        // 200 px. Its height follows the image's aspect ratio through setAdjustViewBounds with
        // WRAP_CONTENT.
        int top_dice_div_width = (int) (div_width / 1.2);
        RelativeLayout.LayoutParams top_dice_bg_layParam = new RelativeLayout.LayoutParams(top_dice_div_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM is a yes/no rule, so the id passed as its value only counts as
        // non-zero, which means true. Together with ALIGN_PARENT_RIGHT, the box image sits at the
        // bottom-right of its container, next to the gap view.
        top_dice_bg_layParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.rv_dice_bg1);
        top_dice_bg_layParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_dice_top_left.setImageResource(R.drawable.green_glow_1);
        img_dice_top_left.setAdjustViewBounds(true);
        img_dice_top_left.setLayoutParams(top_dice_bg_layParam);
        rv_dice_bg1.addView(img_dice_top_left);


        top_dice_fill = new WaveLoadingView(MultiplayerActivity.this);
        int fillwidth = getDiceWidth(div_width);
        int fillheight = getDiceWidth(div_width);
        RelativeLayout.LayoutParams paramDice_fill = new RelativeLayout.LayoutParams(fillwidth, fillheight);
        paramDice_fill.addRule(RelativeLayout.ABOVE, R.id.relative_square);
        paramDice_fill.setMargins(0, 0, 0, getFillDiceMargin());
        paramDice_fill.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The fill overlay starts hidden, with progress 0 and 0.9 alpha. Only the top and bottom
        // dice get one, placed above and below relative_square.
        top_dice_fill.setVisibility(View.INVISIBLE);
        top_dice_fill.setAlpha(0.9f);
        top_dice_fill.setProgressValue(0);
        top_dice_fill.setBackground(getResources().getDrawable(R.drawable.fill_dice));
        top_dice_fill.setShapeType(WaveLoadingView.ShapeType.RECTANGLE);
        top_dice_fill.setAmplitudeRatio(1);
        top_dice_fill.setLayoutParams(paramDice_fill);

        imgdiceGreen = new ImageView(MultiplayerActivity.this);
        imgdiceGreen.setId(R.id.imgdiceGreen);

        // Every die and fill overlay is square, with getDiceWidth(div_width) on both sides.
        int top_imgdice_layParam_width = getDiceWidth(div_width);
        int top_imgdice_layParam_height = getDiceWidth(div_width);
        RelativeLayout.LayoutParams top_imgdice_layParam = new RelativeLayout.LayoutParams(top_imgdice_layParam_width, top_imgdice_layParam_height);
        imgdiceGreen.setAdjustViewBounds(true);
        imgdiceGreen.setLayoutParams(top_imgdice_layParam);
        imgdiceGreen.bringToFront();
        if (isMultiPlayer && player_red_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
            curdiceSelect = imgdiceGreen;
        }


        ImageView imgPlyerGreen = new ImageView(MultiplayerActivity.this);
        // The player icon is a seventh of the container's width, 240 / 7 = 34 px after integer
        // division. This width is reused for all four icons.
        int top_dice_layParam_width = div_width / 7;
        RelativeLayout.LayoutParams top_dice_layParam = new RelativeLayout.LayoutParams(top_dice_layParam_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgPlyerGreen.setImageResource(R.drawable.box_player2);
        imgPlyerGreen.setAdjustViewBounds(true);
        imgPlyerGreen.setLayoutParams(top_dice_layParam);

        GreenDot1 = new ImageView(MultiplayerActivity.this);
        // Width 0 with weight 1 splits the row's width equally among the three dots after margins.
        // With div_width 240 the row is 60 px, so each dot gets (60 − 3 × 4) / 3 = 16 px. This one
        // LayoutParams object is shared by the green dots and also by the yellow and sky-blue
        // dots, so changing it resizes every dot that uses it.
        LinearLayout.LayoutParams relayyram = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relayyram.weight = 1;
        relayyram.setMargins(2, 2, 2, 2);
        GreenDot1.setImageResource(R.drawable.gray_dot);
        GreenDot1.setAdjustViewBounds(true);
        GreenDot1.setLayoutParams(relayyram);

        GreenDot2 = new ImageView(MultiplayerActivity.this);
        GreenDot2.setImageResource(R.drawable.gray_dot);
        GreenDot2.setAdjustViewBounds(true);
        GreenDot2.setLayoutParams(relayyram);

        GreenDot3 = new ImageView(MultiplayerActivity.this);
        GreenDot3.setImageResource(R.drawable.gray_dot);
        GreenDot3.setAdjustViewBounds(true);
        GreenDot3.setLayoutParams(relayyram);

        llGreenDots = new LinearLayout(MultiplayerActivity.this);
        int width_ll = div_width / 4;
        LinearLayout.LayoutParams ll_Param = new LinearLayout.LayoutParams(width_ll, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llGreenDots.setLayoutParams(ll_Param);

        llGreenDots.addView(GreenDot1);
        llGreenDots.addView(GreenDot2);
        llGreenDots.addView(GreenDot3);


        // place the dice, player icon and dots once the box image has been laid out
        img_dice_top_left.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            // RequiresApi JELLY_BEAN because removeOnGlobalLayoutListener only exists from API 16.
            // The callback is needed because getWidth, getHeight, getLeft and getTop read 0 until
            // the box image has been measured and laid out.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {

                int ImgHeight = img_dice_top_left.getHeight();
                int ImgWidth = img_dice_top_left.getWidth();
                int ImgLeft = img_dice_top_left.getLeft();
                int ImgTop = img_dice_top_left.getTop();

                // The listener removes itself on its first call. The die, icon and dots are
                // therefore placed once, from the first layout's sizes, and later layout passes do
                // not move them again.
                img_dice_top_left.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The die is a child of rvtotal, not of rv_dice_bg1, while ImgLeft and ImgTop are
                // relative to the box's own container, so the GetParentXY term is added in front.
                // The ratios are doubles: a 200 x 126 box puts the die 200 / 2.3 ≈ 87 px right and
                // 126 / 6.3 = 20 px down from the box's corner. The same position is kept in
                // imgdiceGreenX and imgdiceGreenY.
                imgdiceGreenX = GetParentXY(img_dice_top_left, "x") + ((float) (ImgLeft + (ImgWidth / 2.3)));
                imgdiceGreenY = (float) (GetParentXY(img_dice_top_left, "y") + ImgTop + (ImgHeight / 6.3));

                imgdiceGreen.setX(GetParentXY(img_dice_top_left, "x") + ((float) (ImgLeft + (ImgWidth / 2.3))));
                imgdiceGreen.setY((float) (GetParentXY(img_dice_top_left, "y") + ImgTop + (ImgHeight / 6.3)));

                // The icon and dots are children of rv_dice_bg1, so they use ImgLeft and ImgTop
                // without the parent offset. ImgWidth / 6 and ImgWidth / 9 are integer divisions
                // and truncate, giving 33 and 22 for a 200 px box. ImgHeight / 4.6 and ImgHeight /
                // 1.6 stay fractional, for example 126 / 1.6 = 78.75.
                imgPlyerGreen.setX(ImgLeft + (ImgWidth / 6));
                imgPlyerGreen.setY((float) ((ImgTop + (ImgHeight / 4.6))));

                llGreenDots.setX(ImgLeft + (ImgWidth / 9));
                llGreenDots.setY((float) (ImgTop + (ImgHeight / 1.6)));
            }
        });

        // addView order sets the drawing order. The fill overlay is added after the die, so when
        // shown it draws over it. The icon and dots are added after the box image, so they draw on
        // top of it.
        rvtotal.addView(imgdiceGreen);
        rvtotal.addView(top_dice_fill);
        rv_dice_bg1.addView(imgPlyerGreen);
        rv_dice_bg1.addView(llGreenDots);
        relative_upview.addView(rv_dice_bg1);


        //==============top_gap_container======================
        RelativeLayout rv_dice_bg2 = new RelativeLayout(MultiplayerActivity.this);
        rv_dice_bg2.setId(R.id.rv_dice_bg2);
        // The ids set on the three containers let the RIGHT_OF chain resolve: left box, then a gap
        // of first_blank_view px, then the right box.
        RelativeLayout.LayoutParams rvblank_top = new RelativeLayout.LayoutParams(first_blank_view, ViewGroup.LayoutParams.MATCH_PARENT);
        rvblank_top.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg1);
        rv_dice_bg2.setLayoutParams(rvblank_top);
        relative_upview.addView(rv_dice_bg2);


        //==============top_right_diceLayout======================
        RelativeLayout rv_dice_bg3 = new RelativeLayout(MultiplayerActivity.this);
        rv_dice_bg3.setId(R.id.rv_dice_bg3);
        RelativeLayout.LayoutParams rvdicelay3 = new RelativeLayout.LayoutParams((div_width), ViewGroup.LayoutParams.MATCH_PARENT);
        rvdicelay3.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg2);
        rv_dice_bg3.setLayoutParams(rvdicelay3);

        img_dice_top_right = new ImageView(MultiplayerActivity.this);
        img_dice_top_right.setImageResource(R.drawable.dice_boxright);
        RelativeLayout.LayoutParams top_dice_right_bg_layParam = new RelativeLayout.LayoutParams(top_dice_div_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        top_dice_right_bg_layParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        top_dice_right_bg_layParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        img_dice_top_right.setLayoutParams(top_dice_right_bg_layParam);
        img_dice_top_right.setAdjustViewBounds(true);
        rv_dice_bg3.addView(img_dice_top_right);


        imgdiceYellow = new ImageView(MultiplayerActivity.this);
        imgdiceYellow.setId(R.id.imgdiceYellow);

        int top_imgdiceYellow_layParam_width = getDiceWidth(div_width);
        int top_imgdiceYellow_layParam_height = getDiceWidth(div_width);
        RelativeLayout.LayoutParams top_imgdiceYellow_layParam = new RelativeLayout.LayoutParams(top_imgdiceYellow_layParam_width, top_imgdiceYellow_layParam_height);
        imgdiceYellow.setAdjustViewBounds(true);
        imgdiceYellow.setLayoutParams(top_imgdiceYellow_layParam);
        if (isMultiPlayer && player_yellow_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
            curdiceSelect = imgdiceYellow;
        }

        ImageView imgPlyerYellow = new ImageView(MultiplayerActivity.this);
        RelativeLayout.LayoutParams top_imgPlyerYellow_layParam = new RelativeLayout.LayoutParams(top_dice_layParam_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        img_dice_top_right.setImageResource(R.drawable.yellow_glow_1);
        imgPlyerYellow.setAdjustViewBounds(true);
        imgPlyerYellow.setImageResource(R.drawable.box_player3);
        imgPlyerYellow.setLayoutParams(top_imgPlyerYellow_layParam);


        YellowDot1 = new ImageView(MultiplayerActivity.this);
        LinearLayout.LayoutParams ydotlayyram = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ydotlayyram.weight = 1;
        ydotlayyram.setMargins(2, 2, 2, 2);
        YellowDot1.setImageResource(R.drawable.gray_dot);
        YellowDot1.setAdjustViewBounds(true);
        YellowDot1.setLayoutParams(relayyram);

        YellowDot2 = new ImageView(MultiplayerActivity.this);
        YellowDot2.setImageResource(R.drawable.gray_dot);
        YellowDot2.setAdjustViewBounds(true);
        YellowDot2.setLayoutParams(relayyram);

        YellowDot3 = new ImageView(MultiplayerActivity.this);
        YellowDot3.setImageResource(R.drawable.gray_dot);
        YellowDot3.setAdjustViewBounds(true);
        YellowDot3.setLayoutParams(relayyram);

        llYellowDots = new LinearLayout(MultiplayerActivity.this);
        int width_ll_yellow = div_width / 4;
        LinearLayout.LayoutParams ll_yellow_Param = new LinearLayout.LayoutParams(width_ll_yellow, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llYellowDots.setLayoutParams(ll_yellow_Param);

        llYellowDots.addView(YellowDot1);
        llYellowDots.addView(YellowDot2);
        llYellowDots.addView(YellowDot3);


        img_dice_top_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                int ImgHeight = img_dice_top_right.getHeight();
                int ImgWidth = img_dice_top_right.getWidth();
                int ImgLeft = img_dice_top_right.getLeft();
                int ImgTop = img_dice_top_right.getTop();
                img_dice_top_right.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // ImgWidth / 11 is an integer division, so a 200 px box gives 18. The icon's
                // ImgWidth / 1.55 is fractional and gives about 129 px.
                imgdiceYellowX = GetParentXY(img_dice_top_right, "x") + (ImgLeft + (ImgWidth / 11));
                imgdiceYellowY = (float) (GetParentXY(img_dice_top_right, "y") + ImgTop + (ImgHeight / 6.5));

                imgdiceYellow.setX(GetParentXY(img_dice_top_right, "x") + (ImgLeft + (ImgWidth / 11)));
                imgdiceYellow.setY((float) (GetParentXY(img_dice_top_right, "y") + ImgTop + (ImgHeight / 6.5)));

                imgPlyerYellow.setX((float) (ImgLeft + (ImgWidth / 1.55)));
                imgPlyerYellow.setY((float) ((ImgTop + (ImgHeight / 4.5))));

                llYellowDots.setX((float) (ImgLeft + (ImgWidth / 1.7)));
                llYellowDots.setY((float) (ImgTop + (ImgHeight / 1.6)));


            }
        });

        rvtotal.addView(imgdiceYellow);
        rv_dice_bg3.addView(imgPlyerYellow);
        rv_dice_bg3.addView(llYellowDots);
        relative_upview.addView(rv_dice_bg3);


        //========downview=========================
        RelativeLayout.LayoutParams relalow2 = new RelativeLayout.LayoutParams(square_height, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relalow2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The bottom strip mirrors the top one below relative_square. Its margin moves to the top,
        // so the gap stays between the board and the strip.
        relalow2.addRule(RelativeLayout.BELOW, R.id.relative_square);
        relalow2.setMargins(0, rvmarginTopBottom, 0, 0);
        relative_downview.setGravity(Gravity.BOTTOM);
        relative_downview.setLayoutParams(relalow2);

        //==============bottom_left_dicecontainer==============================
        RelativeLayout rv_dice_bg1_bottom = new RelativeLayout(MultiplayerActivity.this);
        rv_dice_bg1_bottom.setId(R.id.rv_dice_bg1_bottom);
        RelativeLayout.LayoutParams rvdicelay1_bottom = new RelativeLayout.LayoutParams(div_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvdicelay1_bottom.addRule(RelativeLayout.BELOW, R.id.relative_square);
        rv_dice_bg1_bottom.setLayoutParams(rvdicelay1_bottom);

        img_dice_bottom_left = new ImageView(MultiplayerActivity.this);
        img_dice_bottom_left.setId(R.id.img_dice_bottom_left);
        RelativeLayout.LayoutParams bottom_dice_bg1_bottom = new RelativeLayout.LayoutParams(top_dice_div_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_TOP likewise reads the id only as true. The bottom box image sits at the
        // top-right of its container, on the side facing the board.
        bottom_dice_bg1_bottom.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.rv_dice_bg1_bottom);
        bottom_dice_bg1_bottom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_dice_bottom_left.setImageResource(R.drawable.dice_boxleft);
        img_dice_bottom_left.setAdjustViewBounds(true);
        img_dice_bottom_left.setLayoutParams(bottom_dice_bg1_bottom);
        rv_dice_bg1_bottom.addView(img_dice_bottom_left);


        imgdiceRed = new ImageView(MultiplayerActivity.this);
        imgdiceRed.setId(R.id.imgdiceRed);

        int bottom_dice_layParam_width = getDiceWidth(div_width);
        int bottom_dice_layParam_height = getDiceWidth(div_width);
        RelativeLayout.LayoutParams bottom_dice_layParam = new RelativeLayout.LayoutParams(bottom_dice_layParam_width, bottom_dice_layParam_height);
        imgdiceRed.setAdjustViewBounds(true);
        imgdiceRed.setLayoutParams(bottom_dice_layParam);


        bottom_dice_fill = new WaveLoadingView(MultiplayerActivity.this);
        int bottom_fillwidth = getDiceWidth(div_width);
        int bottom_fillheight = getDiceWidth(div_width);
        RelativeLayout.LayoutParams bottom_paramDice_fill = new RelativeLayout.LayoutParams(bottom_fillwidth, bottom_fillheight);
        bottom_paramDice_fill.addRule(RelativeLayout.BELOW, R.id.relative_square);
        bottom_paramDice_fill.setMargins(0, getFillDiceMargin(), 0, 0);
        bottom_paramDice_fill.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottom_dice_fill.setVisibility(View.INVISIBLE);
        bottom_dice_fill.setAlpha(0.9f);
        bottom_dice_fill.setProgressValue(0);
        bottom_dice_fill.setBackground(getResources().getDrawable(R.drawable.fill_dice));
        bottom_dice_fill.setShapeType(WaveLoadingView.ShapeType.RECTANGLE);
        bottom_dice_fill.setAmplitudeRatio(1);
        bottom_dice_fill.setLayoutParams(bottom_paramDice_fill);

        if (isMultiPlayer && player_red_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
            curdiceSelect = imgdiceRed;
        }


        ImageView imgPlyerRed = new ImageView(MultiplayerActivity.this);
        RelativeLayout.LayoutParams bottom_dice_layParam2 = new RelativeLayout.LayoutParams(top_dice_layParam_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        img_dice_bottom_left.setImageResource(R.drawable.red_glow_1);
        imgPlyerRed.setAdjustViewBounds(true);
        imgPlyerRed.setImageResource(R.drawable.box_player1);
        imgPlyerRed.setLayoutParams(bottom_dice_layParam2);


        RedDot1 = new ImageView(MultiplayerActivity.this);
        LinearLayout.LayoutParams rdotlayyram = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rdotlayyram.weight = 1;
        rdotlayyram.setMargins(2, 2, 2, 2);
        RedDot1.setImageResource(R.drawable.gray_dot);
        RedDot1.setAdjustViewBounds(true);
        RedDot1.setLayoutParams(rdotlayyram);


        RedDot2 = new ImageView(MultiplayerActivity.this);
        RedDot2.setImageResource(R.drawable.gray_dot);
        RedDot2.setAdjustViewBounds(true);
        RedDot2.setLayoutParams(rdotlayyram);

        RedDot3 = new ImageView(MultiplayerActivity.this);
        RedDot3.setImageResource(R.drawable.gray_dot);
        RedDot3.setAdjustViewBounds(true);
        RedDot3.setLayoutParams(rdotlayyram);

        llRedDots = new LinearLayout(MultiplayerActivity.this);
        int width_ll_red = div_width / 4;
        LinearLayout.LayoutParams ll_red_Param = new LinearLayout.LayoutParams(width_ll_red, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llRedDots.setLayoutParams(ll_red_Param);

        llRedDots.addView(RedDot1);
        llRedDots.addView(RedDot2);
        llRedDots.addView(RedDot3);


        img_dice_bottom_left.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {

                int ImgHeight = img_dice_bottom_left.getHeight();
                int ImgWidth = img_dice_bottom_left.getWidth();
                int ImgLeft = img_dice_bottom_left.getLeft();
                int ImgTop = img_dice_bottom_left.getTop();

                img_dice_bottom_left.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imgdiceRedX = GetParentXY(img_dice_bottom_left, "x") + ((float) (ImgLeft + (ImgWidth / 2.31)));
                imgdiceRedY = (float) (GetParentXY(img_dice_bottom_left, "y") + ImgTop + (ImgHeight / 6.75));

                imgdiceRed.setX(GetParentXY(img_dice_bottom_left, "x") + ((float) (ImgLeft + (ImgWidth / 2.31))));
                imgdiceRed.setY((float) (GetParentXY(img_dice_bottom_left, "y") + ImgTop + (ImgHeight / 6.75)));


                imgPlyerRed.setX(ImgLeft + (ImgWidth / 6));
                imgPlyerRed.setY(ImgTop + (ImgHeight / 5));

                llRedDots.setX(ImgLeft + (ImgWidth / 9));
                llRedDots.setY((float) (ImgTop + (ImgHeight / 1.6)));

            }
        });

        rvtotal.addView(imgdiceRed);
        rvtotal.addView(bottom_dice_fill);
        rv_dice_bg1_bottom.addView(imgPlyerRed);
        rv_dice_bg1_bottom.addView(llRedDots);
        relative_downview.addView(rv_dice_bg1_bottom);
        rv_dice_bg1_bottom.getParent().bringChildToFront(rv_dice_bg1_bottom);

        //==============bottom_gap_container======================
        RelativeLayout rv_dice_bg2_bottom = new RelativeLayout(MultiplayerActivity.this);
        rv_dice_bg2_bottom.setId(R.id.rv_dice_bg2_bottom);
        RelativeLayout.LayoutParams rv_dice_bg2_bottom_params = new RelativeLayout.LayoutParams(first_blank_view, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_bg2_bottom_params.addRule(RelativeLayout.BELOW, R.id.relative_square);
        rv_dice_bg2_bottom_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg1_bottom);
        rv_dice_bg2_bottom.setLayoutParams(rv_dice_bg2_bottom_params);
        relative_downview.addView(rv_dice_bg2_bottom);
        rv_dice_bg2_bottom.getParent().bringChildToFront(rv_dice_bg2_bottom);


        //==============bottom_right_diceLayout================

        RelativeLayout rv_dice_bg3_bottom = new RelativeLayout(MultiplayerActivity.this);
        rv_dice_bg3_bottom.setId(R.id.rv_dice_bg3_bottom);
        RelativeLayout.LayoutParams rvdicelay3_bottom = new RelativeLayout.LayoutParams(div_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        rvdicelay3_bottom.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg2_bottom);
        rv_dice_bg3_bottom.setLayoutParams(rvdicelay3_bottom);

        img_dice_bottom_right = new ImageView(MultiplayerActivity.this);
        img_dice_bottom_right.setImageResource(R.drawable.blue_glow_1);
        RelativeLayout.LayoutParams bottom_dice_right_bg_layParam = new RelativeLayout.LayoutParams(top_dice_div_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // No rules are added, so this image sits at the top-left of rv_dice_bg3_bottom, the corner
        // next to the gap.
        img_dice_bottom_right.setLayoutParams(bottom_dice_right_bg_layParam);
        img_dice_bottom_right.setAdjustViewBounds(true);


        imgdiceSkyblue = new ImageView(MultiplayerActivity.this);
        imgdiceSkyblue.setId(R.id.imgdiceSkyblue);

        int imgdiceSkyblue_layParam_width = getDiceWidth(div_width);
        int imgdiceSkyblue_layParam_height = getDiceWidth(div_width);
        RelativeLayout.LayoutParams imgdiceSkyblue_layParam = new RelativeLayout.LayoutParams(imgdiceSkyblue_layParam_width, imgdiceSkyblue_layParam_height);
        imgdiceSkyblue.setAdjustViewBounds(true);
        imgdiceSkyblue.setLayoutParams(imgdiceSkyblue_layParam);
        // Each seat check overwrites curdiceSelect. If more than one seat name matches
        // App.getStoredUser()'s name (case ignored), sky blue wins because it is checked last. With no
        // match, or outside multiplayer, curdiceSelect keeps its earlier value.
        if (isMultiPlayer && player_blue_txt.equalsIgnoreCase(App.getStoredUser().getUser_name())) {
            curdiceSelect = imgdiceSkyblue;
        }

        ImageView imgPlyerSkyblue = new ImageView(MultiplayerActivity.this);
        RelativeLayout.LayoutParams imgPlyerSkyblue_layParam = new RelativeLayout.LayoutParams(top_dice_layParam_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgPlyerSkyblue.setImageResource(R.drawable.box_player4);
        imgPlyerSkyblue.setAdjustViewBounds(true);
        imgPlyerSkyblue.setLayoutParams(imgPlyerSkyblue_layParam);



        SkyblueDot1 = new ImageView(MultiplayerActivity.this);
        LinearLayout.LayoutParams sdotlayyram = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        sdotlayyram.weight = 1;
        sdotlayyram.setMargins(2, 2, 2, 2);
        SkyblueDot1.setImageResource(R.drawable.gray_dot);
        SkyblueDot1.setAdjustViewBounds(true);
        SkyblueDot1.setLayoutParams(relayyram);


        SkyblueDot2 = new ImageView(MultiplayerActivity.this);
        SkyblueDot2.setImageResource(R.drawable.gray_dot);
        SkyblueDot2.setAdjustViewBounds(true);
        SkyblueDot2.setLayoutParams(relayyram);

        SkyblueDot3 = new ImageView(MultiplayerActivity.this);
        SkyblueDot3.setImageResource(R.drawable.gray_dot);
        SkyblueDot3.setAdjustViewBounds(true);
        SkyblueDot3.setLayoutParams(relayyram);

        llSkyBlueDots = new LinearLayout(MultiplayerActivity.this);
        int width_ll_skyblue = div_width / 4;
        LinearLayout.LayoutParams ll_skyblue_Param = new LinearLayout.LayoutParams(width_ll_skyblue, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llSkyBlueDots.setLayoutParams(ll_skyblue_Param);

        llSkyBlueDots.addView(SkyblueDot1);
        llSkyBlueDots.addView(SkyblueDot2);
        llSkyBlueDots.addView(SkyblueDot3);


        img_dice_bottom_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {

                int ImgHeight = img_dice_bottom_right.getHeight();
                int ImgWidth = img_dice_bottom_right.getWidth();
                int ImgLeft = img_dice_bottom_right.getLeft();
                int ImgTop = img_dice_bottom_right.getTop();

                img_dice_bottom_right.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imgdiceSkyblueX = GetParentXY(img_dice_bottom_right, "x") + (ImgLeft + (ImgWidth / 11));
                imgdiceSkyblueY = (float) (GetParentXY(img_dice_bottom_right, "y") + ImgTop + (ImgHeight / 6.3));

                imgdiceSkyblue.setX(GetParentXY(img_dice_bottom_right, "x") + ((float) (ImgLeft + (ImgWidth / 12.2))));
                imgdiceSkyblue.setY((float) (GetParentXY(img_dice_bottom_right, "y") + ImgTop + (ImgHeight / 6.8)));


                imgPlyerSkyblue.setX((float) (ImgLeft + (ImgWidth / 1.56)));
                imgPlyerSkyblue.setY((float) ((ImgTop + (ImgHeight / 4.5))));

                llSkyBlueDots.setX((float) (ImgLeft + (ImgWidth / 1.75)));
                llSkyBlueDots.setY((float) (ImgTop + (ImgHeight / 1.6)));


            }
        });

        // llSkyBlueDots is added before imgPlyerSkyblue, so here the icon draws above the dots
        // where they overlap, unlike the other three seats.
        rv_dice_bg3_bottom.addView(img_dice_bottom_right);
        rv_dice_bg3_bottom.addView(llSkyBlueDots);
        rvtotal.addView(imgdiceSkyblue);
        rv_dice_bg3_bottom.addView(imgPlyerSkyblue);
        relative_downview.addView(rv_dice_bg3_bottom);
        rv_dice_bg3_bottom.getParent().bringChildToFront(rv_dice_bg3_bottom);


        // The arrays hold each seat's dots in row order 1, 2, 3. They are built only after all
        // twelve dots exist.
        RedPlayerDotsArray = new ImageView[]{RedDot1, RedDot2, RedDot3};
        GreenPlayerDotsArray = new ImageView[]{GreenDot1, GreenDot2, GreenDot3};
        YellowPlayerDotsArray = new ImageView[]{YellowDot1, YellowDot2, YellowDot3};
        BluePlayerDotsArray = new ImageView[]{SkyblueDot1, SkyblueDot2, SkyblueDot3};

        // Seat visibility is adjusted only for 2 to 4 players; for any other no_of_player,
        // including the default 0, every seat stays visible. A seat shows only when its player
        // string is non-null and non-empty. INVISIBLE rather than GONE keeps an empty seat's
        // space, so the other boxes do not shift. These player_* strings gate visibility, while
        // the *_txt names gate curdiceSelect.
        if (no_of_player == 2 || no_of_player == 3 || no_of_player == 4) {
            if (player_red != null && player_red.length() > 0) {
                img_dice_bottom_left.setVisibility(View.VISIBLE);
                imgPlyerRed.setVisibility(View.VISIBLE);
                imgdiceRed.setVisibility(View.VISIBLE);
                llRedDots.setVisibility(View.VISIBLE);
            } else {
                img_dice_bottom_left.setVisibility(View.INVISIBLE);
                imgPlyerRed.setVisibility(View.INVISIBLE);
                imgdiceRed.setVisibility(View.INVISIBLE);
                llRedDots.setVisibility(View.INVISIBLE);
            }
            if (player_blue != null && player_blue.length() > 0) {
                img_dice_bottom_right.setVisibility(View.VISIBLE);
                imgPlyerSkyblue.setVisibility(View.VISIBLE);
                imgdiceSkyblue.setVisibility(View.VISIBLE);
                llSkyBlueDots.setVisibility(View.VISIBLE);
            } else {
                img_dice_bottom_right.setVisibility(View.INVISIBLE);
                imgPlyerSkyblue.setVisibility(View.INVISIBLE);
                imgdiceSkyblue.setVisibility(View.INVISIBLE);
                llSkyBlueDots.setVisibility(View.INVISIBLE);
            }
            if (player_green != null && player_green.length() > 0) {
                img_dice_top_left.setVisibility(View.VISIBLE);
                imgPlyerGreen.setVisibility(View.VISIBLE);
                imgdiceGreen.setVisibility(View.VISIBLE);
                llGreenDots.setVisibility(View.VISIBLE);
            } else {
                img_dice_top_left.setVisibility(View.INVISIBLE);
                imgPlyerGreen.setVisibility(View.INVISIBLE);
                imgdiceGreen.setVisibility(View.INVISIBLE);
                llGreenDots.setVisibility(View.INVISIBLE);
            }
            if (player_yellow != null && player_yellow.length() > 0) {
                img_dice_top_right.setVisibility(View.VISIBLE);
                imgPlyerYellow.setVisibility(View.VISIBLE);
                imgdiceYellow.setVisibility(View.VISIBLE);
                llYellowDots.setVisibility(View.VISIBLE);
            } else {
                img_dice_top_right.setVisibility(View.INVISIBLE);
                imgPlyerYellow.setVisibility(View.INVISIBLE);
                imgdiceYellow.setVisibility(View.INVISIBLE);
                llYellowDots.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * Builds the top (yellow) and right (blue) arms of the board in code. Each arm is three strips of
     * six cells. The view tags number the cells, and a cell's tag is how it is told apart from its
     * neighbours.
     */

    // fill dices margin for all screens
    private int getFillDiceMargin() {

        // The multiplication comes before the division so integer division loses less. For
        // example, a height of 1600 gives 13 * 1600 / 800 = 26, and a height of 0 gives 0.
        return (13 * ScrrenHeight) / 800;
    }

    /**
     * setBackground needs API 16, which is why the API annotations are here. sub_height is the
     * full height of the top arm and sub_width its full width.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SetTopBlocks(int sub_height, int sub_width) {

        RelativeLayout.LayoutParams rr;

        // Both branches compute the same value. Integer division drops the remainder, so a width
        // of 301 gives 100-pixel columns with 1 pixel left over.
        if (Constant.isTablet(getApplicationContext()))
            small_square_width = (sub_width / 3);
        else
            small_square_width = sub_width / 3;

        ///////////////////// FIRST COLUMN  ////////////////////

        RelativeLayout rv_top1 = new RelativeLayout(this);
        // Ids are set so sibling views can anchor to this one with RIGHT_OF and BELOW. The anchors
        // only resolve among children of the same parent.
        rv_top1.setId(R.id.rv_top1);
        rv_top1.setLayoutParams(new RelativeLayout.LayoutParams(small_square_width, sub_height));

        // A 1-pixel black line on the column's right edge. It is added first, so the cells added
        // after it are drawn over it.
        View separator = new View(this);
        rr = new RelativeLayout.LayoutParams(1, sub_height);
        separator.setBackgroundColor(getResources().getColor(R.color.black));
        rr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        separator.setLayoutParams(rr);
        rv_top1.addView(separator);

        // The column holds six rows. The remainder is lost here too: 605 / 6 gives 100-pixel cells
        // and 5 unused pixels.
        int single_block_height;
        if (Constant.isTablet(getApplicationContext()))
            single_block_height = (sub_height) / 6;
        else
            single_block_height = sub_height / 6;


        view_top_11 = new View(this);
        view_top_11.setId(R.id.view_top_11);
        // In this column the tags run 24 down to 19 from top to bottom, so the track numbering
        // climbs upward here.
        view_top_11.setTag(24);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        view_top_11.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_11.setLayoutParams(rr);
        rv_top1.addView(view_top_11);

        view_top_12 = new View(this);
        view_top_12.setId(R.id.view_top_12);
        view_top_12.setTag(23);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        // Each cell hangs BELOW the previous cell's id. Reordering the cells or changing an id
        // breaks the chain for every cell after it.
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_11);
        view_top_12.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_12.setLayoutParams(rr);
        rv_top1.addView(view_top_12);

        view_top_13 = new View(this);
        view_top_13.setId(R.id.view_top_13);
        view_top_13.setTag(22);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_12);
        view_top_13.setBackground(getResources().getDrawable(R.drawable.horizontal_line_with_star));
        view_top_13.setLayoutParams(rr);
        rv_top1.addView(view_top_13);

        view_top_14 = new View(this);
        view_top_14.setId(R.id.view_top_14);
        view_top_14.setTag(21);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_13);
        view_top_14.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_14.setLayoutParams(rr);
        rv_top1.addView(view_top_14);

        view_top_15 = new View(this);
        view_top_15.setId(R.id.view_top_15);
        view_top_15.setTag(20);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_14);
        view_top_15.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_15.setLayoutParams(rr);
        rv_top1.addView(view_top_15);

        view_top_16 = new View(this);
        view_top_16.setId(R.id.view_top_16);
        view_top_16.setTag(19);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_15);
        view_top_16.setLayoutParams(rr);
        rv_top1.addView(view_top_16);

        RelativeLayout_top.addView(rv_top1);

        ///////////////////// SECOND COLUMN  ////////////////////

        RelativeLayout rv_top2 = new RelativeLayout(this);
        rv_top2.setId(R.id.rv_top2);
        rr = new RelativeLayout.LayoutParams(small_square_width, sub_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.rv_top1);
        rv_top2.setLayoutParams(rr);

        View separator1 = new View(this);
        rr = new RelativeLayout.LayoutParams(1, sub_height);
        separator1.setBackgroundColor(getResources().getColor(R.color.black));
        rr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        separator1.setLayoutParams(rr);
        rv_top2.addView(separator1);

        view_top_21 = new View(this);
        view_top_21.setId(R.id.view_top_21);
        // 25 tops the middle column. It links 24, at the top of the first column, to 26, at the
        // top of the third.
        view_top_21.setTag(25);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        view_top_21.setBackground(getResources().getDrawable(R.drawable.yellow_arrow_drawable));
        view_top_21.setLayoutParams(rr);
        rv_top2.addView(view_top_21);

        view_top_22 = new View(this);
        view_top_22.setId(R.id.view_top_22);
        // 3001 to 3005 run down the middle column toward the centre view tagged 3006. This range
        // is kept apart from the track tags 19 to 44.
        view_top_22.setTag(3001);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_21);
        view_top_22.setBackground(getResources().getDrawable(R.drawable.yellow_block_column));
        view_top_22.setLayoutParams(rr);
        rv_top2.addView(view_top_22);

        view_top_23 = new View(this);
        view_top_23.setId(R.id.view_top_23);
        view_top_23.setTag(3002);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_22);
        view_top_23.setBackground(getResources().getDrawable(R.drawable.yellow_block_column));
        view_top_23.setLayoutParams(rr);
        rv_top2.addView(view_top_23);

        view_top_24 = new View(this);
        view_top_24.setId(R.id.view_top_24);
        view_top_24.setTag(3003);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_23);
        view_top_24.setBackground(getResources().getDrawable(R.drawable.yellow_block_column));
        view_top_24.setLayoutParams(rr);
        rv_top2.addView(view_top_24);

        view_top_25 = new View(this);
        view_top_25.setId(R.id.view_top_25);
        view_top_25.setTag(3004);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_24);
        view_top_25.setBackground(getResources().getDrawable(R.drawable.yellow_block_column));
        view_top_25.setLayoutParams(rr);
        rv_top2.addView(view_top_25);

        view_top_26 = new View(this);
        view_top_26.setId(R.id.view_top_26);
        view_top_26.setTag(3005);
        // This bottom cell alone is one pixel wider than the other cells and than rv_top2 itself.
        rr = new RelativeLayout.LayoutParams(small_square_width + 1, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_25);
        view_top_26.setBackground(getResources().getDrawable(R.drawable.yellow_bottom_block));
        view_top_26.setLayoutParams(rr);
        rv_top2.addView(view_top_26);

        // CENTER VIEW OF YELLOW COLOR
        rv_center_top.setId(R.id.rv_center_top);
        rv_center_top.setTag(3006);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rr.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rv_center_top.setLayoutParams(rr);
        rv_center.addView(rv_center_top);

        // rv_top2 is placed RIGHT_OF rv_top1, and that rule only resolves because rv_top1 was
        // added above to the same parent.
        RelativeLayout_top.addView(rv_top2);

        ///////////////////// THIRD COLUMN  ////////////////////
        RelativeLayout rv_top3 = new RelativeLayout(this);

        // Unlike the first two columns, this column gets no separator line.
        rv_top3.setId(R.id.rv_top3);
        rr = new RelativeLayout.LayoutParams(small_square_width, sub_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.rv_top2);
        rv_top3.setLayoutParams(rr);


        view_top_31 = new View(this);
        view_top_31.setId(R.id.view_top_31);
        // The tags here run 26 to 31 from top to bottom, continuing from 25.
        view_top_31.setTag(26);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        view_top_31.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_31.setLayoutParams(rr);
        rv_top3.addView(view_top_31);

        view_top_32 = new View(this);
        view_top_32.setId(R.id.view_top_32);
        view_top_32.setTag(27);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_31);
        view_top_32.setBackground(getResources().getDrawable(R.drawable.yellow_blocks_line));
        view_top_32.setLayoutParams(rr);
        rv_top3.addView(view_top_32);

        view_top_33 = new View(this);
        view_top_33.setId(R.id.view_top_33);
        view_top_33.setTag(28);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_32);
        view_top_33.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_33.setLayoutParams(rr);
        rv_top3.addView(view_top_33);

        view_top_34 = new View(this);
        view_top_34.setId(R.id.view_top_34);
        view_top_34.setTag(29);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_33);
        view_top_34.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_34.setLayoutParams(rr);
        rv_top3.addView(view_top_34);

        view_top_35 = new View(this);
        view_top_35.setId(R.id.view_top_35);
        view_top_35.setTag(30);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_34);
        view_top_35.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_35.setLayoutParams(rr);
        rv_top3.addView(view_top_35);

        view_top_36 = new View(this);
        view_top_36.setId(R.id.view_top_36);
        view_top_36.setTag(31);
        rr = new RelativeLayout.LayoutParams(small_square_width, single_block_height);
        rr.addRule(RelativeLayout.BELOW, R.id.view_top_35);
        view_top_36.setLayoutParams(rr);
        rv_top3.addView(view_top_36);

        RelativeLayout_top.addView(rv_top3);
    }

    /**
     * The parameters come in the opposite order from SetTopBlocks: width first, then height. Here
     * sub_width is the arm's full width and sub_height its full height.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SetRightBlocks(int sub_width, int sub_height) {

        RelativeLayout.LayoutParams rr;


        // The height of each horizontal strip, a third of the arm height with the remainder
        // dropped. Both branches give the same value.
        int row_height;

        if (Constant.isTablet(getApplicationContext()))
            row_height = sub_height / 3;
        else
            row_height = sub_height / 3;

        ///////////////////// FIRST COLUMN  ////////////////////

        RelativeLayout rv_right1 = new RelativeLayout(this);
        rv_right1.setId(R.id.rv_right1);
        rv_right1.setLayoutParams(new RelativeLayout.LayoutParams(sub_width, row_height));

        View separator = new View(this);
        // A 1-pixel black line along the bottom edge of the strip. It is added before the cells,
        // so they are drawn over it.
        rr = new RelativeLayout.LayoutParams(sub_width, 1);
        separator.setBackgroundColor(getResources().getColor(R.color.black));
        rr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        separator.setLayoutParams(rr);
        rv_right1.addView(separator);

        // The width of each cell in the row, a sixth of sub_width. The cell height is
        // row_height.
        int single_block_width;
        if (Constant.isTablet(getApplicationContext()))
            single_block_width = (sub_width) / 6;
        else
            single_block_width = (sub_width) / 6;


        view_right_11 = new View(this);
        view_right_11.setId(R.id.view_right_11);
        // The tags here run 32 to 37 from left to right. This continues the track numbering from
        // 31 at the bottom of the top arm's third column.
        view_right_11.setTag(32);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        view_right_11.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_11.setLayoutParams(rr);
        rv_right1.addView(view_right_11);

        view_right_12 = new View(this);
        view_right_12.setId(R.id.view_right_12);
        view_right_12.setTag(33);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        // Each cell sits RIGHT_OF the previous cell's id in the same strip. Breaking one link
        // moves every later cell.
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_11);
        view_right_12.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_12.setLayoutParams(rr);
        rv_right1.addView(view_right_12);

        view_right_13 = new View(this);
        view_right_13.setId(R.id.view_right_13);
        view_right_13.setTag(34);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_12);
        view_right_13.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_13.setLayoutParams(rr);
        rv_right1.addView(view_right_13);

        view_right_14 = new View(this);
        view_right_14.setId(R.id.view_right_14);
        view_right_14.setTag(35);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_13);
        view_right_14.setBackground(getResources().getDrawable(R.drawable.verticle_line_with_star));
        view_right_14.setLayoutParams(rr);
        rv_right1.addView(view_right_14);

        view_right_15 = new View(this);
        view_right_15.setId(R.id.view_right_15);
        view_right_15.setTag(36);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_14);
        view_right_15.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_15.setLayoutParams(rr);
        rv_right1.addView(view_right_15);

        view_right_16 = new View(this);
        view_right_16.setId(R.id.view_right_16);
        view_right_16.setTag(37);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_15);
        view_right_16.setLayoutParams(rr);
        rv_right1.addView(view_right_16);

        RelativeLayout_right.addView(rv_right1);

        ///////////////////// SECOND COLUMN  ////////////////////

        RelativeLayout rv_right2 = new RelativeLayout(this);
        rv_right2.setId(R.id.rv_right2);
        rr = new RelativeLayout.LayoutParams(sub_width, row_height);
        rr.addRule(RelativeLayout.BELOW, R.id.rv_right1);
        rv_right2.setLayoutParams(rr);

        View separator1 = new View(this);
        rr = new RelativeLayout.LayoutParams(sub_width, 1);
        separator1.setBackgroundColor(getResources().getColor(R.color.black));
        rr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        separator1.setLayoutParams(rr);
        rv_right2.addView(separator1);

        view_right_21 = new View(this);
        view_right_21.setId(R.id.view_right_21);
        // 4005 to 4001 run left to right, so the blue lane numbers grow toward the centre view
        // tagged 4006. 4001 sits next to the end cell 38.
        view_right_21.setTag(4005);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        view_right_21.setBackground(getResources().getDrawable(R.drawable.blue_block));
        view_right_21.setLayoutParams(rr);
        rv_right2.addView(view_right_21);

        view_right_22 = new View(this);
        view_right_22.setId(R.id.view_right_22);
        view_right_22.setTag(4004);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_21);
        view_right_22.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_22.setLayoutParams(rr);
        rv_right2.addView(view_right_22);

        view_right_23 = new View(this);
        view_right_23.setId(R.id.view_right_23);
        view_right_23.setTag(4003);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_22);
        view_right_23.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_23.setLayoutParams(rr);
        rv_right2.addView(view_right_23);

        view_right_24 = new View(this);
        view_right_24.setId(R.id.view_right_24);
        view_right_24.setTag(4002);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_23);
        view_right_24.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_24.setLayoutParams(rr);
        rv_right2.addView(view_right_24);

        view_right_25 = new View(this);
        view_right_25.setId(R.id.view_right_25);
        view_right_25.setTag(4001);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_24);
        view_right_25.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_25.setLayoutParams(rr);
        rv_right2.addView(view_right_25);

        view_right_26 = new View(this);
        view_right_26.setId(R.id.view_right_26);
        // 38 is the rightmost cell of the middle row. It links 37, at the right end of the first
        // row, to 39, at the right end of the third.
        view_right_26.setTag(38);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_25);
        view_right_26.setBackground(getResources().getDrawable(R.drawable.arrow_blue));
        view_right_26.setLayoutParams(rr);
        rv_right2.addView(view_right_26);

        // CENTER VIEW OF BLUE COLOR
        rv_center_right.setId(R.id.rv_center_right);
        rv_center_right.setTag(4006);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rr.addRule(RelativeLayout.CENTER_VERTICAL);
        rv_center_right.setLayoutParams(rr);
        rv_center.addView(rv_center_right);
        // This add has no ordering tie to the centre view above, because the two go into different
        // parents.
        RelativeLayout_right.addView(rv_right2);

        ///////////////////// THIRD COLUMN  ////////////////////
        RelativeLayout rv_right3 = new RelativeLayout(this);

        // Like the top arm's third column, this row gets no separator line.
        rv_right3.setId(R.id.rv_right3);
        rr = new RelativeLayout.LayoutParams(sub_width, row_height);
        rr.addRule(RelativeLayout.BELOW, R.id.rv_right2);
        rv_right3.setLayoutParams(rr);


        view_right_31 = new View(this);
        view_right_31.setId(R.id.view_right_31);
        // The tags here run 44 down to 39 from left to right, so the numbering continues from 38
        // and moves leftward along this row.
        view_right_31.setTag(44);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        view_right_31.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_31.setLayoutParams(rr);
        rv_right3.addView(view_right_31);

        view_right_32 = new View(this);
        view_right_32.setId(R.id.view_right_32);
        view_right_32.setTag(43);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_31);
        view_right_32.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_32.setLayoutParams(rr);
        rv_right3.addView(view_right_32);

        view_right_33 = new View(this);
        view_right_33.setId(R.id.view_right_33);
        view_right_33.setTag(42);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_32);
        view_right_33.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_33.setLayoutParams(rr);
        rv_right3.addView(view_right_33);

        view_right_34 = new View(this);
        view_right_34.setId(R.id.view_right_34);
        view_right_34.setTag(41);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_33);
        view_right_34.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_34.setLayoutParams(rr);
        rv_right3.addView(view_right_34);

        view_right_35 = new View(this);
        view_right_35.setId(R.id.view_right_35);
        view_right_35.setTag(40);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_34);
        view_right_35.setBackground(getResources().getDrawable(R.drawable.blue_vertivle_line));
        view_right_35.setLayoutParams(rr);
        rv_right3.addView(view_right_35);

        view_right_36 = new View(this);
        view_right_36.setId(R.id.view_right_36);
        view_right_36.setTag(39);
        rr = new RelativeLayout.LayoutParams(single_block_width, row_height);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_35);
        view_right_36.setLayoutParams(rr);
        rv_right3.addView(view_right_36);

        RelativeLayout_right.addView(rv_right3);

    }

    /**
     * Builds two arms of the board in code: SetBottomBlocks fills RelativeLayout_bottom and
     * SetLeftBlocks fills RelativeLayout_left. Each also places one marker view into rv_center. Every
     * cell gets a resource id for layout rules and an integer tag.
     */

    /**
     * Takes (height, width), the reverse of SetLeftBlocks. Builds three columns side by side, each
     * a full-height strip of six stacked cells. View.setBackground exists only from API 16, hence
     * the JELLY_BEAN annotations. For width 300 and height 600, each column is 100x600 and each
     * cell is 100x100.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void SetBottomBlocks(int height, int width) {
        // Both branches divide by 3, so tablets and phones get the same width. Integer division
        // drops the remainder: a width of 301 gives 100, and 1px is left unused.
        if(Constant.isTablet(getApplicationContext())){
            small_square_width = width / 3;
        }else{
            small_square_width = width / 3;
        }



        RelativeLayout rv_bottom1;

        rv_bottom1 = new RelativeLayout(this);
        rv_bottom1.setId(R.id.rv_bottom1);
        // This column has no position rule, so it sits at the top-left of RelativeLayout_bottom.
        // The other two columns chain to its right from here.
        RelativeLayout.LayoutParams rv_params = new RelativeLayout.LayoutParams(small_square_width, height);
        rv_bottom1.setLayoutParams(rv_params);

        View vertical_line = new View(this);
        // LayoutParams sizes are in pixels. This makes a 1px-wide, full-height black divider on
        // the column's right edge.
        RelativeLayout.LayoutParams vl_params = new RelativeLayout.LayoutParams(1, height);
        vertical_line.setBackgroundColor(getResources().getColor(R.color.black));
        vl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        vertical_line.setLayoutParams(vl_params);
        rv_bottom1.addView(vertical_line);


        int view_height;

        // Both branches give height / 6, so six cells fill the column. Any remainder, up to 5px,
        // is left empty at the bottom.
        if(Constant.isTablet(getApplicationContext())){
            view_height = height / 6;
        }else{
            view_height = height / 6;
        }

        // The first cell has no BELOW rule, so it sits at the top. Tags in this column run 5, 4,
        // 3, 2, 1 from the top, then 52 in the bottom cell.
        view_bottom_11 = new View(this);
        view_bottom_11.setId(R.id.view_bottom_11);
        view_bottom_11.setTag(5);
        RelativeLayout.LayoutParams vb11_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_11.setBackground(getResources().getDrawable(R.drawable.horizontal_red));
        view_bottom_11.setLayoutParams(vb11_params);
        rv_bottom1.addView(view_bottom_11);


        view_bottom_12 = new View(this);
        view_bottom_12.setId(R.id.view_bottom_12);
        view_bottom_12.setTag(4);
        RelativeLayout.LayoutParams vb12_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        // BELOW resolves only against siblings inside rv_bottom1, by the id set on the previous
        // cell. Changing that id or reparenting the cell breaks the rest of the stack.
        vb12_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_11);
        view_bottom_12.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_12.setLayoutParams(vb12_params);
        rv_bottom1.addView(view_bottom_12);

        view_bottom_13 = new View(this);
        view_bottom_13.setId(R.id.view_bottom_13);
        view_bottom_13.setTag(3);
        RelativeLayout.LayoutParams vb13_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        vb13_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_12);
        view_bottom_13.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_13.setLayoutParams(vb13_params);
        rv_bottom1.addView(view_bottom_13);

        view_bottom_14 = new View(this);
        view_bottom_14.setId(R.id.view_bottom_14);
        view_bottom_14.setTag(2);
        RelativeLayout.LayoutParams root_layout2_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        root_layout2_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_13);
        view_bottom_14.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_14.setLayoutParams(root_layout2_params);
        rv_bottom1.addView(view_bottom_14);

        view_bottom_15 = new View(this);
        view_bottom_15.setId(R.id.view_bottom_15);
        view_bottom_15.setTag(1);
        RelativeLayout.LayoutParams view_bottom_15_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_15_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_14);
        view_bottom_15.setBackground(getResources().getDrawable(R.drawable.red_blocks_line));
        view_bottom_15.setLayoutParams(view_bottom_15_params);
        rv_bottom1.addView(view_bottom_15);

        view_bottom_16 = new View(this);
        view_bottom_16.setId(R.id.view_bottom_16);
        view_bottom_16.setTag(52);
        RelativeLayout.LayoutParams view_bottom_16_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_16_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_15);
        view_bottom_16.setBackground(getResources().getDrawable(R.drawable.red_block_bottom));
        view_bottom_16.setLayoutParams(view_bottom_16_params);
        rv_bottom1.addView(view_bottom_16);

        // A view that already has a parent cannot be added again; addView throws
        // IllegalStateException. So each call must build fresh column layouts, as it does here.
        RelativeLayout_bottom.addView(rv_bottom1);


        RelativeLayout rv_bottom2;
        rv_bottom2 = new RelativeLayout(this);
        rv_bottom2.setId(R.id.rv_bottom2);
        RelativeLayout.LayoutParams rv_bottom2_params = new RelativeLayout.LayoutParams(small_square_width, height);
        // RIGHT_OF points at rv_bottom1's id, so both columns must share the same parent,
        // RelativeLayout_bottom.
        rv_bottom2_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_bottom1);
        rv_bottom2.setLayoutParams(rv_bottom2_params);


        View view = new View(this);
        RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(1, height);
        view_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view.setLayoutParams(view_params);
        rv_bottom2.addView(view);


        // This marker goes into rv_center, not into the column. Its tag 1006 extends the 1005 to
        // 1001 run used in column 2. The view object is reused across calls, so a second call
        // while it is still attached throws IllegalStateException in addView.
        rv_center_bottom.setId(R.id.rv_center_bottom);
        rv_center_bottom.setTag(1006);
        // Sized like one cell, small_square_width x view_height, and pinned to the bottom centre
        // of rv_center.
        RelativeLayout.LayoutParams view_center_bottom_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_center_bottom_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view_center_bottom_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rv_center_bottom.setLayoutParams(view_center_bottom_params);
        rv_center.addView(rv_center_bottom);


        // Column 2 tags run 1005 at the top down to 1001, then 51 in the bottom cell. The
        // 1000-range values stay apart from the 1 to 52 values on the outer columns.
        view_bottom_21 = new View(this);
        view_bottom_21.setId(R.id.view_bottom_21);
        view_bottom_21.setTag(1005);
        RelativeLayout.LayoutParams view_bottom_21_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_21.setBackground(getResources().getDrawable(R.drawable.red_top_blocks));
        view_bottom_21.setLayoutParams(view_bottom_21_params);
        rv_bottom2.addView(view_bottom_21);



        view_bottom_22 = new View(this);
        view_bottom_22.setId(R.id.view_bottom_22);
        view_bottom_22.setTag(1004);
        RelativeLayout.LayoutParams view_bottom_22_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_22_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_21);
        view_bottom_22.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_22.setLayoutParams(view_bottom_22_params);
        rv_bottom2.addView(view_bottom_22);

        view_bottom_23 = new View(this);
        view_bottom_23.setId(R.id.view_bottom_23);
        view_bottom_23.setTag(1003);
        RelativeLayout.LayoutParams view_bottom_23_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_23_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_22);
        view_bottom_23.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_23.setLayoutParams(view_bottom_23_params);
        rv_bottom2.addView(view_bottom_23);


        view_bottom_24 = new View(this);
        view_bottom_24.setId(R.id.view_bottom_24);
        view_bottom_24.setTag(1002);
        RelativeLayout.LayoutParams view_bottom_24_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_24_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_23);
        view_bottom_24.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_24.setLayoutParams(view_bottom_24_params);
        rv_bottom2.addView(view_bottom_24);

        view_bottom_25 = new View(this);
        view_bottom_25.setId(R.id.view_bottom_25);
        view_bottom_25.setTag(1001);
        RelativeLayout.LayoutParams view_bottom_25_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_25_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_24);
        view_bottom_25.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_25.setLayoutParams(view_bottom_25_params);
        rv_bottom2.addView(view_bottom_25);

        // Created as an ImageView but held in a View field. The drawable is set as the background,
        // not the image content.
        view_bottom_26 = new ImageView(this);
        view_bottom_26.setId(R.id.view_bottom_26);
        view_bottom_26.setTag(51);
        RelativeLayout.LayoutParams view_bottom_26_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_26_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_25);
        view_bottom_26.setBackground(getResources().getDrawable(R.drawable.arrow_red));
        view_bottom_26.setLayoutParams(view_bottom_26_params);
        rv_bottom2.addView(view_bottom_26);

        RelativeLayout_bottom.addView(rv_bottom2);



        RelativeLayout rv_bottom3;

        rv_bottom3 = new RelativeLayout(this);
        rv_bottom3.setId(R.id.rv_bottom3);
        RelativeLayout.LayoutParams rv_bottom3_params = new RelativeLayout.LayoutParams(small_square_width, height);
        rv_bottom3_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_bottom2);
        rv_bottom3.setLayoutParams(rv_bottom3_params);


        view_bottom_31 = new View(this);
        view_bottom_31.setId(R.id.view_bottom_31);
        // Column 3 tags rise 45 to 50 from top to bottom, the opposite direction to column 1's 5
        // to 1.
        view_bottom_31.setTag(45);
        RelativeLayout.LayoutParams view_bottom_31_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_31.setBackground(getResources().getDrawable(R.drawable.horizontal_red));
        view_bottom_31.setLayoutParams(view_bottom_31_params);
        rv_bottom3.addView(view_bottom_31);

        view_bottom_32 = new View(this);
        view_bottom_32.setId(R.id.view_bottom_32);
        view_bottom_32.setTag(46);
        RelativeLayout.LayoutParams view_bottom_32_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_32_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_31);
        view_bottom_32.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_32.setLayoutParams(view_bottom_32_params);
        rv_bottom3.addView(view_bottom_32);


        view_bottom_33 = new View(this);
        view_bottom_33.setId(R.id.view_bottom_33);
        view_bottom_33.setTag(47);
        RelativeLayout.LayoutParams view_bottom_33_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_33_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_32);
        view_bottom_33.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_33.setLayoutParams(view_bottom_33_params);
        rv_bottom3.addView(view_bottom_33);


        view_bottom_34 = new View(this);
        view_bottom_34.setId(R.id.view_bottom_34);
        view_bottom_34.setTag(48);
        RelativeLayout.LayoutParams view_bottom_34_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_34_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_33);
        view_bottom_34.setBackground(getResources().getDrawable(R.drawable.horizontal_line_with_star));
        view_bottom_34.setLayoutParams(view_bottom_34_params);
        rv_bottom3.addView(view_bottom_34);

        view_bottom_35 = new View(this);
        view_bottom_35.setId(R.id.view_bottom_35);
        view_bottom_35.setTag(49);
        RelativeLayout.LayoutParams view_bottom_35_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_35_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_34);
        view_bottom_35.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_35.setLayoutParams(view_bottom_35_params);
        rv_bottom3.addView(view_bottom_35);

        view_bottom_36 = new View(this);
        view_bottom_36.setId(R.id.view_bottom_36);
        view_bottom_36.setTag(50);
        RelativeLayout.LayoutParams view_bottom_36_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_36_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_35);
        view_bottom_36.setBackground(getResources().getDrawable(R.drawable.red_block_bottom));
        view_bottom_36.setLayoutParams(view_bottom_36_params);
        rv_bottom3.addView(view_bottom_36);

        RelativeLayout_bottom.addView(rv_bottom3);

    }


    /**
     * Takes (width, height), the reverse of SetBottomBlocks. Builds three rows stacked top to
     * bottom, each a full-width strip of six cells side by side. For width 600 and height 300,
     * each row is 600x100 and each cell is 100x100. Unlike SetBottomBlocks, this does not touch
     * small_square_width.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SetLeftBlocks(int width, int height) {

        int small_square_height;

        // Both branches give height / 3. A height of 301 gives 100, and 1px is left unused.
        if(Constant.isTablet(getApplicationContext())){
            small_square_height = height / 3;
        }else{
            small_square_height = height / 3;
        }

        RelativeLayout rv_left1;

        rv_left1 = new RelativeLayout(this);
        rv_left1.setId(R.id.rv_left1);
        RelativeLayout.LayoutParams rv_params = new RelativeLayout.LayoutParams(width, small_square_height);
        rv_left1.setLayoutParams(rv_params);

        View horizontal_line = new View(this);
        // A 1px-high, full-width black divider along the bottom edge of the row.
        RelativeLayout.LayoutParams hl_params = new RelativeLayout.LayoutParams(width, 1);
        horizontal_line.setBackgroundColor(getResources().getColor(R.color.black));
        hl_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        horizontal_line.setLayoutParams(hl_params);
        rv_left1.addView(horizontal_line);


        int view_width;

        // Six cells per row. Integer division can leave up to 5px empty at the right end.
        if(Constant.isTablet(getApplicationContext())){
            view_width = width / 6;
        }else{
            view_width = width / 6;
        }

        // The first cell has no RIGHT_OF rule, so it sits at the row's left edge. Row 1 tags run
        // 13 to 18 from left to right.
        view_left_11 = new View(this);
        view_left_11.setId(R.id.view_left_11);
        view_left_11.setTag(13);
        RelativeLayout.LayoutParams vl11_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_11.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_11.setLayoutParams(vl11_params);
        rv_left1.addView(view_left_11);


        view_left_12 = new View(this);
        view_left_12.setId(R.id.view_left_12);
        view_left_12.setTag(14);
        RelativeLayout.LayoutParams vl12_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        vl12_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_11);
        view_left_12.setBackground(getResources().getDrawable(R.drawable.greeen_verticle_line));
        view_left_12.setLayoutParams(vl12_params);
        rv_left1.addView(view_left_12);

        view_left_13 = new View(this);
        view_left_13.setId(R.id.view_left_13);
        view_left_13.setTag(15);
        RelativeLayout.LayoutParams vl13_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        vl13_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_12);
        view_left_13.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_13.setLayoutParams(vl13_params);
        rv_left1.addView(view_left_13);

        view_left_14 = new View(this);
        view_left_14.setId(R.id.view_left_14);
        view_left_14.setTag(16);
        RelativeLayout.LayoutParams root_layout2_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        root_layout2_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_13);
        view_left_14.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_14.setLayoutParams(root_layout2_params);
        rv_left1.addView(view_left_14);

        view_left_15 = new View(this);
        view_left_15.setId(R.id.view_left_15);
        view_left_15.setTag(17);
        RelativeLayout.LayoutParams view_left_15_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_15_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_14);
        view_left_15.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_15.setLayoutParams(view_left_15_params);
        rv_left1.addView(view_left_15);

        // No background is set, so this cell shows whatever lies behind it.
        view_left_16 = new View(this);
        view_left_16.setId(R.id.view_left_16);
        view_left_16.setTag(18);
        RelativeLayout.LayoutParams view_left_16_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_16_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_15);
        view_left_16.setLayoutParams(view_left_16_params);
        rv_left1.addView(view_left_16);

        RelativeLayout_left.addView(rv_left1);


        RelativeLayout rv_left2;
        rv_left2 = new RelativeLayout(this);
        rv_left2.setId(R.id.rv_left2);
        RelativeLayout.LayoutParams rv_left2_params = new RelativeLayout.LayoutParams(width, small_square_height);
        // BELOW points at rv_left1's id, so the rows must share RelativeLayout_left as their
        // parent.
        rv_left2_params.addRule(RelativeLayout.BELOW, R.id.rv_left1);
        rv_left2.setLayoutParams(rv_left2_params);


        View view = new View(this);
        RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(width, 1);
        view.setBackgroundColor(getResources().getColor(R.color.black));
        view_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(view_params);
        rv_left2.addView(view);


        // Row 2 starts with tag 12, then the 2001 to 2005 run follows left to right.
        view_left_21 = new View(this);
        view_left_21.setId(R.id.view_left_21);
        view_left_21.setTag(12);
        RelativeLayout.LayoutParams view_left_21_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_21.setBackground(getResources().getDrawable(R.drawable.arrow_green_drawable));
        view_left_21.setLayoutParams(view_left_21_params);
        rv_left2.addView(view_left_21);


        view_left_22 = new View(this);
        view_left_22.setId(R.id.view_left_22);
        view_left_22.setTag(2001);
        RelativeLayout.LayoutParams view_left_22_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_22_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_21);
        view_left_22.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_22.setLayoutParams(view_left_22_params);
        rv_left2.addView(view_left_22);

        view_left_23 = new View(this);
        view_left_23.setId(R.id.view_left_23);
        view_left_23.setTag(2002);
        RelativeLayout.LayoutParams view_left_23_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_23_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_22);
        view_left_23.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_23.setLayoutParams(view_left_23_params);
        rv_left2.addView(view_left_23);


        view_left_24 = new View(this);
        view_left_24.setId(R.id.view_left_24);
        view_left_24.setTag(2003);
        RelativeLayout.LayoutParams view_left_24_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_24_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_23);
        view_left_24.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_24.setLayoutParams(view_left_24_params);
        rv_left2.addView(view_left_24);

        view_left_25 = new View(this);
        view_left_25.setId(R.id.view_left_25);
        view_left_25.setTag(2004);
        RelativeLayout.LayoutParams view_left_25_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_25_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_24);
        view_left_25.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_25.setLayoutParams(view_left_25_params);
        rv_left2.addView(view_left_25);

        view_left_26 = new View(this);
        view_left_26.setId(R.id.view_left_26);
        view_left_26.setTag(2005);
        RelativeLayout.LayoutParams view_left_26_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_26_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_25);
        view_left_26.setBackground(getResources().getDrawable(R.drawable.green_blocks_));
        view_left_26.setLayoutParams(view_left_26_params);
        rv_left2.addView(view_left_26);


        // Tag 2006 extends the 2001 to 2005 run. The marker is sized like one cell and sits at
        // rv_center's left edge, centred vertically. Being reused, it can only be attached once; a
        // second addView while it has a parent throws IllegalStateException.
        rv_center_left.setId(R.id.rv_center_left);
        rv_center_left.setTag(2006);
        RelativeLayout.LayoutParams view_center_left_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_center_left_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        view_center_left_params.addRule(RelativeLayout.CENTER_VERTICAL);
        rv_center_left.setLayoutParams(view_center_left_params);
        rv_center.addView(rv_center_left);

        RelativeLayout_left.addView(rv_left2);


        RelativeLayout rv_left3;

        rv_left3 = new RelativeLayout(this);
        rv_left3.setId(R.id.rv_left3);
        RelativeLayout.LayoutParams rv_left3_params = new RelativeLayout.LayoutParams(width, small_square_height);
        rv_left3_params.addRule(RelativeLayout.BELOW, R.id.rv_left2);
        rv_left3.setLayoutParams(rv_left3_params);


        // Row 3 tags run 11 down to 6 from left to right. They continue row 2's leading 12 and
        // descend toward row 1's 13 to 18 range.
        view_left_31 = new View(this);
        view_left_31.setId(R.id.view_left_31);
        view_left_31.setTag(11);
        RelativeLayout.LayoutParams view_left_31_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_31.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_31.setLayoutParams(view_left_31_params);
        rv_left3.addView(view_left_31);

        view_left_32 = new View(this);
        view_left_32.setId(R.id.view_left_32);
        view_left_32.setTag(10);
        RelativeLayout.LayoutParams view_left_32_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_32_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_31);
        view_left_32.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_32.setLayoutParams(view_left_32_params);
        rv_left3.addView(view_left_32);


        view_left_33 = new View(this);
        view_left_33.setId(R.id.view_left_33);
        view_left_33.setTag(9);
        RelativeLayout.LayoutParams view_left_33_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_33_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_32);
        view_left_33.setBackground(getResources().getDrawable(R.drawable.verticle_line_with_star));
        view_left_33.setLayoutParams(view_left_33_params);
        rv_left3.addView(view_left_33);


        view_left_34 = new View(this);
        view_left_34.setId(R.id.view_left_34);
        view_left_34.setTag(8);
        RelativeLayout.LayoutParams view_left_34_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_34_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_33);
        view_left_34.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_34.setLayoutParams(view_left_34_params);
        rv_left3.addView(view_left_34);

        view_left_35 = new View(this);
        view_left_35.setId(R.id.view_left_35);
        view_left_35.setTag(7);
        RelativeLayout.LayoutParams view_left_35_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_35_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_34);
        view_left_35.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_35.setLayoutParams(view_left_35_params);
        rv_left3.addView(view_left_35);

        // No background is set here either, the same as view_left_16.
        view_left_36 = new View(this);
        view_left_36.setId(R.id.view_left_36);
        view_left_36.setTag(6);
        RelativeLayout.LayoutParams view_left_36_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_36_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_35);
        view_left_36.setLayoutParams(view_left_36_params);
        rv_left3.addView(view_left_36);

        RelativeLayout_left.addView(rv_left3);

    }

    /**
     * Lays out a Ludo board from four home squares (RelativeLayout1 to 4) and four track strips,
     * placed only by RelativeLayout rules that refer to sibling ids. With home size s and strip length
     * m, green sits at (0,0), yellow at (s+m,0), red at (0,s+m) and skyblue at (s+m,s+m). For s=300
     * and m=400 the board is 1000 px square.
     */

    /**
     * Example: a width of 1000 gives (int)(370.37) = 370, because the cast truncates.
     */
    public int getDiceWidth(int max_screen_width) {
        return (int) (max_screen_width/2.7);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void player_green_home(final int small_square_width, int max_screen_width) {
        // Green home square
        RelativeLayout.LayoutParams radio1layoutParams = new RelativeLayout.LayoutParams(small_square_width,small_square_width);
        RelativeLayout1.setBackgroundColor(getResources().getColor(R.color.green_player_color));
        RelativeLayout1.setLayoutParams(radio1layoutParams);

        img_home_Green_background = new ImageView(this);
        img_home_Green_background.setId(R.id.img_home_Green);

        RelativeLayout.LayoutParams imgRadio = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgRadio.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin),nexus9Height(img_home_margin));

        img_home_Green_background.setImageResource(R.drawable.player_bg_green);
        img_home_Green_background.setAdjustViewBounds(true);
        img_home_Green_background.setLayoutParams(imgRadio);
        RelativeLayout1.addView(img_home_Green_background);

        winner_cup_green = new ImageView(this);
        winner_cup_green.setId(R.id.winner_cup_green);


        RelativeLayout.LayoutParams imgRadiowinner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The cup is centred in its home square.
        imgRadiowinner.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imgRadiowinner.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin),nexus9Height(img_home_margin));

        winner_cup_green.setAdjustViewBounds(true);
        winner_cup_green.setLayoutParams(imgRadiowinner);
        RelativeLayout1.addView(winner_cup_green);



        // Top track strip, right of the green home
        RelativeLayout.LayoutParams radio1layoutParams1 = new RelativeLayout.LayoutParams(max_screen_width,small_square_width);
        RelativeLayout_top.setBackground(MultiplayerActivity.this.getResources().getDrawable(R.drawable.small_block_bg));
        radio1layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout1);
        RelativeLayout_top.setLayoutParams(radio1layoutParams1);

        // An empty name means the seat is unused: no label and no tokens are created, so the green
        // token fields stay null. A null name would throw here.
        if (!player_green.equals("")){
            addTextviewPlayer2();
            addPlayerGreenInHome(img_home_Green_background);
        }
    }

    private void addPlayerGreenInHome(final ImageView img_home_Green_background) {
        img_home_Green_p1 = new GifImageView(this);
        img_home_Green_p1.setId(R.id.img_home_Green_p1);
        // Every token starts tagged with the Integer 0, so code that reads the tag must expect an
        // Integer.
        img_home_Green_p1.setTag(0);

        img_home_Green_p2 = new GifImageView(this);
        img_home_Green_p2.setId(R.id.img_home_Green_p2);
        img_home_Green_p2.setTag(0);
        img_home_Green_p3 = new GifImageView(this);
        img_home_Green_p3.setId(R.id.img_home_Green_p3);
        img_home_Green_p3.setTag(0);
        img_home_Green_p4 = new GifImageView(this);
        img_home_Green_p4.setId(R.id.img_home_Green_p4);
        img_home_Green_p4.setTag(0);
        // Index 0 to 3 of this array is token p1 to p4.
        imgarr_PlayerGreen = new ImageView[] {img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4};

        // Tokens are sized and placed once the home background has been laid out
        img_home_Green_background.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                Log.d("WIDTH        :",String.valueOf(img_home_Green_background.getWidth()));
                Log.d("HEIGHT       :",String.valueOf(img_home_Green_background.getHeight()));
                Log.d("left         :",String.valueOf(img_home_Green_background.getLeft()));
                Log.d("right        :",String.valueOf(img_home_Green_background.getRight()));
                Log.d("top          :",String.valueOf(img_home_Green_background.getTop()));
                Log.d("bottom       :",String.valueOf(img_home_Green_background.getBottom()));

                img_home_Green_background.getWidth();
                // All four homes write to this one field, so it ends up holding the width of
                // whichever background was laid out last.
                img_home_bg_width = img_home_Green_background.getWidth();
                // removeOnGlobalLayoutListener needs API 16, which is why this method and its
                // callers carry RequiresApi JELLY_BEAN.
                img_home_Green_background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // This reads the field small_square_width, not the parameter of player_green_home,
                // so the field must hold the square size before the first layout pass. One params
                // object is shared by all four tokens, so changing it later moves or resizes all
                // four. Each token is one square wide and two squares tall.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(small_square_width, small_square_width*2);
               img_home_Green_p1.setLayoutParams(params);
               img_home_Green_p1.setAdjustViewBounds(true);

                img_home_Green_p2.setLayoutParams(params);
                img_home_Green_p2.setAdjustViewBounds(true);
                img_home_Green_p3.setLayoutParams(params);
                img_home_Green_p3.setAdjustViewBounds(true);
                img_home_Green_p4.setLayoutParams(params);
                img_home_Green_p4.setAdjustViewBounds(true);

                RelativeLayout relativeLayoutParent = (RelativeLayout) img_home_Green_background.getParent().getParent();

                imgGateToHome(img_home_Green_p1, img_home_Green_background);
               imgGateToHome(img_home_Green_p2, img_home_Green_background);
                imgGateToHome(img_home_Green_p3, img_home_Green_background);
                imgGateToHome(img_home_Green_p4, img_home_Green_background);


           }
        });
        // Tokens are children of rvtotal, not of the home square, so rvtotal must be non-null
        // here. They are added at once and only sized and positioned when the listener fires.
        rvtotal.addView(img_home_Green_p1);
        relative_square.bringChildToFront(img_home_Green_p1);
        rvtotal.addView(img_home_Green_p2);
        rvtotal.addView(img_home_Green_p3);
        rvtotal.addView(img_home_Green_p4);


    }

    private void addTextviewPlayer2() {
        TextView txtvw_Player2 = new TextView(this);
        RelativeLayout.LayoutParams txtvw_Player2_layoutParams= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A null or empty name leaves the label blank, but the label is still added.
        if (player_green_txt != null && player_green_txt.length() > 0) {
            txtvw_Player2.setText(player_green_txt);
        }
        txtvw_Player2.setTextColor(this.getResources().getColor(R.color.white));
        txtvw_Player2.setTextSize(playernameTextsize);
        txtvw_Player2.setTypeface(typeface, Typeface.BOLD);
        // A computer player's label stays horizontal and is centred across the top of the home.
        // Any non-zero value switches on these boolean rules, so passing the id only sets them.
        if(isComputer){

             txtvw_Player2.setPadding(0,(int)this.getResources().getDimension(R.dimen.two),0,(int)this.getResources().getDimension(R.dimen.two));

            txtvw_Player2_layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.RelativeLayout1);
            txtvw_Player2_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,R.id.RelativeLayout1);
        }else{
            // Rotation changes only the drawing, not the box used for layout. The single line,
            // minimum width of 5 ems and negative left margin keep the turned name inside the
            // home's left edge.
            txtvw_Player2.setRotation(90);
            txtvw_Player2.setSingleLine();
            txtvw_Player2.setMinEms(5);
            // The top margin passes (int)(40 * 2.7) = 108 to nexus9Height.
            txtvw_Player2_layoutParams.setMargins(-(int)this.getResources().getDimension(R.dimen.txt_playername_margin),nexus9Height((int) (img_home_margin * 2.7)),0,0);
            txtvw_Player2_layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,R.id.RelativeLayout1);
        }

        txtvw_Player2.setLayoutParams(txtvw_Player2_layoutParams);
        RelativeLayout1.addView(txtvw_Player2);

    }

    /**
     * Call this after the player homes are built; tokens created afterwards get no click listener.
     */
    private void setClickListner() {
        imgdiceGreen.setOnClickListener(this);
        imgdiceYellow.setOnClickListener(this);
        imgdiceRed.setOnClickListener(this);
        imgdiceSkyblue.setOnClickListener(this);
        // Token listeners are attached only for seats whose tokens exist and whose dice is visible
        // at the time of this call. A visibility change made later neither adds nor removes them.
        // The dice fields must be non-null, because they get listeners unconditionally.
        if(img_home_Green_p1 != null &&img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null && imgdiceGreen.getVisibility() == View.VISIBLE){
            img_home_Green_p1.setOnClickListener(this);
            img_home_Green_p2.setOnClickListener(this);
            img_home_Green_p3.setOnClickListener(this);
            img_home_Green_p4.setOnClickListener(this);
        }
        if(img_home_Yellow_p1 != null &&img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null && imgdiceYellow.getVisibility() == View.VISIBLE){
            img_home_Yellow_p1.setOnClickListener(this);
            img_home_Yellow_p2.setOnClickListener(this);
            img_home_Yellow_p3.setOnClickListener(this);
            img_home_Yellow_p4.setOnClickListener(this);
        }
        if(img_home_Red_p1 != null &&img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null && imgdiceRed.getVisibility() == View.VISIBLE){
            img_home_Red_p1.setOnClickListener(this);
            img_home_Red_p2.setOnClickListener(this);
            img_home_Red_p3.setOnClickListener(this);
            img_home_Red_p4.setOnClickListener(this);
        }
        if(img_home_Skyblue_p1 != null &&img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null && imgdiceSkyblue.getVisibility() == View.VISIBLE){
            img_home_Skyblue_p1.setOnClickListener(this);
            img_home_Skyblue_p2.setOnClickListener(this);
            img_home_Skyblue_p3.setOnClickListener(this);
            img_home_Skyblue_p4.setOnClickListener(this);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void player_yellow_home(final int small_square_width, int max_screen_width) {

        // Yellow home square
        RelativeLayout.LayoutParams radio1layoutParams = new RelativeLayout.LayoutParams(small_square_width,small_square_width);
        RelativeLayout2.setBackgroundColor(getResources().getColor(R.color.yello_player_color));
        // Rules are resolved by id at layout time, so these setup methods can run in any order.
        // Every id referenced here must belong to a sibling in the same RelativeLayout.
        radio1layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout2.setLayoutParams(radio1layoutParams);

        img_home_Yellow_background = new ImageView(this);
        img_home_Yellow_background.setId(R.id.img_home_Yellow);

        //Add Yellow zone
        RelativeLayout.LayoutParams imgRadio = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgRadio.setMargins( nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin));

        img_home_Yellow_background.setImageResource(R.drawable.player_bg_yellow);
        img_home_Yellow_background.setAdjustViewBounds(true);
        img_home_Yellow_background.setLayoutParams(imgRadio);

        RelativeLayout2.addView(img_home_Yellow_background);
        //add Winner Cup in center of Yellow zone
         winner_cup_yellow = new ImageView(this);
        winner_cup_yellow.setId(R.id.winner_cup_yellow);


        RelativeLayout.LayoutParams imgRadiowinner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        imgRadiowinner.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imgRadiowinner.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin),nexus9Height(img_home_margin));

        winner_cup_yellow.setAdjustViewBounds(true);
        winner_cup_yellow.setLayoutParams(imgRadiowinner);
        RelativeLayout2.addView(winner_cup_yellow);

        // Left track strip, below the green home
        RelativeLayout.LayoutParams radio1layoutParams1 = new RelativeLayout.LayoutParams(small_square_width,max_screen_width);
        // The left strip is one square wide and max_screen_width tall, starting below the green
        // home.
        RelativeLayout_left.setBackground(MultiplayerActivity.this.getResources().getDrawable(R.drawable.small_block_bg));
        radio1layoutParams1.addRule(RelativeLayout.BELOW, R.id.RelativeLayout1);
        RelativeLayout_left.setLayoutParams(radio1layoutParams1);

        if (!player_yellow.equals("")){
            addTextviewPlayer3();
            addPlayerYellowInHome(img_home_Yellow_background);
        }
    }

    private void addPlayerYellowInHome(final ImageView img_home_Yellow_background) {

        img_home_Yellow_p1 = new GifImageView(this);
        img_home_Yellow_p1.setId(R.id.img_home_Yellow_p1);
        img_home_Yellow_p1.setTag(0);
        img_home_Yellow_p2 = new GifImageView(this);
        img_home_Yellow_p2.setId(R.id.img_home_Yellow_p2);
        img_home_Yellow_p2.setTag(0);
        img_home_Yellow_p3 = new GifImageView(this);
        img_home_Yellow_p3.setId(R.id.img_home_Yellow_p3);
        img_home_Yellow_p3.setTag(0);
        img_home_Yellow_p4 = new GifImageView(this);
        img_home_Yellow_p4.setId(R.id.img_home_Yellow_p4);
        img_home_Yellow_p4.setTag(0);
        imgarr_PlayerYellow = new ImageView[] {img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3, img_home_Yellow_p4};
        // Tokens are sized and placed once the home background has been laid out
        img_home_Yellow_background.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {

                Log.d("WIDTH        :",String.valueOf(img_home_Yellow_background.getWidth()));
                Log.d("HEIGHT       :",String.valueOf(img_home_Yellow_background.getHeight()));
                Log.d("left         :",String.valueOf(img_home_Yellow_background.getLeft()));
                Log.d("right        :",String.valueOf(img_home_Yellow_background.getRight()));
                Log.d("top          :",String.valueOf(img_home_Yellow_background.getTop()));
                Log.d("bottom       :",String.valueOf(img_home_Yellow_background.getBottom()));

                img_home_Yellow_background.getWidth();
                img_home_Yellow_background.getX();
                img_home_bg_width = img_home_Yellow_background.getWidth();

                img_home_Yellow_background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams (small_square_width, small_square_width *2);

               img_home_Yellow_p1.setLayoutParams(params);
               img_home_Yellow_p1.setAdjustViewBounds(true);

                img_home_Yellow_p2.setLayoutParams(params);
                img_home_Yellow_p2.setAdjustViewBounds(true);
                img_home_Yellow_p3.setLayoutParams(params);
                img_home_Yellow_p3.setAdjustViewBounds(true);
                img_home_Yellow_p4.setLayoutParams(params);
                img_home_Yellow_p4.setAdjustViewBounds(true);


               imgGateToHome(img_home_Yellow_p1, img_home_Yellow_background);
               imgGateToHome(img_home_Yellow_p2, img_home_Yellow_background);
                imgGateToHome(img_home_Yellow_p3, img_home_Yellow_background);
                imgGateToHome(img_home_Yellow_p4, img_home_Yellow_background);

            }
        });


        rvtotal.addView(img_home_Yellow_p1);
        rvtotal.addView(img_home_Yellow_p2);
        rvtotal.addView(img_home_Yellow_p3);
        rvtotal.addView(img_home_Yellow_p4);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void player_red_home(final int small_square_width, int max_screen_width) {
        // Red home square
        RelativeLayout.LayoutParams radio1layoutParams = new RelativeLayout.LayoutParams(small_square_width, small_square_width);
        RelativeLayout3.setBackgroundColor(getResources().getColor(R.color.red_player_color));
        // Red starts below the left strip, which is max_screen_width tall, so its top is at s+m.
        radio1layoutParams.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout3.setLayoutParams(radio1layoutParams);

        img_home_Red_background = new ImageView(this);
        img_home_Red_background.setId(R.id.img_home_Red);

        //Add Red zone
        RelativeLayout.LayoutParams imgRadio = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgRadio.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin));
        img_home_Red_background.setImageResource(R.drawable.player_bg_red);
        img_home_Red_background.setAdjustViewBounds(true);
        img_home_Red_background.setLayoutParams(imgRadio);
        RelativeLayout3.addView(img_home_Red_background);


        //add Winner Cup in center of Red zone
         winner_cup_red = new ImageView(this);
        winner_cup_red.setId(R.id.winner_cup_red);

        RelativeLayout.LayoutParams imgRadiowinner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        imgRadiowinner.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imgRadiowinner.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin));

        winner_cup_red.setAdjustViewBounds(true);
        winner_cup_red.setLayoutParams(imgRadiowinner);
        RelativeLayout3.addView(winner_cup_red);

        // Bottom track strip, right of the red home
        RelativeLayout.LayoutParams radio1layoutParams1 = new RelativeLayout.LayoutParams(max_screen_width, small_square_width);
        RelativeLayout_bottom.setBackground(MultiplayerActivity.this.getResources().getDrawable(R.drawable.small_block_bg));
        radio1layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout3);
        // The bottom strip needs both rules: RIGHT_OF gives its x and BELOW gives its y. Without
        // BELOW it would sit on the top row.
        radio1layoutParams1.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout_bottom.setLayoutParams(radio1layoutParams1);
        if (!player_red.equals("")) {
            addTextviewPlayer1();
            addPlayerRedInHome(img_home_Red_background);
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void player_skyblue_home(final int small_square_width, int max_screen_width) {
        // Skyblue home square
        RelativeLayout.LayoutParams radio1layoutParams = new RelativeLayout.LayoutParams(small_square_width, small_square_width);
        RelativeLayout4.setBackgroundColor(getResources().getColor(R.color.skyblu_player_color));
        radio1layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_bottom);
        // Skyblue takes its x from the bottom strip and its y from the left strip. Both strips
        // must already carry their ids and params when layout runs.
        radio1layoutParams.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout4.setLayoutParams(radio1layoutParams);

        img_home_Skyblue_background = new ImageView(this);
        img_home_Skyblue_background.setId(R.id.img_home_Skyblue);

        //Add Skyblue zone
        RelativeLayout.LayoutParams imgRadio = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        imgRadio.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin));
        img_home_Skyblue_background.setImageResource(R.drawable.player_bg_blue);
        img_home_Skyblue_background.setAdjustViewBounds(true);
        img_home_Skyblue_background.setLayoutParams(imgRadio);

        RelativeLayout4.addView(img_home_Skyblue_background);
        //add Winner Cup in center of Skyblue zone
        winner_cup_blue = new ImageView(this);
        winner_cup_blue.setId(R.id.winner_cup_red);
        RelativeLayout.LayoutParams imgRadiowinner = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgRadiowinner.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imgRadiowinner.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin));
        winner_cup_blue.setAdjustViewBounds(true);
        winner_cup_blue.setLayoutParams(imgRadiowinner);
        RelativeLayout4.addView(winner_cup_blue);
        // Right track strip, below the yellow home
        RelativeLayout.LayoutParams radio1layoutParams1 = new RelativeLayout.LayoutParams(small_square_width, max_screen_width);
        RelativeLayout_right.setBackground(MultiplayerActivity.this.getResources().getDrawable(R.drawable.small_block_bg));
        radio1layoutParams1.addRule(RelativeLayout.BELOW, R.id.RelativeLayout2);
        radio1layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout_right.setLayoutParams(radio1layoutParams1);

        if (!player_blue.equals("")) {
            addTextviewPlayer4();
            addPlayerSkyblueInHome(img_home_Skyblue_background);
        }
    }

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
    private int throwDice(final ImageView imgdice, String serverCount) {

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

        int diceCount = Integer.parseInt(serverCount);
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
        Log.e("User", "" + App.getStoredUser().getUser_id());
        App.PlayersRef().child(String.format("player_%s", App.getStoredUser().getUser_id()))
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
            App.PlayersRef().child(String.format("player_%s", App.getStoredUser().getUser_id()))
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

                        RelativeLayout relativeLayoutParent = (RelativeLayout) img_home_Red_background.getParent();
                        relativeLayoutParent = (RelativeLayout) relativeLayoutParent.getParent();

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

    private int nexus9Height(int value) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height2 = displayMetrics.heightPixels;
        return height2 * value / 1440;
    }

    private int nexus9Width(int value) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widt2 = displayMetrics.widthPixels;
        return widt2 * value / 2048;
    }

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
                final int LevelofProgress = 100 - ((remaining * 100) / 30);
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
                    App.PlayersRef().child(String.format("player_%s", App.getStoredUser().getUser_id())).child("dies").child("dies_count").setValue(String.valueOf(LossVlaue)).addOnCompleteListener(new OnCompleteListener<Void>() {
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
                    App.PlayersRef().child(String.format("player_%s", App.getStoredUser().getUser_id())).child("dies").child("dies_count").setValue(String.valueOf(LossValue)).addOnCompleteListener(new OnCompleteListener<Void>() {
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
                final int LevelofProgress = 100 - ((remaining * 100) / 30);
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

    /**
     * Handles clicks from the back button, the four dice and the sixteen pieces, all on the main
     * thread. Every piece case casts the view tag to int, so each piece view needs an Integer tag
     * before it can be clicked, or the cast throws.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        Log.e("LUDO App Logg  ","ONCLICK");
        // The four dice cases repeat the same steps, and so do the sixteen piece cases. A change
        // to one has to be copied to the others of its kind, keeping each colour's own dice, piece
        // array and start value.
        switch (v.getId()) {
            case R.id.img_back:
                ClickSound();
                OpenExitDialog(MultiplayerActivity.this);
                break;
            case R.id.imgdiceRed:
                // Clearing the face and disabling the dice first stops a second tap from starting
                // another roll while this one animates.
                imgdiceRed.setImageDrawable(null);
                imgdiceRed.setEnabled(false);
                // Called with null, -1 and null before the roll, and again with red's pieces once
                // the poll ends, so no colour is marked active during the animation.
                ActivePlayer(null, -1, null);
                // This call with true is paired with the call with false when the poll finishes;
                // any new exit from the poll has to make that second call too.
                StoreAndRetriveNoramalPossition(imgdiceRed, true);
                // Called from a click, which is on the main thread, runOnUiThread runs this body
                // at once. The roll and anything throwDice assigns are therefore done before the
                // first poll tick below.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a server value, the dice shows dicecount and nothing is sent back.
                        // If dicecount is null or empty, no throw happens and RendomDiceCount
                        // keeps the previous roll.
                        if (isFromServerValue==true)
                        {
                            if (dicecount != null)
                            {
                                if (dicecount.length()>0)
                                {
                                    RendomDiceCount = throwDice(imgdiceRed,dicecount);
                                }
                            }
                        }
                        else
                        {
                            // A local roll passes "0" to throwDice and then hands the result to
                            // insertDiceCount, so only locally thrown values are passed on.
                            RendomDiceCount = throwDice(imgdiceRed,"0");
                            insertDiceCount(RendomDiceCount);
                        }
                    }
                });
                // Reset for each roll; the count is only logged.
                dicePollCount = 0;
                // The loop reads dicePollHandler and dicePollRunnable from the fields on every tick. Reassigning
                // them from another dice click while a poll runs changes what the old loop posts
                // next.
                dicePollHandler = new Handler();
                // Poll until the dice animation shows one of its result frames or stops
                dicePollRunnable = new Runnable() {
                    public void run() {
                        Drawable current = animation.getCurrent();
                        dicePollCount++;
                        Log.e("Callll", "Mm " + dicePollCount);
                        // The poll ends as soon as the current frame is any of frames 40 to 46, or
                        // the animation is no longer running.
                        if (animation.getFrame(40) == current || animation.getFrame(41) == current || animation.getFrame(42) == current ||
                                animation.getFrame(43) == current || animation.getFrame(44) == current || animation.getFrame(45) == current ||
                                animation.getFrame(46) == current || !animation.isRunning()) {
                            // Restores the state saved by the true call above, before the pieces
                            // are enabled.
                            StoreAndRetriveNoramalPossition(imgdiceRed, false);
                            // Pieces are enabled 300 ms after the dice stops, not on the tick that
                            // sees it stop.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerRed, R.drawable.active_red_player, imgdiceRed);
                                    // A 6 adds to counter_dice_turn, keeps OpponentDice
                                    // unclickable and passes -1 instead of diffvalue to
                                    // setEnablePlayer.
                                    if (RendomDiceCount == 6) {
                                        counter_dice_turn++;
                                        OpponentDice.setClickable(false);
                                        // The two dice after the piece array follow the cycle red,
                                        // green, yellow, skyblue: first the next colour, then the
                                        // one after it. The other three dice cases keep the same
                                        // pattern.
                                        setEnablePlayer(imgarr_PlayerRed, imgdiceGreen, imgdiceYellow, imgdiceRed, -1);
                                        OpponentDice.setClickable(false);
                                    } else {
                                        setEnablePlayer(imgarr_PlayerRed, imgdiceGreen, imgdiceYellow, imgdiceRed, diffvalue);
                                    }
                                }
                            }, 300);
                            // The runnable is not posted again on this path, and removeCallbacks
                            // also clears any copy still queued, so the poll stops here.
                            dicePollHandler.removeCallbacks(dicePollRunnable);
                        } else {
                            // A 1 ms delay re-checks the frame about once per main-loop pass until
                            // the condition above holds.
                            dicePollHandler.postDelayed(dicePollRunnable, 1);
                        }
                    }
                };
                dicePollHandler.postDelayed(dicePollRunnable, 1);
                break;
            // Same steps as the red dice, with yellow's pieces and the skyblue and red dice.
            case R.id.imgdiceYellow:
                imgdiceYellow.setImageDrawable(null);
                imgdiceYellow.setEnabled(false);
                ActivePlayer(null, -1, null);
                StoreAndRetriveNoramalPossition(imgdiceYellow, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFromServerValue==true)
                        {
                            if (dicecount != null)
                            {
                                if (dicecount.length()>0)
                                {
                                    RendomDiceCount = throwDice(imgdiceYellow,dicecount);
                                }
                            }
                        }
                        else
                        {
                            RendomDiceCount = throwDice(imgdiceYellow,"0");
                            insertDiceCount(RendomDiceCount);
                        }
                    }
                });
                dicePollCount = 0;
                dicePollHandler = new Handler();
                dicePollRunnable = new Runnable() {
                    public void run() {
                        Drawable current = animation.getCurrent();
                        dicePollCount++;
                        Log.e("Callll", "Mm " + dicePollCount);
                        if (animation.getFrame(40) == current || animation.getFrame(41) == current || animation.getFrame(42) == current ||
                                animation.getFrame(43) == current || animation.getFrame(44) == current || animation.getFrame(45) == current ||
                                animation.getFrame(46) == current || !animation.isRunning()) {
                            StoreAndRetriveNoramalPossition(imgdiceYellow, false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerYellow, R.drawable.active_yellow_player, imgdiceYellow);
                                    if (RendomDiceCount == 6) {
                                        counter_dice_turn++;
                                        Log.e(TAG, "imgdiceYellow 6 count " + counter_dice_turn);
                                        OpponentDice.setClickable(false);
                                        setEnablePlayer(imgarr_PlayerYellow, imgdiceSkyblue, imgdiceRed, imgdiceYellow, -1);
                                        OpponentDice.setClickable(false);
                                    } else {
                                        Log.e(TAG, "imgdiceYellow 6 count else " + counter_dice_turn);
                                        setEnablePlayer(imgarr_PlayerYellow, imgdiceSkyblue, imgdiceRed, imgdiceYellow, diffvalue);
                                    }
                                }
                            }, 300);
                            dicePollHandler.removeCallbacks(dicePollRunnable);
                        } else {
                            dicePollHandler.postDelayed(dicePollRunnable, 1);
                        }
                    }
                };
                dicePollHandler.postDelayed(dicePollRunnable, 1);
                break;
            // Same steps as the red dice, with green's pieces and the yellow and skyblue dice; the
            // extra logs only trace isFromServerValue and the roll.
            case R.id.imgdiceGreen:
                imgdiceGreen.setImageDrawable(null);
                imgdiceGreen.setEnabled(false);
                ActivePlayer(null, -1, null);
                StoreAndRetriveNoramalPossition(imgdiceGreen, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("isFromServerValue1_grenclick",""+isFromServerValue);
                        if (isFromServerValue==true)
                        {
                            Log.e("isFromServerValue2_grenclick",""+isFromServerValue);
                            if (dicecount != null)
                            {
                                if (dicecount.length()>0)
                                {
                                    RendomDiceCount = throwDice(imgdiceGreen,dicecount);
                                }
                            }
                        }
                        else
                        {
                            Log.e("isFromServerValue3",""+isFromServerValue);
                            RendomDiceCount = throwDice(imgdiceGreen,"0");
                            Log.e("LUDO App Logg ","RendomDiceCount currentplayer"+RendomDiceCount);
                            insertDiceCount(RendomDiceCount);
                        }
                    }
                });
                dicePollCount = 0;
                dicePollHandler = new Handler();
                dicePollRunnable = new Runnable() {
                    public void run() {
                        Drawable current = animation.getCurrent();
                        dicePollCount++;
                        Log.e("Callll", "Mm " + dicePollCount);
                        if (animation.getFrame(40) == current || animation.getFrame(41) == current || animation.getFrame(42) == current ||
                                animation.getFrame(43) == current || animation.getFrame(44) == current || animation.getFrame(45) == current ||
                                animation.getFrame(46) == current || !animation.isRunning()) {
                            StoreAndRetriveNoramalPossition(imgdiceGreen, false);
                            Log.e("Callll", "MATCH");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerGreen, R.drawable.active_green_player, imgdiceGreen);
                                    if (RendomDiceCount == 6) {
                                        counter_dice_turn++;
                                        OpponentDice.setClickable(false);
                                        setEnablePlayer(imgarr_PlayerGreen, imgdiceYellow, imgdiceSkyblue, imgdiceGreen, -1);
                                        OpponentDice.setClickable(false);
                                    } else {
                                        setEnablePlayer(imgarr_PlayerGreen, imgdiceYellow, imgdiceSkyblue, imgdiceGreen, diffvalue);
                                    }
                                }
                            }, 300);
                            dicePollHandler.removeCallbacks(dicePollRunnable);
                        } else {
                            dicePollHandler.postDelayed(dicePollRunnable, 1);
                        }
                    }
                };
                dicePollHandler.postDelayed(dicePollRunnable, 1);
                break;
            // Same steps as the red dice, with imgarr_PlayerBlue and the red and green dice.
            case R.id.imgdiceSkyblue:
                imgdiceSkyblue.setImageDrawable(null);
                imgdiceSkyblue.setEnabled(false);
                ActivePlayer(null, -1, null);
                StoreAndRetriveNoramalPossition(imgdiceSkyblue, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("isFromServerValue1_skyclick ",""+isFromServerValue);

                        if (isFromServerValue==true)
                        {
                            Log.e("isFromServerValue2_skyclick",""+isFromServerValue);
                            if (dicecount != null)
                            {
                                if (dicecount.length()>0)
                                {
                                    RendomDiceCount = throwDice(imgdiceSkyblue,dicecount);
                                }
                            }
                        }
                        else
                        {
                            Log.e("isFromServerValue3_skyclick",""+isFromServerValue);
                            RendomDiceCount = throwDice(imgdiceSkyblue,"0");
                            insertDiceCount(RendomDiceCount);
                        }
                    }
                });
                dicePollCount = 0;
                dicePollHandler = new Handler();
                dicePollRunnable = new Runnable() {
                    public void run() {
                        Drawable current = animation.getCurrent();
                        dicePollCount++;
                        Log.e("Callll", "Mm " + dicePollCount);
                        if (animation.getFrame(40) == current || animation.getFrame(41) == current || animation.getFrame(42) == current ||
                                animation.getFrame(43) == current || animation.getFrame(44) == current || animation.getFrame(45) == current ||
                                animation.getFrame(46) == current || !animation.isRunning()) {
                            StoreAndRetriveNoramalPossition(imgdiceSkyblue, false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerBlue, R.drawable.active_blue_player, imgdiceSkyblue);
                                    if (RendomDiceCount == 6) {
                                        counter_dice_turn++;
                                        OpponentDice.setClickable(false);
                                        setEnablePlayer(imgarr_PlayerBlue, imgdiceRed, imgdiceGreen, imgdiceSkyblue, -1);
                                        OpponentDice.setClickable(false);
                                    } else {
                                        setEnablePlayer(imgarr_PlayerBlue, imgdiceRed, imgdiceGreen, imgdiceSkyblue, diffvalue);
                                    }
                                }
                            }, 300);
                            dicePollHandler.removeCallbacks(dicePollRunnable);
                        } else {
                            dicePollHandler.postDelayed(dicePollRunnable, 1);
                        }
                    }
                };
                dicePollHandler.postDelayed(dicePollRunnable, 1);
                break;
            // Each piece case runs in this order: clear the active marking, zero a stale counter,
            // call disableAllPieces, pick the step count, move, and publish only when the move
            // was made locally.
            case R.id.img_home_Yellow_p1:
                Log.e("LUDO App Logg  ","ONCLICK img_home_Yellow_p1");
                ActivePlayer(null, -1, null);
                // The counter is forced to 0 whenever the tag reads 0, so a value left in Constant
                // is not added to this roll.
                if ((int) img_home_Yellow_p1.getTag() == 0 && Constant.img_home_Yellow_p1 >= 1) {
                    Constant.img_home_Yellow_p1 = 0;
                }
                // Called for the pieces of every colour, not only red.
                disableAllPieces(img_home_Yellow_p1);
                // A move received from the server is replayed without insertCharacterData, so it
                // is not published again.
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        // The server step count replaces the last dice roll before the 6 check
                        // below.
                        RendomDiceCount = this.stepcount;
                    }
                    // Leaving home needs a 6 and a tag of 0. The counter is then set to 27 instead
                    // of being advanced by the roll.
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p1.getTag() == 0) {
                        Constant.img_home_Yellow_p1 = 27;
                        // Set before moveCharacter, so the flag describes this move for the whole
                        // of that call.
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p1, img_home_Yellow_p1, imgdiceYellow);
                    } else {
                        // Any other roll is added with no wrap here: a counter of 30 and a roll of
                        // 4 pass 34 to moveCharacter. A tag of 0 with a roll under 6 also lands
                        // here, so a roll of 3 gives 0 + 3 = 3.
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p1 = Constant.img_home_Yellow_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p1, img_home_Yellow_p1, imgdiceYellow);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p1.getTag() == 0) {
                        Constant.img_home_Yellow_p1 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p1, img_home_Yellow_p1, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p1 = Constant.img_home_Yellow_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p1, img_home_Yellow_p1, imgdiceYellow);
                    }
                    // Only local moves are published, and only after moveCharacter has been
                    // called.
                    insertCharacterData(img_home_Yellow_p1);
                }
                break;
            // Same steps as yellow piece 1, using its own view and Constant.img_home_Yellow_p2.
            case R.id.img_home_Yellow_p2:
                Log.e("LUDO App Logg  ","ONCLICK img_home_Yellow_p2");
                ActivePlayer(null, -1, null);
                if ((int) img_home_Yellow_p2.getTag() == 0 && Constant.img_home_Yellow_p2 >= 1) {
                    Constant.img_home_Yellow_p2 = 0;
                }
                disableAllPieces(img_home_Yellow_p2);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p2.getTag() == 0) {
                        Constant.img_home_Yellow_p2 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p2, img_home_Yellow_p2, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p2 = Constant.img_home_Yellow_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p2, img_home_Yellow_p2, imgdiceYellow);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p2.getTag() == 0) {
                        Constant.img_home_Yellow_p2 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p2, img_home_Yellow_p2, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p2 = Constant.img_home_Yellow_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p2, img_home_Yellow_p2, imgdiceYellow);
                    }
                    insertCharacterData(img_home_Yellow_p2);
                }
                break;
            // Same steps as yellow piece 1, using its own view and Constant.img_home_Yellow_p3.
            case R.id.img_home_Yellow_p3:
                Log.e("LUDO App Logg  ","ONCLICK img_home_Yellow_p2");
                ActivePlayer(null, -1, null);
                if ((int) img_home_Yellow_p3.getTag() == 0 && Constant.img_home_Yellow_p3 >= 1) {
                    Constant.img_home_Yellow_p3 = 0;
                }
                disableAllPieces(img_home_Yellow_p3);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p3.getTag() == 0) {
                        Constant.img_home_Yellow_p3 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p3, img_home_Yellow_p3, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p3 = Constant.img_home_Yellow_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p3, img_home_Yellow_p3, imgdiceYellow);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p3.getTag() == 0) {
                        Constant.img_home_Yellow_p3 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p3, img_home_Yellow_p3, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p3 = Constant.img_home_Yellow_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p3, img_home_Yellow_p3, imgdiceYellow);
                    }
                    insertCharacterData(img_home_Yellow_p3);
                }
                break;
            // Same steps as yellow piece 1, using its own view and Constant.img_home_Yellow_p4.
            case R.id.img_home_Yellow_p4:
                Log.e("LUDO App Logg  ","ONCLICK img_home_Yellow_p4");
                ActivePlayer(null, -1, null);
                if ((int) img_home_Yellow_p4.getTag() == 0 && Constant.img_home_Yellow_p4 >= 1) {
                    Constant.img_home_Yellow_p4 = 0;
                }
                disableAllPieces(img_home_Yellow_p4);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p4.getTag() == 0) {
                        Constant.img_home_Yellow_p4 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p4, img_home_Yellow_p4, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p4 = Constant.img_home_Yellow_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p4, img_home_Yellow_p4, imgdiceYellow);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p4.getTag() == 0) {
                        Constant.img_home_Yellow_p4 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p4, img_home_Yellow_p4, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p4 = Constant.img_home_Yellow_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p4, img_home_Yellow_p4, imgdiceYellow);
                    }
                    insertCharacterData(img_home_Yellow_p4);
                }
                break;
            // Red pieces move with imgdiceRed and enter at 1 on a 6 from home.
            case R.id.img_home_Red_p1:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Red_p1.getTag() == 0 && Constant.img_home_Red_p1 >= 1) {
                    Constant.img_home_Red_p1 = 0;
                }
                disableAllPieces(img_home_Red_p1);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    // Red also requires the counter to be 0. After the reset above, that holds for
                    // a tag of 0 unless the counter was already negative.
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p1 == 0 && (int) img_home_Red_p1.getTag() == 0) {
                        Constant.img_home_Red_p1 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p1, img_home_Red_p1, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        // The roll is added the same way as for other colours, e.g. 5 + 6 = 11.
                        Constant.img_home_Red_p1 = Constant.img_home_Red_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p1, img_home_Red_p1, imgdiceRed);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p1 == 0 && (int) img_home_Red_p1.getTag() == 0) {
                        Constant.img_home_Red_p1 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p1, img_home_Red_p1, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p1 = Constant.img_home_Red_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p1, img_home_Red_p1, imgdiceRed);
                    }
                    insertCharacterData(img_home_Red_p1);
                }
                break;
            // Same steps as red piece 1, using its own view and Constant.img_home_Red_p2.
            case R.id.img_home_Red_p2:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Red_p2.getTag() == 0 && Constant.img_home_Red_p2 >= 1) {
                    Constant.img_home_Red_p2 = 0;
                }
                disableAllPieces(img_home_Red_p2);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p2 == 0 && (int) img_home_Red_p2.getTag() == 0) {
                        Constant.img_home_Red_p2 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p2, img_home_Red_p2, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p2 = Constant.img_home_Red_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p2, img_home_Red_p2, imgdiceRed);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p2 == 0 && (int) img_home_Red_p2.getTag() == 0) {
                        Constant.img_home_Red_p2 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p2, img_home_Red_p2, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p2 = Constant.img_home_Red_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p2, img_home_Red_p2, imgdiceRed);
                    }
                    insertCharacterData(img_home_Red_p2);
                }
                break;
            // Same steps as red piece 1, using its own view and Constant.img_home_Red_p3.
            case R.id.img_home_Red_p3:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Red_p3.getTag() == 0 && Constant.img_home_Red_p3 >= 1) {
                    Constant.img_home_Red_p3 = 0;
                }
                disableAllPieces(img_home_Red_p3);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p3 == 0 && (int) img_home_Red_p3.getTag() == 0) {
                        Constant.img_home_Red_p3 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p3, img_home_Red_p3, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p3 = Constant.img_home_Red_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p3, img_home_Red_p3, imgdiceRed);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p3 == 0 && (int) img_home_Red_p3.getTag() == 0) {
                        Constant.img_home_Red_p3 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p3, img_home_Red_p3, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p3 = Constant.img_home_Red_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p3, img_home_Red_p3, imgdiceRed);
                    }
                    insertCharacterData(img_home_Red_p3);
                }
                break;
            case R.id.img_home_Red_p4:
                // Here the counter reset and disableAllPieces run before ActivePlayer clears the
                // marking; most other piece cases clear it first.
                if ((int) img_home_Red_p4.getTag() == 0 && Constant.img_home_Red_p4 >= 1) {
                    Constant.img_home_Red_p4 = 0;
                }
                disableAllPieces(img_home_Red_p4);
                ActivePlayer(null, -1, null);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p4 == 0 && (int) img_home_Red_p4.getTag() == 0) {
                        Constant.img_home_Red_p4 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p4, img_home_Red_p4, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p4 = Constant.img_home_Red_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p4, img_home_Red_p4, imgdiceRed);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p4 == 0 && (int) img_home_Red_p4.getTag() == 0) {
                        Constant.img_home_Red_p4 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p4, img_home_Red_p4, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p4 = Constant.img_home_Red_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p4, img_home_Red_p4, imgdiceRed);
                    }
                    insertCharacterData(img_home_Red_p4);
                }
                break;
            // Skyblue pieces move with imgdiceSkyblue and enter at 40 on a 6 from home.
            case R.id.img_home_Skyblue_p1:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Skyblue_p1.getTag() == 0 && Constant.img_home_Skyblue_p1 >= 1) {
                    Constant.img_home_Skyblue_p1 = 0;
                }
                disableAllPieces(img_home_Skyblue_p1);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p1.getTag() == 0) {
                        Constant.img_home_Skyblue_p1 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p1, img_home_Skyblue_p1, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p1 = Constant.img_home_Skyblue_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p1, img_home_Skyblue_p1, imgdiceSkyblue);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p1.getTag() == 0) {
                        Constant.img_home_Skyblue_p1 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p1, img_home_Skyblue_p1, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p1 = Constant.img_home_Skyblue_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p1, img_home_Skyblue_p1, imgdiceSkyblue);
                    }
                    insertCharacterData(img_home_Skyblue_p1);
                }
                break;
            // Same steps as skyblue piece 1, using its own view and Constant.img_home_Skyblue_p2.
            case R.id.img_home_Skyblue_p2:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Skyblue_p2.getTag() == 0 && Constant.img_home_Skyblue_p2 >= 1) {
                    Constant.img_home_Skyblue_p2 = 0;
                }
                disableAllPieces(img_home_Skyblue_p2);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p2.getTag() == 0) {
                        Constant.img_home_Skyblue_p2 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p2, img_home_Skyblue_p2, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p2 = Constant.img_home_Skyblue_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p2, img_home_Skyblue_p2, imgdiceSkyblue);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p2.getTag() == 0) {
                        isFirsttimeOutofHome = true;
                        Constant.img_home_Skyblue_p2 = 40;
                        moveCharacter(Constant.img_home_Skyblue_p2, img_home_Skyblue_p2, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p2 = Constant.img_home_Skyblue_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p2, img_home_Skyblue_p2, imgdiceSkyblue);
                    }
                    insertCharacterData(img_home_Skyblue_p2);
                }
                break;
            // Same steps as skyblue piece 1, using its own view and Constant.img_home_Skyblue_p3.
            case R.id.img_home_Skyblue_p3:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Skyblue_p3.getTag() == 0 && Constant.img_home_Skyblue_p3 >= 1) {
                    Constant.img_home_Skyblue_p3 = 0;
                }
                disableAllPieces(img_home_Skyblue_p3);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p3.getTag() == 0) {
                        Constant.img_home_Skyblue_p3 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p3, img_home_Skyblue_p3, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p3 = Constant.img_home_Skyblue_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p3, img_home_Skyblue_p3, imgdiceSkyblue);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p3.getTag() == 0) {
                        Constant.img_home_Skyblue_p3 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p3, img_home_Skyblue_p3, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p3 = Constant.img_home_Skyblue_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p3, img_home_Skyblue_p3, imgdiceSkyblue);
                    }
                    insertCharacterData(img_home_Skyblue_p3);
                }
                break;
            // Same steps as skyblue piece 1, using its own view and Constant.img_home_Skyblue_p4.
            case R.id.img_home_Skyblue_p4:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Skyblue_p4.getTag() == 0 && Constant.img_home_Skyblue_p4 >= 1) {
                    Constant.img_home_Skyblue_p4 = 0;
                }
                disableAllPieces(img_home_Skyblue_p4);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p4.getTag() == 0) {
                        Constant.img_home_Skyblue_p4 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p4, img_home_Skyblue_p4, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p4 = Constant.img_home_Skyblue_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p4, img_home_Skyblue_p4, imgdiceSkyblue);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p4.getTag() == 0) {
                        Constant.img_home_Skyblue_p4 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p4, img_home_Skyblue_p4, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p4 = Constant.img_home_Skyblue_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p4, img_home_Skyblue_p4, imgdiceSkyblue);
                    }
                    insertCharacterData(img_home_Skyblue_p4);
                }
                break;
            // Green pieces move with imgdiceGreen and enter at 14 on a 6 from home. As in red
            // piece 4, the reset and disableAllPieces run before ActivePlayer.
            case R.id.img_home_Green_p1:
                if ((int) img_home_Green_p1.getTag() == 0 && Constant.img_home_Green_p1 >= 1) {
                    Constant.img_home_Green_p1 = 0;
                }
                disableAllPieces(img_home_Green_p1);
                ActivePlayer(null, -1, null);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Green_p1.getTag() == 0) {
                        Constant.img_home_Green_p1 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p1, img_home_Green_p1, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p1 = Constant.img_home_Green_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p1, img_home_Green_p1, imgdiceGreen);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Green_p1.getTag() == 0) {
                        Constant.img_home_Green_p1 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p1, img_home_Green_p1, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p1 = Constant.img_home_Green_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p1, img_home_Green_p1, imgdiceGreen);
                    }
                    insertCharacterData(img_home_Green_p1);
                }
                break;
            // Same steps as green piece 1, using its own view and Constant.img_home_Green_p2.
            case R.id.img_home_Green_p2:
                Log.e("img_home_Green_p2",""+Constant.img_home_Green_p2);
                if ((int) img_home_Green_p2.getTag() == 0 && Constant.img_home_Green_p2 >= 1) {
                    Constant.img_home_Green_p2 = 0;
                }
                ActivePlayer(null, -1, null);
                disableAllPieces(img_home_Green_p2);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Green_p2.getTag() == 0) {
                        Constant.img_home_Green_p2 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p2, img_home_Green_p2, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p2 = Constant.img_home_Green_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p2, img_home_Green_p2, imgdiceGreen);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Green_p2.getTag() == 0) {
                        Constant.img_home_Green_p2 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p2, img_home_Green_p2, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p2 = Constant.img_home_Green_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p2, img_home_Green_p2, imgdiceGreen);
                    }
                    insertCharacterData(img_home_Green_p2);
                }
                break;
            // Same steps as green piece 1, using its own view and Constant.img_home_Green_p3.
            case R.id.img_home_Green_p3:
                Log.e("img_home_Green_p3",""+Constant.img_home_Green_p3);
                ActivePlayer(null, -1, null);
                if ((int) img_home_Green_p3.getTag() == 0 && Constant.img_home_Green_p3 >= 1) {
                    Constant.img_home_Green_p3 = 0;
                }
                disableAllPieces(img_home_Green_p3);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Green_p3.getTag() == 0) {
                        Constant.img_home_Green_p3 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p3, img_home_Green_p3, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p3 = Constant.img_home_Green_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p3, img_home_Green_p3, imgdiceGreen);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Green_p3.getTag() == 0) {
                        Constant.img_home_Green_p3 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p3, img_home_Green_p3, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p3 = Constant.img_home_Green_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p3, img_home_Green_p3, imgdiceGreen);
                    }
                    insertCharacterData(img_home_Green_p3);
                }
                break;
            // Same steps as green piece 1, using its own view and Constant.img_home_Green_p4.
            case R.id.img_home_Green_p4:
                Log.e("img_home_Green_p4",""+Constant.img_home_Green_p4);
                ActivePlayer(null, -1, null);
                if ((int) img_home_Green_p4.getTag() == 0 && Constant.img_home_Green_p4 >= 1) {
                    Constant.img_home_Green_p4 = 0;
                }
                disableAllPieces(img_home_Green_p4);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 && this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Green_p4.getTag() == 0) {
                        Constant.img_home_Green_p4 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p4, img_home_Green_p4, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p4 = Constant.img_home_Green_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p4, img_home_Green_p4, imgdiceGreen);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Green_p4.getTag() == 0) {
                        Constant.img_home_Green_p4 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p4, img_home_Green_p4, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p4 = Constant.img_home_Green_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p4, img_home_Green_p4, imgdiceGreen);
                    }
                    insertCharacterData(img_home_Green_p4);
                }
                break;
        }
    }

    /**
     * Waits for the opponent's room to show a cleared component_id, then shows the result dialog.
     */
    public void checkPlayerExitOrNot() {

        AddcheckPlayerExitOrNotListner = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The listener removes itself first so each registration handles a single
                // snapshot; the branches that keep waiting register a new one.
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
                if (dataSnapshot.exists()) {
                    int i = 0;
                    Rooms rooms = null;
                    // Only the first child is read; filtering by one exact key matches at most one
                    // room.
                    for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                        i++;
                        if (i == 1) {
                            rooms = childDataSnapshot.getValue(Rooms.class);
                        }
                    }
                    // Only a component_id of "0" or "" ends the wait; any other value keeps
                    // watching.
                    if (rooms != null && rooms.getComponent_id() != null && (rooms.getComponent_id().equals("0") || rooms.getComponent_id().equals(""))) {
                        // A blank status (" " after leaving, "" after a loss) counts as a win; null,
                        // "winplayer" or any other status takes the loss branch.
                        if (rooms.getStatus() != null && rooms.getStatus().trim().isEmpty()) {
                            winnerList = new ArrayList<>();
                            if (OpponentDice.getResources().getResourceEntryName(OpponentDice.getId()).contains(Opponent_Color)) {
                                winnerList.add(Opponent_Color);
                            }
                            MultiPlayerGameWinnerDialog(true);
                        } else {
                            winnerList = new ArrayList<>();
                            if (!OpponentDice.getResources().getResourceEntryName(OpponentDice.getId()).contains(SelectedColor)) {
                                winnerList.add(SelectedColor);
                            }
                            Log.e("Loose_coins_Update", "checkPlayerExitOrNot");
                            MultiPlayerGameWinnerDialog(true);
                        }
                    } else {
                        // Registers a fresh listener and stores it in the field, so at most one is
                        // live at a time.
                        checkPlayerExitOrNot();
                    }

                } else {
                    checkPlayerExitOrNot();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a database error the watch stops and is not registered again.
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
            }
        };
        App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).addValueEventListener(AddcheckPlayerExitOrNotListner);
    }

    /**
     * Charges the loss, stops timers and listeners, closes the screen and detaches the opponent
     * queries.
     */
    public void ExitGame() {
        Loose_coins_Update();
        Loose_coins_Update1();
        Log.e("Loose_coins_Update", "ExitGame");
        DestroyAllTimer();
        removeAllListner();
        // finish() only schedules the close, so the cleanup below still runs.
        finish();
        // Each removal has its own try so that a failure, such as a null OpponetUser, does not
        // skip the others.
        try {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForDies);
        } catch (Exception e) {
        }
        try {
            App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
        } catch (Exception e) {
        }
        try {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForCharacter);
        } catch (Exception e) {
        }
        MenuSceenAcitivity.CreatePlayers(true);
    }


    /**
     * true means this player won; false only records the loss in the menu screen.
     */
    public void GameWinLossMethod(boolean isWin) {
        if (isWin == true) {   // true for win
            // Listeners are detached before the room write so this screen stops reacting to the
            // opponent's nodes.
            try {
                App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForDies);
            } catch (Exception e) {
            }
            try {
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
            } catch (Exception e) {
            }
            try {
                App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForCharacter);
            } catch (Exception e) {
            }
            // Written under this player's own key with component "0" and status "winplayer". A
            // device watching this key in checkPlayerExitOrNot sees a cleared component with a
            // status other than " ", so it takes its loss branch.
            Rooms rooms = new Rooms();
            rooms.setUser_id(App.getStoredUser().getUser_id());
            rooms.setRoom_id("0");
            rooms.setStatus("winplayer");
            rooms.setComponent_id("0");
            App.RoomsRef().child(String.format("room_%s", App.getStoredUser().getUser_id())).setValue(rooms).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.e("CurrentUser Room Create", "");
                    }
                }
            });


            /// for lose
        } else {
            MenuSceenAcitivity.setDefaultData("GameLose");
        }

    }

    /**
     * true saves the die's resting position and size before it is raised; false puts it back. A
     * restore must follow a store for the same die. An unknown die leaves the previously saved
     * position unchanged.
     */
    private void StoreAndRetriveNoramalPossition(ImageView selectedDies, boolean isStore) {
        if (isStore == true) {
            selectedDies.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            if (selectedDies == imgdiceGreen) {
                NormalDiceX = imgdiceGreenX;
                NormalDiceY = imgdiceGreenY;
            } else if (selectedDies == imgdiceYellow) {
                NormalDiceX = imgdiceYellowX;
                NormalDiceY = imgdiceYellowY;
            } else if (selectedDies == imgdiceRed) {
                NormalDiceX = imgdiceRedX;
                NormalDiceY = imgdiceRedY;
            } else if (selectedDies == imgdiceSkyblue) {
                NormalDiceX = imgdiceSkyblueX;
                NormalDiceY = imgdiceSkyblueY;
            }
            // Both sides come from getDiceWidth, so the die is restored as a square.
            NormalDiceHeight = getDiceWidth(view_1_ratio);
            NormalDiceWidth = getDiceWidth(view_1_ratio);
            selectedDies.bringToFront();
            selectedDies.getParent().requestLayout();
            selectedDies.invalidate();
        } else {
            // The hardware layer is dropped once the die is back at rest.
            selectedDies.setLayerType(View.LAYER_TYPE_NONE, null);
            if (selectedDies == imgdiceGreen) {
                selectedDies.setX(imgdiceGreenX);
                selectedDies.setY(imgdiceGreenY);
            } else if (selectedDies == imgdiceYellow) {
                selectedDies.setX(imgdiceYellowX);
                selectedDies.setY(imgdiceYellowY);
            } else if (selectedDies == imgdiceRed) {
                selectedDies.setX(imgdiceRedX);
                selectedDies.setY(imgdiceRedY);
            } else if (selectedDies == imgdiceSkyblue) {
                selectedDies.setX(imgdiceSkyblueX);
                selectedDies.setY(imgdiceSkyblueY);
            }
            // These saved values are the ones that take effect; they override the per-colour
            // position set just above.
            selectedDies.setX(NormalDiceX);
            selectedDies.setY(NormalDiceY);
            selectedDies.getLayoutParams().height = NormalDiceHeight;
            selectedDies.getLayoutParams().width = NormalDiceWidth;
            selectedDies.getParent().requestLayout();
            selectedDies.invalidate();
        }

    }



    private void addTextviewPlayer3() {
        TextView txt_playername = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (player_yellow_txt != null && player_yellow_txt.length() > 0)
            txt_playername.setText(player_yellow_txt);
        txt_playername.setTextColor(getResources().getColor(R.color.white));
        txt_playername.setTextSize(playernameTextsize);
        if (!isComputer) {
            // Against a computer the label stays upright; otherwise it is turned upside down at
            // the top of the board.
            txt_playername.setRotation(180);
        }
        txt_playername.setTypeface(typeface, Typeface.BOLD);
        txt_playername.setPadding(0, (int) getResources().getDimension(R.dimen.two), 0, (int) getResources().getDimension(R.dimen.two));


        // Both are boolean rules, so the layout id only serves as a non-zero "true".
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout2);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.RelativeLayout2);
        txt_playername.setLayoutParams(params);
        RelativeLayout2.addView(txt_playername);
    }

    private void addTextviewPlayer4() {
        TextView txt_playername = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (player_blue_txt != null && player_blue_txt.length() > 0)
            txt_playername.setText(player_blue_txt);
        txt_playername.setTextColor(getResources().getColor(R.color.white));
        txt_playername.setTextSize(playernameTextsize);
        txt_playername.setTypeface(typeface, Typeface.BOLD);
        if (isComputer) {
            txt_playername.setPadding(0, (int) getResources().getDimension(R.dimen.addTextviewPlayer14_padding), 0, (int) getResources().getDimension(R.dimen.addTextviewPlayer14_padding));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout4);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout4);
        } else {
            // In a two-player game the label runs vertically along the right edge.
            txt_playername.setRotation(-90);
            txt_playername.setSingleLine();
            // Keeps at least five ems of width so a short rotated name is not clipped.
            txt_playername.setMinEms(5);
            // The negative right margin pushes the label past the parent's right edge.
            params.setMargins((int) getResources().getDimension(R.dimen.two), 0, -(int) getResources().getDimension(R.dimen.txt_playername_margin), nexus9Height((int) (img_home_margin * 2.7)));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.RelativeLayout4);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout4);
        }

        txt_playername.setLayoutParams(params);
        RelativeLayout4.addView(txt_playername);
    }


    /**
     * Resets every token image, then marks the tokens that may move for this roll. A
     * imageRes of -1 skips the marking.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void ActivePlayer(ImageView[] ARRAY_PLAYER, int imageRes, ImageView selectedDies) {
        Log.e(TAG, "Active PLayer ");
        Log.e("LUDO\u00a0App\u00a0Logg:", "ActivePlayer ");
        // A colour is reset only when all four of its views exist.
        if (img_home_Green_p1 != null && img_home_Green_p2 != null &&
                img_home_Green_p3 != null && img_home_Green_p4 != null) {
            img_home_Green_p1.setImageResource(R.drawable.green_player1);
            img_home_Green_p2.setImageResource(R.drawable.green_player1);
            img_home_Green_p3.setImageResource(R.drawable.green_player1);
            img_home_Green_p4.setImageResource(R.drawable.green_player1);
        }
        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null &&
                img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            img_home_Yellow_p1.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p2.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p3.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p4.setImageResource(R.drawable.yellow_player1);
        }
        if (img_home_Red_p1 != null && img_home_Red_p2 != null &&
                img_home_Red_p3 != null && img_home_Red_p4 != null) {
            img_home_Red_p1.setImageResource(R.drawable.red_player1);
            img_home_Red_p2.setImageResource(R.drawable.red_player1);
            img_home_Red_p3.setImageResource(R.drawable.red_player1);
            img_home_Red_p4.setImageResource(R.drawable.red_player1);
        }
        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null &&
                img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            img_home_Skyblue_p1.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p2.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p3.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p4.setImageResource(R.drawable.blue_player1);
        }
        if (ARRAY_PLAYER != null && imageRes != -1)
            for (int i = 0; i < ARRAY_PLAYER.length; i++) {

                // Every token must carry an Integer tag; the cast fails otherwise.
                if ((int) ARRAY_PLAYER[i].getTag() >= 0) {


                    // Tag ranges are tested highest first: above 4000 is blue, 3000 yellow, 2000
                    // green and 1000 red on the home stretch.
                    if ((int) ARRAY_PLAYER[i].getTag() > 4000) {
                        diffvalue = (int) ARRAY_PLAYER[i].getTag();


                        // Steps left to the last home cell. For example, a last cell tagged 4057
                        // and a token tagged 4052 give 5. The home list must not be empty.
                        diffvalue = ((int) ARRAY_BLUEPLAYER_HOME_list.get(ARRAY_BLUEPLAYER_HOME_list.size() - 1).getTag()) - diffvalue;

                        enableIfRollFits(ARRAY_PLAYER, i, imageRes, selectedDies);
                    } else if ((int) ARRAY_PLAYER[i].getTag() > 3000) {
                        diffvalue = (int) ARRAY_PLAYER[i].getTag();

                        diffvalue = ((int) ARRAY_YELLOWPLAYER_HOME_list.get(ARRAY_YELLOWPLAYER_HOME_list.size() - 1).getTag()) - diffvalue;
                        Log.e("diffvalue1", diffvalue + "");
                        enableIfRollFits(ARRAY_PLAYER, i, imageRes, selectedDies);
                    } else if ((int) ARRAY_PLAYER[i].getTag() > 2000) {
                        diffvalue = (int) ARRAY_PLAYER[i].getTag();
                        diffvalue = ((int) ARRAY_GREENPLAYER_HOME_list.get(ARRAY_GREENPLAYER_HOME_list.size() - 1).getTag()) - diffvalue;
                        Log.e("diffvalue", diffvalue + "");
                        enableIfRollFits(ARRAY_PLAYER, i, imageRes, selectedDies);
                    } else if ((int) ARRAY_PLAYER[i].getTag() > 1000) {
                        diffvalue = (int) ARRAY_PLAYER[i].getTag();
                        diffvalue = ((int) ARRAY_REDPLAYER_HOME_list.get(ARRAY_REDPLAYER_HOME_list.size() - 1).getTag()) - diffvalue;
                        Log.e("diffvalue", diffvalue + "");
                        enableIfRollFits(ARRAY_PLAYER, i, imageRes, selectedDies);

                    } else if (RendomDiceCount == 6) {
                        ARRAY_PLAYER[i].setClickable(true);
                        Glide.with(getApplicationContext())
                                .load(imageRes)
                                .placeholder(ARRAY_PLAYER[i].getDrawable())
                                .dontAnimate()
                                .into(ARRAY_PLAYER[i]);
                    } else if ((int) ARRAY_PLAYER[i].getTag() != 0 && ((!isComputer ||
                            !selectedDies.getResources().getResourceEntryName(selectedDies.getId()).contains(sColorStr)))) {
                        // Reached only on a roll other than six, for a token outside the base. In
                        // a game against the computer, the computer's own die is excluded.
                        if (CountOutsidePlayer(ARRAY_PLAYER) == 1) {
                            Log.e("LUDO\u00a0App\u00a0Logg:", "Active player Single player autoClick ");
                            if (curdiceSelect == selectedDies) {
                                // The click runs first; the token is then made unclickable so it
                                // cannot be moved twice.
                                ARRAY_PLAYER[i].performClick();
                            }
                            ARRAY_PLAYER[i].setClickable(false);
                        } else {
                            Log.e("LUDO\u00a0App\u00a0Logg:", "Active player Click ");
                            ARRAY_PLAYER[i].setClickable(true);
                            // Using the current drawable as a placeholder keeps the token visible
                            // while Glide loads the highlight.
                            Glide.with(getApplicationContext())
                                    .load(imageRes)
                                    .placeholder(ARRAY_PLAYER[i].getDrawable())
                                    .dontAnimate()
                                    .into(ARRAY_PLAYER[i]);
                        }


                    }
                } else if (RendomDiceCount == 6) {
                    // A token with a negative tag becomes movable only on a six.
                    Log.e("LUDO\u00a0App\u00a0Logg:", "Active player when count 6 Click ");
                    ARRAY_PLAYER[i].setClickable(true);
                    Glide.with(getApplicationContext()).load(
                            imageRes)
                            .into(ARRAY_PLAYER[i]);
                }
            }
    }

    /**
     * A tag of 0 means the token is still in base; any other tag counts as outside.
     */
    private int CountOutsidePlayer(ImageView[] ARRAY_PLAYER) {
        int count = 0;
        for (int i = 0; i < ARRAY_PLAYER.length; i++) {
            if ((int) ARRAY_PLAYER[i].getTag() != 0)
                count = count + 1;
        }
        return count;
    }

    /**
     * Locks all home tokens. A colour with any of its four views missing is skipped.
     */
    public void setDisblePlayer() {
        if (img_home_Green_p1 != null && img_home_Green_p2 != null &&
                img_home_Green_p3 != null && img_home_Green_p4 != null) {
            img_home_Green_p1.setEnabled(false);
            img_home_Green_p2.setEnabled(false);
            img_home_Green_p3.setEnabled(false);
            img_home_Green_p4.setEnabled(false);
        }
        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null &&
                img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            img_home_Yellow_p1.setEnabled(false);
            img_home_Yellow_p2.setEnabled(false);
            img_home_Yellow_p3.setEnabled(false);
            img_home_Yellow_p4.setEnabled(false);
        }
        if (img_home_Red_p1 != null && img_home_Red_p2 != null &&
                img_home_Red_p3 != null && img_home_Red_p4 != null) {
            img_home_Red_p1.setEnabled(false);
            img_home_Red_p2.setEnabled(false);
            img_home_Red_p3.setEnabled(false);
            img_home_Red_p4.setEnabled(false);
        }
        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null &&
                img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            img_home_Skyblue_p1.setEnabled(false);
            img_home_Skyblue_p2.setEnabled(false);
            img_home_Skyblue_p3.setEnabled(false);
            img_home_Skyblue_p4.setEnabled(false);
        }
    }

    /**
     * Sorts playerPieces by their Integer tag after a roll and decides who acts next. ownDice
     * is the dice view that was rolled. Every tag must be a non-null Integer, or the casts below
     * throw.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setEnablePlayer(ImageView[] playerPieces, ImageView nextDice, ImageView secondNextDice, ImageView ownDice, int count) {

        Log.e("LUDO App Logg  "," setEnablePlayer");
        Log.e(TAG," setEnablePlayer");
        // Home pieces of every colour are switched off first, so only pieces this method
        // re-enables can be tapped for this roll.
        if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null)
        {
            //Disable Home Objects
            if(img_home_Green_p1.isEnabled() || img_home_Green_p2.isEnabled() || img_home_Green_p3.isEnabled() || img_home_Green_p4.isEnabled()) {
                img_home_Green_p1.setEnabled(false);
                img_home_Green_p2.setEnabled(false);
                img_home_Green_p3.setEnabled(false);
                img_home_Green_p4.setEnabled(false);
                img_home_Green_p1.setOnTouchListener(null);

            }
        }

        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null)
        {
            //Disable Home Objects
            if(img_home_Yellow_p1.isEnabled() || img_home_Yellow_p2.isEnabled() || img_home_Yellow_p3.isEnabled() || img_home_Yellow_p4.isEnabled()) {
                img_home_Yellow_p1.setEnabled(false);
                img_home_Yellow_p2.setEnabled(false);
                img_home_Yellow_p3.setEnabled(false);
                img_home_Yellow_p4.setEnabled(false);
            }
        }

        if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null)
        {
            //Disable Home Objects
            if(img_home_Red_p1.isEnabled() || img_home_Red_p2.isEnabled() || img_home_Red_p3.isEnabled() || img_home_Red_p4.isEnabled()) {
                img_home_Red_p1.setEnabled(false);
                img_home_Red_p2.setEnabled(false);
                img_home_Red_p3.setEnabled(false);
                img_home_Red_p4.setEnabled(false);
            }
        }

        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null)
        {
            //Disable Home Objects
            if(img_home_Skyblue_p1.isEnabled() || img_home_Skyblue_p2.isEnabled() || img_home_Skyblue_p3.isEnabled() || img_home_Skyblue_p4.isEnabled()) {
                img_home_Skyblue_p1.setEnabled(false);
                img_home_Skyblue_p2.setEnabled(false);
                img_home_Skyblue_p3.setEnabled(false);
                img_home_Skyblue_p4.setEnabled(false);
            }
        }



        // The lists and flags are rebuilt on every call so that results from the previous roll
        // never carry over.
        diffList = new ArrayList<>();
        outsideobjList = new ArrayList<>();
        homeobjList = new ArrayList<>();

        isoutside = false;
        ishome = false;
        isdiff = false;
        for (int i = 0; i < playerPieces.length; i++) {
            // Tag 1..999 means the piece is out on the board; 0 means it is still at home; above
            // 1000 uses the getDiffValue range check.
            if ((Integer) playerPieces[i].getTag() < 1000 && (Integer) playerPieces[i].getTag() != 0) {
                outsideobjList.add(playerPieces[i]);
                if (isComputer) {
                    String nam = ownDice.getResources().getResourceEntryName(ownDice.getId());
                    if (nam.contains(sColorStr)) {
                        addOrRemoveInAllObjects(playerPieces[i], true);
                    }
                }
                ////opposite player disable

                if (ownDice == OpponentDice) {
                    SetEnabled2PlayeratSame(playerPieces[i], false);
                } else {
                    SetEnabled2PlayeratSame(playerPieces[i], true);
                }

                isoutside = true;

            } else if ((Integer) playerPieces[i].getTag() == 0) {

                // A home piece counts as movable only on a 6.
                if (RendomDiceCount == 6) {
                    homeobjList.add(playerPieces[i]);
                    if (ownDice == OpponentDice) {
                        SetEnabled2PlayeratSame(playerPieces[i], false);
                    } else {
                        SetEnabled2PlayeratSame(playerPieces[i], true);
                    }
                    ishome = true;
                }
            } else if ((Integer) playerPieces[i].getTag() > 1000 && (Integer) playerPieces[i].getTag() != 0) {
                int difval = getDiffValue(playerPieces, i);

                // Such a piece counts only if the roll fits in the distance getDiffValue reports.
                // For example, a distance of 4 admits rolls 1 to 4 and rejects 5 or 6.
                if (RendomDiceCount <= difval) {
                    diffList.add(playerPieces[i]);
                    if (isComputer) {
                        String nam = ownDice.getResources().getResourceEntryName(ownDice.getId());
                        if (nam.contains(sColorStr)) {
                            addOrRemoveInAllObjects(playerPieces[i], true);
                        }
                    }

                    if (ownDice == OpponentDice) {
                        SetEnabled2PlayeratSame(playerPieces[i], false);
                    } else {
                        SetEnabled2PlayeratSame(playerPieces[i], true);
                    }
                    isdiff = true;
                }

            }
        }

        // The computer plays only when the rolled dice's resource entry name contains sColorStr.
        if (isComputer) {
            String nam = ownDice.getResources().getResourceEntryName(ownDice.getId());
            if (nam.contains(sColorStr))
            {
                for (int i = 0; i < playerPieces.length; i++) {
                    boolean flag = false;

                    // On a 6 with a piece at home, a capture is tried first. If none is found, the
                    // first home piece is brought out. The outer loop ends either way.
                    if (RendomDiceCount == 6 && homeobjList.size() > 0) {
                        // Prefer a piece whose move lands on an opponent piece
                        flag = false;
                        for (int j = 0; j < AllObjects.size(); j++) {
                            int dist = (Integer) AllObjects.get(j).getTag() + RendomDiceCount;
                            for (int k = 0; k < OppositPlayerArray.length; k++) {
                                if (dist == (Integer) OppositPlayerArray[k].getTag()) {
                                    // A capture is a piece whose tag plus the roll equals an
                                    // opponent's tag. It is skipped when getViewValue plus the
                                    // roll exceeds 45; for example, 43 + 4 = 47 is not taken, but
                                    // 40 + 4 = 44 is.
                                    if (Constant.getViewValue(AllObjects.get(j)) + RendomDiceCount > 45)
                                    {
                                        AllObjects.get(j).setClickable(true);
                                    } else {
                                        AllObjects.get(j).performClick();
                                        AllObjects.get(j).setClickable(false);
                                        flag = true;
                                    }
                                    break;
                                }

                            }
                            if(flag){break;}
                        }
                        if (!flag) {
                            homeobjList.get(0).performClick();
                        }
                        break;
                    } else {

                        // i indexes AllObjects, not playerPieces, so the size check keeps it in
                        // range when AllObjects is shorter.
                        if (AllObjects.size() > 0 && i < AllObjects.size()) {
                            if ((Integer) AllObjects.get(i).getTag() > 0) {
                                if ((Integer) AllObjects.get(i).getTag() > 1000) {

                                    ImageView[] temparr = new ImageView[AllObjects.size()];
                                    ImageView[] tarr = AllObjects.toArray(temparr);

                                    flag = false;
                                    for (int j = 0; j < AllObjects.size(); j++) {
                                        int dist = (Integer) AllObjects.get(j).getTag() + RendomDiceCount;
                                        for (int k = 0; k < OppositPlayerArray.length; k++) {
                                            if (dist == (Integer) OppositPlayerArray[k].getTag())
                                            {
                                                if (Constant.getViewValue(AllObjects.get(j)) + RendomDiceCount > 45)
                                                {
                                                    AllObjects.get(j).setClickable(true);
                                                }
                                                else
                                                {
                                                    AllObjects.get(j).performClick();
                                                    AllObjects.get(j).setClickable(false);
                                                    flag = true;
                                                }
                                                break;
                                            }

                                        }
                                        if(flag){break;}
                                    }
                                    if (!flag) {
                                        // With no capture, piece i moves only if the roll fits its
                                        // remaining distance. Otherwise it is left clickable and
                                        // the loop tries the next index.
                                        int count_diff = getDiffValue(tarr, i);
                                        if (RendomDiceCount <= count_diff) {
                                            AllObjects.get(i).performClick();
                                            AllObjects.get(i).setClickable(false);
                                            break;
                                        } else {
                                            AllObjects.get(i).setClickable(true);
                                        }
                                    } else {
                                        break;
                                    }

                                } else {
                                    //if not home and Not in Boundry
                                    flag = false;
                                    for (int j = 0; j < AllObjects.size(); j++) {
                                        int dist = (Integer) AllObjects.get(j).getTag() + RendomDiceCount;
                                        for (int k = 0; k < OppositPlayerArray.length; k++) {
                                            if (dist == (Integer) OppositPlayerArray[k].getTag())
                                            {
                                                if (Constant.getViewValue(AllObjects.get(j)) + RendomDiceCount > 45)
                                                {
                                                    AllObjects.get(j).setClickable(true);
                                                }
                                                else
                                                {
                                                    AllObjects.get(j).performClick();
                                                    AllObjects.get(j).setClickable(false);
                                                    flag = true;
                                                }
                                                break;
                                            }

                                        }
                                        if(flag){break;}
                                    }
                                    if (!flag) {
                                        // A board piece with no capture available is moved
                                        // directly. The loop always stops after this piece.
                                        AllObjects.get(i).performClick();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (isoutside || ishome || isdiff) {
            // When exactly one board piece or exactly one piece past 1000 can move, the move is
            // made automatically. This happens only for the local player's own dice.
            if ((outsideobjList.size() == 1) || (diffList.size() == 1)) {

                if (curdiceSelect == ownDice) {
                    Log.e("LUDO App Logg  "," setEnablePlayer  IsMyTurn"+IsMyTurn);
                    Log.e("LUDO\u00a0App\u00a0Logg:","Is Turn");
                    MoveSecondPlayer(playerPieces, nextDice, secondNextDice, ownDice, count);
                }
            }
        } else {
            if (outsideobjList.size() == 0 && homeobjList.size() == 0 && diffList.size() == 0) {
                // Reaching here means no piece can move. A 6 keeps the turn with the same dice:
                // the computer rolls again, or the dice is re-enabled and the matching timer
                // restarts.
                if(RendomDiceCount==6){
                    if (isComputer && ownDice.getResources().getResourceEntryName(ownDice.getId()).contains(sColorStr)) {
                        performComputerTurn(ownDice);
                    }
                    else{
                        if(isMultiPlayer)
                        {
                            ownDice.setEnabled(true);
                            if(ownDice==curdiceSelect){
                                startCurrentTimer();
                            }
                            else{
                                startOpponentTimer();
                            }
                        }
                        else{
                            ownDice.setEnabled(true);
                        }
                    }
                }
                else{
                    // Any other roll passes the turn. Three-player games route it through
                    // moveDiceList; other counts use onMoveDice.
                    counter_dice_turn = 0;
                    if (no_of_player==3){
                        dicemoveplayer(moveDiceList,ownDice,null);
                    }else {
                        Log.e(TAG," setEnablePlayer onMoveDice RendomDiceCount 6 else");
                        onMoveDice(ownDice);
                    }
                }
         }
            else {

                if (no_of_player==3){
                    dicemoveplayer(moveDiceList,ownDice,null);
                }else {

                    Log.e(TAG," setEnablePlayer onMoveDice No of Player 3 else");
                    onMoveDice(ownDice);
                }
            }
        }
        Log.e(TAG," setEnablePlayer IsDiceCompleted "+IsDiceCompleted);
        // Set on every path, so the roll is marked handled whether a piece moved or the turn
        // passed.
        IsDiceCompleted=true;
        Log.e(TAG," setEnablePlayer IsDiceCompleted "+IsDiceCompleted);


    }




    /**
     * Keeps AllObjects free of duplicates when adding. Does nothing while AllObjects is null.
     */
    private void addOrRemoveInAllObjects(ImageView obj, boolean isAdd) {
        if (AllObjects != null) {
            if (isAdd) {
                boolean isExist = false;

                for (int j = 0; j < AllObjects.size(); j++) {
                    // The scan does not stop at the first match; it only records whether obj is
                    // already present.
                    if (AllObjects.get(j).equals(obj)) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    AllObjects.add(obj);
                    Log.e(" AllObjects.add","" +Constant.getViewName(obj,getApplicationContext()));
                }
            } else {
                // Removes only the first matching entry. The add path never creates a second one.
                AllObjects.remove(obj);
                Log.e(" AllObjects.remove","" +Constant.getViewName(obj,getApplicationContext()));
            }
        }

    }

    /**
     * Each piece's view tag holds its board position as an Integer.
     */

    /**
     * Runs on the UI thread. Works out the piece's target position, checks the target for a
     * capture, then starts the walk with Recersion1. Shared-path positions are below 1000; home
     * columns are numbered from 1000, 2000, 3000 and 4000.
     */
    public void moveCharacter(final int player_pos, final View view, final ImageView imgdice) {
        Log.e("_player_pos", player_pos + "");

        runOnUiThread(new Runnable() {
            public void run() {

                // Piece width is the board width divided by 4.02 and truncated, e.g. 804 gives
                // 200.
                RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                        (int) (img_home_bg_width / img_home_p_width), RelativeLayout.LayoutParams.WRAP_CONTENT);

                view.setLayoutParams(lParams);

                // Already on the UI thread, so runOnUiThread runs this at once, before the tag is
                // read.
                runOnUiThread(new Runnable() {
                    public void run() {
                        view.invalidate();
                        view.bringToFront();
                    }
                });
                // mSource holds the position before the move, for RemovePlayerIfExists.
                mSource = (int) view.getTag();
                // Removes touch handling from the piece; this method does not restore it.
                view.setOnTouchListener(null);
                ArrayList<View> views = getViews();
                ArrayList<Integer> posTag = getPosTag();
                int targetPos = player_pos;

                // Map the position into the home column of the piece's colour
                // (1000 red, 2000 green, 3000 yellow, 4000 blue)
                if (Constant.getViewValue(view) > 90 && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {

                    // Blue piece at tag 38 about to enter its home column: tagcounter is 1, so the
                    // target is 4000 + dice, e.g. a roll of 3 gives 4003.
                    if (((int) view.getTag() == 38) && Constant.getViewValue(view) > 90 && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {

                        String ColorTag = "4000";

                        int tagcounter = 39 - (int) view.getTag();

                        targetPos = Integer.valueOf(ColorTag) + tagcounter + (RendomDiceCount - 1);

                    } else if (((int) view.getTag()) > 4000) {

                        // Piece already in the blue column. With tag 4002 and a roll of 3,
                        // tagcounter is 4, so the target is the tag of home-list entry 4. A
                        // tagcounter of 6 or more leaves targetPos at player_pos.
                        int tagcounter = (int) view.getTag() + RendomDiceCount - 4000 - 1;

                        // Indices 0 to 5 stay inside the six-step home column.
                        if (tagcounter < 6) {

                            targetPos = (Integer) ARRAY_BLUEPLAYER_HOME_list.get(tagcounter).getTag();
                        }

                    } else {

                        // Positions 90 and 91 both map to 4001; above that, 93 maps to 4003.
                        if (targetPos == 90) {
                            String ColorTag = "4000";
                            targetPos = 91 - targetPos + Integer.valueOf(ColorTag);
                        } else {
                            String ColorTag = "4000";
                            targetPos = targetPos - 90 + Integer.valueOf(ColorTag);
                        }
                    }

                } else if (Constant.getViewValue(view) > 77 && view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {

                    if (((int) view.getTag() == 25) && Constant.getViewValue(view) > 76 && view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {

                        String ColorTag = "3000";

                        int tagcounter = 26 - (int) view.getTag();

                        targetPos = Integer.valueOf(ColorTag) + tagcounter + (RendomDiceCount - 1);

                    } else if (((int) view.getTag()) > 3000) {

                        int tagcounter = (int) view.getTag() + RendomDiceCount - 3000 - 1;

                        if (tagcounter < 6) {

                            targetPos = (Integer) ARRAY_YELLOWPLAYER_HOME_list.get(tagcounter).getTag();
                        }

                    } else {

                        String ColorTag = "3000";

                        // Yellow overflow past 77 enters the 3000 column, e.g. 80 becomes 3003.
                        targetPos = targetPos - 77 + Integer.valueOf(ColorTag);
                    }

                } else if (Constant.getViewValue(view) > 64 && view.getResources().getResourceEntryName(view.getId()).contains("Green")) {

                    if (((int) view.getTag() == 12) && Constant.getViewValue(view) > 64 && view.getResources().getResourceEntryName(view.getId()).contains("Green")) {

                        String ColorTag = "2000";

                        int tagcounter = 13 - (int) view.getTag();

                        targetPos = Integer.valueOf(ColorTag) + tagcounter + (RendomDiceCount - 1);

                    } else if (((int) view.getTag()) > 2000) {

                        int tagcounter = (int) view.getTag() + RendomDiceCount - 2000 - 1;

                        if (tagcounter < 6) {

                            targetPos = (Integer) ARRAY_GREENPLAYER_HOME_list.get(tagcounter).getTag();
                        }

                    } else {

                        String ColorTag = "2000";

                        // Green overflow past 64 enters the 2000 column, e.g. 67 becomes 2003.
                        targetPos = targetPos - 64 + Integer.valueOf(ColorTag);
                    }

                } else if (targetPos > 51 && view.getResources().getResourceEntryName(view.getId()).contains("Red")) {


                    String ColorTag = "1000";

                    // Red overflow past 51 enters the 1000 column, e.g. 54 becomes 1003.
                    targetPos = (targetPos - 51) + Integer.valueOf(ColorTag);

                    Log.e("NEW player_pos", "" + targetPos);

                } else if (targetPos >= views.size()) {

                    // Wrap around the end of the board path
                    int k = (targetPos == 52) ? views.size() : targetPos - views.size();
                    // A position equal to views.size() wraps to 1 rather than 0; otherwise size +
                    // 3 becomes 3.
                    int newTag = Math.abs(k);
                    if (newTag == 0) {
                        targetPos = 1;
                    } else {
                        targetPos = newTag;
                    }

                    Log.e("NEW player_pos", "" + targetPos);

                } else {
                    Log.e("moveCharacter ", "else running");
                }

                // Find the view whose tag matches the new position
                View tgtView = null;

                // This check is separate from the chain below, so a blue target found here
                // survives it: the 3000 branch only searches when the name contains "Yellow".
                if (targetPos > 4000 && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {

                    for (int i = 0; i < ARRAY_BLUEPLAYER_HOME_list.size(); i++) {
                        View homeCell = ARRAY_BLUEPLAYER_HOME_list.get(i);
                        String tag = String.valueOf(homeCell.getTag());
                        // The loop does not break, so if several home views share a tag the last
                        // one wins.
                        if (String.valueOf(targetPos).equalsIgnoreCase(tag)) {
                            Log.e("tagimp", "" + ARRAY_BLUEPLAYER_HOME_list.get(i).getTag());
                            tgtView = ARRAY_BLUEPLAYER_HOME_list.get(i);
                        }
                    }
                }

                if (targetPos >= 3000) {

                    if (view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {
                        for (int i = 0; i < ARRAY_YELLOWPLAYER_HOME_list.size(); i++) {
                            View homeCell = ARRAY_YELLOWPLAYER_HOME_list.get(i);
                            String tag = String.valueOf(homeCell.getTag());
                            if (String.valueOf(targetPos).equalsIgnoreCase(tag)) {
                                Log.e("tagimp", "" + ARRAY_YELLOWPLAYER_HOME_list.get(i).getTag());
                                tgtView = ARRAY_YELLOWPLAYER_HOME_list.get(i);
                            }
                        }
                    }


                } else if (targetPos >= 2000) {

                    if (view.getResources().getResourceEntryName(view.getId()).contains("Green")) {
                        for (int i = 0; i < ARRAY_GREENPLAYER_HOME_list.size(); i++) {
                            View homeCell = ARRAY_GREENPLAYER_HOME_list.get(i);
                            String tag = String.valueOf(homeCell.getTag());
                            if (String.valueOf(targetPos).equalsIgnoreCase(tag)) {
                                Log.e("tagimp", "" + ARRAY_GREENPLAYER_HOME_list.get(i).getTag());
                                tgtView = ARRAY_GREENPLAYER_HOME_list.get(i);
                            }
                        }
                    }


                } else if (targetPos < 1000) {

                    // The target is the view indexed by the previous posTag entry, not by the
                    // matched one. Position 1 always maps to views.get(0). The loop stops at the
                    // first match whatever the dice.
                    for (int i = 0; i < posTag.size(); i++) {
                        if (posTag.get(i) == targetPos) {
                            if (imgdice == imgdiceGreen) {
                                if (targetPos == 1) {
                                    tgtView = views.get(0);
                                    break;
                                } else {
                                    tgtView = views.get(posTag.get(i - 1));
                                    break;
                                }
                            } else if (imgdice == imgdiceYellow) {
                                if (targetPos == 1) {
                                    tgtView = views.get(0);
                                    break;
                                } else {
                                    tgtView = views.get(posTag.get(i - 1));
                                    break;
                                }


                            } else if (imgdice == imgdiceSkyblue) {
                                if (targetPos == 1) {
                                    tgtView = views.get(0);
                                    break;
                                } else {
                                    tgtView = views.get(posTag.get(i - 1));
                                }
                                break;
                            } else if (imgdice == imgdiceRed) {

                                if (targetPos == 1) {
                                    tgtView = views.get(0);
                                } else {
                                    tgtView = views.get(posTag.get(i - 1));
                                }
                                break;

                            }
                            break;

                        }
                    }
                } else if (view.getResources().getResourceEntryName(view.getId()).contains("Red")) {

                    for (int i = 0; i < ARRAY_REDPLAYER_HOME_list.size(); i++) {
                        View homeCell = ARRAY_REDPLAYER_HOME_list.get(i);
                        String tag = String.valueOf(homeCell.getTag());
                        if (String.valueOf(targetPos).equalsIgnoreCase(tag)) {
                            Log.e("tagimp", "" + ARRAY_REDPLAYER_HOME_list.get(i).getTag());
                            tgtView = ARRAY_REDPLAYER_HOME_list.get(i);
                        }
                    }
                }


                // With no target found, no capture check runs and mTargetView keeps its value from
                // an earlier call.
                if (tgtView != null) {
                    mTargetView = (Integer) tgtView.getTag();
                    isFromMoveCharacter = true;
                    if ((Integer) view.getTag() == mTargetView) {
                        // The fourth argument is true only when the piece's current tag already
                        // equals the target tag.
                        RemovePlayerIfExists(tgtView, (ImageView) view, mSource, true, imgdice);
                    } else {
                        RemovePlayerIfExists(tgtView, (ImageView) view, mSource, false, imgdice);
                    }
                }

                // Start moving the piece along the path that holds its current position
                if ((int) view.getTag() == 0) {
                    // Branch order matters: the tag ranges nest (any tag above 4000 is also above
                    // 3000, 2000 and 1000), so the higher home columns are tested before the lower
                    // ones. A tag of 0 starts the walk on the shared path toward tgtView.
                    Recersion1(tgtView, view, views, imgdice);
                } else if (mTargetView > 1000 && (int) view.getTag() == 51) {

                    // Red piece leaving tag 51 for its home column starts the walk at the first
                    // red home view.
                    Recersion1(ARRAY_REDPLAYER_HOME_list.get(0), view, ARRAY_REDPLAYER_HOME_list, imgdice);

                } else if ((int) view.getTag() > 4000) {

                    // The offset within the column is the list index, e.g. tag 4002 starts at
                    // entry 2.
                    int tagCheck = (int) view.getTag() - 4000;
                    Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(tagCheck), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                } else if ((mTargetView > 4000) && (int) view.getTag() == 38) {

                    Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(0), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                }else if ((mTargetView > 3000) && (int) view.getTag() == 25) {

                    Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(0), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                } else if ((int) view.getTag() > 3000) {

                    int tagCheck = (int) view.getTag() - 3000;
                    Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(tagCheck), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                } else if ((int) view.getTag() > 2000) {

                    int tagCheck = (int) view.getTag() - 2000;
                    Recersion1(ARRAY_GREENPLAYER_HOME_list.get(tagCheck), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                } else if (mTargetView > 2000 && (int) view.getTag() == 12) {

                    Recersion1(ARRAY_GREENPLAYER_HOME_list.get(0), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                } else if ((int) view.getTag() > 1000) {

                    int tagCheck = (int) view.getTag() - 1000;
                    Recersion1(ARRAY_REDPLAYER_HOME_list.get(tagCheck), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                } else if ((int) view.getTag() >= views.size() &&
                        (!view.getContext().getResources().getResourceEntryName(view.getId()).contains("Red")
                                || !view.getContext().getResources().getResourceEntryName(view.getId()).contains("Yellow"))) {

                    // A tag past the end of the shared path restarts the walk from index 0.
                    view.setTag(0);
                    Recersion1(views.get((int) view.getTag()), view, views, imgdice);
                } else {
                    Recersion1(views.get((int) view.getTag()), view, views, imgdice);
                }
            }
        });
    }

    /**
     * Disables every piece of all four colours, not only red, plus the given view. A colour is
     * skipped unless all four of its views are set.
     */
    public void disableAllPieces(ImageView imgrl1) {

             if(img_home_Red_p1!=null&&
                img_home_Red_p2!=null&&
                img_home_Red_p3!=null&&
                img_home_Red_p4!=null) {

            img_home_Red_p1.setEnabled(false);
            img_home_Red_p2.setEnabled(false);
            img_home_Red_p3.setEnabled(false);
            img_home_Red_p4.setEnabled(false);
        }
        if(img_home_Green_p1!=null&&
                img_home_Green_p2!=null&&
                img_home_Green_p3!=null&&
                img_home_Green_p4!=null) {

             img_home_Green_p1.setEnabled(false);
            img_home_Green_p2.setEnabled(false);
            img_home_Green_p3.setEnabled(false);
            img_home_Green_p4.setEnabled(false);
        }
        if(img_home_Skyblue_p1!=null&&
                img_home_Skyblue_p2!=null&&
                img_home_Skyblue_p3!=null&&
                img_home_Skyblue_p4!=null) {

            img_home_Skyblue_p1.setEnabled(false);
            img_home_Skyblue_p2.setEnabled(false);
            img_home_Skyblue_p3.setEnabled(false);
            img_home_Skyblue_p4.setEnabled(false);
        }
        if(img_home_Yellow_p1!=null&&
                img_home_Yellow_p2!=null&&
                img_home_Yellow_p3!=null&&
                img_home_Yellow_p4!=null) {

            img_home_Yellow_p1.setEnabled(false);
            img_home_Yellow_p2.setEnabled(false);
            img_home_Yellow_p3.setEnabled(false);
            img_home_Yellow_p4.setEnabled(false);
        }
        imgrl1.setEnabled(false);
    }

    /**
     * Offset of the parent plus the grandparent, without the image's own X or Y. Both ancestors
     * must be RelativeLayouts or the cast throws. Any str other than "x" or "y" gives 0.
     */
    private float GetParentXY(ImageView img, String str) {
        RelativeLayout l1 = (RelativeLayout) img.getParent();
        RelativeLayout l2 = (RelativeLayout) l1.getParent();
        if (str.equals("x")) {
            return l1.getX() + l2.getX();
        } else if (str.equals("y")) {
            return l1.getY() + l2.getY();
        }
        return 0;
    }

    /**
     * Scales only vertically, pivoting on the bottom edge, so the view grows or shrinks upward
     * from its base over 2.5 seconds.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f);
        anim.setFillAfter(true); // Keep the result of the animation
        anim.setDuration(2500);
        v.startAnimation(anim);
    }

/**
 * Hands the turn to the next dice in the order red, green, yellow, sky blue, then red again. A
 * dice is skipped when it is INVISIBLE or its player has won. When the next player's name is
 * "Computer", its roll is started automatically.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
private void onMoveDice(final ImageView v) {
    Log.e("LUDO\u00a0App\u00a0Logg:", "onMoveDice ");
    // These two calls run before any dice is picked, so the hand-over below always follows them.
    ActivePlayer(null, -1, null);
    setDisblePlayer();
    if (v == this.imgdiceRed) {
        // If the next two players have both won, the turn jumps two places. Here that is from red
        // to sky blue.
        if (this.isGreenWinner && this.isYellowWinner) {
            this.diceRotation(this.imgdiceSkyblue);
            if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceSkyblue);
            }
        } else if (imgdiceGreen.getVisibility() != View.INVISIBLE && !this.isGreenWinner) {
            this.diceRotation(this.imgdiceGreen);
            if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceGreen);
            }
        } else {
            // In multiplayer the roll and character flags are cleared and IsDiceCompleted is set
            // before the next dice rotates. Only when the tapped dice is CurrentSelecteUserDice is
            // the move read with getDiesDataFromFirebase; otherwise isFromServerValue is cleared.
            if (isMultiPlayer) {
                isGetDice = false;
                isGetCherecter = false;
                IsDiceCompleted = true;

                if (v == CurrentSelecteUserDice) {
                    Log.e("curdice", "true");
                    getDiesDataFromFirebase("OnMove");
                } else {
                    isFromServerValue = false;
                    Log.e("curdice", "false");
                }
            }
            this.diceRotation(this.imgdiceYellow);
            if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceYellow);
            }
        }

        // The dice that just finished is blanked after the next one has been started.
        this.imgdiceRed.setBackground(null);
        this.imgdiceRed.setImageDrawable(null);
    } else if (v == this.imgdiceGreen) {
        if (this.isYellowWinner && this.isBluewinner) {
            this.diceRotation(this.imgdiceRed);
            if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceRed);
            }
        } else if (imgdiceYellow.getVisibility() != View.INVISIBLE && !this.isYellowWinner) {
            this.diceRotation(this.imgdiceYellow);
            if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceYellow);
            }
        } else {
            if (isMultiPlayer) {
                isGetDice = false;
                isGetCherecter = false;
                IsDiceCompleted = true;
                if (v == CurrentSelecteUserDice) {
                    Log.e("curdice", "true");
                    getDiesDataFromFirebase("OnMove");
                } else {
                    isFromServerValue = false;
                    Log.e("curdice", "false");
                }
            }
            this.diceRotation(this.imgdiceSkyblue);
            if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceSkyblue);
            }
        }

        this.imgdiceGreen.setImageDrawable(null);
        this.imgdiceGreen.setBackground(null);


    } else if (v == this.imgdiceYellow) {
        if (this.isBluewinner && this.isRedWinner) {
            this.diceRotation(this.imgdiceGreen);
            if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceGreen);
            }
        } else if (imgdiceSkyblue.getVisibility() != View.INVISIBLE && !this.isBluewinner) {
            this.diceRotation(this.imgdiceSkyblue);
            if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceSkyblue);
            }
        } else {
            if (isMultiPlayer) {
                isGetDice = false;
                isGetCherecter = false;
                IsDiceCompleted = true;
                if (v == CurrentSelecteUserDice) {
                    Log.e("curdice", "true");
                    getDiesDataFromFirebase("OnMove");
                } else {
                    isFromServerValue = false;
                    Log.e("curdice", "false");
                }
            }
            this.diceRotation(this.imgdiceRed);
            if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceRed);
            }
        }
        this.imgdiceYellow.setBackground(null);
        this.imgdiceYellow.setImageDrawable(null);

    } else if (v == this.imgdiceSkyblue) {
        if (this.isRedWinner && this.isGreenWinner) {
            this.diceRotation(this.imgdiceYellow);
            if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceYellow);
            }
        } else if (imgdiceRed.getVisibility() != View.INVISIBLE && !this.isRedWinner) {
            this.diceRotation(this.imgdiceRed);
            if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceRed);
            }
            this.imgdiceSkyblue.setBackground(null);
            this.imgdiceSkyblue.setImageDrawable(null);
        } else if ((imgdiceRed.getVisibility() == View.INVISIBLE || this.isRedWinner) && isMultiPlayer) {
            isGetDice = false;
            isGetCherecter = false;
            IsDiceCompleted = true;
            if (v == CurrentSelecteUserDice) {
                Log.e("curdice", "true");
                getDiesDataFromFirebase("OnMove");
            } else {
                isFromServerValue = false;
                Log.e("curdice", "false");
            }
            this.diceRotation(this.imgdiceGreen);
            this.imgdiceSkyblue.setBackground(null);
            this.imgdiceSkyblue.setImageDrawable(null);
        } else {
            this.diceRotation(this.imgdiceGreen);
            if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                this.performComputerTurn(this.imgdiceGreen);
            }
            this.imgdiceSkyblue.setBackground(null);
            this.imgdiceSkyblue.setImageDrawable(null);
        }
    } else {
        // Any view that is not one of the four dice starts red's dice.
        this.diceRotation(this.imgdiceRed);
        if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
            this.performComputerTurn(this.imgdiceRed);
            this.imgdiceSkyblue.setBackground(null);
            this.imgdiceSkyblue.setImageDrawable(null);
        }
    }


}


/**
 * Disables the dice so it cannot be tapped, then clicks it after 1000 ms. performClick calls the
 * click listener even on a disabled view. new Handler() binds to the calling thread's Looper, so
 * this must be called on a looper thread.
 */
public void performComputerTurn(final ImageView v) {
    v.setEnabled(false);
    Log.e("LUDO App Logg  ", " performComputerTurn");
    Handler handler = new Handler();
    handler.postDelayed(new Runnable() {
        @Override
        public void run() {
            v.performClick();
        }
    }, 1000);
}

/**
 * Moves the piece one cell, onto newTargetView, and then calls itself from onStop for the next
 * cell until the tag equals mTargetView. Each step starts from an animation callback, so the call
 * stack does not grow with the number of cells. The piece's tag is its current cell and is used as
 * the index of the next cell.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
private void Recersion1(final View newTargetView, final View view, final ArrayList<View> arrayListView, final ImageView imgdice) {

    // A piece on tag 0 below value 53 moves slower and without stretching.

    newTargetView.setDrawingCacheEnabled(true);
    // The hardware layer is only for the animation. The moved piece's layer is reset to NONE in
    // onStop.
    newTargetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    // runOnUiThread runs at once when already on the UI thread, as it is in the recursive calls
    // from onStop.
    MultiplayerActivity.this.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // Default step is 140 ms with a vertical stretch to 1.47 and back to 1.
            int duration = 140;
            float stretchScale = 1.47f;
            if (view.getTag().equals(0)) {
                if (Constant.getViewValue(view) < 53) {
                    duration = 220;
                    stretchScale = 1;
                }
            }

            // Translation is computed from the target's position, so the target must already be
            // laid out.
            ViewAnimator.animate(view)
                    .duration(duration)
                    .startDelay(30)
                    .translationY(getRecursionTargetViewXY(newTargetView, "y"))
                    .translationX(getRecursionTargetViewXY(newTargetView, "x"))
                    .andAnimate(view)
                    .scale(1, stretchScale, 1)
                    .accelerate()
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            // On tag 0 the jump sound plays only from value 53 on.
                            if ((int) view.getTag() != 0) {
                                Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerJumpSound);
                            } else {
                                if (Constant.getViewValue(view) >= 53) {
                                    Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerJumpSound);
                                }
                            }
                        }
                    })
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            Log.e("isFromServerValue1_recursion", "" + isFromServerValue);
                            isFromServerValue = false;
                            Log.e("isFromServerValue2_recursion", "" + isFromServerValue);
                            isFromCharacterServerValue = false;
                            // Keeps the arrived piece drawn above any piece already on the cell.
                            view.bringToFront();
                            view.setLayerType(View.LAYER_TYPE_NONE, null);

                            // Move the piece onto the target cell.
                            view.setEnabled(false);
                            // The tag now records the cell the piece stands on. All branches below
                            // read it.
                            view.setTag(newTargetView.getTag());
                            // The last argument tells RemovePlayerIfExists whether this is the
                            // final cell of the move.
                            if ((Integer) view.getTag() == mTargetView) {
                                RemovePlayerIfExists(newTargetView, (ImageView) view, mSource, true, imgdice);
                            } else {
                                RemovePlayerIfExists(newTargetView, (ImageView) view, mSource, false, imgdice);
                            }
                            if ((int) view.getTag() == 0) {
                                view.setTag(newTargetView.getTag());
                                Log.e(" ", String.valueOf(view.getTag()));
                            }

                            //Recursion
                            if (!(Constant.getViewValue(view) <= 87 && (int) view.getTag() <= 4000) && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {

                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());

                                } else if ((int) view.getTag() == 38) {
                                    // Tags 38, 25, 12 and 51 are the cells where blue, yellow,
                                    // green and red turn into their home lanes. The next step is
                                    // home index 0.
                                    MultiplayerActivity.this.Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(0), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                                } else if ((int) view.getTag() > 4000) {
                                    if (ARRAY_BLUEPLAYER_HOME_list.size() > 6) {
                                        matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());

                                    } else {
                                        // Home index is the tag minus the colour offset. For
                                        // example, tag 4003 leads to
                                        // ARRAY_BLUEPLAYER_HOME_list.get(3). An index of 6 or more
                                        // starts no further step.
                                        int intValue = (int) view.getTag() - 4000;
                                        Log.e("intValue", "" + intValue);
                                        if (intValue < 6) {
                                            MultiplayerActivity.this.Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(intValue), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                                        }
                                    }
                                } else {
                                    // Not yet at the turn, so the piece continues on the shared
                                    // path.
                                    MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                }

                            } else if (!(Constant.getViewValue(view) <= 76 && (int) view.getTag() <= 3000) && view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {
                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                } else if ((int) view.getTag() == 25) {
                                    MultiplayerActivity.this.Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(0), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                                } else if ((int) view.getTag() > 3000) {
                                    if (ARRAY_YELLOWPLAYER_HOME_list.size() > 6) {
                                        matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                    } else {

                                        int intValue = (int) view.getTag() - 3000;
                                        Log.e("intValue", "" + intValue);
                                        if (intValue < 6) {
                                            MultiplayerActivity.this.Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(intValue), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                                        }
                                    }
                                } else {
                                    MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                }
                            } else if (!(Constant.getViewValue(view) <= 63 && (int) view.getTag() <= 2000) && view.getResources().getResourceEntryName(view.getId()).contains("Green")) {
                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                } else if ((int) view.getTag() == 12) {
                                    MultiplayerActivity.this.Recersion1(ARRAY_GREENPLAYER_HOME_list.get(0), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                                } else if ((int) view.getTag() > 2000) {
                                    if (ARRAY_GREENPLAYER_HOME_list.size() > 6) {
                                        matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                    } else {

                                        int intValue = (int) view.getTag() - 2000;
                                        Log.e("intValue", "" + intValue);
                                        if (intValue < 6) {
                                            MultiplayerActivity.this.Recersion1(ARRAY_GREENPLAYER_HOME_list.get(intValue), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                                        }
                                    }
                                } else {
                                    MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                }
                            } else if ((int) view.getTag() >= 51 && view.getResources().getResourceEntryName(view.getId()).contains("Red")) {
                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                } else if ((int) view.getTag() == 51) {
                                    MultiplayerActivity.this.Recersion1(ARRAY_REDPLAYER_HOME_list.get(0), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                                } else {
                                    // Red home index has no upper check. For example, tag 1002
                                    // leads to ARRAY_REDPLAYER_HOME_list.get(2).
                                    int intValue = (int) view.getTag() - 1000;
                                    Log.e("intValue", "" + intValue);
                                    MultiplayerActivity.this.Recersion1(ARRAY_REDPLAYER_HOME_list.get(intValue), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                                }
                            } else {
                                // Shared path for pieces not in any colour's home section.
                                if ((Integer) view.getTag() == mTargetView) {
                                    matchTargetview(view, imgdice, MultiplayerActivity.this.getApplicationContext());
                                } else if ((int) view.getTag() <= arrayListView.size()) {
                                    Log.e("mTargetView " + mTargetView, "view.getTag()" + view.getTag());
                                    // Past the last cell the piece wraps around to cell 0.
                                    if ((int) view.getTag() == arrayListView.size()) {
                                        view.setTag(0);
                                        MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                    } else {
                                        MultiplayerActivity.this.Recersion1(arrayListView.get((int) view.getTag()), view, arrayListView, imgdice);
                                    }
                                } else {
                                    // A tag above the list size ends the move here without
                                    // matchTargetview.
                                    Log.e("fial else ", "final else");
                                }
                            }
                        }
                    }).start();
        }
    });
}

    /**
     * The list runs from the first home-column cell to the last, ending at the shared center view.
     * Callers rely on this order.
     */
    public ArrayList<View> getRedViewsHome() {
        ArrayList<View> viewArrayList = new ArrayList();
        viewArrayList.add(view_bottom_25);
        viewArrayList.add(view_bottom_24);
        viewArrayList.add(view_bottom_23);
        viewArrayList.add(view_bottom_22);
        viewArrayList.add(view_bottom_21);
        viewArrayList.add(rv_center_bottom);
        return viewArrayList;
    }

    /**
     * Green's cells go from left_22 up to left_26, then the center.
     */
    public ArrayList<View> getGreenViewsHome() {
        ArrayList<View> viewArrayList = new ArrayList();
        viewArrayList.add(view_left_22);
        viewArrayList.add(view_left_23);
        viewArrayList.add(view_left_24);
        viewArrayList.add(view_left_25);
        viewArrayList.add(view_left_26);
        viewArrayList.add(rv_center_left);
        return viewArrayList;
    }


    public ArrayList<View> getYellowViewsHome() {
        ArrayList<View> viewArrayList = new ArrayList();
        viewArrayList.add(view_top_22);
        viewArrayList.add(view_top_23);
        viewArrayList.add(view_top_24);
        viewArrayList.add(view_top_25);
        viewArrayList.add(view_top_26);
        viewArrayList.add(rv_center_top);
        return viewArrayList;
    }

    /**
     * Sky blue's cells go from right_25 down to right_21, then the center.
     */
    public ArrayList<View> getSkyblueViewsHome() {
        ArrayList<View> viewArrayList = new ArrayList();
        viewArrayList.add(view_right_25);
        viewArrayList.add(view_right_24);
        viewArrayList.add(view_right_23);
        viewArrayList.add(view_right_22);
        viewArrayList.add(view_right_21);
        viewArrayList.add(rv_center_right);
        return viewArrayList;
    }

    /**
     * View.setBackground(Drawable), used below, requires API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void matchTargetview(final View view, final ImageView imgdice, final Context context) {


        Log.e("LUDO App Logg  ", " matchTargetview");
        handlerMatchTargetView = new Handler();
        runnableMatchTargetView = new Runnable() {
            @Override
            public void run() {
                // view must be an ImageView, or this cast throws ClassCastException.
                BringToFront((ImageView) view);

                if (isInSafeZone((ImageView) view)) {

                    Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerSafeSound);
                }
                // The dice is re-enabled here, once the moved token has been processed.
                imgdice.setEnabled(true);

                Log.e("winnerList", "" + winnerList.size());
                Log.e("mTargetView " + String.valueOf(mTargetView), "view.getTag()" + view.getTag());

                // 1006 / 2006 / 3006 / 4006 are the home targets of red / green / yellow / blue
                if (mTargetView == 1006 || mTargetView == 2006 || mTargetView == 3006 || mTargetView == 4006) {

                    // The nested checks together increment counter_dice_turn only when the roll
                    // was not 6 and nothing was captured. A token reaching home on a 6 or with a
                    // capture leaves the counter unchanged.
                    if (RendomDiceCount != 6 || !isKillObject) {
                        if (RendomDiceCount != 6 && !isKillObject) {
                            counter_dice_turn++;

                        }

                    }


                    if (isComputer) {
                        // The computer acts only when the dice's resource entry name contains
                        // sColorStr.
                        if (imgdice.getResources().getResourceEntryName(imgdice.getId()).contains(sColorStr)) {
                            addOrRemoveInAllObjects((ImageView) view, false);
                        }
                    }
                }

                // One unit of counter_dice_turn is used per call. A zero counter sends the turn to
                // dicemoveplayer or onMoveDice below.
                if (counter_dice_turn > 0) {
                    Log.e(TAG, " Match TargetView counter_dice_turn " + counter_dice_turn);

                    counter_dice_turn = counter_dice_turn - 1;
                    if (isComputer && !isKillObject) {
                        if (imgdice.getResources().getResourceEntryName(imgdice.getId()).contains(sColorStr)) {
                            performComputerTurn(imgdice);
                        }

                    }
                    // isKillObject is cleared after the computer check above reads it, so a
                    // capture affects only this one call.
                    isKillObject = false;
                    // A different dice than curdiceSelect means the opponent moved. The fetch
                    // flags are reset and the opponent timer starts. Otherwise the current
                    // player's timer runs.
                    if (mTargetView == 1006) {
                        if (curdiceSelect != imgdice) {
                            isGetDice = false;
                            isGetCherecter = false;

                            startOpponentTimer();
                            getDiesDataFromFirebase("Match TargetView 1006");

                        } else {
                            startCurrentTimer();
                        }
                        reached_player_red.add((ImageView) view);

                        // Every token at home is hidden. The center image is chosen by how many
                        // have arrived, so the third red arrival uses drawable "red_3".
                        // getIdentifier returns 0 when no such drawable exists, and getDrawable(0)
                        // then throws Resources.NotFoundException.
                        for (ImageView iv : reached_player_red) {
                            iv.setVisibility(View.GONE);

                            String imgName = "red_" + String.valueOf(reached_player_red.size());
                            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
                            rv_centerup.setBackground(getResources().getDrawable(resId));

                        }


                    } else if (mTargetView == 2006) {
                        if (curdiceSelect != imgdice) {
                            isGetDice = false;
                            isGetCherecter = false;

                            startOpponentTimer();
                            getDiesDataFromFirebase("Match TargetView 1006");
                        } else {
                            startCurrentTimer();
                        }
                        reached_player_green.add((ImageView) view);

                        for (ImageView iv : reached_player_green) {
                            iv.setVisibility(View.GONE);
                            String imgName = "green_" + String.valueOf(reached_player_green.size());
                            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
                            rv_center_green.setBackground(getResources().getDrawable(resId));

                        }
                    } else if (mTargetView == 3006) {
                        if (curdiceSelect != imgdice) {
                            isGetDice = false;
                            isGetCherecter = false;
                            startOpponentTimer();
                            getDiesDataFromFirebase("Match TargetView 3006");
                        } else {
                            startCurrentTimer();
                        }
                        reached_player_yellow.add((ImageView) view);

                        for (ImageView iv : reached_player_yellow) {
                            iv.setVisibility(View.GONE);

                            String imgName = "yellow_" + String.valueOf(reached_player_yellow.size());
                            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
                            rv_center_yellow.setBackground(getResources().getDrawable(resId));

                        }

                    } else if (mTargetView == 4006) {
                        if (curdiceSelect != imgdice) {
                            isGetDice = false;
                            isGetCherecter = false;
                            startOpponentTimer();
                            getDiesDataFromFirebase("Match TargetView 4006");
                        } else {
                            startCurrentTimer();
                        }
                        reached_player_blue.add((ImageView) view);
                        for (ImageView iv : reached_player_blue) {
                            iv.setVisibility(View.GONE);


                            String imgName = "blue_" + String.valueOf(reached_player_blue.size());
                            int resId = context.getResources().getIdentifier(imgName, "drawable", context.getPackageName());
                            rv_center_blue.setBackground(getResources().getDrawable(resId));

                        }

                    } else {
                        // This applies to non-home targets: the same timer choice is made without
                        // recording a token at home.
                        if (curdiceSelect == imgdice) {
                            startCurrentTimer();
                        } else {
                            isGetDice = false;
                            isGetCherecter = false;
                            startOpponentTimer();
                        }
                    }


                    // Exactly four tokens at home marks the color as finished. The list is then
                    // set to null, so this color is added to winnerList only once. The null checks
                    // in these conditions depend on that. Because of the else-if chain, at most
                    // one color is recorded per call.
                    if (reached_player_red != null && reached_player_red.size() > 0 && reached_player_red.size() == 4) {
                        winnerList.add("Red");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceRed, winnerList);
                        } else {
                            // Only when the finished color was rolling is the turn passed on. The
                            // order is red, green, yellow, blue, and colors that already won are
                            // skipped. An INVISIBLE dice is also skipped. For example, if red
                            // finishes while green has won, the turn goes to yellow.
                            if (imgdice == imgdiceRed) {


                                if (isGreenWinner && isYellowWinner) {
                                    diceRotation(imgdiceSkyblue);

                                } else {
                                    if (imgdiceGreen.getVisibility() != View.INVISIBLE && !isGreenWinner) {
                                        diceRotation(imgdiceGreen);
                                    } else {
                                        diceRotation(imgdiceYellow);
                                    }
                                }
                                // The finished color's dice images are cleared.
                                imgdiceRed.setBackground(null);
                                imgdiceRed.setImageDrawable(null);
                            }
                        }
                        reached_player_red = null;
                    } else if (reached_player_green != null && reached_player_green.size() > 0 && reached_player_green.size() == 4) {
                        winnerList.add("Green");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceGreen, winnerList);
                        } else {
                            if (imgdice == imgdiceGreen) {

                                if (isYellowWinner && isBluewinner) {
                                    diceRotation(imgdiceRed);

                                } else {
                                    if (imgdiceYellow.getVisibility() != View.INVISIBLE && !isYellowWinner) {
                                        diceRotation(imgdiceYellow);
                                    } else {
                                        diceRotation(imgdiceSkyblue);
                                    }
                                }
                                imgdiceGreen.setImageDrawable(null);
                                imgdiceGreen.setBackground(null);
                            }
                        }
                        reached_player_green = null;
                    } else if (reached_player_yellow != null && reached_player_yellow.size() > 0 && reached_player_yellow.size() == 4) {
                        winnerList.add("Yellow");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceYellow, winnerList);
                        } else {
                            if (imgdice == imgdiceYellow) {
                                if (isBluewinner && isRedWinner) {
                                    diceRotation(imgdiceGreen);

                                } else {
                                    if (imgdiceSkyblue.getVisibility() != View.INVISIBLE && !isBluewinner) {
                                        diceRotation(imgdiceSkyblue);
                                    } else {
                                        diceRotation(imgdiceRed);
                                    }
                                }
                                imgdiceYellow.setBackground(null);
                                imgdiceYellow.setImageDrawable(null);
                            }
                        }

                        reached_player_yellow = null;
                    } else if (reached_player_blue != null && reached_player_blue.size() > 0 && reached_player_blue.size() == 4) {
                        // The lowercase "blue" must match the "blue" case in the switch below.
                        winnerList.add("blue");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceSkyblue, winnerList);
                        } else {
                            if (imgdice == imgdiceSkyblue) {
                                if (isRedWinner && isGreenWinner) {
                                    diceRotation(imgdiceYellow);

                                } else {
                                    if (imgdiceRed.getVisibility() != View.INVISIBLE && !isRedWinner) {
                                        diceRotation(imgdiceRed);
                                    } else {
                                        diceRotation(imgdiceGreen);
                                    }
                                }
                                imgdiceSkyblue.setBackground(null);
                                imgdiceSkyblue.setImageDrawable(null);
                            }
                        }
                        reached_player_blue = null;

                    }

                    // The most recent finisher's place is its position in winnerList. For example,
                    // the second color to finish gets "winner_small_cup_2". This re-runs on every
                    // call with a non-empty list and sets the same cup again.
                    if (winnerList != null && winnerList.size() > 0) {
                        String s = winnerList.get(winnerList.size() - 1);


                        switch (s) {
                            case "Red":
                                isRedWinner = true;
                                String imgName = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId = context.getResources().getIdentifier(imgName, "drawable",
                                        context.getPackageName());
                                winner_cup_red.setImageResource(resId);
                                break;
                            case "Green":
                                isGreenWinner = true;
                                String imgName_ = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_ = context.getResources().getIdentifier(imgName_, "drawable",
                                        context.getPackageName());
                                winner_cup_green.setImageResource(resId_);
                                break;
                            case "Yellow":
                                isYellowWinner = true;
                                String imgName_r = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_r = context.getResources().getIdentifier(imgName_r, "drawable",
                                        context.getPackageName());
                                winner_cup_yellow.setImageResource(resId_r);
                                break;
                            case "blue":
                                isBluewinner = true;
                                String imgName_re = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_re = context.getResources().getIdentifier(imgName_re, "drawable",
                                        context.getPackageName());
                                winner_cup_blue.setImageResource(resId_re);
                                break;
                        }

                        // The game ends when all but one player have finished: 3 of 4, 2 of 3, or
                        // 1 of 2.
                        if (no_of_player == 4) {

                            if (winnerList.size() == 3) {

                                Constant.PlayOtherSound(getApplicationContext(), Constant.GameOverSound);
                                OpenWinnerDialog();
                            }

                        } else if (no_of_player == 3) {

                            if (winnerList.size() == 2) {
                                Constant.PlayOtherSound(getApplicationContext(), Constant.GameOverSound);
                                OpenWinnerDialog();
                            }
                        } else if (no_of_player == 2) {

                            if (winnerList.size() == 1) {

                                Constant.PlayOtherSound(getApplicationContext(), Constant.GameOverSound);
                                if (winnerList.get(0).equalsIgnoreCase(SelectedColor)) {
                                    Winner_coins_Upadte();
                                    Winner_coins_Upadte1();
                                } else {
                                    Loose_coins_Update();
                                    Loose_coins_Update1();
                                }

                                MultiPlayerGameWinnerDialog(false);

                            }
                        }

                    }


                } else {
                    // In a three-player game the turn is handed on through dicemoveplayer.
                    // Otherwise onMoveDice is used.
                    if (no_of_player == 3) {
                        dicemoveplayer(moveDiceList, imgdice, winnerList);
                    } else {
                        Log.e(TAG, "Match TargetView onMoveDice No of Player 3 else");

                        onMoveDice(imgdice);
                    }

                }
                // This runs on every path, after any winner or turn handling.
                ActivePlayer(null, -1, null);
                Log.e("matchtargetview ", "view " + Constant.getViewName((ImageView) view, getApplicationContext()) + " x = " + view.getX() + " y = " + view.getY());

            }
        };
        // The runnable is posted with a 5 ms delay, so the move result is applied on the handler's
        // looper after the current call returns. Each call creates a new Handler and overwrites
        // runnableMatchTargetView, so only the latest runnable can be referenced from these
        // fields.
        handlerMatchTargetView.postDelayed(runnableMatchTargetView, 5);


    }

    public void Blink_Box_animation(ImageView view, int[] objImg) {
        // Stops the blink on the previously highlighted view and clears its background. If that
        // background is not an AnimationDrawable, the cast fails and the exception is ignored.
        if (blinkingBoxView != null) {
            try {
                AnimationDrawable animation_bg = (AnimationDrawable) blinkingBoxView.getBackground();
                animation_bg.stop();
                blinkingBoxView.setBackgroundDrawable(null);
            } catch (Exception e) {

            }
        }
        blinkingBoxView = view;
        if (animationBlink != null && animationBlink.isRunning()) {
            animationBlink.stop();
        }
        BitmapDrawable[] frame = new BitmapDrawable[objImg.length];
        for (int k = 0; k < objImg.length; k++) {
            // Each frame resource must be a bitmap, or the BitmapDrawable cast throws.
            frame[k] = (BitmapDrawable) getResources().getDrawable(objImg[k]);

        }
        animationBlink = new AnimationDrawable();
        for (int f = 0; f < frame.length; f++) {
            // Each frame shows for 100 ms, so 4 frames loop every 400 ms until the next call stops
            // them.
            animationBlink.addFrame(frame[f], 100);
        }
        animationBlink.setOneShot(false);
        view.setBackgroundDrawable(animationBlink);
        animationBlink.start();
    }


    private void RemovePlayerIfExists(View finalTarget_view, final ImageView imgrPlayerView, int sourceTag, boolean iswinCharacter, final ImageView imgdice) {


        Log.e("finalTarget_view " + finalTarget_view.getHeight(), "small square width " + small_square_width);
        int aPlayerWidth = small_square_width;
        imgrPlayerView.setLayoutParams(new RelativeLayout.LayoutParams(aPlayerWidth, aPlayerWidth * 2));
        runOnUiThread(new Runnable() {
            public void run() {
                imgrPlayerView.invalidate();
            }
        });

        ArrayList<ImageView> allPlayersXandY = getImageviewArrlist();
        final ArrayList<ImageView> imgarrDestination = new ArrayList<>();
        if (iswinCharacter) {
            for (int jp = 0; jp < allPlayersXandY.size(); jp++) {
                // Only pieces other than the moved one that share its square tag count. A
                // same-colour piece stacks with it. A rival piece on a safe square also stacks,
                // with the safe sound. Any other rival is sent home.
                if (allPlayersXandY.get(jp) != null && imgrPlayerView.getTag() == allPlayersXandY.get(jp).getTag() && imgrPlayerView.getId() != allPlayersXandY.get(jp).getId()) {

                    if (Constant.MatchName(imgrPlayerView, "blue") && Constant.MatchName(allPlayersXandY.get(jp), "blue"))
                        imgarrDestination.add(allPlayersXandY.get(jp));
                    else if (Constant.MatchName(imgrPlayerView, "Red") && Constant.MatchName(allPlayersXandY.get(jp), "Red"))
                        imgarrDestination.add(allPlayersXandY.get(jp));
                    else if (Constant.MatchName(imgrPlayerView, "Green") && Constant.MatchName(allPlayersXandY.get(jp), "Green"))
                        imgarrDestination.add(allPlayersXandY.get(jp));
                    else if (Constant.MatchName(imgrPlayerView, "Yellow") && Constant.MatchName(allPlayersXandY.get(jp), "Yellow"))
                        imgarrDestination.add(allPlayersXandY.get(jp));
                    else if (isInSafeZone(allPlayersXandY.get(jp))) {
                        Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerSafeSound);
                        imgarrDestination.add(allPlayersXandY.get(jp));

                    } else {
                        Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerDeadSound);
                        isKillObject = true;
                        addOrRemoveInAllObjects(allPlayersXandY.get(jp), false);
                        // A kill on a roll of 6 leaves counter_dice_turn unchanged; any other roll
                        // advances it by one.
                        if (RendomDiceCount != 6) {
                            counter_dice_turn++;
                        } else if (!isKillObject) {
                            counter_dice_turn++;
                        }
                        returnPlayerHome(allPlayersXandY.get(jp), imgdice);
                    }
                }
            }
            // The moved piece joins the stack only when at least one other piece stays on the
            // square. A lone arrival keeps the size set at the top of this method.
            if (imgarrDestination.size() > 0) {
                imgarrDestination.add(imgrPlayerView);
            }
            for (int i = 0; i < imgarrDestination.size(); i++) {
                // Stacked pieces get half the home piece width. For example, 804 / 4.02 / 2 = 100
                // px, with height left to wrap content.
                RelativeLayout.LayoutParams lp_imgplayer = new RelativeLayout.LayoutParams((int) (img_home_bg_width / img_home_p_width / 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every stacked piece shares one Y, 1.01 square heights below the value from
                // getRecursionTargetViewXY. Only X is staggered.
                imgarrDestination.get(i).setY((float) (getRecursionTargetViewXY(finalTarget_view, "y") + (finalTarget_view.getHeight() * 1.01)));
                // horizontal spacing between stacked pieces, tighter as more share the square
                int max_diff;

                // Spacing shrinks faster than the count grows. For a 60 px square: 2 pieces give
                // 30, 3 give 15, 4 give 10, 5 give 6, and 9 give 3.
                if (imgarrDestination.size() <= 2) {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size());
                } else if (imgarrDestination.size() <= 3) {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size() + 1);
                } else if (imgarrDestination.size() <= 4) {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size() + 2);
                } else if (imgarrDestination.size() <= 8) {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size() + 5);
                } else {
                    max_diff = finalTarget_view.getHeight() / (imgarrDestination.size() + 7);
                }
                imgarrDestination.get(i).setLayoutParams(lp_imgplayer);
                Constant.SetViewImages(imgarrDestination.get(i), getApplicationContext());

                imgarrDestination.get(i).setX(getRecursionTargetViewXY(finalTarget_view, "x") + (max_diff * i));
                Log.e("imgarrDestination ", "imgarrDestination.get(i).getHeight = " + imgarrDestination.get(i).getHeight() + " imgarrDestination.get(i).getWidth = " + imgarrDestination.get(i).getWidth());
                rvtotal.bringToFront();
                rvtotal.bringChildToFront(imgarrDestination.get(i));
            }
        }
        // A nonzero value names the square the piece left. Pieces still there are laid out again
        // so the gap closes.
        if (sourceTag != 0) {
            final ArrayList<ImageView> imgarrSource = new ArrayList<>();
            for (int jp = 0; jp < allPlayersXandY.size(); jp++) {
                if (allPlayersXandY.get(jp) != null && sourceTag == (Integer) allPlayersXandY.get(jp).getTag()) {
                    imgarrSource.add(allPlayersXandY.get(jp));
                }
            }
            int diff = 0;
            for (int i = 0; i < imgarrSource.size(); i++) {
                // Two or more remaining pieces stay half width and are spread like the destination
                // stack. A single one is restored to full width and 1.75 square widths tall,
                // offset by +7 on Y and -1 on X.
                if (imgarrSource.size() > 1) {
                    RelativeLayout.LayoutParams lp_imgplayer = new RelativeLayout.LayoutParams((int) (img_home_bg_width / img_home_p_width / 2), ViewGroup.LayoutParams.WRAP_CONTENT);

                    if (imgarrSource.size() <= 2) {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size());
                    } else if (imgarrSource.size() <= 3) {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size() + 1);
                    } else if (imgarrSource.size() <= 4) {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size() + 2);
                    } else if (imgarrSource.size() <= 8) {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size() + 5);
                    } else {
                        diff = finalTarget_view.getHeight() / (imgarrSource.size() + 7);
                    }
                    imgarrSource.get(i).setX(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "x") + (diff * i));
                    imgarrSource.get(i).setLayoutParams(lp_imgplayer);
                    Constant.SetViewImages(imgarrSource.get(i), getApplicationContext());
                    imgarrSource.get(i).invalidate();
                    Log.e("if ", "imgarrSource.get(i).getHeight = " + imgarrSource.get(i).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(i).getWidth());

                    imgarrSource.get(i).bringToFront();
                } else {
                    RelativeLayout.LayoutParams lp_imgplayer = new RelativeLayout.LayoutParams((int) (img_home_bg_width / img_home_p_width), (int) (small_square_width * 1.75));

                    imgarrSource.get(i).setLayoutParams(lp_imgplayer);
                    Constant.SetViewImages(imgarrSource.get(i), getApplicationContext());
                    imgarrSource.get(i).invalidate();
                    imgarrSource.get(i).setY(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "y") + 7);
                    imgarrSource.get(i).setX(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "x") - 1);
                    Log.e("else", " imgarrSource.get(i).getHeight = " + imgarrSource.get(i).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(i).getWidth());
                }
            }
            // When exactly two pieces remain after a move, the spread layout is replaced: both go
            // back to full size at the same spot. The flag is cleared on every path, so it affects
            // only one call.
            if (isFromMoveCharacter && imgarrSource.size() == 2) {
                isFromMoveCharacter = false;
                for (int i = 0; i < imgarrSource.size(); i++) {
                    RelativeLayout.LayoutParams lp_imgplayer = new RelativeLayout.LayoutParams((int) (img_home_bg_width / img_home_p_width), (int) (small_square_width * 1.75));

                    imgarrSource.get(i).setLayoutParams(lp_imgplayer);
                    Constant.SetViewImages(imgarrSource.get(i), getApplicationContext());
                    imgarrSource.get(i).invalidate();
                    imgarrSource.get(i).setY(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "y") + 7);
                    imgarrSource.get(i).setX(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "x") - 1);

                    Log.e("isFromMoveCharacter", " imgarrSource.get(i).getHeight = " + imgarrSource.get(i).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(i).getWidth());
                }
            } else {
                isFromMoveCharacter = false;
            }
        }
    }

    private boolean isInSafeZone(ImageView destinationPlayerView) {

        int destination_tag = (int) destinationPlayerView.getTag();
        // Safe squares are tags 1, 14, 27, 40 and 9, 22, 35, 48: two sets of four, each spaced 13
        // apart.
        if (destination_tag == 14 || destination_tag == 27 ||
                destination_tag == 40 || destination_tag == 1 ||
                destination_tag == 9 || destination_tag == 22 ||
                destination_tag == 35 || destination_tag == 48) {
            return true;
        } else {
            return false;
        }
    }




    public ArrayList getImageviewArrlist() {
        ArrayList<ImageView> allPlayers = new ArrayList<>();

        // A colour is listed only when all four of its pieces exist, so the list holds 0, 4, 8, 12
        // or 16 views. The order is Green, Yellow, Red, Skyblue.
        if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null) {
            allPlayers.add(img_home_Green_p1);
            allPlayers.add(img_home_Green_p2);
            allPlayers.add(img_home_Green_p3);
            allPlayers.add(img_home_Green_p4);
        }

        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            allPlayers.add(img_home_Yellow_p1);
            allPlayers.add(img_home_Yellow_p2);
            allPlayers.add(img_home_Yellow_p3);
            allPlayers.add(img_home_Yellow_p4);
        }

        if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null) {
            allPlayers.add(img_home_Red_p1);
            allPlayers.add(img_home_Red_p2);
            allPlayers.add(img_home_Red_p3);
            allPlayers.add(img_home_Red_p4);
        }
        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            allPlayers.add(img_home_Skyblue_p1);
            allPlayers.add(img_home_Skyblue_p2);
            allPlayers.add(img_home_Skyblue_p3);
            allPlayers.add(img_home_Skyblue_p4);
        }
        return allPlayers;
    }

    // Position of the target square on the board, summed over its three enclosing layouts
    private float getRecursionTargetViewXY(View targetView, String sXY) {
        // Assumes the square sits three RelativeLayouts deep; any other parent type throws
        // ClassCastException. The Y value subtracts the square's height and adds 4.6 so the piece
        // is drawn above the square. Any key other than "x" or "y" yields 0.
        RelativeLayout rvChildSmall = (RelativeLayout) targetView.getParent();
        RelativeLayout rvChildMiddle = (RelativeLayout) rvChildSmall.getParent();
        if (sXY.equals("x"))
            return ((RelativeLayout) targetView.getParent()).getX() + ((RelativeLayout) rvChildSmall.getParent()).getX() + ((RelativeLayout) rvChildMiddle.getParent()).getX() + targetView.getX();
        else if (sXY.equals("y"))
            return ((RelativeLayout) targetView.getParent()).getY() + ((RelativeLayout) rvChildSmall.getParent()).getY() + ((RelativeLayout) rvChildMiddle.getParent()).getY() + targetView.getY() - targetView.getHeight() + 4.6f;
        else
            return 0;

    }
    private View getViewFromViewList(int nextPosition) {
        ArrayList<View> viewBoxArrayList = getViews();
        View actualviews = null;
        // The last matching tag wins. If no board square matches, the home columns are searched,
        // and if nothing matches the result is null.
        for (int i = 0; i < viewBoxArrayList.size(); i++) {
            if (viewBoxArrayList.get(i).getTag().equals(nextPosition)) {
                actualviews = viewBoxArrayList.get(i);
            }
        }
        if (actualviews == null) {
            ArrayList<View> safeviews = getSafezoneViews();
            for (int i = 0; i < safeviews.size(); i++) {
                if (safeviews.get(i).getTag().equals(nextPosition)) {
                    actualviews = safeviews.get(i);
                }
            }
        }

        return actualviews;
    }
    private void imgGateToHome(final ImageView mplayerview, final ImageView background) {
        float aPlayerX = 0, aPlayerY = 0;
        // A piece whose name matches none of "1" to "4" is animated to translation 0, 0.
        if (Constant.MatchName(mplayerview, "1")) {
            aPlayerX = SetPlayerHomeXY(background, "1", "x");
            aPlayerY = SetPlayerHomeXY(background, "1", "y");
        } else if (Constant.MatchName(mplayerview, "2")) {
            aPlayerX = SetPlayerHomeXY(background, "2", "x");
            aPlayerY = SetPlayerHomeXY(background, "2", "y");
        } else if (Constant.MatchName(mplayerview, "3")) {
            aPlayerX = SetPlayerHomeXY(background, "3", "x");
            aPlayerY = SetPlayerHomeXY(background, "3", "y");
        } else if (Constant.MatchName(mplayerview, "4")) {
            aPlayerX = SetPlayerHomeXY(background, "4", "x");
            aPlayerY = SetPlayerHomeXY(background, "4", "y");
        }
        // The piece image is refreshed only once the 100 ms move, which starts after a 100 ms
        // delay, has ended.
        mplayerview.animate().translationX(aPlayerX).translationY(aPlayerY).setDuration(100l).setStartDelay(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Constant.SetViewImages(mplayerview, MultiplayerActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

        });

    }
    /**
     * Pieces 1 and 3 share the left X offset (width / 7.9, e.g. 400 / 7.9 ≈ 50.6). Pieces 2 and 4
     * share the right one (400 / 1.6 = 250). Pieces 1 and 2 take Y from getTop() / 1.34, while 3
     * and 4 take it from getBottom() / 1.8.
     */
    private float SetPlayerHomeXY(ImageView imagePlayerView, String sPlayer, String sXY) {
        int aPlayer_width = imagePlayerView.getWidth();
        float aPlayer_x = imagePlayerView.getX();
        // Callers pass only "1" to "4". Any other number falls through to 0, and non-numeric text
        // throws NumberFormatException.
        switch (Integer.parseInt(sPlayer)) {
            case 1:
                if (sXY.equals("x")) {
                    return (float) (aPlayer_x + aPlayer_width / p1p3X + GetParentXY(imagePlayerView, "x"));
                } else if (sXY.equals("y")) {
                    return GetParentXY(imagePlayerView, "y") + (float) (imagePlayerView.getTop() / p1p2Y);
                }
                break;
            case 2:
                if (sXY.equals("x")) {
                    return (float) (aPlayer_x + aPlayer_width / p2p4X + GetParentXY(imagePlayerView, "x"));
                } else if (sXY.equals("y")) {
                    return GetParentXY(imagePlayerView, "y") + (float) (imagePlayerView.getTop() / p1p2Y);
                }
                break;
            case 3:
                if (sXY.equals("x")) {
                    return (float) (aPlayer_x + aPlayer_width / p1p3X + GetParentXY(imagePlayerView, "x"));
                } else if (sXY.equals("y")) {
                    return GetParentXY(imagePlayerView, "y") + (float) (imagePlayerView.getBottom() / p3p4Y);
                }
                break;
            case 4:
                if (sXY.equals("x")) {
                    return (float) (aPlayer_x + aPlayer_width / p2p4X + GetParentXY(imagePlayerView, "x"));
                } else if (sXY.equals("y")) {
                    return GetParentXY(imagePlayerView, "y") + (float) (imagePlayerView.getBottom() / p3p4Y);
                }
                break;
            default:
                break;
        }
        return 0;
    }
    /**
     * Each colour subtracts its own offset (Red 2, Green 15, Yellow 28, blue 41) from the piece's
     * view value. The result is the number of hops passed to RecersionReturnHome.
     */
    private void returnPlayerHome(ImageView imgPlayer, final ImageView imgdice) {
        // The returning piece is reset to one square wide and two tall before it moves.
        imgPlayer.setLayoutParams(new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2));
        Constant.SetViewImages(imgPlayer, getApplicationContext());
        if (Constant.MatchName(imgPlayer, "Red")) {
            RecersionReturnHome(imgPlayer, (Constant.getViewValue(imgPlayer) - 2), imgdice);
        } else if (Constant.MatchName(imgPlayer, "Green")) {
            RecersionReturnHome(imgPlayer, (Constant.getViewValue(imgPlayer) - 15), imgdice);
        } else if (Constant.MatchName(imgPlayer, "blue")) {
            RecersionReturnHome(imgPlayer, (Constant.getViewValue(imgPlayer) - 41), imgdice);
        } else if (Constant.MatchName(imgPlayer, "Yellow")) {
            RecersionReturnHome(imgPlayer, (Constant.getViewValue(imgPlayer) - 28), imgdice);
        }
    }
    /**
     * Walks the piece back one square per call. A count of i gives i + 1 hops of 50 ms each, and
     * the home gate runs after the last one. The dice stays disabled for the whole walk.
     */
    private void RecersionReturnHome(final ImageView imgPlayer, final int i, final ImageView imgDice) {
        imgDice.setEnabled(false);
        final View nextview;
        final ArrayList<View> viewBoxArrayList = getViews();


        if (i >= 0) {
            // The target is the list entry at tag - 2. A tag of 1 or lower wraps to the last entry
            // of getViews.
            if ((Integer) imgPlayer.getTag()-2 <= -1)
                nextview = viewBoxArrayList.get(viewBoxArrayList.size() - 1);
            else
                nextview = viewBoxArrayList.get((Integer) imgPlayer.getTag()-2);

            imgPlayer.animate()
                    .translationX(getRecursionTargetViewXY(nextview, "x"))
                    .translationY(getRecursionTargetViewXY(nextview, "y"))
                    .setDuration(50l)
                    .setStartDelay(50)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            // Tag 0 marks a piece that is at home. It is set only after the final
                            // hop.
                            imgPlayer.setTag((int) nextview.getTag());
                            if (i == 0) {
                                imgPlayer.setTag(0);
                                if (Constant.MatchName(imgPlayer, "Green")) {
                                    imgGateToHome(imgPlayer, img_home_Green_background);
                                } else if (Constant.MatchName(imgPlayer, "Red")) {
                                    imgGateToHome(imgPlayer, img_home_Red_background);
                                } else if (Constant.MatchName(imgPlayer, "blue")) {
                                    imgGateToHome(imgPlayer, img_home_Skyblue_background);
                                } else if (Constant.MatchName(imgPlayer, "Yellow")) {
                                    imgGateToHome(imgPlayer, img_home_Yellow_background);
                                }


                                // Against the computer, its turn starts only if this dice's
                                // resource entry name contains sColorStr.
                                if (isComputer) {
                                    String entryName = imgDice.getResources().getResourceEntryName(imgDice.getId());
                                    if (entryName.contains(sColorStr))
                                        performComputerTurn(imgDice);
                                } else {
                                    // If the dice is not the local player's, the flags are reset
                                    // and the turn passes to the opponent. Otherwise the local
                                    // timer restarts.
                                    if (imgDice != CurrentSelecteUserDice) {
                                        isGetDice = false;
                                        isGetCherecter = false;
                                        startOpponentTimer();
                                        getDiesDataFromFirebase("RecersionReturnHome ");
                                    } else {
                                        startCurrentTimer();
                                    }
                                }


                                imgDice.setEnabled(true);

                            } else {
                                RecersionReturnHome(imgPlayer, (i - 1), imgDice);
                            }

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {
                        }

                    });

        }
    }
    public ArrayList<View> getSafezoneViews() {
        ArrayList<View> tag_list_safezone = new ArrayList<>();
        // Joins the home columns in the order Red, Green, Yellow, Skyblue. Each getter is called
        // again on every pass of its loop.
        for (int i = 0; i < getRedViewsHome().size(); i++) {
            tag_list_safezone.add(getRedViewsHome().get(i));
        }
        for (int i = 0; i < getGreenViewsHome().size(); i++) {
            tag_list_safezone.add(getGreenViewsHome().get(i));
        }
        for (int i = 0; i < getYellowViewsHome().size(); i++) {
            tag_list_safezone.add(getYellowViewsHome().get(i));
        }
        for (int i = 0; i < getSkyblueViewsHome().size(); i++) {
            tag_list_safezone.add(getSkyblueViewsHome().get(i));
        }

        return tag_list_safezone;
    }


    // Re-stacks the piece views by their board position tag so overlapping pieces draw in board order.
    public void BringToFront(ImageView currentImage) {
        // Every view in this list must carry an Integer tag; the unboxing cast in each pass throws
        // on a null or non-Integer tag.
        ArrayList<ImageView> Player_ImageView_List = getPlayerViewList();
        boolean found52 = false;
        int pos52 = 0;
        // Later bringToFront calls win, so pass order and loop direction set the stacking. In this
        // pass tag 1 ends above tags 2 to 5. Each later pass draws above all earlier ones, which
        // leaves tags 39 to 44 on top.
        for (int i = 5; i >= 1; i--) {
            Log.e("5", "loop start 5");
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
                // A tag-52 view is raised on every iteration and once more after the loop, so it
                // ends above tags 1 to 5. If several views share tag 52, only the last in list
                // order gets the final raise.
                if (tagint == 52) {
                    Player_ImageView_List.get(ni).bringToFront();
                    pos52 = ni;
                    found52 = true;
                }
            }
        }
        if (found52) {
            Player_ImageView_List.get(pos52).bringToFront();
        }

        boolean found51 = false;
        int pos51 = 0;
        for (int i = 1005; i >= 1001; i--) {
            Log.e("1005", "loop start 1005");
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                // Tag 51 is only remembered here and is raised after the loop, which puts it above
                // tags 1001 to 1005.
                if (tagint == 51) {
                    pos51 = ni;
                    found51 = true;
                }
                if (i == tagint) {


                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        if (found51) {
            Player_ImageView_List.get(pos51).bringToFront();
        }

        for (int i = 45; i <= 50; i++) {
            Log.e("45", "loop start 45");
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                Log.e("45match", "loop start 45 match");

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                Log.e("tagint2", "" + tagint);
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }

        for (int i = 24; i >= 19; i--) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        boolean found25 = false;
        int pos25 = 0;
        for (int i = 25; i <= 31; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                // Same pattern: the last tag-25 view in list order is raised after the loop and
                // ends above tags 26 to 31.
                if (tagint == 25) {
                    pos25 = ni;
                    found25 = true;
                }
                if (i == tagint) {

                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        if (found25) {
            Player_ImageView_List.get(pos25).bringToFront();
        }


        for (int i = 3001; i <= 3005; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }

        for (int i = 12; i <= 18; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
                // A tag-12 view is raised on every iteration, but a view tagged 13 to 18 that
                // comes later in the list can still end above it.
                if (tagint == 12) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }


        for (int i = 2001; i <= 2005; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        for (int i = 6; i <= 11; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }

            }
        }
        for (int i = 32; i <= 37; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }

        for (int i = 4001; i <= 4005; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                // Tag 38 is raised on each iteration of this pass, along with tags 4001 to 4005.
                if (tagint == 38) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        for (int i = 44; i >= 39; i--) {

            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
    }


    /**
     * Adds views in fixed order: red, Skyblue, green, yellow, four per color. Only colors whose
     * player string is non-empty are included, and with none set the list is empty.
     */
    public ArrayList<ImageView> getPlayerViewList() {
        ArrayList<ImageView> Player_ImageView_List = new ArrayList<>();
        if (player_red != null && player_red.length() > 0) {
            Player_ImageView_List.add(img_home_Red_p1);
            Player_ImageView_List.add(img_home_Red_p2);
            Player_ImageView_List.add(img_home_Red_p3);
            Player_ImageView_List.add(img_home_Red_p4);
        }
        if (player_blue != null && player_blue.length() > 0) {
            Player_ImageView_List.add(img_home_Skyblue_p1);
            Player_ImageView_List.add(img_home_Skyblue_p2);
            Player_ImageView_List.add(img_home_Skyblue_p3);
            Player_ImageView_List.add(img_home_Skyblue_p4);
        }
        if (player_green != null && player_green.length() > 0) {
            Player_ImageView_List.add(img_home_Green_p1);
            Player_ImageView_List.add(img_home_Green_p2);
            Player_ImageView_List.add(img_home_Green_p3);
            Player_ImageView_List.add(img_home_Green_p4);
        }
        if (player_yellow != null && player_yellow.length() > 0) {
            Player_ImageView_List.add(img_home_Yellow_p1);
            Player_ImageView_List.add(img_home_Yellow_p2);
            Player_ImageView_List.add(img_home_Yellow_p3);
            Player_ImageView_List.add(img_home_Yellow_p4);
        }
        return Player_ImageView_List;
    }

    /**
     * Starts the first roll. In computer games every color labelled "You" that has a player set is
     * rolled. If several match, the last one checked (yellow) leaves its array in
     * OppositPlayerArray.
     */
    public void DiceTurn() {
        if (no_of_player == 2 || isComputer) {

            if (isComputer) {
                if (player_red_txt != null && player_red_txt.length() > 0) {
                    if (player_red_txt.equalsIgnoreCase("You")) {
                        if (player_red != null && player_red.length() > 0) {
                            diceRotation(imgdiceRed);
                            OppositPlayerArray = imgarr_PlayerRed;
                            imgdiceRed.setImageResource(R.drawable.dice0);
                        }
                    }
                }

                if (player_blue_txt != null && player_blue_txt.length() > 0) {
                    if (player_blue_txt.equalsIgnoreCase("You")) {
                        if (player_blue != null && player_blue.length() > 0) {
                            diceRotation(imgdiceSkyblue);
                            OppositPlayerArray = imgarr_PlayerBlue;
                            imgdiceSkyblue.setImageResource(R.drawable.dice0);
                        }
                    }

                }
                if (player_green_txt != null && player_green_txt.length() > 0) {
                    if (player_green_txt.equalsIgnoreCase("You")) {

                        if (player_green != null && player_green.length() > 0) {
                            diceRotation(imgdiceGreen);
                            OppositPlayerArray = imgarr_PlayerGreen;
                            imgdiceGreen.setImageResource(R.drawable.dice0);
                        }
                    }
                }
                if (player_yellow_txt != null && player_yellow_txt.length() > 0) {

                    if (player_yellow_txt.equalsIgnoreCase("You")) {

                        if (player_yellow != null && player_yellow.length() > 0) {
                            diceRotation(imgdiceYellow);
                            OppositPlayerArray = imgarr_PlayerYellow;
                            imgdiceYellow.setImageResource(R.drawable.dice0);
                        }

                    }

                }

            } else if (!isMultiPlayer) {
                if (player_red != null && player_red.length() > 0) {
                    diceRotation(imgdiceRed);
                    imgdiceRed.setImageResource(R.drawable.dice0);
                }
                if (player_blue != null && player_blue.length() > 0) {
                    diceRotation(imgdiceSkyblue);
                    imgdiceSkyblue.setImageResource(R.drawable.dice0);
                }
            } else {
                // In multiplayer, when it is not this side's turn, the paired dice is rolled
                // instead: red pairs with yellow and blue with green. If SelectedColor matches no
                // color, nothing rolls.
                if (SelectedColor.equalsIgnoreCase("red")) {
                    CurrentSelecteUserDice = imgdiceRed;
                    if (IsTurn) {
                        diceRotation(imgdiceRed);
                        OppositPlayerArray = imgarr_PlayerRed;
                        imgdiceRed.setImageResource(R.drawable.dice0);
                    } else {
                        // Both flags are cleared before the "Game Turn" data is requested.
                        isGetDice = false;
                        isGetCherecter = false;
                        getDiesDataFromFirebase("Game Turn");
                        diceRotation(imgdiceYellow);
                        OppositPlayerArray = imgarr_PlayerYellow;
                        imgdiceYellow.setImageResource(R.drawable.dice0);
                    }
                }


                if (SelectedColor.equalsIgnoreCase("blue")) {
                    CurrentSelecteUserDice = imgdiceSkyblue;
                    if (IsTurn) {
                        diceRotation(imgdiceSkyblue);
                        OppositPlayerArray = imgarr_PlayerBlue;
                        imgdiceSkyblue.setImageResource(R.drawable.dice0);
                    } else {
                        isGetDice = false;
                        isGetCherecter = false;
                        getDiesDataFromFirebase("Game Turn");
                        diceRotation(imgdiceGreen);
                        OppositPlayerArray = imgarr_PlayerGreen;
                        imgdiceGreen.setImageResource(R.drawable.dice0);
                    }

                }
                if (SelectedColor.equalsIgnoreCase("green")) {
                    CurrentSelecteUserDice = imgdiceGreen;
                    if (IsTurn) {
                        diceRotation(imgdiceGreen);
                        OppositPlayerArray = imgarr_PlayerGreen;
                        imgdiceGreen.setImageResource(R.drawable.dice0);
                    } else {
                        isGetDice = false;
                        isGetCherecter = false;
                        getDiesDataFromFirebase("Game Turn");
                        diceRotation(imgdiceSkyblue);
                        OppositPlayerArray = imgarr_PlayerBlue;
                        imgdiceSkyblue.setImageResource(R.drawable.dice0);
                    }
                }
                if (SelectedColor.equalsIgnoreCase("yellow")) {
                    CurrentSelecteUserDice = imgdiceYellow;
                    if (IsTurn) {
                        diceRotation(imgdiceYellow);
                        OppositPlayerArray = imgarr_PlayerYellow;
                        imgdiceYellow.setImageResource(R.drawable.dice0);
                    } else {
                        isGetDice = false;
                        isGetCherecter = false;
                        getDiesDataFromFirebase("Game Turn");
                        diceRotation(imgdiceRed);
                        OppositPlayerArray = imgarr_PlayerRed;
                        imgdiceRed.setImageResource(R.drawable.dice0);
                    }
                }

            }

        }
        // These checks are independent of the block above, so a computer game with three players
        // runs both.
        if (no_of_player == 3) {


            // The playerColor1 comparisons ignore case; if it matches none of them, no dice rolls.
            if (playerColor1.equalsIgnoreCase("Red")) {
                diceRotation(imgdiceRed);
                imgdiceRed.setImageResource(R.drawable.dice0);
            } else if (playerColor1.equalsIgnoreCase("Green")) {
                diceRotation(imgdiceGreen);
                imgdiceGreen.setImageResource(R.drawable.dice0);
            } else if (playerColor1.equalsIgnoreCase("blue")) {
                diceRotation(imgdiceSkyblue);
                imgdiceSkyblue.setImageResource(R.drawable.dice0);
            } else if (playerColor1.equalsIgnoreCase("Yellow")) {
                diceRotation(imgdiceYellow);
                imgdiceYellow.setImageResource(R.drawable.dice0);
            }


        }
        if (no_of_player == 4) {
            // With four players, the green dice takes the first roll whenever the red dice is
            // hidden.
            if (imgdiceRed.getVisibility() == View.INVISIBLE) {
                diceRotation(imgdiceGreen);
                imgdiceGreen.setImageResource(R.drawable.dice0);
            } else {
                diceRotation(imgdiceRed);
                imgdiceRed.setImageResource(R.drawable.dice0);
            }
        }
    }

    /**
     * Hands the roll to the color after cuurdice's color in moveDiceList, wrapping to the front,
     * then blanks cuurdice.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void dicemoveplayer(ArrayList<String> moveDiceList, ImageView cuurdice, ArrayList<String> finishedColors) {
        String currentcolor = "";
        // The color is read from the view's resource entry name, so dice ids must contain "Red",
        // "blue", "Green" or "Yellow" in that casing. The switch below is case-sensitive too, so
        // list entries must use the same spelling.
        if (cuurdice.getResources().getResourceEntryName(cuurdice.getId()).contains("Red")) {
            currentcolor = "Red";
        } else if (cuurdice.getResources().getResourceEntryName(cuurdice.getId()).contains("blue")) {
            currentcolor = "blue";
        } else if (cuurdice.getResources().getResourceEntryName(cuurdice.getId()).contains("Green")) {
            currentcolor = "Green";
        } else if (cuurdice.getResources().getResourceEntryName(cuurdice.getId()).contains("Yellow")) {
            currentcolor = "Yellow";
        }
        String current = null;

        // The dice's color must appear in moveDiceList with this exact spelling, or indexOf gives
        // -1 and the get below throws.
        int pos = moveDiceList.indexOf(currentcolor);

        if (pos == moveDiceList.size()) {
            pos = 0;
            current = moveDiceList.get(pos);
        } else {
            current = moveDiceList.get(pos);
        }

        int k = pos;
        // Each case acts only when cuurdice is the dice field of that same color; otherwise
        // nothing is rolled or cleared.
        switch (current) {
            case "Red":
                if (cuurdice == imgdiceRed) {
                    k = k + 1;
                    String s;
                    // Wrap example: with list [Red, Green, Yellow] and current Yellow at index 2,
                    // k becomes 3, which equals size, so Red rolls next.
                    if (k == moveDiceList.size()) {
                        k = 0;
                        s = moveDiceList.get(k);
                    } else {
                        s = moveDiceList.get(k);
                        Log.e("s", "" + s);
                    }
                    if (s.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (s.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (s.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (s.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }

                    imgdiceRed.setBackground(null);
                    imgdiceRed.setImageDrawable(null);

                }
                break;
            case "blue":
                if (cuurdice == imgdiceSkyblue) {
                    k = k + 1;
                    String s1;
                    if (k == moveDiceList.size()) {
                        k = 0;
                        s1 = moveDiceList.get(k);
                    } else {
                        s1 = moveDiceList.get(k);
                        Log.e("s", "" + s1);
                    }
                    if (s1.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (s1.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (s1.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (s1.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    imgdiceSkyblue.setBackground(null);
                    imgdiceSkyblue.setImageDrawable(null);

                }
                break;
            case "Yellow":
                if (cuurdice == imgdiceYellow) {
                    k = k + 1;
                    String s2;
                    if (k == moveDiceList.size()) {
                        k = 0;
                        s2 = moveDiceList.get(k);
                    } else {
                        s2 = moveDiceList.get(k);
                        Log.e("s", "" + s2);
                    }
                    if (s2.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (s2.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (s2.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (s2.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    imgdiceYellow.setBackground(null);
                    imgdiceYellow.setImageDrawable(null);

                }
                break;
            case "Green":
                if (cuurdice == imgdiceGreen) {
                    k = k + 1;
                    String s3;
                    if (k == moveDiceList.size()) {
                        k = 0;
                        s3 = moveDiceList.get(k);
                    } else {
                        s3 = moveDiceList.get(k);
                        Log.e("s", "" + s3);
                    }
                    if (s3.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (s3.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (s3.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (s3.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    imgdiceGreen.setBackground(null);
                    imgdiceGreen.setImageDrawable(null);
                }
                break;
        }

        // Runs after the next dice is chosen, so the next index was taken from the full list.
        // Removing currentcolor drops it from later rotations. A null or empty finishedColors leaves
        // the list unchanged.
        if (finishedColors != null && finishedColors.size() > 0) {
            for (String str : finishedColors) {
                if (str.equalsIgnoreCase(currentcolor)) {
                    int st = moveDiceList.indexOf(str);
                    moveDiceList.remove(st);
                }

            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void MoveSecondPlayer(ImageView[] playerPieces, ImageView nextDice, ImageView secondNextDice, ImageView ownDice, int count) {
        Log.e("LUDO\u00a0App\u00a0Logg:", "MoveSecondPlayer");

        // When CountOutsidePlayer reports more than one, the enabled pieces are counted. Only
        // exactly one enabled piece leads to the automatic move.
        if (CountOutsidePlayer(playerPieces) > 1) {
            int cnt = 0;
            for (int c5 = 0; c5 < playerPieces.length; c5++) {
                if (playerPieces[c5].isEnabled()) {
                    cnt = cnt + 1;

                }
            }
            if (cnt == 1) {

                // Returns with nothing changed when a roll is pending and both ishome and
                // isoutside are set.
                if (RendomDiceCount > 0 && ishome && isoutside) {
                    return;
                } else {
                    for (int c5 = 0; c5 < playerPieces.length; c5++) {
                        if ((playerPieces[c5]).isEnabled()) {

                            // The click is simulated only when ownDice is curdiceSelect. In
                            // either case the enabled piece is made unclickable and the others
                            // clickable.
                            if (ownDice == curdiceSelect) {
                                Log.e("LUDO\u00a0App\u00a0Logg:", "MoveSecondPlayer IsMyTurn" + IsMyTurn);
                                (playerPieces[c5]).performClick();
                            }
                            (playerPieces[c5]).setClickable(false);

                        } else {
                            (playerPieces[c5]).setClickable(true);
                        }
                    }
                }
            }


        } else if (no_of_player == 3 || no_of_player == 4 || no_of_player == 2) {

            isperform = true;
            if (isperform) {

                isperform = false;
            } else {
                if (no_of_player == 3) {
                    dicemoveplayer(moveDiceList, ownDice, null);
                } else {
                    if (nextDice.getVisibility() == View.INVISIBLE) {
                        diceRotation(secondNextDice);
                        // Trigger the rotation of secondNextDice
                    } else {
                        diceRotation(nextDice);

                        // Trigger the rotation of nextDice
                    }
                    ownDice.setImageDrawable(null);
                    ownDice.setBackground(null);
                }

            }

        } else {
            Log.e("LUDO\u00a0App\u00a0Logg:", "MoveSecondPlayer");
            // Rolls secondNextDice when nextDice is hidden, then blanks the dice that just
            // played.
            if (nextDice.getVisibility() == View.INVISIBLE) {
                diceRotation(secondNextDice);
                // Trigger the rotation of secondNextDice
            } else {
                diceRotation(nextDice);

                // Trigger the rotation of nextDice
            }
            ownDice.setImageDrawable(null);
            ownDice.setBackground(null);
        }

    }

    /**
     * Builds the move record for the tapped piece, only in multiplayer games. Returns null when
     * not multiplayer or when isFromServerValue is set.
     */
    public com.elletor.android.ludoclashking.model.Character setDataCharacter(View v) {

        if (isMultiPlayer) {
            Log.e("isFromServerValue1_setDataCharacter", "" + isFromServerValue);
            if (!isFromServerValue) {
                com.elletor.android.ludoclashking.model.Character character = new com.elletor.android.ludoclashking.model.Character();
                // One-shot flag: it is cleared here, so only the first record after it is set
                // reports "play" and later ones report "move".
                if (isFirsttimeOutofHome) {
                    isFirsttimeOutofHome = false;
                    character.setMoveorplay("play");
                } else {
                    character.setMoveorplay("move");
                }
                // The step count is sent as the text of the shared static dice value.
                character.setStepcount(String.valueOf(RendomDiceCount));

                if (v.getResources().getResourceEntryName(v.getId()).contains("Red")) {

                    // The prefix is an int joined to a String, so it concatenates rather than
                    // adds: img_home_Red_p3 gives "103", img_home_Green_p2 gives "202",
                    // img_home_Skyblue_p4 gives "404".
                    character.setPlayer(10 + v.getResources().getResourceEntryName(v.getId()).replace("img_home_Red_p", ""));
                } else if (v.getResources().getResourceEntryName(v.getId()).contains("Green")) {
                    character.setPlayer(20 + v.getResources().getResourceEntryName(v.getId()).replace("img_home_Green_p", ""));
                } else if (v.getResources().getResourceEntryName(v.getId()).contains("Yellow")) {
                    character.setPlayer(30 + v.getResources().getResourceEntryName(v.getId()).replace("img_home_Yellow_p", ""));
                } else if (v.getResources().getResourceEntryName(v.getId()).contains("blue")) {
                    character.setPlayer(40 + v.getResources().getResourceEntryName(v.getId()).replace("img_home_Skyblue_p", ""));
                }


                return character;
            } else {
                Log.e("isFromServerValue2_setDataCharacter", "" + isFromServerValue);


            }

        }

        return null;


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void enableIfRollFits(final ImageView[] arr, final int index, final int imageRes, ImageView imgdice) {
        Log.e("LUDO App Logg  ", " temp");
        if (diffvalue != 0) {
            if (RendomDiceCount <= diffvalue) {
                Log.e("LUDO App Logg  ", " temp RendomDiceCount");
                Glide.with(getApplicationContext()).load(imageRes)
                        .placeholder(arr[index].getDrawable())
                        .dontAnimate().into(arr[index]);
                SetEnabled2PlayeratSame(arr[index], true);
                // With exactly one token outside, it is the only legal move, so it is moved
                // automatically when imgdice is the selected dice view.
                if (CountOutsidePlayer(arr) == 1) {
                    Log.e("LUDO App Logg  ", " temp CountOutsidePlayer 1");
                    if (imgdice == curdiceSelect) {
                        Log.e("LUDO App Logg  ", " temp" + IsMyTurn);
                        arr[index].performClick();
                    }
                    // The lone token is made unclickable whether or not it was auto-clicked.
                    arr[index].setClickable(false);
                }
            } else {
                disablePiece(arr, index);
                Log.e("LUDO App Logg  ", " temp2 ");
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void disablePiece(final ImageView[] arr, final int index) {
        if (Constant.MatchName(arr[index], "Red")) {
            arr[index].setImageResource(R.drawable.red_player1);
            SetEnabled2PlayeratSame(arr[index], false);
        } else if (Constant.MatchName(arr[index], "blue")) {
            arr[index].setImageResource(R.drawable.blue_player1);
            SetEnabled2PlayeratSame(arr[index], false);
        } else if (Constant.MatchName(arr[index], "Yellow")) {
            arr[index].setImageResource(R.drawable.yellow_player1);
            SetEnabled2PlayeratSame(arr[index], false);
        } else if (Constant.MatchName(arr[index], "Green")) {
            arr[index].setImageResource(R.drawable.green_player1);
            SetEnabled2PlayeratSame(arr[index], false);
        }
    }

    // The tag range tells the track: above 4000 blue, 3000 yellow, 2000 green, 1000 red.
    public int getDiffValue(final ImageView[] arr, final int index) {
        if (((Integer) arr[index].getTag()) >= 0) {
            if (((Integer) arr[index].getTag()) > 4000) {
                final int CurrentValue = ((Integer) arr[index].getTag());
                diffvalue = ((Integer) ARRAY_BLUEPLAYER_HOME_list.get(ARRAY_BLUEPLAYER_HOME_list.size() - 1).getTag()) - CurrentValue;

            } else if (((Integer) arr[index].getTag()) > 3000) {
                final int CurrentValue = ((Integer) arr[index].getTag());
                diffvalue = ((Integer) ARRAY_YELLOWPLAYER_HOME_list.get(ARRAY_YELLOWPLAYER_HOME_list.size() - 1).getTag()) - CurrentValue;
                Log.e("diffvalue1", diffvalue + "");
            } else if (((Integer) arr[index].getTag()) > 2000) {
                final int CurrentValue = ((Integer) arr[index].getTag());
                diffvalue = ((Integer) ARRAY_GREENPLAYER_HOME_list.get(ARRAY_GREENPLAYER_HOME_list.size() - 1).getTag()) - CurrentValue;
                Log.e("diffvalue", diffvalue + "");
            } else if (((Integer) arr[index].getTag()) > 1000) {
                final int CurrentValue = ((Integer) arr[index].getTag());
                diffvalue = ((Integer) ARRAY_REDPLAYER_HOME_list.get(ARRAY_REDPLAYER_HOME_list.size() - 1).getTag()) - CurrentValue;
                Log.e("diffvalue", diffvalue + "");
            }
        }

        return diffvalue;
    }

    @Override
    protected void onDestroy() {
        CurrentLossLive = 1;
        OpponentLossLive = 1;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            Log.e("handler removed", "");
        }
        if (dicePollHandler != null && dicePollRunnable != null) {
            dicePollHandler.removeCallbacks(dicePollRunnable);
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

    private void OpenWinnerDialog() {
        WinnerDialog = new Dialog(context);
        WinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WinnerDialog.setContentView(R.layout.dialog_winner);
        WinnerDialog.setCancelable(false);
        WinnerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        WinnerDialog.getWindow().setGravity(Gravity.CENTER);
        WinnerDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        WinnerDialog.getWindow().setDimAmount(0);
        WinnerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        LinearLayout llWinner1 = WinnerDialog.findViewById(R.id.llWinner1);
        LinearLayout llWinner2 = WinnerDialog.findViewById(R.id.llWinner2);
        LinearLayout llWinner3 = WinnerDialog.findViewById(R.id.llWinner3);
        LinearLayout llWinner4 = WinnerDialog.findViewById(R.id.llWinner4);

        ImageView ivWinner1 = WinnerDialog.findViewById(R.id.ivWinner1);
        ImageView ivWinner2 = WinnerDialog.findViewById(R.id.ivWinner2);
        ImageView ivWinner3 = WinnerDialog.findViewById(R.id.ivWinner3);
        ImageView ivWinner4 = WinnerDialog.findViewById(R.id.ivWinner4);

        ImageView ivPlayer1 = WinnerDialog.findViewById(R.id.ivPlayer1);
        ImageView ivPlayer2 = WinnerDialog.findViewById(R.id.ivPlayer2);
        ImageView ivPlayer3 = WinnerDialog.findViewById(R.id.ivPlayer3);
        ImageView ivPlayer4 = WinnerDialog.findViewById(R.id.ivPlayer4);

        TextView tvWinnerName1 = WinnerDialog.findViewById(R.id.tvWinnerName1);
        TextView tvWinnerName2 = WinnerDialog.findViewById(R.id.tvWinnerName2);
        TextView tvWinnerName3 = WinnerDialog.findViewById(R.id.tvWinnerName3);
        TextView tvWinnerName4 = WinnerDialog.findViewById(R.id.tvWinnerName4);

        ImageView ivWinLoser1 = WinnerDialog.findViewById(R.id.ivWinLoser1);
        ImageView ivWinLoser2 = WinnerDialog.findViewById(R.id.ivWinLoser2);
        ImageView ivWinLoser3 = WinnerDialog.findViewById(R.id.ivWinLoser3);
        ImageView ivWinLoser4 = WinnerDialog.findViewById(R.id.ivWinLoser4);

        LinearLayout[] llWinnerArr = new LinearLayout[]{llWinner1, llWinner2, llWinner3, llWinner4};
        ImageView[] ivWinnerArr = new ImageView[]{ivWinner1, ivWinner2, ivWinner3, ivWinner4};
        TextView[] tvNameArr = new TextView[]{tvWinnerName1, tvWinnerName2, tvWinnerName3, tvWinnerName4};
        ImageView[] ivPlayerArr = new ImageView[]{ivPlayer1, ivPlayer2, ivPlayer3, ivPlayer4};
        ImageView[] ivWinnerLoseArr = new ImageView[]{ivWinLoser1, ivWinLoser2, ivWinLoser3, ivWinLoser4};

        ImageView btnMenu = WinnerDialog.findViewById(R.id.btnMenu);
        ImageView btn_Share = WinnerDialog.findViewById(R.id.btn_Share);
        ImageView btn_Replay = WinnerDialog.findViewById(R.id.btn_Replay);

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


        if (Constant.progressDialog != null && Constant.progressDialog.isShowing()) {
            Constant.progressDialog.dismiss();
        }

        // Timers are stopped and the other dialog closed first, so no pending callback acts behind
        // the result dialog.
        DestroyAllTimer();
        System.gc();

        ComputerDialog = new Dialog(context);
        ComputerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ComputerDialog.setContentView(R.layout.dialog_computer_winner);
        ComputerDialog.setCancelable(false);
        ComputerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ComputerDialog.getWindow().setGravity(Gravity.CENTER);
        ComputerDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        ComputerDialog.getWindow().setDimAmount(0);
        ComputerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        GifImageView ivFire = ComputerDialog.findViewById(R.id.ivFire);

        TextView tvWinCount = ComputerDialog.findViewById(R.id.tvWinCount);
        TextView tvLoseCount = ComputerDialog.findViewById(R.id.tvLoseCount);

        LinearLayout llViewWin = ComputerDialog.findViewById(R.id.llViewWin);


        ImageView btnMenu = ComputerDialog.findViewById(R.id.btnMenu);
        ImageView btn_share = ComputerDialog.findViewById(R.id.btn_Share);
        ImageView btnMenu_lost = ComputerDialog.findViewById(R.id.btnMenu_lost);
        LinearLayout llView = ComputerDialog.findViewById(R.id.llView);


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

                if (ParticipetPlayerList != null && ParticipetPlayerList.size() > 0) {
                    llViewWin.setBackground(getResources().getDrawable(R.mipmap.you_win));

                    int TotalCount = App.getPrefs().getInt(Constant.TOTAL_MULTI_GAMES, 0);
                    int LooseCount = App.getPrefs().getInt(Constant.OPPONENT_MULTI_WIN, 0);

                    tvWinCount.setText(String.valueOf(TotalCount - LooseCount));
                    tvLoseCount.setText(String.valueOf(LooseCount));

                }
            } else {
                MangeWinLostCount(false);
                llViewWin.setBackground(getResources().getDrawable(R.drawable.bg_you_are_lost));
                btnMenu_lost.setVisibility(View.VISIBLE);

                btn_share.setVisibility(View.GONE);
                btnMenu.setVisibility(View.GONE);
                llView.setVisibility(View.VISIBLE);

                ivFire.setVisibility(View.GONE);
            }
        }

        ImageView btn_Replay = ComputerDialog.findViewById(R.id.btn_Replay);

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
        rooms.setUser_id(App.getStoredUser().getUser_id());
        rooms.setRoom_id("0");
        rooms.setStatus("");
        rooms.setComponent_id("0");
        App.RoomsRef().child(String.format("room_%s", App.getStoredUser().getUser_id())).setValue(rooms).addOnCompleteListener(new OnCompleteListener<Void>() {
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


    private static void shareImage(File file) {
        Uri uri = Constant.getShareUri(context, file);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(Intent.createChooser(intent, "Share Screenshot"));
        } catch (ActivityNotFoundException e) {
        }
    }

    

  
    private void SetEnabled2PlayeratSame(ImageView piece, boolean isEnabled) {
        piece.setEnabled(isEnabled);
        piece.setClickable(isEnabled);
        if (isEnabled) {
            if (piece.getWidth() <= img_home_bg_width / img_home_p_width / 2)
                piece.bringToFront();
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

        final ImageView img_sound = ExitDialog.findViewById(R.id.img_sound);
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
        final ImageView img_exit_yes = ExitDialog.findViewById(R.id.img_exit_yes);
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

                        if (dicePollHandler != null && dicePollRunnable != null) {
                            dicePollHandler.removeCallbacks(dicePollRunnable);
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

    public void DisConnectDialog() {
        if (Constant.progressDialog != null) {
            if (Constant.progressDialog.isShowing())
                Constant.progressDialog.dismiss();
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
        ImageView btnMenu = disconnectDialog.findViewById(R.id.btnMenu);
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
        App.CoinsRef().child(String.format("coins_%s", App.getStoredUser().getUser_id()))
                .setValue(coins)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        App.getPrefs().setString("avilable_coins", availblecoins);
                    }
                });
    }


    public void Winner_coins_Upadte1() {
        int updatedCoins = navailablecoins + winningcoins;
        updateUserCoinsInFirebase(updatedCoins);
        GameWinLossMethod(true);
        StopAllProcess();
    }

    public void Loose_coins_Update1() {
        GameWinLossMethod(false);
        updateUserCoinsInFirebase(navailablecoins);
        StopAllProcess();
    }


    public void EntryFeeDeduct() {
        int updatedCoins = navailablecoins - entry_coins;
        if (updatedCoins >= 0) {
            updateUserCoinsInFirebase(updatedCoins);
        }
        navailablecoins = updatedCoins;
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

