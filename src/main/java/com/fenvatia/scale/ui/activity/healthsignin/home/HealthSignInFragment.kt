/*
 * Runs the health sign-in screen as an MVI view. Taps on the calendar, the HSIController list and
 * the dialogs become HealthSignInIntent values on PublishSubjects, which intents() merges and
 * hands to HealthSignInViewModel. The view model's states come back through render, which either
 * performs a one-off action (scheme jump, error toast, share image, success dialog) or redraws the
 * list and caches calories, BMR and the list for later menu and share actions. Setup must run in
 * this order: inject, build the controller in initView, subscribe to it in initEvents, then bind
 * the view model.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import androidx.lifecycle.ViewModelProvider
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Toast
import com.jakewharton.rxbinding2.view.RxView
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.utils.common.CalendarUtils
import com.fenvatia.scale.common.eventbus.EventBusIds
import com.fenvatia.haoqing.community.CommunityDataHolder
import com.fenvatia.scale.common.mvi.MviView
import com.fenvatia.scale.common.mvi.ViewModelFactory
import com.fenvatia.scale.common.plusAssign
import app.date.DensityUtils
import app.date.CalendarUtil
import app.util7.SchemeRouter
import app.util7.StatusBarUtils
import com.fenvatia.haoqing.ui.view.AppImageManager
import com.fenvatia.scale.ui.activity.healthsignin.HealthSignInActionResult
import com.fenvatia.scale.ui.activity.healthsignin.HealthSignInActivity
import com.fenvatia.scale.ui.activity.healthsignin.DialogCallback
import com.fenvatia.scale.ui.activity.healthsignin.HSIItemEventData
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIController
import com.fenvatia.haoqing.ui.view.ItemDividerDecoration
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIHeader
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSIOptionItem
import com.fenvatia.scale.ui.activity.healthsignin.adapter.HSISpaceItemDecoration
import com.fenvatia.scale.ui.activity.healthsignin.adapter.animator.HSIItemAnimator
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.AddHealthSignInActivity
import com.fenvatia.scale.ui.activity.healthsignin.addsignin.addhabitdialog.AddHabitDialogCallback
import com.fenvatia.scale.ui.activity.healthsignin.calendar.HealthSignInViewPager
import com.fenvatia.scale.ui.activity.healthsignin.calendar.healthsigninviewpagercalendar.HealthSignInViewPagerCalendarFragment
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignIn
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInHabitContent
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItem
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInListItemDietContent
import com.fenvatia.scale.ui.activity.healthsignin.data.model.HealthSignInResult
import com.fenvatia.scale.ui.activity.healthsignin.di.CloseAddSignIn
import com.fenvatia.scale.ui.activity.healthsignin.di.SignInComplete
import com.fenvatia.scale.ui.activity.healthsignin.dialog.DialogUtils
import com.fenvatia.scale.ui.activity.healthsignin.dialog.HealthSignInSuccesDialog
import com.fenvatia.scale.ui.activity.healthsignin.dialog.HealthSignMoreDialog
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietActivity
import com.fenvatia.scale.ui.activity.healthsignin.exercisediet.ExerciseDietUtils
import com.fenvatia.scale.ui.activity.healthsignin.fastsignin.FastSignInActivity
import com.fenvatia.scale.ui.activity.healthsignin.signinhistory.SignInHistoryActivity
import com.fenvatia.scale.ui.activity.healthsignin.signinsuccess.SignInSuccessTips
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.newdetail.SignDetailActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_health_sign_in.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Describe:健康打卡页
 */
class HealthSignInFragment : AbstractBaseFragment(), MviView<HealthSignInIntent, HealthSignInViewState>, DialogCallback {
    /**
     * Assigned in bind(); any use before onViewCreated finishes would throw.
     */
    private lateinit var healthSignInViewModel: HealthSignInViewModel

    /**
     * Injected in onViewCreated and used by bind() to build the view model, so injection must come
     * first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Shared injected subject; each SignInSuccess pushed here is turned into a can-show flag in
     * initEvents, and onResume pushes a placeholder through it.
     */
    @Inject
    lateinit var showSignInSuccessSubject: PublishSubject<HealthSignInActionResult>

