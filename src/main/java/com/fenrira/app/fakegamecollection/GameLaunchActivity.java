/*
 * Shows one full-screen ad each time it is launched, alternating between a rewarded video and an
 * interstitial. onCreate calls finish right away, then increments a launch counter in the
 * "AdsSettings" preferences. It picks the ad type by whether the count before the increment is
 * even. Each branch loads its ad and shows it from the load callback, and later callbacks call
 * finish again. No other content is displayed.
 */
package com.fenrira.app.fakegamecollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class GameLaunchActivity extends AppCompatActivity {

    private InterstitialAd interstitial;
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        finish();

        // The counter defaults to 0 and is saved as count plus one, so the first launch uses 0
        // (rewarded video) and the second uses 1 (interstitial).
        SharedPreferences adSettings = getSharedPreferences("AdsSettings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = adSettings.edit();
        int adCount = adSettings.getInt("AdsShowCount", 0);

        editor.putInt("AdsShowCount", adCount+1);
        editor.commit();

        // Parity is read from the last decimal digit of the text. For example, 12 ends in 2 and
        // picks the rewarded video, while 13 picks the interstitial.
        String adCountText = String.valueOf(adCount);

        // Alternate between rewarded video (even count) and interstitial (odd count)
        if (adCountText.endsWith("0")||adCountText.endsWith("2")||adCountText.endsWith("4")||adCountText.endsWith("6")||adCountText.endsWith("8")){

            // Mobile Ads is initialized only in this branch, before the rewarded instance is
            // fetched.
            MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
            // The listener is attached before loadRewardedVideoAd runs, so the load callback can
            // show the ad.
            mRewardedVideoAd.setRewardedVideoAdListener(new
                                                                RewardedVideoAdListener() {
                                                                    @Override
                                                                    public void onRewardedVideoAdLoaded() {
                                                                        // Shows the video only when it is confirmed loaded.
                                                                        if (mRewardedVideoAd.isLoaded()) {
                                                                            mRewardedVideoAd.show();
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdOpened() {

                                                                        // Opening, starting and closing the video each call
                                                                        // finish.
                                                                        finish();
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoStarted() {
                                                                        finish();
                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdClosed() {
                                                                        finish();
                                                                    }

                                                                    // Rewards, leaving the app, load failures and
                                                                    // completion are all ignored, so a failed load shows
                                                                    // nothing and the activity stays in its finishing
                                                                    // state.
                                                                    @Override
                                                                    public void onRewarded(RewardItem rewardItem) {

                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdLeftApplication() {


                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoAdFailedToLoad(int i) {

                                                                    }

                                                                    @Override
                                                                    public void onRewardedVideoCompleted() {

                                                                    }
                                                                });
            // Requests the video. Display normally happens in onRewardedVideoAdLoaded above.
            loadRewardedVideoAd();

        }
        else {

            // In the odd branch, a new interstitial is created on each launch and
            // displayInterstitial is called from onAdLoaded.
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    displayInterstitial();
                }

                @Override
                public void onAdClosed() {
                    finish();
                }

                @Override
                public void onAdOpened() {
                    finish();
                }
            });
        }


    }

    /**
     * Shows the interstitial only if it is loaded, then replaces the listener. The new listener
     * shows again on a later load and finishes on close, and it has no opened handler.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }

                @Override
                public void onAdClosed() {
                    finish();
                }
            });


        }
    }

    /**
     * Builds a default request and asks for the rewarded video. The isLoaded check right after
     * loadAd only shows an ad that was already loaded, so the usual path is the load callback.
     */
    private void loadRewardedVideoAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                adRequest);
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }




}
