/*
 * Data-binding mapper for a module that owns no bound layouts itself. Its main job is to list the
 * mappers of ten other modules through collectDependencies. Its lookup tables are empty apart from
 * two binding-variable names. So getDataBinder returns null for every layout id, getLayoutId
 * returns 0 for every tag, and only ids 0 and 1 convert to names. Both getDataBinder overloads
 * check tags against tagRequiredBrIds, which holds no entries, so neither throws as written.
 */
package com.fenvatia.haoqing.pet.export;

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
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies(  ) {
    // Capacity 10 matches the ten mappers added below.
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

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static final SparseIntArray tagRequiredBrIds;
  static  {
    tagRequiredBrIds = new SparseIntArray(0);
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(2);
    static  {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "onClick");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int intLayoutId) {
    int tagRequiredId;
    // SparseIntArray.get returns 0 for an absent key, and the table is empty, so tagRequiredId
    // stays 0 and the tag check is skipped.
    tagRequiredId = tagRequiredBrIds.get(intLayoutId);
    if (tagRequiredId > 0) {
      if (view.getTag() == null) { throw new RuntimeException("view must have a tag"); }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int intLayoutId) {
    // Null or empty input returns here, before views[0] is read, so no index error can occur.
    if (views == null || views.length == 0) {
      return null;
    }
    int tagRequiredId;
    tagRequiredId = tagRequiredBrIds.get(intLayoutId);
    if (tagRequiredId > 0) {
      if (views[0].getTag() == null) { throw new RuntimeException("view must have a tag"); }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the empty map both yield 0.
    if (tag == null) { return 0; }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 ("_all") and 1 ("onClick").
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }
}
