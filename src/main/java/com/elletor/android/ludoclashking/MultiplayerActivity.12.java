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
 * Runs the board side of a match: after each roll it works out which pieces can move, enables only
 * those, and either plays the computer's move or hands the turn on.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView curdiceSelect;

    private ImageView OpponentDice;

    //is it my turn?
    private boolean IsMyTurn;
    private boolean IsDiceCompleted;

    private int i;


    /**
     * Static, so the last rolled value is shared by every instance of this activity; every
     * movability check below reads it.
     */
    public static int RendomDiceCount = 0;

    boolean ishome = false, isoutside = false, isdiff = false;

    private ImageView[] OppositPlayerArray;
    ArrayList<ImageView> outsideobjList;
    ArrayList<ImageView> homeobjList;
    ArrayList<ImageView> diffList;
    ArrayList<String> moveDiceList = new ArrayList<>();
    ArrayList<ImageView> AllObjects;

    //No Of Player Playing
    int no_of_player = 0;

    private int counter_dice_turn = 0;

    boolean isComputer = false;
    boolean isMultiPlayer = false;

    private String sColorStr = "";


    GifImageView img_home_Red_p1,img_home_Red_p2,img_home_Red_p3,img_home_Red_p4;
    GifImageView img_home_Green_p1,img_home_Green_p2,img_home_Green_p3,img_home_Green_p4;
    GifImageView img_home_Yellow_p1,img_home_Yellow_p2,img_home_Yellow_p3,img_home_Yellow_p4;
    GifImageView img_home_Skyblue_p1,img_home_Skyblue_p2,img_home_Skyblue_p3,img_home_Skyblue_p4;

    String TAG = "App State ";

    /**
     * Sorts playerPieces by their Integer tag after a roll and decides who acts next. diffrent_obj
     * is the dice view that was rolled. Every tag must be a non-null Integer, or the casts below
     * throw.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setEnablePlayer(ImageView[] playerPieces, ImageView color_name, ImageView color_name_key, ImageView diffrent_obj, int count) {

        Log.e("LUDO App Logg  "," setEnablePlayer");
        Log.e(TAG," setEnablePlayer");
        // Home pieces of every colour are switched off first, so only pieces this method
        // re-enables can be tapped for this roll.
        if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null)
        {
            //Disable Home Objects
            if(img_home_Green_p1.isEnabled() || img_home_Green_p2.isEnabled() || img_home_Green_p3.isEnabled() || img_home_Green_p4.isEnabled()) {
                img_home_Green_p1.setEnabled(false);
                img_home_Green_p2.setEnabled(false);
                img_home_Green_p3.setEnabled(false);
                img_home_Green_p4.setEnabled(false);
                img_home_Green_p1.setOnTouchListener(null);

            }
        }

        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null)
        {
            //Disable Home Objects
            if(img_home_Yellow_p1.isEnabled() || img_home_Yellow_p2.isEnabled() || img_home_Yellow_p3.isEnabled() || img_home_Yellow_p4.isEnabled()) {
                img_home_Yellow_p1.setEnabled(false);
                img_home_Yellow_p2.setEnabled(false);
                img_home_Yellow_p3.setEnabled(false);
                img_home_Yellow_p4.setEnabled(false);
            }
        }

        if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null)
        {
            //Disable Home Objects
            if(img_home_Red_p1.isEnabled() || img_home_Red_p2.isEnabled() || img_home_Red_p3.isEnabled() || img_home_Red_p4.isEnabled()) {
                img_home_Red_p1.setEnabled(false);
                img_home_Red_p2.setEnabled(false);
                img_home_Red_p3.setEnabled(false);
                img_home_Red_p4.setEnabled(false);
            }
        }

        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null)
        {
            //Disable Home Objects
            if(img_home_Skyblue_p1.isEnabled() || img_home_Skyblue_p2.isEnabled() || img_home_Skyblue_p3.isEnabled() || img_home_Skyblue_p4.isEnabled()) {
                img_home_Skyblue_p1.setEnabled(false);
                img_home_Skyblue_p2.setEnabled(false);
                img_home_Skyblue_p3.setEnabled(false);
                img_home_Skyblue_p4.setEnabled(false);
            }
        }



        // The lists and flags are rebuilt on every call so that results from the previous roll
        // never carry over.
        diffList = new ArrayList<>();
        outsideobjList = new ArrayList<>();
        homeobjList = new ArrayList<>();

        isoutside = false;
        ishome = false;
        isdiff = false;
        for (int i = 0; i < playerPieces.length; i++) {
            // Tag 1..999 means the piece is out on the board; 0 means it is still at home; above
            // 1000 uses the getDiffValue range check.
            if ((Integer) playerPieces[i].getTag() < 1000 && (Integer) playerPieces[i].getTag() != 0) {
                outsideobjList.add(playerPieces[i]);
                if (isComputer) {
                    String nam = diffrent_obj.getResources().getResourceEntryName(diffrent_obj.getId());
                    if (nam.contains(sColorStr)) {
                        addOrRemoveInAllObjects(playerPieces[i], true);
                    }
                }
                ////opposite player disable

                if (diffrent_obj == OpponentDice) {
                    SetEnabled2PlayeratSame(playerPieces[i], false);
                } else {
                    SetEnabled2PlayeratSame(playerPieces[i], true);
                }

                isoutside = true;

            } else if ((Integer) playerPieces[i].getTag() == 0) {

                // A home piece counts as movable only on a 6.
                if (RendomDiceCount == 6) {
                    homeobjList.add(playerPieces[i]);
                    if (diffrent_obj == OpponentDice) {
                        SetEnabled2PlayeratSame(playerPieces[i], false);
                    } else {
                        SetEnabled2PlayeratSame(playerPieces[i], true);
                    }
                    ishome = true;
                }
            } else if ((Integer) playerPieces[i].getTag() > 1000 && (Integer) playerPieces[i].getTag() != 0) {
                int difval = getDiffValue(playerPieces, i);

                // Such a piece counts only if the roll fits in the distance getDiffValue reports.
                // For example, a distance of 4 admits rolls 1 to 4 and rejects 5 or 6.
                if (RendomDiceCount <= difval) {
                    diffList.add(playerPieces[i]);
                    if (isComputer) {
                        String nam = diffrent_obj.getResources().getResourceEntryName(diffrent_obj.getId());
                        if (nam.contains(sColorStr)) {
                            addOrRemoveInAllObjects(playerPieces[i], true);
                        }
                    }

                    if (diffrent_obj == OpponentDice) {
                        SetEnabled2PlayeratSame(playerPieces[i], false);
                    } else {
                        SetEnabled2PlayeratSame(playerPieces[i], true);
                    }
                    isdiff = true;
                }

            }
        }

        // The computer plays only when the rolled dice's resource entry name contains sColorStr.
        if (isComputer) {
            String nam = diffrent_obj.getResources().getResourceEntryName(diffrent_obj.getId());
            if (nam.contains(sColorStr))
            {
                for (int i = 0; i < playerPieces.length; i++) {
                    boolean flag = false;

                    // On a 6 with a piece at home, a capture is tried first. If none is found, the
                    // first home piece is brought out. The outer loop ends either way.
                    if (RendomDiceCount == 6 && homeobjList.size() > 0) {
                        // Prefer a piece whose move lands on an opponent piece
                        flag = false;
                        for (int j = 0; j < AllObjects.size(); j++) {
                            int dist = (Integer) AllObjects.get(j).getTag() + RendomDiceCount;
                            for (int k = 0; k < OppositPlayerArray.length; k++) {
                                if (dist == (Integer) OppositPlayerArray[k].getTag()) {
                                    // A capture is a piece whose tag plus the roll equals an
                                    // opponent's tag. It is skipped when getViewValue plus the
                                    // roll exceeds 45; for example, 43 + 4 = 47 is not taken, but
                                    // 40 + 4 = 44 is.
                                    if (Constant.getViewValue(AllObjects.get(j)) + RendomDiceCount > 45)
                                    {
                                        AllObjects.get(j).setClickable(true);
                                    } else {
                                        AllObjects.get(j).performClick();
                                        AllObjects.get(j).setClickable(false);
                                        flag = true;
                                    }
                                    break;
                                }

                            }
                            if(flag){break;}
                        }
                        if (!flag) {
                            homeobjList.get(0).performClick();
                        }
                        break;
                    } else {

                        // i indexes AllObjects, not playerPieces, so the size check keeps it in
                        // range when AllObjects is shorter.
                        if (AllObjects.size() > 0 && i < AllObjects.size()) {
                            if ((Integer) AllObjects.get(i).getTag() > 0) {
                                if ((Integer) AllObjects.get(i).getTag() > 1000) {

                                    ImageView[] temparr = new ImageView[AllObjects.size()];
                                    ImageView[] tarr = AllObjects.toArray(temparr);

                                    flag = false;
                                    for (int j = 0; j < AllObjects.size(); j++) {
                                        int dist = (Integer) AllObjects.get(j).getTag() + RendomDiceCount;
                                        for (int k = 0; k < OppositPlayerArray.length; k++) {
                                            if (dist == (Integer) OppositPlayerArray[k].getTag())
                                            {
                                                if (Constant.getViewValue(AllObjects.get(j)) + RendomDiceCount > 45)
                                                {
                                                    AllObjects.get(j).setClickable(true);
                                                }
                                                else
                                                {
                                                    AllObjects.get(j).performClick();
                                                    AllObjects.get(j).setClickable(false);
                                                    flag = true;
                                                }
                                                break;
                                            }

                                        }
                                        if(flag){break;}
                                    }
                                    if (!flag) {
                                        // With no capture, piece i moves only if the roll fits its
                                        // remaining distance. Otherwise it is left clickable and
                                        // the loop tries the next index.
                                        int count_diff = getDiffValue(tarr, i);
                                        if (RendomDiceCount <= count_diff) {
                                            AllObjects.get(i).performClick();
                                            AllObjects.get(i).setClickable(false);
                                            break;
                                        } else {
                                            AllObjects.get(i).setClickable(true);
                                        }
                                    } else {
                                        break;
                                    }

                                } else {
                                    //if not home and Not in Boundry
                                    flag = false;
                                    for (int j = 0; j < AllObjects.size(); j++) {
                                        int dist = (Integer) AllObjects.get(j).getTag() + RendomDiceCount;
                                        for (int k = 0; k < OppositPlayerArray.length; k++) {
                                            if (dist == (Integer) OppositPlayerArray[k].getTag())
                                            {
                                                if (Constant.getViewValue(AllObjects.get(j)) + RendomDiceCount > 45)
                                                {
                                                    AllObjects.get(j).setClickable(true);
                                                }
                                                else
                                                {
                                                    AllObjects.get(j).performClick();
                                                    AllObjects.get(j).setClickable(false);
                                                    flag = true;
                                                }
                                                break;
                                            }

                                        }
                                        if(flag){break;}
                                    }
                                    if (!flag) {
                                        // A board piece with no capture available is moved
                                        // directly. The loop always stops after this piece.
                                        AllObjects.get(i).performClick();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        if (isoutside || ishome || isdiff) {
            // When exactly one board piece or exactly one piece past 1000 can move, the move is
            // made automatically. This happens only for the local player's own dice.
            if ((outsideobjList.size() == 1) || (diffList.size() == 1)) {

                if (curdiceSelect == diffrent_obj) {
                    Log.e("LUDO App Logg  "," setEnablePlayer  IsMyTurn"+IsMyTurn);
                    Log.e("LUDO\u00a0App\u00a0Logg:","Is Turn");
                    MoveSecondPlayer(playerPieces, color_name, color_name_key, diffrent_obj, count);
                }
            }
        } else {
            if (outsideobjList.size() == 0 && homeobjList.size() == 0 && diffList.size() == 0) {
                // Reaching here means no piece can move. A 6 keeps the turn with the same dice:
                // the computer rolls again, or the dice is re-enabled and the matching timer
                // restarts.
                if(RendomDiceCount==6){
                    if (isComputer && diffrent_obj.getResources().getResourceEntryName(diffrent_obj.getId()).contains(sColorStr)) {
                        performComputerTurn(diffrent_obj);
                    }
                    else{
                        if(isMultiPlayer)
                        {
                            diffrent_obj.setEnabled(true);
                            if(diffrent_obj==curdiceSelect){
                                startCurrentTimer();
                            }
                            else{
                                startOpponentTimer();
                            }
                        }
                        else{
                            diffrent_obj.setEnabled(true);
                        }
                    }
                }
                else{
                    // Any other roll passes the turn. Three-player games route it through
                    // moveDiceList; other counts use onMoveDice.
                    counter_dice_turn = 0;
                    if (no_of_player==3){
                        dicemoveplayer(moveDiceList,diffrent_obj,null);
                    }else {
                        Log.e(TAG," setEnablePlayer onMoveDice RendomDiceCount 6 else");
                        onMoveDice(diffrent_obj);
                    }
                }
         }
            else {

                if (no_of_player==3){
                    dicemoveplayer(moveDiceList,diffrent_obj,null);
                }else {

                    Log.e(TAG," setEnablePlayer onMoveDice No of Player 3 else");
                    onMoveDice(diffrent_obj);
                }
            }
        }
        Log.e(TAG," setEnablePlayer IsDiceCompleted "+IsDiceCompleted);
        // Set on every path, so the roll is marked handled whether a piece moved or the turn
        // passed.
        IsDiceCompleted=true;
        Log.e(TAG," setEnablePlayer IsDiceCompleted "+IsDiceCompleted);


    }




    /**
     * Keeps AllObjects free of duplicates when adding. Does nothing while AllObjects is null.
     */
    private void addOrRemoveInAllObjects(ImageView obj, boolean isAdd) {
        if (AllObjects != null) {
            if (isAdd) {
                boolean isExist = false;

                for (int j = 0; j < AllObjects.size(); j++) {
                    // The scan does not stop at the first match; it only records whether obj is
                    // already present.
                    if (AllObjects.get(j).equals(obj)) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    AllObjects.add(obj);
                    Log.e(" AllObjects.add","" +Constant.getViewName(obj,getApplicationContext()));
                }
            } else {
                // Removes only the first matching entry. The add path never creates a second one.
                AllObjects.remove(obj);
                Log.e(" AllObjects.remove","" +Constant.getViewName(obj,getApplicationContext()));
            }
        }

    }



}
