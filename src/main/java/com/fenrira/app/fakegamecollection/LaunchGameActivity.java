/*
 * Runs as a transparent screen that is started over a game entry, shows an optional ad and an
 * optional dialog, and then ends the app's process. It works out which game began the task from
 * the base activity's class name and turns that into resource names for the game's icon and title.
 * Values from the default shared preferences decide whether the ad path runs, which happens only
 * when the user is not premium, and whether the dialog appears, with or without an icon and title.
 * The dialog's OK button and an ad init or load failure all call finish and then kill the process.
 */
package com.fenrira.app.fakegamecollection;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import androidx.appcompat.app.AppCompatActivity;

import x3.k_2;
import x3.m_2;
import x3.q_2;

public class LaunchGameActivity extends AppCompatActivity {
    public String gameTitle;
    public int iconResId;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Set the window to be transparent
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

        // Get current activity-stack
        ActivityManager.RunningTaskInfo info = ((ActivityManager)getApplicationContext().getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1).get(0);
        String currentActivityClassName = info.baseActivity.getClassName();

        // Set & find id & resources
        iconResId = getApplicationContext().getResources().getIdentifier("g"+currentActivityClassName.replace("com.fenrira.app.fakegamecollection.Game",""), "drawable", getApplicationContext().getPackageName());
        // The same derived name is looked up as a string; when none exists the id is 0 and
        // getString throws Resources.NotFoundException.
        gameTitle = getString(getApplicationContext().getResources().getIdentifier("g"+currentActivityClassName.replace("com.fenrira.app.fakegamecollection.Game",""), "string", getApplicationContext().getPackageName()));

        // Alert dialog
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(LaunchGameActivity.this);
        // With no saved settings the text is empty and all three flags are false, so the ad path
        // runs and no dialog is shown.
        String responseText = prefs.getString("responseGameText", "");
        Boolean showDialog = prefs.getBoolean("showDialogGame",false);
        Boolean showIconAndTitle = prefs.getBoolean("showDialogGameIconTitle",false);
        Boolean premium = prefs.getBoolean("isPremium",false);

        if (premium!=true) {
            // Setup is skipped when the SDK is already initialised, and in that case no ad is
            // loaded or played from this screen.
            if (Vungle.isInitialized()!=true) {
                Vungle.init("YOUR_VUNGLE_APP_ID", getApplicationContext(), new k_2() {
                    @Override
                    public void b() {
                        Log.d("Vungle", "success initialize");
                        // When the placement can already play, only a log line is written and no
                        // ad is played here; otherwise the ad is loaded and then played from the
                        // load callback.
                        if (Vungle.canPlayAd("YOUR_PLACEMENT_ID")) {
                            Log.d("Vungle", "Can Play Reward Ad (No need request to load)");
                        } else {
                            // The config is prepared, but the ad is loaded without it
                            AdConfig adConfig = new AdConfig();
                            adConfig.a |= 1;
                            adConfig.c = true;
                            Vungle.loadAd("YOUR_PLACEMENT_ID", new m_2() {
                                @Override
                                public void a(String id, z3.a_2 exception) {
                                    Log.d("Vungle", "error load reward ad req");
                                    // A load failure closes this screen and ends the whole
                                    // process, along with any dialog that is already showing.
                                    finish();
                                    Process.killProcess(Process.myPid());
                                }
                                @Override
                                public void b(String id) {
                                    Log.d("Vungle", "success load reward ad req");
                                    // Playability is checked again after loading before playAd is
                                    // called; if it is false, nothing is played.
                                    if (Vungle.canPlayAd("YOUR_PLACEMENT_ID")) {
                                        Vungle.playAd("YOUR_PLACEMENT_ID", null, new q_2() {
                                            @Override
                                            public void a(String id, z3.a_2 exception) {
                                            }
                                            @Override
                                            public void b(String id, boolean completed, boolean clicked) {
                                            }
                                            @Override
                                            public void c(String id) {
                                            }
                                            @Override
                                            public void d(String id) {
                                            }
                                            @Override
                                            public void e(String id) {
                                            }
                                            @Override
                                            public void f(String id) {
                                            }
                                            @Override
                                            public void g(String id) {
                                            }
                                            @Override
                                            public void h(String id) {
                                            }
                                            @Override
                                            public void i(String id) {
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                    @Override
                    public void c(z3.a_2 exception) {
                        Log.d("Vungle", "failed initialize");
                        // An init failure ends the process the same way as a load failure.
                        finish();
                        Process.killProcess(Process.myPid());
                    }

                    @Override
                    public void a(String id) {

                    }
                });
            }
        }

        // Showing result a dialog window (on a glance)
        if (showDialog==true) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LaunchGameActivity.this);

            // Showing icon and Title ?
            if (showIconAndTitle==true) {
                alertDialogBuilder.setTitle(gameTitle);
                alertDialogBuilder.setIcon(iconResId);
            }

            // Set Message
            if (responseText.length() != 0) {
                // Every "%s" in the saved text is replaced with the game title, so "Now loading
                // %s" with the title "Space Run" becomes "Now loading Space Run".
                alertDialogBuilder.setMessage(responseText.replace("%s", gameTitle));
            }else{
                alertDialogBuilder.setMessage(getString(R.string.gameResponseText_empty));
            }
            // Because the dialog cannot be cancelled, back presses and outside taps leave it open,
            // and OK is the only way out through the dialog.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();

                    // Killing the process after finish ends the whole app, not just this screen.
                    Process.killProcess(Process.myPid());
                }
            });

            alertDialogBuilder.show();
        }
    }

}
