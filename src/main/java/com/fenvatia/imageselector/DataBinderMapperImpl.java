/*
 * Supplies the data-binding framework's lookups for this module and lists the other modules'
 * mappers that the framework also consults through collectDependencies. The module's own tables
 * hold no layouts and no view-tag flags, so getLayoutId answers 0 and both getDataBinder overloads
 * answer null for every layout id. Only the binding-resource id table has entries, mapping ids 0
 * and 1 to their names.
 */
package com.fenvatia.imageselector;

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
   * Holds no entries, so get returns its default of 0 for any layout id, and the "<= 0" checks in
   * getDataBinder return null before any tag is read.
   */
  private static final SparseIntArray viewTagFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 15 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.scale.lib.util.DataBinderMapperImpl());
    result.add(new com.fenvatia.ucrop.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the same answer as an unknown tag.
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
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int previousLayoutId = layoutId;
    if (viewTagFlags.get(previousLayoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Rejects a null or empty array before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int previousLayoutId = layoutId;
    if (viewTagFlags.get(previousLayoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Binding-resource ids map to property names, with id 0 meaning every property.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created empty and never filled, so every non-null tag maps to 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
