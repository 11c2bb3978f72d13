/*
 * Reacts to the adapter reaching its last item by showing the load-more progress bar and launching
 * LoadNextPageCoroutine with the given token. ReloadUiCoroutine creates one instance per adapter,
 * bound to the same activity and PlaylistVideos, so pages loaded through it are appended to that
 * list.
 */
package com.norletra.mathsncertsolution.youtube;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norletra.mathsncertsolution.model.PlaylistVideos;

import databinding.ActivityYoutubeVideoBinding;

import app.strings.StringDecoder;

public final class LastItemListenerImpl implements Youtube12_video_Activity.OnLastItemListener {
    final Youtube12_video_Activity activity;
    final PlaylistVideos videos;

    LastItemListenerImpl(Youtube12_video_Activity activity, PlaylistVideos playlistVideos) {
            this.activity = activity;
            this.videos = playlistVideos;
    }

    @Override
    public void onLastItem(int position, String nextPageToken) {
        // A null token is rejected here, before the progress bar or the coroutine are touched.
        Intrinsics.checkNotNullParameter(nextPageToken, StringDecoder.decode(-9232747156047L));
        ActivityYoutubeVideoBinding viewBinding = Youtube12_video_Activity.getBinding(this.activity);
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-9292876698191L));
            viewBinding = null;
        }
        viewBinding.loadMoreProgressBar.setVisibility(View.VISIBLE);
        // Launched in the activity's lifecycle scope, so the load is cancelled when the activity
        // is destroyed; the coroutine hides the progress bar again when it ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNextPageCoroutine(this.activity, this.videos, nextPageToken, null));
    }
}
