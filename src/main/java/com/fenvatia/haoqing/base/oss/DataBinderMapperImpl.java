/*
 * Supplies this module's part of the data binding lookup: it lists five other mappers as
 * dependencies and itself maps no layouts. Both getDataBinder overloads return null, getLayoutId
 * returns 0 for every key because the layout map is empty, and the only binding-variable name is
 * "_all" for id 0.
 */
package com.fenvatia.haoqing.base.oss;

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
    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity matches the five mappers added, so the list does not grow; each call builds new
        // mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // tagRequiredIds is empty, so get returns its default 0 and the tag check cannot fire; the
        // method then returns null for any layout.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array skips the tag check entirely and goes straight to returning null.
        if (view != null && view.length != 0) {
            if (tagRequiredIds.get(layoutId) > 0) {
                if (view[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String key) {
        if (key == null) {
            return 0;
        }
        // The map holds no entries, so a non-null key also yields null here and 0 is returned.
        Integer tmpVal = LayoutIdMap.layoutIds.get(key);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id is absent from the array and comes back as null.
        return BrIdNames.brIdNames.get(localId);
    }

    public static class BrIdNames {
        public static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<>(1);
            brIdNames.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    /**
     * Would list layouts whose root view needs a tag; with no entries, every get returns 0.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
}
