/*
 * Acts as this module's data-binding mapper: it declares no layouts of its own and lists the
 * mappers of every module it depends on, so the framework can consult each of them. Because its
 * own tables are empty, getLayoutId yields 0 for any tag, and both getDataBinder overloads return
 * null. Binding creation is thus left to the dependency mappers. Only the BR name table has
 * content, naming id 0 as _all and id 1 as onClick.
 */
package com.fenvatia.scale.menstruation;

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
   * Maps a layout id to a positive value when that layout's view must carry a tag; with no
   * entries, get returns SparseIntArray's default of 0 for any id.
   */
  private static final SparseIntArray tagRequiredViews = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 24 matches the number of mappers added below, and each call creates new instances
    // of all of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.calendarview.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.course.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fun.advertise.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.menstruation.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.imageselector.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.scale.lib.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The value is 0 for every layoutId here, so the tag check only applies to ids with a positive
    // entry.
    int localizedLayoutId = tagRequiredViews.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout is mapped in this module, so null tells the caller this mapper cannot bind the
    // view.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns early, before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredViews.get(layoutId);
    if(localizedLayoutId > 0) {
      // For multiple root views, only the first one's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for any unknown tag.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Returning tmpVal directly would unbox a null and throw NullPointerException for a missing
    // key, so a miss becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested holder class, so the table is filled only when this class is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so every tag lookup in getLayoutId misses.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
