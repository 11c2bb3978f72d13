/*
 * Checks that ChapterListBuilder fills a caller-supplied list in place. Each call appends entries
 * with names, PDF paths, numbers, a title prefix and the chapter's video array, and numbering runs
 * over the whole list.
 */
package com.norletra.mathsncertsolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.norletra.mathsncertsolution.model.ChapterModel;

import org.junit.Test;

import java.util.ArrayList;

public class ChapterListBuilderTest {
    @Test
    public void entriesAreNumberedPrefixedAndGivenTheChapterVideos() {
        ArrayList<ChapterModel> list = new ArrayList<>();
        ChapterListBuilder.INSTANCE.loadChapter12(list);
        assertEquals(3, list.size());
        assertEquals("Miscellaneous Chapter-12", list.get(2).getChaptername());
        assertEquals("maths_8/ch12/123.pdf", list.get(2).getPdfname());
        // The number is the entry's one-based position plus a dot, so the third entry is "3.".
        assertEquals("3.", list.get(2).getChapterno());
        assertEquals("maths/", list.get(0).getTitlename());
        // assertSame shows that the entry holds the shared ChapterData array itself, not a copy.
        assertSame(ChapterData.instance.getVideosCh12(), list.get(0).getVideosArray());
    }

    @Test
    public void aSecondCallAppendsAndRenumbersTheWholeList() {
        ArrayList<ChapterModel> list = new ArrayList<>();
        ChapterListBuilder.INSTANCE.loadChapter1(list);
        ChapterListBuilder.INSTANCE.loadChapter12(list);
        // Chapter 1 adds 5 entries and chapter 12 adds 3, so 8 in total. The last is "8.", so
        // numbering does not restart for the second chapter.
        assertEquals(8, list.size());
        assertEquals("8.", list.get(7).getChapterno());
        // Entry 0 came from loadChapter1 but now holds the chapter-12 videos, so the later call
        // sets the videos on every entry of the list.
        assertSame(ChapterData.instance.getVideosCh12(), list.get(0).getVideosArray());
    }
}
