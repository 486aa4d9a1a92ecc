/*
 * Drives ThemeActivity under Robolectric and checks its theme picker and its ad slots. Each test
 * launches the activity through start(), which idles the main looper so that ad answers posted
 * during loading arrive. choose() clicks a theme button, then waits the 500 ms after which the
 * activity hides its progress bar and moves the green highlight. The outcome of each ad load is
 * set beforehand through the static setFill methods of NativeAd and AdRequest. The chosen theme
 * lives in the default shared preferences under "theme_key", and the interstitial counter lives in
 * the activity's own preferences under "count_key".
 */
package com.bribevio.afghankeyboard;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.infra.type.portuguese.english.keyboard.free.portuguesekeyboard.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * A theme button's background is one of these two colours: green on the selected theme, white
     * on every other.
     */
    private static final int GREEN = 0xFF2E7D32;
    private static final int WHITE = 0xFFFFFFFF;
    /**
     * Listed in layout order; the style test relies on it, since indexes 2 and 4 get a drawable
     * background instead of a colour.
     */
    private static final int[] TEMPLATE_IDS = {
            R.id.my_template, R.id.my_template1, R.id.my_template2, R.id.my_template3, R.id.my_template4};

    @After
    public void clearAdServers() {
        // Both fills are static, so they are reset after every test. With no arguments, NativeAd
        // loads fail with "No fill", and with null, AdLoader and InterstitialAd loads are never
        // answered.
        NativeAd.setFill();
        AdRequest.setFill(null);
    }

    /** Starts the launcher activity as Android does, then lets the ad servers answer. */
    private ThemeActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() takes the activity through create, start, resume and visible, but every ad load
        // it triggers only posts its answer to the main looper.
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class, launch).setup().get();
        // Runs every posted task, including the answers that NativeAd, AdLoader and InterstitialAd
        // posted from loadAd.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static void storeTheme(int theme) {
        // commit() writes synchronously, so the value is stored before start() creates the
        // activity.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("theme_key", theme).commit();
    }

    private static int storedTheme() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("theme_key", -1);
    }

    private static int highlight(ThemeActivity activity, int button) {
        // Assumes each theme button's background is a plain ColorDrawable; any other drawable
        // makes this cast throw.
        return ((ColorDrawable) activity.findViewById(activity.themeButtonIds[button]).getBackground()).getColor();
    }

    private static void choose(ThemeActivity activity, int button) {
        activity.findViewById(activity.themeButtonIds[button]).performClick();
        // 500 ms is the delay after which the highlight moves and the progress bar is hidden, as
        // the per-button test checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static TextView adView(ThemeActivity activity, int container, int id) {
        // Each ad container's first child is the inflated ad layout, and the id is looked up
        // inside it.
        return ((ViewGroup) activity.findViewById(activity.adContainerIds[container])).getChildAt(0).findViewById(id);
    }

    private static boolean logged(String message) {
        // Only an exact message counts, so a longer log line does not match.
        return ShadowLog.getLogsForTag("NativeAdActivity").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void opensFullScreenWithTheStoredThemeHighlighted() {
        storeTheme(7);
        ThemeActivity activity = start();

        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(25, activity.themeButtonIds.length);
        for (int button = 0; button < 25; button++) {
            assertEquals(button == 7 ? GREEN : WHITE, highlight(activity, button));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void highlightsThemeZeroWhenNothingIsStoredAndNoneWhenTheStoredThemeIsOutOfRange() {
        // With no stored theme, button 0 is green.
        assertEquals(GREEN, highlight(start(), 0));

        // 25 is one past the last button index, so no button matches and all stay white.
        storeTheme(25);
        ThemeActivity activity = start();
        for (int button = 0; button < 25; button++) {
            assertEquals(WHITE, highlight(activity, button));
        }
    }

    @Test
    public void eachButtonStoresItsThemeAtOnceAndMovesTheHighlightAfterHalfASecond() {
        ThemeActivity activity = start();
        View progressBar = activity.findViewById(R.id.progressBar);
        for (int button = 24; button >= 0; button--) {
            activity.findViewById(activity.themeButtonIds[button]).performClick();
            // The theme is stored at the click itself, before the delay runs out.
            assertEquals(button, storedTheme());
            assertEquals(View.VISIBLE, progressBar.getVisibility());

            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(View.GONE, progressBar.getVisibility());
            for (int other = 0; other < 25; other++) {
                assertEquals(other == button ? GREEN : WHITE, highlight(activity, other));
            }
            assertEquals("Theme is Successfully selected", ShadowToast.getTextOfLatestToast());
        }
        // Click n leaves the counter at n % 3 (1, 2, 0, 1, 2, …), so 25 clicks leave 25 % 3 = 1.
        assertEquals(25 % 3, activity.getPreferences(Context.MODE_PRIVATE).getInt("count_key", -1));
    }

    @Test
    public void aTapOnAViewThatIsNoThemeStoresNothing() {
        storeTheme(3);
        ThemeActivity activity = start();
        // A fresh View carries no id from themeButtonIds, so neither the stored theme nor the
        // highlight may change.
        activity.onClick(new View(activity));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(3, storedTheme());
        assertEquals(GREEN, highlight(activity, 3));
    }

    @Test
    public void showsTheInterstitialEachTimeTheCounterReachesTwo() {
        // The interstitial load posted during start() is answered by the idle in start(), so
        // isLoaded() is true before the first choice.
        AdRequest.setFill("Interstitial ad");
        ThemeActivity activity = start();

        choose(activity, 1);
        assertNull(ShadowDialog.getLatestDialog());
        choose(activity, 2);
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        // The second choice brings the counter to 2, which is when the loaded interstitial is
        // shown.
        assertEquals(2, activity.getPreferences(Context.MODE_PRIVATE).getInt("count_key", -1));

        // Dismissing fires onAdClosed. show() clears the loaded text, so the new dialog at the
        // fifth choice shows that another load was answered during these idles.
        first.dismiss();
        shadowOf(getMainLooper()).idle();
        choose(activity, 3);
        choose(activity, 4);
        // The third and fourth choices leave the counter at 0 and 1, so no dialog opens.
        assertEquals(first, ShadowDialog.getLatestDialog());
        choose(activity, 5);
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aChoiceGoesByWithNoAdWhenNoInterstitialIsLoaded() {
        ThemeActivity activity = start();
        choose(activity, 1);
        choose(activity, 2);

        assertEquals(2, activity.getPreferences(Context.MODE_PRIVATE).getInt("count_key", -1));
        // The counter still advances, but isLoaded() is false, so nothing is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showsTheAudienceNetworkAdInAllFiveContainers() {
        // The texts are, in order: advertiser name, body, social context, sponsored label and call
        // to action.
        NativeAd.setFill("Acme", "Fast keys", "12 friends use it", "Sponsored", "Install");
        ThemeActivity activity = start();

        for (int id : TEMPLATE_IDS) {
            // A native ad that loads hides all five templates.
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        for (int container = 0; container < 5; container++) {
            assertEquals("Acme", adView(activity, container, R.id.native_ad_title).getText().toString());
            assertEquals("Fast keys", adView(activity, container, R.id.native_ad_body).getText().toString());
            assertEquals("12 friends use it", adView(activity, container, R.id.native_ad_social_context).getText().toString());
            assertEquals("Sponsored", adView(activity, container, R.id.native_ad_sponsored_label).getText().toString());
            TextView callToAction = adView(activity, container, R.id.native_ad_call_to_action);
            assertEquals("Install", callToAction.getText().toString());
            assertEquals(View.VISIBLE, callToAction.getVisibility());
            // The log is cleared before each click, so every container's click listener is checked
            // on its own.
            ShadowLog.clear();
            adView(activity, container, R.id.native_ad_title).performClick();
            assertTrue(logged("Native ad clicked!"));
        }
        TextView adChoices = (TextView) ((ViewGroup) activity.findViewById(R.id.ad_choices_container)).getChildAt(0);
        assertEquals("AdChoices", adChoices.getText().toString());
    }

    @Test
    public void hidesTheCallToActionOfAnAdThatHasNone() {
        // A null call to action makes hasCallToAction() false.
        NativeAd.setFill("Acme", "Fast keys", "12 friends use it", "Sponsored", null);
        ThemeActivity activity = start();

        // The button is hidden as INVISIBLE, not GONE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, adView(activity, 0, R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void ignoresTheLateAnswerOfAnOlderAudienceNetworkAd() throws Exception {
        ThemeActivity activity = start();
        NativeAd.setFill("Acme", "Fast keys", "12 friends use it", "Sponsored", "Install");
        Method loadNativeAd = ThemeActivity.class.getDeclaredMethod("loadNativeAd");
        // loadNativeAd is private. Both calls run before the looper does, so both answers arrive
        // during the idle, in order.
        loadNativeAd.setAccessible(true);
        loadNativeAd.invoke(activity);
        loadNativeAd.invoke(activity);
        shadowOf(getMainLooper()).idle();

        for (int container = 0; container < 5; container++) {
            // Exactly one child per container means the older ad's answer added no second layout.
            assertEquals(1, ((ViewGroup) activity.findViewById(activity.adContainerIds[container])).getChildCount());
        }
    }

    @Test
    public void showsTheTemplatesWhenTheAudienceNetworkAdFails() {
        // No native fill is set, so the load fails with "No fill".
        ThemeActivity activity = start();

        for (int id : TEMPLATE_IDS) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertTrue(logged("Native ad failed to load: No fill"));
    }

    @Test
    public void showsTheAdMobAdInAllFiveTemplatesWithTheirStyles() {
        AdRequest.setFill("Keyboard ad");
        ThemeActivity activity = start();

        for (int template = 0; template < 5; template++) {
            TemplateView view = activity.findViewById(TEMPLATE_IDS[template]);
            assertEquals("Keyboard ad", view.getText().toString());
            assertEquals(View.VISIBLE, view.getVisibility());
            // setStyles applies the colour first and then the drawable, so a drawable style
            // replaces the white colour.
            if (template == 2 || template == 4) {
                assertEquals(R.drawable.ic_crop_16_9_black_24dp, shadowOf(view.getBackground()).getCreatedFromResId());
            } else {
                assertEquals(WHITE, ((ColorDrawable) view.getBackground()).getColor());
            }
        }
    }

    @Test
    public void backDestroysTheAudienceNetworkAdAndFinishes() {
        NativeAd.setFill("Acme", "Fast keys", "12 friends use it", "Sponsored", "Install");
        ThemeActivity activity = start();
        // Both key down and key up are sent, so the back press completes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertTrue(activity.isFinishing());
        // destroy() runs unregisterView, which removed the click listeners, so this click logs
        // nothing.
        adView(activity, 0, R.id.native_ad_title).performClick();
        assertFalse(logged("Native ad clicked!"));
    }

    @Test
    public void theHomeItemLeavesTheScreen() {
        ThemeActivity activity = start();

        // Returns true, showing the home item was handled rather than passed on.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}
