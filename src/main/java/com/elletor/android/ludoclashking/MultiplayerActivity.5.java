package com.elletor.android.ludoclashking;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Builds the top (yellow) and right (blue) arms of the board in code. Each arm is three strips of
 * six cells. The view tags number the cells, and a cell's tag is how it is told apart from its
 * neighbours.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout rv_center;

    /**
     * Must be assigned before SetTopBlocks or SetRightBlocks runs. Each call adds three strips to
     * it.
     */
    public static RelativeLayout RelativeLayout_top, RelativeLayout_right;

    /**
     * These are attached to rv_center by SetTopBlocks and SetRightBlocks. rv_center and both views
     * must be assigned first. A View can have only one parent, so addView throws if either view is
     * still attached from an earlier call.
     */
    public static View rv_center_top, rv_center_right;

    View view_top_11, view_top_12, view_top_13, view_top_14, view_top_15, view_top_16,
            view_top_21, view_top_22, view_top_23, view_top_24, view_top_25, view_top_26,
            view_top_31, view_top_32, view_top_33, view_top_34, view_top_35, view_top_36;

    View view_right_11, view_right_12, view_right_13, view_right_14, view_right_15, view_right_16,
            view_right_21, view_right_22, view_right_23, view_right_24, view_right_25, view_right_26,
            view_right_31, view_right_32, view_right_33, view_right_34, view_right_35, view_right_36;

    private int ScrrenHeight;

    /**
     * Set by SetTopBlocks to a third of the arm width, so it reads 0 until that method has run.
     */
    public int small_square_width;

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
        int sW;

        if (Constant.isTablet(getApplicationContext()))
            sW = sub_height / 3;
        else
            sW = sub_height / 3;

        ///////////////////// FIRST COLUMN  ////////////////////

        RelativeLayout rv_right1 = new RelativeLayout(this);
        rv_right1.setId(R.id.rv_right1);
        rv_right1.setLayoutParams(new RelativeLayout.LayoutParams(sub_width, sW));

        View separator = new View(this);
        // A 1-pixel black line along the bottom edge of the strip. It is added before the cells,
        // so they are drawn over it.
        rr = new RelativeLayout.LayoutParams(sub_width, 1);
        separator.setBackgroundColor(getResources().getColor(R.color.black));
        rr.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        separator.setLayoutParams(rr);
        rv_right1.addView(separator);

        // Despite its name, this is the width of each cell in the row, a sixth of sub_width. The
        // cell height is sW.
        int single_block_height;
        if (Constant.isTablet(getApplicationContext()))
            single_block_height = (sub_width) / 6;
        else
            single_block_height = (sub_width) / 6;


        view_right_11 = new View(this);
        view_right_11.setId(R.id.view_right_11);
        // The tags here run 32 to 37 from left to right. This continues the track numbering from
        // 31 at the bottom of the top arm's third column.
        view_right_11.setTag(32);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        view_right_11.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_11.setLayoutParams(rr);
        rv_right1.addView(view_right_11);

        view_right_12 = new View(this);
        view_right_12.setId(R.id.view_right_12);
        view_right_12.setTag(33);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        // Each cell sits RIGHT_OF the previous cell's id in the same strip. Breaking one link
        // moves every later cell.
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_11);
        view_right_12.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_12.setLayoutParams(rr);
        rv_right1.addView(view_right_12);

        view_right_13 = new View(this);
        view_right_13.setId(R.id.view_right_13);
        view_right_13.setTag(34);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_12);
        view_right_13.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_13.setLayoutParams(rr);
        rv_right1.addView(view_right_13);

        view_right_14 = new View(this);
        view_right_14.setId(R.id.view_right_14);
        view_right_14.setTag(35);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_13);
        view_right_14.setBackground(getResources().getDrawable(R.drawable.verticle_line_with_star));
        view_right_14.setLayoutParams(rr);
        rv_right1.addView(view_right_14);

        view_right_15 = new View(this);
        view_right_15.setId(R.id.view_right_15);
        view_right_15.setTag(36);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_14);
        view_right_15.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_15.setLayoutParams(rr);
        rv_right1.addView(view_right_15);

        view_right_16 = new View(this);
        view_right_16.setId(R.id.view_right_16);
        view_right_16.setTag(37);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_15);
        view_right_16.setLayoutParams(rr);
        rv_right1.addView(view_right_16);

        RelativeLayout_right.addView(rv_right1);

        ///////////////////// SECOND COLUMN  ////////////////////

        RelativeLayout rv_right2 = new RelativeLayout(this);
        rv_right2.setId(R.id.rv_right2);
        rr = new RelativeLayout.LayoutParams(sub_width, sW);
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
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        view_right_21.setBackground(getResources().getDrawable(R.drawable.blue_block));
        view_right_21.setLayoutParams(rr);
        rv_right2.addView(view_right_21);

        view_right_22 = new View(this);
        view_right_22.setId(R.id.view_right_22);
        view_right_22.setTag(4004);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_21);
        view_right_22.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_22.setLayoutParams(rr);
        rv_right2.addView(view_right_22);

        view_right_23 = new View(this);
        view_right_23.setId(R.id.view_right_23);
        view_right_23.setTag(4003);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_22);
        view_right_23.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_23.setLayoutParams(rr);
        rv_right2.addView(view_right_23);

        view_right_24 = new View(this);
        view_right_24.setId(R.id.view_right_24);
        view_right_24.setTag(4002);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_23);
        view_right_24.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_24.setLayoutParams(rr);
        rv_right2.addView(view_right_24);

        view_right_25 = new View(this);
        view_right_25.setId(R.id.view_right_25);
        view_right_25.setTag(4001);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_24);
        view_right_25.setBackground(getResources().getDrawable(R.drawable.blue_blocks_row));
        view_right_25.setLayoutParams(rr);
        rv_right2.addView(view_right_25);

        view_right_26 = new View(this);
        view_right_26.setId(R.id.view_right_26);
        // 38 is the rightmost cell of the middle row. It links 37, at the right end of the first
        // row, to 39, at the right end of the third.
        view_right_26.setTag(38);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_25);
        view_right_26.setBackground(getResources().getDrawable(R.drawable.arrow_blue));
        view_right_26.setLayoutParams(rr);
        rv_right2.addView(view_right_26);

        // CENTER VIEW OF BLUE COLOR
        rv_center_right.setId(R.id.rv_center_right);
        rv_center_right.setTag(4006);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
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
        rr = new RelativeLayout.LayoutParams(sub_width, sW);
        rr.addRule(RelativeLayout.BELOW, R.id.rv_right2);
        rv_right3.setLayoutParams(rr);


        view_right_31 = new View(this);
        view_right_31.setId(R.id.view_right_31);
        // The tags here run 44 down to 39 from left to right, so the numbering continues from 38
        // and moves leftward along this row.
        view_right_31.setTag(44);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        view_right_31.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_31.setLayoutParams(rr);
        rv_right3.addView(view_right_31);

        view_right_32 = new View(this);
        view_right_32.setId(R.id.view_right_32);
        view_right_32.setTag(43);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_31);
        view_right_32.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_32.setLayoutParams(rr);
        rv_right3.addView(view_right_32);

        view_right_33 = new View(this);
        view_right_33.setId(R.id.view_right_33);
        view_right_33.setTag(42);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_32);
        view_right_33.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_33.setLayoutParams(rr);
        rv_right3.addView(view_right_33);

        view_right_34 = new View(this);
        view_right_34.setId(R.id.view_right_34);
        view_right_34.setTag(41);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_33);
        view_right_34.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_right_34.setLayoutParams(rr);
        rv_right3.addView(view_right_34);

        view_right_35 = new View(this);
        view_right_35.setId(R.id.view_right_35);
        view_right_35.setTag(40);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_34);
        view_right_35.setBackground(getResources().getDrawable(R.drawable.blue_vertivle_line));
        view_right_35.setLayoutParams(rr);
        rv_right3.addView(view_right_35);

        view_right_36 = new View(this);
        view_right_36.setId(R.id.view_right_36);
        view_right_36.setTag(39);
        rr = new RelativeLayout.LayoutParams(single_block_height, sW);
        rr.addRule(RelativeLayout.RIGHT_OF, R.id.view_right_35);
        view_right_36.setLayoutParams(rr);
        rv_right3.addView(view_right_36);

        RelativeLayout_right.addView(rv_right3);

    }

}
