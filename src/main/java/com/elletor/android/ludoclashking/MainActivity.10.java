package com.elletor.android.ludoclashking;

import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static RelativeLayout RelativeLayout2;
    public  static RelativeLayout RelativeLayout4;
    /**
     * This is the last roll, shared through a static field and read throughout the turn logic.
     */
    public static int RendomDiceCount = 0;
    private Typeface typeface;
    private ImageView imgdiceGreen,imgdiceYellow,imgdiceRed,imgdiceSkyblue;
    private float imgdiceGreenX,imgdiceGreenY,imgdiceYellowX,imgdiceYellowY,imgdiceRedX,imgdiceRedY,imgdiceSkyblueX,imgdiceSkyblueY;
    private float NormalDiceX,NormalDiceY;
    private int NormalDiceHeight,NormalDiceWidth;
    int view_1_ratio;
    int diffvalue;

    GifImageView img_home_Red_p1,img_home_Red_p2,img_home_Red_p3,img_home_Red_p4,img_home_Yellow_p1,img_home_Yellow_p2,img_home_Yellow_p3,img_home_Yellow_p4,img_home_Green_p1,
            img_home_Green_p2,img_home_Green_p3,img_home_Green_p4,img_home_Skyblue_p1,img_home_Skyblue_p2,img_home_Skyblue_p3,img_home_Skyblue_p4;
    boolean  ishome=false;
    boolean  isoutside=false;
    boolean  isdiff=false;
    private  boolean  temp=false;
    /**
     * This is a byte, so margins derived from it must stay within -128 to 127 before scaling.
     */
    private byte img_home_margin = 40;
    private  int playernameTextsize=40;
    ArrayList<ImageView> AllObjects;
    ArrayList<ImageView> diffList,homeobjList,outsideobjList;
    ArrayList<String> moveDiceList=new ArrayList<>();
    String player_blue_txt="" , player_yellow_txt="";
    int no_of_player=0;
    ArrayList<View> ARRAY_REDPLAYER_HOME_list= new ArrayList<>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list= new ArrayList<>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list= new ArrayList<>();
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list= new ArrayList<>();
    private  int counter_dice_turn=0;
    boolean isComputer=false;
    private ImageView[] OppositPlayerArray;
    private  String sColorStr="";
    private int i;

    /**
     * appeared=true copies the matching dice's saved coordinates into NormalDiceX/Y and sizes it
     * square from getDiceWidth. It also raises the dice above its siblings. appeared=false puts
     * back those stored values, so the calls must come in pairs.
     */
    private void StoreAndRetriveNoramalPossition(ImageView pLastClickImageView,boolean appeared) {
        if(appeared)
        {
            pLastClickImageView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            if(pLastClickImageView==imgdiceGreen)
            {
                NormalDiceX=  imgdiceGreenX;
                NormalDiceY=   imgdiceGreenY ;
            }else if(pLastClickImageView==imgdiceYellow)
            {
                NormalDiceX=   imgdiceYellowX ;
                NormalDiceY=   imgdiceYellowY ;
            }else if(pLastClickImageView==imgdiceRed)
            {
                NormalDiceX= imgdiceRedX;
                NormalDiceY=   imgdiceRedY ;
            }
            else if(pLastClickImageView==imgdiceSkyblue)
            {
                NormalDiceX=   imgdiceSkyblueX ;
                NormalDiceY=   imgdiceSkyblueY ;
            }
            NormalDiceHeight=  getDiceWidth(view_1_ratio);
            NormalDiceWidth=   getDiceWidth(view_1_ratio);
            pLastClickImageView.bringToFront();
            pLastClickImageView.getParent().requestLayout();
            pLastClickImageView.invalidate();

        }
        else
        {
            // This clears the hardware layer set by the appeared=true call.
            pLastClickImageView.setLayerType(View.LAYER_TYPE_NONE, null);
            if(pLastClickImageView==imgdiceGreen)
            {
                pLastClickImageView.setX(  imgdiceGreenX);
                pLastClickImageView.setY(   imgdiceGreenY);

            }else if(pLastClickImageView==imgdiceYellow)
            {
                pLastClickImageView.setX(imgdiceYellowX);
                pLastClickImageView.setY(  imgdiceYellowY);

            }else if(pLastClickImageView==imgdiceRed)
            {
                pLastClickImageView.setX( imgdiceRedX );
                pLastClickImageView.setY(   imgdiceRedY);
            }
            else if(pLastClickImageView==imgdiceSkyblue)
            {
                pLastClickImageView.setX( imgdiceSkyblueX );
                pLastClickImageView.setY( imgdiceSkyblueY );
            }
            // These lines run after the per-colour branch, so the dice always ends at the position
            // stored by the last appeared=true call.
            pLastClickImageView.setX(  NormalDiceX );
            pLastClickImageView.setY(NormalDiceY);
            pLastClickImageView.getLayoutParams().height =  NormalDiceHeight;
            pLastClickImageView.getLayoutParams().width =NormalDiceWidth;
            pLastClickImageView.getParent().requestLayout();
            pLastClickImageView.invalidate();
        }

    }


    /**
     * The yellow name is rotated 180 degrees only when the computer is not playing. The text stays
     * unset when player_yellow_txt is null or empty.
     */
    private void addTextviewPlayer3() {
        TextView anchorView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(player_yellow_txt!=null&&player_yellow_txt.length()>0) {
            anchorView.setText(player_yellow_txt);
        }
        anchorView.setTextColor(getResources().getColor(R.color.white));
        anchorView.setTextSize(playernameTextsize);
        if(!isComputer)
        anchorView.setRotation(180);
        anchorView.setTypeface(typeface, Typeface.BOLD);
        anchorView.setPadding(0,(int)getResources().getDimension(R.dimen.two),0,(int)getResources().getDimension(R.dimen.two));
        // RelativeLayout2 must be assigned before this runs, since the view is added to it.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout2);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.RelativeLayout2);
        anchorView.setLayoutParams(params);
        RelativeLayout2.addView(anchorView);
    }
    private void addTextviewPlayer4() {
        TextView anchorView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if(player_blue_txt!=null&&player_blue_txt.length()>0) {
            anchorView.setText(player_blue_txt);
        }
        anchorView.setTextColor(getResources().getColor(R.color.white));
        anchorView.setTextSize(playernameTextsize);

        anchorView.setTypeface(typeface, Typeface.BOLD);
         if(isComputer)
         {
              anchorView.setPadding(0,(int)getResources().getDimension(R.dimen.addTextviewPlayer14_padding),0,(int)getResources().getDimension(R.dimen.addTextviewPlayer14_padding));
             params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout4);
             params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout4);
         }
         else {
             // A -90 degree rotation with one line and at least five ems keeps the name on a
             // single run along the side.
             anchorView.setRotation(-90);
             anchorView.setSingleLine();
             anchorView.setMinEms(5);
             // The negative right margin pulls the view past the right edge. The bottom margin
             // starts from img_home_margin * 2.7, which is 40 * 2.7 = 108 before nexus9Height.
             params.setMargins((int)getResources().getDimension(R.dimen.two),0,-(int)getResources().getDimension(R.dimen.txt_playername_margin),nexus9Height((int)(img_home_margin*2.7)));
             params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.RelativeLayout4);
             params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout4);
         }
        anchorView.setLayoutParams(params);
        RelativeLayout4.addView(anchorView);
    }


    /**
     * Callers must run on API 16 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void ActivePlayer(ImageView[] lPlayerIDArray, int pRes,ImageView imgdice) {

         if(img_home_Green_p1!=null&&img_home_Green_p2!=null&&img_home_Green_p3!=null&&img_home_Green_p4!=null) {
            img_home_Green_p1.setImageResource(R.drawable.green_player1);
            img_home_Green_p2.setImageResource(R.drawable.green_player1);
            img_home_Green_p3.setImageResource(R.drawable.green_player1);
            img_home_Green_p4.setImageResource(R.drawable.green_player1);


        }
        if(img_home_Yellow_p1!=null&&img_home_Yellow_p2!=null&&img_home_Yellow_p3!=null&&img_home_Yellow_p4!=null) {
            img_home_Yellow_p1.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p2.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p3.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p4.setImageResource(R.drawable.yellow_player1);
        }
        if(img_home_Red_p1!=null&&img_home_Red_p2!=null&&img_home_Red_p3!=null&&img_home_Red_p4!=null) {
            img_home_Red_p1.setImageResource(R.drawable.red_player1);
            img_home_Red_p2.setImageResource(R.drawable.red_player1);
            img_home_Red_p3.setImageResource(R.drawable.red_player1);
            img_home_Red_p4.setImageResource(R.drawable.red_player1);
        }
        if(img_home_Skyblue_p1!=null&&img_home_Skyblue_p2!=null&&img_home_Skyblue_p3!=null&&img_home_Skyblue_p4!=null) {
            img_home_Skyblue_p1.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p2.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p3.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p4.setImageResource(R.drawable.blue_player1);
        }

        // A null array or pRes of -1 leaves only the reset images above applied.
        if (lPlayerIDArray!= null && pRes != -1) {
            for (int i = 0; i < lPlayerIDArray.length; i++) {
              // Tags are tested from the highest band down, because a tag above 4000 is also above
              // 3000, 2000 and 1000. Above 4000 is checked against the blue home list, above 3000
              // yellow, above 2000 green and above 1000 red. Every piece must carry an Integer
              // tag, or the cast throws.
              if((Integer) lPlayerIDArray[i].getTag()>=0) {
                if ((Integer) lPlayerIDArray[i].getTag() > 4000) {
                    int value = (Integer) lPlayerIDArray[i].getTag();
                    // diffvalue is the last view's tag in this colour's home list minus the
                    // piece's tag. For example, 4006 - 4002 gives 4. The list must not be empty,
                    // or get(size - 1) throws.
                    diffvalue = (Integer) ARRAY_BLUEPLAYER_HOME_list.get(ARRAY_BLUEPLAYER_HOME_list.size() - 1).getTag() - value;
                    temp(lPlayerIDArray, i, pRes);
                } else if ((Integer) lPlayerIDArray[i].getTag() > 3000) {
                    int value = (Integer) lPlayerIDArray[i].getTag();
                    diffvalue = (Integer) ARRAY_YELLOWPLAYER_HOME_list.get(ARRAY_YELLOWPLAYER_HOME_list.size() - 1).getTag() - value;
                    Log.e("diffvalue1", "" + diffvalue);
                    temp(lPlayerIDArray, i, pRes);
                } else if ((Integer) lPlayerIDArray[i].getTag() > 2000) {
                    int value = (Integer) lPlayerIDArray[i].getTag();
                    diffvalue = (Integer) ARRAY_GREENPLAYER_HOME_list.get(ARRAY_GREENPLAYER_HOME_list.size() - 1).getTag() - value;
                    Log.e("diffvalue", "" + diffvalue);
                    temp(lPlayerIDArray, i, pRes);
                } else if ((Integer) lPlayerIDArray[i].getTag() > 1000) {
                    int value = (Integer) lPlayerIDArray[i].getTag();
                    diffvalue = (Integer) ARRAY_REDPLAYER_HOME_list.get(ARRAY_REDPLAYER_HOME_list.size() - 1).getTag() - value;
                    Log.e("diffvalue", "" + diffvalue);
                    temp(lPlayerIDArray, i, pRes);
                } else {
                    // Tags from 0 to 1000 are handled here. Tag 0 becomes clickable only on a six.
                    // Any other tag in this range goes through the outside-piece handling.
                    if (RendomDiceCount == 6) {
                        lPlayerIDArray[i].setClickable(true);
                        lPlayerIDArray[i].setImageResource(pRes);
                    } else if ((Integer) lPlayerIDArray[i].getTag() != 0) {
                        // When the computer plays, the dice whose resource entry name contains
                        // sColorStr is skipped.
                        if (!isComputer || !imgdice.getResources().getResourceEntryName(imgdice.getId()).contains(sColorStr)) {
                            // With exactly one piece off tag 0, that piece is clicked at once.
                            // Otherwise it is only highlighted with pRes.
                            int countPlayer=CountOutsidePlayer(lPlayerIDArray);
                            if(countPlayer==1)
                            {
                                lPlayerIDArray[i].performClick();
                                lPlayerIDArray[i].setClickable(false);

                            }
                            else {
                                lPlayerIDArray[i].setClickable(true);
                                lPlayerIDArray[i].setImageResource(pRes);
                            }

                        }
                    }
                }

            }else
            {
                // A negative tag makes the piece selectable only on a six.
                if (RendomDiceCount == 6) {
                    lPlayerIDArray[i].setClickable(true);
                    lPlayerIDArray[i].setImageResource(pRes);
                }
            }
            }
        }

    }

    /**
     * This counts every piece whose tag is not 0, including home-column and negative tags.
     */
    private int CountOutsidePlayer(ImageView[] lPlayerIDArray) {
        int counter=0;
        for(int i=0; i<lPlayerIDArray.length; i++) {
             if ((Integer) lPlayerIDArray[i].getTag() != 0) {
                 counter++;
             }
        }
        return counter;
    }

    public void setDisblePlayer() {
        if(img_home_Green_p1!=null&&img_home_Green_p2!=null&&img_home_Green_p3!=null&&img_home_Green_p4!=null) {
            img_home_Green_p1.setEnabled(false);
            img_home_Green_p2.setEnabled(false);
            img_home_Green_p3.setEnabled(false);
            img_home_Green_p4.setEnabled(false);


        }
        if(img_home_Yellow_p1!=null&&img_home_Yellow_p2!=null&&img_home_Yellow_p3!=null&&img_home_Yellow_p4!=null) {
            img_home_Yellow_p1.setEnabled(false);
            img_home_Yellow_p2.setEnabled(false);
            img_home_Yellow_p3.setEnabled(false);
            img_home_Yellow_p4.setEnabled(false);
        }
        if(img_home_Red_p1!=null&&img_home_Red_p2!=null&&img_home_Red_p3!=null&&img_home_Red_p4!=null) {
            img_home_Red_p1.setEnabled(false);
            img_home_Red_p2.setEnabled(false);
            img_home_Red_p3.setEnabled(false);
            img_home_Red_p4.setEnabled(false);
        }
        if(img_home_Skyblue_p1!=null&&img_home_Skyblue_p2!=null&&img_home_Skyblue_p3!=null&&img_home_Skyblue_p4!=null) {
            img_home_Skyblue_p1.setEnabled(false);
            img_home_Skyblue_p2.setEnabled(false);
            img_home_Skyblue_p3.setEnabled(false);
            img_home_Skyblue_p4.setEnabled(false);
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setEnablePlayer(ImageView[] lPlayerIDarray, ImageView pImageView_1, ImageView pImageView_2, ImageView pImageView_3, int pRes) {

            // Disable all players
            if (img_home_Green_p1 != null && img_home_Green_p2 != null && img_home_Green_p3 != null && img_home_Green_p4 != null) {
                // Each colour's group is only touched when at least one of its pieces is still
                // enabled. Only green p1 also has its touch listener cleared.
                if (img_home_Green_p1.isEnabled() ||
                        img_home_Green_p2.isEnabled() ||
                        img_home_Green_p3.isEnabled() ||
                        img_home_Green_p4.isEnabled()) {
                    img_home_Green_p1.setEnabled(false);
                    img_home_Green_p2.setEnabled(false);
                    img_home_Green_p3.setEnabled(false);
                    img_home_Green_p4.setEnabled(false);
                    img_home_Green_p1.setOnTouchListener(null);
                }
            }
            if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null && img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
                if (img_home_Yellow_p1.isEnabled() ||
                        img_home_Yellow_p2.isEnabled() ||
                        img_home_Yellow_p3.isEnabled() ||
                        img_home_Yellow_p4.isEnabled()) {
                    img_home_Yellow_p1.setEnabled(false);
                    img_home_Yellow_p2.setEnabled(false);
                    img_home_Yellow_p3.setEnabled(false);
                    img_home_Yellow_p4.setEnabled(false);
                }
            }
            if (img_home_Red_p1 != null && img_home_Red_p2 != null && img_home_Red_p3 != null && img_home_Red_p4 != null) {
                if (img_home_Red_p1.isEnabled() ||
                        img_home_Red_p2.isEnabled() ||
                        img_home_Red_p3.isEnabled() ||
                        img_home_Red_p4.isEnabled()) {
                    img_home_Red_p1.setEnabled(false);
                    img_home_Red_p2.setEnabled(false);
                    img_home_Red_p3.setEnabled(false);
                    img_home_Red_p4.setEnabled(false);
                }
            }

            if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null && img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
                if (img_home_Skyblue_p1.isEnabled() ||
                        img_home_Skyblue_p2.isEnabled() ||
                        img_home_Skyblue_p3.isEnabled() ||
                        img_home_Skyblue_p4.isEnabled()) {
                    img_home_Skyblue_p1.setEnabled(false);
                    img_home_Skyblue_p2.setEnabled(false);
                    img_home_Skyblue_p3.setEnabled(false);
                    img_home_Skyblue_p4.setEnabled(false);
                }
            }

        // Fresh lists on every call keep the previous turn's candidates from carrying over.
        diffList = new ArrayList<>();
        outsideobjList = new ArrayList<>();
        homeobjList = new ArrayList<>();

        isoutside = false;
        ishome = false;
        isdiff = false;
        for (int i = 0; i < lPlayerIDarray.length; i++) {

            // Tags below 1000 other than 0, including negative ones, go to outsideobjList. Tag 0
            // only counts on a six. Tags above 1000 count only when the roll fits within
            // getDiffValue. A tag of exactly 1000 matches no branch and is never enabled.
            if((Integer) lPlayerIDarray[i].getTag()<1000&&(Integer) lPlayerIDarray[i].getTag()!=0)
            {
                outsideobjList.add(lPlayerIDarray[i]);
                // For the computer's colour, movable pieces are collected into AllObjects for the
                // choice made below.
                if(isComputer&&pImageView_3.getResources().getResourceEntryName(pImageView_3.getId()).contains(sColorStr))
                {
                    addOrRemoveInAllObjects(lPlayerIDarray[i],true);
                }
                SetEnabled2PlayeratSame(lPlayerIDarray[i],true);
                isoutside=true;
            }else if (((Integer) lPlayerIDarray[i].getTag() == 0) && (RendomDiceCount == 6)) {
                    homeobjList.add(lPlayerIDarray[i]);
                    SetEnabled2PlayeratSame(lPlayerIDarray[i],true);
                    ishome = true;
                } else if (((Integer) lPlayerIDarray[i].getTag() > 1000)&&(Integer) lPlayerIDarray[i].getTag()!=0) {
                    int lCurrentVAlue = getDiffValue(lPlayerIDarray, i);
                    if (RendomDiceCount <= lCurrentVAlue) {
                        diffList.add(lPlayerIDarray[i]);
                        if(isComputer&&pImageView_3.getResources().getResourceEntryName(pImageView_3.getId()).contains(sColorStr))
                        {
                            addOrRemoveInAllObjects(lPlayerIDarray[i],true);
                        }
                        SetEnabled2PlayeratSame(lPlayerIDarray[i],true);
                        isdiff = true;
                    }

                }

        }
        // Computer turn: a capture is tried first. A capture is any piece in AllObjects whose tag
        // plus the roll equals an opponent's tag. The first one found is clicked and the search
        // stops.
        if(isComputer&&pImageView_3.getResources().getResourceEntryName(pImageView_3.getId()).contains(sColorStr)) {
            // Computer's turn: pick and move a piece automatically
            for(int i=0;i<lPlayerIDarray.length;i++) {
                if(RendomDiceCount == 6&& homeobjList.size()>0)
                {
                    // Prefer a piece that lands on an opponent's piece
                    boolean is_same_placevalue=false;

                    for(int z=0;z<AllObjects.size();z++)
                    {
                        int matchvalue=(Integer) AllObjects.get(z).getTag()+RendomDiceCount;

                        for(int j=0;j<OppositPlayerArray.length;j++)
                        {
                            if(matchvalue==(Integer) OppositPlayerArray[j].getTag())

                            {
                                // A capture is skipped when getViewValue plus the roll is over 45.
                                // That piece is only left clickable, and the search goes on.
                                if (Constant.getViewValue(AllObjects.get(z)) + RendomDiceCount > 45) {
                                    AllObjects.get(z).setClickable(true);
                                }
                                else
                                {
                                    AllObjects.get(z).performClick();
                                    AllObjects.get(z).setClickable(false);
                                    is_same_placevalue=true;
                                    break;
                                }

                            }
                        }
                        if(is_same_placevalue)
                        {
                            break;
                        }
                    }
                    if(is_same_placevalue)
                    {
                        break;
                    }
                    // On a six with no capture, the first piece in homeobjList is released.
                    homeobjList.get(0).performClick();

                    break;
                }

                else if(AllObjects.size()>0) {
                    // The loop runs over lPlayerIDarray's length but indexes AllObjects, so i must
                    // be bounds-checked against AllObjects.
                    if(i<AllObjects.size()&&(Integer) AllObjects.get(i).getTag()>0)
                    {
                        if((Integer) AllObjects.get(i).getTag()>1000) {
                            // The array is built from AllObjects so that getDiffValue reads the
                            // same position i as AllObjects.get(i).
                            ImageView[] ColorPlayerArray=new ImageView[AllObjects.size()];
                            ColorPlayerArray=AllObjects.toArray(ColorPlayerArray);
                            boolean is_same_placevalue=false;
                            for(int z=0;z<AllObjects.size();z++)
                            {
                                int matchvalue=(Integer) AllObjects.get(z).getTag()+RendomDiceCount;

                                for(int j=0;j<OppositPlayerArray.length;j++)
                                {
                                    if(matchvalue==(Integer) OppositPlayerArray[j].getTag())

                                    {
                                        if (Constant.getViewValue(AllObjects.get(z)) + RendomDiceCount > 45) {
                                            AllObjects.get(z).setClickable(true);
                                        }
                                        else
                                        {
                                            AllObjects.get(z).performClick();
                                            AllObjects.get(z).setClickable(false);
                                            is_same_placevalue=true;
                                            break;
                                        }

                                    }
                                }
                                if(is_same_placevalue)
                                {
                                    break;
                                }
                            }
                            if(is_same_placevalue)
                            {
                                break;
                            }
                            // This local diffvalue hides the field of the same name. The field
                            // keeps its earlier value.
                            int diffvalue = getDiffValue(ColorPlayerArray, i);
                            if(RendomDiceCount <= diffvalue)
                            {
                                AllObjects.get(i).performClick();
                                AllObjects.get(i).setClickable(false);
                                break;
                            }else {
                                AllObjects.get(i).setClickable(true);
                            }

                            // The roll does not fit this home-column piece, so the next index is
                            // tried.
                            continue;
                        }

                        boolean is_same_placevalue=false;
                        for(int z=0;z<AllObjects.size();z++)
                        {
                            int matchvalue=(Integer) AllObjects.get(z).getTag()+RendomDiceCount;

                            for(int j=0;j<OppositPlayerArray.length;j++)
                            {
                                if(matchvalue==(Integer) OppositPlayerArray[j].getTag())

                                {
                                    if (Constant.getViewValue(AllObjects.get(z)) + RendomDiceCount > 45) {
                                        AllObjects.get(z).setClickable(true);
                                    }
                                    else
                                    {
                                        AllObjects.get(z).performClick();
                                        AllObjects.get(z).setClickable(false);
                                        is_same_placevalue=true;
                                        break;
                                    }

                                }
                            }
                            if(is_same_placevalue)
                            {
                                break;
                            }
                        }
                        if(is_same_placevalue)
                        {
                            break;
                        }
                        // No capture was found, so the piece at index i is moved and the loop
                        // ends.
                        AllObjects.get(i).performClick();
                        break;
                    }
                }

            }

        }

        // No piece can move. On a six the human's dice is enabled again, or the computer takes its
        // turn. Any other roll passes the turn.
        if(!isoutside&&!ishome&&!isdiff)
        {
            if(outsideobjList.size()==0&&homeobjList.size()==0&&diffList.size()==0) {

                if (RendomDiceCount == 6) {
                    if (isComputer && pImageView_3.getResources().getResourceEntryName(pImageView_3.getId()).contains(sColorStr)) {
                        performComputerTurn(pImageView_3);
                    }
                    else {
                        pImageView_3.setEnabled(true);


                    }
                }
                else
                {
                    counter_dice_turn=0;
                    // Three-player games pass the turn through dicemoveplayer with moveDiceList.
                    // Other games use onMoveDice.
                    if (no_of_player==3)
                    {
                        dicemoveplayer(moveDiceList, pImageView_3,null);
                    }else {
                        onMoveDice(pImageView_3);
                    }
                }
            } else
            {
                if (no_of_player==3)
                    dicemoveplayer(moveDiceList, pImageView_3,null);
                else {
                    onMoveDice(pImageView_3);
                }
                return;
            }
        }
        else
        if(outsideobjList.size()==1||diffList.size()==1) {
            {
                MoveSecondPlayer(lPlayerIDarray, pImageView_1, pImageView_2, pImageView_3, pRes);
            }
        }

    }
}
