// Stand-in for the Play Billing library (not served by any registry): a purchase, its JSON in c.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    public final JSONObject c;

    /**
     * Takes no signature, unlike the library's constructor.
     */
    public Purchase(String json) throws JSONException {
        c = new JSONObject(json);
    }

    @Override
    public String toString() {
        return "Purchase: " + c;
    }
}
