/*
 * Shows the videos of one playlist in a paged list, loading pages through the YouTube Data API. A
 * caller first stores the PlaylistVideos and the YouTube client through the Companion. onCreate
 * inflates the layout and sets up the toolbar, and when online with stored videos it has reloadUi
 * launch ReloadUiCoroutine. fetchPlaylistPage asks for playlist items and then for the matching
 * videos, and appendPage adds each page to the shared list and tells the adapter. The static
 * accessors let the coroutine and listener classes reach the binding, the adapter and those
 * private methods.
 */
package com.norletra.mathsncertsolution.youtube;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.playlist.adapter.PlaylistVideoAdapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.norletra.mathsncertsolution.ChapterData;
import com.norletra.mathsncertsolution.ExtensionsKt;
import com.norletra.mathsncertsolution.model.PlaylistVideos;

import databinding.ActivityYoutubeVideoBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.api.services.youtube.YouTube;

import com.google.api.services.youtube.model.PlaylistItem;
import com.google.api.services.youtube.model.PlaylistItemListResponse;
import com.google.api.services.youtube.model.Video;
import com.google.api.services.youtube.model.VideoListResponse;

import app.strings.StringDecoder;

public final class Youtube12_video_Activity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    private static final String TAG = StringDecoder.decode(-10675856167503L);
    /**
     * Maximum playlist items asked for per request, and so the largest page appendPage can add.
     */
    private static final long PAGE_SIZE = 20;
    private static final String PLAYLIST_KEY = StringDecoder.decode(-10766050480719L);
    private static final String PAGE_TOKEN_KEY = StringDecoder.decode(-10800410219087L);
    private static final String CHANNEL_KEY = StringDecoder.decode(-11062403224143L);
    private static final String VIDEO_IDS_KEY = StringDecoder.decode(-11208432112207L);
    /**
     * Static state shared by every instance; it must be set through the Companion before onCreate,
     * or nothing is loaded.
     */
    private static PlaylistVideos savedVideos;
    /**
     * When null, fetchPlaylistPage makes no request, logs an error and returns null.
     */
    private static YouTube apiClient;

    private ActivityYoutubeVideoBinding binding;
    /**
     * Set by ReloadUiCoroutine; while it is null, appendPage still grows the list but skips the
     * notify.
     */
    private PlaylistVideoAdapter adapter;

    public interface OnLastItemListener {
        void onLastItem(int position, String nextPageToken);
    }

    private final void finishActivity() {
        finish();
    }

    /**
     * Returns the next page token paired with the full video records for one page, or null if
     * either request yields nothing. The first request lists playlist items to gather their video
     * ids; the second looks those ids up as videos. An IOException on the first request is printed
     * and gives null; any other exception there, or any failure of the second request, also gives
     * null.
     */
    private final Pair<String, List<Video>> fetchPlaylistPage(String playlistId, String pageToken) {
        PlaylistItemListResponse playlistItems;
        try {
            YouTube client = apiClient;
            // The part and field strings come from the class constants, and setMaxResults caps the
            // page at PAGE_SIZE.
            playlistItems = client == null ? null : client.playlistItems()
                    .list(PLAYLIST_KEY)
                    .setPlaylistId(playlistId)
                    .setPageToken(pageToken)
                    .setFields(PAGE_TOKEN_KEY)
                    .setMaxResults(PAGE_SIZE)
                    .setKey(StringDecoder.decode(-10224884601423L))
                    .execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            playlistItems = null;
        }

        boolean hasVideos = true;

        // Reached when the client is null or a non-IO exception was caught above.
        if (playlistItems == null) {
            Log.e(TAG, StringDecoder.decode(-10396683293263L));
            return null;
        }

        List videoIds = new ArrayList();

        // Collects one video id per playlist item, in playlist order.
        for (PlaylistItem item : playlistItems.getItems()) {
            videoIds.add(item.getSnippet().getResourceId().getVideoId());
        }

        VideoListResponse videosResponse;
        try {
            YouTube client = apiClient;
            // The ids are joined with a separator into a single request, so with 20 playlist items
            // one call asks for all 20 videos.
            videosResponse = client != null ? client.videos()
                    .list(CHANNEL_KEY)
                    .setFields(VIDEO_IDS_KEY)
                    .setKey(StringDecoder.decode(-10495467541071L))
                    .setId(TextUtils.join(StringDecoder.decode(-10667266232911L), videoIds))
                    .execute() : null;
        } catch (IOException e) {
            e.printStackTrace();
            videosResponse = null;
        } catch (Exception e) {
            videosResponse = null;
        }

        // A missing second response ends with null, so the first response's token is dropped as
        // well.
        if (videosResponse == null) {
            hasVideos = false;
        }
        if (!hasVideos) {
            return null;
        }

        return new Pair(playlistItems.getNextPageToken(), videosResponse.getItems());
    }

    /**
     * Hides the load-more bar and, only when load is true, launches the first-page coroutine in
     * the lifecycle scope, so it is cancelled with the activity.
     */
    private final void reloadUi(PlaylistVideos videos, boolean load) {
        ActivityYoutubeVideoBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-10190524863055L));
            viewBinding = null;
        }
        // INVISIBLE, not GONE: the bar keeps its layout space.
        viewBinding.loadMoreProgressBar.setVisibility(View.INVISIBLE);
        if (load) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadUiCoroutine(this, videos, null));
        }
    }

    /**
     * These static accessors give the coroutine and listener classes access to private fields and
     * methods; they add no checks of their own.
     */
    public static final ActivityYoutubeVideoBinding getBinding(Youtube12_video_Activity activity) {
        return activity.binding;
    }

    public static final PlaylistVideoAdapter getAdapter(Youtube12_video_Activity activity) {
        return activity.adapter;
    }

    public static final void appendVideos(Youtube12_video_Activity activity, PlaylistVideos videos, Pair pair) {
        activity.appendPage(videos, pair);
    }

    public static final Pair fetchPage(Youtube12_video_Activity activity, String playlistId, String pageToken) {
        return activity.fetchPlaylistPage(playlistId, pageToken);
    }

    public static final void setAdapter(Youtube12_video_Activity activity, PlaylistVideoAdapter videoAdapter) {
        activity.adapter = videoAdapter;
    }

    private final void appendPage(PlaylistVideos videos, Pair<String, List<Video>> pair) {
        // A null pair leaves the list, its token and the adapter unchanged.
        if (pair == null) {
            return;
        }
        // Read before addAll; with 20 videos held and 15 fetched, the notify reports 15 inserts
        // starting at position 20.
        int size = videos.size();
        // The token is replaced even when the new one is null.
        videos.setNextPageToken(pair.first);
        videos.addAll(pair.second);
        RecyclerView.Adapter videoAdapter = adapter;
        // Without an adapter the list still grows and keeps its new token; only the notify is
        // skipped.
        if (videoAdapter == null) {
            return;
        }
        videoAdapter.notifyItemRangeInserted(size, pair.second.size());
    }

    /**
     * The title is read from the intent extra keyed by the chapter-title key. A caller must put the
     * title under that key, or the toolbar title is null.
     */
    private final void setupToolbar() {
        ActivityYoutubeVideoBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-10083150680655L));
            viewBinding = null;
        }
        setSupportActionBar(viewBinding.toolbar);
        ActivityYoutubeVideoBinding viewBinding1 = binding;
        if (viewBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-10117510419023L));
            viewBinding1 = null;
        }
        viewBinding1.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override

            public final void onClick(View view) {
                finishActivity();
            }
        });
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar actionBar2 = getSupportActionBar();
        if (actionBar2 != null) {
            actionBar2.setDisplayShowHomeEnabled(true);
        }
        ActionBar actionBar3 = getSupportActionBar();
        if (actionBar3 != null) {
            actionBar3.setTitle(StringDecoder.decode(-10151870157391L));
        }
        ActivityYoutubeVideoBinding viewBinding2 = binding;
        if (viewBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-10156165124687L));
            viewBinding2 = null;
        }
        viewBinding2.toolbar.setTitle(getIntent().getStringExtra(ChapterData.instance.getChapterTitleKey()));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityYoutubeVideoBinding viewBinding = ActivityYoutubeVideoBinding.inflate(getLayoutInflater());
        this.binding = viewBinding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-9718078460495L));
            viewBinding = null;
        }
        setContentView(viewBinding.getRoot());
        setupToolbar();
        // A load starts only when online; offline, the main progress bar is hidden and a snackbar
        // is shown instead.
        if (ExtensionsKt.isOnline(this)) {
            PlaylistVideos playlistVideos = savedVideos;
            // With no stored videos the screen stays as inflated, progress bar included, and
            // nothing is fetched.
            if (playlistVideos != null) {
                reloadUi(playlistVideos, true);
            }
        } else {
            ActivityYoutubeVideoBinding viewBinding1 = binding;
            if (viewBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-9752438198863L));
                viewBinding1 = null;
            }
            viewBinding1.progressBar.setVisibility(View.INVISIBLE);
            ActivityYoutubeVideoBinding viewBinding2 = binding;
            if (viewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-9786797937231L));
                viewBinding2 = null;
            }
            CoordinatorLayout coordinatorLayout = viewBinding2.coordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, StringDecoder.decode(-9821157675599L));
            ExtensionsKt.showSnackbar(this, coordinatorLayout, StringDecoder.decode(-9919941923407L));
        }
    }

    public static final class Companion {
        private Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Must be called before the activity starts; the value stays for every later instance
         * until it is replaced.
         */
        public final void setPlaylistVideos(PlaylistVideos playlistVideos) {
            savedVideos = playlistVideos;
        }

        /**
         * Sets the client that every instance uses for both requests; without it each fetch
         * returns null.
         */
        public final void setYoutubeService(YouTube youtubeService) {
            apiClient = youtubeService;
        }
    }
}
