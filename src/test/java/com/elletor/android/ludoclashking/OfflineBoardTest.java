/*
 * Drives the offline board through Robolectric, starting from the menu. Each test taps views by
 * their id name through a shared Host and fixes every dice face by typing it into the board's
 * hidden edtInput before tapping a dice. It then advances the main looper so animations, computer
 * turns and token walks can finish. Board state is read from view tags, which hold a token's cell
 * (0 while the token is in base), and from which dice is enabled, which marks whose turn it is.
 * The helpers roll, move, walkHome and turns build on one another, and each waits a fixed looper
 * time, so every assert depends on those waits being long enough.
 */
package com.elletor.android.ludoclashking;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The offline board (MainActivity) opened from the menu: vs computer, local 2/3/4 players, and its rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OfflineBoardTest {
    /**
     * JUnit makes a fresh test instance for each test, so each test gets its own Host and nothing
     * found in one test carries over.
     */
    private final Host host = new Host();

    @Before
    public void openMenu() throws Exception {
        // Static player state and the dice counter outlive a single test's activities, so they are
        // reset before the app starts; storeUser then makes Ann the signed-in user.
        Constant.playerClear();
        MainActivity.RendomDiceCount = 0;
        Host.storeUser("1", "Ann", null);
        host.start();
        // Waiting 2.2 s takes the app past its opening screen, and the assert fails at once if the
        // menu did not open.
        host.waitMs(2200);
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
    }

    @Test
    public void playVsComputer() throws Exception {
        host.tap("img_btn_computer");
        host.tap("dialog_player_red");
        play("dialog_img_play");
        // RelativeLayout3 is the red home and RelativeLayout2 the yellow one, so the chosen red
        // side is the human and yellow is the computer.
        assertEquals("You", label("RelativeLayout3"));
        assertEquals("Computer", label("RelativeLayout2"));
        // A three with every token still in base moves nothing, so the turn passes to the computer
        // and red's dice is disabled.
        roll("imgdiceRed", 3);
        assertFalse(enabled("imgdiceRed"));
        // The computer rolls by itself: a six takes a token out of its base, then it rolls again.
        host.type("edtInput", "6");
        // Polls in 100 ms steps, for at most 4 s, until yellow's first token reaches 27; the input
        // keeps giving six until it is changed.
        for (int i = 0; i < 40 && tag("img_home_Yellow_p1") != 27; i++) idle(100);
        // The face is switched to two before the extra roll: 27 + 2 = 29, and since two is not a
        // six, the turn returns to red with the second token still at 0.
        host.type("edtInput", "2");
        idle(3000);
        assertEquals(29, tag("img_home_Yellow_p1"));
        assertEquals(0, tag("img_home_Yellow_p2"));
        assertTrue(enabled("imgdiceRed"));
    }

    @Test
    public void theComputerCapturesBeforeLeavingItsBase() throws Exception {
        host.tap("img_btn_computer");
        host.tap("dialog_player_red");
        play("dialog_img_play");
        // Six sixes: the first brings red's first token out, and the next five carry it on while
        // red keeps the roll each time.
        for (int i = 0; i < 6; i++) move("Red", 6, 1);
        // The two ends red's turn at 33, which is 1 + 5 × 6 + 2.
        roll("imgdiceRed", 2);
        assertEquals(33, tag("img_home_Red_p1"));
        // Its first six takes a token out to 27; on the next it takes the red token on 33.
        host.type("edtInput", "6");
        // Allows up to 8 s for the capture, which shows as red's token going back to 0.
        for (int i = 0; i < 80 && tag("img_home_Red_p1") != 0; i++) idle(100);
        // One more step after the capturing six. Yellow's token must then be past 33 while its
        // second token never left base, so the computer took the capture rather than bringing out
        // a new token.
        host.type("edtInput", "1");
        idle(8000);
        assertEquals(0, tag("img_home_Red_p1"));
        assertTrue(tag("img_home_Yellow_p1") > 33);
        assertEquals(0, tag("img_home_Yellow_p2"));
        assertTrue(enabled("imgdiceRed"));
    }

    @Test
    public void localTwoPlayersEitherPair() throws Exception {
        host.tap("img_btn_local_mode");
        // linear_one chooses the two-player layout for blue and green, the other pair from the red
        // and yellow that localRedYellow uses.
        host.tap("linear_one");
        host.type("edt_plyer_blue", "Ann");
        host.type("edt_plyer_green", "Bob");
        play("img_play");
        assertEquals("Ann", label("RelativeLayout4"));
        assertEquals("Bob", label("RelativeLayout1"));
        // With only blue and green playing, red's dice is hidden and blue starts.
        assertEquals(View.INVISIBLE, host.find("imgdiceRed").getVisibility());
        assertTrue(enabled("imgdiceSkyblue"));
        // A three with no token out hands the roll from blue to green.
        roll("imgdiceSkyblue", 3);
        assertTrue(enabled("imgdiceGreen"));
        assertFalse(enabled("imgdiceSkyblue"));
    }

    @Test
    public void localThreePlayersTakeTurnsInTheGridsOrder() throws Exception {
        host.tap("img_btn_local_mode");
        host.tap("img_3p");
        // Rows are players 1..3, columns blue, red, green, yellow: player 2 takes blue from player 1.
        host.tap("img_k1");
        host.type("edt_3p_player1", "Ann");
        host.type("edt_3p_player2", "Bob");
        host.type("edt_3p_player3", "Cid");
        play("img_play");
        // Ann plays red, Bob blue and Cid green, which leaves yellow's dice hidden.
        assertEquals("Ann", label("RelativeLayout3"));
        assertEquals("Bob", label("RelativeLayout4"));
        assertEquals("Cid", label("RelativeLayout1"));
        assertEquals(View.INVISIBLE, host.find("imgdiceYellow").getVisibility());
        // The roll goes red, blue, green and back to red, with a three each time.
        turns("imgdiceRed", "imgdiceSkyblue", "imgdiceGreen", "imgdiceRed");
    }

    @Test
    public void localFourPlayersTakeTurnsRound() throws Exception {
        host.tap("img_btn_local_mode");
        host.tap("img_4p");
        host.type("edt_4p_player1", "Ann");
        host.type("edt_4p_player2", "Bob");
        host.type("edt_4p_player3", "Cid");
        host.type("edt_4p_player4", "Dan");
        play("img_play");
        // The homes give red, green, yellow and blue to players 1 to 4, and the turn goes round in
        // that same order.
        assertEquals("Ann", label("RelativeLayout3"));
        assertEquals("Bob", label("RelativeLayout1"));
        assertEquals("Cid", label("RelativeLayout2"));
        assertEquals("Dan", label("RelativeLayout4"));
        turns("imgdiceRed", "imgdiceGreen", "imgdiceYellow", "imgdiceSkyblue", "imgdiceRed");
    }

    @Test
    public void aSixLeavesTheBaseAndRollsAgainALoneTokenWalksByItself() throws Exception {
        localRedYellow();
        roll("imgdiceRed", 3);
        // After red's three, no red token can be picked, because all of them are still in base.
        for (int p = 1; p <= 4; p++) assertFalse(enabled("img_home_Red_p" + p));
        assertTrue(enabled("imgdiceYellow"));
        roll("imgdiceYellow", 6);
        // On a six all four yellow tokens become tappable, and the board waits for a choice
        // instead of moving one itself.
        for (int p = 1; p <= 4; p++) assertTrue(enabled("img_home_Yellow_p" + p));
        host.tap("img_home_Yellow_p1");
        idle(1000);
        // Leaving base puts the token on 27 and keeps the roll with yellow.
        assertEquals(27, tag("img_home_Yellow_p1"));
        assertTrue(enabled("imgdiceYellow"));
        // With only one token out, a four moves it without a tap, which the loop below relies on.
        host.type("edtInput", "4");
        host.tap("imgdiceYellow");
        List<Integer> cells = new ArrayList<>();
        // Task by task: the walk's hops follow each other without a pause here.
        for (int i = 0; i < 3000 && !cells.contains(31); i++) {
            shadowOf(getMainLooper()).runOneTask();
            int cell = tag("img_home_Yellow_p1");
            if (cell != (cells.isEmpty() ? 27 : cells.get(cells.size() - 1))) cells.add(cell);
        }
        assertEquals(Arrays.asList(28, 29, 30, 31), cells);
        idle(500);
        // A four gives no extra roll, so the turn goes to red.
        assertTrue(enabled("imgdiceRed"));
        assertFalse(enabled("imgdiceYellow"));
    }

    @Test
    public void landingOnAnOpponentCapturesButASafeCellIsShared() throws Exception {
        localRedYellow();
        // Red comes out to 1, then a three takes it to 4, which ends red's turn; yellow comes out
        // to 27, then a five takes it to 32, which hands the roll back.
        move("Red", 6, 1);
        move("Red", 3, 1);
        move("Yellow", 6, 1);
        move("Yellow", 5, 1);
        // Red's 4 + 4 × 6 + 4 = 32 lands on yellow's token, and the sixes keep red rolling.
        for (int face : new int[]{6, 6, 6, 6, 4}) move("Red", face, 1);
        assertEquals(32, tag("img_home_Red_p1"));
        // After the animation the captured token is back at 0, and red keeps the roll after a
        // capture even though its last face was a four.
        idle(3000);
        assertEquals(0, tag("img_home_Yellow_p1"));
        assertTrue(enabled("imgdiceRed"));
        // Red brings its second token out to 1, then moves the first to 35 with a three, which
        // ends its turn.
        move("Red", 6, 2);
        move("Red", 3, 1);
        // Yellow comes out to 27, four sixes take it to 51, and a two carries it past the last
        // cell onto 1, where red's second token stands; both tokens stay there, so this cell is
        // shared rather than captured.
        for (int face : new int[]{6, 6, 6, 6, 6, 2}) move("Yellow", face, 1);
        assertEquals(1, tag("img_home_Yellow_p1"));
        assertEquals(1, tag("img_home_Red_p2"));
        // Yellow's two ended its turn, so red rolls next.
        assertTrue(enabled("imgdiceRed"));
    }

    @Test
    public void tokensGoUpTheHomeColumnToTheCentreAndTheWinnerIsRanked() throws Exception {
        localRedYellow();
        for (int p = 1; p <= 4; p++) {
            // Ten sixes bring token p out and up to 1004 in red's home column, and red keeps the
            // roll on every one.
            for (int i = 0; i < 10; i++) move("Red", 6, p);
            if (p == 1) {
                assertEquals(1004, tag("img_home_Red_p1"));
                // From 1004 a five would overshoot 1006, so the token cannot be picked and the
                // turn passes; yellow's three then hands it straight back.
                roll("imgdiceRed", 5);
                assertFalse(enabled("img_home_Red_p1"));
                roll("imgdiceYellow", 3);
            }
            // A two finishes the token at 1006, the centre, where it is hidden.
            move("Red", 2, p);
            assertEquals(1006, tag("img_home_Red_p" + p));
            assertEquals(View.GONE, host.find("img_home_Red_p" + p).getVisibility());
            // Finishing a token keeps the roll with red even on a two; after the fourth token the
            // game ends.
            if (p < 4) assertTrue(enabled("imgdiceRed"));
        }
        // Red finished first and takes cup 1, and Bob, the only other player, is ranked second.
        assertEquals(R.drawable.winner_small_cup_1, cup("winner_cup_red"));
        assertEquals("Ann", ((TextView) host.find("tvWinnerName1")).getText().toString());
        assertEquals("Bob", ((TextView) host.find("tvWinnerName2")).getText().toString());
        host.tap("btnMenu");
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
    }

    @Test
    public void threePlayersSkipAFinishedColourAndEndInFinishingOrder() throws Exception {
        host.tap("img_btn_local_mode");
        host.tap("img_3p");
        host.type("edt_3p_player1", "Ann");
        host.type("edt_3p_player2", "Bob");
        host.type("edt_3p_player3", "Cid");
        play("img_play");
        // In this default layout player 1 is on blue and rolls first; the three passes the roll to
        // red.
        roll("imgdiceSkyblue", 3);
        walkHome("Red");
        // With red done, the roll goes green, blue, green, skipping red, and no end-of-game dialog
        // appears while two players remain.
        turns("imgdiceGreen", "imgdiceSkyblue", "imgdiceGreen");
        assertTrue(host.dialogs().isEmpty());
        walkHome("Green");
        // Red (Bob) finished first and green (Cid) second, taking cup 2; Ann on blue, still
        // playing, is ranked last.
        assertEquals(R.drawable.winner_small_cup_2, cup("winner_cup_green"));
        assertEquals("Bob", ((TextView) host.find("tvWinnerName1")).getText().toString());
        assertEquals("Cid", ((TextView) host.find("tvWinnerName2")).getText().toString());
        assertEquals("Ann", ((TextView) host.find("tvWinnerName3")).getText().toString());
    }

    @Test
    public void beatingTheComputerCountsTheWinAndSharesAndReplays() throws Exception {
        host.tap("img_btn_computer");
        host.tap("dialog_player_red");
        play("dialog_img_play");
        // Every red roll is either a six or a finishing two, so the computer never gets a turn.
        walkHome("Red");
        // The win appears on the result screen and is stored under YOU_WIN in the app's
        // preferences.
        assertEquals("1", ((TextView) host.find("tvWinCount")).getText().toString());
        assertEquals("0", ((TextView) host.find("tvLoseCount")).getText().toString());
        assertEquals(1, App.getPrefs().getInt(Constant.YOU_WIN, 0));
        // Share needs storage permission, granted here so the click goes on to save the image and
        // start the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.find("btn_Share").performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The chooser wraps the real send intent, whose stream must be a content URI that opens to
        // at least one byte.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri saved = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", saved.getScheme());
        assertTrue(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(saved).read() != -1);
        MainActivity board = (MainActivity) host.current();
        host.tap("btn_Replay");
        // Replay starts a new board activity instead of reusing the finished one.
        assertNotSame(board, host.current());
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void theExitDialogTogglesSoundStaysOnNoAndLeavesOnYes() throws Exception {
        localRedYellow();
        host.tap("img_back");
        // The sound state is read before the tap, so the test works whichever state it starts in.
        boolean sound = App.getSound();
        host.tap("img_sound");
        assertEquals(!sound, App.getSound());
        host.tap("img_exit_no");
        // 300 ms lets the dialog close before the test checks that none is left open.
        host.waitMs(300);
        assertTrue(host.dialogs().isEmpty());
        assertEquals(MainActivity.class, host.current().getClass());
        host.tap("img_back");
        host.tap("img_exit_yes");
        host.waitMs(300);
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
    }

    /**
     * Uses the default local layout with red and yellow named: Ann on red, Bob on yellow, and red
     * rolls first.
     */
    private void localRedYellow() throws Exception {
        host.tap("img_btn_local_mode");
        host.type("edt_plyer_red", "Ann");
        host.type("edt_plyer_yellow", "Bob");
        play("img_play");
    }

    /**
     * Taps the start button, checks that the board activity opened, then allows one second for its
     * start-up work.
     */
    private void play(String button) throws Exception {
        host.tap(button);
        host.waitMs(300);
        assertEquals(MainActivity.class, host.current().getClass());
        idle(1000);
    }

    private void idle(long ms) {
        // Runs every main looper task that falls due within the span, so timers and posted
        // animation steps fire as if that time had passed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Types the face into the board's hidden input, which fixes the next roll, and taps the dice. */
    private void roll(String dice, int face) throws Exception {
        host.type("edtInput", String.valueOf(face));
        host.tap(dice);
        // 800 ms is the time allowed for the dice to settle and the board to react before the
        // caller checks anything.
        idle(800);
    }

    /** Rolls and moves token p: taps it unless the board moved it by itself, then lets the walk end. */
    private void move(String colour, int face, int p) throws Exception {
        String token = "img_home_" + colour + "_p" + p;
        int before = tag(token);
        roll("imgdice" + colour, face);
        // An unchanged tag means the board is waiting for a token to be picked; a changed tag
        // means it already moved the token itself.
        if (tag(token) == before) host.tap(token);
        // 1.5 s lets the walk and any capture finish before the next roll.
        idle(1500);
    }

    /** Takes the colour's four tokens to the centre on sixes (extra rolls) and a last two. */
    private void walkHome(String colour) throws Exception {
        for (int p = 1; p <= 4; p++) {
            // For each token, ten sixes reach 1004 and a two reaches 1006, so the colour never
            // loses the roll.
            for (int i = 0; i < 10; i++) move(colour, 6, p);
            move(colour, 2, p);
        }
    }

    /** Each dice in turn has the roll, rolls a three with no token out and hands it on. */
    private void turns(String... dice) throws Exception {
        for (int i = 0; i < dice.length; i++) {
            for (String d : new String[]{"imgdiceRed", "imgdiceGreen", "imgdiceYellow", "imgdiceSkyblue"}) {
                // The assert message names the dice, and only the expected dice may be enabled.
                assertEquals(d, d.equals(dice[i]), enabled(d));
            }
            // The last dice in the list is only checked, not rolled.
            if (i < dice.length - 1) roll(dice[i], 3);
        }
    }

    private int tag(String id) {
        // Token tags hold the cell as an Integer; unboxing fails if the view has no tag.
        return (Integer) host.find(id).getTag();
    }

    private int cup(String id) {
        // Reads which drawable resource the cup image was created from.
        return shadowOf(((ImageView) host.find(id)).getDrawable()).getCreatedFromResId();
    }

    private boolean enabled(String id) {
        return host.find(id).isEnabled();
    }

    /** The player's name shown in a home (RelativeLayout1..4). */
    private String label(String home) {
        ViewGroup group = (ViewGroup) host.find(home);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView) return ((TextView) group.getChildAt(i)).getText().toString();
        }
        // Returns null if the home has no TextView child.
        return null;
    }
}
