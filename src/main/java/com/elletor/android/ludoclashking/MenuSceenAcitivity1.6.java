package com.elletor.android.ludoclashking;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {

    ImageView dialog_img_back;
    public String stPlayer1 = "Player 1", stPlayer2 = "Player 2", stPlayer3 = "Player 3", stPlayer4 = "Player 4";
    EditText editText,
            edt_plyer_blue, edt_plyer_red, edt_plyer_green, edt_plyer_yellow,
            edt_3p_player1, edt_3p_player2, edt_3p_player3,
            edt_4p_player1, edt_4p_player2, edt_4p_player3, edt_4p_player4,
            edt_enter_roomcode;

    PopupWindow popupEvenWindow;

    private byte CurrentFocus;

    private boolean isfromJoin = false;
    RelativeLayout relative,relative_joinroom;
    public static Dialog JoinRoomDialog,RulesDialog;

    ImageView btn_joinroom_;
    public static String strroomcode_join = "";
    private static Activity MenuCtx;

    private void OpenJoinRoomDialog(final Context context, String uniqueroom_code){

        JoinRoomDialog = new Dialog(context);
        JoinRoomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        JoinRoomDialog.setContentView(R.layout.dialog_joinroom);
        JoinRoomDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        JoinRoomDialog.getWindow().setGravity(Gravity.CENTER);
        JoinRoomDialog.getWindow().getDecorView().setBackgroundResource(R.color.black);
        JoinRoomDialog.getWindow().setDimAmount(0);
        // Tapping the room code field opens the input popup instead of typing in place, so the
        // keyboard stays hidden when the dialog opens.
        JoinRoomDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Set before the popup can open, so PopupOpen anchors to relative_joinroom and edits the
        // room code.
        isfromJoin = true;

        ImageView dialog_img_back = JoinRoomDialog.findViewById(R.id.dialog_img_back);
        edt_enter_roomcode = JoinRoomDialog.findViewById(R.id.edt_enter_roomcode);
        relative_joinroom = JoinRoomDialog.findViewById(R.id.relative_joinroom);
        btn_joinroom_ = JoinRoomDialog.findViewById(R.id.btn_joinroom_);



            // The join button is shown here only if the field already holds at least 8 characters
            // when the dialog opens.
            if(edt_enter_roomcode.getText().length()>= 8)
                btn_joinroom_.setVisibility(View.VISIBLE);

        edt_enter_roomcode.addTextChangedListener(textWatcher);

        edt_enter_roomcode.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                ClickSound();
                PopupOpen(context, edt_enter_roomcode);

            }
        });

        btn_joinroom_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in a static field, so the value stays readable after this dialog is
                // dismissed.
                strroomcode_join = edt_enter_roomcode.getText().toString();
                OpenComputerDialog(v.getContext(),
                        v.getResources().getString(R.string.joinroom), false, strroomcode_join);
            }
        });

        TextView dilog_txt_savedroom = JoinRoomDialog.findViewById(R.id.dilog_txt_savedroom);
        dilog_txt_savedroom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strroomcode_join = dilog_txt_savedroom.getText().toString();
                OpenComputerDialog(v.getContext(),
                        v.getResources().getString(R.string.joinroom), false, strroomcode_join);
            }
        });

        // The saved code is shown only when the preference is non-null and non-empty. Tapping the
        // label joins with whatever text it shows.
        if (App.getPrefs().getValue("previous_room_code") != null && App.getPrefs().getValue("previous_room_code").length() > 0)
            dilog_txt_savedroom.setText(App.getPrefs().getValue("previous_room_code"));

        ImageView dialog_img_share = JoinRoomDialog.findViewById(R.id.dialog_img_share);
        dialog_img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClickSound();
                ShareLinkAppCreateroom(uniqueroom_code);
            }
        });

        dialog_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ClickSound();
                isfromJoin = false;
                if (JoinRoomDialog != null && JoinRoomDialog.isShowing())
                    JoinRoomDialog.dismiss();
            }
        });

        CloseAllDialog();
        if (!JoinRoomDialog.isShowing())
            JoinRoomDialog.show();
    }
    private void OpenRulesDialog(final Context context){

        RulesDialog = new Dialog(context);
        RulesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        RulesDialog.setContentView(R.layout.dialog_rules);
        RulesDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RulesDialog.getWindow().setGravity(Gravity.CENTER);
        RulesDialog.getWindow().getDecorView().setBackgroundResource(R.color.black);
        RulesDialog.getWindow().setDimAmount(0);
        RulesDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ImageView dialog_img_got_it = RulesDialog.findViewById(R.id.dialog_img_got_it);
        TextView tvPrivacyPolicy = RulesDialog.findViewById(R.id.tvPrivacyPolicy);
        ImageView ivRules = RulesDialog.findViewById(R.id.ivRules);

        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OpenPrivacy_PolicyDialog(context);

            }
        });

        dialog_img_got_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();

                if (RulesDialog!= null && RulesDialog.isShowing())
                    RulesDialog.dismiss();
            }
        });


        CloseAllDialog();
        if (!RulesDialog.isShowing())
            RulesDialog.show();
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public PopupWindow popEvent(Context context) {

        PopupWindow popup = new PopupWindow(context);

        popup.setOutsideTouchable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        final int height = displayMetrics.heightPixels;
        final int width = displayMetrics.widthPixels;

        Log.e("height", height + "");
        Log.e("width", width + "");


        final LinearLayout mainLinear = new LinearLayout(this);
        LinearLayout.LayoutParams mainLinearlinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // 0 is LinearLayout.HORIZONTAL, so the edit box and the Done/Cancel pair sit side by side.
        mainLinear.setOrientation(0);
        mainLinear.setBackgroundColor(getResources().getColor(R.color.popup_linear_bg));
        mainLinear.setLayoutParams(mainLinearlinearParams);

        final LinearLayout editwithClose = new LinearLayout(this);
        LinearLayout.LayoutParams edtClose = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        edtClose.weight = (float) .3;

        edtClose.setMargins(7, 7, 7, 7);

        editwithClose.setBackgroundColor(getResources().getColor(R.color.white));
        editwithClose.setBackground(getResources().getDrawable(R.drawable.edt_shape));
        editwithClose.setLayoutParams(edtClose);

        editText = new EditText(this);


        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        editText.requestFocus();


        editText.setBackground(null);

        editParams.weight = (float) 1.0;


        editParams.gravity =  Gravity.BOTTOM;

        // Popup input is capped at 12 characters. This also limits room codes typed through the
        // popup.
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(12)
        });


        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        editText.setLayoutParams(editParams);
        editText.setBackground(getResources().getDrawable(R.drawable.edt_shape));


        final ImageView image = new ImageView(this);

        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, getHeight(height));

        imageParams.gravity = Gravity.CENTER;
        imageParams.setMargins(0, 0, 7, 0);
        image.setLayoutParams(imageParams);
        image.setImageResource(R.drawable.close);


        editwithClose.addView(editText);

        editwithClose.addView(image);

        final LinearLayout mainDone = new LinearLayout(this);
        LinearLayout.LayoutParams mainDoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mainDoneParams.weight = (float) .7;
        mainDone.setLayoutParams(mainDoneParams);

        TextView done = new TextView(this);
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Done and Cancel use equal weights, so they split mainDone evenly.
        doneParams.weight = (float) 1.0;

        done.setGravity(Gravity.CENTER);
        done.setLayoutParams(doneParams);
        done.setTextColor(getResources().getColor(R.color.popup_txt_color));
        done.setWidth(25);
        done.setHeight(80);

        if(Constant.isTablet(this))
            done.setTextSize(20);
        done.setText("Done");

        TextView cancel = new TextView(this);

        // shares the layout params of the "Done" button
        doneParams.weight = (float) 1.0;
        cancel.setLayoutParams(doneParams);
        cancel.setWidth(25);
        cancel.setHeight(80);
        cancel.setGravity(Gravity.CENTER);
        cancel.setTextColor(getResources().getColor(R.color.popup_txt_color));
        if(Constant.isTablet(this))
            cancel.setTextSize(20);

        cancel.setText("Cancel");

        mainDone.addView(done);

        mainDone.addView(cancel);

        mainLinear.addView(editwithClose);
        mainLinear.addView(mainDone);


        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // isfromJoin routes popup text to the room code field instead of the player name
                // fields. OpenJoinRoomDialog sets it, and the join dialog's back button clears it.
                if (isfromJoin) {
                    edt_enter_roomcode.setText(s);

                } else {

                    // CurrentFocus 13 or 1 selects the first name slot, 24 or 2 the second, 3 the
                    // third and 4 the fourth. Each keystroke is copied into every field of that
                    // slot across the two-, three- and four-player layouts, so they show the same
                    // text while typing.
                    if (CurrentFocus == 13 || CurrentFocus == 1) {
                        edt_plyer_blue.setText(s);
                        edt_plyer_red.setText(s);
                        edt_3p_player1.setText(s);
                        edt_4p_player1.setText(s);
                    } else if (CurrentFocus == 24 || CurrentFocus == 2) {
                        edt_plyer_green.setText(s);
                        edt_plyer_yellow.setText(s);
                        edt_3p_player2.setText(s);
                        edt_4p_player2.setText(s);
                    } else if (CurrentFocus == 3) {
                        edt_3p_player3.setText(s);
                        edt_4p_player3.setText(s);
                    } else if (CurrentFocus == 4) {
                        edt_4p_player4.setText(s);
                    }

                }

                // The clear icon appears only while there is text to clear.
                if (editText.getText().length() > 0) {
                    image.setImageDrawable(getResources().getDrawable(R.drawable.close));
                } else {
                    image.setImageDrawable(null);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HideKeyboard();

                // Done is the only path that commits text. It goes to the room code in join mode,
                // otherwise to the stPlayerN of the focused slot.
                if (isfromJoin) {
                    strroomcode_join = editText.getText().toString();
                } else {
                    if (CurrentFocus == 13 || CurrentFocus == 1) {
                        stPlayer1 = editText.getText().toString();

                    } else if (CurrentFocus == 24 || CurrentFocus == 2) {
                        stPlayer2 = editText.getText().toString();

                    } else if (CurrentFocus == 3) {
                        stPlayer3 = editText.getText().toString();

                    } else if (CurrentFocus == 4) {
                        stPlayer4 = editText.getText().toString();

                    }

                }

                setStringinEditText();

                if (popup != null && popup.isShowing()) {

                    popup.dismiss();


                }

            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HideKeyboard();

                // Cancel discards the typed text. It restores every field of the slot from the
                // last committed value, or from "Player N" when that value is empty.
                if (isfromJoin) {
                    edt_enter_roomcode.setText(strroomcode_join);
                } else {

                    if (CurrentFocus == 13 || CurrentFocus == 1) {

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

                    } else if (CurrentFocus == 24 || CurrentFocus == 2) {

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

                    } else if (CurrentFocus == 3) {

                        if (stPlayer3.equalsIgnoreCase("")) {

                            edt_3p_player3.setText("Player 3");
                            edt_4p_player3.setText("Player 3");
                        } else {

                            edt_3p_player3.setText(stPlayer3);
                            edt_4p_player3.setText(stPlayer3);
                        }

                    } else if (CurrentFocus == 4) {

                        if (stPlayer4.equalsIgnoreCase("")) {
                            edt_4p_player4.setText("Player 4");
                        } else {
                            edt_4p_player4.setText(stPlayer4);
                        }

                    }
                }
                setStringinEditText();

                if (popup != null && popup.isShowing()) {
                    popup.dismiss();
                }

            }
        });

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editText.setText("");

            }
        });


        // Lets the popup take focus, so its EditText can receive keyboard input.
        popup.setFocusable(true);
        if (isfromJoin) {
            popup.setWidth(width);
        } else {
            popup.setWidth(width);
        }
        // The popup height uses the same getHeight value as the close icon, so the icon fits the
        // bar.
        popup.setHeight(getHeight(height));
        popup.setContentView(mainLinear);
        return popup;
    }

    /**
     * Needs MenuCtx to be assigned first. It returns the root view's drawing cache bitmap, not a
     * copy.
     */
    public static Bitmap takeScreenshot() {
        View v = MenuCtx.getWindow().getDecorView().getRootView();
        v.setDrawingCacheEnabled(true);
        Bitmap b = v.getDrawingCache();
        return b;

    }

    /**
     * Takes 10% of the screen height. A height of 1280 gives 128. From 1900 px up the result
     * reaches 190 and is replaced by a fixed 150, or 120 on tablets; for example, 1920 becomes 150
     * on a phone.
     */
    public int getHeight(int height) {

        // scaled against an 800px reference height, capped on large screens
        int pop = (height * 80) / 800;

        if (pop >= 190) {

            if (Constant.isTablet(this))
                pop = 120;
            else
                pop = 150;

        }
        return pop;

    }

    /**
     * Takes 15% of the screen height. A height of 1280 gives 192.
     */
    public int getmarginbottom(int height) {

        return (height * 120) / 800;

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void PopupOpen(Context context, EditText from) {

        popupEvenWindow = popEvent(context);
        popupEvenWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the previous mode, so the popup ends up with
        // ADJUST_RESIZE.
        popupEvenWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if(isfromJoin)
        popupEvenWindow.showAtLocation(relative_joinroom, Gravity.BOTTOM, 0, 0);
        else
            popupEvenWindow.showAtLocation(relative, Gravity.BOTTOM, 0, 0);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }


        // In join mode the popup starts from the committed room code. Otherwise it starts from the
        // field's current text, and falls back to the stored name when the field is empty.
        if (isfromJoin) {
            if (strroomcode_join != null && strroomcode_join.length() > 0)
                editText.setText(strroomcode_join);
        } else {

            if (from.getText().toString() != null && !from.getText().toString().isEmpty()) {

                editText.setText(from.getText().toString());

            } else {

                if (CurrentFocus == 13 || CurrentFocus == 1) {
                    editText.setText(stPlayer1);

                } else if (CurrentFocus == 24 || CurrentFocus == 2) {
                    editText.setText(stPlayer2);

                } else if (CurrentFocus == 3) {

                    editText.setText(stPlayer3);

                } else if (CurrentFocus == 4) {
                    editText.setText(stPlayer4);

                }
            }

        }
        // Puts the cursor at the end of the prefilled text.
        editText.setSelection(editText.getText().length());

        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean b) {

                // Hiding the keyboard closes the popup without running Done or Cancel. The fields
                // keep the typed text, but stPlayerN and strroomcode_join keep their last
                // committed value. An empty entry still falls back to its default label.
                if (!b) {
                    setStringinEditText();
                    popupEvenWindow.dismiss();
                }

            }

        });

    }

    private void HideKeyboard() {
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (systemService != null)
            systemService.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Runs after Done, Cancel and keyboard hide. When the popup text is empty, the focused slot's
     * fields get their default "Player N" label back. It does nothing before popEvent has created
     * editText.
     */
    public void setStringinEditText() {
        if (editText != null && (editText.getText().toString().length() < 0
                || editText.getText().toString().equalsIgnoreCase(""))) {

                if (CurrentFocus == 13 || CurrentFocus == 1) {

                    edt_plyer_blue.setText("Player 1");
                    edt_plyer_red.setText("Player 1");
                    edt_3p_player1.setText("Player 1");
                    edt_4p_player1.setText("Player 1");

                } else if (CurrentFocus == 24 || CurrentFocus == 2) {

                    edt_plyer_green.setText("Player 2");
                    edt_plyer_yellow.setText("Player 2");
                    edt_3p_player2.setText("Player 2");
                    edt_4p_player2.setText("Player 2");

                } else if (CurrentFocus == 3) {

                    edt_3p_player3.setText("Player 3");
                    edt_4p_player3.setText("Player 3");

                } else if (CurrentFocus == 4) {

                    edt_4p_player4.setText("Player 4");

                }
        }
    }


}
