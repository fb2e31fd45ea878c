/*
 * Gives typed access to the views of the dialog_health_change_calorie layout. inflate builds the
 * view tree and hands its root to bind, which finds five child views by id and keeps them, with
 * the root, in final fields, so callers never need their own findViewById calls. bind returns a
 * binding only when every child is found; otherwise it throws instead of returning a partial
 * object.
 */
package com.fenvatia.scale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class DialogHealthChangeCalorieBinding implements ViewBinding {

    /**
     * Root of the layout, also returned by getRoot. bind casts the passed view to FrameLayout only
     * after all lookups succeed, so the layout's top element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText inputValue;

    @NonNull
    public final View line;

    @NonNull
    public final FrameLayout llClose;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvSave;

    private DialogHealthChangeCalorieBinding(@NonNull FrameLayout frameLayout, @NonNull EditText editText, @NonNull View view, @NonNull FrameLayout frameLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = frameLayout;
        this.inputValue = editText;
        this.line = view;
        this.llClose = frameLayout2;
        this.tvMessage = textView;
        this.tvSave = textView2;
    }

    @NonNull
    public static DialogHealthChangeCalorieBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so when a lookup returns null the exception
        // below names that exact view. Only the first missing view in this order is reported.
        int id = R.id.input_value;
        EditText editText = (EditText) view.findViewById(id);
        if (editText != null) {
            id = R.id.line;
            View findViewById = view.findViewById(id);
            if (findViewById != null) {
                id = R.id.ll_close;
                FrameLayout frameLayout = (FrameLayout) view.findViewById(id);
                if (frameLayout != null) {
                    id = R.id.tv_message;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        id = R.id.tv_save;
                        TextView textView2 = (TextView) view.findViewById(id);
                        if (textView2 != null) {
                            return new DialogHealthChangeCalorieBinding((FrameLayout) view, editText, findViewById, frameLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogHealthChangeCalorieBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogHealthChangeCalorieBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, while a non-null viewGroup
        // still supplies matching layout params. The view is then added by hand, so attachToParent
        // true requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_health_change_calorie, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
