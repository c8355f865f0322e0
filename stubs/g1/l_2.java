// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: what a SKU details
// query reports when it times out.
package g1;

public class l_2 implements Runnable {
    private final k_2 listener;

    public l_2(k_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(o_2.k, null);
    }
}
