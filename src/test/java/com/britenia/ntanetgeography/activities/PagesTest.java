/*
 * Robolectric tests of the two web-page screens. DetailActivity loads the URL passed in its "id"
 * extra, and GeomorphologyActivity loads the URL stored under egeomorphology in the file
 * ListScreensTest writes. Both are checked for a banner AdView, for the asset error page after a
 * load error, and for the offline dialog. DetailActivity is also checked for its Up toolbar, its
 * title and Back through page history. GeomorphologyActivity is also checked for waiting until its
 * next start when it is stopped before the URL arrives.
 */
package com.britenia.ntanetgeography.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.britenia.ntanetgeography.R;
import com.facebook.ads.AdView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * The page that any load error must switch the WebView to.
     */
    private static final String ERROR_PAGE = "file:///android_asset/error.html";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Only some tests set this property, but clearing it after every test keeps later tests
        // from reading a deleted file.
        System.clearProperty("firebase.database.file");
    }

    private static void showsABannerAndTheErrorPageOnAnError(Activity activity, WebView webView) {
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP, though any error code should lead to ERROR_PAGE.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "no host", "https://papers.example/x");
        assertEquals(ERROR_PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    private static DetailActivity detail() {
        // The extra carries the page URL itself, as a click on a list row sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("id", "https://papers.example/netenglish/2");
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailLoadsTheIdUrlUnderItsToolbar() {
        DetailActivity activity = detail();
        // DISPLAY_HOME_AS_UP set means the toolbar shows an Up arrow.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("https://papers.example/netenglish/2", shadowOf(activity.webView).getLastLoadedUrl());
        // onPageFinished is called by hand, and afterwards the screen title must equal the
        // WebView's title.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "https://papers.example/netenglish/2");
        assertEquals(activity.webView.getTitle(), activity.getTitle().toString());
        showsABannerAndTheErrorPageOnAnError(activity, activity.webView);
    }

    @Test
    public void detailBackStepsThroughTheHistoryBeforeLeaving() {
        DetailActivity activity = detail();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With history, Back is consumed, goBack runs once and the screen stays. Without history,
        // Back falls through and finishes the screen.
        shadowOf(activity.webView).setCanGoBack(true);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void geomorphologyLoadsTheStoredUrl() throws Exception {
        // Reuses the list tests' file, whose egeomorphology entry is the URL asserted below.
        System.setProperty("firebase.database.file", ListScreensTest.writeData(folder).getPath());
        GeomorphologyActivity activity = Robolectric.buildActivity(GeomorphologyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://papers.example/geo", shadowOf(activity.webView).getLastLoadedUrl());
        showsABannerAndTheErrorPageOnAnError(activity, activity.webView);
    }

    @Test
    public void geomorphologyStoppedBeforeItsUrlArrivesLoadsItOnlyOnItsNextStart() throws Exception {
        System.setProperty("firebase.database.file", ListScreensTest.writeData(folder).getPath());
        // Stopped before idling, so the URL can only arrive while the screen is stopped. Nothing
        // may load then, and restart plus idle must load it.
        ActivityController<GeomorphologyActivity> controller =
                Robolectric.buildActivity(GeomorphologyActivity.class).create().start().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get().webView).getLastLoadedUrl());
        controller.restart();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://papers.example/geo", shadowOf(controller.get().webView).getLastLoadedUrl());
    }

    @Test
    public void offlinePagesShowTheDialogWhoseOkCloses() {
        // Both pages reuse the same helper as the list screens.
        ListScreensTest.offlineDialogOkFinishes(GeomorphologyActivity.class);
        ListScreensTest.offlineDialogOkFinishes(DetailActivity.class);
    }
}
