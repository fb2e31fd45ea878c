/*
 * Data binding mapper for this module that declares no binding layouts of its own. Both layout
 * tables are empty, so layout queries give 0 and binder requests give null. Its real content is
 * the list of other modules' mappers returned by collectDependencies, which the data binding
 * library uses to resolve layouts owned elsewhere. It also holds a table that maps two binding ids
 * to their names.
 */
package com.fenvatia.haoqing.scale;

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
     * Maps a layout id to an internal tag. It is created empty and nothing here fills it, so
     * SparseIntArray.get falls back to 0 for every id.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // A tag of 0 returns null and leaves the work to the dependency mappers. Only a positive
        // tag combined with a view that has no tag throws.
        int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (tag > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is read. A tag missing from the map also gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Binding id 0 gives "_all" and id 1 gives "onClick". Any other id gives null, because
        // SparseArray.get returns null for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {

        int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Applies the single-view rule to the first root. A null or empty array skips the tag
        // check and returns null.
        if (view != null && view.length != 0 && tag > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 34 matches the 34 mappers added below. Each call builds a new list and
        // new mapper instances.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.account.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.calendarview.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.device.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.fota.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.fun.advertise.DataBinderMapperImpl());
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
        result.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.medal.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.messagepush.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.oblanor.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binding id to name table, filled once when the class loads.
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
         * Tag to layout id map read by getLayoutId. It is created empty.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
