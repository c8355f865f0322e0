// Stand-in for the Play Billing library (not served by any registry): the activity that would show
// the store's buy screen. With no store nothing starts it.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
