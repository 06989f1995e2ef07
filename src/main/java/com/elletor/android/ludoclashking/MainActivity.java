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
import android.annotation.TargetApi;
import android.view.ViewTreeObserver;
import android.view.Gravity;
import android.widget.TextView;
import android.graphics.drawable.BitmapDrawable;
import java.util.Random;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import com.jraska.falcon.Falcon;
import java.io.File;
import java.io.FileOutputStream;
import net.ralphpina.permissionsmanager.PermissionsManager;
import net.ralphpina.permissionsmanager.PermissionsResult;
import rx.functions.Action1;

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

    //============================================Dice Poll Handler==========================================
    private Handler dicePollHandler;
    private Runnable dicePollRunnable;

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
    private ImageView blinkingBoxView;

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
    private int  dicePollCount = 0,i;
    //==================================================AdMob=============================================
    private AdRequest adRequest;
    private ViewGroup mAdContainer = null;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MainCtx = this;
        img_back = findViewById(R.id.img_back);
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
                String player1="";String player2="";

                // In computer mode the first colour with a non-empty label, checked in the order
                // blue, green, red, yellow, picks the pair. Blue pairs with green and red pairs
                // with yellow. The partner's label becomes "Computer" only when the chosen side is
                // "You".
                if(isComputer)
                {
                    if(player_blue_txt != null && player_blue_txt.length()>0)
                    {
                        player1 = "blue";
                        player2 = "green";
                        if(player_blue_txt.equalsIgnoreCase("You"))
                        {
                            player_green_txt ="Computer";
                        }
                    }
                    else if(player_green_txt != null && player_green_txt.length()>0)
                    {
                        player1 = "green";
                        player2 = "blue";
                        if(player_green_txt.equalsIgnoreCase("You"))
                        {
                            player_blue_txt ="Computer";
                        }
                    }
                    else if(player_red_txt != null && player_red_txt.length()>0)
                    {
                        player1 = "red";
                        player2 = "yellow";
                        if(player_red_txt.equalsIgnoreCase("You"))
                        {
                            player_yellow_txt ="Computer";
                        }
                    }
                    else if(player_yellow_txt != null && player_yellow_txt.length()>0)
                    {
                        player1 = "yellow";
                        player2 = "red";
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
                    player1 = intent.getExtras().getString("player1");
                     player2 = intent.getExtras().getString("player2");
                }

                ParticipetPlayerList.add(player1);
                ParticipetPlayerList.add(player2);
                // With two players the unused third and fourth slots are passed as empty strings.
                player_red = getPlayercolorString(player1,player2,"","","red");
                player_blue = getPlayercolorString(player1,player2,"","","blue");
                player_green = getPlayercolorString(player1,player2,"","","green");
                player_yellow = getPlayercolorString(player1,player2,"","","yellow");
                // The number given here is only the initial capacity, so winnerList can still grow
                // past the player count.
                winnerList = new ArrayList<>(2);
            }

            if(no_of_player == 3)
            {

                String player1 = intent.getExtras().getString("player1");
                String player2 = intent.getExtras().getString("player2");
                String player3 = intent.getExtras().getString("player3");

                ParticipetPlayerList.add(player1);
                ParticipetPlayerList.add(player2);
                ParticipetPlayerList.add(player3);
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
                    player_red = getPlayercolorString(player1,player2,player3,"","red");
                    player_blue = getPlayercolorString(player1,player2,player3,"","blue");
                    player_green = getPlayercolorString(player1,player2,player3,"","green");
                    player_yellow = getPlayercolorString(player1,player2,player3,"","yellow");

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
        relative_main = findViewById(R.id.relative_main);
        relative_main.setBackgroundResource(R.drawable.bg_main);
        relative_square = findViewById(R.id.relative_square);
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
        //---------------------------------------------ADMOB-----------------------------------
        layAd=findViewById(R.id.layad);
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
        // This centres the square board in its parent.
        parms.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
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


    /**
     * The first candidate containing colorPlayer wins, in the order player1 to player4. If
     * none matches, the result is an empty string. A null colorPlayer throws.
     */
    public String getPlayercolorString(String player1, String player2, String player3, String player4, String colorPlayer) {
        String colorPlayers = "";
        if (player1.contains(colorPlayer)) {
            colorPlayers = player1;
        } else if (player2.contains(colorPlayer)) {
            colorPlayers = player2;
        } else if (player3.contains(colorPlayer)) {
            colorPlayers = player3;
        } else if (player4.contains(colorPlayer)) {
            colorPlayers = player4;
        }
        return colorPlayers;
    }

    /**
     * setBackground needs API 16, hence the Jelly Bean requirement.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SquareLayout(int width, int height) {


        // set RelativeLayout1 width and height as square, no position rule applied
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(width, width);
        RelativeLayout1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        RelativeLayout1.setLayoutParams(par);

        // small block as a rectangle; RelativeLayout_top will be on RelativeLayout1's right

        RelativeLayout.LayoutParams par_top_8 = new RelativeLayout.LayoutParams(height, width);
        RelativeLayout_top.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        // Rules resolve by view id, so every block must carry these ids under the same
        // RelativeLayout parent.
        par_top_8.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout1);
        RelativeLayout_top.setLayoutParams(par_top_8);


        // RelativeLayout2 will be on RelativeLayout_top's right
        RelativeLayout.LayoutParams par2 = new RelativeLayout.LayoutParams(width, width);
        RelativeLayout2.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        par2.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout2.setLayoutParams(par2);


        // RelativeLayout_left will be on RelativeLayout1's bottom
        RelativeLayout.LayoutParams par_left_6 = new RelativeLayout.LayoutParams(width, height);
        RelativeLayout_left.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        par_left_6.addRule(RelativeLayout.BELOW, R.id.RelativeLayout1);
        RelativeLayout_left.setLayoutParams(par_left_6);

        // RelativeLayout3 will be on RelativeLayout_left's bottom
        RelativeLayout.LayoutParams par3 = new RelativeLayout.LayoutParams(width, width);
        RelativeLayout3.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        par3.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout3.setLayoutParams(par3);

        RelativeLayout.LayoutParams par_bottom_5 = new RelativeLayout.LayoutParams(height, width);
        par_bottom_5.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout3);
        par_bottom_5.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);     // RelativeLayout_bottom will be on RelativeLayout3's right and RelativeLayout_left's bottom.
        RelativeLayout_bottom.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        RelativeLayout_bottom.setLayoutParams(par_bottom_5);


        // RelativeLayout4 will be on RelativeLayout_bottom's right and RelativeLayout_left's bottom
        RelativeLayout.LayoutParams par4 = new RelativeLayout.LayoutParams(width, width);
        RelativeLayout4.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        par4.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_bottom);
        par4.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout4.setLayoutParams(par4);


        RelativeLayout.LayoutParams par_right_3 = new RelativeLayout.LayoutParams(width, height);
        RelativeLayout_right.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        // BELOW RelativeLayout2 places this strip under the right-hand square. This mirrors the
        // left strip.
        par_right_3.addRule(RelativeLayout.BELOW, R.id.RelativeLayout2);
        par_right_3.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout_right.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        RelativeLayout_right.setLayoutParams(par_right_3);


        // center box sits between the left, right, top and bottom blocks


        RelativeLayout.LayoutParams RelativeLayout_center = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_center.setBackground(getResources().getDrawable(R.drawable.box_image));
        RelativeLayout_center.addRule(RelativeLayout.ABOVE, R.id.RelativeLayout_bottom);
        RelativeLayout_center.addRule(RelativeLayout.LEFT_OF, R.id.RelativeLayout_right);
        // With rules on all four sides, RelativeLayout stretches the box between its neighbours,
        // so WRAP_CONTENT is overridden. With width 300 and height 100, the box spans x 300–400
        // and y 300–400, giving 100×100.
        RelativeLayout_center.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_left);
        RelativeLayout_center.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_top);
        rv_center.setLayoutParams(RelativeLayout_center);
        // The five centre layers share one LayoutParams object, so they stack exactly. Any later
        // change to its rules moves all five.
        rv_centerup.setLayoutParams(RelativeLayout_center);
        rv_center_blue.setLayoutParams(RelativeLayout_center);
        rv_center_green.setLayoutParams(RelativeLayout_center);
        rv_center_yellow.setLayoutParams(RelativeLayout_center);


        // These views use the application context and are not attached to any parent here.
        rv_center_top = new View(getApplicationContext());
        rv_center_left = new View(getApplicationContext());
        rv_center_right = new View(getApplicationContext());
        rv_center_bottom = new View(getApplicationContext());


        // record the center's size on every layout pass
        ViewTreeObserver vto = rv_center.getViewTreeObserver();
        // A new listener is added on every call and is never removed, so the statics track the
        // latest pass. They stay 0 until the first layout.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                height_rv_Center = rv_center.getHeight();
                width_rv_Center = rv_center.getWidth();
            }
        });

    }

    /**
     * Builds two dice rows, relative_upview above relative_square and relative_downview below it.
     * Each row is sideWidth + labelWidth + sideWidth, chained left to right with RIGHT_OF, so it
     * spans 2*sideWidth + labelWidth, e.g. 150 + 100 + 150 = 400 for totalWidth 400. rvtotal,
     * relative_upview and relative_downview must already be set. Each call adds a new set of child
     * views instead of replacing the old ones.
     */
    public void Dice_layout(int totalWidth,int sideWidth,int labelWidth)
    {
//        totalWidth - dice area layout_width
//        sideWidth - layout_rv_dice_bg1 width
//        labelWidth - layout_rv_dice_bg2 width

        RelativeLayout.LayoutParams rv_dice_upview_params = new RelativeLayout.LayoutParams(totalWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_upview_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rv_dice_upview_params.addRule(RelativeLayout.ABOVE, R.id.relative_square);
        // The gap between the top row and the board is rvmarginTopBottom, which is 0 unless set
        // before this call.
        rv_dice_upview_params.setMargins(0, 0, 0, rvmarginTopBottom);
        // With bottom gravity the columns sit on the row's bottom edge, right against the board.
        relative_upview.setGravity(Gravity.BOTTOM);
        relative_upview.setLayoutParams(rv_dice_upview_params);

        RelativeLayout layout_rv_dice_bg1 = new RelativeLayout(this);
        layout_rv_dice_bg1.setId(R.id.rv_dice_bg1);
        RelativeLayout.LayoutParams rv_dice_bg1_params = new RelativeLayout.LayoutParams(sideWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_bg1_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rv_dice_bg1_params.addRule(RelativeLayout.ABOVE, R.id.relative_square);
        layout_rv_dice_bg1.setLayoutParams(rv_dice_bg1_params);

        img_dice_top_left = new ImageView(this);
        // Each box image is 1/1.2 of its column, e.g. a sideWidth of 150 gives 125 px. The height
        // follows the drawable's aspect through adjustViewBounds.
        RelativeLayout.LayoutParams ivdicetopleft_params = new RelativeLayout.LayoutParams((int) (sideWidth/1.2), RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivdicetopleft_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.rv_dice_bg1);
        ivdicetopleft_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_dice_top_left.setImageResource(R.drawable.green_glow_1);
        img_dice_top_left.setAdjustViewBounds(true);
        img_dice_top_left.setLayoutParams(ivdicetopleft_params);
        layout_rv_dice_bg1.addView(img_dice_top_left);

        imgdiceGreen=new ImageView(this);
        imgdiceGreen.setId(R.id.imgdiceGreen);
        // Dice are square, with both sides from getDiceWidth(sideWidth).
        RelativeLayout.LayoutParams imgdiceGreenparams = new RelativeLayout.LayoutParams(getDiceWidth(sideWidth), getDiceWidth(sideWidth));
        imgdiceGreen.setAdjustViewBounds(true);
        imgdiceGreen.setLayoutParams(imgdiceGreenparams);
        imgdiceGreen.bringToFront();

        ImageView imgplayer_green=new ImageView(this);
        RelativeLayout.LayoutParams rvimggreen_params = new RelativeLayout.LayoutParams((sideWidth / 5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgplayer_green.setImageResource(R.drawable.box_player2);
        imgplayer_green.setAdjustViewBounds(true);
        imgplayer_green.setLayoutParams(rvimggreen_params);


        // Position the dice and player badge once the box image has been laid out
        img_dice_top_left.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int boxHeight = img_dice_top_left.getHeight();
                int boxWidth = img_dice_top_left.getWidth();
                int boxLeft = img_dice_top_left.getLeft();
                int boxTop = img_dice_top_left.getTop();

                img_dice_top_left.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Worked example: box width 120, left 20, top 0, height 100 gives x =
                // GetParentXY(x) + 20 + 52.2 and y = GetParentXY(y) + 0 + 15.9. The X/Y fields
                // keep these values and stay 0 until this runs.
                imgdiceGreenX = GetParentXY(img_dice_top_left,"x") + (float) (boxLeft + (boxWidth /2.3));
                imgdiceGreenY = (float) (GetParentXY(img_dice_top_left,"y") + boxTop + (boxHeight/6.3));

                imgdiceGreen.setX(GetParentXY(img_dice_top_left,"x")+(float) (boxLeft + (boxWidth /2.3)));
                imgdiceGreen.setY((float) (GetParentXY(img_dice_top_left,"y") + boxTop + (boxHeight/6.3)));

                // boxWidth/7 truncates too, e.g. 125/7 = 17. The badge width is sideWidth/5, so for
                // sideWidth 150 it is 30 px.
                imgplayer_green.setX(boxLeft+(boxWidth/7));
                imgplayer_green.setY((float) (boxTop+(boxHeight/4.2)));
            }
        });
        // The dice go into rvtotal, not into the box's container, so setX/setY are in rvtotal's
        // coordinates. That is why GetParentXY(...) is added to the box's container-relative
        // left/top. The badges below are added to the box's container and use only left/top.
        rvtotal.addView(imgdiceGreen);
        layout_rv_dice_bg1.addView(imgplayer_green);

        relative_upview.addView(layout_rv_dice_bg1);


        RelativeLayout layout_rv_dice_label = new RelativeLayout(this);
        layout_rv_dice_label.setId(R.id.rv_dice_bg2);
        // The label column matches the row's height, while the side columns wrap their box image.
        RelativeLayout.LayoutParams rv_dice_label_params = new RelativeLayout.LayoutParams(labelWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        rv_dice_label_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg1);
        layout_rv_dice_label.setLayoutParams(rv_dice_label_params);
        relative_upview.addView(layout_rv_dice_label);

        RelativeLayout layout_rv_dice_bg3 = new RelativeLayout(this);
        layout_rv_dice_bg3.setId(R.id.rv_dice_bg3);
        RelativeLayout.LayoutParams rv_dice_bg3_params = new RelativeLayout.LayoutParams(sideWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        rv_dice_bg3_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg2);
        layout_rv_dice_bg3.setLayoutParams(rv_dice_bg3_params);

        img_dice_top_right = new ImageView(this);
        img_dice_top_right.setImageResource(R.drawable.dice_boxright);
        RelativeLayout.LayoutParams ivdice_topright_params = new RelativeLayout.LayoutParams((int) (sideWidth/1.2), RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivdice_topright_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivdice_topright_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        img_dice_top_right.setAdjustViewBounds(true);
        img_dice_top_right.setLayoutParams(ivdice_topright_params);
        layout_rv_dice_bg3.addView(img_dice_top_right);


        imgdiceYellow=new ImageView(this);
        imgdiceYellow.setId(R.id.imgdiceYellow);
        RelativeLayout.LayoutParams imgdiceYellowparams = new RelativeLayout.LayoutParams(getDiceWidth(sideWidth), getDiceWidth(sideWidth));
        imgdiceYellow.setAdjustViewBounds(true);
        imgdiceYellow.setLayoutParams(imgdiceYellowparams);

        ImageView imgplayer_yellow=new ImageView(this);
        RelativeLayout.LayoutParams rvimgyellow_params = new RelativeLayout.LayoutParams((sideWidth / 5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This replaces the drawable set above, so yellow_glow_1 is what is drawn.
        img_dice_top_right.setImageResource(R.drawable.yellow_glow_1);
        imgplayer_yellow.setAdjustViewBounds(true);
        imgplayer_yellow.setImageResource(R.drawable.box_player3);
        imgplayer_yellow.setLayoutParams(rvimgyellow_params);


        img_dice_top_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int boxHeight = img_dice_top_right.getHeight();
                int boxWidth = img_dice_top_right.getWidth();
                int boxLeft = img_dice_top_right.getLeft();
                int boxTop = img_dice_top_right.getTop();

                img_dice_top_right.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // boxWidth/11 is integer division and truncates, e.g. a width of 125 gives 11, not
                // 11.36. The other boxes divide by doubles.
                imgdiceYellowX = GetParentXY(img_dice_top_right,"x") + (float) (boxLeft + (boxWidth /11));
                imgdiceYellowY = (float) (GetParentXY(img_dice_top_right,"y") + boxTop + (boxHeight/6.5));
                imgdiceYellow.setX(GetParentXY(img_dice_top_right,"x")+(float) (boxLeft + (boxWidth/11)));
                imgdiceYellow.setY((float) (GetParentXY(img_dice_top_right,"y") + boxTop + (boxHeight/6.5)));

                imgplayer_yellow.setX((float) (boxLeft +(boxWidth/1.62)));
                imgplayer_yellow.setY((float) (boxTop + (boxHeight/4.5)));
            }
        });
        rvtotal.addView(imgdiceYellow);
        layout_rv_dice_bg3.addView(imgplayer_yellow);
        relative_upview.addView(layout_rv_dice_bg3);

        RelativeLayout.LayoutParams rv_dice_downview_params = new RelativeLayout.LayoutParams(totalWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_downview_params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rv_dice_downview_params.addRule(RelativeLayout.BELOW, R.id.relative_square);
        // This mirrors the top row: the same gap, but as a top margin below the board.
        rv_dice_downview_params.setMargins(0, rvmarginTopBottom, 0, 0);
        relative_downview.setGravity(Gravity.BOTTOM);
        relative_downview.setLayoutParams(rv_dice_downview_params);

        RelativeLayout layout_rv_dice_bg1_bottom = new RelativeLayout(this);
        layout_rv_dice_bg1_bottom.setId(R.id.rv_dice_bg1_bottom);

        RelativeLayout.LayoutParams rv_dice_bg1_bottom_params = new RelativeLayout.LayoutParams(sideWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_bg1_bottom_params.addRule(RelativeLayout.BELOW, R.id.relative_square);
        layout_rv_dice_bg1_bottom.setLayoutParams(rv_dice_bg1_bottom_params);

        img_dice_bottom_left = new ImageView(this);
        img_dice_bottom_left.setId(R.id.img_dice_bottom_left);
        RelativeLayout.LayoutParams ivdice_bottomleft_params = new RelativeLayout.LayoutParams((int) (sideWidth/1.2), RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivdice_bottomleft_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.rv_dice_bg1_bottom);
        ivdice_bottomleft_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_dice_bottom_left.setImageResource(R.drawable.dice_boxleft);
        img_dice_bottom_left.setAdjustViewBounds(true);
        img_dice_bottom_left.setLayoutParams(ivdice_bottomleft_params);
        layout_rv_dice_bg1_bottom.addView(img_dice_bottom_left);

        imgdiceRed=new ImageView(this);
        imgdiceRed.setId(R.id.imgdiceRed);
        RelativeLayout.LayoutParams imgdiceRedparams = new RelativeLayout.LayoutParams(getDiceWidth(sideWidth), getDiceWidth(sideWidth));
        imgdiceRed.setAdjustViewBounds(true);
        imgdiceRed.setLayoutParams(imgdiceRedparams);

        ImageView imgplayer_red=new ImageView(this);
        RelativeLayout.LayoutParams rvimgred_params = new RelativeLayout.LayoutParams((sideWidth / 5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This replaces dice_boxleft, so red_glow_1 is what is drawn.
        img_dice_bottom_left.setImageResource(R.drawable.red_glow_1);
        imgplayer_red.setAdjustViewBounds(true);
        imgplayer_red.setImageResource(R.drawable.box_player1);
        imgplayer_red.setLayoutParams(rvimgred_params);

        img_dice_bottom_left.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int boxHeight = img_dice_bottom_left.getHeight();
                int boxWidth = img_dice_bottom_left.getWidth();
                int boxLeft = img_dice_bottom_left.getLeft();
                int boxTop = img_dice_bottom_left.getTop();

                img_dice_bottom_left.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                imgdiceRedX = GetParentXY(img_dice_bottom_left,"x") + (float) (boxLeft + (boxWidth /2.31));
                imgdiceRedY = (float) (GetParentXY(img_dice_bottom_left,"y") + boxTop + (boxHeight/6.75));

                imgdiceRed.setX(GetParentXY(img_dice_bottom_left,"x")+(float) (boxLeft + (boxWidth /2.31)));
                imgdiceRed.setY((float) (GetParentXY(img_dice_bottom_left,"y") + boxTop + (boxHeight/6.75)));

                imgplayer_red.setX(boxLeft+(boxWidth/7));
                imgplayer_red.setY((float) (boxTop+(boxHeight/4.2)));
            }
        });

        rvtotal.addView(imgdiceRed);
        layout_rv_dice_bg1_bottom.addView(imgplayer_red);
        relative_downview.addView(layout_rv_dice_bg1_bottom);
        // This moves the column to the end of the row's child list, so it draws over the siblings
        // added before it.
        layout_rv_dice_bg1_bottom.getParent().bringChildToFront(layout_rv_dice_bg1_bottom);

        RelativeLayout layout_rv_dice_label_bottom = new RelativeLayout(this);
        layout_rv_dice_label_bottom.setId(R.id.rv_dice_bg2_bottom);
        RelativeLayout.LayoutParams rv_dice_label_bottom_params = new RelativeLayout.LayoutParams(labelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_label_bottom_params.addRule(RelativeLayout.BELOW, R.id.relative_square);
        rv_dice_label_bottom_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg1_bottom);

        layout_rv_dice_label_bottom.setLayoutParams(rv_dice_label_bottom_params);
        relative_downview.addView(layout_rv_dice_label_bottom);
        layout_rv_dice_label_bottom.getParent().bringChildToFront(layout_rv_dice_label_bottom);

        RelativeLayout layout_rv_dice_bg3_bottom = new RelativeLayout(this);
        layout_rv_dice_bg3_bottom.setId(R.id.rv_dice_bg3_bottom);
        RelativeLayout.LayoutParams rv_dice_bg3_bottom_params = new RelativeLayout.LayoutParams(sideWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);

        rv_dice_bg3_bottom_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg2_bottom);
        layout_rv_dice_bg3_bottom.setLayoutParams(rv_dice_bg3_bottom_params);

        img_dice_bottom_right = new ImageView(this);
        img_dice_bottom_right.setImageResource(R.drawable.blue_glow_1);
        RelativeLayout.LayoutParams ivdice_bottomright_params = new RelativeLayout.LayoutParams((int) (sideWidth/1.2), RelativeLayout.LayoutParams.WRAP_CONTENT);

        // This box gets no alignment rules, so it sits at the top-left of its column container.
        img_dice_bottom_right.setLayoutParams(ivdice_bottomright_params);
        img_dice_bottom_right.setAdjustViewBounds(true);

        imgdiceSkyblue=new ImageView(this);
        imgdiceSkyblue.setId(R.id.imgdiceSkyblue);
        RelativeLayout.LayoutParams imgdiceSkyblueparams = new RelativeLayout.LayoutParams(getDiceWidth(sideWidth), getDiceWidth(sideWidth));
        imgdiceSkyblue.setAdjustViewBounds(true);
        imgdiceSkyblue.setLayoutParams(imgdiceSkyblueparams);

        ImageView imgplayer_skyblue=new ImageView(this);
        RelativeLayout.LayoutParams rvimgskyblue_params = new RelativeLayout.LayoutParams((sideWidth / 5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgplayer_skyblue.setImageResource(R.drawable.box_player4);
        imgplayer_skyblue.setAdjustViewBounds(true);
        imgplayer_skyblue.setLayoutParams(rvimgskyblue_params);
        img_dice_bottom_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int boxHeight = img_dice_bottom_right.getHeight();
                int boxWidth = img_dice_bottom_right.getWidth();
                int boxLeft = img_dice_bottom_right.getLeft();
                int boxTop = img_dice_bottom_right.getTop();

                img_dice_bottom_right.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                imgdiceSkyblueX = GetParentXY(img_dice_bottom_right,"x") + (float) (boxLeft +(boxWidth/11));
                imgdiceSkyblueY = (float) (GetParentXY(img_dice_bottom_right,"y") + boxTop + (boxHeight/6.3));
                imgdiceSkyblue.setX(GetParentXY(img_dice_bottom_right,"x")+(float) (boxLeft +(boxWidth/12.2)));
                imgdiceSkyblue.setY((float) (GetParentXY(img_dice_bottom_right,"y") + boxTop + (boxHeight/6.8)));

                imgplayer_skyblue.setX((float) (boxLeft+(boxWidth/1.65)));
                imgplayer_skyblue.setY((float) (boxTop+(boxHeight/4.5)));
            }
        });

        // The box is added before the badge, so the badge draws over it.
        layout_rv_dice_bg3_bottom.addView(img_dice_bottom_right);

        rvtotal.addView(imgdiceSkyblue);
        layout_rv_dice_bg3_bottom.addView(imgplayer_skyblue);
        relative_downview.addView(layout_rv_dice_bg3_bottom);
        layout_rv_dice_bg3_bottom.getParent().bringChildToFront(layout_rv_dice_bg3_bottom);
        // Visibility is only set for 2, 3 or 4 players. Any other count leaves every box, badge
        // and dice at the default visibility.
        if(no_of_player==2 || no_of_player==3 || no_of_player==4){
            // A null or empty name hides that seat with INVISIBLE rather than GONE. The box keeps
            // its space, so the RIGHT_OF chain and the other seats stay where they are.
            if(player_red!=null && player_red.length()>0){
                img_dice_bottom_left.setVisibility(View.VISIBLE);
                imgplayer_red.setVisibility(View.VISIBLE);
                imgdiceRed.setVisibility(View.VISIBLE);
            }else {
                img_dice_bottom_left.setVisibility(View.INVISIBLE);
                imgplayer_red.setVisibility(View.INVISIBLE);
                imgdiceRed.setVisibility(View.INVISIBLE);
            }
            if(player_blue!=null && player_blue.length()>0){
                img_dice_bottom_right.setVisibility(View.VISIBLE);
                imgplayer_skyblue.setVisibility(View.VISIBLE);
                imgdiceSkyblue.setVisibility(View.VISIBLE);
            }else {
                img_dice_bottom_right.setVisibility(View.INVISIBLE);
                imgplayer_skyblue.setVisibility(View.INVISIBLE);
                imgdiceSkyblue.setVisibility(View.INVISIBLE);
            }

            if(player_green!=null && player_green.length()>0){
                img_dice_top_left.setVisibility(View.VISIBLE);
                imgplayer_green.setVisibility(View.VISIBLE);
                imgdiceGreen.setVisibility(View.VISIBLE);
            }else {
                img_dice_top_left.setVisibility(View.INVISIBLE);
                imgplayer_green.setVisibility(View.INVISIBLE);
                imgdiceGreen.setVisibility(View.INVISIBLE);
            }
            if(player_yellow!=null && player_yellow.length()>0){
                img_dice_top_right.setVisibility(View.VISIBLE);
                imgplayer_yellow.setVisibility(View.VISIBLE);
                imgdiceYellow.setVisibility(View.VISIBLE);
            }else {
                img_dice_top_right.setVisibility(View.INVISIBLE);
                imgplayer_yellow.setVisibility(View.INVISIBLE);
                imgdiceYellow.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Builds three vertical columns side by side in RelativeLayout_top, each small_square_width
     * wide and width tall, with six cells per column. It also places rv_center_top in rv_center.
     * setBackground(Drawable) needs API 16, so callers must be on Jelly Bean or later.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SetTopBlocks(int width, int height_of_block) {
        // Both device classes use a third of height_of_block. For example, 300 gives 100, and 301
        // also gives 100 because integer division drops the remainder.
        if (Constant.isTablet(getApplicationContext())) {
            small_square_width = height_of_block / 3;
        } else {
            small_square_width = height_of_block / 3;
        }

        /**********************RV TOP 1***********************************/
        RelativeLayout rv_top1 = new RelativeLayout(this);
        // This id is what rv_top2's RIGHT_OF rule resolves against; without it, column 2 would
        // overlap column 1.
        rv_top1.setId(R.id.rv_top1);
        RelativeLayout.LayoutParams con_params = new RelativeLayout.LayoutParams(small_square_width, width);
        rv_top1.setLayoutParams(con_params);

        View view_line = new View(this);
        // A 1 px black divider along the column's right edge. It is added before the cells, so any
        // cell whose background covers that pixel is drawn over it.
        RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(1, width);
        view_line.setBackgroundColor(getResources().getColor(R.color.black));
        view_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_line.setLayoutParams(view_params);
        rv_top1.addView(view_line);

        int size;
        if (Constant.isTablet(getApplicationContext())) {
            // Six cells fill the column's length. For example, width 600 gives cells 100 high;
            // with width 605 they are still 100 high and the last 5 px stay uncovered.
            size = width / 6;
        } else {
            size = width / 6;
        }
        ///////////////////////////////////////View 11///////////////////////////////////////////
        view_top_11 = new View(this);
        view_top_11.setId(R.id.view_top_11);
        // Tags in this column run 24 down to 19 from top to bottom, so the numbering climbs upward
        // in column 1.
        view_top_11.setTag(24);
        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        view_top_11.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_11.setLayoutParams(params11);
        // No rule is set, so this first cell sits at the top-left of rv_top1 and anchors the BELOW
        // chain.
        rv_top1.addView(view_top_11);

        ///////////////////////////////////////View 12///////////////////////////////////////////
        view_top_12 = new View(this);
        view_top_12.setId(R.id.view_top_12);
        view_top_12.setTag(23);
        RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        // BELOW finds view_top_11 by the id set a few lines earlier. If that setId is dropped,
        // this cell falls back to the top and overlaps cell 11.
        params12.addRule(RelativeLayout.BELOW, R.id.view_top_11);
        view_top_12.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_12.setLayoutParams(params12);
        rv_top1.addView(view_top_12);

        ///////////////////////////////////////View 13///////////////////////////////////////////
        view_top_13 = new View(this);
        view_top_13.setId(R.id.view_top_13);
        view_top_13.setTag(22);
        RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params13.addRule(RelativeLayout.BELOW, R.id.view_top_12);
        view_top_13.setBackground(getResources().getDrawable(R.drawable.horizontal_line_with_star));
        view_top_13.setLayoutParams(params13);
        rv_top1.addView(view_top_13);

        ///////////////////////////////////////View 14///////////////////////////////////////////
        view_top_14 = new View(this);
        view_top_14.setId(R.id.view_top_14);
        view_top_14.setTag(21);
        RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params14.addRule(RelativeLayout.BELOW, R.id.view_top_13);
        view_top_14.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_14.setLayoutParams(params14);
        rv_top1.addView(view_top_14);

        ///////////////////////////////////////View 15///////////////////////////////////////////
        view_top_15 = new View(this);
        view_top_15.setId(R.id.view_top_15);
        view_top_15.setTag(20);
        RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params15.addRule(RelativeLayout.BELOW, R.id.view_top_14);
        view_top_15.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_15.setLayoutParams(params15);
        rv_top1.addView(view_top_15);

        ///////////////////////////////////////View 16///////////////////////////////////////////
        view_top_16 = new View(this);
        view_top_16.setId(R.id.view_top_16);
        // Unlike the other cells in this column, cell 16 never gets a background, so whatever is
        // behind it shows through.
        view_top_16.setTag(19);
        RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params16.addRule(RelativeLayout.BELOW, R.id.view_top_15);
        view_top_16.setLayoutParams(params16);
        rv_top1.addView(view_top_16);

        // rv_top1 has no position rule, so it sits at the top-left of RelativeLayout_top; the
        // other two columns are chained RIGHT_OF it.
        RelativeLayout_top.addView(rv_top1);
        /**********************RV TOP 1 END***********************************/


        /**********************RV TOP 2***********************************/
        RelativeLayout rv_top2 = new RelativeLayout(this);
        rv_top2.setId(R.id.rv_top2);
        RelativeLayout.LayoutParams rv_top2_params = new RelativeLayout.LayoutParams(small_square_width, width);
        // Chains column 2 to the right of column 1. The rule only works because both are children
        // of the same RelativeLayout_top.
        rv_top2_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_top1);
        rv_top2.setLayoutParams(rv_top2_params);

        View view_line2 = new View(this);
        RelativeLayout.LayoutParams view_params2 = new RelativeLayout.LayoutParams(1, width);
        view_line2.setBackgroundColor(getResources().getColor(R.color.black));
        view_params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view_line2.setLayoutParams(view_params2);
        rv_top2.addView(view_line2);

        ///////////////////////////////////////View 21///////////////////////////////////////////
        view_top_21 = new View(this);
        view_top_21.setId(R.id.view_top_21);
        // Tag 25 sits between column 1's top cell (24) and column 3's top cell (26), so the
        // numbered run crosses the end of the arm here.
        view_top_21.setTag(25);
        RelativeLayout.LayoutParams params21 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        view_top_21.setBackground(getResources().getDrawable(R.drawable.yellow_arrow_drawable));
        view_top_21.setLayoutParams(params21);
        rv_top2.addView(view_top_21);

        ///////////////////////////////////////View 22///////////////////////////////////////////
        view_top_22 = new View(this);
        view_top_22.setId(R.id.view_top_22);
        // The rest of column 2 uses a separate range, 3001 to 3005 from top to bottom, and
        // rv_center_top continues it with 3006.
        view_top_22.setTag(3001);
        RelativeLayout.LayoutParams params22 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params22.addRule(RelativeLayout.BELOW, R.id.view_top_21);
        view_top_22.setBackground(getResources().getDrawable(R.drawable.yellow_block_column));
        view_top_22.setLayoutParams(params22);
        rv_top2.addView(view_top_22);

        ///////////////////////////////////////View 23///////////////////////////////////////////
        view_top_23 = new View(this);
        view_top_23.setId(R.id.view_top_23);
        view_top_23.setTag(3002);
        RelativeLayout.LayoutParams params23 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params23.addRule(RelativeLayout.BELOW, R.id.view_top_22);
        view_top_23.setBackground(getResources().getDrawable(R.drawable.yellow_block_column));
        view_top_23.setLayoutParams(params23);
        rv_top2.addView(view_top_23);

        ///////////////////////////////////////View 24///////////////////////////////////////////
        view_top_24 = new View(this);
        view_top_24.setId(R.id.view_top_24);
        view_top_24.setTag(3003);
        RelativeLayout.LayoutParams params24 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params24.addRule(RelativeLayout.BELOW, R.id.view_top_23);
        view_top_24.setBackground(getResources().getDrawable(R.drawable.yellow_block_column));
        view_top_24.setLayoutParams(params24);
        rv_top2.addView(view_top_24);

        ///////////////////////////////////////View 25///////////////////////////////////////////
        view_top_25 = new View(this);
        view_top_25.setId(R.id.view_top_25);
        view_top_25.setTag(3004);
        RelativeLayout.LayoutParams params25 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params25.addRule(RelativeLayout.BELOW, R.id.view_top_24);
        view_top_25.setBackground(getResources().getDrawable(R.drawable.yellow_block_column));
        view_top_25.setLayoutParams(params25);
        rv_top2.addView(view_top_25);

        ///////////////////////////////////////View 26///////////////////////////////////////////
        view_top_26 = new View(this);
        view_top_26.setId(R.id.view_top_26);
        view_top_26.setTag(3005);
        // This bottom cell is one pixel wider than small_square_width, so its extra pixel extends
        // past the right edge of rv_top2.
        RelativeLayout.LayoutParams params26 = new RelativeLayout.LayoutParams(small_square_width + 1, size); //Width of layout, Height of layout
        params26.addRule(RelativeLayout.BELOW, R.id.view_top_25);
        view_top_26.setBackground(getResources().getDrawable(R.drawable.yellow_bottom_block));
        view_top_26.setLayoutParams(params26);
        rv_top2.addView(view_top_26);

        ///////////////////////////////////////View CENTER///////////////////////////////////////////
        rv_center_top.setId(R.id.rv_center_top);
        rv_center_top.setTag(3006);
        RelativeLayout.LayoutParams params_center = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params_center.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Pins the centre cell to the top edge of rv_center, centred horizontally, matching the
        // middle column of the top arm.
        params_center.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rv_center_top.setLayoutParams(params_center);
        rv_center.addView(rv_center_top);

        RelativeLayout_top.addView(rv_top2);
        /**********************RV TOP 2 END***********************************/


        /**********************RV TOP 3***********************************/
        RelativeLayout rv_top3 = new RelativeLayout(this);
        rv_top3.setId(R.id.rv_top3);
        // Column 3 has no divider view, so dividers only separate columns 1|2 and 2|3.
        RelativeLayout.LayoutParams rv_top3_params = new RelativeLayout.LayoutParams(small_square_width, width);
        // Chains to the right of column 2, which in turn depends on column 1.
        rv_top3_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_top2);
        rv_top3.setLayoutParams(rv_top3_params);

        ///////////////////////////////////////View 31///////////////////////////////////////////
        view_top_31 = new View(this);
        view_top_31.setId(R.id.view_top_31);
        // Tags here run 26 to 31 from top to bottom, the opposite direction from column 1's 24 to
        // 19.
        view_top_31.setTag(26);
        RelativeLayout.LayoutParams params31 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        view_top_31.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_31.setLayoutParams(params31);
        rv_top3.addView(view_top_31);

        ///////////////////////////////////////View 32///////////////////////////////////////////
        view_top_32 = new View(this);
        view_top_32.setId(R.id.view_top_32);
        view_top_32.setTag(27);
        RelativeLayout.LayoutParams params32 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params32.addRule(RelativeLayout.BELOW, R.id.view_top_31);
        view_top_32.setBackground(getResources().getDrawable(R.drawable.yellow_blocks_line));
        view_top_32.setLayoutParams(params32);
        rv_top3.addView(view_top_32);

        ///////////////////////////////////////View 33///////////////////////////////////////////
        view_top_33 = new View(this);
        view_top_33.setId(R.id.view_top_33);
        view_top_33.setTag(28);
        RelativeLayout.LayoutParams params33 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params33.addRule(RelativeLayout.BELOW, R.id.view_top_32);
        view_top_33.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_33.setLayoutParams(params33);
        rv_top3.addView(view_top_33);

        ///////////////////////////////////////View 34///////////////////////////////////////////
        view_top_34 = new View(this);
        view_top_34.setId(R.id.view_top_34);
        view_top_34.setTag(29);
        RelativeLayout.LayoutParams params34 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params34.addRule(RelativeLayout.BELOW, R.id.view_top_33);
        view_top_34.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_34.setLayoutParams(params34);
        rv_top3.addView(view_top_34);

        ///////////////////////////////////////View 35///////////////////////////////////////////
        view_top_35 = new View(this);
        view_top_35.setId(R.id.view_top_35);
        view_top_35.setTag(30);
        RelativeLayout.LayoutParams params35 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params35.addRule(RelativeLayout.BELOW, R.id.view_top_34);
        view_top_35.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_top_35.setLayoutParams(params35);
        rv_top3.addView(view_top_35);

        ///////////////////////////////////////View 36///////////////////////////////////////////
        view_top_36 = new View(this);
        view_top_36.setId(R.id.view_top_36);
        view_top_36.setTag(31);
        RelativeLayout.LayoutParams params36 = new RelativeLayout.LayoutParams(small_square_width, size); //Width of layout, Height of layout
        params36.addRule(RelativeLayout.BELOW, R.id.view_top_35);
        // As with cell 16, no background is set on this bottom cell.
        view_top_36.setLayoutParams(params36);
        rv_top3.addView(view_top_36);

        RelativeLayout_top.addView(rv_top3);
        /**********************RV TOP 3 END***********************************/

    }

    /**
     * Builds the same three-strip layout turned sideways: three rows stacked in
     * RelativeLayout_right, each width wide and size high. It also places rv_center_right in
     * rv_center. In this method `size` is the row height and `height` is the horizontal width of
     * each cell.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SetRightBlocks(int width, int height_of_block) {
        int size;
        if (Constant.isTablet(getApplicationContext())) {
            // Both branches give a third of height_of_block. For example, 300 gives rows 100 high,
            // with any remainder dropped.
            size = height_of_block / 3;
        } else {
            size = height_of_block / 3;
        }

        /**********************RV RIGHT 1***********************************/
        RelativeLayout rv_right1 = new RelativeLayout(this);
        rv_right1.setId(R.id.rv_right1);
        RelativeLayout.LayoutParams con_params = new RelativeLayout.LayoutParams(width, size);
        rv_right1.setLayoutParams(con_params);

        View view_line = new View(this);
        // A 1 px black divider along the bottom of the row, added before the cells so they draw
        // over it.
        RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(width, 1);
        view_line.setBackgroundColor(getResources().getColor(R.color.black));
        view_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view_line.setLayoutParams(view_params);
        rv_right1.addView(view_line);

        int height;
        if (Constant.isTablet(getApplicationContext())) {
            // Despite its name, this is each cell's horizontal width. For example, width 600 gives
            // cells 100 wide, and any remainder leaves a strip on the right uncovered.
            height = width / 6;
        } else {
            height = width / 6;
        }

        ///////////////////////////////////////View 11///////////////////////////////////////////
        view_right_11 = new View(this);
        view_right_11.setId(R.id.view_right_11);
        // Tags in row 1 run 32 to 37 from left to right, picking up after the 31 at the bottom of
        // top column 3.
        view_right_11.setTag(32);
        RelativeLayout.LayoutParams params11 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        view_right_11.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_11.setLayoutParams(params11);
        rv_right1.addView(view_right_11);

        ///////////////////////////////////////View 12///////////////////////////////////////////
        view_right_12 = new View(this);
        view_right_12.setId(R.id.view_right_12);
        view_right_12.setTag(33);
        RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        // Each cell is chained RIGHT_OF the previous one by id, so ids must be set before the next
        // rule is built.
        params12.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_11);
        view_right_12.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_12.setLayoutParams(params12);
        rv_right1.addView(view_right_12);

        ///////////////////////////////////////View 13///////////////////////////////////////////
        view_right_13 = new View(this);
        view_right_13.setId(R.id.view_right_13);
        view_right_13.setTag(34);
        RelativeLayout.LayoutParams params13 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params13.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_12);
        view_right_13.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_13.setLayoutParams(params13);
        rv_right1.addView(view_right_13);

        ///////////////////////////////////////View 14///////////////////////////////////////////
        view_right_14 = new View(this);
        view_right_14.setId(R.id.view_right_14);
        view_right_14.setTag(35);
        RelativeLayout.LayoutParams params14 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params14.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_13);
        view_right_14.setBackground(getResources().getDrawable(R.drawable.verticle_line_with_star));
        view_right_14.setLayoutParams(params14);
        rv_right1.addView(view_right_14);

        ///////////////////////////////////////View 15///////////////////////////////////////////
        view_right_15 = new View(this);
        view_right_15.setId(R.id.view_right_15);
        view_right_15.setTag(36);
        RelativeLayout.LayoutParams params15 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params15.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_14);
        view_right_15.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_15.setLayoutParams(params15);
        rv_right1.addView(view_right_15);


        ///////////////////////////////////////View 16///////////////////////////////////////////
        view_right_16 = new View(this);
        view_right_16.setId(R.id.view_right_16);
        view_right_16.setTag(37);
        RelativeLayout.LayoutParams params16 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params16.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_15);
        // Cell 16 at the right end of row 1 gets no background.
        view_right_16.setLayoutParams(params16);
        rv_right1.addView(view_right_16);

        RelativeLayout_right.addView(rv_right1);
        /**********************RV RIGHT 1 END***********************************/


        /**********************RV RIGHT 2***********************************/
        RelativeLayout rv_right2 = new RelativeLayout(this);
        rv_right2.setId(R.id.rv_right2);
        RelativeLayout.LayoutParams rv_right2_params = new RelativeLayout.LayoutParams(width, size);
        // Stacks row 2 under row 1. The rule depends on rv_right1's id and on both rows sharing
        // RelativeLayout_right.
        rv_right2_params.addRule(RelativeLayout.BELOW, R.id.rv_right1);
        rv_right2.setLayoutParams(rv_right2_params);

        View view_line2 = new View(this);
        RelativeLayout.LayoutParams view_params2 = new RelativeLayout.LayoutParams(width, 1);
        view_line2.setBackgroundColor(getResources().getColor(R.color.black));
        view_params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view_line2.setLayoutParams(view_params2);
        rv_right2.addView(view_line2);

        ///////////////////////////////////////View 21///////////////////////////////////////////
        view_right_21 = new View(this);
        view_right_21.setId(R.id.view_right_21);
        // Row 2 uses tags 4005 down to 4001 from left to right, and rv_center_right continues the
        // range with 4006.
        view_right_21.setTag(4005);
        RelativeLayout.LayoutParams params21 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        view_right_21.setBackground(getResources().getDrawable(R.drawable.blue_block));
        view_right_21.setLayoutParams(params21);
        rv_right2.addView(view_right_21);

        ///////////////////////////////////////View 22///////////////////////////////////////////
        view_right_22 = new View(this);
        view_right_22.setId(R.id.view_right_22);
        view_right_22.setTag(4004);
        RelativeLayout.LayoutParams params22 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params22.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_21);
        view_right_22.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_22.setLayoutParams(params22);
        rv_right2.addView(view_right_22);

        ///////////////////////////////////////View 23///////////////////////////////////////////
        view_right_23 = new View(this);
        view_right_23.setId(R.id.view_right_23);
        view_right_23.setTag(4003);
        RelativeLayout.LayoutParams params23 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params23.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_22);
        view_right_23.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_23.setLayoutParams(params23);
        rv_right2.addView(view_right_23);

        ///////////////////////////////////////View 24///////////////////////////////////////////
        view_right_24 = new View(this);
        view_right_24.setId(R.id.view_right_24);
        view_right_24.setTag(4002);
        RelativeLayout.LayoutParams params24 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params24.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_23);
        view_right_24.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_24.setLayoutParams(params24);
        rv_right2.addView(view_right_24);

        ///////////////////////////////////////View 25///////////////////////////////////////////
        view_right_25 = new View(this);
        view_right_25.setId(R.id.view_right_25);
        view_right_25.setTag(4001);
        RelativeLayout.LayoutParams params25 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params25.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_24);
        view_right_25.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_25.setLayoutParams(params25);
        rv_right2.addView(view_right_25);

        ///////////////////////////////////////View 26///////////////////////////////////////////
        view_right_26 = new View(this);
        view_right_26.setId(R.id.view_right_26);
        // The right end of the middle row takes 38, bridging 37 at the right end of row 1 and 39
        // at the right end of row 3.
        view_right_26.setTag(38);
        RelativeLayout.LayoutParams params26 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params26.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_25);
        view_right_26.setBackground(getResources().getDrawable(R.drawable.arrow_blue));
        view_right_26.setLayoutParams(params26);
        rv_right2.addView(view_right_26);

        ///////////////////////////////////////View CENTER///////////////////////////////////////////
        rv_center_right.setId(R.id.rv_center_right);
        rv_center_right.setTag(4006);
        RelativeLayout.LayoutParams params_center = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        // Pins this centre cell to the right edge of rv_center, centred vertically, matching the
        // middle row of the right arm.
        params_center.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params_center.addRule(RelativeLayout.CENTER_VERTICAL);
        rv_center_right.setLayoutParams(params_center);
        rv_center.addView(rv_center_right);

        RelativeLayout_right.addView(rv_right2);
        /**********************RV RIGHT 2 END***********************************/


        /**********************RV RIGHT 3***********************************/
        RelativeLayout rv_right3 = new RelativeLayout(this);
        rv_right3.setId(R.id.rv_right3);
        // Row 3 has no divider view, so dividers only separate rows 1|2 and 2|3.
        RelativeLayout.LayoutParams rv_right3_params = new RelativeLayout.LayoutParams(width, size);
        rv_right3_params.addRule(RelativeLayout.BELOW, R.id.rv_right2);
        rv_right3.setLayoutParams(rv_right3_params);

        ///////////////////////////////////////View 31///////////////////////////////////////////
        view_right_31 = new View(this);
        view_right_31.setId(R.id.view_right_31);
        // Row 3 tags run 44 down to 39 from left to right, so the numbering climbs leftward along
        // this row.
        view_right_31.setTag(44);
        RelativeLayout.LayoutParams params31 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        view_right_31.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_31.setLayoutParams(params31);
        rv_right3.addView(view_right_31);

        ///////////////////////////////////////View 32///////////////////////////////////////////
        view_right_32 = new View(this);
        view_right_32.setId(R.id.view_right_32);
        view_right_32.setTag(43);
        RelativeLayout.LayoutParams params32 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params32.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_31);
        view_right_32.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_32.setLayoutParams(params32);
        rv_right3.addView(view_right_32);

        ///////////////////////////////////////View 33///////////////////////////////////////////
        view_right_33 = new View(this);
        view_right_33.setId(R.id.view_right_33);
        view_right_33.setTag(42);
        RelativeLayout.LayoutParams params33 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params33.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_32);
        view_right_33.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_33.setLayoutParams(params33);
        rv_right3.addView(view_right_33);

        ///////////////////////////////////////View 34///////////////////////////////////////////
        view_right_34 = new View(this);
        view_right_34.setId(R.id.view_right_34);
        view_right_34.setTag(41);
        RelativeLayout.LayoutParams params34 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params34.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_33);
        view_right_34.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_34.setLayoutParams(params34);
        rv_right3.addView(view_right_34);

        ///////////////////////////////////////View 35///////////////////////////////////////////
        view_right_35 = new View(this);
        view_right_35.setId(R.id.view_right_35);
        view_right_35.setTag(40);
        RelativeLayout.LayoutParams params35 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params35.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_34);
        view_right_35.setBackground(getResources().getDrawable(R.drawable.blue_vertivle_line));
        view_right_35.setLayoutParams(params35);
        rv_right3.addView(view_right_35);

        ///////////////////////////////////////View 36///////////////////////////////////////////
        view_right_36 = new View(this);
        view_right_36.setId(R.id.view_right_36);
        view_right_36.setTag(39);
        RelativeLayout.LayoutParams params36 = new RelativeLayout.LayoutParams(height, size); //Width of layout, Height of layout
        params36.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_35);
        // The last cell of row 3 is left without a background, like cell 16.
        view_right_36.setLayoutParams(params36);
        rv_right3.addView(view_right_36);

        RelativeLayout_right.addView(rv_right3);
        /**********************RV RIGHT 3 END***********************************/

    }


    /**
     * Builds the three bottom columns of the board, each split into six cells,
     * and places the center bottom cell inside rv_center.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void SetBottomBlocks(int block_height, int block_width) {

        // RelativeLayout_bottom, rv_center and rv_center_bottom must be non-null here. The method
        // can run only once per activity: a second run adds rv_center_bottom again while it
        // already has a parent, which throws IllegalStateException. The API 16 annotations match
        // View.setBackground, which first appears at that level.
        if (Constant.isTablet(getApplicationContext())) {
            // Integer division drops the remainder: block_width 100 gives 33, so the three columns
            // span 99 px and leave 1 px unfilled.
            small_square_width = (block_width / 3);
        } else {
            small_square_width = (block_width / 3);
        }
        RelativeLayout rv_bottom1 = new RelativeLayout(this);
        rv_bottom1.setId(R.id.rv_bottom1);
        // With no position rule, this column sits at the left edge; rv_bottom2 and rv_bottom3
        // chain to the right of it by id.
        RelativeLayout.LayoutParams params_rv_bottom1 = new RelativeLayout.LayoutParams(small_square_width, block_height);
        rv_bottom1.setLayoutParams(params_rv_bottom1);

        View left_line_bottom = new View(this);
        // A 1 px divider on the column's right edge. It is added before the cells, so cells drawn
        // later cover it wherever they overlap.
        RelativeLayout.LayoutParams lp_left_Line_bottom = new RelativeLayout.LayoutParams(1, block_height);
        left_line_bottom.setBackgroundColor(getResources().getColor(R.color.black));
        lp_left_Line_bottom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        left_line_bottom.setLayoutParams(lp_left_Line_bottom);
        rv_bottom1.addView(left_line_bottom);

        int small_height = 0;
        if (Constant.isTablet(getApplicationContext())) {
            // Six cells per column, also truncated: block_height 100 gives 16, so the cells fill
            // 96 px and leave 4 px empty at the bottom.
            small_height = (block_height / 6);
        } else {
            small_height = (block_height / 6);
        }


//view1 bottom


        view_bottom_11 = new View(this);
        // The id must be set before getId is read for the next cell's BELOW rule. Without it,
        // getId returns NO_ID and the next cell stacks at the top instead of below.
        view_bottom_11.setId(R.id.view_bottom_11);
        // Tags in this column run 5, 4, 3, 2, 1 from top to bottom, then 52 on the last cell.
        view_bottom_11.setTag(5);
        // The first cell has no BELOW rule, so it sits at the top of its column; every later cell
        // hangs below the one before it.
        RelativeLayout.LayoutParams view1 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_bottom_11.setBackground(getResources().getDrawable(R.drawable.horizontal_red));
        view_bottom_11.setLayoutParams(view1);
        rv_bottom1.addView(view_bottom_11);


        view_bottom_12 = new View(this);
        view_bottom_12.setId(R.id.view_bottom_12);
        view_bottom_12.setTag(4);
        RelativeLayout.LayoutParams view_12 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_12.addRule(RelativeLayout.BELOW, view_bottom_11.getId());
        view_bottom_12.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_12.setLayoutParams(view_12);
        rv_bottom1.addView(view_bottom_12);

        view_bottom_13 = new View(this);
        view_bottom_13.setId(R.id.view_bottom_13);
        view_bottom_13.setTag(3);
        RelativeLayout.LayoutParams view_13 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_13.addRule(RelativeLayout.BELOW, view_bottom_12.getId());
        view_bottom_13.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_13.setLayoutParams(view_13);
        rv_bottom1.addView(view_bottom_13);


        view_bottom_14 = new View(this);
        view_bottom_14.setId(R.id.view_bottom_14);
        view_bottom_14.setTag(2);
        RelativeLayout.LayoutParams view_14 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_14.addRule(RelativeLayout.BELOW, view_bottom_13.getId());
        view_bottom_14.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_14.setLayoutParams(view_14);
        rv_bottom1.addView(view_bottom_14);

        view_bottom_15 = new View(this);
        view_bottom_15.setId(R.id.view_bottom_15);
        view_bottom_15.setTag(1);
        RelativeLayout.LayoutParams view_15 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_15.addRule(RelativeLayout.BELOW, view_bottom_14.getId());
        view_bottom_15.setBackground(getResources().getDrawable(R.drawable.red_blocks_line));
        view_bottom_15.setLayoutParams(view_15);
        rv_bottom1.addView(view_bottom_15);


        view_bottom_16 = new View(this);
        view_bottom_16.setId(R.id.view_bottom_16);
        view_bottom_16.setTag(52);
        RelativeLayout.LayoutParams view_16 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_16.addRule(RelativeLayout.BELOW, view_bottom_15.getId());
        view_bottom_16.setBackground(getResources().getDrawable(R.drawable.red_block_bottom));
        view_bottom_16.setLayoutParams(view_16);
        rv_bottom1.addView(view_bottom_16);


        RelativeLayout_bottom.addView(rv_bottom1);

//rv_bottom_2  start middle of the Blocks
        RelativeLayout rv_bottom2 = new RelativeLayout(this);
        rv_bottom2.setId(R.id.rv_bottom2);
        RelativeLayout.LayoutParams params_rv_bottom2 = new RelativeLayout.LayoutParams(small_square_width, block_height);
        // RIGHT_OF looks up rv_bottom1 by id among RelativeLayout_bottom's children, so rv_bottom1
        // must keep that id and share that parent.
        params_rv_bottom2.addRule(RelativeLayout.RIGHT_OF, R.id.rv_bottom1);
        rv_bottom2.setLayoutParams(params_rv_bottom2);


        View left_line_bottom2 = new View(this);
        RelativeLayout.LayoutParams lp_left_Line_bottom2 = new RelativeLayout.LayoutParams(1, block_height);
        lp_left_Line_bottom2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        left_line_bottom2.setLayoutParams(lp_left_Line_bottom2);
        rv_bottom2.addView(left_line_bottom2);


        // This cell lives in rv_center, not in rv_bottom2. It is one cell in size, pinned to the
        // bottom of rv_center and centered across it.
        rv_center_bottom.setId(R.id.rv_center_bottom);
        // Its tag 1006 continues the run 1005 to 1001 used down the middle column.
        rv_center_bottom.setTag(1006);
        RelativeLayout.LayoutParams rv_center_bottom_layout = new RelativeLayout.LayoutParams(small_square_width, small_height);
        rv_center_bottom_layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rv_center_bottom_layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rv_center_bottom.setLayoutParams(rv_center_bottom_layout);

        rv_center.addView(rv_center_bottom);


        view_bottom_21 = new View(this);
        view_bottom_21.setId(R.id.view_bottom_21);
        // Middle column tags fall from 1005 to 1001 going down, and the last cell takes 51.
        view_bottom_21.setTag(1005);
        RelativeLayout.LayoutParams view_21 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_bottom_21.setBackground(getResources().getDrawable(R.drawable.red_top_blocks));
        view_bottom_21.setLayoutParams(view_21);
        rv_bottom2.addView(view_bottom_21);


        view_bottom_22 = new View(this);
        view_bottom_22.setId(R.id.view_bottom_22);
        view_bottom_22.setTag(1004);
        RelativeLayout.LayoutParams view_22 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_22.addRule(RelativeLayout.BELOW, view_bottom_21.getId());
        view_bottom_22.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_22.setLayoutParams(view_22);
        rv_bottom2.addView(view_bottom_22);

        view_bottom_23 = new View(this);
        view_bottom_23.setId(R.id.view_bottom_23);
        view_bottom_23.setTag(1003);
        RelativeLayout.LayoutParams view_23 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_23.addRule(RelativeLayout.BELOW, view_bottom_22.getId());
        view_bottom_23.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_23.setLayoutParams(view_23);
        rv_bottom2.addView(view_bottom_23);

        view_bottom_24 = new View(this);
        view_bottom_24.setId(R.id.view_bottom_24);
        view_bottom_24.setTag(1002);
        RelativeLayout.LayoutParams view_24 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_24.addRule(RelativeLayout.BELOW, view_bottom_23.getId());
        view_bottom_24.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_24.setLayoutParams(view_24);
        rv_bottom2.addView(view_bottom_24);

        view_bottom_25 = new View(this);
        view_bottom_25.setId(R.id.view_bottom_25);
        view_bottom_25.setTag(1001);
        RelativeLayout.LayoutParams view_25 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_25.addRule(RelativeLayout.BELOW, view_bottom_24.getId());
        view_bottom_25.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_25.setLayoutParams(view_25);
        rv_bottom2.addView(view_bottom_25);


        // Created as an ImageView but stored in a View field, so only View methods reach it; only
        // its background is set.
        view_bottom_26 = new ImageView(this);
        view_bottom_26.setId(R.id.view_bottom_26);
        view_bottom_26.setTag(51);
        RelativeLayout.LayoutParams view_26 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_26.addRule(RelativeLayout.BELOW, view_bottom_25.getId());
        view_bottom_26.setBackground(getResources().getDrawable(R.drawable.arrow_red));
        view_bottom_26.setLayoutParams(view_26);
        rv_bottom2.addView(view_bottom_26);

        RelativeLayout_bottom.addView(rv_bottom2);
//rv_bottom_2 finish middle of the Blocks


//rv_bottom_3  start RelativeLayout_bottom of the Blocks
        RelativeLayout rv_bottom3 = new RelativeLayout(this);
        rv_bottom3.setId(R.id.rv_bottom3);
        RelativeLayout.LayoutParams params_rv_bottom3 = new RelativeLayout.LayoutParams(small_square_width, block_height);
        // Places this column right of rv_bottom2, which must already carry R.id.rv_bottom2 in the
        // same parent.
        params_rv_bottom3.addRule(RelativeLayout.RIGHT_OF, R.id.rv_bottom2);
        rv_bottom3.setLayoutParams(params_rv_bottom3);


        view_bottom_31 = new View(this);
        view_bottom_31.setId(R.id.view_bottom_31);
        // Tags here rise from 45 to 50 going down, the reverse of the first column's order.
        view_bottom_31.setTag(45);
        RelativeLayout.LayoutParams view_31 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_bottom_31.setBackground(getResources().getDrawable(R.drawable.horizontal_red));
        view_bottom_31.setLayoutParams(view_31);
        rv_bottom3.addView(view_bottom_31);


        view_bottom_32 = new View(this);
        view_bottom_32.setId(R.id.view_bottom_32);
        view_bottom_32.setTag(46);
        RelativeLayout.LayoutParams view_32 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_32.addRule(RelativeLayout.BELOW, view_bottom_31.getId());
        view_bottom_32.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_32.setLayoutParams(view_32);
        rv_bottom3.addView(view_bottom_32);

        view_bottom_33 = new View(this);
        view_bottom_33.setId(R.id.view_bottom_33);
        view_bottom_33.setTag(47);
        RelativeLayout.LayoutParams view_33 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_33.addRule(RelativeLayout.BELOW, view_bottom_32.getId());
        view_bottom_33.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_33.setLayoutParams(view_33);
        rv_bottom3.addView(view_bottom_33);


        view_bottom_34 = new View(this);
        view_bottom_34.setId(R.id.view_bottom_34);
        view_bottom_34.setTag(48);
        RelativeLayout.LayoutParams view_34 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_34.addRule(RelativeLayout.BELOW, view_bottom_33.getId());
        view_bottom_34.setBackground(getResources().getDrawable(R.drawable.horizontal_line_with_star));
        view_bottom_34.setLayoutParams(view_34);
        rv_bottom3.addView(view_bottom_34);


        view_bottom_35 = new View(this);
        view_bottom_35.setId(R.id.view_bottom_35);
        view_bottom_35.setTag(49);
        RelativeLayout.LayoutParams view_35 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_35.addRule(RelativeLayout.BELOW, view_bottom_34.getId());
        view_bottom_35.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_35.setLayoutParams(view_35);
        rv_bottom3.addView(view_bottom_35);


        view_bottom_36 = new View(this);
        view_bottom_36.setId(R.id.view_bottom_36);
        view_bottom_36.setTag(50);
        RelativeLayout.LayoutParams view_36 = new RelativeLayout.LayoutParams(small_square_width, small_height);
        view_36.addRule(RelativeLayout.BELOW, view_bottom_35.getId());
        view_bottom_36.setBackground(getResources().getDrawable(R.drawable.red_block_bottom));
        view_bottom_36.setLayoutParams(view_36);
        rv_bottom3.addView(view_bottom_36);


        RelativeLayout_bottom.addView(rv_bottom3);
//rv_bottom_3 finish RelativeLayout_bottom of the Blocks

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SetLeftBlocks(int width, int height) {
        int height_left = 0;
        // Both branches give a third of the height, truncated. 300 gives 100, and 301 also gives
        // 100 with the extra pixel left unfilled.
        if (Constant.isTablet(getApplicationContext())) {
            height_left = height / 3;
        } else {
            height_left = height / 3;
        }
        // left first block
        RelativeLayout rel_left_1 = new RelativeLayout(this);
        rel_left_1.setId(R.id.rv_left1);
        rel_left_1.setLayoutParams(new RelativeLayout.LayoutParams(width, height_left));
        View ll_2 = new View(this);
        // A one-pixel black line along the bottom of the row separates it from the next row. Only
        // the first two rows get one.
        RelativeLayout.LayoutParams rel_below = new RelativeLayout.LayoutParams(width, 1);
        ll_2.setBackgroundColor(this.getResources().getColor(R.color.black));
        rel_below.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ll_2.setLayoutParams(rel_below);
        rel_left_1.addView(ll_2);
        int width_left_1 = 0;
        // Cells are a sixth of the width, truncated the same way. 600 gives 100, and 605 gives 100
        // with 5 pixels spare.
        if (Constant.isTablet(getApplicationContext())) {
            width_left_1 = width / 6;
        } else {
            width_left_1 = width / 6;
        }
        // All three widths are equal, so every cell in the arm is the same size.
        int width_left_2 = width_left_1;
        int width_left_3 = width_left_1;
        view_left_11 = new View(this);
        view_left_11.setId(R.id.view_left_11);
        // The tags number the outer track cells. The top row runs 13 to 18 left to right and the
        // bottom row runs 11 down to 6. The middle row's leftmost cell is 12, so 11, 12 and 13
        // join up along the left edge.
        view_left_11.setTag(13);
        RelativeLayout.LayoutParams rel_below_1 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        view_left_11.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_11.setLayoutParams(rel_below_1);
        rel_left_1.addView(view_left_11);
        view_left_12 = new View(this);
        view_left_12.setId(R.id.view_left_12);
        view_left_12.setTag(14);
        RelativeLayout.LayoutParams rel_below_2 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        // RIGHT_OF finds its anchor by id among siblings, so each cell needs its own id and needs
        // its left neighbour in the same row layout.
        rel_below_2.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_11);
        view_left_12.setBackground(getResources().getDrawable(R.drawable.greeen_verticle_line));
        view_left_12.setLayoutParams(rel_below_2);
        rel_left_1.addView(view_left_12);
        view_left_13 = new View(this);
        view_left_13.setId(R.id.view_left_13);
        view_left_13.setTag(15);
        RelativeLayout.LayoutParams rel_below_3 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below_3.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_12);
        view_left_13.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_13.setLayoutParams(rel_below_3);
        rel_left_1.addView(view_left_13);
        view_left_14 = new View(this);
        view_left_14.setId(R.id.view_left_14);
        view_left_14.setTag(16);
        RelativeLayout.LayoutParams rel_below_4 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below_4.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_13);
        view_left_14.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_14.setLayoutParams(rel_below_4);
        rel_left_1.addView(view_left_14);
        view_left_15 = new View(this);
        view_left_15.setId(R.id.view_left_15);
        view_left_15.setTag(17);
        RelativeLayout.LayoutParams rel_below_5 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below_5.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_14);
        view_left_15.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_15.setLayoutParams(rel_below_5);
        rel_left_1.addView(view_left_15);
        view_left_16 = new View(this);
        view_left_16.setId(R.id.view_left_16);
        view_left_16.setTag(18);
        RelativeLayout.LayoutParams rel_below_6 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below_6.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_15);
        // The last cell of the top and bottom rows gets no background drawable.
        view_left_16.setLayoutParams(rel_below_6);
        rel_left_1.addView(view_left_16);
        RelativeLayout_left.addView(rel_left_1);
        // left second block
        RelativeLayout rel_left_2 = new RelativeLayout(this);
        rel_left_2.setId(R.id.rv_left2);
        RelativeLayout.LayoutParams rel_below_394 = new RelativeLayout.LayoutParams(width, height_left);
        // BELOW can resolve against rv_left1 because both rows are children of
        // RelativeLayout_left.
        rel_below_394.addRule(RelativeLayout.BELOW, R.id.rv_left1);
        rel_left_2.setLayoutParams(rel_below_394);
        View ll_3 = new View(this);
        RelativeLayout.LayoutParams rel_below_1638 = new RelativeLayout.LayoutParams(width, 1);
        ll_3.setBackgroundColor(this.getResources().getColor(R.color.black));
        rel_below_1638.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ll_3.setLayoutParams(rel_below_1638);
        rel_left_2.addView(ll_3);
        view_left_21 = new View(this);
        view_left_21.setId(R.id.view_left_21);
        view_left_21.setTag(12);
        RelativeLayout.LayoutParams rel_below1 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        view_left_21.setBackground(getResources().getDrawable(R.drawable.arrow_green_drawable));
        view_left_21.setLayoutParams(rel_below1);
        rel_left_2.addView(view_left_21);
        view_left_22 = new View(this);
        view_left_22.setId(R.id.view_left_22);
        // The other middle-row cells use a separate range, 2001 to 2005, and rv_center_left
        // continues it at 2006, so these never collide with the track numbers.
        view_left_22.setTag(2001);
        RelativeLayout.LayoutParams rel_below2 = new RelativeLayout.LayoutParams(width_left_2, height_left);
        rel_below2.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_21);
        view_left_22.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_22.setLayoutParams(rel_below2);
        rel_left_2.addView(view_left_22);
        view_left_23 = new View(this);
        view_left_23.setId(R.id.view_left_23);
        view_left_23.setTag(2002);
        RelativeLayout.LayoutParams rel_below3 = new RelativeLayout.LayoutParams(width_left_2, height_left);
        rel_below3.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_22);
        view_left_23.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_23.setLayoutParams(rel_below3);
        rel_left_2.addView(view_left_23);
        view_left_24 = new View(this);
        view_left_24.setId(R.id.view_left_24);
        view_left_24.setTag(2003);
        RelativeLayout.LayoutParams rel_below4 = new RelativeLayout.LayoutParams(width_left_2, height_left);
        rel_below4.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_23);
        view_left_24.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_24.setLayoutParams(rel_below4);
        rel_left_2.addView(view_left_24);
        view_left_25 = new View(this);
        view_left_25.setId(R.id.view_left_25);
        view_left_25.setTag(2004);
        RelativeLayout.LayoutParams rel_below5 = new RelativeLayout.LayoutParams(width_left_2, height_left);
        rel_below5.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_24);
        view_left_25.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_25.setLayoutParams(rel_below5);
        rel_left_2.addView(view_left_25);
        view_left_26 = new View(this);
        view_left_26.setId(R.id.view_left_26);
        view_left_26.setTag(2005);
        RelativeLayout.LayoutParams rel_below6 = new RelativeLayout.LayoutParams(width_left_3, height_left);
        rel_below6.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_25);
        view_left_26.setBackground(getResources().getDrawable(R.drawable.green_blocks_));
        view_left_26.setLayoutParams(rel_below6);
        rel_left_2.addView(view_left_26);
        // rv_center_left is a shared static view that is placed in rv_center, not in this block.
        // It is sized like one cell, pinned left and centred vertically. It must not already have
        // a parent, or addView throws, so this method can run only once per view.
        rv_center_left.setId(R.id.rv_center_left);
        rv_center_left.setTag(2006);
        RelativeLayout.LayoutParams rel_below7 = new RelativeLayout.LayoutParams(width_left_3, height_left);
        rel_below7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rel_below7.addRule(RelativeLayout.CENTER_VERTICAL);
        rv_center_left.setLayoutParams(rel_below7);
        rv_center.addView(rv_center_left);
        RelativeLayout_left.addView(rel_left_2);
        // left third block
        RelativeLayout rel_left_3 = new RelativeLayout(this);
        rel_left_3.setId(R.id.rv_left3);
        RelativeLayout.LayoutParams rel_below8 = new RelativeLayout.LayoutParams(width, height_left);
        rel_below8.addRule(RelativeLayout.BELOW, R.id.rv_left2);
        rel_left_3.setLayoutParams(rel_below8);
        view_left_31 = new View(this);
        view_left_31.setId(R.id.view_left_31);
        view_left_31.setTag(11);
        RelativeLayout.LayoutParams rel_below9 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        view_left_31.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_31.setLayoutParams(rel_below9);
        rel_left_3.addView(view_left_31);
        view_left_32 = new View(this);
        view_left_32.setId(R.id.view_left_32);
        view_left_32.setTag(10);
        RelativeLayout.LayoutParams rel_below10 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below10.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_31);
        view_left_32.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_32.setLayoutParams(rel_below10);
        rel_left_3.addView(view_left_32);
        view_left_33 = new View(this);
        view_left_33.setId(R.id.view_left_33);
        view_left_33.setTag(9);
        RelativeLayout.LayoutParams rel_below11 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below11.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_32);
        view_left_33.setBackground(getResources().getDrawable(R.drawable.verticle_line_with_star));
        view_left_33.setLayoutParams(rel_below11);
        rel_left_3.addView(view_left_33);
        view_left_34 = new View(this);
        view_left_34.setId(R.id.view_left_34);
        view_left_34.setTag(8);
        RelativeLayout.LayoutParams rel_below12 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below12.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_33);
        view_left_34.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_34.setLayoutParams(rel_below12);
        rel_left_3.addView(view_left_34);
        view_left_35 = new View(this);
        view_left_35.setId(R.id.view_left_35);
        view_left_35.setTag(7);
        RelativeLayout.LayoutParams rel_below13 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below13.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_34);
        view_left_35.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_35.setLayoutParams(rel_below13);
        rel_left_3.addView(view_left_35);
        view_left_36 = new View(this);
        view_left_36.setId(R.id.view_left_36);
        view_left_36.setTag(6);
        RelativeLayout.LayoutParams rel_below14 = new RelativeLayout.LayoutParams(width_left_1, height_left);
        rel_below14.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_35);
        view_left_36.setLayoutParams(rel_below14);
        rel_left_3.addView(view_left_36);
        RelativeLayout_left.addView(rel_left_3);
    }
    public int getDiceWidth(int centerLeftBlockWidth) {
        // The dice is the center-left block width divided by 2.7, truncated: 270 gives 100, and
        // 100 gives 37.
        double diceWidth = centerLeftBlockWidth / (2.7);
        return (int) diceWidth;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void player_green_home(int size, int width) {
        RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(size, size);

        RelativeLayout1.setBackgroundColor(getResources().getColor(R.color.green_player_color));
        RelativeLayout1.setLayoutParams(p1);

        img_home_Green_background = new ImageView(this);
        img_home_Green_background.setId(R.id.img_home_Green);

        RelativeLayout.LayoutParams home_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same margin goes on all four sides, passed through nexus9Height.
        home_param.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin));

        img_home_Green_background.setImageResource(R.drawable.player_bg_green);
        img_home_Green_background.setAdjustViewBounds(true);
        img_home_Green_background.setLayoutParams(home_param);
        RelativeLayout1.addView(img_home_Green_background);

        winner_cup_green = new ImageView(this);
        winner_cup_green.setId(R.id.winner_cup_green);
        RelativeLayout.LayoutParams winner_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        winner_param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        winner_param.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin));
        winner_cup_green.setAdjustViewBounds(true);
        winner_cup_green.setLayoutParams(winner_param);
        RelativeLayout1.addView(winner_cup_green);

        //green player home end

        //set width and height for top block
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(width, size);
        RelativeLayout_top.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        p2.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout1);
        RelativeLayout_top.setLayoutParams(p2);

        // An empty name means there is no green player, so no name label or pieces are added. The
        // home square and cup are still added.
        if (!player_green.equals("")) {

            addTextviewPlayer2();
            addPlayerGreenInHome(img_home_Green_background);

        }

    }

    private void addPlayerGreenInHome(ImageView img_home_Green_background) {

        img_home_Green_p1 = new GifImageView(this);
        img_home_Green_p1.setId(R.id.img_home_Green_p1);
        // Tag 0 is each piece's starting value, and all four start the same.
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

        imgarr_PlayerGreen = new ImageView[]
                {img_home_Green_p1,img_home_Green_p2,img_home_Green_p3,img_home_Green_p4};

        // size and place the pieces once the home background has been laid out
        ViewTreeObserver vto = img_home_Green_background.getViewTreeObserver();
        // The home background has no size until the first layout pass, so the pieces are sized and
        // placed from inside this listener instead of here. The listener removes itself on its
        // first call, so later layout passes never run imgGateToHome again.
        // removeOnGlobalLayoutListener needs API 16, which is why the callback is marked
        // JELLY_BEAN.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout()
            {
                Log.d("WIDTH        :",String.valueOf(img_home_Green_background.getWidth()));
                Log.d("HEIGHT       :",String.valueOf(img_home_Green_background.getHeight()));
                Log.d("left         :",String.valueOf(img_home_Green_background.getLeft()));
                Log.d("right        :",String.valueOf(img_home_Green_background.getRight()));
                Log.d("top          :",String.valueOf(img_home_Green_background.getTop()));
                Log.d("bottom       :",String.valueOf(img_home_Green_background.getBottom()));
                img_home_Green_background.getWidth();
                img_home_bg_width = img_home_Green_background.getWidth();
                img_home_Green_background.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // One LayoutParams object is shared by all four pieces, so changing it for one
                // piece changes all of them. Each piece is small_square_width wide and twice as
                // tall: 50 gives 50 x 100. If small_square_width is still 0 here, the pieces get
                // no size.
                RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(small_square_width,small_square_width*2);
                img_home_Green_p1.setLayoutParams(p1);
                img_home_Green_p1.setAdjustViewBounds(true);

                img_home_Green_p2.setLayoutParams(p1);
                img_home_Green_p2.setAdjustViewBounds(true);

                img_home_Green_p3.setLayoutParams(p1);
                img_home_Green_p3.setAdjustViewBounds(true);

                img_home_Green_p4.setLayoutParams(p1);
                img_home_Green_p4.setAdjustViewBounds(true);

                RelativeLayout parent = (RelativeLayout) ((RelativeLayout) img_home_Green_background.getParent()).getParent();
                imgGateToHome(img_home_Green_p1, img_home_Green_background);
                imgGateToHome(img_home_Green_p2, img_home_Green_background);
                imgGateToHome(img_home_Green_p3, img_home_Green_background);
                imgGateToHome(img_home_Green_p4, img_home_Green_background);

            }
        });

        // The pieces go into rvtotal now, before they have a size or position. The listener above
        // fills those in after layout.
        rvtotal.addView(img_home_Green_p1);
        relative_square.bringChildToFront(img_home_Green_p1);

        rvtotal.addView(img_home_Green_p2);

        rvtotal.addView(img_home_Green_p3);

        rvtotal.addView(img_home_Green_p4);

    }

    /**
     * Adds the green name label to RelativeLayout1. The text is set only when player_green_txt is
     * non-empty, so otherwise the label shows nothing.
     */
    private void addTextviewPlayer2() {
        TextView tv_player_name_green = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (player_green_txt != null && player_green_txt.length() >0) {
            tv_player_name_green.setText(player_green_txt);
        }

        tv_player_name_green.setTextColor(getResources().getColor(R.color.white));
        // setTextSize with one argument takes scaled pixels, so 40 means 40sp.
        tv_player_name_green.setTextSize(playernameTextsize);
        tv_player_name_green.setTypeface(typeface, Typeface.BOLD);
        // A computer player's name sits horizontally at the top centre with small vertical
        // padding. A human player's name is turned on its side along the left edge.
        if (isComputer) {
            tv_player_name_green.setPadding(0, (int) getResources().getDimension(R.dimen.two), 0, (int) getResources().getDimension(R.dimen.two));

            params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.RelativeLayout1);
        } else {
            // Rotation is applied at draw time around the view's centre, so the layout box and the
            // margins below still use the unrotated shape. The negative left margin moves that box
            // left of the home's edge.
            tv_player_name_green.setRotation(90);
            tv_player_name_green.setSingleLine();
            tv_player_name_green.setMinEms(5);

            // The top margin is 2.7 times the home margin before scaling, so 40 gives 108.
            params.setMargins(-(int) (getResources().getDimension(R.dimen.txt_playername_margin)), nexus9Height((int) (img_home_margin * 2.7)), 0, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, R.id.RelativeLayout1);
        }
        tv_player_name_green.setLayoutParams(params);
        RelativeLayout1.addView(tv_player_name_green);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void player_yellow_home(int size, int height) {
        RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(size, size);

        RelativeLayout2.setBackgroundColor(getResources().getColor(R.color.yello_player_color));
        // This rule works only if RelativeLayout_top carries that id and shares RelativeLayout2's
        // parent.
        p1.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout2.setLayoutParams(p1);


        img_home_Yellow_background = new ImageView(this);
        img_home_Yellow_background.setId(R.id.img_home_Yellow);

        RelativeLayout.LayoutParams home_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        home_param.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin));

        img_home_Yellow_background.setImageResource(R.drawable.player_bg_yellow);
        img_home_Yellow_background.setAdjustViewBounds(true);
        img_home_Yellow_background.setLayoutParams(home_param);
        RelativeLayout2.addView(img_home_Yellow_background);

        winner_cup_yellow = new ImageView(this);
        winner_cup_yellow.setId(R.id.winner_cup_yellow);
        RelativeLayout.LayoutParams winner_param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        winner_param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        winner_param.setMargins(nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin), nexus9Height(img_home_margin));
        winner_cup_yellow.setAdjustViewBounds(true);
        winner_cup_yellow.setLayoutParams(winner_param);
        RelativeLayout2.addView(winner_cup_yellow);

        //yellow player home end

        //set width and height for left block
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(size, height);
        RelativeLayout_left.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        p2.addRule(RelativeLayout.BELOW, R.id.RelativeLayout1);
        RelativeLayout_left.setLayoutParams(p2);

        // An empty name means there is no yellow player, so its label and pieces are skipped.
        if (!player_yellow.equals("")) {

            addTextviewPlayer3();
            addPlayerYellowInHome(img_home_Yellow_background);

        }

    }


    /**
     * Creates the four yellow tokens now and sizes and places them only after the background has a
     * measured size.
     */
    private void addPlayerYellowInHome(final ImageView img_home_yellow_background) {
        img_home_Yellow_p1 = new GifImageView(MainActivity.this);
        img_home_Yellow_p1.setId(R.id.img_home_Yellow_p1);
        img_home_Yellow_p1.setTag(0);
        img_home_Yellow_p2 = new GifImageView(MainActivity.this);
        img_home_Yellow_p2.setId(R.id.img_home_Yellow_p2);
        img_home_Yellow_p2.setTag(0);
        img_home_Yellow_p3 = new GifImageView(MainActivity.this);
        img_home_Yellow_p3.setId(R.id.img_home_Yellow_p3);
        img_home_Yellow_p3.setTag(0);
        img_home_Yellow_p4 = new GifImageView(MainActivity.this);
        img_home_Yellow_p4.setId(R.id.img_home_Yellow_p4);
        img_home_Yellow_p4.setTag(0);




        // Index 0..3 in this array follows p1..p4.
        imgarr_PlayerYellow = new ImageView[]{img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3,img_home_Yellow_p4};


        // Place the tokens once the home background has been laid out
        ViewTreeObserver vto5 = img_home_yellow_background.getViewTreeObserver();
        vto5.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // removeOnGlobalLayoutListener needs API 16.
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                Log.d("WIDTH        :", String.valueOf(img_home_yellow_background.getWidth()));//get width
                Log.d("HEIGHT       :", String.valueOf(img_home_yellow_background.getHeight()));//get height
                Log.d("left         :", String.valueOf(img_home_yellow_background.getLeft()));
                Log.d("right        :", String.valueOf(img_home_yellow_background.getRight()));
                Log.d("top          :", String.valueOf(img_home_yellow_background.getTop()));
                Log.d("bottom       :", String.valueOf(img_home_yellow_background.getBottom()));
                int width = img_home_yellow_background.getWidth();
                float home_x = img_home_yellow_background.getX();
                // The sky-blue home writes this same field too, so it holds whichever home was
                // laid out last.
                img_home_bg_width = img_home_yellow_background.getWidth();


                // Removed on the first call so that later layout passes do not size and place the
                // tokens again.
                img_home_yellow_background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Each token is small_square_width wide and twice that tall, e.g. 60 gives 60x120.
                // The field value at layout time is used. One params object is shared by all four
                // tokens, so changing it changes all of them.
                RelativeLayout.LayoutParams pnsLp = new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2);
                img_home_Yellow_p1.setLayoutParams(pnsLp);
                img_home_Yellow_p1.setAdjustViewBounds(true);
                img_home_Yellow_p2.setLayoutParams(pnsLp);
                img_home_Yellow_p2.setAdjustViewBounds(true);
                img_home_Yellow_p3.setLayoutParams(pnsLp);
                img_home_Yellow_p3.setAdjustViewBounds(true);
                img_home_Yellow_p4.setLayoutParams(pnsLp);
                img_home_Yellow_p4.setAdjustViewBounds(true);


                imgGateToHome(img_home_Yellow_p1,img_home_yellow_background);
                imgGateToHome(img_home_Yellow_p2,img_home_yellow_background);
                imgGateToHome(img_home_Yellow_p3,img_home_yellow_background);
                imgGateToHome(img_home_Yellow_p4,img_home_yellow_background);

            }
        });



        // The tokens go into rvtotal, not into the home background's layout. They are added before
        // the listener runs, which happens on the next layout pass.
        rvtotal.addView(img_home_Yellow_p1);
        rvtotal.addView(img_home_Yellow_p2);
        rvtotal.addView(img_home_Yellow_p3);
        rvtotal.addView(img_home_Yellow_p4);
    }



    /**
     * setBackground needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void player_red_home(int small_square_width, int black_square_width) {
        // The red home is a small_square_width square placed below RelativeLayout_left. The
        // parameter shadows the field of the same name.
        RelativeLayout.LayoutParams left_topLP = new RelativeLayout.LayoutParams(small_square_width, small_square_width);
        RelativeLayout3.setBackgroundColor(getResources().getColor(R.color.red_player_color));
        left_topLP.addRule(RelativeLayout.BELOW,R.id.RelativeLayout_left);
        RelativeLayout3.setLayoutParams(left_topLP);


        img_home_Red_background = new ImageView(this);
        img_home_Red_background.setId(R.id.img_home_Red);
        RelativeLayout.LayoutParams pnsLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pnsLp.setMargins(nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin));

        img_home_Red_background.setImageResource(R.drawable.player_bg_red);
        img_home_Red_background.setAdjustViewBounds(true);
        img_home_Red_background.setLayoutParams(pnsLp);
        RelativeLayout3.addView(img_home_Red_background);

       winner_cup_red=new ImageView(this);
        winner_cup_red.setId(R.id.winner_cup_red);
        RelativeLayout.LayoutParams winning_cup_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        winning_cup_params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        winning_cup_params.setMargins(nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin));

        winner_cup_red.setAdjustViewBounds(true);
        winner_cup_red.setLayoutParams(winning_cup_params);
        RelativeLayout3.addView(winner_cup_red);



        // The strip is black_square_width wide and small_square_width tall, right of the red home.
        // The sky-blue home is then placed right of this strip, so the row reads red, strip,
        // sky-blue.
        RelativeLayout.LayoutParams left_bottomLP =new RelativeLayout.LayoutParams(black_square_width, small_square_width);
        RelativeLayout_bottom.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        left_bottomLP.addRule(RelativeLayout.RIGHT_OF,R.id.RelativeLayout3);
        left_bottomLP.addRule(RelativeLayout.BELOW,R.id.RelativeLayout_left);
        RelativeLayout_bottom.setLayoutParams(left_bottomLP);

        // The label and tokens appear only when a red player name is set. Calling equals on
        // player_red requires it to be non-null.
        if(!player_red.equals("")){
            addTextviewPlayer1();
            addPlayerRedInHome(img_home_Red_background);
        }

    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void player_skyblue_home(int small_square_width, int black_square_width) {
        // Must follow player_red_home's layout of RelativeLayout_bottom, because this home is
        // anchored right of that strip.
        RelativeLayout.LayoutParams top_rightLP =new RelativeLayout.LayoutParams(small_square_width, small_square_width);
        RelativeLayout4.setBackgroundColor(getResources().getColor(R.color.skyblu_player_color));
        top_rightLP.addRule(RelativeLayout.RIGHT_OF,R.id.RelativeLayout_bottom);
        top_rightLP.addRule(RelativeLayout.BELOW,R.id.RelativeLayout_left);
        RelativeLayout4.setLayoutParams(top_rightLP);

        img_home_Skyblue_background = new ImageView(this);
        img_home_Skyblue_background.setId(R.id.img_home_Skyblue);
        RelativeLayout.LayoutParams pnsLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pnsLp.setMargins(nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin));

        img_home_Skyblue_background.setImageResource(R.drawable.player_bg_blue);
        img_home_Skyblue_background.setAdjustViewBounds(true);
        img_home_Skyblue_background.setLayoutParams(pnsLp);
        RelativeLayout4.addView(img_home_Skyblue_background);

        winner_cup_blue=new ImageView(this);
        winner_cup_blue.setId(R.id.winner_cup_red);
        RelativeLayout.LayoutParams winning_cup_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        winning_cup_params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        winning_cup_params.setMargins(nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin),nexus9Height(img_home_margin));

        winner_cup_blue.setAdjustViewBounds(true);
        winner_cup_blue.setLayoutParams(winning_cup_params);
        RelativeLayout4.addView(winner_cup_blue);

        // Same shape as the bottom strip turned upright: small_square_width wide,
        // black_square_width tall.
        RelativeLayout.LayoutParams right_bottomLP =new RelativeLayout.LayoutParams(small_square_width, black_square_width);
        RelativeLayout_right.setBackground(getResources().getDrawable(R.drawable.small_block_bg));
        right_bottomLP.addRule(RelativeLayout.BELOW,R.id.RelativeLayout2);
        right_bottomLP.addRule(RelativeLayout.RIGHT_OF,R.id.RelativeLayout_top);
        RelativeLayout_right.setLayoutParams(right_bottomLP);
        // As for red, the label and tokens exist only when player_blue is non-empty.
        if(!player_blue.equals("")){
            addTextviewPlayer4();
            addPlayerSkyblueInHome(img_home_Skyblue_background);
        }



    }

    /**
     * The dice always get a listener, but tokens get one only for colours whose dice is visible.
     * For each visible dice, that colour's token fields must already be created,
     * or this call throws.
     */
    private void setClickListner() {
        imgdiceGreen.setOnClickListener(this);
        imgdiceYellow.setOnClickListener(this);
        imgdiceRed.setOnClickListener(this);
        imgdiceSkyblue.setOnClickListener(this);
        if(imgdiceGreen.getVisibility()==View.VISIBLE){
            img_home_Green_p1.setOnClickListener(this);
            img_home_Green_p2.setOnClickListener(this);
            img_home_Green_p3.setOnClickListener(this);
            img_home_Green_p4.setOnClickListener(this);
        }
        if(imgdiceYellow.getVisibility()==View.VISIBLE){
            img_home_Yellow_p1.setOnClickListener(this);
            img_home_Yellow_p2.setOnClickListener(this);
            img_home_Yellow_p3.setOnClickListener(this);
            img_home_Yellow_p4.setOnClickListener(this);
        }
        if(imgdiceRed.getVisibility()==View.VISIBLE){
            img_home_Red_p1.setOnClickListener(this);
            img_home_Red_p2.setOnClickListener(this);
            img_home_Red_p3.setOnClickListener(this);
            img_home_Red_p4.setOnClickListener(this);
        }
        if(imgdiceSkyblue.getVisibility()==View.VISIBLE){
            img_home_Skyblue_p1.setOnClickListener(this);
            img_home_Skyblue_p2.setOnClickListener(this);
            img_home_Skyblue_p3.setOnClickListener(this);
            img_home_Skyblue_p4.setOnClickListener(this);
        }

    }



    /**
     * Same scheme as the yellow tokens: create them now, then size and place them once the
     * background is measured.
     */
    private void addPlayerSkyblueInHome(final ImageView img_home_Skyblue_background) {
        img_home_Skyblue_p1 = new GifImageView(MainActivity.this);
        img_home_Skyblue_p1.setId(R.id.img_home_Skyblue_p1);
        img_home_Skyblue_p1.setTag(0);
        img_home_Skyblue_p2 = new GifImageView(MainActivity.this);
        img_home_Skyblue_p2.setId(R.id.img_home_Skyblue_p2);
        img_home_Skyblue_p2.setTag(0);
        img_home_Skyblue_p3 = new GifImageView(MainActivity.this);
        img_home_Skyblue_p3.setId(R.id.img_home_Skyblue_p3);
        img_home_Skyblue_p3.setTag(0);
        img_home_Skyblue_p4 = new GifImageView(MainActivity.this);
        img_home_Skyblue_p4.setId(R.id.img_home_Skyblue_p4);
        img_home_Skyblue_p4.setTag(0);
        imgarr_PlayerBlue = new ImageView[]{img_home_Skyblue_p1, img_home_Skyblue_p2, img_home_Skyblue_p3,img_home_Skyblue_p4};
        ViewTreeObserver vto5 = img_home_Skyblue_background.getViewTreeObserver();
        vto5.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onGlobalLayout() {
                int height = img_home_Skyblue_background.getHeight();
                int width = img_home_Skyblue_background.getWidth();
                int home_x = img_home_Skyblue_background.getLeft();
                int home_y = img_home_Skyblue_background.getTop();
                img_home_bg_width = img_home_Skyblue_background.getWidth();
                // Runs once. Later layout passes leave the tokens where they were placed.
                img_home_Skyblue_background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same 1:2 token size as yellow, and one params object shared by all four tokens.
                RelativeLayout.LayoutParams pnsLp = new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2);
                img_home_Skyblue_p1.setLayoutParams(pnsLp);
                img_home_Skyblue_p1.setAdjustViewBounds(true);
                img_home_Skyblue_p2.setLayoutParams(pnsLp);
                img_home_Skyblue_p2.setAdjustViewBounds(true);
                img_home_Skyblue_p3.setLayoutParams(pnsLp);
                img_home_Skyblue_p3.setAdjustViewBounds(true);
                img_home_Skyblue_p4.setLayoutParams(pnsLp);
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


    /**
     * Adds the red name label inside RelativeLayout3.
     */
    private void addTextviewPlayer1() {
        TextView textView=new TextView(MainActivity.this);
        RelativeLayout.LayoutParams text_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label is still added when there is no text, with its padding, so it keeps a height.
        if(player_red_txt!=null && player_red_txt.length()>0){
            textView.setText(player_red_txt);
        }
        textView.setPadding(0,(int)getResources().getDimension(R.dimen.addTextviewPlayer14_padding),0,(int)getResources().getDimension(R.dimen.addTextviewPlayer14_padding));
        textView.setTextColor(getResources().getColor(R.color.white));
        // setTextSize(float) uses sp, so this is 40sp.
        textView.setTextSize(playernameTextsize);


        textView.setTypeface(typeface, Typeface.BOLD);
        // For these boolean rules, any non-zero value counts as true, so the id here works only as
        // a flag.
        text_params.addRule(RelativeLayout.CENTER_HORIZONTAL,R.id.RelativeLayout3);
        text_params.addRule(RelativeLayout.CENTER_VERTICAL,R.id.RelativeLayout3);
        text_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,R.id.RelativeLayout3);
        textView.setLayoutParams(text_params);
        RelativeLayout3.addView(textView);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int throwDice(ImageView view) {
        // The roll sound is posted 20 ms later on the calling thread's looper, so this must run on
        // a thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Constant.PlayOtherSound(getApplicationContext(), Constant.DiceMoveSound);
            }
        }, 20);

        // The die stays disabled after the throw; only diceRotation re-enables a die, and only the
        // one it is given.
        view.setEnabled(false);

        view.getX();
        view.getY();

        view.getLeft();
        view.getBottom();

        // Clearing every die's background removes the previous throw's animation, so only the die
        // thrown now shows one.
        imgdiceGreen.setBackgroundDrawable(null);
        imgdiceYellow.setBackgroundDrawable(null);
        imgdiceRed.setBackgroundDrawable(null);
        imgdiceSkyblue.setBackgroundDrawable(null);

        int oldw = view.getHeight();
        int oldh = view.getHeight();

        float dicexpos = 7.5f;
        float diceypos = 7f;

        float dicew = 18f;
        float diceh = 18f;

        float yeollowdicew = 9.5f;

        float skyblueX = 8.5f;
        float skyblueY = 7f;

        // Smaller dice get a smaller enlargement and offset
        if (oldh < 70) {
            dicew = 5f;
            diceh = 5f;

            dicexpos = 2f;
            diceypos = 1f;

            yeollowdicew = 1.8f;

            skyblueX = 2f;
            skyblueY = 1f;
        }

        // The layout params are changed in place, so the new size only takes effect through the
        // requestLayout call below.
        view.getLayoutParams().height = (int) (oldh + diceh);
        view.getLayoutParams().width = (int) (oldw + dicew);

        // Yellow and Skyblue use their own horizontal offsets. Every offset is measured from
        // NormalDiceX/NormalDiceY, not from the die's current position, so repeated throws do not
        // drift.
        if (view.getId() == R.id.imgdiceYellow) {
            view.setX(NormalDiceX - (yeollowdicew));
            view.setY(NormalDiceY - (diceypos));
        } else if (view.getId() == R.id.imgdiceSkyblue) {
            view.setX(NormalDiceX - (skyblueX));
            view.setY(NormalDiceY - (skyblueY));
        } else {
            view.setX(NormalDiceX - (dicexpos));
            view.setY(NormalDiceY - (diceypos));
        }

        // Bringing the die to the front keeps the enlarged die drawn above neighbouring views it
        // now overlaps.
        view.bringToFront();
        view.requestLayout();

        BitmapDrawable frame1 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_1);
        BitmapDrawable frame2 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_2);
        BitmapDrawable frame3 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_3);
        BitmapDrawable frame4 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_4);
        BitmapDrawable frame5 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_5);
        BitmapDrawable frame6 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_6);
        BitmapDrawable frame7 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_7);
        BitmapDrawable frame8 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_8);
        BitmapDrawable frame9 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_9);
        BitmapDrawable frame10 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_10);
        BitmapDrawable frame11 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_11);
        BitmapDrawable frame12 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_12);
        BitmapDrawable frame13 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_13);
        BitmapDrawable frame14 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_14);
        BitmapDrawable frame15 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_15);
        BitmapDrawable frame16 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_16);
        BitmapDrawable frame17 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_17);
        BitmapDrawable frame18 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_18);
        BitmapDrawable frame19 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_19);
        BitmapDrawable frame20 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_20);
        BitmapDrawable frame21 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_21);
        BitmapDrawable frame22 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_22);
        BitmapDrawable frame23 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_23);
        BitmapDrawable frame24 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_24);
        BitmapDrawable frame25 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_25);
        BitmapDrawable frame26 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_26);
        BitmapDrawable frame27 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_27);
        BitmapDrawable frame28 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_28);
        BitmapDrawable frame29 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_29);
        BitmapDrawable frame30 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_30);
        BitmapDrawable frame31 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_31);
        BitmapDrawable frame32 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_32);
        BitmapDrawable frame33 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_33);
        BitmapDrawable frame34 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_34);
        BitmapDrawable frame35 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_35);
        BitmapDrawable frame36 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_36);
        BitmapDrawable frame37 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_37);
        BitmapDrawable frame38 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_38);
        BitmapDrawable frame39 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_39);
        BitmapDrawable frame40 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_40);
        BitmapDrawable frame41 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_41);
        BitmapDrawable frame42 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_42);
        BitmapDrawable frame43 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_43);
        BitmapDrawable frame44 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_44);
        BitmapDrawable frame45 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_45);
        BitmapDrawable frame46 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_46);

        BitmapDrawable randomframe1 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_1);
        BitmapDrawable randomframe2 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_2);
        BitmapDrawable randomframe3 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_3);
        BitmapDrawable randomframe4 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_4);
        BitmapDrawable randomframe5 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_5);
        BitmapDrawable randomframe6 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_6);

        // A new drawable replaces the field on every throw, so only the latest throw's animation
        // is reachable from here.
        animation = new AnimationDrawable();
        // Every frame has a nominal 1 ms duration, so the 45 rolling frames plus the face frame
        // play out in roughly 46 ms.
        animation.addFrame(frame1, 1);
        animation.addFrame(frame2, 1);
        animation.addFrame(frame3, 1);
        animation.addFrame(frame4, 1);
        animation.addFrame(frame5, 1);
        animation.addFrame(frame6, 1);
        animation.addFrame(frame7, 1);
        animation.addFrame(frame8, 1);
        animation.addFrame(frame9, 1);
        animation.addFrame(frame10, 1);
        animation.addFrame(frame11, 1);
        animation.addFrame(frame12, 1);
        animation.addFrame(frame13, 1);
        animation.addFrame(frame14, 1);
        animation.addFrame(frame15, 1);
        animation.addFrame(frame16, 1);
        animation.addFrame(frame17, 1);
        animation.addFrame(frame18, 1);
        animation.addFrame(frame19, 1);
        animation.addFrame(frame20, 1);
        animation.addFrame(frame21, 1);
        animation.addFrame(frame22, 1);
        animation.addFrame(frame23, 1);
        animation.addFrame(frame24, 1);
        animation.addFrame(frame25, 1);
        animation.addFrame(frame26, 1);
        animation.addFrame(frame27, 1);
        animation.addFrame(frame28, 1);
        animation.addFrame(frame29, 1);
        animation.addFrame(frame30, 1);
        animation.addFrame(frame31, 1);
        animation.addFrame(frame32, 1);
        animation.addFrame(frame33, 1);
        animation.addFrame(frame34, 1);
        animation.addFrame(frame35, 1);
        animation.addFrame(frame36, 1);
        animation.addFrame(frame37, 1);
        animation.addFrame(frame38, 1);
        animation.addFrame(frame39, 1);
        animation.addFrame(frame40, 1);
        animation.addFrame(frame41, 1);
        animation.addFrame(frame42, 1);
        animation.addFrame(frame43, 1);
        animation.addFrame(frame44, 1);
        animation.addFrame(frame45, 1);
        // With one-shot set, the animation stops and stays on its last frame, which is the face
        // frame appended after the result is chosen.
        animation.setOneShot(true);

        // The face frame is added after this call. It still plays because the same drawable object
        // is attached and start() runs only after the last addFrame.
        view.setBackgroundDrawable(animation);

        int nextdicerandomno = 0;
        // nextInt(6) yields 0 to 5, so the default result is always 1 to 6.
        nextdicerandomno = new Random().nextInt(6) + 1;

        // Any text in edtInput overrides the random result. Non-numeric text makes parseInt throw
        // a NumberFormatException.
        if (!edtInput.getText().toString().isEmpty()) {
            nextdicerandomno = Integer.parseInt(edtInput.getText().toString());
        }

        // A value outside 1 to 6 appends no face frame, so the animation ends on rolling frame 45,
        // yet that value is still returned to the caller.
        switch (nextdicerandomno) {
            case 1:
                animation.addFrame(randomframe1, 1);
                break;
            case 2:
                animation.addFrame(randomframe2, 1);
                break;
            case 3:
                animation.addFrame(randomframe3, 1);
                break;
            case 4:
                animation.addFrame(randomframe4, 1);
                break;
            case 5:
                animation.addFrame(randomframe5, 1);
                break;
            case 6:
                animation.addFrame(randomframe6, 1);
                break;
        }
        animation.start();
        return nextdicerandomno;
    }

    /**
     * Creates the four red pieces and adds them to rvtotal at once. Sizing and placement wait for
     * the red home background's first layout pass, because its size is unknown before then.
     */
    private void addPlayerRedInHome(final ImageView img_home_Red_background) {
        img_home_Red_p1 = new GifImageView(this);
        img_home_Red_p1.setId(R.id.img_home_Red_p1);
        // Each piece starts with the Integer tag 0.
        img_home_Red_p1.setTag(0);

        img_home_Red_p2 = new GifImageView(this);
        img_home_Red_p2.setId(R.id.img_home_Red_p2);
        img_home_Red_p2.setTag(0);

        img_home_Red_p3 = new GifImageView(this);
        img_home_Red_p3.setId(R.id.img_home_Red_p3);
        img_home_Red_p3.setTag(0);

        img_home_Red_p4 = new GifImageView(this);
        img_home_Red_p4.setId(R.id.img_home_Red_p4);
        img_home_Red_p4.setTag(0);

        // The array order p1 to p4 matches the order in which the pieces are placed below.
        imgarr_PlayerRed = new ImageView[]{img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4};

        img_home_Red_background.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        img_home_Red_background.getHeight();
                        img_home_Red_background.getWidth();

                        img_home_Red_background.getLeft();
                        img_home_Red_background.getTop();

                        // img_home_bg_width is only set once this first layout has happened;
                        // before that it is still 0.
                        img_home_bg_width = img_home_Red_background.getWidth();
                        // The listener removes itself, so the sizing below runs once even though
                        // global layout fires repeatedly.
                        img_home_Red_background.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // small_square_width is read when the listener fires, not when this method
                        // runs, so it must be set by then; if it is still 0, the pieces get no
                        // size. Each piece is one square wide and two squares tall, and all four
                        // share this single params object.
                        RelativeLayout.LayoutParams pieceParams = new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2);
                        img_home_Red_p1.setLayoutParams(pieceParams);
                        img_home_Red_p1.setAdjustViewBounds(true);

                        img_home_Red_p2.setLayoutParams(pieceParams);
                        img_home_Red_p2.setAdjustViewBounds(true);

                        img_home_Red_p3.setLayoutParams(pieceParams);
                        img_home_Red_p3.setAdjustViewBounds(true);

                        img_home_Red_p4.setLayoutParams(pieceParams);
                        img_home_Red_p4.setAdjustViewBounds(true);

                        RelativeLayout view_target = (RelativeLayout) img_home_Red_background.getParent();
                        RelativeLayout view_target_parent = (RelativeLayout) view_target.getParent();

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

    // Scales a value laid out for a reference screen height of 1440 px
    private int nexus9Height(int value) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        // Multiplying before dividing keeps precision: on a 720 px tall screen, 100 becomes 720 *
        // 100 / 1440 = 50. Integer division truncates the result.
        return (screenHeight * value) / 1440;
    }

    // Scales a value laid out for a reference screen width of 2048 px
    private int nexus9Width(int value) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        // Example: on a 1080 px wide screen, 300 becomes 1080 * 300 / 2048 = 324000 / 2048 = 158,
        // truncated.
        return (screenWidth * value) / 2048;
    }

    /**
     * Walks root's child groups recursively and matches tags with equals, so only a tag equal to
     * the given String counts. Every direct child of root is cast to ViewGroup, so a plain View
     * child fails the cast.
     */
    private static ArrayList<View> getViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> allViews = new ArrayList<>();

        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup parent = (ViewGroup) root.getChildAt(i);

            int count = parent.getChildCount();
            for (int i1 = 0; i1 < count; i1++) {
                ViewGroup child = (ViewGroup) root.getChildAt(i);

                if (parent instanceof ViewGroup) {
                    allViews.addAll(getViewsByTag(parent, tag));
                }

                final Object tagObj = parent.getTag();
                if (tagObj != null && tagObj.equals(tag)) {
                    allViews.add(parent);
                }
            }
        }

        return allViews;
    }

    /**
     * Returns the 52 track cells in path order. getPosTag numbers them 1 to 52, so the cell at
     * list index k pairs with number k + 1. Inserting, removing or reordering a cell shifts every
     * later position.
     */
    public ArrayList<View> getViews() {
        ArrayList<View> viewList = new ArrayList<View>();
        viewList.add(view_bottom_15);
        viewList.add(view_bottom_14);
        viewList.add(view_bottom_13);
        viewList.add(view_bottom_12);
        viewList.add(view_bottom_11);

        viewList.add(view_left_36);
        viewList.add(view_left_35);
        viewList.add(view_left_34);
        viewList.add(view_left_33);
        viewList.add(view_left_32);
        viewList.add(view_left_31);
        viewList.add(view_left_21);
        viewList.add(view_left_11);
        viewList.add(view_left_12);

        viewList.add(view_left_13);
        viewList.add(view_left_14);
        viewList.add(view_left_15);

        viewList.add(view_left_16);

        viewList.add(view_top_16);
        viewList.add(view_top_15);
        viewList.add(view_top_14);
        viewList.add(view_top_13);
        viewList.add(view_top_12);
        viewList.add(view_top_11);
        viewList.add(view_top_21);
        viewList.add(view_top_31);

        viewList.add(view_top_32);
        viewList.add(view_top_33);
        viewList.add(view_top_34);
        viewList.add(view_top_35);
        viewList.add(view_top_36);

        viewList.add(view_right_11);
        viewList.add(view_right_12);
        viewList.add(view_right_13);
        viewList.add(view_right_14);
        viewList.add(view_right_15);
        viewList.add(view_right_16);
        viewList.add(view_right_26);
        viewList.add(view_right_36);
        viewList.add(view_right_35);
        viewList.add(view_right_34);
        viewList.add(view_right_33);
        viewList.add(view_right_32);
        viewList.add(view_right_31);
        viewList.add(view_bottom_31);
        viewList.add(view_bottom_32);
        viewList.add(view_bottom_33);
        viewList.add(view_bottom_34);
        viewList.add(view_bottom_35);
        viewList.add(view_bottom_36);
        viewList.add(view_bottom_26);
        viewList.add(view_bottom_16);
        return viewList;
    }

    /**
     * The numbering is fixed at 52 entries to match the length of getViews.
     */
    public ArrayList<Integer> getPosTag() {
        ArrayList<Integer> tagList = new ArrayList<Integer>();
        for (int i = 1; i <= 52; i++) {
            tagList.add(i);
        }
        return tagList;
    }

    /**
     * Makes the given die the only enabled one and shows the face stored in RendomDiceCount. The
     * glow blink is chosen by colour name: Red is bottom left, blue is bottom right, Yellow is top
     * right and Green is top left.
     */
    public void diceRotation(final ImageView imageView) {
        // The blink runs through runOnUiThread. From another thread it is posted, so the enabling
        // below may happen before the blink starts.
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

        // All four dice are disabled before the given one is re-enabled, so exactly one die
        // accepts clicks afterwards.
        imgdiceRed.setEnabled(false);
        imgdiceGreen.setEnabled(false);
        imgdiceYellow.setEnabled(false);
        imgdiceSkyblue.setEnabled(false);

        imageView.setEnabled(true);

        // Any RendomDiceCount outside 1 to 6, including its initial 0, leaves the die's image
        // unchanged.
        if (RendomDiceCount == 1) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_1));
        } else if (RendomDiceCount == 2) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_2));
        } else if (RendomDiceCount == 3) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_3));
        } else if (RendomDiceCount == 4) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_4));
        } else if (RendomDiceCount == 5) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_5));
        } else if (RendomDiceCount == 6) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_6));
        }
    }

    /**
     * Handles clicks on the dice of each player, on the home pieces of each colour and on the back button.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.imgdiceRed:
                // The dice is cleared and disabled before the roll so that a second tap cannot
                // start another throw while this one animates. Nothing in this case enables it
                // again.
                imgdiceRed.setImageDrawable(null);
                imgdiceRed.setEnabled(false);

                // ActivePlayer is called with null and -1 before the roll. Once the roll settles
                // it is called again with this colour's pieces, active drawable and dice.
                ActivePlayer(null,-1,null);
                // This call is paired with the false call made once the animation settles, so both
                // calls need to stay around the roll.
                this.StoreAndRetriveNoramalPossition(imgdiceRed,true);

                // onClick already runs on the main thread, so runOnUiThread runs this at once
                // instead of queueing it. RendomDiceCount is therefore set before the poll below
                // is first posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RendomDiceCount=throwDice(imgdiceRed);

                    }
                });

                // Counts poll ticks for this throw. The count is only used in log output.
                dicePollCount=0;


                // A new Handler is created on the main thread's Looper for each throw, so dicePollHandler
                // and dicePollRunnable are replaced on every dice tap.
                dicePollHandler = new Handler();
                // polls until the dice animation reaches its last frames or stops
                dicePollRunnable = new Runnable() {
                    @Override
                    public void run() {

                        // This is read on every tick, so animation must be non-null by the first
                        // tick, 1 ms after the throw.
                        Drawable animationCurrentFrame = animation.getCurrent();
                        dicePollCount++;
                        Log.e("Callll","Mm "+dicePollCount);
                        // Frames are compared by reference, so a match means the animation is
                        // showing one of the frame objects at indices 40 to 46. The isRunning
                        // check also ends the poll if the animation stopped before any tick
                        // sampled one of those frames.
                        if(animation.getFrame(40)==animationCurrentFrame ||
                                animation.getFrame(41)==animationCurrentFrame ||
                                animation.getFrame(42)==animationCurrentFrame ||
                                animation.getFrame(43)==animationCurrentFrame ||
                                animation.getFrame(44)==animationCurrentFrame ||
                                animation.getFrame(45)==animationCurrentFrame ||
                                animation.getFrame(46)==animationCurrentFrame ||
                                !animation.isRunning())
                        {
                            StoreAndRetriveNoramalPossition(imgdiceRed,false);


                            // Waits 300 ms after the roll settles before ActivePlayer and
                            // setEnablePlayer run for this colour.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    ActivePlayer(imgarr_PlayerRed,R.drawable.active_red_player,imgdiceRed);
                                    if(RendomDiceCount==6)
                                    {
                                        counter_dice_turn++;
                                        // The dice arguments follow the turn order Red, Green,
                                        // Yellow, Skyblue and back to Red: first the next two
                                        // colours' dice, then this colour's own dice. Keep this
                                        // order when adding or moving a colour.
                                        setEnablePlayer(imgarr_PlayerRed,imgdiceGreen,imgdiceYellow,imgdiceRed,-1);
                                    }
                                    else {


                                        setEnablePlayer(imgarr_PlayerRed,imgdiceGreen,imgdiceYellow,imgdiceRed,diffvalue);
                                    }

                                }
                            }, 300);



                            // The matching branch never re-posts, so this only drops a copy of the
                            // poll that may still be queued.
                            dicePollHandler.removeCallbacks(dicePollRunnable);
                        }
                        else {
                            // Re-posts itself 1 ms later. This is the loop that keeps polling
                            // until the condition above holds.
                            dicePollHandler.postDelayed(dicePollRunnable, 1);
                        }
                    }
                };
                dicePollHandler.postDelayed(dicePollRunnable, 1);
                break;

            case R.id.imgdiceGreen:
                imgdiceGreen.setImageDrawable(null);
                imgdiceGreen.setEnabled(false);

                ActivePlayer(null,-1,null);
                this.StoreAndRetriveNoramalPossition(imgdiceGreen,true);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RendomDiceCount=throwDice(imgdiceGreen);

                    }
                });

                dicePollCount=0;
                dicePollHandler = new Handler();
                // polls until the dice animation reaches its last frames or stops
                dicePollRunnable = new Runnable() {
                    @Override
                    public void run() {

                        Drawable animationCurrentFrame = animation.getCurrent();
                        dicePollCount++;
                        Log.e("Callll","Mm "+dicePollCount);
                        if(animation.getFrame(40)==animationCurrentFrame ||
                                animation.getFrame(41)==animationCurrentFrame ||
                                animation.getFrame(42)==animationCurrentFrame ||
                                animation.getFrame(43)==animationCurrentFrame ||
                                animation.getFrame(44)==animationCurrentFrame ||
                                animation.getFrame(45)==animationCurrentFrame ||
                                animation.getFrame(46)==animationCurrentFrame ||
                                !animation.isRunning())
                        {
                            StoreAndRetriveNoramalPossition(imgdiceGreen,false);
                            Log.e("Callll","MATCH");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerGreen,R.drawable.active_green_player,imgdiceGreen);
                                    if(RendomDiceCount==6)
                                    {
                                        counter_dice_turn++;
                                        setEnablePlayer(imgarr_PlayerGreen,imgdiceYellow,imgdiceSkyblue,imgdiceGreen,-1);
                                    }
                                    else {


                                        setEnablePlayer(imgarr_PlayerGreen,imgdiceYellow,imgdiceSkyblue,imgdiceGreen,diffvalue);
                                    }
                                }
                            }, 300);
                            dicePollHandler.removeCallbacks(dicePollRunnable);
                        }
                        else {
                            dicePollHandler.postDelayed(dicePollRunnable, 1);
                        }
                    }
                };
                dicePollHandler.postDelayed(dicePollRunnable, 1);
                break;

            case R.id.imgdiceYellow:
                imgdiceYellow.setImageDrawable(null);
                imgdiceYellow.setEnabled(false);

                ActivePlayer(null,-1,null);
                this.StoreAndRetriveNoramalPossition(imgdiceYellow,true);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RendomDiceCount=throwDice(imgdiceYellow);

                    }
                });

                dicePollCount=0;

                dicePollHandler = new Handler();
                // polls until the dice animation reaches its last frames or stops
                dicePollRunnable = new Runnable() {
                    @Override
                    public void run() {

                        Drawable animationCurrentFrame = animation.getCurrent();
                        dicePollCount++;
                        Log.e("Callll","Mm "+dicePollCount);
                        if(animation.getFrame(40)==animationCurrentFrame ||
                                animation.getFrame(41)==animationCurrentFrame ||
                                animation.getFrame(42)==animationCurrentFrame ||
                                animation.getFrame(43)==animationCurrentFrame ||
                                animation.getFrame(44)==animationCurrentFrame ||
                                animation.getFrame(45)==animationCurrentFrame ||
                                animation.getFrame(46)==animationCurrentFrame ||
                                !animation.isRunning())
                        {
                            StoreAndRetriveNoramalPossition(imgdiceYellow,false);



                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    ActivePlayer(imgarr_PlayerYellow,R.drawable.active_yellow_player,imgdiceYellow);
                                    if(RendomDiceCount==6)
                                    {
                                        counter_dice_turn++;
                                        setEnablePlayer(imgarr_PlayerYellow,imgdiceSkyblue,imgdiceRed,imgdiceYellow,-1);
                                    }
                                    else{
                                        setEnablePlayer(imgarr_PlayerYellow,imgdiceSkyblue,imgdiceRed,imgdiceYellow,diffvalue);

                                    }

                                }
                            }, 300);


                            dicePollHandler.removeCallbacks(dicePollRunnable);
                        }
                        else {
                            dicePollHandler.postDelayed(dicePollRunnable, 1);
                        }
                    }
                };
                dicePollHandler.postDelayed(dicePollRunnable, 1);

                break;

            case R.id.imgdiceSkyblue:
                imgdiceSkyblue.setImageDrawable(null);
                imgdiceSkyblue.setEnabled(false);


                ActivePlayer(null,-1,null);

                this.StoreAndRetriveNoramalPossition(imgdiceSkyblue,true);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RendomDiceCount=throwDice(imgdiceSkyblue);

                    }
                });

                dicePollCount=0;

                dicePollHandler = new Handler();
                // polls until the dice animation reaches its last frames or stops
                dicePollRunnable = new Runnable() {
                    @Override
                    public void run() {

                        Drawable animationCurrentFrame = animation.getCurrent();
                        dicePollCount++;
                        Log.e("Callll","Mm "+dicePollCount);
                        if(animation.getFrame(40)==animationCurrentFrame ||
                                animation.getFrame(41)==animationCurrentFrame ||
                                animation.getFrame(42)==animationCurrentFrame ||
                                animation.getFrame(43)==animationCurrentFrame ||
                                animation.getFrame(44)==animationCurrentFrame ||
                                animation.getFrame(45)==animationCurrentFrame ||
                                animation.getFrame(46)==animationCurrentFrame ||
                                !animation.isRunning())
                        {
                            StoreAndRetriveNoramalPossition(imgdiceSkyblue,false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerBlue,R.drawable.active_blue_player,imgdiceSkyblue);
                                    if(RendomDiceCount==6)
                                    {
                                        counter_dice_turn++;
                                        setEnablePlayer(imgarr_PlayerBlue,imgdiceRed,imgdiceGreen,imgdiceSkyblue,-1);
                                    }
                                    else {


                                        setEnablePlayer(imgarr_PlayerBlue,imgdiceRed,imgdiceGreen,imgdiceSkyblue,diffvalue);
                                    }

                                }
                            }, 300);

                            dicePollHandler.removeCallbacks(dicePollRunnable);
                        }
                        else {
                            dicePollHandler.postDelayed(dicePollRunnable, 1);
                        }
                    }
                };
                dicePollHandler.postDelayed(dicePollRunnable, 1);
                break;

            case R.id.img_home_Red_p1:

                ActivePlayer(null,-1,null);
                // getTag() is unboxed as an Integer, so every piece view needs an Integer tag
                // before it can be clicked. A null tag throws NullPointerException, and a tag of
                // another type throws ClassCastException. A tag of 0 with a stored position of 1
                // or more resets that position to 0.
                if(((Integer)img_home_Red_p1.getTag())==0 && Constant.img_home_Red_p1 >=1)
                {
                    Constant.img_home_Red_p1=0;
                }
                disableAllPieces(img_home_Red_p1);
                // Entering needs a six, a stored position of 0 and a tag of 0, and Red enters at
                // 1. Any other roll is added to the stored position, so a Red piece at 1 that
                // rolls 4 is moved with 5.
                if(RendomDiceCount==6 && Constant.img_home_Red_p1==0 && ((Integer)img_home_Red_p1.getTag())==0)
                {
                    Constant.img_home_Red_p1=1;
                    moveCharacter(Constant.img_home_Red_p1,img_home_Red_p1,imgdiceRed);

                }
                else
                {
                    Constant.img_home_Red_p1+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Red_p1,img_home_Red_p1,imgdiceRed);

                }

                break;

            case R.id.img_home_Red_p2:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Red_p2.getTag())==0 && Constant.img_home_Red_p2 >=1)
                {
                    Constant.img_home_Red_p2=0;
                }
                disableAllPieces(img_home_Red_p2);

                if(RendomDiceCount==6  && Constant.img_home_Red_p2==0 && ((Integer)img_home_Red_p2.getTag())==0 )
                {
                    Constant.img_home_Red_p2=1;
                    moveCharacter(Constant.img_home_Red_p2,img_home_Red_p2,imgdiceRed);

                }
                else
                {
                    Constant.img_home_Red_p2+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Red_p2,img_home_Red_p2,imgdiceRed);

                }

                break;

            case R.id.img_home_Red_p3:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Red_p3.getTag())==0 && Constant.img_home_Red_p3 >=1)
                {
                    Constant.img_home_Red_p3=0;
                }
                disableAllPieces(img_home_Red_p3);

                if(RendomDiceCount==6 && Constant.img_home_Red_p3==0 && ((Integer)img_home_Red_p3.getTag())==0)
                {
                    Constant.img_home_Red_p3=1;
                    moveCharacter(Constant.img_home_Red_p3,img_home_Red_p3,imgdiceRed);

                }
                else
                {
                    Constant.img_home_Red_p3+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Red_p3,img_home_Red_p3,imgdiceRed);

                }

                break;

            case R.id.img_home_Red_p4:

                if(((Integer)img_home_Red_p4.getTag())==0 && Constant.img_home_Red_p4 >=1)
                {
                    Constant.img_home_Red_p4=0;
                }

                disableAllPieces(img_home_Red_p4);


                ActivePlayer(null,-1,null);
                if(RendomDiceCount==6 && Constant.img_home_Red_p4==0 && ((Integer)img_home_Red_p4.getTag())==0)
                {
                    Constant.img_home_Red_p4=1;
                    moveCharacter(Constant.img_home_Red_p4,img_home_Red_p4,imgdiceRed);

                }
                else
                {
                    Constant.img_home_Red_p4+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Red_p4,img_home_Red_p4,imgdiceRed);

                }

                break;

            case R.id.img_home_Green_p1:

                Log.e("img_home_Green_p1",""+Constant.img_home_Green_p1);


                if(((Integer)img_home_Green_p1.getTag())==0 && Constant.img_home_Green_p1 >=1)
                {
                    Constant.img_home_Green_p1=0;
                }
                disableAllPieces(img_home_Green_p1);
                ActivePlayer(null,-1,null);

                // Unlike Red, only the tag is tested here. The reset above has already brought a
                // stored position of 1 or more back to 0 whenever the tag is 0.
                if(RendomDiceCount==6 && ((Integer)img_home_Green_p1.getTag())==0   )
                {
                    // Green enters at 14, which is 13 after Red's 1. Yellow uses 27 and Skyblue
                    // uses 40, keeping the same spacing of 13.
                    Constant.img_home_Green_p1=14;
                    moveCharacter(Constant.img_home_Green_p1,img_home_Green_p1,imgdiceGreen);

                }
                else
                {
                    // Adds the roll to the stored position. A Green piece at 14 that rolls 3 goes
                    // to 17, and moveCharacter receives that new total.
                    Constant.img_home_Green_p1+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Green_p1,img_home_Green_p1,imgdiceGreen);

                }

                break;

            case R.id.img_home_Green_p2:
                Log.e("img_home_Green_p2",""+Constant.img_home_Green_p2);
                if(((Integer)img_home_Green_p2.getTag())==0 && Constant.img_home_Green_p2 >=1)
                {
                    Constant.img_home_Green_p2=0;
                }
                ActivePlayer(null,-1,null);
                disableAllPieces(img_home_Green_p2);

                if(RendomDiceCount==6 && ((Integer)img_home_Green_p2.getTag())==0  )
                {
                    Constant.img_home_Green_p2=14;
                    moveCharacter(Constant.img_home_Green_p2,img_home_Green_p2,imgdiceGreen);

                }
                else
                {
                    Constant.img_home_Green_p2+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Green_p2,img_home_Green_p2,imgdiceGreen);

                }

                break;

            case R.id.img_home_Green_p3:

                Log.e("img_home_Green_p3","" + Constant.img_home_Green_p3);
                ActivePlayer(null,-1,null);

                if(((Integer)img_home_Green_p3.getTag())==0 && Constant.img_home_Green_p3 >=1)
                {
                    Constant.img_home_Green_p3=0;
                }

                disableAllPieces(img_home_Green_p3);

                if(RendomDiceCount==6 && ((Integer)img_home_Green_p3.getTag())==0  )
                {
                    Constant.img_home_Green_p3=14;
                    moveCharacter(Constant.img_home_Green_p3,img_home_Green_p3,imgdiceGreen);

                }
                else
                {
                    Constant.img_home_Green_p3+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Green_p3,img_home_Green_p3,imgdiceGreen);

                }

                break;

            case R.id.img_home_Green_p4:

                Log.e("img_home_Green_p4",""+Constant.img_home_Green_p4);
                ActivePlayer(null,-1,null);

                if(((Integer)img_home_Green_p4.getTag())==0 && Constant.img_home_Green_p4 >=1)
                {
                    Constant.img_home_Green_p4=0;
                }

                disableAllPieces(img_home_Green_p4);


                if(RendomDiceCount==6 && ((Integer)img_home_Green_p4.getTag())==0 )
                {
                    Constant.img_home_Green_p4=14;
                    moveCharacter(Constant.img_home_Green_p4,img_home_Green_p4,imgdiceGreen);

                }
                else
                {
                    Constant.img_home_Green_p4+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Green_p4,img_home_Green_p4,imgdiceGreen);

                }

                break;


            case R.id.img_home_Yellow_p1:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Yellow_p1.getTag())==0 && Constant.img_home_Yellow_p1 >=1)
                {
                    Constant.img_home_Yellow_p1=0;
                }
                disableAllPieces(img_home_Yellow_p1);

                if(RendomDiceCount==6 && ((Integer)img_home_Yellow_p1.getTag())==0    )
                {
                    // Yellow's entry position, 27, is 13 after Green's 14.
                    Constant.img_home_Yellow_p1=27;
                    moveCharacter(Constant.img_home_Yellow_p1,img_home_Yellow_p1,imgdiceYellow);

                }
                else
                {
                    Constant.img_home_Yellow_p1+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Yellow_p1,img_home_Yellow_p1,imgdiceYellow);

                }

                break;

            case R.id.img_home_Yellow_p2:
                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Yellow_p2.getTag())==0 && Constant.img_home_Yellow_p2 >=1)
                {
                    Constant.img_home_Yellow_p2=0;
                }

                disableAllPieces(img_home_Yellow_p2);


                if(RendomDiceCount==6 && ((Integer)img_home_Yellow_p2.getTag())==0   )
                {
                    Constant.img_home_Yellow_p2=27;
                    moveCharacter(Constant.img_home_Yellow_p2,img_home_Yellow_p2,imgdiceYellow);

                }
                else
                {
                    Constant.img_home_Yellow_p2+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Yellow_p2,img_home_Yellow_p2,imgdiceYellow);

                }

                break;

            case R.id.img_home_Yellow_p3:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Yellow_p3.getTag())==0 && Constant.img_home_Yellow_p3 >=1)
                {
                    Constant.img_home_Yellow_p3=0;
                }
                disableAllPieces(img_home_Yellow_p3);

                if(RendomDiceCount==6 && ((Integer)img_home_Yellow_p3.getTag())==0   )
                {
                    Constant.img_home_Yellow_p3=27;
                    moveCharacter(Constant.img_home_Yellow_p3,img_home_Yellow_p3,imgdiceYellow);

                }
                else
                {
                    Constant.img_home_Yellow_p3+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Yellow_p3,img_home_Yellow_p3,imgdiceYellow);

                }

                break;

            case R.id.img_home_Yellow_p4:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Yellow_p4.getTag())==0 && Constant.img_home_Yellow_p4 >=1)
                {
                    Constant.img_home_Yellow_p4=0;
                }
                disableAllPieces(img_home_Yellow_p4);

                if(RendomDiceCount==6 && ((Integer)img_home_Yellow_p4.getTag())==0 )
                {
                    Constant.img_home_Yellow_p4=27;
                    moveCharacter(Constant.img_home_Yellow_p4,img_home_Yellow_p4,imgdiceYellow);

                }
                else
                {
                    Constant.img_home_Yellow_p4+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Yellow_p4,img_home_Yellow_p4,imgdiceYellow);

                }

                break;


            case R.id.img_home_Skyblue_p1:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Skyblue_p1.getTag())==0 && Constant.img_home_Skyblue_p1 >=1)
                {
                    Constant.img_home_Skyblue_p1=0;
                }

                disableAllPieces(img_home_Skyblue_p1);

                if(RendomDiceCount==6 && ((Integer)img_home_Skyblue_p1.getTag())==0  )
                {
                    // Skyblue's entry position, 40, is 13 after Yellow's 27.
                    Constant.img_home_Skyblue_p1=40;
                    moveCharacter(Constant.img_home_Skyblue_p1,img_home_Skyblue_p1,imgdiceSkyblue);

                }
                else
                {
                    Constant.img_home_Skyblue_p1+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Skyblue_p1,img_home_Skyblue_p1,imgdiceSkyblue);

                }

                break;

            case R.id.img_home_Skyblue_p2:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Skyblue_p2.getTag())==0 && Constant.img_home_Skyblue_p2 >=1)
                {
                    Constant.img_home_Skyblue_p2=0;
                }
                disableAllPieces(img_home_Skyblue_p2);

                if(RendomDiceCount==6 && ((Integer)img_home_Skyblue_p2.getTag())==0  )
                {
                    Constant.img_home_Skyblue_p2=40;
                    moveCharacter(Constant.img_home_Skyblue_p2,img_home_Skyblue_p2,imgdiceSkyblue);

                }
                else
                {
                    Constant.img_home_Skyblue_p2+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Skyblue_p2,img_home_Skyblue_p2,imgdiceSkyblue);

                }

                break;

            case R.id.img_home_Skyblue_p3:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Skyblue_p3.getTag())==0 && Constant.img_home_Skyblue_p3 >=1)
                {
                    Constant.img_home_Skyblue_p3=0;
                }

                disableAllPieces(img_home_Skyblue_p3);

                if(RendomDiceCount==6  && ((Integer)img_home_Skyblue_p3.getTag())==0  )
                {
                    Constant.img_home_Skyblue_p3=40;
                    moveCharacter(Constant.img_home_Skyblue_p3,img_home_Skyblue_p3,imgdiceSkyblue);

                }
                else
                {
                    Constant.img_home_Skyblue_p3+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Skyblue_p3,img_home_Skyblue_p3,imgdiceSkyblue);

                }

                break;

            case R.id.img_home_Skyblue_p4:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Skyblue_p4.getTag())==0 && Constant.img_home_Skyblue_p4 >=1)
                {
                    Constant.img_home_Skyblue_p4=0;
                }


                disableAllPieces(img_home_Skyblue_p4);


                if(RendomDiceCount==6 && ((Integer)img_home_Skyblue_p4.getTag())==0  )
                {
                    Constant.img_home_Skyblue_p4=40;
                    moveCharacter(Constant.img_home_Skyblue_p4,img_home_Skyblue_p4,imgdiceSkyblue);

                }
                else
                {
                    Constant.img_home_Skyblue_p4+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Skyblue_p4,img_home_Skyblue_p4,imgdiceSkyblue);

                }

                break;

            case R.id.img_back:

                // The click sound plays before the exit dialog is opened.
                ClickSound();
                OpenExitDialog(MainActivity.this);

                break;

        }
    }

    /**
     * isStore=true copies the matching dice's saved coordinates into NormalDiceX/Y and sizes it
     * square from getDiceWidth. It also raises the dice above its siblings. isStore=false puts
     * back those stored values, so the calls must come in pairs.
     */
    private void StoreAndRetriveNoramalPossition(ImageView pLastClickImageView,boolean isStore) {
        if(isStore)
        {
            pLastClickImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            if(pLastClickImageView==imgdiceGreen)
            {
                NormalDiceX=  imgdiceGreenX;
                NormalDiceY=   imgdiceGreenY ;
            }else if(pLastClickImageView==imgdiceYellow)
            {
                NormalDiceX=   imgdiceYellowX ;
                NormalDiceY=   imgdiceYellowY ;
            }else if(pLastClickImageView==imgdiceRed)
            {
                NormalDiceX= imgdiceRedX;
                NormalDiceY=   imgdiceRedY ;
            }
            else if(pLastClickImageView==imgdiceSkyblue)
            {
                NormalDiceX=   imgdiceSkyblueX ;
                NormalDiceY=   imgdiceSkyblueY ;
            }
            NormalDiceHeight=  getDiceWidth(view_1_ratio);
            NormalDiceWidth=   getDiceWidth(view_1_ratio);
            pLastClickImageView.bringToFront();
            pLastClickImageView.getParent().requestLayout();
            pLastClickImageView.invalidate();

        }
        else
        {
            // This clears the hardware layer set by the isStore=true call.
            pLastClickImageView.setLayerType(View.LAYER_TYPE_NONE, null);
            if(pLastClickImageView==imgdiceGreen)
            {
                pLastClickImageView.setX(  imgdiceGreenX);
                pLastClickImageView.setY(   imgdiceGreenY);

            }else if(pLastClickImageView==imgdiceYellow)
            {
                pLastClickImageView.setX(imgdiceYellowX);
                pLastClickImageView.setY(  imgdiceYellowY);

            }else if(pLastClickImageView==imgdiceRed)
            {
                pLastClickImageView.setX( imgdiceRedX );
                pLastClickImageView.setY(   imgdiceRedY);
            }
            else if(pLastClickImageView==imgdiceSkyblue)
            {
                pLastClickImageView.setX( imgdiceSkyblueX );
                pLastClickImageView.setY( imgdiceSkyblueY );
            }
            // These lines run after the per-colour branch, so the dice always ends at the position
            // stored by the last isStore=true call.
            pLastClickImageView.setX(  NormalDiceX );
            pLastClickImageView.setY(NormalDiceY);
            pLastClickImageView.getLayoutParams().height =  NormalDiceHeight;
            pLastClickImageView.getLayoutParams().width =NormalDiceWidth;
            pLastClickImageView.getParent().requestLayout();
            pLastClickImageView.invalidate();
        }

    }


    /**
     * The yellow name is rotated 180 degrees only when the computer is not playing. The text stays
     * unset when player_yellow_txt is null or empty.
     */
    private void addTextviewPlayer3() {
        TextView anchorView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(player_yellow_txt!=null&&player_yellow_txt.length()>0) {
            anchorView.setText(player_yellow_txt);
        }
        anchorView.setTextColor(getResources().getColor(R.color.white));
        anchorView.setTextSize(playernameTextsize);
        if(!isComputer)
        anchorView.setRotation(180);
        anchorView.setTypeface(typeface, Typeface.BOLD);
        anchorView.setPadding(0,(int)getResources().getDimension(R.dimen.two),0,(int)getResources().getDimension(R.dimen.two));
        // RelativeLayout2 must be assigned before this runs, since the view is added to it.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout2);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.RelativeLayout2);
        anchorView.setLayoutParams(params);
        RelativeLayout2.addView(anchorView);
    }
    private void addTextviewPlayer4() {
        TextView anchorView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(player_blue_txt!=null&&player_blue_txt.length()>0) {
            anchorView.setText(player_blue_txt);
        }
        anchorView.setTextColor(getResources().getColor(R.color.white));
        anchorView.setTextSize(playernameTextsize);

        anchorView.setTypeface(typeface, Typeface.BOLD);
         if(isComputer)
         {
              anchorView.setPadding(0,(int)getResources().getDimension(R.dimen.addTextviewPlayer14_padding),0,(int)getResources().getDimension(R.dimen.addTextviewPlayer14_padding));
             params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout4);
             params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout4);
         }
         else {
             // A -90 degree rotation with one line and at least five ems keeps the name on a
             // single run along the side.
             anchorView.setRotation(-90);
             anchorView.setSingleLine();
             anchorView.setMinEms(5);
             // The negative right margin pulls the view past the right edge. The bottom margin
             // starts from img_home_margin * 2.7, which is 40 * 2.7 = 108 before nexus9Height.
             params.setMargins((int)getResources().getDimension(R.dimen.two),0,-(int)getResources().getDimension(R.dimen.txt_playername_margin),nexus9Height((int)(img_home_margin*2.7)));
             params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.RelativeLayout4);
             params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout4);
         }
        anchorView.setLayoutParams(params);
        RelativeLayout4.addView(anchorView);
    }


    /**
     * Callers must run on API 16 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void ActivePlayer(ImageView[] lPlayerIDArray, int pRes,ImageView imgdice) {

         if(img_home_Green_p1!=null&&img_home_Green_p2!=null&&img_home_Green_p3!=null&&img_home_Green_p4!=null) {
            img_home_Green_p1.setImageResource(R.drawable.green_player1);
            img_home_Green_p2.setImageResource(R.drawable.green_player1);
            img_home_Green_p3.setImageResource(R.drawable.green_player1);
            img_home_Green_p4.setImageResource(R.drawable.green_player1);


        }
        if(img_home_Yellow_p1!=null&&img_home_Yellow_p2!=null&&img_home_Yellow_p3!=null&&img_home_Yellow_p4!=null) {
            img_home_Yellow_p1.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p2.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p3.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p4.setImageResource(R.drawable.yellow_player1);
        }
        if(img_home_Red_p1!=null&&img_home_Red_p2!=null&&img_home_Red_p3!=null&&img_home_Red_p4!=null) {
            img_home_Red_p1.setImageResource(R.drawable.red_player1);
            img_home_Red_p2.setImageResource(R.drawable.red_player1);
            img_home_Red_p3.setImageResource(R.drawable.red_player1);
            img_home_Red_p4.setImageResource(R.drawable.red_player1);
        }
        if(img_home_Skyblue_p1!=null&&img_home_Skyblue_p2!=null&&img_home_Skyblue_p3!=null&&img_home_Skyblue_p4!=null) {
            img_home_Skyblue_p1.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p2.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p3.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p4.setImageResource(R.drawable.blue_player1);
        }

        // A null array or pRes of -1 leaves only the reset images above applied.
        if (lPlayerIDArray!= null && pRes != -1) {
            for (int i = 0; i < lPlayerIDArray.length; i++) {
              // Tags are tested from the highest band down, because a tag above 4000 is also above
              // 3000, 2000 and 1000. Above 4000 is checked against the blue home list, above 3000
              // yellow, above 2000 green and above 1000 red. Every piece must carry an Integer
              // tag, or the cast throws.
              if((Integer) lPlayerIDArray[i].getTag()>=0) {
                if ((Integer) lPlayerIDArray[i].getTag() > 4000) {
                    int value = (Integer) lPlayerIDArray[i].getTag();
                    // diffvalue is the last view's tag in this colour's home list minus the
                    // piece's tag. For example, 4006 - 4002 gives 4. The list must not be empty,
                    // or get(size - 1) throws.
                    diffvalue = (Integer) ARRAY_BLUEPLAYER_HOME_list.get(ARRAY_BLUEPLAYER_HOME_list.size() - 1).getTag() - value;
                    enableIfRollFits(lPlayerIDArray, i, pRes);
                } else if ((Integer) lPlayerIDArray[i].getTag() > 3000) {
                    int value = (Integer) lPlayerIDArray[i].getTag();
                    diffvalue = (Integer) ARRAY_YELLOWPLAYER_HOME_list.get(ARRAY_YELLOWPLAYER_HOME_list.size() - 1).getTag() - value;
                    Log.e("diffvalue1", "" + diffvalue);
                    enableIfRollFits(lPlayerIDArray, i, pRes);
                } else if ((Integer) lPlayerIDArray[i].getTag() > 2000) {
                    int value = (Integer) lPlayerIDArray[i].getTag();
                    diffvalue = (Integer) ARRAY_GREENPLAYER_HOME_list.get(ARRAY_GREENPLAYER_HOME_list.size() - 1).getTag() - value;
                    Log.e("diffvalue", "" + diffvalue);
                    enableIfRollFits(lPlayerIDArray, i, pRes);
                } else if ((Integer) lPlayerIDArray[i].getTag() > 1000) {
                    int value = (Integer) lPlayerIDArray[i].getTag();
                    diffvalue = (Integer) ARRAY_REDPLAYER_HOME_list.get(ARRAY_REDPLAYER_HOME_list.size() - 1).getTag() - value;
                    Log.e("diffvalue", "" + diffvalue);
                    enableIfRollFits(lPlayerIDArray, i, pRes);
                } else {
                    // Tags from 0 to 1000 are handled here. Tag 0 becomes clickable only on a six.
                    // Any other tag in this range goes through the outside-piece handling.
                    if (RendomDiceCount == 6) {
                        lPlayerIDArray[i].setClickable(true);
                        lPlayerIDArray[i].setImageResource(pRes);
                    } else if ((Integer) lPlayerIDArray[i].getTag() != 0) {
                        // When the computer plays, the dice whose resource entry name contains
                        // sColorStr is skipped.
                        if (!isComputer || !imgdice.getResources().getResourceEntryName(imgdice.getId()).contains(sColorStr)) {
                            // With exactly one piece off tag 0, that piece is clicked at once.
                            // Otherwise it is only highlighted with pRes.
                            int countPlayer=CountOutsidePlayer(lPlayerIDArray);
                            if(countPlayer==1)
                            {
                                lPlayerIDArray[i].performClick();
                                lPlayerIDArray[i].setClickable(false);

                            }
                            else {
                                lPlayerIDArray[i].setClickable(true);
                                lPlayerIDArray[i].setImageResource(pRes);
                            }

                        }
                    }
                }

            }else
            {
                // A negative tag makes the piece selectable only on a six.
                if (RendomDiceCount == 6) {
                    lPlayerIDArray[i].setClickable(true);
                    lPlayerIDArray[i].setImageResource(pRes);
                }
            }
            }
        }

    }

    /**
     * This counts every piece whose tag is not 0, including home-column and negative tags.
     */
    private int CountOutsidePlayer(ImageView[] lPlayerIDArray) {
        int counter=0;
        for(int i=0; i<lPlayerIDArray.length; i++) {
             if ((Integer) lPlayerIDArray[i].getTag() != 0) {
                 counter++;
             }
        }
        return counter;
    }

    public void setDisblePlayer() {
        if(img_home_Green_p1!=null&&img_home_Green_p2!=null&&img_home_Green_p3!=null&&img_home_Green_p4!=null) {
            img_home_Green_p1.setEnabled(false);
            img_home_Green_p2.setEnabled(false);
            img_home_Green_p3.setEnabled(false);
            img_home_Green_p4.setEnabled(false);


        }
        if(img_home_Yellow_p1!=null&&img_home_Yellow_p2!=null&&img_home_Yellow_p3!=null&&img_home_Yellow_p4!=null) {
            img_home_Yellow_p1.setEnabled(false);
            img_home_Yellow_p2.setEnabled(false);
            img_home_Yellow_p3.setEnabled(false);
            img_home_Yellow_p4.setEnabled(false);
        }
        if(img_home_Red_p1!=null&&img_home_Red_p2!=null&&img_home_Red_p3!=null&&img_home_Red_p4!=null) {
            img_home_Red_p1.setEnabled(false);
            img_home_Red_p2.setEnabled(false);
            img_home_Red_p3.setEnabled(false);
            img_home_Red_p4.setEnabled(false);
        }
        if(img_home_Skyblue_p1!=null&&img_home_Skyblue_p2!=null&&img_home_Skyblue_p3!=null&&img_home_Skyblue_p4!=null) {
            img_home_Skyblue_p1.setEnabled(false);
            img_home_Skyblue_p2.setEnabled(false);
            img_home_Skyblue_p3.setEnabled(false);
            img_home_Skyblue_p4.setEnabled(false);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setEnablePlayer(ImageView[] lPlayerIDarray, ImageView nextDice, ImageView secondNextDice, ImageView ownDice, int count) {

            // Disable all players
            if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null) {
                // Each colour's group is only touched when at least one of its pieces is still
                // enabled. Only green p1 also has its touch listener cleared.
                if (img_home_Green_p1.isEnabled() ||
                        img_home_Green_p2.isEnabled() ||
                        img_home_Green_p3.isEnabled() ||
                        img_home_Green_p4.isEnabled()) {
                    img_home_Green_p1.setEnabled(false);
                    img_home_Green_p2.setEnabled(false);
                    img_home_Green_p3.setEnabled(false);
                    img_home_Green_p4.setEnabled(false);
                    img_home_Green_p1.setOnTouchListener(null);
                }
            }
            if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
                if (img_home_Yellow_p1.isEnabled() ||
                        img_home_Yellow_p2.isEnabled() ||
                        img_home_Yellow_p3.isEnabled() ||
                        img_home_Yellow_p4.isEnabled()) {
                    img_home_Yellow_p1.setEnabled(false);
                    img_home_Yellow_p2.setEnabled(false);
                    img_home_Yellow_p3.setEnabled(false);
                    img_home_Yellow_p4.setEnabled(false);
                }
            }
            if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null) {
                if (img_home_Red_p1.isEnabled() ||
                        img_home_Red_p2.isEnabled() ||
                        img_home_Red_p3.isEnabled() ||
                        img_home_Red_p4.isEnabled()) {
                    img_home_Red_p1.setEnabled(false);
                    img_home_Red_p2.setEnabled(false);
                    img_home_Red_p3.setEnabled(false);
                    img_home_Red_p4.setEnabled(false);
                }
            }

            if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
                if (img_home_Skyblue_p1.isEnabled() ||
                        img_home_Skyblue_p2.isEnabled() ||
                        img_home_Skyblue_p3.isEnabled() ||
                        img_home_Skyblue_p4.isEnabled()) {
                    img_home_Skyblue_p1.setEnabled(false);
                    img_home_Skyblue_p2.setEnabled(false);
                    img_home_Skyblue_p3.setEnabled(false);
                    img_home_Skyblue_p4.setEnabled(false);
                }
            }

        // Fresh lists on every call keep the previous turn's candidates from carrying over.
        diffList = new ArrayList<>();
        outsideobjList = new ArrayList<>();
        homeobjList = new ArrayList<>();

        isoutside = false;
        ishome = false;
        isdiff = false;
        for (int i = 0; i < lPlayerIDarray.length; i++) {

            // Tags below 1000 other than 0, including negative ones, go to outsideobjList. Tag 0
            // only counts on a six. Tags above 1000 count only when the roll fits within
            // getDiffValue. A tag of exactly 1000 matches no branch and is never enabled.
            if((Integer) lPlayerIDarray[i].getTag()<1000&&(Integer) lPlayerIDarray[i].getTag()!=0)
            {
                outsideobjList.add(lPlayerIDarray[i]);
                // For the computer's colour, movable pieces are collected into AllObjects for the
                // choice made below.
                if(isComputer&&ownDice.getResources().getResourceEntryName(ownDice.getId()).contains(sColorStr))
                {
                    addOrRemoveInAllObjects(lPlayerIDarray[i],true);
                }
                SetEnabled2PlayeratSame(lPlayerIDarray[i],true);
                isoutside=true;
            }else if (((Integer) lPlayerIDarray[i].getTag() == 0) && (RendomDiceCount == 6)) {
                    homeobjList.add(lPlayerIDarray[i]);
                    SetEnabled2PlayeratSame(lPlayerIDarray[i],true);
                    ishome = true;
                } else if (((Integer) lPlayerIDarray[i].getTag() > 1000)&&(Integer) lPlayerIDarray[i].getTag()!=0) {
                    int lCurrentVAlue = getDiffValue(lPlayerIDarray, i);
                    if (RendomDiceCount <= lCurrentVAlue) {
                        diffList.add(lPlayerIDarray[i]);
                        if(isComputer&&ownDice.getResources().getResourceEntryName(ownDice.getId()).contains(sColorStr))
                        {
                            addOrRemoveInAllObjects(lPlayerIDarray[i],true);
                        }
                        SetEnabled2PlayeratSame(lPlayerIDarray[i],true);
                        isdiff = true;
                    }

                }

        }
        // Computer turn: a capture is tried first. A capture is any piece in AllObjects whose tag
        // plus the roll equals an opponent's tag. The first one found is clicked and the search
        // stops.
        if(isComputer&&ownDice.getResources().getResourceEntryName(ownDice.getId()).contains(sColorStr)) {
            // Computer's turn: pick and move a piece automatically
            for(int i=0;i<lPlayerIDarray.length;i++) {
                if(RendomDiceCount == 6&& homeobjList.size()>0)
                {
                    // Prefer a piece that lands on an opponent's piece
                    boolean is_same_placevalue=false;

                    for(int z=0;z<AllObjects.size();z++)
                    {
                        int matchvalue=(Integer) AllObjects.get(z).getTag()+RendomDiceCount;

                        for(int j=0;j<OppositPlayerArray.length;j++)
                        {
                            if(matchvalue==(Integer) OppositPlayerArray[j].getTag())

                            {
                                // A capture is skipped when getViewValue plus the roll is over 45.
                                // That piece is only left clickable, and the search goes on.
                                if (Constant.getViewValue(AllObjects.get(z)) + RendomDiceCount > 45) {
                                    AllObjects.get(z).setClickable(true);
                                }
                                else
                                {
                                    AllObjects.get(z).performClick();
                                    AllObjects.get(z).setClickable(false);
                                    is_same_placevalue=true;
                                    break;
                                }

                            }
                        }
                        if(is_same_placevalue)
                        {
                            break;
                        }
                    }
                    if(is_same_placevalue)
                    {
                        break;
                    }
                    // On a six with no capture, the first piece in homeobjList is released.
                    homeobjList.get(0).performClick();

                    break;
                }

                else if(AllObjects.size()>0) {
                    // The loop runs over lPlayerIDarray's length but indexes AllObjects, so i must
                    // be bounds-checked against AllObjects.
                    if(i<AllObjects.size()&&(Integer) AllObjects.get(i).getTag()>0)
                    {
                        if((Integer) AllObjects.get(i).getTag()>1000) {
                            // The array is built from AllObjects so that getDiffValue reads the
                            // same position i as AllObjects.get(i).
                            ImageView[] ColorPlayerArray=new ImageView[AllObjects.size()];
                            ColorPlayerArray=AllObjects.toArray(ColorPlayerArray);
                            boolean is_same_placevalue=false;
                            for(int z=0;z<AllObjects.size();z++)
                            {
                                int matchvalue=(Integer) AllObjects.get(z).getTag()+RendomDiceCount;

                                for(int j=0;j<OppositPlayerArray.length;j++)
                                {
                                    if(matchvalue==(Integer) OppositPlayerArray[j].getTag())

                                    {
                                        if (Constant.getViewValue(AllObjects.get(z)) + RendomDiceCount > 45) {
                                            AllObjects.get(z).setClickable(true);
                                        }
                                        else
                                        {
                                            AllObjects.get(z).performClick();
                                            AllObjects.get(z).setClickable(false);
                                            is_same_placevalue=true;
                                            break;
                                        }

                                    }
                                }
                                if(is_same_placevalue)
                                {
                                    break;
                                }
                            }
                            if(is_same_placevalue)
                            {
                                break;
                            }
                            // This local diffvalue hides the field of the same name. The field
                            // keeps its earlier value.
                            int diffvalue = getDiffValue(ColorPlayerArray, i);
                            if(RendomDiceCount <= diffvalue)
                            {
                                AllObjects.get(i).performClick();
                                AllObjects.get(i).setClickable(false);
                                break;
                            }else {
                                AllObjects.get(i).setClickable(true);
                            }

                            // The roll does not fit this home-column piece, so the next index is
                            // tried.
                            continue;
                        }

                        boolean is_same_placevalue=false;
                        for(int z=0;z<AllObjects.size();z++)
                        {
                            int matchvalue=(Integer) AllObjects.get(z).getTag()+RendomDiceCount;

                            for(int j=0;j<OppositPlayerArray.length;j++)
                            {
                                if(matchvalue==(Integer) OppositPlayerArray[j].getTag())

                                {
                                    if (Constant.getViewValue(AllObjects.get(z)) + RendomDiceCount > 45) {
                                        AllObjects.get(z).setClickable(true);
                                    }
                                    else
                                    {
                                        AllObjects.get(z).performClick();
                                        AllObjects.get(z).setClickable(false);
                                        is_same_placevalue=true;
                                        break;
                                    }

                                }
                            }
                            if(is_same_placevalue)
                            {
                                break;
                            }
                        }
                        if(is_same_placevalue)
                        {
                            break;
                        }
                        // No capture was found, so the piece at index i is moved and the loop
                        // ends.
                        AllObjects.get(i).performClick();
                        break;
                    }
                }

            }

        }

        // No piece can move. On a six the human's dice is enabled again, or the computer takes its
        // turn. Any other roll passes the turn.
        if(!isoutside&&!ishome&&!isdiff)
        {
            if(outsideobjList.size()==0&&homeobjList.size()==0&&diffList.size()==0) {

                if (RendomDiceCount == 6) {
                    if (isComputer && ownDice.getResources().getResourceEntryName(ownDice.getId()).contains(sColorStr)) {
                        performComputerTurn(ownDice);
                    }
                    else {
                        ownDice.setEnabled(true);


                    }
                }
                else
                {
                    counter_dice_turn=0;
                    // Three-player games pass the turn through dicemoveplayer with moveDiceList.
                    // Other games use onMoveDice.
                    if (no_of_player==3)
                    {
                        dicemoveplayer(moveDiceList, ownDice,null);
                    }else {
                        onMoveDice(ownDice);
                    }
                }
            } else
            {
                if (no_of_player==3)
                    dicemoveplayer(moveDiceList, ownDice,null);
                else {
                    onMoveDice(ownDice);
                }
                return;
            }
        }
        else
        if(outsideobjList.size()==1||diffList.size()==1) {
            {
                MoveSecondPlayer(lPlayerIDarray, nextDice, secondNextDice, ownDice, count);
            }
        }

    }

    /**
     * Adds the view only if no equal entry is present, so the list holds no duplicates. Removes it
     * otherwise. Does nothing while AllObjects is null.
     */
    private void addOrRemoveInAllObjects(ImageView imageView, boolean add) {
        if (AllObjects != null) {
            if (add) {
                boolean isAdded = false;
                for (int i = 0; i < AllObjects.size(); i++) {
                    if (AllObjects.get(i).equals(imageView)) {
                        isAdded = true;
                    }
                }
                if (!isAdded) {
                    AllObjects.add(imageView);
                    Log.e(" AllObjects.add", "" + Constant.getViewName(imageView, getApplicationContext()));
                }
            } else {
                AllObjects.remove(imageView);
                Log.e(" AllObjects.remove", "" + Constant.getViewName(imageView, getApplicationContext()));
            }
        }

    }

    public void moveCharacter(final int _player_pos, final View view, final ImageView imgdice) {
        Log.e("_player_pos", "" + _player_pos);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Piece width is the board width divided by 4.02, truncated. A width of 400 gives
                // 99.
                int _width = (int) (img_home_bg_width / img_home_p_width);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(_width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(relativeParams);

                // When already on the UI thread, runOnUiThread runs this at once, so the piece is
                // redrawn and raised above its siblings before the move is computed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.invalidate();
                        view.bringToFront();

                    }
                });

                // The current tag is kept in mSource before any branch below reassigns it, so
                // RemovePlayerIfExists receives the starting square.
                mSource = (Integer) view.getTag();
                // Clears any touch listener on the piece while it is moved.
                view.setOnTouchListener(null);
                final ArrayList<View> views = getViews();
                final ArrayList<Integer> posTag = getPosTag();

                // One-element array holding the target position; starts as _player_pos and is
                // rewritten below.
                final int[] targetPos = new int[1];
                targetPos[0] = _player_pos;

                // Colour comes from the resource entry name and is matched case-sensitively:
                // "blue" is lowercase while "Yellow", "Green" and "Red" are capitalised. Renaming
                // ids changes which branch runs.
                if (Constant.getViewValue(view) > 90
                        && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {


                    if (((int) view.getTag() == 38) && Constant.getViewValue(view) > 90
                            && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {
                        // A blue piece on square 38 enters its home column: (39 - 38) + 4000 +
                        // (RendomDiceCount - 1). A roll of 3 gives 4003.
                        targetPos[0] = (39 - (int) view.getTag()) + 4000 + (RendomDiceCount - 1);
                    } else {
                        if (((int) view.getTag()) > 4000) {
                            // Index into the blue home list for a piece already in the column. For
                            // example, tag 4002 with a roll of 3 gives 4002 + 3 - 4000 - 1 = 4.
                            // Only indexes below 6 move the piece; otherwise targetPos[0] keeps
                            // _player_pos.
                            int _pos = (int) view.getTag() + RendomDiceCount - 4000 - 1;
                            if (_pos < 6) {
                                targetPos[0] = (int) ARRAY_BLUEPLAYER_HOME_list.get(_pos).getTag();
                            }
                        } else {
                            if (targetPos[0] == 90) {
                                // Position 90 maps to 4001; any other position p maps to p - 90 +
                                // 4000, so 92 becomes 4002.
                                targetPos[0] = (91 - targetPos[0]) + 4000;
                            } else {
                                targetPos[0] = targetPos[0] - 90;
                                targetPos[0] = targetPos[0] + 4000;
                            }
                        }
                    }

                } else if (Constant.getViewValue(view) > 77
                        && view.getResources().getResourceEntryName(view.getId())
                        .contains("Yellow")) {

                    if (((int) view.getTag() == 25) && Constant.getViewValue(view) > 76
                            && view.getResources().getResourceEntryName(view.getId())
                            .contains("Yellow")) {

                        targetPos[0] = (26 - (int) view.getTag()) + 3000 + (RendomDiceCount - 1);
                    } else {
                        if (((int) view.getTag()) > 3000) {


                            int _pos = (int) view.getTag() + RendomDiceCount - 3000 - 1;
                            if (_pos < 6) {
                                targetPos[0] = (int) ARRAY_YELLOWPLAYER_HOME_list.get(_pos).getTag();
                            }
                        } else {
                            targetPos[0] = targetPos[0] - 77;
                            targetPos[0] = targetPos[0] + 3000;
                        }
                    }
                } else if (Constant.getViewValue(view) > 64
                        && view.getResources().getResourceEntryName(view.getId()).contains("Green")) {

                    if ((((int) view.getTag() == 12)) && Constant.getViewValue(view) > 64
                            && view.getResources().getResourceEntryName(view.getId())
                            .contains("Green")) {


                        targetPos[0] = (13 - (int) view.getTag()) + 2000 + (RendomDiceCount - 1);
                    } else {
                        if (((int) view.getTag()) > 2000) {


                            int _pos = (int) view.getTag() + RendomDiceCount - 2000 - 1;

                            if (_pos < 6) {

                                targetPos[0] = (int) ARRAY_GREENPLAYER_HOME_list.get(_pos).getTag();
                            }
                        } else {

                            targetPos[0] = targetPos[0] - 64;
                            targetPos[0] = targetPos[0] + 2000;
                        }
                    }
                } else {
                    // Tags above 1000, 2000, 3000 and 4000 mark home-column squares for Red,
                    // Green, Yellow and blue, each numbered from its own base. For example, Red at
                    // position 54 becomes 54 - 51 + 1000 = 1003.
                    if (_player_pos > 51
                            && view.getResources().getResourceEntryName(view.getId()).contains("Red")) {


                        targetPos[0] = targetPos[0] - 51;
                        targetPos[0] = targetPos[0] + 1000;

                        Log.e("NEW player_pos", "" + targetPos[0]);
                    } else if (_player_pos >= views.size()) {

                        // Wraps past the end of the main track. Position 52 maps to views.size();
                        // otherwise size is subtracted, a negative result is made positive and 0
                        // becomes 1. With 52 views, 55 maps to 3.
                        targetPos[0] = (targetPos[0] == 52) ? views.size() : targetPos[0] - views.size();
                        if (targetPos[0] < 0) {
                            targetPos[0] = Math.abs(targetPos[0]);
                        }
                        if (targetPos[0] == 0) {
                            targetPos[0] = 1;
                        }
                        Log.e("NEW player_pos", "" + targetPos[0]);
                    } else {
                        Log.e("moveCharacter ", "else running");
                    }
                }
                View finalView = null;


                if (targetPos[0] > 4000 && view.getResources().getResourceEntryName(view.getId()).contains("blue")) {
                    for (int j = 0; j < ARRAY_BLUEPLAYER_HOME_list.size(); j++) {

                        String mTargetBounds = String.valueOf(ARRAY_BLUEPLAYER_HOME_list.get(j).getTag());

                        if (String.valueOf(targetPos[0]).equalsIgnoreCase(mTargetBounds)) {
                            Log.e("tagimp", "" + ARRAY_BLUEPLAYER_HOME_list.get(j).getTag());
                            finalView = ARRAY_BLUEPLAYER_HOME_list.get(j);
                        }
                    }
                }
                // A value over 4000 also lands in this branch, so the Red home list below is never
                // searched for it. Blue targets are resolved only by the block above.
                if (targetPos[0] >= 3000) {
                    if (view.getResources().getResourceEntryName(view.getId()).contains("Yellow")) {
                        for (int k = 0; k < ARRAY_YELLOWPLAYER_HOME_list.size(); k++) {

                            String mTargetBounds = String.valueOf(ARRAY_YELLOWPLAYER_HOME_list.get(k).getTag());

                            if (String.valueOf(targetPos[0]).equalsIgnoreCase(mTargetBounds)) {
                                Log.e("tagimp", "" + ARRAY_YELLOWPLAYER_HOME_list.get(k).getTag());
                                finalView = ARRAY_YELLOWPLAYER_HOME_list.get(k);
                            }
                        }
                    }
                } else if (targetPos[0] >= 2000) {
                    if (view.getResources().getResourceEntryName(view.getId()).contains("Green")) {
                        for (int k = 0; k < ARRAY_GREENPLAYER_HOME_list.size(); k++) {

                            String mTargetBounds = String.valueOf(ARRAY_GREENPLAYER_HOME_list.get(k).getTag());

                            if (String.valueOf(targetPos[0]).equalsIgnoreCase(mTargetBounds)) {
                                Log.e("tagimp", "" + ARRAY_GREENPLAYER_HOME_list.get(k).getTag());
                                finalView = ARRAY_GREENPLAYER_HOME_list.get(k);
                            }
                        }
                    }
                } else if (targetPos[0] < 1000) {
                    // Finds the first posTag entry equal to the target and takes the view indexed
                    // by the previous entry's tag. Target 1 always maps to views.get(0). The loop
                    // stops at the first match.
                    for (int pos = 0; pos < posTag.size(); pos++) {
                        if ((posTag.get(pos) == targetPos[0])) {
                            if (imgdice == imgdiceGreen) {
                                if (targetPos[0] == 1) {
                                    finalView = views.get(0);
                                } else {
                                    finalView = views.get(posTag.get(pos - 1));
                                }
                                break;
                            } else if (imgdice == imgdiceYellow) {
                                if (targetPos[0] == 1) {
                                    finalView = views.get(0);
                                } else {
                                    finalView = views.get(posTag.get(pos - 1));
                                }
                                break;

                            } else if (imgdice == imgdiceSkyblue) {
                                if (targetPos[0] == 1) {
                                    finalView = views.get(0);
                                } else {
                                    finalView = views.get(posTag.get(pos - 1));
                                }
                                break;


                            } else if (imgdice == imgdiceRed) {
                                if (targetPos[0] == 1) {
                                    finalView = views.get(0);
                                } else {
                                    finalView = views.get(posTag.get(pos - 1));
                                }
                                break;
                            }
                            break;
                        }
                    }
                } else {
                    if (view.getResources().getResourceEntryName(view.getId()).contains("Red")) {

                        for (int pos = 0; pos < ARRAY_REDPLAYER_HOME_list.size(); pos++) {

                            String mTargetBounds = String.valueOf(ARRAY_REDPLAYER_HOME_list.get(pos).getTag());

                            if (String.valueOf(targetPos[0]).equalsIgnoreCase(mTargetBounds)) {
                                Log.e("tagimp", "" + ARRAY_REDPLAYER_HOME_list.get(pos).getTag());
                                finalView = ARRAY_REDPLAYER_HOME_list.get(pos);
                            }
                        }
                    }
                }
                // When no view matched, RemovePlayerIfExists is skipped and mTargetView keeps its
                // value from the previous move.
                if (finalView != null) {
                    mTargetView = (Integer) finalView.getTag();
                    isFromMoveCharacter = true;

                    // The fourth argument is true only when the piece already sits on the target
                    // square.
                    if ((int) view.getTag() == mTargetView)
                        RemovePlayerIfExists(finalView, (ImageView) view, mSource, true, imgdice);
                    else
                        RemovePlayerIfExists(finalView, (ImageView) view, mSource, false, imgdice);

                }
                // A piece tagged 0 moves straight to the computed target view
                if ((int) view.getTag() == 0) {
                    Recersion1(finalView, view, views, imgdice);
                } else {


                    // Picks the path and start square for Recersion1. A piece on its entry square
                    // (51 Red, 38 blue, 25 Yellow, 12 Green) whose target is in its home column
                    // starts at index 0 of that colour's list. A piece already in the column
                    // starts at index tag minus base.
                    if (mTargetView > 1000 && (int) view.getTag() == 51) {
                        Recersion1(ARRAY_REDPLAYER_HOME_list.get(0), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) > 4000) {
                        int _pos = (int) view.getTag() - 4000;
                        Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(_pos), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                    } else if (mTargetView > 4000 && (int) view.getTag() == 38) {
                        Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(0), view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                    } else if (mTargetView > 3000 && (int) view.getTag() == 25) {
                        Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(0), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) > 3000) {
                        int _pos = (int) view.getTag() - 3000;
                        Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(_pos), view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) > 2000) {
                        int _pos = (int) view.getTag() - 2000;
                        Recersion1(ARRAY_GREENPLAYER_HOME_list.get(_pos), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                    } else if (mTargetView > 2000 && (int) view.getTag() == 12) {
                        Recersion1(ARRAY_GREENPLAYER_HOME_list.get(0), view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) > 1000) {
                        int _pos = (int) view.getTag() - 1000;
                        Recersion1(ARRAY_REDPLAYER_HOME_list.get(_pos), view, ARRAY_REDPLAYER_HOME_list, imgdice);
                    } else if (((int) view.getTag()) >= views.size()
                            && (!view.getContext().getResources().getResourceEntryName(view.getId())
                            .contains("Red") || !view.getContext().getResources()
                            .getResourceEntryName(view.getId()).contains("Yellow"))) {
                        // Resets the tag so the walk restarts from views.get(0).
                        view.setTag(0);
                        Recersion1(views.get((int) view.getTag()), view, views, imgdice);
                    } else {
                        Recersion1(views.get((int) view.getTag()), view, views, imgdice);
                    }

                }

            }
        });
    }

    /**
     * Disables all sixteen pieces, then the given view. Each colour group is disabled only when
     * all four of its pieces are non-null.
     */
    public void disableAllPieces(ImageView view) {

        if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null) {
            img_home_Red_p1.setEnabled(false);
            img_home_Red_p2.setEnabled(false);
            img_home_Red_p3.setEnabled(false);
            img_home_Red_p4.setEnabled(false);
        }
        if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null) {
            img_home_Green_p1.setEnabled(false);
            img_home_Green_p2.setEnabled(false);
            img_home_Green_p3.setEnabled(false);
            img_home_Green_p4.setEnabled(false);
        }
        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            img_home_Skyblue_p1.setEnabled(false);
            img_home_Skyblue_p2.setEnabled(false);
            img_home_Skyblue_p3.setEnabled(false);
            img_home_Skyblue_p4.setEnabled(false);
        }
        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            img_home_Yellow_p1.setEnabled(false);
            img_home_Yellow_p2.setEnabled(false);
            img_home_Yellow_p3.setEnabled(false);
            img_home_Yellow_p4.setEnabled(false);
        }
        view.setEnabled(false);
    }

    /**
     * Offset of the view's parent within the screen layout: parent X or Y plus grandparent X or Y.
     * Any v other than "x" or "y" returns 0. Both ancestors must be RelativeLayouts, or the casts
     * throw ClassCastException.
     */
    private float GetParentXY(ImageView view, String v) {

        RelativeLayout rlparent = (RelativeLayout) view.getParent();
        RelativeLayout mainlayoutid = (RelativeLayout) rlparent.getParent();

        if (v.equals("x")) {

            return (rlparent.getX() + mainlayoutid.getX());

        } else if (v.equals("y")) {
            return (rlparent.getY() + mainlayoutid.getY());
        }

        return 0;


    }

    /**
     * Scales height only, pivoting on the bottom edge, over 2.5 seconds. Width stays at 1.
     */
    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(2500);
        v.startAnimation(anim);
    }


    /**
     * Moves source_view one square onto target_view, then picks the next square from the stop
     * callback and calls itself again. A move is therefore a chain of hops, each started only
     * after the previous animation ends. The chain stops when the tag equals mTargetView and
     * matchTargetview runs. Tags hold board positions: on the main track a tag is an index into
     * player, and home columns use 1000 plus an index for red, 2000 for green, 3000 for yellow and
     * 4000 for blue.
     */
    @TargetApi(17)
    private void Recersion1(final View target_view, final View source_view, final ArrayList<View> player, final ImageView imgdice) {
        target_view.setDrawingCacheEnabled(true);
        target_view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View final_target_view = target_view;
                int duration = 140;
                float scale = 1.47f;
                // A piece leaving tag 0 whose view value is below 53 slides more slowly (220 ms)
                // with no scale bounce. Every other hop takes 140 ms and grows to 1.47 times its
                // size and back.
                if (source_view.getTag().equals(0) && Constant.getViewValue(source_view) < 53) {
                    duration = 220;
                    scale = 1;
                }
                ViewAnimator.animate(source_view).duration(duration).startDelay(30)
                        .translationY(getRecursionTargetViewXY(target_view, "y"))
                        .translationX(getRecursionTargetViewXY(target_view, "x"))
                        .andAnimate(source_view)
                        .scale(1, scale, 1)
                        .accelerate()
                        .onStart(new AnimationListener.Start() {
                            @Override
                            public void onStart() {

                                // The jump sound follows the same rule as the bounce: it plays on
                                // every hop except a tag-0 start whose view value is under 53.
                                if ((Integer) source_view.getTag() != 0) {


                                    Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerJumpSound);
                                } else {

                                    if (Constant.getViewValue(source_view) >= 53) {
                                        Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerJumpSound);
                                    }
                                }


                            }
                        })
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                // bringToFront keeps the piece that just landed drawn above any
                                // others on the same square.
                                source_view.bringToFront();
                                source_view.setLayerType(View.LAYER_TYPE_NONE, null);
                                source_view.setEnabled(false);
                                // Taking the target's tag is what advances the piece, and every
                                // branch below reads this new position.
                                source_view.setTag(final_target_view.getTag());
                                // The flag tells RemovePlayerIfExists whether this hop is the last
                                // square of the move.
                                if ((Integer) source_view.getTag() == mTargetView) {
                                    RemovePlayerIfExists(final_target_view, (ImageView) source_view, mSource, true, imgdice);
                                } else {
                                    RemovePlayerIfExists(final_target_view, (ImageView) source_view, mSource, false, imgdice);
                                }
                                if ((Integer) source_view.getTag() == 0) {

                                    source_view.setTag(final_target_view.getTag());
                                    Log.e(" ", source_view.getTag() + "");
                                }
                                // Once a piece has passed its colour's entry square it continues along that colour's home list
                                if ((Constant.getViewValue(source_view) > 87 || (Integer) source_view.getTag() > 4000) && source_view.getResources().getResourceEntryName(source_view.getId()).contains("blue")) {

                                    if ((Integer) source_view.getTag() == mTargetView) {

                                        matchTargetview(source_view, imgdice, getApplicationContext());

                                    } else {
                                        // Tag 38 is where blue leaves the track: the next hop goes
                                        // to the first home square instead of continuing around.
                                        if ((Integer) source_view.getTag() == 38) {

                                            MainActivity.this.Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(0), source_view, ARRAY_BLUEPLAYER_HOME_list, imgdice);

                                        } else {

                                            if ((Integer) source_view.getTag() > 4000) {

                                                if (ARRAY_BLUEPLAYER_HOME_list.size() > 6) {

                                                    matchTargetview(source_view, imgdice, getApplicationContext());

                                                } else {

                                                    // Blue home tags are 4000 plus an index, so tag 4002
                                                    // hops to the home view at index 2. At index 6 or
                                                    // more, no further hop is started.
                                                    int intValue = (Integer) source_view.getTag() - 4000;
                                                    Log.e("intValue", "" + intValue);
                                                    if (intValue < 6) {
                                                        MainActivity.this.Recersion1(ARRAY_BLUEPLAYER_HOME_list.get(intValue), source_view, ARRAY_BLUEPLAYER_HOME_list, imgdice);
                                                    }

                                                }


                                            } else {

                                                // The piece is still on the main track, so the
                                                // current tag is the index of the next square in
                                                // player.
                                                MainActivity.this.Recersion1(player.get((Integer) source_view.getTag()), source_view, player, imgdice);

                                            }
                                        }
                                    }


                                } else if ((Constant.getViewValue(source_view) > 76 || (Integer) source_view.getTag() > 3000) && source_view.getResources().getResourceEntryName(source_view.getId()).contains("Yellow")) {

                                    if ((Integer) source_view.getTag() == mTargetView) {
                                        matchTargetview(source_view, imgdice, getApplicationContext());
                                    } else {
                                        // Tag 25 is where yellow leaves the track for its home
                                        // list.
                                        if ((Integer) source_view.getTag() == 25) {
                                            MainActivity.this.Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(0), source_view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                                        } else {

                                            if ((Integer) source_view.getTag() > 3000) {

                                                if (ARRAY_YELLOWPLAYER_HOME_list.size() > 6) {

                                                    matchTargetview(source_view, imgdice, getApplicationContext());

                                                } else {

                                                    // Yellow home tags are 3000 plus an index. As with
                                                    // blue, indexes of 6 or more start no further hop.
                                                    int intValue = (Integer) source_view.getTag() - 3000;
                                                    Log.e("intValue", "" + intValue);
                                                    if (intValue < 6) {
                                                        MainActivity.this.Recersion1(ARRAY_YELLOWPLAYER_HOME_list.get(intValue), source_view, ARRAY_YELLOWPLAYER_HOME_list, imgdice);
                                                    }

                                                }


                                            } else {

                                                MainActivity.this.Recersion1(player.get((Integer) source_view.getTag()), source_view, player, imgdice);
                                            }
                                        }
                                    }


                                } else if ((Constant.getViewValue(source_view) > 63 || (Integer) source_view.getTag() > 2000) && source_view.getResources().getResourceEntryName(source_view.getId()).contains("Green")) {

                                    if ((Integer) source_view.getTag() == mTargetView) {
                                        matchTargetview(source_view, imgdice, getApplicationContext());
                                    } else {
                                        // Tag 12 is where green leaves the track for its home
                                        // list.
                                        if ((Integer) source_view.getTag() == 12) {

                                            MainActivity.this.Recersion1(ARRAY_GREENPLAYER_HOME_list.get(0), source_view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                                        } else {
                                            if ((Integer) source_view.getTag() > 2000) {
                                                if (ARRAY_GREENPLAYER_HOME_list.size() > 6) {

                                                    matchTargetview(source_view, imgdice, getApplicationContext());

                                                } else {

                                                    // Green home tags are 2000 plus an index. Indexes of
                                                    // 6 or more start no further hop.
                                                    int intValue = (Integer) source_view.getTag() - 2000;
                                                    Log.e("intValue", "" + intValue);
                                                    if (intValue < 6) {
                                                        MainActivity.this.Recersion1(ARRAY_GREENPLAYER_HOME_list.get(intValue), source_view, ARRAY_GREENPLAYER_HOME_list, imgdice);
                                                    }

                                                }

                                            } else {
                                                MainActivity.this.Recersion1(player.get((Integer) source_view.getTag()), source_view, player, imgdice);
                                            }
                                        }
                                    }

                                } else if ((Integer) source_view.getTag() >= 51 && source_view.getResources().getResourceEntryName(source_view.getId()).contains("Red")) {
                                    if ((Integer) source_view.getTag() == mTargetView) {
                                        matchTargetview(source_view, imgdice, getApplicationContext());
                                    } else {
                                        // Red is detected by tag alone, not by view value, and it
                                        // leaves the track at tag 51.
                                        if ((Integer) source_view.getTag() == 51) {

                                            MainActivity.this.Recersion1(ARRAY_REDPLAYER_HOME_list.get(0), source_view, ARRAY_REDPLAYER_HOME_list, imgdice);
                                        } else {
                                            // Red home tags are 1000 plus an index, so tag 1003
                                            // hops to red home index 3.
                                            int intValue = (Integer) source_view.getTag() - 1000;
                                            Log.e("intValue", "" + intValue);
                                            MainActivity.this.Recersion1(ARRAY_REDPLAYER_HOME_list.get(intValue), source_view, ARRAY_REDPLAYER_HOME_list, imgdice);
                                        }
                                    }

                                } else {
                                    if ((Integer) source_view.getTag() == mTargetView) {
                                        matchTargetview(source_view, imgdice, getApplicationContext());
                                    } else {
                                        // This is the common track for pieces that are not in a
                                        // home column.
                                        if ((Integer) source_view.getTag() <= player.size()) {
                                            Log.e("mTargetView " + mTargetView, "view.getTag()" + source_view.getTag());
                                            // A tag equal to player.size() wraps to 0: with 52
                                            // squares, tag 52 resets to 0 and the piece hops to
                                            // player.get(0). A tag beyond the size ends the chain
                                            // with no further hop.
                                            if ((Integer) source_view.getTag() == player.size()) {
                                                source_view.setTag(0);
                                                MainActivity.this.Recersion1(player.get((Integer) source_view.getTag()), source_view, player, imgdice);
                                            } else {
                                                MainActivity.this.Recersion1(player.get((Integer) (source_view.getTag())), source_view, player, imgdice);
                                            }

                                        } else {
                                            Log.e("fial else ", "final else");
                                        }

                                    }
                                }

                            }
                        })
                        .start();
            }
        });


    }

    /**
     * Passes the turn in the order red, green, yellow, blue, then back to red. The next colour is
     * skipped if its dice is invisible or its player has won, and when both of the next two
     * colours have won, the turn goes straight to the third. A computer turn is scheduled only
     * when isComputer is set and that colour's player name equals "Computer", ignoring case. The
     * dice that just finished is cleared after the next one starts rotating.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void onMoveDice(ImageView imgdice) {
        if (imgdice == imgdiceRed) {
            if (isGreenWinner && isYellowWinner) {
                diceRotation(imgdiceSkyblue);
                if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                    performComputerTurn(imgdiceSkyblue);
                }
            } else {
                if (imgdiceGreen.getVisibility() != View.INVISIBLE && !isGreenWinner) {
                    diceRotation(imgdiceGreen);
                    if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceGreen);
                    }
                } else {
                    diceRotation(imgdiceYellow);
                    if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceYellow);
                    }
                }
            }
            imgdiceRed.setBackground(null);
            imgdiceRed.setImageDrawable(null);
        } else if (imgdice == imgdiceGreen) {

            if (isYellowWinner && isBluewinner) {
                diceRotation(imgdiceRed);
                if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                    performComputerTurn(imgdiceRed);
                }
            } else {
                if (imgdiceYellow.getVisibility() != View.INVISIBLE && !isYellowWinner) {
                    diceRotation(imgdiceYellow);
                    if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceYellow);
                    }
                } else {
                    diceRotation(imgdiceSkyblue);
                    if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceSkyblue);
                    }
                }
            }


            imgdiceGreen.setImageDrawable(null);
            imgdiceGreen.setBackground(null);

        } else if (imgdice == imgdiceYellow) {
            if (isBluewinner && isRedWinner) {
                diceRotation(imgdiceGreen);
                if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                    performComputerTurn(imgdiceGreen);
                }
            } else {
                if (imgdiceSkyblue.getVisibility() != View.INVISIBLE && !isBluewinner) {
                    diceRotation(imgdiceSkyblue);
                    if (isComputer && player_blue_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceSkyblue);
                    }
                } else {
                    diceRotation(imgdiceRed);
                    if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceRed);
                    }
                }
            }

            imgdiceYellow.setBackground(null);
            imgdiceYellow.setImageDrawable(null);
        } else if (imgdice == imgdiceSkyblue) {

            if (isRedWinner && isGreenWinner) {
                diceRotation(imgdiceYellow);
                if (isComputer && player_yellow_txt.equalsIgnoreCase("Computer")) {
                    performComputerTurn(imgdiceYellow);
                }
            } else {
                if (imgdiceRed.getVisibility() != View.INVISIBLE && !isRedWinner) {
                    diceRotation(imgdiceRed);
                    if (isComputer && player_red_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceRed);
                    }
                } else {
                    diceRotation(imgdiceGreen);
                    if (isComputer && player_green_txt.equalsIgnoreCase("Computer")) {
                        performComputerTurn(imgdiceGreen);
                    }
                }
            }

            imgdiceSkyblue.setBackground(null);
            imgdiceSkyblue.setImageDrawable(null);

        }
    }

    // Lets the computer roll its dice after a short pause
    public void performComputerTurn(final ImageView imgdice) {
        // Disabling the dice blocks user taps during the one-second wait. performClick still calls
        // the click listener on a disabled view, so the scheduled roll goes through.
        imgdice.setEnabled(false);
        // Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imgdice.performClick();
            }
        }, 1000L);
    }


    /**
     * setBackground, used on the centre layouts, needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)

    private void matchTargetview(final View view, final ImageView imgdice, final Context context) {
        handlerMatchTargetView = new Handler();
        runnableMatchTargetView = new Runnable() {
            @Override
            public void run() {
                BringToFront((ImageView) view);

                if (isInSafeZone((ImageView) view)) {
                    Constant.PlayOtherSound(getApplicationContext(), Constant.PlayerSafeSound);
                }
                imgdice.setEnabled(true);
                Log.e("winnerList", "" + winnerList.size());
                Log.e("mTargetView " + mTargetView, "view.getTag()" + view.getTag());
                // 1006, 2006, 3006 and 4006 are the home targets of red, green, yellow and blue
                if (mTargetView == 1006 || mTargetView == 2006
                        || mTargetView == 3006 || mTargetView == 4006) {
                    // A token reaching home earns one extra turn, and the counter records it. The
                    // computer's token is passed to addOrRemoveInAllObjects only when the dice
                    // belongs to the computer's colour.
                    counter_dice_turn++;
                    if (isComputer) {
                        String resourceEntryName = imgdice.getResources().getResourceEntryName(imgdice.getId());
                        if (resourceEntryName.contains(sColorStr)) {
                            addOrRemoveInAllObjects((ImageView) view, false);
                        }
                    }
                }
                // A positive counter means the same player keeps the dice, and each run uses up
                // one unit. At zero, the else branch below passes the dice on.
                if (counter_dice_turn > 0) {
                    counter_dice_turn--;
                    // The computer rolls again on its own only for its own colour, and not after a
                    // kill. The kill flag is cleared either way, so it covers just this one move.
                    if (isComputer && !isKillObject) {
                        String sname = imgdice.getResources().getResourceEntryName(imgdice.getId());
                        if (sname.contains(sColorStr)) {
                            performComputerTurn(imgdice);
                        }
                    }
                    isKillObject = false;

                    if (mTargetView == 1006) {
                        reached_player_red.add((ImageView) view);
                        // Every token already home is hidden again. The centre image is chosen by
                        // the count of tokens home, so the third red token shows "red_3".
                        for (ImageView imageView : reached_player_red) {
                            imageView.setVisibility(View.GONE);
                            String packName = "red_" + String.valueOf(reached_player_red.size());
                            int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                            rv_centerup.setBackground(getResources().getDrawable(resId));
                        }
                    } else if (mTargetView == 2006) {
                        reached_player_green.add((ImageView) view);
                        for (ImageView imageView : reached_player_green) {
                            imageView.setVisibility(View.GONE);

                            String packName = "green_" + String.valueOf(reached_player_green.size());
                            int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                            rv_center_green.setBackground(getResources().getDrawable(resId));
                        }
                    } else if (mTargetView == 3006) {
                        reached_player_yellow.add((ImageView) view);
                        for (ImageView imageView : reached_player_yellow) {
                            imageView.setVisibility(View.GONE);
                            String packName = "yellow_" + String.valueOf(reached_player_yellow.size());
                            int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                            rv_center_yellow.setBackground(getResources().getDrawable(resId));
                        }
                    } else if (mTargetView == 4006) {
                        reached_player_blue.add((ImageView) view);
                        for (ImageView imageView : reached_player_blue) {
                            imageView.setVisibility(View.GONE);
                            String packName = "blue_" + String.valueOf(reached_player_blue.size());
                            int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                            rv_center_blue.setBackground(getResources().getDrawable(resId));
                        }
                    }

                    // Four tokens home means this colour has finished.
                    if (reached_player_red != null && reached_player_red.size() > 0 && reached_player_red.size() == 4) {
                        winnerList.add("Red");
                        // With three players, the next roller is chosen by dicemoveplayer from
                        // moveDiceList instead of the fixed rotation.
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceRed, winnerList);
                        } else {
                            // The dice moves on only if the finishing colour was the one rolling.
                            // The order is red, green, yellow, sky blue, then red again, and the
                            // branches skip colours that have finished or whose dice is hidden.
                            if (imgdice == imgdiceRed) {
                                if (isGreenWinner && isYellowWinner) {
                                    diceRotation(imgdiceSkyblue);
                                } else if (imgdiceGreen.getVisibility() != View.INVISIBLE && !isGreenWinner) {
                                    diceRotation(imgdiceGreen);
                                } else {
                                    diceRotation(imgdiceYellow);
                                }
                                // The finished colour's dice is blanked.
                                imgdiceRed.setBackground(null);
                                imgdiceRed.setImageDrawable(null);
                            }
                        }
                        // Setting the list to null marks this colour as already counted, so the
                        // null guards stop it being added to winnerList twice.
                        reached_player_red = null;
                    } else if (reached_player_green != null && reached_player_green.size() > 0 && reached_player_green.size() == 4) {
                        winnerList.add("Green");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceGreen, winnerList);
                        } else {
                            if (imgdice == imgdiceGreen) {
                                if (isYellowWinner && isBluewinner) {
                                    diceRotation(imgdiceRed);
                                } else if (imgdiceYellow.getVisibility() != View.INVISIBLE && !isYellowWinner) {
                                    diceRotation(imgdiceYellow);
                                } else {
                                    diceRotation(imgdiceSkyblue);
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
                                } else if (imgdiceSkyblue.getVisibility() != View.INVISIBLE && !isBluewinner) {
                                    diceRotation(imgdiceSkyblue);
                                } else {
                                    diceRotation(imgdiceRed);
                                }
                                imgdiceYellow.setBackground(null);
                                imgdiceYellow.setImageDrawable(null);
                            }
                        }
                        reached_player_yellow = null;
                    } else if (reached_player_blue != null && reached_player_blue.size() > 0 && reached_player_blue.size() == 4) {
                        // Lowercase "blue" must match the case in the switch below.
                        winnerList.add("blue");
                        if (no_of_player == 3) {
                            dicemoveplayer(moveDiceList, imgdiceSkyblue, winnerList);
                        } else {
                            if (imgdice == imgdiceSkyblue) {
                                if (isRedWinner && isGreenWinner) {
                                    diceRotation(imgdiceYellow);
                                } else if (imgdiceRed.getVisibility() != View.INVISIBLE && !isRedWinner) {
                                    diceRotation(imgdiceRed);
                                } else {
                                    diceRotation(imgdiceGreen);
                                }
                                imgdiceSkyblue.setBackground(null);
                                imgdiceSkyblue.setImageDrawable(null);
                            }
                        }
                        reached_player_blue = null;
                    }

                    if (winnerList != null && winnerList.size() > 0) {

                        // The last entry is the newest finisher, and the list size is its
                        // finishing place. The second colour to finish gets "winner_small_cup_2".
                        switch (winnerList.get(winnerList.size() - 1)) {
                            case "Red":
                                isRedWinner = true;
                                String packName = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId = context.getResources().getIdentifier(packName, "drawable", context.getPackageName());
                                winner_cup_red.setImageResource(resId);

                                break;
                            case "Green":
                                isGreenWinner = true;

                                String packName2 = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_2 = context.getResources().getIdentifier(packName2, "drawable", context.getPackageName());
                                winner_cup_green.setImageResource(resId_2);

                                break;
                            case "Yellow":
                                isYellowWinner = true;

                                String packName3 = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_3 = context.getResources().getIdentifier(packName3, "drawable", context.getPackageName());
                                winner_cup_yellow.setImageResource(resId_3);

                                break;

                            case "blue":
                                isBluewinner = true;

                                String packName4 = "winner_small_cup_" + String.valueOf(winnerList.size());
                                int resId_4 = context.getResources().getIdentifier(packName4, "drawable", context.getPackageName());
                                winner_cup_blue.setImageResource(resId_4);

                                break;
                        }


                        // The game ends when one fewer than the number of players has finished: 3
                        // of 4, 2 of 3, or 1 of 2.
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
                                // Against the computer, a separate winner dialog is shown.
                                if (isComputer) {
                                    ComputerGameWinnerDialog();
                                } else {
                                    OpenWinnerDialog();
                                }
                            }
                        }


                    }

                } else {
                    // No extra turn is pending, so the dice goes to the next player.
                    if (no_of_player == 3) {
                        dicemoveplayer(moveDiceList, imgdice, winnerList);
                    } else {
                        onMoveDice(imgdice);
                    }
                }
                ActivePlayer(null, -1, null);


                Log.e("matchtargetview ", "view " + Constant.getViewName((ImageView) view, getApplicationContext()) + " x = " + view.getX() + " y = " + view.getY());
            }
        };
        // The checks run 5 ms later on the calling thread's Looper. Each call replaces the stored
        // handler and runnable, so the fields only ever point at the latest post.
        handlerMatchTargetView.postDelayed(runnableMatchTargetView, 5);


    }


    /**
     * Red's home column, five cells followed by the shared centre view as the last entry. The
     * other colours' lists keep the same shape with their own cell numbering.
     */
    public ArrayList<View> getRedViewsHome() {
        ArrayList<View> redViews = new ArrayList<View>();
        redViews.add(view_bottom_25);
        redViews.add(view_bottom_24);
        redViews.add(view_bottom_23);
        redViews.add(view_bottom_22);
        redViews.add(view_bottom_21);
        redViews.add(rv_center_bottom);
        return redViews;
    }

    public ArrayList<View> getGreenViewsHome() {
        ArrayList<View> greenViews = new ArrayList<View>();
        greenViews.add(view_left_22);
        greenViews.add(view_left_23);
        greenViews.add(view_left_24);
        greenViews.add(view_left_25);
        greenViews.add(view_left_26);
        greenViews.add(rv_center_left);
        return greenViews;
    }

    public ArrayList<View> getYellowViewsHome() {
        ArrayList<View> yellowViews = new ArrayList<View>();
        yellowViews.add(view_top_22);
        yellowViews.add(view_top_23);
        yellowViews.add(view_top_24);
        yellowViews.add(view_top_25);
        yellowViews.add(view_top_26);
        yellowViews.add(rv_center_top);
        return yellowViews;
    }

    public ArrayList<View> getSkyblueViewsHome() {
        ArrayList<View> skyblueViews = new ArrayList<View>();
        skyblueViews.add(view_right_25);
        skyblueViews.add(view_right_24);
        skyblueViews.add(view_right_23);
        skyblueViews.add(view_right_22);
        skyblueViews.add(view_right_21);
        skyblueViews.add(rv_center_right);
        return skyblueViews;
    }


    /**
     * Replaces any earlier blink with a looping animation on imageView, one frame per box at 100
     * ms each. Three boxes make a 300 ms cycle.
     */
    public void Blink_Box_animation(ImageView imageView, int[] boxes) {

        // Stops and clears the blink on the previously marked view. The empty catch drops the
        // failure when that view's background is not an AnimationDrawable, for example after
        // something else replaced it.
        if (blinkingBoxView != null) {
            try {
                AnimationDrawable CurAnimation = (AnimationDrawable) blinkingBoxView.getBackground();
                CurAnimation.stop();
                blinkingBoxView.setBackgroundDrawable(null);
            } catch (Exception e) {
            }
        }
        // Remembered so that the next call can clear this view's blink.
        blinkingBoxView = imageView;

        if (animationBlink != null && animationBlink.isRunning()) {
            animationBlink.stop();
        }
        BitmapDrawable b[] = new BitmapDrawable[boxes.length];
        for (int i = 0; i < boxes.length; i++) {
            // Each box must be a bitmap drawable, or this cast throws.
            b[i] = (BitmapDrawable) getResources().getDrawable(boxes[i]);
        }

        animationBlink = new AnimationDrawable();
        for (int i = 0; i < b.length; i++) {
            animationBlink.addFrame(b[i], 100);
        }
        // Loops until the next call stops it.
        animationBlink.setOneShot(false);
        imageView.setBackgroundDrawable(animationBlink);
        animationBlink.start();
    }


    private void RemovePlayerIfExists(View finalTarget_view, ImageView currentImageView, int sourceTag, boolean isDestination, ImageView imgdice) {


        Log.e("finalTarget_view "+finalTarget_view.getHeight(),"small square width "+small_square_width);

        currentImageView.setLayoutParams(new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2));

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentImageView.invalidate();
            }
        });

        ArrayList<ImageView> mainFourCharecter = getImageviewArrlist();

        if (isDestination) {

            ArrayList<ImageView> imgarrDestination = new ArrayList<>();
            for (int j = 0; j < mainFourCharecter.size(); j++) {

                if (mainFourCharecter.get(j) != null) {

                    // Tags are compared with ==, so two pieces count as sharing a cell only when
                    // getTag returns the same object; the id test keeps the moving piece out of
                    // its own list.
                    if (currentImageView.getTag() == mainFourCharecter.get(j).getTag() && currentImageView.getId() != mainFourCharecter.get(j).getId()) {

                        if (Constant.MatchName(currentImageView, "blue") && (Constant.MatchName(mainFourCharecter.get(j), "blue"))) {

                            imgarrDestination.add(mainFourCharecter.get(j));

                        } else if (Constant.MatchName(currentImageView, "Red") && (Constant.MatchName(mainFourCharecter.get(j), "Red"))) {

                            imgarrDestination.add(mainFourCharecter.get(j));

                        } else if (Constant.MatchName(currentImageView, "Green") && (Constant.MatchName(mainFourCharecter.get(j), "Green"))) {

                            imgarrDestination.add(mainFourCharecter.get(j));

                        } else if (Constant.MatchName(currentImageView, "Yellow") && (Constant.MatchName(mainFourCharecter.get(j), "Yellow"))) {

                            imgarrDestination.add(mainFourCharecter.get(j));

                        } else if (isInSafeZone(mainFourCharecter.get(j))) {

                            Constant.PlayOtherSound(getApplicationContext(),Constant.PlayerSafeSound);

                            imgarrDestination.add(mainFourCharecter.get(j));
                        } else {
                            // an opponent's piece on an unsafe cell is captured and sent home
                            Constant.PlayOtherSound(getApplicationContext(),Constant.PlayerDeadSound);

                            // Each capture adds one to counter_dice_turn.
                            isKillObject = true;
                            addOrRemoveInAllObjects(mainFourCharecter.get(j), false);
                            counter_dice_turn++;
                            returnPlayerHome(mainFourCharecter.get(j),imgdice);

                        }
                    }
                }
            }
            // The moving piece joins the list only when something else stays on the cell, so a
            // lone arrival keeps the size set above.
            if(imgarrDestination.size()>0){
                imgarrDestination.add(currentImageView);

            }
            // The loop never runs on an empty list, so the division by size below cannot hit zero.
            for (int k = 0; k < imgarrDestination.size(); k++) {

                double newWidth = (double)img_home_bg_width/img_home_p_width/2;
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams((int)(newWidth), ViewGroup.LayoutParams.WRAP_CONTENT);

                // getRecursionTargetViewXY has already subtracted the cell height, so adding
                // height * 1.01 leaves the piece near the cell top; for a 50 px cell the y ends
                // 5.1 px below the summed offsets (-50 + 4.6 + 50.5).
                imgarrDestination.get(k).setY((float) (getRecursionTargetViewXY(finalTarget_view, "y") + (finalTarget_view.getHeight() * 1.01)));


                // horizontal step between pieces sharing one cell
                int xStep;
                if (imgarrDestination.size() <= 2) {
                    xStep = finalTarget_view.getHeight() / imgarrDestination.size();
                } else if (imgarrDestination.size() <= 3) {
                    xStep = finalTarget_view.getHeight() / (imgarrDestination.size() + 1);
                } else if (imgarrDestination.size() <= 4) {
                    xStep = finalTarget_view.getHeight() / (imgarrDestination.size() + 2);
                } else if (imgarrDestination.size() <= 8) {
                    xStep = finalTarget_view.getHeight() / (imgarrDestination.size() + 5);
                } else {
                    xStep = finalTarget_view.getHeight() / (imgarrDestination.size() + 7);
                }

                imgarrDestination.get(k).setLayoutParams(params);
                Constant.SetViewImages(imgarrDestination.get(k), getApplicationContext());



                imgarrDestination.get(k).setX(getRecursionTargetViewXY(finalTarget_view, "x")+ (float) (xStep * k ));

                Log.e("imgarrDestination ", "imgarrDestination.get(i).getHeight = " + imgarrDestination.get(k).getHeight() + " imgarrDestination.get(i).getWidth = " + imgarrDestination.get(k).getWidth());


                rvtotal.bringToFront();
                rvtotal.bringChildToFront(imgarrDestination.get(k));


            }
        }

        // When the mover left a board cell, the pieces still on that cell are laid out again. A
        // single one goes back to full width; two or more get half width and spread sideways.
        if (sourceTag != 0) {

            ArrayList<ImageView> imgarrSource = new ArrayList<>();

            for (int j = 0; j < mainFourCharecter.size(); j++) {

                if (mainFourCharecter.get(j) != null) {

                    // The cast needs every piece's tag to be an Integer; any other object throws
                    // ClassCastException and a null throws NullPointerException.
                    if (sourceTag == ((int) mainFourCharecter.get(j).getTag())) {
                        imgarrSource.add(mainFourCharecter.get(j));

                    }
                }
            }
            for (int k = 0; k < imgarrSource.size(); k++) {
                if (imgarrSource.size() > 1) {

                    double newWidth = (double)img_home_bg_width/img_home_p_width/2;
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams((int)(newWidth), ViewGroup.LayoutParams.WRAP_CONTENT);


                    int xStep;
                    if (imgarrSource.size() <= 2) {
                        xStep = finalTarget_view.getHeight() / imgarrSource.size();
                    } else if (imgarrSource.size() <= 3) {
                        xStep = finalTarget_view.getHeight() / (imgarrSource.size() + 1);
                    } else if (imgarrSource.size() <= 4) {
                        xStep = finalTarget_view.getHeight() / (imgarrSource.size() + 2);
                    } else if (imgarrSource.size() <= 8) {
                        xStep = finalTarget_view.getHeight() / (imgarrSource.size() + 5);
                    } else {
                        xStep = finalTarget_view.getHeight() / (imgarrSource.size() + 7);
                    }

                    imgarrSource.get(k).setX(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "x") + (xStep * k ));
                    imgarrSource.get(k).setLayoutParams(params);
                    Constant.SetViewImages(imgarrSource.get(k), getApplicationContext());
                    imgarrSource.get(k).invalidate();

                    Log.e("if ", "imgarrSource.get(i).getHeight = " + imgarrSource.get(k).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(k).getWidth());

                    imgarrSource.get(k).bringToFront();

                } else {

                    double new_width = (double)img_home_bg_width/img_home_p_width;
                    double new_hight = small_square_width*1.75;
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams((int)new_width, (int)new_hight);
                    imgarrSource.get(k).setLayoutParams(params);
                    Constant.SetViewImages(imgarrSource.get(k), getApplicationContext());
                    imgarrSource.get(k).invalidate();
                    imgarrSource.get(k).setY(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "y") + 7f);
                    imgarrSource.get(k).setX(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "x") - 1f);


                    Log.e("else"," imgarrSource.get(i).getHeight = " + imgarrSource.get(k).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(k).getWidth());

                }

            }

            // After a move leaves exactly two pieces on the source cell, both go back to full size
            // at the same spot and overlap, replacing the spread done above. The flag is cleared
            // on both branches, so it only ever holds for one call.
            if(isFromMoveCharacter && imgarrSource.size()==2){

                isFromMoveCharacter =false;
                for (int k = 0; k < imgarrSource.size(); k++) {

                    double new_width = (double)img_home_bg_width/img_home_p_width;
                    double new_hight = small_square_width * 1.75;
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams((int) new_width, (int) new_hight);
                    imgarrSource.get(k).setLayoutParams(params);
                    Constant.SetViewImages(imgarrSource.get(k), getApplicationContext());
                    imgarrSource.get(k).invalidate();
                    imgarrSource.get(k).setY(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "y") + 7f);
                    imgarrSource.get(k).setX(getRecursionTargetViewXY(getViewFromViewList(sourceTag), "x") - 1f);


                    Log.e("isFromMoveCharacter", " imgarrSource.get(i).getHeight = " + imgarrSource.get(k).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(k).getWidth());

                }
            }else{
                isFromMoveCharacter =false;
            }



        }

    }

    // cells on which a piece cannot be captured
    private boolean isInSafeZone(ImageView imageView) {
        int currentTag = (int) imageView.getTag();
        // The tag must be an Integer, as in the source-cell pass.
        return currentTag == 14 || currentTag == 27 || currentTag == 40 || currentTag == 1 || currentTag == 9 || currentTag == 22 || currentTag == 35 || currentTag == 48;

    }

    public ArrayList getImageviewArrlist() {
        ArrayList<ImageView> allfourImageView = new ArrayList<>();

        // A colour is listed only when all four of its pieces exist. The order is Green, Yellow,
        // Red, Skyblue.
        if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null) {
            allfourImageView.add(img_home_Green_p1);
            allfourImageView.add(img_home_Green_p2);
            allfourImageView.add(img_home_Green_p3);
            allfourImageView.add(img_home_Green_p4);
        }
        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            allfourImageView.add(img_home_Yellow_p1);
            allfourImageView.add(img_home_Yellow_p2);
            allfourImageView.add(img_home_Yellow_p3);
            allfourImageView.add(img_home_Yellow_p4);
        }
        if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null) {
            allfourImageView.add(img_home_Red_p1);
            allfourImageView.add(img_home_Red_p2);
            allfourImageView.add(img_home_Red_p3);
            allfourImageView.add(img_home_Red_p4);
        }

        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            allfourImageView.add(img_home_Skyblue_p1);
            allfourImageView.add(img_home_Skyblue_p2);
            allfourImageView.add(img_home_Skyblue_p3);
            allfourImageView.add(img_home_Skyblue_p4);
        }

        return allfourImageView;
    }

    // position of a board cell summed over its three enclosing layouts
    private float getRecursionTargetViewXY(View finalTarget_view, String strget) {

        RelativeLayout mainCharecterRelativeLayout = (RelativeLayout) finalTarget_view.getParent();
        RelativeLayout totalrelativelayout = (RelativeLayout) mainCharecterRelativeLayout.getParent();
        float result = 0;

        if (strget.equals("x")) {
            // Sums the cell's x and the x of its parent, grandparent and great-grandparent. All
            // three must be RelativeLayouts or the cast throws, and any other strget returns 0.
            result = ((RelativeLayout) finalTarget_view.getParent()).getX() + ((RelativeLayout) mainCharecterRelativeLayout.getParent()).getX() + ((RelativeLayout) totalrelativelayout.getParent()).getX() + finalTarget_view.getX();

        } else if (strget.equals("y")) {
            // Lifting by the cell height and adding 4.6 makes the piece, which is two squares
            // tall, sit up over its cell.
            result = ((RelativeLayout) finalTarget_view.getParent()).getY() + ((RelativeLayout) mainCharecterRelativeLayout.getParent()).getY() + ((RelativeLayout) totalrelativelayout.getParent()).getY() + finalTarget_view.getY() - finalTarget_view.getHeight() + 4.6f;

        }
        return result;
    }


    private View getViewFromViewList(int i) {
        ArrayList<View> arr = getViews();
        View view = null;
        for (int ii = 0; ii < arr.size(); ii++) {

            // The last match wins. Board cells are searched first and safe-zone views only when no
            // board cell matches, and null comes back when neither list has the tag.
            if (arr.get(ii).getTag().equals(i)) {
                view = arr.get(ii);
            }

        }
        if (view == null) {
            ArrayList<View> arr_home = getSafezoneViews();
            for (int ii = 0; ii < arr_home.size(); ii++) {
                if (arr_home.get(ii).getTag().equals(i)) {
                    view = arr_home.get(ii);
                }
            }
        }
        return view;
    }


    private void imgGateToHome(ImageView img, ImageView imgHome) {
        float ViewXForHome = 0;
        float ViewYForHome = 0;

        // If no slot name matches, both targets stay 0 and the piece animates to translation (0,
        // 0).
        if (Constant.MatchName(img, "1")) {
            ViewXForHome = SetPlayerHomeXY(imgHome, "1", "x");
            ViewYForHome = SetPlayerHomeXY(imgHome, "1", "y");

        } else if (Constant.MatchName(img, "2")) {
            ViewXForHome = SetPlayerHomeXY(imgHome, "2", "x");
            ViewYForHome = SetPlayerHomeXY(imgHome, "2", "y");

        } else if (Constant.MatchName(img, "3")) {
            ViewXForHome = SetPlayerHomeXY(imgHome, "3", "x");
            ViewYForHome = SetPlayerHomeXY(imgHome, "3", "y");

        } else if (Constant.MatchName(img, "4")) {
            ViewXForHome = SetPlayerHomeXY(imgHome, "4", "x");
            ViewYForHome = SetPlayerHomeXY(imgHome, "4", "y");

        }
        final ImageView imageView = img;

        imageView.animate().translationX(ViewXForHome).translationY(ViewYForHome).setDuration(100).setStartDelay(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


                // The piece images are refreshed only once the move has finished.
                Constant.SetViewImages(imageView, MainActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    private float SetPlayerHomeXY(ImageView obj, String player_id, String strPosition) {
        int leftBoxWidth = obj.getWidth();
        float leftBoxX = obj.getX();
        float homeXY = 0;
        // player_id must parse as an int. Slots 1 and 3 share the x divisor p1p3X and slots 2 and
        // 4 share p2p4X; for a 200 px box the x offsets are about 25.3 and 125. Slots 1 and 2
        // scale the box top by p1p2Y, slots 3 and 4 scale the box bottom by p3p4Y, and any other
        // slot returns 0.
        switch (Integer.parseInt(player_id)) {
            case 1:
                if (strPosition.equals("x")) {
                    homeXY = (float) (leftBoxX + ((double) leftBoxWidth / (p1p3X)) + GetParentXY(obj, "x"));

                } else if (strPosition.equals("y")) {
                    homeXY = GetParentXY(obj, "y") + (float) ((double) (obj.getTop()) / (p1p2Y));
                }
                break;
            case 2:
                if (strPosition.equals("x")) {
                    homeXY = (float) (leftBoxX + ((double) leftBoxWidth / (p2p4X)) + GetParentXY(obj, "x"));
                } else if (strPosition.equals("y")) {
                    homeXY = GetParentXY(obj, "y") + (float) ((double) (obj.getTop()) / (p1p2Y));
                }
                break;
            case 3:
                if (strPosition.equals("x")) {
                    homeXY = (float) (leftBoxX + ((double) leftBoxWidth / (p1p3X)) + GetParentXY(obj, "x"));

                } else if (strPosition.equals("y")) {
                    homeXY = GetParentXY(obj, "y") + (float) ((double) (obj.getBottom()) / (p3p4Y));
                }
                break;
            case 4:
                if (strPosition.equals("x")) {
                    homeXY = (float) (leftBoxX + ((double) leftBoxWidth / (p2p4X)) + GetParentXY(obj, "x"));

                } else if (strPosition.equals("y")) {
                    homeXY = GetParentXY(obj, "y") + (float) ((double) (obj.getBottom()) / (p3p4Y));
                }
                break;

        }
        return homeXY;
    }


    private void returnPlayerHome(ImageView img, ImageView imgdice) {

        img.setLayoutParams(new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2));
        Constant.SetViewImages(img, getApplicationContext());


        if (Constant.MatchName(img, "Red")) {


            // Each colour subtracts its own offset from the piece's value, and the result is the
            // number of steps RecersionReturnHome counts down to 0. The "blue" branch is the one
            // that catches Skyblue pieces.
            int steps = Constant.getViewValue(img) - 2;


            RecersionReturnHome(img, steps,imgdice);

        } else if (Constant.MatchName(img, "Green")) {

            int steps = Constant.getViewValue(img) - 15;
            RecersionReturnHome(img, steps,imgdice);


        }else if (Constant.MatchName(img, "blue")) {

            int steps = Constant.getViewValue(img) - 41;
            RecersionReturnHome(img, steps,imgdice);


        }else if (Constant.MatchName(img, "Yellow")) {

            int steps = Constant.getViewValue(img) - 28;
            RecersionReturnHome(img, steps,imgdice);


        }
    }


    // walks a captured piece back one cell per step until viewValue reaches 0, then into its home
    private void RecersionReturnHome(final ImageView img, final int viewValue, final ImageView imgdice) {
        // The dice stays disabled for the whole walk and is re-enabled only after the final step
        // into the home.
        imgdice.setEnabled(false);

        final ArrayList<View> allViews = getViews();
        View nextview = null;
        if (viewValue >= 0) {
            // The next cell is allViews[tag - 2], one cell behind the piece, which assumes a
            // cell's tag is its list index plus one; a tag of 1 or less wraps to the last cell.
            if (((int) (img.getTag()) - 2) <= -1) {
                 nextview = allViews.get(allViews.size() - 1);
            } else {
                 nextview = allViews.get(((int) (img.getTag()) - 2));
            }

            final View finalNextview = nextview;

            img.animate().translationX(getRecursionTargetViewXY(finalNextview, "x")).translationY(getRecursionTargetViewXY(finalNextview, "y")).setDuration(50).setStartDelay(50).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    img.setTag((Integer) finalNextview.getTag());
                    // Tag 0 marks a piece as at home, and the source-cell pass in
                    // RemovePlayerIfExists skips sourceTag == 0.
                    if (viewValue == 0) {
                        img.setTag(0);

                        if (Constant.MatchName(img, "Green")) {
                            imgGateToHome(img, img_home_Green_background);
                        } else if (Constant.MatchName(img, "Red")) {
                            imgGateToHome(img, img_home_Red_background);
                        } else if (Constant.MatchName(img, "blue")) {
                            imgGateToHome(img, img_home_Skyblue_background);
                        } else if (Constant.MatchName(img, "Yellow")) {
                            imgGateToHome(img, img_home_Yellow_background);
                        }

                        // On computer turns the next move starts only when the dice's resource
                        // entry name contains sColorStr.
                        if(isComputer && imgdice.getResources().getResourceEntryName(imgdice.getId()).contains(sColorStr)){
                            performComputerTurn(imgdice);
                        }


                        imgdice.setEnabled(true);

                    } else {
                        // Recursing from onAnimationEnd makes each step start only after the
                        // previous one lands, so a walk takes viewValue + 1 steps of 50 ms plus a
                        // 50 ms delay each; viewValue 3 gives 4 steps, about 400 ms.
                        RecersionReturnHome(img, viewValue - 1,imgdice);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });


        }


    }

    public ArrayList<View> getSafezoneViews() {
        ArrayList<View> homeViews_temp = new ArrayList<>();

        // The order is Red, Green, Yellow, Skyblue, and each colour getter is called again on
        // every pass.
        for (int i = 0; i < getRedViewsHome().size(); i++) {
            homeViews_temp.add(getRedViewsHome().get(i));
        }
        for (int i = 0; i < getGreenViewsHome().size(); i++) {
            homeViews_temp.add(getGreenViewsHome().get(i));
        }
        for (int i = 0; i < getYellowViewsHome().size(); i++) {
            homeViews_temp.add(getYellowViewsHome().get(i));
        }
        for (int i = 0; i < getSkyblueViewsHome().size(); i++) {
            homeViews_temp.add(getSkyblueViewsHome().get(i));
        }
        return homeViews_temp;

    }

    // Re-orders the pawns on the board so that overlapping pawns are drawn in the right order.
    public void BringToFront(ImageView imgView) {
        ArrayList<ImageView> playerViewList = getPlayerViewList();
        boolean found = false;
        int foundIndex = 0;
        // Later bringToFront calls end up on top, so within each block the last tag visited is
        // drawn highest. Cells 5 down to 1 go in descending order, so a pawn on 1 covers one on 5.
        for (int i = 5; i >= 1; i--) {
            Log.e("5", "loop start 5");
            for (int j = 0; j < playerViewList.size(); j++) {
                // Every pawn's tag must be an Integer. A null tag fails on unboxing, and any other
                // type fails the cast.
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();
                }
                if (tagint == 52) {
                    playerViewList.get(j).bringToFront();
                    foundIndex = j;
                    found = true;
                }

            }
        }
        // The pawn on 52 is raised once more after the loop so it stays above every pawn on 1 to
        // 5.
        if (found) {
            playerViewList.get(foundIndex).bringToFront();
        }

        found = false;
        foundIndex = 0;
        // Tags from 1001 to 1005 fall in the red home range that getDiffValue checks with tagint >
        // 1000.
        for (int i = 1005; i >= 1001; i--) {
            Log.e("1005", "loop start 1005");
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (tagint == 51) {
                    foundIndex = j;
                    found = true;
                }
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();
                }

            }
        }
        // A pawn on 51 is found during the loop but only raised afterwards, so it ends above the
        // 1001 to 1005 pawns.
        if (found) {
            playerViewList.get(foundIndex).bringToFront();
        }
        for (int i = 45; i <= 50; i++) {
            Log.e("45", "loop start 45");
            for (int j = 0; j < playerViewList.size(); j++) {
                Log.e("45match", "loop start 45 match");
                int tagint = (int) playerViewList.get(j).getTag();
                Log.e("tagint2", tagint + "");
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }
            }
        }
        for (int i = 24; i >= 24 - 5; i--) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }
        found = false;
        foundIndex = 0;
        for (int i = 25; i <= 25 + 6; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (tagint == 25) {
                    foundIndex = j;
                    found = true;
                }
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }
        // The pawn on 25 is raised last in its group, above pawns on 26 to 31.
        if (found) {
            playerViewList.get(foundIndex).bringToFront();
        }
        // These are yellow home tags, which getDiffValue checks with tagint > 3000.
        for (int i = 3001; i <= 3001
                + 4; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }

        for (int i = 12; i <=18; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();
                }
                // A pawn on 12 is raised again on every pass, so it ends above pawns on 13 to 18.
                if (tagint == 12) {
                    playerViewList.get(j).bringToFront();
                }

            }
        }
        // These are green home tags, which getDiffValue checks with tagint > 2000.
        for (int i = 2001; i <= 2001
                + 4; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }
        for (int i = 6; i <=11; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();

                }

            }
        }
        for (int i = 32; i <= 37; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();
                }

            }
        }
        // These are blue home tags, which getDiffValue checks with tagint > 4000. A pawn on 38 is
        // raised on every pass together with them.
        for (int i = 4001; i <= 4001
                + 4; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (tagint == 38) {
                    playerViewList.get(j).bringToFront();
                }
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }
        // This block runs last, so pawns on 39 to 44 end above every other group.
        for (int i = 44; i >= 39; i--) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }
            }
        }

    }


    /**
     * Adds the four pawns of each colour whose player string is non-empty, in the order red, blue,
     * green, yellow. Returns an empty list when no colour is set.
     */
    public ArrayList<ImageView> getPlayerViewList() {
        ArrayList<ImageView> playerViewList = new ArrayList<>();
        if (player_red != null && player_red.length() > 0) {
            playerViewList.add(img_home_Red_p1);
            playerViewList.add(img_home_Red_p2);
            playerViewList.add(img_home_Red_p3);
            playerViewList.add(img_home_Red_p4);
        }
        if (player_blue != null && player_blue.length() > 0) {
            playerViewList.add(img_home_Skyblue_p1);
            playerViewList.add(img_home_Skyblue_p2);
            playerViewList.add(img_home_Skyblue_p3);
            playerViewList.add(img_home_Skyblue_p4);
        }
        if (player_green != null && player_green.length() > 0) {
            playerViewList.add(img_home_Green_p1);
            playerViewList.add(img_home_Green_p2);
            playerViewList.add(img_home_Green_p3);
            playerViewList.add(img_home_Green_p4);
        }
        if (player_yellow != null && player_yellow.length() > 0) {
            playerViewList.add(img_home_Yellow_p1);
            playerViewList.add(img_home_Yellow_p2);
            playerViewList.add(img_home_Yellow_p3);
            playerViewList.add(img_home_Yellow_p4);
        }
        return playerViewList;
    }

    public void DiceTurn() {
        // When isComputer is set, this block runs whatever no_of_player is, so the 3 and 4 player
        // blocks below can also run.
        if (no_of_player == 2 || isComputer) {
            if (isComputer) {
                // Every colour labelled "You", in any case, gets its dice spun. If several match,
                // OppositPlayerArray keeps the last one in the order red, blue, green, yellow.
                if (player_red_txt != null && player_red_txt.length() > 0 && player_red_txt.equalsIgnoreCase("You")) {
                    if (player_red != null && player_red.length() > 0) {
                        diceRotation(imgdiceRed);
                        OppositPlayerArray = imgarr_PlayerRed;
                        // The face goes back to dice0 right after the spin starts.
                        imgdiceRed.setImageResource(R.drawable.dice0);
                    }
                }
                if (player_blue_txt != null && player_blue_txt.length() > 0 && player_blue_txt.equalsIgnoreCase("You")) {
                    if (player_blue != null && player_blue.length() > 0) {
                        diceRotation(imgdiceSkyblue);
                        OppositPlayerArray = imgarr_PlayerBlue;
                        imgdiceSkyblue.setImageResource(R.drawable.dice0);
                    }
                }
                if (player_green_txt != null && player_green_txt.length() > 0 && player_green_txt.equalsIgnoreCase("You")) {
                    if (player_green != null && player_green.length() > 0) {
                        diceRotation(imgdiceGreen);
                        OppositPlayerArray = imgarr_PlayerGreen;
                        imgdiceGreen.setImageResource(R.drawable.dice0);
                    }
                }
                if (player_yellow_txt != null && player_yellow_txt.length() > 0 && player_yellow_txt.equalsIgnoreCase("You")) {
                    if (player_yellow != null && player_yellow.length() > 0) {
                        diceRotation(imgdiceYellow);
                        OppositPlayerArray = imgarr_PlayerYellow;
                        imgdiceYellow.setImageResource(R.drawable.dice0);
                    }
                }
            } else {
                if (player_red != null && player_red.length() > 0) {
                    diceRotation(imgdiceRed);
                    imgdiceRed.setImageResource(R.drawable.dice0);
                }
                if (player_blue != null && player_blue.length() > 0) {
                    diceRotation(imgdiceSkyblue);
                    imgdiceSkyblue.setImageResource(R.drawable.dice0);
                }
            }
        }

        if (no_of_player == 3) {
            // The match ignores case. An empty or unknown playerColor1 spins no dice.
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
            // Red starts unless its dice is hidden, in which case green starts.
            if (imgdiceRed.getVisibility() == View.INVISIBLE) {
                diceRotation(imgdiceGreen);
                imgdiceGreen.setImageResource(R.drawable.dice0);
            } else {
                diceRotation(imgdiceRed);
                imgdiceRed.setImageResource(R.drawable.dice0);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void dicemoveplayer(ArrayList<String> moveDiceList, final ImageView imgView, ArrayList<String> finishedColors) {
        String colorName = "";
        // The colour comes from the resource entry name of the view's id. The check is
        // case-sensitive and the first match wins, so the spellings must be "Red", "blue", "Green"
        // and "Yellow", as in moveDiceList.
        if (imgView.getResources().getResourceEntryName(imgView.getId()).contains("Red")) {
            colorName = "Red";
        } else if (imgView.getResources().getResourceEntryName(imgView.getId()).contains("blue")) {
            colorName = "blue";
        } else if (imgView.getResources().getResourceEntryName(imgView.getId()).contains("Green")) {
            colorName = "Green";
        } else if (imgView.getResources().getResourceEntryName(imgView.getId()).contains("Yellow")) {
            colorName = "Yellow";
        }
        // colorName must be in moveDiceList. Otherwise indexOf gives -1 and the get below throws.
        int indexval = moveDiceList.indexOf(colorName);
        if (indexval == moveDiceList.size()) {
            indexval = 0;
        }
        String str = moveDiceList.get(indexval);
        // Each case acts only when imgView is that colour's own dice. Other views leave the dice
        // untouched.
        switch (str) {
            case "Red":
                if (imgView == imgdiceRed) {
                    indexval++;
                    // Turn order wraps around. With [Red, blue, Green] and Green at index 2, index
                    // 3 equals the size, so Red is next.
                    if (indexval == moveDiceList.size()) {
                        str = moveDiceList.get(0);
                    } else {
                        str = moveDiceList.get(indexval);
                        Log.e("s", str + "");
                    }

                    if (str.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (str.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (str.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (str.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    // The dice that just finished its turn is blanked after the next colour's dice
                    // starts spinning.
                    imgdiceRed.setBackground(null);
                    imgdiceRed.setImageDrawable(null);
                }



                break;
            case "blue":
                if (imgView == imgdiceSkyblue) {
                    indexval++;
                    if (indexval == moveDiceList.size()) {
                        str = moveDiceList.get(0);
                    } else {
                        str = moveDiceList.get(indexval);
                        Log.e("s", str + "");
                    }
                    if (str.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (str.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (str.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (str.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    imgdiceSkyblue.setBackground(null);
                    imgdiceSkyblue.setImageDrawable(null);
                }
                break;


            case "Yellow":
                if (imgView == imgdiceYellow) {
                    indexval++;
                    if (indexval == moveDiceList.size()) {
                        str = moveDiceList.get(0);
                    } else {
                        str = moveDiceList.get(indexval);
                        Log.e("s", str + "");
                    }
                    if (str.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (str.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (str.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (str.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }

                    imgdiceYellow.setBackground(null);
                    imgdiceYellow.setImageDrawable(null);
                }
                break;

            case "Green":
                if (imgView == imgdiceGreen) {
                    indexval++;
                    if (indexval == moveDiceList.size()) {
                        str = moveDiceList.get(0);
                    } else {
                        str = moveDiceList.get(indexval);
                        Log.e("s", str + "");
                    }
                    if (str.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (str.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (str.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (str.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }

                    imgdiceGreen.setBackground(null);
                    imgdiceGreen.setImageDrawable(null);

                }
                break;
        }
        // Colours named in finishedColors leave the turn order once they have passed their turn on.
        if (finishedColors != null && finishedColors.size() > 0) {


            for (String name : finishedColors) {
                if (name.equalsIgnoreCase(colorName)) {
                    // remove(int) deletes by position. The name must appear in the list with
                    // exactly the same case, or indexOf gives -1 and remove throws.
                    moveDiceList.remove(moveDiceList.indexOf(name));

                }
            }
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void MoveSecondPlayer(ImageView[] imgViewArray, ImageView nextDice, ImageView secondNextDice,
                                  ImageView ownDice, int count) {


        // This runs only when CountOutsidePlayer reports more than one pawn for this colour.
        if (CountOutsidePlayer(imgViewArray) > 1) {
            int enabledCount = 0;
            for (int i = 0; i < imgViewArray.length; i++) {
                if (imgViewArray[i].isEnabled()) {
                    enabledCount++;
                }
            }
            // With exactly one movable pawn it is clicked automatically and made non-clickable.
            // The others stay clickable. This is skipped when RendomDiceCount > 0 and both ishome
            // and isoutside are set.
            if (enabledCount == 1) {
                if (RendomDiceCount > 0 && ishome && isoutside) {

                } else {
                    for (int i = 0; i < imgViewArray.length; i++) {
                        if (imgViewArray[i].isEnabled()) {
                            imgViewArray[i].performClick();
                            imgViewArray[i].setClickable(false);
                        } else {
                            imgViewArray[i].setClickable(true);
                        }
                    }
                }
            }
        } else {
            if (no_of_player == 3 || no_of_player == 4 || no_of_player == 2) {
                isperform = true;
                if (isperform) {
                    isperform = false;
                } else if (no_of_player == 3) {
                    dicemoveplayer(moveDiceList, ownDice, null);
                } else {
                    if (nextDice.getVisibility() == View.INVISIBLE) {
                        diceRotation(secondNextDice);
                    } else {
                        diceRotation(nextDice);
                    }
                    ownDice.setImageDrawable(null);
                    ownDice.setBackground(null);
                }
            } else {
                if (nextDice.getVisibility() == View.INVISIBLE) {
                    diceRotation(secondNextDice);

                } else {
                    diceRotation(nextDice);
                }

                ownDice.setImageDrawable(null);
                ownDice.setBackground(null);
            }
        }
    }

    /**
     * Reads the diffvalue field, so getDiffValue must be called for this pawn first. A diffvalue
     * of 0 leaves the pawn as it is.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void enableIfRollFits(ImageView[] imgViewArray, int index, int imageRes) {
        if (diffvalue != 0) {
            // The roll must fit in the cells left on the home path. With diffvalue 3, a roll of 3
            // enables the pawn and a roll of 4 resets it through disablePiece.
            if (RendomDiceCount <= diffvalue) {
                imgViewArray[index].setImageResource(imageRes);
                SetEnabled2PlayeratSame(imgViewArray[index], true);
                // A lone pawn reported by CountOutsidePlayer is moved without waiting for a tap.
                if (CountOutsidePlayer(imgViewArray) == 1) {
                    imgViewArray[index].performClick();
                    imgViewArray[index].setClickable(false);
                }
            } else {
                disablePiece(imgViewArray, index);
            }
        }
    }

    /**
     * Puts back the plain pawn image for its colour and disables it. A view that matches no colour
     * name is left unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void disablePiece(ImageView[] imgViewArray, int index) {
        if (Constant.MatchName(imgViewArray[index], "Red")) {
            imgViewArray[index].setImageResource(R.drawable.red_player1);
            SetEnabled2PlayeratSame(imgViewArray[index], false);
        } else if (Constant.MatchName(imgViewArray[index], "blue")) {
            imgViewArray[index].setImageResource(R.drawable.blue_player1);
            SetEnabled2PlayeratSame(imgViewArray[index], false);
        } else if (Constant.MatchName(imgViewArray[index], "Yellow")) {
            imgViewArray[index].setImageResource(R.drawable.yellow_player1);
            SetEnabled2PlayeratSame(imgViewArray[index], false);
        } else if (Constant.MatchName(imgViewArray[index], "Green")) {
            imgViewArray[index].setImageResource(R.drawable.green_player1);
            SetEnabled2PlayeratSame(imgViewArray[index], false);
        }
    }

    // Distance from the pawn's tag to the last cell of its colour's home path.
    public int getDiffValue(ImageView[] imgViewArray, int index) {
        // The checks run from highest to lowest so that a tag like 4002 reaches the blue branch
        // and not the > 1000 one.
        int tagint = (int) imgViewArray[index].getTag();
        if (tagint >= 0) {
            if (tagint > 4000) {
                ArrayList<View> homeList = ARRAY_BLUEPLAYER_HOME_list;
                // The home list must be non-empty. For example, a last cell tagged 4005 and a pawn
                // on 4002 give 3.
                diffvalue = (int) homeList.get(homeList.size() - 1).getTag() - tagint;
            } else if (tagint > 3000) {
                ArrayList<View> homeList = ARRAY_YELLOWPLAYER_HOME_list;
                diffvalue = (int) homeList.get(homeList.size() - 1).getTag() - tagint;
                Log.e("diffvalue1", diffvalue + "");
            } else if (tagint > 2000) {
                ArrayList<View> homeList = ARRAY_GREENPLAYER_HOME_list;
                diffvalue = (int) homeList.get(homeList.size() - 1).getTag() - tagint;
                Log.e("diffvalue", diffvalue + "");
            } else if (tagint > 1000) {
                ArrayList<View> homeList = ARRAY_REDPLAYER_HOME_list;
                diffvalue = (int) homeList.get(homeList.size() - 1).getTag() - tagint;
                Log.e("diffvalue", diffvalue + "");
            }
        }
        // Tags from 0 to 1000, and negative tags, leave diffvalue unchanged, so the value from the
        // previous call is returned.
        return diffvalue;
    }


    @Override
    protected void onDestroy() {
        // Removes queued runnables so none of them runs against views of a destroyed activity.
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
        }
        // Animations are cleared before super.onDestroy.
        ClearAnimation();
        super.onDestroy();
    }
	/**
	 * The overlay is hidden only when the animation reports its end.
	 */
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


	/**
	 * Null arrays and null entries are skipped, so this is safe to call before the pieces are
	 * created.
	 */
	private void ClearAnimation() {
		if (imgarr_PlayerGreen != null) {
			for (ImageView imgPlayerGreen : imgarr_PlayerGreen) {
				if (imgPlayerGreen != null && imgPlayerGreen.getAnimation() != null)
					imgPlayerGreen.setAnimation(null);
			}
		}
		if (imgarr_PlayerYellow != null) {
			for (ImageView imgPlayerYellow : imgarr_PlayerYellow) {
				if (imgPlayerYellow != null)
					imgPlayerYellow.setAnimation(null);
			}
		}
		if (imgarr_PlayerRed != null) {
			for (ImageView imgPlayerRed : imgarr_PlayerRed) {
				if (imgPlayerRed != null)
					imgPlayerRed.setAnimation(null);
			}
		}
		if (imgarr_PlayerBlue != null) {
			for (ImageView imgPlayerBlue : imgarr_PlayerBlue) {
				if (imgPlayerBlue != null)
					imgPlayerBlue.setAnimation(null);
			}
		}
	}

	

	private void OpenWinnerDialog() {
		// The dialog is built on the static context, so it belongs to whichever activity that
		// field points to.
		WinnerDialog = new Dialog(MainActivity.context);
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

		final LinearLayout[] llWinner = {llWinner1, llWinner2, llWinner3, llWinner4};
		final ImageView[] ivWinnerArray = {ivWinner1, ivWinner2, ivWinner3, ivWinner4};
		final TextView[] tvWinnerNameArray = {tvWinnerName1, tvWinnerName2, tvWinnerName3, tvWinnerName4};
		final ImageView[] ivPlayerArray = {ivPlayer1, ivPlayer2, ivPlayer3, ivPlayer4};
		final ImageView[] ivWinLoserArray = {ivWinLoser1, ivWinLoser2, ivWinLoser3, ivWinLoser4};


		ImageView btnMenu = WinnerDialog.findViewById(R.id.btnMenu);
		ImageView btnShare = WinnerDialog.findViewById(R.id.btn_Share);
		ImageView btnReplay = WinnerDialog.findViewById(R.id.btn_Replay);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				WinnerDialog.dismiss();
				finish();
			}
		});

		btnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				WinnerDialog.dismiss();
				RestartActivity();

			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				askStoragePermission(MainActivity.MainCtx);
				
			}
		});

		// winnerList is read in finishing order, and every entry but the last place is removed
		// from ParticipetPlayerList, so exactly one colour must be left at index 0 to be shown as
		// the loser. For example, with 4 players and winners "Blue", "Red", "Green", only "yellow"
		// remains and fills row 4. winnerList needs at least no_of_player - 1 entries, or get(i)
		// throws. Names are lowercased because remove() matches by equals(). Any other player
		// count fills no rows.
		if (no_of_player == 4) {
			for (int i = 0; i <= 2; i++) {
				ParticipetPlayerList.remove(winnerList.get(i).toLowerCase());
				setWiinerList(i + 1, winnerList.get(i).toLowerCase(), llWinner[i], ivWinnerArray[i], ivPlayerArray[i], tvWinnerNameArray[i], ivWinLoserArray[i], true);
			}
			setWiinerList(4, ParticipetPlayerList.get(0), llWinner[3], ivWinnerArray[3], ivPlayerArray[3], tvWinnerNameArray[3], ivWinLoserArray[3], false);
		} else if (no_of_player == 3) {
			for (int i = 0; i <= 1; i++) {
				ParticipetPlayerList.remove(winnerList.get(i).toLowerCase());
				setWiinerList(i + 1, winnerList.get(i).toLowerCase(), llWinner[i], ivWinnerArray[i], ivPlayerArray[i], tvWinnerNameArray[i], ivWinLoserArray[i], true);
			}
			setWiinerList(3, ParticipetPlayerList.get(0), llWinner[2], ivWinnerArray[2], ivPlayerArray[2], tvWinnerNameArray[2], ivWinLoserArray[2], false);
		} else if (no_of_player == 2) {
			ParticipetPlayerList.remove(winnerList.get(0).toLowerCase());
			setWiinerList(1, winnerList.get(0).toLowerCase(), llWinner[0], ivWinnerArray[0], ivPlayerArray[0], tvWinnerNameArray[0], ivWinLoserArray[0], true);
			setWiinerList(2, ParticipetPlayerList.get(0), llWinner[1], ivWinnerArray[1], ivPlayerArray[1], tvWinnerNameArray[1], ivWinLoserArray[1], false);
		}

		// The isShowing guard keeps the background-sound call and show() from running twice for
		// one dialog.
		if (!WinnerDialog.isShowing()) {
			Constant.PlayBackGroundSound(getApplicationContext(), false);
			WinnerDialog.show();
		}
		// The interstitial is prepared only when "isPro" is false.
		if (!App.getPrefs().getBoolean("isPro")) {
			MenuSceenAcitivity.initInterstitial();
		}

	}


	/**
	 * setBackground on a View needs API 16, which is what this annotation covers.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void ComputerGameWinnerDialog() {
		System.gc();
		ComputerDialog = new Dialog(MainActivity.context);
		ComputerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ComputerDialog.setContentView(R.layout.dialog_computer_winner);
		ComputerDialog.setCancelable(false);
		ComputerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ComputerDialog.getWindow().setGravity(Gravity.CENTER);
		ComputerDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
		ComputerDialog.getWindow().setDimAmount(0);
		ComputerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		TextView tvWinCount = ComputerDialog.findViewById(R.id.tvWinCount);
		TextView tvLoseCount = ComputerDialog.findViewById(R.id.tvLoseCount);
		LinearLayout llViewWin = ComputerDialog.findViewById(R.id.llViewWin);
		GifImageView ivFire = ComputerDialog.findViewById(R.id.ivFire);
		// If no participants are left, the counters are not touched and both count views keep
		// their layout text.
		if (ParticipetPlayerList.size() > 0) {
			ParticipetPlayerList.remove(winnerList.get(0).toLowerCase());
			// The colour match is case-insensitive on both sides. A match counts as a computer
			// win, otherwise as a player win.
			if (winnerList.get(0).toLowerCase().equals(sColorStr.toLowerCase())) {
				llViewWin.setBackground(getResources().getDrawable(R.mipmap.computer_win));
				// TOTAL_GAMES goes up on every result, and only the winning side's counter goes
				// up. Losses are derived, not stored. For example, if the total is 9 and computer
				// wins are 4, a computer win stores 10 and 5 and shows 5 wins and 5 losses.
				int noOfGameTemp = App.getPrefs().getInt(Constant.TOTAL_GAMES, 0);
				noOfGameTemp += 1;
				App.getPrefs().setInt(Constant.TOTAL_GAMES, noOfGameTemp);
				int noOfComputerWin = App.getPrefs().getInt(Constant.COMPUTER_WIN, 0);
				noOfComputerWin += 1;
				App.getPrefs().setInt(Constant.COMPUTER_WIN, noOfComputerWin);
				int noOfTotal = App.getPrefs().getInt(Constant.TOTAL_GAMES, 0);
				int noOfComputer = App.getPrefs().getInt(Constant.COMPUTER_WIN, 0);
				tvWinCount.setText(String.valueOf(noOfComputer));
				tvLoseCount.setText(String.valueOf(noOfTotal - noOfComputer));
			} else {
				llViewWin.setBackground(getResources().getDrawable(R.mipmap.you_win));
				int noOfGameTemp = App.getPrefs().getInt(Constant.TOTAL_GAMES, 0);
				noOfGameTemp += 1;
				App.getPrefs().setInt(Constant.TOTAL_GAMES, noOfGameTemp);

				int noOfYouWin = App.getPrefs().getInt(Constant.YOU_WIN, 0);
				noOfYouWin += 1;
				App.getPrefs().setInt(Constant.YOU_WIN, noOfYouWin);

				int noOfTotal = App.getPrefs().getInt(Constant.TOTAL_GAMES, 0);
				int noOfYou = App.getPrefs().getInt(Constant.YOU_WIN, 0);

				tvWinCount.setText(String.valueOf(noOfYou));
				tvLoseCount.setText(String.valueOf(noOfTotal - noOfYou));
			}
		}

		ImageView btnMenu = ComputerDialog.findViewById(R.id.btnMenu);
		ImageView btnShare = ComputerDialog.findViewById(R.id.btn_Share);
		ImageView btnReplay = ComputerDialog.findViewById(R.id.btn_Replay);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				ComputerDialog.dismiss();
				finish();
			}
		});

		btnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				ComputerDialog.dismiss();
				RestartActivity();
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				askStoragePermission(MainActivity.MainCtx);
				
			}
		});
		if (!ComputerDialog.isShowing()) {
			Constant.PlayBackGroundSound(getApplicationContext(), false);
			ComputerDialog.show();
		}
		if (!App.getPrefs().getBoolean("isPro")) {
			MenuSceenAcitivity.initInterstitial();

		}

	}


	/**
	 * Relaunching with the same intent keeps the original extras, so the replay starts with the
	 * same game setup.
	 */
	private void RestartActivity() {
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	/**
	 * position picks both the row and the cup drawable "winner_small_cup_<position>". The cup is
	 * set only for winners, so the loser row keeps whatever the layout holds. color must already
	 * be lowercase: any other string leaves the player image and name unchanged.
	 */
	private void setWiinerList(int position, String color, LinearLayout llWinner, ImageView ivWinner, ImageView ivPlayer, TextView tvWinnerName, ImageView ivWinnerLoser, boolean isWinner) {
		llWinner.setVisibility(View.VISIBLE);
		// getIdentifier returns 0 when no drawable has that name, so a new position needs a
		// matching resource.
		int identifier = getResources().getIdentifier("winner_small_cup_" + position, "drawable", getPackageName());
		if (isWinner) {
			ivWinnerLoser.setImageResource(R.drawable.text_winner);
			ivWinner.setImageResource(identifier);
		} else {
			ivWinnerLoser.setImageResource(R.drawable.text_loser);
		}
		switch (color) {
			case "red":
				ivPlayer.setImageResource(R.drawable.red_player1);
				tvWinnerName.setText(player_red_txt);
				break;
			case "green":
				ivPlayer.setImageResource(R.drawable.green_player1);
				tvWinnerName.setText(player_green_txt);
				break;
			case "yellow":
				ivPlayer.setImageResource(R.drawable.yellow_player1);
				tvWinnerName.setText(player_yellow_txt);
				break;
			case "blue":
				ivPlayer.setImageResource(R.drawable.blue_player1);
				tvWinnerName.setText(player_blue_txt);
				break;
		}
	}

	/**
	 * Always writes to the same fixed folder on external storage. A repeated name such as
	 * "Winner.png" overwrites the previous file. Any exception is only printed, and sharing is
	 * then skipped.
	 */
	public static void store(Bitmap bm, String fileName) {
		final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
		File dir = new File(dirPath);
		if (!dir.exists())
			dir.mkdirs();
		File file = new File(dirPath, fileName);
		try {
			FileOutputStream fOut = new FileOutputStream(file);
			// PNG is lossless, so the quality value 85 has no effect on the output.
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
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			context.startActivity(Intent.createChooser(intent, "Share Screenshot"));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The screenshot is taken from the static context, not from mCtx, so context must hold the
	 * visible activity. There are three paths: capture right away, send the user to settings once
	 * requests are blocked, or request and capture in the callback.
	 */
	public static void askStoragePermission(final Activity mCtx) {
		if (PermissionsManager.get().isStorageGranted()) {
			Bitmap bm = Falcon.takeScreenshotBitmap((Activity) context);
			if (bm != null) store(bm, "Winner.png");
		} else if (PermissionsManager.get().neverAskForStorage(mCtx)) {
			Constant.ShowPermissionSettings("Storage", mCtx);
		} else {
			PermissionsManager.get().requestStoragePermission()
					.subscribe(new Action1<PermissionsResult>() {
						@Override
						public void call(PermissionsResult storageResult) {


							Bitmap bm = Falcon.takeScreenshotBitmap((Activity) context);
							if (bm != null) store(bm, "Winner.png");



						}
					});
		}
	}


	@Override
	protected void onResume() {
		if (!App.getPrefs().getBoolean("isPro", false)) {
			app.loadAd(layAd);
		}
		super.onResume();
		Constant.isScreenVISIBLE = true;
		// Returning to the screen while a result dialog is up repeats the same background-sound
		// call that was made when the dialog was shown.
		if (ComputerDialog != null && ComputerDialog.isShowing()) {
			Constant.PlayBackGroundSound(getApplicationContext(), false);

		} else if (WinnerDialog != null && WinnerDialog.isShowing()) {

			Constant.PlayBackGroundSound(getApplicationContext(), false);
		}
	}

	/**
	 * Left empty so the back key does nothing. The game can only be left through the dialogs.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * The threshold is the board width divided by img_home_p_width and then halved, in double
	 * arithmetic. For example, 1000 / 4.02 / 2 is about 124.4, so only pieces 124 px wide or
	 * narrower are raised.
	 */
	private void SetEnabled2PlayeratSame(ImageView piece, boolean isEnabled) {
		piece.setEnabled(isEnabled);
		piece.setClickable(isEnabled);
		if (isEnabled) {
			// Bring small (stacked) pieces to the front so they stay tappable
			if (piece.getWidth() <= img_home_bg_width / img_home_p_width / 2)
				piece.bringToFront();
		}
	}

	@Override
	protected void onPause() {
		// All sounds stop whenever the screen leaves the foreground, and isScreenVISIBLE stays
		// false until onResume.
		super.onPause();
		Constant.isScreenVISIBLE = false;
		Constant.StopAllSound();
	}

	public static void ClickSound() {
		Constant.PlayOtherSound(MainCtx, Constant.ButtonClickSound);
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
			public void onClick(View v) {
				ClickSound();

				// Disabled at once so a second tap during the 150 ms delay cannot queue another
				// exit.
				img_exit_yes.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Constant.playerClear();
						if (!App.getPrefs().getBoolean("isPro")) {
							MenuSceenAcitivity.initInterstitial();

						}


						// Pending game callbacks are removed before finish() so none of them run
						// against a finished activity.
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
						}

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
				// The dismiss waits Constant.IntentDelay, so the click sound can start before the
				// dialog closes.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (ExitDialog != null && ExitDialog.isShowing()) {
							ExitDialog.dismiss();
						}
					}
				}, Constant.IntentDelay);
			}
		});
		if (!ExitDialog.isShowing()) {
			ExitDialog.show();
		}
	}
}

