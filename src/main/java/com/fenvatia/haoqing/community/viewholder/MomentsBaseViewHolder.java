/*
 * Common base for moments feed holders, so callers can ask any holder for its video player view.
 */
package com.fenvatia.haoqing.community.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.view.BBSVideoPlayView;

public abstract class MomentsBaseViewHolder extends RecyclerView.ViewHolder {

    public MomentsBaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public BBSVideoPlayView getVideoPlayView() {
        return null;
    }
}
