/*
 * Registers the data-binding mapper for this module, which has no layouts of its own. It tells the
 * binding runtime which other modules' mappers to ask, and it answers the mapper's own queries
 * from static tables. `tagCounts` and `layoutIdsByName` are both empty, so lookups by layout id or
 * layout name find nothing here. The binding-resource names come from `BrIdMap`.
 */
package com.fenvatia.haoqing.oblanor.export;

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
     * Empty with no puts. `SparseIntArray.get` returns 0 for an absent key, so both
     * `getDataBinder` overloads return null for any layout id.
     */
    public static final SparseIntArray tagCounts = new SparseIntArray(0);

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<>(2);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "onClick");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Lists the mapper of every module whose bindings this module can reach. The binding
        // runtime looks in these mappers for layouts that this one does not resolve.
        ArrayList arrayList = new ArrayList(10);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.base.common.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.biz.analysis.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.biz.config.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.biz.database.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.lib.animate.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.lib.application.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.lib.network.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.lib.utils.DataBinderMapperImpl());
        arrayList.add(new com.fenvatia.haoqing.log.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int i) {
        // Returns null for any id other than 0 or 1, because `SparseArray.get` has no default
        // here.
        return BrIdMap.brIdNames.get(i);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // The tag check below is reached only for a layout id with a positive count.
        if (tagCounts.get(i) <= 0) {
            return null;
        }
        if (view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String str) {
        Integer num;
        // Both a null name and an unknown name give 0. The map is empty, so every name does.
        if (str == null || (num = LayoutIdMap.layoutIdsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr == null || viewArr.length == 0 || tagCounts.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
