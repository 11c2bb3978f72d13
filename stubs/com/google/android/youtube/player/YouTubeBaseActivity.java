package com.google.android.youtube.player;

import android.app.Activity;

/** Stand-in for the YouTube player's host activity; the player service is not rebuilt here. */
public class YouTubeBaseActivity extends Activity {
}
