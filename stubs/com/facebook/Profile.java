// Stand-in for the Facebook SDK's Profile (com.facebook.Profile): the signed-in Facebook user.
// LoginManager sets it when a login succeeds and clears it on logOut.
package com.facebook;

import android.net.Uri;

public final class Profile {

    private static Profile current;

    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    /** Address of the user's picture at the given size, built from the user's id. */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture").buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
