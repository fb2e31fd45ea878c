package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

/**
 * One row of the weight detail list: a {@link ZalvaDexDetailHeaderData} or a
 * {@link ZalvaDexDetailItemData}.
 */
public interface ZalvaDexDetailData {
}
