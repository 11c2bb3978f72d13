/*
 * Holds strings produced by StringDecoder.decode, thirteen one-element per-chapter arrays and an
 * ads flag. All of them live in static fields that are set once, in textual order, when the class
 * is initialized. Some names are public static fields read directly. The private ones are reached
 * through getters on ChapterData.instance, which is the only object because the constructor is
 * private. ChapterListBuilder calls getVideosCh1 to getVideosCh13 to attach each chapter's array
 * to its list entries. instance is created part way through initialization, before videoIdKey and
 * the arrays; this works because the constructor is empty and the getters read the fields only
 * when called.
 */
package com.norletra.mathsncertsolution;

import app.strings.StringDecoder;

public final class ChapterData {
    /**
     * themePrefsName and darkThemeKey are public and final and are also returned by
     * getThemePrefsName and getDarkThemeKey, so reading the field or calling the getter gives the
     * same String.
     */
    public static final String themePrefsName = StringDecoder.decode(-436654133839L);
    public static final String darkThemeKey = StringDecoder.decode(-462423937615L);

    /**
     * Other classes reach the private fields here only through the getters below, called on
     * ChapterData.instance.
     */
    private static final String pdfPathKey = StringDecoder.decode(-483898774095L);
    private static final String nameKey = StringDecoder.decode(-531143414351L);
    private static final String chapterIndexKey = StringDecoder.decode(-578388054607L);
    private static final String chapterTitleKey = StringDecoder.decode(-599862891087L);
    private static final String videoKey = StringDecoder.decode(-672877335119L);
    /**
     * adsPrefsName and adsFlagKey are read as static fields only; this class offers no getter for
     * them, and isAdsEnabled does not use them.
     */
    public static final String adsPrefsName = StringDecoder.decode(-840381059663L);
    public static final String adsFlagKey = StringDecoder.decode(-1007884784207L);

    /**
     * These fields are not final and can be reassigned. getInterstitialAdUnitId and
     * getLaunchedFromIntentKey return whatever value the field holds at the moment of the call.
     */
    private static String interstitialAdUnitId = StringDecoder.decode(-1149618704975L);
    private static String launchedFromIntentKey = StringDecoder.decode(-1175388508751L);
    private static String spareMutableText = StringDecoder.decode(-1192568377935L);
    /**
     * Starts true; isAdsEnabled reports the current value.
     */
    private static boolean adsEnabled = true;
    private static final String outerText = StringDecoder.decode(-1244107985487L);
    private static final String innerText = StringDecoder.decode(-1265582821967L);
    private static final String closingText = StringDecoder.decode(-1287057658447L);

    /**
     * Every value here is static, but the getters are instance methods, so callers go through this
     * object.
     */
    public static final ChapterData instance = new ChapterData();

    private ChapterData() {
    }

    /**
     * Public and not final, unlike the public constants above, so any class can replace this
     * value directly.
     */
    public static String videoIdKey = StringDecoder.decode(-1325712364111L);
    private static final String singleText =StringDecoder.decode(-1355777135183L);

    // vIdeo array for each chapter
    private static final String[] videosCh1 = new String[]{StringDecoder.decode(-1445971448399L)};
    private static final String[] videosCh2 = new String[]{StringDecoder.decode(-1596295303759L)};
    private static final String[] videosCh3 = new String[]{StringDecoder.decode(-1746619159119L)};
    private static final String[] videosCh4 = new String[]{StringDecoder.decode(-1896943014479L)};
    private static final String[] videosCh5 = new String[]{StringDecoder.decode(-2047266869839L)};
    private static final String[] videosCh6 = new String[]{StringDecoder.decode(-2197590725199L)};
    private static final String[] videosCh7 = new String[]{StringDecoder.decode(-2347914580559L)};
    private static final String[] videosCh8 = new String[]{StringDecoder.decode(-2498238435919L)};
    private static final String[] videosCh9 = new String[]{StringDecoder.decode(-2648562291279L)};
    private static final String[] videosCh10 = new String[]{StringDecoder.decode(-2798886146639L)};
    private static final String[] videosCh11 = new String[]{StringDecoder.decode(-2949210001999L)};
    private static final String[] videosCh12 = new String[]{StringDecoder.decode(-3099533857359L)};
    private static final String[] videosCh13 = new String[]{StringDecoder.decode(-3249857712719L)};

    public final String getSingleText() {
        return singleText;
    }

    /**
     * Two calls return references that compare equal with ==, since the field is returned
     * directly.
     */
    public final String[] getVideosCh1() {
        return videosCh1;
    }

    public final String[] getVideosCh10() {
        return videosCh10;
    }

    public final String[] getVideosCh11() {
        return videosCh11;
    }

    public final String[] getVideosCh12() {
        return videosCh12;
    }

    public final String[] getVideosCh13() {
        return videosCh13;
    }

    public final String[] getVideosCh2() {
        return videosCh2;
    }

    public final String[] getVideosCh3() {
        return videosCh3;
    }

    public final String[] getVideosCh4() {
        return videosCh4;
    }

    public final String[] getVideosCh5() {
        return videosCh5;
    }

    public final String[] getVideosCh6() {
        return videosCh6;
    }

    public final String[] getVideosCh7() {
        return videosCh7;
    }

    public final String[] getVideosCh8() {
        return videosCh8;
    }

    public final String[] getVideosCh9() {
        return videosCh9;
    }



    public final String getVideoKey() {
        return videoKey;
    }

    public final String getInnerText() {
        return innerText;
    }

    public final String getClosingText() {
        return closingText;
    }

    public final String getChapterIndexKey() {
        return chapterIndexKey;
    }

    public final String getNameKey() {
        return nameKey;
    }

    public final String getPdfPathKey() {
        return pdfPathKey;
    }

    public final String getChapterTitleKey() {
        return chapterTitleKey;
    }

    public final String getOuterText() {
        return outerText;
    }

    public final String getLaunchedFromIntentKey() {
        return launchedFromIntentKey;
    }

    public final String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    /**
     * No code in this class assigns adsEnabled, so within it the result stays true.
     */
    public final boolean isAdsEnabled() {
        return adsEnabled;
    }

    public final String getThemePrefsName() {
        return themePrefsName;
    }

    public final String getDarkThemeKey() {
        return darkThemeKey;
    }
}
