package com.elletor.android.ludoclashking;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.AccessToken;
import com.google.firebase.database.ValueEventListener;

public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {

    public static Dialog GuestLoginDialog;
    /**
     * Both room codes are static, so they are shared by every instance of this activity and
     * survive the dialogs that set them.
     */
    public static String saved_roomcode = "";
    public static String strroomcode_join = "";
    /**
     * Kept so that cancel can detach these database listeners. They may still be null when cancel
     * runs.
     */
    ValueEventListener addValueEventListenerForMatch;
    ValueEventListener addValueEventListenerForRoom;
    private ImageView backgroundOne;
    private ImageView backgroundTwo;
    ImageView[] col1, col2, col3, col4;
    ImageView[] row1, row2, row3;
    ImageView dialog_img_back;
    ImageView dialog_img_cancel;
    ImageView dialog_img_close;
    ImageView dialog_img_facebook_login;
    ImageView dialog_img_guest_login;
    ImageView dialog_img_play;
    ImageView dialog_img_player_one;
    ImageView dialog_player_blue;
    ImageView dialog_player_green;
    ImageView dialog_player_red;
    ImageView dialog_player_yellow;
    TextView dialog_txt_number;
    TextView dialog_txt_player_one_name;
    TextView dialog_txt_player_two_name;
    private int height;
    private ImageView ivOpponent;
    private float translationY;
    String UserPlayerNameString = "";
    private int pos;

    private boolean isMultiPlayer = false;

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isScreenVISIBLE = false;
        Constant.StopAllSound();
    }

    /**
     * Finds a selected view in the column other than obj. If several are selected, the last one in
     * array order wins. Its row is then looked up, so that view's id name must resolve through
     * getrow1, and pos must be a valid index into that row.
     */
    private void isobjectSelectColumn(ImageView[] colum1, ImageView obj) {

        ImageView SelectedColum = null;
        boolean is_sel = false;
        for (int i = 0; i < colum1.length; i++) {
            if (obj != colum1[i]) {
                if (colum1[i].isSelected()) {
                    SelectedColum = colum1[i];
                    is_sel = true;
                }
            }
        }
        if (is_sel) {
            // A null row here would fail on selectedRow[pos].
            ImageView[] selectedRow = getrow1(SelectedColum);
            getSelectedbtn(selectedRow, selectedRow[pos]);
        }

    }

    // Picks the column from the last character of the view's id name in its toString()
    private ImageView[] getcolum1(ImageView obj1) {
        String abc = obj1.toString();
        // Assumes toString() ends with the view's id name and a closing brace, and is at least 7
        // characters long. For a string ending "…xyzv1}", the last 7 characters minus "}" leave
        // "xyzv1", so the column digit is "1". Any other final character returns null.
        String s1 = abc.substring(abc.length() - 7, abc.length()).replace("}", "");
        String s = s1.substring(s1.length() - 1, s1.length());
        Log.e("s1", s);

        if (s.equalsIgnoreCase("1")) {
            return col1;
        } else if (s.equalsIgnoreCase("2")) {
            return col2;
        } else if (s.equalsIgnoreCase("3")) {
            return col3;
        } else if (s.equalsIgnoreCase("4")) {
            return col4;
        }
        return null;
    }

    // Picks the row from the second-to-last character of the view's id name in its toString()
    private ImageView[] getrow1(ImageView obj1) {
        String abc = obj1.toString();
        String s1 = abc.substring(abc.length() - 7, abc.length()).replace("}", "");
        // The same trimmed tail, one character earlier. For "…xyzv1}" this is "v", which gives
        // row1. Any letter other than v, k or j returns null.
        String s = s1.substring(s1.length() - 2, s1.length() - 1);
        Log.e("s", s);

        if (s.equalsIgnoreCase("v")) {
            return row1;
        } else if (s.equalsIgnoreCase("k")) {
            return row2;
        } else if (s.equalsIgnoreCase("j")) {
            return row3;
        }
        return null;
    }

    private void OpenComputerDialog(Context context, String clickfrom, boolean isFromcreateroom, String type) {
        Dialog SelectColorDialog = new Dialog(context);
        SelectColorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SelectColorDialog.setContentView(R.layout.dialog_computer);

        SelectColorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        SelectColorDialog.getWindow().setGravity(Gravity.CENTER);
        SelectColorDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        SelectColorDialog.getWindow().setDimAmount(0);
        SelectColorDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        dialog_img_close = SelectColorDialog.findViewById(R.id.dialog_img_close);

        dialog_img_play = SelectColorDialog.findViewById(R.id.dialog_img_play);
        dialog_player_blue = SelectColorDialog.findViewById(R.id.dialog_player_blue);
        dialog_player_red = SelectColorDialog.findViewById(R.id.dialog_player_red);
        dialog_player_green = SelectColorDialog.findViewById(R.id.dialog_player_green);
        dialog_player_yellow = SelectColorDialog.findViewById(R.id.dialog_player_yellow);

        // Blue is preselected, so the check below always yields "player_blue" until another colour
        // is tapped.
        dialog_player_blue.setSelected(true);

        dialog_player_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                UserPlayerNameString = "player_blue";
                setSelectedView(dialog_player_blue);

            }
        });
        dialog_player_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                UserPlayerNameString = "player_red";
                setSelectedView(dialog_player_red);

            }
        });
        dialog_player_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                UserPlayerNameString = "player_green";
                setSelectedView(dialog_player_green);
            }
        });
        dialog_player_yellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                UserPlayerNameString = "player_yellow";
                setSelectedView(dialog_player_yellow);
            }
        });

        if (dialog_player_blue.isSelected())
            UserPlayerNameString = "player_blue";
        else if (dialog_player_red.isSelected())
            UserPlayerNameString = "player_red";
        else if (dialog_player_green.isSelected())
            UserPlayerNameString = "player_green";
        else if (dialog_player_yellow.isSelected())
            UserPlayerNameString = "player_yellow";

        dialog_img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (SelectColorDialog.isShowing())
                            SelectColorDialog.dismiss();
                    }
                }, Constant.IntentDelay);
            }
        });

        dialog_img_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickSound();

                // Branch order matters. clickfrom must be non-null. The isFromcreateroom flag is
                // checked after computer, multiplayer and challange, but before private_room and
                // joinroom.
                if (clickfrom.equals(v.getResources().getString(R.string.computer))) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent;
                            intent = new Intent(MenuSceenAcitivity1.this, MainActivity.class);
                            intent.putExtra("no_of_player", 2);
                            intent.putExtra("isComputer", true);
                            // The chosen colour name becomes the extra key, and "You" marks the
                            // human player's colour.
                            intent.putExtra(UserPlayerNameString, "You");
                            startActivity(intent);
                        }
                    }, 150);

                } else if (clickfrom.equals(v.getResources().getString(R.string.multiplayer))) {
                    // A non-null Facebook access token counts as logged in. Otherwise the login
                    // dialog opens with flags saying which flow to resume after a guest login.
                    if (AccessToken.getCurrentAccessToken() != null) {
                        ClickSound();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog_SelectRoom_Coin(v.getContext(), clickfrom);


                            }
                        }, 150);
                    } else {
                        OpenLoginDialog(v.getContext(), false, true, false);
                    }

                } else if (clickfrom.equals(v.getResources().getString(R.string.challange))) {
                    OpenChallangeDialog(v.getContext());
                }else if (isFromcreateroom) {
                    if(AccessToken.getCurrentAccessToken() != null) {
                        ClickSound();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog_SelectRoom_Coin(v.getContext(), "isFromcreateroom");

                            }

                        }, 150);
                    }
                    else
                        OpenLoginDialog(MenuSceenAcitivity1.this, isFromcreateroom, false, false);
                } else if (clickfrom.equals(v.getResources().getString(R.string.private_room))) {

                    if(AccessToken.getCurrentAccessToken()!= null) {
                        ClickSound();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog_SelectRoom_Coin(v.getContext(), clickfrom);
                            }
                        }, 150);
                    }
                    else
                        OpenLoginDialog(MenuSceenAcitivity1.this, true, false, false);
                } else if (clickfrom.equals(v.getResources().getString(R.string.joinroom))) {
                    if(AccessToken.getCurrentAccessToken()!= null) {
                        ClickSound();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog_SelectRoom_Coin(v.getContext(), clickfrom);
                            }
                        }, 150);
                    }
                    else
                        OpenLoginDialog(MenuSceenAcitivity1.this, false, false, true);
                }
                // Dismissed right away. The delayed runnables above still run afterwards, using
                // the clicked view's context.
                SelectColorDialog.dismiss();
            }

        });
        // Other dialogs are closed before this one is shown, so only one menu dialog is visible at
        // a time.
        CloseAllDialog();

        if (!SelectColorDialog.isShowing()) {
            SelectColorDialog.show();
        }
    }

    /**
     * The parameter shadows the field of the same name. The this.-qualified fields are cleared
     * first, then the passed view is selected, so exactly one colour stays selected.
     */
    public void setSelectedView(ImageView dialog_player_blue) {
        this.dialog_player_blue.setSelected(false);
        this.dialog_player_red.setSelected(false);
        this.dialog_player_green.setSelected(false);
        this.dialog_player_yellow.setSelected(false);
        dialog_player_blue.setSelected(true);

    }

    private void OpenLoginDialog(Context context, boolean isFromcreateroom, boolean isMultiplayer,boolean isfromjoin) {
        Dialog LoginDialog = new Dialog(context);
        LoginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoginDialog.setContentView(R.layout.dialog_login);

        LoginDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LoginDialog.getWindow().setGravity(Gravity.CENTER);
        LoginDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
        LoginDialog.getWindow().setDimAmount(0);
        LoginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        dialog_img_guest_login = LoginDialog.findViewById(R.id.dialog_img_guest_login);
        dialog_img_facebook_login = LoginDialog.findViewById(R.id.dialog_img_facebook_login);
        dialog_img_back = LoginDialog.findViewById(R.id.dialog_img_back);


        dialog_img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoginDialog != null && LoginDialog.isShowing()) {
                            LoginDialog.dismiss();
                        }

                    }
                }, Constant.IntentDelay);
            }
        });

        dialog_img_facebook_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClickSound();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoginDialog.dismiss();
                        // The Facebook path sets the multiplayer flag whatever flow opened this
                        // dialog.
                        isMultiPlayer = true;
                        openFBLogin();

                    }
                });
            }
        });


        dialog_img_guest_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (LoginDialog != null && LoginDialog.isShowing()) {
                            LoginDialog.dismiss();
                        }
                        // Resume priority is create-room, then multiplayer, then join. If no flag
                        // is set, the guest button only dismisses the dialog.
                        if (isFromcreateroom) {
                            Dialog_SelectRoom_Coin(v.getContext(), "isFromcreateroom");
                        } else if (isMultiplayer) {
                            Dialog_SelectRoom_Coin(v.getContext(), "" + getResources().getString(R.string.multiplayer));
                        }
                        else if(isfromjoin){
                            Dialog_SelectRoom_Coin(v.getContext(), "" + getResources().getString(R.string.joinroom));
                        }
                    }
                }, Constant.IntentDelay);

            }
        });


        CloseAllDialog();
        if (!LoginDialog.isShowing()) {
            LoginDialog.show();
        }

    }

    private ValueAnimator ImageChangeAnimation;
    private int CurrentImgPos;



    private void OpenUserSlecetionDialog(Context context, String strroomcode, boolean isFromcreateroom, boolean isMultiplayer,boolean isfromjoin) {
        // The static field is replaced on every call, so it always refers to the most recently
        // opened dialog.
        GuestLoginDialog = new Dialog(this);
        GuestLoginDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        GuestLoginDialog.setContentView(R.layout.dialog_guest_login);
        GuestLoginDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GuestLoginDialog.getWindow().setGravity(Gravity.CENTER);
        GuestLoginDialog.getWindow().getDecorView().setBackgroundResource(R.color.guest_room_bg);
        GuestLoginDialog.getWindow().setDimAmount(0);
        GuestLoginDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Dismissing by any route stops the endless avatar animation, so it does not keep running
        // after the dialog is gone.
        GuestLoginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(ImageChangeAnimation != null && ImageChangeAnimation.isRunning())
                    ImageChangeAnimation.cancel();
            }
        });


        dialog_img_cancel = GuestLoginDialog.findViewById(R.id.dialog_img_cancel);
        dialog_img_player_one = GuestLoginDialog.findViewById(R.id.dialog_img_player_one);
        dialog_txt_player_one_name = GuestLoginDialog.findViewById(R.id.dialog_txt_player_one_name);
        dialog_txt_player_two_name = GuestLoginDialog.findViewById(R.id.dialog_txt_player_two_name);
         setProfile(dialog_img_player_one,dialog_txt_player_one_name,App.getUser_2());
        dialog_txt_number = GuestLoginDialog.findViewById(R.id.dialog_txt_number);
        backgroundOne = GuestLoginDialog.findViewById(R.id.background_one);
        backgroundTwo = GuestLoginDialog.findViewById(R.id.background_two);
        ivOpponent = GuestLoginDialog.findViewById(R.id.ivOpponent);

        // In multiplayer no room number is shown, and the stored previous room code is left
        // unchanged.
        if (isMultiplayer) {
            dialog_txt_number.setVisibility(View.GONE);
        } else {
            if(isFromcreateroom){
                saved_roomcode = strroomcode;
                if (saved_roomcode != null && saved_roomcode.length() > 0) {
                    dialog_txt_number.setVisibility(View.VISIBLE);
                    dialog_txt_number.setText(saved_roomcode);
                }
            }
            else if (isfromjoin){
                saved_roomcode = strroomcode_join;
                if (saved_roomcode != null && saved_roomcode.length() > 0) {
                    dialog_txt_number.setVisibility(View.VISIBLE);
                    dialog_txt_number.setText(saved_roomcode);
                }
            }



            // When neither flag is set, saved_roomcode keeps whatever value it already had, and
            // that value is stored.
            App.getPrefs().setString("previous_room_code", saved_roomcode);
        }



        final int[] otherUser = new int[]{R.drawable.ou_1,R.drawable.ou_2, R.drawable.ou_3, R.drawable.ou_4, R.drawable.ou_5, R.drawable.ou_6, R.drawable.ou_7};

        // strroomcode_join is static, so a code left from an earlier join also selects the room
        // variant here.
        if ((strroomcode_join != null && strroomcode_join.length() > 0) || (strroomcode != null && strroomcode.length() > 0)) {

            insertDefaultDatainFirebase(true);
        }else{
            insertDefaultDatainFirebase(false);
        }


        backgroundOne.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        backgroundTwo.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // One pass takes 550 ms and repeats forever. Each pass slides the pair of avatars up by
        // one image height.
        ImageChangeAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
        ImageChangeAnimation.setRepeatCount(ValueAnimator.INFINITE);
        ImageChangeAnimation.setInterpolator(new LinearInterpolator());
        ImageChangeAnimation.setDuration(550);
        ImageChangeAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // otherUser has 7 entries, indices 0–6. At 6 the partner image wraps to index 0
                // and the position resets. Otherwise it would read otherUser[7]. CurrentImgPos is
                // a field, so the cycle resumes where a previous dialog left off.
                if (CurrentImgPos == 6) {
                    backgroundOne.setImageDrawable(getResources().getDrawable(otherUser[CurrentImgPos]));
                    backgroundTwo.setImageDrawable(getResources().getDrawable(otherUser[0]));
                    CurrentImgPos = 0;

                } else {
                    backgroundOne.setImageDrawable(getResources().getDrawable(otherUser[CurrentImgPos]));
                    backgroundTwo.setImageDrawable(getResources().getDrawable(otherUser[CurrentImgPos + 1]));
                    CurrentImgPos++;
                }

            }
        });

        ImageChangeAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                // The height is read on every frame, so a view that is not laid out yet (height 0)
                // simply stays in place.
                height = backgroundOne.getHeight();


                // Moves from 0 to -height. With height 200 and value 0.25, backgroundOne sits at
                // -50 and backgroundTwo at 150, so the second image rises into the first one's
                // slot as the pass ends.
                translationY = value * height;
                translationY = translationY * -1.0f;
                // The same pairing as in onAnimationRepeat, reapplied every frame so the drawables
                // match CurrentImgPos after it advances.
                if (CurrentImgPos == 6) {
                    backgroundOne.setImageDrawable(getResources().getDrawable(otherUser[CurrentImgPos]));
                    backgroundTwo.setImageDrawable(getResources().getDrawable(otherUser[0]));


                } else {
                    backgroundOne.setImageDrawable(getResources().getDrawable(otherUser[CurrentImgPos]));
                    backgroundTwo.setImageDrawable(getResources().getDrawable(otherUser[CurrentImgPos + 1]));


                }


                backgroundOne.setTranslationY(translationY);
                backgroundTwo.setTranslationY(translationY + height);
            }
        });
        ImageChangeAnimation.start();

        dialog_img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initInterstitial();
                // The match listener was registered on the key "room_<user_id>" query. Any failure
                // while removing it is ignored so that cancel always goes on to close the dialog.
                try {
                    App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getUser_2().getUser_id())).removeEventListener(addValueEventListenerForMatch);
                } catch (Exception e) {
                }

                try {
                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);
                } catch (Exception e) {
                }
                removeListnerForDetectUser();
                ClickSound();

                if (GuestLoginDialog != null && GuestLoginDialog.isShowing()) {
                    GuestLoginDialog.dismiss();
                }
                // Dismiss already cancels through the dismiss listener. This also covers the case
                // where the dialog was not showing.
                if (ImageChangeAnimation != null) {
                    ImageChangeAnimation.cancel();
                }

                setDefaultData("Cancel");
            }
        });
        CloseAllDialog();

        if (!GuestLoginDialog.isShowing()) {
            GuestLoginDialog.show();
        }
    }


}
