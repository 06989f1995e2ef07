package com.elletor.android.ludoclashking;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static int RendomDiceCount;
    private ImageView[] OppositPlayerArray;
    private Handler handler1, handlerMatchTargetView;
    int diffvalue;
    GifImageView img_home_Green_p1;
    GifImageView img_home_Green_p2;
    GifImageView img_home_Green_p3;
    GifImageView img_home_Green_p4;
    GifImageView img_home_Red_p1;
    GifImageView img_home_Red_p2;
    GifImageView img_home_Red_p3;
    GifImageView img_home_Red_p4;
    GifImageView img_home_Skyblue_p1;
    GifImageView img_home_Skyblue_p2;
    GifImageView img_home_Skyblue_p3;
    GifImageView img_home_Skyblue_p4;
    GifImageView img_home_Yellow_p1;
    GifImageView img_home_Yellow_p2;
    GifImageView img_home_Yellow_p3;
    GifImageView img_home_Yellow_p4;
    ImageView[] imgarr_PlayerBlue;
    ImageView[] imgarr_PlayerGreen;
    ImageView[] imgarr_PlayerRed;
    ImageView[] imgarr_PlayerYellow;
    private ImageView imgdiceGreen;
    private ImageView imgdiceRed;
    private ImageView imgdiceSkyblue;
    private ImageView imgdiceYellow;
    boolean isperform = false;
    boolean ishome = false;
    boolean isoutside = false;
    private Handler handler = new Handler();
    ArrayList<String> moveDiceList = new ArrayList<>();
    private boolean temp = false;
    String player_blue_txt = "";
    String player_green_txt = "";
    String player_red_txt = "";
    String player_yellow_txt = "";
    int no_of_player = 0;
    String player_red = "";
    String player_green = "";
    String player_blue = "";
    String player_yellow = "";
    ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();
    String playerColor1 = "";
    boolean isComputer = false;

    // Re-orders the pawns on the board so that overlapping pawns are drawn in the right order.
    public void BringToFront(ImageView imgView) {
        ArrayList<ImageView> playerViewList = getPlayerViewList();
        boolean found = false;
        int foundIndex = 0;
        // Later bringToFront calls end up on top, so within each block the last tag visited is
        // drawn highest. Cells 5 down to 1 go in descending order, so a pawn on 1 covers one on 5.
        for (int i = 5; i >= 1; i--) {
            Log.e("5", "loop start 5");
            for (int j = 0; j < playerViewList.size(); j++) {
                // Every pawn's tag must be an Integer. A null tag fails on unboxing, and any other
                // type fails the cast.
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();
                }
                if (tagint == 52) {
                    playerViewList.get(j).bringToFront();
                    foundIndex = j;
                    found = true;
                }

            }
        }
        // The pawn on 52 is raised once more after the loop so it stays above every pawn on 1 to
        // 5.
        if (found) {
            playerViewList.get(foundIndex).bringToFront();
        }

        found = false;
        foundIndex = 0;
        // Tags from 1001 to 1005 fall in the red home range that getDiffValue checks with tagint >
        // 1000.
        for (int i = 1005; i >= 1001; i--) {
            Log.e("1005", "loop start 1005");
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (tagint == 51) {
                    foundIndex = j;
                    found = true;
                }
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();
                }

            }
        }
        // A pawn on 51 is found during the loop but only raised afterwards, so it ends above the
        // 1001 to 1005 pawns.
        if (found) {
            playerViewList.get(foundIndex).bringToFront();
        }
        for (int i = 45; i <= 50; i++) {
            Log.e("45", "loop start 45");
            for (int j = 0; j < playerViewList.size(); j++) {
                Log.e("45match", "loop start 45 match");
                int tagint = (int) playerViewList.get(j).getTag();
                Log.e("tagint2", tagint + "");
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }
            }
        }
        for (int i = 24; i >= 24 - 5; i--) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }
        found = false;
        foundIndex = 0;
        for (int i = 25; i <= 25 + 6; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (tagint == 25) {
                    foundIndex = j;
                    found = true;
                }
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }
        // The pawn on 25 is raised last in its group, above pawns on 26 to 31.
        if (found) {
            playerViewList.get(foundIndex).bringToFront();
        }
        // These are yellow home tags, which getDiffValue checks with tagint > 3000.
        for (int i = 3001; i <= 3001
                + 4; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }

        for (int i = 12; i <=18; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();
                }
                // A pawn on 12 is raised again on every pass, so it ends above pawns on 13 to 18.
                if (tagint == 12) {
                    playerViewList.get(j).bringToFront();
                }

            }
        }
        // These are green home tags, which getDiffValue checks with tagint > 2000.
        for (int i = 2001; i <= 2001
                + 4; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }
        for (int i = 6; i <=11; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();

                }

            }
        }
        for (int i = 32; i <= 37; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();
                }

            }
        }
        // These are blue home tags, which getDiffValue checks with tagint > 4000. A pawn on 38 is
        // raised on every pass together with them.
        for (int i = 4001; i <= 4001
                + 4; i++) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (tagint == 38) {
                    playerViewList.get(j).bringToFront();
                }
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }

            }
        }
        // This block runs last, so pawns on 39 to 44 end above every other group.
        for (int i = 44; i >= 39; i--) {
            for (int j = 0; j < playerViewList.size(); j++) {
                int tagint = (int) playerViewList.get(j).getTag();
                if (i == tagint) {
                    playerViewList.get(j).bringToFront();


                }
            }
        }

    }


    /**
     * Adds the four pawns of each colour whose player string is non-empty, in the order red, blue,
     * green, yellow. Returns an empty list when no colour is set.
     */
    public ArrayList<ImageView> getPlayerViewList() {
        ArrayList<ImageView> playerViewList = new ArrayList<>();
        if (player_red != null && player_red.length() > 0) {
            playerViewList.add(img_home_Red_p1);
            playerViewList.add(img_home_Red_p2);
            playerViewList.add(img_home_Red_p3);
            playerViewList.add(img_home_Red_p4);
        }
        if (player_blue != null && player_blue.length() > 0) {
            playerViewList.add(img_home_Skyblue_p1);
            playerViewList.add(img_home_Skyblue_p2);
            playerViewList.add(img_home_Skyblue_p3);
            playerViewList.add(img_home_Skyblue_p4);
        }
        if (player_green != null && player_green.length() > 0) {
            playerViewList.add(img_home_Green_p1);
            playerViewList.add(img_home_Green_p2);
            playerViewList.add(img_home_Green_p3);
            playerViewList.add(img_home_Green_p4);
        }
        if (player_yellow != null && player_yellow.length() > 0) {
            playerViewList.add(img_home_Yellow_p1);
            playerViewList.add(img_home_Yellow_p2);
            playerViewList.add(img_home_Yellow_p3);
            playerViewList.add(img_home_Yellow_p4);
        }
        return playerViewList;
    }

    public void DiceTurn() {
        // When isComputer is set, this block runs whatever no_of_player is, so the 3 and 4 player
        // blocks below can also run.
        if (no_of_player == 2 || isComputer) {
            if (isComputer) {
                // Every colour labelled "You", in any case, gets its dice spun. If several match,
                // OppositPlayerArray keeps the last one in the order red, blue, green, yellow.
                if (player_red_txt != null && player_red_txt.length() > 0 && player_red_txt.equalsIgnoreCase("You")) {
                    if (player_red != null && player_red.length() > 0) {
                        diceRotation(imgdiceRed);
                        OppositPlayerArray = imgarr_PlayerRed;
                        // The face goes back to dice0 right after the spin starts.
                        imgdiceRed.setImageResource(R.drawable.dice0);
                    }
                }
                if (player_blue_txt != null && player_blue_txt.length() > 0 && player_blue_txt.equalsIgnoreCase("You")) {
                    if (player_blue != null && player_blue.length() > 0) {
                        diceRotation(imgdiceSkyblue);
                        OppositPlayerArray = imgarr_PlayerBlue;
                        imgdiceSkyblue.setImageResource(R.drawable.dice0);
                    }
                }
                if (player_green_txt != null && player_green_txt.length() > 0 && player_green_txt.equalsIgnoreCase("You")) {
                    if (player_green != null && player_green.length() > 0) {
                        diceRotation(imgdiceGreen);
                        OppositPlayerArray = imgarr_PlayerGreen;
                        imgdiceGreen.setImageResource(R.drawable.dice0);
                    }
                }
                if (player_yellow_txt != null && player_yellow_txt.length() > 0 && player_yellow_txt.equalsIgnoreCase("You")) {
                    if (player_yellow != null && player_yellow.length() > 0) {
                        diceRotation(imgdiceYellow);
                        OppositPlayerArray = imgarr_PlayerYellow;
                        imgdiceYellow.setImageResource(R.drawable.dice0);
                    }
                }
            } else {
                if (player_red != null && player_red.length() > 0) {
                    diceRotation(imgdiceRed);
                    imgdiceRed.setImageResource(R.drawable.dice0);
                }
                if (player_blue != null && player_blue.length() > 0) {
                    diceRotation(imgdiceSkyblue);
                    imgdiceSkyblue.setImageResource(R.drawable.dice0);
                }
            }
        }

        if (no_of_player == 3) {
            // The match ignores case. An empty or unknown playerColor1 spins no dice.
            if (playerColor1.equalsIgnoreCase("Red")) {
                diceRotation(imgdiceRed);
                imgdiceRed.setImageResource(R.drawable.dice0);
            } else if (playerColor1.equalsIgnoreCase("Green")) {
                diceRotation(imgdiceGreen);
                imgdiceGreen.setImageResource(R.drawable.dice0);
            } else if (playerColor1.equalsIgnoreCase("blue")) {
                diceRotation(imgdiceSkyblue);
                imgdiceSkyblue.setImageResource(R.drawable.dice0);
            } else if (playerColor1.equalsIgnoreCase("Yellow")) {
                diceRotation(imgdiceYellow);
                imgdiceYellow.setImageResource(R.drawable.dice0);
            }
        }
        if (no_of_player == 4) {
            // Red starts unless its dice is hidden, in which case green starts.
            if (imgdiceRed.getVisibility() == View.INVISIBLE) {
                diceRotation(imgdiceGreen);
                imgdiceGreen.setImageResource(R.drawable.dice0);
            } else {
                diceRotation(imgdiceRed);
                imgdiceRed.setImageResource(R.drawable.dice0);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void dicemoveplayer(ArrayList<String> moveDiceList, final ImageView imgView, ArrayList<String> playerList) {
        String colorName = "";
        // The colour comes from the resource entry name of the view's id. The check is
        // case-sensitive and the first match wins, so the spellings must be "Red", "blue", "Green"
        // and "Yellow", as in moveDiceList.
        if (imgView.getResources().getResourceEntryName(imgView.getId()).contains("Red")) {
            colorName = "Red";
        } else if (imgView.getResources().getResourceEntryName(imgView.getId()).contains("blue")) {
            colorName = "blue";
        } else if (imgView.getResources().getResourceEntryName(imgView.getId()).contains("Green")) {
            colorName = "Green";
        } else if (imgView.getResources().getResourceEntryName(imgView.getId()).contains("Yellow")) {
            colorName = "Yellow";
        }
        // colorName must be in moveDiceList. Otherwise indexOf gives -1 and the get below throws.
        int indexval = moveDiceList.indexOf(colorName);
        if (indexval == moveDiceList.size()) {
            indexval = 0;
        }
        String str = moveDiceList.get(indexval);
        // Each case acts only when imgView is that colour's own dice. Other views leave the dice
        // untouched.
        switch (str) {
            case "Red":
                if (imgView == imgdiceRed) {
                    indexval++;
                    // Turn order wraps around. With [Red, blue, Green] and Green at index 2, index
                    // 3 equals the size, so Red is next.
                    if (indexval == moveDiceList.size()) {
                        str = moveDiceList.get(0);
                    } else {
                        str = moveDiceList.get(indexval);
                        Log.e("s", str + "");
                    }

                    if (str.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (str.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (str.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (str.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    // The dice that just finished its turn is blanked after the next colour's dice
                    // starts spinning.
                    imgdiceRed.setBackground(null);
                    imgdiceRed.setImageDrawable(null);
                }



                break;
            case "blue":
                if (imgView == imgdiceSkyblue) {
                    indexval++;
                    if (indexval == moveDiceList.size()) {
                        str = moveDiceList.get(0);
                    } else {
                        str = moveDiceList.get(indexval);
                        Log.e("s", str + "");
                    }
                    if (str.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (str.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (str.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (str.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    imgdiceSkyblue.setBackground(null);
                    imgdiceSkyblue.setImageDrawable(null);
                }
                break;


            case "Yellow":
                if (imgView == imgdiceYellow) {
                    indexval++;
                    if (indexval == moveDiceList.size()) {
                        str = moveDiceList.get(0);
                    } else {
                        str = moveDiceList.get(indexval);
                        Log.e("s", str + "");
                    }
                    if (str.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (str.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (str.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (str.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }

                    imgdiceYellow.setBackground(null);
                    imgdiceYellow.setImageDrawable(null);
                }
                break;

            case "Green":
                if (imgView == imgdiceGreen) {
                    indexval++;
                    if (indexval == moveDiceList.size()) {
                        str = moveDiceList.get(0);
                    } else {
                        str = moveDiceList.get(indexval);
                        Log.e("s", str + "");
                    }
                    if (str.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (str.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (str.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (str.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }

                    imgdiceGreen.setBackground(null);
                    imgdiceGreen.setImageDrawable(null);

                }
                break;
        }
        // Colours named in playerList leave the turn order once they have passed their turn on.
        if (playerList != null && playerList.size() > 0) {


            for (String name : playerList) {
                if (name.equalsIgnoreCase(colorName)) {
                    // remove(int) deletes by position. The name must appear in the list with
                    // exactly the same case, or indexOf gives -1 and remove throws.
                    moveDiceList.remove(moveDiceList.indexOf(name));

                }
            }
        }


    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void MoveSecondPlayer(ImageView[] imgViewArray, ImageView imgdiceredTemp, ImageView imgdiceskybluetemp,
                                  ImageView imgdiceYellowTemp, int value) {


        // This runs only when CountOutsidePlayer reports more than one pawn for this colour.
        if (CountOutsidePlayer(imgViewArray) > 1) {
            int enabledCount = 0;
            for (int i = 0; i < imgViewArray.length; i++) {
                if (imgViewArray[i].isEnabled()) {
                    enabledCount++;
                }
            }
            // With exactly one movable pawn it is clicked automatically and made non-clickable.
            // The others stay clickable. This is skipped when RendomDiceCount > 0 and both ishome
            // and isoutside are set.
            if (enabledCount == 1) {
                if (RendomDiceCount > 0 && ishome && isoutside) {

                } else {
                    for (int i = 0; i < imgViewArray.length; i++) {
                        if (imgViewArray[i].isEnabled()) {
                            imgViewArray[i].performClick();
                            imgViewArray[i].setClickable(false);
                        } else {
                            imgViewArray[i].setClickable(true);
                        }
                    }
                }
            }
        } else {
            if (no_of_player == 3 || no_of_player == 4 || no_of_player == 2) {
                isperform = true;
                if (isperform) {
                    isperform = false;
                } else if (no_of_player == 3) {
                    dicemoveplayer(moveDiceList, imgdiceYellowTemp, null);
                } else {
                    if (imgdiceredTemp.getVisibility() == View.INVISIBLE) {
                        diceRotation(imgdiceskybluetemp);
                    } else {
                        diceRotation(imgdiceredTemp);
                    }
                    imgdiceYellowTemp.setImageDrawable(null);
                    imgdiceYellowTemp.setBackground(null);
                }
            } else {
                if (imgdiceredTemp.getVisibility() == View.INVISIBLE) {
                    diceRotation(imgdiceskybluetemp);

                } else {
                    diceRotation(imgdiceredTemp);
                }

                imgdiceYellowTemp.setImageDrawable(null);
                imgdiceYellowTemp.setBackground(null);
            }
        }
    }

    /**
     * Reads the diffvalue field, so getDiffValue must be called for this pawn first. A diffvalue
     * of 0 leaves the pawn as it is.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void temp(ImageView[] imgViewArray, int index, int imageRes) {
        if (diffvalue != 0) {
            // The roll must fit in the cells left on the home path. With diffvalue 3, a roll of 3
            // enables the pawn and a roll of 4 resets it through temp2.
            if (RendomDiceCount <= diffvalue) {
                imgViewArray[index].setImageResource(imageRes);
                SetEnabled2PlayeratSame(imgViewArray[index], true);
                // A lone pawn reported by CountOutsidePlayer is moved without waiting for a tap.
                if (CountOutsidePlayer(imgViewArray) == 1) {
                    imgViewArray[index].performClick();
                    imgViewArray[index].setClickable(false);
                }
            } else {
                temp2(imgViewArray, index);
            }
        }
    }

    /**
     * Puts back the plain pawn image for its colour and disables it. A view that matches no colour
     * name is left unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void temp2(ImageView[] imgViewArray, int index) {
        if (Constant.MatchName(imgViewArray[index], "Red")) {
            imgViewArray[index].setImageResource(R.drawable.red_player1);
            SetEnabled2PlayeratSame(imgViewArray[index], false);
        } else if (Constant.MatchName(imgViewArray[index], "blue")) {
            imgViewArray[index].setImageResource(R.drawable.blue_player1);
            SetEnabled2PlayeratSame(imgViewArray[index], false);
        } else if (Constant.MatchName(imgViewArray[index], "Yellow")) {
            imgViewArray[index].setImageResource(R.drawable.yellow_player1);
            SetEnabled2PlayeratSame(imgViewArray[index], false);
        } else if (Constant.MatchName(imgViewArray[index], "Green")) {
            imgViewArray[index].setImageResource(R.drawable.green_player1);
            SetEnabled2PlayeratSame(imgViewArray[index], false);
        }
    }

    // Distance from the pawn's tag to the last cell of its colour's home path.
    public int getDiffValue(ImageView[] imgViewArray, int index) {
        // The checks run from highest to lowest so that a tag like 4002 reaches the blue branch
        // and not the > 1000 one.
        int tagint = (int) imgViewArray[index].getTag();
        if (tagint >= 0) {
            if (tagint > 4000) {
                ArrayList<View> homeList = ARRAY_BLUEPLAYER_HOME_list;
                // The home list must be non-empty. For example, a last cell tagged 4005 and a pawn
                // on 4002 give 3.
                diffvalue = (int) homeList.get(homeList.size() - 1).getTag() - tagint;
            } else if (tagint > 3000) {
                ArrayList<View> homeList = ARRAY_YELLOWPLAYER_HOME_list;
                diffvalue = (int) homeList.get(homeList.size() - 1).getTag() - tagint;
                Log.e("diffvalue1", diffvalue + "");
            } else if (tagint > 2000) {
                ArrayList<View> homeList = ARRAY_GREENPLAYER_HOME_list;
                diffvalue = (int) homeList.get(homeList.size() - 1).getTag() - tagint;
                Log.e("diffvalue", diffvalue + "");
            } else if (tagint > 1000) {
                ArrayList<View> homeList = ARRAY_REDPLAYER_HOME_list;
                diffvalue = (int) homeList.get(homeList.size() - 1).getTag() - tagint;
                Log.e("diffvalue", diffvalue + "");
            }
        }
        // Tags from 0 to 1000, and negative tags, leave diffvalue unchanged, so the value from the
        // previous call is returned.
        return diffvalue;
    }

    private Runnable runnable, runnable1, runnableMatchTargetView;


    @Override
    protected void onDestroy() {
        // Removes queued runnables so none of them runs against views of a destroyed activity.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            Log.e("handler removed", "");
        }
        if (handler1 != null && runnable1 != null) {
            handler1.removeCallbacks(runnable1);
            Log.e("handler removed", "");
        }
        if (handlerMatchTargetView != null) {
            handlerMatchTargetView.removeCallbacks(runnableMatchTargetView);
        }
        // Animations are cleared before super.onDestroy.
        ClearAnimation();
        super.onDestroy();
    }

}
