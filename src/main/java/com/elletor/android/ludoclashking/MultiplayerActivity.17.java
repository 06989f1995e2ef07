package com.elletor.android.ludoclashking;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Game board screen for local, computer and multiplayer games. It holds each color's four piece
 * views and its dice, and decides which dice rolls next.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static int RendomDiceCount = 0;

    GifImageView img_home_Green_p4;
    GifImageView img_home_Green_p3;
    GifImageView img_home_Green_p2;
    GifImageView img_home_Green_p1;
    GifImageView img_home_Yellow_p4;
    GifImageView img_home_Yellow_p3;
    GifImageView img_home_Yellow_p2;
    GifImageView img_home_Yellow_p1;
    GifImageView img_home_Red_p4;
    GifImageView img_home_Red_p3;
    GifImageView img_home_Red_p2;
    GifImageView img_home_Red_p1;
    GifImageView img_home_Skyblue_p4;
    GifImageView img_home_Skyblue_p3;
    GifImageView img_home_Skyblue_p2;
    GifImageView img_home_Skyblue_p1;

    private ImageView imgdiceYellow;
    private ImageView imgdiceSkyblue;
    private ImageView imgdiceGreen;
    private ImageView imgdiceRed;

    ImageView[] imgarr_PlayerRed;
    ImageView[] imgarr_PlayerBlue;
    ImageView[] imgarr_PlayerYellow;
    ImageView[] imgarr_PlayerGreen;

    boolean isperform = false;
    boolean ishome = false;
    boolean isoutside = false;
    ArrayList<String> moveDiceList = new ArrayList<>();

    String player_blue_txt = "";
    String player_green_txt = "";
    String player_red_txt = "";
    String player_yellow_txt = "";

    int no_of_player = 0;
    ImageView curdiceSelect;
    String player_red = "", player_green = "", player_blue = "", player_yellow = "", playerColor1 = "";
    boolean isComputer = false;
    boolean isMultiPlayer = false;

    private boolean isFromServerValue = false;
    private String SelectedColor = "";
    private ImageView[] OppositPlayerArray;
    private ImageView CurrentSelecteUserDice;
    private boolean IsMyTurn;
    private boolean IsTurn;
    private boolean isGetDice;
    private boolean isGetCherecter;
    public boolean isFirsttimeOutofHome = false;


    // Re-stacks the piece views by their board position tag so overlapping pieces draw in board order.
    public void BringToFront(ImageView currentImage) {
        // Every view in this list must carry an Integer tag; the unboxing cast in each pass throws
        // on a null or non-Integer tag.
        ArrayList<ImageView> Player_ImageView_List = getPlayerViewList();
        boolean getData5 = false;
        int pos = 0;
        // Later bringToFront calls win, so pass order and loop direction set the stacking. In this
        // pass tag 1 ends above tags 2 to 5. Each later pass draws above all earlier ones, which
        // leaves tags 39 to 44 on top.
        for (int i = 5; i >= 1; i--) {
            Log.e("5", "loop start 5");
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
                // A tag-52 view is raised on every iteration and once more after the loop, so it
                // ends above tags 1 to 5. If several views share tag 52, only the last in list
                // order gets the final raise.
                if (tagint == 52) {
                    Player_ImageView_List.get(ni).bringToFront();
                    pos = ni;
                    getData5 = true;
                }
            }
        }
        if (getData5) {
            Player_ImageView_List.get(pos).bringToFront();
        }

        boolean getData1005 = false;
        int pos1005 = 0;
        for (int i = 1005; i >= 1001; i--) {
            Log.e("1005", "loop start 1005");
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                // Tag 51 is only remembered here and is raised after the loop, which puts it above
                // tags 1001 to 1005.
                if (tagint == 51) {
                    pos1005 = ni;
                    getData1005 = true;
                }
                if (i == tagint) {


                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        if (getData1005) {
            Player_ImageView_List.get(pos1005).bringToFront();
        }

        for (int i = 45; i <= 50; i++) {
            Log.e("45", "loop start 45");
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                Log.e("45match", "loop start 45 match");

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                Log.e("tagint2", "" + tagint);
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }

        for (int i = 24; i >= 19; i--) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        boolean getData25 = false;
        int pos25 = 0;
        for (int i = 25; i <= 31; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                // Same pattern: the last tag-25 view in list order is raised after the loop and
                // ends above tags 26 to 31.
                if (tagint == 25) {
                    pos25 = ni;
                    getData25 = true;
                }
                if (i == tagint) {

                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        if (getData25) {
            Player_ImageView_List.get(pos25).bringToFront();
        }


        for (int i = 3001; i <= 3005; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }

        for (int i = 12; i <= 18; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
                // A tag-12 view is raised on every iteration, but a view tagged 13 to 18 that
                // comes later in the list can still end above it.
                if (tagint == 12) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }


        for (int i = 2001; i <= 2005; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {
                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        for (int i = 6; i <= 11; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }

            }
        }
        for (int i = 32; i <= 37; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }

        for (int i = 4001; i <= 4005; i++) {
            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                // Tag 38 is raised on each iteration of this pass, along with tags 4001 to 4005.
                if (tagint == 38) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
        for (int i = 44; i >= 39; i--) {

            for (int ni = 0; ni < Player_ImageView_List.size(); ni++) {

                int tagint = (int) Player_ImageView_List.get(ni).getTag();
                if (i == tagint) {
                    Player_ImageView_List.get(ni).bringToFront();
                }
            }
        }
    }


    /**
     * Adds views in fixed order: red, Skyblue, green, yellow, four per color. Only colors whose
     * player string is non-empty are included, and with none set the list is empty.
     */
    public ArrayList<ImageView> getPlayerViewList() {
        ArrayList<ImageView> Player_ImageView_List = new ArrayList<>();
        if (player_red != null && player_red.length() > 0) {
            Player_ImageView_List.add(img_home_Red_p1);
            Player_ImageView_List.add(img_home_Red_p2);
            Player_ImageView_List.add(img_home_Red_p3);
            Player_ImageView_List.add(img_home_Red_p4);
        }
        if (player_blue != null && player_blue.length() > 0) {
            Player_ImageView_List.add(img_home_Skyblue_p1);
            Player_ImageView_List.add(img_home_Skyblue_p2);
            Player_ImageView_List.add(img_home_Skyblue_p3);
            Player_ImageView_List.add(img_home_Skyblue_p4);
        }
        if (player_green != null && player_green.length() > 0) {
            Player_ImageView_List.add(img_home_Green_p1);
            Player_ImageView_List.add(img_home_Green_p2);
            Player_ImageView_List.add(img_home_Green_p3);
            Player_ImageView_List.add(img_home_Green_p4);
        }
        if (player_yellow != null && player_yellow.length() > 0) {
            Player_ImageView_List.add(img_home_Yellow_p1);
            Player_ImageView_List.add(img_home_Yellow_p2);
            Player_ImageView_List.add(img_home_Yellow_p3);
            Player_ImageView_List.add(img_home_Yellow_p4);
        }
        return Player_ImageView_List;
    }

    /**
     * Starts the first roll. In computer games every color labelled "You" that has a player set is
     * rolled. If several match, the last one checked (yellow) leaves its array in
     * OppositPlayerArray.
     */
    public void DiceTurn() {
        if (no_of_player == 2 || isComputer) {

            if (isComputer) {
                if (player_red_txt != null && player_red_txt.length() > 0) {
                    if (player_red_txt.equalsIgnoreCase("You")) {
                        if (player_red != null && player_red.length() > 0) {
                            diceRotation(imgdiceRed);
                            OppositPlayerArray = imgarr_PlayerRed;
                            imgdiceRed.setImageResource(R.drawable.dice0);
                        }
                    }
                }

                if (player_blue_txt != null && player_blue_txt.length() > 0) {
                    if (player_blue_txt.equalsIgnoreCase("You")) {
                        if (player_blue != null && player_blue.length() > 0) {
                            diceRotation(imgdiceSkyblue);
                            OppositPlayerArray = imgarr_PlayerBlue;
                            imgdiceSkyblue.setImageResource(R.drawable.dice0);
                        }
                    }

                }
                if (player_green_txt != null && player_green_txt.length() > 0) {
                    if (player_green_txt.equalsIgnoreCase("You")) {

                        if (player_green != null && player_green.length() > 0) {
                            diceRotation(imgdiceGreen);
                            OppositPlayerArray = imgarr_PlayerGreen;
                            imgdiceGreen.setImageResource(R.drawable.dice0);
                        }
                    }
                }
                if (player_yellow_txt != null && player_yellow_txt.length() > 0) {

                    if (player_yellow_txt.equalsIgnoreCase("You")) {

                        if (player_yellow != null && player_yellow.length() > 0) {
                            diceRotation(imgdiceYellow);
                            OppositPlayerArray = imgarr_PlayerYellow;
                            imgdiceYellow.setImageResource(R.drawable.dice0);
                        }

                    }

                }

            } else if (no_of_player != 2 && !isMultiPlayer) {
                if (player_red != null && player_red.length() > 0) {
                    diceRotation(imgdiceRed);
                    imgdiceRed.setImageResource(R.drawable.dice0);
                }
                if (player_blue != null && player_blue.length() > 0) {
                    diceRotation(imgdiceSkyblue);
                    imgdiceSkyblue.setImageResource(R.drawable.dice0);
                }
            } else {
                // In multiplayer, when it is not this side's turn, the paired dice is rolled
                // instead: red pairs with yellow and blue with green. If SelectedColor matches no
                // color, nothing rolls.
                if (SelectedColor.equalsIgnoreCase("red")) {
                    CurrentSelecteUserDice = imgdiceRed;
                    if (IsTurn) {
                        diceRotation(imgdiceRed);
                        OppositPlayerArray = imgarr_PlayerRed;
                        imgdiceRed.setImageResource(R.drawable.dice0);
                    } else {
                        // Both flags are cleared before the "Game Turn" data is requested.
                        isGetDice = false;
                        isGetCherecter = false;
                        getDiesDataFromFirebase("Game Turn");
                        diceRotation(imgdiceYellow);
                        OppositPlayerArray = imgarr_PlayerYellow;
                        imgdiceYellow.setImageResource(R.drawable.dice0);
                    }
                }


                if (SelectedColor.equalsIgnoreCase("blue")) {
                    CurrentSelecteUserDice = imgdiceSkyblue;
                    if (IsTurn) {
                        diceRotation(imgdiceSkyblue);
                        OppositPlayerArray = imgarr_PlayerBlue;
                        imgdiceSkyblue.setImageResource(R.drawable.dice0);
                    } else {
                        isGetDice = false;
                        isGetCherecter = false;
                        getDiesDataFromFirebase("Game Turn");
                        diceRotation(imgdiceGreen);
                        OppositPlayerArray = imgarr_PlayerGreen;
                        imgdiceGreen.setImageResource(R.drawable.dice0);
                    }

                }
                if (SelectedColor.equalsIgnoreCase("green")) {
                    CurrentSelecteUserDice = imgdiceGreen;
                    if (IsTurn) {
                        diceRotation(imgdiceGreen);
                        OppositPlayerArray = imgarr_PlayerGreen;
                        imgdiceGreen.setImageResource(R.drawable.dice0);
                    } else {
                        isGetDice = false;
                        isGetCherecter = false;
                        getDiesDataFromFirebase("Game Turn");
                        diceRotation(imgdiceSkyblue);
                        OppositPlayerArray = imgarr_PlayerBlue;
                        imgdiceSkyblue.setImageResource(R.drawable.dice0);
                    }
                }
                if (SelectedColor.equalsIgnoreCase("yellow")) {
                    CurrentSelecteUserDice = imgdiceYellow;
                    if (IsTurn) {
                        diceRotation(imgdiceYellow);
                        OppositPlayerArray = imgarr_PlayerYellow;
                        imgdiceYellow.setImageResource(R.drawable.dice0);
                    } else {
                        isGetDice = false;
                        isGetCherecter = false;
                        getDiesDataFromFirebase("Game Turn");
                        diceRotation(imgdiceRed);
                        OppositPlayerArray = imgarr_PlayerRed;
                        imgdiceRed.setImageResource(R.drawable.dice0);
                    }
                }

            }

        }
        // These checks are independent of the block above, so a computer game with three players
        // runs both.
        if (no_of_player == 3) {


            // The playerColor1 comparisons ignore case; if it matches none of them, no dice rolls.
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
            // With four players, the green dice takes the first roll whenever the red dice is
            // hidden.
            if (imgdiceRed.getVisibility() == View.INVISIBLE) {
                diceRotation(imgdiceGreen);
                imgdiceGreen.setImageResource(R.drawable.dice0);
            } else {
                diceRotation(imgdiceRed);
                imgdiceRed.setImageResource(R.drawable.dice0);
            }
        }
    }

    /**
     * Hands the roll to the color after cuurdice's color in moveDiceList, wrapping to the front,
     * then blanks cuurdice.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void dicemoveplayer(ArrayList<String> moveDiceList, ImageView cuurdice, ArrayList<String> startcolor) {
        String currentcolor = "";
        // The color is read from the view's resource entry name, so dice ids must contain "Red",
        // "blue", "Green" or "Yellow" in that casing. The switch below is case-sensitive too, so
        // list entries must use the same spelling.
        if (cuurdice.getResources().getResourceEntryName(cuurdice.getId()).contains("Red")) {
            currentcolor = "Red";
        } else if (cuurdice.getResources().getResourceEntryName(cuurdice.getId()).contains("blue")) {
            currentcolor = "blue";
        } else if (cuurdice.getResources().getResourceEntryName(cuurdice.getId()).contains("Green")) {
            currentcolor = "Green";
        } else if (cuurdice.getResources().getResourceEntryName(cuurdice.getId()).contains("Yellow")) {
            currentcolor = "Yellow";
        }
        String current = null;

        // The dice's color must appear in moveDiceList with this exact spelling, or indexOf gives
        // -1 and the get below throws.
        int pos = moveDiceList.indexOf(currentcolor);

        if (pos == moveDiceList.size()) {
            pos = 0;
            current = moveDiceList.get(pos);
        } else {
            current = moveDiceList.get(pos);
        }

        int k = pos;
        // Each case acts only when cuurdice is the dice field of that same color; otherwise
        // nothing is rolled or cleared.
        switch (current) {
            case "Red":
                if (cuurdice == imgdiceRed) {
                    k = k + 1;
                    String s;
                    // Wrap example: with list [Red, Green, Yellow] and current Yellow at index 2,
                    // k becomes 3, which equals size, so Red rolls next.
                    if (k == moveDiceList.size()) {
                        k = 0;
                        s = moveDiceList.get(k);
                    } else {
                        s = moveDiceList.get(k);
                        Log.e("s", "" + s);
                    }
                    if (s.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (s.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (s.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (s.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }

                    imgdiceRed.setBackground(null);
                    imgdiceRed.setImageDrawable(null);

                }
                break;
            case "blue":
                if (cuurdice == imgdiceSkyblue) {
                    k = k + 1;
                    String s1;
                    if (k == moveDiceList.size()) {
                        k = 0;
                        s1 = moveDiceList.get(k);
                    } else {
                        s1 = moveDiceList.get(k);
                        Log.e("s", "" + s1);
                    }
                    if (s1.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (s1.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (s1.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (s1.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    imgdiceSkyblue.setBackground(null);
                    imgdiceSkyblue.setImageDrawable(null);

                }
                break;
            case "Yellow":
                if (cuurdice == imgdiceYellow) {
                    k = k + 1;
                    String s2;
                    if (k == moveDiceList.size()) {
                        k = 0;
                        s2 = moveDiceList.get(k);
                    } else {
                        s2 = moveDiceList.get(k);
                        Log.e("s", "" + s2);
                    }
                    if (s2.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (s2.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (s2.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (s2.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    imgdiceYellow.setBackground(null);
                    imgdiceYellow.setImageDrawable(null);

                }
                break;
            case "Green":
                if (cuurdice == imgdiceGreen) {
                    k = k + 1;
                    String s3;
                    if (k == moveDiceList.size()) {
                        k = 0;
                        s3 = moveDiceList.get(k);
                    } else {
                        s3 = moveDiceList.get(k);
                        Log.e("s", "" + s3);
                    }
                    if (s3.equalsIgnoreCase("blue")) {
                        diceRotation(imgdiceSkyblue);
                    } else if (s3.equalsIgnoreCase("Green")) {
                        diceRotation(imgdiceGreen);
                    } else if (s3.equalsIgnoreCase("Yellow")) {
                        diceRotation(imgdiceYellow);
                    } else if (s3.equalsIgnoreCase("Red")) {
                        diceRotation(imgdiceRed);
                    }
                    imgdiceGreen.setBackground(null);
                    imgdiceGreen.setImageDrawable(null);
                }
                break;
        }

        // Runs after the next dice is chosen, so the next index was taken from the full list.
        // Removing currentcolor drops it from later rotations. A null or empty startcolor leaves
        // the list unchanged.
        if (startcolor != null && startcolor.size() > 0) {
            for (String str : startcolor) {
                if (str.equalsIgnoreCase(currentcolor)) {
                    int st = moveDiceList.indexOf(str);
                    moveDiceList.remove(st);
                }

            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void MoveSecondPlayer(ImageView[] opPlayer, ImageView ownPlayerDice, ImageView ownPlayerDice1, ImageView playerviewi, int nextTraget) {
        Log.e("LUDO\u00a0App\u00a0Logg:", "MoveSecondPlayer");

        // When CountOutsidePlayer reports more than one, the enabled pieces are counted. Only
        // exactly one enabled piece leads to the automatic move.
        if (CountOutsidePlayer(opPlayer) > 1) {
            int cnt = 0;
            for (int c5 = 0; c5 < opPlayer.length; c5++) {
                if (opPlayer[c5].isEnabled()) {
                    cnt = cnt + 1;

                }
            }
            if (cnt == 1) {

                // Returns with nothing changed when a roll is pending and both ishome and
                // isoutside are set.
                if (RendomDiceCount > 0 && ishome && isoutside) {
                    return;
                } else {
                    for (int c5 = 0; c5 < opPlayer.length; c5++) {
                        if ((opPlayer[c5]).isEnabled()) {

                            // The click is simulated only when playerviewi is curdiceSelect. In
                            // either case the enabled piece is made unclickable and the others
                            // clickable.
                            if (playerviewi == curdiceSelect) {
                                Log.e("LUDO\u00a0App\u00a0Logg:", "MoveSecondPlayer IsMyTurn" + IsMyTurn);
                                (opPlayer[c5]).performClick();
                            }
                            (opPlayer[c5]).setClickable(false);

                        } else {
                            (opPlayer[c5]).setClickable(true);
                        }
                    }
                }
            }


        } else if (no_of_player == 3 || no_of_player == 4 || no_of_player == 2) {

            isperform = true;
            if (isperform) {

                isperform = false;
            } else {
                if (no_of_player == 3) {
                    dicemoveplayer(moveDiceList, playerviewi, null);
                } else {
                    if (ownPlayerDice.getVisibility() == View.INVISIBLE) {
                        diceRotation(ownPlayerDice1);
                        // Trigger the rotation of ownPlayerDice1
                    } else {
                        diceRotation(ownPlayerDice);

                        // Trigger the rotation of ownPlayerDice
                    }
                    playerviewi.setImageDrawable(null);
                    playerviewi.setBackground(null);
                }

            }

        } else {
            Log.e("LUDO\u00a0App\u00a0Logg:", "MoveSecondPlayer");
            // Rolls ownPlayerDice1 when ownPlayerDice is hidden, then blanks the dice that just
            // played.
            if (ownPlayerDice.getVisibility() == View.INVISIBLE) {
                diceRotation(ownPlayerDice1);
                // Trigger the rotation of ownPlayerDice1
            } else {
                diceRotation(ownPlayerDice);

                // Trigger the rotation of ownPlayerDice
            }
            playerviewi.setImageDrawable(null);
            playerviewi.setBackground(null);
        }

    }

    /**
     * Builds the move record for the tapped piece, only in multiplayer games. Returns null when
     * not multiplayer or when isFromServerValue is set.
     */
    public com.elletor.android.ludoclashking.model.Character setDataCharacter(View v) {

        if (isMultiPlayer) {
            Log.e("isFromServerValue1_setDataCharacter", "" + isFromServerValue);
            if (!isFromServerValue) {
                com.elletor.android.ludoclashking.model.Character character = new com.elletor.android.ludoclashking.model.Character();
                // One-shot flag: it is cleared here, so only the first record after it is set
                // reports "play" and later ones report "move".
                if (isFirsttimeOutofHome) {
                    isFirsttimeOutofHome = false;
                    character.setMoveorplay("play");
                } else {
                    character.setMoveorplay("move");
                }
                // The step count is sent as the text of the shared static dice value.
                character.setStepcount(String.valueOf(RendomDiceCount));

                if (v.getResources().getResourceEntryName(v.getId()).contains("Red")) {

                    // The prefix is an int joined to a String, so it concatenates rather than
                    // adds: img_home_Red_p3 gives "103", img_home_Green_p2 gives "202",
                    // img_home_Skyblue_p4 gives "404".
                    character.setPlayer(10 + v.getResources().getResourceEntryName(v.getId()).replace("img_home_Red_p", ""));
                } else if (v.getResources().getResourceEntryName(v.getId()).contains("Green")) {
                    character.setPlayer(20 + v.getResources().getResourceEntryName(v.getId()).replace("img_home_Green_p", ""));
                } else if (v.getResources().getResourceEntryName(v.getId()).contains("Yellow")) {
                    character.setPlayer(30 + v.getResources().getResourceEntryName(v.getId()).replace("img_home_Yellow_p", ""));
                } else if (v.getResources().getResourceEntryName(v.getId()).contains("blue")) {
                    character.setPlayer(40 + v.getResources().getResourceEntryName(v.getId()).replace("img_home_Skyblue_p", ""));
                }


                return character;
            } else {
                Log.e("isFromServerValue2_setDataCharacter", "" + isFromServerValue);


            }

        }

        return null;


    }

}
