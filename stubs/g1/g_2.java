// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the parameters of a
// consume call; a is the purchase token.
package g1;

public class g_2 {
    public String a;
}
