/*
 * Runs a weighing screen for a temporary user session. On create it reads the optional "exUser"
 * and "isGoToMain" extras, shows a PhysicalFragment for the current user and, if that user's scale
 * is connected, writes a copy of the user to the scale. While this activity is on top of the
 * stack, a ChartShareData event posted on EventBus swaps in a fragment built from the weight
 * chart. Every back path goes through backTpMain, which clears the user with id 199999999,
 * restores the previous user, and then either reopens the main screen or just finishes. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.fenvatia.haoqing.ui.activity.main.visitor

import account.AccountModule
import account.userChangeNotifier
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.fenvatia.haoqing.ui.ActivityStack
import app.ble.packet.ScaleBleInstance
import app.bodycomposition.ActivityInfo2
import app.bodycomposition.PhysicalFragment
import app.date.StringUtil
import app.devicecontrol.BleDeviceHelper
import app.locator.AppRouter
import app.registry.ServiceRegistry
import app.util7.ActivityTransitions
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.fenvatia.haoqing.WeightScoreCalculator
import com.fenvatia.haoqing.account.export.USER_ACTION_TYPE
import com.fenvatia.haoqing.app.databinding.ActivityVisitorBinding
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.weight.WeightInfoService
import com.fenvatia.haoqing.scale.activity.weighting.ScaleWeighingView
import com.fenvatia.haoqing.service.FamilyService
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.scale.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.scale.config.ScaleModels

@Route(path = "/appmodule/activity/uservisitor")
class NewVisitorActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityVisitorBinding>(), ActivityInfo2 {

    /**
     * User passed in the "exUser" extra; when it is set, backTpMain restores it instead of the
     * active user.
     */
    private var visitorUser: UserBase? = null
    /**
     * Created lazily by getWeightView and then reused.
     */
    var view: ScaleWeighingView? = null

    override fun createPresenter(): BasePresenter2? = null

    override fun getActivityType(): Int = 100

    /**
     * Builds the weighing view on the first call, links it back to this activity, and returns the
     * same instance on later calls.
     */
    override fun getWeightView(): View {
        if (view == null) {
            view = ScaleWeighingView(this).apply {
                setActivity(this@NewVisitorActivity)
            }
        }
        return view!!
    }

    override fun handleWeighing(): Boolean = true

    /**
     * The back key is consumed on both down and up so the default back handling never runs.
     * backTpMain runs only on ACTION_UP, so one press restores the user once.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == event.keyCode) {
            if (event.action == KeyEvent.ACTION_UP) {
                backTpMain()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        backTpMain()
    }

    /**
     * Defaults to true and is overwritten only by the "isGoToMain" extra; backTpMain reads it to
     * choose between opening main and a plain finish.
     */
    private var goToMain: Boolean = true

    /**
     * Assigned only in onScaleWeighingCloseRefreshView; reading it before the first chart event
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentfragment: PhysicalFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)

        // The isRegistered check keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        this.intent.let {
            if (it.hasExtra("exUser")) {
                // The extra must hold a UserBase; any other type makes this cast throw.
                visitorUser = it.getSerializableExtra("exUser") as UserBase
            }
            if (it.hasExtra("isGoToMain")) {
                goToMain = it.getBooleanExtra("isGoToMain", true)
            }
        }

        binding.titleLayout.btnBack.setOnClickListener {
            backTpMain()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val curUser = UserInfoUtil.getInstance().currentUser
        // Initial fragment with no weight chart and a null report, unlike the one built when a
        // chart event arrives; the !! throws if there is no current user.
        val visitorFragment = PhysicalFragment.newInstance(this, curUser!!, null, false, false, false, null, "", null, true, true)
        supportFragmentManager.beginTransaction()
            .replace(R.id.visitor_content, visitorFragment)
            .commit()
        Log.d("scale", "scale: 游客模式进入，写入游客用户信息！$curUser")
        // Writes the user to the scale only when the current device has a non-null macNo that is
        // connected. The clone carries the device's weight unit, so curUser itself is not changed;
        // a failed clone is only logged.
        BleDeviceHelper.getCurrentDevice().apply {
            macNo?.let { macNo ->
                if (BleDeviceHelper.isMacConnected(macNo)) {
                    try {
                        // 添加一个当前用户
                        val mainUserClone = curUser.clone() as UserBase
                        mainUserClone.unit = this.weightUnit.toShort()

                        BleDeviceHelper.addOrQueryUser(mainUserClone, macNo, null)
                    } catch (e: CloneNotSupportedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Mirrors the registration in onCreate so the destroyed activity stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScaleWeighingCloseRefreshView(event: ScaleModels.ChartShareData?) {
        Log.d("scale", "onScaleWeighingCloseRefreshView ....")
        val activity = ActivityStack.getInstance().currentActivity()
        // Events are ignored unless the top activity's class name contains "NewVisitorActivity",
        // so a chart posted while another screen is in front changes nothing here.
        val isCurrentActivity = (activity != null && activity.javaClass.simpleName.contains("NewVisitorActivity"))
        if (isCurrentActivity && event?.weightChart != null) {
            Log.d("scale", "onScaleWeighingCloseRefreshView weightChart != null....")
            val weightChart = event.weightChart
            // Both physical flags depend on body fat: with fat 0 they are false, and with fat 21.5
            // they are true.
            val isShowPhysical = weightChart.fat > 0
            val user = UserInfoUtil.getInstance().currentUser
            val report = WeightScoreCalculator(weightChart, user).report
            currentfragment = PhysicalFragment.newInstance(this, user!!, weightChart, isShowPhysical, isShowPhysical, false, report, "", null, true, true)
            supportFragmentManager.beginTransaction()
                .replace(R.id.visitor_content, currentfragment)
                .commit()
            Log.d("scale", "onScaleWeighingCloseRefreshView commit....")
        }
    }


    /**
     * Restores a user in three steps: mark the 199999999 user deleted, switch to visitorUser or
     * else the active user, then leave by the route that goToMain selects.
     */
    fun backTpMain() {
        val mCurrentUser = UserInfoUtil.getInstance().currentUser
        if (199999999 == mCurrentUser.userId) {
            // 删除当前游客信息
            FamilyService(this).markDeleted(mCurrentUser)
            Log.d("scale", "scale: 游客模式退出，删除游客用户信息！$mCurrentUser")
        }
        val localUser = visitorUser
        if (localUser == null) {
            UserInfoUtil.getInstance().let {
                setCurrentUser(it.activeUser)
            }
        } else {
            setCurrentUser(localUser)
        }

        if (goToMain) {
            val bundle = Bundle()
            bundle.putString("key_from_type", "fromAlarm")
            // Opens main with FLAG_ACTIVITY_CLEAR_TOP and "key_from_type" set to "fromAlarm"
            // before this activity finishes.
            AppRouter.openMainWithFlagsAndBundle(this, Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle)

            finish()
            ActivityTransitions.applyTransition(this, 6)
        } else {
            finish()
        }
    }

    /**
     * 返回主账号
     * @param user
     */
    private fun setCurrentUser(user: UserBase?) {
        // A null user leaves every setting untouched, so visitor mode stays on. Otherwise it turns
        // visitor mode off, deletes weight data for id 199999999 (the id checked in backTpMain),
        // then sets and saves the user.
        if (user != null) {
            ServiceRegistry.getInstance().appSettings.setVisitorMode(false)
            WeightInfoService(this).deleteUserWeightData(199999999)

            UserInfoUtil.getInstance().setCurrentUser(user)
            UserInfoUtil.getInstance().saveCurrentUser(user.userId, user.getPUId(), user.userName, user.realName, user.unit.toInt())
            try {
                // Any failure in the change notification is caught, so the scale write below still
                // runs.
                AccountModule.userChangeNotifier().notifyUserChanged(user, USER_ACTION_TYPE.RESET)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The scale address is uppercased but macNo is not, so "aa:bb" matches a macNo of
            // "AA:BB" and does not match a macNo of "aa:bb". On a match, a clone with the device
            // unit is written to the scale.
            ScaleBleInstance.getInstance().currentDevice.let { d ->
                BleDeviceHelper.getCurrentDevice().let { curDevice ->
                    if (StringUtil.hasValue(d.address) && StringUtil.hasValue(curDevice.macNo) && d.address!!.uppercase() == curDevice.macNo) {
                        // 添加一个当前用户
                        try {
                            val mainUserClone = user.clone() as UserBase
                            mainUserClone.unit = curDevice.weightUnit.toShort()
                            Log.d("scale", "scale: 游客模式退出，写入主用户信息！$mainUserClone")
                            BleDeviceHelper.addOrQueryUser(mainUserClone, d.address, null)
                        } catch (e: CloneNotSupportedException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
