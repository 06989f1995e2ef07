/*
 * Exercises the menu screen's actions other than play under Robolectric, through Host. Each test
 * starts from a stored user "1" named Ann and reaches MenuSceenAcitivity. It then taps views by id
 * name, runs the looper, and checks dialogs, prefs, the backend's tree and started intents.
 * Private fields of the activity, such as the floating settings menu and its buttons, are read by
 * reflection through value. Renaming one of them therefore breaks these tests at run time, not at
 * compile time.
 */
package com.elletor.android.ludoclashking;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import android.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The menu's jobs besides playing: purchases, rules and policy, settings, share, exit, ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class MenuJobsTest {
    /**
     * A new Host per test, built after the user is stored, so its stack begins at the launcher.
     */
    private Host host;

    @Before
    public void openMenu() throws Exception {
        // The stored user makes the start open the menu. Clearing nativeAds keeps the exit dialog
        // free of an ad image until a test sets one.
        Host.storeUser("1", "Ann", null);
        MenuSceenAcitivity.nativeAds = null;
        host = new Host();
        host.start();
        // The launcher screen needs time before the menu replaces it. The assertion below fails at
        // once if 2200 ms is no longer enough.
        host.waitMs(2200);
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
    }

    @Test
    public void buyingCoinsShowsTheBillingError() throws Exception {
        host.tap("llMoreCoins");
        // A new user's balance is 500, shown in the coins dialog.
        assertEquals("500", ((TextView) host.find("text_coins")).getText().toString());
        host.tap("linear_5k_coins");
        host.waitMs(300);
        assertEquals("Something wrong please try again!", message(host.dialogs().get(0)));
        // The first back closes the error dialog, the second the coins dialog.
        host.back();
        host.back();
        assertTrue(host.dialogs().isEmpty());
    }

    @Test
    public void anUnpaidAnswerCreditsAndUnlocksNothing() throws Exception {
        host.tap("llMoreCoins");
        // Each of the six packs is tapped in turn, and its error dialog is closed by back before
        // the next pack.
        for (String pack : new String[]{"linear_5k_coins", "linear_10k_coins", "linear_20k_coins", "linear_40k_coins", "linear_80k_coins", "linear_1lakh_coins"}) {
            host.tap(pack);
            host.waitMs(300);
            host.back();
        }
        host.back();
        host.tap("img_btn_remove_ads");
        host.tap("llBuy_full_version");
        host.waitMs(300);
        host.back();
        // After all the failed purchases, the 500 is unchanged on screen, in the backend and in
        // the avilable_coins pref. isPro stays false, and the remove-ads button and banner stay
        // visible.
        assertEquals("500", ((TextView) host.find("menu_coins")).getText().toString());
        assertTrue(host.dbGet("ludo/coins/coins_1").contains("\"coins\":\"500\""));
        assertEquals("500", App.getPrefs().getValue("avilable_coins"));
        assertFalse(App.getPrefs().getBoolean("isPro"));
        assertEquals(View.VISIBLE, host.find("img_btn_remove_ads").getVisibility());
        assertEquals(View.VISIBLE, adView().getVisibility());
    }

    @Test
    public void removeAdsFromItsButtonAndFromTheSettingsMenu() throws Exception {
        host.tap("img_btn_remove_ads");
        host.tap("llBuy_full_version");
        host.waitMs(300);
        // Tapping buy closes the remove-ads popup before the error dialog shows.
        assertFalse(MenuSceenAcitivity.RemoveAdsPopup.isShowing());
        assertEquals("Something wrong please try again!", message(host.dialogs().get(0)));
        host.back();

        // 700 ms lets the menu's open animation finish before an item is chosen.
        field("SettingFlotingButton").performClick();
        host.waitMs(700);
        // Item 0 of the menu opens the remove-ads popup, and choosing it also closes the menu.
        menu().getSubActionItems().get(0).view.performClick();
        host.waitMs(400);
        assertTrue(MenuSceenAcitivity.RemoveAdsPopup.isShowing());
        assertFalse(menu().isOpen());
        host.tap("dialog_img_back");
        host.waitMs(300);
        assertTrue(host.dialogs().isEmpty());
    }

    @Test
    public void rulesAndThePrivacyPolicy() throws Exception {
        host.tap("img_btn_rules");
        host.tap("tvPrivacyPolicy");
        WebView page = (WebView) host.find("webView_policy");
        assertEquals("http://policy.example/Android/LudoClashOfEmpire_PrivacyPolicy.html", shadowOf(page).getLastLoadedUrl());
        // The client's callbacks are called by hand. onPageStarted adds a third dialog over rules
        // and policy, and onPageFinished removes it again.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        assertEquals(3, host.dialogs().size());
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(2, host.dialogs().size());
        // Back closes the policy dialog, leaving the static RulesDialog on top.
        host.back();
        assertEquals(MenuSceenAcitivity.RulesDialog, host.dialogs().get(0));
        host.tap("dialog_img_got_it");
        assertTrue(host.dialogs().isEmpty());
    }

    @Test
    public void settingsMenuTogglesMusicAndSoundAndOpensLinks() throws Exception {
        View settings = field("SettingFlotingButton");
        View overlay = host.find("llBlackBackground");
        settings.performClick();
        host.waitMs(700);
        assertTrue(menu().isOpen());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Full scale shows the open animation has ended.
        assertEquals(1f, field("setting_btn_music").getScaleX(), 0f);

        field("setting_btn_music").performClick();
        host.waitMs(700);
        assertFalse(App.getMusic());
        assertEquals(R.drawable.btn_music_off, shadowOf(((ImageView) field("setting_btn_music")).getDrawable()).getCreatedFromResId());
        assertFalse(menu().isOpen());
        assertEquals(View.GONE, overlay.getVisibility());
        // Choosing an item closes the menu and detaches its item views, so the button no longer
        // has a parent.
        assertNull(field("setting_btn_music").getParent());

        settings.performClick();
        host.waitMs(700);
        field("setting_btn_sound").performClick();
        host.waitMs(700);
        assertFalse(App.getSound());
        assertEquals(R.drawable.btn_sound_off, shadowOf(((ImageView) field("setting_btn_sound")).getDrawable()).getCreatedFromResId());

        settings.performClick();
        host.waitMs(700);
        field("settng_btn_like_us").performClick();
        // Only the looper is run here, not Host.settle. settle takes the next started intent and
        // drops it when it leaves the package, so the store intent would be lost before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent like = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elletor.android.ludoclashking", like.getDataString());

        // The wait lets the close animation end before the menu is reopened.
        host.waitMs(700);
        settings.performClick();
        host.waitMs(700);
        field("setting_btn_more_game").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void shareSavesTheScreenAndStartsTheShareIntent() throws Exception {
        // With storage already granted, share goes straight to saving. The image is then checked
        // to be readable through the intent's content URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // performClick instead of host.tap, because tap settles and would consume the share
        // intent.
        host.find("img_btn_share").performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri saved = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", saved.getScheme());
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(saved).read() != -1);
    }

    @Test
    public void refusedStorageGivesTheSettingsHint() throws Exception {
        // Without the permission, the first press starts nothing and shows no dialog. The second
        // shows an AlertDialog whose positive button opens the app's details settings.
        host.find("img_btn_share").performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(host.dialogs().isEmpty());
        host.find("img_btn_share").performClick();
        AlertDialog hint = (AlertDialog) host.dialogs().get(0);
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void exitDialogNoStaysOnTheMenu() throws Exception {
        host.tap("img_btn_back");
        assertNotNull(host.find("img_exit_yes"));
        host.tap("img_exit_no");
        assertTrue(host.dialogs().isEmpty());
        assertFalse(host.current().isFinishing());
    }

    @Test
    public void adsLoadNoneAndNothingBreaks() throws Exception {
        // No ad loads under test, so the banner has no children and the interstitial is never
        // loaded. Closing the coins dialog must still work.
        assertEquals(0, adView().getChildCount());
        host.tap("llMoreCoins");
        host.tap("linear_back_btn");
        host.waitMs(300);
        assertTrue(host.dialogs().isEmpty());
        assertFalse(MenuSceenAcitivity.mInterstitialAd.isLoaded());

        // The computer game opens MainActivity, whose exit dialog also gets an ad slot.
        host.tap("img_btn_computer");
        host.tap("dialog_img_play");
        host.waitMs(1000);
        assertEquals(MainActivity.class, host.current().getClass());
        assertNotNull(adView());
        host.tap("img_back");
        ViewGroup content = host.dialogs().get(0).findViewById(android.R.id.content);
        // With nativeAds null, the exit dialog's content holds only its own layout.
        assertEquals(1, content.getChildCount());
        host.tap("img_exit_no");
        host.waitMs(300);

        // Once nativeAds supplies a bitmap, the exit dialog gains a second child, an ImageView
        // holding that image.
        MenuSceenAcitivity.nativeAds = () -> Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        host.tap("img_back");
        content = host.dialogs().get(0).findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertNotNull(((ImageView) content.getChildAt(1)).getDrawable());
    }

    @Test
    public void aJoinDialogClosedByBackLeavesTheNamePopupToTheNames() throws Exception {
        host.tap("btn_challange");
        host.tap("dialog_img_join_room");
        host.back();
        host.tap("img_btn_local_mode");
        // Text typed into the activity's shared editText field must reach the red player's name.
        // It must not go to the join dialog that back closed earlier.
        host.tap("edt_plyer_red");
        ((TextView) value("editText")).setText("Zed");
        assertEquals("Zed", ((TextView) host.find("edt_plyer_red")).getText().toString());
    }

    @Test
    public void aLaterCoinsChangeDoesNotCollectTheBonusAgain() throws Exception {
        // Gson accepts the single quotes. The past date makes the daily bonus due.
        host.dbSet("ludo/coins/coins_1", "{'coins':'500','date':'01/01/2020'}");
        host.tap("btn_bonus");
        host.waitMs(200);
        // A later write with the same past date must show exactly 800 and the button again: the
        // bonus is not credited a second time.
        host.dbSet("ludo/coins/coins_1", "{'coins':'800','date':'01/01/2020'}");
        host.waitMs(200);
        assertEquals("800", ((TextView) host.find("menu_coins")).getText().toString());
        assertTrue(host.find("btn_bonus").isShown());
    }

    private AdView adView() {
        // The banner is the first child of the layad container.
        return (AdView) ((ViewGroup) host.find("layad")).getChildAt(0);
    }

    private String message(Dialog dialog) {
        // android.R.id.message is where an AlertDialog puts its message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private View field(String name) throws Exception {
        return (View) value(name);
    }

    private FloatingActionMenu menu() throws Exception {
        return (FloatingActionMenu) value("leftCenterMenu");
    }

    /**
     * Reads the field from whatever activity is current. If that activity is not
     * MenuSceenAcitivity, f.get throws IllegalArgumentException, and a renamed field throws
     * NoSuchFieldException.
     */
    private Object value(String name) throws Exception {
        Field f = MenuSceenAcitivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(host.current());
    }
}
