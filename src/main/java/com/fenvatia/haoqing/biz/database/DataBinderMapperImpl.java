/*
 * Answers data binding lookups for this module the same way as the config module's mapper, with
 * empty tag and layout tables, so layout and binder lookups give only 0 or null. Its BR names
 * cover ids 0 and 1. collectDependencies lists fourteen other module mappers, including the config
 * mapper, so the data binding framework can search all of them for layouts this module does not
 * hold.
 */
package com.fenvatia.haoqing.biz.database;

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
    return BrIds.brNames.get(id);
  }

  @Override
  public int getLayoutId(String tag) {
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
    // The capacity of 14 matches the fourteen mappers added below. The network mapper appears here
    // and again in the config mapper's list, and the framework's merged mapper adds each mapper
    // class only once.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // bindingTags is empty, so get returns 0, no view tag is required and null is returned.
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
    // This check runs before views[0] is read, so a null or empty array returns null rather than
    // throwing ArrayIndexOutOfBoundsException.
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
    /**
     * With these two entries, convertBrIdToString(1) gives "onClick" and any id other than 0 or 1
     * gives null.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(2);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "onClick");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
