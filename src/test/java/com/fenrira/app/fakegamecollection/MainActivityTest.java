/*
 * Starts MainActivity, the game list, as the launcher does, with chosen ad counters in
 * AdsSettings. The tests check the sorted 141-row list with icons loaded through Picasso, the
 * search filter, and the switches that enable launcher aliases and save to GameList. They also
 * cover the tutorial menu, the update prompt fed by a remote config file named in a system
 * property, and the launch ad with its relaunch. The static helpers launch, row, positionOf and
 * idleUntil are shared with RequestGameTest.
 */
package com.fenrira.app.fakegamecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts MainActivity as the launcher does, with the given old ad counters. */
    static MainActivity launch(int adsShowCount, int adsShowCountMain) {
        Context context = RuntimeEnvironment.getApplication();
        // Both counters are overwritten on every launch, so each call fixes the ad decision: (0,
        // 0) and (5, 5) show an ad and finish, and the (0, 1) most tests use leaves the activity
        // open.
        context.getSharedPreferences("AdsSettings", 0).edit().putInt("AdsShowCount", adsShowCount)
                .putInt("AdsShowCountMain", adsShowCountMain).commit();
        // Picasso keeps one instance for the JVM, as a real process would for its life. Robolectric
        // clears every looper's queue between tests, so a load left in flight by an earlier test can
        // leave its key stuck in the old instance; each launch starts with a new one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        // getLaunchIntentForPackage gives the MAIN and LAUNCHER intent the home screen would send.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start, resume and visible, so any launch ad or dialog has already
        // been decided when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Builds a new row view through the adapter instead of reading an on-screen child, so any
     * position can be inspected whether or not the ListView has laid it out.
     */
    static View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.listview);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Searches the adapter's current items, so after a search filter it finds only games still
     * shown; a missing name fails the test instead of returning -1.
     */
    static int positionOf(MainActivity activity, String name) {
        ListView list = activity.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((Model) list.getAdapter().getItem(i)).getShowGameName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not in the list");
    }

    /** Runs the main looper, its clock moving, until the condition holds (Picasso decodes off it). */
    static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 250 ms looper time plus a 25 ms real sleep give background decodes
        // about 5 s of real time; if the condition never holds the loop just ends and the caller's
        // own asserts fail.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
    }

    /**
     * Clearing the property after each test stops a later launch from reading a config file
     * written by an earlier test.
     */
    @After
    public void noRemoteConfig() {
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void listShowsEveryGameSortedWithIconAndSwitchAndSearchFilters() throws Exception {
        MainActivity activity = launch(0, 1);
        ListView list = activity.findViewById(R.id.listview);
        // The adapter has one row per showgamename entry, 141 in all, the same count the settings
        // About summary reports.
        assertEquals(activity.showgamename.length, list.getAdapter().getCount());
        assertEquals(141, list.getAdapter().getCount());

        List<String> names = new ArrayList<>();
        List<ImageView> icons = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = row(activity, i);
            String name = ((TextView) row.findViewById(R.id.country)).getText().toString();
            names.add(name);
            icons.add(row.findViewById(R.id.imageView));
            // GameList starts empty in each test, so every switch starts off.
            assertFalse(((Switch) row.findViewById(R.id.toggle_button)).isChecked());
        }
        List<String> sorted = new ArrayList<>(names);
        Collections.sort(sorted);
        // Sorting a copy in String's natural order and comparing it proves the adapter already
        // lists names in that order.
        assertEquals(sorted, names);
        // Picasso decodes off the main thread, so the icons are read only after every row's
        // ImageView has a drawable.
        idleUntil(() -> icons.stream().allMatch(icon -> icon.getDrawable() != null));
        for (int i = 0; i < icons.size(); i++) {
            Model game = (Model) list.getAdapter().getItem(i);
            // The expected icon is the drawable named g plus the game's id, for example id 4 gives
            // g4; getIdentifier returns 0 for a missing name, which fails the compare.
            int expected = context.getResources().getIdentifier("g" + game.getGameID(), "drawable", context.getPackageName());
            BitmapDrawable icon = (BitmapDrawable) icons.get(i).getDrawable();
            assertNotNull(names.get(i), icon);
            assertEquals(names.get(i), expected, shadowOf(icon.getBitmap()).getCreatedFromResId());
        }

        EditText search = activity.findViewById(R.id.search);
        // The counts are checked with no looper idle, so setting the search text filters the
        // adapter at once.
        search.setText("gta");
        assertEquals(5, list.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            assertTrue(((Model) list.getAdapter().getItem(i)).getShowGameName().startsWith("Grand Theft Auto"));
        }
        search.setText("no such game");
        assertEquals(0, list.getAdapter().getCount());
        search.setText("");
        assertEquals(141, list.getAdapter().getCount());
    }

    @Test
    public void switchShowsAndHidesTheGameIconAndIsRemembered() {
        MainActivity activity = launch(0, 1);
        PackageManager pm = context.getPackageManager();
        SharedPreferences games = context.getSharedPreferences("GameList", 0);
        // Each pair is a list name and its game number; the number both builds the GameN alias and
        // keys the GameList entry.
        for (String[] game : new String[][] {{"Half-Life 2", "4"}, {"Minecraft", "49"}}) {
            ComponentName alias = new ComponentName(context, "com.fenrira.app.fakegamecollection.Game" + game[1]);
            Switch toggle = row(activity, positionOf(activity, game[0])).findViewById(R.id.toggle_button);
            toggle.performClick();
            // Switching on enables the game's launcher alias, saves true under its number, and
            // makes exactly one launcher activity resolve to that alias.
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(alias));
            assertTrue(games.getBoolean(game[1], false));
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setComponent(alias);
            assertEquals(1, pm.queryIntentActivities(launcher, 0).size());

            toggle.performClick();
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(alias));
            assertFalse(games.getBoolean(game[1], true));
            // The third click leaves each game on, so the relaunch below can check that the saved
            // state is restored.
            toggle.performClick();
        }

        // A new MainActivity reads GameList again: both games left on are checked, and a game
        // never touched stays off.
        MainActivity again = launch(0, 1);
        assertTrue(((Switch) row(again, positionOf(again, "Half-Life 2")).findViewById(R.id.toggle_button)).isChecked());
        assertTrue(((Switch) row(again, positionOf(again, "Minecraft")).findViewById(R.id.toggle_button)).isChecked());
        assertFalse(((Switch) row(again, positionOf(again, "Pou")).findViewById(R.id.toggle_button)).isChecked());
    }

    @Test
    public void tutorialMenuShowsTheTutorial() {
        MainActivity activity = launch(0, 1);
        shadowOf(activity).clickMenuItem(R.id.menu_item2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_title_tutorial), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(R.string.dialog_desc_tutorial), shadowOf(dialog).getMessage());
    }

    private void remoteConfig(String values) throws Exception {
        // deleteOnExit removes the file only when the JVM ends, so it stays readable for every
        // launch in the test.
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        try (FileWriter out = new FileWriter(file)) {
            out.write(values);
        }
        // The next MainActivity takes its remote values from the file this property names.
        System.setProperty("remoteconfig.file", file.getPath());
    }

    @Test
    public void updatePromptOnlyForANewerRemoteVersion() throws Exception {
        // The remote config keeps its activated values for the whole run: no value first, the
        // newer version next, and an equal version last, which leaves no prompt for other tests.
        launch(0, 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Version 13 is above the app's version code, so the prompt appears, and the br tag in the
        // description becomes a line break in the message.
        remoteConfig("appVersionCodeConfig=13\nupdateDescConfig=a<br>b\n");
        MainActivity activity = launch(0, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.dialog_title_update), shadowOf(dialog).getTitle());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("a\nb"));
        // Confirming the prompt opens the store details page for this app's package through an
        // ACTION_VIEW market intent.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=com.fenrira.app.fakegamecollection"), market.getData());

        // A launch ad that closes before the fetch completes finishes the activity: no prompt on it.
        ShadowAlertDialog.reset();
        assertTrue(launch(0, 0).isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // An equal version code gives no prompt, so only a strictly higher code triggers one.
        remoteConfig("appVersionCodeConfig=12\nupdateDescConfig=a<br>b\n");
        launch(0, 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Checks that the named ad was logged under Ads, and that the activity finished and started
     * MainActivity again with FLAG_ACTIVITY_CLEAR_TOP set.
     */
    private void assertAdShownAndRelaunched(MainActivity activity, String ad) {
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals(ad)));
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void firstLaunchCountsAndShowsARewardedVideoThenRelaunches() {
        // Counters 0 and 0: both rise to 1, the even count picks a rewarded video, and the
        // activity relaunches after it.
        MainActivity activity = launch(0, 0);
        SharedPreferences ads = context.getSharedPreferences("AdsSettings", 0);
        assertEquals(1, ads.getInt("AdsShowCount", 0));
        assertEquals(1, ads.getInt("AdsShowCountMain", 0));
        assertAdShownAndRelaunched(activity, "rewarded video shown");
        // The banner view exists and loads even on a launch that shows a full-screen ad.
        assertTrue(activity.findViewById(R.id.adView) instanceof com.google.android.gms.ads.AdView);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals("banner loaded")));
    }

    @Test
    public void launchAdFollowsTheCounters() {
        // Counters 5 and 5: the odd AdsShowCount picks an interstitial, and AdsShowCountMain rises
        // to 6.
        assertAdShownAndRelaunched(launch(5, 5), "interstitial shown");
        assertEquals(6, context.getSharedPreferences("AdsSettings", 0).getInt("AdsShowCountMain", 0));

        ShadowLog.clear();
        // Counters 2 and 1: no ad is shown and the activity stays open, yet AdsShowCountMain still
        // rises by one, to 2.
        MainActivity activity = launch(2, 1);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(log -> log.msg.endsWith("shown")));
        assertFalse(activity.isFinishing());
        assertEquals(2, context.getSharedPreferences("AdsSettings", 0).getInt("AdsShowCountMain", 0));
    }
}
