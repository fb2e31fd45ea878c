/*
 * Aggregates data binding mappers for this module: collectDependencies returns a list of other
 * modules' mappers, while this class's own lookups resolve no layouts. Both getDataBinder
 * overloads consult tagRequiredIds and then return null, so this mapper binds no layout itself.
 * getLayoutId and convertBrIdToString read the two nested static tables, each filled when its
 * nested class is first initialised.
 */
package com.fenvatia.haoqing.cydetor;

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
   * Marks layouts whose view must carry a tag with a positive value; nothing in this file adds
   * entries, so every lookup here yields SparseIntArray's default of 0.
   */
  public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 33 matches the 33 mappers added below, so the list never has to grow; they are
    // returned in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(33);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.course.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.cydetor.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.device.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fun.advertise.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.fun.imagetool.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.health.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.imageselector.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.menstruation.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.rope.res.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.running.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.velrono.export.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With no entry for layoutId, get returns 0, the tag check is skipped and null is returned; a
    // positive entry only adds the demand that the view have a tag, and still yields null.
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Returning early on null or empty input keeps view[0] below from throwing; only the first
    // view's tag is checked.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new java.lang.RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 before reaching the HashMap; 0 also stands for any tag not in the table,
    // which is every tag since InnerLayoutIdLookup has no entries.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id outside 0 to 3, so the result is one of the four names
    // or null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Property names keyed by their numeric id, filled by the static block below; capacity 4 fits
     * the four entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "onClick");
      sKeys.put(3, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Tag-to-layout-id table, created with capacity 0 and given no entries in this file.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
