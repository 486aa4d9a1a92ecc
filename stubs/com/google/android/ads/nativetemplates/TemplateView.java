// Stand-in for the native templates' TemplateView: shows the text of the ad that it is given on
// the drawables of its style, and leaves its visibility to its caller.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends TextView {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        if (styles.colorDrawable != null) {
            setBackground(styles.colorDrawable);
        }
        if (styles.drawable != null) {
            setBackground(styles.drawable);
        }
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        setText(nativeAd.getHeadline());
    }
}
