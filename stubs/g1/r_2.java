// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the call that asks the
// store for a buy intent (the older way) or consumes a purchase. With no store both answer
// "billing unavailable".
package g1;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class r_2 implements Callable<Bundle> {
    private final c_2 client;
    private g_2 params;
    private h_2 listener;

    public r_2(c_2 client, SkuDetails sku, String skuType) {
        this.client = client;
    }

    public r_2(c_2 client, g_2 params, h_2 listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Bundle call() {
        if (listener != null) {
            client.b().post(new Runnable() {
                @Override
                public void run() {
                    listener.a(o_2.b, params.a);
                }
            });
            return null;
        }
        return u_2.unavailable();
    }
}
