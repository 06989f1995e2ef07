// Stand-in for the Firebase Realtime Database client's ValueEventListener
// (com.google.firebase.database.ValueEventListener): told the value a query sees, first after it is
// added and then after each change to it, on the main thread.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
