package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import android.widget.FrameLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;
import com.fenvatia.haoqing.scale.R;

/**
 * Footer shown at the end of the weight detail list while more weighings are being loaded.
 */
@EpoxyModelClass(layout = R.layout.weight_summary_detail_load_more_layout)
public abstract class WSDLoadMoreModel extends EpoxyModel<FrameLayout> {
}
