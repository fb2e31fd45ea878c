/*
 * Lists the user's training history fetched through TrainModel.getTrainHistory, and shows a
 * no-data layout instead when the result is empty. A tap opens the detail screen for the record's
 * userTrainId. A long press opens a delete sheet; confirming it leads to a second dialog, and
 * accepting that sends updateUserTrainStatus and reloads the list on success. Every request
 * subscriber adds itself to compositeDisposable when it starts, and onDestroy disposes them all.
 */
package com.fenvatia.scale.ui.activity.cydetor.train;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.HttpResponseObserver;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.ui.activity.cydetor.TrainModel;
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainListBean;
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.ConfirmCallback;
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportDeleteDialog;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.divider.ListDividerItemDecoration;

import java.util.List;

import logging.Logger;

/**
 * 新训练正式课训练历史
 */
public class TrainHistoryActivity extends BaseMVPActivity implements TrainHistoryAdapter.OnItemClickListener {

  /**
   * Created in onCreate; onDestroy clears its click listener after super.onDestroy.
   */
  TrainHistoryAdapter adapter;
  /**
   * Created in onCreate before the first request, so subscribers can register with it in their
   * onStart; onDestroy cancels everything it holds.
   */
  private io.reactivex.disposables.CompositeDisposable compositeDisposable;

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;

  @BindView(R.id.id_nodata_layout)
  LinearLayout noDataLayout;

  @Override
  public int getLayoutId() {
    return R.layout.activity_train_history;
  }

  @Override
  public BasePresenter createPresenter() {
    return null;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setStatusBarDarkMode(this, true);
    compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    recyclerview.setLayoutManager(new LinearLayoutManager(this));
    adapter = new TrainHistoryAdapter(this);
    adapter.setOnItemClickListener(this);
    recyclerview.setAdapter(adapter);
    recyclerview.addItemDecoration(new ListDividerItemDecoration(this, 16f));

    // The first load starts only after the adapter is attached, so onNext can hand data straight
    // to it.
    getData();
  }

  public void getData() {
    // Runs on create and again after each successful delete, so the list is always refetched in
    // full rather than edited locally.
    new TrainModel().getTrainHistory().subscribe(
        new ContextSubscriber<HttpResponse<List<TrainListBean>>>(this) {

          @Override
          protected void onStart() {
            super.onStart();
            if (compositeDisposable != null) {
              // Registering here ties this request's lifetime to the activity, so onDestroy can
              // cancel it.
              compositeDisposable.add(this);
            }
          }

          @Override
          public void onNext(HttpResponse<List<TrainListBean>> listHttpResponse) {
            super.onNext(listHttpResponse);
            Logger.log("devlog", "getTrainHistory = " + listHttpResponse.toString());
            // A null response, null data or an empty list all show the no-data layout; only a
            // non-empty list hides it and fills the adapter.
            if (listHttpResponse != null && listHttpResponse.getData() != null && listHttpResponse.getData().size() > 0) {
              noDataLayout.setVisibility(View.GONE);
              recyclerview.setVisibility(View.VISIBLE);
              adapter.setData(listHttpResponse.getData());
            } else {
              noDataLayout.setVisibility(View.VISIBLE);
              recyclerview.setVisibility(View.GONE);
            }
          }

          @Override
          public void onError(Throwable e) {
            // Errors are only logged; the views keep whatever state the previous load left.
            super.onError(e);
            Logger.log("devlog", "getTrainHistory error = " + e.getMessage());
          }
        }
    );
  }

  @Override
  public void click(int position, View view, TrainListBean trainListBean) {
    if (trainListBean == null) {
      return;
    }
    // Only the record's userTrainId is passed to the detail screen.
    NewTrainHistoryDetailActivity.start(this, trainListBean.getUserTrainId());
  }

  @Override
  public void longClick(int position, View view, TrainListBean trainListBean) {
    //删除历史记录弹窗
    if (trainListBean == null) {
      return;
    }
    showDeleteDialog(trainListBean);
  }

  //删除历史记录弹窗
  private void showDeleteDialog(TrainListBean trainListBean) {
    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // The tag deleteTrainHistory is the same one dialog.show uses below.
    Fragment prev = getSupportFragmentManager().findFragmentByTag("deleteTrainHistory");
    if (prev != null) {
      ft.remove(prev);
    }
    StatisticsSportDeleteDialog dialog = StatisticsSportDeleteDialog.newInstance(getString(R.string.sport_plan_delete_record));
    // Deletion takes two steps: confirming this sheet opens a ConfirmDialog, and only that
    // dialog's positive button calls deleteRecord.
    dialog.setListener(new ConfirmCallback() {
      @Override
      public void onConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog(TrainHistoryActivity.this, TrainHistoryActivity.this.getString(R.string.delete_record_title),
            getString(R.string.delete_record_desc));
        confirmDialog.setContentTextColor(ContextCompat.getColor(MainApplication.mContext, R.color.menstrual_text_color));

        confirmDialog.setNegativeButton(TrainHistoryActivity.this.getString(R.string.cancel), (dialog, which) -> {
          confirmDialog.dismiss();
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setPositiveButton(TrainHistoryActivity.this.getString(R.string.statistics_sport_delete_confirm_tip), (dialog, which) -> {
          //删除
          deleteRecord(trainListBean.getUserTrainId());
          confirmDialog.dismiss();
          SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        }).setNegativeTextColor(ContextCompat.getColor(MainApplication.mContext, R.color.menstrual_text_color))
            .setPositiveTextColor(ContextCompat.getColor(MainApplication.mContext, R.color.new_theme_text_red));

        // The confirm dialog is shown only while the activity is not finishing and the dialog is
        // not already visible; the sheet below has the same finishing check.
        if (!isFinishing() && !confirmDialog.isShowing()) {
          confirmDialog.show();
        }
      }
    });
    if (!isFinishing()) {
      dialog.show(getSupportFragmentManager(), "deleteTrainHistory");
    }

  }

  private void deleteRecord(int userTrainId) {
    TrainModel trainModel = new TrainModel();
    // The record is removed on the server through updateUserTrainStatus, keyed by userTrainId; the
    // list on screen changes only when getData reloads it.
    trainModel.updateUserTrainStatus(0, userTrainId, "", "")
        .subscribe(new HttpResponseObserver<Boolean>(MainApplication.mContext) {

          @Override
          protected void onStart() {
            super.onStart();
            if (compositeDisposable != null) {
              compositeDisposable.add(this);
            }
            // The loading dialog opened here is closed in both onNext and onError.
            TrainHistoryActivity.this.showLoadDialog(false);
          }

          @Override
          public void onNext(Boolean status) {
            super.onNext(status);
            // The list reloads whatever Boolean comes back; the value itself is not checked.
            getData();
            TrainHistoryActivity.this.hideLoadDialog();
          }

          @Override
          public void onError(Throwable e) {
            // On failure a toast appears and the list stays as it was.
            TrainHistoryActivity.this.showToast(R.string.weight_detail_fail);
            TrainHistoryActivity.this.hideLoadDialog();
          }

        });

  }

  /**
   * Static entry point; starts the activity with no extras.
   */
  public static void to(Context context) {
    context.startActivity(new Intent(context, TrainHistoryActivity.class));
  }

  @Override
  public void onDestroy() {
    // Disposing before super.onDestroy cancels pending history and delete requests, so their
    // callbacks do not reach views of a destroyed activity.
    if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
      compositeDisposable.dispose();
    }
    super.onDestroy();
    adapter.setOnItemClickListener(null);
  }
}
