/*
 * Data binding mapper for this module, whose own lookup tables start empty apart from two BR
 * names. The data binding runtime consults the mappers returned by collectDependencies alongside
 * this one for layouts, tags and BR names.
 */
package com.fenvatia.haoqing.scale.export;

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
   * Maps a layout resource ID to an internal index; while it stays empty, get returns 0 for every
   * ID, so both getDataBinder overloads skip the tag check and return null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without a lookup; while InnerLayoutIdLookup stays empty, every other
    // tag also yields 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // As initialised, only IDs 0 and 1 have names; SparseArray.get returns null for any other ID.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
