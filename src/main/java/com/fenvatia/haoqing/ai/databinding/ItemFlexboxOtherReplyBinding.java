/*
 * Gives typed access to the item_flexbox_other_reply layout, which is a single TextView. bind
 * casts the given view and stores it as both the root and tvAssistantChatOtherReply, so either
 * reference edits the same widget.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatia.scale.R;

public final class ItemFlexboxOtherReplyBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvAssistantChatOtherReply;

    private ItemFlexboxOtherReplyBinding(@NonNull TextView rootView, @NonNull TextView tvAssistantChatOtherReply) {
        this.rootView = rootView;
        this.tvAssistantChatOtherReply = tvAssistantChatOtherReply;
    }

    @NonNull
    public static ItemFlexboxOtherReplyBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with message rootView; a view that is not a
        // TextView throws ClassCastException at the cast.
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemFlexboxOtherReplyBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFlexboxOtherReplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFlexboxOtherReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets it supply layout params; when z is true
        // the view is added here, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.item_flexbox_other_reply, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
