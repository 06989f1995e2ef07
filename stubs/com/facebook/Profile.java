// Stand-in for the Facebook SDK's Profile (com.facebook.Profile): the signed-in Facebook user.
// Sign-in is not available here, so there is never a current profile.
package com.facebook;

import android.net.Uri;

public final class Profile {

    private final String id;

    private Profile(String id) {
        this.id = id;
    }

    /** null: nobody is signed in to Facebook through this stand-in. */
    public static Profile getCurrentProfile() {
        return null;
    }

    /** Address of the user's picture at the given size, built from the user's id. */
    public Uri getProfilePictureUri(int width, int height) {
        return Uri.parse("https://graph.facebook.com/" + id + "/picture").buildUpon()
                .appendQueryParameter("width", String.valueOf(width))
                .appendQueryParameter("height", String.valueOf(height))
                .build();
    }
}
