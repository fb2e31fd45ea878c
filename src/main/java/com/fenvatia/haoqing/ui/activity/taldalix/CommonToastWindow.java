/*
 * Shows a short message popup that covers the whole screen and closes itself. The constructor
 * sizes the window to the screen, gives it a transparent background, inflates the content once and
 * looks up the text, image and progress bar. Callers set the text, image and visibilities, then
 * call show or showAt. Each of those attaches the content and schedules a dismiss two seconds
 * later.
 */
package com.fenvatia.haoqing.ui.activity.taldalix;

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
  public Context context;
  public LayoutInflater inflater = null;
  public View contentView = null;
  public AppCompatTextView contentText;
  public AppCompatImageView popupImage;
  public ProgressBar loadingBar;


  @SuppressLint("WrongConstant") public CommonToastWindow(Context context) {
    super(context);
    this.context = context;

    setTouchable(true);
    // Color 0 is fully transparent, so only the inflated layout is visible while outside touches
    // can still close the popup.
    setBackgroundDrawable(new ColorDrawable(0));
    setOutsideTouchable(true);

    // Both sizes come from the screen size, so the popup spans the whole display.
    setWidth(DensityUtils.getScreenSize(context).x);
    setHeight(DensityUtils.getScreenSize(context).y);

    inflater = LayoutInflater.from(context);
    contentView = createContentView();
    contentText = (AppCompatTextView) contentView.findViewById(
      R.id.popup_content);
    popupImage = (AppCompatImageView) contentView.findViewById(R.id.popup_image);
    loadingBar = (ProgressBar) contentView.findViewById(R.id.popup_loadingPb);
  }

  public final View createContentView() {
    // Inflated with no parent; setContentView in show or showAt attaches it.
    return inflater.inflate(R.layout.window_common_toast, null);
  }

  public void setContent(String content) {
    contentText.setText(content);
  }

  public void setImage(Drawable drawable) {
    popupImage.setImageDrawable(drawable);
  }

  public void setImageVisibility(int visibility) {
    popupImage.setVisibility(visibility);
  }

  public void setLoadingVisibility(int visibility) {
    loadingBar.setVisibility(visibility);
  }

  public void show() {
    setContentView(contentView);
    // The isShowing check skips dismiss if the popup was already closed. Each call posts its own
    // task, so a second show within two seconds is closed by the first call's timer.
    ActivityStack.getInstance().postDelayed(new Runnable() {
      @Override public void run() {
        if (isShowing()) {
          dismiss();
        }
      }
    }, 2000l);
    // 17 is Gravity.CENTER, with no offset.
    super.showAtLocation(contentView, 17, 0, 0);
  }

  public void showAt(int x, int y, int gravity) {
    setContentView(contentView);
    ActivityStack.getInstance().postDelayed(new Runnable() {
      @Override public void run() {
        if (isShowing()) {
          dismiss();
        }
      }
    }, 2000l);
    // x and y are offsets from the position chosen by gravity.
    super.showAtLocation(contentView, gravity, x, y);
  }
}
