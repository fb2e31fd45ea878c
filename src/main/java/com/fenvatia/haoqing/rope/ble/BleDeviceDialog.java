/*
 * Shows the list of found Bluetooth devices in a full-screen dialog backed by a BleSearchAdapter.
 * Its views and adapter exist only after onCreate, which Dialog runs on the first show(), so
 * callers must show it before setting listeners or reading the adapter.
 */
package com.fenvatia.haoqing.rope.ble;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.rope.res.R;

public class BleDeviceDialog extends Dialog {
    /**
     * Null until onCreate, so getSearchAdapter returns null before the first show.
     */
    BleSearchAdapter searchAdapter;

    private Context context;

    private RecyclerView recycle;
    private BleSearchAdapter.ItemClickListener clickListener;
    private View.OnClickListener closeListener;
    private FrameLayout closeLayout;

    public BleDeviceDialog(@NonNull Context context) {
        this(context, R.style.BottomDialogStyle);
    }

    public BleDeviceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * Must run after setContentView, because findViewById only finds views from the inflated
     * layout; the adapter starts with its own empty list here.
     */
    private void initData() {
        recycle = findViewById(com.fenvatia.scale.R.id.recycle);
        closeLayout = findViewById(com.fenvatia.scale.R.id.ll_close);
        searchAdapter = new BleSearchAdapter(context);
        recycle.setLayoutManager(new LinearLayoutManager(context));
        recycle.setAdapter(searchAdapter);
    }

    public BleSearchAdapter getSearchAdapter() {
        return this.searchAdapter;
    }

    /**
     * Returns false both before onCreate and while no device has been added.
     */
    public boolean hasDveices() {
        return searchAdapter != null && searchAdapter.getItemCount() > 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.fenvatia.haoqing.rope.R.layout.dialog_rope_search_devices);
        // Set after setContentView so the window fills the screen whatever size the theme gives by
        // default.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initData();
    }

    /**
     * Stores the listener and hands it to the adapter; calling this before the first show() throws
     * NullPointerException because searchAdapter is still null.
     */
    public void setClickListener(BleSearchAdapter.ItemClickListener clickListener) {
        this.clickListener = clickListener;
        searchAdapter.setClickListener(clickListener);
    }

    public void setCloseListener(View.OnClickListener clickListener) {
        this.closeListener = clickListener;
        closeLayout.setOnClickListener(clickListener);
    }

}
