package com.fenvatia.scale.ui.activity.zalvadex.detail;

import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.ZalvaDexDetailData;

import java.util.List;

/**
 * What ZalvaDexDetailPresenter reports to its screen outside the rendered state: a deleted record's
 * new rows, a refreshed list and an error text. Written from its caller, ZalvaDexDetailActivity.
 */
public interface ZalvaDexDetailListener {

    void onDeleted(List<ZalvaDexDetailData> rows);

    void onRefreshList(List<ZalvaDexDetailData> rows);

    void onError(String message);
}
