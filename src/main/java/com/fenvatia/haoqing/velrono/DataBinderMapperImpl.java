/*
 * Acts as this module's data binding mapper while declaring no layouts of its own.
 * collectDependencies hands the framework the mappers of the modules this one relies on, while the
 * lookups here resolve nothing locally. getDataBinder only checks that a view carries a tag when
 * its layout has a positive flag, and otherwise returns null. getLayoutId maps every tag to 0
 * because layoutIds gets no entries here, and convertBrIdToString resolves the four bindable ids
 * registered in BrIds.
 */
package com.fenvatia.haoqing.velrono;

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
   * Maps a layout id to a tag flag. Nothing is put into it here, and SparseIntArray.get yields 0
   * for an absent key, so a layout with no entry skips the tag check in both getDataBinder
   * overloads.
   */
  public static final SparseIntArray bindingTagFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the 36 mappers added below; a new list is built on every call, so callers never
    // share one instance.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(36);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.calendarview.DataBinderMapperImpl());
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
    result.add(new com.fenvatia.haoqing.medal.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.menstruation.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.rope.res.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.running.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.velrono.export.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tag = bindingTagFlags.get(layoutId);
    // Throws only for a positive flag on an untagged view; for example layoutId 7 with no entry
    // gives flag 0, skips the check and reaches the null return.
    if(tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    // A null result means this mapper supplies no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int tagFlag) {
    ViewDataBinding result = null;
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views != null && views.length != 0) {
      int existingTag = bindingTagFlags.get(tagFlag);
      if(existingTag <= 0) {
        return result;
      } else if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        return result;
      }
    } else {
      return result;
    }
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    } else {
      // Null and unknown tags both yield 0; the Integer is unboxed only after a null test, since
      // an absent key gives null.
      Integer tmpVal = LayoutIds.layoutIds.get(tag);
      return tmpVal == null?0:tmpVal.intValue();
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get returns null for an id with no entry, so any id outside 0 to 3, such as 4,
    // yields null.
    return BrIds.brNames.get(id);
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static class BrIds {
    /**
     * Holds bindable property names by id; the initial capacity of 4 matches the four entries put
     * in the static block.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(4);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "click");
      brNames.put(2, "onClick");
      brNames.put(3, "viewModel");
    }
  }
}
