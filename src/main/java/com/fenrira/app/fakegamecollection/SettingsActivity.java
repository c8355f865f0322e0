/*
 * Shows the app's settings screen and, in the same activity, runs a one-item in-app purchase
 * through a billing client whose connect, query, buy and consume steps are written out inline.
 * onCreate installs SettingsFragment, creates the client with a purchase listener that consumes
 * purchases, and binds to the Play Store billing service; a setup result whose field a is 0 starts
 * querySkuDetailsAsync for SKU_PURCHASE. The nested fragment reads the static billingClient and
 * skuDetailsMap when the premium preference is tapped, checks the SKU list, builds the buy request
 * on the client's handler and hands the returned intent to ProxyBillingActivity. Because these
 * static fields carry state between the activity and the fragment, onCreate must assign
 * billingClient before any purchase tap or consume call. The "isPremium" shared preference decides
 * which preferences can be selected.
 */
package com.fenrira.app.fakegamecollection;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import billing.ConsumeHandler;
import billing.SkuDetailsHandler;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zza;

import d.s_2;

import g1.b_2;
import g1.g_2;
import g1.n_2;
import g1.o_2;
import g1.p_2;
import g1.q_2;
import g1.r_2;
import g1.t_2;
import g1.u_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings Activity
 */
public class SettingsActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Builds the screen, then sets up billing: creates the client, stores it in the static
     * billingClient, and either reports a setup result to stateListener directly or binds to the
     * billing service and returns early.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The fragment is added only on first creation; after recreation the FragmentManager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.settings, new SettingsFragment());
            transaction.commit();
        }
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow this shows is handled in onOptionsItemSelected, which finishes the
            // activity.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Initialize context
        final Context mContext = getApplicationContext();

        // Establish connection to billing client
        g1.i_2 purchasesUpdatedListener = new g1.i_2() {
            // Receives purchase updates for the client built below; nothing happens unless the
            // list is non-null and the result's field a is 0.
            @Override
            public void a(g1.f_2 billingResult, List<Purchase> list) {
                if (list != null && billingResult.a == 0) {
                    for (Purchase purchase : list) {
                        try {
                            // Maps the raw state to 2 when it is 4 and to 1 otherwise, so a
                            // missing "purchaseState" uses the default 1 and is consumed. Example:
                            // 0 gives 1 and the purchase is consumed; 4 gives 2 and nothing is
                            // done with it.
                            int state = purchase.c.optInt("purchaseState", 1) == 4 ? 2 : 1;
                            if (state == 1) {
                                Log.e("ConsumeType","Inapp");
                                // The token is read from "token" and falls back to "purchaseToken"
                                // when that key is absent.
                                consumePurchase(SettingsActivity.this,purchase.c.optString("token", purchase.c.optString("purchaseToken")),purchase.c.optString("developerPayload"),SKU_PURCHASE);
                            } else if (purchase.c.optInt("purchaseState", 1) == 2) {
                            }
                        } catch (Throwable e) {
                            // Catches any Throwable from parsing or from consumePurchase for this
                            // purchase, so the loop moves on to the next purchase; the log text
                            // names JSON whatever the cause.
                            Log.e("Billingx", "Could not parse malformed JSON: \"" + purchase.toString() + "\"");
                        }
                    }
                }
            }
        };
        if (mContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        // Assigned to the static field at once, because querySkuDetailsAsync, consumePurchase and
        // the fragment all cast billingClient back to this type.
        final g1.c_2 client = new g1.c_2(null, true, mContext, purchasesUpdatedListener);
        billingClient = client;
        // Starts the SKU query only for a result whose field a is 0; any other setup result is
        // dropped with no retry.
        g1.d_2 stateListener = new g1.d_2() {
            @Override
            public void a(g1.f_2 billingResult) {
                if (billingResult.a ==  0) {
                    // The billing client is ready: query the premium SKU
                    querySkuDetailsAsync("inapp", SKU_PURCHASE);
                }
            }
        };

        // Start the connection to the billing service
        g1.f_2 setupResult;
        // Field a on the client works as a connection state here: set to 1 before binding and
        // reset to 0 when binding fails; 1 and 3 are refused with the logged reasons and do not
        // bind again.
        if (client.a()) {
            zza.zzj("BillingClient", "Service connection is valid. No need to re-initialize.");
            setupResult = o_2.i;
        } else if (client.a == 1) {
            zza.zzk("BillingClient", "Client is already in the process of connecting to billing service.");
            setupResult = o_2.c;
        } else if (client.a == 3) {
            zza.zzk("BillingClient",
                    "Client was already closed and can't be reused. Please create another instance.");
            setupResult = o_2.j;
        } else {
            // Marked as connecting before the bind, so a second setup call made meanwhile takes
            // the state-1 branch instead of binding twice.
            client.a = 1;
            androidx.appcompat.widget.m_2 broadcastManager = client.d;
            q_2 receiver = (q_2) broadcastManager.b;
            Context receiverContext = (Context) broadcastManager.a;
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The flag b makes the broadcast receiver register only once, even across repeated
            // setup attempts.
            if (!receiver.b) {
                receiverContext.registerReceiver((q_2) receiver.c.b, filter);
                receiver.b = true;
            }
            zza.zzj("BillingClient", "Starting in-app billing setup.");
            // stateListener is handed to the n_2 object kept in client.g; when the bind succeeds,
            // this method returns before reaching stateListener itself.
            client.g = new n_2(client, stateListener);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // Looks up services that answer the bind action inside the Play Store package; only
            // the first match is used, and it is bound only if its package is exactly the Play
            // Store's and it has a class name.
            List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(serviceIntent, 0);
            if (services != null && !services.isEmpty()) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                if (serviceInfo != null) {
                    String packageName = serviceInfo.packageName;
                    String className = serviceInfo.name;
                    String message;
                    if ("com.android.vending".equals(packageName) && className != null) {
                        ComponentName component = new ComponentName(packageName, className);
                        Intent bindIntent = new Intent(serviceIntent);
                        bindIntent.setComponent(component);
                        bindIntent.putExtra("playBillingLibraryVersion", client.b);
                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns, so
                        // the direct stateListener call at the end is skipped.
                        if (client.e.bindService(bindIntent, client.g, 1)) {
                            zza.zzj("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        message = "Connection to Billing service is blocked.";
                    } else {
                        message = "The device doesn't have valid Play Store.";
                    }
                    zza.zzk("BillingClient", message);
                }
            }
            // Resets the state from 1 to 0 so the client no longer reads as connecting, covering
            // no matching service, a rejected package and a failed bind.
            client.a = 0;
            zza.zzj("BillingClient", "Billing service unavailable on device.");
            setupResult = o_2.b;
        }
        // Reached on every path that did not bind, so the listener gets the result synchronously;
        // the query runs only if that result's field a is 0.
        stateListener.a(setupResult);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Finishes whenever the screen loses the foreground, including when the purchase flow
        // starts ProxyBillingActivity, so every visit runs onCreate and the billing setup again.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Static nested fragment, so it reaches billing state only through the static fields of
     * SettingsActivity.
     */
    public static class SettingsFragment extends androidx.preference.PreferenceFragmentCompat {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflate the preference hierarchy from XML
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            // Premium
            sharedPrefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getContext());
            // A missing "isPremium" entry counts as not premium.
            Boolean premiumBoolean = sharedPrefs.getBoolean("isPremium",false);
            // The keys "buyPremium", "responseGameText", "showDialogGame",
            // "showDialogGameIconTitle" and "about" must exist in root_preferences; the variables
            // below assume their types.
            Preference premiumButton = findPreference("buyPremium");
            Preference gameDialogResponseText = findPreference("responseGameText");
            // When premium, the buy button can no longer be tapped and shows the active text; the
            // response text preference can be selected only in this case.
            if (premiumBoolean) {
                premiumButton.setSelectable(false);
                premiumButton.setTitle(getString(R.string.premiumActive));
                premiumButton.setSummary(getString(R.string.premiumActiveDesc));
                gameDialogResponseText.setSelectable(true);
            } else {
                gameDialogResponseText.setSelectable(false);
            }
            SwitchPreferenceCompat showDialogGame = findPreference("showDialogGame");
            EditTextPreference responseGameText = findPreference("responseGameText");
            SwitchPreferenceCompat showDialogGameIconTitle = findPreference("showDialogGameIconTitle");
            // This gives the two dependent preferences the same enabled state as the switch. The
            // click handler for "showDialogGame" applies the same rule.
            if (showDialogGame.isChecked()) {
                responseGameText.setEnabled(true);
                showDialogGameIconTitle.setEnabled(true);
            } else {
                responseGameText.setEnabled(false);
                showDialogGameIconTitle.setEnabled(false);
            }
            // Database Length
            String[] dbGames = getResources().getStringArray(R.array.gamesArray);
            PreferenceScreen appAboutDesc = findPreference("about");
            // The summary combines the about text, a fixed version label and the number of entries
            // in gamesArray; with 150 entries it ends in "Database : 150 Games".
            appAboutDesc.setSummary(getString(R.string.app_about_desc) + " 2.0.21" + "\nDatabase : " + dbGames.length + " Games");
        }

        @Override
        public boolean onPreferenceTreeClick(final Preference preference) {
            // Runs the purchase flow and returns true whatever the outcome, so the tap counts as
            // handled.
            if (preference.getKey().equals("buyPremium")) {
                Activity activity = this.getActivity();
                // With an empty map the tap does nothing; the entry for SKU_PURCHASE may still be
                // missing if the map holds other keys, and then the null check below throws.
                if (skuDetailsMap.size() > 0) {
                    SkuDetails skuDetails = skuDetailsMap.get(SKU_PURCHASE);
                    ArrayList<SkuDetails> params = new ArrayList<>();
                    params.add(skuDetails);
                    if (params.isEmpty()) {
                        throw new IllegalArgumentException("SkuDetails must be provided.");
                    }
                    int paramCount = params.size();
                    for (int i = 0; i < paramCount; i++) {
                        if (params.get(i) == null) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                    }
                    // The type and c() checks apply only when more than one SKU is given; a
                    // "play_pass_subs" SKU on either side skips the match.
                    if (params.size() > 1) {
                        SkuDetails first = params.get(0);
                        String firstType = first.b();
                        int typeCount = params.size();
                        for (int i = 0; i < typeCount; i++) {
                            SkuDetails other = params.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                    && !firstType.equals(other.b())) {
                                throw new IllegalArgumentException("SKUs should have the same type.");
                            }
                        }
                        String firstPackage = first.c();
                        int packageCount = params.size();
                        for (int i = 0; i < packageCount; i++) {
                            SkuDetails other = params.get(i);
                            if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                                    && !firstPackage.equals(other.c())) {
                                throw new IllegalArgumentException("All SKUs must have the same package name.");
                            }
                        }
                    }
                    g1.e_2 flowParams = new g1.e_2();
                    // True when the first SKU's c() value, the one later sent as skuPackageName,
                    // is non-empty. Example: a non-empty value sets a, and that alone makes
                    // hasExtraParams true below.
                    flowParams.a = true ^ params.get(0).c().isEmpty();
                    flowParams.c = null;
                    flowParams.d = null;
                    flowParams.b = null;
                    flowParams.e = 0;
                    flowParams.f = params;
                    flowParams.g = false;

                    // Assumes onCreate has already assigned billingClient; a null value fails at
                    // the first call on client.
                    g1.c_2 client = (g1.c_2) billingClient;

                    // Launch the billing flow; a failure result is reported to the client
                    g1.f_2 responseCode;
                    // Labelled blocks choose the error: "break failed" keeps the responseCode
                    // already set, "break disconnected" and the not-connected case fall through to
                    // o_2.j, and both reach client.c(responseCode). A launched flow and an error
                    // code from the service return before either.
                    failed: {
                        disconnected: {
                            if (client.a()) {
                                ArrayList<SkuDetails> skuList = new ArrayList<>();
                                skuList.addAll(flowParams.f);
                                SkuDetails firstSku = skuList.get(0);
                                String skuType = firstSku.b();
                                // A "subs" SKU needs client.h; any other type skips this check.
                                if (skuType.equals("subs") && !client.h) {
                                    zza.zzk("BillingClient", "Current client doesn't support subscriptions.");
                                    responseCode = o_2.l;
                                    break failed;
                                }
                                // With the values set above, g false, b and d null and e 0, this
                                // reduces to flowParams.a, so it depends only on whether c() of
                                // the first SKU is non-empty.
                                boolean hasExtraParams = flowParams.g || flowParams.b != null || flowParams.d != null
                                        || flowParams.e != 0 || flowParams.a;
                                if (hasExtraParams && !client.j) {
                                    zza.zzk("BillingClient",
                                            "Current client doesn't support extra params for buy intent.");
                                    responseCode = o_2.f;
                                    break failed;
                                }
                                // Needs client.o only for more than one SKU; this screen passes a
                                // single SKU.
                                if (skuList.size() > 1 && !client.o) {
                                    zza.zzk("BillingClient", "Current client doesn't support multi-item purchases.");
                                    responseCode = o_2.m;
                                    break failed;
                                }
                                // Joins the SKUs for the log with ", " between them; SKUs A and B
                                // give "A, B".
                                String skuNames = "";
                                for (int i = 0; i < skuList.size(); i++) {
                                    skuNames = String.valueOf(skuNames) + String.valueOf(skuList.get(i));
                                    if (i < skuList.size() - 1) {
                                        skuNames = String.valueOf(skuNames).concat(", ");
                                    }
                                }
                                zza.zzj("BillingClient",
                                        "Constructing buy intent for " + skuNames + ", item type: " + skuType);
                                Handler handler;
                                Callable callable;
                                // With client.j the request carries an extras bundle and a chosen
                                // API version; without it, r_2 is built from just the first SKU
                                // and its type.
                                if (client.j) {
                                    Bundle extras = zza.zze(flowParams, client.k, client.p, client.b);
                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                    ArrayList<String> offerIds = new ArrayList<>();
                                    ArrayList<Integer> offerTypes = new ArrayList<>();
                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                    int skuCount = skuList.size();
                                    boolean hasOfferIdToken = false;
                                    boolean hasOfferId = false;
                                    boolean hasOfferType = false;
                                    boolean hasSerializedDocId = false;
                                    // The offer lists get one entry per SKU, blanks included, so
                                    // their positions match the SKU order; skuDetailsTokens
                                    // collects only non-empty tokens, so its positions can differ.
                                    for (int i = 0; i < skuCount; i++) {
                                        SkuDetails details = skuList.get(i);
                                        if (!details.b.optString("skuDetailsToken").isEmpty()) {
                                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"));
                                        }
                                        String originalJson = details.a;
                                        String offerIdToken = "";
                                        try {
                                            offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                        } catch (JSONException e) {
                                            // A malformed entry keeps an empty token
                                        }
                                        String offerId = details.b.optString("offer_id");
                                        int offerType = details.b.optInt("offer_type");
                                        String serializedDocId = details.b.optString("serializedDocid");
                                        offerIdTokens.add(offerIdToken);
                                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                        offerIds.add(offerId);
                                        hasOfferId |= !TextUtils.isEmpty(offerId);
                                        offerTypes.add(Integer.valueOf(offerType));
                                        hasOfferType |= offerType != 0;
                                        hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                        serializedDocIds.add(serializedDocId);
                                    }
                                    if (!skuDetailsTokens.isEmpty()) {
                                        extras.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                    }
                                    // Any non-empty offer id token needs client.m, or the flow
                                    // stops with o_2.g before any request is sent.
                                    if (hasOfferIdToken) {
                                        if (!client.m) {
                                            responseCode = o_2.g;
                                            break failed;
                                        }
                                        extras.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                    }
                                    if (hasOfferId) {
                                        extras.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                    }
                                    if (hasOfferType) {
                                        extras.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                    }
                                    if (hasSerializedDocId) {
                                        extras.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                    }
                                    boolean hasSkuPackage;
                                    if (!TextUtils.isEmpty(firstSku.c())) {
                                        extras.putString("skuPackageName", firstSku.c());
                                        hasSkuPackage = true;
                                    } else {
                                        hasSkuPackage = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        extras.putString("accountName", null);
                                    }
                                    // The first SKU goes through the callable; the rest are listed
                                    // in extras with their types at matching positions.
                                    if (skuList.size() > 1) {
                                        ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                        for (int i = 1; i < skuList.size(); i++) {
                                            additionalSkus.add(skuList.get(i).a());
                                            additionalSkuTypes.add(skuList.get(i).b());
                                        }
                                        extras.putStringArrayList("additionalSkus", additionalSkus);
                                        extras.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                    }
                                    // Passes on a "PROXY_PACKAGE" extra from the intent that
                                    // started this activity, with that package's versionName, or
                                    // "package not found" if it is not installed.
                                    if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                        extras.putString("proxyPackage", proxyPackage);
                                        try {
                                            extras.putString("proxyPackageVersion",
                                                    client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            extras.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    int apiVersion;
                                    // Example: client.n with a non-empty skuPackageName gives 15;
                                    // otherwise client.k gives 9; otherwise 7 or 6 by
                                    // flowParams.g, which is false here, so 6.
                                    if (client.n && hasSkuPackage) {
                                        apiVersion = 15;
                                    } else if (client.k) {
                                        apiVersion = 9;
                                    } else {
                                        apiVersion = flowParams.g ? 7 : 6;
                                    }
                                    u_2 buyCallable = new u_2(client, apiVersion, firstSku, skuType, flowParams, extras);
                                    handler = client.c;
                                    callable = buyCallable;
                                } else {
                                    r_2 buyCallable = new r_2(client, firstSku, skuType);
                                    handler = client.c;
                                    callable = buyCallable;
                                }
                                // The callable runs through client.e on the client's handler, and
                                // the wait below is capped at 5000 ms.
                                Future future = client.e(callable, 5000L, null, handler);
                                try {
                                    Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    // A non-zero code is wrapped in a new f_2 and passed to
                                    // client.c, and the tap still returns true.
                                    int code = zza.zza(buyBundle, "BillingClient");
                                    zza.zzh(buyBundle, "BillingClient");
                                    if (code != 0) {
                                        zza.zzk("BillingClient", "Unable to buy item, Error response code: " + code);
                                        g1.f_2 result = new g1.f_2();
                                        result.a = code;
                                        client.c(result);
                                        return true;
                                    }
                                    // On success the pending intent from the result bundle goes to
                                    // ProxyBillingActivity, which this activity starts.
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    intent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    zza.zzk("BillingClient", "Time out while launching billing flow: ; for sku: "
                                            + skuNames + "; try to reconnect");
                                    responseCode = o_2.k;
                                    break failed;
                                } catch (Exception e) {
                                    zza.zzk("BillingClient", "Exception while launching billing flow: ; for sku: "
                                            + skuNames + "; try to reconnect");
                                    break disconnected;
                                }
                                return true;
                            }
                        }
                        responseCode = o_2.j;
                    }
                    client.c(responseCode);
                }
                return true;
            }
            // Instagram about
            if (preference.getKey().equals("instagramAbout")) {
                // Tries the Instagram app first; when no activity in that package handles the
                // link, it opens the same address with any app that can view it.
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://instagram.com/example_user"));
                    i.setPackage("com.instagram.android");
                    startActivity(i);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_user")));
                }
                return true;
            }
            // About
            if (preference.getKey().equals("about")) {
                // Only shows a toast; returning true stops further handling of the tap.
                Toast.makeText(getContext(),"❤",Toast.LENGTH_LONG).show();
                return true;
            }
            // ShowDialogInfoGameDetail
            if (preference.getKey().equals("showDialogGame")) {
                // This reads the stored "showDialogGame" value, not the switch field, and applies
                // it to the same two preferences as in onCreatePreferences.
                if (androidx.preference.PreferenceManager.getDefaultSharedPreferences(getContext()).getBoolean("showDialogGame", false)) {
                    findPreference("responseGameText").setEnabled(true);
                    findPreference("showDialogGameIconTitle").setEnabled(true);
                } else {
                    findPreference("responseGameText").setEnabled(false);
                    findPreference("showDialogGameIconTitle").setEnabled(false);
                }
                return true;
            }
            // Unknown keys return false so the base fragment handles the click as usual.
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Hands the back press to the dispatcher, so any registered callbacks run before the
        // default back action.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private static final String SKU_PURCHASE = "com.example.app.fakegamecollection.iap1";
    /**
     * Shared with the static fragment and static methods; it holds the client built in the latest
     * onCreate.
     */
    public static b_2 billingClient;
    public static SharedPreferences sharedPrefs;
    /**
     * Keyed by SKU id; within this class it is only read, and a purchase tap does nothing while it
     * is empty.
     */
    public static Map<String, SkuDetails> skuDetailsMap = new HashMap<>();

    /**
     * Requests details for the given SKUs of one item type; failures found before the request are
     * sent to SkuDetailsHandler with a null list.
     */
    private void querySkuDetailsAsync(final String itemType, final String... skuList) {
        final SettingsActivity self = SettingsActivity.this;
        final g1.c_2 client = (g1.c_2) billingClient;

        ArrayList<String> skusList = new ArrayList<String>(Arrays.asList(skuList));
        SkuDetailsHandler listener = new SkuDetailsHandler(self);
        g1.f_2 result;
        // Not connected gives o_2.j, an empty type gives o_2.e, and in both cases no request is
        // made.
        if (!client.a()) {
            result = o_2.j;
        } else if (TextUtils.isEmpty(itemType)) {
            zza.zzk("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = o_2.e;
        } else {
            ArrayList<p_2> skuList2 = new ArrayList<>();
            for (String str : skusList) {
                s_2 skuBuilder = new s_2(4);
                skuBuilder.b = str;
                // An empty SKU throws before any request is submitted, so no SKU in the list is
                // queried.
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuList2.add(new p_2((String) skuBuilder.b));
            }
            // A non-null future means the request was queued with a 30000 ms limit and g1.l_2 as
            // its timeout handler; the method returns without calling the listener.
            if (client.e(new g1.s_2(client, itemType, skuList2, listener), 30000L, new g1.l_2(listener),
                    client.b()) != null) {
                return;
            }
            // Reached when client.e gives no future; the result from client.d() goes to the
            // listener with a null list.
            result = client.d();
        }
        listener.a(result, null);
    }

    /**
     * Consumes the purchase named by its token, and the result reaches ConsumeHandler along with
     * that token; self is the activity given to the handler.
     */
    public static void consumePurchase(final SettingsActivity _self, final String purchaseToken, final String developerPayload, final String sku) {
        final SettingsActivity self = _self;

        // A null token throws before anything else; in the purchase listener that exception is
        // caught and logged.
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        final g_2 consumeParams = new g_2();
        consumeParams.a = purchaseToken;

        ConsumeHandler listener = new ConsumeHandler(self);
        final g1.c_2 client = (g1.c_2) billingClient;
        final g_2 params = consumeParams;
        final ConsumeHandler listener2 = listener;
        g1.f_2 result;
        if (!client.a()) {
            result = o_2.j;
        } else {
            // As in querySkuDetailsAsync, a non-null future from the 30000 ms request ends the
            // method; t_2 gets the listener and params for the timeout case.
            if (client.e(new r_2(client, params, listener2), 30000L, new t_2(listener2, params),
                    client.b()) != null) {
                return;
            }
            result = client.d();
        }
        // Delivers the not-connected result or the client.d() result synchronously, with the token
        // taken from params.
        listener2.a(result, params.a);
    }
}
