/*
 * Loads a child-directed banner into a given AdView and makes the view visible once an ad arrives;
 * other ad events are only logged.
 */
package com.norlarex.naplan.views;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdBannerHelper {

  public static void loadAd(AdView adView) {
    // A null view makes the whole call do nothing.
    if (adView != null) {

      AdRequest adRequest = new AdRequest.Builder()
          .tagForChildDirectedTreatment(true)
          .build();

      adView.loadAd(adRequest);

      adView.setAdListener(new AdListener() {
        @Override
        public void onAdLoaded() {
          // Only this callback changes visibility, so a failed load leaves the view as it was.
          adView.setVisibility(View.VISIBLE);
          Log.d("ads", "onadloaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
          Log.d("ads", "onadfailer");
        }

        @Override
        public void onAdOpened() {
          Log.d("ads", "onopened");
        }

        @Override
        public void onAdLeftApplication() {
          Log.d("ads", "onadleftapplication");
        }

        @Override
        public void onAdClosed() {
          Log.d("ads", "onclosed");

        }
      });
    }

  }
}
