package com.elletor.android.ludoclashking;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.database.DatabaseError;
import com.quickblox.users.model.QBUser;
import com.elletor.android.ludoclashking.model.User;

import androidx.core.content.FileProvider;

import net.ralphpina.permissionsmanager.PermissionsManager;
import net.ralphpina.permissionsmanager.PermissionsResult;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

/**
 * Shared game state and helpers. Everything is static: token progress, keys for prefs, backend
 * children and intent extras, sounds, dialogs and small resource lookups.
 */
public class Constant {

    // Token progress on the board: 0 at home, 1 on the start cell, then plus each roll. The board
    // reads a token's value through getViewValue by its id entry name (img_home_<Colour>_p<n>).
    public static int img_home_Red_p1 = 0;
    public static int img_home_Red_p2 = 0;
    public static int img_home_Red_p3 = 0;
    public static int img_home_Red_p4 = 0;
    public static int img_home_Green_p1 = 0;
    public static int img_home_Green_p2 = 0;
    public static int img_home_Green_p3 = 0;
    public static int img_home_Green_p4 = 0;
    public static int img_home_Yellow_p1 = 0;
    public static int img_home_Yellow_p2 = 0;
    public static int img_home_Yellow_p3 = 0;
    public static int img_home_Yellow_p4 = 0;
    public static int img_home_Skyblue_p1 = 0;
    public static int img_home_Skyblue_p2 = 0;
    public static int img_home_Skyblue_p3 = 0;
    public static int img_home_Skyblue_p4 = 0;

    // Set by each screen in onResume/onPause; sounds play only while a screen is in front.
    public static boolean isScreenVISIBLE = false;
    // Delay (ms) before a screen change, so the click sound starts first.
    public static final int IntentDelay = 150;
    // Time (ms) a random-match search, or a join by code, waits before giving up.
    public static final int RequestTimeOut = 30000;

    // Preference keys
    public static final String TOTAL_GAMES = "total_games";
    public static final String COMPUTER_WIN = "computer_win";
    public static final String YOU_WIN = "you_win";
    public static final String TOTAL_MULTI_GAMES = "total_multi_games";
    public static final String OPPONENT_MULTI_WIN = "opponent_multi_win";
    public static final String StoredProfile = "StoredProfile";

    // Backend child keys: the property names of model.User
    public static final String USER_ID = "user_id";
    public static final String LOGIN_ID = "login_id";
    public static final String FACEBOOK_ID = "facebook_id";

    // Intent extra keys. OPPONENT_NAME is the key of the opponent extra and is then set to the
    // opponent's name by the online board.
    public static final String ISCOMPUTER = "isComputer";
    public static final String ISMULTIPLAYER = "isMultiPlayer";
    public static String OPPONENT_NAME = "Opponent";

    // Sound effects
    public static final int DiceMoveSound = R.raw.dice_move;
    public static final int PlayerJumpSound = R.raw.player_jump;
    public static final int PlayerSafeSound = R.raw.player_safe;
    public static final int PlayerDeadSound = R.raw.player_dead;
    public static final int GameOverSound = R.raw.game_over;
    public static final int ButtonClickSound = R.raw.button_click;

    // Avatar used until the player picks one.
    public static final int DefualtProfileRes = R.drawable.avatar_1;

    public static Dialog progressDialog;
    public static QBUser currentQBUser;
    public static User user;
    // Passed to onCancelled when the app itself cancels a listener: no backend error.
    public static DatabaseError databaseError;

    private static MediaPlayer bgPlayer;
    private static SoundPool soundPool;
    private static final Map<Integer, Integer> soundIds = new HashMap<>();
    private static final Set<Integer> loadedSounds = new HashSet<>();
    private static final Set<Integer> pendingSounds = new HashSet<>();

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // region Sounds

