/*
 * Maps layouts and binding ids to data-binding classes, but its own tables hold no layouts. No
 * layout needs a tag, no tag maps to a layout id, and only two binding-id names are registered.
 * Each lookup therefore falls back to its default, a null binder or layout id 0. The real binding
 * work comes from the mappers returned by collectDependencies, which the data-binding library
 * consults in addition to this one.
 */
package com.fenvatia.haoqing.health.export;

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
     * Left empty, so get(layoutId) returns the SparseIntArray default of 0, and both getDataBinder
     * overloads return null while nothing is added.
     */
    public static final SparseIntArray viewIdsRequiringTag = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for keys that are absent, so ids other than those put in
        // brIdNames yield null.
        return InnerBrLookup.brIdNames.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Returns null when the layout needs no tag or the view already carries one; only a
        // registered layout whose view has no tag reaches the exception.
        if (viewIdsRequiringTag.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read, so no index error occurs;
        // only the first view's tag is checked.
        if (view == null || view.length == 0 || viewIdsRequiringTag.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The null check on tmpVal prevents a NullPointerException from unboxing; a null tag or an
        // unknown tag yields 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.layoutIds.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 17 equals the number of mappers added below, so the list never has to
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(17);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<>(2);

        static {
            // Id 0 is the data-binding catch-all name used to signal that every bound property
            // changed.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "onClick");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Empty, so getLayoutId returns 0 for every tag while nothing is added.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
