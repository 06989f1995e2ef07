package com.elletor.android.ludoclashking;

import android.graphics.Typeface;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.elletor.android.ludoclashking.model.Rooms;
import com.elletor.android.ludoclashking.model.User;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

/**
 * Online board screen. It watches the opponent's room node in Firebase to settle the result, and
 * marks which tokens may move after each roll.
 */
public class MultiplayerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares one reference; the name-label helpers add their views to
     * whatever these point to.
     */
    public static RelativeLayout RelativeLayout2, RelativeLayout4;
    /**
     * Last rolled value. A 6 is the only roll that makes tokens with tag 0 or a negative tag
     * clickable.
     */
    public static int RendomDiceCount;

    private float imgdiceGreenX, imgdiceGreenY, imgdiceYellowX,
            imgdiceYellowY,
            imgdiceRedX,
            imgdiceRedY,
            imgdiceSkyblueX,
            imgdiceSkyblueY;

    private ImageView imgdiceYellow, imgdiceRed, imgdiceSkyblue, imgdiceGreen;
    private ImageView OpponentDice;
    private int i;

    private boolean temp = false;

    /**
     * Base margin. The blue label's bottom margin uses 40 * 2.7 = 108 before nexus9Height.
     */
    private byte img_home_margin = 40;
    private int playernameTextsize = 40;
    private Typeface typeface;

    ValueEventListener AddcheckPlayerExitOrNotListner;

    ArrayList<String> winnerList = new ArrayList<>();

    String Opponent_Color = "";
    String player_blue_txt = "", player_yellow_txt = "";

    GifImageView img_home_Green_p1, img_home_Green_p2, img_home_Green_p3, img_home_Green_p4;
    GifImageView img_home_Yellow_p1, img_home_Yellow_p2, img_home_Yellow_p3, img_home_Yellow_p4;
    GifImageView img_home_Red_p1, img_home_Red_p2, img_home_Red_p3, img_home_Red_p4;
    GifImageView img_home_Skyblue_p1, img_home_Skyblue_p2, img_home_Skyblue_p3, img_home_Skyblue_p4;

    ArrayList<View> ARRAY_REDPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_YELLOWPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_GREENPLAYER_HOME_list = new ArrayList<>();
    ArrayList<View> ARRAY_BLUEPLAYER_HOME_list = new ArrayList<>();

    boolean isComputer = false;
    private String sColorStr = "";
    private String SelectedColor = "";
    private User OpponetUser;
    String TAG = "App State ";

    int diffvalue;

    /**
     * Waits for the opponent's room to show a cleared component_id, then shows the result dialog.
     */
    public void checkPlayerExitOrNot() {

        AddcheckPlayerExitOrNotListner = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The listener removes itself first so each registration handles a single
                // snapshot; the branches that keep waiting register a new one.
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
                if (dataSnapshot.exists()) {
                    int i = 0;
                    Rooms rooms = null;
                    // Only the first child is read; filtering by one exact key matches at most one
                    // room.
                    for (DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                        i++;
                        if (i == 1) {
                            rooms = childDataSnapshot.getValue(Rooms.class);
                        }
                    }
                    // Only a component_id of "0" or "" ends the wait; any other value keeps
                    // watching.
                    if (rooms != null && rooms.getComponent_id() != null && (rooms.getComponent_id().equals("0") || rooms.getComponent_id().equals(""))) {
                        // Only a status of exactly one space counts as a win; null, "winplayer" or
                        // any other status takes the loss branch.
                        if (rooms.getStatus() != null && rooms.getStatus().equals(" ")) {
                            Winner_coins_Upadte1();
                            winnerList = new ArrayList<>();
                            if (OpponentDice.getResources().getResourceEntryName(OpponentDice.getId()).contains(Opponent_Color)) {
                                winnerList.add(Opponent_Color);
                            }
                            MultiPlayerGameWinnerDialog(true);
                        } else {
                            Loose_coins_Update1();
                            winnerList = new ArrayList<>();
                            if (!OpponentDice.getResources().getResourceEntryName(OpponentDice.getId()).contains(SelectedColor)) {
                                winnerList.add(SelectedColor);
                            }
                            Log.e("Loose_coins_Update", "checkPlayerExitOrNot");
                            MultiPlayerGameWinnerDialog(true);
                        }
                    } else {
                        // Registers a fresh listener and stores it in the field, so at most one is
                        // live at a time.
                        checkPlayerExitOrNot();
                    }

                } else {
                    checkPlayerExitOrNot();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On a database error the watch stops and is not registered again.
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
            }
        };
        App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).addValueEventListener(AddcheckPlayerExitOrNotListner);
    }

    /**
     * Charges the loss, stops timers and listeners, closes the screen and detaches the opponent
     * queries.
     */
    public void ExitGame() {
        Loose_coins_Update();
        Loose_coins_Update1();
        Log.e("Loose_coins_Update", "ExitGame");
        DestroyAllTimer();
        removeAllListner();
        // finish() only schedules the close, so the cleanup below still runs.
        finish();
        // Each removal has its own try so that a failure, such as a null OpponetUser, does not
        // skip the others.
        try {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForDies);
        } catch (Exception e) {
        }
        try {
            App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
        } catch (Exception e) {
        }
        try {
            App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForCharacter);
        } catch (Exception e) {
        }
        MenuSceenAcitivity.CreatePlayers(true);
    }


    /**
     * true means this player won; false only records the loss in the menu screen.
     */
    public void GameWinLossMethod(boolean bhean) {
        if (bhean == true) {   // true for win
            // Listeners are detached before the room write so this screen stops reacting to the
            // opponent's nodes.
            try {
                App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForDies);
            } catch (Exception e) {
            }
            try {
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", OpponetUser.getUser_id())).removeEventListener(AddcheckPlayerExitOrNotListner);
            } catch (Exception e) {
            }
            try {
                App.PlayersRef().orderByKey().equalTo(String.format("player_%s", OpponetUser.getUser_id())).removeEventListener(addValueEventListenerForCharacter);
            } catch (Exception e) {
            }
            // Written under this player's own key with component "0" and status "winplayer". A
            // device watching this key in checkPlayerExitOrNot sees a cleared component with a
            // status other than " ", so it takes its loss branch.
            Rooms rooms = new Rooms();
            rooms.setUser_id(App.getUser_2().getUser_id());
            rooms.setRoom_id("0");
            rooms.setStatus("winplayer");
            rooms.setComponent_id("0");
            App.RoomsRef().child(String.format("room_%s", App.getUser_2().getUser_id())).setValue(rooms).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.e("CurrentUser Room Create", "");
                    }
                }
            });


            /// for lose
        } else {
            MenuSceenAcitivity.setDefaultData("GameLose");
        }

    }

    private float NormalDiceX, NormalDiceY;
    private int NormalDiceHeight, NormalDiceWidth;

    /**
     * true saves the die's resting position and size before it is raised; false puts it back. A
     * restore must follow a store for the same die. An unknown die leaves the previously saved
     * position unchanged.
     */
    private void StoreAndRetriveNoramalPossition(ImageView selectedDies, boolean bhean) {
        if (bhean == true) {
            selectedDies.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            if (selectedDies == imgdiceGreen) {
                NormalDiceX = imgdiceGreenX;
                NormalDiceY = imgdiceGreenY;
            } else if (selectedDies == imgdiceYellow) {
                NormalDiceX = imgdiceYellowX;
                NormalDiceY = imgdiceYellowY;
            } else if (selectedDies == imgdiceRed) {
                NormalDiceX = imgdiceRedX;
                NormalDiceY = imgdiceRedY;
            } else if (selectedDies == imgdiceSkyblue) {
                NormalDiceX = imgdiceSkyblueX;
                NormalDiceY = imgdiceSkyblueY;
            }
            // Both sides come from getDiceWidth, so the die is restored as a square.
            NormalDiceHeight = getDiceWidth(view_1_ratio);
            NormalDiceWidth = getDiceWidth(view_1_ratio);
            selectedDies.bringToFront();
            ((View) selectedDies.getParent()).requestLayout();
            selectedDies.invalidate();
        } else {
            // The hardware layer is dropped once the die is back at rest.
            selectedDies.setLayerType(View.LAYER_TYPE_NONE, null);
            if (selectedDies == imgdiceGreen) {
                selectedDies.setX(imgdiceGreenX);
                selectedDies.setY(imgdiceGreenY);
            } else if (selectedDies == imgdiceYellow) {
                selectedDies.setX(imgdiceYellowX);
                selectedDies.setY(imgdiceYellowY);
            } else if (selectedDies == imgdiceRed) {
                selectedDies.setX(imgdiceRedX);
                selectedDies.setY(imgdiceRedY);
            } else if (selectedDies == imgdiceSkyblue) {
                selectedDies.setX(imgdiceSkyblueX);
                selectedDies.setY(imgdiceSkyblueY);
            }
            // These saved values are the ones that take effect; they override the per-colour
            // position set just above.
            selectedDies.setX(NormalDiceX);
            selectedDies.setY(NormalDiceY);
            selectedDies.getLayoutParams().height = NormalDiceHeight;
            selectedDies.getLayoutParams().width = NormalDiceWidth;
            ((View) selectedDies.getParent()).requestLayout();
            selectedDies.invalidate();
        }

    }



    private void addTextviewPlayer3() {
        TextView txt_playername = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (player_yellow_txt != null && player_yellow_txt.length() > 0)
            txt_playername.setText(player_yellow_txt);
        txt_playername.setTextColor(getResources().getColor(R.color.white));
        txt_playername.setTextSize(playernameTextsize);
        if (!isComputer) {
            // Against a computer the label stays upright; otherwise it is turned upside down at
            // the top of the board.
            txt_playername.setRotation(180);
        }
        txt_playername.setTypeface(typeface, Typeface.BOLD);
        txt_playername.setPadding(0, (int) getResources().getDimension(R.dimen.two), 0, (int) getResources().getDimension(R.dimen.two));


        // Both are boolean rules, so the layout id only serves as a non-zero "true".
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout2);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.RelativeLayout2);
        txt_playername.setLayoutParams(params);
        RelativeLayout2.addView(txt_playername);
    }

    private void addTextviewPlayer4() {
        TextView txt_playername = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        if (player_blue_txt != null && player_blue_txt.length() > 0)
            txt_playername.setText(player_blue_txt);
        txt_playername.setTextColor(getResources().getColor(R.color.white));
        txt_playername.setTextSize(playernameTextsize);
        txt_playername.setTypeface(typeface, Typeface.BOLD);
        if (isComputer) {
            txt_playername.setPadding(0, (int) getResources().getDimension(R.dimen.addTextviewPlayer14_padding), 0, (int) getResources().getDimension(R.dimen.addTextviewPlayer14_padding));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, R.id.RelativeLayout4);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout4);
        } else {
            // In a two-player game the label runs vertically along the right edge.
            txt_playername.setRotation(-90);
            txt_playername.setSingleLine();
            // Keeps at least five ems of width so a short rotated name is not clipped.
            txt_playername.setMinEms(5);
            // The negative right margin pushes the label past the parent's right edge.
            params.setMargins((int) getResources().getDimension(R.dimen.two), 0, -(int) getResources().getDimension(R.dimen.txt_playername_margin), nexus9Height((int) (img_home_margin * 2.7)));
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.RelativeLayout4);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.RelativeLayout4);
        }

        txt_playername.setLayoutParams(params);
        RelativeLayout4.addView(txt_playername);
    }


    /**
     * Resets every token image, then marks the tokens that may move for this roll. A
     * selectedInageThemi of -1 skips the marking.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void ActivePlayer(ImageView[] ARRAY_PLAYER, int selectedInageThemi, ImageView selectedDies) {
        Log.e(TAG, "Active PLayer ");
        Log.e("LUDO\u00a0App\u00a0Logg:", "ActivePlayer ");
        // A colour is reset only when all four of its views exist.
        if (img_home_Green_p1 != null && img_home_Green_p2 != null &&
                img_home_Green_p3 != null && img_home_Green_p4 != null) {
            img_home_Green_p1.setImageResource(R.drawable.green_player1);
            img_home_Green_p2.setImageResource(R.drawable.green_player1);
            img_home_Green_p3.setImageResource(R.drawable.green_player1);
            img_home_Green_p4.setImageResource(R.drawable.green_player1);
        }
        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null &&
                img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            img_home_Yellow_p1.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p2.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p3.setImageResource(R.drawable.yellow_player1);
            img_home_Yellow_p4.setImageResource(R.drawable.yellow_player1);
        }
        if (img_home_Red_p1 != null && img_home_Red_p2 != null &&
                img_home_Red_p3 != null && img_home_Red_p4 != null) {
            img_home_Red_p1.setImageResource(R.drawable.red_player1);
            img_home_Red_p2.setImageResource(R.drawable.red_player1);
            img_home_Red_p3.setImageResource(R.drawable.red_player1);
            img_home_Red_p4.setImageResource(R.drawable.red_player1);
        }
        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null &&
                img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            img_home_Skyblue_p1.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p2.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p3.setImageResource(R.drawable.blue_player1);
            img_home_Skyblue_p4.setImageResource(R.drawable.blue_player1);
        }
        if (ARRAY_PLAYER != null && selectedInageThemi != -1)
            for (int i = 0; i < ARRAY_PLAYER.length; i++) {

                // Every token must carry an Integer tag; the cast fails otherwise.
                if ((int) ARRAY_PLAYER[i].getTag() >= 0) {


                    // Tag ranges are tested highest first: above 4000 is blue, 3000 yellow, 2000
                    // green and 1000 red on the home stretch.
                    if ((int) ARRAY_PLAYER[i].getTag() > 4000) {
                        diffvalue = (int) ARRAY_PLAYER[i].getTag();


                        // Steps left to the last home cell. For example, a last cell tagged 4057
                        // and a token tagged 4052 give 5. The home list must not be empty.
                        diffvalue = ((int) ARRAY_BLUEPLAYER_HOME_list.get(ARRAY_BLUEPLAYER_HOME_list.size() - 1).getTag()) - diffvalue;

                        temp(ARRAY_PLAYER, i, selectedInageThemi, selectedDies);
                    } else if ((int) ARRAY_PLAYER[i].getTag() > 3000) {
                        diffvalue = (int) ARRAY_PLAYER[i].getTag();

                        diffvalue = ((int) ARRAY_YELLOWPLAYER_HOME_list.get(ARRAY_YELLOWPLAYER_HOME_list.size() - 1).getTag()) - diffvalue;
                        Log.e("diffvalue1", diffvalue + "");
                        temp(ARRAY_PLAYER, i, selectedInageThemi, selectedDies);
                    } else if ((int) ARRAY_PLAYER[i].getTag() > 2000) {
                        diffvalue = (int) ARRAY_PLAYER[i].getTag();
                        diffvalue = ((int) ARRAY_GREENPLAYER_HOME_list.get(ARRAY_GREENPLAYER_HOME_list.size() - 1).getTag()) - diffvalue;
                        Log.e("diffvalue", diffvalue + "");
                        temp(ARRAY_PLAYER, i, selectedInageThemi, selectedDies);
                    } else if ((int) ARRAY_PLAYER[i].getTag() > 1000) {
                        diffvalue = (int) ARRAY_PLAYER[i].getTag();
                        diffvalue = ((int) ARRAY_REDPLAYER_HOME_list.get(ARRAY_REDPLAYER_HOME_list.size() - 1).getTag()) - diffvalue;
                        Log.e("diffvalue", diffvalue + "");
                        temp(ARRAY_PLAYER, i, selectedInageThemi, selectedDies);

                    } else if (RendomDiceCount == 6) {
                        ARRAY_PLAYER[i].setClickable(true);
                        Glide.with(getApplicationContext())
                                .load(selectedInageThemi)
                                .placeholder(ARRAY_PLAYER[i].getDrawable())
                                .dontAnimate()
                                .into(ARRAY_PLAYER[i]);
                    } else if ((int) ARRAY_PLAYER[i].getTag() != 0 && ((!isComputer ||
                            !selectedDies.getResources().getResourceEntryName(selectedDies.getId()).contains(sColorStr)))) {
                        // Reached only on a roll other than six, for a token outside the base. In
                        // a game against the computer, the computer's own die is excluded.
                        if (CountOutsidePlayer(ARRAY_PLAYER) == 1) {
                            Log.e("LUDO\u00a0App\u00a0Logg:", "Active player Single player autoClick ");
                            if (curdiceSelect == selectedDies) {
                                // The click runs first; the token is then made unclickable so it
                                // cannot be moved twice.
                                ARRAY_PLAYER[i].performClick();
                            }
                            ARRAY_PLAYER[i].setClickable(false);
                        } else {
                            Log.e("LUDO\u00a0App\u00a0Logg:", "Active player Click ");
                            ARRAY_PLAYER[i].setClickable(true);
                            // Using the current drawable as a placeholder keeps the token visible
                            // while Glide loads the highlight.
                            Glide.with(getApplicationContext())
                                    .load(selectedInageThemi)
                                    .placeholder(ARRAY_PLAYER[i].getDrawable())
                                    .dontAnimate()
                                    .into(ARRAY_PLAYER[i]);
                        }


                    }
                } else if (RendomDiceCount == 6) {
                    // A token with a negative tag becomes movable only on a six.
                    Log.e("LUDO\u00a0App\u00a0Logg:", "Active player when count 6 Click ");
                    ARRAY_PLAYER[i].setClickable(true);
                    Glide.with(getApplicationContext()).load(
                            selectedInageThemi)
                            .into(ARRAY_PLAYER[i]);
                }
            }
    }

    /**
     * A tag of 0 means the token is still in base; any other tag counts as outside.
     */
    private int CountOutsidePlayer(ImageView[] ARRAY_PLAYER) {
        int count = 0;
        for (int i = 0; i < ARRAY_PLAYER.length; i++) {
            if ((int) ARRAY_PLAYER[i].getTag() != 0)
                count = count + 1;
        }
        return count;
    }

    /**
     * Locks all home tokens. A colour with any of its four views missing is skipped.
     */
    public void setDisblePlayer() {
        if (img_home_Green_p1 != null && img_home_Green_p2 != null &&
                img_home_Green_p3 != null && img_home_Green_p4 != null) {
            img_home_Green_p1.setEnabled(false);
            img_home_Green_p2.setEnabled(false);
            img_home_Green_p3.setEnabled(false);
            img_home_Green_p4.setEnabled(false);
        }
        if (img_home_Yellow_p1 != null && img_home_Yellow_p2 != null &&
                img_home_Yellow_p3 != null && img_home_Yellow_p4 != null) {
            img_home_Yellow_p1.setEnabled(false);
            img_home_Yellow_p2.setEnabled(false);
            img_home_Yellow_p3.setEnabled(false);
            img_home_Yellow_p4.setEnabled(false);
        }
        if (img_home_Red_p1 != null && img_home_Red_p2 != null &&
                img_home_Red_p3 != null && img_home_Red_p4 != null) {
            img_home_Red_p1.setEnabled(false);
            img_home_Red_p2.setEnabled(false);
            img_home_Red_p3.setEnabled(false);
            img_home_Red_p4.setEnabled(false);
        }
        if (img_home_Skyblue_p1 != null && img_home_Skyblue_p2 != null &&
                img_home_Skyblue_p3 != null && img_home_Skyblue_p4 != null) {
            img_home_Skyblue_p1.setEnabled(false);
            img_home_Skyblue_p2.setEnabled(false);
            img_home_Skyblue_p3.setEnabled(false);
            img_home_Skyblue_p4.setEnabled(false);
        }
    }

    /**
     * Passed to getDiceWidth to size the die when it is restored.
     */
    int view_1_ratio;

    /**
     * Compared by reference with the rolled die; the single-token auto-move fires only when they
     * are the same view.
     */
    ImageView curdiceSelect;

}
