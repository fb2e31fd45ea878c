package app.course.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the course home rows: bind fills the row with its item, release drops what the row
 * holds when the list is cleared.
 */
public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public final Context context;

    public BaseViewHolder2(@NonNull View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    public abstract void bind(T item);

    public abstract void release();
}
