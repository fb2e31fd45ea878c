/*
 * Holds the two text views of a comment header row, the comment count and the title, looked up
 * once by id so the adapter can fill them directly.
 */
package com.fenvatia.haoqing.community.knowledge.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.R;

public class KnowledgeCommentTitleHolder extends RecyclerView.ViewHolder{
    public TextView commentNumView;
    public TextView titleView;

    public KnowledgeCommentTitleHolder(View itemView) {
        super(itemView);
        commentNumView = itemView.findViewById(R.id.tv_comment_num);
        titleView = itemView.findViewById(R.id.tv_comment_title);
    }
}
