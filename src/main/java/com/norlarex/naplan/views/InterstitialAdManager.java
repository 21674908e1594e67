/*
 * Keeps one child-directed interstitial ad loaded for the given context, starting a load on
 * construction and again after each close. showAd shows an ad that is ready; otherwise it retries
 * the load only when the listener recorded a failure, and while a load is still pending it does
 * nothing.
 */
package com.norlarex.naplan.views;

import android.content.Context;
import android.util.Log;

import com.norlarex.naplan.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdManager {

  private InterstitialAd interstitialAd;

  /**
   * Set by the listener on failure, cleared on success, and read by showAd to decide on a retry.
   */
  boolean adFailedToLoad = false;

  public InterstitialAdManager(Context context) {
    interstitialAd = new InterstitialAd(context);
    interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
    loadAd();

    interstitialAd.setAdListener(new AdListener() {
      @Override
      public void onAdClosed() {
        loadAd();
      }

      @Override
      public void onAdFailedToLoad(int errorCode) {
        Log.d("JORDAN_AD",String.valueOf(errorCode));
        adFailedToLoad = true;
      }

      @Override
      public void onAdLoaded() {
        adFailedToLoad = false;
      }
    });
  }

  private void loadAd(){
    if(interstitialAd != null){
      AdRequest adRequest = new AdRequest.Builder()
          .tagForChildDirectedTreatment(true)
          .build();

      interstitialAd.loadAd(adRequest);

    }
  }

  public void showAd(){
    if(interstitialAd!= null && interstitialAd.isLoaded()){
      interstitialAd.show();
    }else if(interstitialAd != null && adFailedToLoad){
      loadAd();
    }
  }
}
