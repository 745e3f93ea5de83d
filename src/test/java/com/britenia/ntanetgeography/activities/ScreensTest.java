/*
 * Robolectric tests of the navigation screens: Home's three buttons, NET Home's two, Topic Wise's
 * link, the shared options menu and the three static pages. One test reads the load and show
 * counts kept by the stub InterstitialAd. It checks that Home's clicks, counted in AdCounter, ask
 * for an interstitial on click 1 and again on click 5.
 */
package com.britenia.ntanetgeography.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.britenia.ntanetgeography.R;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdCounter;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Returns null when the click started nothing. getNextStartedActivity also consumes the
     * intent, so each call sees only its own click.
     */
    private static Class<?> clickOpens(Activity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : classOf(started);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    private static String title(AppCompatActivity activity) {
        // String.valueOf turns a null title into "null", so a missing title fails the equality
        // check instead of throwing.
        return String.valueOf(activity.getSupportActionBar().getTitle());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Home", title(home));
        assertEquals(NETHomeActivity.class, clickOpens(home, R.id.net));
        assertEquals(SETActivity.class, clickOpens(home, R.id.set));
        assertEquals(ItemActivity.class, clickOpens(home, R.id.recyle));
    }

    @Test
    public void everyFourthHomeClickFromTheFirstShowsAnInterstitial() {
        // AdCounter and the stub counters are static and outlive each test. The click count is
        // therefore reset, and loads and shows are compared with their values at the start.
        AdCounter.count = 0;
        int loads = InterstitialAd.loads;
        int shows = InterstitialAd.shows;
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Click 1 loads one interstitial, and the stub's callback shows it at once.
        home.netButton.performClick();
        assertEquals(loads + 1, InterstitialAd.loads);
        assertEquals(shows + 1, InterstitialAd.shows);
        // Clicks 2 to 4 must request nothing.
        for (int click = 2; click <= 4; click++) {
            home.setButton.performClick();
        }
        assertEquals(loads + 1, InterstitialAd.loads);
        // Click 5 asks again, so loads and shows are each 2 above their starting values.
        home.recycleButton.performClick();
        assertEquals(loads + 2, InterstitialAd.loads);
        assertEquals(shows + 2, InterstitialAd.shows);
    }

    @Test
    public void netHomeOpensHindiAndEnglish() {
        NETHomeActivity net = Robolectric.buildActivity(NETHomeActivity.class).setup().get();
        assertEquals(HindiNETActivity.class, clickOpens(net, R.id.hindi));
        assertEquals(EnglishNETActivity.class, clickOpens(net, R.id.english));
    }

    @Test
    public void menuOpensEachOfItsScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int[] items = {R.id.topic_wise, R.id.about, R.id.terms, R.id.privacy};
        Class<?>[] screens = {TopicWiseActivity.class, AboutActivitiy.class, TermsActivity.class,
                PrivacyPolicyActivity.class};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem goes through the activity's option-item handling, so this checks
            // BaseActivity's id-to-screen mapping.
            shadowOf(home).clickMenuItem(items[i]);
            assertEquals(screens[i], classOf(shadowOf(home).getNextStartedActivity()));
        }
    }

    @Test
    public void pagesStayOpenWithTheirPageLoaded() {
        for (Class<? extends Activity> page : java.util.Arrays.asList(
                AboutActivitiy.class, TermsActivity.class, PrivacyPolicyActivity.class)) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            // Each page must still be open after setup and must have loaded an https URL into
            // R.id.webview.
            assertFalse(activity.isFinishing());
            String url = shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
            assertTrue(page.getSimpleName(), url.startsWith("https://"));
        }
    }

    @Test
    public void topicWiseShowsItsTitleAndOpensGeomorphology() {
        TopicWiseActivity topics = Robolectric.buildActivity(TopicWiseActivity.class).setup().get();
        assertEquals("Topic Wise Previous Year Question", title(topics));
        assertEquals(GeomorphologyActivity.class, clickOpens(topics, R.id.geomorphology));
    }
}
