/*
 * Robolectric tests of the four list screens. Each screen reads a temporary JSON file whose path
 * is placed in the firebase.database.file system property before the screen starts and cleared
 * afterwards. The helpers lay out a screen's list, check each row's title, description and order,
 * and click a row to see what DetailActivity receives. Other tests cover a missing file, a screen
 * destroyed before its data arrives, and the offline dialog. PagesTest reuses both the data writer
 * and the offline helper.
 */
package com.britenia.ntanetgeography.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.britenia.ntanetgeography.R;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Keys are written as a, 10, 2 but expected as 2, 10, a. A plain string sort would put 10
     * before 2, so this order shows the keys are not compared as plain strings.
     */
    private static final String[] KEYS_IN_ORDER = {"2", "10", "a"};

    /** Each location holds the keys a, 10 and 2, in an order other than the key order. */
    static File writeData(TemporaryFolder folder) throws IOException {
        // The top-level egeomorphology entry holds a bare URL, which GeomorphologyActivity loads
        // in PagesTest.
        StringBuilder json = new StringBuilder("{\"egeomorphology\": \"https://papers.example/geo\"");
        for (String location : new String[] {"netenglish", "nethindi", "keralaset", "topicwiseenglish"}) {
            json.append(", \"").append(location).append("\": {");
            for (String key : new String[] {"a", "10", "2"}) {
                // %1$s is the location and %2$s is the key. Location keralaset with key 10 gives
                // title "keralaset 10", description "about 10" and a url path ending in
                // keralaset/10.
                json.append(String.format("\"%2$s\": {\"title\": \"%1$s %2$s\", \"description\": \"about %2$s\","
                        + " \"image\": \"file:///none/%2$s.png\", \"url\": \"https://papers.example/%1$s/%2$s\"}, ",
                        location, key));
            }
            // Removes the ", " after the last entry so the object closes as valid JSON.
            json.setLength(json.length() - 2);
            json.append("}");
        }
        File file = folder.newFile("data.json");
        Files.write(file.toPath(), json.append("}").toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Before
    public void setUp() throws IOException {
        // Picasso is set up before any screen is built, and each test writes a fresh data file
        // into its own temporary folder.
        Robolectric.setupContentProvider(PicassoProvider.class);
        System.setProperty("firebase.database.file", writeData(folder).getPath());
    }

    @After
    public void tearDown() {
        // Cleared so that a later test in the same JVM does not read a file from a folder that is
        // already deleted.
        System.clearProperty("firebase.database.file");
    }

    private static RecyclerView laidOutList(Activity activity) {
        // Runs queued main-thread work first, so any data the screen requested reaches its adapter
        // before layout.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.myRecycleView);
        // 20000 pixels is tall enough for all three rows to become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static void showsItsItemsAndOpensThem(Class<? extends Activity> screen, String location) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        RecyclerView list = laidOutList(activity);
        // The progress bar must be gone once the data has arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(KEYS_IN_ORDER.length, list.getChildCount());
        for (int i = 0; i < KEYS_IN_ORDER.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(location + " " + KEYS_IN_ORDER[i],
                    ((TextView) row.findViewById(R.id.post_title)).getText().toString());
            assertEquals("about " + KEYS_IN_ORDER[i],
                    ((TextView) row.findViewById(R.id.post_description)).getText().toString());
        }
        // Row 1 is key 10, so the started DetailActivity must carry that row's url in its "id"
        // extra.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://papers.example/" + location + "/10", intent.getStringExtra("id"));
    }

    @Test
    public void englishNetListsNetEnglish() {
        showsItsItemsAndOpensThem(EnglishNETActivity.class, "netenglish");
    }

    @Test
    public void hindiNetListsNetHindi() {
        showsItsItemsAndOpensThem(HindiNETActivity.class, "nethindi");
    }

    @Test
    public void setListsKeralaSet() {
        showsItsItemsAndOpensThem(SETActivity.class, "keralaset");
    }

    @Test
    public void itemListsTopicWiseEnglish() {
        showsItsItemsAndOpensThem(ItemActivity.class, "topicwiseenglish");
    }

    @Test
    public void withNoDataTheListIsEmptyAndStillLoading() {
        // With no file set, the screen never receives data. The list stays empty and the progress
        // bar stays visible.
        System.clearProperty("firebase.database.file");
        Activity activity = Robolectric.buildActivity(EnglishNETActivity.class).setup().get();
        assertEquals(0, laidOutList(activity).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aListLeftBeforeItsDataArrivesGetsNoMore() {
        for (Class<? extends Activity> screen : new Class[] {EnglishNETActivity.class, HindiNETActivity.class,
                SETActivity.class, ItemActivity.class}) {
            // Created and destroyed without starting. Idling afterwards delivers anything queued,
            // yet the progress bar must still be visible, so late data is not applied.
            Activity activity = Robolectric.buildActivity(screen).create().destroy().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getSimpleName(), View.VISIBLE,
                    activity.findViewById(R.id.progressBar).getVisibility());
        }
    }

    /** Shows the no-connection dialog while offline and taps its Ok; the screen must finish. */
    static void offlineDialogOkFinishes(Class<? extends Activity> screen) {
        // Clearing the active network makes every screen see no connection.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // getLatestDialog gives the most recent dialog shown, which here is the one this screen
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to have Mobile Data or wifi to access this.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Tapping Ok and then idling must finish the screen without any Back press.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSimpleName(), activity.isFinishing());
    }

    @Test
    public void offlineEachListShowsTheDialogWhoseOkCloses() {
        offlineDialogOkFinishes(EnglishNETActivity.class);
        offlineDialogOkFinishes(HindiNETActivity.class);
        offlineDialogOkFinishes(SETActivity.class);
        offlineDialogOkFinishes(ItemActivity.class);
    }
}
