package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads library, which is not rebuilt here: there is no ad service to start.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
