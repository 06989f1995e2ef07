/*
 * Shows the splash screen and advances the stored background track through 1, 2, 3 and back to 1.
 * After a two-second wait on a worker thread it opens the menu when a stored user exists,
 * otherwise the country and name screen, then finishes itself.
 */
package com.elletor.android.ludoclashking;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SpalshActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);
        // For example, a stored 0 (the unset default) becomes 1, and a stored 3 becomes 4 and
        // wraps to 1.
        int track = App.GetBackgroundSound()+1;
        if (track == 4){
            track = 1 ;
        }
        App.SetBackgroundSound(track);
        Thread timer = new Thread() {

            public void run() {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Inside finally, so navigation still happens if the sleep is interrupted.
                    Class activity = App.getStoredUser() != null ? MenuSceenAcitivity.class : SelectCountry_NameAcitivity.class;
                    startActivity(new Intent(getApplicationContext(), activity));
                    finish();
                }
            }
        };
        timer.start();
    }

    /**
     * The empty body keeps Back from leaving the splash screen early.
     */
    @Override
    public void onBackPressed() {

    }
}
