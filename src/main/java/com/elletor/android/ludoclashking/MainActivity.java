package com.elletor.android.ludoclashking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * These static fields expose this activity instance to code outside it. They are reassigned on
     * every onCreate.
     */
    public static Context context;
    public static int RendomDiceCount = 0;
    App app;
    EditText edtInput;
    private Typeface typeface;
    ImageView img_back;
   RelativeLayout rlStartAnimation;
    NativeExpressAdView mAdmobAdView;
    ArrayList<ImageView> AllObjects;
    public static RelativeLayout RelativeLayout1,RelativeLayout2,RelativeLayout3,RelativeLayout4,RelativeLayout_top,RelativeLayout_left,RelativeLayout_bottom,RelativeLayout_right;
    public static int height_rv_Center,width_rv_Center;
    RelativeLayout rv_center;
    public static View rv_center_bottom,rv_center_top,rv_center_left,rv_center_right ;
    RelativeLayout rvtotal,rv_bg,rv_center_green,rv_center_yellow;
    RelativeLayout rv_centerup,rv_center_blue;
    public static RelativeLayout relative_main,relative_square,relative_upview,relative_downview;
    public static Activity MainCtx ;
    LinearLayout linear_1,layAd;
    RelativeLayout relative_main2;
    View view1 , view2 , view3 , view4;
    int view_1_ratio ,  view_top ;
    public int small_square_width;
    View view_top_11,view_top_12,view_top_13,view_top_14,view_top_15,view_top_16;
    View view_top_21,view_top_22,view_top_23,view_top_24,view_top_25,view_top_26;
    View view_top_31,view_top_32,view_top_33,view_top_34,view_top_35,view_top_36;

    View view_right_11,view_right_12,view_right_13,view_right_14,view_right_15,view_right_16;
    View view_right_21,view_right_22,view_right_23,view_right_24,view_right_25,view_right_26;
    View view_right_31,view_right_32,view_right_33,view_right_34,view_right_35,view_right_36;

    View view_bottom_11,view_bottom_12,view_bottom_13,view_bottom_14,view_bottom_15,view_bottom_16;
    View view_bottom_21,view_bottom_22,view_bottom_23,view_bottom_24,view_bottom_25,view_bottom_26;
    View view_bottom_31,view_bottom_32,view_bottom_33,view_bottom_34,view_bottom_35,view_bottom_36;

    View view_left_11,view_left_12,view_left_13,view_left_14,view_left_15,view_left_16;
    View view_left_21,view_left_22,view_left_23,view_left_24,view_left_25,view_left_26;
    View view_left_31,view_left_32,view_left_33,view_left_34,view_left_35,view_left_36;

    int temptag = 0;
    boolean isBluewinner = false;
    boolean isRedWinner = false;
    boolean isGreenWinner = false;
    boolean isYellowWinner = false;
    AnimationDrawable animation;
    AnimationDrawable animationBlink;
    int width = 0;
    int height = 0;
    ArrayList<String> ParticipetPlayerList = new ArrayList<>();
    boolean isperform = false;
    boolean ishome = false;
    boolean isoutside = false;
    boolean isdiff = false;
    int counter = 0;
    int diffvalue ;
    int heightn = 0;
    private boolean temp = false;
    /**
     * This field is a byte, so any margin assigned to it must stay at or below 127.
     */
    private byte img_home_margin = 40;
    private int NormalDiceHeight,NormalDiceWidth;
    private float NormalDiceX,NormalDiceY;
    View[] ARRAY_REDPLAYER_HOME;

    List<View> REDPLAYER_HOME_list;


    private int rvmarginTopBottom = 0;
    int position_block = 0;
    boolean isScreenVISIBLE = true;
    private Dialog ComputerDialog,ExitDialog;
    int img_home_bg_width;




    /**
     * p1p2Y and p3p4Y are overwritten in onCreate. The other ratios keep these values.
     */
    private double p1p3X = 7.9;
    private double p2p4X = 1.6;
    private double p1p2Y = 1.34;
    private double p3p4Y = 1.8;
    private double img_home_p_width = 4.02;

    private int playernameTextsize = 40;

    private ImageView img_home_Red_background ;
    private ImageView img_home_Skyblue_background ;
    private ImageView img_home_Yellow_background ;
    private ImageView img_home_Green_background ;

    GifImageView img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4;
    GifImageView img_home_Skyblue_p1, img_home_Skyblue_p2, img_home_Skyblue_p3, img_home_Skyblue_p4;
    GifImageView img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3, img_home_Yellow_p4;
    GifImageView img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4;

    //=============================================Timer====================================================

    private CountDownTimer cd;
    private CountDownTimer cd1;
    private CountDownTimer cd2;
    private CountDownTimer cd3;
    private CountDownTimer mCountDownTimer;

    private Handler handler = new Handler();
    private long HandlerPostDelay = 1500;
    int WinCount = 0;
    ArrayList<String> winnerList = new ArrayList<>();
    ArrayList<String> moveDiceList = new ArrayList<>();

    //============================================Glow Effect Handler========================================
    private Handler handler1;
    private Runnable runnable1;

    //============================================Dice Image==============================================
    public static ImageView img_dice_left_upview;
    ImageView img_dice_top_left,img_dice_top_right,img_dice_bottom_left, img_dice_bottom_right;
    //=============================================================================================

    int[] arrimg_blue_glow = new int[]{R.drawable.blue_glow_1,R.drawable.blue_glow_2,R.drawable.blue_glow_3,R.drawable.blue_glow_4,R.drawable.blue_glow_5,R.drawable.blue_glow_6,R.drawable.blue_glow_7,R.drawable.blue_glow_8};
    int[] arrimg_green_glow = new int[]{R.drawable.green_glow_1,R.drawable.green_glow_2,R.drawable.green_glow_3,R.drawable.green_glow_4,R.drawable.green_glow_5,R.drawable.green_glow_6,R.drawable.green_glow_7,R.drawable.green_glow_8};
    int[] arrimg_yellow_glow = new int[]{R.drawable.yellow_glow_1,R.drawable.yellow_glow_2,R.drawable.yellow_glow_3,R.drawable.yellow_glow_4,R.drawable.yellow_glow_5,R.drawable.yellow_glow_6,R.drawable.yellow_glow_7,R.drawable.yellow_glow_8};
    int[] arrimg_red_glow = new int[]{R.drawable.red_glow_1,R.drawable.red_glow_2,R.drawable.red_glow_3,R.drawable.red_glow_4,R.drawable.red_glow_5,R.drawable.red_glow_6,R.drawable.red_glow_7,R.drawable.red_glow_8};
    private String player1name = "player 1";
    private String player2name = "player 2";
    private String player3name = "player 3";
    private String player4name = "player 4";
    //===============================================Two or Three Or Four Player=============================

    String player_blue_txt= "";
    String player_green_txt = "";
    String player_red_txt = "";
    String player_yellow_txt = "";
    int no_of_player = 0;
    String player_red = "";
    String player_green = "";
    String player_blue = "";
    String player_yellow = "";
    String player_red_name = "";
    String player_green_name = "";
    String player_blue_name = "";
    String player_yellow_name = "";
    //=========================================================================================================
    ArrayList<ImageView> homeobjList;
    ArrayList<ImageView> outsideobjList;
    ArrayList<ImageView> diffList;

    //-------------------------------------Home views of each player--------------
     ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
     ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
     ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
     ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();

     private ImageView imgdiceRed;
     private ImageView imgdiceGreen ;
     private ImageView imgdiceYellow;
     private ImageView imgdiceSkyblue;
     private float imgdiceRedX ;
     private float imgdiceRedY;

     private float imgdiceGreenX;
     private float imgdiceGreenY;

    private float imgdiceYellowX;
    private float imgdiceYellowY;


    private float imgdiceSkyblueX;
    private float imgdiceSkyblueY;

    private CountDownTimer mm;

    public Integer mSource = 0;
    private Integer mTargetView;
    private Runnable runnableMatchTargetView;
    private Handler handlerMatchTargetView;
    public boolean isKillObject = false;
    private boolean isFromMoveCharacter = false;
    private ImageView[] OppositPlayerArray;
    private ImageView tempView;

    //==================================Game Over Logic =========================================================

    HashMap<String,ArrayList<ImageView>> WinHashMap = new HashMap<>();

    //==============================================================================================================

    ArrayList<ImageView> reached_player_red = new ArrayList<>();
    ArrayList<ImageView> reached_player_green = new ArrayList<>();
    ArrayList<ImageView> reached_player_blue = new ArrayList<>();
    ArrayList<ImageView> reached_player_yellow = new ArrayList<>();

    String playerColor1 = "";
    String playerColor2 = "";
    String playerColor3 = "";

    private int counter_dice_turn = 0;
    boolean isComputer = false;
    ImageView[] imgarr_PlayerRed;
    ImageView[] imgarr_PlayerGreen;
    ImageView[] imgarr_PlayerBlue;
    ImageView[] imgarr_PlayerYellow;

    private ImageView winner_cup_red;
    private ImageView winner_cup_green;
    private ImageView winner_cup_blue;
    private ImageView winner_cup_yellow;
    private String sColorStr="";
    private Dialog WinnerDialog;
    private Runnable runnable ;
    private int  Contermm = 0,i;
    //==================================================AdMob=============================================
    private AdRequest adRequest;
    private ViewGroup mAdContainer = null;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MainCtx = this;
        img_back = (ImageView) findViewById(R.id.img_back);
        AllObjects = new ArrayList<>();
        context = this;
        img_back.setOnClickListener(MainActivity.this);
        rlStartAnimation = findViewById(R.id.rlStartAnimation);
        // This is brought to the front so the start overlay draws above the board views declared
        // after it in the layout.
        rlStartAnimation.bringToFront();
        rlStartAnimation.setOnClickListener(this);


  startingAnimation();
        // The dimension is read in pixels and divided by density to get back a dp-sized number,
        // then scaled by 2.2. For example, 54 px at density 3.0 gives 18, and 18 * 2.2 = 39.6,
        // which truncates to 39.
        playernameTextsize  = (int) (getResources().getDimension(R.dimen.playernameTextsize) / getResources().getDisplayMetrics().density);
        playernameTextsize = (int)(playernameTextsize * 2.2);

        // These values replace the field's initial 40. Both fit in a byte, whose maximum is 127.
        if(Constant.isTablet(getApplicationContext()))
        {
            img_home_margin = 56;
        }
        else
        {
            img_home_margin = 48;
        }

        edtInput =findViewById(R.id.edtInput);
        context = this;
        // Locale.US keeps the formatted asset path independent of the device locale.
        typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "comic.ttf"));

        img_back.setOnClickListener( this);

        Intent intent = getIntent();
        // Without extras, no_of_player stays 0, no participant or colour strings are set and
        // winnerList keeps its default empty list.
        if(intent.getExtras() != null)
        {
            no_of_player = intent.getExtras().getInt("no_of_player");
            // This branch runs for two players or whenever an "isComputer" extra is present,
            // whatever no_of_player says. The three-player check below is a separate if, so both
            // blocks can run for one intent.
            if(no_of_player == 2 || intent.getExtras().containsKey("isComputer")){
                isComputer = intent.getExtras().getBoolean("isComputer");
                if(intent.getExtras().containsKey("player_blue"))
                {
                    // containsKey only proves the key exists. If the key is present with a null
                    // value, toString() throws NullPointerException, so callers must put a
                    // non-null string.
                    player_blue_txt = intent.getExtras().getString("player_blue").toString();
                }

                if(intent.getExtras().containsKey("player_green"))
                {
                    player_green_txt = intent.getExtras().getString("player_green").toString();
                }

                if(intent.getExtras().containsKey("player_red"))
                {
                    player_red_txt = intent.getExtras().getString("player_red").toString();
                }

                if(intent.getExtras().containsKey("player_yellow"))
                {
                    player_yellow_txt = intent.getExtras().getString("player_yellow").toString();
                }
                String str1="";String str2="";

                // In computer mode the first colour with a non-empty label, checked in the order
                // blue, green, red, yellow, picks the pair. Blue pairs with green and red pairs
                // with yellow. The partner's label becomes "Computer" only when the chosen side is
                // "You".
                if(isComputer)
                {
                    if(player_blue_txt != null && player_blue_txt.length()>0)
                    {
                        str1 = "blue";
                        str2 = "green";
                        if(player_blue_txt.equalsIgnoreCase("You"))
                        {
                            player_green_txt ="Computer";
                        }
                    }
                    else if(player_green_txt != null && player_green_txt.length()>0)
                    {
                        str1 = "green";
                        str2 = "blue";
                        if(player_green_txt.equalsIgnoreCase("You"))
                        {
                            player_blue_txt ="Computer";
                        }
                    }
                    else if(player_red_txt != null && player_red_txt.length()>0)
                    {
                        str1 = "red";
                        str2 = "yellow";
                        if(player_red_txt.equalsIgnoreCase("You"))
                        {
                            player_yellow_txt ="Computer";
                        }
                    }
                    else if(player_yellow_txt != null && player_yellow_txt.length()>0)
                    {
                        str1 = "yellow";
                        str2 = "red";
                        if(player_yellow_txt.equalsIgnoreCase("You"))
                        {
                            player_red_txt ="Computer";
                        }
                    }
                    // Only the first colour labelled "Computer" is kept, checked in the order
                    // blue, red, yellow, green. "blue" is stored in lower case while the other
                    // three are capitalised, so any comparison against sColorStr must match that
                    // casing.
                    if(player_blue_txt.equalsIgnoreCase("Computer")){sColorStr = "blue";}
                    else if(player_red_txt.equalsIgnoreCase("Computer")){sColorStr = "Red";}
                    else if(player_yellow_txt.equalsIgnoreCase("Computer")){sColorStr = "Yellow";}
                    else if(player_green_txt.equalsIgnoreCase("Computer")){sColorStr = "Green";}

                }
                else
                {
                    // Without a computer, the two colours come straight from the "player1" and
                    // "player2" extras and may be null if those keys are absent.
                    str1 = intent.getExtras().getString("player1");
                     str2 = intent.getExtras().getString("player2");
                }

                ParticipetPlayerList.add(str1);
                ParticipetPlayerList.add(str2);
                // With two players the unused third and fourth slots are passed as empty strings.
                player_red = getPlayercolorString(str1,str2,"","","red");
                player_blue = getPlayercolorString(str1,str2,"","","blue");
                player_green = getPlayercolorString(str1,str2,"","","green");
                player_yellow = getPlayercolorString(str1,str2,"","","yellow");
                // The number given here is only the initial capacity, so winnerList can still grow
                // past the player count.
                winnerList = new ArrayList<>(2);
            }

            if(no_of_player == 3)
            {

                String str1 = intent.getExtras().getString("player1");
                String str2 = intent.getExtras().getString("player2");
                String str3 = intent.getExtras().getString("player3");

                ParticipetPlayerList.add(str1);
                ParticipetPlayerList.add(str2);
                ParticipetPlayerList.add(str3);
                if(intent.getExtras().containsKey("player_blue"))
                {
                    player_blue_txt = intent.getExtras().getString("player_blue").toString();
                }

                if(intent.getExtras().containsKey("player_green"))
                {
                    player_green_txt = intent.getExtras().getString("player_green").toString();
                }

                if(intent.getExtras().containsKey("player_red"))
                {
                    player_red_txt = intent.getExtras().getString("player_red").toString();
                }

                if(intent.getExtras().containsKey("player_yellow"))
                {
                    player_yellow_txt = intent.getExtras().getString("player_yellow").toString();
                }
                 // These three extras are required in three-player mode. A missing key makes
                 // getString return null and toString() throw.
                 playerColor1 = intent.getExtras().getString("playerColor1").toString();
                 playerColor2 = intent.getExtras().getString("playerColor2").toString();
                 playerColor3 = intent.getExtras().getString("playerColor3").toString();
                // moveDiceList keeps the three colours in the order the extras give them.
                moveDiceList.add(playerColor1);
                moveDiceList.add(playerColor2);
                moveDiceList.add(playerColor3);
                    player_red = getPlayercolorString(str1,str2,str3,"","red");
                    player_blue = getPlayercolorString(str1,str2,str3,"","blue");
                    player_green = getPlayercolorString(str1,str2,str3,"","green");
                    player_yellow = getPlayercolorString(str1,str2,str3,"","yellow");

                winnerList = new ArrayList<>(3);
            }
            else if(no_of_player == 4)
            {
                 // In four-player mode the slots are fixed: player1 is red, player2 blue, player3
                 // green and player4 yellow.
                 player_red = intent.getExtras().getString("player1");
                 player_blue = intent.getExtras().getString("player2");
                 player_green = intent.getExtras().getString("player3");
                 player_yellow = intent.getExtras().getString("player4");
                ParticipetPlayerList.add(player_red);
                ParticipetPlayerList.add(player_blue);
                ParticipetPlayerList.add(player_green);
                ParticipetPlayerList.add(player_yellow);

                if(intent.getExtras().containsKey("player_blue"))
                {
                    player_blue_txt = intent.getExtras().getString("player_blue").toString();
                }

                if(intent.getExtras().containsKey("player_green"))
                {
                    player_green_txt = intent.getExtras().getString("player_green").toString();
                }

                if(intent.getExtras().containsKey("player_red"))
                {
                    player_red_txt = intent.getExtras().getString("player_red").toString();
                }

                if(intent.getExtras().containsKey("player_yellow"))
                {
                    player_yellow_txt = intent.getExtras().getString("player_yellow").toString();
                }
                winnerList = new ArrayList<>(4);

            }

        }

        //=================================================MainActivity Parent=================================
        relative_main = (RelativeLayout) findViewById(R.id.relative_main);
        relative_main.setBackgroundResource(R.drawable.bg_main);
        relative_square = (RelativeLayout)findViewById(R.id.relative_square);
        RelativeLayout1 = (RelativeLayout)findViewById(R.id.RelativeLayout1);
        RelativeLayout2 = (RelativeLayout)findViewById(R.id.RelativeLayout2);
            RelativeLayout2.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        RelativeLayout3 = (RelativeLayout)findViewById(R.id.RelativeLayout3);
        RelativeLayout4 = (RelativeLayout)findViewById(R.id.RelativeLayout4);

        RelativeLayout_top = (RelativeLayout)findViewById(R.id.RelativeLayout_top);
            RelativeLayout_top.setBackgroundColor(getResources().getColor(R.color.black));

        RelativeLayout_left = (RelativeLayout)findViewById(R.id.RelativeLayout_left);
        RelativeLayout_bottom = (RelativeLayout)findViewById(R.id.RelativeLayout_bottom);
        RelativeLayout_right = (RelativeLayout)findViewById(R.id.RelativeLayout_right);
        relative_upview = (RelativeLayout)findViewById(R.id.relative_upview);
        relative_downview = (RelativeLayout)findViewById(R.id.relative_downview);
        rvtotal = (RelativeLayout)findViewById(R.id.rvtotal);
        rv_center = (RelativeLayout) findViewById(R.id.rv_center);
        rv_centerup = (RelativeLayout) findViewById(R.id.rv_center_red);

        rv_center_blue = (RelativeLayout) findViewById(R.id.rv_center_blue);
        rv_center_green = (RelativeLayout) findViewById(R.id.rv_center_green);
        rv_center_yellow = (RelativeLayout) findViewById(R.id.rv_center_yellow);

        GameBoard();
        //---------------------------------------------ADMOB-----------------------------------
        layAd=(LinearLayout)findViewById(R.id.layad);
        app = (App) getApplication();
        // Pro users get app.HideShowAd(true). Everyone else gets false.
        if (App.getPrefs().getBoolean("isPro")) {
            app.HideShowAd(true);
        } else {
            app.HideShowAd(false);
        }

        //------------------------------------------ADMOB-----------------------------------

        if(Constant.isTablet(getApplication()))
        {
            p1p2Y = 1.63;
            p3p4Y = 1.93;
        }
        else
        {
            p1p2Y = 1.63;
            p3p4Y = 1.92;
        }


        setClickListner();

         // These lists are built after GameBoard and setClickListner, once the board layout has
         // been set up.
         ARRAY_REDPLAYER_HOME_list = getRedViewsHome();
         ARRAY_YELLOWPLAYER_HOME_list = getYellowViewsHome();
         ARRAY_GREENPLAYER_HOME_list = getGreenViewsHome();
         ARRAY_BLUEPLAYER_HOME_list = getSkyblueViewsHome();

         setDisblePlayer();
    }

    /**
     * The result is 20% of the square, truncated, and used as view_top. For example, 1022 gives
     * 20440 / 100 = 204.
     */
    public int getViewRatio(int square_size){
        int res = (square_size*20)/100;
        return res;
    }

    /**
     * The result is 40% of the square, truncated, and used as view_1_ratio. For example, 1022
     * gives 408. Two boxes plus one middle strip make 40 + 40 + 20 = 100% before truncation.
     * Multiplying first keeps precision, and int overflow needs a size above about 53 million.
     */
    public int getBoxRatio(int square_size){
        int res = (square_size*40)/100;
        return res;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void GameBoard(){

        int height1,width1;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height1 = displayMetrics.heightPixels;
        width1 = displayMetrics.widthPixels;

        int squareLayoutsize = 0;
        // In portrait the board is sized from the width, minus 350 px on tablets and 58 px on
        // phones. In landscape it is the height minus 20. For example, a 1080x2340 phone gives
        // 1022, and a 2560x1600 landscape screen gives 1580.
        if(width1 < height1)
        {
            if(Constant.isTablet(MainActivity.this))
            {
                squareLayoutsize = width1 - 350;
            }
            else
            {
                squareLayoutsize = width1 - 58;
            }
        }
        else
        {
            squareLayoutsize =  height1 - 20;
        }
        // This value is only logged. In portrait it is usually negative, for example 1022 - 2340 =
        // -1318.
        int newheight = squareLayoutsize - height1;
        Log.e("height", "" + newheight);
        view_1_ratio = getBoxRatio(squareLayoutsize);
        view_top = getViewRatio(squareLayoutsize);

        RelativeLayout.LayoutParams parms = new RelativeLayout.LayoutParams(squareLayoutsize,squareLayoutsize);
        // -1 is RelativeLayout.TRUE, which centres the square board in its parent.
        parms.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        relative_square.setLayoutParams(parms);

        // The squares, the four homes, the blocks and the dice all take the same two sizes, so
        // every piece stays proportional to squareLayoutsize.
        SquareLayout(view_1_ratio, view_top);
        player_green_home(view_1_ratio, view_top);
        player_yellow_home(view_1_ratio, view_top);
        player_red_home(view_1_ratio, view_top);
        player_skyblue_home(view_1_ratio, view_top);

        SetTopBlocks(view_1_ratio, view_top);
        Dice_layout(squareLayoutsize,view_1_ratio, view_top);
        SetBottomBlocks(view_1_ratio, view_top);

        SetLeftBlocks(view_1_ratio, view_top);
        SetRightBlocks(view_1_ratio, view_top);
        DiceTurn();

         // The red home path is listed from view_bottom_25 down to view_bottom_21, so index 0 is
         // view_bottom_25.
         ARRAY_REDPLAYER_HOME = new View[]{
                view_bottom_25,
                view_bottom_24,
                view_bottom_23,
                view_bottom_22,
                view_bottom_21
        };
    }
}
