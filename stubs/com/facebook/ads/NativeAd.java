// Stand-in for Audience Network's NativeAd. It holds no ad of its own: setFill, called by a test
// or by whoever plays the ad server, sets the texts that the next loads answer with. With none
// set, a load fails with "No fill". Loads answer later, on the main looper. A registration
// replaces the one before it.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {

    private static String[] fill;

    private NativeAdListener listener;
    private String[] texts;
    private final List<View> registeredViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
    }

    /**
     * Sets what the next loads answer with: advertiser name, body, social context, sponsored
     * label and call to action, the last of which may be null. No texts: the loads fail.
     */
    public static void setFill(String... texts) {
        fill = texts.length == 0 ? null : texts;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        String[] answer = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == null) {
                listener.onError(this, new AdError("No fill"));
                return;
            }
            texts = answer;
            listener.onMediaDownloaded(this);
            listener.onAdLoaded(this);
        });
    }

    public String getAdvertiserName() {
        return texts[0];
    }

    public String getAdBodyText() {
        return texts[1];
    }

    public String getAdSocialContext() {
        return texts[2];
    }

    public String getSponsoredTranslation() {
        return texts[3];
    }

    public String getAdCallToAction() {
        return texts[4];
    }

    public boolean hasCallToAction() {
        return texts[4] != null;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView,
                                           List<View> clickableViews) {
        unregisterView();
        for (View view : clickableViews) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
            registeredViews.add(view);
        }
        listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    public void destroy() {
        unregisterView();
    }

    public static class LoadAdConfig {

        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
