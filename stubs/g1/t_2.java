// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: what a consume call
// reports when it times out.
package g1;

public class t_2 implements Runnable {
    private final h_2 listener;
    private final g_2 params;

    public t_2(h_2 listener, g_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.a(o_2.k, params.a);
    }
}
