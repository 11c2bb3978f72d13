/*
 * Checks the video list screen reached the way the app reaches it: the playlists screen is loaded,
 * its first row tapped, and the started intent builds this screen, so the static playlist and
 * client the tap sets are in place. It covers paging, where binding the last row asks for the next
 * page, the recasing of all-caps titles, the player screen a tap opens, a failed next page and the
 * offline path, and ends with how PlaylistVideos goes through a Parcel.
 */
package com.norletra.mathsncertsolution.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.norletra.mathsncertsolution.ChapterData;
import com.norletra.mathsncertsolution.IntentKeys;
import com.norletra.mathsncertsolution.R;
import com.norletra.mathsncertsolution.model.PlaylistVideos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Youtube12VideoActivityTest {
    /** Starts the video screen as a tap on the playlists screen does. */
    private static Youtube12_video_Activity startFromPlaylist(String playlistId) throws Exception {
        YouTubeServerRule.rootUrl();
        Youtube12_playlist_Activity playlists = Robolectric.buildActivity(Youtube12_playlist_Activity.class,
                new Intent().putExtra(IntentKeys.Companion.getPlaylistIdsKey(), new String[]{playlistId})).setup().get();
        RecyclerView list = playlists.findViewById(R.id.recycler_view);
        YouTubeServerRule.await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Only one playlist id was passed, so row 0 is that playlist.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(playlists).getNextStartedActivity();
        // The intent the tap started is reused, so the new screen gets the same extras, including
        // the title.
        return Robolectric.buildActivity(Youtube12_video_Activity.class, next).setup().get();
    }

    /**
     * EXACTLY specs give the rows a fixed 480 by 800 area; without this pass no rows exist to
     * read.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFirstPageAndAppendsTheNextOnTheLastRow() throws Exception {
        Youtube12_video_Activity activity = startFromPlaylist("PLch1");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        YouTubeServerRule.await(() -> list.getAdapter() != null
                && activity.findViewById(R.id.progress_bar).getVisibility() == View.INVISIBLE);
        assertEquals("Rational Numbers", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        // The first page from the local server holds 20 videos.
        assertEquals(20, list.getAdapter().getItemCount());
        layout(list);
        assertEquals("Rational Numbers part 1", text(list.getChildAt(0), R.id.video_title));
        // The expected count text groups the number with a comma and has two spaces before views.
        assertEquals("1,241  views", text(list.getChildAt(0), R.id.video_views));

        // Scrolling to position 19 and laying out binds the last row, which asks for the next
        // page; the local server adds three more, making 23, and the load-more bar must be hidden
        // again after.
        list.scrollToPosition(19);
        layout(list);
        YouTubeServerRule.await(() -> list.getAdapter().getItemCount() == 23
                && activity.findViewById(R.id.load_more_progress_bar).getVisibility() == View.INVISIBLE);
    }

    @Test
    public void anAllCapsTitleIsRecasedAndATapPlaysTheVideo() throws Exception {
        Youtube12_video_Activity activity = startFromPlaylist("PLch2");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        YouTubeServerRule.await(() -> list.getAdapter() != null);
        layout(list);
        // The first video of PLch2 has an all-caps title on the server; the row must show it
        // recased as Equations.
        assertEquals("Equations", text(list.getChildAt(0), R.id.video_title));

        list.getChildAt(0).performClick();
        // The player is started through the application context, so its intent is read from the
        // application's shadow rather than the activity's.
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("vid2x01", play.getStringExtra(ChapterData.videoIdKey));
        FullScreenYoutube player = Robolectric.buildActivity(FullScreenYoutube.class, play).setup().get();
        YouTubePlayerView view = player.findViewById(R.id.youtube_player);
        assertEquals("vid2x01", view.getText().toString());

        // Clearing the view's text and then delivering request code 1 must load the same video id
        // again.
        view.setText("");
        player.onActivityResult(1, 0, null);
        assertEquals("vid2x01", view.getText().toString());
        // A result built with true must bring up a dialog, one built with false a toast.
        player.onInitializationFailure(view, new YouTubeInitializationResult(true));
        assertNotNull(ShadowDialog.getLatestDialog());
        player.onInitializationFailure(view, new YouTubeInitializationResult(false));
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aFailedNextPageHidesTheBarAndKeepsTheRows() throws Exception {
        Youtube12_video_Activity activity = startFromPlaylist("PLch1");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        YouTubeServerRule.await(() -> list.getAdapter() != null);
        // Swapping in a client aimed at the failing server makes the next-page request fail.
        Youtube12_video_Activity.Companion.setYoutubeService(new YouTube.Builder(new NetHttpTransport(),
                GsonFactory.getDefaultInstance(), null).setRootUrl(YouTubeServerRule.failingRootUrl()).build());
        PlaylistVideos videos = new PlaylistVideos("PLch1");
        // Calls the last-row handler directly for row 19 with token page20; the bar shows at once
        // and hides when the request fails, leaving the list empty and no next token stored.
        new LastItemListenerImpl(activity, videos).onLastItem(19, "page20");
        View bar = activity.findViewById(R.id.load_more_progress_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        YouTubeServerRule.await(() -> bar.getVisibility() == View.INVISIBLE);
        assertEquals(0, videos.size());
        assertNull(videos.getNextPageToken());
    }

    @Test
    public void offlineMakesNoRequestAndSaysSo() throws Exception {
        Youtube12PlaylistActivityTest.clearSnackbarQueue();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Set before the screen is built, because this start has no intent from the playlists
        // screen.
        Youtube12_video_Activity.Companion.setPlaylistVideos(new PlaylistVideos("PLch1"));
        Youtube12_video_Activity activity = Robolectric.buildActivity(Youtube12_video_Activity.class).setup().get();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
        assertNotNull(Youtube12PlaylistActivityTest.findSnackbar(activity.findViewById(R.id.coordinator_layout)));
    }

    @Test
    public void playlistVideosParcelsItsIdAndPageToken() {
        PlaylistVideos videos = new PlaylistVideos("PLch1");
        videos.setNextPageToken("page20");
        videos.add(new com.google.api.services.youtube.model.Video());
        Parcel parcel = Parcel.obtain();
        videos.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The copy keeps the id and the page token but no videos: one was added, none come back.
        PlaylistVideos back = PlaylistVideos.CREATOR.createFromParcel(parcel);
        assertEquals("PLch1", back.playlistId);
        assertEquals("page20", back.getNextPageToken());
        assertEquals(0, back.size());
    }
}
