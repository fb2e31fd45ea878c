/*
 * Drives the sport statistics screen: the view calls the load methods to fetch chart, total and
 * detail data from StatisticsModel, and calls the delete method to remove one record. Each result
 * goes back through the nullable view's callbacks. Every request is an observable handed to
 * addSubscription with an observer built inline. Deletion is routed by the record's sport type
 * string to one of four models. Version 1 rope records are also removed from a local database
 * after the remote delete reports true; that local step runs on the IO scheduler and is observed
 * on the main thread.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import android.content.Context

import com.fenvatia.runningmodule.PremissionService
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.scale.rope.db.RopeRowDao
import com.fenvatia.haoqing.rope.db.RopeRowDetailBean
import ropemodel.RopeV2MainApi
import com.fenvatia.scale.ui.activity.main.setting.StatisticsModel
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportDetailBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportDetailPageBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportTotalBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.StringUtils

import io.reactivex.Observable
import io.reactivex.ObservableSource

import unnamed.BaseObserver
import unnamed.IoScheduler
import unnamed.MainScheduler
import unnamed.RopeModel

/**
 * The view may be null; every callback goes through view?., so a null view turns results into
 * no-ops while the requests still run.
 */
class StatisticsSportPresenter(private val view: StatisticsSportContract.IExerciseSettingView?) : BaseDestroyPresenter(), StatisticsSportContract.IExerciseSettingPresenter {
    /**
     * The models are created lazily on first use, so a presenter that only loads data never builds
     * the rope or run models.
     */
    private val statisticsModel by lazy { StatisticsModel() }
    private val runModel by lazy { PremissionService() }
    private val ropeModel by lazy { RopeModel() }
    private val ropeV2Model by lazy { RopeV2MainApi() }

    /**
     * Compares the record's sportType with each StatisticsSportDetailType string. A type matching
     * none of the six branches, or a rope record whose ropeVersion is neither 1 nor 2, sends no
     * request and gets no view callback. Most types delete by id, but version 1 rope records are
     * keyed by createTime.
     */
    override fun deleteSportRecord(recordBean: StatisticsSportDetailPageBean) {
        when (recordBean.sportType) {
            StatisticsSportDetailType.SPORT_DETAIL_TYPE_COURSE.sportTypeString -> {
                deleteCourseRecord(recordBean.id)
            }

            StatisticsSportDetailType.SPORT_DETAIL_TYPE_TRAIN.sportTypeString -> {
                deleteTrainRecord(recordBean.id)
            }

            StatisticsSportDetailType.SPORT_DETAIL_TYPE_ROPE.sportTypeString -> {
                if (recordBean.ropeVersion == 1) {
                    deleteRopeRecordV1(recordBean.createTime)
                } else if (recordBean.ropeVersion == 2) {
                    deleteRopeRecordV2(recordBean.id)
                }
            }

            StatisticsSportDetailType.SPORT_DETAIL_TYPE_EMS.sportTypeString -> {
                deleteEmsRecord(recordBean.id)
            }

            StatisticsSportDetailType.SPORT_DETAIL_TYPE_RECORD.sportTypeString -> {
                deletePunchcardRecord(recordBean.id)
            }

            StatisticsSportDetailType.SPORT_DETAIL_TYPE_RUN.sportTypeString -> {
                deleteRunRecord(recordBean.id)

            }
        }


    }

