/*
 * Data binding mapper for a module with no binding layouts of its own. Binder lookups return null
 * and tag lookups return 0. Layout work goes to the mappers listed by collectDependencies, so each
 * listed module resolves its own layouts. BR ids 0 and 1 are the only ones this mapper can turn
 * back into names.
 */
package com.fenvatia.haoqing.fasting.export;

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
    // The capacity of 14 equals the number of mappers added below. If a module line is added or
    // removed without changing it, only the initial allocation is affected.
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
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry, so any localId other than 0 or 1
    // yields null.
    String localizedName = BrIdMap.BR_NAMES.get(localId);
    return localizedName;
  }

  public static class BrIdMap {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);

    static {
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "onClick");
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // TAG_REQUIRED_IDS is empty, and SparseIntArray.get returns 0 for a missing key. So every
    // layoutId returns null here before the tag is checked.
    if(TAG_REQUIRED_IDS.get(layoutId) <= 0) {
      return null;
    }
    // This is reached only once an id is added to TAG_REQUIRED_IDS. A view inflated for such a
    // layout must carry its layout tag.
    if(view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to layout id 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdMap {
    /**
     * The map is empty, so getLayoutId returns 0 for every non-null tag.
     */
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);

  }

  public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns here, before views[0] is read, so it cannot cause an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    if(TAG_REQUIRED_IDS.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
