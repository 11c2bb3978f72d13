package com.norletra.mathsncertsolution.youtube;

import B4.n_2;
import B4.s_2;

import E4.e_2;

import F4.b_2;

import G4.f_2;
import G4.l_2;

import N4.p_2;

import X4.G_2;
import X4.J_2;
import X4.Y_2;
import X4.g_2;

import android.util.Pair;

import com.norletra.mathsncertsolution.model.PlaylistVideos;

import databinding.ActivityYoutubeVideoBinding;

import app.strings.StringDecoder;

/**
 * Loads the page for nextPageToken on a background dispatcher and appends it on resume. The
 * load-more bar is hidden whether the fetch returns a page, returns null or throws.
 */
@f_2(c = "com.norletra.mathsncertsolution.youtube.Youtube12_video_Activity$reloadUi$1$1$onLastItem$1", f = "Youtube12_video_Activity.kt", l = {84}, m = "invokeSuspend")
final class LoadNextPageCoroutine extends l_2 implements p_2<J_2, e_2<? super s_2>, Object> {
    final Youtube12_video_Activity activity;
    final String nextPageToken;
    final PlaylistVideos videos;
    int label;

    LoadNextPageCoroutine(Youtube12_video_Activity activity, PlaylistVideos playlistVideos, String pageToken, e_2 continuation) {
            super(2, continuation);
            this.activity = activity;
            this.videos = playlistVideos;
            this.nextPageToken = pageToken;
    }

    @Override
    public final e_2<s_2> n(Object obj, e_2<?> continuation) {
            return (e_2<s_2>) (e_2) new LoadNextPageCoroutine(this.activity, this.videos, this.nextPageToken, continuation);
    }

    @Override
    public final Object s(Object obj) {
            Object suspended = b_2.c();
            int state = this.label;
            // Only label 0 (start) and label 1 (resume after the fetch) are valid.
            if (state != 0 && state != 1) {
                    throw new IllegalStateException(StringDecoder.decode(-9430315651663L));
            }
            if (state == 0) {
                    n_2.b(obj);
            }
            ActivityYoutubeVideoBinding viewBinding;
            try {
                    if (state == 1) {
                            n_2.b(obj);
                    } else {
                            G_2 dispatcherBackground = Y_2.b();
                            FetchNextPageCoroutine nextCoroutine = new FetchNextPageCoroutine(this.activity, this.videos, this.nextPageToken, null);
                            // Set before the call, so the resumed call reads the fetched pair from
                            // obj.
                            this.label = 1;
                            obj = g_2.g(dispatcherBackground, nextCoroutine, this);
                            if (obj == suspended) {
                                    return suspended;
                            }
                    }
                    Pair genericPair = (Pair) obj;
                    // A null pair leaves videos and its stored next-page token as they were. No
                    // rows are added and no adapter call is made.
                    if (genericPair != null) {
                            Youtube12_video_Activity.appendVideos(this.activity, this.videos, genericPair);
                    }
            } catch (Throwable error) {
                    // a failed page load is ignored; the progress bar is hidden either way
                    viewBinding = Youtube12_video_Activity.getBinding(this.activity);
                    if (viewBinding == null) {
                            O4.l_2.p(StringDecoder.decode(-9361596174927L));
                    }
                    viewBinding.loadMoreProgressBar.setVisibility(4);
                    return s_2.a;
            }
            viewBinding = Youtube12_video_Activity.getBinding(this.activity);
            if (viewBinding == null) {
                    O4.l_2.p(StringDecoder.decode(-9327236436559L));
            }
            viewBinding.loadMoreProgressBar.setVisibility(4);
            return s_2.a;
    }

    @Override
    public final Object k(J_2 j_, e_2<? super s_2> continuation) {
            // Builds a fresh instance through n and runs it from label 0.
            return ((LoadNextPageCoroutine) (Object) n(j_, continuation)).s(s_2.a);
    }
}
