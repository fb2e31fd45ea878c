package app.util7;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.date.KeyboardUtil;

@SuppressLint("NewApi")
public class ViewUtil {

    /**
     * 作用同 inflate(resID, root, false)
     *
     * @param ctx   上下文
     * @param root  父容器
     * @param resID 资源ID
     * @return View 返回Inflate后的View
     */
    public static View inflateView(Context ctx, ViewGroup root, int resID) {
        return inflateViewWithRoot(ctx, root, resID, false);
    }

    /**
     * 封装 LayoutInflater.from(context).inflate(resID, root, hasRoot)
     *
     * @param ctx     上下文
     * @param root    父容器
     * @param resID   资源ID
     * @param hasRoot 是否附加到root
     * @return 返回Inflate后的View
     */
    public static View inflateViewWithRoot(Context ctx, ViewGroup root, int resID, boolean hasRoot) {
        return LayoutInflater.from(ctx).inflate(resID, root, hasRoot);
    }

    /**
     * @param tv View
     * @return int[]{x坐标, y坐标}
     * @Desription: 获取View在屏幕上的绝对坐标xy
     */
    public static int[] getScreenLocation(View tv) {
        // A null view gives {0, 0} instead of throwing.
        int[] xy = new int[]{0, 0};
        if (tv != null) {
            tv.getLocationOnScreen(xy);
        }
        return xy;
    }

    /**
     * Only schedules a delayed keyboard hide through SoftInputUtil; the status bar is not touched
     * here.
     */
    public static void adjustForStatusBar(View showKeyboardView) {
        KeyboardUtil.hideKeyboardDelayed(showKeyboardView);
    }

    /**
     * 作用：沉浸式状态栏
     *
     * @param mActivity
     */
    public static boolean enableTranslucentStatusBar(Activity mActivity) {
        // Lets content draw under the status bar. Always returns true.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return true;
    }

    /***
     * 对话框沉浸式状态栏
     * @param mDialog
     */
    public static boolean enableTranslucentDialog(Dialog mDialog) {
        // Same flag on the dialog's window; always returns true.
        mDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return true;
    }

    /**
     * 隐藏一个或多个View
     *
     * @param views
     */
    public static void hideViews(View... views) {
        // A null array and null entries are skipped. GONE frees the layout space.
        if (views != null)
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
    }

    /**
     * 隐藏一个或多个View：占位，不显示
     *
     * @param views
     */
    public static void invisibleViews(View... views) {
        // INVISIBLE keeps the view's layout space, unlike hideViews.
        if (views != null)
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(View.INVISIBLE);
                }
            }
    }

    /**
     * 显示一个或多个View
     *
     * @param views
     */
    public static void showViews(View... views) {
        if (views != null)
            for (View v : views) {
                if (v != null) {
                    v.setVisibility(View.VISIBLE);
                }
            }
    }

    /**
     * Only schedules a delayed keyboard show through SoftInputUtil.
     */
    public static void applyImmersiveLayout(final View mView) {
        KeyboardUtil.showKeyboardDelayed(mView);
    }

}
