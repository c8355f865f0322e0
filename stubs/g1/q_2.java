// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the receiver of the
// purchases-updated broadcast: it hands the broadcast's response code and purchases (JSON texts
// in INAPP_PURCHASE_DATA_LIST) to the purchases-updated listener a.
package g1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.m_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zza;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class q_2 extends BroadcastReceiver {
    public final i_2 a;
    /** Whether it is registered. */
    public boolean b;
    /** Its owner: c.b is this receiver. */
    public final m_2 c;

    public q_2(i_2 listener, m_2 owner) {
        a = listener;
        c = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        f_2 result = new f_2();
        result.a = zza.zza(intent.getExtras(), "BillingBroadcastManager");
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = intent.getStringArrayListExtra("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    zza.zzk("BillingBroadcastManager", "Skipping a malformed purchase");
                }
            }
        }
        a.a(result, purchases);
    }
}
