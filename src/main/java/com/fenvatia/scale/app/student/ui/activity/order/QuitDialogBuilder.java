package com.fenvatia.scale.app.student.ui.activity.order;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import app.date.DensityUtils;

/**
 * Builds the course order pages' two-button question (written from its callers, the pay and
 * confirm pages): a title, a text and the two buttons with the caller's listeners. The text is a
 * view of its own (getContentView, after build), so a caller can keep it current while the
 * dialog shows, as the pay page does with its countdown.
 */
public class QuitDialogBuilder {
    private String title;
    private String content;
    private String positiveText;
    private String negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private AppCompatTextView contentView;

    public static QuitDialogBuilder create() {
        return new QuitDialogBuilder();
    }

    public QuitDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public QuitDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public QuitDialogBuilder setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public QuitDialogBuilder setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public QuitDialogBuilder setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public QuitDialogBuilder setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public AlertDialog build(Context context) {
        contentView = new AppCompatTextView(context);
        int padding = DensityUtils.dpToPx(context, 20);
        contentView.setPadding(padding, padding, padding, 0);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setText(content);
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(contentView)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(false)
                .create();
    }

    /** The dialog's text view; null until build. */
    public AppCompatTextView getContentView() {
        return contentView;
    }
}
