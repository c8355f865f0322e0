/*
 * Writes isPremium as true to the default shared preferences when the f_2 result passed to a has
 * an a field of 0. The held SettingsActivity is used only as the Context for finding those
 * preferences, and the token is never read.
 */
package billing;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.fenrira.app.fakegamecollection.SettingsActivity;

import g1.f_2;
import g1.h_2;

/**
 * Receives the result of consuming the premium purchase. A successful consume stores "isPremium",
 * which the settings screen and LaunchGameActivity read.
 */
public class ConsumeHandler implements h_2 {
    private final SettingsActivity activity;

    public ConsumeHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 billingResult, String purchaseToken) {
        // Only a result whose a field is 0 makes premium; anything else leaves it as it was.
        if (billingResult.a == 0) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putBoolean("isPremium", true);
            // commit writes synchronously, so a screen started right after this callback already
            // reads isPremium as true, as successfulConsumeMakesPremium relies on.
            editor.commit();
        }
    }
}