    /**
     * Plays a short sound (R.raw id) when sound is on. A sound is loaded on its first use and
     * played as soon as it is ready.
     */
    public static void PlayOtherSound(Context context, int resId) {
        if (!App.getSound() || !isScreenVISIBLE) {
            return;
        }
        if (soundPool == null) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(4)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_GAME)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build())
                    .build();
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int sampleId, int status) {
                    if (status == 0) {
                        loadedSounds.add(sampleId);
                        if (pendingSounds.remove(sampleId) && App.getSound()) {
                            pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                        }
                    }
                }
            });
        }
        Integer soundId = soundIds.get(resId);
        if (soundId == null) {
            soundId = soundPool.load(context.getApplicationContext(), resId, 1);
            soundIds.put(resId, soundId);
        }
        if (loadedSounds.contains(soundId)) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        } else {
            pendingSounds.add(soundId);
        }
    }

    /**
     * Plays the background track chosen at start (App.GetBackgroundSound(): 1..3) when music is
     * on. The menu loops it (true); the result dialogs of the boards play it once (false).
     */
    public static void PlayBackGroundSound(Context context, boolean isLooping) {
        if (!App.getMusic() || !isScreenVISIBLE) {
            return;
        }
        stopBgSound();
        int track;
        switch (App.GetBackgroundSound()) {
            case 2:
                track = R.raw.bg_music_2;
                break;
            case 3:
                track = R.raw.bg_music_3;
                break;
            default:
                track = R.raw.bg_music_1;
        }
        bgPlayer = MediaPlayer.create(context.getApplicationContext(), track);
        if (bgPlayer != null) {
            bgPlayer.setLooping(isLooping);
            bgPlayer.start();
        }
    }

    private static void stopBgSound() {
        if (bgPlayer != null) {
            if (bgPlayer.isPlaying()) {
                bgPlayer.stop();
            }
            bgPlayer.release();
            bgPlayer = null;
        }
    }

    /**
     * Stops the background track and pauses every sound effect still playing.
     */
    public static void StopAllSound() {
        stopBgSound();
        if (soundPool != null) {
            soundPool.autoPause();
        }
        pendingSounds.clear();
    }

    /**
     * Follows the sound setting after it was toggled: turning it off silences effects in play.
     */
    public static void startStopOtherSound() {
        if (!App.getSound()) {
            if (soundPool != null) {
                soundPool.autoPause();
            }
            pendingSounds.clear();
        }
    }

    /**
     * Follows the music setting after it was toggled on the menu: starts the menu's looping
     * track or stops it.
     */
    public static void StartStopBgSound() {
        if (App.getMusic()) {
            PlayBackGroundSound(App.getContext(), true);
        } else {
            stopBgSound();
        }
    }

    // endregion

    // region Tokens

    public static void playerClear() {
        img_home_Red_p1 = 0;
        img_home_Red_p2 = 0;
        img_home_Red_p3 = 0;
        img_home_Red_p4 = 0;
        img_home_Green_p1 = 0;
        img_home_Green_p2 = 0;
        img_home_Green_p3 = 0;
        img_home_Green_p4 = 0;
        img_home_Yellow_p1 = 0;
        img_home_Yellow_p2 = 0;
        img_home_Yellow_p3 = 0;
        img_home_Yellow_p4 = 0;
        img_home_Skyblue_p1 = 0;
        img_home_Skyblue_p2 = 0;
        img_home_Skyblue_p3 = 0;
        img_home_Skyblue_p4 = 0;
    }

    /**
     * True when the view's id entry name contains name (case-sensitive): "blue" matches Skyblue.
     */
    public static boolean MatchName(ImageView view, String name) {
        return view.getResources().getResourceEntryName(view.getId()).contains(name);
    }

    /**
     * The progress value of the token with this view's id; 0 for any other view.
     */
    public static int getViewValue(View view) {
        switch (view.getResources().getResourceEntryName(view.getId())) {
            case "img_home_Red_p1":
                return img_home_Red_p1;
            case "img_home_Red_p2":
                return img_home_Red_p2;
            case "img_home_Red_p3":
                return img_home_Red_p3;
            case "img_home_Red_p4":
                return img_home_Red_p4;
            case "img_home_Green_p1":
                return img_home_Green_p1;
            case "img_home_Green_p2":
                return img_home_Green_p2;
            case "img_home_Green_p3":
                return img_home_Green_p3;
            case "img_home_Green_p4":
                return img_home_Green_p4;
            case "img_home_Yellow_p1":
                return img_home_Yellow_p1;
            case "img_home_Yellow_p2":
                return img_home_Yellow_p2;
            case "img_home_Yellow_p3":
                return img_home_Yellow_p3;
            case "img_home_Yellow_p4":
                return img_home_Yellow_p4;
            case "img_home_Skyblue_p1":
                return img_home_Skyblue_p1;
            case "img_home_Skyblue_p2":
                return img_home_Skyblue_p2;
            case "img_home_Skyblue_p3":
                return img_home_Skyblue_p3;
            case "img_home_Skyblue_p4":
                return img_home_Skyblue_p4;
            default:
                return 0;
        }
    }

    public static String getViewName(ImageView view, Context context) {
        return context.getResources().getResourceEntryName(view.getId());
    }

    /**
     * Gives a token its normal (not highlighted) image, by the colour in its id entry name.
     */
    public static void SetViewImages(ImageView view, Context context) {
        String name = context.getResources().getResourceEntryName(view.getId());
        if (name.contains("Red")) {
            view.setImageResource(R.drawable.red_player1);
        } else if (name.contains("Green")) {
            view.setImageResource(R.drawable.green_player1);
        } else if (name.contains("Yellow")) {
            view.setImageResource(R.drawable.yellow_player1);
        } else if (name.contains("blue")) {
            view.setImageResource(R.drawable.blue_player1);
        }
    }

    // endregion

    // region Dialogs and permissions

    /**
     * Tells the user that a permission was refused for good and offers the app's settings page.
     */
    public static void ShowPermissionSettings(String permissionName, final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(permissionName + " permission")
                .setMessage(permissionName + " permission is needed. Allow it in the app's settings.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * The menu's share: with storage permission the screenshot is shared at once; otherwise it is
     * asked for, and a permission refused for good sends the user to the settings.
     */
    public static void askStoragePermission(final Activity activity) {
        if (PermissionsManager.get().isStorageGranted()) {
            MenuSceenAcitivity.ShareLinkApp();
        } else if (PermissionsManager.get().neverAskForStorage(activity)) {
            ShowPermissionSettings("Storage", activity);
        } else {
            PermissionsManager.get().requestStoragePermission()
                    .subscribe(new Action1<PermissionsResult>() {
                        @Override
                        public void call(PermissionsResult result) {
                            if (result.isGranted()) {
                                MenuSceenAcitivity.ShareLinkApp();
                            }
                        }
                    });
        }
    }

    // A file Uri may not leave the app (Android 7 and later): the manifest's file provider hands
    // a shared screenshot out as a content Uri.
    public static Uri getShareUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void ShowAlertDialog(Activity activity, String title, String message, String button) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }

    /**
     * An alert that only its OK button closes.
     */
    public static void showCutomeAlert(Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Shows a modal spinner (with the message, when there is one) in progressDialog until
     * cancelDialogue().
     */
    public static void ShowProgressHud(Activity activity, String message) {
        cancelDialogue();
        progressDialog = new Dialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        if (message != null) {
            TextView text = new TextView(activity);
            text.setText(message);
            layout.addView(text);
        }
        progressDialog.setContentView(layout);
        progressDialog.show();
    }

    public static void cancelDialogue() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // endregion

    // region Values

    public static String getDeviceId() {
        return Settings.Secure.getString(App.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String GetDrawableName(Context context, int resId) {
        return context.getResources().getResourceEntryName(resId);
    }

    /**
     * The drawable id of that entry name; 0 when there is none.
     */
    public static int GetDrawableIDFromName(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    // endregion
}
