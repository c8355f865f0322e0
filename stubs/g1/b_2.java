// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the type of
// SettingsActivity.billingClient.
package g1;

public abstract class b_2 {
}
