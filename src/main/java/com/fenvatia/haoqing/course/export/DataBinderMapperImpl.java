/*
 * Maps this module's layouts and binding ids to data binding objects, and chains to sixteen other
 * modules' mappers. Its own tables are empty: no layout id needs a tag and no tag names a layout.
 * As a result both getDataBinder overloads return null and getLayoutId returns 0. The work falls
 * to the mappers returned by collectDependencies.
 */
package com.fenvatia.haoqing.course.export;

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
     * Empty, so get returns its default 0 for every layout id.
     */
    public static final SparseIntArray TAG_REQUIRED_IDS = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id with no entry reads as 0 and is not a layout of this module, so it is not handled
        // here.
        if (TAG_REQUIRED_IDS.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag, or one absent from LAYOUT_IDS, yields 0, meaning no layout; with the empty
        // map every tag does.
        if (tag == null || (tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an unknown id: 0 gives "_all", 1 gives "onClick", 7
        // gives null.
        String tmpVal = BrIdMap.BR_IDS.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 16 matches the sixteen mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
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

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checks the array before reading views[0], so null or empty input returns null rather
        // than failing.
        if (views == null || views.length == 0 || TAG_REQUIRED_IDS.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public static class BrIdMap {
        public static final SparseArray<String> BR_IDS = new SparseArray<>(2);

        static {
            BR_IDS.put(0, "_all");
            BR_IDS.put(1, "onClick");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);
    }
}
