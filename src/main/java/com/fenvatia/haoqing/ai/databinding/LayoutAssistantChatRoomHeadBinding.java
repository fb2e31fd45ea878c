/*
 * Binds the layout_assistant_chat_room_head layout, which is inflated straight into a caller's
 * parent rather than into a view of its own. inflate adds the layout's views to the parent and
 * then binds that parent, so getRoot returns the caller's ViewGroup and rvChatRoomHeadModule is
 * found among its children.
 */
package com.fenvatia.haoqing.ai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvatia.scale.R;

public final class LayoutAssistantChatRoomHeadBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rvChatRoomHeadModule;

    private LayoutAssistantChatRoomHeadBinding(@NonNull View rootView, @NonNull RecyclerView rvChatRoomHeadModule) {
        this.rootView = rootView;
        this.rvChatRoomHeadModule = rvChatRoomHeadModule;
    }

    @NonNull
    public static LayoutAssistantChatRoomHeadBinding bind(@NonNull View view) {
        int id = R.id.rv_chat_room_head_module;
        // The search runs below the given view, so the RecyclerView must sit inside the parent
        // after inflation; if it is absent the exception names rv_chat_room_head_module.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            return new LayoutAssistantChatRoomHeadBinding(view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutAssistantChatRoomHeadBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required since nothing else holds the inflated views; there is no overload
        // without one.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_assistant_chat_room_head, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
