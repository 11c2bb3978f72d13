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
 * Runs fetchPlaylistPage for the first load, started by ReloadUiCoroutine on the Y_2.b()
 * dispatcher. There is no suspension point, so label is only ever 0.
 */
@f_2(c = "com.norletra.mathsncertsolution.youtube.Youtube12_video_Activity$reloadUi$1$response$1", f = "Youtube12_video_Activity.kt", l = {}, m = "invokeSuspend")
final class FetchFirstPageCoroutine extends l_2 implements p_2 {
    final Youtube12_video_Activity activity;
    final PlaylistVideos videos;
    int label;

    FetchFirstPageCoroutine(Youtube12_video_Activity activity, PlaylistVideos playlistVideos, e_2 continuation) {
            super(2, continuation);
            this.activity = activity;
            this.videos = playlistVideos;
    }

    @Override
    public Object k(Object scope, Object continuation) {
            // Untyped bridge that forwards to the typed overload below.
            return k((J_2) scope, (e_2) continuation);
    }

    @Override
    public final e_2<s_2> n(Object obj, e_2<?> continuation) {
            return (e_2<s_2>) (e_2) new FetchFirstPageCoroutine(this.activity, this.videos, continuation);
    }

    @Override
    public final Object s(Object obj) {
            b_2.c();
            if (this.label != 0) {
                    throw new IllegalStateException(StringDecoder.decode(-8382343631439L));
            }
            n_2.b(obj);
            // The token comes from videos itself. A list that already holds pages continues from
            // its stored token, and appendPage adds after the existing rows.
            return Youtube12_video_Activity.fetchPage(this.activity, this.videos.playlistId.toString(), this.videos.getNextPageToken());
    }

    public final Object k(J_2 j_, e_2<? super Pair<String, List<q3.n_2>>> continuation) {
            return ((FetchFirstPageCoroutine) (Object) n(j_, continuation)).s(s_2.a);
    }
}
