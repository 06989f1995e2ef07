package com.elletor.android.ludoclashking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elletor.android.ludoclashking.model.User;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {
    private boolean IsFbLogIn;
    private boolean IsExsist;
    String playerColor1 = "", playerColor2 = "", playerColor3 = "";
    String player1 = "", player2 = "", player3 = "";
    private int pos;
    private boolean isFromcreateroom = false;
    private User user;
    private CallbackManager callbackManager;
    final List<String> permissions = Arrays.asList("public_profile", "user_photos", "user_photos");

    ImageView dialog_img_back;
    public static String uniqueno;
    private User GuestUser;
    ValueEventListener FbvalueEventListener;

    /**
     * Stops the pending detection runnable, then detaches both room listeners and the game
     * runnable. Each listener sits in its own try, so a failure on one, such as App.getUser_2()
     * being null, never skips the rest.
     */
    private void removeListnerForDetectUser() {
        // Drop the pending runnable before detaching the room listeners
        handler.removeCallbacks(runnable);

        try {
            if (addValueEventListenerForRoom != null) {
                // The listener receives onCancelled with Constant.databaseError before it is
                // removed, so its cancel handling runs even though Firebase reported no error.
                addValueEventListenerForRoom.onCancelled(Constant.databaseError);
                App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);
            }
        } catch (Exception e) {
        }
        try {
            if (addValueEventListenerForMatch != null) {
                addValueEventListenerForMatch.onCancelled(Constant.databaseError);
                // The match listener is removed from the query filtered on key "room_<user_id>";
                // user id 42 gives "room_42".
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getUser_2().getUser_id())).removeEventListener(addValueEventListenerForMatch);
            }
        } catch (Exception e) {
        }

        if (handlerGame != null) {
            try {
                handlerGame.removeCallbacks(runnableGame);
            } catch (Exception e) {
            }


        }

    }

    User FBUser = null;
    Handler handler = new Handler();
    private Runnable runnable;
    Handler handlerGame = new Handler();
    private Runnable runnableGame;
    ValueEventListener addValueEventListenerForMatch;
    ValueEventListener addValueEventListenerForRoom;


    /**
     * Only slectedbtn ends up selected in the row. pos becomes the index of the button that was
     * selected before, if any. Example: button 2 selected and button 0 clicked gives pos = 2. If
     * nothing else was selected, pos keeps its old value.
     */
    public void getSelectedbtn(ImageView[] row, ImageView slectedbtn) {
        for (int y = 0; y < row.length; y++) {
            if (row[y] == slectedbtn) {
                row[y].setSelected(true);
            } else {
                if (row[y].isSelected()) {
                    pos = y;
                }
                row[y].setSelected(false);
            }

        }
    }

    OnCompleteListener addOnCompleteListener;


    ImageView[] row1, row2, row3;

    /**
     * The login request is issued before the result callback is registered, and every call
     * registers another callback on the shared LoginManager.
     */
    private void openFBLogin() {

        LoginManager.getInstance().logInWithReadPermissions(this, permissions);


        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {

                                        Profile facebookProfile = Profile.getCurrentProfile();
                                        User user = new User();
                                        if (facebookProfile != null) {
                                            facebookProfile.getProfilePictureUri(180, 180);

                                        }

                                        if (object != null) {
                                            try {

                                                user.setFacebook_id(object.optString("id"));
                                                // The picture address is built from the Facebook id
                                                // at 200x200. It does not use the profile picture
                                                // from Profile.
                                                user.setProfile_url("http://graph.facebook.com/" +
                                                        user.getFacebook_id()
                                                        + "/picture?height=200&type=normal&width=200");
                                                user.setUser_name(object.optString("name"));
                                                // LoginWithFb runs only when the Graph response
                                                // carries a JSON object. A null object ends the
                                                // login with no user change and no log.
                                                LoginWithFb(user, true);
                                            } catch (Exception ex) {
                                            }
                                        }


                                    }

                                });

                        Bundle parameters = new Bundle();
                        // The request asks for id, name, email and gender, but the callback reads
                        // only id and name.
                        parameters.putString("fields", "id,name,email,gender");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Log.e("dd", "facebook login canceled");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        if (exception != null) {
                            Log.e("dd", "facebook login failed error" + exception.getMessage());

                        }

                    }
                });
    }

    /**
     * Clears all per-login state first, so flags and users from an earlier call cannot steer this
     * one. With a Facebook id and isLogIn true it looks the id up in the database. Otherwise it
     * takes the log-out path.
     */
    private void LoginWithFb(User FbLoginUser, boolean isLogIn) {

        FBUser = null;
        user = null;
        IsExsist = false;
        IsFbLogIn = false;
        GuestUser = null;


        if (FbLoginUser != null && FbLoginUser.getFacebook_id() != null && isLogIn) {


            Query query = App.UserRef().orderByChild(Constant.FACEBOOK_ID).equalTo(FbLoginUser.getFacebook_id());

            FbvalueEventListener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    App.UserRef().removeEventListener(FbvalueEventListener);
                    if (dataSnapshot.exists()) {
                        ArrayList<User> arrdata = new ArrayList<>();

                        for (DataSnapshot ds : dataSnapshot.getChildren()) {

                            // A child that cannot map to User still adds an entry, possibly null,
                            // to arrdata.
                            User userinfo = ds.getValue(User.class);
                            arrdata.add(userinfo);
                        }


                        // Only the first record whose facebook id matches is used. Later
                        // duplicates with the same id are ignored.
                        int i = 0;
                        for (User r : arrdata) {


                            if (r.getFacebook_id() != null && r.getFacebook_id().equals(FbLoginUser.getFacebook_id())) {

                                if (i == 0) {
                                    i++;
                                    user = r;
                                    // Only login_status "1" counts as logged in. Null, empty or
                                    // any other value leaves IsFbLogIn false.
                                    if (user.getLogin_status() != null && !user.getLogin_status().isEmpty() && user.getLogin_status().equals("1")) {
                                        IsFbLogIn = true;
                                    } else {
                                        IsFbLogIn = false;
                                    }
                                    // IsExsist is set for any matching record, logged in or not.
                                    // It gates the guest deletion below.
                                    IsExsist = true;


                                }


                            }


                        }
                    }

                    // The branches are tried in order. A logged-in match comes first. Then a match
                    // that is a different account from App.CurrentUser. Then a current user bound
                    // to another Facebook id. Anything else falls to the last branch.
                    if (IsFbLogIn) {
                        // With no local user, a fresh record with zero wins and losses is built.
                        // getAllUserAndCreatUser is called only after the JSON is stored in prefs
                        // under the key "User".
                        if (App.getUser_2() == null) {
                            user = new User();

                            user.setCountry_code(" ");
                            user.setProfile_url(FbLoginUser.getProfile_url());
                            user.setUser_name(FbLoginUser.getUser_name());
                            user.setLogin_status("1");
                            user.setLose("0");
                            user.setWin("0");
                            Gson gson = new Gson();
                            Type type = new TypeToken<User>() {
                            }.getType();
                            String json = gson.toJson(user, type);
                            App.getPrefs().setString(User.class.getSimpleName(), json);
                            getAllUserAndCreatUser();
                            setUpFbSession(isLogIn);
                        } else {
                            user = App.getUser_2();
                            user.setProfile_url(FbLoginUser.getProfile_url());
                            user.setUser_name(FbLoginUser.getUser_name());
                            user.setLogin_status("1");
                            // Falls back to App.GetProfileName() when Facebook supplied no profile
                            // address.
                            if (user.getProfile_url() == null) {
                                user.setProfile_url(App.GetProfileName());
                            }
                            Gson gson = new Gson();
                            Type type = new TypeToken<User>() {
                            }.getType();
                            String json = gson.toJson(user, type);
                            App.getPrefs().setString(User.class.getSimpleName(), json);
                            setUpFbSession(isLogIn);
                            setupUi();
                        }

                    } else if (user != null && App.CurrentUser != null && App.CurrentUser.getUser_id() != null && !user.getUser_id().equals(App.CurrentUser.getUser_id())) {

                        // A current user with no Facebook id counts as a guest. It is kept in
                        // GuestUser so its record can be removed once the Facebook account takes
                        // over.
                        if (App.CurrentUser.getFacebook_id() != null) {
                            Log.e("If calls ", "");
                        } else {
                            GuestUser = App.CurrentUser;
                        }
                        user.setProfile_url(FbLoginUser.getProfile_url());
                        user.setUser_name(FbLoginUser.getUser_name());
                        user.setFacebook_id(FbLoginUser.getFacebook_id());
                        user.setLogin_status("1");

                        Gson gson = new Gson();
                        Type type = new TypeToken<User>() {
                        }.getType();
                        String json = gson.toJson(user, type);
                        App.getPrefs().setString(User.class.getSimpleName(), json);

                        setUpFbSession(isLogIn);
                        setupUi();

                    } else if (App.CurrentUser.getFacebook_id() != null && !App.CurrentUser.getFacebook_id().equals(FbLoginUser.getFacebook_id())) {

                        user = new User();

                        user.setCountry_code("");
                        user.setProfile_url(FbLoginUser.getProfile_url());
                        user.setUser_name(FbLoginUser.getUser_name());
                        user.setFacebook_id(FbLoginUser.getFacebook_id());
                        user.setLogin_status("1");
                        user.setWin("0");
                        user.setLose("0");
                        Gson gson = new Gson();
                        Type type = new TypeToken<User>() {
                        }.getType();
                        String json = gson.toJson(user, type);
                        App.getPrefs().setString(User.class.getSimpleName(), json);
                        getAllUserAndCreatUser();
                        setUpFbSession(isLogIn);


                    } else {
                        // Binds the Facebook identity onto the locally stored user and marks it
                        // logged in.
                        user = App.getUser_2();
                        user.setProfile_url(FbLoginUser.getProfile_url());
                        user.setUser_name(FbLoginUser.getUser_name());
                        user.setFacebook_id(FbLoginUser.getFacebook_id());
                        user.setLogin_status("1");
                        if (user.getProfile_url() == null) {
                            user.setProfile_url(App.GetProfileName());
                        }
                        Gson gson = new Gson();
                        Type type = new TypeToken<User>() {
                        }.getType();
                        String json = gson.toJson(user, type);
                        App.getPrefs().setString(User.class.getSimpleName(), json);


                        setUpFbSession(isLogIn);
                        setupUi();
                    }


                    // The guest account is deleted once an existing Facebook account replaces it
                    if (GuestUser != null && IsExsist) {

                        // Database key of the guest record: id 7 gives "user_7".
                        String myKey = "user_" + GuestUser.getUser_id();

                        App.UserRef().child(myKey).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                                if (task.isSuccessful()) {
                                    Log.e("Guest User", "Remove User SuccessFully");
                                } else {
                                    Log.e("Guest User", " not Remove ");
                                }
                            }
                        });
                    }


                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // The listener detaches itself on cancel, so a failed query is not retried.
                    App.UserRef().removeEventListener(FbvalueEventListener);
                }
            };
            // addValueEventListener, not a single read, is used. The callback also detaches this
            // listener on every delivery.
            query.addValueEventListener(FbvalueEventListener);
        } else {
            // Log-out path: the current user keeps its record but is set to login_status "0" with
            // the default profile name. App.CurrentUser must be non-null here.
            user = App.CurrentUser;
            user.setProfile_url(App.GetProfileName());
            user.setLogin_status("0");
            Gson gson = new Gson();
            Type type = new TypeToken<User>() {
            }.getType();
            String json = gson.toJson(user, type);
            App.getPrefs().setString(User.class.getSimpleName(), json);
            setUpFbSession(isLogIn);
            setupUi();
        }


    }

    /**
     * Static, so the dialog can be reached outside this instance. Each call to OpenChallangeDialog
     * replaces it.
     */
    public static Dialog ChallangeDialog;

    private void OpenChallangeDialog(Context context) {
        ChallangeDialog = new Dialog(context);

        ChallangeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ChallangeDialog.setContentView(R.layout.dialog_challange);
        ChallangeDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ChallangeDialog.getWindow().setGravity(Gravity.CENTER);
        ChallangeDialog.getWindow().getDecorView().setBackgroundResource(R.color.black);
        ChallangeDialog.getWindow().setDimAmount(0.0f);
        ChallangeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ImageView dialog_img_create_room = (ImageView) ChallangeDialog.findViewById(R.id.dialog_img_create_room);
        ImageView dialog_img_join_room = (ImageView) ChallangeDialog.findViewById(R.id.dialog_img_join_room);
        ImageView img_back = (ImageView) ChallangeDialog.findViewById(R.id.dialog_img_back);

        dialog_img_create_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();

                OpenPrivateRommDialog(view.getContext(), ChallangeDialog);
            }
        });
        dialog_img_join_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                // Joins with the static code from the last private room opened in this process. It
                // is null if none has been opened.
                OpenJoinRoomDialog(v.getContext(), uniqueno);
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ChallangeDialog.dismiss();
            }
        });


        // The show is guarded so an already visible dialog is not shown twice.
        CloseAllDialog();
        if (ChallangeDialog != null && !ChallangeDialog.isShowing()) {
            ChallangeDialog.show();
        }
    }

    /**
     * Maps the selected button in each row to a colour by its resource entry name, compared
     * case-insensitively. Suffix 1..4 maps to "blue", "Red", "Green", "Yellow" exactly as cased.
     * The player value comes from the button's tag, which must be non-null. If several buttons are
     * selected, the last one wins. If none is, the previous value stays, "" at start.
     */
    public void selectandPlay() {
        for (int i = 0; i < row1.length; i++) {
            if (row1[i].isSelected()) {
                String entryName = row1[i].getResources().getResourceEntryName(row1[i].getId());
                if (entryName.equalsIgnoreCase("img_v1")) {

                    playerColor1 = "blue";
                } else if (entryName.equalsIgnoreCase("img_v2")) {
                    playerColor1 = "Red";

                } else if (entryName.equalsIgnoreCase("img_v3")) {
                    playerColor1 = "Green";

                } else if (entryName.equalsIgnoreCase("img_v4")) {

                    playerColor1 = "Yellow";
                }
                player1 = row1[i].getTag().toString();
            }
        }
        for (int i = 0; i < row2.length; i++) {
            if (row2[i].isSelected()) {
                String entryName = row2[i].getResources().getResourceEntryName(row2[i].getId());
                if (entryName.equalsIgnoreCase("img_k1")) {

                    playerColor2 = "blue";
                } else if (entryName.equalsIgnoreCase("img_k2")) {
                    playerColor2 = "Red";

                } else if (entryName.equalsIgnoreCase("img_k3")) {
                    playerColor2 = "Green";

                } else if (entryName.equalsIgnoreCase("img_k4")) {

                    playerColor2 = "Yellow";
                }
                player2 = row2[i].getTag().toString();
            }
        }


        for (int i = 0; i < row3.length; i++) {
            if (row3[i].isSelected()) {
                String entryName = row3[i].getResources().getResourceEntryName(row3[i].getId());
                if (entryName.equalsIgnoreCase("img_j1")) {

                    playerColor3 = "blue";
                } else if (entryName.equalsIgnoreCase("img_j2")) {
                    playerColor3 = "Red";

                } else if (entryName.equalsIgnoreCase("img_j3")) {
                    playerColor3 = "Green";

                } else if (entryName.equalsIgnoreCase("img_j4")) {

                    playerColor3 = "Yellow";
                }
                player3 = row3[i].getTag().toString();
            }
        }
        Log.e("player1", player1);
        Log.e("player2", player2);
        Log.e("player3", player3);

    }

    /**
     * The ChallangeDialog parameter shadows the static field of the same name.
     */
    private void OpenPrivateRommDialog(Context context, Dialog ChallangeDialog) {
        Dialog PrivateRommDialog = new Dialog(context);
        PrivateRommDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        PrivateRommDialog.setContentView(R.layout.dialog_private_room);
        PrivateRommDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        PrivateRommDialog.getWindow().setGravity(Gravity.CENTER);
        PrivateRommDialog.getWindow().getDecorView().setBackgroundResource(R.color.black);
        PrivateRommDialog.getWindow().setDimAmount(0.0f);
        PrivateRommDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ImageView img_back = (ImageView) PrivateRommDialog.findViewById(R.id.dialog_img_back);
        ImageView dialog_img_join_room = (ImageView) PrivateRommDialog.findViewById(R.id.dialog_img_join_room);
        ImageView dialog_img_share_room = (ImageView) PrivateRommDialog.findViewById(R.id.dialog_img_share_room);
        TextView room_code = (TextView) PrivateRommDialog.findViewById(R.id.dilog_txt_roomcode);
        // A new code is generated each time this dialog opens. It is stored in the static uniqueno
        // so that share, join and the challenge dialog all use the same value.
        uniqueno = gen8DigitNumber();
        Log.e("uniqueno", uniqueno);
        room_code.setText(uniqueno);

        dialog_img_share_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                ShareLinkAppCreateroom(uniqueno);
            }
        });

        dialog_img_join_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                // isFromcreateroom is set before OpenComputerDialog runs, and both dialogs are
                // dismissed only after it returns.
                isFromcreateroom = true;
                OpenComputerDialog(v.getContext(), v.getResources().getString(R.string.private_room), true, uniqueno);
                if (ChallangeDialog != null && ChallangeDialog.isShowing()) {
                    ChallangeDialog.dismiss();
                }
                if (PrivateRommDialog != null && PrivateRommDialog.isShowing()) {
                    PrivateRommDialog.dismiss();
                }
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickSound();
                PrivateRommDialog.dismiss();
            }
        });

        CloseAllDialog();
        if (!PrivateRommDialog.isShowing()) {
            PrivateRommDialog.show();
        }

    }

}
