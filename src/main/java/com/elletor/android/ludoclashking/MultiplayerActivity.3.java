package com.elletor.android.ludoclashking;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import com.google.firebase.database.Query;
import com.elletor.android.ludoclashking.model.User;
import java.util.ArrayList;

public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    public static RelativeLayout RelativeLayout_top;
    public static RelativeLayout RelativeLayout_right;
    public static RelativeLayout RelativeLayout_left;
    public static RelativeLayout RelativeLayout_bottom;

    public static RelativeLayout RelativeLayout1;
    public static RelativeLayout RelativeLayout2;
    public static RelativeLayout RelativeLayout3;
    public static RelativeLayout RelativeLayout4;

    public static View rv_center_right, rv_center_left, rv_center_top, rv_center_bottom;

    private double progress = 0.0;

    public static int width_rv_Center;
    public static int height_rv_Center;
    private int currentCounter;

    private User OpponetUser;

    private boolean isGetDice;
    private boolean isGetCherecter;

    /**
     * Returns true if at least one piece can act on the current roll: a tag from 1 to 999, a tag
     * of 0 on a roll of 6, or a tag above 1000 whose getDiffValue result is at least the roll. An
     * empty array returns false. A tag of exactly 1000 matches no branch. Every tag must be an
     * Integer, or the cast throws.
     */
    private boolean isGetCherecterCall(ImageView[] arrayImage) {

        ArrayList<ImageView> toGreyout = new ArrayList<>();
        ArrayList<ImageView> listeners = new ArrayList<>();
        ArrayList<ImageView> gainALife = new ArrayList<>();


        boolean queenCase1 = false;
        boolean kingCast = false;
        boolean race = false;

        for (int i = 0; i < arrayImage.length; i++) {
            if ((int) arrayImage[i].getTag() < 1000 && (int) arrayImage[i].getTag() != 0) {
                queenCase1 = true;
                listeners.add(arrayImage[i]);

            } else if ((int) arrayImage[i].getTag() == 0 && RendomDiceCount == 6) {
                kingCast = true;
                gainALife.add(arrayImage[i]);
            } else if ((int) arrayImage[i].getTag() > 1000 && (int) arrayImage[i].getTag() != 0) {

                int data = getDiffValue(arrayImage, i);

                // For example, a roll of 4 qualifies when data is 4 or more.
                if (RendomDiceCount <= data) {
                    race = true;
                    toGreyout.add(arrayImage[i]);
                }
            }
        }


        return queenCase1 || kingCast || race;
    }

    public void getCharacterDataFromFirebase() {


        // Matches only the child keyed "player_<id>", for example "player_42" for user id 42.
        // OpponetUser must be set before this is called, or getUser_id throws.
        Query keref = App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id()));
        keref.addValueEventListener(addValueEventListenerForCharacter);
    }

    public void removeAllListner() {
        // The flags are cleared before the removals, so they end up false even if a removal fails.
        isGetDice = false;
        isGetCherecter = false;

        try {
            Query keref = App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id()));

            keref.removeEventListener(addValueEventListenerForCharacter);
        } catch (Exception exp) {

        }

        // Each removal has its own try, so a failure in the first still lets the second run.
        try {
            Query keref = App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id()));

            keref.removeEventListener(addValueEventListenerForDies);
        } catch (Exception exp) {

        }
    }

    public void currentTimerFire() {

        // Once currentCounter reaches 30, every later call increments runOut again.
        if (currentCounter >= 30) {
            runOut++;
        }

        currentCounter = (int) (currentCounter + 0.5);

        // Adding 3.33 per call brings progress to 99.9 after 30 calls.
        progress = progress + 3.33;
    }
    private int runOut = 0;

    public void autoPerformClickFromServer(String playerID, final ImageView[] imageItems) {

        Log.e("LUDO App Logg ", "autoPerformClickFromServer");
        // setEnabled and performClick touch views, so they must run on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(imageItems != null  && imageItems.length > 0)
                {
                    for(ImageView imageItem : imageItems)
                    {
                        String name = "";
                        // Every image is enabled, including those that are not clicked.
                        imageItem.setEnabled(true);
                        // Only the last character of playerID is used. For "player_2", images
                        // whose resource entry name contains "2" are clicked. An empty playerID
                        // makes substring throw.
                        name = playerID.substring(playerID.length()-1);
                        String resourceEntryName = imageItem.getResources().getResourceEntryName(imageItem.getId());
                        if(resourceEntryName.contains(name.charAt(0)+""))
                        {
                            Log.e("Character","Character Perform Click");
                            imageItem.performClick();
                        }
                    }
                }
            }
        });


    }



    public static int RendomDiceCount;


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void SquareLayout(final int square, final int rectangle) {

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                square, square);

        RelativeLayout1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        RelativeLayout1.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                rectangle, square);
        RelativeLayout_top.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout1);
        RelativeLayout_top.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
                square, square);
        RelativeLayout2.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        layoutParams3.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout2.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
                square, rectangle);
        RelativeLayout_left.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        layoutParams4.addRule(RelativeLayout.BELOW, R.id.RelativeLayout1);
        RelativeLayout_left.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(
                square, square);
        RelativeLayout3.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        layoutParams5.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout3.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(
                rectangle, square);

        layoutParams6.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout3);
        layoutParams6.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout_bottom.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        RelativeLayout_bottom.setLayoutParams(layoutParams6);

        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(
                square, square);
        RelativeLayout4.setBackgroundColor(getResources().getColor(R.color.colorAccent));

        layoutParams7.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_bottom);
        layoutParams7.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_left);
        RelativeLayout4.setLayoutParams(layoutParams7);

        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(
                square, rectangle);
        RelativeLayout_right.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        layoutParams8.addRule(RelativeLayout.BELOW, R.id.RelativeLayout2);
        layoutParams8.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_top);
        RelativeLayout_right.setBackground(getResources().getDrawable(R.drawable.small_block_bg));

        RelativeLayout_right.setLayoutParams(layoutParams8);


        // The centre fills the gap between the four arms. The same params object is given to all
        // five centre views.
        RelativeLayout.LayoutParams layoutParams_center = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        rv_center.setBackground(getResources().getDrawable(R.drawable.box_image));

        layoutParams_center.addRule(RelativeLayout.ABOVE, R.id.RelativeLayout_bottom);
        layoutParams_center.addRule(RelativeLayout.LEFT_OF, R.id.RelativeLayout_right);
        layoutParams_center.addRule(RelativeLayout.RIGHT_OF, R.id.RelativeLayout_left);
        layoutParams_center.addRule(RelativeLayout.BELOW, R.id.RelativeLayout_top);
        rv_center.setLayoutParams(layoutParams_center);
        rv_centerup.setLayoutParams(layoutParams_center);
        rv_center_blue.setLayoutParams(layoutParams_center);
        rv_center_green.setLayoutParams(layoutParams_center);
        rv_center_yellow.setLayoutParams(layoutParams_center);


        // These views are created fresh on each call and are not attached to any parent here.
        rv_center_top = new View(getApplicationContext());
        rv_center_left = new View(getApplicationContext());
        rv_center_right = new View(getApplicationContext());
        rv_center_bottom = new View(getApplicationContext());


        // The size is zero until the first layout pass. The listener is never removed, so these
        // fields are refreshed on every layout pass.
        rv_center.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {


                height_rv_Center = rv_center.getHeight();

                width_rv_Center = rv_center.getWidth();

            }
        });
    }

    RelativeLayout rv_centerup, rv_center_blue, rv_center_green, rv_center_yellow, rv_center;


    private void setMargins(View v, int l, int t, int r, int b) {
        // If the params are not MarginLayoutParams, the call does nothing.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }
}
