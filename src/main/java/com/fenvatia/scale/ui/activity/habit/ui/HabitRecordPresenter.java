/*
 * Fetches one page of card records for a task item through HabitModel and converts each fastjson
 * object into a CardsDetailBean for the view. An empty first page turns on the view's no-record
 * layout, an empty later page shows a short toast, and a non-empty page goes to refreshUi.
 * loadComplete runs whether the request ends with completion or an error, so the view can stop its
 * loading state.
 */
package com.fenvatia.scale.ui.activity.habit.ui;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvatia.haoqing.MainApplication;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.scale.logic.bean.weightcard.CardsDetailBean;
import com.fenvatia.scale.ui.activity.habit.HabitModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HabitRecordPresenter implements HabitRecordContract.Presenter {
    private HabitRecordContract.HabitRecordView view;
    private HabitModel habitModel;

    public HabitRecordPresenter(HabitRecordContract.HabitRecordView view) {
        this.view = view;
        habitModel = new HabitModel();
    }

    @Override
    public void loadRecords(int taskItemId, int userTaskId, int pageIndex) {
        // The subscription is not kept; onSubscribe ignores the Disposable.
        habitModel.fetchTaskBBSCardData(taskItemId, userTaskId , pageIndex)
                .subscribe(new Observer<HttpResponse<List<JSONObject>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<List<JSONObject>> cardsReconrdBean) {
                // A null response or null data skips every view callback except loadComplete.
                if (cardsReconrdBean != null && cardsReconrdBean.getData() != null) {

                    List<CardsDetailBean> lastCardsData = new ArrayList<>();

                    List<JSONObject> newCardsData = cardsReconrdBean.getData();
                    if (newCardsData.size() == 0) {
                        if (pageIndex == 1) {
                            view.isShowNoRecordView(true);
                        } else {
                            // The toast uses the application context from MainApplication rather
                            // than the view.
                            Toast.makeText(MainApplication.mContext, R.string.hotgroup_no_newest_cards, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        for (JSON json : newCardsData) {
                            try {
                                // Each fastjson object is written back to text and parsed again as
                                // an org.json object, the type passed to the CardsDetailBean
                                // constructor here.
                                lastCardsData.add(new CardsDetailBean(new org.json.JSONObject(json.toString())));
                            } catch (JSONException e) {
                                // A card that fails to parse is left out, and the rest of the page
                                // is still converted.
                                e.printStackTrace();
                            }
                        }

                        // refreshUi receives the converted list even when some or all cards were
                        // dropped, so it may be empty.
                        view.refreshUi(lastCardsData);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                view.loadComplete();
            }

            @Override
            public void onComplete() {
                view.loadComplete();
            }
        });
    }
}
