/*
 * Answers the data binding framework's lookups for this module from three static tables: layout id
 * to binder, tag to layout id, and BR id to name. The layout and tag tables are empty and the
 * switches have no cases, so every binder lookup here returns null and every layout lookup returns
 * 0. collectDependencies lists the mappers of five other modules so the framework can consult them
 * as well.
 */
package com.fenvatia.base.oss;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Lists layout ids whose root view must carry a tag. SparseIntArray.get yields 0 for an absent
   * key, so a layout not listed here skips the tag check.
   */
  private static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from BrIds, so only id 0 resolves here.
    return BrIds.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if (tagRequired.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    switch(layoutId) {
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    // Null is checked before unboxing, so a tag absent from the map yields 0 rather than a
    // NullPointerException.
    int tmpInt = tmpVal == null ? 0 : tmpVal;
    return tmpInt;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequired.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    switch(layoutId) {
    }
    return null;
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);

  }

  private static class BrIds {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }
}
