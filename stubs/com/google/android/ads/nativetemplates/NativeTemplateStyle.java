// Stand-in for the native templates' NativeTemplateStyle: withMainBackgroundColor sets a colour
// drawable and withMainBackground a drawable, each of which TemplateView takes as its background.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeTemplateStyle {

    ColorDrawable colorDrawable;
    Drawable drawable;

    public static class Builder {

        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable colorDrawable) {
            style.colorDrawable = colorDrawable;
            return this;
        }

        public Builder withMainBackground(Drawable drawable) {
            style.drawable = drawable;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
