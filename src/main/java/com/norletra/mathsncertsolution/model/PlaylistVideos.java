/*
 * A list of YouTube Data API Video objects, paired with the id of the playlist they belong to and
 * a token for fetching its next page. It is Parcelable, but only the id and token cross the
 * parcel, so a rebuilt instance holds no videos.
 */
package com.norletra.mathsncertsolution.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.api.services.youtube.model.Video;

/**
 * Holds a list of videos for single playlist.
 */
public class PlaylistVideos extends ArrayList<Video> implements Parcelable {
    public final String playlistId;
    private String mNextPageToken;

    public PlaylistVideos(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getNextPageToken() {
        return mNextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        mNextPageToken = nextPageToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playlistId);
        dest.writeString(this.mNextPageToken);
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing one side alone would swap
     * the id and the token.
     */
    protected PlaylistVideos(Parcel in) {
        this.playlistId = in.readString();
        this.mNextPageToken = in.readString();
    }

    public static final Creator<PlaylistVideos> CREATOR = new Creator<PlaylistVideos>() {
        @Override
        public PlaylistVideos createFromParcel(Parcel source) {
            return new PlaylistVideos(source);
        }

        @Override
        public PlaylistVideos[] newArray(int size) {
            return new PlaylistVideos[size];
        }
    };
}
