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

import app.playlist.adapter.PlaylistVideoAdapter;

import android.util.Log;
import android.util.Pair;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norletra.mathsncertsolution.model.PlaylistVideos;

import databinding.ActivityYoutubeVideoBinding;

import app.strings.StringDecoder;

/**
 * Fetches the first page on a background dispatcher, then builds the list back on the calling
 * context. The progress bar is hidden on every exit: success, null result or error.
 */
@f_2(c = "com.norletra.mathsncertsolution.youtube.Youtube12_video_Activity$reloadUi$1", f = "Youtube12_video_Activity.kt", l = 70, m = "invokeSuspend")
final class ReloadUiCoroutine extends l_2 implements p_2<J_2, e_2<? super s_2>, Object> {
    final Youtube12_video_Activity activity;
    final PlaylistVideos videos;
    int label;

    ReloadUiCoroutine(Youtube12_video_Activity activity, PlaylistVideos playlistVideos, e_2 continuation) {
            super(2, continuation);
            this.activity = activity;
            this.videos = playlistVideos;
    }

    @Override
    public final e_2<s_2> n(Object obj, e_2<?> continuation) {
            return (e_2<s_2>) (e_2) new ReloadUiCoroutine(this.activity, this.videos, continuation);
    }

    @Override
    public final Object s(Object obj) {
            Object suspended = b_2.c();
            int state = this.label;
            // label 0 starts the fetch and label 1 resumes with its result. Any other value is
            // rejected.
            if (state != 0 && state != 1) {
                    throw new IllegalStateException(StringDecoder.decode(-8820430295631L));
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
                            FetchFirstPageCoroutine fetchCoroutine = new FetchFirstPageCoroutine(this.activity, this.videos, null);
                            // Set before the call, so a resumed call takes the label 1 branch with
                            // the fetched pair in obj.
                            this.label = 1;
                            obj = g_2.g(dispatcherBackground, fetchCoroutine, this);
                            // The marker is handed back unchanged. This method is called again
                            // later with the result.
                            if (obj == suspended) {
                                    return suspended;
                            }
                    }
                    Pair pair = (Pair) obj;
                    // A null pair means a request failed. The list is left without an adapter and
                    // only the progress bar is hidden.
                    if (pair != null) {
                            LinearLayoutManager manager = new LinearLayoutManager(this.activity.getApplicationContext());
                            ActivityYoutubeVideoBinding listBinding = Youtube12_video_Activity.getBinding(this.activity);
                            if (listBinding == null) {
                                    O4.l_2.p(StringDecoder.decode(-8588502061647L));
                                    listBinding = null;
                            }
                            listBinding.recyclerView.setLayoutManager(manager);
                            ActivityYoutubeVideoBinding sizeBinding = Youtube12_video_Activity.getBinding(this.activity);
                            if (sizeBinding == null) {
                                    O4.l_2.p(StringDecoder.decode(-8622861800015L));
                                    sizeBinding = null;
                            }
                            sizeBinding.recyclerView.setHasFixedSize(true);
                            // The adapter wraps the same videos object that appendVideos mutates.
                            // It must be set before appendVideos, which skips the adapter call
                            // while none exists. The RecyclerView gets it afterwards.
                            Youtube12_video_Activity.setAdapter(this.activity,
                                    new PlaylistVideoAdapter(this.videos, new LastItemListenerImpl(this.activity, this.videos)));
                            Youtube12_video_Activity.appendVideos(this.activity, this.videos, pair);
                            ActivityYoutubeVideoBinding adapterBinding = Youtube12_video_Activity.getBinding(this.activity);
                            if (adapterBinding == null) {
                                    O4.l_2.p(StringDecoder.decode(-8657221538383L));
                                    adapterBinding = null;
                            }
                            adapterBinding.recyclerView.setAdapter(Youtube12_video_Activity.getAdapter(this.activity));
                    }
            } catch (Throwable error) {
                    // a failed load is only logged; the progress bar is hidden either way
                    try {
                            Log.d(StringDecoder.decode(-8725941015119L), error.toString());
                    } catch (Throwable logError) {
                            viewBinding = Youtube12_video_Activity.getBinding(this.activity);
                            if (viewBinding == null) {
                                    O4.l_2.p(StringDecoder.decode(-8786070557263L));
                            }
                            viewBinding.progressBar.setVisibility(4);
                            throw logError;
                    }
                    viewBinding = Youtube12_video_Activity.getBinding(this.activity);
                    if (viewBinding == null) {
                            O4.l_2.p(StringDecoder.decode(-8751710818895L));
                    }
                    viewBinding.progressBar.setVisibility(4);
                    return s_2.a;
            }
            viewBinding = Youtube12_video_Activity.getBinding(this.activity);
            if (viewBinding == null) {
                    O4.l_2.p(StringDecoder.decode(-8691581276751L));
            }
            viewBinding.progressBar.setVisibility(4);
            return s_2.a;
    }

    @Override
    public final Object k(J_2 j_, e_2<? super s_2> continuation) {
            // Builds a fresh instance through n and runs it from label 0.
            return ((ReloadUiCoroutine) (Object) n(j_, continuation)).s(s_2.a);
    }
}
