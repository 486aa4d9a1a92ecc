// Stand-in for Google Mobile Ads' AdRequest. The network holds no ad of its own: setFill, called
// by a test or by whoever plays the ad server, sets the text that the next loads answer with;
// null clears it, and loads then stay unloaded.
package com.google.android.gms.ads;

public class AdRequest {

    static String fill;

    public static void setFill(String text) {
        fill = text;
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
