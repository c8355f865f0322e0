// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the consume listener,
// which billing.ConsumeHandler implements.
package g1;

public interface h_2 {
    void a(f_2 result, String purchaseToken);
}
