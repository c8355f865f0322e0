// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: one SKU of a query.
package g1;

public class p_2 {
    public final String a;

    public p_2(String sku) {
        a = sku;
    }
}
