/*
 * Mirrors R.id view identifiers as public static int fields, letting other classes refer to views
 * through ViewIds. Each field is set once from its matching R.id constant when ViewIds is
 * initialized. None are final, so a field stays equal to that constant only until some class
 * assigns it.
 */
package com.norletra.mathsncertsolution;

public final class ViewIds {
    /**
     * The btEx fields copy the resource names exactly, suffix included, so btEx10_2 holds
     * R.id.btEx10_2.
     */
    public static int btEx1 = R.id.btEx1;

    public static int btEx10 = R.id.btEx10;

    public static int btEx10_2 = R.id.btEx10_2;

    public static int btEx10_3 = R.id.btEx10_3;

    public static int btEx10_4 = R.id.btEx10_4;

    public static int btEx10_5 = R.id.btEx10_5;

    public static int btEx10_6 = R.id.btEx10_6;

    public static int btEx11 = R.id.btEx11;

    public static int btEx11_2 = R.id.btEx11_2;

    public static int btEx11_3 = R.id.btEx11_3;

    public static int btEx11_4 = R.id.btEx11_4;

    public static int btEx11_5 = R.id.btEx11_5;

    public static int btEx11_6 = R.id.btEx11_6;

    public static int btEx11_7 = R.id.btEx11_7;

    public static int btEx11_8 = R.id.btEx11_8;

    public static int btEx12 = R.id.btEx12;

    public static int btEx13 = R.id.btEx13;

    public static int btEx13_1 = R.id.btEx13_1;

    public static int btEx13_2 = R.id.btEx13_2;

    public static int btEx13_3 = R.id.btEx13_3;

    public static int btEx13_4 = R.id.btEx13_4;

    public static int btEx13_5 = R.id.btEx13_5;

    public static int btEx13_6 = R.id.btEx13_6;

    public static int btEx14 = R.id.btEx14;

    public static int btEx2 = R.id.btEx2;

    public static int btEx2_2 = R.id.btEx2_2;

    public static int btEx2_3 = R.id.btEx2_3;

    public static int btEx3 = R.id.btEx3;

    public static int btEx3_1 = R.id.btEx3_1;

    public static int btEx3_2 = R.id.btEx3_2;

    public static int btEx3_3 = R.id.btEx3_3;

    public static int btEx3_4 = R.id.btEx3_4;

    public static int btEx3_5 = R.id.btEx3_5;

    public static int btEx5 = R.id.btEx5;

    /**
     * From here on, field names turn underscored resource names into camel case, so progressBar
     * holds R.id.progress_bar and coordinatorLayout holds R.id.coordinator_layout.
     */
    public static int toolbar = R.id.toolbar;

    public static int progressBar = R.id.progress_bar;

    public static int coordinatorLayout = R.id.coordinator_layout;

    public static int recyclerView = R.id.recycler_view;

    public static int videoTitle = R.id.video_title;

    public static int videoThumbnail = R.id.video_thumbnail;

    public static int videoDetail = R.id.video_detail;

    public static int videoViews = R.id.video_views;

    /**
     * These menu fields hold R.id values, not R.menu values; menuBookmark and menuBookmarks differ
     * by one letter and are separate IDs.
     */
    public static int menuBookmark = R.id.menu_bookmark;

    public static int menuNight = R.id.menu_night;

    public static int menuFeedback = R.id.menu_feedback;

    public static int menuHideToolbar = R.id.menu_hide_toolbar;

    public static int menuBookmarks = R.id.menu_bookmarks;

    public static int youtubePlayer = R.id.youtube_player;
}
