/*
 * Full-screen dialog for picking a child or asking to add one. The caller configures it through
 * the chained setters setChildren and setListener before showing it. When the view is created,
 * init takes the grid and close button from the binding. setupRecyclerView then builds a 12-column
 * grid sized by each child's span, fills the adapter and forwards its callbacks to the listener.
 * The close button dismisses the dialog.
 */
package com.fenvatia.haoqing.scale.activity.family.baby;

import app.dialog.BaseDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.resource.skin.R;
import com.fenvatia.haoqing.scale.databinding.FragmentChoiceChildBinding;

import java.util.List;

public class ChoiceChildDialogFragment extends BaseDialogFragment {


    public Context context;
    public View rootView;
    public RecyclerView recyclerView;
    public ImageView closeView;
    public FragmentChoiceChildBinding binding;

    public List<UserBase> children;
    public ChoiceChildDialogAdapter.OnChildSelectListener listener;

    public ChoiceChildDialogAdapter adapter;
    /**
     * Number of grid columns. setChildren divides it by 2, 3 or 4, so it must stay divisible by
     * each for the cells to fill rows exactly.
     */
    public int spanCount = 12;

    private void init() {
        this.recyclerView = binding.rcyChildview;
        this.closeView = binding.imgClose;
    }

    public ChoiceChildDialogFragment setupRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this.getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions past the last child, which in practice means the trailing add cell,
                // borrow the span of the child before them. With no children, the add cell takes
                // the whole row.
                if (children != null && children.size() > 0) {
                    if (position < 0 || position >= children.size()) {
                        return children.get(position - 1).getSpanSize();
                    } else {
                        return children.get(position).getSpanSize();
                    }
                } else {
                    return spanCount;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ChoiceChildDialogAdapter(getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setMotionEventSplittingEnabled(false);
        // This wrapper reads the listener field at tap time. So setListener still works after the
        // view is built, and a null listener turns taps into no-ops.
        adapter.setOnChildSelectListener(new ChoiceChildDialogAdapter.OnChildSelectListener() {

            @Override
            public void onChildSelected(UserBase user) {
                if (listener != null) {
                    listener.onChildSelected(user);
                }
            }

            @Override
            public void onAddClick() {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
        // Children reach the adapter only here, so setChildren has to run before the view is
        // created.
        adapter.addChildren(this.children);
        closeView.setOnClickListener(v -> {
            this.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    public ChoiceChildDialogFragment setListener(ChoiceChildDialogAdapter.OnChildSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public ChoiceChildDialogFragment setChildren(List<UserBase> children) {
        // Writes the span onto each UserBase, so the caller's objects change. With 12 columns, one
        // child gets 6 and shares the row with the add cell. Two children get 4 each, making three
        // cells per row. Three or more get 3, making four cells per row.
        if (children != null && children.size() > 0) {
            int size = children.size();
            for (UserBase userBase : children) {
                if (size == 1) {
                    userBase.setSpanSize(spanCount / 2);
                } else if (size == 2) {
                    userBase.setSpanSize(spanCount / 3);
                } else {
                    userBase.setSpanSize(spanCount / 4);
                }
            }
        }
        // Stored even when empty, in which case the span lookup gives the add cell the full width.
        this.children = children;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window gets the black_20 background and is stretched to fill the screen in
        // both directions.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.black_20);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 设置高度
        window.setAttributes(lp);
        // A touch outside the dialog content cancels it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChoiceChildBinding.inflate(inflater, container, false);

        init();
        setupRecyclerView();
        // 不需要标题
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return binding.getRoot();
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        super.setDismissListener(dismissListener);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
