package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads service's start-up; the ad service is not rebuilt here. */
public final class MobileAds {
    private MobileAds() {
    }

    /** Reports start-up complete at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(context);
    }

    public interface OnInitializationCompleteListener {
        void onInitializationComplete(Object status);
    }
}
