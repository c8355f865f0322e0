// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the SKU details
// listener, which billing.SkuDetailsHandler implements.
package g1;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface k_2 {
    void a(f_2 result, List<SkuDetails> details);
}
