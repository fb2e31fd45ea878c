/*
 * Maps layout tags, layout ids and binding-resource ids to data binding objects for this module,
 * and lists the mappers of other modules that the data binding library consults alongside it. Both
 * getDataBinder overloads share the static viewTagIds table to decide whether a view is missing a
 * required tag. No layout ids or tags are registered here, so the layout lookups end in null or 0.
 */
package com.fenvatia.haoqing.export;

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
     * Maps a layout id to a positive flag when that layout's root view must carry a tag;
     * SparseIntArray.get returns 0 for an absent key, so unlisted layouts skip the tag check.
     */
    private static final SparseIntArray viewTagIds;

    static {
        viewTagIds = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if((viewTagIds.get(layoutId) > 0) && (view.getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Sixteen mappers are added below, so the initial capacity of 16 is filled exactly.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenvatia.base.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.base.oss.DataBinderMapperImpl());
        result.add(new com.fenvatia.biz.analysis.DataBinderMapperImpl());
        result.add(new com.fenvatia.biz.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.biz.config.DataBinderMapperImpl());
        result.add(new com.fenvatia.biz.database.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.animate.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.res.common.DataBinderMapperImpl());
        result.add(new com.fenvatia.haoqing.resource.skin.DataBinderMapperImpl());
        result.add(new com.fenvatia.lib.application.DataBinderMapperImpl());
        result.add(new com.fenvatia.lib.network.DataBinderMapperImpl());
        result.add(new com.fenvatia.lib.picture.DataBinderMapperImpl());
        result.add(new com.fenvatia.lib.utils.DataBinderMapperImpl());
        result.add(new com.fenvatia.scale.lib.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for a tag absent from layoutIds.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = com.fenvatia.haoqing.export.DataBinderMapperImpl.LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns "_all" for 0 and "onClick" for 1; SparseArray.get yields null for any other id.
        String tmpVal = com.fenvatia.haoqing.export.DataBinderMapperImpl.BrIds.brIds.get(localId);
        return tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns early, so views[0] below is never read out of bounds; only
        // the first view's tag is checked.
        if(views == null || views.length == 0) {
            return null;
        }
        if((viewTagIds.get(layoutId) > 0) && (views[0].getTag() == null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
    private static class BrIds {
        static final SparseArray<String> brIds = new SparseArray<String>(2);

        static {
            brIds.put(0, "_all");
            brIds.put(1, "onClick");
        }
    }

    private static class LayoutIds {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }

}
