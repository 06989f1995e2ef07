package com.elletor.android.ludoclashking;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

/*
 * Picks a player colour from candidate strings, lays out the square board blocks and the
 * centre area, then records the centre's measured size.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout rv_center, rv_center_yellow, rv_center_green, rv_center_blue, rv_centerup;
    public static int height_rv_Center;
    public static int width_rv_Center;

    public static RelativeLayout RelativeLayout1, RelativeLayout2, RelativeLayout3, RelativeLayout4;
    public static RelativeLayout RelativeLayout_top, RelativeLayout_left, RelativeLayout_right, RelativeLayout_bottom;
    public static View rv_center_top, rv_center_left, rv_center_right, rv_center_bottom;

    /**
     * The first candidate containing colorPlayer wins, in the order red, blue, yellow, green. If
     * none matches, the result is an empty string. A null colorPlayer throws.
     */
    public String getPlayercolorString(String red, String blue, String yellow, String green, String colorPlayer) {
        String colorPlayers = "";
        if (red.contains(colorPlayer)) {
            colorPlayers = red;
        } else if (blue.contains(colorPlayer)) {
            colorPlayers = blue;
        } else if (yellow.contains(colorPlayer)) {
            colorPlayers = yellow;
        } else if (green.contains(colorPlayer)) {
            colorPlayers = green;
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


}
