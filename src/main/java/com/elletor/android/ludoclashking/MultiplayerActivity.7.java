package com.elletor.android.ludoclashking;

import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Lays out a Ludo board from four home squares (RelativeLayout1 to 4) and four track strips,
 * placed only by RelativeLayout rules that refer to sibling ids. With home size s and strip length
 * m, green sits at (0,0), yellow at (s+m,0), red at (0,s+m) and skyblue at (s+m,s+m). For s=300
 * and m=400 the board is 1000 px square.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * These are static, so every instance of the activity shares them. The home and strip methods
     * need them non-null and carrying the ids that the rules refer to.
     */
    public static RelativeLayout RelativeLayout1, RelativeLayout2, RelativeLayout3, RelativeLayout4;
    public static RelativeLayout RelativeLayout_top, RelativeLayout_right, RelativeLayout_bottom, RelativeLayout_left;

    public static RelativeLayout relative_square;

    private int i;

    private ImageView imgdiceGreen, imgdiceYellow, imgdiceRed, imgdiceSkyblue;
    /**
     * The token layout listeners read this field, so it must be set before the board is laid out.
     */
    public int small_square_width;

    private ImageView img_home_Green_background, img_home_Yellow_background, img_home_Red_background, img_home_Skyblue_background;

    int img_home_bg_width;

    private ImageView winner_cup_green, winner_cup_yellow, winner_cup_red, winner_cup_blue;


    /**
     * This is a byte, so values must stay within 127. The label margin multiplies it by 2.7 in
     * double arithmetic before the int cast.
     */
    private byte img_home_margin = 40;
    private int playernameTextsize = 40;
    private Typeface typeface;


    String player_green_txt ="";

    String player_green = "";
    String player_red = "";
    String player_blue = "";
    String player_yellow = "";
    boolean isComputer = false;

    /**
     * Example: a width of 1000 gives (int)(370.37) = 370, because the cast truncates.
     */
    public int getDiceWidth(int max_screen_width) {
        return (int) (max_screen_width/2.7);
    }

    RelativeLayout rvtotal ;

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

        // -1 is RelativeLayout.TRUE, which centres the cup in its home square.
        imgRadiowinner.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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

    GifImageView img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4;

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

                RelativeLayout relativeLayoutParent = ((RelativeLayout) ( (RelativeLayout) img_home_Green_background.getParent() ).getParent() );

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

    GifImageView img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3, img_home_Yellow_p4;
    GifImageView img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4;
    GifImageView img_home_Skyblue_p1, img_home_Skyblue_p2, img_home_Skyblue_p3, img_home_Skyblue_p4;
    /**
     * Only green and yellow tokens are collected into arrays.
     */
    ImageView[] imgarr_PlayerGreen,imgarr_PlayerYellow;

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

        imgRadiowinner.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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

        imgRadiowinner.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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
        imgRadiowinner.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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



}
