/*
 * Lets a player choose a display name, avatar and country, and signs them in with Facebook or with
 * an email and password checked against user records in the Firebase Realtime Database. onCreate
 * binds the views, fills them from the user JSON kept in App prefs through setupUi, and
 * setUpFbSession switches the buttons between logged-out and logged-in states. Login goes through
 * LoginWithFb, which queries users by login id and then either updates the matching record
 * (storeOrUpdateUser) or picks the next numeric id and writes a new one (getAllUserAndCreatUser,
 * then NewUserCreate). The write completions save the user JSON and refresh the screen. Continue
 * signs in to QuickBlox, registering there if sign-in fails, saves the edited user and opens
 * MenuSceenAcitivity. SelectedCountry, CurrentSelectedProfile and strUserName carry the on-screen
 * choices between these steps.
 */
package com.elletor.android.ludoclashking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quickblox.chat.QBChatService;
import com.quickblox.core.QBEntityCallback;
import com.quickblox.core.exception.QBResponseException;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;
import com.elletor.android.ludoclashking.CustomContryPicker.Country;
import com.elletor.android.ludoclashking.VoiceTalk.services.LoginService;
import com.elletor.android.ludoclashking.VoiceTalk.utils.SharedPrefsHelper;
import com.elletor.android.ludoclashking.VoiceTalk.utils.ToastUtils;
import com.elletor.android.ludoclashking.adapter.CountryListAdapter;
import com.elletor.android.ludoclashking.adapter.SelectProfileAdapter;
import com.elletor.android.ludoclashking.model.User;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.json.JSONObject;

/**
 * Every clickable view wired in FindViewById reports to this class, and onClick dispatches on the
 * view id.
 */
public class SelectCountry_NameAcitivity extends AppCompatActivity implements View.OnClickListener {

    // region Variables
    RecyclerView rvProfileSelect;

    /**
     * Kept in a field so the listener can pass itself to removeEventListener from inside its own
     * callback.
     */
    ValueEventListener FbvalueEventListener;
    /**
     * Same self-removal pattern as FbvalueEventListener, for the all-users read in
     * getAllUserAndCreatUser.
     */
    ValueEventListener valueEventListener;
    /**
     * Set by NewUserCreate and read again in its completion callback to build the JSON saved in
     * prefs.
     */
    private User newUser;
    private User GuestUser;
    /**
     * Completion callback for the new-user write in NewUserCreate.
     */
    OnCompleteListener addOnCompleteListener;
    /**
     * Completion callback for the existing-user write in storeOrUpdateUser.
     */
    private OnCompleteListener UpdatCompleteListener;
    /**
     * Null means no country is chosen. Every writer then stores the code " " rather than null.
     */
    Country SelectedCountry;

    /**
     * Points at the most recently created instance. deleteDialog builds on it and the static
     * ClickSound plays through it, so onCreate sets it first.
     */
    private static Activity CountryCtx;
    /**
     * Static so that the anonymous "No" handler can reach the dialog it belongs to.
     */
    private static AlertDialog deleteDialog;

    /**
     * TotalUser holds the highest numeric user id read from Firebase, and UserID is the id given
     * to the next new record.
     */
    private int UserID, TotalUser;
    App app;
    /**
     * Set only when LoginWithFb finds a record whose login id and password both match. IsFbLogIn
     * mirrors whether that record's login_status is "1".
     */
    private boolean IsExsist, IsFbLogIn;

    private List<Country> countriesList = new ArrayList<>();
    /**
     * Rebuilt by every popEvent call. The item-click handler indexes into this same list, so it
     * must stay in the order the adapter received.
     */
    private ArrayList<Country> selectedCountriesList = new ArrayList<>();

    /**
     * popupEvenWindow is the country drop-down and popupEvenWindow1 is the name-entry bar shown
     * above the keyboard.
     */
    PopupWindow popupEvenWindow, popupEvenWindow1;
    RelativeLayout country_dropdownList, relative_selectCountry;

    /**
     * Holds the name committed with Done in the entry popup. FindViewById and PopupOpen prefill
     * from it, while Cancel and a keyboard close leave it unchanged.
     */
    public String strUserName = "";

    EditText edt_user_name;
    TextView tvDonthaveAc, tv_username, tv_SelecttedCountry,img_delete_account;

