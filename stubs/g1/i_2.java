// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the purchases-updated
// listener.
package g1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void a(f_2 result, List<Purchase> purchases);
}
