/*
 * Exposes layout resource IDs from the generated R class as public static int fields, so other
 * code can read them through LayoutIds. None are final, so any class may reassign them.
 */
package com.norletra.mathsncertsolution;

public final class LayoutIds {
    public static int cardfile = R.layout.cardfile;

    public static int homecardlayout = R.layout.homecardlayout;

    public static int languagedialatelayout = R.layout.languagedialatelayout;

    public static int languageillamlayout = R.layout.languageillamlayout;

    public static int pdfchapter = R.layout.pdfchapter;

    public static int pdfviewerlayout = R.layout.pdfviewerlayout;

    public static int settingbannerlayout = R.layout.settingbannerlayout;

    public static int storyloadingdialoges = R.layout.storyloadingdialoges;

    public static int trueletterloader = R.layout.trueletterloader;

    /**
     * Camel-case field names map to underscored layout names here, such as fullscreenYoutube for
     * R.layout.fullscreen_youtube.
     */
    public static int fullscreenYoutube = R.layout.fullscreen_youtube;

    public static int playlistVideoItem = R.layout.playlist_video_item;
}
