/*
 * Shows weight report items in a one-column vertical list and hands every list change the
 * presenter asks for straight to WeightReportDetailAdapter. setPresenter must be called before
 * onCreateView, which starts the presenter right after the adapter is attached. A
 * DeleteRecordEvent from EventBus opens a confirm dialog whose Yes button passes the event's
 * record to presenter.deleteItem. Removing rows and showing a failure tip are further view methods
 * the presenter can call.
 */
package com.fenvatia.scale.ui.activity.report.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenvatia.scale.R;
import app.util7.ResourceUtils;
import com.fenvatia.scale.common.list.adapter.diff.ItemDiffCallback;
import unnamed.EventMessages.DeleteRecordEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.haoqing.ui.ActivityStack;

import java.util.List;

public class WeightReportDetailFragment extends AbstractBaseFragment implements WeightReportContract.View2 {


    WeightReportContract.Presenter presenter;
    private RecyclerView recyclerView;
    private WeightReportDetailAdapter adapter;

    public static WeightReportDetailFragment newInstance() {
        return new WeightReportDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run more than once for one fragment instance, while unregistering
        // happens only in onDestroy. Greenrobot EventBus throws if the same subscriber registers
        // twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = inflater.inflate(R.layout.fragment_weight_report_detail, container, false);
        recyclerView = rootView.findViewById(R.id.weight_report_detail_list);
        // A staggered grid with one span lays rows out like a plain vertical list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        adapter = new WeightReportDetailAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(adapter.getLoadMoreListener());
        // The presenter is started last, so any adapter calls it makes from start() find the
        // adapter and the list already set up.
        presenter.start();
        return rootView;
    }

    @Override
    public void setPresenter(WeightReportContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void firstFillAdapter(List<WeightReportItem> weightReportItems, boolean hasMore, ItemDiffCallback diff) {
        adapter.setData(weightReportItems, hasMore, diff);
    }

    @Override
    public void addWithoutNotify(List<WeightReportItem> weightReportItems) {
        adapter.addWithoutNotify(weightReportItems);
    }

    @Override
    public void addDataToAdapter(List<WeightReportItem> weightReportItems) {
        adapter.addData(weightReportItems);
    }

    @Override
    public void setAdapterCanLoadMore(boolean isCanLoadMore) {
        adapter.setCanLoadMore(isCanLoadMore);
    }

    @Override
    public void setAdapterLoading(boolean isLoading) {
        adapter.setLoading(isLoading);
    }


    @Override
    public void notifyAdapterItemChange(int index) {
        adapter.notifyItemChanged(index);
    }


    /**
     * Built on the first delete event against whatever activity is then on top of ActivityStack,
     * and reused for later events.
     */
    private ConfirmDialog confirmDialog;

    /**
     * 删除记录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DeleteRecordEvent event) {
        if (event != null) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity(),
                        ResourceUtils.getString(R.string.menberDeltitle),
                        ResourceUtils.getString(R.string.delete_record));
                confirmDialog.setCanceledOnTouchOutside(true);
            }
            // Both buttons are set again on every event so that the Yes listener captures this
            // event's record. Keeping the first listener would delete the first record again.
            confirmDialog.setNegativeButton(ResourceUtils.getString(R.string.btnCancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            confirmDialog.setPositiveButton(ResourceUtils.getString(R.string.btnYes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (presenter != null) {
                        presenter.deleteItem(event.getRecord());
                    }
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than when the view goes, which matches the
        // register-once check in onCreateView.
        EventBus.getDefault().unregister(this);
        if (adapter != null) {
            adapter.release();
        }
    }

    @Override
    public void showDeleteItemFailTips(String tips) {
        Toast.makeText(getActivity(), tips, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteItemAndHeaderIfNeedFromAdapter(int itemIndex) {
        adapter.removeItemAndHeaderIfNeeded(itemIndex);
    }

    @Override
    public void deleteItemFromAdapter(int itemIndex) {
        adapter.removeItem(itemIndex);
    }
}
