package display;

import android.widget.TextView;

import app.date.DensityUtils;

/** dp/px conversion under its other name; the conversions are those of DensityUtils. */
public class DensityUtil extends DensityUtils {

    /** Kept for the application's start-up call: the metrics are read on every conversion. */
    public static void init() {}

    public static int px(float dp) { return dpToPx(dp); }
    public static int dpInt(float dp) { return dpToPx(dp); }
    public static int dpToInt(float dp) { return dpToPx(dp); }
    public static int convertDp2Px(float dp) { return dpToPx(dp); }
    public static float dpToFloat(float dp) { return dpToPxFloat(dp); }
    public static float convertDpFloat(float dp) { return dpToPxFloat(dp); }

    /** Pixels back to dp. */
    public static int px2dp(int px) { return pxToDp(null, px); }
    public static int pxToDp(int px) { return pxToDp(null, px); }

    /** Shows the empty value "--" in place of a number (the older rope report pages). */
    public static void setEmptyValue(TextView view) { view.setText("--"); }
}
