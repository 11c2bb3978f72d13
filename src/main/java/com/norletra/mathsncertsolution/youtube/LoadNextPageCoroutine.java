/*
 * Loads the next playlist page once the list's last item is reached and appends it to the shown
 * list. invokeSuspend is a two-state machine. At label 0 it sets label to 1 and calls withContext
 * with FetchNextPageCoroutine on the IO dispatcher. At label 1, reached when that call resumes it,
 * it reads the fetched pair from result. A non-null pair goes to the activity's appendVideos, and
 * after success or a caught failure the load-more progress bar is made invisible.
 */
package com.norletra.mathsncertsolution.youtube;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import android.util.Pair;
import android.view.View;

import com.norletra.mathsncertsolution.model.PlaylistVideos;

import databinding.ActivityYoutubeVideoBinding;

import app.strings.StringDecoder;

@DebugMetadata(c = "com.norletra.mathsncertsolution.youtube.Youtube12_video_Activity$reloadUi$1$1$onLastItem$1", f = "Youtube12_video_Activity.kt", l = {84}, m = "invokeSuspend")
final class LoadNextPageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final Youtube12_video_Activity activity;
    final String nextPageToken;
    final PlaylistVideos videos;
    int label;

    LoadNextPageCoroutine(Youtube12_video_Activity activity, PlaylistVideos playlistVideos, String pageToken, Continuation continuation) {
            super(2, continuation);
            this.activity = activity;
            this.videos = playlistVideos;
            this.nextPageToken = pageToken;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new LoadNextPageCoroutine(this.activity, this.videos, this.nextPageToken, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = this.label;
            // Labels other than 0 and 1 cannot come from this state machine and are rejected.
            if (state != 0 && state != 1) {
                    throw new IllegalStateException(StringDecoder.decode(-9430315651663L));
            }
            // At label 0 the result is the start value, so a failure here escapes before the try
            // and leaves the progress bar as it is.
            if (state == 0) {
                    ResultKt.throwOnFailure(result);
            }
            ActivityYoutubeVideoBinding viewBinding;
            try {
                    if (state == 1) {
                            // At label 1 a failed fetch is rethrown inside the try, so the catch
                            // below still hides the progress bar.
                            ResultKt.throwOnFailure(result);
                    } else {
                            // The network fetch runs on the IO dispatcher; withContext returns to
                            // this coroutine's own context afterward, so the view work below runs
                            // where the launch put it.
                            CoroutineDispatcher dispatcherBackground = Dispatchers.getIO();
                            FetchNextPageCoroutine nextCoroutine = new FetchNextPageCoroutine(this.activity, this.videos, this.nextPageToken, null);
                            // Set before the call, so the resumed call reads the fetched pair from
                            // result.
                            this.label = 1;
                            result = BuildersKt.withContext(dispatcherBackground, nextCoroutine, this);
                            if (result == suspended) {
                                    return suspended;
                            }
                    }
                    // The pair is null when a request in fetchPlaylistPage failed; then nothing is
                    // appended and the token on videos stays as it was.
                    Pair pair = (Pair) result;
                    if (pair != null) {
                            Youtube12_video_Activity.appendVideos(this.activity, this.videos, pair);
                    }
            } catch (Throwable error) {
                    // a failed page load is ignored; the progress bar is hidden either way
                    viewBinding = Youtube12_video_Activity.getBinding(this.activity);
                    // A null binding makes Intrinsics throw, so this path needs onCreate to have
                    // set the binding.
                    if (viewBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-9361596174927L));
                    }
                    viewBinding.loadMoreProgressBar.setVisibility(View.INVISIBLE);
                    return Unit.INSTANCE;
            }
            viewBinding = Youtube12_video_Activity.getBinding(this.activity);
            if (viewBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-9327236436559L));
            }
            viewBinding.loadMoreProgressBar.setVisibility(View.INVISIBLE);
            return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // Builds a fresh instance through create and runs it from label 0.
            return ((LoadNextPageCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
