/*
 * Shows a name-sorted, searchable list of games and surrounds it with launch ads, a banner, a
 * remote update check and a game request form. Each launch raises two counters in shared
 * preferences, and on every fifth launch shows either a rewarded video or an interstitial; closing
 * that ad restarts the app from its launch activity. A remote config fetch compares a served
 * version code with the built-in one and may offer a store update. The options menu opens a
 * tutorial dialog or a request dialog that sends the typed name and the device product name by
 * HTTP GET. A confirmed request also raises the ad counter and shows another ad. Because onPause
 * finishes the activity, every return to it runs onCreate again.
 */
package com.fenrira.app.fakegamecollection;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MainActivity extends AppCompatActivity {
    /**
     * Display names in declaration order. Index i becomes game ID i+1 and icon drawable g(i+1),
     * and the request dialog searches this array, not the sorted list.
     */
    String[] showgamename;
    public String[] GameID;
    int[] flags;
    Boolean[] status;
    ListView list;
    Adapter adapter;
    EditText textsearch;
    /**
     * Rows built from showgamename, sorted by name in onCreate and then handed to the adapter.
     */
    ArrayList<Model> arraylist = new ArrayList<Model>();
    /**
     * Assigned only on the rewarded-video branches. loadRewardedVideoAd and the loaded callback
     * both read it, so it must be set before either runs.
     */
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Created when the field is initialised, so the defaults and settings applied in onCreate go
     * to this instance before its fetch starts.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
    private HashMap<String, Object> firebaseDefaultMap;
    /**
     * Version code of this build. checkForUpdate prompts only when the remote appVersionCodeConfig
     * is larger, and this is also that key's default, so a missing remote value never prompts.
     */
    int CurrentVersionCode=12;
    /**
     * Kept in a field so the onAdLoaded callback can show the same instance that was loaded.
     */
    private InterstitialAd interstitial;

    /**
     * Finishes the activity whenever it leaves the foreground. Coming back therefore always runs
     * onCreate again, which counts another launch and may show another ad, and the dialog
     * callbacks below check isFinishing for the same reason.
     */
    @Override
    public void onPause() {
        super.onPause();
        finish();
    }
    /**
     * Runs in this order: launch-ad counting, remote config fetch, banner load, list build and
     * search wiring. The ad and fetch results arrive later through their callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // This and AdsPopupCountsettings open the same "AdsSettings" file.
        // The editor writes to the same place that the reads come from.
        SharedPreferences adssettings = getApplicationContext().getSharedPreferences("AdsSettings",   Context.MODE_PRIVATE);
        SharedPreferences.Editor adsedit = adssettings.edit();
        SharedPreferences AdsPopupCountsettings = getApplicationContext().getSharedPreferences("AdsSettings", Context.MODE_PRIVATE);
        // Both counters are read before the increment, so the checks below use the old values; on
        // the very first launch both are 0 and an ad is shown.
        int AdsShowCount = AdsPopupCountsettings.getInt("AdsShowCount", 0);
        int AdsShowCountMain = AdsPopupCountsettings.getInt("AdsShowCountMain", 0);
        adsedit.putInt("AdsShowCount", AdsShowCount +1 );
        adsedit.putInt("AdsShowCountMain", AdsShowCountMain +1 );
        // commit writes synchronously, so the raised counts are stored before any ad can restart
        // the app.
        adsedit.commit();
        String AFterZero = String.valueOf(AdsShowCount);
        String AFterZeroMain = String.valueOf(AdsShowCountMain);
        // An ad appears only when the old launch count ends in 0 or 5, that is, when it is a
        // multiple of 5. Launches 1, 6, 11 and so on show one: a stored count of 10 shows an ad,
        // while 11 to 14 do not.
        if (AFterZeroMain.endsWith("0") || AFterZeroMain.endsWith("5")){
            // An even last digit picks the rewarded video and an odd one picks the interstitial.
            // AdsShowCount also rises after each confirmed request, so it can drift from the
            // launch count: with the main count at 5 and no requests it is 5, which is odd and
            // gives an interstitial, but after one request it is 6 and gives a video.
            if (AFterZero.endsWith("0") || AFterZero.endsWith("2")|| AFterZero.endsWith("4")|| AFterZero.endsWith("6")||AFterZero.endsWith("8") ) {
                MobileAds.initialize(this,  "YOUR_ADMOB_APP_ID");

                mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
                mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewarded(RewardItem reward) {
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {
                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int error) {
                    }

                    @Override
                    public void onRewardedVideoStarted() {
                    }

                    // Closing the video restarts the app from its launch activity. CLEAR_TOP drops
                    // any activities above that one if it is already in the task, and finish
                    // removes this instance.
                    @Override
                    public void onRewardedVideoAdClosed() {
                        Context context = getBaseContext();
                        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                        startActivity(mStartActivity);
                    }

                    // The video is shown from here once loading ends. The isLoaded check in
                    // loadRewardedVideoAd runs right after the asynchronous load starts, so it
                    // only catches an ad that is already available.
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        }
                    }

                    @Override
                    public void onRewardedVideoAdOpened() {
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                    }
                });
                // Must come after setRewardedVideoAdListener so that the loaded callback which
                // shows the video is already in place.
                loadRewardedVideoAd();
            }else
            {
                interstitial = new InterstitialAd(getApplicationContext());
                interstitial.setAdUnitId( "YOUR_INTERSTITIAL_AD_UNIT_ID");
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitial.loadAd(adRequest);
                interstitial.setAdListener(new AdListener() {
                    // Shows the interstitial as soon as it has loaded; nothing else triggers it.
                    public void onAdLoaded() {
                        interstitial.show();
                    }

                    // Performs the same app restart as the rewarded video's close handler.
                    @Override
                    public void onAdClosed() {
                        Context context = getBaseContext();
                        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        finish();
                        startActivity(mStartActivity);
                    }
                });
            }
        }

        // The default equals CurrentVersionCode, so until a fetch brings a different value,
        // checkForUpdate sees no newer version.
        firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put("appVersionCodeConfig", CurrentVersionCode);
        mFirebaseRemoteConfig.setDefaults(firebaseDefaultMap);
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // A cache expiration of 0 seconds asks the server for fresh values on each launch instead
        // of reusing cached ones.
        final Task<Void> fetch = mFirebaseRemoteConfig.fetch(0);
        fetch.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Only a successful fetch activates the new values and checks for an update; a
                // failed fetch shows nothing.
                if(task.isSuccessful()){
                    mFirebaseRemoteConfig.activateFetched();
                    checkForUpdate();
                }
            }
        });


        //ads
        AdView mAdView = findViewById(R.id.adView);
        // The banner loads on every launch, regardless of the counters above.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);












        // Order here fixes each game's ID and icon: the i-th name, counted from 0, gets ID i+1 and
        // drawable g(i+1). Inserting a name mid-list therefore moves every later game onto another
        // icon, so a new name belongs at the end with a matching drawable.
        showgamename= new String[]{"Injustice: Gods Among Us",
                "DC Legends: Battle for Justice",
                "Asphalt Xtreme: Rally Racing",
                "Half-Life 2",
                "Rival Knights",
                "Modern Combat 5: eSports FPS",
                "DEAD TRIGGER 2 - Zombie Survival Shooter",
                "Assassin's Creed Pirates",
                "Need for Speed™ Most Wanted",
                "Real Racing 3",
                "TEKKEN™",
                "Mobile Legends: Bang Bang",
                "Point Blank: Strike",
                "PUBG MOBILE",
                "AOV - Arena of Valor",
                "Free Fire",
                "The Sims™ Mobile",
                "Grand Theft Auto: San Andreas (GTA SA)",
                "Bully: Anniversary Edition",
                "Grand Theft Auto V (GTA V)",
                "SimCity BuildIt",
                "MORTAL KOMBAT X",
                "FINAL FANTASY XV POCKET EDITION",
                "FINAL FANTASY BRAVE EXVIUS",
                "Dragon Nest M - SEA（Dark Avenger",
                "Vainglory 5V5",
                "Survivor Royale",
                "RULES OF SURVIVAL",
                "WWE Mayhem",
                "Clash of Clans",
                "Clash Royale",
                "Asphalt 9: Legends",
                "Garena Contra: Return",
                "DOTA 2",
                "PES 2018 PRO EVOLUTION SOCCER",
                "MARVEL Spider-Man Unlimited",
                "The Amazing Spider-Man 2",
                "MARVEL Contest of Champions",
                "The Sims FreePlay",
                "FIFA Soccer",
                "WWE Champions",
                "WWE SuperCard",
                "Asphalt 8: Airborne",
                "CarX Drift Racing",
                "Infinite Flight - Flight Simulator",
                "Heroes Evolved",
                "Heroes of Order & Chaos",
                "ShellFire - MOBA FPS",
                "Minecraft",
                "HAGO",
                "Need for Speed™ No Limits",
                "Gear.Club - True Racing",
                "Darkness Rises",
                "ARK: Survival Evolved",
                "Creative Destruction",
                "Into the Dead",
                "Into the Dead 2: Zombie Survival",
                "Growtopia",
                "Legacy of Discord-FuriousWings",
                "HARVEST MOON:Seeds Of Memories",
                "Harvest Moon: Light of Hope",
                "Nature Ville",
                "NARUTO X BORUTO NINJA VOLTAGE",
                "Ultimate Ninja Blazing",
                "Monster Hunter Stories",
                "Dynasty Warriors: Unleashed",
                "GloudGames",
                "Vortex Cloud Gaming",
                "Fortnite",
                "Dead Effect",
                "Dead Effect 2",
                "PPSSPP Gold - PSP emulator",
                "Dream League Soccer 2018",
                "Hello Neighbor",
                "MotoGP Racing '18",
                "Onmyoji Arena",
                "Survival Heroes",
                "Identity V",
                "CrossFire: Legends",
                "World of Tanks Blitz",
                "World of Warships Blitz",
                "Armored Warfare",
                "Youtubers Life",
                "Modern Combat 4",
                "Shadow Fight 2",
                "EA SPORTS UFC®",
                "METAL SLUG DEFENSE",
                "METAL SLUG ATTACK",
                "METAL SLUG 3",
                "METAL SLUG",
                "METAL SLUG X",
                "Pou",
                "Criminal Case",
                "RF Online",
                "League of Legends",
                "Honkai Impact 3",
                "Subway Surfers",
                "Durango: Wild Lands",
                "Cyber Hunter",
                "God of War",
                "Heroes Arena",
                "UNO ™ & Friends",
                "Six-Guns: Gang Showdown",
                "Crisis Action: Rise of Mech",
                "Gangstar Vegas",
                "Resident Evil 7 Biohazard",
                "Special Forces Group 2",
                "Lost Saga",
                "My Talking Tom",
                "Shadow of the Tomb Raider",
                "NBA 2K18",
                "Toram Online",
                "Need for Speed Underground 2",
                "Euro Truck Simulator 2 (ETS2)",
                "The Pirate: Caribbean Hunt",
                "The Walking Dead",
                "Tayo's Garage Game",
                "Little Nightmares",
                "Real Steel Boxing Champions",
                "CSR Racing 2",
                "CSR Racing",
                "Call of Duty Heroes",
                "Call of Duty Black Ops Zombies",
                "Dungeon Hunter 5",
                "Dungeon Hunter Champions",
                "Jade Empire",
                "Star Wars",
                "Super Mario Run",
                "The SIMS 4",
                "Aurcus Online",
                "AyoDance Mobile",
                "Lineage2 Revolution",
                "Reporter 2",
                "Black Squad",
                "Rohan Online",
                "Lords Mobile",
                "Downhill Domination",
                "Grand Theft Auto: Vice City (GTA VC)",
                "Grand Theft Auto III (GTA III)",
                "Grand Theft Auto IV (GTA IV)",
                "TOUCH Online",
        };


        list = findViewById(R.id.listview);
        for (int i = 0; i < showgamename.length; i++) {
            // Builds the drawable names g1, g2 and so on from the 1-based position.
            String gamenumber = "g" + (i+1);
            // getIdentifier looks the drawable up by name at run time and returns 0 when no
            // resource has that name, so a missing image yields an icon ID of 0 rather than an
            // error.
            int id = getResources().getIdentifier(gamenumber, "drawable", getPackageName());
            // Every row starts with status false, and its ID is its 1-based position written as a
            // string.
            Model model = new Model(""+(i+1), showgamename[i],id,false);
            arraylist.add(model);

        }

        // Sorting happens after the IDs and icons are assigned, so each name stays paired with its
        // own icon. String.compareTo is case-sensitive, so capitals sort before lowercase: "DOTA
        // 2" comes ahead of "Darkness Rises" because 'O' is below 'a'.
        Collections.sort(arraylist, new Comparator<Model>() {
            @Override
            public int compare(Model o1, Model o2) {
                return o1.getShowGameName().compareTo(o2.getShowGameName());
            }
        });
        adapter = new Adapter(MainActivity.this, arraylist);
        list.setAdapter(adapter);

        textsearch = findViewById(R.id.search);
        textsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Lowercased with the device locale; the adapter's filter receives the whole
                // current text after every change.
                String text = textsearch.getText().toString()
                        .toLowerCase(Locale.getDefault());
                adapter.filter(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });


    }

    /**
     * Inflates right_menu, whose menu_item1 and menu_item2 entries are handled in
     * onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.right_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds a new loading dialog on each menu selection. It cannot be cancelled, so only the
     * dismiss calls in the request callbacks close it. Returns true for the two handled items and
     * passes others to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        final ProgressDialog Loading_dialog=new ProgressDialog(this);
        Loading_dialog.setMessage(getString(R.string.loading));
        Loading_dialog.setCancelable(false);
        switch (item.getItemId()) {
            case R.id.menu_item1:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.dialog_request_title));
                builder.setMessage(getString(R.string.dialog_request_desc));

                final EditText input = new EditText(this);
                input.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                input.setSingleLine(false);
                input.setHint(getString(R.string.dialog_input_ex));
                input.setLines(4);
                input.setMaxLines(4);
                // The input shows four lines and is capped at 150 characters, which also bounds
                // the data parameter in the query string below.
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
                input.setGravity(Gravity.TOP | Gravity.LEFT);
                builder.setView(input);

                builder.setPositiveButton(getString(R.string.dialog_request_button), new DialogInterface.OnClickListener() {
                    @Override
                        public void onClick(DialogInterface dialog, int which) {
                        // Checks for an existing game with a substring test on the whole array
                        // printed as "[name, name, ...]", with both sides lowercased. A partial
                        // name such as "pubg" therefore matches "PUBG MOBILE" and counts as
                        // already listed, so no request is sent.
                        boolean isFoundOfList = Arrays.toString(showgamename).toLowerCase().contains(input.getText().toString().toLowerCase());
                        if (isFoundOfList) {
                            AlertDialog.Builder builderr = new AlertDialog.Builder(MainActivity.this);
                            builderr.setTitle(getString(R.string.dialog_title_exist));
                            builderr.setMessage(getString(R.string.dialog_check_exist));
                            builderr.setPositiveButton(getString(R.string.dialog_ok_button), null);
                            builderr.show();
                        }else {
                            // Shown before the request starts; both the failure path and the
                            // success path dismiss it.
                            Loading_dialog.show();
                            String result2 = input.getText().toString();
                            String result = null;
                            String deviceresult= null;
                            try {
                                // Both values are URL-encoded so that spaces, ampersands and other
                                // characters in the game name or the product name keep the query
                                // string intact.
                                result = URLEncoder.encode(result2, "utf-8");
                                deviceresult = URLEncoder.encode(Build.PRODUCT, "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                                // A new client is created per request. enqueue returns at once and
                                // runs the call on OkHttp's own thread, so neither callback below
                                // runs on the UI thread.
                                OkHttpClient client = new OkHttpClient();

                                // A GET request that carries the encoded text as data and the
                                // device product name as model.
                                Request request = new Request.Builder()
                                        .url("https://requests.example/send_email.php?data=" + result + "&model="+deviceresult)
                                        .build();

                                client.newCall(request).enqueue(new Callback() {
                                    // Reached on a network failure, and also from onResponse for
                                    // any non-2xx status; both cases show the same
                                    // connection-error dialog.
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        e.printStackTrace();
                                        Loading_dialog.dismiss();
                                        // Dialogs must be built on the UI thread, so the error
                                        // dialog is posted with runOnUiThread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Every pause finishes this activity: no dialog on it then.
                                                if (isFinishing()) return;
                                                Loading_dialog.dismiss();
                                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                                builder.setTitle(getString(R.string.dialog_title_error));
                                                builder.setMessage(getString(R.string.dialog_check_connection));
                                                builder.setPositiveButton(getString(R.string.dialog_ok_button), null);
                                                builder.show();
                                            }
                                        });
                                    }

                                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // try-with-resources closes the body on every path,
                                        // including the early return for a failed status, and that
                                        // construct is what the API 19 annotation on this method
                                        // covers.
                                        try (ResponseBody responseBody = response.body()) {
                                            // A non-2xx status goes to onFailure's error dialog
                                            // (OkHttp only logs what onResponse throws), so only
                                            // 2xx replies reach the thank-you message.
                                            if (!response.isSuccessful()) { onFailure(call, new IOException("Unexpected code " + response)); return; }

                                            // Headers and body are only printed to standard
                                            // output, and only the status decides which dialog
                                            // follows. string() reads the whole body, so it has to
                                            // run before the try block closes it.
                                            Headers responseHeaders = response.headers();
                                            for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                                                System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                                            }
                                            System.out.println(responseBody.string());

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // As in the failure path, no dialog is shown on an
                                                    // activity that is already finishing.
                                                    if (isFinishing()) return;
                                                    Loading_dialog.dismiss();
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                                    builder.setTitle(getString(R.string.dialog_title_successr));
                                                    // The dialog cannot be cancelled, so the OK button
                                                    // is the only way to close it, and the ad logic
                                                    // below runs only from that button.
                                                    builder.setCancelable(false);
                                                    builder.setMessage(getString(R.string.dialog_desc_thankyou));
                                                    builder.setPositiveButton(getString(R.string.dialog_ok_button), new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            // Raises only AdsShowCount, not AdsShowCountMain.
                                                            // Requests therefore change whether later launches
                                                            // show a video or an interstitial, but not which
                                                            // launches show an ad.
                                                            SharedPreferences adssettings = getApplicationContext().getSharedPreferences("AdsSettings",   Context.MODE_PRIVATE);
                                                            SharedPreferences.Editor adsedit = adssettings.edit();
                                                            SharedPreferences AdsPopupCountsettings = getApplicationContext().getSharedPreferences("AdsSettings", Context.MODE_PRIVATE);
                                                            int AdsShowCount = AdsPopupCountsettings.getInt("AdsShowCount", 0);
                                                            adsedit.putInt("AdsShowCount", AdsShowCount +1 );
                                                            adsedit.commit();
                                                            String AFterZero = String.valueOf(AdsShowCount);
                                                            // There is no multiple-of-5 check here, so every
                                                            // confirmed request shows an ad. The old value picks
                                                            // the type: a stored 3 becomes 4, but 3 is odd, so
                                                            // the interstitial is shown.
                                                            if (AFterZero.endsWith("0") || AFterZero.endsWith("2")|| AFterZero.endsWith("4")|| AFterZero.endsWith("6")||AFterZero.endsWith("8") ) {
                                                                MobileAds.initialize(MainActivity.this,  "YOUR_ADMOB_APP_ID");

                                                                mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
                                                                mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                                                                    @Override
                                                                    public void onRewarded(RewardItem reward) {
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdLeftApplication() {
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdFailedToLoad(int error) {
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoStarted() {
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdClosed() {
                                                                        // Performs the same restart as the launch ad's close
                                                                        // handlers in onCreate.
                                                                        Context context = getBaseContext();
                                                                        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                                                                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                        finish();
                                                                        startActivity(mStartActivity);
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdLoaded() {
                                                                        if (mRewardedVideoAd.isLoaded()) {
                                                                            mRewardedVideoAd.show();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdOpened() {
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoCompleted() {
                                                                    }
                                                                });
                                                                // Runs after the listener is set, as on the launch
                                                                // path.
                                                                loadRewardedVideoAd();
                                                            }else
                                                            {
                                                                interstitial = new InterstitialAd(getApplicationContext());
                                                                interstitial.setAdUnitId( "YOUR_INTERSTITIAL_AD_UNIT_ID");
                                                                AdRequest adRequest = new AdRequest.Builder().build();
                                                                interstitial.loadAd(adRequest);
                                                                interstitial.setAdListener(new AdListener() {
                                                                    public void onAdLoaded() {
                                                                        interstitial.show();
                                                                    }

                                                                    @Override
                                                                    public void onAdClosed() {
                                                                        Context context = getBaseContext();
                                                                        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                                                                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                                        finish();
                                                                        startActivity(mStartActivity);
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    });
                                                    builder.show();
                                                }
                                            });

                                        }
                                    }
                                });

                        }
                        }
                    });

                // Cancel closes the request dialog without sending anything.
                builder.setNegativeButton(getString(R.string.dialog_cancel_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();

                // Tapping outside no longer closes the request dialog, so its buttons are the
                // usual way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                return true;
            case R.id.menu_item2:
                // Tutorial dialog with no cancel option. Its OK listener is empty, but AlertDialog
                // buttons dismiss the dialog after their listener runs, so OK still closes it.
                AlertDialog.Builder tutorialBuilder = new AlertDialog.Builder(this);
                tutorialBuilder.setTitle(getString(R.string.dialog_title_tutorial));
                tutorialBuilder
                        .setMessage(getString(R.string.dialog_desc_tutorial))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.dialog_ok_button),new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {

                            }


                        });
                AlertDialog tutorialDialog = tutorialBuilder.create();
                tutorialDialog.show();
                return true;
            default:
                // Items other than the two above fall back to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Called only after a successful fetch has been activated.
     */
    private void checkForUpdate() {
        // The remote value is read as a double and then cast, so a served 13.0 becomes 13 and
        // triggers a prompt against this build's 12, while equal or lower values show nothing.
        int latestAppVersion = (int)mFirebaseRemoteConfig.getDouble("appVersionCodeConfig");
        // A launch ad or a pause can finish this activity before the fetch completes: no prompt then.
        if(latestAppVersion > CurrentVersionCode && !isFinishing()) {

            String RLNotes =mFirebaseRemoteConfig.getString("updateDescConfig");
            // Release notes may mark line breaks with <br>; each one becomes a newline in the
            // plain-text dialog message.
            RLNotes = RLNotes.replaceAll("<br>", "\n");
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_update))
                    .setMessage(getString(R.string.dialog_desc_whatsnew) + RLNotes)
                    .setPositiveButton(getString(R.string.dialog_update_button), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            //Redirect to play store
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The market URI opens this package's store page in whatever app
                            // handles such links.
                            intent.setData(Uri.parse("market://details?id=com.fenrira.app.fakegamecollection"));
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton(getString(R.string.dialog_nexttime_button), new DialogInterface.OnClickListener() {
                        // Choosing "next time" only closes the dialog. The check runs again after
                        // the next launch's fetch.
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    })
                    .setCancelable(true)
                    .show();

        }
    }
    /**
     * Starts an asynchronous load for the rewarded unit. mRewardedVideoAd must already be assigned
     * and have its listener set, because that listener usually does the showing.
     */
    private void loadRewardedVideoAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mRewardedVideoAd.loadAd( "YOUR_REWARDED_AD_UNIT_ID", adRequest);
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

}