    /**
     * Static so that the static onSelectProfilePic can reach the avatar. These fields refer to the
     * views of whichever instance last ran FindViewById.
     */
    public static ImageView img_userProfile, img_country, img_faebookl, img_continue;

    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_country__name_acitivity);

        // Must be assigned before any click sound plays or the delete dialog is built, because
        // both read this static.
        CountryCtx = this;
        // Only logs signature digests and has no effect on the rest of the flow.
        getKeyHash();
        // Starts the chat login service only when SharedPrefsHelper already holds a saved
        // QuickBlox user.
        startLoginService();

        // Pans the window instead of resizing it, and keeps the keyboard hidden when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must run before setupUi and setUpFbSession, which both dereference the view fields bound
        // here.
        FindViewById();
        // With a stored user the saved name, country and avatar are shown. Otherwise the avatar
        // falls back to the profile name and resource id that App reports.
        if (App.getStoredUser() != null) {
            setupUi();
        } else {
            CurrentSelectedProfile = App.GetProfileName();
            img_userProfile.setImageResource(App.GetProfileId());
        }
        // Chooses between the logged-in and logged-out button layout after the views are filled.
        setUpFbSession();

        Bundle bun = getIntent().getExtras();
        // A "LogOut" extra clears the local session first and then shows the alert. The extra's
        // value is never read, only its presence.
        if (bun != null && bun.containsKey("LogOut")) {
            standeredLogOut();
            Constant.showCutomeAlert(SelectCountry_NameAcitivity.this, "Alert", "Other device Login with same account.");
        }
    }

    /**
     * Clears the local session in one of two ways: with a Facebook profile it also logs out of
     * Facebook, and without one it clears only when a stored user exists. When neither is present
     * nothing changes.
     */
    private void standeredLogOut() {
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            LoginManager.getInstance().logOut();
            img_faebookl.setImageResource(R.drawable.btn_fb_login);
            // The prefs are cleared before StoredProfile is written. The reverse order would wipe
            // the default avatar id just set, and GetProfileId would then be read from cleared
            // prefs.
            App.getPrefs().clear();
            SharedPrefsHelper.getInstance().clearAllData();
            edt_user_name.setText("");
            App.getPrefs().setInt(Constant.StoredProfile, Constant.DefualtProfileRes);
            img_userProfile.setImageResource(App.GetProfileId());
            // Called after the clearing so that it sees no stored user and shows the login layout.
            setUpFbSession();

        } else {
            if (App.getStoredUser() != null) {
                App.getPrefs().clear();
                edt_user_name.setText("");
                App.getPrefs().setInt(Constant.StoredProfile, Constant.DefualtProfileRes);
                img_userProfile.setImageResource(App.GetProfileId());
                SharedPrefsHelper.getInstance().clearAllData();
                SharedPrefsHelper.getInstance().clearAllData();
                setUpFbSession();
            }
        }
    }

    /**
     * Binds the views, attaches listeners, builds the first country popup and creates the Facebook
     * CallbackManager.
     */
    public void FindViewById() {
        img_continue = findViewById(R.id.img_continue);
        img_faebookl = findViewById(R.id.img_faebookl);
        img_userProfile = findViewById(R.id.img_userProfile);
        edt_user_name = findViewById(R.id.edt_user_name);
        tv_username = findViewById(R.id.tv_username);
        tvDonthaveAc = findViewById(R.id.tvDonthaveAc);
        // Adds the underline flag to the paint flags the view already has, which makes the label
        // look like a link.
        tvDonthaveAc.setPaintFlags(tvDonthaveAc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (strUserName != null && !strUserName.isEmpty()) {
            edt_user_name.setText(strUserName);
        }
        img_country = findViewById(R.id.img_country);
        img_delete_account = findViewById(R.id.img_delete_account);
        img_delete_account.setPaintFlags(tvDonthaveAc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        country_dropdownList = findViewById(R.id.country_dropdownList);
        relative_selectCountry = findViewById(R.id.relative_selectCountry);
        rvProfileSelect = findViewById(R.id.rvProfileSelect);
        // Avatar choices appear as a four-column grid driven by SelectProfileAdapter.
        rvProfileSelect.setLayoutManager(new GridLayoutManager(this, 4));
        rvProfileSelect.setAdapter(new SelectProfileAdapter(this));
        tv_SelecttedCountry = findViewById(R.id.tv_SelecttedCountry);
        // textWatcher calls setUpFbSession on every text change, including the ones made
        // programmatically by setText.
        edt_user_name.addTextChangedListener(textWatcher);
        img_continue.setOnClickListener(this);
        img_delete_account.setOnClickListener(this);
        img_faebookl.setOnClickListener(this);
        country_dropdownList.setOnClickListener(this);
        edt_user_name.setOnClickListener(this);
        tvDonthaveAc.setOnClickListener(this);
        // At this point in onCreate the layout is not measured yet, so getWidth returns 0. onClick
        // builds a fresh popup before each show.
        popupEvenWindow = popEvent(country_dropdownList, this);
        // Must exist before openFBLogin registers a callback and before onActivityResult forwards
        // results to it.
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Copies the stored user's name, country and avatar into the views, with a fallback for each
     * missing value.
     */
    private void setupUi() {

        // Cleared first so a stored code that matches no country leaves no earlier selection in
        // place. Because onResume calls this, a country picked but not yet saved is reset on
        // resume.
        SelectedCountry = null;
        if (App.getStoredUser() != null) {

            edt_user_name.setText(App.getStoredUser().getUser_name());
            // A saved " " code is not empty, so it still runs the loop. Unless some Country has
            // that code, no match is found and the default flag and prompt are shown.
            if (!App.getStoredUser().getCountry_code().isEmpty()) {
                List<Country> countries = Country.getAllCountries();

                for (Country country : countries) {
                    // Compares ignoring case and takes the first matching country.
                    if (App.getStoredUser().getCountry_code().equalsIgnoreCase(country.getCode())) {
                        SelectedCountry = country;
                        break;
                    }
                }
                if (SelectedCountry != null) {

                    img_country.setImageResource(SelectedCountry.getFlag());
                    tv_SelecttedCountry.setText(SelectedCountry.getName());
                } else {

                    img_country.setImageResource(R.drawable.default_country);
                    tv_SelecttedCountry.setText("Select Your Country");
                }
            } else {

                img_country.setImageResource(R.drawable.default_country);
                tv_SelecttedCountry.setText("Select Your Country");

            }
            // A URL containing "http" is loaded with Picasso, using the default image as
            // placeholder and on error. Any other value is treated as a drawable resource name.
            if (App.getStoredUser().getProfile_url() != null && !App.getStoredUser().getProfile_url().isEmpty()) {

                // Keeps the stored avatar so onContinuePress writes it back unchanged unless
                // another avatar is picked.
                CurrentSelectedProfile = App.getStoredUser().getProfile_url();
                if (App.getStoredUser().getProfile_url().contains("http")) {
                    Picasso.with(getApplicationContext()).load(App.getStoredUser().getProfile_url()).placeholder(R.drawable.default_profile).error
                            (R.drawable.default_profile).into(img_userProfile);
                } else {

                    img_userProfile.setImageResource(Constant.GetDrawableIDFromName(this, App.getStoredUser().getProfile_url()));
                }
            } else {
                CurrentSelectedProfile = App.GetProfileName();
                img_userProfile.setImageResource(App.GetProfileId());

            }
        } else {
            img_country.setImageResource(R.drawable.default_country);
            tv_SelecttedCountry.setText("Select Your Country");
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.country_dropdownList:
                ClickSound();
                // Rebuilt on every open so the popup width comes from the now-measured drop-down
                // and the list is fresh.
                popupEvenWindow = popEvent(country_dropdownList, this);
                popupEvenWindow.showAsDropDown(view, 0, 0);
                break;
            case R.id.edt_user_name:
                // Tapping the name field opens the custom input bar instead of editing the field
                // in place.
                PopupOpen(this, edt_user_name);
                break;
            case R.id.img_continue:
                ClickSound();

                // Counts raw characters, spaces included: "ab" shows the alert and "abc" goes on.
                // Continue then proceeds only when a stored user with an id exists, and otherwise
                // the tap does nothing.
                if (edt_user_name.getText().length() >= 3) {
                    if (App.getStoredUser() != null && App.getStoredUser().getUser_id() != null) {
                        onQBLoginOrSignUp();
                    }
                } else {
                    Constant.ShowAlertDialog(this, "Alert!", "Please Enter Minimum 3 Character", "OK");
                }
                break;
            case R.id.img_delete_account:
                ClickSound();
                // The delete button is shown only in the logged-in layout from setUpFbSession, so
                // a stored user normally exists when this runs.
                deleteDialog();

                break;
            case R.id.img_faebookl:
                ClickSound();
                // The same button acts as Facebook login, Facebook logout or local logout,
                // depending on the session state checked in FbClick.
                FbClick();

                break;
            case R.id.tvDonthaveAc:
                // Opens the full-screen email login and sign-up dialog.
                DialogLoginSignUp(this);
                break;
        }
    }

    /**
     * Builds a non-cancelable confirmation on CountryCtx. Only "Yes" deletes anything.
     */
    public void deleteDialog() {
        deleteDialog = new AlertDialog.Builder(CountryCtx).create();
        deleteDialog.setCancelable(false);
        deleteDialog.setTitle("Delete");
        deleteDialog.setMessage("Are you sure you want to delete this Account?");

        deleteDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // AlertDialog buttons dismiss the dialog after their handler runs, so "Yes" needs
                // no explicit dismiss.
                deleteUserFrimFirebase();

            }
        });
        deleteDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteDialog.dismiss();

            }
        });
        // Any exception from show is caught and ignored, so a failed show leaves no dialog and no
        // error.
        if (deleteDialog != null && !deleteDialog.isShowing())
            try {
                deleteDialog.show();
            } catch (Exception e) {
            }
    }

    /**
     * Removes the user's nodes and clears local state without waiting for the removals to finish.
     * For example, id "7" removes "user_7" and "coins_7". It needs a stored user, because
     * getUser_id is called on it.
     */
    private void deleteUserFrimFirebase() {
        String currentUserId = App.getStoredUser().getUser_id();

        Log.e("currentUserId", "" + currentUserId);
        App.UserRef().child(String.format("user_%s", currentUserId)).removeValue();
        App.CoinsRef().child(String.format("coins_%s", currentUserId)).removeValue();
        // Same order as in standeredLogOut: clear the prefs first, then write the default avatar
        // id.
        App.getPrefs().clear();
        edt_user_name.setText("");
        App.getPrefs().setInt(Constant.StoredProfile, Constant.DefualtProfileRes);
        img_userProfile.setImageResource(App.GetProfileId());
        SharedPrefsHelper.getInstance().clearAllData();
        // Hidden at once, although the setUpFbSession call below sets the visibility again from
        // the cleared state.
        img_delete_account.setVisibility(View.GONE);
        Profile profile = Profile.getCurrentProfile();

        if (profile != null) {
            LoginManager.getInstance().logOut();
        }
        // With Facebook logged out and the prefs cleared, this shows the login layout.
        setUpFbSession();


    }

    /**
     * Uses the Firebase user id as the QuickBlox login with App.QbPassword. If sign-in fails it
     * tries sign-up with the same user, and if that also fails it only hides the progress HUD.
     */
    private void onQBLoginOrSignUp() {
        Constant.ShowProgressHud(this, null);
        final QBUser user = new QBUser(App.getStoredUser().getUser_id(), App.QbPassword);
        QBUsers.signIn(user).performAsync(new QBEntityCallback<QBUser>() {
            @Override
            public void onSuccess(QBUser userFromRest, Bundle bundle) {
                Constant.cancelDialogue();
                // The saved copy has its password replaced by App.USER_DEFAULT_PASSWORD, and that
                // is the copy startLoginService later hands to LoginService.
                Constant.currentQBUser = userFromRest;
                SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance();
                Constant.currentQBUser.setPassword(App.USER_DEFAULT_PASSWORD);
                sharedPrefsHelper.saveQbUser(Constant.currentQBUser);
                // Runs only after the QuickBlox user is saved, so the chat login started inside
                // onContinuePress can use it.
                onContinuePress(userFromRest);


            }

            @Override
            public void onError(QBResponseException e) {
                // sign-in failed, so register the user instead
                QBUsers.signUp(user).performAsync(new QBEntityCallback<QBUser>() {
                    @Override
                    public void onSuccess(QBUser userFromRest, Bundle bundle) {
                        Constant.cancelDialogue();

                        // In the sign-up path onContinuePress runs before the new QuickBlox user
                        // is saved. Its startLoginService therefore sees whatever QuickBlox user
                        // was saved before.
                        onContinuePress(userFromRest);

                        Constant.currentQBUser = userFromRest;
                        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance();
                        Constant.currentQBUser.setPassword(App.USER_DEFAULT_PASSWORD);
                        sharedPrefsHelper.saveQbUser(Constant.currentQBUser);

                    }

                    @Override
                    public void onError(QBResponseException e) {
                        Constant.cancelDialogue();
                    }
                });
            }
        });
    }

    /**
     * Builds the final user from the screen state and saves it as JSON in App prefs under the User
     * class's simple name. It then opens the menu and closes this screen; nothing here writes to
     * Firebase.
     */
    private void onContinuePress(QBUser userFromRest) {

        User currentUser = App.getStoredUser();

        // " " stands for no country and, in setupUi, is not empty but matches no country.
        currentUser.setCountry_code(SelectedCountry != null ? SelectedCountry.getCode() : " ");
        // When no avatar name is held, App.GetProfileName supplies the default.
        if (CurrentSelectedProfile != null && !CurrentSelectedProfile.isEmpty()) {
            if (CurrentSelectedProfile.contains("http")) {
                currentUser.setProfile_url(CurrentSelectedProfile);
            } else {
                currentUser.setProfile_url(CurrentSelectedProfile);
            }
        } else {
            currentUser.setProfile_url(App.GetProfileName());

        }
        currentUser.setUser_name(edt_user_name.getText().toString());
        // Constant.user refers to the same object that is serialised below.
        Constant.user = currentUser;
        if (userFromRest != null) {
            // The QuickBlox numeric id is attached only when a QuickBlox user is given.
            currentUser.setQbuser_id(userFromRest.getId());
        }

        Gson gson = new Gson();
        // The TypeToken fixes the serialised type to User, so the JSON has User's fields.
        String json = gson.toJson(currentUser, new TypeToken<User>() {
        }.getType());
        // Store values at the time of the login
        App.getPrefs().setString(User.class.getSimpleName(), json);
        // The menu opens before finish. The two calls below still run on this finishing instance.
        startActivity(new Intent(SelectCountry_NameAcitivity.this, MenuSceenAcitivity.class));
        finish();

        startLoginService();
        // Its boolean result is ignored here. When chat is not logged in, it restarts the service
        // and shows a wait toast.
        checkIsLoggedInChat();

    }

    /**
     * Scans every running service and matches on the fully qualified class name, returning true at
     * the first match.
     */
    private boolean isCallServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when chat is already logged in. Otherwise it restarts the login service, toasts
     * and returns false.
     */
    private boolean checkIsLoggedInChat() {
        if (!QBChatService.getInstance().isLoggedIn()) {

            startLoginService();
            ToastUtils.shortToast(R.string.dlg_relogin_wait);
            return false;
        }
        return true;
    }

    /**
     * With no saved QuickBlox user this does nothing, so the first chat login depends on
     * onQBLoginOrSignUp saving one.
     */
    private void startLoginService() {
        SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.getInstance();
        if (sharedPrefsHelper.hasQbUser()) {
            LoginService.start(this, SharedPrefsHelper.getInstance().getQbUser());
        }
    }

    /**
     * Shows the logged-out layout only when there is neither a Facebook profile nor a stored user.
     * Both branches reset the avatar to the default, so callers that run setupUi afterwards get
     * the stored avatar back.
     */
    private void setUpFbSession() {
        Profile profile = Profile.getCurrentProfile();
        if (profile == null && App.getStoredUser() == null) {
            // Logged out: Facebook login image and the account link are shown, while continue and
            // delete are hidden.
            img_faebookl.setImageResource(R.drawable.btn_fb_login);
            tvDonthaveAc.setVisibility(View.VISIBLE);
            img_continue.setVisibility(View.GONE);
            img_delete_account.setVisibility(View.GONE);
            App.getPrefs().setInt(Constant.StoredProfile, Constant.DefualtProfileRes);
            img_userProfile.setImageResource(App.GetProfileId());
        } else {
            // Logged in: the same button shows logout, continue and delete appear, and the account
            // link is hidden.
            img_faebookl.setImageResource(R.drawable.btn_logout);
            tvDonthaveAc.setVisibility(View.GONE);
            img_continue.setVisibility(View.VISIBLE);
            img_delete_account.setVisibility(View.VISIBLE);
            App.getPrefs().setInt(Constant.StoredProfile, Constant.DefualtProfileRes);
            img_userProfile.setImageResource(App.GetProfileId());
        }
    }

    /**
     * Opens the name-entry bar at the bottom of the root layout, forces the keyboard up and fills
     * the bar from the committed name. Closing the keyboard dismisses the bar.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void PopupOpen(Context context, EditText text) {
        // popEventedit must run first because it creates the editText field used below.
        popupEvenWindow1 = popEventedit(context);
        popupEvenWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupEvenWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupEvenWindow1.showAtLocation(relative_selectCountry, Gravity.BOTTOM, 0, 0);

        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT requests the keyboard, and getSystemService may return null, hence the
        // guard.
        if (keyboard != null)
            keyboard.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        if (strUserName != null && strUserName.length() > 0) {

            // Prefers the last committed name over the one popEventedit copied from the name
            // field.
            this.editText.setText(strUserName);
        }
        // Puts the caret after the last character.
        this.editText.setSelection(this.editText.getText().length());
        // Registered on each open. A keyboard close dismisses the bar like Cancel, but the typed
        // text has already been mirrored into the name field and strUserName stays as before.
        KeyboardVisibilityEvent.setEventListener(this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {

                        // close the input popup once the keyboard is hidden
                        if (!isOpen) {
                            popupEvenWindow1.dismiss();


                        }
                    }

                });

    }


    /**
     * Builds a focusable drop-down listing every Country, as wide as the anchor layout and 510/800
     * of the screen tall. Picking a row updates only the shown flag and name.
     */
    public PopupWindow popEvent(RelativeLayout relativeLayout, Context context) {
        final PopupWindow popup2 = new PopupWindow(context);

        final ListView lv = new ListView(context);
        // A copy made here, so the list the adapter shows and the list the click handler indexes
        // are the same.
        selectedCountriesList = new ArrayList<Country>(Country.getAllCountries());
        CountryListAdapter adapter = new CountryListAdapter(context, selectedCountriesList);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup2.dismiss();

                // The choice is kept only in SelectedCountry. It reaches Firebase or prefs through
                // sign-up, a new Facebook user or onContinuePress.
                SelectedCountry = selectedCountriesList.get(position);
                tv_SelecttedCountry.setText(SelectedCountry.getName());
                img_country.setImageResource(SelectedCountry.getFlag());
            }
        });
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Focusable so the list takes touches and key events while it is open.
        popup2.setFocusable(true);
        popup2.setWidth(relativeLayout.getWidth());
        // Example: a 1600 px tall screen gives 1600 * 510 / 800 = 1020 px.
        popup2.setHeight(getHeightforpopup(height));
        popup2.setContentView(lv);
        return popup2;
    }

    /**
     * Kept as a field so the write completions in storeOrUpdateUser and NewUserCreate can close it
     * on success.
     */
    private Dialog loginSignUpDialog = null;

    /**
     * Shows a full-screen dialog with three panels (options, login, sign-up) and a back button
     * that steps back from a panel before closing.
     */
    public void DialogLoginSignUp(Context context) {
        loginSignUpDialog = new Dialog(context, R.style.MyDialog);
        loginSignUpDialog.setContentView(R.layout.dialog_login_signup);
        loginSignUpDialog.getWindow().setDimAmount(0.0f);
        loginSignUpDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        loginSignUpDialog.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        loginSignUpDialog.setCancelable(true);

        final ImageView ivBack = loginSignUpDialog.findViewById(R.id.ivBack);

        final LinearLayout llOption = loginSignUpDialog.findViewById(R.id.llOption);
        final LinearLayout llLogin = loginSignUpDialog.findViewById(R.id.llLogin);
        final LinearLayout llSignUp = loginSignUpDialog.findViewById(R.id.llSignUp);

        ImageView ivMethodLogin = loginSignUpDialog.findViewById(R.id.ivMethodLogin);
        ImageView ivMethodSignUp = loginSignUpDialog.findViewById(R.id.ivMethodSignUp);

        ImageView ivDoLogin = loginSignUpDialog.findViewById(R.id.ivDoLogin);
        ImageView ivDoSignUp = loginSignUpDialog.findViewById(R.id.ivDoSignUp);

        final EditText edtLoginUName = loginSignUpDialog.findViewById(R.id.edtLoginUName);
        final EditText edtLoginUPwd = loginSignUpDialog.findViewById(R.id.edtLoginUPwd);

        final EditText edtSignUpUserName = loginSignUpDialog.findViewById(R.id.edtSignUpUserName);
        final EditText edtSignUpEmail = loginSignUpDialog.findViewById(R.id.edtSignUpEmail);
        final EditText edtSignUpPassword = loginSignUpDialog.findViewById(R.id.edtSignUpPassword);

        // The set of panels onViewShow hides before showing the chosen one.
        final LinearLayout[] alllayout = new LinearLayout[]{llOption, llLogin, llSignUp};

        // the back button's tag tells whether it closes the dialog or returns to the option view
        ivBack.setTag("Exit");

        // Shows the login panel and marks back as returning to the options.
        ivMethodLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewShow(alllayout, llLogin);
                ivBack.setTag("Method");
            }
        });
        ivMethodSignUp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onViewShow(alllayout, llSignUp);
                ivBack.setTag("Method");
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The tag decides what back does: "Exit" closes the dialog, and "Method" returns
                // to the options panel and resets the tag.
                if (ivBack.getTag().toString().equals("Exit"))
                {
                    if (loginSignUpDialog.isShowing()) {
                        loginSignUpDialog.dismiss();
                    }
                } else {
                    ivBack.setTag("Exit");

                    onViewShow(alllayout, llOption);
                }
            }
        });
        ivDoLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Checks in order for an empty email, an invalid email format and an empty
                // password, and shows the first failing alert.
                if (edtLoginUName.getText().toString().trim().isEmpty() || edtLoginUName.getText().toString().trim().length() == 0) {
                    Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Please enter email", "OK");
                } else if (!Constant.isValidEmail(edtLoginUName.getText().toString())) {
                    Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Please enter valid email", "OK");
                } else if (edtLoginUPwd.getText().toString().trim().isEmpty() || edtLoginUPwd.getText().toString().trim().length() == 0) {
                    Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Please enter password", "OK");
                } else {
                    // Trimmed credentials go to LoginWithFb with isFbLogin false, so they are only
                    // matched against stored records and never create one.
                    User loginUser = new User();
                    loginUser.setLogin_id(edtLoginUName.getText().toString().trim());
                    loginUser.setPassword(edtLoginUPwd.getText().toString().trim());
                    LoginWithFb(loginUser, false, true);
                }
            }
        });
        ivDoSignUp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Checks in order: empty name, trimmed name shorter than 3 (for example " ab "
                // becomes "ab", which fails), empty email, invalid email, empty password.
                if (edtSignUpUserName.getText().toString().trim().isEmpty() || edtSignUpUserName.getText().toString().trim().length() == 0) {
                    Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Please enter name", "OK");
                } else if (edtSignUpUserName.getText().toString().trim().length() < 3) {
                    Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Please enter name atlist 3 character", "OK");
                } else if (edtSignUpEmail.getText().toString().trim().isEmpty() || edtSignUpEmail.getText().toString().trim().length() == 0) {
                    Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Please enter email", "OK");
                } else if (!Constant.isValidEmail(edtSignUpEmail.getText().toString())) {
                    Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Please enter valid email", "OK");
                } else if (edtSignUpPassword.getText().toString().trim().isEmpty() || edtSignUpPassword.getText().toString().trim().length() == 0) {
                    Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Please enter password", "OK");
                } else {
                    User signUpUser = new User();
                    // The email doubles as the login id, the field LoginWithFb and the duplicate
                    // check compare on.
                    signUpUser.setLogin_id(edtSignUpEmail.getText().toString().trim());
                    signUpUser.setPassword(edtSignUpPassword.getText().toString().trim());
                    signUpUser.setUser_name(edtSignUpUserName.getText().toString().trim());
                    signUpUser.setEmail(edtSignUpEmail.getText().toString().trim());
                    // A new account starts with no wins or losses, login_status "1", the current
                    // device id and the default avatar name.
                    signUpUser.setCountry_code(SelectedCountry != null ? SelectedCountry.getCode() : " ");
                    signUpUser.setProfile_url(App.GetProfileName());
                    signUpUser.setLogin_status("1");
                    signUpUser.setLose("0");
                    signUpUser.setWin("0");
                    signUpUser.setDevice_id(Constant.getDeviceId());
                    Constant.ShowProgressHud(SelectCountry_NameAcitivity.this, null);
                    // isFb false makes the read stop with an "already exist" alert when any record
                    // has the same login id.
                    getAllUserAndCreatUser(signUpUser, false);
                }
            }
        });
        if (loginSignUpDialog != null && !loginSignUpDialog.isShowing()) {
            loginSignUpDialog.show();
        }
    }

    /**
     * Hides every panel and then shows the chosen one, so exactly one is visible when visibleView
     * is in allView.
     */
    private void onViewShow(LinearLayout[] allView, LinearLayout visibleView) {
        for (LinearLayout v : allView) {
            v.setVisibility(View.GONE);
        }
        visibleView.setVisibility(View.VISIBLE);
    }


    private CallbackManager callbackManager;
    /**
     * Facebook login asks only for the public profile.
     */
    final List<String> permissions = Arrays.asList("public_profile");

    private void ShowBannerAD() {

        AdRequest adRequest = new AdRequest.Builder().build();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Constant.isScreenVISIBLE tracks whether this screen is in the foreground, set here and
        // in onResume.
        Constant.isScreenVISIBLE = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.isScreenVISIBLE = true;
        // Also runs straight after onCreate, so with a stored user the views are filled twice on
        // launch.
        if (App.getStoredUser() != null) {
            setupUi();
        }

    }

    /**
     * Like setupUi but with no fallbacks. It needs a stored user and keeps any earlier
     * SelectedCountry when no code matches.
     */
    private void setUi() {
        edt_user_name.setText(App.getStoredUser().getUser_name());
        if (!App.getStoredUser().getCountry_code().isEmpty()) {
            List<Country> countries = Country.getAllCountries();
            for (Country country : countries) {
                if (App.getStoredUser().getCountry_code().equalsIgnoreCase(country.getCode())) {
                    SelectedCountry = country;
                    break;
                }
            }
            if (SelectedCountry != null) {

                img_country.setImageResource(SelectedCountry.getFlag());
                tv_SelecttedCountry.setText(SelectedCountry.getName());
            }
        }
    }

    /**
     * Changes only the shown image. The avatar saved on continue comes from the public static
     * CurrentSelectedProfile.
     */
    public static void onSelectProfilePic(int ID) {
        img_userProfile.setImageResource(ID);
    }

    /**
     * Scales the screen height by 510/800, using integer division.
     */
    public int getHeightforpopup(int height) {
        return height * 510 / 800;
    }

    /**
     * Bar height is 80/800 of the screen, capped once it reaches 190. For example, 1600 px gives
     * 160, kept; 2400 px gives 240, replaced by 150 on a phone or 120 on a tablet.
     */
    public int getHeight(int height) {
        int h = height * 80 / 800;
        if (h >= 190) {
            if (Constant.isTablet(this)) {
                h = 120;
            } else {
                h = 150;
            }
        }
        return h;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the name-entry bar: a white field with a clear icon, weighted 0.3, next to a
     * Done/Cancel column, weighted 0.7. Its text is mirrored live into edt_user_name.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public PopupWindow popEventedit(Context mContext) {
        PopupWindow popup = new PopupWindow(mContext);
        popup.setOutsideTouchable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;


        LinearLayout all_linear = new LinearLayout(this);
        LinearLayout.LayoutParams all_linear_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        all_linear.setOrientation(LinearLayout.HORIZONTAL);
        all_linear.setBackgroundColor(getResources().getColor(R.color.popup_linear_bg));
        all_linear.setLayoutParams(all_linear_params);

        final LinearLayout edt_linear = new LinearLayout(this);
        LinearLayout.LayoutParams edt_linear_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        edt_linear_layout.weight = 0.3f;
        edt_linear_layout.setMargins(7, 7, 7, 7);
        edt_linear.setBackgroundColor(getResources().getColor(R.color.white));
        edt_linear.setBackground(getResources().getDrawable(R.drawable.edt_shape));
        edt_linear.setLayoutParams(edt_linear_layout);

        // Assigned to the field so PopupOpen can fill it and move its caret after this returns.
        editText = new EditText(this);
        LinearLayout.LayoutParams editTextParams = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        editText.requestFocus();
        editText.setBackground(null);
        editTextParams.weight = 1.0f;
        editTextParams.gravity = Gravity.BOTTOM;
        editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setLayoutParams(editTextParams);

        final ImageView clear_image = new ImageView(this);
        LinearLayout.LayoutParams image_param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                getHeight(height));
        image_param.gravity = Gravity.CENTER;
        image_param.setMargins(0, 0, 7, 0);
        clear_image.setLayoutParams(image_param);
        clear_image.setImageResource(R.drawable.close);

        edt_linear.addView(editText);
        edt_linear.addView(clear_image);
        editText.setTextColor(getResources().getColor(R.color.black));
        LinearLayout linear2 = new LinearLayout(SelectCountry_NameAcitivity.this);
        LinearLayout.LayoutParams linear2_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linear2_params.weight = 0.7f;
        linear2.setLayoutParams(linear2_params);


        TextView txtEdtDone = new TextView(SelectCountry_NameAcitivity.this);

        LinearLayout.LayoutParams txtEdtDone_params = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        txtEdtDone_params.weight = 1.0f;

        txtEdtDone.setGravity(Gravity.CENTER);
        txtEdtDone.setLayoutParams(txtEdtDone_params);
        txtEdtDone.setTextColor(getResources().getColor(R.color.popup_txt_color));
        txtEdtDone.setWidth(25);
        txtEdtDone.setHeight(80);
        if (Constant.isTablet(this)) {
            txtEdtDone.setTextSize(20);
        }
        txtEdtDone.setText("Done");


        TextView txtEdtCancel = new TextView(SelectCountry_NameAcitivity.this);
        // The Cancel label reuses the Done label's LayoutParams object, so the two share weight
        // and size settings.
        txtEdtDone_params.weight = 1.0f;
        txtEdtCancel.setLayoutParams(txtEdtDone_params);
        txtEdtCancel.setWidth(25);
        txtEdtCancel.setHeight(80);
        txtEdtCancel.setGravity(Gravity.CENTER);
        txtEdtCancel.setTextColor(getResources().getColor(R.color.popup_txt_color));
        if (Constant.isTablet(this)) {
            txtEdtCancel.setTextSize(20);
        }
        txtEdtCancel.setText("Cancel");

        linear2.addView(txtEdtDone);
        linear2.addView(txtEdtCancel);
        all_linear.addView(edt_linear);
        all_linear.addView(linear2);


        // Captured when the bar is built, so Cancel restores the name as it was before editing
        // started.
        String TempText = edt_user_name.getText().toString();
        editText.setText(TempText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mirror the popup text into the name field
                edt_user_name.setText(s);
                // The clear icon shows only while there is text to clear.
                if (editText.getText().length() > 0) {
                    clear_image.setImageDrawable(getResources().getDrawable(R.drawable.close));
                } else {
                    clear_image.setImageDrawable(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtEdtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HideKeyboard();
                // Done commits the text to strUserName. edt_user_name already holds it through the
                // mirroring watcher.
                strUserName = editText.getText().toString();
                popup.dismiss();
            }
        });
        txtEdtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HideKeyboard();
                // Cancel puts back the original name and leaves strUserName unchanged.
                edt_user_name.setText(TempText);
                popup.dismiss();
            }
        });


        clear_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing fires onTextChanged, which also empties the name field and hides the
                // icon.
                editText.setText("");
            }
        });
        popup.setFocusable(true);
        // Matches the root layout's width, which is measured by the time the field is tapped.
        popup.setWidth(relative_selectCountry.getWidth());
        popup.setHeight(getHeight(height));
        popup.setContentView(all_linear);
        return popup;
    }

    private EditText editText;

    /**
     * HIDE_IMPLICIT_ONLY hides the keyboard only if it was not explicitly shown by the user.
     */
    private void HideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }


    /**
     * Acts as logout whenever any session exists: with a Facebook profile it logs out and clears,
     * with only a stored user it clears locally, and with neither it starts Facebook login.
     */
    private void FbClick() {
        Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            LoginManager.getInstance().logOut();
            img_faebookl.setImageResource(R.drawable.btn_fb_login);
            App.getPrefs().clear();
            SharedPrefsHelper.getInstance().clearAllData();
            edt_user_name.setText("");
            setUpFbSession();

        } else {
            if (App.getStoredUser() != null) {
                App.getPrefs().clear();
                edt_user_name.setText("");
                SharedPrefsHelper.getInstance().clearAllData();
                setUpFbSession();
            } else {
                openFBLogin();
            }

        }
    }

    /**
     * Starts Facebook login and, on success, asks the Graph API for the user's id and name. The
     * resulting User goes to LoginWithFb as a Facebook login.
     */
    private void openFBLogin() {
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        // A new callback is registered on every call. callbackManager delivers results only
        // because onActivityResult forwards them.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        Profile profile = Profile.getCurrentProfile();
                                        User FbUser = new User();
                                        if (profile != null) {
                                            profile.getProfilePictureUri(200, 200);
                                        }
                                        if (object != null) {
                                            try {
                                                // The Facebook id is used as both facebook_id and
                                                // login_id, so LoginWithFb's query on login id finds
                                                // earlier Facebook records.
                                                FbUser.setFacebook_id(object.optString("id"));
                                                FbUser.setLogin_id(object.optString("id"));
                                                // The picture URL contains "http", so setupUi later
                                                // loads it with Picasso rather than as a drawable
                                                // name.
                                                FbUser.setProfile_url("http://graph.facebook.com/" + FbUser.getFacebook_id() + "/picture?type=large");
                                                FbUser.setUser_name(object.optString("name"));
                                                // A fixed password, the same constant the new-record
                                                // branch of LoginWithFb writes, so the password
                                                // comparison matches records this flow created.
                                                FbUser.setPassword("123@Ludo");
                                                LoginWithFb(FbUser, true, true);

                                            } catch (Exception e) {
                                            }
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // Limits the Graph response to these fields. Only id and name are read.
                        parameters.putString("fields", "id,name,email,gender");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException e) {
                        Log.e("error", "error");
                    }
                });
    }

    /**
     * Looks up the signing certificates of the "com.quickblox" package, hashes each with the "SHA"
     * MessageDigest and logs the Base64 result. A missing package is caught and nothing is logged.
     */
    private void getKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.quickblox", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignore) {
        }
    }

    /**
     * Shared result code. In LoginWithFb, 1 means no record was found and 2 means a record had the
     * wrong password. In getAllUserAndCreatUser, 0 means no duplicate and 1 means the login id is
     * taken.
     */
    private int alertType;
    /**
     * The record LoginWithFb settles on. It is reset to null before each query.
     */
    private User user;
    User FBUser = null;

    /**
     * Looks up records by login id. For Facebook it updates the match or creates a new user. For
     * email it reports "not found" or "wrong password", or stores the match with login_status "0".
     */
    private void LoginWithFb(final User FbLoginUser, final boolean isFbLogin, final boolean showResult) {
        alertType = 1;
        Constant.ShowProgressHud(this, null);
        user = null;
        // Filters server-side on the LOGIN_ID child equal to the given login id.
        Query query = App.UserRef().orderByChild(Constant.LOGIN_ID).equalTo(FbLoginUser.getLogin_id());
        FbvalueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The listener is removed in its first callback, so this login handles one
                // snapshot.
                App.UserRef().removeEventListener(FbvalueEventListener);

                if (dataSnapshot.exists()) {
                    ArrayList<User> Allusers = new ArrayList<>();

                    for (DataSnapshot singlesnapshot : dataSnapshot.getChildren()) {
                        Allusers.add(singlesnapshot.getValue(User.class));
                    }
                    if (Allusers.size() > 0) {
                        int i = 0;
                        for (User storedUser : Allusers) {
                            // The first record with equal login id and password becomes the user.
                            // Every non-matching record sets alertType to 2, which matters only
                            // when no record matches at all.
                            if (storedUser.getLogin_id() != null && storedUser.getLogin_id().equals(FbLoginUser.getLogin_id()) && storedUser.getPassword() != null && storedUser.getPassword().equals(FbLoginUser.getPassword())) {

                                // only the first matching account is used
                                if (i == 0) {
                                    i++;
                                    user = storedUser;

                                    // login_status "1" counts as logged in via Facebook, and any
                                    // other or missing value does not.
                                    if (user.getLogin_status() != null && !user.getLogin_status().isEmpty() && user.getLogin_status().equals("1")) {
                                        IsFbLogIn = true;
                                    } else {
                                        IsFbLogIn = false;
                                    }

                                    IsExsist = true;
                                }
                            } else {
                                alertType = 2;
                            }

                        }
                    }
                }


                // Facebook logins never show an alert: a missing record leads to creation and a
                // found one to an update.
                if (isFbLogin) {
                    if (user == null) {
                        user = FbLoginUser;
                        // A first-time Facebook user gets default stats, the fixed password and "
                        // " as country when none is picked.
                        user.setCountry_code(SelectedCountry != null ? SelectedCountry.getCode() : " ");
                        user.setProfile_url(FbLoginUser.getProfile_url());
                        user.setUser_name(FbLoginUser.getUser_name());
                        user.setLogin_status("1");
                        user.setLose("0");
                        user.setWin("0");
                        user.setPassword("123@Ludo");
                        user.setDevice_id(Constant.getDeviceId());
                        // isFb true skips the duplicate check and only looks for the highest id.
                        getAllUserAndCreatUser(user, true);
                    } else {

                        // An existing record takes the latest Facebook name and picture and this
                        // device's id, and is marked with login_status "1".
                        user.setProfile_url(FbLoginUser.getProfile_url());
                        user.setUser_name(FbLoginUser.getUser_name());
                        user.setDevice_id(Constant.getDeviceId());
                        user.setLogin_status("1");
                        if (user.getProfile_url() == null) {
                            user.setProfile_url(App.GetProfileName());
                        }
                        storeOrUpdateUser(user);

                    }
                } else {
                    Constant.cancelDialogue();
                    if (user == null) {
                        // An empty query result leaves alertType at 1 and shows "User not found".
                        // Records with the right login id but no matching password show the
                        // wrong-password alert.
                        if (alertType == 1) {
                            Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "User not found", "OK");
                        } else if (alertType == 2) {
                            Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert!", "Username or password wrong ", "OK");
                        }
                    } else {
                        Constant.cancelDialogue();
                        if (user.getProfile_url() == null || user.getProfile_url().equals("")) {
                            user.setProfile_url(App.GetProfileName());
                        }
                        user.setDevice_id(Constant.getDeviceId());
                        // Email logins are stored with login_status "0", unlike Facebook logins,
                        // which store "1".
                        user.setLogin_status("0");
                        storeOrUpdateUser(user);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                App.UserRef().removeEventListener(FbvalueEventListener);
            }
        };
        query.addValueEventListener(FbvalueEventListener);

    }

    /**
     * Overwrites the whole node "user_<id>" with userdata. Prefs and views change only after the
     * write succeeds, and a failed write just hides the HUD.
     */
    public void storeOrUpdateUser(final User userdata) {
        UpdatCompleteListener = new OnCompleteListener() {
            @Override
            public void onComplete(@NonNull Task task) {
                Constant.cancelDialogue();

                if (task.isSuccessful()) {

                    if (loginSignUpDialog != null && loginSignUpDialog.isShowing()) {
                        loginSignUpDialog.dismiss();
                    }
                    Gson gson = new Gson();
                    String json = gson.toJson(userdata, new TypeToken<User>() {
                    }.getType());
                    App.getPrefs().setString(User.class.getSimpleName(), json);
                    // setUpFbSession resets the avatar to the default, and setupUi then restores
                    // the stored one, so this order keeps the saved avatar on screen.
                    setUpFbSession();
                    setupUi();
                }
            }
        };
        App.UserRef().child(String.format("user_%s", userdata.getUser_id())).setValue(userdata).addOnCompleteListener(UpdatCompleteListener);
    }

    /**
     * Reads every user record to find the highest numeric user id and then creates the new user
     * with the next one. For email sign-ups it stops with an alert if the login id is already
     * used.
     */
    private void getAllUserAndCreatUser(final User user, final boolean isFb) {
        Query query = App.UserRef().orderByChild(Constant.USER_ID);
        // Reset before the read, so a leftover value from LoginWithFb cannot be mistaken for a
        // duplicate.
        alertType = 0;
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                App.UserRef().removeEventListener(valueEventListener);

                TotalUser = 0;

                if (dataSnapshot.exists()) {
                    ArrayList<User> Allusers = new ArrayList<>();
                    for (DataSnapshot singlesnapshot : dataSnapshot.getChildren()) {
                        User storedUser = singlesnapshot.getValue(User.class);
                        if (isFb) {
                            Allusers.add(storedUser);
                        } else {
                            // The scan stops at the first duplicate. The partial list is then not
                            // used, because the alert path runs instead.
                            if (storedUser.getLogin_id() != null && storedUser.getLogin_id().equals(user.getLogin_id())) {
                                alertType = 1;
                                break;
                            } else {
                                Allusers.add(storedUser);
                            }
                        }
                    }
                    if (Allusers.size() > 0) {
                        // the highest existing user id decides the id of the new user
                        Collections.sort(Allusers, new Comparator<User>() {
                            public int compare(final User object1, final User object2) {
                                // Compares ids as integers: "2", "10" and "7" sort to 2, 7, 10,
                                // whereas a string sort would put "10" before "7". Each id must
                                // parse as an int.
                                return Integer.parseInt(object1.getUser_id()) - Integer.parseInt(object2.getUser_id());
                            }
                        });

                        User lastUser = Allusers.get(Allusers.size() - 1);
                        // The last element after sorting is the highest existing id, and an empty
                        // table leaves TotalUser at 0.
                        TotalUser = Integer.parseInt(lastUser.getUser_id());
                    }
                }
                if (isFb) {
                    NewUserCreate(user, TotalUser);
                } else {
                    if (alertType == 1) {
                        Constant.cancelDialogue();
                        // The HUD shown by the sign-up handler is closed here, because no write
                        // follows.
                        Constant.ShowAlertDialog(SelectCountry_NameAcitivity.this, "Alert", "Email is alreday exist", "OK");
                    } else {
                        NewUserCreate(user, TotalUser);
                    }
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read only closes the HUD, so neither a login nor a sign-up
                // completes.
                Constant.cancelDialogue();
                App.UserRef().removeEventListener(valueEventListener);
            }
        };
        query.addValueEventListener(valueEventListener);
    }

    /**
     * Gives the user id TotalUser + 1, stores it under "user_<id>", and on success saves the JSON
     * and refreshes the screen. For example, TotalUser 10 becomes "11" at "user_11", and 0 becomes
     * 1.
     */
    private void NewUserCreate(User userdata, int TotalUser) {
        UserID = 0;
        if (TotalUser == 0) {
            UserID = 1;
        } else {
            UserID = TotalUser + 1;
        }
        if (userdata != null) {

            newUser = userdata;

            newUser.setUser_id(String.valueOf(UserID));


            addOnCompleteListener = new OnCompleteListener() {
                @Override
                public void onComplete(@NonNull Task task) {
                    Constant.cancelDialogue();

                    if (task.isSuccessful()) {
                        if (loginSignUpDialog != null && loginSignUpDialog.isShowing()) {
                            loginSignUpDialog.dismiss();
                        }

                        Gson gson = new Gson();
                        String json = gson.toJson(newUser, new TypeToken<User>() {
                        }.getType());
                        // Store values at the time of the login
                        App.getPrefs().setString(User.class.getSimpleName(), json);
                        // setUpFbSession runs after setupUi here, so the screen ends with the
                        // default avatar image rather than the stored one.
                        setupUi();
                        setUpFbSession();
                        App.getStoredUser();
                    }
                }
            };
            App.UserRef().child(String.format("user_%s", newUser.getUser_id())).setValue(newUser).addOnCompleteListener(addOnCompleteListener);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding to callbackManager is what lets the callback registered in openFBLogin
        // receive the login result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static, so it plays through CountryCtx, the last created instance.
     */
    public static void ClickSound() {
        Constant.PlayOtherSound(CountryCtx, Constant.ButtonClickSound);
    }

    private void isFBLoginUser(final User response, boolean isFromFb) {


    }

    /**
     * Every edit of the name field, typed or set in code, calls setUpFbSession. That re-evaluates
     * the button layout and resets the avatar image to the default.
     */
    TextWatcher textWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence c, int start, int before, int count) {

            setUpFbSession();

        }

        public void beforeTextChanged(CharSequence c, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Either a remote URL containing "http" or a drawable name. onCreate and setupUi fill it, and
     * onContinuePress saves it as the profile URL.
     */
    public static String CurrentSelectedProfile;


    /**
     * super is not called, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
