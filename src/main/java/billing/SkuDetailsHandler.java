/*
 * Copies each SkuDetails in a list into the static SettingsActivity.skuDetailsMap, keyed by what
 * its a() returns, but only when the f_2 result's a field is 0 and the list is not null.
 */
package billing;

import com.android.billingclient.api.SkuDetails;
import com.fenrira.app.fakegamecollection.SettingsActivity;

import java.util.List;

import g1.f_2;
import g1.k_2;

/**
 * Receives the SKU details that SettingsActivity queries and keeps each one in
 * SettingsActivity.skuDetailsMap under its SKU, where the buy click looks for it.
 */
public class SkuDetailsHandler implements k_2 {
    private final SettingsActivity activity;

    public SkuDetailsHandler(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 billingResult, List<SkuDetails> skuDetailsList) {
        // Only a result whose a field is 0 with a list fills the map; anything else leaves it.
        if (billingResult.a == 0 && skuDetailsList != null) {
            for (SkuDetails skuDetails : skuDetailsList) {
                // put replaces any earlier entry with the same key, so a repeated query keeps the
                // latest details, and because the map is static its entries outlive the activity.
                SettingsActivity.skuDetailsMap.put(skuDetails.a(), skuDetails);
            }
        }
    }
}
