// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the call that asks the
// store for a buy intent with extra parameters. With no store it answers "billing unavailable".
package g1;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class u_2 implements Callable<Bundle> {
    public u_2(c_2 client, int apiVersion, SkuDetails sku, String skuType, e_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        return unavailable();
    }

    static Bundle unavailable() {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", o_2.b.a);
        return answer;
    }
}
