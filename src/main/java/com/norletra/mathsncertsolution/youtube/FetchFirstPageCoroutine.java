/*
 * Fetches one playlist page off the main thread for the first list load, as the block that
 * ReloadUiCoroutine passes to withContext. The typed invoke builds a fresh copy through create and
 * runs invokeSuspend at once. That call hands the playlist id and the token held by the shared
 * PlaylistVideos to the activity's fetchPage. It returns the pair of next token and video list, or
 * null when that fetch yields nothing.
 */
package com.norletra.mathsncertsolution.youtube;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import android.util.Pair;

import com.norletra.mathsncertsolution.model.PlaylistVideos;

import java.util.List;

import app.strings.StringDecoder;

/**
 * Runs fetchPlaylistPage for the first load, started by ReloadUiCoroutine on the Dispatchers.IO
 * dispatcher. There is no suspension point, so label is only ever 0.
 */
@DebugMetadata(c = "com.norletra.mathsncertsolution.youtube.Youtube12_video_Activity$reloadUi$1$response$1", f = "Youtube12_video_Activity.kt", l = {}, m = "invokeSuspend")
final class FetchFirstPageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final Youtube12_video_Activity activity;
    final PlaylistVideos videos;
    int label;

    FetchFirstPageCoroutine(Youtube12_video_Activity activity, PlaylistVideos playlistVideos, Continuation continuation) {
            super(2, continuation);
            this.activity = activity;
            this.videos = playlistVideos;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
            return invoke((CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Copies the captured activity and list into the new instance; the incoming value is
            // not used.
            return (Continuation<Unit>) (Continuation) new FetchFirstPageCoroutine(this.activity, this.videos, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(-8382343631439L));
            }
            // A failed start result is rethrown here, before any network call.
            ResultKt.throwOnFailure(result);
            // The token is read from videos when this block runs, so the token the list holds at
            // that moment decides which page is asked for; toString needs playlistId to be
            // non-null.
            return Youtube12_video_Activity.fetchPage(this.activity, this.videos.playlistId.toString(), this.videos.getNextPageToken());
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Pair<String, List<com.google.api.services.youtube.model.Video>>> continuation) {
            return ((FetchFirstPageCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
