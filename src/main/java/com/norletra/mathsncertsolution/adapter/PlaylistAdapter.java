/*
 * Adapts a list of playlists to PageAdapter. It copies each playlist's snippet title into a label
 * list when constructed and turns the view-and-position tap into a position-only
 * OnItemClickListener callback. The titles are copied once, so later changes to the playlist list
 * do not show.
 */
package com.norletra.mathsncertsolution.adapter;

import android.content.Context;

import com.google.api.services.youtube.model.Playlist;

import java.util.ArrayList;

import adapter.PageAdapter;

/** One row per playlist showing its title; a tap reports the row's position. */
public final class PlaylistAdapter extends PageAdapter {
    public PlaylistAdapter(ArrayList<Playlist> playlists, Context context, OnItemClickListener listener) {
        // The titles come from a static helper because the super call must be the first statement
        // of the constructor.
        super(titles(playlists), context, (view, position) -> listener.onItemClick(position));
    }

    private static ArrayList<String> titles(ArrayList<Playlist> playlists) {
        ArrayList<String> titles = new ArrayList<>();
        for (Playlist playlist : playlists) {
            titles.add(playlist.getSnippet().getTitle());
        }
        return titles;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
