/*
 * Groups three menu actions as static methods on the calling Activity. They share a plain-text
 * link to the app, open an e-mail chooser for feedback, and save a PNG of the window.
 * saveScreenshot can stop to ask for storage permission with request code 1. Before it returns
 * without saving in that case, the activity's permission result is what starts the save again.
 */
package com.norletra.mathsncertsolution;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The menu actions that more than one screen offers. */
public final class MenuActions {
    private MenuActions() {
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser makes the user pick a target every time instead of using a remembered
        // default app.
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** The same feedback e-mail as the main screen's drawer item. */
    public static void openFeedback(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "contact@sample-studio.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // Any exception from starting the chooser is swallowed, so a tap with no mail handler does
        // nothing visible.
        try {
            activity.startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (Exception e) {
        }
    }

    /**
     * Saves a PNG of the window and says where. Before Android 10 the shared Pictures folder needs
     * the storage permission: it is asked for, and the permission result calls this again.
     */
    public static void saveScreenshot(Activity activity) {
        File dir;
        // Q is API 29. Below it the save goes to the shared Pictures folder, which needs the
        // permission. From Q on, the app-specific Pictures folder is used without a permission
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                // Nothing is saved on this path; the user sees only the permission prompt.
                return;
            }
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        } else {
            dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        // The millisecond timestamp in the name keeps saves made in different milliseconds from
        // overwriting each other.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = MainActivity.Companion.captureScreenshot(activity.getWindow().getDecorView());
        // The result of mkdirs is ignored. If the folder still cannot be used, opening the stream
        // throws the IOException reported below.
        dir.mkdirs();
        // try-with-resources closes the stream on both success and failure, before either toast's
        // effect is seen.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(activity, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            Toast.makeText(activity, "Could not save: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
