/*
 * Plays one YouTube video full screen with the YouTube Android Player API. onCreate hides the
 * title bar and status bar, reads the video id from the launching intent under
 * ChapterData.videoIdKey, and initializes the player view with this activity as its listener. On
 * success the video is loaded unless the player was restored. On a recoverable failure an error
 * dialog is shown with request code 1, and onActivityResult retries initialization when that code
 * comes back.
 */
package com.norletra.mathsncertsolution.youtube;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.norletra.mathsncertsolution.ChapterData;
import com.norletra.mathsncertsolution.LayoutIds;
import com.norletra.mathsncertsolution.ViewIds;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import app.strings.StringDecoder;

public class FullScreenYoutube extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    String videoId;

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean restored) {
        if (!restored) {
            // Skipped on restore so the player's saved video is not replaced.
            youTubePlayer.loadVideo(videoId);
        }
    }


    private YouTubePlayerView playerView;

    /**
     * Looks up the same view as playerView again by id, returned as the Provider that initialize
     * needs.
     */
    private YouTubePlayer.Provider getPlayerView() {
        return (YouTubePlayerView) findViewById(ViewIds.youtubePlayer);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            if (!isFinishing())
                errorReason.getErrorDialog(this, 1).show();
        } else {
            // Non-recoverable errors only get a long toast showing the result's text.
            if (!isFinishing())
                Toast.makeText(this, errorReason.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            getPlayerView().initialize(StringDecoder.decode(-11904216814159L), this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
        } catch (Exception e) {
        }
        // Must run before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(LayoutIds.fullscreenYoutube);
        playerView = findViewById(ViewIds.youtubePlayer);
        videoId = getIntent().getStringExtra(ChapterData.videoIdKey);
        playerView.initialize(StringDecoder.decode(-11732418122319L), this);
    }
}
