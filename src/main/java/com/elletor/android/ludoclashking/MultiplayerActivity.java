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
    private Handler handlerMatchTargetView, handler1;
    private Runnable runnableMatchTargetView, runnable1;
    private ImageView tempView;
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
    private int i, currentCounter;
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
    private int Contermm = 0;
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
                            // SelectedColor ignoring case. A match credits coins and anything else
                            // records a loss. The winner dialog is shown in both cases.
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
}
