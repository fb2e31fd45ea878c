/*
 * Maps this module's data-binding layouts to their binding classes for AndroidX data binding.
 * getDataBinder first translates a layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag against the
 * expected "layout/<name>_0" string before it constructs the matching BindingImpl. getLayoutId
 * does the reverse lookup, from tag to resource id. convertBrIdToString names binding variables by
 * their local ids, and collectDependencies returns one mapper per dependent module so the combined
 * mapping covers their layouts as well.
 */
package com.fenvatia.haoqing.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvatia.haoqing.app.databinding.ActivityLockAppBindingImpl;
import com.fenvatia.haoqing.app.databinding.ActivityPermissionRequestBindingImpl;
import com.fenvatia.haoqing.app.databinding.ActivitySelectAppBindingImpl;
import com.fenvatia.haoqing.app.databinding.DialogSelectDisableTimeBindingImpl;
import com.fenvatia.haoqing.app.databinding.DialogSmartLockBindingImpl;
import com.fenvatia.haoqing.app.databinding.LayoutSmartLockAuthorizationTipsBindingImpl;
import com.fenvatia.haoqing.app.databinding.LayoutSmartLockDisableSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
   */
  public static final int LAYOUT_ACTIVITYLOCKAPP = 1;

  public static final int LAYOUT_ACTIVITYPERMISSIONREQUEST = 2;

  public static final int LAYOUT_ACTIVITYSELECTAPP = 3;

  public static final int LAYOUT_DIALOGSELECTDISABLETIME = 4;

  public static final int LAYOUT_DIALOGSMARTLOCK = 5;

  public static final int LAYOUT_LAYOUTSMARTLOCKAUTHORIZATIONTIPS = 6;

  public static final int LAYOUT_LAYOUTSMARTLOCKDISABLESELECTION = 7;

  /**
   * Keyed by R.layout resource id, with the local constants above as values. The capacity of 7
   * matches the seven entries put in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_app, LAYOUT_ACTIVITYLOCKAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_request, LAYOUT_ACTIVITYPERMISSIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_app, LAYOUT_ACTIVITYSELECTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_disable_time, LAYOUT_DIALOGSELECTDISABLETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_smart_lock, LAYOUT_DIALOGSMARTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_lock_authorization_tips, LAYOUT_LAYOUTSMARTLOCKAUTHORIZATIONTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_smart_lock_disable_selection, LAYOUT_LAYOUTSMARTLOCKDISABLESELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, skips the whole branch and ends at return null. For
    // example, the id of activity_lock_app maps to 1 and reaches the first case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every case compares the tag, so a root without a tag can never match. It throws here
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOCKAPP: {
          // Only the _0 tag is accepted. Any other tag on a known layout throws
          // IllegalArgumentException, and the message includes the tag received, for example
          // "layout/activity_lock_app_1".
          if ("layout/activity_lock_app_0".equals(tag)) {
            return new ActivityLockAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONREQUEST: {
          if ("layout/activity_permission_request_0".equals(tag)) {
            return new ActivityPermissionRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAPP: {
          if ("layout/activity_select_app_0".equals(tag)) {
            return new ActivitySelectAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDISABLETIME: {
          if ("layout/dialog_select_disable_time_0".equals(tag)) {
            return new DialogSelectDisableTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_disable_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSMARTLOCK: {
          if ("layout/dialog_smart_lock_0".equals(tag)) {
            return new DialogSmartLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_smart_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSMARTLOCKAUTHORIZATIONTIPS: {
          if ("layout/layout_smart_lock_authorization_tips_0".equals(tag)) {
            return new LayoutSmartLockAuthorizationTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_smart_lock_authorization_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSMARTLOCKDISABLESELECTION: {
          if ("layout/layout_smart_lock_disable_selection_0".equals(tag)) {
            return new LayoutSmartLockDisableSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_smart_lock_disable_selection is invalid. Received: " + tag);
        }
      }
    }
    // Returning null tells the caller this mapper has no binding for the id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root view to read a tag from, so the method returns before any
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout whose first view is tagged still falls
      // through to return null. None of this module's layouts is bound from an array of root
      // views.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gives.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_smart_lock_0" unboxes to R.layout.dialog_smart_lock, while
    // "layout/dialog_smart_lock_1" is absent and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 map to names, for example 5 gives "viewModel". Any other id returns null, because
    // SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 88 equals the number of mappers added below: the AndroidX base adapters
    // mapper plus one for each other module. Every call builds new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(88);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.account.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.aiagent.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.aiagent.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.mall.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.bodysize.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.bodysize.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.calendarview.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.community.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.course.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.course.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.cydetor.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.cydetor.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.device.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.device.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.ems.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.ems.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.gardania.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.gardania.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fasting.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fasting.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fota.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fota.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fun.advertise.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fun.imagetool.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.health.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.health.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.imageselector.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.integral.DataBinderMapperImpl());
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
    result.add(new com.fenvatia.haoqing.medal.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.medal.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.menstruation.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.menstruation.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.messagepush.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.messagepush.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.online.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.taldalix.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.taldalix.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.pet.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.pet.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.push.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.push.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.rank.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.rank.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.rope.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.rope.res.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.dralerex.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.running.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.running.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.scale.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.skin.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.oblanor.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.oblanor.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.statistics.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.statistics.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.ucrop.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.velrono.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.velrono.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.widgets.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.widgets.export.DataBinderMapperImpl());
    // The order of additions is the order of the returned list.
    return result;
  }

  /**
   * Names this module's binding variable ids. Id 0 is "_all", the data-binding id that stands for
   * every property.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "messagePushSettingBean");
      sKeys.put(3, "onChecked");
      sKeys.put(4, "onClick");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Reverse of the tag check in getDataBinder: every tag accepted there appears here with its
   * layout resource id. A layout added to one place also needs its tag in the other, or tag-based
   * and id-based lookups stop agreeing.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized for the seven tags put in the static block.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_lock_app_0", R.layout.activity_lock_app);
      sKeys.put("layout/activity_permission_request_0", R.layout.activity_permission_request);
      sKeys.put("layout/activity_select_app_0", R.layout.activity_select_app);
      sKeys.put("layout/dialog_select_disable_time_0", R.layout.dialog_select_disable_time);
      sKeys.put("layout/dialog_smart_lock_0", R.layout.dialog_smart_lock);
      sKeys.put("layout/layout_smart_lock_authorization_tips_0", R.layout.layout_smart_lock_authorization_tips);
      sKeys.put("layout/layout_smart_lock_disable_selection_0", R.layout.layout_smart_lock_disable_selection);
    }
  }
}
