/*
 * Registers this module with the data binding framework, although the module itself maps no
 * layouts. collectDependencies returns one mapper for each of the other modules, so the framework
 * can ask them to resolve layouts and binding ids. Both getDataBinder overloads check an empty
 * layout table, so they always return null. getLayoutId and convertBrIdToString read the two
 * static nested tables; only binding ids 0 and 1 have names.
 */
package com.fenvatia.scale.app.mall;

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
   * Empty table: every key misses, and SparseIntArray.get then returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 equals the number of adds below, so the list never has to grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.scale.lib.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table reads as 0, so the tag check is skipped and null is
    // returned for every id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so it cannot throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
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
    // Because the map is empty, every non-null tag also misses and the method gives 0, the same as
    // for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 maps to "_all" and id 1 to "onClick"; the capacity of 2 matches these two entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
