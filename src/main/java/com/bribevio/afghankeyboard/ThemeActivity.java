/*
 * Lets the user pick one of 25 keyboard themes and shows ads around that choice. Each theme button
 * writes its zero-based index under "theme_key" in the default shared preferences. After a 500 ms
 * spinner, the buttons are recoloured so only the stored index is green, and a click counter kept
 * in the activity's own preferences decides when an interstitial appears. Two native ad sources
 * share the screen: an Audience Network ad is filled into five NativeAdLayout containers, and a
 * Google native ad is filled into five TemplateView slots. Those slots are made visible when the
 * Audience Network request fails and hidden when it loads.
 */
package com.bribevio.afghankeyboard;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.infra.type.portuguese.english.keyboard.free.portuguesekeyboard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own click listener for all 25 theme buttons, so onClick tells them apart
 * only by view id.
 */
public class ThemeActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Used as the log tag by the Audience Network listener callbacks and returned by getTag.
     */
    private static final String TAG = "NativeAdActivity";
    private ProgressBar progressBar;
    TemplateView myTemplate;
    TemplateView myTemplate1;
    TemplateView myTemplate2;
    TemplateView myTemplate3;
    TemplateView myTemplate4;
    /**
     * Working copy of the stored ad counter, recomputed from preferences at the start of every
     * incrementAdCounter call, so its value between calls does not matter.
     */
    int clickCount;
    /**
     * Holds the counter as read back after saving, and also serves as the default when "count_key"
     * is absent, which makes the first read 0.
     */
    int savedClickCount = 0;
    SharedPreferences preferences;
    /**
     * Zero-based theme index, 0 to 24, matching a position in themeButtonIds; a stored value
     * outside that range leaves every button white.
     */
    int selectedTheme;
    ImageButton theme1Button;
    ImageButton theme2Button;
    ImageButton theme3Button;
    ImageButton theme4Button;
    ImageButton theme5Button;
    ImageButton theme6Button;
    ImageButton theme7Button;
    ImageButton theme8Button;
    ImageButton theme9Button;
    ImageButton theme10Button;
    ImageButton theme11Button;
    ImageButton theme12Button;
    ImageButton theme13Button;
    ImageButton theme14Button;
    ImageButton theme15Button;
    ImageButton theme16Button;
    ImageButton theme17Button;
    ImageButton theme18Button;
    ImageButton theme19Button;
    ImageButton theme20Button;
    ImageButton theme21Button;
    ImageButton theme22Button;
    ImageButton theme23Button;
    ImageButton theme24Button;
    ImageButton theme25Button;
    /**
     * Shared loop counter for updateThemeButtons; after a call it is left at
     * themeButtonIds.length.
     */
    int index;

    /**
     * Position i here is theme index i, the same number onClick stores for that button, so
     * reordering entries changes which button is highlighted for a stored theme.
     */
    int[] themeButtonIds = {
            R.id.theme1_imageButton,
            R.id.theme2_imageButton,
            R.id.theme3_imageButton,
            R.id.theme4_imageButton,
            R.id.theme5_imageButton,
            R.id.theme6_imageButton,
            R.id.theme7_imageButton,
            R.id.theme8_imageButton,
            R.id.theme9_imageButton,
            R.id.theme10_imageButton,
            R.id.theme11_imageButton,
            R.id.theme12_imageButton,
            R.id.theme13_imageButton,
            R.id.theme14_imageButton,
            R.id.theme15_imageButton,
            R.id.theme16_imageButton,
            R.id.theme17_imageButton,
            R.id.theme18_imageButton,
            R.id.theme19_imageButton,
            R.id.theme20_imageButton,
            R.id.theme21_imageButton,
            R.id.theme22_imageButton,
            R.id.theme23_imageButton,
            R.id.theme24_imageButton,
            R.id.theme25_imageButton
    };

    /**
     * Same length as themeButtonIds; entries stay null until updateThemeButtons first fills them.
     */
    ImageButton[] themeButtons = new ImageButton[themeButtonIds.length];

    /**
     * Reassigned for every container in populateNativeAd, so afterwards it refers to the layout
     * inflated for the last container.
     */
    LinearLayout adLayout;

    // An array of NativeAdLayout for native ad containers
    NativeAdLayout[] adContainers = new NativeAdLayout[5];

    // An array of container IDs for the NativeAdLayout containers
    int[] adContainerIds = {
            R.id.native_banner_ad_container,
            R.id.native_banner_ad_container2,
            R.id.native_banner_ad_container3,
            R.id.native_banner_ad_container4,
            R.id.native_banner_ad_container5
    };

    /**
     * Package-level accessor for the log tag.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Fills every Audience Network container with a fresh copy of native_ad_layout bound to the
     * same NativeAd, filling adContainers from the layout on the way. It is reached only from
     * onAdLoaded after the identity check, so nativeAd is the ad that just loaded.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        // Clears any earlier view registration of this ad before the loop registers views again.
        nativeAd.unregisterView();

        // Create a list of clickable views. It gathers the views of every container, because each
        // registration below replaces the one before it.
        List<View> clickableViews = new ArrayList<>();

        // Loop through the adContainers array and set the ad view for each container
        for (int i = 0; i < adContainers.length; i++) {
            // The loop is bounded by adContainers.length but indexes adContainerIds, so both
            // arrays must keep the same number of entries or this lookup goes out of bounds.
            NativeAdLayout adContainer = findViewById(adContainerIds[i]);
            adContainers[i] = adContainer;

            // Inflated with the container as parent only for layout parameters and not attached;
            // the next line adds it explicitly.
            adLayout = (LinearLayout) LayoutInflater.from(ThemeActivity.this).inflate(
                    R.layout.native_ad_layout, adContainers[i], false);

            adContainers[i].addView(adLayout);

            // Add the AdChoices icon
            LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
            // Each container gets its own AdChoices view tied to that container.
            AdOptionsView adOptionsView = new AdOptionsView(ThemeActivity.this, nativeAd, adContainers[i]);
            // Emptying the holder first guarantees exactly one AdChoices view, placed at position
            // 0.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // when the ad has no call to action.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

            // Only title and call-to-action views become clickable; body, social context and
            // sponsored label are displayed but not added to the list.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);

            // Register the Title and CTA buttons of all containers so far to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adLayout,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
        }
    }

    NativeAd nativeAd;

    /**
     * Creates the Audience Network ad and starts an asynchronous load; it is called once from
     * onCreate, after the template fields used by the callbacks are assigned.
     */
    private void loadNativeAd() {
        // Replaces the field, which the onAdLoaded identity check and the destroy calls in
        // onBackPressed and onDestroy all read.
        nativeAd = new NativeAd(this, getString(R.string.native_placementID));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                // Fallback path: when Audience Network fails, the five Google native templates are
                // shown instead.
                myTemplate.setVisibility(View.VISIBLE);
                myTemplate1.setVisibility(View.VISIBLE);
                myTemplate2.setVisibility(View.VISIBLE);
                myTemplate3.setVisibility(View.VISIBLE);
                myTemplate4.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
                // The templates are hidden before the identity check below, so they stay hidden
                // even when that check returns early.
                myTemplate.setVisibility(View.GONE);
                myTemplate1.setVisibility(View.GONE);
                myTemplate2.setVisibility(View.GONE);
                myTemplate3.setVisibility(View.GONE);
                myTemplate4.setVisibility(View.GONE);
                // Only populate the ad that is currently held
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    InterstitialAd interstitialAd;
    AdLoader adLoader;

    /**
     * Creates the single interstitial, sets its unit id and starts the first load. Its close
     * listener reloads straight away, so the next showInterstitialAd call can find a loaded ad.
     */
    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_unitID));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        loadInterstitialAd();

    }

    /**
     * Needs interstitialAd to be assigned by initInterstitialAd first, since it dereferences the
     * field without a check.
     */
    protected void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Advances a counter that cycles 1, 2, 0 and shows the interstitial when it lands on 2.
     * Tracing a first run: absent key reads 0 and becomes 1; the next call gives 2 and shows the
     * ad; then 0, 1, 2 again, so an ad is attempted on the second call and on every third call
     * after that.
     */
    public void incrementAdCounter() {
        clickCount = getPreferences(MODE_PRIVATE).getInt("count_key", savedClickCount);

        if (clickCount < 2) {
            clickCount++;
        }
        else {
            clickCount = 0;
        }

        // apply updates the in-memory preferences at once, so the read on the next line already
        // sees the new value.
        getPreferences(MODE_PRIVATE).edit().putInt("count_key", clickCount).apply();
        savedClickCount = getPreferences(MODE_PRIVATE).getInt("count_key", savedClickCount);

        // If no ad is loaded at this moment, showInterstitialAd does nothing and the chance is not
        // retried; the next call resets the counter to 0.
        if (savedClickCount == 2) {
            showInterstitialAd();
        }
    }

    /**
     * Looks the 25 buttons up again on every call, stores them in themeButtons and paints only the
     * one at selectedTheme green; it must run after selectedTheme has been read.
     */
    public void updateThemeButtons() {
        for (index = 0; index < themeButtonIds.length; index++) {
            themeButtons[index] = findViewById(themeButtonIds[index]);
            if (index == selectedTheme) {
                themeButtons[index].setBackgroundResource(R.color.gnt_green);
            } else {
                themeButtons[index].setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Does nothing when the ad has not finished loading.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_theme);

        preferences = PreferenceManager.getDefaultSharedPreferences(ThemeActivity.this);
        // Read before any view lookup; the same value is read again just before
        // updateThemeButtons.
        selectedTheme = preferences.getInt("theme_key", 0);

        // Find Native Ad Template
        myTemplate = findViewById(R.id.my_template);
        // These five fields must be assigned before loadNativeAd below, because its error and
        // loaded callbacks change their visibility without null checks.
        myTemplate1 = findViewById(R.id.my_template1);
        myTemplate3 = findViewById(R.id.my_template3);
        myTemplate2 = findViewById(R.id.my_template2);
        myTemplate4 = findViewById(R.id.my_template4);

        // Initialize Audience Network and load the native ad
        AudienceNetworkAds.initialize(ThemeActivity.this);
        // Called after Audience Network initialization so the request runs on an initialized SDK.
        loadNativeAd();

        theme1Button = findViewById(R.id.theme1_imageButton);
        theme2Button = findViewById(R.id.theme2_imageButton);
        theme3Button = findViewById(R.id.theme3_imageButton);
        theme4Button = findViewById(R.id.theme4_imageButton);
        theme5Button = findViewById(R.id.theme5_imageButton);
        theme6Button = findViewById(R.id.theme6_imageButton);
        theme7Button = findViewById(R.id.theme7_imageButton);
        theme8Button = findViewById(R.id.theme8_imageButton);
        theme9Button = findViewById(R.id.theme9_imageButton);
        theme10Button = findViewById(R.id.theme10_imageButton);
        theme11Button = findViewById(R.id.theme11_imageButton);
        theme12Button = findViewById(R.id.theme12_imageButton);
        theme13Button = findViewById(R.id.theme13_imageButton);
        theme14Button = findViewById(R.id.theme14_imageButton);
        theme15Button = findViewById(R.id.theme15_imageButton);
        theme16Button = findViewById(R.id.theme16_imageButton);
        theme17Button = findViewById(R.id.theme17_imageButton);
        theme18Button = findViewById(R.id.theme18_imageButton);
        theme19Button = findViewById(R.id.theme19_imageButton);
        theme20Button = findViewById(R.id.theme20_imageButton);
        theme21Button = findViewById(R.id.theme21_imageButton);
        theme22Button = findViewById(R.id.theme22_imageButton);
        theme23Button = findViewById(R.id.theme23_imageButton);
        theme24Button = findViewById(R.id.theme24_imageButton);
        theme25Button = findViewById(R.id.theme25_imageButton);

        // Every theme button shares this activity as listener; onClick maps the view id back to a
        // theme index.
        theme1Button.setOnClickListener(this);
        theme2Button.setOnClickListener(this);
        theme3Button.setOnClickListener(this);
        theme4Button.setOnClickListener(this);
        theme5Button.setOnClickListener(this);
        theme6Button.setOnClickListener(this);
        theme7Button.setOnClickListener(this);
        theme8Button.setOnClickListener(this);
        theme9Button.setOnClickListener(this);
        theme10Button.setOnClickListener(this);
        theme11Button.setOnClickListener(this);
        theme12Button.setOnClickListener(this);
        theme13Button.setOnClickListener(this);
        theme14Button.setOnClickListener(this);
        theme15Button.setOnClickListener(this);
        theme16Button.setOnClickListener(this);
        theme17Button.setOnClickListener(this);
        theme18Button.setOnClickListener(this);
        theme19Button.setOnClickListener(this);
        theme20Button.setOnClickListener(this);
        theme21Button.setOnClickListener(this);
        theme22Button.setOnClickListener(this);
        theme23Button.setOnClickListener(this);
        theme24Button.setOnClickListener(this);
        theme25Button.setOnClickListener(this);

        progressBar = findViewById(R.id.progressBar);
        // The spinner stays hidden until a theme is clicked.
        progressBar.setVisibility(View.GONE);

        preferences = PreferenceManager.getDefaultSharedPreferences(ThemeActivity.this);
        selectedTheme = preferences.getInt("theme_key", 0);

        // Applies the initial highlight from the stored theme, defaulting to the first button when
        // nothing is saved.
        updateThemeButtons();

        // Set up before any click can reach showInterstitialAd, which dereferences interstitialAd.
        initInterstitialAd();

        // Both background objects are captured by the native ad callback below, so they are built
        // once here.
        ColorDrawable backgroundColor = new ColorDrawable(ContextCompat.getColor(ThemeActivity.this, R.color.white));
        Drawable backgroundDrawable = getResources().getDrawable(R.drawable.ic_crop_16_9_black_24dp);

        AdLoader.Builder builder = new AdLoader.Builder(ThemeActivity.this, getString(R.string.native_unitID));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                // Apply the styles to the native ad views
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(backgroundColor)
                        .build();
                // Two style sets are used: templates 0, 1 and 3 get styles, templates 2 and 4 get
                // drawableStyles.
                NativeTemplateStyle drawableStyles = new NativeTemplateStyle.Builder()
                        .withMainBackground(backgroundDrawable)
                        .build();
                myTemplate.setStyles(styles);
                myTemplate1.setStyles(styles);
                myTemplate2.setStyles(drawableStyles);
                myTemplate3.setStyles(styles);
                myTemplate4.setStyles(drawableStyles);

                // The same loaded Google ad object is bound to all five templates.
                myTemplate.setNativeAd(nativeAd);
                myTemplate1.setNativeAd(nativeAd);
                myTemplate2.setNativeAd(nativeAd);
                myTemplate3.setNativeAd(nativeAd);
                myTemplate4.setNativeAd(nativeAd);

            }

        });


        adLoader = builder.build();
        // Starts the Google native request; the templates are filled only when the callback above
        // runs.
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    @Override
    public void onBackPressed() {
        if (nativeAd != null) {
            // Releases the Audience Network ad before the default back handling finishes the
            // activity.
            nativeAd.destroy();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the Audience Network ad however the screen is destroyed, not only by back.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button is routed through onBackPressed, so it also destroys the native
        // ad.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // One editor is created per click; each case commits its own value with apply.
        SharedPreferences.Editor editor = preferences.edit();
        // Each button id maps to its zero-based position, theme1 to 0 through theme25 to 24; an id
        // with no case writes nothing, and the reread below keeps the previous theme.
        switch (v.getId()) {
            case R.id.theme1_imageButton:
                editor.putInt("theme_key", 0).apply();
                break;
            case R.id.theme2_imageButton:
                editor.putInt("theme_key", 1).apply();
                break;
            case R.id.theme3_imageButton:
                editor.putInt("theme_key", 2).apply();
                break;
            case R.id.theme4_imageButton:
                editor.putInt("theme_key", 3).apply();
                break;
            case R.id.theme5_imageButton:
                editor.putInt("theme_key", 4).apply();
                break;
            case R.id.theme6_imageButton:
                editor.putInt("theme_key", 5).apply();
                break;
            case R.id.theme7_imageButton:
                editor.putInt("theme_key", 6).apply();
                break;
            case R.id.theme8_imageButton:
                editor.putInt("theme_key", 7).apply();
                break;
            case R.id.theme9_imageButton:
                editor.putInt("theme_key", 8).apply();
                break;
            case R.id.theme10_imageButton:
                editor.putInt("theme_key", 9).apply();
                break;
            case R.id.theme11_imageButton:
                editor.putInt("theme_key", 10).apply();
                break;
            case R.id.theme12_imageButton:
                editor.putInt("theme_key", 11).apply();
                break;
            case R.id.theme13_imageButton:
                editor.putInt("theme_key", 12).apply();
                break;
            case R.id.theme14_imageButton:
                editor.putInt("theme_key", 13).apply();
                break;
            case R.id.theme15_imageButton:
                editor.putInt("theme_key", 14).apply();
                break;
            case R.id.theme16_imageButton:
                editor.putInt("theme_key", 15).apply();
                break;
            case R.id.theme17_imageButton:
                editor.putInt("theme_key", 16).apply();
                break;
            case R.id.theme18_imageButton:
                editor.putInt("theme_key", 17).apply();
                break;
            case R.id.theme19_imageButton:
                editor.putInt("theme_key", 18).apply();
                break;
            case R.id.theme20_imageButton:
                editor.putInt("theme_key", 19).apply();
                break;
            case R.id.theme21_imageButton:
                editor.putInt("theme_key", 20).apply();
                break;
            case R.id.theme22_imageButton:
                editor.putInt("theme_key", 21).apply();
                break;
            case R.id.theme23_imageButton:
                editor.putInt("theme_key", 22).apply();
                break;
            case R.id.theme24_imageButton:
                editor.putInt("theme_key", 23).apply();
                break;
            case R.id.theme25_imageButton:
                editor.putInt("theme_key", 24).apply();
                break;
        }

        // Reads the value just written; because apply updates memory immediately, this returns the
        // new index, for example 4 after the theme5 button.
        preferences = PreferenceManager.getDefaultSharedPreferences(ThemeActivity.this);
        selectedTheme = preferences.getInt("theme_key", 0);

        // The spinner shows during a fixed 500 ms pause before the result is displayed.
        progressBar.setVisibility(View.VISIBLE);
        // The Handler binds to the looper of the thread running onClick, the UI thread, so the
        // delayed block may touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                // Repaints the buttons from selectedTheme, which was set before the delay, so the
                // newly chosen button turns green.
                updateThemeButtons();
                Toast.makeText(getApplicationContext(), "Theme is Successfully selected", Toast.LENGTH_SHORT).show();
                // The ad counter advances on every click that reaches this point, including
                // reselecting the theme that was already active.
                incrementAdCounter();

            }
        }, 500);
    }

}
