// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the listener for the
// end of billing setup.
package g1;

public interface d_2 {
    void a(f_2 result);
}
