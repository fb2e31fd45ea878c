/*
 * Holds a typed handle on the item_assistant_chat_use_guide_child layout, whose whole content is
 * one TextView. Both inflate overloads build the view and pass it to bind, which casts it and
 * stores it twice, so the root and the public field are the same object.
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

public final class ItemAssistantChatUseGuideChildBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvAssistantChatUseGuideChild;

    private ItemAssistantChatUseGuideChildBinding(@NonNull TextView rootView, @NonNull TextView tvAssistantChatUseGuideChild) {
        this.rootView = rootView;
        this.tvAssistantChatUseGuideChild = tvAssistantChatUseGuideChild;
    }

    @NonNull
    public static ItemAssistantChatUseGuideChildBinding bind(@NonNull View view) {
        if (view != null) {
            // The cast throws ClassCastException if the layout's root is not a TextView; a null
            // view skips it and reaches the NullPointerException below.
            TextView textView = (TextView) view;
            return new ItemAssistantChatUseGuideChildBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemAssistantChatUseGuideChildBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAssistantChatUseGuideChildBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_assistant_chat_use_guide_child, viewGroup, false);
        // A true flag with a null parent fails at addView, so attaching needs a real parent;
        // inflating with attachToRoot false still lets a non-null parent supply layout params.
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