    /**
     * The calendar child fragment from the layout; initView assigns it, and the title click, the
     * return-today action and the dialog calendar all drive it.
     */
    private lateinit var mViewPagerFragment: HealthSignInViewPagerCalendarFragment
    /**
     * Center toolbar title. It shows the selected date and opens the calendar dialog when tapped;
     * it stays null when the layout has no such view.
     */
    private var mTitleTv: AppCompatTextView? = null
    private lateinit var mHSIController: HSIController
    /**
     * BMR from the last non-loading render; stays 0 until then and is forwarded to editors, the
     * add screen and the share dialog.
     */
    private var mBmr: Int = 0
    /**
     * Recommended calories of whichever day was last rendered; -1 until the first full render.
     */
    private var mRecommendCalories = -1
    /**
     * Updated only when a rendered state is for today, so history and copy-to-today keep today's
     * value while a past day is shown.
     */
    private var mTodayRecommendCalories = -1
    private var isToday = true
    /**
     * The last list passed to the controller. hasData checks isInitialized because share can be
     * tapped before any full render.
     */
    private lateinit var mHealthSignInAdapterList: List<HealthSignIn>
    /**
     * Nullable because the activity may be absent when read; onDestroyView compares with == true
     * so null counts as false.
     */
    private var mIsFromMessageFlow: Boolean? = false
    /**
     * Its animation is switched on or off for each rendered state through state.animateItems().
     */
    private val mHSIItemAnimator = HSIItemAnimator()

    /**
     * Created on first need with the application context and reused; dismissed in onPause and
     * before the diet-analysis jump.
     */
    private var dietAnalysisPopup: HealthSignInDietAnalysisPopup? = null

    /**
     * Holds every subscription; cleared in onDestroyView, which leaves it usable if the view is
     * created again.
     */
    private var mDisposables = CompositeDisposable()

    /**
     * Raw millisecond timestamps from calendar clicks. They are throttled in initEvents and
     * forwarded as SwitchDateIntent on mSwitchDatePublisher, the stream the view model sees.
     */
    private val mTransitSwitchDatePublisher = PublishSubject.create<Long>()
    private val mSwitchDatePublisher = PublishSubject.create<HealthSignInIntent>()

    /**
     * Each of these subjects backs one intent stream in intents(); pushing to one before bind()
     * has subscribed loses the value, as PublishSubject does not replay.
     */
    private val mDeleteSignInPublisher = PublishSubject.create<HealthSignInIntent>()
    private val mDeleteContentClickPublisher = PublishSubject.create<HealthSignInIntent>()
    private val mDeleteGroupingSubTitlePublisher = PublishSubject.create<HealthSignInIntent>()
    private val mDeleteGroupingSubItemPublisher = PublishSubject.create<HealthSignInIntent>()
    private val mHabitSignInClickedPublisher = PublishSubject.create<HealthSignInIntent>()

    private val mPublishDynamicsSubject = PublishSubject.create<HealthSignInIntent>()

    /**
     * Fed by the success dialog's complete button with the current list.
     */
    private val healthSignInSuccessDialogCompletedClickedSubject = PublishSubject.create<HealthSignInIntent>()

    /**
     * Pair of (may show, result). first is true only for a real SignInSuccess; the second value is
     * then that result, otherwise null.
     */
    private val mCanShowSuccessSubject = PublishSubject.create<Pair<Boolean, HealthSignInActionResult?>>()

    /**
     * onResume emits true then false, so a combined success can fire only at the moment of
     * resuming.
     */
    private val mOnResumeIntent = PublishSubject.create<Boolean>()

    /**
     * Injected qualified subjects; the EventBus handlers emit true on them to signal completion
     * and closing to whoever else holds them.
     */
    @Inject
    @field:SignInComplete
    lateinit var mHealthSignInCompleteSubject: PublishSubject<Boolean>

    @Inject
    @field:CloseAddSignIn
    lateinit var mHealthSignCloseActivitySubject: PublishSubject<Boolean>

