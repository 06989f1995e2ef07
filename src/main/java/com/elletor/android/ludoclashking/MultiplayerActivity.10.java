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

/*
 * Click handling for the player pieces and the dice of a multiplayer Ludo game.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * These arrays are passed to ActivePlayer and setEnablePlayer by colour; the skyblue dice uses
     * imgarr_PlayerBlue.
     */
    ImageView img_back;
    ImageView imgarr_PlayerYellow[],imgarr_PlayerBlue[],imgarr_PlayerRed[],imgarr_PlayerGreen[];
    GifImageView img_home_Yellow_p1,img_home_Yellow_p2,img_home_Yellow_p3,img_home_Yellow_p4;
    GifImageView img_home_Red_p1,img_home_Red_p2,img_home_Red_p3,img_home_Red_p4;
    GifImageView img_home_Skyblue_p1,img_home_Skyblue_p2,img_home_Skyblue_p3,img_home_Skyblue_p4;
    GifImageView img_home_Green_p1,img_home_Green_p2,img_home_Green_p3,img_home_Green_p4;
    private ImageView imgdiceGreen,imgdiceRed,imgdiceSkyblue,imgdiceYellow;
    /**
     * Polled after every dice click, so it must be non-null by the first tick, 1 ms after the
     * click.
     */
    AnimationDrawable animation;
    /**
     * handler1 and runnable1 are replaced on every dice click, and the running poll reads them
     * back from these fields.
     */
    private Handler handler1;
    private Runnable runnable1;
    private int Contermm = 0;
    /**
     * Handles clicks from the back button, the four dice and the sixteen pieces, all on the main
     * thread. Every piece case casts the view tag to int, so each piece view needs an Integer tag
     * before it can be clicked, or the cast throws.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View v) {
        Log.e("LUDO App Logg  ","ONCLICK");
        // The four dice cases repeat the same steps, and so do the sixteen piece cases. A change
        // to one has to be copied to the others of its kind, keeping each colour's own dice, piece
        // array and start value.
        switch (v.getId()) {
            case R.id.img_back:
                ClickSound();
                OpenExitDialog(MultiplayerActivity.this);
                break;
            case R.id.imgdiceRed:
                // Clearing the face and disabling the dice first stops a second tap from starting
                // another roll while this one animates.
                imgdiceRed.setImageDrawable(null);
                imgdiceRed.setEnabled(false);
                // Called with null, -1 and null before the roll, and again with red's pieces once
                // the poll ends, so no colour is marked active during the animation.
                ActivePlayer(null, -1, null);
                // This call with true is paired with the call with false when the poll finishes;
                // any new exit from the poll has to make that second call too.
                StoreAndRetriveNoramalPossition(imgdiceRed, true);
                // Called from a click, which is on the main thread, runOnUiThread runs this body
                // at once. The roll and anything throwDice assigns are therefore done before the
                // first poll tick below.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a server value, the dice shows dicecount and nothing is sent back.
                        // If dicecount is null or empty, no throw happens and RendomDiceCount
                        // keeps the previous roll.
                        if (isFromServerValue==true)
                        {
                            if (dicecount != null)
                            {
                                if (dicecount.length()>0)
                                {
                                    RendomDiceCount = throwDice(imgdiceRed,dicecount);
                                }
                            }
                        }
                        else
                        {
                            // A local roll passes "0" to throwDice and then hands the result to
                            // insertDiceCount, so only locally thrown values are passed on.
                            RendomDiceCount = throwDice(imgdiceRed,"0");
                            insertDiceCount(RendomDiceCount);
                        }
                    }
                });
                // Reset for each roll; the count is only logged.
                Contermm = 0;
                // The loop reads handler1 and runnable1 from the fields on every tick. Reassigning
                // them from another dice click while a poll runs changes what the old loop posts
                // next.
                handler1 = new Handler();
                // Poll until the dice animation shows one of its result frames or stops
                runnable1 = new Runnable() {
                    public void run() {
                        Drawable current = animation.getCurrent();
                        Contermm++;
                        Log.e("Callll", "Mm " + Contermm);
                        // The poll ends as soon as the current frame is any of frames 40 to 46, or
                        // the animation is no longer running.
                        if (animation.getFrame(40) == current || animation.getFrame(41) == current || animation.getFrame(42) == current ||
                                animation.getFrame(43) == current || animation.getFrame(44) == current || animation.getFrame(45) == current ||
                                animation.getFrame(46) == current || !animation.isRunning()) {
                            // Restores the state saved by the true call above, before the pieces
                            // are enabled.
                            StoreAndRetriveNoramalPossition(imgdiceRed, false);
                            // Pieces are enabled 300 ms after the dice stops, not on the tick that
                            // sees it stop.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerRed, R.drawable.active_red_player, imgdiceRed);
                                    // A 6 adds to counter_dice_turn, keeps OpponentDice
                                    // unclickable and passes -1 instead of diffvalue to
                                    // setEnablePlayer.
                                    if (RendomDiceCount == 6) {
                                        counter_dice_turn++;
                                        OpponentDice.setClickable(false);
                                        // The two dice after the piece array follow the cycle red,
                                        // green, yellow, skyblue: first the next colour, then the
                                        // one after it. The other three dice cases keep the same
                                        // pattern.
                                        setEnablePlayer(imgarr_PlayerRed, imgdiceGreen, imgdiceYellow, imgdiceRed, -1);
                                        OpponentDice.setClickable(false);
                                    } else {
                                        setEnablePlayer(imgarr_PlayerRed, imgdiceGreen, imgdiceYellow, imgdiceRed, diffvalue);
                                    }
                                }
                            }, 300);
                            // The runnable is not posted again on this path, and removeCallbacks
                            // also clears any copy still queued, so the poll stops here.
                            handler1.removeCallbacks(runnable1);
                        } else {
                            // A 1 ms delay re-checks the frame about once per main-loop pass until
                            // the condition above holds.
                            handler1.postDelayed(runnable1, 1);
                        }
                    }
                };
                handler1.postDelayed(runnable1, 1);
                break;
            // Same steps as the red dice, with yellow's pieces and the skyblue and red dice.
            case R.id.imgdiceYellow:
                imgdiceYellow.setImageDrawable(null);
                imgdiceYellow.setEnabled(false);
                ActivePlayer(null, -1, null);
                StoreAndRetriveNoramalPossition(imgdiceYellow, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFromServerValue==true)
                        {
                            if (dicecount != null)
                            {
                                if (dicecount.length()>0)
                                {
                                    RendomDiceCount = throwDice(imgdiceYellow,dicecount);
                                }
                            }
                        }
                        else
                        {
                            RendomDiceCount = throwDice(imgdiceYellow,"0");
                            insertDiceCount(RendomDiceCount);
                        }
                    }
                });
                Contermm = 0;
                handler1 = new Handler();
                runnable1 = new Runnable() {
                    public void run() {
                        Drawable current = animation.getCurrent();
                        Contermm++;
                        Log.e("Callll", "Mm " + Contermm);
                        if (animation.getFrame(40) == current || animation.getFrame(41) == current || animation.getFrame(42) == current ||
                                animation.getFrame(43) == current || animation.getFrame(44) == current || animation.getFrame(45) == current ||
                                animation.getFrame(46) == current || !animation.isRunning()) {
                            StoreAndRetriveNoramalPossition(imgdiceYellow, false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerYellow, R.drawable.active_yellow_player, imgdiceYellow);
                                    if (RendomDiceCount == 6) {
                                        counter_dice_turn++;
                                        Log.e(TAG, "imgdiceYellow 6 count " + counter_dice_turn);
                                        OpponentDice.setClickable(false);
                                        setEnablePlayer(imgarr_PlayerYellow, imgdiceSkyblue, imgdiceRed, imgdiceYellow, -1);
                                        OpponentDice.setClickable(false);
                                    } else {
                                        Log.e(TAG, "imgdiceYellow 6 count else " + counter_dice_turn);
                                        setEnablePlayer(imgarr_PlayerYellow, imgdiceSkyblue, imgdiceRed, imgdiceYellow, diffvalue);
                                    }
                                }
                            }, 300);
                            handler1.removeCallbacks(runnable1);
                        } else {
                            handler1.postDelayed(runnable1, 1);
                        }
                    }
                };
                handler1.postDelayed(runnable1, 1);
                break;
            // Same steps as the red dice, with green's pieces and the yellow and skyblue dice; the
            // extra logs only trace isFromServerValue and the roll.
            case R.id.imgdiceGreen:
                imgdiceGreen.setImageDrawable(null);
                imgdiceGreen.setEnabled(false);
                ActivePlayer(null, -1, null);
                StoreAndRetriveNoramalPossition(imgdiceGreen, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("isFromServerValue1_grenclick",""+isFromServerValue);
                        if (isFromServerValue==true)
                        {
                            Log.e("isFromServerValue2_grenclick",""+isFromServerValue);
                            if (dicecount != null)
                            {
                                if (dicecount.length()>0)
                                {
                                    RendomDiceCount = throwDice(imgdiceGreen,dicecount);
                                }
                            }
                        }
                        else
                        {
                            Log.e("isFromServerValue3",""+isFromServerValue);
                            RendomDiceCount = throwDice(imgdiceGreen,"0");
                            Log.e("LUDO App Logg ","RendomDiceCount currentplayer"+RendomDiceCount);
                            insertDiceCount(RendomDiceCount);
                        }
                    }
                });
                Contermm = 0;
                handler1 = new Handler();
                runnable1 = new Runnable() {
                    public void run() {
                        Drawable current = animation.getCurrent();
                        Contermm++;
                        Log.e("Callll", "Mm " + Contermm);
                        if (animation.getFrame(40) == current || animation.getFrame(41) == current || animation.getFrame(42) == current ||
                                animation.getFrame(43) == current || animation.getFrame(44) == current || animation.getFrame(45) == current ||
                                animation.getFrame(46) == current || !animation.isRunning()) {
                            StoreAndRetriveNoramalPossition(imgdiceGreen, false);
                            Log.e("Callll", "MATCH");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerGreen, R.drawable.active_green_player, imgdiceGreen);
                                    if (RendomDiceCount == 6) {
                                        counter_dice_turn++;
                                        OpponentDice.setClickable(false);
                                        setEnablePlayer(imgarr_PlayerGreen, imgdiceYellow, imgdiceSkyblue, imgdiceGreen, -1);
                                        OpponentDice.setClickable(false);
                                    } else {
                                        setEnablePlayer(imgarr_PlayerGreen, imgdiceYellow, imgdiceSkyblue, imgdiceGreen, diffvalue);
                                    }
                                }
                            }, 300);
                            handler1.removeCallbacks(runnable1);
                        } else {
                            handler1.postDelayed(runnable1, 1);
                        }
                    }
                };
                handler1.postDelayed(runnable1, 1);
                break;
            // Same steps as the red dice, with imgarr_PlayerBlue and the red and green dice.
            case R.id.imgdiceSkyblue:
                imgdiceSkyblue.setImageDrawable(null);
                imgdiceSkyblue.setEnabled(false);
                ActivePlayer(null, -1, null);
                StoreAndRetriveNoramalPossition(imgdiceSkyblue, true);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("isFromServerValue1_skyclick ",""+isFromServerValue);

                        if (isFromServerValue==true)
                        {
                            Log.e("isFromServerValue2_skyclick",""+isFromServerValue);
                            if (dicecount != null)
                            {
                                if (dicecount.length()>0)
                                {
                                    RendomDiceCount = throwDice(imgdiceSkyblue,dicecount);
                                }
                            }
                        }
                        else
                        {
                            Log.e("isFromServerValue3_skyclick",""+isFromServerValue);
                            RendomDiceCount = throwDice(imgdiceSkyblue,"0");
                            insertDiceCount(RendomDiceCount);
                        }
                    }
                });
                Contermm = 0;
                handler1 = new Handler();
                runnable1 = new Runnable() {
                    public void run() {
                        Drawable current = animation.getCurrent();
                        Contermm++;
                        Log.e("Callll", "Mm " + Contermm);
                        if (animation.getFrame(40) == current || animation.getFrame(41) == current || animation.getFrame(42) == current ||
                                animation.getFrame(43) == current || animation.getFrame(44) == current || animation.getFrame(45) == current ||
                                animation.getFrame(46) == current || !animation.isRunning()) {
                            StoreAndRetriveNoramalPossition(imgdiceSkyblue, false);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivePlayer(imgarr_PlayerBlue, R.drawable.active_blue_player, imgdiceSkyblue);
                                    if (RendomDiceCount == 6) {
                                        counter_dice_turn++;
                                        OpponentDice.setClickable(false);
                                        setEnablePlayer(imgarr_PlayerBlue, imgdiceRed, imgdiceGreen, imgdiceSkyblue, -1);
                                        OpponentDice.setClickable(false);
                                    } else {
                                        setEnablePlayer(imgarr_PlayerBlue, imgdiceRed, imgdiceGreen, imgdiceSkyblue, diffvalue);
                                    }
                                }
                            }, 300);
                            handler1.removeCallbacks(runnable1);
                        } else {
                            handler1.postDelayed(runnable1, 1);
                        }
                    }
                };
                handler1.postDelayed(runnable1, 1);
                break;
            // Each piece case runs in this order: clear the active marking, zero a stale counter,
            // call setEnablePlayerRed, pick the step count, move, and publish only when the move
            // was made locally.
            case R.id.img_home_Yellow_p1:
                Log.e("LUDO App Logg  ","ONCLICK img_home_Yellow_p1");
                ActivePlayer(null, -1, null);
                // The counter is forced to 0 whenever the tag reads 0, so a value left in Constant
                // is not added to this roll.
                if ((int) img_home_Yellow_p1.getTag() == 0 && Constant.img_home_Yellow_p1 >= 1) {
                    Constant.img_home_Yellow_p1 = 0;
                }
                // Called for the pieces of every colour, not only red.
                setEnablePlayerRed(img_home_Yellow_p1);
                // A move received from the server is replayed without insertCharacterData, so it
                // is not published again.
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        // The server step count replaces the last dice roll before the 6 check
                        // below.
                        RendomDiceCount = this.stepcount;
                    }
                    // Leaving home needs a 6 and a tag of 0. The counter is then set to 27 instead
                    // of being advanced by the roll.
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p1.getTag() == 0) {
                        Constant.img_home_Yellow_p1 = 27;
                        // Set before moveCharacter, so the flag describes this move for the whole
                        // of that call.
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p1, img_home_Yellow_p1, imgdiceYellow);
                    } else {
                        // Any other roll is added with no wrap here: a counter of 30 and a roll of
                        // 4 pass 34 to moveCharacter. A tag of 0 with a roll under 6 also lands
                        // here, so a roll of 3 gives 0 + 3 = 3.
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p1 = Constant.img_home_Yellow_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p1, img_home_Yellow_p1, imgdiceYellow);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p1.getTag() == 0) {
                        Constant.img_home_Yellow_p1 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p1, img_home_Yellow_p1, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p1 = Constant.img_home_Yellow_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p1, img_home_Yellow_p1, imgdiceYellow);
                    }
                    // Only local moves are published, and only after moveCharacter has been
                    // called.
                    insertCharacterData(img_home_Yellow_p1);
                }
                break;
            // Same steps as yellow piece 1, using its own view and Constant.img_home_Yellow_p2.
            case R.id.img_home_Yellow_p2:
                Log.e("LUDO App Logg  ","ONCLICK img_home_Yellow_p2");
                ActivePlayer(null, -1, null);
                if ((int) img_home_Yellow_p2.getTag() == 0 && Constant.img_home_Yellow_p2 >= 1) {
                    Constant.img_home_Yellow_p2 = 0;
                }
                setEnablePlayerRed(img_home_Yellow_p2);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p2.getTag() == 0) {
                        Constant.img_home_Yellow_p2 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p2, img_home_Yellow_p2, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p2 = Constant.img_home_Yellow_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p2, img_home_Yellow_p2, imgdiceYellow);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p2.getTag() == 0) {
                        Constant.img_home_Yellow_p2 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p2, img_home_Yellow_p2, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p2 = Constant.img_home_Yellow_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p2, img_home_Yellow_p2, imgdiceYellow);
                    }
                    insertCharacterData(img_home_Yellow_p2);
                }
                break;
            // Same steps as yellow piece 1, using its own view and Constant.img_home_Yellow_p3.
            case R.id.img_home_Yellow_p3:
                Log.e("LUDO App Logg  ","ONCLICK img_home_Yellow_p2");
                ActivePlayer(null, -1, null);
                if ((int) img_home_Yellow_p3.getTag() == 0 && Constant.img_home_Yellow_p3 >= 1) {
                    Constant.img_home_Yellow_p3 = 0;
                }
                setEnablePlayerRed(img_home_Yellow_p3);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p3.getTag() == 0) {
                        Constant.img_home_Yellow_p3 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p3, img_home_Yellow_p3, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p3 = Constant.img_home_Yellow_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p3, img_home_Yellow_p3, imgdiceYellow);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p3.getTag() == 0) {
                        Constant.img_home_Yellow_p3 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p3, img_home_Yellow_p3, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p3 = Constant.img_home_Yellow_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p3, img_home_Yellow_p3, imgdiceYellow);
                    }
                    insertCharacterData(img_home_Yellow_p3);
                }
                break;
            // Same steps as yellow piece 1, using its own view and Constant.img_home_Yellow_p4.
            case R.id.img_home_Yellow_p4:
                Log.e("LUDO App Logg  ","ONCLICK img_home_Yellow_p4");
                ActivePlayer(null, -1, null);
                if ((int) img_home_Yellow_p4.getTag() == 0 && Constant.img_home_Yellow_p4 >= 1) {
                    Constant.img_home_Yellow_p4 = 0;
                }
                setEnablePlayerRed(img_home_Yellow_p4);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p4.getTag() == 0) {
                        Constant.img_home_Yellow_p4 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p4, img_home_Yellow_p4, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p4 = Constant.img_home_Yellow_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p4, img_home_Yellow_p4, imgdiceYellow);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Yellow_p4.getTag() == 0) {
                        Constant.img_home_Yellow_p4 = 27;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Yellow_p4, img_home_Yellow_p4, imgdiceYellow);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Yellow_p4 = Constant.img_home_Yellow_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Yellow_p4, img_home_Yellow_p4, imgdiceYellow);
                    }
                    insertCharacterData(img_home_Yellow_p4);
                }
                break;
            // Red pieces move with imgdiceRed and enter at 1 on a 6 from home.
            case R.id.img_home_Red_p1:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Red_p1.getTag() == 0 && Constant.img_home_Red_p1 >= 1) {
                    Constant.img_home_Red_p1 = 0;
                }
                setEnablePlayerRed(img_home_Red_p1);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    // Red also requires the counter to be 0. After the reset above, that holds for
                    // a tag of 0 unless the counter was already negative.
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p1 == 0 && (int) img_home_Red_p1.getTag() == 0) {
                        Constant.img_home_Red_p1 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p1, img_home_Red_p1, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        // The roll is added the same way as for other colours, e.g. 5 + 6 = 11.
                        Constant.img_home_Red_p1 = Constant.img_home_Red_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p1, img_home_Red_p1, imgdiceRed);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p1 == 0 && (int) img_home_Red_p1.getTag() == 0) {
                        Constant.img_home_Red_p1 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p1, img_home_Red_p1, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p1 = Constant.img_home_Red_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p1, img_home_Red_p1, imgdiceRed);
                    }
                    insertCharacterData(img_home_Red_p1);
                }
                break;
            // Same steps as red piece 1, using its own view and Constant.img_home_Red_p2.
            case R.id.img_home_Red_p2:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Red_p2.getTag() == 0 && Constant.img_home_Red_p2 >= 1) {
                    Constant.img_home_Red_p2 = 0;
                }
                setEnablePlayerRed(img_home_Red_p2);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p2 == 0 && (int) img_home_Red_p2.getTag() == 0) {
                        Constant.img_home_Red_p2 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p2, img_home_Red_p2, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p2 = Constant.img_home_Red_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p2, img_home_Red_p2, imgdiceRed);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p2 == 0 && (int) img_home_Red_p2.getTag() == 0) {
                        Constant.img_home_Red_p2 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p2, img_home_Red_p2, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p2 = Constant.img_home_Red_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p2, img_home_Red_p2, imgdiceRed);
                    }
                    insertCharacterData(img_home_Red_p2);
                }
                break;
            // Same steps as red piece 1, using its own view and Constant.img_home_Red_p3.
            case R.id.img_home_Red_p3:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Red_p3.getTag() == 0 && Constant.img_home_Red_p3 >= 1) {
                    Constant.img_home_Red_p3 = 0;
                }
                setEnablePlayerRed(img_home_Red_p3);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p3 == 0 && (int) img_home_Red_p3.getTag() == 0) {
                        Constant.img_home_Red_p3 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p3, img_home_Red_p3, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p3 = Constant.img_home_Red_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p3, img_home_Red_p3, imgdiceRed);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p3 == 0 && (int) img_home_Red_p3.getTag() == 0) {
                        Constant.img_home_Red_p3 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p3, img_home_Red_p3, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p3 = Constant.img_home_Red_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p3, img_home_Red_p3, imgdiceRed);
                    }
                    insertCharacterData(img_home_Red_p3);
                }
                break;
            case R.id.img_home_Red_p4:
                // Here the counter reset and setEnablePlayerRed run before ActivePlayer clears the
                // marking; most other piece cases clear it first.
                if ((int) img_home_Red_p4.getTag() == 0 && Constant.img_home_Red_p4 >= 1) {
                    Constant.img_home_Red_p4 = 0;
                }
                setEnablePlayerRed(img_home_Red_p4);
                ActivePlayer(null, -1, null);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p4 == 0 && (int) img_home_Red_p4.getTag() == 0) {
                        Constant.img_home_Red_p4 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p4, img_home_Red_p4, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p4 = Constant.img_home_Red_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p4, img_home_Red_p4, imgdiceRed);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && Constant.img_home_Red_p4 == 0 && (int) img_home_Red_p4.getTag() == 0) {
                        Constant.img_home_Red_p4 = 1;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Red_p4, img_home_Red_p4, imgdiceRed);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Red_p4 = Constant.img_home_Red_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Red_p4, img_home_Red_p4, imgdiceRed);
                    }
                    insertCharacterData(img_home_Red_p4);
                }
                break;
            // Skyblue pieces move with imgdiceSkyblue and enter at 40 on a 6 from home.
            case R.id.img_home_Skyblue_p1:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Skyblue_p1.getTag() == 0 && Constant.img_home_Skyblue_p1 >= 1) {
                    Constant.img_home_Skyblue_p1 = 0;
                }
                setEnablePlayerRed(img_home_Skyblue_p1);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p1.getTag() == 0) {
                        Constant.img_home_Skyblue_p1 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p1, img_home_Skyblue_p1, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p1 = Constant.img_home_Skyblue_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p1, img_home_Skyblue_p1, imgdiceSkyblue);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p1.getTag() == 0) {
                        Constant.img_home_Skyblue_p1 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p1, img_home_Skyblue_p1, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p1 = Constant.img_home_Skyblue_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p1, img_home_Skyblue_p1, imgdiceSkyblue);
                    }
                    insertCharacterData(img_home_Skyblue_p1);
                }
                break;
            // Same steps as skyblue piece 1, using its own view and Constant.img_home_Skyblue_p2.
            case R.id.img_home_Skyblue_p2:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Skyblue_p2.getTag() == 0 && Constant.img_home_Skyblue_p2 >= 1) {
                    Constant.img_home_Skyblue_p2 = 0;
                }
                setEnablePlayerRed(img_home_Skyblue_p2);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p2.getTag() == 0) {
                        Constant.img_home_Skyblue_p2 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p2, img_home_Skyblue_p2, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p2 = Constant.img_home_Skyblue_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p2, img_home_Skyblue_p2, imgdiceSkyblue);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p2.getTag() == 0) {
                        isFirsttimeOutofHome = true;
                        Constant.img_home_Skyblue_p2 = 40;
                        moveCharacter(Constant.img_home_Skyblue_p2, img_home_Skyblue_p2, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p2 = Constant.img_home_Skyblue_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p2, img_home_Skyblue_p2, imgdiceSkyblue);
                    }
                    insertCharacterData(img_home_Skyblue_p2);
                }
                break;
            // Same steps as skyblue piece 1, using its own view and Constant.img_home_Skyblue_p3.
            case R.id.img_home_Skyblue_p3:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Skyblue_p3.getTag() == 0 && Constant.img_home_Skyblue_p3 >= 1) {
                    Constant.img_home_Skyblue_p3 = 0;
                }
                setEnablePlayerRed(img_home_Skyblue_p3);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p3.getTag() == 0) {
                        Constant.img_home_Skyblue_p3 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p3, img_home_Skyblue_p3, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p3 = Constant.img_home_Skyblue_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p3, img_home_Skyblue_p3, imgdiceSkyblue);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p3.getTag() == 0) {
                        Constant.img_home_Skyblue_p3 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p3, img_home_Skyblue_p3, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p3 = Constant.img_home_Skyblue_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p3, img_home_Skyblue_p3, imgdiceSkyblue);
                    }
                    insertCharacterData(img_home_Skyblue_p3);
                }
                break;
            // Same steps as skyblue piece 1, using its own view and Constant.img_home_Skyblue_p4.
            case R.id.img_home_Skyblue_p4:
                ActivePlayer(null, -1, null);
                if ((int) img_home_Skyblue_p4.getTag() == 0 && Constant.img_home_Skyblue_p4 >= 1) {
                    Constant.img_home_Skyblue_p4 = 0;
                }
                setEnablePlayerRed(img_home_Skyblue_p4);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p4.getTag() == 0) {
                        Constant.img_home_Skyblue_p4 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p4, img_home_Skyblue_p4, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p4 = Constant.img_home_Skyblue_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p4, img_home_Skyblue_p4, imgdiceSkyblue);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Skyblue_p4.getTag() == 0) {
                        Constant.img_home_Skyblue_p4 = 40;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Skyblue_p4, img_home_Skyblue_p4, imgdiceSkyblue);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Skyblue_p4 = Constant.img_home_Skyblue_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Skyblue_p4, img_home_Skyblue_p4, imgdiceSkyblue);
                    }
                    insertCharacterData(img_home_Skyblue_p4);
                }
                break;
            // Green pieces move with imgdiceGreen and enter at 14 on a 6 from home. As in red
            // piece 4, the reset and setEnablePlayerRed run before ActivePlayer.
            case R.id.img_home_Green_p1:
                if ((int) img_home_Green_p1.getTag() == 0 && Constant.img_home_Green_p1 >= 1) {
                    Constant.img_home_Green_p1 = 0;
                }
                setEnablePlayerRed(img_home_Green_p1);
                ActivePlayer(null, -1, null);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Green_p1.getTag() == 0) {
                        Constant.img_home_Green_p1 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p1, img_home_Green_p1, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p1 = Constant.img_home_Green_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p1, img_home_Green_p1, imgdiceGreen);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Green_p1.getTag() == 0) {
                        Constant.img_home_Green_p1 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p1, img_home_Green_p1, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p1 = Constant.img_home_Green_p1 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p1, img_home_Green_p1, imgdiceGreen);
                    }
                    insertCharacterData(img_home_Green_p1);
                }
                break;
            // Same steps as green piece 1, using its own view and Constant.img_home_Green_p2.
            case R.id.img_home_Green_p2:
                Log.e("img_home_Green_p2",""+Constant.img_home_Green_p2);
                if ((int) img_home_Green_p2.getTag() == 0 && Constant.img_home_Green_p2 >= 1) {
                    Constant.img_home_Green_p2 = 0;
                }
                ActivePlayer(null, -1, null);
                setEnablePlayerRed(img_home_Green_p2);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Green_p2.getTag() == 0) {
                        Constant.img_home_Green_p2 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p2, img_home_Green_p2, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p2 = Constant.img_home_Green_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p2, img_home_Green_p2, imgdiceGreen);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Green_p2.getTag() == 0) {
                        Constant.img_home_Green_p2 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p2, img_home_Green_p2, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p2 = Constant.img_home_Green_p2 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p2, img_home_Green_p2, imgdiceGreen);
                    }
                    insertCharacterData(img_home_Green_p2);
                }
                break;
            // Same steps as green piece 1, using its own view and Constant.img_home_Green_p3.
            case R.id.img_home_Green_p3:
                Log.e("img_home_Green_p3",""+Constant.img_home_Green_p3);
                ActivePlayer(null, -1, null);
                if ((int) img_home_Green_p3.getTag() == 0 && Constant.img_home_Green_p3 >= 1) {
                    Constant.img_home_Green_p3 = 0;
                }
                setEnablePlayerRed(img_home_Green_p3);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Green_p3.getTag() == 0) {
                        Constant.img_home_Green_p3 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p3, img_home_Green_p3, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p3 = Constant.img_home_Green_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p3, img_home_Green_p3, imgdiceGreen);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Green_p3.getTag() == 0) {
                        Constant.img_home_Green_p3 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p3, img_home_Green_p3, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p3 = Constant.img_home_Green_p3 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p3, img_home_Green_p3, imgdiceGreen);
                    }
                    insertCharacterData(img_home_Green_p3);
                }
                break;
            // Same steps as green piece 1, using its own view and Constant.img_home_Green_p4.
            case R.id.img_home_Green_p4:
                Log.e("img_home_Green_p4",""+Constant.img_home_Green_p4);
                ActivePlayer(null, -1, null);
                if ((int) img_home_Green_p4.getTag() == 0 && Constant.img_home_Green_p4 >= 1) {
                    Constant.img_home_Green_p4 = 0;
                }
                setEnablePlayerRed(img_home_Green_p4);
                if(isFromCharacterServerValue)
                {
                    if(this.stepcount != -1 || this.stepcount != 0)
                    {
                        RendomDiceCount = this.stepcount;
                    }
                    if (RendomDiceCount == 6 && (int) img_home_Green_p4.getTag() == 0) {
                        Constant.img_home_Green_p4 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p4, img_home_Green_p4, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p4 = Constant.img_home_Green_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p4, img_home_Green_p4, imgdiceGreen);
                    }
                }
                else
                {
                    if (RendomDiceCount == 6 && (int) img_home_Green_p4.getTag() == 0) {
                        Constant.img_home_Green_p4 = 14;
                        isFirsttimeOutofHome = true;
                        moveCharacter(Constant.img_home_Green_p4, img_home_Green_p4, imgdiceGreen);
                    } else {
                        isFirsttimeOutofHome = false;
                        Constant.img_home_Green_p4 = Constant.img_home_Green_p4 + RendomDiceCount;
                        moveCharacter(Constant.img_home_Green_p4, img_home_Green_p4, imgdiceGreen);
                    }
                    insertCharacterData(img_home_Green_p4);
                }
                break;
        }
    }

    /**
     * Last argument to setEnablePlayer after any roll but a 6; a 6 passes -1 instead.
     */
    int diffvalue;
    /**
     * Set unclickable twice on every 6, once before and once after setEnablePlayer.
     */
    private ImageView OpponentDice;
    /**
     * Only ever incremented in this code, once for each 6.
     */
    private int counter_dice_turn = 0;

    /**
     * Static, so shared by every instance of this activity. It holds the server dice value and is
     * read only when isFromServerValue is true.
     */
    public static String dicecount;
    /**
     * Static server step count that replaces RendomDiceCount for server piece moves.
     */
    public static int stepcount;
    String TAG = "App State ";
    /**
     * Static roll shared by dice and piece clicks. A piece click moves by whatever the last dice
     * roll or stepcount left here.
     */
    public static int RendomDiceCount;
    public boolean isFirsttimeOutofHome = false;
    /**
     * Chooses between showing dicecount and throwing locally; it starts false, so rolls are local
     * unless it is set.
     */
    private boolean isFromServerValue = false;
    /**
     * When true, piece moves take stepcount and skip insertCharacterData.
     */
    public boolean isFromCharacterServerValue = false;
}
