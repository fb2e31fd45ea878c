/*
 * Shows a toast-like full-screen transparent popup holding a text, an image and a progress bar,
 * which closes itself 2 s after being shown. The views are looked up once in the constructor, so
 * the setters can be called before or between shows; show centres the content and showAtPosition
 * places it as the caller asks.
 */
package com.fenvatia.haoqing.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvatia.scale.R;

import com.fenvatia.haoqing.ui.ActivityStack;
import app.date.DensityUtils;

public class CommonToastWindow extends PopupWindow {
    public LayoutInflater inflater = null;
    public View contentView = null;
    public Context context;

    public AppCompatTextView contentTv;
    public AppCompatImageView imageView;
    public ProgressBar loadingBar;

    @SuppressLint("WrongConstant")
    public CommonToastWindow(Context context) {
        super(context);
        this.context = context;
        this.setTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setOutsideTouchable(true);
        this.setWidth(DensityUtils.getScreenSize(context).x);
        this.setHeight(DensityUtils.getScreenSize(context).y);

        inflater = LayoutInflater.from(context);
        contentView = createContentView();
        contentTv = contentView.findViewById(R.id.popup_content);
        imageView = contentView.findViewById(R.id.popup_image);
        loadingBar = contentView.findViewById(R.id.popup_loadingPb);
    }

    public final View createContentView() {
        return inflater.inflate(R.layout.window_common_toast, null);
    }

    public void setContent(String content) {
        contentTv.setText(content);
    }


    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE and passes it to the
     * image view unchanged.
     */
    public void setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }


    /**
     * Same visibility constants, applied to the progress bar.
     */
    public void setLoadingVisibility(int visibility) {
        loadingBar.setVisibility(visibility);
    }

    public void show() {
        this.setContentView(contentView);
        // The dismiss is posted before showing; the isShowing check makes it a no-op if the window
        // was already closed by then, e.g. by an outside touch.
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CommonToastWindow.this.isShowing()) {
                    CommonToastWindow.this.dismiss();
                }
            }
        }, 2000L);
        // 17 is Gravity.CENTER, placing the content at the screen centre with no offset.
        super.showAtLocation(contentView, 17, 0, 0);
    }

    /**
     * Same 2 s auto-dismiss as show(); gravity and offsets go straight to showAtLocation, after
     * calling setContentView.
     */
    public void showAtPosition(int gravity, int x, int y) {
        this.setContentView(contentView);
        ActivityStack.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CommonToastWindow.this.isShowing()) {
                    CommonToastWindow.this.dismiss();
                }
            }
        }, 2000L);
        super.showAtLocation(contentView, gravity, x, y);
    }
}
