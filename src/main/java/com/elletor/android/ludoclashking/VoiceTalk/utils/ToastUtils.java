/*
 * Shows a short toast for a string resource id using the application context, so no Activity is
 * needed.
 */
package com.elletor.android.ludoclashking.VoiceTalk.utils;

import android.widget.Toast;

import com.elletor.android.ludoclashking.App;

public class ToastUtils {

    private ToastUtils() {
    }

    public static void shortToast(int text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
