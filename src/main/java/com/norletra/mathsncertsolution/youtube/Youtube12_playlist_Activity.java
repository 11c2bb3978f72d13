/*
 * Shows a list of YouTube playlists whose ids come in the launching intent, and opens the video
 * screen for the one the user taps. onCreate builds one YouTube client shared by all instances,
 * reads the ids and sets up the toolbar. When the device is online it calls loadPlaylist, which
 * runs fetchPlaylist through PlaylistCallable on an RxJava io thread. CallBack then receives the
 * response on the main thread, fills playlistItems and attaches a PlaylistAdapter. A tap reaches
 * ItemClickListener, which passes the chosen playlist and the client to Youtube12_video_Activity's
 * companion before starting that screen. Views are looked up through findCachedView, and onDestroy
 * disposes the pending request.
 */
package com.norletra.mathsncertsolution.youtube;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.Playlist;
import com.google.api.services.youtube.model.PlaylistListResponse;

import com.norletra.mathsncertsolution.IntentKeys;
import com.norletra.mathsncertsolution.ExtensionsKt;
import com.norletra.mathsncertsolution.R;
import com.norletra.mathsncertsolution.ViewIds;
import com.norletra.mathsncertsolution.adapter.PlaylistAdapter;
import com.norletra.mathsncertsolution.model.PlaylistVideos;

