// Stand-in for the native templates' NativeTemplateStyle: c sets a colour drawable and b a
// drawable, each of which TemplateView takes as its background.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeTemplateStyle {

    ColorDrawable colorDrawable;
    Drawable drawable;

    public static class Builder {

        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder c(ColorDrawable colorDrawable) {
            style.colorDrawable = colorDrawable;
            return this;
        }

        public Builder b(Drawable drawable) {
            style.drawable = drawable;
            return this;
        }

        public NativeTemplateStyle build() {
            return style;
        }
    }
}
