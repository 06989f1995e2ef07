package com.elletor.android.ludoclashking;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each of the four colours has a dice view and four home pieces. Constant holds each piece's
 * stored position, which the piece clicks update before calling moveCharacter.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * This is static, so one value is shared by every instance. Each dice throw sets it, and the
     * piece clicks that follow read it both for the six check and as the number of steps.
     */
    public static int RendomDiceCount;
    AnimationDrawable animation;
    /**
     * Passed to setEnablePlayer whenever the roll is not a six. A six passes -1 in its place.
     */
    int diffvalue;
    ImageView img_back;
    ImageView[] imgarr_PlayerBlue;
    ImageView[] imgarr_PlayerGreen;
    ImageView[] imgarr_PlayerRed;
    ImageView[] imgarr_PlayerYellow;
    private ImageView imgdiceRed,imgdiceGreen,imgdiceYellow,imgdiceSkyblue;
    private Runnable runnable1;
    /**
     * This handler only increments it, once for each six rolled.
     */
    private int counter_dice_turn = 0;
    /**
     * Counts poll ticks of the dice animation. It is reset on each throw and only appears in log
     * output.
     */
    private int Contermm = 0;

    GifImageView img_home_Red_p1,img_home_Red_p2,img_home_Red_p3,img_home_Red_p4;
    GifImageView img_home_Yellow_p1,img_home_Yellow_p2,img_home_Yellow_p3,img_home_Yellow_p4;
    GifImageView img_home_Green_p1,img_home_Green_p2,img_home_Green_p3,img_home_Green_p4;
    GifImageView img_home_Skyblue_p1,img_home_Skyblue_p2,img_home_Skyblue_p3,img_home_Skyblue_p4;
    private Handler handler1;

    /**
     * Handles clicks on the dice of each player, on the home pieces of each colour and on the back button.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.imgdiceRed:
                // The dice is cleared and disabled before the roll so that a second tap cannot
                // start another throw while this one animates. Nothing in this case enables it
                // again.
                imgdiceRed.setImageDrawable(null);
                imgdiceRed.setEnabled(false);

                // ActivePlayer is called with null and -1 before the roll. Once the roll settles
                // it is called again with this colour's pieces, active drawable and dice.
                ActivePlayer(null,-1,null);
                // This call is paired with the false call made once the animation settles, so both
                // calls need to stay around the roll.
                this.StoreAndRetriveNoramalPossition(imgdiceRed,true);

                // onClick already runs on the main thread, so runOnUiThread runs this at once
                // instead of queueing it. RendomDiceCount is therefore set before the poll below
                // is first posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RendomDiceCount=throwDice(imgdiceRed);

                    }
                });

                // Counts poll ticks for this throw. The count is only used in log output.
                Contermm=0;


                // A new Handler is created on the main thread's Looper for each throw, so handler1
                // and runnable1 are replaced on every dice tap.
                handler1 = new Handler();
                // polls until the dice animation reaches its last frames or stops
                runnable1 = new Runnable() {
                    @Override
                    public void run() {

                        // This is read on every tick, so animation must be non-null by the first
                        // tick, 1 ms after the throw.
                        Drawable animationCurrentFrame = animation.getCurrent();
                        Contermm++;
                        Log.e("Callll","Mm "+Contermm);
                        // Frames are compared by reference, so a match means the animation is
                        // showing one of the frame objects at indices 40 to 46. The isRunning
                        // check also ends the poll if the animation stopped before any tick
                        // sampled one of those frames.
                        if(animation.getFrame(40)==animationCurrentFrame ||
                                animation.getFrame(41)==animationCurrentFrame ||
                                animation.getFrame(42)==animationCurrentFrame ||
                                animation.getFrame(43)==animationCurrentFrame ||
                                animation.getFrame(44)==animationCurrentFrame ||
                                animation.getFrame(45)==animationCurrentFrame ||
                                animation.getFrame(46)==animationCurrentFrame ||
                                !animation.isRunning())
                        {
                            StoreAndRetriveNoramalPossition(imgdiceRed,false);


                            // Waits 300 ms after the roll settles before ActivePlayer and
                            // setEnablePlayer run for this colour.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    ActivePlayer(imgarr_PlayerRed,R.drawable.active_red_player,imgdiceRed);
                                    if(RendomDiceCount==6)
                                    {
                                        counter_dice_turn++;
                                        // The dice arguments follow the turn order Red, Green,
                                        // Yellow, Skyblue and back to Red: first the next two
                                        // colours' dice, then this colour's own dice. Keep this
                                        // order when adding or moving a colour.
                                        setEnablePlayer(imgarr_PlayerRed,imgdiceGreen,imgdiceYellow,imgdiceRed,-1);
                                    }
                                    else {


                                        setEnablePlayer(imgarr_PlayerRed,imgdiceGreen,imgdiceYellow,imgdiceRed,diffvalue);
                                    }

                                }
                            }, 300);



                            // The matching branch never re-posts, so this only drops a copy of the
                            // poll that may still be queued.
                            handler1.removeCallbacks(runnable1);
                        }
                        else {
                            // Re-posts itself 1 ms later. This is the loop that keeps polling
                            // until the condition above holds.
                            handler1.postDelayed(runnable1, 1);
                        }
                    }
                };
                handler1.postDelayed(runnable1, 1);
                break;

            case R.id.imgdiceGreen:
                imgdiceGreen.setImageDrawable(null);
                imgdiceGreen.setEnabled(false);

                ActivePlayer(null,-1,null);
                this.StoreAndRetriveNoramalPossition(imgdiceGreen,true);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RendomDiceCount=throwDice(imgdiceGreen);

                    }
                });

                Contermm=0;
                handler1 = new Handler();
                // polls until the dice animation reaches its last frames or stops
                runnable1 = new Runnable() {
                    @Override
                    public void run() {

                        Drawable animationCurrentFrame = animation.getCurrent();
                        Contermm++;
                        Log.e("Callll","Mm "+Contermm);
                        if(animation.getFrame(40)==animationCurrentFrame ||
                                animation.getFrame(41)==animationCurrentFrame ||
                                animation.getFrame(42)==animationCurrentFrame ||
                                animation.getFrame(43)==animationCurrentFrame ||
                                animation.getFrame(44)==animationCurrentFrame ||
                                animation.getFrame(45)==animationCurrentFrame ||
                                animation.getFrame(46)==animationCurrentFrame ||
                                !animation.isRunning())
                        {
                            StoreAndRetriveNoramalPossition(imgdiceGreen,false);
                            Log.e("Callll","MATCH");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerGreen,R.drawable.active_green_player,imgdiceGreen);
                                    if(RendomDiceCount==6)
                                    {
                                        counter_dice_turn++;
                                        setEnablePlayer(imgarr_PlayerGreen,imgdiceYellow,imgdiceSkyblue,imgdiceGreen,-1);
                                    }
                                    else {


                                        setEnablePlayer(imgarr_PlayerGreen,imgdiceYellow,imgdiceSkyblue,imgdiceGreen,diffvalue);
                                    }
                                }
                            }, 300);
                            handler1.removeCallbacks(runnable1);
                        }
                        else {
                            handler1.postDelayed(runnable1, 1);
                        }
                    }
                };
                handler1.postDelayed(runnable1, 1);
                break;

            case R.id.imgdiceYellow:
                imgdiceYellow.setImageDrawable(null);
                imgdiceYellow.setEnabled(false);

                ActivePlayer(null,-1,null);
                this.StoreAndRetriveNoramalPossition(imgdiceYellow,true);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RendomDiceCount=throwDice(imgdiceYellow);

                    }
                });

                Contermm=0;

                handler1 = new Handler();
                // polls until the dice animation reaches its last frames or stops
                runnable1 = new Runnable() {
                    @Override
                    public void run() {

                        Drawable animationCurrentFrame = animation.getCurrent();
                        Contermm++;
                        Log.e("Callll","Mm "+Contermm);
                        if(animation.getFrame(40)==animationCurrentFrame ||
                                animation.getFrame(41)==animationCurrentFrame ||
                                animation.getFrame(42)==animationCurrentFrame ||
                                animation.getFrame(43)==animationCurrentFrame ||
                                animation.getFrame(44)==animationCurrentFrame ||
                                animation.getFrame(45)==animationCurrentFrame ||
                                animation.getFrame(46)==animationCurrentFrame ||
                                !animation.isRunning())
                        {
                            StoreAndRetriveNoramalPossition(imgdiceYellow,false);



                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    ActivePlayer(imgarr_PlayerYellow,R.drawable.active_yellow_player,imgdiceYellow);
                                    if(RendomDiceCount==6)
                                    {
                                        counter_dice_turn++;
                                        setEnablePlayer(imgarr_PlayerYellow,imgdiceSkyblue,imgdiceRed,imgdiceYellow,-1);
                                    }
                                    else{
                                        setEnablePlayer(imgarr_PlayerYellow,imgdiceSkyblue,imgdiceRed,imgdiceYellow,diffvalue);

                                    }

                                }
                            }, 300);


                            handler1.removeCallbacks(runnable1);
                        }
                        else {
                            handler1.postDelayed(runnable1, 1);
                        }
                    }
                };
                handler1.postDelayed(runnable1, 1);

                break;

            case R.id.imgdiceSkyblue:
                imgdiceSkyblue.setImageDrawable(null);
                imgdiceSkyblue.setEnabled(false);


                ActivePlayer(null,-1,null);

                this.StoreAndRetriveNoramalPossition(imgdiceSkyblue,true);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        RendomDiceCount=throwDice(imgdiceSkyblue);

                    }
                });

                Contermm=0;

                handler1 = new Handler();
                // polls until the dice animation reaches its last frames or stops
                runnable1 = new Runnable() {
                    @Override
                    public void run() {

                        Drawable animationCurrentFrame = animation.getCurrent();
                        Contermm++;
                        Log.e("Callll","Mm "+Contermm);
                        if(animation.getFrame(40)==animationCurrentFrame ||
                                animation.getFrame(41)==animationCurrentFrame ||
                                animation.getFrame(42)==animationCurrentFrame ||
                                animation.getFrame(43)==animationCurrentFrame ||
                                animation.getFrame(44)==animationCurrentFrame ||
                                animation.getFrame(45)==animationCurrentFrame ||
                                animation.getFrame(46)==animationCurrentFrame ||
                                !animation.isRunning())
                        {
                            StoreAndRetriveNoramalPossition(imgdiceSkyblue,false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerBlue,R.drawable.active_blue_player,imgdiceSkyblue);
                                    if(RendomDiceCount==6)
                                    {
                                        counter_dice_turn++;
                                        setEnablePlayer(imgarr_PlayerBlue,imgdiceRed,imgdiceGreen,imgdiceSkyblue,-1);
                                    }
                                    else {


                                        setEnablePlayer(imgarr_PlayerBlue,imgdiceRed,imgdiceGreen,imgdiceSkyblue,diffvalue);
                                    }

                                }
                            }, 300);

                            handler1.removeCallbacks(runnable1);
                        }
                        else {
                            handler1.postDelayed(runnable1, 1);
                        }
                    }
                };
                handler1.postDelayed(runnable1, 1);
                break;

            case R.id.img_home_Red_p1:

                ActivePlayer(null,-1,null);
                // getTag() is unboxed as an Integer, so every piece view needs an Integer tag
                // before it can be clicked. A null tag throws NullPointerException, and a tag of
                // another type throws ClassCastException. A tag of 0 with a stored position of 1
                // or more resets that position to 0.
                if(((Integer)img_home_Red_p1.getTag())==0 && Constant.img_home_Red_p1 >=1)
                {
                    Constant.img_home_Red_p1=0;
                }
                setEnablePlayerRed(img_home_Red_p1);
                // Entering needs a six, a stored position of 0 and a tag of 0, and Red enters at
                // 1. Any other roll is added to the stored position, so a Red piece at 1 that
                // rolls 4 is moved with 5.
                if(RendomDiceCount==6 && Constant.img_home_Red_p1==0 && ((Integer)img_home_Red_p1.getTag())==0)
                {
                    Constant.img_home_Red_p1=1;
                    moveCharacter(Constant.img_home_Red_p1,img_home_Red_p1,imgdiceRed);

                }
                else
                {
                    Constant.img_home_Red_p1+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Red_p1,img_home_Red_p1,imgdiceRed);

                }

                break;

            case R.id.img_home_Red_p2:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Red_p2.getTag())==0 && Constant.img_home_Red_p2 >=1)
                {
                    Constant.img_home_Red_p2=0;
                }
                setEnablePlayerRed(img_home_Red_p2);

                if(RendomDiceCount==6  && Constant.img_home_Red_p2==0 && ((Integer)img_home_Red_p2.getTag())==0 )
                {
                    Constant.img_home_Red_p2=1;
                    moveCharacter(Constant.img_home_Red_p2,img_home_Red_p2,imgdiceRed);

                }
                else
                {
                    Constant.img_home_Red_p2+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Red_p2,img_home_Red_p2,imgdiceRed);

                }

                break;

            case R.id.img_home_Red_p3:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Red_p3.getTag())==0 && Constant.img_home_Red_p3 >=1)
                {
                    Constant.img_home_Red_p3=0;
                }
                setEnablePlayerRed(img_home_Red_p3);

                if(RendomDiceCount==6 && Constant.img_home_Red_p3==0 && ((Integer)img_home_Red_p3.getTag())==0)
                {
                    Constant.img_home_Red_p3=1;
                    moveCharacter(Constant.img_home_Red_p3,img_home_Red_p3,imgdiceRed);

                }
                else
                {
                    Constant.img_home_Red_p3+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Red_p3,img_home_Red_p3,imgdiceRed);

                }

                break;

            case R.id.img_home_Red_p4:

                if(((Integer)img_home_Red_p4.getTag())==0 && Constant.img_home_Red_p4 >=1)
                {
                    Constant.img_home_Red_p4=0;
                }

                setEnablePlayerRed(img_home_Red_p4);


                ActivePlayer(null,-1,null);
                if(RendomDiceCount==6 && Constant.img_home_Red_p4==0 && ((Integer)img_home_Red_p4.getTag())==0)
                {
                    Constant.img_home_Red_p4=1;
                    moveCharacter(Constant.img_home_Red_p4,img_home_Red_p4,imgdiceRed);

                }
                else
                {
                    Constant.img_home_Red_p4+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Red_p4,img_home_Red_p4,imgdiceRed);

                }

                break;

            case R.id.img_home_Green_p1:

                Log.e("img_home_Green_p1",""+Constant.img_home_Green_p1);


                if(((Integer)img_home_Green_p1.getTag())==0 && Constant.img_home_Green_p1 >=1)
                {
                    Constant.img_home_Green_p1=0;
                }
                // setEnablePlayerRed is called with the clicked piece for every colour, not only
                // for Red.
                setEnablePlayerRed(img_home_Green_p1);
                ActivePlayer(null,-1,null);

                // Unlike Red, only the tag is tested here. The reset above has already brought a
                // stored position of 1 or more back to 0 whenever the tag is 0.
                if(RendomDiceCount==6 && ((Integer)img_home_Green_p1.getTag())==0   )
                {
                    // Green enters at 14, which is 13 after Red's 1. Yellow uses 27 and Skyblue
                    // uses 40, keeping the same spacing of 13.
                    Constant.img_home_Green_p1=14;
                    moveCharacter(Constant.img_home_Green_p1,img_home_Green_p1,imgdiceGreen);

                }
                else
                {
                    // Adds the roll to the stored position. A Green piece at 14 that rolls 3 goes
                    // to 17, and moveCharacter receives that new total.
                    Constant.img_home_Green_p1+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Green_p1,img_home_Green_p1,imgdiceGreen);

                }

                break;

            case R.id.img_home_Green_p2:
                Log.e("img_home_Green_p2",""+Constant.img_home_Green_p2);
                if(((Integer)img_home_Green_p2.getTag())==0 && Constant.img_home_Green_p2 >=1)
                {
                    Constant.img_home_Green_p2=0;
                }
                ActivePlayer(null,-1,null);
                setEnablePlayerRed(img_home_Green_p2);

                if(RendomDiceCount==6 && ((Integer)img_home_Green_p2.getTag())==0  )
                {
                    Constant.img_home_Green_p2=14;
                    moveCharacter(Constant.img_home_Green_p2,img_home_Green_p2,imgdiceGreen);

                }
                else
                {
                    Constant.img_home_Green_p2+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Green_p2,img_home_Green_p2,imgdiceGreen);

                }

                break;

            case R.id.img_home_Green_p3:

                Log.e("img_home_Green_p3","" + Constant.img_home_Green_p3);
                ActivePlayer(null,-1,null);

                if(((Integer)img_home_Green_p3.getTag())==0 && Constant.img_home_Green_p3 >=1)
                {
                    Constant.img_home_Green_p3=0;
                }

                setEnablePlayerRed(img_home_Green_p3);

                if(RendomDiceCount==6 && ((Integer)img_home_Green_p3.getTag())==0  )
                {
                    Constant.img_home_Green_p3=14;
                    moveCharacter(Constant.img_home_Green_p3,img_home_Green_p3,imgdiceGreen);

                }
                else
                {
                    Constant.img_home_Green_p3+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Green_p3,img_home_Green_p3,imgdiceGreen);

                }

                break;

            case R.id.img_home_Green_p4:

                Log.e("img_home_Green_p4",""+Constant.img_home_Green_p4);
                ActivePlayer(null,-1,null);

                if(((Integer)img_home_Green_p4.getTag())==0 && Constant.img_home_Green_p4 >=1)
                {
                    Constant.img_home_Green_p4=0;
                }

                setEnablePlayerRed(img_home_Green_p4);


                if(RendomDiceCount==6 && ((Integer)img_home_Green_p4.getTag())==0 )
                {
                    Constant.img_home_Green_p4=14;
                    moveCharacter(Constant.img_home_Green_p4,img_home_Green_p4,imgdiceGreen);

                }
                else
                {
                    Constant.img_home_Green_p4+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Green_p4,img_home_Green_p4,imgdiceGreen);

                }

                break;


            case R.id.img_home_Yellow_p1:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Yellow_p1.getTag())==0 && Constant.img_home_Yellow_p1 >=1)
                {
                    Constant.img_home_Yellow_p1=0;
                }
                setEnablePlayerRed(img_home_Yellow_p1);

                if(RendomDiceCount==6 && ((Integer)img_home_Yellow_p1.getTag())==0    )
                {
                    // Yellow's entry position, 27, is 13 after Green's 14.
                    Constant.img_home_Yellow_p1=27;
                    moveCharacter(Constant.img_home_Yellow_p1,img_home_Yellow_p1,imgdiceYellow);

                }
                else
                {
                    Constant.img_home_Yellow_p1+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Yellow_p1,img_home_Yellow_p1,imgdiceYellow);

                }

                break;

            case R.id.img_home_Yellow_p2:
                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Yellow_p2.getTag())==0 && Constant.img_home_Yellow_p2 >=1)
                {
                    Constant.img_home_Yellow_p2=0;
                }

                setEnablePlayerRed(img_home_Yellow_p2);


                if(RendomDiceCount==6 && ((Integer)img_home_Yellow_p2.getTag())==0   )
                {
                    Constant.img_home_Yellow_p2=27;
                    moveCharacter(Constant.img_home_Yellow_p2,img_home_Yellow_p2,imgdiceYellow);

                }
                else
                {
                    Constant.img_home_Yellow_p2+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Yellow_p2,img_home_Yellow_p2,imgdiceYellow);

                }

                break;

            case R.id.img_home_Yellow_p3:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Yellow_p3.getTag())==0 && Constant.img_home_Yellow_p3 >=1)
                {
                    Constant.img_home_Yellow_p3=0;
                }
                setEnablePlayerRed(img_home_Yellow_p3);

                if(RendomDiceCount==6 && ((Integer)img_home_Yellow_p3.getTag())==0   )
                {
                    Constant.img_home_Yellow_p3=27;
                    moveCharacter(Constant.img_home_Yellow_p3,img_home_Yellow_p3,imgdiceYellow);

                }
                else
                {
                    Constant.img_home_Yellow_p3+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Yellow_p3,img_home_Yellow_p3,imgdiceYellow);

                }

                break;

            case R.id.img_home_Yellow_p4:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Yellow_p4.getTag())==0 && Constant.img_home_Yellow_p4 >=1)
                {
                    Constant.img_home_Yellow_p4=0;
                }
                setEnablePlayerRed(img_home_Yellow_p4);

                if(RendomDiceCount==6 && ((Integer)img_home_Yellow_p4.getTag())==0 )
                {
                    Constant.img_home_Yellow_p4=27;
                    moveCharacter(Constant.img_home_Yellow_p4,img_home_Yellow_p4,imgdiceYellow);

                }
                else
                {
                    Constant.img_home_Yellow_p4+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Yellow_p4,img_home_Yellow_p4,imgdiceYellow);

                }

                break;


            case R.id.img_home_Skyblue_p1:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Skyblue_p1.getTag())==0 && Constant.img_home_Skyblue_p1 >=1)
                {
                    Constant.img_home_Skyblue_p1=0;
                }

                setEnablePlayerRed(img_home_Skyblue_p1);

                if(RendomDiceCount==6 && ((Integer)img_home_Skyblue_p1.getTag())==0  )
                {
                    // Skyblue's entry position, 40, is 13 after Yellow's 27.
                    Constant.img_home_Skyblue_p1=40;
                    moveCharacter(Constant.img_home_Skyblue_p1,img_home_Skyblue_p1,imgdiceSkyblue);

                }
                else
                {
                    Constant.img_home_Skyblue_p1+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Skyblue_p1,img_home_Skyblue_p1,imgdiceSkyblue);

                }

                break;

            case R.id.img_home_Skyblue_p2:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Skyblue_p2.getTag())==0 && Constant.img_home_Skyblue_p2 >=1)
                {
                    Constant.img_home_Skyblue_p2=0;
                }
                setEnablePlayerRed(img_home_Skyblue_p2);

                if(RendomDiceCount==6 && ((Integer)img_home_Skyblue_p2.getTag())==0  )
                {
                    Constant.img_home_Skyblue_p2=40;
                    moveCharacter(Constant.img_home_Skyblue_p2,img_home_Skyblue_p2,imgdiceSkyblue);

                }
                else
                {
                    Constant.img_home_Skyblue_p2+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Skyblue_p2,img_home_Skyblue_p2,imgdiceSkyblue);

                }

                break;

            case R.id.img_home_Skyblue_p3:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Skyblue_p3.getTag())==0 && Constant.img_home_Skyblue_p3 >=1)
                {
                    Constant.img_home_Skyblue_p3=0;
                }

                setEnablePlayerRed(img_home_Skyblue_p3);

                if(RendomDiceCount==6  && ((Integer)img_home_Skyblue_p3.getTag())==0  )
                {
                    Constant.img_home_Skyblue_p3=40;
                    moveCharacter(Constant.img_home_Skyblue_p3,img_home_Skyblue_p3,imgdiceSkyblue);

                }
                else
                {
                    Constant.img_home_Skyblue_p3+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Skyblue_p3,img_home_Skyblue_p3,imgdiceSkyblue);

                }

                break;

            case R.id.img_home_Skyblue_p4:

                ActivePlayer(null,-1,null);
                if(((Integer)img_home_Skyblue_p4.getTag())==0 && Constant.img_home_Skyblue_p4 >=1)
                {
                    Constant.img_home_Skyblue_p4=0;
                }


                setEnablePlayerRed(img_home_Skyblue_p4);


                if(RendomDiceCount==6 && ((Integer)img_home_Skyblue_p4.getTag())==0  )
                {
                    Constant.img_home_Skyblue_p4=40;
                    moveCharacter(Constant.img_home_Skyblue_p4,img_home_Skyblue_p4,imgdiceSkyblue);

                }
                else
                {
                    Constant.img_home_Skyblue_p4+=RendomDiceCount;
                    moveCharacter(Constant.img_home_Skyblue_p4,img_home_Skyblue_p4,imgdiceSkyblue);

                }

                break;

            case R.id.img_back:

                // The click sound plays before the exit dialog is opened.
                ClickSound();
                OpenExitDialog(MainActivity.this);

                break;

        }
    }

}
