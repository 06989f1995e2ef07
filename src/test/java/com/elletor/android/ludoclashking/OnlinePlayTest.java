/*
 * Plays the online and private-room flows from the menu against a backend held by Host. A second
 * player is simulated by writing its users, rooms and players nodes directly, and the app's own
 * writes are read back as strings. Each test reaches a room search through toRoom, usually pairs
 * with user 2 through matchBob, and then drives turns with roll and bobRolls. run advances the
 * main looper in 100 ms steps so the app's timers, polls and timeouts fire. Room nodes hold
 * status, room_id and component_id (the paired user's id); coin nodes hold the balance that entry
 * fees and prizes change, and record captures every value a path takes.
 */
package com.elletor.android.ludoclashking;

import android.view.View;
import android.widget.TextView;

import com.elletor.android.ludoclashking.model.User;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online play and private rooms from the menu, against a second device (user 2, "Bob") played by
 * writing its nodes in the backend stand-in: its room, its player node (rolls, moves, lost lives).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OnlinePlayTest {
    /**
     * Blank character and dies fields, written as Bob's player node so the board finds his node
     * present and empty.
     */
    private static final String EMPTY_PLAYER = "{'character':{'stepcount':'','moveorplay':'','player':''},'dies':{'dies_count':''}}";
    private final Host host = new Host();

    @Before
    public void openMenu() throws Exception {
        Constant.playerClear();
        // The join code is a static field, cleared so one test's private-room code cannot turn the
        // next test's search into a private one.
        MenuSceenAcitivity.strroomcode_join = "";
        Host.storeUser("1", "Ann", "avatar_1");
        host.start();
        host.waitMs(2200);
        // User 2 must exist before matching so the board can show Bob's name.
        host.dbSet("ludo/users/user_2", "{'user_id':'2','user_name':'Bob','profile_url':'avatar_2'}");
    }

    /** Lets app time pass on the main looper (timers, polls), then follows started activities. */
    private void run(long ms) throws Exception {
        // A span under 100 ms still runs one step.
        for (long t = 0; t < ms; t += 100) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        host.waitMs(50);
    }

    /** Play (colour dialog) from the given menu button, guest login, the 100-coin room. */
    private void toRoom(String button, String room) throws Exception {
        host.tap(button);
        host.tap("dialog_img_play");
        run(200);
        // Guest login is chosen in the sign-in dialog before the room list appears.
        host.tap("dialog_img_guest_login");
        run(200);
        host.tap(room);
    }

    /** Bob searches too: the match opens the board; Bob's board writes its blank player node. */
    private void matchBob() throws Exception {
        // Bob's searching room has room_id 0, a random search, and user 1 claims it during the 5 s
        // run.
        host.dbSet("ludo/rooms/room_2", "{'user_id':'2','room_id':'0','status':'search','component_id':'0'}");
        run(5000);
        assertEquals(MultiplayerActivity.class, host.current().getClass());
        // Written only after our board has opened.
        host.dbSet("ludo/players/player_2", EMPTY_PLAYER);
    }

    /** Rolls our (blue) dice with the given value (the board's hidden dice input). */
    private void roll(int value) throws Exception {
        host.type("edtInput", String.valueOf(value));
        host.tap("imgdiceSkyblue");
        run(1500);
    }

    private void bobRolls(String stored) throws Exception {
        // Bob's dies_count is stored as a quoted string value.
        host.dbSet("ludo/players/player_2/dies/dies_count", "'" + stored + "'");
        run(1500);
    }

    private String get(String path) throws Exception {
        // Strips JSON quotes so values compare as plain text: "search" becomes search.
        return host.dbGet(path).replace("\"", "");
    }

    @Test
    public void onlineGuestMatchOpensTheBoardAndTakesTheEntryFee() throws Exception {
        toRoom("btn_multi_player", "linear_200_coins_room");
        // Joining writes our own room as searching before any partner exists.
        assertEquals("search", get("ludo/rooms/room_1/status"));
        matchBob();
        // After matching, each room names the other user in component_id and both show playing.
        assertEquals("{room_id:0,component_id:2,user_id:1,status:playing}", get("ludo/rooms/room_1"));
        assertEquals("{room_id:0,component_id:1,user_id:2,status:playing}", get("ludo/rooms/room_2"));
        // The entry fee lowers the balance by 100 to 400; a later win shows 600, so the prize is
        // 200.
        assertEquals("400", get("ludo/coins/coins_1/coins"));
        assertTrue(host.describe().contains("\"Bob\""));
    }

    @Test
    public void tooFewCoinsShowsTheDialogAndASearchTimesOut() throws Exception {
        toRoom("btn_multi_player", "linear_1lakh_coins_room");
        // The 1 lakh room is refused for lack of coins, and the dialog offers another room.
        host.tap("btnPlayOtherRoom");
        host.tap("linear_200_coins_room");
        assertEquals("search", get("ludo/rooms/room_1/status"));
        // Past RequestTimeOut with nobody to match, the search ends with a message and the status
        // is cleared.
        run(Constant.RequestTimeOut + 500);
        assertTrue(host.describe().contains("User not Found"));
        assertEquals("", get("ludo/rooms/room_1/status"));
    }

    @Test
    public void anOddIdClaimsOnlyAnEvenSearchingRoom() throws Exception {
        // Room 3 is searching but odd and room 4 is even but idle, so user 1 must pass over both.
        host.dbSet("ludo/rooms/room_3", "{'user_id':'3','room_id':'0','status':'search','component_id':'0'}");
        host.dbSet("ludo/rooms/room_4", "{'user_id':'4','room_id':'0','status':'','component_id':'0'}");
        toRoom("btn_multi_player", "linear_200_coins_room");
        run(1000);
        assertEquals("search", get("ludo/rooms/room_3/status"));
        assertEquals("", get("ludo/rooms/room_4/status"));
        matchBob();
        assertEquals("search", get("ludo/rooms/room_3/status"));
        // Room 2, even and searching, is claimed instead, and its component_id is set to our id.
        assertEquals("1", get("ludo/rooms/room_2/component_id"));
    }

    @Test
    public void privateRoomCreateWaitsOnItsCodeUntilClaimed() throws Exception {
        host.tap("btn_challange");
        host.tap("dialog_img_create_room");
        String code = ((TextView) host.find("dilog_txt_roomcode")).getText().toString();
        assertTrue(code.matches("\\d{8}"));
        toRoom("dialog_img_join_room", "linear_200_coins_room");
        run(500);
        // Creating a room writes its eight-digit code into room_id while status stays search, so
        // the room waits under that code.
        assertEquals("{room_id:" + code + ",component_id:0,user_id:1,status:search}", get("ludo/rooms/room_1"));
        // Bob joins with the code: he claims this room.
        host.dbSet("ludo/rooms/room_1", "{'user_id':'1','room_id':'0','status':'playing','component_id':'2'}");
        run(5000);
        assertEquals(MultiplayerActivity.class, host.current().getClass());
        // The claimed side waits for the other's roll.
        assertEquals(false, host.find("imgdiceSkyblue").isEnabled());
    }

    @Test
    public void privateRoomJoinMatchesOnlyTheSameCode() throws Exception {
        host.dbSet("ludo/rooms/room_2", "{'user_id':'2','room_id':'87654321','status':'search','component_id':'0'}");
        host.tap("btn_challange");
        host.tap("dialog_img_join_room");
        host.type("edt_enter_roomcode", "1234567");
        // Seven digits keep the join button hidden, and the eighth digit shows it.
        assertNotEquals(View.VISIBLE, host.find("btn_joinroom_").getVisibility());
        host.type("edt_enter_roomcode", "12345678");
        assertEquals(View.VISIBLE, host.find("btn_joinroom_").getVisibility());
        toRoom("btn_joinroom_", "linear_200_coins_room");
        run(1000);
        assertEquals("12345678", get("ludo/rooms/room_1/room_id"));
        // Bob's room under another code stays searching and unclaimed.
        assertEquals("search", get("ludo/rooms/room_2/status"));
        // Once Bob's code matches ours, the next run pairs the two rooms.
        host.dbSet("ludo/rooms/room_2", "{'user_id':'2','room_id':'12345678','status':'search','component_id':'0'}");
        run(5000);
        assertEquals(MultiplayerActivity.class, host.current().getClass());
        assertEquals("{room_id:0,component_id:1,user_id:2,status:playing}", get("ludo/rooms/room_2"));
    }

    @Test
    public void rollsAreWrittenAndTheOpponentsRollAndMoveReplayed() throws Exception {
        toRoom("btn_multi_player", "linear_200_coins_room");
        matchBob();
        roll(1);
        // Our roll of 1 is stored in our dies_count as 0.
        assertEquals("0", get("ludo/players/player_1/dies/dies_count"));
        bobRolls("5");
        // After the board replays Bob's roll, his dies_count is cleared.
        assertEquals("", get("ludo/players/player_2/dies/dies_count"));
        // Bob's move record in his character node; once replayed, green's first token is off 0 and
        // the player field is cleared.
        host.dbSet("ludo/players/player_2/character", "{'player':'201','moveorplay':'play','stepcount':'6'}");
        run(3000);
        assertNotEquals(0, host.find("img_home_Green_p1").getTag());
        assertEquals("", get("ludo/players/player_2/character/player"));
    }

    @Test
    public void ownTimeoutsLoseLivesAndTheFourthDisconnects() throws Exception {
        toRoom("btn_multi_player", "linear_200_coins_room");
        matchBob();
        for (int life = 1; life <= 3; life++) {
            // Waiting 30.5 s with no roll from us runs out the turn timer; each time our
            // dies_count becomes 6 + life (7, then 8, then 9) and a message is shown.
            run(30500);
            assertEquals(String.valueOf(6 + life), get("ludo/players/player_1/dies/dies_count"));
            assertTrue(host.describe().contains("You run out of time"));
            // Bob's roll of 0 hands the turn back to us.
            bobRolls("0");
        }
        run(30500);
        // The fourth timeout writes 10 and disconnects us: no prize is paid, the balance stays 400
        // and our room status is cleared.
        assertEquals("10", get("ludo/players/player_1/dies/dies_count"));
        assertTrue(host.describe().contains("DISCONNECTED"));
        assertEquals("400", get("ludo/coins/coins_1/coins"));
        assertEquals("", get("ludo/rooms/room_1/status"));
    }

    @Test
    public void theOpponentsFourthLostLifeWinsThePrizeOnce() throws Exception {
        toRoom("btn_multi_player", "linear_200_coins_room");
        matchBob();
        // Recording starts before the loop, so the list holds the balance from 400 onward.
        List<Object> coins = record("ludo/coins/coins_1/coins");
        for (String lost : new String[]{"7", "8", "9", "10"}) {
            roll(1);
            // Bob's dies_count of 7 to 10 are his lost lives, and our roll of 1 gives him the turn
            // each time.
            bobRolls(lost);
        }
        assertEquals(View.VISIBLE, host.find("btnMenu").getVisibility());
        // Only two values appear, so the 200 prize is credited once.
        assertEquals(Arrays.<Object>asList("400", "600"), coins);
        assertEquals("winplayer", get("ludo/rooms/room_1/status"));
        assertEquals(1, App.getPrefs().getInt(Constant.TOTAL_MULTI_GAMES, 0));
    }

    @Test
    public void theOpponentLeavingWinsAndTheOpponentsWinLoses() throws Exception {
        toRoom("btn_multi_player", "linear_200_coins_room");
        matchBob();
        // Bob's exit: his loss resets his room, then he leaves it.
        host.dbSet("ludo/rooms/room_2", "{'user_id':'2','room_id':'0','status':'','component_id':'0'}");
        host.dbSet("ludo/rooms/room_2", "{'user_id':'2','room_id':'0','status':' ','component_id':'0'}");
        // After the two writes the game ends in our favour: the balance rises to 600 and our
        // status is set to winplayer.
        assertEquals(View.VISIBLE, host.find("btnMenu").getVisibility());
        assertEquals("600", get("ludo/coins/coins_1/coins"));
        assertEquals("winplayer", get("ludo/rooms/room_1/status"));
        host.tap("btnMenu");

        // A second match costs another 100, taking the balance from 600 to 500.
        toRoom("btn_multi_player", "linear_200_coins_room");
        matchBob();
        assertEquals("500", get("ludo/coins/coins_1/coins"));
        // Bob's room showing winplayer means he won: we see the lost screen, no coins change and
        // our status is cleared.
        host.dbSet("ludo/rooms/room_2", "{'user_id':'2','room_id':'0','status':'winplayer','component_id':'0'}");
        assertEquals(View.VISIBLE, host.find("btnMenu_lost").getVisibility());
        assertEquals("500", get("ludo/coins/coins_1/coins"));
        assertEquals("", get("ludo/rooms/room_1/status"));
    }

    @Test
    public void allFourHomeAsRedCreditsOnceAndHomeColumnMovesEnd() throws Exception {
        // Red is picked in the colour dialog instead of toRoom's default, so the taps below use
        // red's dice and tokens.
        host.tap("btn_multi_player");
        host.tap("dialog_player_red");
        host.tap("dialog_img_play");
        run(200);
        host.tap("dialog_img_guest_login");
        run(200);
        host.tap("linear_200_coins_room");
        matchBob();
        List<Object> rooms = record("ludo/rooms/room_1/status");
        List<Object> coins = record("ludo/coins/coins_1/coins");
        for (int p = 1; p <= 4; p++) {
            String piece = "img_home_Red_p" + p;
            // Out on a 6, eight more sixes to cell 49, a 6 into the home column, a 2 to the centre.
            for (int i = 0; i < 11; i++) {
                // Ten sixes and then a two; after each six the roll stays with us.
                host.type("edtInput", i == 10 ? "2" : "6");
                host.tap("imgdiceRed");
                run(1500);
                // Taps the token only when the board has made it pickable.
                if (host.find(piece).isEnabled()) host.tap(piece);
                // 3 s lets the walk finish before the next roll.
                run(3000);
                if (p == 1 && i == 9) assertEquals(1004, host.find(piece).getTag());
            }
            assertEquals(1006, host.find(piece).getTag());
        }
        assertEquals(View.VISIBLE, host.find("btnMenu").getVisibility());
        // Status went from playing to winplayer once, and coins went from 400 to 600 once.
        assertEquals(Arrays.<Object>asList("playing", "winplayer"), rooms);
        assertEquals(Arrays.<Object>asList("400", "600"), coins);
    }

    @Test
    public void exitDialogLeavesTheGameCharged() throws Exception {
        toRoom("btn_multi_player", "linear_200_coins_room");
        matchBob();
        host.tap("img_back");
        host.tap("img_exit_yes");
        run(500);
        assertEquals(MenuSceenAcitivity.class, host.current().getClass());
        assertEquals("400", get("ludo/coins/coins_1/coins"));
        // Leaving marks our room with a single space and keeps the entry fee taken.
        assertEquals(" ", get("ludo/rooms/room_1/status"));
    }

    /** Every value the path takes from now on. */
    private List<Object> record(String path) {
        final List<Object> seen = new ArrayList<>();
        // A value listener fires at once with the current value and again on every change, so the
        // first entry is the value at the time of the call.
        FirebaseDatabase.getInstance().getReference().child(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                seen.add(snapshot.getValue(Object.class));
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The list fills in later as the looper runs, so read it only after run has advanced time.
        return seen;
    }

    @Test
    public void aJoinCodeWithNoRoomTimesOutAndTheNextSearchIsRandom() throws Exception {
        host.tap("btn_challange");
        host.tap("dialog_img_join_room");
        host.type("edt_enter_roomcode", "12345678");
        toRoom("btn_joinroom_", "linear_200_coins_room");
        // Code 12345678 has no room waiting on it, so the search times out like a random one.
        run(Constant.RequestTimeOut + 500);
        assertTrue(host.describe().contains("User not Found"));
        // android:id/button1 is the alert's positive button.
        host.tap("android:id/button1");
        host.tap("dialog_img_cancel");
        toRoom("btn_multi_player", "linear_200_coins_room");
        matchBob();
        // room_id is back to 0, so the join code did not carry over into the random search.
        assertEquals("{room_id:0,component_id:2,user_id:1,status:playing}", get("ludo/rooms/room_1"));
    }

    @Test
    public void theOpponentsLaterUserChangeStartsNoSecondGame() throws Exception {
        toRoom("btn_multi_player", "linear_200_coins_room");
        matchBob();
        Object board = host.current();
        // A change to Bob's user node after the board opened must not start another game or charge
        // another fee.
        host.dbSet("ludo/users/user_2", "{'user_id':'2','user_name':'Bob','profile_url':'avatar_2','win':'1'}");
        run(5000);
        assertEquals(board, host.current());
        assertEquals("400", get("ludo/coins/coins_1/coins"));
    }
}
