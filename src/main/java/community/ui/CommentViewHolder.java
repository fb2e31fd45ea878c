/*
 * Holds the two TextViews with ids tv_comment_num and tv_comment_title for one community list row,
 * looked up once when the holder is built so that binding code can set them without repeated view
 * searches.
 */
package community.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.R;

/**
 * 社区页面 评论ViewHolder
 */
public class CommentViewHolder extends RecyclerView.ViewHolder {

    public TextView commentNumView;
    public TextView commentTitleView;
    /**
     * 构造方法
     */
    public CommentViewHolder(View view) {
        super(view);
        commentNumView = view.findViewById(R.id.tv_comment_num);
        commentTitleView = view.findViewById(R.id.tv_comment_title);
    }

}
