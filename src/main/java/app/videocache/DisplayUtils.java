package app.videocache;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up of the full-screen course players: full screen without a title, screen kept on
 * while a course plays, and the system bars hidden until the user swipes them in.
 */
public class DisplayUtils {

    /** Same as setupWindow followed by setupSystemBars. */
    public static void setImmersive(Activity activity, boolean fullScreen, boolean keepScreenOn) {
        setupWindow(activity, fullScreen, keepScreenOn);
        setupSystemBars(activity);
    }

    public static void setupWindow(Activity activity, boolean fullScreen, boolean keepScreenOn) {
        Window window = activity.getWindow();
        if (fullScreen) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (keepScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** Hides the status and navigation bars (sticky immersive mode). */
    public static void setupSystemBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
