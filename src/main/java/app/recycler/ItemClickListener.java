package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the adapter along, so one listener can tell apart clicks from several lists.
 */
public interface ItemClickListener {

    /**
     * 当列表项被点击时调用
     *
     * @param itemView Item的根视图
     * @param position 点击的位置
     * @param adapter  触发点击事件的Adapter
     */
    void onItemClick(View itemView, int position, RecyclerView.Adapter<?> adapter);

}
