/*
 * Checks GameLaunchActivity's ad choice against AdsShowCount in the AdsSettings preferences. Each
 * launch adds one to the count, logs a rewarded video under the Ads tag when the stored count is
 * even and an interstitial when it is odd, and finishes.
 */
package com.fenrira.app.fakegamecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameLaunchActivityTest {
    private final SharedPreferences ads = RuntimeEnvironment.getApplication().getSharedPreferences("AdsSettings", 0);

    private void assertLaunchShows(int count, String ad) {
        ads.edit().putInt("AdsShowCount", count).commit();
        // Clearing the log first keeps a message from the previous launch in the same test from
        // satisfying the check.
        ShadowLog.clear();
        GameLaunchActivity activity = Robolectric.buildActivity(GameLaunchActivity.class).setup().get();
        assertEquals(count + 1, ads.getInt("AdsShowCount", 0));
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(log -> log.msg.equals(ad)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void evenCountShowsARewardedVideoOddAnInterstitial() {
        assertLaunchShows(0, "rewarded video shown");
        assertLaunchShows(1, "interstitial shown");
    }
}
