package com.norletra.mathsncertsolution.youtube;

import B4.n_2;
import B4.s_2;

import E4.e_2;

import F4.b_2;

import G4.f_2;
import G4.l_2;

import N4.p_2;

import X4.J_2;

import android.util.Pair;

import com.norletra.mathsncertsolution.model.PlaylistVideos;

import java.util.List;

import app.strings.StringDecoder;

/**
 * Runs fetchPlaylistPage for an explicit token, started by LoadNextPageCoroutine on the Y_2.b()
 * dispatcher. There is no suspension point, so label is only ever 0.
 */
@f_2(c = "com.norletra.mathsncertsolution.youtube.Youtube12_video_Activity$reloadUi$1$1$onLastItem$1$nextPageResponse$1", f = "Youtube12_video_Activity.kt", l = {}, m = "invokeSuspend")
final class FetchNextPageCoroutine extends l_2 implements p_2 {
    final Youtube12_video_Activity activity;
    final String nextPageToken;
    final PlaylistVideos videos;
    int label;

    FetchNextPageCoroutine(Youtube12_video_Activity activity, PlaylistVideos playlistVideos, String pageToken, e_2 continuation) {
            super(2, continuation);
            this.activity = activity;
            this.videos = playlistVideos;
            this.nextPageToken = pageToken;
    }

    @Override
    public Object k(Object scope, Object continuation) {
            // Untyped bridge that forwards to the typed overload below.
            return k((J_2) scope, (e_2) continuation);
    }

    @Override
    public final e_2<s_2> n(Object obj, e_2<?> continuation) {
            return (e_2<s_2>) (e_2) new FetchNextPageCoroutine(this.activity, this.videos, this.nextPageToken, continuation);
    }

    @Override
    public final Object s(Object obj) {
            b_2.c();
            if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(-9026588725839L));
            }
            n_2.b(obj);
            // Uses the token given by the listener, not videos.getNextPageToken(). The fetched
            // page is the one the listener asked for.
            return Youtube12_video_Activity.fetchPage(this.activity, this.videos.playlistId.toString(), this.nextPageToken);
    }

    public final Object k(J_2 j_, e_2<? super Pair<String, List<q3.n_2>>> continuation) {
            return ((FetchNextPageCoroutine) (Object) n(j_, continuation)).s(s_2.a);
    }
}
