/*
 * Acts as the application's data binding mapper: it names six binding variables of its own and,
 * from collectDependencies, returns a new list of 86 module mappers, starting with the androidx
 * base adapters one. Its own layout tag map and tag-required table are empty, so getLayoutId
 * returns 0 for every tag and both getDataBinder overloads return null for every layout id and
 * view argument. Variable names are looked up by id in BrIdNames and layout ids in LayoutIdMap,
 * both nested holders filled once. Among the listed dependencies are the network, picture and
 * utils mappers, each of which reports only the "_all" variable and lists the base adapters mapper
 * again.
 */
package com.fenvatia.scale;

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
   * Empty; SparseIntArray.get yields 0 for a missing key, so the layoutId > 0 tests below are
   * false for any id and no tag check throws.
   */
  private static final SparseIntArray tagRequired = new SparseIntArray(0);
  
  /**
   * The static block fills the names when the JVM initialises this holder, on the first
   * convertBrIdToString call.
   */
  private static class BrIdNames {
    /**
     * Capacity 6 matches the six puts below, which fill ids 0 to 5 without gaps.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(6);
  
    static {
      // Id 0 is "_all"; the other names follow in alphabetical order as ids 1 to 5.
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(2, "messagePushSettingBean");
      brNames.put(3, "onChecked");
      brNames.put(4, "onClick");
      brNames.put(5, "viewModel");
      }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized 86, exactly the number of add calls that follow, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(86);
    // The androidx base adapters mapper comes first; the network, picture and utils mappers added
    // further down each return it again from their own collectDependencies.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A fresh instance of each module mapper is built on every call; none are cached here.
    result.add(new com.fenvatia.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoiqng.webview.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.account.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.ai.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.ai.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.animate.DataBinderMapperImpl());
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
    result.add(new com.fenvatia.haoqing.export.DataBinderMapperImpl());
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
    result.add(new com.fenvatia.haoqing.integral.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.medal.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.menstruation.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.messagepush.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.messagepush.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.online.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.taldalix.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.taldalix.export.DataBinderMapperImpl());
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
    result.add(new com.fenvatia.haoqing.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.skin.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.oblanor.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.oblanor.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.statistics.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.statistics.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.velrono.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.velrono.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.widgets.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.widgets.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.imageselector.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.ad.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.application.DataBinderMapperImpl());
    // These three library mappers contribute only the "_all" variable and no layouts.
    result.add(new com.fenvatia.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.scale.app.mall.DataBinderMapperImpl());
    result.add(new com.fenvatia.scale.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.scale.lib.util.DataBinderMapperImpl());
    result.add(new com.fenvatia.scale.medal.DataBinderMapperImpl());
    result.add(new com.fenvatia.scale.menstruation.DataBinderMapperImpl());
    result.add(new com.fenvatia.skin.lib.DataBinderMapperImpl());
    result.add(new com.fenvatia.ucrop.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 2 returns "messagePushSettingBean", 5 returns "viewModel", and 6 or -1 returns
    // null, since SparseArray.get gives null for missing keys.
    String tmpBrName = BrIdNames.brNames.get(localId);
    return tmpBrName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Never true with the empty table, so view is not dereferenced and even a null view reaches
    // the return.
    if(tagRequired.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module is mapped, so the result is null for every layoutId.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags short-circuit to 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // Unboxes a found id; absent tags give 0, the same answer as for null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // Returns before view[0] is read, so a null or empty array cannot raise an index or
    // null-pointer error.
    if(view == null || view.length == 0) {
      return null;
    }
    // Only the first view's tag would be checked for a multi-view layout.
    if(tagRequired.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Nested holder: its map is created when getLayoutId first touches it.
   */
  private static class LayoutIdMap {
    /**
     * Initial capacity 0 and no puts, so every lookup misses.
     */
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
