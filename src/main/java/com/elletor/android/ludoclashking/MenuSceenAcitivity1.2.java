package com.elletor.android.ludoclashking;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;

import pl.droidsonroids.gif.GifImageView;

public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {

    private static Activity MenuCtx;
    public static File imageFilePath;
    ImageView img_btn_settings, img_btn_share, img_btn_remove_ads;
    ImageView dialog_player_red, dialog_player_green, dialog_player_yellow, dialog_player_blue;
    ImageView img_btn_computer, img_btn_local_mode, img_btn_rules, img_btn_back, img_btn_logout;
    ImageView img_profile;
    TextView tv_username;
    private int height;
    private GifImageView gifimg;

    private FloatingActionButton SettingFlotingButton;
    private FloatingActionMenu leftCenterMenu;
    private LinearLayout llMoreCoins;
    private LinearLayout lldefault_country;
    private ImageView setting_btn_sound, setting_btn_music, setting_btn_more_game, settng_btn_like_us;

    /**
     * Builds the floating settings button and its radial sub-menu. The music and sound icons start
     * in the state App reports at build time, and each toggle keeps its icon in step with the
     * stored preference afterwards.
     */
    private void SetSettingAnimation() {
        int width = getResources().getDimensionPixelSize(R.dimen.setting_action_button_size);
        int heightbtn = getResources().getDimensionPixelSize(R.dimen.threeeighte);
        int widthbtn = getResources().getDimensionPixelSize(R.dimen.width);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width1 = displayMetrics.widthPixels;
        int movingTopDimen = getResources().getDimensionPixelOffset(R.dimen.threesixzero);
        int movingDiplicateLL = getResources().getDimensionPixelOffset(R.dimen.sevenfive);
        // Worked example: if threesixzero resolves to 360 px and sevenfive to 75 px, movingTop is
        // 360 + 12 + 75 + 12 = 459 px. The two 12s are raw pixels, so they do not scale with
        // screen density the way the dimension resources do.
        int movingTop = movingTopDimen + 12 + movingDiplicateLL + 12;
        int settingContentSize = getResources().getDimensionPixelSize(R.dimen.setting_action_button_content_size);
        int settingContextMargin = getResources().getDimensionPixelSize(R.dimen.setting_action_button_content_margin);
        int settingMenuRadius = getResources().getDimensionPixelSize(R.dimen.setting_action_menu_radius);
        int subActionButtonContentMargin = getResources().getDimensionPixelSize(R.dimen.blue_sub_action_button_content_margin);
        ImageView v = new ImageView(MenuSceenAcitivity1.this);
        FloatingActionButton.LayoutParams v1 = new FloatingActionButton.LayoutParams(widthbtn, heightbtn);
        // The top margin of movingTop sets the button's vertical position. This same params object
        // is also passed to the builder below.
        v1.setMargins(0, movingTop, 0, 0);
        v.setLayoutParams(v1);
        FloatingActionButton.LayoutParams actionBtnlp = new FloatingActionButton.LayoutParams(
                settingContentSize, getResources().getDimensionPixelOffset(R.dimen.height));
        actionBtnlp.setMargins(settingContextMargin, settingContextMargin, settingContextMargin, settingContextMargin);

        SettingFlotingButton = new FloatingActionButton.Builder(this)
                .setContentView(v, actionBtnlp)
                .setBackgroundDrawable(R.drawable.settings_btn)
                .setPosition(1)
                .setLayoutParams(v1)
                .build();

        // Every sub-action icon shares this one square width by width params object, so changing
        // it resizes all of them together.
        FrameLayout.LayoutParams contentSize = new FrameLayout.LayoutParams(width, width);
        contentSize.setMargins(subActionButtonContentMargin, subActionButtonContentMargin, subActionButtonContentMargin, subActionButtonContentMargin);

        setting_btn_sound = new ImageView(this);
        setting_btn_music = new ImageView(this);
        setting_btn_more_game = new ImageView(this);
        settng_btn_like_us = new ImageView(this);

        ImageView setting_btn_removeads = new ImageView(this);
        setting_btn_removeads.setImageDrawable(getResources().getDrawable(R.drawable.setting_removeads));
        setting_btn_removeads.setLayoutParams(contentSize);

        settng_btn_like_us.setImageDrawable(getResources().getDrawable(R.drawable.btn_like_us));
        settng_btn_like_us.setLayoutParams(contentSize);

        setting_btn_more_game.setImageDrawable(getResources().getDrawable(R.drawable.btn_more_game));
        setting_btn_more_game.setLayoutParams(contentSize);

        if (App.getMusic()) {
            setting_btn_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_on));
        } else {
            setting_btn_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_off));
        }
        if (App.getSound()) {
            setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
        } else {
            setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
        }

        setting_btn_music.setLayoutParams(contentSize);
        setting_btn_sound.setLayoutParams(contentSize);

        setting_btn_removeads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuSceenAcitivity1.ClickSound();
                start_click_handler(v.getContext(), getResources().getString(R.string.remove_ads));
                leftCenterMenu.close(true);
            }
        });
        setting_btn_music.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuSceenAcitivity1.ClickSound();
                // The preference is flipped before StartStopBgSound runs, so the background sound
                // follows the new value rather than the old one.
                if (App.getMusic()) {
                    App.setMusicOff();
                    setting_btn_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_off));
                } else {
                    App.setMusicOn();
                    setting_btn_music.setImageDrawable(getResources().getDrawable(R.drawable.btn_music_on));
                }
                Constant.StartStopBgSound();
                leftCenterMenu.close(true);
            }
        });
        setting_btn_more_game.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickSound();
                // The launch waits Constant.IntentDelay so the click sound can play before another
                // activity takes over. The menu closes only after the intent has started.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample%20Developer")));
                        leftCenterMenu.close(true);
                    }
                }, Constant.IntentDelay);
            }
        });
        setting_btn_removeads.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuSceenAcitivity1.ClickSound();
                start_click_handler(v.getContext(), getResources().getString(R.string.remove_ads));
                leftCenterMenu.close(true);
            }
        });
        settng_btn_like_us.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.elletor.android.ludoclashking")));
                        leftCenterMenu.close(true);
                    }
                }, Constant.IntentDelay);
            }
        });
        setting_btn_sound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuSceenAcitivity1.ClickSound();
                if (App.getSound()) {
                    App.setSoundOff();
                    setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
                } else {
                    App.setSoundOn();
                    setting_btn_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
                }
                // This runs after the flag changes, for the same reason as the music toggle.
                Constant.startStopOtherSound();
                leftCenterMenu.close(true);
            }
        });
        // Pro users get four sub-actions with no remove-ads entry. Everyone else gets five. Both
        // menus fan the items from -180 to 0 degrees at settingMenuRadius.
        if (App.getPrefs().getBoolean("isPro")) {
            this.leftCenterMenu = new FloatingActionMenu.Builder(this)

                    .addSubActionView(settng_btn_like_us)
                    .addSubActionView(setting_btn_more_game)
                    .addSubActionView(setting_btn_music)
                    .addSubActionView(setting_btn_sound)
                    .setRadius(settingMenuRadius)
                    .setAnimationHandler(new TempAnimationHandler())
                    .setStartAngle(-180)
                    .setEndAngle(0)
                    .attachTo(SettingFlotingButton)
                    .build();
        } else {
            this.leftCenterMenu = new FloatingActionMenu.Builder(this)

                    .addSubActionView(setting_btn_removeads)
                    .addSubActionView(settng_btn_like_us)
                    .addSubActionView(setting_btn_more_game)
                    .addSubActionView(setting_btn_music)
                    .addSubActionView(setting_btn_sound)
                    .setRadius(settingMenuRadius)
                    .setAnimationHandler(new TempAnimationHandler())
                    .setStartAngle(-180)
                    .setEndAngle(0)
                    .attachTo(SettingFlotingButton)
                    .build();
        }

        leftCenterMenu.setStateChangeListener(new FloatingActionMenu.MenuStateChangeListener() {
            public void onMenuOpened(FloatingActionMenu menu) {
                MenuSceenAcitivity1.ClickSound();
                CloseAllDialog();
                // The button stays disabled for handler_setting_duration, the same length as the
                // spin below. Taps during the animation therefore cannot re-toggle the menu.
                SettingFlotingButton.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        SettingFlotingButton.setEnabled(true);
                    }
                }, (long) getResources().getInteger(R.integer.handler_setting_duration));
                // The dark overlay covers the screen while the menu is open, and tapping it closes
                // the menu.
                findViewById(R.id.llBlackBackground).setVisibility(View.VISIBLE);
                findViewById(R.id.llBlackBackground).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        MenuSceenAcitivity1.ClickSound();
                        leftCenterMenu.close(true);
                    }
                });
                MenuSceenAcitivity1.this.runOnUiThread(new Runnable() {
                    public void run() {
                        // Two full turns (720 degrees). Type 1 is RELATIVE_TO_SELF, so the 0.5f
                        // values put the pivot at the button's centre.
                        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 720.0f, 1, 0.5f, 1, 0.5f);
                        rotateAnimation.setDuration((long) getResources().getInteger(R.integer.handler_setting_duration));
                        rotateAnimation.setInterpolator(new LinearInterpolator());
                        SettingFlotingButton.startAnimation(rotateAnimation);
                    }
                });
            }

            public void onMenuClosed(FloatingActionMenu fObj) {
                // The overlay is hidden only after the delay, so it stays visible while the close
                // animation runs. The button is re-enabled at the same moment.
                SettingFlotingButton.setEnabled(false);
                MenuSceenAcitivity1.ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        findViewById(R.id.llBlackBackground).setVisibility(View.GONE);
                        SettingFlotingButton.setEnabled(true);
                    }
                }, (long) getResources().getInteger(R.integer.handler_setting_duration));
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_username:
            case R.id.lldefault_country:
            // Tapping the name, country or avatar opens the country and name screen after 150 ms.
            // This activity then finishes, so it is no longer on the back stack.
            case R.id.img_profile: {
                MenuSceenAcitivity1.ClickSound();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Intent intent = new Intent(MenuSceenAcitivity1.this, SelectCountry_NameAcitivity.class);
                        startActivity(intent);
                        finish();
                    }
                }, 150);
                break;
            }
            case R.id.dialog_player_red: {
                setSelectedItem(dialog_player_red);
                break;
            }
            case R.id.dialog_player_green: {
                setSelectedItem(dialog_player_green);
                break;
            }
            case R.id.dialog_player_yellow: {
                setSelectedItem(dialog_player_yellow);
                break;
            }
            case R.id.dialog_player_blue: {
                setSelectedItem(dialog_player_blue);
                break;
            }
            case R.id.img_btn_local_mode: {
                LocalModeDialog(this);
                break;
            }
            case R.id.img_btn_computer: {
                OpenComputerDialog(v.getContext(), v.getResources().getString(R.string.computer), false, "");
                break;
            }
            case R.id.img_btn_rules: {
                OpenRulesDialog(v.getContext());
                break;
            }
            case R.id.img_btn_back: {
                OpenExitDialog(v.getContext());
                break;
            }
            case R.id.btn_multi_player: {
                OpenComputerDialog(v.getContext(), v.getResources().getString(R.string.multiplayer), false, "");
                break;
            }

            // MenuCtx is static, so this works only once it has been assigned.
            case R.id.img_btn_share:
                Constant.askStoragePermission(MenuCtx);
                break;
            case R.id.llMoreCoins:
                // Forwards to the gif's own click, so both views reach Dialog_getMoreCoins by the
                // same path.
                gifimg.performClick();
                break;
            case R.id.gifimg:
                Dialog_getMoreCoins(v.getContext());
                break;
            case R.id.btn_challange:
                OpenChallangeDialog(v.getContext());
                break;
            case R.id.img_btn_logout: {
                FbLogout();
                break;
            }
            case R.id.img_btn_remove_ads: {
                OpenRemoveAdsPopup(v.getContext());
                break;
            }
            // This case breaks before reaching default, so it plays no click sound here. The
            // floating menu's own listener plays the sound when the menu opens.
            case R.id.img_btn_settings:


                break;
            // Any id not listed above only plays the click sound.
            default:
                MenuSceenAcitivity1.ClickSound();
        }
    }

    private void FbLogout() {
        Profile.getCurrentProfile();
        // Logout happens only when a profile is present. With no profile, the logout button and
        // the login state are left untouched.
        if (Profile.getCurrentProfile() != null) {
            LoginManager.getInstance().logOut();
            img_btn_logout.setVisibility(View.GONE);
            LoginWithFb(null, false);
        }
    }

    /**
     * This is static and uses the static MenuCtx and imageFilePath. The screenshot must be saved
     * first, so that imageFilePath names the new file before the Uri is built from it.
     */
    public static void ShareLinkApp() {
        saveBitmap(takeScreenshot());
        Uri uri = Uri.fromFile(imageFilePath);
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT", "it's family game. Recall your childhood! I liked it too, Install & Play:" + " " + "https://app-share.example/ludo");
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        MenuCtx.startActivity(shareIntent);
    }

    /**
     * The bitmap is inserted into MediaStore with the title "Title", and the content Uri returned
     * by that insert is parsed and returned.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null));
    }

    private void ShareLinkAppCreateroom(String roomName) {
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        // roomName is joined into the text as given. Empty or null input is not checked, and a
        // null would appear in the text as "null".
        shareIntent.putExtra("android.intent.extra.TEXT", "I want to play %@ with you! Please install from playstore: \n" + "https://app-share.example/ludo" + "start game and go to" + "Private Online Multiplayer mode and enter Room name " + roomName + " Believe me this is awesome game!");
        startActivity(shareIntent);
    }

    /**
     * Leaves exactly one of the four player views selected. Views are matched by reference, so
     * passing any other view clears all four.
     */
    private void setSelectedItem(ImageView selected) {
        ImageView[] items = {
                dialog_player_blue,
                dialog_player_red,
                dialog_player_green,
                dialog_player_yellow
        };

        for (int i = 0; i < items.length; i++) {
            if (items[i] == selected) {
                items[i].setSelected(true);
            } else
                items[i].setSelected(false);

        }
    }
}
