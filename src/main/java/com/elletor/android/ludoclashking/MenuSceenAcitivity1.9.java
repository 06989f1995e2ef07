package com.elletor.android.ludoclashking;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.elletor.android.ludoclashking.model.Dies;
import com.elletor.android.ludoclashking.model.PlayModelMain;
import com.elletor.android.ludoclashking.model.Rooms;
import com.elletor.android.ludoclashking.model.User;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.Date;

/**
 * Two-player matchmaking over the Firebase rooms node, where each user owns the node "room_<user
 * id>". A user either finds an opponent's room or waits until another user writes its id into
 * their own room's component_id.
 */
public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {

    public  static String  uniqueno;
    public static String strroomcode_join = "";
    OnCompleteListener addOnCompleteListener;
    private Runnable runnableGame;
    Handler handlerGame = new Handler();
    private boolean isDataMatch = false;
    ValueEventListener addValueEventListenerForRoom;
    ValueEventListener addValueEventListenerForMatch;
    TextView dialog_txt_player_two_name;
    private ImageView backgroundOne;
    private ImageView backgroundTwo;
    private ValueAnimator ImageChangeAnimation;
    private ImageView ivOpponent;
    private User user;

    private int oddId;

    /**
     * Writes this user's room in "search" state, then starts either the room-code scan (create) or
     * the odd/even matching (otherwise). The user id must be numeric, because parseInt throws on
     * anything else.
     */
    public  void insertDefaultDatainFirebase(boolean isRoomCreate){

        // Parity of the user id: 1 for odd ids, 0 for even ones. For example, id 37 gives 1.
        oddId = Integer.parseInt(App.getUser_2().getUser_id()) % 2;
        if (isRoomCreate) {
            Rooms room = new Rooms();
            room.setUser_id(App.getUser_2().getUser_id());
            // A join code takes precedence over uniqueno. If both are empty, room_id keeps
            // whatever default Rooms has.
            if (strroomcode_join != null && strroomcode_join.length() > 0) {
                room.setRoom_id(strroomcode_join);
            } else if (uniqueno != null && uniqueno.length() > 0) {
                room.setRoom_id(uniqueno);
            }
            room.setStatus("search");
            room.setComponent_id("0");
            App.RoomsRef().child(String.format("room_%s", App.getUser_2().getUser_id())).setValue(room).
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
            // The room write and this scan are not ordered, because setValue completes
            // asynchronously.
            getRoomDataFromFirebase();
        } else {
            Rooms room = new Rooms();
            room.setUser_id(App.getUser_2().getUser_id());
            room.setRoom_id("0");
            room.setStatus("search");
            room.setComponent_id("0");
            App.RoomsRef().child(String.format("room_%s", App.getUser_2().getUser_id())).setValue(room).
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
            // Arms the timeout before matching starts, so every search ends either in a match or
            // in MultiPlayerDismiss.
            setThread("ISODD");
            getOnlineUserDataFromFirebase();
        }

    }


    /**
     * Looks for another user's room in "search" whose room_id equals the join code. Without a join
     * code, this user waits to be claimed instead.
     */
    public void getRoomDataFromFirebase() {
        isDataMatch = false;
        if (strroomcode_join != null && strroomcode_join.length() > 0) {

            final ArrayList<Rooms> RoomList = new ArrayList<>();
            addValueEventListenerForRoom = new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    Log.e("Conter is  ", " dataSnapshot");

                    // Removing the listener on its first callback makes each registration a single
                    // read. The retry below registers a fresh one.
                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);

                    if (dataSnapshot.exists() && dataSnapshot != null) {

                        for (DataSnapshot snapshot1 : dataSnapshot.getChildren()) {

                            Rooms room = new Rooms();
                            room = snapshot1.getValue(Rooms.class);
                            // Skips this user's own room so a user never matches themselves.
                            if (room.getUser_id().equals(App.getUser_2().getUser_id()))
                                continue;

                            RoomList.add(room);

                            Integer.parseInt(room.getUser_id());

                            if (room.getStatus().equalsIgnoreCase("search")) {
                                if (strroomcode_join.equalsIgnoreCase(room.getRoom_id())) {
                                    isDataMatch = true;
                                    // Cancels the pending timeout before the opponent is loaded.
                                    handlerGame.removeCallbacks(runnableGame);
                                    getOpositeUserDataFromFirebase(room.getUser_id(), true);
                                    break;
                                }

                            }
                        }

                        // Polls again until a match is found or the timeout removes the listener.
                        // If the rooms node does not exist, no retry is made and only the timeout
                        // ends the wait.
                        if (!isDataMatch)
                            getRoomDataFromFirebase();

                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Log.e("Conter is Cancel ", " Data" + Counter1);
                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);

                }
            };

            App.RoomsRef().orderByKey().addValueEventListener(addValueEventListenerForRoom);
        } else {
            // Waits for someone else to claim this user's room.
            getMachedUser();
        }
    }

    private int Counter1;

    /**
     * Odd users actively claim even users' rooms, and even users only wait. Because of this, two
     * searchers can never claim each other at the same moment.
     */
    public void getOnlineUserDataFromFirebase() {
        isDataMatch = false;


        Date date1 = new Date();
        Date date2 = new Date();

        // "time" is written when the timeout fires (see setThread). Without it, the difference is
        // 0 and an odd user keeps searching.
        String time_storage = App.getPrefs().getValue("time");
        if (time_storage != null && !time_storage.isEmpty()) {
            date1.setTime(Long.parseLong(time_storage));
            Log.e("Not Empty", " Data");
        } else {
            date1.setTime(date2.getTime());
            Log.e("Empty", " Data");
        }

        long difference = date2.getTime() - date1.getTime();

        // Counter1 is used only in log output, and it goes up by two per call.
        Counter1++;
        Log.e("Conter is  ", " Data" + Counter1++);
        int diffSeconds = (int) (difference / 1000 % 60);
        // This is only the minutes part of the gap, wrapped at 60. For example, 125000 ms gives 2,
        // and 3700000 ms (61 min 40 s) gives 1.
        int diffMinutes = (int) (difference / (60 * 1000) % 60);
        Log.e("Time IS", " Data " + String.valueOf(diffMinutes));
        // Only an odd user within about a minute of the last timeout keeps searching rooms itself
        if (diffMinutes <=1 && oddId==1) {
            oddId = 1;
        } else if (diffMinutes >=1 && oddId==1 && diffMinutes <=3) {
            oddId = 0;
        } else {
            oddId = 0;
        }

        if (oddId==1) {
            final ArrayList<Rooms> RoomList = new ArrayList<>();
            addValueEventListenerForRoom = new ValueEventListener() {
                @Override
                public void onDataChange(final DataSnapshot dataSnapshot) {
                    Log.e("Conter is  ", " dataSnapshot");

                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);

                    if (dataSnapshot.exists() && dataSnapshot != null) {

                        for (DataSnapshot snapshot1 : dataSnapshot.getChildren()) {

                            Rooms room = new Rooms();
                            room = snapshot1.getValue(Rooms.class);
                            if (room.getUser_id().equals(App.getUser_2().getUser_id()))
                                continue;

                            RoomList.add(room);

                            int serachUserID = Integer.parseInt(room.getUser_id());

                            // Only rooms of even ids that are still searching can be claimed.
                            if (serachUserID % 2 == 0 && room.getStatus().equalsIgnoreCase("search")) {
                                isDataMatch = true;
                                handlerGame.removeCallbacks(runnableGame);
                                // The claiming side moves first (isTurn true). The claimed side
                                // gets false in getMachedUser.
                                getOpositeUserDataFromFirebase(room.getUser_id(), true);
                                break;
                            }
                        }

                        if (!isDataMatch)
                            getOnlineUserDataFromFirebase();

                    }
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Log.e("Conter is Cancel ", " Data" + Counter1);
                    App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);

                }
            };

            App.RoomsRef().orderByKey().addValueEventListener(addValueEventListenerForRoom);
        } else {
            getMachedUser();
        }
    }

    /**
     * Reports no opponent and detaches every matchmaking listener.
     */
    private void MultiPlayerDismiss() {

        Constant.ShowAlertDialog(this, "Alert!", "User not Found please try agaiin","OK");

        try {
            // Exceptions from removal are ignored so the remaining cleanup still runs.
            App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getUser_2().getUser_id())).removeEventListener(addValueEventListenerForMatch);
        } catch (Exception e) {
        }
        try {
            App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);
        } catch (Exception e) {

        }
        removeListnerForDetectUser();
    }

    private boolean isMatchData = false;

    /**
     * Watches only this user's own room until component_id names a claimant.
     */
    private void getMachedUser() {
        isMatchData = false;
        Log.e("Conter is getMachedUser", "Data" + Counter1++);
        addValueEventListenerForMatch = new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Rooms room = new Rooms();
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getUser_2().getUser_id())).removeEventListener(addValueEventListenerForMatch);
                if (dataSnapshot.exists() && dataSnapshot != null) {
                    int nodecounter = 0;
                    // The key query yields at most one child, and only the first one is read.
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        nodecounter++;
                        if (nodecounter == 1) {
                            room = snapshot.getValue(Rooms.class);
                        }
                    }
                    // A component_id above 0 means another user has claimed this room. A
                    // non-numeric value makes parseInt throw.
                    if (room != null && room.getComponent_id() != null && !room.getComponent_id().isEmpty() && Integer.parseInt(room.getComponent_id()) > 0) {
                        isMatchData = true;
                        handlerGame.removeCallbacks(runnableGame);
                        getOpositeUserDataFromFirebase(room.getComponent_id(), false);
                    }
                    // Re-registers until claimed. If this user's room node is missing, the loop
                    // stops and only the timeout ends the wait.
                    if (!isMatchData)
                        getMachedUser();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                Log.e("Conter is Cancel Match", " Data" + Counter1);
                App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getUser_2().getUser_id())).removeEventListener(addValueEventListenerForMatch);

            }
        };
        App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getUser_2().getUser_id())).addValueEventListener(addValueEventListenerForMatch);
    }

    /**
     * Loads the opponent, marks both rooms "playing" with each room's component_id pointing to the
     * other user, and starts the game after a delay.
     */
    private void getOpositeUserDataFromFirebase(String opponetUserId, boolean isTurn) {

        App.UserRef().orderByKey().equalTo(String.format("user_%s", opponetUserId)).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                User opponetUser = new User();
                int nodecounter = 0;
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    nodecounter++;
                    if (nodecounter == 1) {
                        opponetUser = snapshot.getValue(User.class);
                    }
                }
                if (opponetUser != null) {
                    backgroundTwo.setImageResource(0);
                    backgroundOne.setImageResource(0);
                    // Stops the background image cycling once an opponent is shown.
                    ImageChangeAnimation.cancel();
                    setProfile(ivOpponent, dialog_txt_player_two_name, opponetUser);
                    Rooms room = new Rooms();
                    room.setUser_id(App.getUser_2().getUser_id());
                    room.setRoom_id("0");
                    room.setStatus("playing");
                    room.setComponent_id(opponetUserId);
                    App.RoomsRef().child(String.format("room_%s", App.getUser_2().getUser_id())).setValue(room).
                            addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {

                                        Log.e("CurrentUser Room Create", "");

                                    }
                                }
                            });

                    // This write to the opponent's room is what the opponent's getMachedUser
                    // detects as a claim.
                    Rooms room1 = new Rooms();
                    room1.setUser_id(opponetUserId);
                    room1.setRoom_id("0");
                    room1.setStatus("playing");
                    room1.setComponent_id(App.getUser_2().getUser_id());
                    App.RoomsRef().child(String.format("room_%s", opponetUserId)).setValue(room1).
                            addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {

                                        Log.e("OpponentUserRoom Create", "");

                                    }
                                }
                            });
                    // After this line, handlerGame and runnableGame refer to the game start, not
                    // to the timeout.
                    handlerGame = new Handler();
                    final User finalOpponetUser = opponetUser;
                    runnableGame = new Runnable() {
                        public void run() {
                            // Entry_Coins and Winning_Coins are the static fields, read when this
                            // runs rather than when the match was found.
                            onStartMultiPlayer(finalOpponetUser, isTurn, Entry_Coins, Winning_Coins);
                        }
                    };
                    // The game starts 4.8 s after the match, the same moment the dialogs close.
                    handlerGame.postDelayed(runnableGame, 4800L);
                    Handler handlerGame1 = new Handler();

                    handlerGame1.postDelayed(new Runnable() {
                        public void run() {
                            CloseAllDialog();
                        }
                    }, 4800L);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    public void setProfile(ImageView profile_image, TextView txtView_name, User user) {

        if (user != null && user.getUser_name() != null) {
            txtView_name.setText(user.getUser_name());
        }
        if (user != null && !user.getProfile_url().isEmpty()) {
            String profile_name = user.getProfile_url();
            // A value containing "http" is loaded as a URL. Any other value is treated as a
            // drawable name.
            if (profile_name.contains("http")) {
                Picasso.with(getApplicationContext()).load(profile_name).placeholder(R.drawable.default_profile).error(R.drawable.default_profile).into(profile_image);
            } else {
                int resId_user = Constant.GetDrawableIDFromName(this, profile_name);
                profile_image.setImageResource(resId_user);
            }
        } else {
            profile_image.setImageResource(App.GetProfileId());
        }
    }

    /**
     * Only "ISODD" arms the timeout. Any other value does nothing.
     */
    public void setThread(final String ISODD) {

        if (ISODD.equals("ISODD")) {
            runnableGame = new Runnable() {
                public void run() {
                    // Clears this room's status so no searcher can still claim it.
                    setDefaultData("ISODD");

                    Date date1 = new Date();
                    // Records the timeout moment, which getOnlineUserDataFromFirebase uses to
                    // decide whether an odd user searches again. A retry 30 s later gives 0
                    // minutes and keeps searching; a retry 2 min later waits.
                    App.getPrefs().setString("time", String.valueOf(date1.getTime()));

                    try {
                        if (addValueEventListenerForRoom != null) {
                            // Calls onCancelled directly so the listener logs and removes itself,
                            // then removes it explicitly as well.
                            addValueEventListenerForRoom.onCancelled(Constant.databaseError);
                            App.RoomsRef().orderByKey().removeEventListener(addValueEventListenerForRoom);
                        }
                    } catch (Exception e) {
                    }
                    try {
                        if (addValueEventListenerForMatch != null) {
                            addValueEventListenerForMatch.onCancelled(Constant.databaseError);
                            App.RoomsRef().orderByKey().equalTo(String.format("room_%s", App.getUser_2().getUser_id())).removeEventListener(addValueEventListenerForMatch);
                        }
                    } catch (Exception e) {
                    }
                    MultiPlayerDismiss();
                }
            };
            // postDelayed takes milliseconds.
            handlerGame.postDelayed(runnableGame, Constant.RequestTimeOut);
        }
    }

    public static Dialog GuestLoginDialog;
    public static String Entry_Coins = "";
    public static String Winning_Coins="";
    String UserPlayerNameString="";
    /**
     * Opens the two-player game with the opponent, turn order and coin values as extras.
     */
    public void onStartMultiPlayer(User opponetUser, boolean isTurn, String Entry_Coins,String Winning_Coins) {
        try {
            // GuestLoginDialog is static and may never have been created. Any exception here is
            // ignored.
            GuestLoginDialog.cancel();
        } catch (Exception e) {
        }
        int no_of_player = 2;
        Intent intent = new Intent(MenuSceenAcitivity1.this, LiveMultiplayerActivity.class);
        intent.putExtra("no_of_player", no_of_player);
        intent.putExtra("isTurn", isTurn);
        intent.putExtra(Constant.OPPONENT_NAME, opponetUser);
        intent.putExtra("isMultiPlayer", true);
        intent.putExtra("entry_coins", Entry_Coins);
        intent.putExtra("winning_coins", Winning_Coins);
        intent.putExtra(UserPlayerNameString,App.getUser_2().getUser_name());
        startActivity(intent);
    }

    public static void setDefaultData(String Roomcode){
        Rooms room = new Rooms();
        room.setUser_id(App.getUser_2().getUser_id());
        room.setRoom_id("0");
        // An empty status matches neither "search" nor "playing", so the room drops out of both
        // matching paths.
        room.setStatus("");
        room.setComponent_id("0");
        App.RoomsRef().child(String.format("room_%s", App.getUser_2().getUser_id())).setValue(room).
                addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }
    /**
     * Writes a blank player node "player_<user id>" and, when asked, resets the room to an idle
     * state.
     */
    public static void CreatePlayers(boolean isRoomCreate) {

        com.elletor.android.ludoclashking.model.Character cArmy = new com.elletor.android.ludoclashking.model.Character();
        cArmy.setMoveorplay("");
        cArmy.setPlayer("");
        cArmy.setStepcount("");

        Dies dies = new Dies();
        dies.setDies_count("");

        PlayModelMain playModel = new PlayModelMain();
        playModel.setCharacter(cArmy);
        playModel.setDies(dies);

        com.elletor.android.ludoclashking.model.Character cArmy2 = new com.elletor.android.ludoclashking.model.Character();
        cArmy2.setMoveorplay("");
        cArmy2.setPlayer("");
        cArmy2.setStepcount("");

        if (isRoomCreate) {
            com.elletor.android.ludoclashking.model.Rooms room = new com.elletor.android.ludoclashking.model.Rooms();
            room.setUser_id(App.getUser_2().getUser_id());
            room.setRoom_id("0");
            // The status here is a single space, which differs from the "" used in setDefaultData.
            // Neither value equals "search".
            room.setStatus(" ");
            room.setComponent_id("0");
            App.RoomsRef().child(String.format("room_%s", App.getUser_2().getUser_id())).setValue(room).
                    addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        }
        App.PlayersRef().child(String.format("player_%s", App.getUser_2().getUser_id())).setValue(playModel).
                addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        task.isSuccessful();
                    }
                });
    }

}
