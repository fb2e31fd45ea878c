/*
 * Maps the account module's layout resource ids and root tag strings to view-binding classes for
 * the data binding framework, and maps binding variable ids to names. Three static tables drive
 * the lookups. INTERNAL_LAYOUT_ID_LOOKUP turns an R.layout id into a small local constant for the
 * switch in getDataBinder. InnerLayoutIdLookup turns a root tag string back into an R.layout id.
 * InnerBrLookup turns a variable id into its name. getDataBinder builds a binding only when the
 * view's tag equals the string recorded for that layout, and collectDependencies returns one
 * mapper instance for each other module and library listed.
 */
package com.fenvatia.haoqing.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.account.databinding.ActivityMvvmLoginBindingImpl;
import com.fenvatia.haoqing.account.databinding.LayoutOtherLoginNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean the layout does not belong to this mapper.
   */
  public static final int LAYOUT_ACTIVITYMVVMLOGIN = 1;

  public static final int LAYOUT_LAYOUTOTHERLOGINNEW = 2;

  /**
   * Filled once by the static block below and only read afterwards; its initial capacity matches
   * its two entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvatia.haoqing.account.R.layout.activity_mvvm_login, LAYOUT_ACTIVITYMVVMLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.fenvatia.haoqing.account.R.layout.layout_other_login_new, LAYOUT_LAYOUTOTHERLOGINNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for a layout id not put in the table, get yields 0, the check below fails and the
    // method falls through to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry a tag on its root, so a missing tag throws instead of returning
      // null as an unknown layout would.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMVVMLOGIN: {
          // The tag must equal this exact string. Any other tag throws an IllegalArgumentException
          // naming the received value rather than falling through to null.
          if ("layout/activity_mvvm_login_0".equals(tag)) {
            return new ActivityMvvmLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mvvm_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOTHERLOGINNEW: {
          // Same rule as the case above: only the exact tag string recorded for this layout
          // produces a binding.
          if ("layout/layout_other_login_new_0".equals(tag)) {
            return new LayoutOtherLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_other_login_new is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is read only when at least
    // one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 from the lookup means the layout is unknown here.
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
    // A null tag and a tag missing from InnerLayoutIdLookup both give 0, the same no-layout value
    // that the >0 checks above rely on.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 to 3, since SparseArray.get gives null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 34 equals the number of mappers added below, and each call builds a new list
    // with new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.aiagent.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fasting.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fun.imagetool.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.imageselector.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.ad.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.online.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.push.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.running.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.velrono.export.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps each layout's root tag string to its R.layout id for getLayoutId. These strings must stay
   * identical to the ones compared in getDataBinder, or the two directions of lookup disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_mvvm_login_0", com.fenvatia.haoqing.account.R.layout.activity_mvvm_login);
      sKeys.put("layout/layout_other_login_new_0", com.fenvatia.haoqing.account.R.layout.layout_other_login_new);
    }
  }

  /**
   * Index-to-name table for binding variable ids, read by convertBrIdToString. Id 0 is named _all,
   * and the four keys run from 0 to 3 with no gaps.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "onClick");
      sKeys.put(3, "viewModel");
    }
  }
}
