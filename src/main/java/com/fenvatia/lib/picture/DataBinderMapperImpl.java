/*
 * Gives the data binding runtime this module's id and layout tables. The variable table knows only
 * id 0 ("_all"), and the layout tag map and tag-required table are both empty, so tag lookups end
 * at 0 and binder lookups end at null. The only dependency it reports is the androidx base
 * adapters mapper, created fresh on every collectDependencies call.
 */
package com.fenvatia.lib.picture;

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
   * Empty table: get() returns 0 for any layoutId, so neither getDataBinder overload reaches its
   * throw.
   */
  private static final SparseIntArray tagRequired = new SparseIntArray(0);
  
  private static class BrIdNames {
    static final SparseArray<String> brNames = new SparseArray<String>(1);
  
    static {
      brNames.put(0, "_all");
      }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpBrName = BrIdNames.brNames.get(localId);
    return tmpBrName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequired.get(layoutId) > 0) {
      if(view.getTag() == null) {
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
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Guards view[0]; with a non-empty array only the first view's tag would be checked.
    if(view == null || view.length == 0) {
      return null;
    }
    if(tagRequired.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
