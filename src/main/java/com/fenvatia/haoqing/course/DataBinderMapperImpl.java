/*
 * Registers the data binding mappers of the packages this module depends on, and answers layout
 * and binding-id lookups for the module itself. The module's own layout tables hold no entries, so
 * getDataBinder never returns a binding and getLayoutId answers 0 for every tag. Only the
 * binding-id table has entries: four names under ids 0 to 3.
 */
package com.fenvatia.haoqing.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a positive value when views of that layout must carry a tag. It is created
   * with capacity 0 and nothing in this class adds to it, so get returns SparseIntArray's default
   * of 0 for any id.
   */
  public static final SparseIntArray viewTagIds= new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 35 matches the 35 mappers added below, so the list never resizes. The androidx base
    // adapters mapper comes first, followed by the mappers of the other packages.
    List<DataBinderMapper> dataMapperList = new ArrayList<>(35);
    dataMapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.biz.common.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.course.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.device.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.gardania.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.fun.imagetool.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.imageselector.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.integral.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.lib.skin.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.medal.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.member.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.messagepush.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.pet.export.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.rope.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.rope.res.DataBinderMapperImpl());
    dataMapperList.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    return dataMapperList;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent layout id yields 0, so the tag check below runs only for a layout stored in
    // viewTagIds with a positive value.
    int localizedLayoutId = viewTagIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Whether or not the check ran, no binding is created; null tells the caller this mapper has
    // none for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Guards the view[0] access below: a null or empty array returns null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTagIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is inspected; any other views in the array are not checked.
      final Object tag = view[0].getTag();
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when non-null, so an unknown tag yields 0 instead of a
    // NullPointerException. With the map empty, every tag ends here with 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id. For example, 2 gives "onClick" while 4 gives
    // null, which is passed straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }

  public static class InnerBrLookup {
    /**
     * Binding-variable ids 0 to 3 mapped to their names; capacity 4 holds exactly the entries set
     * below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "onClick");
      sKeys.put(3, "viewModel");
    }
  }
}
