package com.elletor.android.ludoclashking;

import android.animation.Animator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView
            img_home_Red_background,img_home_Green_background,img_home_Yellow_background,img_home_Skyblue_background ;

    GifImageView img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4,img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4,
            img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3, img_home_Yellow_p4,img_home_Skyblue_p1, img_home_Skyblue_p2, img_home_Skyblue_p3, img_home_Skyblue_p4;


    /**
     * Divisors that place the four pieces inside a home box. img_home_p_width turns the board
     * width into a piece width; an 804 px board gives 200 px, or 100 px when pieces share a cell.
     */
    private double p1p3X = 7.9,p2p4X=1.6,p1p2Y=1.34,p3p4Y=1.8,img_home_p_width=4.02;
    View view2,view4;
    public int small_square_width;
    public boolean isKillObject = false;
    private boolean isFromMoveCharacter=false;


    private int i;
    int img_home_bg_width;
    private int counter_dice_turn=0;
    RelativeLayout rvtotal;
    //rvtotal main layout
    boolean isComputer =false;
       private String sColorStr="";


    private void RemovePlayerIfExists(View finalTarget_view, ImageView currentImageView, int i, boolean isDestination, ImageView imgdice) {


        Log.e("finalTarget_view "+finalTarget_view.getHeight(),"small square width "+small_square_width);

        currentImageView.setLayoutParams(new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2));

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentImageView.invalidate();
            }
        });

        ArrayList<ImageView> mainFourCharecter = getImageviewArrlist();

        if (isDestination) {

            ArrayList<ImageView> imgarrDestination = new ArrayList<>();
            for (int j = 0; j < mainFourCharecter.size(); j++) {

                if (mainFourCharecter.get(j) != null) {

                    // Tags are compared with ==, so two pieces count as sharing a cell only when
                    // getTag returns the same object; the id test keeps the moving piece out of
                    // its own list.
                    if (currentImageView.getTag() == mainFourCharecter.get(j).getTag() && currentImageView.getId() != mainFourCharecter.get(j).getId()) {

                        if (Constant.MatchName(currentImageView, "blue") && (Constant.MatchName(mainFourCharecter.get(j), "blue"))) {

                            imgarrDestination.add(mainFourCharecter.get(j));

                        } else if (Constant.MatchName(currentImageView, "Red") && (Constant.MatchName(mainFourCharecter.get(j), "Red"))) {

                            imgarrDestination.add(mainFourCharecter.get(j));

                        } else if (Constant.MatchName(currentImageView, "Green") && (Constant.MatchName(mainFourCharecter.get(j), "Green"))) {

                            imgarrDestination.add(mainFourCharecter.get(j));

                        } else if (Constant.MatchName(currentImageView, "Yellow") && (Constant.MatchName(mainFourCharecter.get(j), "Yellow"))) {

                            imgarrDestination.add(mainFourCharecter.get(j));

                        } else if (isInSafeZone(mainFourCharecter.get(j))) {

                            Constant.PlayOtherSound(getApplicationContext(),Constant.PlayerSafeSound);

                            imgarrDestination.add(mainFourCharecter.get(j));
                        } else {
                            // an opponent's piece on an unsafe cell is captured and sent home
                            Constant.PlayOtherSound(getApplicationContext(),Constant.PlayerDeadSound);

                            // Each capture adds one to counter_dice_turn.
                            isKillObject = true;
                            addOrRemoveInAllObjects(mainFourCharecter.get(j), false);
                            counter_dice_turn++;
                            returnPlayerHome(mainFourCharecter.get(j),imgdice);

                        }
                    }
                }
            }
            // The moving piece joins the list only when something else stays on the cell, so a
            // lone arrival keeps the size set above.
            if(imgarrDestination.size()>0){
                imgarrDestination.add(currentImageView);

            }
            // The loop never runs on an empty list, so the division by size below cannot hit zero.
            for (int k = 0; k < imgarrDestination.size(); k++) {

                double newWidth = (double)img_home_bg_width/img_home_p_width/2;
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams((int)(newWidth), ViewGroup.LayoutParams.WRAP_CONTENT);

                // getRecursionTargetViewXY has already subtracted the cell height, so adding
                // height * 1.01 leaves the piece near the cell top; for a 50 px cell the y ends
                // 5.1 px below the summed offsets (-50 + 4.6 + 50.5).
                imgarrDestination.get(k).setY((float) (getRecursionTargetViewXY(finalTarget_view, "y") + (finalTarget_view.getHeight() * 1.01)));


                // horizontal step between pieces sharing one cell
                int lastXXX;
                if (imgarrDestination.size() <= 2) {
                    lastXXX = finalTarget_view.getHeight() / imgarrDestination.size();
                } else if (imgarrDestination.size() <= 3) {
                    lastXXX = finalTarget_view.getHeight() / (imgarrDestination.size() + 1);
                } else if (imgarrDestination.size() <= 4) {
                    lastXXX = finalTarget_view.getHeight() / (imgarrDestination.size() + 2);
                } else if (imgarrDestination.size() <= 8) {
                    lastXXX = finalTarget_view.getHeight() / (imgarrDestination.size() + 5);
                } else {
                    lastXXX = finalTarget_view.getHeight() / (imgarrDestination.size() + 7);
                }

                imgarrDestination.get(k).setLayoutParams(params);
                Constant.SetViewImages(imgarrDestination.get(k), getApplicationContext());



                imgarrDestination.get(k).setX(getRecursionTargetViewXY(finalTarget_view, "x")+ (float) (lastXXX * k ));

                Log.e("imgarrDestination ", "imgarrDestination.get(i).getHeight = " + imgarrDestination.get(k).getHeight() + " imgarrDestination.get(i).getWidth = " + imgarrDestination.get(k).getWidth());


                rvtotal.bringToFront();
                rvtotal.bringChildToFront(imgarrDestination.get(k));


            }
        }

        // When the mover left a board cell, the pieces still on that cell are laid out again. A
        // single one goes back to full width; two or more get half width and spread sideways.
        if (i != 0) {

            ArrayList<ImageView> imgarrSource = new ArrayList<>();

            for (int j = 0; j < mainFourCharecter.size(); j++) {

                if (mainFourCharecter.get(j) != null) {

                    // The cast needs every piece's tag to be an Integer; any other object throws
                    // ClassCastException and a null throws NullPointerException.
                    if (i == ((int) mainFourCharecter.get(j).getTag())) {
                        imgarrSource.add(mainFourCharecter.get(j));

                    }
                }
            }
            for (int k = 0; k < imgarrSource.size(); k++) {
                if (imgarrSource.size() > 1) {

                    double newWidth = (double)img_home_bg_width/img_home_p_width/2;
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams((int)(newWidth), ViewGroup.LayoutParams.WRAP_CONTENT);


                    int lastXXX;
                    if (imgarrSource.size() <= 2) {
                        lastXXX = finalTarget_view.getHeight() / imgarrSource.size();
                    } else if (imgarrSource.size() <= 3) {
                        lastXXX = finalTarget_view.getHeight() / (imgarrSource.size() + 1);
                    } else if (imgarrSource.size() <= 4) {
                        lastXXX = finalTarget_view.getHeight() / (imgarrSource.size() + 2);
                    } else if (imgarrSource.size() <= 8) {
                        lastXXX = finalTarget_view.getHeight() / (imgarrSource.size() + 5);
                    } else {
                        lastXXX = finalTarget_view.getHeight() / (imgarrSource.size() + 7);
                    }

                    float xxx= (getRecursionTargetViewXY(getViewFromViewList(i), "x") + (lastXXX * k ));

                    imgarrSource.get(k).setX(xxx);
                    imgarrSource.get(k).setLayoutParams(params);
                    Constant.SetViewImages(imgarrSource.get(k), getApplicationContext());
                    imgarrSource.get(k).invalidate();

                    Log.e("if ", "imgarrSource.get(i).getHeight = " + imgarrSource.get(k).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(k).getWidth());

                    imgarrSource.get(k).bringToFront();

                } else {

                    double new_width = (double)img_home_bg_width/img_home_p_width;
                    double new_hight = small_square_width*1.75;
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams((int)new_width, (int)new_hight);
                    imgarrSource.get(k).setLayoutParams(params);
                    Constant.SetViewImages(imgarrSource.get(k), getApplicationContext());
                    imgarrSource.get(k).invalidate();
                    imgarrSource.get(k).setY(getRecursionTargetViewXY(getViewFromViewList(i), "y") + 7f);
                    imgarrSource.get(k).setX(getRecursionTargetViewXY(getViewFromViewList(i), "x") - 1f);


                    Log.e("else"," imgarrSource.get(i).getHeight = " + imgarrSource.get(k).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(k).getWidth());

                }

            }

            // After a move leaves exactly two pieces on the source cell, both go back to full size
            // at the same spot and overlap, replacing the spread done above. The flag is cleared
            // on both branches, so it only ever holds for one call.
            if(isFromMoveCharacter && imgarrSource.size()==2){

                isFromMoveCharacter =false;
                for (int k = 0; k < imgarrSource.size(); k++) {

                    double new_width = (double)img_home_bg_width/img_home_p_width;
                    double new_hight = small_square_width * 1.75;
                    RelativeLayout.LayoutParams params =
                            new RelativeLayout.LayoutParams((int) new_width, (int) new_hight);
                    imgarrSource.get(k).setLayoutParams(params);
                    Constant.SetViewImages(imgarrSource.get(k), getApplicationContext());
                    imgarrSource.get(k).invalidate();
                    imgarrSource.get(k).setY(getRecursionTargetViewXY(getViewFromViewList(i), "y") + 7f);
                    imgarrSource.get(k).setX(getRecursionTargetViewXY(getViewFromViewList(i), "x") - 1f);


                    Log.e("isFromMoveCharacter", " imgarrSource.get(i).getHeight = " + imgarrSource.get(k).getHeight() + " imgarrSource.get(i).getWidth = " + imgarrSource.get(k).getWidth());

                }
            }else{
                isFromMoveCharacter =false;
            }



        }

    }

    // cells on which a piece cannot be captured
    private boolean isInSafeZone(ImageView imageView) {
        int getCurrentTag = (int) imageView.getTag();
        // The tag must be an Integer, as in the source-cell pass.
        return getCurrentTag == 14 || getCurrentTag == 27 || getCurrentTag == 40 || getCurrentTag == 1 || getCurrentTag == 9 || getCurrentTag == 22 || getCurrentTag == 35 || getCurrentTag == 48;

    }

    public ArrayList getImageviewArrlist() {
        ArrayList<ImageView> allfourImageView = new ArrayList<>();

        // A colour is listed only when all four of its pieces exist. The order is Green, Yellow,
        // Red, Skyblue.
        if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null) {
            allfourImageView.add(img_home_Green_p1);
            allfourImageView.add(img_home_Green_p2);
            allfourImageView.add(img_home_Green_p3);
            allfourImageView.add(img_home_Green_p4);
        }
        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            allfourImageView.add(img_home_Yellow_p1);
            allfourImageView.add(img_home_Yellow_p2);
            allfourImageView.add(img_home_Yellow_p3);
            allfourImageView.add(img_home_Yellow_p4);
        }
        if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null) {
            allfourImageView.add(img_home_Red_p1);
            allfourImageView.add(img_home_Red_p2);
            allfourImageView.add(img_home_Red_p3);
            allfourImageView.add(img_home_Red_p4);
        }

        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            allfourImageView.add(img_home_Skyblue_p1);
            allfourImageView.add(img_home_Skyblue_p2);
            allfourImageView.add(img_home_Skyblue_p3);
            allfourImageView.add(img_home_Skyblue_p4);
        }

        return allfourImageView;
    }

    // position of a board cell summed over its three enclosing layouts
    private float getRecursionTargetViewXY(View finalTarget_view, String strget) {

        RelativeLayout mainCharecterRelativeLayout = (RelativeLayout) finalTarget_view.getParent();
        RelativeLayout totalrelativelayout = (RelativeLayout) mainCharecterRelativeLayout.getParent();
        float result = 0;

        if (strget.equals("x")) {
            // Sums the cell's x and the x of its parent, grandparent and great-grandparent. All
            // three must be RelativeLayouts or the cast throws, and any other strget returns 0.
            result = ((RelativeLayout) finalTarget_view.getParent()).getX() + ((RelativeLayout) mainCharecterRelativeLayout.getParent()).getX() + ((RelativeLayout) totalrelativelayout.getParent()).getX() + finalTarget_view.getX();

        } else if (strget.equals("y")) {
            // Lifting by the cell height and adding 4.6 makes the piece, which is two squares
            // tall, sit up over its cell.
            result = ((RelativeLayout) finalTarget_view.getParent()).getY() + ((RelativeLayout) mainCharecterRelativeLayout.getParent()).getY() + ((RelativeLayout) totalrelativelayout.getParent()).getY() + finalTarget_view.getY() - finalTarget_view.getHeight() + 4.6f;

        }
        return result;
    }


    private View getViewFromViewList(int i) {
        ArrayList<View> arr = getViews();
        View view = null;
        for (int ii = 0; ii < arr.size(); ii++) {

            // The last match wins. Board cells are searched first and safe-zone views only when no
            // board cell matches, and null comes back when neither list has the tag.
            if (arr.get(ii).getTag().equals(i)) {
                view = arr.get(ii);
            }

        }
        if (view == null) {
            ArrayList<View> arr_home = getSafezoneViews();
            for (int ii = 0; ii < arr_home.size(); ii++) {
                if (arr_home.get(ii).getTag().equals(i)) {
                    view = arr_home.get(ii);
                }
            }
        }
        return view;
    }


    private void imgGateToHome(ImageView img, ImageView imgHome) {
        float ViewXForHome = 0;
        float ViewYForHome = 0;

        // If no slot name matches, both targets stay 0 and the piece animates to translation (0,
        // 0).
        if (Constant.MatchName(img, "1")) {
            ViewXForHome = SetPlayerHomeXY(imgHome, "1", "x");
            ViewYForHome = SetPlayerHomeXY(imgHome, "1", "y");

        } else if (Constant.MatchName(img, "2")) {
            ViewXForHome = SetPlayerHomeXY(imgHome, "2", "x");
            ViewYForHome = SetPlayerHomeXY(imgHome, "2", "y");

        } else if (Constant.MatchName(img, "3")) {
            ViewXForHome = SetPlayerHomeXY(imgHome, "3", "x");
            ViewYForHome = SetPlayerHomeXY(imgHome, "3", "y");

        } else if (Constant.MatchName(img, "4")) {
            ViewXForHome = SetPlayerHomeXY(imgHome, "4", "x");
            ViewYForHome = SetPlayerHomeXY(imgHome, "4", "y");

        }
        final ImageView imageView = img;

        imageView.animate().translationX(ViewXForHome).translationY(ViewYForHome).setDuration(100).setStartDelay(100).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


                // The piece images are refreshed only once the move has finished.
                Constant.SetViewImages(imageView, MainActivity.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    private float SetPlayerHomeXY(ImageView obj, String player_id, String strPosition) {
        int leftBoxWidth = obj.getWidth();
        float leftBoxX = obj.getX();
        float currentTarget_view_walay = 0;
        // player_id must parse as an int. Slots 1 and 3 share the x divisor p1p3X and slots 2 and
        // 4 share p2p4X; for a 200 px box the x offsets are about 25.3 and 125. Slots 1 and 2
        // scale the box top by p1p2Y, slots 3 and 4 scale the box bottom by p3p4Y, and any other
        // slot returns 0.
        switch (Integer.parseInt(player_id)) {
            case 1:
                if (strPosition.equals("x")) {
                    currentTarget_view_walay = (float) (leftBoxX + ((double) leftBoxWidth / (p1p3X)) + GetParentXY(obj, "x"));

                } else if (strPosition.equals("y")) {
                    currentTarget_view_walay = GetParentXY(obj, "y") + (float) ((double) (obj.getTop()) / (p1p2Y));
                }
                break;
            case 2:
                if (strPosition.equals("x")) {
                    currentTarget_view_walay = (float) (leftBoxX + ((double) leftBoxWidth / (p2p4X)) + GetParentXY(obj, "x"));
                } else if (strPosition.equals("y")) {
                    currentTarget_view_walay = GetParentXY(obj, "y") + (float) ((double) (obj.getTop()) / (p1p2Y));
                }
                break;
            case 3:
                if (strPosition.equals("x")) {
                    currentTarget_view_walay = (float) (leftBoxX + ((double) leftBoxWidth / (p1p3X)) + GetParentXY(obj, "x"));

                } else if (strPosition.equals("y")) {
                    currentTarget_view_walay = GetParentXY(obj, "y") + (float) ((double) (obj.getBottom()) / (p3p4Y));
                }
                break;
            case 4:
                if (strPosition.equals("x")) {
                    currentTarget_view_walay = (float) (leftBoxX + ((double) leftBoxWidth / (p2p4X)) + GetParentXY(obj, "x"));

                } else if (strPosition.equals("y")) {
                    currentTarget_view_walay = GetParentXY(obj, "y") + (float) ((double) (obj.getBottom()) / (p3p4Y));
                }
                break;

        }
        return currentTarget_view_walay;
    }


    private void returnPlayerHome(ImageView img, ImageView imgdice) {

        img.setLayoutParams(new RelativeLayout.LayoutParams(small_square_width, small_square_width * 2));
        Constant.SetViewImages(img, getApplicationContext());


        if (Constant.MatchName(img, "Red")) {


            // Each colour subtracts its own offset from the piece's value, and the result is the
            // number of steps RecersionReturnHome counts down to 0. The "blue" branch is the one
            // that catches Skyblue pieces.
            int new_tag = Constant.getViewValue(img) - 2;


            RecersionReturnHome(img, new_tag,imgdice);

        } else if (Constant.MatchName(img, "Green")) {

            int new_tag = Constant.getViewValue(img) - 15;
            RecersionReturnHome(img, new_tag,imgdice);


        }else if (Constant.MatchName(img, "blue")) {

            int new_tag = Constant.getViewValue(img) - 41;
            RecersionReturnHome(img, new_tag,imgdice);


        }else if (Constant.MatchName(img, "Yellow")) {

            int new_tag = Constant.getViewValue(img) - 28;
            RecersionReturnHome(img, new_tag,imgdice);


        }
    }


    // walks a captured piece back one cell per step until viewValue reaches 0, then into its home
    private void RecersionReturnHome(final ImageView img, final int viewValue, final ImageView imgdice) {
        // The dice stays disabled for the whole walk and is re-enabled only after the final step
        // into the home.
        imgdice.setEnabled(false);

        final ArrayList<View> allViews = getViews();
        View nextview = null;
        if (viewValue >= 0) {
            // The next cell is allViews[tag - 2], one cell behind the piece, which assumes a
            // cell's tag is its list index plus one; a tag of 1 or less wraps to the last cell.
            if (((int) (img.getTag()) - 2) <= -1) {
                 nextview = allViews.get(allViews.size() - 1);
            } else {
                 nextview = allViews.get(((int) (img.getTag()) - 2));
            }

            final View finalNextview = nextview;

            img.animate().translationX(getRecursionTargetViewXY(finalNextview, "x")).translationY(getRecursionTargetViewXY(finalNextview, "y")).setDuration(50).setStartDelay(50).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    img.setTag((Integer) finalNextview.getTag());
                    // Tag 0 marks a piece as at home, and the source-cell pass in
                    // RemovePlayerIfExists skips i == 0.
                    if (viewValue == 0) {
                        img.setTag(0);

                        if (Constant.MatchName(img, "Green")) {
                            imgGateToHome(img, img_home_Green_background);
                        } else if (Constant.MatchName(img, "Red")) {
                            imgGateToHome(img, img_home_Red_background);
                        } else if (Constant.MatchName(img, "blue")) {
                            imgGateToHome(img, img_home_Skyblue_background);
                        } else if (Constant.MatchName(img, "Yellow")) {
                            imgGateToHome(img, img_home_Yellow_background);
                        }

                        // On computer turns the next move starts only when the dice's resource
                        // entry name contains sColorStr.
                        if(isComputer && imgdice.getResources().getResourceEntryName(imgdice.getId()).contains(sColorStr)){
                            performComputerTurn(imgdice);
                        }


                        imgdice.setEnabled(true);

                    } else {
                        // Recursing from onAnimationEnd makes each step start only after the
                        // previous one lands, so a walk takes viewValue + 1 steps of 50 ms plus a
                        // 50 ms delay each; viewValue 3 gives 4 steps, about 400 ms.
                        RecersionReturnHome(img, viewValue - 1,imgdice);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });


        }


    }

    public ArrayList<View> getSafezoneViews() {
        ArrayList<View> homeViews_temp = new ArrayList<>();

        // The order is Red, Green, Yellow, Skyblue, and each colour getter is called again on
        // every pass.
        for (int i = 0; i < getRedViewsHome().size(); i++) {
            homeViews_temp.add(getRedViewsHome().get(i));
        }
        for (int i = 0; i < getGreenViewsHome().size(); i++) {
            homeViews_temp.add(getGreenViewsHome().get(i));
        }
        for (int i = 0; i < getYellowViewsHome().size(); i++) {
            homeViews_temp.add(getYellowViewsHome().get(i));
        }
        for (int i = 0; i < getSkyblueViewsHome().size(); i++) {
            homeViews_temp.add(getSkyblueViewsHome().get(i));
        }
        return homeViews_temp;

    }



}
