/*
 * Serves the data binding framework for this package, mapping layout ids to binders, tags to
 * layout ids and BR ids to names. All three lookups use static tables that hold only the BR entry
 * 0, so binder requests return null and layout requests return 0. collectDependencies returns
 * fresh instances of five other mappers for the framework to query as well.
 */
package com.fenvatia.biz.analysis;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final SparseIntArray tagRequired = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below. An extra dependency only needs
    // another add call, because the list grows past its capacity without error.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvatia.biz.config.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.application.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.network.DataBinderMapperImpl());
    result.add(new com.fenvatia.lib.utils.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIds.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // tagRequired is empty, so get returns 0 for any id, the view is never touched, and a null
    // view passes through to the null result.
    if (tagRequired.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    switch(layoutId) {
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
    int tmpInt = tmpVal == null ? 0 : tmpVal;
    return tmpInt;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning before indexing keeps a null or empty array from throwing at views[0].
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequired.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    switch(layoutId) {
    }
    return null;
  }

  private static class LayoutIds {
    static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);

  }

  private static class BrIds {
    /**
     * Sized for its single entry; id 0 maps to "_all" and any other id returns null.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      brIdNames.put(0, "_all");
    }
  }
}
