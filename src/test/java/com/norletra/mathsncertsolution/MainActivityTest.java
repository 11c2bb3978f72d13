/*
 * Robolectric tests of MainActivity, covering the toolbar title and the thirteen-chapter list, and
 * a chapter tap opening ExerciseActivity. They also cover the four drawer actions, the theme
 * dialog's stored choice, the screenshot download, and the prompt shown on a third start. Shared
 * helpers start a fully set-up activity, fire a drawer item and wait out its delay, and take the
 * next started intent. The theme test clears AppCompat's static delegate list first, because
 * changing night mode affects every activity still registered.
 */
package com.norletra.mathsncertsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static MainActivity start() {
        // setup runs the lifecycle through resumed and visible, so the list and drawer are ready
        // to use.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a drawer item; its action runs half a second later. */
    private static void drawer(MainActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // Fires the menu item as if tapped. The 600 ms idle covers the half-second delay with 100
        // ms to spare.
        nav.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    private static Intent next(MainActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call gives the next one,
        // or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsTheTitleAndTheThirteenChapters() {
        MainActivity activity = start();
        assertEquals("Class 12 Maths Ncert Solution", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals("1.", ((TextView) list.getChildAt(0).findViewById(R.id.chapter_number)).getText().toString());
        // The trailing space is part of the chapter data and is compared exactly.
        assertEquals("Relations and Functions ", ((TextView) list.getChildAt(0).findViewById(R.id.chapter_name)).getText().toString());
        // Only rows that fit on screen are children, so the list scrolls to the last position and
        // then measures and lays out at 480 by 800. That binds row 12 and lets findViewByPosition
        // return it.
        list.scrollToPosition(12);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView last = list.getLayoutManager().findViewByPosition(12).findViewById(R.id.chapter_number);
        assertEquals("13.", last.getText().toString());
    }

    @Test
    public void tappingAChapterOpensItsExercises() {
        MainActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Child 2 is the third chapter. It sends the zero-based index "2" and a PDF path naming
        // chapter 3.
        list.getChildAt(2).performClick();
        Intent intent = next(activity);
        ChapterData data = ChapterData.instance;
        assertEquals(ExerciseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra(data.getChapterIndexKey()));
        assertEquals("Matrices", intent.getStringExtra(data.getNameKey()));
        assertEquals("ch3.pdf", intent.getStringExtra(data.getPdfPathKey()));
    }

    @Test
    public void drawerItemsShareMailOpenTheMarketAndThePrivacyPage() {
        MainActivity activity = start();
        drawer(activity, R.id.menu_share);
        // Share and feedback go through createChooser, so the real intent is carried in the
        // chooser's EXTRA_INTENT.
        Intent share = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        drawer(activity, R.id.menu_feedback);
        Intent mail = next(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto", mail.getData().getScheme());
        drawer(activity, R.id.menu_moreapps);
        // More apps starts a market-scheme intent directly, with no chooser.
        assertEquals("market", next(activity).getData().getScheme());
        drawer(activity, R.id.menu_security);
        assertEquals("https://sample-studio.example/privacy/home", next(activity).getData().toString());
    }

    @Test
    public void themeChoiceIsAppliedStoredAndPreselectedOnlyOnApply() throws Exception {
        // Activities of earlier tests are never destroyed; a night-mode change would recreate them.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        MainActivity activity = start();
        drawer(activity, R.id.menu_theme);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With nothing stored yet, position 0, the light choice, is preselected.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        // Picks item 1, dark, and confirms. Idling the looper lets posted work finish before the
        // stored value and night mode are checked.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context.getSharedPreferences(ChapterData.themePrefsName, 0).getBoolean(ChapterData.darkThemeKey, false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        MainActivity again = start();
        drawer(again, R.id.menu_theme);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A new activity preselects the stored dark choice.
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        // Choosing light and then cancelling leaves the stored value true, so only the positive
        // button saves.
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(context.getSharedPreferences(ChapterData.themePrefsName, 0).getBoolean(ChapterData.darkThemeKey, false));
    }

    @Test
    public void downloadSavesAScreenshotAndSaysWhere() {
        MainActivity activity = start();
        // Calls the handler directly with a fake item, bypassing the options menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_download));
        String saved = ShadowToast.getTextOfLatestToast();
        assertTrue(saved, saved.startsWith("Saved to "));
        // The path is read back from the toast text, and a non-empty file shows the PNG was
        // written.
        File file = new File(saved.substring("Saved to ".length()));
        assertTrue(file.length() > 0);

        // A result for request code 1 with empty arrays, which carry no grant, still causes a
        // second save attempt, seen as a second toast.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void theThirdStartAsksForARating() {
        // Three starts in a row leave a dialog showing, which this test takes as the rating
        // request.
        start();
        start();
        start();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
