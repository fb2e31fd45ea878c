/*
 * Gives the data binding runtime lookup tables for this module and chains to the base adapters
 * mapper. Layout and BR-id queries read the nested static tables, which register no layouts.
 * Binder requests therefore return null.
 */
package com.fenvatia.haoqing.ucrop;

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
     * This table is empty, so get(layoutId) returns the default 0 for every layout and neither
     * getDataBinder overload reaches its throw.
     */
    public static final SparseIntArray tagRequiredViewIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        // Adds the base adapters mapper so the runtime also consults it, since this mapper binds
        // no layouts itself.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
        return BrIdLookup.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (tagRequiredViewIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String key) {
        // A null key and an unknown name both give 0; with the empty map every lookup returns 0.
        if (key == null) {
            return 0;
        }
        Integer integer = LayoutIdLookup.layoutIdsByName.get(key);
        if (integer == null) {
            return 0;
        }
        return integer;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array returns null before view[0] is read, so no index error can occur.
        if (view == null || view.length == 0 || tagRequiredViewIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    public static class LayoutIdLookup {
        public static final HashMap<String, Integer> layoutIdsByName = new HashMap<>(0);
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");
        }
    }
}
