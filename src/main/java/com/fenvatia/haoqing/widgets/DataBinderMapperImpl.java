/*
 * Data binding mapper that registers no layouts of its own and hands lookups to the module mappers
 * returned by collectDependencies. Because layoutIds and tagRequiredIds start empty and nothing
 * here adds to them, getLayoutId yields 0 and both getDataBinder overloads return null for every
 * layout id. The tag checks in those overloads therefore never throw. convertBrIdToString resolves
 * only the two binding ids held in BrIdLookup.
 */
package com.fenvatia.haoqing.widgets;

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
     * Created empty and never filled here, so every lookup in getLayoutId misses and falls back to
     * 0.
     */
    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    public static class BrIdLookup {
        /**
         * Maps binding id 0 to "_all" and 1 to "onClick"; any other id is absent and reads back as
         * null.
         */
        public static final SparseArray<String> brIds = new SparseArray<>(2);

        static {
            brIds.put(0, "_all");
            brIds.put(1, "onClick");
        }
    }

    /**
     * Empty, so get(layoutId) returns SparseIntArray's default 0 for every id and the "> 0" tag
     * checks stay false.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 30 equals the number of mappers added below, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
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
        result.add(new com.fenvatia.haoqing.community.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.fasting.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.fun.imagetool.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.health.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.picture.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.skin.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.mall.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.medal.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.online.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.skin.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.widgets.export.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A view without a tag is rejected only for layouts listed in tagRequiredIds with a
        // positive value; otherwise the method falls through to null.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Guards the views[0] access below: a null or zero-length array returns null before any
        // tag check.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked; the rest of the array is not inspected.
        if (tagRequiredIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag short-circuits to 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        // The null check avoids unboxing a missing entry, which would throw; 0 means no layout
        // matches.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for unknown ids, e.g. convertBrIdToString(2) gives null.
        String tmpVal = BrIdLookup.brIds.get(localId);
        return tmpVal;
    }

}
