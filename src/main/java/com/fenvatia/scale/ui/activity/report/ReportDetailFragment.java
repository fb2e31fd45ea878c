/*
 * Shows the report history in a pinned-section list and runs its delete mode. The hosting activity
 * passes in its edit button and calls toDeleteMode, which switches the adapter and shows or hides
 * the delete bar with its gradient mask. The bar's delete button asks the adapter to remove
 * checked items. Adapter check and delete events come back through two listener objects that hold
 * this fragment. close reports through the activity result whether anything was deleted, then
 * finishes the activity.
 */
package com.fenvatia.scale.ui.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.dialog.YmDialogLoading;
import com.fenvatia.scale.ui.adapter.ReportDetailListAdapter;
import com.fenvatia.scale.ui.view.PinnedSectionListView;

public class ReportDetailFragment extends AbstractBaseFragment implements View.OnClickListener{
    private static final String TAG = "ReportDetailFragment";
    private View mRootView;

    /**
     * Boolean extra that close puts on the result intent when items were deleted.
     */
    public static final String EXTRA_HAS_DELETE_ITEMS = "hasDeleteItems";

    private PinnedSectionListView mListView;

    private ReportDetailListAdapter mAdapter;

    // 编辑按钮
    Button mEditButton;

    public RelativeLayout mDelLayout;
    private View mGradientMask;
    Button mDelButton;

    // 是否已经删除了数据
    boolean mHasDeleteItems = false;

    YmDialogLoading mDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied.
        mRootView = inflater.inflate(R.layout.fragment_report_detail, null);

        init();

        return mRootView;
    }

    private void init() {
        initViews();
    }

    private void initViews() {
        mListView = (PinnedSectionListView) mRootView.findViewById(R.id.history_weight_group_list_view);

        mDelLayout = (RelativeLayout) mRootView.findViewById(R.id.report_detail_del_layout);
        mDelButton = (Button) mRootView.findViewById(R.id.report_detail_del_del);
        mGradientMask = mRootView.findViewById(R.id.report_detail_del_gradient_mask);

        mAdapter = new ReportDetailListAdapter(getActivity());
        mListView.setShadowVisible(false);
        mListView.setAdapter(mAdapter);
        // The adapter serves as the list's item click handler as well as its data source.
        mListView.setOnItemClickListener(mAdapter);

        mDelButton.setOnClickListener(this);
        // The delete button starts disabled, so onClick cannot fire for it until it is enabled.
        mDelButton.setEnabled(false);

        mDialog = new YmDialogLoading.Builder(getActivity()).build(true);

        bindAdapterCallbacks();
    }

    /**
     * 进入删除模式
     */
    public void toDeleteMode(boolean on) {
        mAdapter.setDeleteMode(on);

        setDelLayoutVisible(on);
    }

    /**
     * 设置删除布局是否可见
     */
    private void setDelLayoutVisible(boolean visible) {
        if (visible) {
            mDelLayout.setVisibility(View.VISIBLE);
            mGradientMask.setVisibility(View.VISIBLE);
        } else {
            mDelLayout.setVisibility(View.GONE);
            mGradientMask.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.report_detail_del_del:
                mAdapter.deleteCheckedItems();
                break;
            default:
                break;
        }
    }

    /**
     * The activity's own launch intent is reused as the result data. With no deletions no result
     * is set, so the caller gets Android's default canceled result without the extra.
     */
    public void close() {
        if (mHasDeleteItems) {
            Intent i = getActivity().getIntent();
            i.putExtra(EXTRA_HAS_DELETE_ITEMS, true);
            getActivity().setResult(Activity.RESULT_OK, i);
        }
        getActivity().finish();
    }

    private void bindAdapterCallbacks() {
        mAdapter.setCheckListener(new ReportDetailCheckListener(this));
        mAdapter.setDeleteListener(new WeightReportDetailAdapter(this));
    }

    public void setEditButton(Button buttonEdit) {
        mEditButton = buttonEdit;
    }
}
