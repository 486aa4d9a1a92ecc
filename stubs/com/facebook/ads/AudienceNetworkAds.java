// Stand-in for Audience Network's entry point: there is no network to set up here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
