package com.elletor.android.ludoclashking;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Builds two arms of the board in code: SetBottomBlocks fills RelativeLayout_bottom and
 * SetLeftBlocks fills RelativeLayout_left. Each also places one marker view into rv_center. Every
 * cell gets a resource id for layout rules and an integer tag.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout rv_center;
    /**
     * These are static, so every instance of the activity shares them. Both layout methods add
     * children into whatever they point to, so they must be assigned before either method runs.
     */
    public static RelativeLayout RelativeLayout_left;
    public static RelativeLayout RelativeLayout_bottom;
    /**
     * The layout methods only set the id, tag and params of these and attach them. They must
     * already hold View instances, or setId throws NullPointerException.
     */
    public static View rv_center_bottom, rv_center_left;
    /**
     * Written by SetBottomBlocks as a side effect. It stays 0, the int default, until that method
     * runs.
     */
    public int small_square_width;

    // Board square views
    View view_left_11, view_left_12, view_left_13, view_left_14, view_left_15, view_left_16, view_left_21, view_left_22, view_left_23, view_left_24, view_left_25, view_left_26, view_left_31, view_left_32, view_left_33, view_left_34, view_left_35, view_left_36,
            view_bottom_11, view_bottom_12, view_bottom_13, view_bottom_14, view_bottom_15, view_bottom_16, view_bottom_21, view_bottom_22, view_bottom_23, view_bottom_24, view_bottom_25, view_bottom_26, view_bottom_31, view_bottom_32, view_bottom_33, view_bottom_34, view_bottom_35, view_bottom_36;

    /**
     * Takes (height, width), the reverse of SetLeftBlocks. Builds three columns side by side, each
     * a full-height strip of six stacked cells. View.setBackground exists only from API 16, hence
     * the JELLY_BEAN annotations. For width 300 and height 600, each column is 100x600 and each
     * cell is 100x100.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void SetBottomBlocks(int height, int width) {
        // Both branches divide by 3, so tablets and phones get the same width. Integer division
        // drops the remainder: a width of 301 gives 100, and 1px is left unused.
        if(Constant.isTablet(getApplicationContext())){
            small_square_width = width / 3;
        }else{
            small_square_width = width / 3;
        }



        RelativeLayout rv_bottom1;

        rv_bottom1 = new RelativeLayout(this);
        rv_bottom1.setId(R.id.rv_bottom1);
        // This column has no position rule, so it sits at the top-left of RelativeLayout_bottom.
        // The other two columns chain to its right from here.
        RelativeLayout.LayoutParams rv_params = new RelativeLayout.LayoutParams(small_square_width, height);
        rv_bottom1.setLayoutParams(rv_params);

        View horizontal_line = new View(this);
        // LayoutParams sizes are in pixels. This makes a 1px-wide, full-height black divider on
        // the column's right edge.
        RelativeLayout.LayoutParams hl_params = new RelativeLayout.LayoutParams(1, height);
        horizontal_line.setBackgroundColor(getResources().getColor(R.color.black));
        hl_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        horizontal_line.setLayoutParams(hl_params);
        rv_bottom1.addView(horizontal_line);


        int view_height;

        // Both branches give height / 6, so six cells fill the column. Any remainder, up to 5px,
        // is left empty at the bottom.
        if(Constant.isTablet(getApplicationContext())){
            view_height = height / 6;
        }else{
            view_height = height / 6;
        }

        // The first cell has no BELOW rule, so it sits at the top. Tags in this column run 5, 4,
        // 3, 2, 1 from the top, then 52 in the bottom cell.
        view_bottom_11 = new View(this);
        view_bottom_11.setId(R.id.view_bottom_11);
        view_bottom_11.setTag(5);
        RelativeLayout.LayoutParams vb11_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_11.setBackground(getResources().getDrawable(R.drawable.horizontal_red));
        view_bottom_11.setLayoutParams(vb11_params);
        rv_bottom1.addView(view_bottom_11);


        view_bottom_12 = new View(this);
        view_bottom_12.setId(R.id.view_bottom_12);
        view_bottom_12.setTag(4);
        RelativeLayout.LayoutParams vb12_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        // BELOW resolves only against siblings inside rv_bottom1, by the id set on the previous
        // cell. Changing that id or reparenting the cell breaks the rest of the stack.
        vb12_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_11);
        view_bottom_12.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_12.setLayoutParams(vb12_params);
        rv_bottom1.addView(view_bottom_12);

        view_bottom_13 = new View(this);
        view_bottom_13.setId(R.id.view_bottom_13);
        view_bottom_13.setTag(3);
        RelativeLayout.LayoutParams vb13_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        vb13_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_12);
        view_bottom_13.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_13.setLayoutParams(vb13_params);
        rv_bottom1.addView(view_bottom_13);

        view_bottom_14 = new View(this);
        view_bottom_14.setId(R.id.view_bottom_14);
        view_bottom_14.setTag(2);
        RelativeLayout.LayoutParams root_layout2_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        root_layout2_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_13);
        view_bottom_14.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_14.setLayoutParams(root_layout2_params);
        rv_bottom1.addView(view_bottom_14);

        view_bottom_15 = new View(this);
        view_bottom_15.setId(R.id.view_bottom_15);
        view_bottom_15.setTag(1);
        RelativeLayout.LayoutParams view_bottom_15_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_15_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_14);
        view_bottom_15.setBackground(getResources().getDrawable(R.drawable.red_blocks_line));
        view_bottom_15.setLayoutParams(view_bottom_15_params);
        rv_bottom1.addView(view_bottom_15);

        view_bottom_16 = new View(this);
        view_bottom_16.setId(R.id.view_bottom_16);
        view_bottom_16.setTag(52);
        RelativeLayout.LayoutParams view_bottom_16_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_16_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_15);
        view_bottom_16.setBackground(getResources().getDrawable(R.drawable.red_block_bottom));
        view_bottom_16.setLayoutParams(view_bottom_16_params);
        rv_bottom1.addView(view_bottom_16);

        // A view that already has a parent cannot be added again; addView throws
        // IllegalStateException. So each call must build fresh column layouts, as it does here.
        RelativeLayout_bottom.addView(rv_bottom1);


        RelativeLayout rv_bottom2;
        rv_bottom2 = new RelativeLayout(this);
        rv_bottom2.setId(R.id.rv_bottom2);
        RelativeLayout.LayoutParams rv_bottom2_params = new RelativeLayout.LayoutParams(small_square_width, height);
        // RIGHT_OF points at rv_bottom1's id, so both columns must share the same parent,
        // RelativeLayout_bottom.
        rv_bottom2_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_bottom1);
        rv_bottom2.setLayoutParams(rv_bottom2_params);


        View view = new View(this);
        RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(1, height);
        view_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view.setLayoutParams(view_params);
        rv_bottom2.addView(view);


        // This marker goes into rv_center, not into the column. Its tag 1006 extends the 1005 to
        // 1001 run used in column 2. The view object is reused across calls, so a second call
        // while it is still attached throws IllegalStateException in addView.
        rv_center_bottom.setId(R.id.rv_center_bottom);
        rv_center_bottom.setTag(1006);
        // Sized like one cell, small_square_width x view_height, and pinned to the bottom centre
        // of rv_center.
        RelativeLayout.LayoutParams view_center_bottom_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_center_bottom_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view_center_bottom_params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rv_center_bottom.setLayoutParams(view_center_bottom_params);
        rv_center.addView(rv_center_bottom);


        // Column 2 tags run 1005 at the top down to 1001, then 51 in the bottom cell. The
        // 1000-range values stay apart from the 1 to 52 values on the outer columns.
        view_bottom_21 = new View(this);
        view_bottom_21.setId(R.id.view_bottom_21);
        view_bottom_21.setTag(1005);
        RelativeLayout.LayoutParams view_bottom_21_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_21.setBackground(getResources().getDrawable(R.drawable.red_top_blocks));
        view_bottom_21.setLayoutParams(view_bottom_21_params);
        rv_bottom2.addView(view_bottom_21);



        view_bottom_22 = new View(this);
        view_bottom_22.setId(R.id.view_bottom_22);
        view_bottom_22.setTag(1004);
        RelativeLayout.LayoutParams view_bottom_22_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_22_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_21);
        view_bottom_22.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_22.setLayoutParams(view_bottom_22_params);
        rv_bottom2.addView(view_bottom_22);

        view_bottom_23 = new View(this);
        view_bottom_23.setId(R.id.view_bottom_23);
        view_bottom_23.setTag(1003);
        RelativeLayout.LayoutParams view_bottom_23_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_23_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_22);
        view_bottom_23.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_23.setLayoutParams(view_bottom_23_params);
        rv_bottom2.addView(view_bottom_23);


        view_bottom_24 = new View(this);
        view_bottom_24.setId(R.id.view_bottom_24);
        view_bottom_24.setTag(1002);
        RelativeLayout.LayoutParams view_bottom_24_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_24_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_23);
        view_bottom_24.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_24.setLayoutParams(view_bottom_24_params);
        rv_bottom2.addView(view_bottom_24);

        view_bottom_25 = new View(this);
        view_bottom_25.setId(R.id.view_bottom_25);
        view_bottom_25.setTag(1001);
        RelativeLayout.LayoutParams view_bottom_25_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_25_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_24);
        view_bottom_25.setBackground(getResources().getDrawable(R.drawable.red_block_column));
        view_bottom_25.setLayoutParams(view_bottom_25_params);
        rv_bottom2.addView(view_bottom_25);

        // Created as an ImageView but held in a View field. The drawable is set as the background,
        // not the image content.
        view_bottom_26 = new ImageView(this);
        view_bottom_26.setId(R.id.view_bottom_26);
        view_bottom_26.setTag(51);
        RelativeLayout.LayoutParams view_bottom_26_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_26_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_25);
        view_bottom_26.setBackground(getResources().getDrawable(R.drawable.arrow_red));
        view_bottom_26.setLayoutParams(view_bottom_26_params);
        rv_bottom2.addView(view_bottom_26);

        RelativeLayout_bottom.addView(rv_bottom2);



        RelativeLayout rv_bottom3;

        rv_bottom3 = new RelativeLayout(this);
        rv_bottom3.setId(R.id.rv_bottom3);
        RelativeLayout.LayoutParams rv_bottom3_params = new RelativeLayout.LayoutParams(small_square_width, height);
        rv_bottom3_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_bottom2);
        rv_bottom3.setLayoutParams(rv_bottom3_params);


        view_bottom_31 = new View(this);
        view_bottom_31.setId(R.id.view_bottom_31);
        // Column 3 tags rise 45 to 50 from top to bottom, the opposite direction to column 1's 5
        // to 1.
        view_bottom_31.setTag(45);
        RelativeLayout.LayoutParams view_bottom_31_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_31.setBackground(getResources().getDrawable(R.drawable.horizontal_red));
        view_bottom_31.setLayoutParams(view_bottom_31_params);
        rv_bottom3.addView(view_bottom_31);

        view_bottom_32 = new View(this);
        view_bottom_32.setId(R.id.view_bottom_32);
        view_bottom_32.setTag(46);
        RelativeLayout.LayoutParams view_bottom_32_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_32_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_31);
        view_bottom_32.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_32.setLayoutParams(view_bottom_32_params);
        rv_bottom3.addView(view_bottom_32);


        view_bottom_33 = new View(this);
        view_bottom_33.setId(R.id.view_bottom_33);
        view_bottom_33.setTag(47);
        RelativeLayout.LayoutParams view_bottom_33_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_33_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_32);
        view_bottom_33.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_33.setLayoutParams(view_bottom_33_params);
        rv_bottom3.addView(view_bottom_33);


        view_bottom_34 = new View(this);
        view_bottom_34.setId(R.id.view_bottom_34);
        view_bottom_34.setTag(48);
        RelativeLayout.LayoutParams view_bottom_34_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_34_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_33);
        view_bottom_34.setBackground(getResources().getDrawable(R.drawable.horizontal_line_with_star));
        view_bottom_34.setLayoutParams(view_bottom_34_params);
        rv_bottom3.addView(view_bottom_34);

        view_bottom_35 = new View(this);
        view_bottom_35.setId(R.id.view_bottom_35);
        view_bottom_35.setTag(49);
        RelativeLayout.LayoutParams view_bottom_35_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_35_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_34);
        view_bottom_35.setBackground(getResources().getDrawable(R.drawable.horizontal_line));
        view_bottom_35.setLayoutParams(view_bottom_35_params);
        rv_bottom3.addView(view_bottom_35);

        view_bottom_36 = new View(this);
        view_bottom_36.setId(R.id.view_bottom_36);
        view_bottom_36.setTag(50);
        RelativeLayout.LayoutParams view_bottom_36_params = new RelativeLayout.LayoutParams(small_square_width, view_height);
        view_bottom_36_params.addRule(RelativeLayout.BELOW, R.id.view_bottom_35);
        view_bottom_36.setBackground(getResources().getDrawable(R.drawable.red_block_bottom));
        view_bottom_36.setLayoutParams(view_bottom_36_params);
        rv_bottom3.addView(view_bottom_36);

        RelativeLayout_bottom.addView(rv_bottom3);

    }


    /**
     * Takes (width, height), the reverse of SetBottomBlocks. Builds three rows stacked top to
     * bottom, each a full-width strip of six cells side by side. For width 600 and height 300,
     * each row is 600x100 and each cell is 100x100. Unlike SetBottomBlocks, this does not touch
     * small_square_width.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SetLeftBlocks(int width, int height) {

        int small_square_height;

        // Both branches give height / 3. A height of 301 gives 100, and 1px is left unused.
        if(Constant.isTablet(getApplicationContext())){
            small_square_height = height / 3;
        }else{
            small_square_height = height / 3;
        }

        RelativeLayout rv_left1;

        rv_left1 = new RelativeLayout(this);
        rv_left1.setId(R.id.rv_left1);
        RelativeLayout.LayoutParams rv_params = new RelativeLayout.LayoutParams(width, small_square_height);
        rv_left1.setLayoutParams(rv_params);

        View horizontal_line = new View(this);
        // A 1px-high, full-width black divider along the bottom edge of the row.
        RelativeLayout.LayoutParams hl_params = new RelativeLayout.LayoutParams(width, 1);
        horizontal_line.setBackgroundColor(getResources().getColor(R.color.black));
        hl_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        horizontal_line.setLayoutParams(hl_params);
        rv_left1.addView(horizontal_line);


        int view_width;

        // Six cells per row. Integer division can leave up to 5px empty at the right end.
        if(Constant.isTablet(getApplicationContext())){
            view_width = width / 6;
        }else{
            view_width = width / 6;
        }

        // The first cell has no RIGHT_OF rule, so it sits at the row's left edge. Row 1 tags run
        // 13 to 18 from left to right.
        view_left_11 = new View(this);
        view_left_11.setId(R.id.view_left_11);
        view_left_11.setTag(13);
        RelativeLayout.LayoutParams vl11_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_11.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_11.setLayoutParams(vl11_params);
        rv_left1.addView(view_left_11);


        view_left_12 = new View(this);
        view_left_12.setId(R.id.view_left_12);
        view_left_12.setTag(14);
        RelativeLayout.LayoutParams vl12_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        vl12_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_11);
        view_left_12.setBackground(getResources().getDrawable(R.drawable.greeen_verticle_line));
        view_left_12.setLayoutParams(vl12_params);
        rv_left1.addView(view_left_12);

        view_left_13 = new View(this);
        view_left_13.setId(R.id.view_left_13);
        view_left_13.setTag(15);
        RelativeLayout.LayoutParams vl13_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        vl13_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_12);
        view_left_13.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_13.setLayoutParams(vl13_params);
        rv_left1.addView(view_left_13);

        view_left_14 = new View(this);
        view_left_14.setId(R.id.view_left_14);
        view_left_14.setTag(16);
        RelativeLayout.LayoutParams root_layout2_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        root_layout2_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_13);
        view_left_14.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_14.setLayoutParams(root_layout2_params);
        rv_left1.addView(view_left_14);

        view_left_15 = new View(this);
        view_left_15.setId(R.id.view_left_15);
        view_left_15.setTag(17);
        RelativeLayout.LayoutParams view_left_15_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_15_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_14);
        view_left_15.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_15.setLayoutParams(view_left_15_params);
        rv_left1.addView(view_left_15);

        // No background is set, so this cell shows whatever lies behind it.
        view_left_16 = new View(this);
        view_left_16.setId(R.id.view_left_16);
        view_left_16.setTag(18);
        RelativeLayout.LayoutParams view_left_16_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_16_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_15);
        view_left_16.setLayoutParams(view_left_16_params);
        rv_left1.addView(view_left_16);

        RelativeLayout_left.addView(rv_left1);


        RelativeLayout rv_left2;
        rv_left2 = new RelativeLayout(this);
        rv_left2.setId(R.id.rv_left2);
        RelativeLayout.LayoutParams rv_left2_params = new RelativeLayout.LayoutParams(width, small_square_height);
        // BELOW points at rv_left1's id, so the rows must share RelativeLayout_left as their
        // parent.
        rv_left2_params.addRule(RelativeLayout.BELOW, R.id.rv_left1);
        rv_left2.setLayoutParams(rv_left2_params);


        View view = new View(this);
        RelativeLayout.LayoutParams view_params = new RelativeLayout.LayoutParams(width, 1);
        view.setBackgroundColor(getResources().getColor(R.color.black));
        view_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.setLayoutParams(view_params);
        rv_left2.addView(view);


        // Row 2 starts with tag 12, then the 2001 to 2005 run follows left to right.
        view_left_21 = new View(this);
        view_left_21.setId(R.id.view_left_21);
        view_left_21.setTag(12);
        RelativeLayout.LayoutParams view_left_21_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_21.setBackground(getResources().getDrawable(R.drawable.arrow_green_drawable));
        view_left_21.setLayoutParams(view_left_21_params);
        rv_left2.addView(view_left_21);


        view_left_22 = new View(this);
        view_left_22.setId(R.id.view_left_22);
        view_left_22.setTag(2001);
        RelativeLayout.LayoutParams view_left_22_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_22_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_21);
        view_left_22.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_22.setLayoutParams(view_left_22_params);
        rv_left2.addView(view_left_22);

        view_left_23 = new View(this);
        view_left_23.setId(R.id.view_left_23);
        view_left_23.setTag(2002);
        RelativeLayout.LayoutParams view_left_23_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_23_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_22);
        view_left_23.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_23.setLayoutParams(view_left_23_params);
        rv_left2.addView(view_left_23);


        view_left_24 = new View(this);
        view_left_24.setId(R.id.view_left_24);
        view_left_24.setTag(2003);
        RelativeLayout.LayoutParams view_left_24_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_24_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_23);
        view_left_24.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_24.setLayoutParams(view_left_24_params);
        rv_left2.addView(view_left_24);

        view_left_25 = new View(this);
        view_left_25.setId(R.id.view_left_25);
        view_left_25.setTag(2004);
        RelativeLayout.LayoutParams view_left_25_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_25_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_24);
        view_left_25.setBackground(getResources().getDrawable(R.drawable.green_blocks_row));
        view_left_25.setLayoutParams(view_left_25_params);
        rv_left2.addView(view_left_25);

        view_left_26 = new View(this);
        view_left_26.setId(R.id.view_left_26);
        view_left_26.setTag(2005);
        RelativeLayout.LayoutParams view_left_26_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_26_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_25);
        view_left_26.setBackground(getResources().getDrawable(R.drawable.green_blocks_));
        view_left_26.setLayoutParams(view_left_26_params);
        rv_left2.addView(view_left_26);


        // Tag 2006 extends the 2001 to 2005 run. The marker is sized like one cell and sits at
        // rv_center's left edge, centred vertically. Being reused, it can only be attached once; a
        // second addView while it has a parent throws IllegalStateException.
        rv_center_left.setId(R.id.rv_center_left);
        rv_center_left.setTag(2006);
        RelativeLayout.LayoutParams view_center_left_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_center_left_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        view_center_left_params.addRule(RelativeLayout.CENTER_VERTICAL);
        rv_center_left.setLayoutParams(view_center_left_params);
        rv_center.addView(rv_center_left);

        RelativeLayout_left.addView(rv_left2);


        RelativeLayout rv_left3;

        rv_left3 = new RelativeLayout(this);
        rv_left3.setId(R.id.rv_left3);
        RelativeLayout.LayoutParams rv_left3_params = new RelativeLayout.LayoutParams(width, small_square_height);
        rv_left3_params.addRule(RelativeLayout.BELOW, R.id.rv_left2);
        rv_left3.setLayoutParams(rv_left3_params);


        // Row 3 tags run 11 down to 6 from left to right. They continue row 2's leading 12 and
        // descend toward row 1's 13 to 18 range.
        view_left_31 = new View(this);
        view_left_31.setId(R.id.view_left_31);
        view_left_31.setTag(11);
        RelativeLayout.LayoutParams view_left_31_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_31.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_31.setLayoutParams(view_left_31_params);
        rv_left3.addView(view_left_31);

        view_left_32 = new View(this);
        view_left_32.setId(R.id.view_left_32);
        view_left_32.setTag(10);
        RelativeLayout.LayoutParams view_left_32_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_32_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_31);
        view_left_32.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_32.setLayoutParams(view_left_32_params);
        rv_left3.addView(view_left_32);


        view_left_33 = new View(this);
        view_left_33.setId(R.id.view_left_33);
        view_left_33.setTag(9);
        RelativeLayout.LayoutParams view_left_33_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_33_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_32);
        view_left_33.setBackground(getResources().getDrawable(R.drawable.verticle_line_with_star));
        view_left_33.setLayoutParams(view_left_33_params);
        rv_left3.addView(view_left_33);


        view_left_34 = new View(this);
        view_left_34.setId(R.id.view_left_34);
        view_left_34.setTag(8);
        RelativeLayout.LayoutParams view_left_34_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_34_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_33);
        view_left_34.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_34.setLayoutParams(view_left_34_params);
        rv_left3.addView(view_left_34);

        view_left_35 = new View(this);
        view_left_35.setId(R.id.view_left_35);
        view_left_35.setTag(7);
        RelativeLayout.LayoutParams view_left_35_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_35_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_34);
        view_left_35.setBackground(getResources().getDrawable(R.drawable.verticle_line));
        view_left_35.setLayoutParams(view_left_35_params);
        rv_left3.addView(view_left_35);

        // No background is set here either, the same as view_left_16.
        view_left_36 = new View(this);
        view_left_36.setId(R.id.view_left_36);
        view_left_36.setTag(6);
        RelativeLayout.LayoutParams view_left_36_params = new RelativeLayout.LayoutParams(view_width, small_square_height);
        view_left_36_params.addRule(RelativeLayout.RIGHT_OF, R.id.view_left_35);
        view_left_36.setLayoutParams(view_left_36_params);
        rv_left3.addView(view_left_36);

        RelativeLayout_left.addView(rv_left3);

    }

}
