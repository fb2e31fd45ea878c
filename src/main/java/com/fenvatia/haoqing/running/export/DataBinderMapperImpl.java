/*
 * Data-binding mapper for a module that declares no binding layouts of its own. The layout lookup
 * tables are empty, so both getDataBinder overloads end by returning null. Binding variable ids 0
 * and 1 resolve to "_all" and "onClick". collectDependencies lists the mappers of ten other
 * modules and libraries, which the data-binding framework can search for layouts this mapper does
 * not know.
 */
package com.fenvatia.haoqing.running.export;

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
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the table is empty, so localizedLayoutId
    // is 0 for any layoutId and the tag check below is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, so indexing the first view cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, and with the map empty every tag does.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 10 matches the ten mappers added below.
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

  /**
   * Maps binding variable ids to their names, for example 1 to "onClick".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Created with capacity 0 and never filled, so it stays empty.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
