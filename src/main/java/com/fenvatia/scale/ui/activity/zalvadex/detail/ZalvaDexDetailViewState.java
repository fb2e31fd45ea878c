package com.fenvatia.scale.ui.activity.zalvadex.detail;

import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.ZalvaDexDetailData;

import java.util.Date;
import java.util.List;

/**
 * The states ZalvaDexDetailActivity renders, written from its caller: the rows loaded (or a failed
 * load), or no weighing at all.
 */
public abstract class ZalvaDexDetailViewState {

    public static final class SuccessState extends ZalvaDexDetailViewState {
        private final boolean success;
        private final List<ZalvaDexDetailData> list;
        private final Date lastDate;
        private final boolean noMoreData;

        public SuccessState(boolean success, List<ZalvaDexDetailData> list, Date lastDate, boolean noMoreData) {
            this.success = success;
            this.list = list;
            this.lastDate = lastDate;
            this.noMoreData = noMoreData;
        }

        public boolean isSuccess() {
            return success;
        }

        /** All rows to show, the earlier pages included. */
        public List<ZalvaDexDetailData> getList() {
            return list;
        }

        /** The time of the last record shown, where the next page starts; null when none was added. */
        public Date getLastDate() {
            return lastDate;
        }

        public boolean isNoMoreData() {
            return noMoreData;
        }
    }

    public static final class EmptyState extends ZalvaDexDetailViewState {
    }
}
