/*
 * Checks the playlists screen against the local YouTube Data API server from YouTubeServerRule:
 * rows follow the order of the ids passed in, a tap hands the chosen playlist on to the video
 * screen, and having no network or a failing server leaves the list without an adapter and the
 * spinner hidden. The screens keep their client and the chosen playlist in static fields, which is
 * why the tests read those through static getters or reset them by reflection.
 */
package com.norletra.mathsncertsolution.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norletra.mathsncertsolution.IntentKeys;
import com.norletra.mathsncertsolution.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class Youtube12PlaylistActivityTest {
    private static Youtube12_playlist_Activity start(String... ids) {
        Intent intent = new Intent()
                .putExtra(IntentKeys.Companion.getPlaylistIdsKey(), ids)
                .putExtra(IntentKeys.Companion.getTitleKey(), "Video lessons");
        return Robolectric.buildActivity(Youtube12_playlist_Activity.class, intent).setup().get();
    }

    private static RecyclerView list(Youtube12_playlist_Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    @Test
    public void listsThePlaylistsAndHandsTheTappedOneToTheVideoScreen() throws Exception {
        YouTubeServerRule.rootUrl();
        // Ids go in as PLch2 then PLch1, and the rows keep that order, each showing its playlist's
        // own title.
        Youtube12_playlist_Activity activity = start("PLch2", "PLch1");
        assertEquals("Video lessons", String.valueOf(activity.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle()));
        // Loading runs in the background, so await spins the main looper until the adapter is set
        // and the spinner is INVISIBLE.
        YouTubeServerRule.await(() -> list(activity).getAdapter() != null
                && activity.findViewById(R.id.progress_bar).getVisibility() == View.INVISIBLE);
        RecyclerView list = list(activity);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("LINEAR EQUATIONS", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Rational Numbers", ((TextView) list.getChildAt(1)).getText().toString());

        // Tapping the second row puts its title in the intent and sets the static playlist videos
        // to PLch1.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Youtube12_video_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Rational Numbers", next.getStringExtra(IntentKeys.Companion.getTitleKey()));
        assertEquals("PLch1", Youtube12_playlist_Activity.getPlaylistVideos(activity).playlistId);
        // The video screen's static apiClient must be the very client the playlists screen holds,
        // so both screens share one client.
        Field client = Youtube12_video_Activity.class.getDeclaredField("apiClient");
        client.setAccessible(true);
        assertSame(Youtube12_playlist_Activity.getYoutubeService(), client.get(null));
    }

    @Test
    public void offlineMakesNoRequestAndSaysSo() throws Exception {
        clearSnackbarQueue();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info reads as offline; the screen must then show a snackbar in its
        // coordinator layout and set no adapter.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Youtube12_playlist_Activity activity = start("PLch1");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertNull(list(activity).getAdapter());
        assertNotNull(findSnackbar(activity.findViewById(R.id.coordinator_layout)));
    }

    @Test
    public void aFailedRequestHidesTheSpinnerAndShowsAToast() throws Exception {
        Field service = Youtube12_playlist_Activity.class.getDeclaredField("youtubeService");
        service.setAccessible(true);
        // The static client is cleared before and after, so a client from an earlier test is not
        // reused here and one built against the failing URL is not left for later tests.
        service.set(null, null);
        System.setProperty("youtube.rootUrl", YouTubeServerRule.failingRootUrl());
        try {
            Youtube12_playlist_Activity activity = start("PLch1");
            // The failed request is detected by its toast; after it the spinner must be hidden and
            // no adapter set.
            YouTubeServerRule.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
            assertNull(list(activity).getAdapter());
        } finally {
            service.set(null, null);
        }
    }

    /**
     * Drops the snackbar queue that earlier tests leave: a snackbar queued behind another is held
     * only weakly, so a garbage collection could lose it before it shows.
     */
    static void clearSnackbarQueue() throws ReflectiveOperationException {
        Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /**
     * Looks only at direct children, where a snackbar shown in this layout adds its view; returns
     * null when there is none.
     */
    static Snackbar.SnackbarLayout findSnackbar(android.view.ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                return (Snackbar.SnackbarLayout) parent.getChildAt(i);
            }
        }
        return null;
    }
}
