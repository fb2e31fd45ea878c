/*
 * Maps layout resource IDs and view tags to binding classes for the data binding runtime. It
 * handles one layout of its own, view_system_notification_tip, and hands every other layout to the
 * mappers returned by collectDependencies. A layout ID is first turned into a small local constant
 * through LAYOUT_IDS. The root view's tag must then match the expected tag string before a binding
 * is built. The two nested lookup classes hold the reverse tables: tag string to layout ID, and
 * binding variable ID to name.
 */
package com.fenvatia.haoqing.base.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.base.view.databinding.ViewSystemNotificationTipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constant used as the switch key in getDataBinder; it must stay positive because zero
   * means an unknown layout.
   */
  public static final int LAYOUT_VIEWSYSTEMNOTIFICATIONTIP = 1;

  /**
   * SparseIntArray returns 0 for a missing key, so any layout ID not put here reads as 0 and is
   * skipped by the getDataBinder methods.
   */
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

  static {
    LAYOUT_IDS.put(R.layout.view_system_notification_tip, LAYOUT_VIEWSYSTEMNOTIFICATIONTIP);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the fourteen mappers added below, which the runtime consults for
    // layouts this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout gives 0, falls past the check and returns null so that another mapper can
    // handle it.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWSYSTEMNOTIFICATIONTIP: {
          // The tag names the layout and its variant index; a known layout ID with any other tag
          // throws rather than binding views to the wrong structure.
          if ("layout/view_system_notification_tip_0".equals(tag)) {
            return new ViewSystemNotificationTipBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_system_notification_tip is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/view_system_notification_tip_0" yields that layout's resource ID, and
    // any other string yields 0.
    Integer tmpVal = LayoutIdLookup.LAYOUT_ID_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for IDs absent from BR_ID_NAMES; for example, 1 gives "onClick".
    String tmpVal = BrIdLookup.BR_ID_NAMES.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is no tag to inspect, so null is returned at once.
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for a known layout, this overload only checks the first view's tag and then returns
    // null, because no case here builds a binding from several root views.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdLookup {
    /**
     * Keys are binding variable IDs; index 0 holds "_all".
     */
    public static final SparseArray<String> BR_ID_NAMES = new SparseArray<String>(2);

    static {
      BR_ID_NAMES.put(0, "_all");
      BR_ID_NAMES.put(1, "onClick");
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(1);

    static {
      LAYOUT_ID_BY_TAG.put("layout/view_system_notification_tip_0", R.layout.view_system_notification_tip);
    }
  }
}
