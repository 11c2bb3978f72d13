package com.norletra.mathsncertsolution.youtube;

import O4.l_2;

import X4.g_2;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norletra.mathsncertsolution.model.PlaylistVideos;

import databinding.ActivityYoutubeVideoBinding;

import app.strings.StringDecoder;

/**
 * Created with each new adapter. Every call shows the load-more bar and starts a separate page
 * load for the given token.
 */
public final class LastItemListenerImpl implements Youtube12_video_Activity.OnLastItemListener {
    final Youtube12_video_Activity activity;
    final PlaylistVideos videos;

    LastItemListenerImpl(Youtube12_video_Activity activity, PlaylistVideos playlistVideos) {
            this.activity = activity;
            this.videos = playlistVideos;
    }

    @Override
    public void onLastItem(int position, String nextPageToken) {
        l_2.e(nextPageToken, StringDecoder.decode(-9232747156047L));
        ActivityYoutubeVideoBinding viewBinding = Youtube12_video_Activity.getBinding(this.activity);
        if (viewBinding == null) {
            l_2.p(StringDecoder.decode(-9292876698191L));
            viewBinding = null;
        }
        viewBinding.loadMoreProgressBar.setVisibility(0);
        // Launched in the activity's lifecycle scope, so a pending load ends when the activity is
        // destroyed.
        g_2.d(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new LoadNextPageCoroutine(this.activity, this.videos, nextPageToken, null), 3, null);
    }
}
