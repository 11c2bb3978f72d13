/*
 * Drives PdfActivity under Robolectric with the extras an exercise tap supplies, and checks each
 * reader feature through the toolbar menu: resuming at the last page, sorted bookmarks and their
 * bottom sheet, night mode, full screen, feedback mail and error reporting. Menu actions go
 * through item(), which calls onOptionsItemSelected directly. Page moves go through the PDFView
 * stub's jumpTo, which clamps the page and calls the page listener the activity gave the viewer.
 * Where a test starts the reader twice, the first instance is closed or left behind, so the second
 * start shows only what the activity keeps beyond one instance.
 */
package com.norletra.mathsncertsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {
    /**
     * The stub viewer counts three pages in this asset, as the first test asserts; pages are
     * zero-based, so the last is page 2.
     */
    private static final String PATH = "maths_8/ch3/32.pdf";

    /** Starts the reader with the extras ExerciseActivity puts. */
    private static ActivityController<PdfActivity> start(String path) {
        ChapterData data = ChapterData.instance;
        Intent intent = new Intent()
                .putExtra(data.getPdfPathKey(), path)
                .putExtra(data.getNameKey(), "Exercise 3.2")
                .putExtra(data.getChapterTitleKey(), "Matrices");
        // setup() takes the activity through create, start and resume, so the PDF has loaded
        // before a test reads its page count or moves pages.
        return Robolectric.buildActivity(PdfActivity.class, intent).setup().visible();
    }

    private static PDFView pdf(PdfActivity activity) {
        return activity.findViewById(R.id.pdf_view);
    }

    private static Menu menu(PdfActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Runs the handler for the item with this id without a tap and hands back that same item, so
     * callers can read its checked state or title as the handler left them.
     */
    private static MenuItem item(PdfActivity activity, int id) {
        MenuItem item = menu(activity).findItem(id);
        activity.onOptionsItemSelected(item);
        return item;
    }

    @Test
    public void opensTheExerciseTitledAndResumesAtTheStoredPage() {
        ActivityController<PdfActivity> first = start(PATH);
        PdfActivity activity = first.get();
        assertEquals("Exercise 3.2", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(3, pdf(activity).getPageCount());
        assertEquals(0, pdf(activity).getCurrentPage());
        pdf(activity).jumpTo(2, true);
        // The first instance is fully closed before the second starts, so reopening at page 2
        // rather than page 0 can only come from what the first left behind.
        first.pause().stop().destroy();

        PdfActivity again = start(PATH).get();
        assertEquals(2, pdf(again).getCurrentPage());
    }

    @Test
    public void bookmarkTogglesAndIsKeptSortedAcrossStarts() {
        PdfActivity activity = start(PATH).get();
        pdf(activity).jumpTo(2, true);
        // Trace: bookmarking page 2 checks the item; moving to page 0 unchecks it, because the
        // check follows the page; page 0 is then added, and page 1 is added and removed again,
        // leaving pages 0 and 2.
        MenuItem bookmark = item(activity, ViewIds.menuBookmark);
        assertTrue(bookmark.isChecked());
        pdf(activity).jumpTo(0, true);
        assertFalse(bookmark.isChecked());
        item(activity, ViewIds.menuBookmark);
        pdf(activity).jumpTo(1, true);
        item(activity, ViewIds.menuBookmark);
        item(activity, ViewIds.menuBookmark);
        assertFalse(bookmark.isChecked());

        PdfActivity again = start(PATH).get();
        item(again, ViewIds.menuBookmarks);
        RecyclerView grid = again.findViewById(R.id.recycler);
        // Without a measure and layout pass the RecyclerView creates no child rows under
        // Robolectric, so getChildAt would return null.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        // Rows show one-based page numbers in ascending order, so pages bookmarked as 2 then 0
        // read 1 and 3.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("1", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("3", ((TextView) grid.getChildAt(1)).getText().toString());
        // Tapping a row jumps to its page, and the bookmark item is checked again because that
        // page is bookmarked.
        grid.getChildAt(1).performClick();
        assertEquals(2, pdf(again).getCurrentPage());
        assertTrue(menu(again).findItem(ViewIds.menuBookmark).isChecked());

        pdf(again).jumpTo(0, true);
        // Toggling at page 0 removes that bookmark; the first row, not laid out again since, still
        // leads to page 0 when tapped.
        item(again, ViewIds.menuBookmark);
        grid.getChildAt(0).performClick();
        assertEquals(0, pdf(again).getCurrentPage());
    }

    @Test
    public void bookmarksSheetOpensAndCollapsingHidesIt() {
        PdfActivity activity = start(PATH).get();
        View sheet = activity.findViewById(R.id.sheet_container);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
        item(activity, ViewIds.menuBookmarks);
        // The one-second idle lets the sheet's state change settle before it is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        // This test makes no bookmarks, so the opened sheet lists no rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount());
        activity.findViewById(R.id.collapse_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());

        item(activity, ViewIds.menuBookmarks);
        // Setting COLLAPSED by hand must end in HIDDEN, so a collapse does not leave the sheet
        // showing.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
    }

    @Test
    public void nightModeReloadsAtTheCurrentPageAndFollowsTheStoredTheme() {
        PdfActivity activity = start(PATH).get();
        pdf(activity).jumpTo(1, true);
        MenuItem night = menu(activity).findItem(ViewIds.menuNight);
        CharSequence lightTitle = night.getTitle();
        // Toggling changes the item's title, and the reload keeps page 1 rather than going back to
        // page 0.
        CharSequence toNight = item(activity, ViewIds.menuNight).getTitle();
        assertFalse(lightTitle.equals(toNight));
        assertEquals(1, pdf(activity).getCurrentPage());

        Context context = RuntimeEnvironment.getApplication();
        // commit() writes the dark flag at once, before the next start reads it; from that dark
        // start, toggling must give a title other than the one a light start's toggle gave.
        context.getSharedPreferences(ChapterData.themePrefsName, 0).edit().putBoolean(ChapterData.darkThemeKey, true).commit();
        PdfActivity dark = start(PATH).get();
        assertFalse(toNight.equals(item(dark, ViewIds.menuNight).getTitle()));
    }

    @Test
    public void hideToolbarGoesFullScreen() {
        PdfActivity activity = start(PATH).get();
        item(activity, ViewIds.menuHideToolbar);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        // The decor view's flags must equal FULLSCREEN alone, not merely include it.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void feedbackOpensTheMailChooser() {
        PdfActivity activity = start(PATH).get();
        item(activity, ViewIds.menuFeedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the mail intent in EXTRA_INTENT, and that intent uses SENDTO, the
        // action for a message to an address in its data.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    }

    @Test
    public void onlyAMissingNativeLibraryIsReported() {
        // The stub hands the missing asset to the error listener as an IOException; the test
        // expects neither a toast nor a started activity from it.
        PdfActivity activity = start("maths_8/none.pdf").get();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Only an UnsatisfiedLinkError gives a toast and opens a URI ending in the app's package
        // name.
        activity.onError(new UnsatisfiedLinkError());
        assertTrue(ShadowToast.getLatestToast() != null);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertTrue(market.getData().toString().endsWith(activity.getPackageName()));
    }
}
