package com.elletor.android.ludoclashking;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import com.elletor.android.ludoclashking.model.User;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Game screen for two, three or four players. It builds a square board sized to the display, then
 * assigns colours, names and dice from the launching intent's extras.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {


    public static RelativeLayout RelativeLayout1, RelativeLayout2, RelativeLayout3, RelativeLayout4;

    public static Activity MainCtx;

    public static RelativeLayout RelativeLayout_top, RelativeLayout_left, RelativeLayout_bottom, RelativeLayout_right, relative_upview, relative_downview;
    ArrayList<ImageView> AllObjects;
    private int ScrrenHeight;
    private boolean IsTurn;
    ImageView curdiceSelect;
    private ImageView imgdiceGreen, imgdiceRed, imgdiceYellow, imgdiceSkyblue;
    private ImageView OpponentDice;
    private Typeface typeface;


    int view_1_ratio, view_top;

    RelativeLayout rvtotal, rv_center, rv_centerup, rv_center_blue, rv_center_green, rv_center_yellow, rlStartAnimation;
    View view_bottom_21, view_bottom_22, view_bottom_23, view_bottom_24, view_bottom_25;
    ImageView[] imgarr_PlayerRed, imgarr_PlayerGreen, imgarr_PlayerBlue, imgarr_PlayerYellow;
    private ImageView[] RedPlayerDotsArray, GreenPlayerDotsArray, YellowPlayerDotsArray, BluePlayerDotsArray, CurrentPlayerDots, OpponentPlayerDots, OpponentPlayerArray;

    WaveLoadingView bottom_dice_fill, top_dice_fill, CurrentProgress, OpponentProgress;

    ImageView img_back;

    public static RelativeLayout relative_square, relative_main;
    public static Context context;
    ArrayList<String> ParticipetPlayerList = new ArrayList<>();

    private byte  img_home_margin = 40;
    private double p1p2Y = 1.34, p3p4Y = 1.8;
    private int playernameTextsize = 40;
    ArrayList<String> winnerList = new ArrayList<>();
    ArrayList<String> moveDiceList = new ArrayList<>();


    EditText edtInput;
    String Opponent_Color = "";


    String player_blue_txt = "", player_green_txt = "", player_red_txt = "", player_yellow_txt = "";
    int no_of_player = 0;
    String player_red = "";
    String player_green = "";
    String player_blue = "";
    String player_yellow = "";
    View[] ARRAY_REDPLAYER_HOME;

    ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();

    String playerColor1 = "", playerColor2 = "", playerColor3 = "";

    boolean isComputer = false;
    boolean isMultiPlayer = false;
    private String sColorStr = "";
    private User OpponetUser;
    private String SelectedColor = "";

    private int OpponentLossLive = 1, CurrentLossLive = 1;

    int entry_coins = 0;
    int winningcoins = 0;
    int navailablecoins = 0;

    App app;
    LinearLayout layAd;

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
        DisplayMetrics micDisplayMetrics = getResources().getDisplayMetrics();

        // Converts the dimension from pixels back to dp, then scales it by 2.2. For example, 60 px
        // at density 3 gives 20, and 20 * 2.2 = 44.
        playernameTextsize = (int) ((getResources().
                getDimension(R.dimen.playernameTextsize)
                / micDisplayMetrics.density));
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
                        } else if (player_blue_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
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
                        if (player_blue_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
                            SelectedColor = "blue";
                            player_green_txt = Constant.OPPONENT_NAME;
                        }
                    } else if (player_green_txt != null && player_green_txt.length() > 0) {
                        player1 = "green";
                        player2 = "blue";
                        if (player_green_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
                            SelectedColor = "green";
                            player_blue_txt = Constant.OPPONENT_NAME;
                        }
                    } else if (player_red_txt != null && player_red_txt.length() > 0) {
                        player1 = "red";
                        player2 = "yellow";
                        if (player_red_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
                            SelectedColor = "red";
                            player_yellow_txt = Constant.OPPONENT_NAME;
                        }
                    } else if (player_yellow_txt != null && player_yellow_txt.length() > 0) {
                        player1 = "yellow";
                        player2 = "red";
                        if (player_yellow_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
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

        int ScreenDensity, result;
        ScreenDensity = 20;


        // Returns 20% of the size, truncated toward zero. For example, 1080 * 20 / 100 = 216.
        result = ScreenSize * ScreenDensity;

        result = result / 100;

        return result;
    }

    public int getBoxRatio(int ScreenSize) {
        int ScreenDensity, result;


        ScreenDensity = 40;

        // Returns 40% of the size, truncated toward zero. For example, 1080 * 40 / 100 = 432.
        result = ScreenSize * ScreenDensity;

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
        // -1 is the value RelativeLayout uses for TRUE, which enables centring for this rule.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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
}
