/*
 * Serves as this module's data binding mapper: it declares no layouts of its own, and
 * collectDependencies passes the framework the mappers of the modules it builds on. Both
 * getDataBinder overloads look in INTERNAL_LAYOUT_ID_LOOKUP, which nothing in this class fills, so
 * they fall through to null. getLayoutId reads the empty InnerLayoutIdLookup map, and
 * convertBrIdToString reads the two names held in InnerBrLookup.
 */
package com.fenvatia.haoqing.menstruation.export;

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
   * Maps a layout id to this module's internal index. It is created with capacity 0 and this class
   * never writes to it, so get returns SparseIntArray's default 0 for every key.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 matches the number of mappers added below, so the list never has to grow
    // while it is filled.
    ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(15);
    dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    dependencies.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    return dependencies;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index marks a layout as this module's. With the empty table this branch is
    // skipped and the view's tag is never read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A matched layout whose root has no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw an
    // index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout with several root views, only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A missing key yields null, and the next line maps that to 0 so the Integer is never unboxed
    // while null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than the two registered, so unknown BR ids
    // come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Ids 0 and 1 are the only names this mapper can convert.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClick");
    }
  }
}
