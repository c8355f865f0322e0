// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the parameters of a
// billing flow.
package g1;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class e_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
