package com.elletor.android.ludoclashking;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

/**
 * Activity that hosts the local game setup dialog. Player names, seat codes and the colour grid
 * are kept in fields so the listeners created in LocalModeDialog can reach them after it returns.
 */
public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {

    PopupWindow popupEvenWindow;
    public static Dialog LocalModedialog;
    EditText edt_plyer_blue, edt_plyer_red, edt_plyer_green, edt_plyer_yellow, edt_4p_player1, edt_4p_player2, edt_4p_player3, edt_4p_player4, edt_3p_player1, edt_3p_player2, edt_3p_player3;

    /**
     * Default seat names used to prefill every name field when the dialog opens.
     */
    public String stPlayer1 = "Player 1", stPlayer2 = "Player 2", stPlayer3 = "Player 3", stPlayer4 = "Player 4";

    /**
     * Records which name field last opened the popup: 13 for blue or red, 24 for green or yellow,
     * and 1 to 4 for the 3 and 4 player seats.
     */
    private byte CurrentFocus;
    ImageView img_v1,img_v2,img_v3,img_v4;
    ImageView img_k1,img_k2,img_k3,img_k4;
    ImageView img_j1,img_j2,img_j3,img_j4;
    /**
     * Each grid tile sits in exactly one row array and one column array. row1 to row3 hold the v,
     * k and j tiles, and col1 to col4 hold the tiles with the same index.
     */
    ImageView[] row1, row2, row3;
    ImageView[] col1, col2, col3, col4;
    /**
     * These stay empty until selectandPlay runs. The 3 player launch adds its player extras only
     * when all three names are non-empty.
     */
    String playerColor1 = "", playerColor2 = "", playerColor3 = "";
    String player1 = "", player2 = "", player3 = "";
    RelativeLayout relative;

    // Builds and shows the local game mode dialog: player names, colour grid and player count.
    public void LocalModeDialog(Context context) {
        // The dialog is held in a static field and replaced on every call, so the delayed play and
        // back handlers dismiss whichever dialog was created last.
        LocalModedialog = new Dialog(context, R.style.MyDialog);
        LocalModedialog.setContentView(R.layout.local_mode_game);
        LocalModedialog.getWindow().setDimAmount(0);
        LocalModedialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LocalModedialog.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        LocalModedialog.getWindow().setDimAmount(0);
        LocalModedialog.setCancelable(true);

        ImageView img_back, img_play;
        img_play =(ImageView) LocalModedialog.findViewById(R.id.img_play);
        img_back =(ImageView) LocalModedialog.findViewById(R.id.img_back);
        final ImageView img_check1 =(ImageView) LocalModedialog.findViewById(R.id.img_check1);
        final ImageView img_check2 =(ImageView) LocalModedialog.findViewById(R.id.img_check2);
        final LinearLayout linear_one =(LinearLayout) LocalModedialog.findViewById(R.id.linear_one);
        final LinearLayout linear_two =(LinearLayout) LocalModedialog.findViewById(R.id.linear_two);
        final LinearLayout linear_2player =(LinearLayout) LocalModedialog.findViewById(R.id.linear_2player);
        final LinearLayout linear_3player =(LinearLayout) LocalModedialog.findViewById(R.id.linear_3player);
        final LinearLayout linear_4player =(LinearLayout) LocalModedialog.findViewById(R.id.linear_4player);
        ImageView img_2p =(ImageView) LocalModedialog.findViewById(R.id.img_2p);
        ImageView img_3p =(ImageView) LocalModedialog.findViewById(R.id.img_3p);
        ImageView img_4p =(ImageView) LocalModedialog.findViewById(R.id.img_4p);
        //linear layout for 2 player------------------------------------------------------------------

        edt_plyer_blue =(EditText) LocalModedialog.findViewById(R.id.edt_plyer_blue);
        edt_plyer_red = (EditText) LocalModedialog.findViewById(R.id.edt_plyer_red);
        edt_plyer_green =(EditText) LocalModedialog.findViewById(R.id.edt_plyer_green);
        edt_plyer_yellow = (EditText) LocalModedialog.findViewById(R.id.edt_plyer_yellow);

        //linear layout for 4 player------------------------------------------------------------------

        edt_4p_player1 =(EditText) LocalModedialog.findViewById(R.id.edt_4p_player1);
        edt_4p_player2 =(EditText) LocalModedialog.findViewById(R.id.edt_4p_player2);
        edt_4p_player3 =(EditText) LocalModedialog.findViewById(R.id.edt_4p_player3);
        edt_4p_player4 =(EditText) LocalModedialog.findViewById(R.id.edt_4p_player4);

        //linear layout for 3 player------------------------------------------------------------------

        edt_3p_player1 =(EditText) LocalModedialog.findViewById(R.id.edt_3p_player1);
        edt_3p_player2 =(EditText) LocalModedialog.findViewById(R.id.edt_3p_player2);
        edt_3p_player3 =(EditText) LocalModedialog.findViewById(R.id.edt_3p_player3);

        // A non-empty name is copied into every field that shows seat 1 in all three layouts,
        // while an empty one is shown as "Player 1". Seat 1 appears twice in the 2 player layout,
        // as both blue and red.
        if (stPlayer1 != null && !stPlayer1.isEmpty() || stPlayer1.equalsIgnoreCase("")) {
            if (stPlayer1.equalsIgnoreCase("")) {
                edt_plyer_blue.setText("Player 1");
                edt_plyer_red.setText("Player 1");
                edt_3p_player1.setText("Player 1");
                edt_4p_player1.setText("Player 1");
            } else {
                edt_plyer_blue.setText(stPlayer1);
                edt_plyer_red.setText(stPlayer1);
                edt_3p_player1.setText(stPlayer1);
                edt_4p_player1.setText(stPlayer1);
            }
        }

        // Seat 2 fills green and yellow in the 2 player layout, plus the second field of the 3 and
        // 4 player layouts.
        if (stPlayer2 != null && !stPlayer2.isEmpty() || stPlayer2.equalsIgnoreCase("")) {
            if (stPlayer2.equalsIgnoreCase("")) {
                edt_plyer_green.setText("Player 2");
                edt_plyer_yellow.setText("Player 2");
                edt_3p_player2.setText("Player 2");
                edt_4p_player2.setText("Player 2");
            } else {
                edt_plyer_green.setText(stPlayer2);
                edt_plyer_yellow.setText(stPlayer2);
                edt_3p_player2.setText(stPlayer2);
                edt_4p_player2.setText(stPlayer2);

            }
        }
        // Seat 3 exists only in the 3 and 4 player layouts.
        if (stPlayer3 != null && !stPlayer3.isEmpty() || stPlayer3.equalsIgnoreCase("")) {
            if (stPlayer3.equalsIgnoreCase("")) {
                edt_3p_player3.setText("Player 3");
                edt_4p_player3.setText("Player 3");
            } else {
                edt_3p_player3.setText(stPlayer3);
                edt_4p_player3.setText(stPlayer3);
            }
        }
        // Seat 4 exists only in the 4 player layout.
        if (stPlayer4 != null && !stPlayer4.isEmpty() || stPlayer4.equalsIgnoreCase("")) {
            if (stPlayer4.equalsIgnoreCase("")) {
                edt_4p_player4.setText("Player 4");
            } else {
                edt_4p_player4.setText(stPlayer4);
            }
        }

         relative = LocalModedialog.findViewById(R.id.relative);

        edt_plyer_blue.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // The seat code is set before PopupOpen so the popup starts with the field being
                // edited already recorded. Blue and red share 13 because both show seat 1.
                CurrentFocus = 13;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_plyer_blue);
            }
        });
        edt_plyer_red.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 13;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_plyer_red);
            }
        });
        edt_plyer_green.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // Green and yellow share 24 because both show seat 2.
                CurrentFocus = 24;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_plyer_green);
            }
        });
        edt_plyer_yellow.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 24;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_plyer_yellow);
            }
        });


        edt_3p_player1.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                // The 3 and 4 player fields use their seat number as the code, so the same code
                // can come from either layout.
                CurrentFocus = 1;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_3p_player1);
            }
        });
        edt_3p_player2.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 2;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_3p_player2);
            }
        });
        edt_3p_player3.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 3;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_3p_player3);
            }
        });

        edt_4p_player1.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 1;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_4p_player1);
            }
        });
        edt_4p_player2.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 2;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_4p_player2);
            }
        });
        edt_4p_player3.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 3;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_4p_player3);
            }
        });
        edt_4p_player4.setOnClickListener(new View.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {

                CurrentFocus = 4;
                MenuSceenAcitivity1.this.PopupOpen(context, edt_4p_player4);
            }
        });

        img_v1 =(ImageView) LocalModedialog.findViewById(R.id.img_v1);
         img_v2 =(ImageView) LocalModedialog.findViewById(R.id.img_v2);
      img_v3 =(ImageView) LocalModedialog.findViewById(R.id.img_v3);
        img_v4 =(ImageView) LocalModedialog.findViewById(R.id.img_v4);
        img_k1 =(ImageView) LocalModedialog.findViewById(R.id.img_k1);
        img_k2 =(ImageView) LocalModedialog.findViewById(R.id.img_k2);
         img_k3 =(ImageView) LocalModedialog.findViewById(R.id.img_k3);
         img_k4 =(ImageView) LocalModedialog.findViewById(R.id.img_k4);
         img_j1 =(ImageView) LocalModedialog.findViewById(R.id.img_j1);
        img_j2 =(ImageView) LocalModedialog.findViewById(R.id.img_j2);
        img_j3 =(ImageView) LocalModedialog.findViewById(R.id.img_j3);
          img_j4 =(ImageView) LocalModedialog.findViewById(R.id.img_j4);

          row1 = new ImageView[]{img_v1,img_v2,img_v3,img_v4};
          row2 = new ImageView[]{img_k1,img_k2,img_k3,img_k4};
          row3 = new ImageView[]{img_j1,img_j2,img_j3,img_j4};

         col1 = new ImageView[]{img_v1,img_k1,img_j1};
        col2 = new ImageView[]{img_v2,img_k2,img_j2};
        col3 = new ImageView[]{img_v3,img_k3,img_j3};
        col4 = new ImageView[]{img_v4,img_k4,img_j4};

        // Start with one tile chosen in each row, each in a different column (v1, k2, j3).
        img_v1.setSelected(true);
        img_k2.setSelected(true);
        img_j3.setSelected(true);

        // Every tile handler does the same thing: it looks up the tile's row and column arrays and
        // passes each with the tile, row first, then column.
        img_v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_v1);
                getSelectedbtn(row,img_v1);

                Log.e("arrrow1",row.toString());
                ImageView[] column = getcolum1(img_v1);
                isobjectSelectColumn(column,img_v1);
                Log.e("arrcol1",column.toString());

            }
        });
        img_v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_v2);
                getSelectedbtn(row,img_v2);
                Log.e("arrrow2",row.toString());

                ImageView[] column = getcolum1(img_v2);
                Log.e("arrcol2",column.toString());
                isobjectSelectColumn(column,img_v2);

            }
        });
        img_v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_v3);
                getSelectedbtn(row,img_v3);
                Log.e("arrrow3",row.toString());

                ImageView[] column = getcolum1(img_v3);
                Log.e("arrcol3",column.toString());
                isobjectSelectColumn(column,img_v3);

            }
        });
        img_v4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_v4);
                getSelectedbtn(row,img_v4);
                Log.e("arrrow4",row.toString());

                ImageView[] column = getcolum1(img_v4);
                Log.e("arrcol4",column.toString());

                isobjectSelectColumn(column,img_v4);
            }
        });
        img_k1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_k1);
                getSelectedbtn(row,img_k1);
                Log.e("arrrow1",row.toString());
                ImageView[] column = getcolum1(img_k1);
                Log.e("arrcol1",column.toString());
                isobjectSelectColumn(column,img_k1);
            }
        });
        img_k2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_k2);
                getSelectedbtn(row,img_k2);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getcolum1(img_k2);
                Log.e("arrcol1",column.toString());
                isobjectSelectColumn(column,img_k2);
            }
        });
        img_k3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_k3);
                getSelectedbtn(row,img_k3);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getcolum1(img_k3);
                Log.e("arrcol1",column.toString());
                isobjectSelectColumn(column,img_k3);
            }
        });
        img_k4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_k4);
                getSelectedbtn(row,img_k4);
                Log.e("arrrow1",row.toString());
                ImageView[] column = getcolum1(img_k4);
                Log.e("arrcol1",column.toString());
                isobjectSelectColumn(column,img_k4);
              }
        });
        img_j1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_j1);
                getSelectedbtn(row,img_j1);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getcolum1(img_j1);
                Log.e("arrcol1",column.toString());
                isobjectSelectColumn(column,img_j1);
            }
        });
        img_j2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_j2);
                getSelectedbtn(row,img_j2);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getcolum1(img_j2);
                Log.e("arrcol1",column.toString());
                isobjectSelectColumn(column,img_j2);
            }
        });
        img_j3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_j3);
                getSelectedbtn(row,img_j3);
                Log.e("arrrow1",row.toString());

                ImageView[] column = getcolum1(img_j3);
                Log.e("arrcol1",column.toString());
                isobjectSelectColumn(column,img_j3);
            }
        });
        img_j4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ImageView[] row = getrow1(img_j4);
                getSelectedbtn(row,img_j4);
                ImageView[] column = getcolum1(img_j4);
                Log.e("arrcol1",column.toString());
                isobjectSelectColumn(column,img_j4);
            }
        });
        // The listener is registered on the activity, not the dialog. When the keyboard hides, the
        // typed text is stored before the popup is dismissed, so closing the keyboard never drops
        // an edit.
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (!isOpen) {
                    MenuSceenAcitivity1.this.setStringinEditText();
                    if (popupEvenWindow != null && popupEvenWindow.isShowing()) {
                        popupEvenWindow.dismiss();
                    }
                }

            }
        });


        // The dialog opens in 2 player mode. The chosen mode button is dimmed to 0.5 alpha and the
        // others stay at 0.99.
        linear_2player.setVisibility(View.VISIBLE);
        img_2p.setAlpha(0.5f);

        // Each mode button shows one layout and hides the other two. That lets the play handler
        // tell the mode from visibility alone.
        img_2p.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MenuSceenAcitivity1.ClickSound();
                linear_2player.setVisibility(View.VISIBLE);
                linear_3player.setVisibility(View.GONE);
                linear_4player.setVisibility(View.GONE);
                img_2p.setAlpha(0.5f);
                img_3p.setAlpha(0.99f);
                img_4p.setAlpha(0.99f);
            }
        });
        img_3p.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MenuSceenAcitivity1.ClickSound();
                linear_2player.setVisibility(View.GONE);
                linear_3player.setVisibility(View.VISIBLE);
                linear_4player.setVisibility(View.GONE);
                img_3p.setAlpha(0.5f);
                img_2p.setAlpha(0.99f);
                img_4p.setAlpha(0.99f);
            }
        });
        img_4p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuSceenAcitivity1.ClickSound();
                linear_4player.setVisibility(View.VISIBLE);
                linear_2player.setVisibility(View.GONE);
                linear_3player.setVisibility(View.GONE);
                img_4p.setAlpha(0.5f);
                img_2p.setAlpha(0.99f);
                img_3p.setAlpha(0.99f);

            }
        });
        // The red and yellow pair starts as the chosen pair. The unchosen pair gets a black
        // background at 0.5 alpha, and its two fields are disabled.
        img_check2.setImageResource(R.drawable.check_box_selected);
        img_check1.setImageResource(R.drawable.check_box);
        final int color2 = context.getResources().getColor(R.color.black);
        linear_one.setBackgroundColor(color2);
        linear_one.setAlpha(0.5f);
        linear_two.setBackgroundColor(0);
        linear_two.setAlpha(0.9f);
        // The enabled flags are what the play handler reads to decide which pair plays. Both
        // fields of a pair must always be enabled or disabled together.
        edt_plyer_blue.setEnabled(false);
        edt_plyer_green.setEnabled(false);

        edt_plyer_red.setEnabled(true);
        edt_plyer_yellow.setEnabled(true);
        // Picking one pair disables the other pair's fields, so only one pair is ever enabled.
        linear_one.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                ClickSound();
                img_check1.setImageResource(R.drawable.check_box_selected);
                img_check2.setImageResource(R.drawable.check_box);
                linear_two.setBackgroundColor(context.getResources().getColor(R.color.black));
                linear_two.setAlpha(0.5f);
                linear_one.setBackgroundColor(0);
                linear_one.setAlpha(0.9f);
                edt_plyer_blue.setEnabled(true);
                edt_plyer_green.setEnabled(true);
                edt_plyer_red.setEnabled(false);
                edt_plyer_yellow.setEnabled(false);
            }
        });

        linear_two.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                ClickSound();
                img_check2.setImageResource(R.drawable.check_box_selected);
                img_check1.setImageResource(R.drawable.check_box);
                linear_one.setBackgroundColor(context.getResources().getColor(R.color.black));
                linear_one.setAlpha(0.5f);
                linear_two.setBackgroundColor(0);
                linear_two.setAlpha(0.9f);
                edt_plyer_blue.setEnabled(false);
                edt_plyer_green.setEnabled(false);
                edt_plyer_red.setEnabled(true);
                edt_plyer_yellow.setEnabled(true);
            }
        });

        //-----------------------------------------play Button clicked-------------------------------------------
        img_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                MenuSceenAcitivity1.ClickSound();
                // The launch runs after Constant.IntentDelay. Visibility, enabled flags and text
                // are read when it runs, not at the moment of the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        // The 3 player branch stands apart from the 2 and 4 player chain below. It
                        // adds no extras itself unless selectandPlay leaves all three names
                        // non-empty.
                        if (linear_3player.getVisibility() == linear_3player.VISIBLE) {
                            selectandPlay();
                            if (player1.length() > 0 && player2.length() > 0 && player3.length() > 0) {
                                intent.putExtra("no_of_player", 3);
                                intent.putExtra("player1", player1);
                                intent.putExtra("player2", player2);
                                intent.putExtra("player3", player3);
                                intent.putExtra("playerColor1", playerColor1);
                                intent.putExtra("playerColor2", playerColor2);
                                intent.putExtra("playerColor3", playerColor3);
                            }


                            // These calls pass each 3 player field together with the intent being
                            // built.
                            if (edt_3p_player1 != null && edt_3p_player2 != null && edt_3p_player3 != null) {
                                gettxt(edt_3p_player1, intent);
                                gettxt2(edt_3p_player2, intent);
                                gettxt3(edt_3p_player3, intent);
                            }
                        }
                        // In 2 player mode, player1 and player2 carry colour names, and each typed
                        // name goes under a player_<colour> key. Blue and green are used only when
                        // both of their fields are enabled, otherwise red and yellow.
                        if (linear_2player.getVisibility() == linear_2player.VISIBLE) {
                            intent.putExtra("no_of_player", 2);
                            if (edt_plyer_blue.isEnabled() && edt_plyer_green.isEnabled()) {
                                intent.putExtra("player1", "blue");
                                intent.putExtra("player_blue", edt_plyer_blue.getText().toString());
                                intent.putExtra("player2", "green");
                                intent.putExtra("player_green", edt_plyer_green.getText().toString());
                            } else {
                                intent.putExtra("player1", "red");
                                intent.putExtra("player_red", edt_plyer_red.getText().toString());
                                intent.putExtra("player2", "yellow");
                                intent.putExtra("player_yellow", edt_plyer_yellow.getText().toString());
                            }
                        } else if (linear_4player.getVisibility() == linear_4player.VISIBLE) {
                            // The 4 player colour order is fixed: field 1 maps to red, 2 to green,
                            // 3 to yellow and 4 to blue. Seat 1 is therefore always red here.
                            intent.putExtra("no_of_player", 4);
                            intent.putExtra("player1", "red");
                            intent.putExtra("player2", "green");
                            intent.putExtra("player3", "yellow");
                            intent.putExtra("player4", "blue");
                            intent.putExtra("player_red", edt_4p_player1.getText().toString());
                            intent.putExtra("player_green", edt_4p_player2.getText().toString());
                            intent.putExtra("player_yellow", edt_4p_player3.getText().toString());
                            intent.putExtra("player_blue", edt_4p_player4.getText().toString());
                        }
                        // The activity starts before the dialog is dismissed. The dismiss acts on
                        // the static dialog field.
                        startActivity(intent);

                        LocalModedialog.dismiss();
                    }
                }, Constant.IntentDelay);

            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MenuSceenAcitivity1.ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Back only closes the dialog after the delay and launches nothing.
                        // Cancelling with the system back key also closes it, since the dialog is
                        // cancelable.
                        LocalModedialog.dismiss();

                    }
                }, Constant.IntentDelay);
            }
        });

        // Other dialogs are closed before this one is shown, so only it remains on screen.
        CloseAllDialog();

        if(LocalModedialog!=null) {
            // Checking isShowing keeps show from being called twice on a dialog that is already
            // visible.
            if (!LocalModedialog.isShowing()) {
                LocalModedialog.show();

            }
        }
    }

}
