package com.elletor.android.ludoclashking;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the value is shared by every instance of this activity and survives the activity
     * being recreated.
     */
    public static int RendomDiceCount = 0;

    /**
     * Resting position of a die; throwDice places the enlarged die relative to this point.
     */
    private float NormalDiceX = 0;
    private float NormalDiceY = 0;

    public int small_square_width = 0;
    private int i = 0;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private int throwDice(ImageView view) {
        // The roll sound is posted 20 ms later on the calling thread's looper, so this must run on
        // a thread that has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Constant.PlayOtherSound(getApplicationContext(), Constant.DiceMoveSound);
            }
        }, 20);

        // The die stays disabled after the throw; only diceRotation re-enables a die, and only the
        // one it is given.
        view.setEnabled(false);

        view.getX();
        view.getY();

        view.getLeft();
        view.getBottom();

        // Clearing every die's background removes the previous throw's animation, so only the die
        // thrown now shows one.
        imgdiceGreen.setBackgroundDrawable(null);
        imgdiceYellow.setBackgroundDrawable(null);
        imgdiceRed.setBackgroundDrawable(null);
        imgdiceSkyblue.setBackgroundDrawable(null);

        int oldw = view.getHeight();
        int oldh = view.getHeight();

        float dicexpos = 7.5f;
        float diceypos = 7f;

        float dicew = 18f;
        float diceh = 18f;

        float yeollowdicew = 9.5f;

        float skyblueX = 8.5f;
        float skyblueY = 7f;

        // Smaller dice get a smaller enlargement and offset
        if (oldh < 70) {
            dicew = 5f;
            diceh = 5f;

            dicexpos = 2f;
            diceypos = 1f;

            yeollowdicew = 1.8f;

            skyblueX = 2f;
            skyblueY = 1f;
        }

        // The layout params are changed in place, so the new size only takes effect through the
        // requestLayout call below.
        view.getLayoutParams().height = (int) (oldh + diceh);
        view.getLayoutParams().width = (int) (oldw + dicew);

        // Yellow and Skyblue use their own horizontal offsets. Every offset is measured from
        // NormalDiceX/NormalDiceY, not from the die's current position, so repeated throws do not
        // drift.
        if (view.getId() == R.id.imgdiceYellow) {
            view.setX(NormalDiceX - (yeollowdicew));
            view.setY(NormalDiceY - (diceypos));
        } else if (view.getId() == R.id.imgdiceSkyblue) {
            view.setX(NormalDiceX - (skyblueX));
            view.setY(NormalDiceY - (skyblueY));
        } else {
            view.setX(NormalDiceX - (dicexpos));
            view.setY(NormalDiceY - (diceypos));
        }

        // Bringing the die to the front keeps the enlarged die drawn above neighbouring views it
        // now overlaps.
        view.bringToFront();
        view.requestLayout();

        BitmapDrawable frame1 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_1);
        BitmapDrawable frame2 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_2);
        BitmapDrawable frame3 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_3);
        BitmapDrawable frame4 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_4);
        BitmapDrawable frame5 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_5);
        BitmapDrawable frame6 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_6);
        BitmapDrawable frame7 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_7);
        BitmapDrawable frame8 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_8);
        BitmapDrawable frame9 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_9);
        BitmapDrawable frame10 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_10);
        BitmapDrawable frame11 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_11);
        BitmapDrawable frame12 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_12);
        BitmapDrawable frame13 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_13);
        BitmapDrawable frame14 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_14);
        BitmapDrawable frame15 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_15);
        BitmapDrawable frame16 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_16);
        BitmapDrawable frame17 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_17);
        BitmapDrawable frame18 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_18);
        BitmapDrawable frame19 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_19);
        BitmapDrawable frame20 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_20);
        BitmapDrawable frame21 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_21);
        BitmapDrawable frame22 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_22);
        BitmapDrawable frame23 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_23);
        BitmapDrawable frame24 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_24);
        BitmapDrawable frame25 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_25);
        BitmapDrawable frame26 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_26);
        BitmapDrawable frame27 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_27);
        BitmapDrawable frame28 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_28);
        BitmapDrawable frame29 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_29);
        BitmapDrawable frame30 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_30);
        BitmapDrawable frame31 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_31);
        BitmapDrawable frame32 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_32);
        BitmapDrawable frame33 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_33);
        BitmapDrawable frame34 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_34);
        BitmapDrawable frame35 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_35);
        BitmapDrawable frame36 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_36);
        BitmapDrawable frame37 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_37);
        BitmapDrawable frame38 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_38);
        BitmapDrawable frame39 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_39);
        BitmapDrawable frame40 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_40);
        BitmapDrawable frame41 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_41);
        BitmapDrawable frame42 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_42);
        BitmapDrawable frame43 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_43);
        BitmapDrawable frame44 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_44);
        BitmapDrawable frame45 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_45);
        BitmapDrawable frame46 = (BitmapDrawable) getResources().getDrawable(R.drawable.dice_46);

        BitmapDrawable randomframe1 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_1);
        BitmapDrawable randomframe2 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_2);
        BitmapDrawable randomframe3 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_3);
        BitmapDrawable randomframe4 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_4);
        BitmapDrawable randomframe5 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_5);
        BitmapDrawable randomframe6 = (BitmapDrawable) getResources().getDrawable(R.drawable.random_dice_6);

        // A new drawable replaces the field on every throw, so only the latest throw's animation
        // is reachable from here.
        animation = new AnimationDrawable();
        // Every frame has a nominal 1 ms duration, so the 45 rolling frames plus the face frame
        // play out in roughly 46 ms.
        animation.addFrame(frame1, 1);
        animation.addFrame(frame2, 1);
        animation.addFrame(frame3, 1);
        animation.addFrame(frame4, 1);
        animation.addFrame(frame5, 1);
        animation.addFrame(frame6, 1);
        animation.addFrame(frame7, 1);
        animation.addFrame(frame8, 1);
        animation.addFrame(frame9, 1);
        animation.addFrame(frame10, 1);
        animation.addFrame(frame11, 1);
        animation.addFrame(frame12, 1);
        animation.addFrame(frame13, 1);
        animation.addFrame(frame14, 1);
        animation.addFrame(frame15, 1);
        animation.addFrame(frame16, 1);
        animation.addFrame(frame17, 1);
        animation.addFrame(frame18, 1);
        animation.addFrame(frame19, 1);
        animation.addFrame(frame20, 1);
        animation.addFrame(frame21, 1);
        animation.addFrame(frame22, 1);
        animation.addFrame(frame23, 1);
        animation.addFrame(frame24, 1);
        animation.addFrame(frame25, 1);
        animation.addFrame(frame26, 1);
        animation.addFrame(frame27, 1);
        animation.addFrame(frame28, 1);
        animation.addFrame(frame29, 1);
        animation.addFrame(frame30, 1);
        animation.addFrame(frame31, 1);
        animation.addFrame(frame32, 1);
        animation.addFrame(frame33, 1);
        animation.addFrame(frame34, 1);
        animation.addFrame(frame35, 1);
        animation.addFrame(frame36, 1);
        animation.addFrame(frame37, 1);
        animation.addFrame(frame38, 1);
        animation.addFrame(frame39, 1);
        animation.addFrame(frame40, 1);
        animation.addFrame(frame41, 1);
        animation.addFrame(frame42, 1);
        animation.addFrame(frame43, 1);
        animation.addFrame(frame44, 1);
        animation.addFrame(frame45, 1);
        // With one-shot set, the animation stops and stays on its last frame, which is the face
        // frame appended after the result is chosen.
        animation.setOneShot(true);

        // The face frame is added after this call. It still plays because the same drawable object
        // is attached and start() runs only after the last addFrame.
        view.setBackgroundDrawable(animation);

        int nextdicerandomno = 0;
        // nextInt(6) yields 0 to 5, so the default result is always 1 to 6.
        nextdicerandomno = new Random().nextInt(6) + 1;

        // Any text in edtInput overrides the random result. Non-numeric text makes parseInt throw
        // a NumberFormatException.
        if (!edtInput.getText().toString().isEmpty()) {
            nextdicerandomno = Integer.parseInt(edtInput.getText().toString());
        }

        // A value outside 1 to 6 appends no face frame, so the animation ends on rolling frame 45,
        // yet that value is still returned to the caller.
        switch (nextdicerandomno) {
            case 1:
                animation.addFrame(randomframe1, 1);
                break;
            case 2:
                animation.addFrame(randomframe2, 1);
                break;
            case 3:
                animation.addFrame(randomframe3, 1);
                break;
            case 4:
                animation.addFrame(randomframe4, 1);
                break;
            case 5:
                animation.addFrame(randomframe5, 1);
                break;
            case 6:
                animation.addFrame(randomframe6, 1);
                break;
        }
        animation.start();
        return nextdicerandomno;
    }

    /**
     * Creates the four red pieces and adds them to rvtotal at once. Sizing and placement wait for
     * the red home background's first layout pass, because its size is unknown before then.
     */
    private void addPlayerRedInHome(final ImageView img_home_Red_background) {
        img_home_Red_p1 = new GifImageView(this);
        img_home_Red_p1.setId(R.id.img_home_Red_p1);
        // Each piece starts with the Integer tag 0.
        img_home_Red_p1.setTag(0);

        img_home_Red_p2 = new GifImageView(this);
        img_home_Red_p2.setId(R.id.img_home_Red_p2);
        img_home_Red_p2.setTag(0);

        img_home_Red_p3 = new GifImageView(this);
        img_home_Red_p3.setId(R.id.img_home_Red_p3);
        img_home_Red_p3.setTag(0);

        img_home_Red_p4 = new GifImageView(this);
        img_home_Red_p4.setId(R.id.img_home_Red_p4);
        img_home_Red_p4.setTag(0);

        // The array order p1 to p4 matches the order in which the pieces are placed below.
        imgarr_PlayerRed = new ImageView[]{img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4};

        img_home_Red_background.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        img_home_Red_background.getHeight();
                        img_home_Red_background.getWidth();

                        img_home_Red_background.getLeft();
                        img_home_Red_background.getTop();

                        // img_home_bg_width is only set once this first layout has happened;
                        // before that it is still 0.
                        img_home_bg_width = img_home_Red_background.getWidth();
                        // The listener removes itself, so the sizing below runs once even though
                        // global layout fires repeatedly.
                        img_home_Red_background.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // small_square_width is read when the listener fires, not when this method
                        // runs, so it must be set by then; if it is still 0, the pieces get no
                        // size. Each piece is one square wide and two squares tall, and all four
                        // share this single params object.
                        RelativeLayout.LayoutParams guideline1Params = new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2);
                        img_home_Red_p1.setLayoutParams(guideline1Params);
                        img_home_Red_p1.setAdjustViewBounds(true);

                        img_home_Red_p2.setLayoutParams(guideline1Params);
                        img_home_Red_p2.setAdjustViewBounds(true);

                        img_home_Red_p3.setLayoutParams(guideline1Params);
                        img_home_Red_p3.setAdjustViewBounds(true);

                        img_home_Red_p4.setLayoutParams(guideline1Params);
                        img_home_Red_p4.setAdjustViewBounds(true);

                        RelativeLayout view_target = (RelativeLayout) img_home_Red_background.getParent();
                        RelativeLayout view_target_parent = (RelativeLayout) view_target.getParent();

                        imgGateToHome(img_home_Red_p1, img_home_Red_background);
                        imgGateToHome(img_home_Red_p2, img_home_Red_background);
                        imgGateToHome(img_home_Red_p3, img_home_Red_background);
                        imgGateToHome(img_home_Red_p4, img_home_Red_background);
                    }
                });

        rvtotal.addView(img_home_Red_p1);
        rvtotal.addView(img_home_Red_p2);
        rvtotal.addView(img_home_Red_p3);
        rvtotal.addView(img_home_Red_p4);
    }

    // Scales a value laid out for a reference screen height of 1440 px
    private int nexus9Height(int value) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        // Multiplying before dividing keeps precision: on a 720 px tall screen, 100 becomes 720 *
        // 100 / 1440 = 50. Integer division truncates the result.
        return (screenHeight * value) / 1440;
    }

    // Scales a value laid out for a reference screen width of 2048 px
    private int nexus9Width(int value) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        // Example: on a 1080 px wide screen, 300 becomes 1080 * 300 / 2048 = 324000 / 2048 = 158,
        // truncated.
        return (screenWidth * value) / 2048;
    }

    /**
     * Walks root's child groups recursively and matches tags with equals, so only a tag equal to
     * the given String counts. Every direct child of root is cast to ViewGroup, so a plain View
     * child fails the cast.
     */
    private static ArrayList<View> getViewsByTag(ViewGroup root, String tag) {
        ArrayList<View> allViews = new ArrayList<>();

        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup parent = (ViewGroup) root.getChildAt(i);

            int count = parent.getChildCount();
            for (int i1 = 0; i1 < count; i1++) {
                ViewGroup child = (ViewGroup) root.getChildAt(i);

                if (parent instanceof ViewGroup) {
                    allViews.addAll(getViewsByTag(parent, tag));
                }

                final Object tagObj = parent.getTag();
                if (tagObj != null && tagObj.equals(tag)) {
                    allViews.add(parent);
                }
            }
        }

        return allViews;
    }

    /**
     * Returns the 52 track cells in path order. getPosTag numbers them 1 to 52, so the cell at
     * list index k pairs with number k + 1. Inserting, removing or reordering a cell shifts every
     * later position.
     */
    public ArrayList<View> getViews() {
        ArrayList<View> ListView = new ArrayList<View>();
        ListView.add(view_bottom_15);
        ListView.add(view_bottom_14);
        ListView.add(view_bottom_13);
        ListView.add(view_bottom_12);
        ListView.add(view_bottom_11);

        ListView.add(view_left_36);
        ListView.add(view_left_35);
        ListView.add(view_left_34);
        ListView.add(view_left_33);
        ListView.add(view_left_32);
        ListView.add(view_left_31);
        ListView.add(view_left_21);
        ListView.add(view_left_11);
        ListView.add(view_left_12);

        ListView.add(view_left_13);
        ListView.add(view_left_14);
        ListView.add(view_left_15);

        ListView.add(view_left_16);

        ListView.add(view_top_16);
        ListView.add(view_top_15);
        ListView.add(view_top_14);
        ListView.add(view_top_13);
        ListView.add(view_top_12);
        ListView.add(view_top_11);
        ListView.add(view_top_21);
        ListView.add(view_top_31);

        ListView.add(view_top_32);
        ListView.add(view_top_33);
        ListView.add(view_top_34);
        ListView.add(view_top_35);
        ListView.add(view_top_36);

        ListView.add(view_right_11);
        ListView.add(view_right_12);
        ListView.add(view_right_13);
        ListView.add(view_right_14);
        ListView.add(view_right_15);
        ListView.add(view_right_16);
        ListView.add(view_right_26);
        ListView.add(view_right_36);
        ListView.add(view_right_35);
        ListView.add(view_right_34);
        ListView.add(view_right_33);
        ListView.add(view_right_32);
        ListView.add(view_right_31);
        ListView.add(view_bottom_31);
        ListView.add(view_bottom_32);
        ListView.add(view_bottom_33);
        ListView.add(view_bottom_34);
        ListView.add(view_bottom_35);
        ListView.add(view_bottom_36);
        ListView.add(view_bottom_26);
        ListView.add(view_bottom_16);
        return ListView;
    }

    /**
     * The numbering is fixed at 52 entries to match the length of getViews.
     */
    public ArrayList<Integer> getPosTag() {
        ArrayList<Integer> ListView = new ArrayList<Integer>();
        for (int i = 1; i <= 52; i++) {
            ListView.add(i);
        }
        return ListView;
    }

    /**
     * Makes the given die the only enabled one and shows the face stored in RendomDiceCount. The
     * glow blink is chosen by colour name: Red is bottom left, blue is bottom right, Yellow is top
     * right and Green is top left.
     */
    public void diceRotation(final ImageView imageView) {
        // The blink runs through runOnUiThread. From another thread it is posted, so the enabling
        // below may happen before the blink starts.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Constant.MatchName(imageView, "Red")) {
                    Blink_Box_animation(img_dice_bottom_left, arrimg_red_glow);
                } else if (Constant.MatchName(imageView, "blue")) {
                    Blink_Box_animation(img_dice_bottom_right, arrimg_blue_glow);
                } else if (Constant.MatchName(imageView, "Yellow")) {
                    Blink_Box_animation(img_dice_top_right, arrimg_yellow_glow);
                } else if (Constant.MatchName(imageView, "Green")) {
                    Blink_Box_animation(img_dice_top_left, arrimg_green_glow);
                }
            }
        });

        // All four dice are disabled before the given one is re-enabled, so exactly one die
        // accepts clicks afterwards.
        imgdiceRed.setEnabled(false);
        imgdiceGreen.setEnabled(false);
        imgdiceYellow.setEnabled(false);
        imgdiceSkyblue.setEnabled(false);

        imageView.setEnabled(true);

        // Any RendomDiceCount outside 1 to 6, including its initial 0, leaves the die's image
        // unchanged.
        if (RendomDiceCount == 1) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_1));
        } else if (RendomDiceCount == 2) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_2));
        } else if (RendomDiceCount == 3) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_3));
        } else if (RendomDiceCount == 4) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_4));
        } else if (RendomDiceCount == 5) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_5));
        } else if (RendomDiceCount == 6) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.random_dice_6));
        }
    }

    AnimationDrawable animation;
    ImageView imgarr_PlayerRed[];
    GifImageView img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4;

    private ImageView imgdiceSkyblue, imgdiceYellow, imgdiceGreen, imgdiceRed;
    ImageView img_dice_top_left, img_dice_top_right, img_dice_bottom_left, img_dice_bottom_right;

    RelativeLayout rvtotal;

    int img_home_bg_width = 0;

    View view_bottom_15, view_bottom_14, view_bottom_13, view_bottom_12, view_bottom_11,
            view_left_36, view_left_35, view_left_34, view_left_33, view_left_32, view_left_31, view_left_13, view_left_14,
            view_left_12,
            view_left_15,
            view_left_16,

    view_left_21, view_left_11,

            view_top_16, view_top_15, view_top_14, view_top_13, view_top_12, view_top_11,
            view_top_21, view_top_31,

            view_top_32, view_top_33, view_top_34, view_top_35, view_top_36,

            view_right_11, view_right_12, view_right_13, view_right_14, view_right_15,
            view_right_16, view_right_26,

            view_right_36, view_right_35, view_right_34, view_right_33, view_right_32, view_right_31,

            view_bottom_31, view_bottom_32, view_bottom_33, view_bottom_34, view_bottom_35, view_bottom_36,

            view_bottom_26,

            view_bottom_16;

    /**
     * Each glow array holds 8 frame resources, passed to Blink_Box_animation together with that
     * colour's corner view.
     */
    int[] arrimg_blue_glow = new int[]{R.drawable.blue_glow_1,
            R.drawable.blue_glow_2, R.drawable.blue_glow_3, R.drawable.blue_glow_4,
            R.drawable.blue_glow_5, R.drawable.blue_glow_6,
            R.drawable.blue_glow_7, R.drawable.blue_glow_8};
    int[] arrimg_green_glow = new int[]{R.drawable.green_glow_1,
            R.drawable.green_glow_2,
            R.drawable.green_glow_3,
            R.drawable.green_glow_4,
            R.drawable.green_glow_5,
            R.drawable.green_glow_6,
            R.drawable.green_glow_7,
            R.drawable.green_glow_8};
    int[] arrimg_yellow_glow = new int[]{R.drawable.yellow_glow_1,
            R.drawable.yellow_glow_2,
            R.drawable.yellow_glow_3,
            R.drawable.yellow_glow_4,
            R.drawable.yellow_glow_5,
            R.drawable.yellow_glow_6,
            R.drawable.yellow_glow_7,
            R.drawable.yellow_glow_8};
    int[] arrimg_red_glow = new int[]{R.drawable.red_glow_1,
            R.drawable.red_glow_2, R.drawable.red_glow_3, R.drawable.red_glow_4,
            R.drawable.red_glow_5, R.drawable.red_glow_6,
            R.drawable.red_glow_7, R.drawable.red_glow_8};

    EditText edtInput;

    int width = 0;
    int height = 0;
}
