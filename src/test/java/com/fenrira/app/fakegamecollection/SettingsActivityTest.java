/*
 * Tests SettingsActivity and the billing callbacks it uses. They cover the preference screen, its
 * dependent settings, the About and social entries and the up button, and check that with no
 * billing service there is no premium. They also check that SkuDetailsHandler and ConsumeHandler
 * act only on a result whose a field is 0, and that a broadcast purchase is consumed for
 * purchaseState 0 but not 4.
 */
package com.fenrira.app.fakegamecollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import billing.ConsumeHandler;
import billing.SkuDetailsHandler;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;

import g1.f_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The product id carried by the test SkuDetails; SkuDetailsHandler must store the details
     * under this key.
     */
    private static final String SKU = "com.example.app.fakegamecollection.iap1";
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    @Before
    public void noSkuDetailsYet() {
        // skuDetailsMap is static and outlives each activity, so clearing it before every test
        // keeps one test's entries out of the next.
        SettingsActivity.skuDetailsMap.clear();
    }

    private SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static Preference find(SettingsActivity activity, String key) {
        // The settings fragment sits in the R.id.settings container, so it is found by that id.
        SettingsActivity.SettingsFragment fragment =
                (SettingsActivity.SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
        return fragment.findPreference(key);
    }

    private static f_2 result(int code) {
        // Builds a result whose a field is the given code, the only field either handler reads.
        f_2 result = new f_2();
        result.a = code;
        return result;
    }

    @Test
    public void settingsScreenShowsAndHandlesItsPreferences() {
        SettingsActivity activity = start();
        for (String key : new String[] {"buyPremium", "showDialogGame", "showDialogGameIconTitle", "responseGameText", "instagramAbout", "about"}) {
            assertNotNull(key, find(activity, key));
        }
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        PreferenceScreen about = (PreferenceScreen) find(activity, "about");
        // The summary joins app_about_desc, the version name and the game count, 141, the same
        // count as MainActivity's list.
        assertEquals(activity.getString(R.string.app_about_desc) + " 2.0.21\nDatabase : 141 Games", about.getSummary());

        // Both entries start disabled with showDialogGame off and become enabled once a click
        // turns it on, so they depend on that setting.
        assertFalse(find(activity, "responseGameText").isEnabled());
        assertFalse(find(activity, "showDialogGameIconTitle").isEnabled());
        find(activity, "showDialogGame").performClick();
        assertTrue(prefs.getBoolean("showDialogGame", false));
        assertTrue(find(activity, "responseGameText").isEnabled());
        assertTrue(find(activity, "showDialogGameIconTitle").isEnabled());

        about.performClick();
        // Clicking About shows a toast holding a single heart character.
        assertEquals("❤", ShadowToast.getTextOfLatestToast());
        find(activity, "instagramAbout").performClick();
        Intent instagram = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        // instagramAbout starts an ACTION_VIEW intent for a web address.
        assertEquals(Uri.parse("https://instagram.com/example_user"), instagram.getData());

        // The up button enabled by DISPLAY_HOME_AS_UP arrives as android.R.id.home and finishes
        // the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAPurchaseThereIsNoPremium() {
        SettingsActivity activity = start();
        // The BillingClient log shows no billing service under Robolectric, so no purchase can
        // exist.
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().anyMatch(log -> log.msg.equals("Billing service unavailable on device.")));
        assertFalse(prefs.getBoolean("isPremium", false));
        assertEquals(activity.getString(R.string.pref_buyPremium), find(activity, "buyPremium").getTitle());
        assertFalse(find(activity, "responseGameText").isSelectable());
        // With no SKU details stored, the buy click starts no purchase screen.
        find(activity, "buyPremium").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void skuDetailsAreKeptOnlyFromASuccessfulQuery() throws Exception {
        SkuDetailsHandler handler = new SkuDetailsHandler(start());
        SkuDetails details = new SkuDetails("{\"productId\":\"" + SKU + "\",\"type\":\"inapp\"}");
        // A code of 3 leaves the map empty; only code 0 stores the details, under their productId.
        handler.a(result(3), Collections.singletonList(details));
        assertTrue(SettingsActivity.skuDetailsMap.isEmpty());
        handler.a(result(0), Collections.singletonList(details));
        assertEquals(details, SettingsActivity.skuDetailsMap.get(SKU));
    }

    @Test
    public void successfulConsumeMakesPremium() {
        ConsumeHandler handler = new ConsumeHandler(start());
        // The token is ignored: only the code decides, and only 0 writes the premium flag.
        handler.a(result(3), "token");
        assertFalse(prefs.getBoolean("isPremium", false));
        handler.a(result(0), "token");
        assertTrue(prefs.getBoolean("isPremium", false));

        // A new activity reads isPremium at start, so the buy entry becomes a non-selectable
        // premium-active notice and responseGameText becomes selectable.
        SettingsActivity activity = start();
        Preference premium = find(activity, "buyPremium");
        assertEquals(activity.getString(R.string.premiumActive), premium.getTitle());
        assertEquals(activity.getString(R.string.premiumActiveDesc), premium.getSummary());
        assertFalse(premium.isSelectable());
        assertTrue(find(activity, "responseGameText").isSelectable());
    }

    @Test
    public void updatedPurchaseIsConsumedUnlessPending() {
        start();
        for (int state : new int[] {4, 0}) {
            ArrayList<String> purchases = new ArrayList<>();
            purchases.add("{\"purchaseState\":" + state + ",\"purchaseToken\":\"token\"}");
            context.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                    .putExtra("RESPONSE_CODE", 0).putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", purchases));
            shadowOf(Looper.getMainLooper()).idle();
            // A ConsumeType log appears only for state 0, so the purchase with state 4 is never
            // consumed.
            assertEquals(state == 0, !ShadowLog.getLogsForTag("ConsumeType").isEmpty());
        }
        // The store is unavailable here, so the consume fails and nothing is paid.
        assertFalse(prefs.getBoolean("isPremium", false));
    }
}
