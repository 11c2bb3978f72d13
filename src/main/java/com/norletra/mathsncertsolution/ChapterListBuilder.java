/*
 * Each method fills a caller-supplied list, in place and without returning anything, with one
 * chapter's exercise entries. Each entry pairs a display name such as "Exercise 4.2" with a PDF
 * path under maths_8/chN. After appending, each method walks every element of the list and sets a
 * one-based number label such as "3." and the title name "maths/". For chapters 2 to 13 it also
 * attaches that chapter's video array from ChapterData.instance, while chapter 1 passes its array
 * through the constructor instead. INSTANCE is the only object, since the constructor is private;
 * pass an empty list when the labels must number just this chapter's entries.
 */
package com.norletra.mathsncertsolution;

import com.norletra.mathsncertsolution.model.ChapterModel;

import java.util.ArrayList;

public final class ChapterListBuilder {
    /**
     * The class has no other fields, so calls from different places act only on the list each one
     * passes in.
     */
    public static final ChapterListBuilder INSTANCE = new ChapterListBuilder();

    private ChapterListBuilder() {
    }

    /**
     * Adds five entries, Exercise 1.1 to 1.4 and then Miscellaneous Chapter-1, with paths 11.pdf
     * to 15.pdf. Only this method hands the chapter's video array to the constructor, together
     * with 8188, where the other chapters pass null and 16380. Its loop never calls
     * setVideosArray, so entries that were in the list before the call keep their own video arrays
     * while still being renumbered and renamed.
     */
    public final void loadChapter1(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 1.1", "maths_8/ch1/11.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh1(), 8188, null));
        list.add(new ChapterModel("Exercise 1.2", "maths_8/ch1/12.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh1(), 8188, null));
        list.add(new ChapterModel("Exercise 1.3", "maths_8/ch1/13.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh1(), 8188, null));
        list.add(new ChapterModel("Exercise 1.4", "maths_8/ch1/14.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh1(), 8188, null));
        list.add(new ChapterModel("Miscellaneous Chapter-1", "maths_8/ch1/15.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh1(), 8188, null));
        // size is read once, after the adds, so the loop touches every element, including any that
        // were in the list before this call; with two entries already present, the seven elements
        // are labelled "1." to "7.".
        int size = list.size();
        int i = 0;
        while (i < size) {
            // number is the one-based position, so labels run "1.", "2.", and so on. For chapter 1 on
            // an empty list, Miscellaneous is fifth and becomes "5.".
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            // Builds the label as the decimal position plus a dot, so number 12 gives "12.".
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            // Every entry, from any chapter method, gets the same title name "maths/".
            list.get(i).setTitlename("maths/");
            // Assigning number, which equals i + 1, is the loop step; without it the loop would
            // repeat index 0 forever.
            i = number;
        }
    }

    /**
     * Adds five chapter-10 entries with paths 101.pdf to 105.pdf, the fifth being Miscellaneous
     * Chapter-10 rather than an Exercise 10.5; labels run "1." to "5." on an empty list.
     */
    public final void loadChapter10(ArrayList<ChapterModel> list) {
        // A null list fails with NullPointerException on this first add, before anything is
        // changed; the entries start with a null video array that the loop fills in.
        list.add(new ChapterModel("Exercise 10.1", "maths_8/ch10/101.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 10.2", "maths_8/ch10/102.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 10.3", "maths_8/ch10/103.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 10.4", "maths_8/ch10/104.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-10", "maths_8/ch10/105.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            // setVideosArray runs for every index below size, so it also replaces the video array
            // of entries that were already in the list; each call passes the same array object
            // that getVideosCh10 returns.
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh10());
            i = number;
        }
    }

    /**
     * Adds four chapter-11 entries, paths 111.pdf to 114.pdf, with Miscellaneous fourth and
     * labelled "4." on an empty list.
     */
    public final void loadChapter11(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 11.1", "maths_8/ch11/111.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 11.2", "maths_8/ch11/112.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 11.3", "maths_8/ch11/113.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-11", "maths_8/ch11/114.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        // On a list that already holds two entries, size becomes 6, and all six are relabelled
        // "1." to "6." and given the chapter-11 videos, so the earlier labels are lost.
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh11());
            i = number;
        }
    }

    /**
     * Adds three chapter-12 entries, paths 121.pdf to 123.pdf; the two exercises and Miscellaneous
     * get "1.", "2." and "3." on an empty list.
     */
    public final void loadChapter12(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 12.1", "maths_8/ch12/121.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 12.2", "maths_8/ch12/122.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-12", "maths_8/ch12/123.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh12());
            i = number;
        }
    }

    /**
     * Adds six chapter-13 entries, paths 131.pdf to 136.pdf: five exercises, then Miscellaneous as
     * "6.".
     */
    public final void loadChapter13(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 13.1", "maths_8/ch13/131.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 13.2", "maths_8/ch13/132.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 13.3", "maths_8/ch13/133.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 13.4", "maths_8/ch13/134.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 13.5", "maths_8/ch13/135.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-13", "maths_8/ch13/136.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            // All six calls pass the same array object, the one getVideosCh13 returns.
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh13());
            i = number;
        }
    }

    /**
     * Adds three chapter-2 entries, paths 21.pdf to 23.pdf. Called on a list that already holds
     * loadChapter8's three entries, the list grows to six and labels run "1." to "6.". The
     * chapter-8 entries are switched to chapter 2's videos, while their names and paths stay
     * unchanged.
     */
    public final void loadChapter2(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 2.1", "maths_8/ch2/21.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 2.2", "maths_8/ch2/22.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-2", "maths_8/ch2/23.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh2());
            i = number;
        }
    }

    /**
     * Adds five chapter-3 entries, paths 31.pdf to 35.pdf: Exercise 3.1 to 3.4, then Miscellaneous
     * as "5.".
     */
    public final void loadChapter3(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 3.1", "maths_8/ch3/31.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 3.2", "maths_8/ch3/32.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 3.3", "maths_8/ch3/33.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 3.4", "maths_8/ch3/34.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-3", "maths_8/ch3/35.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh3());
            i = number;
        }
    }

    /**
     * Adds seven chapter-4 entries, paths 41.pdf to 47.pdf: six exercises, then Miscellaneous as
     * "7.".
     */
    public final void loadChapter4(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 4.1", "maths_8/ch4/41.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 4.2", "maths_8/ch4/42.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 4.3", "maths_8/ch4/43.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 4.4", "maths_8/ch4/44.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 4.5", "maths_8/ch4/45.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 4.6", "maths_8/ch4/46.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-4", "maths_8/ch4/47.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            // Replaces whatever video array an element held, including one set by an earlier load
            // call on the same list.
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh4());
            i = number;
        }
    }

    /**
     * Adds eight chapter-5 entries, paths 51.pdf to 58.pdf: Exercise 5.1 to 5.7, then
     * Miscellaneous as "8.".
     */
    public final void loadChapter5(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 5.1", "maths_8/ch5/51.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 5.2", "maths_8/ch5/52.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 5.3", "maths_8/ch5/53.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 5.4", "maths_8/ch5/54.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 5.5", "maths_8/ch5/55.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 5.6", "maths_8/ch5/56.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 5.7", "maths_8/ch5/57.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-5", "maths_8/ch5/58.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh5());
            i = number;
        }
    }

    /**
     * Adds six chapter-6 entries, paths 61.pdf to 66.pdf: Exercise 6.1 to 6.5, then Miscellaneous
     * as "6.".
     */
    public final void loadChapter6(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 6.1", "maths_8/ch6/61.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 6.2", "maths_8/ch6/62.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 6.3", "maths_8/ch6/63.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 6.4", "maths_8/ch6/64.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 6.5", "maths_8/ch6/65.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-6", "maths_8/ch6/66.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh6());
            i = number;
        }
    }

    /**
     * Adds twelve chapter-7 entries, the most of any method here. Paths join the chapter and item
     * numbers with no separator, so item 10 becomes 710.pdf and Miscellaneous, the twelfth,
     * becomes 712.pdf. On an empty list, Exercise 7.10 is labelled "10." and Miscellaneous "12.".
     */
    public final void loadChapter7(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 7.1", "maths_8/ch7/71.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.2", "maths_8/ch7/72.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.3", "maths_8/ch7/73.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.4", "maths_8/ch7/74.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.5", "maths_8/ch7/75.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.6", "maths_8/ch7/76.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.7", "maths_8/ch7/77.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.8", "maths_8/ch7/78.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.9", "maths_8/ch7/79.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.10", "maths_8/ch7/710.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 7.11", "maths_8/ch7/711.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-7", "maths_8/ch7/712.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            // Every chapter-7 entry, from Exercise 7.1 through Miscellaneous, is given the same
            // chapter-7 array; nothing here picks videos per exercise.
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh7());
            i = number;
        }
    }

    /**
     * Adds three chapter-8 entries, paths 81.pdf to 83.pdf: Exercise 8.1 and 8.2, then
     * Miscellaneous as "3.".
     */
    public final void loadChapter8(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 8.1", "maths_8/ch8/81.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 8.2", "maths_8/ch8/82.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-8", "maths_8/ch8/83.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh8());
            // When several load calls share one list, the last call decides the video array of
            // every element.
            i = number;
        }
    }

    /**
     * Adds seven chapter-9 entries, paths 91.pdf to 97.pdf: Exercise 9.1 to 9.6, then
     * Miscellaneous as "7.".
     */
    public final void loadChapter9(ArrayList<ChapterModel> list) {
        list.add(new ChapterModel("Exercise 9.1", "maths_8/ch9/91.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 9.2", "maths_8/ch9/92.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 9.3", "maths_8/ch9/93.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 9.4", "maths_8/ch9/94.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 9.5", "maths_8/ch9/95.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Exercise 9.6", "maths_8/ch9/96.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        list.add(new ChapterModel("Miscellaneous Chapter-9", "maths_8/ch9/97.pdf", null, false, false, false, null, null, false, null, 0, 0, 0, null, 16380, null));
        int size = list.size();
        int i = 0;
        while (i < size) {
            int number = i + 1;
            ChapterModel chapterModel = list.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append(number);
            sb.append('.');
            // A null element already in the list throws NullPointerException at this setChapterno
            // call, leaving earlier elements updated and later ones untouched.
            chapterModel.setChapterno(sb.toString());
            list.get(i).setTitlename("maths/");
            list.get(i).setVideosArray(ChapterData.instance.getVideosCh9());
            i = number;
        }
    }
}
