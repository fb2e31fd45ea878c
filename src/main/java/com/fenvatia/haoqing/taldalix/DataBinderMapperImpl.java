/*
 * Plugs this module into AndroidX data binding, but its own tables are empty. collectDependencies
 * hands the framework two dozen other modules' mappers, which can resolve layouts and BR ids this
 * class does not. bindingFlags and InnerLayoutIdLookup hold no entries, so getLayoutId yields 0
 * for every tag, and both getDataBinder overloads return null on every path that does not throw.
 * Only InnerBrLookup carries data, mapping BR ids 0 and 1 to names for convertBrIdToString.
 */
package com.fenvatia.haoqing.taldalix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a positive value when this module can bind that layout. It is built with
   * capacity 0 and never filled, so get returns the SparseIntArray default of 0 for every key.
   */
  public static final SparseIntArray bindingFlags;

  static {
    bindingFlags = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 24 equals the number of mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> ret = new ArrayList<DataBinderMapper>(24);
    ret.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.biz.common.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.device.export.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.fun.imagetool.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.taldalix.export.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
    ret.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    return ret;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the empty table, any layoutId (say 7) maps to 0, so the tag check is skipped and null
    // is returned, meaning this mapper made no binding.
    int localizedLayoutId = bindingFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = bindingFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The ternary turns a missing key into 0 instead of unboxing null, which would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1, such as 2, is absent and returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * BR id to name table; capacity 2 matches the two entries put in the static block.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  /**
   * Never filled, so every lookup in getLayoutId misses and returns 0.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
