/*
 * Serves as this module's data binding mapper while holding no layouts of its own: the layout-id
 * map is empty, and both getDataBinder overloads end in null after a tag check, so this class
 * creates no binding itself. convertBrIdToString resolves only the ids 0 and 1.
 * collectDependencies returns one mapper per dependent module for the binding runtime to consult.
 * The lookup tables are static and filled once when their classes load.
 */
package com.fenvatia.haoqing.member;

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
     * Maps a layout id to a positive value when that layout's root view must carry a tag. It is
     * declared empty, and SparseIntArray.get returns 0 for a missing key, so the tag checks below
     * pass for every layout until entries are added.
     */
    public static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        int tag = (tagRequiredIds.get(layoutId));
        if(tag > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null tells the caller that this mapper made no binding for layoutId, even when the tag
        // check passes.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int tag = (tagRequiredIds.get(layoutId));
        if(tag > 0) {
            // Only the first view's tag is checked; the rest of the array is never inspected.
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is answered with 0, the same value as an unknown tag, instead of being passed
        // to HashMap.get.
        if(tag == null) {
            return 0;
        }
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check comes before unboxing to avoid a NullPointerException; with the map
        // empty, every tag yields 0.
        return tmpVal==null?0:tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0 and 1, so callers can receive null.
        String tmpVal = InnerBrLookup.sKeys.get(id);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 28 equals the number of mappers added below; keep it in step when a
        // module is added or removed.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.app.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.app.mall.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.oss.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.base.view.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.course.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.cydetor.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.device.export.DataBinderMapperImpl());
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
        result.add(new com.fenvatia.haoqing.member.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.scale.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.webview.export.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.velrono.export.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "onClick");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
