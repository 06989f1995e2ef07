// Stand-in for AdMob's AdRequest (com.google.android.gms.ads.AdRequest): what an ad load is asked
// with. No ads are served here, so it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    /** No ad was available for the request. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
