package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import com.fenvatia.haoqing.scale.R;

/**
 * Generated model for {@link WSDLoadMoreModel}, as Epoxy's annotation processor writes it: its
 * layout and the id setters.
 */
public class WSDLoadMoreModel_ extends WSDLoadMoreModel {
  @Override
  protected int getDefaultLayout() {
    return R.layout.weight_summary_detail_load_more_layout;
  }

  @Override
  public WSDLoadMoreModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WSDLoadMoreModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WSDLoadMoreModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }
}
