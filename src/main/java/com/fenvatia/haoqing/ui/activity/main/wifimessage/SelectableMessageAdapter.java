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

    public int[] getSelectedIds() {
        return getCheckedIds();
    }
}
