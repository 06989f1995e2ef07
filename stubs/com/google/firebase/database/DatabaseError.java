// Stand-in for the Firebase Realtime Database client's DatabaseError
// (com.google.firebase.database.DatabaseError): why a listener was cancelled. The in-memory tree
// never cancels a listener; an error is only made with fromCode.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public static DatabaseError fromCode(int code) {
        return new DatabaseError("Database error " + code);
    }

    public String getMessage() {
        return message;
    }
}