    private fun deleteTrainRecord(id: String) {

        // As in the other remote deletes, any response reaching onNext counts as success, any
        // error maps to onDeleteFail, and this onError does not call super.
        addSubscription(statisticsModel.deleteTrainRecord(id), object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
            override fun onNext(data: SimpleHttpResponse) {
                super.onNext(data)
                view?.onDeleteSuccess()
            }

            override fun onError(e: Throwable) {
                view?.onDeleteFail()
            }
        })

    }

    private fun deleteRopeRecordV2(id: String) {
        addSubscription(ropeV2Model.deleteRopeRecord(id), object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
            override fun onNext(data: SimpleHttpResponse) {
                super.onNext(data)
                view?.onDeleteSuccess()
            }

            override fun onError(e: Throwable) {
                view?.onDeleteFail()
            }
        })
    }

    private fun deletePunchcardRecord(id: String) {
        addSubscription(statisticsModel.deletePunchcardRecord(id), object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
            override fun onNext(data: SimpleHttpResponse) {
                super.onNext(data)
                view?.onDeleteSuccess()
            }

            override fun onError(e: Throwable) {
                view?.onDeleteFail()
            }
        })
    }

    private fun deleteEmsRecord(id: String) {
        addSubscription(statisticsModel.deleteEmsRecord(id), object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
            override fun onNext(data: SimpleHttpResponse) {
                super.onNext(data)
                view?.onDeleteSuccess()
            }

            override fun onError(e: Throwable) {
                view?.onDeleteFail()
            }
        })
    }

    private fun deleteCourseRecord(id: String) {
        addSubscription(statisticsModel.deleteCourseRecord(id), object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
            override fun onNext(data: SimpleHttpResponse) {
                super.onNext(data)
                view?.onDeleteSuccess()
            }

            override fun onError(e: Throwable) {
                view?.onDeleteFail()
            }

        })
    }

    private fun deleteRopeRecordV1(startTime: Int) {
        // The version 1 delete takes the start time as a string and emits a Boolean; on false,
        // neither onDeleteSuccess nor onDeleteFail is called.
        addSubscription(ropeModel.delectData(startTime.toString()), object : HttpResponseObserver<Boolean>(MainApplication.mContext) {
            override fun onNext(data: Boolean) {
                super.onNext(data)
                if (data) {
                    view?.onDeleteSuccess()
                    // Success is reported before the local row is removed, so the view is not told
                    // whether the local delete worked.
                    queryRopeRecords(startTime)
                }
            }

            override fun onError(e: Throwable) {
                view?.onDeleteFail()
            }
        })
    }

    // Also removes the locally stored rope row recorded at this start time
    private fun queryRopeRecords(startTime: Int) {
        // Looks up rows for the current user at this start time, then chains the deletion with
        // flatMap. Both run on the IO scheduler, and the result is delivered on the main thread to
        // RopeQueryCallback.
        addSubscription(ropeModel.getDatabase(MainApplication.mContext, RopeRowDao::class.java)
                .queryByStartTime(UserManager.getInstance().getUserId(), startTime)
                .flatMap {
                    deleteFirstRopeRow(it)
                }
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread()), RopeQueryCallback(MainApplication.mContext))
    }

    /**
     * An empty result emits true without touching the database. Otherwise only dataList[0] is
     * deleted, so if two rows share a start time the second one stays.
     */
    private fun deleteFirstRopeRow(dataList: List<RopeRowDetailBean>): ObservableSource<Boolean> {
        return if (dataList.isEmpty()) {
            Observable.just(true)
        } else ropeModel.getDatabase(MainApplication.mContext, RopeRowDao::class.java)
                .deleteRopeRow(dataList[0])
    }

    private fun deleteRunRecord(id: String) {

        // An empty id skips the request entirely, with no view callback; the run API takes the id
        // as an Int.
        if (StringUtils.isNotEmpty(id)) {
            addSubscription(runModel.deleteRunRecord(id.toInt()), object : HttpResponseObserver<HttpResponse<Any>>(MainApplication.mContext) {
                override fun onNext(data: HttpResponse<Any>) {
                    super.onNext(data)
                    view?.onDeleteSuccess()
                }

                override fun onError(e: Throwable) {
                    view?.onDeleteFail()
                }
            })

        }


    }


    /**
     * The chart is updated only when the response carries data; a null data field leaves the view
     * unchanged and triggers no error callback.
     */
    override fun loadChartData(dateUnit: String, date: Int, sportType: StatisticsSportType) {
        addSubscription(statisticsModel.getChartData(dateUnit, date, sportType.sportTypeString), object : HttpResponseObserver<HttpResponse<StatisticsSportChartBean>>(MainApplication.mContext) {
            override fun onNext(data: HttpResponse<StatisticsSportChartBean>) {
                super.onNext(data)
                data.data?.let {
                    view?.updateChartData(it)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.updateChartDataError()

            }
        })
    }

    /**
     * There is no onError override here, so a failure produces no view callback from this
     * presenter, and null data shows nothing.
     */
    override fun loadTotalData(sportType: StatisticsSportType) {
        addSubscription(statisticsModel.getTotalData(sportType.sportTypeString), object : HttpResponseObserver<HttpResponse<StatisticsSportTotalBean>>(MainApplication.mContext) {
            override fun onNext(data: HttpResponse<StatisticsSportTotalBean>) {
                super.onNext(data)
                data.data?.let {
                    view?.showTotalData(it)
                }
            }
        })
    }

    /**
     * TOTAL fetches both the totals and the detail list, with year, month and day all 0; any other
     * date type fetches only the chart, passing its dateString and date 0. For example, TOTAL with
     * SPORT_TYPE_ROPE sends getTotalData("rope") and getDetailData(0, 0, 0, "rope").
     */
    override fun loadSportData(sportType: StatisticsSportType, dateType: RopeV2Enums.DateType) {
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            loadTotalData(sportType)
            loadDetailData(dateType, 0, 0, 0, sportType)
        } else {
            loadChartData(dateType.dateString, 0, sportType)
        }
    }

    /**
     * finishLoading runs on every error, but on success only when data is non-null; a success with
     * null data calls neither showDetailData nor finishLoading.
     */
    override fun loadDetailData(dateType: RopeV2Enums.DateType, year: Int, month: Int, day: Int, sportType: StatisticsSportType) {
        addSubscription(statisticsModel.getDetailData(year, month, day, sportType.sportTypeString), object : HttpResponseObserver<HttpResponse<StatisticsSportDetailBean>>(MainApplication.mContext) {
            override fun onNext(data: HttpResponse<StatisticsSportDetailBean>) {
                super.onNext(data)
                data.data?.let {
                    view?.showDetailData(it)
                    view?.finishLoading()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.finishLoading()
            }

        })

    }

    /**
     * Observer for the local rope-row delete; it adds nothing to BaseObserver, so the Boolean
     * result never reaches the view.
     */
    private class RopeQueryCallback(context: Context) : BaseObserver<Boolean>(context)
}
