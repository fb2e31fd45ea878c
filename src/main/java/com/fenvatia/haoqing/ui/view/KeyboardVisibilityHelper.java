/*
 * Detects the soft keyboard opening or closing by checking the height of the window's visible area
 * on every global layout of the decor view. Each change is reported to a listener in pixels.
 */
package com.fenvatia.haoqing.ui.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityHelper {
    public View decorView;
    public int keyboardHeight = 0;
    public KeyboardListener keyboardListener;

    /**
     * 通过获取Activity的根View设置一个OnGlobalLayoutListener监听器
     * 然后比较keyboardHeight的变化，如果发生了变化（大于200），认为键盘弹出或收起，然后回调对应的函数。
     */
    public KeyboardVisibilityHelper(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int currentHeight = rect.height();
                // The first layout only records a baseline height, and no callback fires for it.
                if (keyboardHeight == 0) {
                    keyboardHeight = currentHeight;
                    return;
                }

                if (keyboardHeight != currentHeight) {
                    // Changes of 200 px or less are ignored and the baseline is kept. For example,
                    // going from 2000 to 1200 reports keyBoardShow(800) and makes 1200 the
                    // baseline, and going back to 2000 then reports keyBoardHide(800).
                    if (keyboardHeight - currentHeight > 200) {
                        // 设置键盘弹起
                        if (keyboardListener != null) {
                            keyboardListener.keyBoardShow(keyboardHeight - currentHeight);
                        }
                        keyboardHeight = currentHeight;
                    } else if (currentHeight - keyboardHeight > 200) {
                        // 设置键盘收起
                        if (keyboardListener != null) {
                            keyboardListener.keyBoardHide(currentHeight - keyboardHeight);
                        }
                        keyboardHeight = currentHeight;
                    }
                }
            }
        });
    }

    public void setKeyboardListener(KeyboardListener listener) {
        keyboardListener = listener;
    }

    public interface KeyboardListener {
        void keyBoardShow(int height);
        void keyBoardHide(int height);
    }
}
