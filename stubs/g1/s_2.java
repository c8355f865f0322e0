// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the SKU details query.
// With no store it answers "billing unavailable" and no details.
package g1;

import java.util.List;
import java.util.concurrent.Callable;

public class s_2 implements Callable<Void> {
    private final c_2 client;
    private final k_2 listener;

    public s_2(c_2 client, String skuType, List<p_2> skus, k_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.b().post(new Runnable() {
            @Override
            public void run() {
                listener.a(o_2.b, null);
            }
        });
        return null;
    }
}
