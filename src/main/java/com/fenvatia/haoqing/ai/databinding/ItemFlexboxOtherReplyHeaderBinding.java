/*
 * Binds the item_flexbox_other_reply_header layout, whose root is itself the single TextView, so
 * rootView and tvAssistantChatOtherReplyHeader hold one object. Both inflate overloads end in
 * bind, which performs no ID lookup, only a null check and a cast.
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

public final class ItemFlexboxOtherReplyHeaderBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvAssistantChatOtherReplyHeader;

    private ItemFlexboxOtherReplyHeaderBinding(@NonNull TextView rootView, @NonNull TextView tvAssistantChatOtherReplyHeader) {
        this.rootView = rootView;
        this.tvAssistantChatOtherReplyHeader = tvAssistantChatOtherReplyHeader;
    }

    @NonNull
    public static ItemFlexboxOtherReplyHeaderBinding bind(@NonNull View view) {
        // No child lookup is needed because the root is the only view; a null argument ends in the
        // rootView NullPointerException and a view of another type fails the cast.
        if (view != null) {
            TextView textView = (TextView) view;
            return new ItemFlexboxOtherReplyHeaderBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemFlexboxOtherReplyHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemFlexboxOtherReplyHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The one-argument overload passes null and false here, so the view gets no parent layout
        // params and is never attached.
        View inflate = layoutInflater.inflate(R.layout.item_flexbox_other_reply_header, viewGroup, false);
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
