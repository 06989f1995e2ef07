package com.elletor.android.ludoclashking;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that builds two arms of the play grid in code. Each arm is three parallel strips of six
 * cells, with one extra cell placed in rv_center. Every child gets an id because sibling
 * RelativeLayout rules find each other by id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * These containers must be assigned before SetTopBlocks or SetRightBlocks runs, or addView
     * throws a NullPointerException. Each call appends three more strips, so a repeated call
     * stacks new strips over the old ones.
     */
    public static RelativeLayout RelativeLayout_top;
    public static RelativeLayout RelativeLayout_right;
    /**
     * These views must be non-null and have no parent when the build methods run. The methods only
     * set their id, tag and size and add them to rv_center, so a second call throws
     * IllegalStateException because the view already has a parent.
     */
    public static View rv_center_top;
    public static View rv_center_right;
    /**
     * Must be set before either build method runs, since both add their centre cell to it.
     */
    RelativeLayout rv_center;

    /**
     * The first digit is the strip (1 to 3) and the second is the cell in that strip. Cell 1 is
     * the first one laid out: topmost in the top arm, leftmost in the right arm. Every call
     * replaces these references with new views.
     */
    View view_top_11, view_top_12, view_top_13, view_top_14, view_top_15, view_top_16,
            view_top_21, view_top_22, view_top_23, view_top_24, view_top_25, view_top_26,
            view_top_31, view_top_32, view_top_33, view_top_34, view_top_35, view_top_36;

    View view_right_11, view_right_12, view_right_13, view_right_14, view_right_15, view_right_16,
            view_right_21, view_right_22, view_right_23, view_right_24, view_right_25, view_right_26,
            view_right_31, view_right_32, view_right_33, view_right_34, view_right_35, view_right_36;

    /**
     * Written only by SetTopBlocks; SetRightBlocks computes its own row height and never reads
     * this.
     */
    public int small_square_width;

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


}
