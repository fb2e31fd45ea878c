/*
 * Maps layout ids and binding-resource ids to binding objects for this module, and hands the
 * data-binding runtime the other modules' mappers to consult as well. The layout table and the
 * tag-to-id map both start empty, so both getDataBinder overloads return null and getLayoutId
 * returns 0 for every tag. Only the two-entry BR table answers lookups. Anything this mapper
 * cannot resolve is left to the mappers that collectDependencies returns.
 */
package com.fenvatia.haoqing.statistics.export;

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
     * Holds no entries, so get on any layout id returns SparseIntArray's default of 0.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only a positive id, meaning a layout this table knows, requires the root view to carry a
        // tag. With the empty table the branch is not entered and the method falls through to
        // null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read, which avoids an index error on
        // the first element.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map is empty, so every non-null tag also ends here with 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all" and 1 gives "onClick"; any other id gives null from SparseArray.get.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 14 matches the fourteen mappers added below, one per dependent module
        // plus the base adapters.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Id 0 is the catch-all key and id 1 the onClick variable; convertBrIdToString reads
            // these two entries.
            sKeys.put(0, "_all");
            sKeys.put(1, "onClick");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
