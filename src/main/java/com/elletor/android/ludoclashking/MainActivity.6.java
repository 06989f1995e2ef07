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
 * The activity builds the board's blocks in code and sizes each one from the widths and heights
 * passed in.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public int small_square_width;
    /**
     * A byte holds at most 127, so this margin cannot go past that without changing the type.
     */
    private byte img_home_margin = 40;

    private Typeface typeface;
    private int playernameTextsize = 40;
    ImageView[] imgarr_PlayerGreen;
    /**
     * Stays 0 until the green home background has been laid out once.
     */
    int img_home_bg_width=0;
    GifImageView img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4;

    private ImageView img_home_Green_background, winner_cup_green, img_home_Yellow_background, winner_cup_yellow;
    /**
     * These layouts are static, so every instance of the activity shares them, and they must be
     * assigned before the board is built.
     */
    public static RelativeLayout RelativeLayout1, RelativeLayout2, RelativeLayout_top, RelativeLayout_left, relative_square;
    public static View rv_center_left;
    RelativeLayout rvtotal, rv_center;
    String  player_green_txt ="", player_green = "", player_yellow = "";
    View view_left_11, view_left_12, view_left_13, view_left_14, view_left_15, view_left_16,
            view_left_21, view_left_22, view_left_23, view_left_24, view_left_25, view_left_26,
            view_left_31, view_left_32, view_left_33, view_left_34, view_left_35, view_left_36;
    private int i;
    boolean isComputer = false;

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
        // -1 is the value RelativeLayout treats as true for this rule.
        winner_param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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
        winner_param.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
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


}
