// Stand-in for Google Mobile Ads' InterstitialAd: a load that the network fills (AdRequest.setFill)
// holds that text until show() puts it in a plain full-screen dialog; closing the dialog calls
// the listener's onAdClosed(). isLoaded() tells whether an ad is loaded.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private String loadedText;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        String answer = AdRequest.fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer != null) {
                loadedText = answer;
            }
        });
    }

    public boolean isLoaded() {
        return loadedText != null;
    }

    public void show() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(dialog.getContext());
        text.setText(loadedText);
        text.setGravity(Gravity.CENTER);
        dialog.setContentView(text);
        dialog.setOnDismissListener(closed -> adListener.onAdClosed());
        loadedText = null;
        dialog.show();
    }
}
