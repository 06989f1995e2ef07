package com.elletor.android.ludoclashking;

import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Builds the player homes in code and is the click listener for all four dice and for the tokens
 * of every colour whose dice is visible.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    int img_home_bg_width;
    public int small_square_width;
    private ImageView img_home_Red_background;
    private ImageView img_home_Skyblue_background;

    private ImageView winner_cup_red,winner_cup_blue;

    /**
     * Raw margin of 40. It is passed through nexus9Height on each side before it becomes a layout
     * margin.
     */
    private byte img_home_margin=  40;
    private int playernameTextsize=  40;

    /**
     * Empty by default. An empty player_red or player_blue means that colour's tokens and label
     * are never created, so these must stay non-null for the equals checks.
     */
    String player_red_txt="";
    String player_red="";
    String player_blue="";
    /**
     * Static, so every instance of this activity shares the same layout reference.
     */
    public static RelativeLayout RelativeLayout3;
    public static RelativeLayout RelativeLayout4;


    public static RelativeLayout RelativeLayout_right;
    public static RelativeLayout RelativeLayout_bottom;
    RelativeLayout rvtotal;
    private ImageView imgdiceRed;
    private ImageView imgdiceSkyblue;
    private ImageView imgdiceGreen;


    private ImageView imgdiceYellow;

    ImageView[] imgarr_PlayerBlue;
    ImageView[] imgarr_PlayerYellow;

    GifImageView img_home_Red_p1;
    GifImageView img_home_Red_p2;
    GifImageView img_home_Red_p3;
    GifImageView img_home_Red_p4;


    GifImageView img_home_Skyblue_p1;
    GifImageView img_home_Skyblue_p2;
    GifImageView img_home_Skyblue_p3;
    GifImageView img_home_Skyblue_p4;
    GifImageView img_home_Green_p1;
    GifImageView img_home_Green_p2;
    GifImageView img_home_Green_p3;
    GifImageView img_home_Green_p4;
    GifImageView img_home_Yellow_p1;
    GifImageView img_home_Yellow_p2;
    GifImageView img_home_Yellow_p3;
    GifImageView img_home_Yellow_p4;

    private Typeface typeface;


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
        pnsLp.setMargins(nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin));

        img_home_Red_background.setImageResource(R.drawable.player_bg_red);
        img_home_Red_background.setAdjustViewBounds(true);
        img_home_Red_background.setLayoutParams(pnsLp);
        RelativeLayout3.addView(img_home_Red_background);

       winner_cup_red=new ImageView(this);
        winner_cup_red.setId(R.id.winner_cup_red);
        RelativeLayout.LayoutParams winning_cup_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        winning_cup_params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        winning_cup_params.setMargins(nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin),nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin));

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
        pnsLp.setMargins(nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin));

        img_home_Skyblue_background.setImageResource(R.drawable.player_bg_blue);
        img_home_Skyblue_background.setAdjustViewBounds(true);
        img_home_Skyblue_background.setLayoutParams(pnsLp);
        RelativeLayout4.addView(img_home_Skyblue_background);

        winner_cup_blue=new ImageView(this);
        winner_cup_blue.setId(R.id.winner_cup_red);
        RelativeLayout.LayoutParams winning_cup_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        winning_cup_params.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        winning_cup_params.setMargins(nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin),nexus9Height(img_home_margin),(int)nexus9Height(img_home_margin));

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
     * The dice always get a listener, but tokens get one only for colours whose dice is visible (0
     * is View.VISIBLE). For each visible dice, that colour's token fields must already be created,
     * or this call throws.
     */
    private void setClickListner() {
        imgdiceGreen.setOnClickListener(this);
        imgdiceYellow.setOnClickListener(this);
        imgdiceRed.setOnClickListener(this);
        imgdiceSkyblue.setOnClickListener(this);
        if(imgdiceGreen.getVisibility()==0){
            img_home_Green_p1.setOnClickListener(this);
            img_home_Green_p2.setOnClickListener(this);
            img_home_Green_p3.setOnClickListener(this);
            img_home_Green_p4.setOnClickListener(this);
        }
        if(imgdiceYellow.getVisibility()==0){
            img_home_Yellow_p1.setOnClickListener(this);
            img_home_Yellow_p2.setOnClickListener(this);
            img_home_Yellow_p3.setOnClickListener(this);
            img_home_Yellow_p4.setOnClickListener(this);
        }
        if(imgdiceRed.getVisibility()==0){
            img_home_Red_p1.setOnClickListener(this);
            img_home_Red_p2.setOnClickListener(this);
            img_home_Red_p3.setOnClickListener(this);
            img_home_Red_p4.setOnClickListener(this);
        }
        if(imgdiceSkyblue.getVisibility()==0){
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
                int home_x = (int) img_home_Skyblue_background.getLeft();
                int home_y = (int) img_home_Skyblue_background.getTop();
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

}
