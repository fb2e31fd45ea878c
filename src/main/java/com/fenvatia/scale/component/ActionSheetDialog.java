/*
 * The builder stores texts, listeners and the remove-fans flag until build(). build() inflates the
 * sheet layout and passes each row through bind, which sets the row's visibility, its text when
 * one was given, and its listener. It then docks the window at the bottom at full width and shows
 * it. Only the remove-fans row can be hidden; report, blacklist and cancel are always visible, and
 * blacklist and cancel always keep the layout's own text.
 */
package com.fenvatia.scale.component;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fenvatia.scale.R;

/**
 * The older version's action sheet (written from its caller, another user's card page, whose menu button opens it):
 * rows at the bottom of the screen for remove fan (only when asked for), report, blacklist and cancel, each running
 * the listener its builder was given. build() makes the sheet and shows it (the caller shows it no other way);
 * nothing is shown while the screen is finishing.
 */
public class ActionSheetDialog extends Dialog {

    private ActionSheetDialog(Activity activity) {
        super(activity);
    }

    public static class ActionSheetBuilder {
        private final Activity activity;
        private boolean showRemoveFans;
        private String removeFansText;
        private String reportText;
        private View.OnClickListener removeFansListener;
        private View.OnClickListener reportListener;
        private View.OnClickListener cancelListener;
        private View.OnClickListener blacklistListener;

        public ActionSheetBuilder(Activity activity) {
            this.activity = activity;
        }

        /**
         * A null Boolean counts as false, so the remove-fans row stays hidden unless true is
         * passed; it is also false when this is never called.
         */
        public ActionSheetBuilder setShowRemoveFans(Boolean show) {
            showRemoveFans = show != null && show;
            return this;
        }

        public ActionSheetBuilder setRemoveFansText(String text) {
            removeFansText = text;
            return this;
        }

        public ActionSheetBuilder setReportText(String text) {
            reportText = text;
            return this;
        }

        public ActionSheetBuilder setRemoveFansListener(View.OnClickListener listener) {
            removeFansListener = listener;
            return this;
        }

        public ActionSheetBuilder setReportListener(View.OnClickListener listener) {
            reportListener = listener;
            return this;
        }

        public ActionSheetBuilder setCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public ActionSheetBuilder setBlacklistListener(View.OnClickListener listener) {
            blacklistListener = listener;
            return this;
        }

        public ActionSheetDialog build() {
            ActionSheetDialog dialog = new ActionSheetDialog(activity);
            dialog.setContentView(R.layout.dialog_action_sheet);
            // Only this row takes its visibility from the builder; the other three are passed
            // true.
            bind(dialog, R.id.action_sheet_remove_fans, removeFansText, removeFansListener, showRemoveFans);
            bind(dialog, R.id.action_sheet_report, reportText, reportListener, true);
            bind(dialog, R.id.action_sheet_blacklist, null, blacklistListener, true);
            bind(dialog, R.id.action_sheet_cancel, null, cancelListener, true);
            // With a null window the sheet keeps its default placement and size.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // A null or finishing activity skips the show, but the dialog is still returned
            // unshown.
            if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
            return dialog;
        }

        /**
         * The row is cast to TextView from the layout. A null text keeps the layout's text, and a
         * null listener leaves the row with no click action.
         */
        private static void bind(Dialog dialog, int id, String text, View.OnClickListener listener, boolean visible) {
            TextView row = dialog.findViewById(id);
            row.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (text != null) {
                row.setText(text);
            }
            row.setOnClickListener(listener);
        }
    }
}
