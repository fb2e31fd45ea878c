/*
 * Maps data-binding layout ids and binding-resource ids for this module, with the base-adapters
 * mapper as its only dependency. The layout and tag tables are empty, so no tag resolves to a
 * layout here. Neither getDataBinder overload builds a binding: each one either throws on a
 * missing tag or returns null.
 */
package com.fenvatia.haoqing.ai.export;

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

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id yields null from the SparseArray.
    String localizedName = BrIdMap.INSTANCE.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for absent keys, and this table is empty, so the tag check
    // below is never reached.
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags missing from the empty map both yield 0, meaning no layout.
    if (tag == null) {
      return 0;
    }
    Integer lid = LayoutIdMap.INSTANCE.get(tag);
    if(lid == null) {
      return 0;
    }
    return lid;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    // Null or empty view arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> INSTANCE = new HashMap<String, Integer>(0);
  }

  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

  private static class BrIdMap {
    static final SparseArray<String> INSTANCE = new SparseArray<String>(1);
    static {
      INSTANCE.put(0, "_all");
    }
  }
}