import app.strings.StringDecoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class Youtube12_playlist_Activity extends AppCompatActivity
{
    /**
     * Static, so a single client is shared by every instance of this activity; onCreate creates it
     * on first use and each tap hands it to the video screen.
     */
    private static YouTube youtubeService;
    /**
     * Read from the launching intent in onCreate and joined into one request in fetchPlaylist.
     */
    private String[] playlistIds;
    /**
     * Set on each tap by ItemClickListener; reading it through getPlaylistVideos before any tap
     * throws instead of returning null.
     */
    private PlaylistVideos playlistVideos;
    /**
     * Filled only by CallBack.onNext. Its order defines the adapter positions that ItemClickListener
     * reads back.
     */
    private final ArrayList<Playlist> playlistItems = new ArrayList<>();
    /**
     * Holds the CallBack so that onDestroy can dispose it and stop later delivery to a destroyed
     * activity.
     */
    private Disposable playlistSubscription;
    private Disposable extraSubscription;
    private PlaylistAdapter adapter;
    /**
     * Maps a view id to the View it resolved to; created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * The static accessors below let the inner classes and other callers reach this activity's
     * private state through the instance passed in.
     */
    public static final String[] getPlaylistIds(Youtube12_playlist_Activity activity) {
        return activity.playlistIds;
    }

    public static final PlaylistVideos getPlaylistVideos(Youtube12_playlist_Activity activity) {
        PlaylistVideos videos = activity.playlistVideos;
        if (videos != null) {
            return videos;
        }
        // The Kotlin helper always throws, so the next line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-2954937937044296356L));
        throw null;
    }

    public static final YouTube getYoutubeService() {
        return youtubeService;
    }

    public static final PlaylistAdapter getAdapter(Youtube12_playlist_Activity activity) {
        return activity.adapter;
    }

    public static final ArrayList getPlaylistItems(Youtube12_playlist_Activity activity) {
        return activity.playlistItems;
    }

    /**
     * Called from PlaylistCallable, so the blocking request runs on the io scheduler and not the
     * main thread.
     */
    public static final PlaylistListResponse requestPlaylist(Youtube12_playlist_Activity activity, String[] ids) {
        return activity.fetchPlaylist(ids);
    }

    public static final void setPlaylistVideos(Youtube12_playlist_Activity activity, PlaylistVideos videos) {
        activity.playlistVideos = videos;
    }

    public static final void setAdapter(Youtube12_playlist_Activity activity, PlaylistAdapter playlistAdapter) {
        activity.adapter = playlistAdapter;
    }

    /**
     * Installs the toolbar as the action bar, makes its back arrow finish this activity and sets
     * the title from the intent extra under the title key.
     */
    private final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ((Toolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Youtube12_playlist_Activity.this.finish();
            }
        });
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, StringDecoder.decode(-2954937623511683748L));
        supportActionBar.setTitle(getIntent().getStringExtra(IntentKeys.Companion.getTitleKey()));
    }

    /**
     * fromCallable defers the request until subscription; the Observable then emits the single
     * response and completes, or emits an error.
     */
    private final void loadPlaylist() {
        Observable source = Observable.fromCallable(new PlaylistCallable());
        Intrinsics.checkNotNullExpressionValue(source, StringDecoder.decode(-2954937361518678692L));
        if (source == null) {
            ExtensionsKt.showMessage(this, StringDecoder.decode(-2954937580562010788L));
            return;
        }
        // results are delivered on the main thread, the request runs on a background scheduler
        Observable subscription = source.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        // DisposableObserver is itself a Disposable, so the same object is both the subscriber and
        // the handle kept for onDestroy.
        CallBack callBack = new CallBack();
        subscription.subscribe(callBack);
        this.playlistSubscription = callBack;
    }

    /**
     * Throws when the request fails, so the failure reaches the subscriber's onError with its
     * cause.
     */
    private final PlaylistListResponse fetchPlaylist(String[] ids) {
        // The part selector sent with the list request; it decides which resource parts the
        // response contains.
        String part = StringDecoder.decode(-2954937657871422116L);
        PlaylistListResponse listResponse = null;
        try {
            YouTube.Playlists.List request = youtubeService.playlists().list(part);
            // All ids are joined into one id parameter, so for example three ids cost a single
            // request that returns up to three playlists.
            request.setId(TextUtils.join(StringDecoder.decode(-2954937756655669924L), ids));
            // execute blocks until the response arrives, which is why this method must stay off
            // the main thread.
            listResponse = request.setKey(StringDecoder.decode(-2954937765245604516L)).execute();
            return listResponse;
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (Exception exception) {
            throw exception;
        }
    }

    /**
     * First lookup of an id calls findViewById and stores the result; later lookups return the
     * stored view. A stored null reads back as null, so the lookup is simply retried.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);

        }
        return view;

    }

    /**
     * The client takes its root URL from the system property youtube.rootUrl when that is set, and
     * keeps its own default otherwise.
     */
    private static YouTube createYoutubeService() {
        // No request initializer is given; the API key is instead set on each request in
        // fetchPlaylist.
        YouTube.Builder builder = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), null);
        String rootUrl = System.getProperty("youtube.rootUrl");
        if (rootUrl != null) {
            builder.setRootUrl(rootUrl);
        }
        return builder.build();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityclass_youtube);
        // Only the first instance builds the client; later instances and the video screen reuse
        // the same object.
        if (youtubeService == null) {
            youtubeService = createYoutubeService();
        }
        this.playlistIds = getIntent().getStringArrayExtra(IntentKeys.Companion.getPlaylistIdsKey());

        setupToolbar();
        // When offline, no request is made. The spinner is hidden and a snackbar is shown
        // instead.
        if (ExtensionsKt.isOnline(this)) {
            loadPlaylist();
            // The spinner stays visible here; CallBack hides it in onComplete or onError once the
            // request ends.
            return;
        }
        ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(-2954937039396131492L));
        progressBar.setVisibility(View.INVISIBLE);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView(ViewIds.coordinatorLayout);
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, StringDecoder.decode(-2954937090935739044L));
        ExtensionsKt.showSnackbar(this, coordinatorLayout, StringDecoder.decode(-2954937198309921444L));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops CallBack from touching views of this destroyed activity if the request
        // finishes afterwards.
        if (this.playlistSubscription != null) {
            Disposable subscription = this.playlistSubscription;
            if (subscription != null) {
                subscription.dispose();
            }
            Disposable otherSubscription = this.extraSubscription;
            if (otherSubscription != null) {
                otherSubscription.dispose();
            }
        }
    }

    /**
     * Reads playlistIds when call runs, not when it is constructed, so the ids set in onCreate are
     * the ones sent.
     */
    public final class PlaylistCallable implements Callable<PlaylistListResponse> {
        PlaylistCallable() {
        }

        @Override
        public final PlaylistListResponse call() {
            return Youtube12_playlist_Activity.requestPlaylist(Youtube12_playlist_Activity.this, Youtube12_playlist_Activity.getPlaylistIds(Youtube12_playlist_Activity.this));
        }
    }

    /**
     * Position i indexes playlistItems, which gives both the id and the title of the tapped
     * playlist, in whatever order the response lists them.
     */
    public final class ItemClickListener implements PlaylistAdapter.OnItemClickListener {

        ItemClickListener() {
        }

        /**
         * Position 0 maps to the first playlist the response returned, because the adapter shows
         * playlistItems in list order.
         */
        @Override
        public void onItemClick(int position) {
            String[] ids = Youtube12_playlist_Activity.getPlaylistIds(Youtube12_playlist_Activity.this);
            // Throws if the activity was started without the ids extra.
            Intrinsics.checkNotNull(ids);
            String playlistId = ((Playlist) Youtube12_playlist_Activity.getPlaylistItems(Youtube12_playlist_Activity.this).get(position)).getId();
            Youtube12_playlist_Activity.setPlaylistVideos(Youtube12_playlist_Activity.this, new PlaylistVideos(playlistId));
            Intent intent = new Intent(getApplicationContext(), Youtube12_video_Activity.class);
            String titleKey = IntentKeys.Companion.getTitleKey();
            Object playlist = Youtube12_playlist_Activity.getPlaylistItems(Youtube12_playlist_Activity.this).get(position);
            Intrinsics.checkNotNullExpressionValue(playlist, StringDecoder.decode(-2954938143202726564L));
            intent.putExtra(titleKey, ((Playlist) playlist).getSnippet().getTitle());
            // The playlist and the client are handed over through the video activity's companion
            // statics, set before startActivity is called.
            Youtube12_video_Activity.Companion.setPlaylistVideos(Youtube12_playlist_Activity.getPlaylistVideos(Youtube12_playlist_Activity.this));
            Youtube12_video_Activity.Companion videoCompanion = Youtube12_video_Activity.Companion;
            YouTube youtubeService = Youtube12_playlist_Activity.getYoutubeService();
            Intrinsics.checkNotNull(youtubeService);
            videoCompanion.setYoutubeService(youtubeService);
            Youtube12_playlist_Activity.this.startActivity(intent);
        }
    }

    /**
     * With fromCallable, onNext runs at most once, on the main thread, carrying the whole
     * response; onComplete follows it on success.
     */
    public final class CallBack extends DisposableObserver<PlaylistListResponse> {


        CallBack() {
        }

        @Override
        public void onNext(PlaylistListResponse playlistListResponse) {
            Intrinsics.checkNotNullParameter(playlistListResponse, StringDecoder.decode(-2954936064438555300L));
            // Each playlist is appended to playlistItems, so what was added before stays and the
            // list order follows the response order.
            List<Playlist> items = playlistListResponse.getItems();
            for (Playlist playlistItem : items) {
                Youtube12_playlist_Activity.getPlaylistItems(Youtube12_playlist_Activity.this).add(playlistItem);
                Log.d(StringDecoder.decode(-2954936154632868516L), playlistItem.getSnippet().getThumbnails().getDefault().getUrl());
            }
            Context applicationContext = getApplicationContext();
            // The layout manager and adapter are attached only here, so the list stays empty until
            // a response arrives.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(applicationContext);
            ((RecyclerView) Youtube12_playlist_Activity.this.findCachedView(ViewIds.recyclerView)).setLayoutManager(linearLayoutManager);
            ((RecyclerView) Youtube12_playlist_Activity.this.findCachedView(ViewIds.recyclerView)).setHasFixedSize(true);
            Youtube12_playlist_Activity activity = Youtube12_playlist_Activity.this;
            ArrayList playlistItems = Youtube12_playlist_Activity.getPlaylistItems(activity);
            Context adapterContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(adapterContext, StringDecoder.decode(-2954936566949728932L));
            // The adapter is given the same playlistItems list, so its positions match the ones
            // ItemClickListener reads back.
            activity.adapter = new PlaylistAdapter(playlistItems, adapterContext, new ItemClickListener());
            ((RecyclerView) Youtube12_playlist_Activity.this.findCachedView(ViewIds.recyclerView)).setAdapter(Youtube12_playlist_Activity.getAdapter(Youtube12_playlist_Activity.this));
        }

        @Override
        public void onError(Throwable error) {
            // Hides the spinner and logs the error; the toast with the error text is shown only
            // while the activity is not finishing.
            Intrinsics.checkNotNullParameter(error, StringDecoder.decode(-2954936700093715108L));
            ProgressBar progressBar = (ProgressBar) Youtube12_playlist_Activity.this.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(-2954936708683649700L));
            progressBar.setVisibility(View.INVISIBLE);
            Log.d(StringDecoder.decode(-2954936760223257252L), error.toString());
            if (!Youtube12_playlist_Activity.this.isFinishing()) {
                Toast.makeText(getApplicationContext(), error.toString(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onComplete() {
            // Runs after onNext on success, so the spinner disappears once the list is in place.
            ProgressBar progressBar = (ProgressBar) Youtube12_playlist_Activity.this.findCachedView(ViewIds.progressBar);
            Intrinsics.checkNotNullExpressionValue(progressBar, StringDecoder.decode(-2954936648554107556L));
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
