package com.fenvatia.haoqing.rope.res;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.rope.res.databinding.ActivityRopeskippingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to its generated data bindings and lists the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final int LAYOUT_ACTIVITYROPESKIPPING = 1;

  /**
   * Holds the resource id and the local constant. SparseIntArray.get returns 0 for an unknown id,
   * so local constants start at 1 and 0 means "not this module's layout".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvatia.haoqing.rope.res.R.layout.activity_ropeskipping, LAYOUT_ACTIVITYROPESKIPPING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 or less means the layout belongs elsewhere, so the method falls through to
    // null.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant. A missing tag throws instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYROPESKIPPING: {
          // Only this exact tag yields a binding. Any other tag throws with the received value in
          // the message.
          if ("layout/activity_ropeskipping_0".equals(tag)) {
            return new ActivityRopeskippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ropeskipping is invalid. Received: " + tag);
        }
      }
    }
    // A null return tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Here only the tag check can throw. Every other path returns null.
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
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 23 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(23);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.course.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.device.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fota.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fun.advertise.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.statistics.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "onClick");
      sKeys.put(3, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This key must stay equal to the tag string checked in getDataBinder, or binding that
      // layout throws.
      sKeys.put("layout/activity_ropeskipping_0", com.fenvatia.haoqing.rope.res.R.layout.activity_ropeskipping);
    }
  }
}
