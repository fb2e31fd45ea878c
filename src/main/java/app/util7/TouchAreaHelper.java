/*
 * Two kinds of helper over static state. expandTouchArea enlarges a view's hit area through a
 * TouchDelegate on its parent. The tryAcquire family throttles actions per integer code using one
 * shared flag map. A code is locked when acquired and unlocked by a delayed task, so later calls
 * with that code are refused until the delay runs out.
 */
package app.util7;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.TouchDelegate;
import android.view.View;

import app.date.DensityUtils;

import task.TaskExecutor;

public class TouchAreaHelper {

    /**
     * Holds true for each code that is inside its throttle window; a code that is absent reads as
     * false.
     */
    public static final SparseBooleanArray throttleFlags = new SparseBooleanArray();

    public static SparseBooleanArray getThrottleFlags() {
        return throttleFlags;
    }

    /**
     * Unlocks every code at once. Delayed removals still pending will later delete keys that are
     * already gone, which has no effect.
     */
    public static void clearThrottleFlags(){
        throttleFlags.clear();
    }

    /**
     * 扩展按钮点击区域
     *
     * @param view 需要扩展点击区域的 view
     * @param dpValue 四周各扩展的 dp 值
     */
    public static void expandTouchArea(final View view, final int dpValue) {
        if(view == null){
            return;
        }
        // The view must be attached under a View parent. The parent holds a single TouchDelegate,
        // so a second call for a sibling replaces the first one's area.
        final View parent = (View) view.getParent();
        if (parent.getContext() == null) {
            Log.e("expendTouchAreaInDp()", "context 为空");
            return;
        }
        try {
            // Posting waits until the parent has been laid out, so getHitRect reads real bounds.
            parent.post(new Runnable() {
                @Override
                public void run() {
                    int dpToAdd = dpValue;
                    Context context = parent.getContext();
                    int pxToAdd = DensityUtils.dpToPx(context, dpToAdd);

                    Rect rect = new Rect();
                    view.getHitRect(rect);
                    // Example: 10 dp at density 2 adds 20 px per side, turning a 48×48 px hit rect
                    // into 88×88.
                    rect.left -= pxToAdd;
                    rect.top -= pxToAdd;
                    rect.right += pxToAdd;
                    rect.bottom += pxToAdd;
                    parent.setTouchDelegate(new TouchDelegate(rect, view));
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("expendTouchAreaInDp()", exception.getMessage());
        }
    }

    /**
     * 确定是否允许操作，并在需要时开启节流阀。
     *
     * @param code 可在方法内部或外部定义节流阀 code
     * @return true - 允许尝试，false - 不允许尝试。
     */
    public static boolean tryAcquireDefault(int code){
        return tryAcquire(code,1000);
    }

    /**
     * 确定是否允许操作，并在需要时开启节流阀。
     *
     * @param code 可在方法内部或外部定义节流阀 code
     * @param extra 标识延迟多少时间后自我销毁
     *
     * @return true - 允许尝试，false - 不允许尝试。
     */
    public static boolean tryAcquire(int code, int extra){
        // The window is counted from the accepted call, and refused calls do not extend it. With
        // tryAcquireDefault(7): true at 0 ms, false at 400 ms, and true again after about 1000 ms.
        if (throttleFlags.get(code, false)) {
            return false;
        }
        /* 使一个 Runnable，并在指定延迟后运行以自毁该标志 */
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                getThrottleFlags().delete(code);
            }
        },extra);
        throttleFlags.put(code,true);
        return true;
    }

    /**
     * 判断是否为快速连续重复点击（fastClick检测）
     * 如果上一次点击与当前点击间隔小于300ms，则认为是快速连续重复点击
     * @return true 快速连续点击的事件， false 没有快速连续点
     */
    public static boolean isRapidRepeat(int code){
        return !tryAcquire(code, 300);
    }

    /*
    * @return true 500ms 内重复的事件， false 不是重复事件
    * */
    public static boolean isRecentTap(int code){
        return !tryAcquire(code, 500);
    }
}
