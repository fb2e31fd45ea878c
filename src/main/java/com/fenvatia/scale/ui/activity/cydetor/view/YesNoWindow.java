/*
 * Wraps a title-less Dialog whose content is built in code: a centred title over a row of two
 * equal-width buttons. The setters return this so they chain before showWindow. One click listener
 * serves both buttons, so it has to tell them apart by the clicked view's id.
 */
package com.fenvatia.scale.ui.activity.cydetor.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;

/**
 * The older course screens' two-button question window (written from ExerciseVideoActivity): a
 * title and a left (id_left_tv) and a right (id_right_tv) button, both told to the listener set
 * with setOnButtonClickListener.
 */
public class YesNoWindow {

    private final Dialog dialog;
    private final TextView titleView;
    private final TextView leftView;
    private final TextView rightView;

    public YesNoWindow(Activity activity) {
        dialog = new Dialog(activity);
        // Must run before setContentView, since Android rejects window features requested after
        // content is added; without it the dialog shows an empty title bar.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // 16 dp in pixels; at density 3 this is 48.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.parseColor("#323232"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        LinearLayout buttons = new LinearLayout(activity);
        // Only top padding, which spaces the button row from the title.
        buttons.setPadding(0, padding, 0, 0);
        leftView = button(activity, R.id.id_left_tv, "#888888");
        rightView = button(activity, R.id.id_right_tv, "#1E88E5");
        // Width 0 with weight 1 on each button splits the row in half, whatever the lengths of the
        // texts.
        buttons.addView(leftView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
    }

    private static TextView button(Activity activity, int id, String color) {
        TextView button = new TextView(activity);
        // The id is what the shared click listener sees on the clicked view.
        button.setId(id);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor(color));
        return button;
    }

    public YesNoWindow setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    /** sp. */
    public YesNoWindow setTitleSize(int size) {
        // Sp units make the title follow the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public YesNoWindow setLeftText(String text) {
        leftView.setText(text);
        return this;
    }

    public YesNoWindow setRightText(String text) {
        rightView.setText(text);
        return this;
    }

    /**
     * Neither click closes the dialog here; closing happens only through dismissWindow.
     */
    public void setOnButtonClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
        rightView.setOnClickListener(listener);
    }

    /**
     * The views are held directly, so the setters work before or after the window is shown.
     */
    public void showWindow() {
        dialog.show();
    }

    public void dismissWindow() {
        dialog.dismiss();
    }
}
