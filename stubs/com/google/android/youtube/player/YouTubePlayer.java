package com.google.android.youtube.player;

/** Stand-in for the YouTube player; the player service is not rebuilt here. */
public interface YouTubePlayer {
    /** Loads the video with this id. */
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean restored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
