/*
 * Starts LaunchGameActivity through a GameN launcher alias, with the default preferences set for
 * each launch. The tests check that the alert takes its title, icon and message from the game
 * number and from showDialogGame, showDialogGameIconTitle and responseGameText. They also check
 * that confirming the alert finishes the activity and kills the process, and that Vungle is
 * initialised, loads a reward ad and plays it only when isPremium is false.
 */
package com.fenrira.app.fakegamecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import com.vungle.warren.Vungle;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * Starts LaunchGameActivity as the launcher does for alias .GameN: the activity manager reports a
 * task whose base activity is that alias. Only the last test lets Vungle start (isPremium false):
 * the stand-in, like the SDK, initialises once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchGameActivityTest {
    /**
     * Every setting is written on each call, so a launch never inherits an earlier launch's dialog
     * or premium state, and commit makes the values readable before the activity starts.
     */
    private LaunchGameActivity launch(int game, boolean showDialog, boolean iconAndTitle, String text, boolean premium) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("showDialogGame", showDialog)
                .putBoolean("showDialogGameIconTitle", iconAndTitle).putString("responseGameText", text)
                .putBoolean("isPremium", premium).commit();
        ComponentName alias = new ComponentName(context, "com.fenrira.app.fakegamecollection.Game" + game);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = alias;
        task.topActivity = alias;
        // The reported task and the intent's component both name the same alias, so whichever one
        // the activity reads yields game N.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(alias);
        return Robolectric.buildActivity(LaunchGameActivity.class, intent).setup().get();
    }

    @Test
    public void gameIconShowsTheGamesFakeLaunchDialog() {
        // Game 4 with both dialog settings on: the message format gets the game's name in place of
        // %s, and the title and drawable g4 appear because showDialogGameIconTitle is true.
        LaunchGameActivity activity = launch(4, true, true, "%s crashed", true);
        // The theme has no action bar and a translucent window, so only the dialog is drawn over
        // what lies behind it.
        assertNull(activity.getSupportActionBar());
        TypedArray window = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        assertTrue(window.getBoolean(0, false));
        window.recycle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Half-Life 2", shadowOf(dialog).getTitle());
        assertEquals("Half-Life 2 crashed", shadowOf(dialog).getMessage());
        ImageView icon = dialog.findViewById(android.R.id.icon);
        assertEquals(R.drawable.g4, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(shadowOf(dialog).isCancelable());

        // The dialog can't be cancelled, so its positive button is the way out; idling the main
        // looper runs any work the click queued before finishing and the kill are checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void dialogFollowsTheSettings() {
        // With icon and title off the title is empty, and an empty responseGameText gives the
        // gameResponseText_empty string as the message.
        launch(4, true, false, "", true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gameResponseText_empty), shadowOf(dialog).getMessage());
        assertTrue(TextUtils.isEmpty(shadowOf(dialog).getTitle()));

        // Resetting first makes the null check below prove that the second launch, with
        // showDialogGame off, showed no dialog, rather than finding the first launch's dialog.
        ShadowAlertDialog.reset();
        launch(4, false, true, "%s crashed", true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void vungleAdOnlyWithoutPremium() {
        launch(4, false, false, "", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Vungle.isInitialized());
        assertTrue(ShadowLog.getLogsForTag("Vungle").isEmpty());

        // Only isPremium changes from the launch above, so the ad depends on that flag alone.
        launch(4, false, false, "", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Vungle.isInitialized());
        // The three messages are read by index, so initialise, load and play must be logged in
        // that order.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Vungle");
        assertEquals("success initialize", logs.get(0).msg);
        assertEquals("success load reward ad req", logs.get(1).msg);
        assertEquals("played ad YOUR_PLACEMENT_ID", logs.get(2).msg);
    }
}
