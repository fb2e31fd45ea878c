/*
 * Data binding mapper for this module that registers no layouts of its own. Its layout table is
 * empty, so tag lookups return 0, and both getDataBinder overloads return null after an optional
 * tag check. collectDependencies lists thirty other mappers for the data binding library to merge
 * and consult. The BR table names ids 0 and 1.
 */
package com.fenvatia.haoqing.pet;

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
   * Created empty, so get(layoutId) returns the default 0 for every id, and neither tag check
   * below can throw.
   */
  public static final SparseIntArray tagFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 30 equals the thirty mappers added below, so the list never has to
    // grow.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.course.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.cydetor.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fun.imagetool.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.health.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.imageselector.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.medal.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.pet.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.ucrop.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Only a positive flag requires the root view to carry a tag; either way the method returns
    // null for any layoutId.
    if(tagFlags.get(layoutId) > 0) {
      if(view.getTag() == null) {throw new RuntimeException("view must have a tag");}
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two cases
    // apart.
    if (tag == null) {
      return 0;
    }
    // A missing key yields null here, which is mapped to 0 instead of being unboxed and throwing.
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so any id other than 0 or 1 gives null.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early keeps views[0] from being read on a null or empty array, which would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    if(tagFlags.get(layoutId) > 0) {
      if(views[0].getTag() == null) {throw new RuntimeException("view must have a tag");}
    }
    return null;
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds;

    static {
      // Capacity 0 and no entries, so getLayoutId returns 0 for every tag.
      layoutIds = new HashMap<String, Integer>(0);
    }
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames;

    static {
      // Id 0 maps to _all and id 1 maps to onClick; convertBrIdToString reads only this table.
      brIdNames = new SparseArray<String>(2);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "onClick");
    }
  }
}
