/*
 * Supplies this module's data binding lookups, though it defines no layouts of its own. Both
 * lookup tables for layouts are empty, so each getDataBinder overload returns null for any layout
 * id and getLayoutId returns 0 for any tag. collectDependencies lists twenty other mappers for the
 * data binding library to consult. convertBrIdToString reads a fixed two-entry table of binding
 * variable names.
 */
package com.fenvatia.haoqing.fasting;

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
     * Created with capacity 0 and never filled, so get() returns the default 0 for every id and
     * the tag checks in both getDataBinder methods are never reached.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 20 matches the twenty mappers added below, so the list does not grow while
        // being filled.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.fasting.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.health.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.widgets.export.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, and the table is empty, so
        // localizedLayoutId is 0 here and the method falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, the same rule as the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as a tag that is not in the map.
        if (tag == null) {
            return 0;
        }
        // The map is empty, so any tag gives null here and the method returns 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids other than the two stored; for example 1 gives
        // "onClick" and 5 gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Binding variable names by id, filled once when the class is loaded: 0 is "_all" and 1 is
     * "onClick".
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "onClick");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Empty map with capacity 0, so every tag lookup in getLayoutId misses.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
