/*
 * Performs the first load of the playlist screen: it fetches the opening page off the main thread,
 * then wires the RecyclerView to a new adapter and shows the result. invokeSuspend has two states.
 * Label 0 sets label to 1 and hands FetchFirstPageCoroutine to withContext on the IO dispatcher,
 * and label 1, reached on resume, reads the fetched pair from result. With a non-null pair it sets
 * a linear layout manager and fixed size, stores a PlaylistVideoAdapter with a
 * LastItemListenerImpl on the activity, appends the page and attaches the adapter. After success
 * and after a caught failure, the main progress bar is hidden.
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

import app.playlist.adapter.PlaylistVideoAdapter;

import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norletra.mathsncertsolution.model.PlaylistVideos;

import databinding.ActivityYoutubeVideoBinding;

import app.strings.StringDecoder;

@DebugMetadata(c = "com.norletra.mathsncertsolution.youtube.Youtube12_video_Activity$reloadUi$1", f = "Youtube12_video_Activity.kt", l = 70, m = "invokeSuspend")
final class ReloadUiCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final Youtube12_video_Activity activity;
    final PlaylistVideos videos;
    int label;

    ReloadUiCoroutine(Youtube12_video_Activity activity, PlaylistVideos playlistVideos, Continuation continuation) {
            super(2, continuation);
            this.activity = activity;
            this.videos = playlistVideos;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new ReloadUiCoroutine(this.activity, this.videos, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int state = this.label;
            // Any label besides 0 and 1 is rejected; only this method sets label.
            if (state != 0 && state != 1) {
                    throw new IllegalStateException(StringDecoder.decode(-8820430295631L));
            }
            if (state == 0) {
                    // A failure passed in at start is rethrown outside the try, so it leaves
                    // without hiding the progress bar.
                    ResultKt.throwOnFailure(result);
            }
            ActivityYoutubeVideoBinding viewBinding;
            try {
                    if (state == 1) {
                            // A failed fetch resumes here at label 1 and is rethrown into the
                            // catch, which logs it.
                            ResultKt.throwOnFailure(result);
                    } else {
                            CoroutineDispatcher dispatcherBackground = Dispatchers.getIO();
                            FetchFirstPageCoroutine fetchCoroutine = new FetchFirstPageCoroutine(this.activity, this.videos, null);
                            // Set before the call, so a resumed call takes the label 1 branch with
                            // the fetched pair in result.
                            this.label = 1;
                            result = BuildersKt.withContext(dispatcherBackground, fetchCoroutine, this);
                            if (result == suspended) {
                                    return suspended;
                            }
                    }
                    // A null pair means fetchPlaylistPage got no response or hit an error; then no
                    // adapter is made and the list is not wired up.
                    Pair pair = (Pair) result;
                    if (pair != null) {
                            // A new layout manager is made on each run; setting it replaces any
                            // earlier one on the same RecyclerView.
                            LinearLayoutManager manager = new LinearLayoutManager(this.activity.getApplicationContext());
                            ActivityYoutubeVideoBinding listBinding = Youtube12_video_Activity.getBinding(this.activity);
                            if (listBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-8588502061647L));
                                    listBinding = null;
                            }
                            listBinding.recyclerView.setLayoutManager(manager);
                            ActivityYoutubeVideoBinding sizeBinding = Youtube12_video_Activity.getBinding(this.activity);
                            if (sizeBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-8622861800015L));
                                    sizeBinding = null;
                            }
                            // Fixed size tells RecyclerView that item changes do not alter its own
                            // size, so the inserts from appendPage do not force a full relayout.
                            sizeBinding.recyclerView.setHasFixedSize(true);
                            // The adapter is stored before appendVideos so that appendPage finds
                            // it and notifies; the adapter and the listener get the same
                            // PlaylistVideos that appendVideos fills.
                            Youtube12_video_Activity.setAdapter(this.activity,
                                    new PlaylistVideoAdapter(this.videos, new LastItemListenerImpl(this.activity, this.videos)));
                            // For an empty list and 20 fetched videos, appendPage notifies 20
                            // inserts from position 0; the adapter is only attached below, so it
                            // then reads the full list.
                            Youtube12_video_Activity.appendVideos(this.activity, this.videos, pair);
                            ActivityYoutubeVideoBinding adapterBinding = Youtube12_video_Activity.getBinding(this.activity);
                            if (adapterBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-8657221538383L));
                                    adapterBinding = null;
                            }
                            adapterBinding.recyclerView.setAdapter(Youtube12_video_Activity.getAdapter(this.activity));
                    }
            } catch (Throwable error) {
                    // a failed load is only logged; the progress bar is hidden either way
                    try {
                            // If logging itself throws, the inner catch hides the progress bar and
                            // rethrows that error instead.
                            Log.d(StringDecoder.decode(-8725941015119L), error.toString());
                    } catch (Throwable logError) {
                            viewBinding = Youtube12_video_Activity.getBinding(this.activity);
                            if (viewBinding == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-8786070557263L));
                            }
                            viewBinding.progressBar.setVisibility(View.INVISIBLE);
                            throw logError;
                    }
                    viewBinding = Youtube12_video_Activity.getBinding(this.activity);
                    if (viewBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-8751710818895L));
                    }
                    viewBinding.progressBar.setVisibility(View.INVISIBLE);
                    // After a logged failure the coroutine completes normally, so the launch sees
                    // no exception.
                    return Unit.INSTANCE;
            }
            viewBinding = Youtube12_video_Activity.getBinding(this.activity);
            if (viewBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-8691581276751L));
            }
            viewBinding.progressBar.setVisibility(View.INVISIBLE);
            return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            // Builds a fresh instance through create and runs it from label 0.
            return ((ReloadUiCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
