/*
 * Small replacement for the status bar library, which no registry here serves: it colours the
 * window's status bar.
 */
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * Gives the status bar the colour, darkened by statusBarAlpha: 0 keeps it, 255 makes it black.
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float kept = 1 - statusBarAlpha / 255f;
        window.setStatusBarColor(Color.rgb(Math.round(Color.red(color) * kept),
                Math.round(Color.green(color) * kept), Math.round(Color.blue(color) * kept)));
    }
}
