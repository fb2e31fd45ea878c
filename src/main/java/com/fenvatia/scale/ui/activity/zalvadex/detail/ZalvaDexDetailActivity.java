/*
 * Shows the weight records for one date number, either for the signed-in user or for a family
 * member passed in the launching Intent, in an MVI screen. User actions go out through RxJava
 * subjects that the presenter reads from the view's intent methods, and the presenter answers
 * through render, onRefreshList, onDeleted and onError. Scrolling near the end of the list asks
 * for the next page, keyed by the controller's last date. Family paging goes through the presenter
 * and is gated by familyMoreReady, which renderLoaded reopens. In personal mode a long press opens
 * a confirm dialog that emits a delete request.
 */
package com.fenvatia.scale.ui.activity.zalvadex.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.BaseMviActivity;
import com.fenvatia.scale.ui.activity.family.FamilyMemberInfoBean;
import app.widgets.EndlessScrollListener;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.WSDController;
import com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter.ZalvaDexDetailData;
import com.fenvatia.scale.ui.activity.zalvadex.detail.adapter.ZalvaDexDetailItemDecoration;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


public class ZalvaDexDetailActivity extends BaseMviActivity<ZalvaDexDetailView, ZalvaDexDetailPresenter>
    implements ZalvaDexDetailView, WSDController.OnItemLongClickListener, ZalvaDexDetailListener {

  @BindView(R.id.weight_summary_detail_list) RecyclerView rvDetailList;
  @BindView(R.id.weight_summary_detail_no_weight_data) AppCompatTextView tvNoWeightData;
  @BindView(R.id.weight_summary_detail_pb) ProgressBar pbLoading;

  ZalvaDexDetailPresenter presenter;

  /**
   * Stays -1 until initView reads the DATE_NUM extra; loadDataIntent and loadOneDayDataIntent emit
   * whatever value it holds when they are called.
   */
  private int dateNum = -1;
  /**
   * Read from the FAMILY_MEMBER_MEMBER extra; 1 selects family mode (titles, empty text, paging
   * through the presenter, no delete), any other value personal mode.
   */
  private Integer memberType = 0; //0=个人，1=家庭成员
  private FamilyMemberInfoBean familyMember = null;//家庭成员
  private Unbinder unbinder;
  private WSDController detailController;

  private PublishSubject<Pair<Date, List<ZalvaDexDetailData>>> loadMoreSubject = PublishSubject.create();//loadMore
  private PublishSubject<List<WeightInfo>> familyLoadSubject = PublishSubject.create();//家庭成员数据查询Subject
  private PublishSubject<Pair<Date, Object>> familyMoreSubject = PublishSubject.create();//家庭成员数据查询Subject
  private PublishSubject<Object[]> deleteSubject = PublishSubject.create();

  /**
   * Set false while a family load-more request is outstanding so scrolling cannot send a second
   * one; renderLoaded sets it back to true.
   */
  private boolean familyMoreReady = true;//等待加载更多家庭成员数据

  private ConfirmDialog deleteDialog;

  /**
   * Opens the personal mode: no member extras are set, so onCreate falls back to memberType 0 and
   * a null familyMember.
   */
  public static void go(Activity activity, int dateNum) {
    Intent intent = new Intent(activity, ZalvaDexDetailActivity.class);
    intent.putExtra("DATE_NUM", dateNum);
    activity.startActivity(intent);
  }


  /**
   * Opens the family mode by setting the member flag to 1 and passing the Serializable member
   * bean.
   */
  public static void goFamily(Activity activity, int dateNum, FamilyMemberInfoBean familyMember) {
    Intent intent = new Intent(activity, ZalvaDexDetailActivity.class);
    intent.putExtra("DATE_NUM", dateNum);
    intent.putExtra("FAMILY_MEMBER_MEMBER", 1);
    intent.putExtra("FAMILY_MEMBER_BEAN", familyMember);
    activity.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setEnableToolbarBack(false);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_weight_summary_detail);

    memberType = getIntent().getIntExtra("FAMILY_MEMBER_MEMBER", 0);
    if (memberType == 1) {
      setTitleText(R.string.family_weight_data_detail);
    } else {
      setTitleText(R.string.weight_report_detail_history);
    }
    // Null in personal mode, since go adds no bean extra.
    familyMember = (FamilyMemberInfoBean) getIntent().getSerializableExtra("FAMILY_MEMBER_BEAN");
    this.unbinder = ButterKnife.bind(this);

    // The instance built here is the one createPresenter hands to the base class.
    presenter = new ZalvaDexDetailPresenter(getApplicationContext(), this);

    if (presenter != null) {
      presenter.setFamilyMember(familyMember);
      presenter.setMemberType(memberType);
    }

    initView();
  }

  private void initView() {
    dateNum = getIntent().getIntExtra("DATE_NUM", -1);

    // 历史记录列表
    detailController = new WSDController();
    detailController.setLongClickListener(this);//设置长按监听，用于删除数据
    rvDetailList.setAdapter(detailController.getAdapter());
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    rvDetailList.setLayoutManager(layoutManager);
    rvDetailList.addItemDecoration(new ZalvaDexDetailItemDecoration(this, detailController.getAdapter()));
    EndlessScrollListener isEndListerner = new EndlessScrollListener(layoutManager) {
      // Does nothing once the controller reports that all data has been fetched.
      @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (!detailController.isNoMoreData()) {//没有获取完数据
          // Redraws the current list with the second argument true while the request is pending;
          // renderLoaded later redraws with false.
          detailController.setData(detailController.getZalvaDexDetailList(), true);
          if (memberType == 1) {//家庭成员，上一次加载返回后才能加载下一页
            if (familyMoreReady) {
              familyMoreReady = false;
              // The family subject carries Object, so the current list is wrapped in a map under
              // the key "list" and paired with the last date.
              Map<String, List<ZalvaDexDetailData>> map = new HashMap<>();
              map.put("list", detailController.getZalvaDexDetailList());
              Pair<Date, Object> lastDatePair = Pair.create(detailController.getLastDate(), (Object)map);//转换为pair对象下发
              presenter.loadFamilyMore(familyMoreSubject, lastDatePair);
            }
          } else {
            // Personal mode emits straight to loadMoreSubject, which the presenter reads through
            // loadMoreIntent.
            loadMoreSubject.onNext(Pair.create(detailController.getLastDate(),
                detailController.getZalvaDexDetailList()));
          }
        }
      }
    };
    // Triggers onLoadMore when the last visible row is within two items of the end.
    isEndListerner.setVisibleThreshold(2);
    rvDetailList.addOnScrollListener(isEndListerner);
  }


  @Override public void onDeleted(List<ZalvaDexDetailData> zalvaDexDetailItemList) {
    detailController.setData(zalvaDexDetailItemList, false);
  }

  /**
   * The dialog is dismissed before unbinding, and unbind nulls the three bound views, which is why
   * the render methods check pbLoading for null.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    if (deleteDialog != null && deleteDialog.isShowing()) {
      deleteDialog.dismiss();
    }
    unbinder.unbind();
  }

  @Override public void onError(String s) {
    Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
  }

  /**
   * Family mode ignores long presses, so records can be deleted only in personal mode. The dialog
   * is created once and reused, but both buttons are reset on every press so the positive listener
   * captures this press's id, time and position.
   */
  @Override public void onItemLongClick(final long id, final Date createTime, final int position) {
    if (1 == memberType) {//家庭成员
      return;
    }
    if (deleteDialog == null) {
      deleteDialog =
          new ConfirmDialog(this, StringUtils.getString(R.string.menberDeltitle, this),
              StringUtils.getString(R.string.delete_record, this));
      deleteDialog.setCanceledOnTouchOutside(true);
    }
    deleteDialog.setNegativeButton(StringUtils.getString(R.string.btnCancel, this), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });
    deleteDialog.setPositiveButton(StringUtils.getString(R.string.btnYes, this), Color.parseColor("#FFFE3D2F"), new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        // The presenter receives the payload as an array in this order: id, createTime, position,
        // then the current list.
        deleteSubject.onNext(new Object[] { id, createTime, position,
            detailController.getZalvaDexDetailList() });
        dialog.dismiss();
      }
    });
    deleteDialog.show();
  }

  @Override public PublishSubject<List<WeightInfo>> loadFamilyMoreIntent() {
    return  familyLoadSubject;
  }

  @Override public Observable<Pair<Date, Object>> loadMoreFamilyMoreIntent() {
    return  familyMoreSubject;
  }

  @Override public Observable<Pair<Date, List<ZalvaDexDetailData>>> loadMoreIntent() {
    return loadMoreSubject;
  }

  @Override public Observable<Integer> loadDataIntent() {
    // Observable.just captures dateNum when this method is called, so it must be called after
    // initView to carry the real date instead of -1.
    return Observable.just(dateNum);
  }

  @Override public Observable<Object[]> deleteWeightIntent() {
    return deleteSubject;
  }

  @Override public Observable<Integer> loadOneDayDataIntent() {
    return Observable.just(dateNum);
  }

  @Override public void onRefreshList(List<ZalvaDexDetailData> data) {
    detailController.setData(data, false);
  }

  /**
   * Success and empty states are handed to ActivityStack's post rather than drawn directly; any
   * other state is ignored.
   */
  @Override public void render(ZalvaDexDetailViewState viewState) {
    if (viewState instanceof ZalvaDexDetailViewState.SuccessState) {
      ActivityStack.getInstance().post(new Runnable() {
        @Override public void run() {
          renderLoaded((ZalvaDexDetailViewState.SuccessState) viewState);
        }
      });
    } else if (viewState instanceof ZalvaDexDetailViewState.EmptyState) {
      ActivityStack.getInstance().post(new Runnable() {
        @Override public void run() {
          renderEmpty((ZalvaDexDetailViewState.EmptyState) viewState);
        }
      });

    }
  }

  /**
   * On success it replaces the shown list and stores it, the no-more-data flag and the paging date
   * for onLoadMore. A null last date keeps the previous cursor. On failure it redraws the kept
   * list with false, clearing the pending state set in onLoadMore.
   */
  private void renderLoaded(ZalvaDexDetailViewState.SuccessState viewState) {
    // A post that runs after onDestroy finds the views unbound and returns before touching them.
    if (pbLoading == null) return;
    if (pbLoading.getVisibility() == View.VISIBLE) {
      pbLoading.setVisibility(View.GONE);
    }
    if(viewState.isSuccess()) {
      List<ZalvaDexDetailData> itemList = viewState.getList();
      detailController.setData(itemList, false);
      Date date = viewState.getLastDate();
      if (date != null) {
        detailController.setLastDate(date);//最后一条的日期，获取更多使用
      }
      detailController.setZalvaDexDetailList(itemList);
      detailController.setNoMoreData(viewState.isNoMoreData());
    }else {
      detailController.setData(detailController.getZalvaDexDetailList(), false);
    }

    //修改等待家庭成员列表查询返回状态
    familyMoreReady = true;

  }

  /**
   * Hides the list and shows the no-data text, worded for family or personal mode.
   */
  private void renderEmpty(ZalvaDexDetailViewState.EmptyState viewState) {
    if (pbLoading == null) return;
    if (pbLoading.getVisibility() == View.VISIBLE) {
      pbLoading.setVisibility(View.GONE);
    }
    rvDetailList.setVisibility(View.GONE);
    tvNoWeightData.setVisibility(View.VISIBLE);

    if (memberType == 1) {
      tvNoWeightData.setText(getResources().getString(R.string.family_member_detail_no_weight_tips));
    } else {
      tvNoWeightData.setText(getResources().getString(R.string.weight_summary_detail_no_weight_tips));
    }

  }

  @NonNull @Override
  public ZalvaDexDetailPresenter createPresenter() {
    return presenter;
  }

  @Override protected void setupToolbar(Toolbar toolbar) {
    // Toolbar navigation behaves like the system back button.
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
  }


  @Override protected void setupActionBar(ActionBar actionBar) {
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeAsUpIndicator(R.drawable.common_nav_back_3);
  }

  @Override public void onPointerCaptureChanged(boolean hasCapture) {
  }

}
