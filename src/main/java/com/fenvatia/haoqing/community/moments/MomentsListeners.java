/*
 * Groups two callback contracts for the moment list: one delivers loaded pages and ends a refresh,
 * and the other reports item moves and swaps between positions.
 */
package com.fenvatia.haoqing.community.moments;

import androidx.compose.runtime.internal.StabilityInferred;

import com.fenvatia.haoqing.community.export.bean.MomentBean;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 動態列表Listener和interface.
 */
@StabilityInferred(parameters = 1)
public final class MomentsListeners {

    //列表返回數據
    public interface MomentListView {
        /**
         * The list may be null, and every delivery comes with its page number and the hasMore
         * flag.
         */
        void showMoments(@Nullable List<MomentBean> list, int page, boolean hasMore);

        void refreshComplete();
    }

    //item拖動操作
    public interface ItemMoveListener {
        void onItemRangeMoved(int rangeMoveStart, int rangeMoveEnd);

        void onItemSwapped(int startPosition, int swapEndPosition);
    }
}
