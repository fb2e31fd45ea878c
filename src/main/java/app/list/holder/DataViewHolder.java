/*
 * Recycler view holder carrying one typed item; subclasses define its view type, its layout id and
 * when the item counts as present.
 */
package app.list.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DataViewHolder<T> extends RecyclerView.ViewHolder {

    public T data = null;

    public DataViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract boolean hasData();

    /**
     * Returns null while hasData() is false, even if setData stored an item.
     */
    public T getData2() {
        return hasData() ? data : null;
    }

    public void setData(T data) {
        this.data = data;
    }

    public abstract int getViewType();

    public abstract int getLayoutId();
}
