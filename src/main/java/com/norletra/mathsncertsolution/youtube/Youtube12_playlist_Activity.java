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

import c.a.c.b.a.a_2;
import c.a.c.b.a.c.e_2;
import c.a.c.b.a.c.l;

import com.norletra.mathsncertsolution.IntentKeys;
import com.norletra.mathsncertsolution.NetworkUtils;
import com.norletra.mathsncertsolution.R;
import com.norletra.mathsncertsolution.ViewIds;
import com.norletra.mathsncertsolution.adapter.PlaylistAdapter;
import com.norletra.mathsncertsolution.model.PlaylistVideos;

import g.e.a.c_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class Youtube12_playlist_Activity extends AppCompatActivity
{
    /**
     * Static, so every instance of this activity shares one service. ItemClickListener expects it
     * to be set before a click.
     */
    private static a_2 youtubeService;
    private String[] playlistIds;
    private PlaylistVideos playlistVideos;
    /**
     * Filled only by CallBack.f. Its order defines the adapter positions that ItemClickListener
     * reads back.
     */
    private final ArrayList<e_2> playlistItems = new ArrayList<>();
    private e.b.g.b_2 playlistSubscription;
    private e.b.g.b_2 extraSubscription;
    private PlaylistAdapter adapter;
    private HashMap viewCache;

    public static final String[] getPlaylistIds(Youtube12_playlist_Activity activity) {
        return activity.playlistIds;
    }

    /**
     * Never returns null. If no playlist has been chosen yet, this throws instead.
     */
    public static final PlaylistVideos getPlaylistVideos(Youtube12_playlist_Activity activity) {
        PlaylistVideos playlistVideos2 = activity.playlistVideos;
        if (playlistVideos2 != null) {
            return playlistVideos2;
        }
        c_2.l(e.a.a.a_2.a(-2954937937044296356L));
        throw null;
    }

    public static final a_2 getYoutubeService() {
        return youtubeService;
    }

    public static final PlaylistAdapter getAdapter(Youtube12_playlist_Activity activity) {
        return activity.adapter;
    }

    public static final ArrayList getPlaylistItems(Youtube12_playlist_Activity activity) {
        return activity.playlistItems;
    }

    public static final l requestPlaylist(Youtube12_playlist_Activity activity, String[] playListId) {
        return activity.fetchPlaylist(playListId);
    }

    public static final void setPlaylistVideos(Youtube12_playlist_Activity activity, PlaylistVideos playlistVideos2) {
        activity.playlistVideos = playlistVideos2;
    }

    public static final void setAdapter2(Youtube12_playlist_Activity activity, PlaylistAdapter adapter2) {
        activity.adapter = adapter2;
    }

    private final void setupToolbar() {
        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        ((Toolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toolbar's navigation button closes this screen.
                Youtube12_playlist_Activity.this.finish();
            }
        });
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.r(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.s(true);
        }
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        c_2.c(toolbar, e.a.a.a_2.a(-2954937623511683748L));
        // Null if the intent has no title extra.
        toolbar.setTitle(getIntent().getStringExtra(IntentKeys.Companion.getTitleKey()));
    }

    private final void loadPlaylist() {
        e.b.b_2 source = e.b.b_2.c(new PlaylistCallable());
        c_2.c(source, e.a.a.a_2.a(-2954937361518678692L));
        if (source == null) {
            NetworkUtils.showMessage(this, e.a.a.a_2.a(-2954937580562010788L));
            return;
        }
        // results are delivered on the main thread, the request runs on a background scheduler
        e.b.b_2 subscription = source.d(e.b.f.b.a_2.a()).g(e.b.m.a_2.a());
        CallBack callBack = new CallBack();
        subscription.h(callBack);
        this.playlistSubscription = callBack;
    }

    /**
     * Returns null instead of throwing when the request fails, so a failure here reaches the
     * subscriber as a null result rather than as an exception.
     */
    private final l fetchPlaylist(String[] playListId) {
        String part = e.a.a.a_2.a(-2954937657871422116L);
        l listResponse = null;
        try {
            a_2.c_2.a_3 request = youtubeService.l().a(part);
            // Every ID in the array goes into one request, joined into a single string.
            request.y(TextUtils.join(e.a.a.a_2.a(-2954937756655669924L), playListId));
            listResponse = (l) request.A(e.a.a.a_2.a(-2954937765245604516L)).g();
            return listResponse;
        } catch (IOException e) {
            e.printStackTrace();
            return listResponse;
        } catch (Exception exception) {
            return listResponse;
        }
    }

    /**
     * Creates the cache on first use. A missing view is stored as null, so its next lookup goes to
     * findViewById again.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);

        }
        return view;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityclass_youtube);
        // Null if the starting intent carries no ID array.
        this.playlistIds = getIntent().getStringArrayExtra(IntentKeys.Companion.getPlaylistIdsKey());

        setupToolbar();
        // When offline, no request is made. The spinner is hidden (4 is View.INVISIBLE) and a
        // snackbar is shown instead.
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadPlaylist();
            return;
        }
        ProgressBar progress_bar = (ProgressBar) findCachedView(ViewIds.progressBar);
        c_2.c(progress_bar, e.a.a.a_2.a(-2954937039396131492L));
        progress_bar.setVisibility(4);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findCachedView(ViewIds.coordinatorLayout);
        c_2.c(coordinatorLayout, e.a.a.a_2.a(-2954937090935739044L));
        NetworkUtils.showSnackbar(this, coordinatorLayout, e.a.a.a_2.a(-2954937198309921444L));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // extraSubscription is disposed only when playlistSubscription is non-null.
        if (this.playlistSubscription != null) {
            e.b.g.b_2 subscription = this.playlistSubscription;
            if (subscription != null) {
                subscription.d();
            }
            e.b.g.b_2 otherSubscription = this.extraSubscription;
            if (otherSubscription != null) {
                otherSubscription.d();
            }
        }
    }

    /**
     * Runs on the background scheduler chosen in loadPlaylist, so the network call in
     * fetchPlaylist stays off the main thread.
     */
    public final class PlaylistCallable implements Callable<l> {
        PlaylistCallable() {
        }

        @Override
        public final l call() {
            return Youtube12_playlist_Activity.requestPlaylist(Youtube12_playlist_Activity.this, Youtube12_playlist_Activity.getPlaylistIds(Youtube12_playlist_Activity.this));
        }
    }

    /**
     * Position i is used as an index into both playlistIds and playlistItems, so both must list
     * playlists in the same order and be at least i+1 long.
     */
    public final class ItemClickListener implements PlaylistAdapter.OnItemClickListener {

        ItemClickListener() {
        }

        @Override
        public void onItemClick(int i) {
            String[] playlistIds2 = Youtube12_playlist_Activity.getPlaylistIds(Youtube12_playlist_Activity.this);
            c_2.b(playlistIds2);
            String playlistId = playlistIds2[i];
            Youtube12_playlist_Activity.setPlaylistVideos(Youtube12_playlist_Activity.this, new PlaylistVideos(playlistId));
            Intent intent = new Intent(getApplicationContext(), Youtube12_video_Activity.class);
            String titleKey = IntentKeys.Companion.getTitleKey();
            Object obj = Youtube12_playlist_Activity.getPlaylistItems(Youtube12_playlist_Activity.this).get(i);
            c_2.c(obj, e.a.a.a_2.a(-2954938143202726564L));
            intent.putExtra(titleKey, ((e_2) obj).m().n());
            // The playlist and service are handed to the video screen through static setters
            // before startActivity, so they are already set when that screen starts.
            Youtube12_video_Activity.Companion.setPlaylistVideos(Youtube12_playlist_Activity.getPlaylistVideos(Youtube12_playlist_Activity.this));
            Youtube12_video_Activity.Companion videoCompanion = Youtube12_video_Activity.Companion;
            a_2 youtubeService = Youtube12_playlist_Activity.getYoutubeService();
            c_2.b(youtubeService);
            videoCompanion.setYoutubeService(youtubeService);
            Youtube12_playlist_Activity.this.startActivity(intent);
        }
    }

    public final class CallBack extends e.b.k.a_2<l> {


        CallBack() {
        }

        /**
         * Items are appended without clearing, so a second delivery would add to the existing
         * list. The adapter is built over that same list, so positions match playlistItems.
         */
        @Override
        public void f(l playListItemListResponse) {
            c_2.d(playListItemListResponse, e.a.a.a_2.a(-2954936064438555300L));
            List<e_2> items = playListItemListResponse.k();
            for (e_2 playlist_item : items) {
                Youtube12_playlist_Activity.getPlaylistItems(Youtube12_playlist_Activity.this).add(playlist_item);
                Log.d(e.a.a.a_2.a(-2954936154632868516L), playlist_item.m().m().k().k());
            }
            Context applicationContext = getApplicationContext();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(applicationContext);
            ((RecyclerView) Youtube12_playlist_Activity.this.findCachedView(ViewIds.recyclerView)).setLayoutManager(linearLayoutManager);
            ((RecyclerView) Youtube12_playlist_Activity.this.findCachedView(ViewIds.recyclerView)).setHasFixedSize(true);
            Youtube12_playlist_Activity youtube12_playlist_Activity = Youtube12_playlist_Activity.this;
            ArrayList playlistItems = Youtube12_playlist_Activity.getPlaylistItems(youtube12_playlist_Activity);
            Context applicationContext2 = getApplicationContext();
            c_2.c(applicationContext2, e.a.a.a_2.a(-2954936566949728932L));
            youtube12_playlist_Activity.adapter = new PlaylistAdapter(playlistItems, applicationContext2, new ItemClickListener());
            ((RecyclerView) Youtube12_playlist_Activity.this.findCachedView(ViewIds.recyclerView)).setAdapter(Youtube12_playlist_Activity.getAdapter(Youtube12_playlist_Activity.this));
        }

        @Override
        public void a(Throwable th) {
            c_2.d(th, e.a.a.a_2.a(-2954936700093715108L));
            ProgressBar progress_bar = (ProgressBar) Youtube12_playlist_Activity.this.findCachedView(ViewIds.progressBar);
            c_2.c(progress_bar, e.a.a.a_2.a(-2954936708683649700L));
            progress_bar.setVisibility(4);
            Log.d(e.a.a.a_2.a(-2954936760223257252L), th.toString());
            // No toast while the activity is finishing, because its window may already be gone.
            if (!Youtube12_playlist_Activity.this.isFinishing()) {
                Toast.makeText(getApplicationContext(), th.toString(), 0).show();
            }
        }

        @Override
        public void b() {
            ProgressBar progress_bar = (ProgressBar) Youtube12_playlist_Activity.this.findCachedView(ViewIds.progressBar);
            c_2.c(progress_bar, e.a.a.a_2.a(-2954936648554107556L));
            progress_bar.setVisibility(4);
        }
    }
}
