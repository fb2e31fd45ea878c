/*
 * Serves as the webview module's data binding mapper with no layouts of its own.
 * collectDependencies returns the 17 mappers of the modules it relies on, and the lookups here
 * resolve nothing locally. Both getDataBinder overloads only enforce a tag check and return null.
 * getLayoutId maps every tag to 0 since layoutIds receives no entries here, and
 * convertBrIdToString resolves the two ids in BrIds.
 */
package com.fenvatia.haoqing.webview.export;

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
   * Maps a layout id to a tag flag; nothing is added here, and an absent key reads as 0, which
   * skips the tag check.
   */
  public static final SparseIntArray bindingTagFlags = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the mappers added below; each call builds a new list.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
    result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tag = bindingTagFlags.get(layoutId);
    // Throws only when the flag is positive and the view has no tag; a flag of 0 falls through to
    // the null return.
    if(tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }

    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int tagFlag) {
    ViewDataBinding result = null;
    // Null or empty arrays return null early, so views[0] is read only when one exists, and only
    // that first view's tag is checked.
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
      // Null and unknown tags give 0; the Integer is unboxed only once it is known to be non-null.
      Integer tmpVal = LayoutIds.layoutIds.get(tag);
      return tmpVal == null?0:tmpVal.intValue();
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids other than 0 and 1 have no entry, so SparseArray.get returns null for them.
    return BrIds.brNames.get(id);
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static class BrIds {
    public static final SparseArray<String> brNames = new SparseArray<>(2);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "onClick");
    }
  }
}
