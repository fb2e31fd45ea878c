/*
 * Answers data binding lookups for this module from empty tables, so it resolves no layouts of its
 * own: tag lookups give 0, binder requests give null, and only BR id 0 has a name.
 * collectDependencies returns the base adapters mapper and the network module's mapper, and the
 * data binding framework searches those for layouts instead.
 */
package com.fenvatia.haoqing.biz.config;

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
  public static final SparseIntArray bindingTags;
  static {
    bindingTags = new SparseIntArray(0);
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id that was never put; only 0 is present here, mapped to
    // "_all", so id 1 gives null.
    return BrIds.brNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, and since layoutIds is empty every tag ends at one of these
    // two checks.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    if (tmpVal == null) {
      return 0;
    }
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // bindingTags has no entries, so get returns its default 0, the view tag check is skipped and
    // the result is null.
    if (bindingTags.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The empty check runs before views[0] is read, so an empty array returns null instead of
    // throwing.
    if(views == null || views.length == 0) {
        return null;
    }
    if (bindingTags.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<String>(1);
    static {
      brNames.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
