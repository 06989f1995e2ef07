/*
 * Drives the profile screen and the menu under Robolectric through Host. Tests tap views by id
 * name, type text and read backend records under ludo/users and ludo/coins as JSON text; a missing
 * record reads as the string null. Each test gets a fresh PreferencesManager and a new Host. It
 * may seed records with dbSet, then starts the app and waits past the splash screen before acting.
 * Facebook sign-in depends on the facebook.account system property: the facebookLogin helper sets
 * it, and the teardown clears it along with the Facebook login.
 */
package com.elletor.android.ludoclashking;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elletor.android.ludoclashking.CustomContryPicker.Country;
import com.elletor.android.ludoclashking.model.User;

import com.facebook.Profile;
import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile screen, email and Facebook accounts, delete account, and the menu's coins and daily bonus. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAccountsTest {
    /**
     * Today's date as day/month/year, compared against the date field of coin records; it is
     * computed once, when the class loads.
     */
    private static final String TODAY = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
    /**
     * Rebuilt before each test; two tests replace it mid-test with a new Host after storing a
     * user, so that the next start lands on the menu.
     */
    private Host host;

    @Before
    public void freshBackend() throws Exception {
        // Runs before new Host() so the preferences manager is bound to this test's application
        // before anything is started.
        PreferencesManager.initializeInstance(RuntimeEnvironment.getApplication());
        host = new Host();
    }

    @After
    public void signOutOfFacebook() {
        // Logging out keeps a Facebook session from carrying into the next test. Clearing the
        // property makes FacebookSdk.deviceAccount return null again, since an empty value has no
        // comma.
        LoginManager.getInstance().logOut();
        System.clearProperty("facebook.account");
    }

    private void startAt(Class<?> screen) throws Exception {
        // StartTest shows the splash activity opening first; waiting 2200 ms lets the test reach
        // the screen after it. The assertion fails early on the wrong screen, for example
        // MenuSceenAcitivity when a user was stored beforehand.
        host.start();
        host.waitMs(2200);
        assertEquals(screen, host.current().getClass());
    }

    private String text(String id) {
        // Throws ClassCastException if the view is not a TextView; EditText is a subclass, so
        // edt_user_name can be read this way too.
        return ((TextView) host.find(id)).getText().toString();
    }

    private String alert() {
        // Treats the first dialog as the alert on show. With no dialog open this fails on the
        // index, which is why tests check dialogs().isEmpty() for the no-alert case instead.
        Dialog top = host.dialogs().get(0);
        return ((TextView) top.findViewById(android.R.id.message)).getText().toString();
    }

    private void okAlert() throws Exception {
        // android:id/button1 is the alert's positive button; the delete tests tap button2, the
        // negative one, to answer no.
        host.tap("android:id/button1");
    }

    private int shownRes(String id) {
        // Robolectric's drawable shadow gives the resource id the image was created from, so it
        // can be compared with R.drawable values or a country's flag id.
        return shadowOf(((ImageView) host.find(id)).getDrawable()).getCreatedFromResId();
    }

    private void signUp(String name, String email, String password) throws Exception {
        // Opens the account panel and switches to the sign-up form before filling it. After an
        // alert the form stays open, so a later test retypes single fields and taps ivDoSignUp
        // without calling signUp again.
        host.tap("tvDonthaveAc");
        host.tap("ivMethodSignUp");
        host.type("edtSignUpUserName", name);
        host.type("edtSignUpEmail", email);
        host.type("edtSignUpPassword", password);
        host.tap("ivDoSignUp");
    }

    private void logIn(String email, String password) throws Exception {
        // Only fills and submits the form; the caller must first have opened it with tvDonthaveAc
        // and then ivMethodLogin.
        host.type("edtLoginUName", email);
        host.type("edtLoginUPwd", password);
        host.tap("ivDoLogin");
    }

    @Test
    public void profileScreenPicksCountryNameAndAvatar() throws Exception {
        startAt(SelectCountry_NameAcitivity.class);
        // The dropdown is opened before picking. Entry 5 is checked against index 5 of
        // Country.getAllCountries(), so the shown order must match that list.
        host.tap("country_dropdownList");
        host.pick("country_dropdownList", 5);
        Country picked = Country.getAllCountries().get(5);
        assertEquals(picked.getName(), text("tv_SelecttedCountry"));
        assertEquals(picked.getFlag(), shownRes("img_country"));

        // Position 2 is the third avatar, hence avatar_3; the flag check that follows shows that
        // picking an avatar leaves the chosen country unchanged.
        host.pick("rvProfileSelect", 2);
        assertEquals(R.drawable.avatar_3, shownRes("img_userProfile"));
        assertEquals(picked.getFlag(), shownRes("img_country"));
        assertEquals("avatar_3", SelectCountry_NameAcitivity.CurrentSelectedProfile);

        // The bottom input bar: what is typed there shows in the name field; cancel restores it, done keeps it.
        host.tap("edt_user_name");
        // The popup's input field has no id here, so it is found by walking the popup's view tree.
        EditText bar = barEditText((ViewGroup) host.popup().getContentView());
        bar.setText("Ann");
        // Typing into the bar updates the name field at once, before Done is tapped.
        assertEquals("Ann", text("edt_user_name"));
        host.tap("Done");
        assertNull(host.popup());
        host.tap("edt_user_name");
        bar = barEditText((ViewGroup) host.popup().getContentView());
        // Reopening the bar fills it with the current name.
        assertEquals("Ann", bar.getText().toString());
        bar.setText("Bob");
        host.tap("Cancel");
        // Cancel restores Ann even though Bob had been typed.
        assertEquals("Ann", text("edt_user_name"));
        host.tap("edt_user_name");
        bar = barEditText((ViewGroup) host.popup().getContentView());
        ((ViewGroup) bar.getParent()).getChildAt(1).performClick();
        // Clicking the second child of the bar's parent leaves the name field empty.
        assertEquals("", text("edt_user_name"));
    }

    /**
     * Depth-first search in child order: it returns the first EditText met, entering a nested
     * group before later siblings, or null when the tree has none.
     */
    private static EditText barEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup) {
                EditText found = barEditText((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void emailSignUpCreatesAndSavesTheUser() throws Exception {
        startAt(SelectCountry_NameAcitivity.class);
        signUp("Ann", "ann@x.com", "pw1");
        // No dialog means every check passed and the user was created.
        assertTrue(host.dialogs().isEmpty());
        // On an empty backend the first user is written under user_1.
        String saved = host.dbGet("ludo/users/user_1");
        // The record is passed as the failure message, so a mismatch shows what was actually
        // written.
        assertTrue(saved, saved.contains("\"login_id\":\"ann@x.com\"") && saved.contains("\"password\":\"pw1\""));
        assertEquals("1", App.getStoredUser().getUser_id());
        assertEquals("Ann", text("edt_user_name"));
        // After sign-up the continue button appears and the account link is hidden.
        assertEquals(View.VISIBLE, host.find("img_continue").getVisibility());
        assertEquals(View.GONE, host.find("tvDonthaveAc").getVisibility());
    }

    @Test
    public void signUpRefusesBadInputAndAKnownEmail() throws Exception {
        // Seeds use single-quoted JSON, while dbGet returns double quotes, as the contains checks
        // elsewhere show.
        host.dbSet("ludo/users/user_1", "{'user_id':'1','login_id':'ann@x.com','password':'pw1'}");
        startAt(SelectCountry_NameAcitivity.class);
        // A two-letter name is one short of the three required.
        signUp("An", "bob@x.com", "pw2");
        assertEquals("Please enter name atlist 3 character", alert());
        okAlert();
        host.type("edtSignUpUserName", "Bob");
        // Without an @ sign the email is refused.
        host.type("edtSignUpEmail", "bobx.com");
        host.tap("ivDoSignUp");
        assertEquals("Please enter valid email", alert());
        okAlert();
        host.type("edtSignUpEmail", "ann@x.com");
        host.tap("ivDoSignUp");
        assertEquals("Email is alreday exist", alert());
        // A known email creates no user_2 record and stores no user.
        assertEquals("null", host.dbGet("ludo/users/user_2"));
        assertNull(App.getStoredUser());
    }

    @Test
    public void newUserIdIsOneAboveTheHighest() throws Exception {
        host.dbSet("ludo/users/user_2", "{'user_id':'2','login_id':'a@x.com'}");
        host.dbSet("ludo/users/user_10", "{'user_id':'10','login_id':'b@x.com'}");
        startAt(SelectCountry_NameAcitivity.class);
        signUp("Ann", "ann@x.com", "pw1");
        // With ids 2 and 10 seeded the new id is 11, one above the numeric maximum. Compared as
        // text, 2 would outrank 10 and give 3.
        assertTrue(host.dbGet("ludo/users/user_11").contains("ann@x.com"));
        assertEquals("11", App.getStoredUser().getUser_id());
    }

    @Test
    public void emailLoginChecksEmailAndPassword() throws Exception {
        // A full record whose country code, avatar and name are expected on the profile screen
        // after login; login_status starts at 1.
        host.dbSet("ludo/users/user_4", "{'user_id':'4','login_id':'ann@x.com','password':'pw1','user_name':'Ann','country_code':'AD','profile_url':'avatar_2','login_status':'1'}");
        startAt(SelectCountry_NameAcitivity.class);
        host.tap("tvDonthaveAc");
        host.tap("ivMethodLogin");
        // An unknown email and a wrong password give different alerts, and neither stores a user.
        logIn("nobody@x.com", "pw1");
        assertEquals("User not found", alert());
        okAlert();
        logIn("ann@x.com", "bad");
        assertEquals("Username or password wrong ", alert());
        okAlert();
        assertNull(App.getStoredUser());
        logIn("ann@x.com", "pw1");
        assertTrue(host.dialogs().isEmpty());
        assertEquals("4", App.getStoredUser().getUser_id());
        assertEquals("Ann", text("edt_user_name"));
        // Country code AD is shown by name.
        assertEquals("Andorra", text("tv_SelecttedCountry"));
        assertEquals(R.drawable.avatar_2, shownRes("img_userProfile"));
        // After login the record's login_status reads 0.
        assertTrue(host.dbGet("ludo/users/user_4").contains("\"login_status\":\"0\""));
    }

    @Test
    public void continueNeedsThreeCharactersThenSignsInAndOpensTheMenu() throws Exception {
        startAt(SelectCountry_NameAcitivity.class);
        signUp("Ann", "ann@x.com", "pw1");
        host.tap("country_dropdownList");
        host.pick("country_dropdownList", 5);
        host.pick("rvProfileSelect", 2);
        // Al has two characters; the alert keeps the profile screen open.
        host.type("edt_user_name", "Al");
        host.tap("img_continue");
        assertEquals("Please Enter Minimum 3 Character", alert());
        okAlert();
        assertEquals(SelectCountry_NameAcitivity.class, host.current().getClass());

        host.type("edt_user_name", "Ali");
        host.tap("img_continue");
        // Gives the menu time to open after continue.
        host.waitMs(300);
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
        assertEquals("Ali", text("tv_username"));
        User saved = App.getStoredUser();
        // Country pick 5 was saved as AD and avatar position 2 as avatar_3.
        assertEquals("AD", saved.getCountry_code());
        assertEquals("avatar_3", saved.getProfile_url());
        // Continue also fills the Qbuser_id of the stored user.
        assertNotNull(saved.getQbuser_id());

        // A second start goes straight to the menu because the user stored by continue is still
        // there.
        Host again = new Host();
        again.start();
        again.waitMs(2200);
        assertEquals(MenuSceenAcitivity.class, again.current().getClass());
    }

    @Test
    public void facebookLoginIsNotAvailableAndNothingBreaks() throws Exception {
        // facebook.account is unset here, so the Facebook button changes no screen, opens no
        // dialog and stores no user.
        startAt(SelectCountry_NameAcitivity.class);
        host.tap("img_faebookl");
        host.waitMs(200);
        assertEquals(SelectCountry_NameAcitivity.class, host.current().getClass());
        assertTrue(host.dialogs().isEmpty());
        assertNull(App.getStoredUser());
        assertEquals(View.VISIBLE, host.find("tvDonthaveAc").getVisibility());

        // The menu's login dialog (from the online button).
        Host.storeUser("1", "Ann", null);
        // Storing a user and then building a new Host makes the next start open the menu, as in
        // StartTest.
        host = new Host();
        startAt(MenuSceenAcitivity.class);
        host.tap("btn_multi_player");
        host.tap("dialog_player_red");
        host.tap("dialog_img_play");
        // The online button, a player colour and play lead to the login dialog, whose Facebook
        // button is tapped.
        host.tap("dialog_img_facebook_login");
        host.waitMs(300);
        assertTrue(host.dialogs().isEmpty());
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
        // 500 is the amount a user without a coin record gets.
        assertEquals("500", text("menu_coins"));
    }

    /** FB LOGIN on the profile screen, with the device signed in to Facebook as 1001, Ann Lee. */
    private void facebookLogin() throws Exception {
        // Must be set before the app starts. FacebookSdk.deviceAccount splits it at the first
        // comma into id 1001 and name Ann Lee.
        System.setProperty("facebook.account", "1001,Ann Lee");
        startAt(SelectCountry_NameAcitivity.class);
        host.tap("img_faebookl");
        host.waitMs(300);
    }

    @Test
    public void facebookLoginCreatesTheUserThenContinueOpensTheMenu() throws Exception {
        facebookLogin();
        String saved = host.dbGet("ludo/users/user_1");
        // A new Facebook user gets 1001 as both login_id and facebook_id, the account name, a
        // fixed password and a picture URL built from the id.
        assertTrue(saved, saved.contains("\"login_id\":\"1001\"") && saved.contains("\"facebook_id\":\"1001\"")
                && saved.contains("\"user_name\":\"Ann Lee\"") && saved.contains("\"password\":\"123@Ludo\"")
                && saved.contains("graph.facebook.com/1001/picture"));
        // Once signed in, the Facebook button shows the logout image.
        assertEquals(R.drawable.btn_logout, shownRes("img_faebookl"));
        host.tap("img_continue");
        host.waitMs(300);
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
        assertEquals("Ann Lee", text("tv_username"));
        // Signed in: ONLINE goes straight to the rooms, with no login dialog.
        host.tap("btn_multi_player");
        host.tap("dialog_player_red");
        host.tap("dialog_img_play");
        host.waitMs(300);
        // Finding linear_200_coins_room in the first dialog shows that play went straight to the
        // rooms.
        assertNotNull(host.dialogs().get(0).findViewById(R.id.linear_200_coins_room));
    }

    @Test
    public void facebookLoginFindsTheKnownAccount() throws Exception {
        // A record that already holds login_id 1001 is reused rather than duplicated: the id stays
        // 4, no user_5 appears, and the name is updated to Ann Lee.
        host.dbSet("ludo/users/user_4", "{'user_id':'4','login_id':'1001','facebook_id':'1001','password':'123@Ludo','user_name':'Ann','country_code':' '}");
        facebookLogin();
        assertEquals("4", App.getStoredUser().getUser_id());
        assertEquals("null", host.dbGet("ludo/users/user_5"));
        assertTrue(host.dbGet("ludo/users/user_4").contains("\"user_name\":\"Ann Lee\""));
    }

    @Test
    public void menuLogoutSignsOutOfFacebookAndHidesItself() throws Exception {
        facebookLogin();
        host.tap("img_continue");
        host.waitMs(300);
        // The menu's logout button is visible only after a Facebook sign-in.
        assertEquals(View.VISIBLE, host.find("img_btn_logout").getVisibility());
        host.tap("img_btn_logout");
        host.waitMs(300);
        assertEquals(View.GONE, host.find("img_btn_logout").getVisibility());
        // Logout clears Facebook's current profile and sets login_status to 0 in the record.
        assertNull(Profile.getCurrentProfile());
        assertTrue(host.dbGet("ludo/users/user_1").contains("\"login_status\":\"0\""));
    }

    @Test
    public void deleteAccountAfterTheMenuWasOpenRemovesBothRecordsForGood() throws Exception {
        startAt(SelectCountry_NameAcitivity.class);
        signUp("Ann", "ann@x.com", "pw1");
        host.tap("img_continue");
        host.waitMs(300);
        // Opening the menu creates coins_1, so deleting the account must remove a coin record as
        // well as the user.
        assertEquals("500", text("menu_coins"));
        host.tap("img_profile");
        host.waitMs(300);
        assertEquals(SelectCountry_NameAcitivity.class, host.current().getClass());
        host.tap("img_delete_account");
        // Delete asks for confirmation; button1 confirms.
        host.tap("android:id/button1");
        host.waitMs(300);
        assertEquals("null", host.dbGet("ludo/users/user_1"));
        assertEquals("null", host.dbGet("ludo/coins/coins_1"));
        assertEquals(View.VISIBLE, host.find("tvDonthaveAc").getVisibility());
    }

    @Test
    public void deleteAccountAsksThenRemovesRecordsAndStoredData() throws Exception {
        // Two users and one coin record are seeded; only user 9's data must go.
        host.dbSet("ludo/users/user_9", "{'user_id':'9','login_id':'ann@x.com','password':'pw1','user_name':'Ann','country_code':' '}");
        host.dbSet("ludo/users/user_3", "{'user_id':'3','login_id':'bob@x.com'}");
        host.dbSet("ludo/coins/coins_9", "{'coins':'700','date':'" + TODAY + "'}");
        startAt(SelectCountry_NameAcitivity.class);
        host.tap("tvDonthaveAc");
        host.tap("ivMethodLogin");
        logIn("ann@x.com", "pw1");

        host.tap("img_delete_account");
        assertEquals("Are you sure you want to delete this Account?", alert());
        // The negative answer leaves the record in place.
        host.tap("android:id/button2");
        assertFalse(host.dbGet("ludo/users/user_9").equals("null"));

        host.tap("img_delete_account");
        host.tap("android:id/button1");
        assertEquals("null", host.dbGet("ludo/users/user_9"));
        assertEquals("null", host.dbGet("ludo/coins/coins_9"));
        // The other user's record survives the delete.
        assertFalse(host.dbGet("ludo/users/user_3").equals("null"));
        // The stored user is cleared and the screen returns to its signed-out state: empty name,
        // account link shown, continue and delete hidden.
        assertNull(App.getStoredUser());
        assertEquals("", text("edt_user_name"));
        assertEquals(View.VISIBLE, host.find("tvDonthaveAc").getVisibility());
        assertEquals(View.GONE, host.find("img_continue").getVisibility());
        assertEquals(View.GONE, host.find("img_delete_account").getVisibility());
    }

    @Test
    public void aUserWithoutCoinsGets500DatedToday() throws Exception {
        Host.storeUser("5", "Ann", null);
        startAt(MenuSceenAcitivity.class);
        // The exact text is compared, so key order (date, then coins) and coins stored as a string
        // are part of the expectation.
        assertEquals("{\"date\":\"" + TODAY + "\",\"coins\":\"500\"}", host.dbGet("ludo/coins/coins_5"));
        assertEquals("500", text("menu_coins"));
        // A fresh record dated today brings no bonus dialog.
        assertTrue(host.dialogs().isEmpty());
    }

    @Test
    public void onALaterDayTheBonusAdds300Once() throws Exception {
        Host.storeUser("6", "Ann", null);
        // A record dated in the past, holding 650 coins.
        host.dbSet("ludo/coins/coins_6", "{'coins':'650','date':'01/01/2020'}");
        startAt(MenuSceenAcitivity.class);
        // The bonus is not added at start; it waits for btn_bonus.
        assertEquals("650", text("menu_coins"));
        host.tap("btn_bonus");
        host.waitMs(200);
        // 650 + 300 = 950, written back with today's date.
        assertEquals("{\"date\":\"" + TODAY + "\",\"coins\":\"950\"}", host.dbGet("ludo/coins/coins_6"));
        assertEquals("950", text("menu_coins"));
        // The record now carries today's date: no second bonus.
        assertTrue(host.dialogs().isEmpty());
    }
}
