/*
 * Reads the system brightness as a percentage, and overrides brightness for the top activity's
 * window only.
 */
package app.util7;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.fenvatia.haoqing.ui.ActivityStack;

/**
 * 屏幕亮度帮助。
 */
public class ScreenBrightnessHelper {

    /**
     * 获取系统屏幕当前的亮度百分比：系统大小(0-255) / 最大亮度(255) * 100
     *
     * @param context 上下文
     * @return 系统屏幕当前的亮度百分比。
     */
    public static int getScreenBrightnessPercent(Context context) {
        int defaultValue = 50;
        // The fallback 50 is a raw 0–255 level, not a percent. A missing setting reports 19, since
        // 50 / 255 * 100 = 19.6 truncated; a stored 128 reports 50.
        int brightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, defaultValue);
        // 最大亮度
        float max = 255f;
        return (int) ((brightness / max) * 100);
    }

    /**
     * 设置应用屏幕的亮度
     * 此方法只设置当前窗口的亮度，不更改系统亮度。
     * @param brightness 亮度百分比。
     */
    public static void setScreenBrightnessPercent(int brightness) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if(activity == null || activity.isFinishing()){
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the percent to the window's 0–1 scale, so 60 becomes 0.6. The value applies to this
        // window alone, not to the system setting.
        lp.screenBrightness = brightness / 100f;
        window.setAttributes(lp);
    }
}
