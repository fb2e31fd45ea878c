package com.fenvatia.haoqing.ui.activity.main.wifimessage;

/**
 * The multi-select adapter under the names the message list and its SelectLayout call.
 */
public abstract class SelectableMessageAdapter<T> extends CheckboxAdapter<T> {

    public void setSelectionMode(boolean selectionMode) {
        setEditMode(selectionMode);
    }

    public void cancelSelection() {
        clearSelection();
    }

    public boolean isSelectionMode() {
        return isEditMode();
    }

    public android.view.View inflateItem(android.content.Context context, int layoutId) {
        return createItemView(context, layoutId);
    }

    public int[] getSelectedIds() {
        return getCheckedIds();
    }
}
