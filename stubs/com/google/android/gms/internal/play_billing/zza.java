// Stand-in for the Play Billing library (not served by any registry): its log and bundle helpers.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import g1.e_2;

public class zza {
    public static void zzj(String tag, String message) {
        Log.i(tag, message);
    }

    public static void zzk(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code a store's answer holds; 6 (error) when it holds none. */
    public static int zza(Bundle answer, String tag) {
        if (answer == null) {
            zzk(tag, "Unexpected null bundle received!");
            return 6;
        }
        return answer.getInt("RESPONSE_CODE", 6);
    }

    public static String zzh(Bundle answer, String tag) {
        return answer == null ? "" : answer.getString("DEBUG_MESSAGE", "");
    }

    /** The extras of a buy intent request. */
    public static Bundle zze(e_2 params, boolean subscriptionsUpdate, boolean pendingPurchases, String version) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", version);
        return extras;
    }
}
