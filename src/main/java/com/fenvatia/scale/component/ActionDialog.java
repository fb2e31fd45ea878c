/*
 * The builder only stores the three listeners; create() inflates the clock-in layout into a new
 * dialog, hands each listener to its row and docks the window at the bottom at full width.
 * create() never shows the dialog, so the caller calls show() on what it returns.
 */
package com.fenvatia.scale.component;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenvatia.scale.R;

/**
 * The older version's clock-in choice (written from its caller, the tag activities page): rows at the bottom of the
 * screen for a video, a photo and cancel, each running the listener its builder was given (the caller dismisses).
 */
public class ActionDialog extends Dialog {

    /**
     * Private so a dialog comes only from the builder, which fills in its content.
     */
    private ActionDialog(Activity activity) {
        super(activity);
    }

    public static class ActionDialogBuilder {
        private final Activity activity;
        private View.OnClickListener videoListener;
        private View.OnClickListener photoListener;
        private View.OnClickListener cancelListener;

        public ActionDialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public ActionDialogBuilder setVideoListener(View.OnClickListener listener) {
            videoListener = listener;
            return this;
        }

        public ActionDialogBuilder setPhotoListener(View.OnClickListener listener) {
            photoListener = listener;
            return this;
        }

        public ActionDialogBuilder setCancelListener(View.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        public ActionDialog create() {
            ActionDialog dialog = new ActionDialog(activity);
            dialog.setContentView(R.layout.dialog_action_clock_in);
            // A listener never set is passed as null, which leaves that row with no click action.
            dialog.findViewById(R.id.action_dialog_video).setOnClickListener(videoListener);
            dialog.findViewById(R.id.action_dialog_photo).setOnClickListener(photoListener);
            dialog.findViewById(R.id.action_dialog_cancel).setOnClickListener(cancelListener);
            // getWindow can be null, and then the dialog keeps its default placement and size.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
