/*
 * Serves as this module's data-binding mapper. collectDependencies hands the framework the mappers
 * of twenty other modules so the framework can consult them as well. The lookup tables here are
 * nearly empty. viewTagFlags and InnerLayoutIdLookup hold no entries, so both getDataBinder
 * overloads return null and getLayoutId returns 0. InnerBrLookup maps two binding variable ids to
 * their names for convertBrIdToString.
 */
package com.fenvatia.haoqing.app.mall;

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
   * Maps a layout id to a flag. The map is empty, so get returns its default of 0 for every id and
   * the tag check in getDataBinder never runs.
   */
  public static final SparseIntArray viewTagFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 matches the twenty mappers added below.
    ArrayList<DataBinderMapper> newDeps = new ArrayList<>(20);

      newDeps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.pet.export.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
      newDeps.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    return newDeps;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: layoutId 5 is absent, so get yields 0, the if is skipped and null is returned,
    // meaning this module binds no layout itself.
    int localizedLayoutId = viewTagFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned before the
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTagFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 without touching the map. Any tag absent from the empty sKeys also ends
    // as 0 through the null check below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for unknown ids. Id 1 gives "onClick", 0 gives "_all" and 2
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding variable ids to names. Id 0 is the "_all" entry and 1 names the onClick variable.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
