package com.norletra.mathsncertsolution;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Method;

import server.YouTubeDataServer;

/**
 * The start: runs one activity under Robolectric from an intent, lets it settle, prints the texts
 * on its screen and saves a PNG of its window to target/start.png. Not a test; the README says how
 * to run it. -Dactivity names the class (MainActivity by default); -Dextras gives string extras as
 * key=value;key=value, where a key may be a getter of ChapterData or IntentKeys (getNameKey) and
 * a key ending in [] takes a comma-separated string array.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "MainActivity");
        Class<?> type = Class.forName(name.startsWith("com.") ? name : getClass().getPackage().getName() + "." + name);
        if (type.getName().contains(".youtube.")) {
            YouTubeDataServer server = new YouTubeDataServer(0);
            System.setProperty("youtube.rootUrl", server.rootUrl());
        }
        Intent intent = new Intent();
        for (String pair : System.getProperty("extras", "").split(";")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = key(pair.substring(0, eq).replace("[]", ""));
            String value = pair.substring(eq + 1);
            if (pair.substring(0, eq).endsWith("[]")) {
                intent.putExtra(key, value.split(","));
            } else {
                intent.putExtra(key, value);
            }
        }
        Activity activity = (Activity) Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().visible().get();
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    private static String key(String name) throws Exception {
        for (Object holder : new Object[]{ChapterData.instance, IntentKeys.Companion}) {
            for (Method method : holder.getClass().getMethods()) {
                if (method.getName().equals(name) && method.getParameterCount() == 0) {
                    return (String) method.invoke(holder);
                }
            }
        }
        return name;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
