// Stand-in for Google Mobile Ads (not served by any registry): the banner is a plain, empty View
// that a layout can hold; loadAd() only logs, as no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Logs only; the SDK fetches and displays ads.
     */
    public void loadAd(AdRequest request) {
        Log.d("Ads", "banner loaded");
    }
}