    /**
     * Inflates the layout into the base class's rootView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_health_sign_in, container, false)
        // Outside HealthSignInActivity the fragment adds status-bar height as top padding.
        if (activity !is HealthSignInActivity) {
            rootView.setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before super.onViewCreated and initView, because initEvents and bind
        // read the injected fields; the cast throws if the application is not MainApplication.
        val component = (activity?.application as MainApplication).healthSignInComponent
        component.inject(this)

        super.onViewCreated(view, savedInstanceState)

        // Read from the hosting activity's intent, not from the fragment arguments; a missing
        // activity leaves it null.
        mIsFromMessageFlow = activity?.intent?.getBooleanExtra(IS_FROM_MESSAGE_FLOW_KEY, false)

        initView()
        initEvents()

        // Called last so the controller and calendar fragment already exist when intents()
        // subscribes to views such as the diet-analysis button.
        bind()
    }

    /**
     * 初始化视图
     */
    private fun initView() {

        // Looked up in the child fragment manager; the cast throws if the container holds another
        // fragment type.
        mViewPagerFragment = childFragmentManager.findFragmentById(R.id.health_sign_calendar) as HealthSignInViewPagerCalendarFragment

        mHSIController = HSIController()
        mHSIController.setContext(activity)
        rv_health_sign_in_list.adapter = mHSIController.adapter
        rv_health_sign_in_list.layoutManager = LinearLayoutManager(activity)
        // The adapter is passed to the spacing decoration as well as set on the list, so both work
        // from the same adapter.
        rv_health_sign_in_list.addItemDecoration(HSISpaceItemDecoration(mHSIController.adapter, 1, DensityUtils.dip2px(activity, 15.0f), DensityUtils.dip2px(activity, 15.0f), DensityUtils.dip2px(activity, 10.0f)))
        rv_health_sign_in_list.addItemDecoration(ItemDividerDecoration(1f, DensityUtils.dip2px(activity, 17.0f).toFloat(), DensityUtils.dip2px(activity, 17.0f).toFloat(), 0xFFE5E5E5.toInt()))

        rv_health_sign_in_list.itemAnimator = mHSIItemAnimator

        mTitleTv = rootView?.findViewById(R.id.base_toolbar_center_title)
        mTitleTv?.let { title ->

            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_health_sign_in_custom_calendar_arrow_down, 0)

            // Tapping the title fades in the mask, then opens the calendar dialog with the
            // selected and current dates; this fragment receives its callbacks.
            title.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    calendarDialogBgMaskAnimateIn()
                    DialogUtils.showCalendarDialog(activity?.supportFragmentManager, mViewPagerFragment.selectedDateString, mViewPagerFragment.currentDateString, this@HealthSignInFragment)
                }
            })
        }

        initToolbar()
    }

    private fun calendarDialogBgMaskAnimateIn() {
        // The mask is made visible first so it gets a layout pass; the fade starts just before its
        // first draw.
        val flCalendarBgMask = fl_health_sign_in_calendar_bg_mask
        flCalendarBgMask.visibility = View.VISIBLE

        flCalendarBgMask.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val flCalendarBgMask = fl_health_sign_in_calendar_bg_mask
                // The listener removes itself so the fade runs once per opening and not on every
                // later frame.
                flCalendarBgMask.viewTreeObserver.removeOnPreDrawListener(this)
                //创建ofInt类型动画也叫属性动画，并且设置
                val colorAnim = ObjectAnimator.ofInt(fl_health_sign_in_calendar_bg_mask, "backgroundColor", 0x00000000, 0x99000000.toInt())
                // ArgbEvaluator blends each color channel separately; without it ofInt would step
                // through the packed integer and show unrelated colors between the two ends.
                colorAnim.setEvaluator(ArgbEvaluator())
                colorAnim.interpolator = AccelerateDecelerateInterpolator()//先加速再减速插值器
                colorAnim.duration = 250
                colorAnim.start()
                return true
            }
        })
    }

    /**
     * 初始化事件
     */
    private fun initEvents() {

        // The check stops a second register from throwing when the view is recreated on the same
        // instance; onDestroyView unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // throttleFirst passes the first date in each 500 ms window and drops the rest. For
        // example, clicks at 0, 200 and 600 ms switch the date at 0 and 600 only.
        mDisposables += mTransitSwitchDatePublisher.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe({ l -> mSwitchDatePublisher.onNext(HealthSignInIntent.SwitchDateIntent(l)) })

        // Item taps open the editor with the item's own id and 0L as the time; copy-to-today later
        // calls the same screen with id 0 and today's millis.
        mDisposables += mHSIController.clickObservable().throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
            //前往编辑
            ExerciseDietActivity.go(activity, it, it.id, it.punchType, mRecommendCalories, 0L, mBmr)
        })

        // A long press on a card header asks for confirmation, then emits a DeleteSignInIntent
        // carrying the header event data.
        mDisposables += mHSIController.headerLongClickObservable().observeOn(AndroidSchedulers.mainThread()).subscribe {
            //删除整个列表
            DialogUtils.showDeleteDialog(activity, activity?.supportFragmentManager, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                //删除打卡
                mDeleteSignInPublisher.onNext(HealthSignInIntent.DeleteSignInIntent(it))
            })

        }

        // The event is cast to NotGroupingItem; items whose name equals the walk label are
        // filtered out, so they never get a delete dialog.
        mDisposables += mHSIController.notGroupingItemLongClickObservable().map { it as HSIItemEventData.NotGroupingItem }
                .filter { getString(R.string.health_sign_in_walk) != it.name() }
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    //删除列表条目
                    DialogUtils.showDeleteDialog(activity, activity!!.supportFragmentManager, DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        //删除非分组打卡
                        mDeleteContentClickPublisher.onNext(HealthSignInIntent.DeleteNotGroupingItemIntent(it.index(), it.healthSignInListItem(), it.name()))
                    })
                }

        // Grouped rows delete by name plus list item; sub-items below also pass their index.
        mDisposables += mHSIController.groupingItemLongClickObservable().map { it as HSIItemEventData.GroupingItem }
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    //删除列表条目
                    DialogUtils.showDeleteDialog(activity, activity!!.supportFragmentManager, DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        //删除分组打卡
                        mDeleteGroupingSubTitlePublisher.onNext(HealthSignInIntent.DeleteGroupingItemIntent(it.name(), it.healthSignInListItem()))
                    })

                }

        mDisposables += mHSIController.groupingSubItemLongClickObservable().map { it as HSIItemEventData.GroupingSubItem }.observeOn(AndroidSchedulers.mainThread()).subscribe {
            //删除列表条目
            DialogUtils.showDeleteDialog(activity, activity!!.supportFragmentManager, DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                //删除分组打卡
                mDeleteGroupingSubItemPublisher.onNext(HealthSignInIntent.DeleteGroupingSubItemIntent(it.name(), it.index(), it.healthSignInListItem()))
            })
        }

        // Taps on a habit header are throttled to one per 300 ms and open the add-habit dialog
        // with the copy flag false; copy-to-today opens the same dialog with true.
        mDisposables += mHSIController.habitHeaderObservable().throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            //添加自定义打卡
            val habitSignInIntent = it as HSIItemEventData.HabitHeader
            // The dialog's own punch type and name are ignored here. The intent reuses the punch
            // type, title and copy (edit) flag carried by the tapped header.
            DialogUtils.showAddHabitDialog(activity?.supportFragmentManager, habitSignInIntent.punchType(), habitSignInIntent.title(), false, object : AddHabitDialogCallback {
                override fun onHabitSignIn(punchType: Int, title: String) {
                    mHabitSignInClickedPublisher.onNext(HealthSignInIntent.HabitSignInIntent(habitSignInIntent.punchType(), habitSignInIntent.title(), habitSignInIntent.editMode()))
                }
            })
        }

        // Opens the dynamic's detail directly with the id that the controller emits.
        mDisposables += mHSIController.publishDynamicIconClickedObservable().throttleFirst(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            //直接查看动态详情
            SignDetailActivity.goActivity(activity, true, it)
        }

        // The replenish header and the more-card entry (below) both lead to onAddClick, throttled
        // at 300 ms and 500 ms respectively.
        mDisposables += mHSIController.replenishHeaderObservable().throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { onAddClick() }

        mDisposables += mHSIController.moreObservable().throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { showMoreDialog(it) }

        // hasData() is evaluated at click time, so the share dialog receives the list from the
        // latest full render; an empty or never-rendered list shows the no-data dialog.
        mDisposables += mHSIController.shareObservable().throttleFirst(300, TimeUnit.MILLISECONDS)
                .map { hasData() }.subscribe {
                    if (it) {
                        DialogUtils.showShareDialog(fragmentManager, mHealthSignInAdapterList, mBmr)
                    } else {
                        DialogUtils.showNoShareDataDialog(activity, fragmentManager)
                    }

                }

        mDisposables += mHSIController.moreCardObservable().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { onAddClick() }
        // Returning to today goes through the calendar fragment, whose date callbacks then raise
        // the usual switch-date path.
        mDisposables += mHSIController.returnTodayObservable().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe { mViewPagerFragment.returnToToday() }

        // Only a SignInSuccess with non-zero punchId and non-zero punchType marks the dialog as
        // showable. Any other SignInSuccess clears the flag, and other result types are ignored.
        mDisposables += showSignInSuccessSubject.subscribe {
            if (it is HealthSignInActionResult.SignInSuccess) {
                if (it.healthSignInResult().punchId != 0 && it.punchType() != 0) {
                    mCanShowSuccessSubject.onNext(Pair(true, it))
                } else {
                    mCanShowSuccessSubject.onNext(Pair(false, null))
                }
            }
        }
    }

    //是否有任何数据
    private fun hasData() = if (!::mHealthSignInAdapterList.isInitialized || mHealthSignInAdapterList.isEmpty()) false else mHealthSignInAdapterList.any { it is HSIHeader && it.subList().size > 0 }


    /**
     * 弹出更多弹窗
     */
    private fun showMoreDialog(it: HSIOptionItem) {
        // Builds the menu labels in a fixed order. Example: a local card not yet published and
        // from a past day gives publish, copy to today, history, delete. A server card from today
        // gives only history and delete.
        val listItem = it.healthSignInListItem()

        val isServerCard = ExerciseDietUtils.isServerCard(listItem)
        val content = it.stepContent()

        val list = ArrayList<String>()
        if (!isServerCard) { //服务端数据不显示分享
            // pastesId 0 is treated as "no dynamic yet", so the menu offers publishing; any other
            // id offers viewing that dynamic.
            if (listItem.pastesId == 0) {
                list.add(resources.getString(R.string.health_sign_in_more_publish_dynamics))
            } else {
                list.add(resources.getString(R.string.health_sign_in_more_view_dynamics))
            }
        }

        // Both calendars have their time cleared, so comparing millis compares whole days.
        val calendar = CalendarUtils.fromDateNum(listItem.punchDay)
        val today = CalendarUtils.today()
        CalendarUtil.clearTime(today) //今天
        if (!isServerCard) {//复制到今天不适合用于服务端数据
            if (calendar.timeInMillis != today.timeInMillis) {//今天不显示copy_to_today
                list.add(resources.getString(R.string.health_sign_in_more_copy_to_today))
            }
        }
        list.add(resources.getString(R.string.health_sign_in_more_sign_in_history))
        list.add(resources.getString(R.string.delete))

        DialogUtils.showMoreDialog(activity?.supportFragmentManager, list, object : HealthSignMoreDialog.OnMenuItemClickListener {
            override fun onMenuItemClick(position: Int, title: String) {
                // Matching is on the localized label text, so each menu string must stay distinct
                // from the others for the right branch to run.
                when (title) {
                    resources.getString(R.string.health_sign_in_more_sign_in_history) -> {
                        SignInHistoryActivity.go(activity, listItem.punchType, mTodayRecommendCalories)
                    }
                    resources.getString(R.string.health_sign_in_more_copy_to_today) -> {

                        CalendarUtil.clearTime(CalendarUtils.today())

                        // Uses the cleared today calendar computed when the menu was built.
                        copyToToday(listItem, today)
                    }
                    resources.getString(R.string.health_sign_in_more_publish_dynamics) -> {
                        // The step content read from the option item travels with the list item
                        // into the publish intent.
                        mPublishDynamicsSubject.onNext(HealthSignInIntent.PublishDynamicsIntent(listItem, content))
                    }
                    resources.getString(R.string.health_sign_in_more_view_dynamics) -> {
                        SignDetailActivity.goActivity(activity, true, listItem.pastesId)
                    }
                    resources.getString(R.string.delete) -> {
                        // The menu's delete has no confirmation dialog, unlike the header
                        // long-press, and emits the same DeleteSignInIntent type built from the
                        // list item.
                        mDeleteSignInPublisher.onNext(HealthSignInIntent.DeleteSignInIntent(listItem))
                        mDisposables += Observable.fromCallable {
                        }.subscribeOn(Schedulers.io()).subscribe()
                    }

                }
            }
        })
    }

    /**
     * Picks one of three routes from punch type and card kind. A card with empty content does
     * nothing on the habit and fast routes.
     */
    private fun copyToToday(listItem: HealthSignInListItem, today: Calendar) {
        if (!ExerciseDietUtils.isExerciseOrDiet(listItem.punchType)) {//自定义
            val content = listItem.content
            if (content.isNotEmpty()) {
                // Only the first content entry is used; the cast throws if it is not habit
                // content.
                val item = content[0] as HealthSignInHabitContent
                // Opens the habit dialog in copy mode; unlike the header path, the punch type and
                // title come from the dialog callback.
                DialogUtils.showAddHabitDialog(activity?.supportFragmentManager, listItem.punchType, item.name, true, object : AddHabitDialogCallback {
                    override fun onHabitSignIn(punchType: Int, title: String) {
                        mHabitSignInClickedPublisher.onNext(HealthSignInIntent.HabitSignInIntent(punchType, title, true))
                    }
                })

            }
        } else {//非自定义
            if (listItem.isFastCard) {//快速打卡

                val content = listItem.content
                if (content.isNotEmpty()) {
                    // Fast cards copy only the first food's name, with today's millis as the
                    // target day.
                    val item = content[0] as HealthSignInListItemDietContent
                    val food = item.food
                    FastSignInActivity.go(activity, mTodayRecommendCalories, listItem.punchType, today.timeInMillis, food.name, 0)
                }
            } else {//常规打卡
                ExerciseDietActivity.go(activity, listItem, 0, listItem.punchType, mTodayRecommendCalories, today.timeInMillis, mBmr)
            }
        }

    }


    /**
     *直接跳转数据录入页
     */
    private fun onAddClick() {
        // The recommended calories of the day being viewed are passed here, not today's cached
        // value.
        AddHealthSignInActivity.go(activity, mRecommendCalories, mBmr)
    }


    /**
     * 初始化ToolBar
     */
    private fun initToolbar() {
        // Layouts without the base toolbar skip all toolbar setup; the cast on the next line
        // throws if the host is not an AppCompatActivity.
        val toolbar = rootView.findViewById<Toolbar>(R.id.base_toolbar) ?: return
        val act = activity as AppCompatActivity
        act.setSupportActionBar(toolbar)
        val actionBar = act.supportActionBar

        actionBar?.setDisplayShowTitleEnabled(false)

        // Back navigation and the up indicator apply only inside HealthSignInActivity; other hosts
        // get a toolbar with no back action.
        toolbar.setNavigationOnClickListener {
            if (activity is HealthSignInActivity) {
                activity?.onBackPressed()
            }
        }

        if (actionBar != null && activity is HealthSignInActivity) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.btn_title_g_back)
        }
    }

    private fun bind() {
        // Scoped to this fragment, so the same view model survives configuration changes of this
        // fragment.
        healthSignInViewModel = ViewModelProvider(this, viewModelFactory).get(HealthSignInViewModel::class.java)
        // The states subscription is made first; processIntents then subscribes to the merged
        // intents, at which point Observable.just emits InitialIntent immediately.
        mDisposables += healthSignInViewModel.states().subscribe(this::render)
        healthSignInViewModel.processIntents(intents())
    }

    /**
     * Checks run in a fixed priority: jump, error, loading, share image, success dialog. Each
     * returns early, so a state raising one of these flags leaves the cached calories, BMR, list
     * and popups untouched.
     */
    override fun render(state: HealthSignInViewState) {
        if (state.needJump()) {
            SchemeRouter.handleSchemeUrl(state.jumpUrl())
            return
        }

        if (state.error() != null) {
            pb_health_sign_in_progress.visibility = View.GONE

            Toast.makeText(activity, state.error()?.message, Toast.LENGTH_SHORT).show()
            return
        }

        if (state.isLoading()) {
            pb_health_sign_in_progress.visibility = View.VISIBLE
            // While loading, the list still receives the state's items, but
            // mHealthSignInAdapterList is not updated.
            mHSIController.setData(state.healthSignInList())
            return
        }

        if (state.isShowShareImage()) {
            AppImageManager.getInstance().showSignInImage(activity, state.shareContent())
            return
        }

        if (state.isShowSuccessDialog()) {

            // The dialog is posted to the root view, so it is shown after the current message
            // instead of inside the render call.
            if (activity != null && activity!!.supportFragmentManager != null && rv_health_sign_in_list != null) {
                rootView?.post {
                    DialogUtils.showSignInSuccessDialog(activity?.supportFragmentManager, state.successTitle(), state.successPunchType(), state.successContent(), state.successDays(), state.successGrowthText(), object : HealthSignInSuccesDialog.DialogClickListener {
                        override fun onSignInComplete() {
                            // Completion sends the list from the latest full render;
                            // mHealthSignInAdapterList is read only when the button is pressed.
                            healthSignInSuccessDialogCompletedClickedSubject.onNext(HealthSignInIntent.CheckHaoqingIndexIntent(mHealthSignInAdapterList))
                        }

                        override fun onPublishDynamics() {
                            //进入图片分享列表
                            AppImageManager.getInstance().showSignInImage(activity, state.successTitle())
                        }
                    })
                }
            }
            return
        }

        // Every full render returns the list to the top.
        rv_health_sign_in_list.scrollToPosition(0)
        isToday = state.isToday()


        // The today summary is posted only for today's state and only when some subscriber handles
        // that event type.
        if (isToday && EventBus.getDefault().hasSubscriberForEvent(EventBusIds.TodaySignInInfoEvent::class.java)) {
            EventBus.getDefault().post(EventBusIds.TodaySignInInfoEvent(state.todayTitle(), state.todayContent()))
        }

        pb_health_sign_in_progress.visibility = View.GONE

        mRecommendCalories = state.recommendCalories()
        mBmr = state.bmr()

        if (state.isToday()) {
            // Only today's state overwrites the today cache, so viewing another day keeps the last
            // value seen for today.
            mTodayRecommendCalories = state.recommendCalories()
        }

        if (state.animateItems()) {
            mHSIItemAnimator.enableAnimation()
        } else {
            mHSIItemAnimator.disableAnimation()
        }

        mHSIController.setData(state.healthSignInList())
        mHealthSignInAdapterList = state.healthSignInList()

        if (state.isShowDietAnalysisTips()) {
            if (dietAnalysisPopup == null) {
                // The popup is kept with the application context; the !! throws if the fragment is
                // detached at this point.
                dietAnalysisPopup = HealthSignInDietAnalysisPopup(activity?.applicationContext!!)
            }
            // Posting waits for the button to be laid out before anchoring the popup; the property
            // is read again inside because the view can be gone by then.
            imgBtn_health_sign_in_diet_analysis.post {
                val imgBtnDietAnalysis = imgBtn_health_sign_in_diet_analysis
                if (imgBtnDietAnalysis != null) {
                    dietAnalysisPopup?.showTips(imgBtnDietAnalysis, R.string.health_sign_in_diet_analysis_popup_tips_1)
                }
            }
        }

        if (state.isShowDietAnalysisCountTips()) {
            if (dietAnalysisPopup == null) {
                dietAnalysisPopup = HealthSignInDietAnalysisPopup(activity?.applicationContext!!)
            }

            imgBtn_health_sign_in_diet_analysis?.let {
                it.post {
                    val imgBtnDietAnalysis = imgBtn_health_sign_in_diet_analysis
                    if (imgBtnDietAnalysis != null) {
                        // More than three analyses picks tips_2, otherwise tips_3. For example, a
                        // count of 4 gives tips_2 and a count of 3 gives tips_3; the count is also
                        // passed for display.
                        dietAnalysisPopup?.showTipsWithCount(imgBtnDietAnalysis, if (state.dietAnalysisCount() > 3) R.string.health_sign_in_diet_analysis_popup_tips_2 else R.string.health_sign_in_diet_analysis_popup_tips_3, state.dietAnalysisCount())
                    }
                }
            }

        }
    }

    override fun intents(): Observable<HealthSignInIntent> {
        // Every source is merged into one stream for the view model; each call builds new
        // observables, including a new RxView click stream on the diet-analysis button.
        return Observable.merge(
                listOf(
                        initialIntent(),
                        switchDateIntent(),
                        deleteSignInIntent(),
                        deleteNotGroupingItemIntent(),
                        deleteGroupingItemIntent(),
                        deleteGroupingSubItemIntent(),
                        habitSignInIntent(),
                        publishDynamicsIntent(),
                        showSignInSuccessDialogIntent(),
                        checkHaoqingIndexIntent(),
                        jumpToDietAnalysisActivityIntent()
                ))
    }

    // 页面初始化
    private fun initialIntent(): Observable<HealthSignInIntent> {
        // Emits exactly one InitialIntent when subscribed, which starts the first load.
        return Observable.just(HealthSignInIntent.InitialIntent())
    }

    private fun switchDateIntent(): Observable<HealthSignInIntent> {
        return mSwitchDatePublisher
    }

    private fun deleteSignInIntent(): Observable<HealthSignInIntent> {
        return mDeleteSignInPublisher
    }

    private fun deleteNotGroupingItemIntent(): Observable<HealthSignInIntent> {
        return mDeleteContentClickPublisher
    }

    private fun deleteGroupingItemIntent(): Observable<HealthSignInIntent> {
        return mDeleteGroupingSubTitlePublisher
    }

    private fun deleteGroupingSubItemIntent(): Observable<HealthSignInIntent> {
        return mDeleteGroupingSubItemPublisher
    }

    private fun habitSignInIntent(): Observable<HealthSignInIntent> {
        return mHabitSignInClickedPublisher
    }

    private fun publishDynamicsIntent(): Observable<HealthSignInIntent> {
        // Publish requests are throttled here, in addition to the menu dialog that produces them.
        return mPublishDynamicsSubject.throttleFirst(300, TimeUnit.MILLISECONDS)
    }

    // 页面回到前台且有打卡成功结果时弹出打卡成功弹窗
    private fun showSignInSuccessDialogIntent(): Observable<HealthSignInIntent> {
        // combineLatest emits only after both sources have emitted, then on every emission of
        // either one. Trace: a success arrives while paused and is combined with false, so it is
        // dropped. The next onResume emits true, which pairs with (true, result) and shows the
        // dialog. onResume then pushes false and a placeholder that resets the flag, so the same
        // dialog does not repeat.
        return Observable.combineLatest(mOnResumeIntent, mCanShowSuccessSubject, BiFunction<Boolean, Pair<Boolean, HealthSignInActionResult?>, Pair<Boolean, Pair<Boolean, HealthSignInActionResult?>>> { t1, t2 -> Pair(t1, t2) })
                .filter { it.first && it.second.first }
                .map {
                    // The cast holds because only the true branch in initEvents sets first to
                    // true, and it always carries a SignInSuccess.
                    HealthSignInIntent.ShowSignInSuccessDialogIntent(it.second.second as HealthSignInActionResult.SignInSuccess)
                }
    }

    private fun checkHaoqingIndexIntent(): Observable<HealthSignInIntent> {
        return healthSignInSuccessDialogCompletedClickedSubject
    }

    private fun jumpToDietAnalysisActivityIntent(): Observable<HealthSignInIntent> {
        // The click stream needs the button to exist, so this must run after the view is created;
        // any open tips popup is closed before the jump intent.
        return RxView.clicks(imgBtn_health_sign_in_diet_analysis).throttleFirst(500, TimeUnit.MILLISECONDS).doOnNext {
            if (dietAnalysisPopup?.isShowing == true) {
                dietAnalysisPopup?.dismiss()
            }
        }.map { HealthSignInIntent.JumpToDietAnalysisReportIntent() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Screens opened from the message flow tell it to refresh when this view goes away.
        if (mIsFromMessageFlow == true) {
            EventBus.getDefault().post(EventBusIds.RefreshMessageFlowEvent(1))
        }
        // clear() disposes the current subscriptions but keeps the container usable.
        mDisposables.clear()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Hides the tips popup when leaving the screen, so it is not left anchored to a paused
        // view.
        dietAnalysisPopup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun onViewPagerCalendarSwitched(pager: HealthSignInViewPager?, calendar: Calendar?) {
        // Title updates come from pager swipes; the text is set only when it changed.
        val selectedTime = CalendarUtils.formatDate(activity, calendar, true, true, false)
        if (mTitleTv?.text != selectedTime) {
            mTitleTv?.text = selectedTime
        }
    }

    override fun onDialogCalendarClicked(year: Int, month: Int, day: Int) {
        // The pager moves first; the shared click path then updates the title and requests the new
        // day's data.
        mViewPagerFragment.jumpToDate(year, month, day) //转向对应日期
        onFragmentCalendarClicked(year, month, day)
    }

    override fun onDialogCalendarDismiss() {
        val flCalendarBgMask = fl_health_sign_in_calendar_bg_mask
        // The mask fades back to transparent and is hidden only when the animation ends, so it
        // stays visible for the whole fade.
        val colorAnim = ObjectAnimator.ofInt(flCalendarBgMask, "backgroundColor", 0x99000000.toInt(), 0x00000000)
        colorAnim.setEvaluator(ArgbEvaluator())
        colorAnim.interpolator = AccelerateDecelerateInterpolator()//先加速再减速插值器
        colorAnim.duration = 250
        colorAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val flCalendarBgMask = fl_health_sign_in_calendar_bg_mask
                flCalendarBgMask.visibility = View.GONE
            }
        })

        colorAnim.start()
    }

    override fun onFragmentCalendarClicked(year: Int, month: Int, day: Int) {
        // The incoming month is shifted down by one before building the calendar; for example
        // month 3 with day 15 becomes month index 2. The time is then cleared so the timestamp
        // marks the start of the day.
        val c = CalendarUtils.newCalendar(year, month - 1, day)
        CalendarUtil.clearTime(c)
        val selectedTime = CalendarUtils.formatDate(activity, c, true, true, false)
        if (mTitleTv?.text != selectedTime) {
            mTitleTv?.text = selectedTime
        }
        // The timestamp enters the 500 ms throttle in initEvents before becoming a
        // SwitchDateIntent.
        mTransitSwitchDatePublisher.onNext(c.timeInMillis)
    }

    /**
     * 在动态添加或者删除时需要刷新
     */

    @Subscribe
    fun onHealthSignPublishDynamicsEvent(event: EventBusIds.HealthSignPublishDynamicsEvent) {

        // Uses the growth tips when the event carries gredit data; otherwise a plain success toast
        // is shown.
        if (event.gredit != null) {
            SignInSuccessTips.show(activity, event.gredit.growthVal, event.gredit.text)
        } else {
            Toast.makeText(activity, R.string.health_sign_in_punch_success_toast_tips, Toast.LENGTH_LONG).show()
        }

        // Both injected subjects are signalled: one for sign-in completion and one to close the
        // add screen.
        mHealthSignInCompleteSubject.onNext(true)
        mHealthSignCloseActivitySubject.onNext(true)
    }

    @Subscribe
    fun onDynamicsDeletedEvent(event: CommunityDataHolder.TextHolder) {
        // A deleted dynamic only raises completion; no close signal is sent.
        mHealthSignInCompleteSubject.onNext(true)

    }

    override fun onResume() {
        super.onResume()
        // Emitting true then false lets the success combineLatest see true exactly once per
        // resume.
        mOnResumeIntent.onNext(true)
        mOnResumeIntent.onNext(false)
        // The placeholder has punchType 0, so initEvents turns it into (false, null) and clears
        // any pending success after the resume check.
        showSignInSuccessSubject.onNext(HealthSignInActionResult.SignInSuccess.builder().healthSignInResult(HealthSignInResult()).punchType(0).title("").content("").imageUrl("").isFastSignIn(false).growthValue(0).isFirstSignIn(false).calories(0).build())
    }

    companion object {
        const val IS_FROM_MESSAGE_FLOW_KEY = "IS_FROM_MESSAGE_FLOW_KEY"

        // 是否为从消息流跳转过来的打卡
        @JvmStatic
        fun newInstance(isFromMessageFlow: Boolean): HealthSignInFragment {
            // Stores the flag in the arguments under the same key that onViewCreated reads from
            // the activity intent.
            val healthSignInFragment = HealthSignInFragment()

            val bundle = Bundle()
            bundle.putBoolean(IS_FROM_MESSAGE_FLOW_KEY, isFromMessageFlow)
            healthSignInFragment.arguments = bundle

            return healthSignInFragment
        }
    }
}
