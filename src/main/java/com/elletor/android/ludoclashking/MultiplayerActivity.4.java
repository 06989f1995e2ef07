package com.elletor.android.ludoclashking;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener  {


    public static RelativeLayout relative_square;
    public static RelativeLayout relative_upview, relative_downview;

    WaveLoadingView bottom_dice_fill, top_dice_fill;

    ImageView curdiceSelect;
    View view1, view2, view3;
    RelativeLayout rvtotal;



    private ImageView imgdiceRed, imgdiceSkyblue, imgdiceYellow, imgdiceGreen;


    private ImageView RedDot1, RedDot2, RedDot3, SkyblueDot1, SkyblueDot2, SkyblueDot3;
    private ImageView YellowDot1, YellowDot2, YellowDot3, GreenDot1, GreenDot2, GreenDot3;
    private LinearLayout llRedDots, llSkyBlueDots, llYellowDots, llGreenDots;
    private ImageView[] RedPlayerDotsArray, GreenPlayerDotsArray, YellowPlayerDotsArray, BluePlayerDotsArray;
    String player_blue_txt = "", player_red_txt = "", player_yellow_txt = "";
    int no_of_player = 0;
    private float imgdiceRedX, imgdiceRedY, imgdiceSkyblueX, imgdiceSkyblueY, imgdiceYellowX, imgdiceYellowY, imgdiceGreenX, imgdiceGreenY;
    String player_red = "", player_green = "", player_blue = "", player_yellow = "";
    private int rvmarginTopBottom = 0;
    ImageView img_dice_top_left, img_dice_top_right, img_dice_bottom_left, img_dice_bottom_right;
    boolean isMultiPlayer = false;
    int width = 0;
    int height = 0;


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
        // -1 is RelativeLayout.TRUE. The strip is centred and placed above relative_square, with
        // rvmarginTopBottom px between them; that field starts at 0.
        relalow.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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
        if (isMultiPlayer && player_red_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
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
                imgPlyerGreen.setX((float) (ImgLeft + (ImgWidth / 6)));
                imgPlyerGreen.setY((float) ((ImgTop + (ImgHeight / 4.6))));

                llGreenDots.setX((float) (ImgLeft + (ImgWidth / 9)));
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
        if (isMultiPlayer && player_yellow_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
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
                imgdiceYellowX = GetParentXY(img_dice_top_right, "x") + (float) (ImgLeft + (ImgWidth / 11));
                imgdiceYellowY = (float) (GetParentXY(img_dice_top_right, "y") + ImgTop + (ImgHeight / 6.5));

                imgdiceYellow.setX(GetParentXY(img_dice_top_right, "x") + (float) (ImgLeft + (ImgWidth / 11)));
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
        relalow2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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

        if (isMultiPlayer && player_red_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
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


                imgPlyerRed.setX((float) (ImgLeft + (ImgWidth / 6)));
                imgPlyerRed.setY((float) (ImgTop + (ImgHeight / 5)));

                llRedDots.setX((float) (ImgLeft + (ImgWidth / 9)));
                llRedDots.setY((float) (ImgTop + (ImgHeight / 1.6)));

            }
        });

        rvtotal.addView(imgdiceRed);
        rvtotal.addView(bottom_dice_fill);
        rv_dice_bg1_bottom.addView(imgPlyerRed);
        rv_dice_bg1_bottom.addView(llRedDots);
        relative_downview.addView(rv_dice_bg1_bottom);
        (rv_dice_bg1_bottom).getParent().bringChildToFront((rv_dice_bg1_bottom));

        //==============bottom_gap_container======================
        RelativeLayout rv_dice_bg2_bottom = new RelativeLayout(MultiplayerActivity.this);
        rv_dice_bg2_bottom.setId(R.id.rv_dice_bg2_bottom);
        RelativeLayout.LayoutParams rv_dice_bg2_bottom_params = new RelativeLayout.LayoutParams(first_blank_view, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_bg2_bottom_params.addRule(RelativeLayout.BELOW, R.id.relative_square);
        rv_dice_bg2_bottom_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg1_bottom);
        rv_dice_bg2_bottom.setLayoutParams(rv_dice_bg2_bottom_params);
        relative_downview.addView(rv_dice_bg2_bottom);
        (rv_dice_bg2_bottom).getParent().bringChildToFront((rv_dice_bg2_bottom));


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
        // App.getUser_2()'s name (case ignored), sky blue wins because it is checked last. With no
        // match, or outside multiplayer, curdiceSelect keeps its earlier value.
        if (isMultiPlayer && player_blue_txt.equalsIgnoreCase(App.getUser_2().getUser_name())) {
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
                imgdiceSkyblueX = GetParentXY(img_dice_bottom_right, "x") + ((float) (ImgLeft + (ImgWidth / 11)));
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
        (rv_dice_bg3_bottom).getParent().bringChildToFront((rv_dice_bg3_bottom));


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

}
