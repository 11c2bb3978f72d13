package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Stand-in for the YouTube player's initialisation result, under the name its caller uses; the
 * player service is not rebuilt here.
 */
public final class YouTubeInitializationResult {
    private final boolean userRecoverable;

    public YouTubeInitializationResult(boolean userRecoverable) {
        this.userRecoverable = userRecoverable;
    }

    /** Whether the user can mend the failure through the dialog. */
    public boolean isUserRecoverableError() {
        return userRecoverable;
    }

    /** The dialog that helps the user mend the failure; its result comes back with this code. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(toString()).create();
    }
}
