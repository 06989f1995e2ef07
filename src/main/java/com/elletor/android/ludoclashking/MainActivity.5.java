package com.elletor.android.ludoclashking;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity holding the board views; this part builds the three bottom columns of cells below the
 * board center.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Receives the three bottom columns; must be assigned before SetBottomBlocks runs.
     */
    public static RelativeLayout RelativeLayout_bottom;
    /**
     * Must already exist when SetBottomBlocks runs. Its id, tag and layout are set there, and it
     * is added to rv_center rather than to a column.
     */
    public static View rv_center_bottom;
    View view_bottom_11, //side bottom View
            view_bottom_12,
            view_bottom_13,
            view_bottom_14,
            view_bottom_15,
            view_bottom_16,
            view_bottom_21,
            view_bottom_22,
            view_bottom_23,
            view_bottom_24,
            view_bottom_25,
            view_bottom_26,
            view_bottom_31,
            view_bottom_32,
            view_bottom_33,
            view_bottom_34,
            view_bottom_35,
            view_bottom_36;


    RelativeLayout rv_center;
    /**
     * Stays 0 until SetBottomBlocks sets it to a third of block_width.
     */
    public int small_square_width;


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


}
