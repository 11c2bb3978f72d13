/*
 * Robolectric tests of ExerciseActivity. Given a chapter name and zero-based chapter index, it
 * titles the toolbar and lists that chapter's exercises. A tap opens PdfActivity with the
 * exercise's PDF path, name, chapter title and a video, even when the interstitial ad fails to
 * show. A missing or out-of-range index gives an empty list.
 */
package com.norletra.mathsncertsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

import interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExerciseActivityTest {
    /**
     * Builds the intent a chapter tap would send. A null index leaves that extra out completely
     * instead of putting null in it.
     */
    private static ExerciseActivity start(String chapterIndex) {
        ChapterData data = ChapterData.instance;
        Intent intent = new Intent().putExtra(data.getNameKey(), "Matrices");
        if (chapterIndex != null) {
            intent.putExtra(data.getChapterIndexKey(), chapterIndex);
        }
        // setup runs the activity through to resumed and visible, so the list has laid-out child
        // rows to inspect and click.
        return Robolectric.buildActivity(ExerciseActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheChapterAndOpensTheTappedExerciseAfterTheAd() {
        ExerciseActivity activity = start("2");
        assertEquals("Matrices", String.valueOf(activity.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle()));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Index "2" is zero-based and selects the third chapter, whose five exercise rows come
        // from the chapter-3 data.
        assertEquals(5, list.getAdapter().getItemCount());
        TextView name = list.getChildAt(1).findViewById(R.id.chapter_name);
        TextView number = list.getChildAt(1).findViewById(R.id.chapter_number);
        // Child 1 is the second row: its name follows chapter.row as "Exercise 3.2", and its
        // number counts from one as "2.".
        assertEquals("Exercise 3.2", name.getText().toString());
        assertEquals("2.", number.getText().toString());

        // The click goes through the adapter's listener. The start is checked right after, with no
        // looper idling in between.
        list.getChildAt(1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        ChapterData data = ChapterData.instance;
        assertEquals(PdfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("maths_8/ch3/32.pdf", next.getStringExtra(data.getPdfPathKey()));
        assertEquals("Exercise 3.2", next.getStringExtra(data.getNameKey()));
        assertEquals("Matrices", next.getStringExtra(data.getChapterTitleKey()));
        // Row 1 still gets element 0 of the chapter-3 video array.
        assertEquals(data.getVideosCh3()[0], next.getStringExtra(data.getVideoKey()));
    }

    @Test
    public void anAdThatFailsToShowStillOpensTheExercise() throws Exception {
        ExerciseActivity activity = start("2");
        // Reflection reaches the private interstitialAd field so the test can use up that ad
        // before the click.
        Field ad = ExerciseActivity.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        InterstitialAd stale = (InterstitialAd) ad.get(activity);
        // Showing the stored ad in advance makes the show attempt caused by the click fail.
        stale.show(activity);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.getChildAt(0).performClick();

        assertEquals(PdfActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After the failure the field holds a different ad object than the one used up.
        assertNotSame(stale, ad.get(activity));
    }

    @Test
    public void aMissingOrUnknownChapterIndexLeavesTheListEmpty() {
        assertEquals(0, ((RecyclerView) start(null).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // "13" is one past the last zero-based index, 12, of the thirteen chapters, so it matches
        // no chapter.
        assertEquals(0, ((RecyclerView) start("13").findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
