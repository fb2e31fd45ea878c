/*
 * Runs the home measuring screen: it receives scale packets over BLE, shows live readings, and
 * turns each final reading into a computed WeightInfo. It then either saves the reading at once or
 * asks the user through a dialog first. onCreate registers the BLE, event-bus and account
 * listeners and starts the sync manager. onCreateView builds the views and the MeasureHelper. Data
 * flows from onResponse to onWeightReceived and handleWeight, then either to
 * saveWeightAndUpdateUser or to a queued message that handleMessage turns into a dialog. The
 * shared fields weightInfo, userBase, lastChart and isIsseDevice carry the reading between these
 * steps, and onPause/onResume schedule a BLE reconnect after a pause.
 */
package com.fenvatia.scale.ui.activity.main.measure;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResult;
import com.fenvatia.blesdk.bluetooh.BleResponseListener;
import com.fenvatia.blesdk.bluetooh.BleSender;
import com.fenvatia.blesdk.bluetooh.BleSyncHelper;
import com.fenvatia.blesdk.bluetooh.bean.ConnType;
import com.fenvatia.blesdk.core.BleDeviceData;
import com.fenvatia.blesdk.core.BleResponse;
import com.fenvatia.scale.R;
import com.fenvatia.scale.prefs.CacheHelper;
import com.fenvatia.scale.prefs.DeviceNameStore;
import com.fenvatia.scale.prefs.FeatureSwitch;
import app.settings2.SettingsChecker;
import com.fenvatia.scale.app.student.ui.activity.customWeb.CustomWebActivity;
import com.fenvatia.scale.data.BleUserSaver;
import com.fenvatia.scale.data.SaveCallback;
import com.fenvatia.scale.data.SignInManager;
import com.fenvatia.scale.common.analytics.AnalyticsHelper;
import com.fenvatia.scale.common.CodeUtil;
import com.fenvatia.scale.common.EnumDataSource;
import com.fenvatia.haoqing.common.EnumFormulaFromType;
import com.fenvatia.scale.common.FragmentType;
import com.fenvatia.scale.common.ActivityNavigator;
import com.fenvatia.scale.common.ResultParser;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.utils.common.StringUtils;
import app.weight.WeightCalculator;
import com.fenvatia.scale.common.event.app.CloseWeightEvent;
import com.fenvatia.scale.common.event.app.FragmentEvent;
import com.fenvatia.scale.common.event.app.MessageFlowBackEvent;
import com.fenvatia.scale.common.log.DebugLog;
import com.fenvatia.scale.common.log.LogUtil;
import com.fenvatia.scale.common.http.HttpCanceller;
import com.fenvatia.scale.app.student.common.event.CoursePurchaseEvent;
import com.fenvatia.scale.app.student.common.event.ShareReportEvent;
import com.fenvatia.scale.app.student.common.event.StudentWebDestroyEvent;
import com.fenvatia.scale.app.student.common.event.SubmitCourseListEvent;
import share3.ShareHelper;
import com.fenvatia.ble.core.BleManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.scale.logic.bean.WeightData;
import com.fenvatia.haoqing.logic.bean.WeightInfo;
import com.fenvatia.scale.logic.bind.BindChecker;
import com.fenvatia.scale.logic.card.CardManager;
import unnamed.AnalyticsTracker;
import com.fenvatia.scale.logic.challenge.ChallengeManager;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.sync.SyncManager;
import com.fenvatia.scale.logic.sync.UserDataSyncer;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.scale.logic.login.GuideLogicManager;
import com.fenvatia.scale.logic.login.WeightType;
import com.fenvatia.scale.logic.thirdparty.ThirdPartyManager;
import com.fenvatia.scale.ui.AppExecutor;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.dialog.SaveWeightDialog;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.measure.view.MainIconsLayout;
import com.fenvatia.scale.ui.activity.main.measure.view.MainTitleLayout;
import com.fenvatia.scale.ui.activity.main.msgflow.MessageFlowActivity;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.ui.view.CustomWeightInfoLayoutV2;
import com.fenvatia.scale.ui.view.main.imagenumview.ImageNumManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts both as the BLE response listener and as the AppExecutor message target, so dialog requests
 * raised while handling a reading come back through handleMessage.
 */
public class UserInfoFragment2 extends AbstractBaseFragment
		implements BleResponseListener, AppExecutor.OnMessageListener {
	
	/**TAG.*/
	private static final String TAG = "UserInfoFragment2";
	
	/**消息ID，弹出是否是你对话框.*/
	private static final int MSG_IS_YOU_DIALOG = 1;
	/**消息ID，弹出无脂肪数据对话框.*/
	private static final int MSG_NO_FAT_DIALOG = 2;
	
    /**上下文.*/
    private Context appContext;
    /**记录管理类.*/
    private SignInManager chartDataManager;
    /**用户信息保存类.*/
    private BleUserSaver userUpdater;
    /**体重信息更新类.*/
    private UserDataSyncer weightSaver;

    /**同步管理类.*/
    private SyncManager syncManager = null;
    /**上一次数据.*/
    private String lastResultData = "";
    /**设备名.*/
    private String deviceName = "FENVATIA-UNKNOWN";
    /**上一次体重记录.*/
    private WeightChart lastChart;
    
    /**当前用户信息.*/
    private UserBase userBase;
    
    /**体重图表显示接口.*/
    private WeightChartView weightChartView;
    /**体重信息.*/
    private CustomWeightInfoLayoutV2 scoreLayout;
    
    /**标题栏控件.*/
    private MainTitleLayout titleLayout;
    /**相关图标区域控件.*/
    private MainIconsLayout iconsLayout;
    
    /**是否准备显示窗口标志.*/
    private boolean pendingShow;
    /**resume状态标志*/
    private boolean isResumed ;
    /**确认对话框.*/
    private ConfirmDialog confirmDialog;
    /**保存体重数据对话框.*/
    private SaveWeightDialog saveWeightDialog;
    /**测量逻辑管理类对象*/
    private MeasureHelper measureHelper;
    
    /**
     * Counts navigations started from MessageFlowActivity by a live reading, so only the first
     * nonzero reading navigates. It is reset by each final result and in onCreateView, and because
     * it is static every instance shares it.
     */
    public static int pendingFlowCount;
    
    /**第三方接口管理类.*/
    private ThirdPartyManager thirdPartyManager; 
    
    /**引导逻辑管理类*/
    private GuideLogicManager guideManager;
    
    /**主布局.*/
    FrameLayout mainLayout;
    /**
     * Created lazily in onResume, and only when tips are enabled, so it stays null otherwise.
     */
    private TipsController controller;

    /**
     * Set in onPause. If the scale is then disconnected, onResume uses it to schedule a reconnect.
     */
    private boolean wasPaused;

    /**
     * Set by MessageFlowBackEvent and consumed once by the next onResume, which refreshes the
     * guide and clears it.
     */
    private boolean backFromMessageFlow;
    
    /**
     * While true, both live readings and final results from the scale are ignored.
     */
    private boolean isInputting;
    
    /**
     * The latest computed result. It is written by onResponse or setWeight and read by
     * handleWeight, the dialogs and both save paths, so a new reading replaces what a pending
     * dialog will save.
     */
    private WeightInfo weightInfo;

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        // Paired with the unregister call in onDestroy. The @Subscribe methods below receive
        // events only between the two calls.
        EventBus.getDefault().register(this);

        // Requires an attached activity. onResponse checks that this field is non-null before
        // doing anything.
        appContext = getActivity().getApplicationContext();

        // Registered before onCreateView runs, so responses can arrive before measureHelper
        // exists, which is why onResponse checks it for null.
        BleManager.getInstance().addResponseListener(this);
        
        // A snapshot of the current user. resetUser replaces it when the account manager reports a
        // change for this same user.
        userBase = UserManager.getInstance().getCurrentUser();

        chartDataManager = new SignInManager(appContext);
        userUpdater = new BleUserSaver(appContext);
        weightSaver = new UserDataSyncer(appContext);
        thirdPartyManager = new ThirdPartyManager(getActivity());
        // Paired with unregister in onDestroy.
        thirdPartyManager.register();
        
        syncManager = new SyncManager(appContext);
        // Stopped in onDestroy.
        syncManager.start();
        
        ImageNumManager.getInstance().load();
        // Tagged with 255, like the icon request in loadIconsData, so the clear and cancel calls
        // for that tag in onDestroy drop both.
        AppOkHttpManager.getInstance().send(255, null, 157, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_userinfo2, container, false);
        mainLayout = (FrameLayout) rootView.findViewById(R.id.mainlayout);
        titleLayout = (MainTitleLayout) rootView.findViewById(R.id.main_title);
        iconsLayout = (MainIconsLayout) rootView.findViewById(R.id.main_content);

        // Creates scoreLayout and measureHelper. It returns early without an activity and leaves
        // them null, and onResponse then skips all data.
        initViews();
        
        loadIconsData();

        guideManager = new GuideLogicManager(getActivity());
		// When a guide step is active, wasPaused is cleared so the next onResume does not start a
		// reconnect.
		if (guideManager.getGuideStep() > 0) {
			wasPaused = false;
		}
		iconsLayout.setGuideLogicManager(guideManager);
        
        ChallengeManager.init();
        pendingFlowCount = 0;
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same lifecycle event pattern is used in onPause and onDestroy, each tagged with this
        // fragment's tag.
        FragmentEvent mEvent = new FragmentEvent(FragmentType.ONRESUME);
        mEvent.setTag(getUmengFragmentTag());
        EventBus.getDefault().post(mEvent);

        // tryShowDialog defers any dialog while this is false.
        isResumed = true;

        // The tips controller is shared with the score and icon layouts. It is shown only for the
        // main user and only when attach reports it should show. When userBase is null, the
        // visibility is left as it was.
        if(FeatureSwitch.isTipsEnabled()) {
            if (controller == null) {
                controller = new TipsController();
            }
            if (scoreLayout != null) {
                scoreLayout.setTipsController(controller);
            }
            iconsLayout.setTipsController(controller);
            boolean isShow = controller.attach(mainLayout);
            if (userBase != null && userBase.isMainUser() && isShow) {
                controller.setVisibility(View.VISIBLE);
                DebugLog.verbose("MainTipsController", "ttt:更改位置 setVisible:");
            } else if (userBase != null) {
                controller.setVisibility(View.INVISIBLE);
                DebugLog.verbose("MainTipsController", "ttt:更改位置 INVISIBLE:");
            }
        }

        if (backFromMessageFlow) {
        	if (guideManager != null) {
        		guideManager.refresh();
			}
        	backFromMessageFlow = false;
        }

        // Reconnect only after a real pause with no live connection. The pending idle task is
        // cancelled and reconnectTask is posted 10 ms later.
        if (!BleManager.getInstance().isConnected() &&
        		wasPaused) {
        	AppExecutor.getInstance().getHandler().removeCallbacks(idleTimeoutTask);
        	AppExecutor.getInstance().getHandler().postDelayed(reconnectTask, 10);
		}


        // Retries a dialog that tryShowDialog deferred, except for ISSE scales. Because isResumed
        // is now true, the retry shows it.
        if (pendingShow && !isIsseDevice) {
            tryShowDialog(true);
        }

        if (titleLayout != null) {
            titleLayout.setUser(userBase);
            titleLayout.setMainUser(UserManager.getInstance().getMainUser());
        }
        setFragmentVisbleBool(isVisible());

    }

    @Override
    public void onPause() {
        super.onPause();

        FragmentEvent mEvent = new FragmentEvent(FragmentType.ONPAUSE);
        mEvent.setTag(getUmengFragmentTag());
        EventBus.getDefault().post(mEvent);

        isResumed = false;

        // Marks the pause for onResume. It cancels any pending reconnect and restarts the idle
        // timer so that it fires 60 seconds after the latest pause.
        wasPaused = true;
        AppExecutor.getInstance().getHandler().removeCallbacks(reconnectTask);
    	AppExecutor.getInstance().getHandler().removeCallbacks(idleTimeoutTask);
    	AppExecutor.getInstance().getHandler().postDelayed(idleTimeoutTask, 60 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentEvent mEvent = new FragmentEvent(FragmentType.ONDESTORY);
        mEvent.setTag(getUmengFragmentTag());
        EventBus.getDefault().post(mEvent);
        lastResultData = "";
        
        measureHelper.clear();
        
        if (syncManager != null) {
            syncManager.stop();
        }
        
        if (titleLayout != null) {
            titleLayout.release();
        }
        
        if (thirdPartyManager != null) {
            thirdPartyManager.unregister();
            thirdPartyManager = null;
        }
        
        if (scoreLayout != null) {
            scoreLayout.release();
        }
        
        // Undoes the account and BLE listener registrations from initViews and onCreate.
        AccountLogicManager.getInstance().removeListener(this);
        BleManager.getInstance().removeResponseListener(this);
        ImageNumManager.getInstance().release();

        EventBus.getDefault().unregister(this);

		// Drops and cancels every request tagged 255, from both onCreate and loadIconsData.
		AppOkHttpManager.getInstance().clear(255);
		HttpCanceller.getInstance().cancel(255);
		guideManager.release();
    }
    
    /**
     * 通知显示是你对话框.
     */
    public void notifyIsYouDialog() {
        // Queued to AppExecutor with this fragment as the listener. handleMessage then opens the
        // save-weight dialog.
        Message msg = new Message();
    	msg.what = MSG_IS_YOU_DIALOG;
    	AppExecutor.getInstance().sendMessage(msg, this);
    }
    
    /**
     * 通知显示无脂肪数据对话框.
     */
    public void notifyNoFatDialog() {
        // Queued the same way. handleMessage then calls tryShowDialog(true).
        Message msg = new Message();
    	msg.what = MSG_NO_FAT_DIALOG;
    	AppExecutor.getInstance().sendMessage(msg, this);
    }

    @Override
    public void resetUser(final UserBase currentUserBase, AccountLogicManager.USER_ACTION_TYPE actionType) {
        // Only these four action types refresh the title. An update for a user other than the
        // current one is dropped.
        if (actionType == AccountLogicManager.USER_ACTION_TYPE.RESET ||
                actionType == AccountLogicManager.USER_ACTION_TYPE.ADD ||
                actionType == AccountLogicManager.USER_ACTION_TYPE.DELETE_WEIGHT_DATA ||
                actionType == AccountLogicManager.USER_ACTION_TYPE.RESETDATA) {
            if (currentUserBase.getUserId() != UserManager.getInstance().getCurrentUser().getUserId()) {
                return;
            }

            userBase = currentUserBase;

            // Posted to the UI thread because it touches the title view.
            AppExecutor.getInstance().runOnUiThread(new Runnable() {
                public void run() {
                    titleLayout.setUser(userBase);
                }
            });

        }
    }

    /**
     * 初始view.
     */
    private void initViews() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The same layout serves as MeasureHelper's display and as weightChartView.
        scoreLayout = (CustomWeightInfoLayoutV2) rootView.findViewById(R.id.main_score);

        measureHelper = new MeasureHelper(scoreLayout.getContext(), scoreLayout);
        measureHelper.setTag(TAG);
        weightChartView = scoreLayout;

        initDialogs();
        ThirdPartyManager.checkThirdParty(getActivity());

        // Makes resetUser receive account changes. onDestroy removes the listener.
        AccountLogicManager.getInstance().addListener(this);
        AccountLogicManager.getInstance().refreshUsers();

        CardManager.getInstance().refresh();

        titleLayout.setUser(userBase);
    }

    /**
     * Handles only two codes. SUCCESS carries scale data, and BLEGATTSUCCESS schedules a binding
     * check 10 seconds later. Other codes and a null response are ignored.
     */
    @Override
    public void onResponse(final BleResponse ble) {
        if (appContext == null) {
            return;
        }

        if (ble == null) {
            return;
        } else if (ble.getCode() == BleResponse.BleResponseCode.SUCCESS) {
        	// Set through CloseWeightEvent. While it is true, scale data is dropped before any
        	// state changes.
        	if (weightListenerClosed) {
    			return;
    		}
            final BleDeviceData bean = ble.getData();
            if (bean == null ||
            		measureHelper == null) {
                return;
            }
            
            // Recomputed on every data packet, so it always reflects the scale that sent the
            // latest one. handleWeight, the dialogs and onResume read it.
            if (bean.getBleName() != null && bean.getBleName().contains("FENVATIA-ISSE")) {
				isIsseDevice = true;
			} else {
				isIsseDevice = false;
			}
            
            // The name is stored even when no result string follows.
            DeviceNameStore.saveDeviceName(bean.getBleName());

            // parseType sorts the frame. 1013 is handled as a live reading and 1014 as a final
            // result, and any other type falls through the switch unhandled.
            String resultData = bean.getResult();
            if (resultData != null && resultData.length() > 0) {
                int type1014 = ResultParser.parseType(resultData);
                DebugLog.debug(TAG, "result data:" + resultData + " type1014:" + type1014);
                switch (type1014) {
                    case 1013:
                        if (isInputting) {
                           return;
                        }

                        // 实时读数：十六进制，单位 0.01
                        final float readingWeight = Integer.parseInt(resultData.substring(16, 20), 16) * 0.01f;
                        // If MessageFlowActivity is on top and no navigation is pending, a nonzero
                        // reading closes it and navigates to target 9. The counter then stops
                        // later readings from repeating this until a final result arrives.
                        Activity activity = AppExecutor.getInstance().getTopActivity();
                        if (activity instanceof MessageFlowActivity) {
                          if (pendingFlowCount == 0) {
        						lastReadingWeight = readingWeight;
        						
        						if (lastReadingWeight != 0) {
        							activity.finish();
        							ActivityNavigator.navigate(activity, 9);
        							pendingFlowCount++;
        						}
        					}
                        }
                        
                        // The display update is posted to the UI thread. The log write below runs
                        // on the current thread.
                        AppExecutor.getInstance().runOnUiThread(new Runnable() {
                            public void run() {
                            	measureHelper.showReadingWeight(readingWeight);
                            }
                        });
                        
                        LogUtil.write(TAG, "result weightinfoReading:" + resultData + " readingweight:" + readingWeight);
                        break;
                    case 1014:
                    	// Reset first so that the next measurement's live readings can navigate
                    	// again.
                    	pendingFlowCount = 0;

                        // Frames shorter than 12 characters are dropped.
                        if (resultData.length() < 12) {
                            return;
                        }
                        
                        if (isInputting) {
                        	return;
                        }
                        
                        // A frame identical to the last handled one is skipped. lastResultData is
                        // updated before parsing, so even a frame that fails to parse blocks its
                        // own repeat.
                        if (resultData.equals(lastResultData)) {
                            LogUtil.write(TAG, "weighting over same data return...");
                            return;
                        } else {
                            lastResultData = resultData;
                            LogUtil.write(TAG, "weighting over ,hand data...");
                        }

                        WeightData weightData = StringUtils.parseWeightData(resultData, bean.getBleName(), bean.getBleAddress());
                        if(weightData==null){
                        	return;
                        }
                        // A user id of 0 is only logged, and processing continues.
                        if (weightData.getUserId() == 0) {
                            DebugLog.debug(TAG, "weighting over ,userid is null" + weightData.toString());
                        }
                       
                        LogUtil.write(TAG, " first weightble:" + weightData.toString());
                        // A record with history flag 0 is handled as a fresh measurement: the
                        // scale gets command 6, a future timestamp is corrected, and the result is
                        // shown and processed. Any other flag only clears measureHelper further
                        // down.
                        if (weightData.getHistoryFlag() == 0) {
                            BleSender sender = new BleSender(appContext);
                            sender.send(6, null, null);
                        }
                        Date time = weightData.getDate();
                        long time2 = 0;
                        if (time != null) {
                            time2 = time.getTime();
                        }
                        // A fresh record stamped later than now is restamped with the current
                        // time, and the scale clock is reset. A missing date counts as 0, so it
                        // never triggers this.
                        if (weightData.getHistoryFlag() == 0 && time2 > System.currentTimeMillis()) {
                            weightData.setDate(new Date(System.currentTimeMillis()));
                            BleManager.getInstance().resetScaleTime();
                            LogUtil.write(TAG, " first weightble check time is error,reset");
                        }

                        // A zero weight skips all calculation and restores measureHelper.
                        if (weightData.getWeight() != 0) {
                            CodeUtil.refresh();
                            // The formula uses the current userBase. A match error asks the host
                            // activity to switch to the user the scale reported.
                            weightInfo = WeightCalculator.calculate(userBase,weightData, EnumFormulaFromType.FROM_MAIN);
                            if (weightInfo.ismatchError()) {
                                setCurrentUserFromBle();
							}
                            
                            // Weights of 150 or more are reported to analytics with the raw frame,
                            // the scale name and the address.
                            if (weightData.getWeight() >= 150) {
								AnalyticsTracker.reportWeightError("userinfofragment:" + resultData + " "
										+ weightData + " bleName:" + bean.getBleName()
										+ " bleAddress:" + bean.getBleAddress(), weightData.getWeight());
								LogUtil.write(TAG, "  weight out of range,return");
							}

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(weightInfo.getCreateTime());
                            int calendarYear = calendar.get(Calendar.YEAR);
                            Date now = new Date(System.currentTimeMillis());
                            // Any creation year before 2014 is replaced with now, so a scale clock
                            // reset to an early year does not date the record in the past.
                            if (calendarYear < 2014) {
                                weightInfo.setCreateTime(new Date());
                            }

                            if (weightData.getHistoryFlag() == 0) {
                                if (weightInfo == null) {
                                    return;
                                }
                                AppExecutor.getInstance().runOnUiThread(new Runnable() {
                                    public void run() {
                                        measureHelper.showWeightResult(weightInfo, null);
                                    }
                                });
                                // Called on the current thread while the display update is posted.
                                // It can go on to raise a dialog or save the record.
                                onWeightReceived(weightData);
                            } else {
                            	measureHelper.clear();
                            }
                        } else {
                            measureHelper.restore();
                        }
                        break;
                   
                }
            }
            
            
        } else if (ble.getCode() == BleResponse.BleResponseCode.BLEGATTSUCCESS) {
        	DebugLog.info("devlog1"," checkBindMini2wifi BLEGATTSUCCESS 。。。。");
        	
        	// The check runs 10 seconds later, and only if the scale is still connected. It uses
        	// the data carried by this GATT response.
        	AppExecutor.getInstance().runOnUiThreadDelayed(new Runnable() {
				@Override
				public void run() {
					if (BleManager.getInstance().isConnected()) {
						DebugLog.info("devlog1"," checkBindMini2wifi starht   resetFactoryUser 。。。。");
						checkMini2wifiBinding(ble.getData());
					}
				}
			}, 10000);
		}
    }

    /**
	 * 检查 Mini 2 wifi 秤是否已绑定.
	 * @param bleData
	 */
    private void checkMini2wifiBinding(BleDeviceData bleData) {
		// Proceeds only when a name is present, the name maps to device type 7, SettingsChecker
		// reports Wi-Fi as not open, and the address is not bound. Only then is a task queued on
		// BleManager.
		if (bleData == null || bleData.getBleName() == null) {
			return;
		}
		
		DebugLog.info("devlog1"," resetFactoryUser bean.getBleName() 。。。。" + bleData.getBleName());
		if (BleSyncHelper.getDeviceType(bleData.getBleName()) == 7) {
			boolean openWifi = SettingsChecker.isWifiOpen();
			if (!openWifi) {
				boolean bindedMini2wifi = new BindChecker().isBound(bleData.getBleAddress());
				if (!bindedMini2wifi) {
					DebugLog.info("devlog1"," checkBindMini2wifi no no no bindedMini2wifi 。。。。");
					BleManager.getInstance().runTask(new Runnable() {
						
						@Override
						public void run() {
						}
					});
				}
			}
		}
	}

	@Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        // Any other message id is ignored.
        switch (msg.what) {
            case MSG_IS_YOU_DIALOG:
            	showSaveWeightDialog();
                break;
            case MSG_NO_FAT_DIALOG:
                tryShowDialog(true);
                break;
            default:
                break;
        }
    }

    /**
     * Toggled by onCloseWeightListener and checked at the top of the SUCCESS branch of onResponse.
     */
    private boolean weightListenerClosed = false;
    /**
     * 处理体重数据.
     * 
     * @param weightData
     *            WeightData
     */
    private void onWeightReceived(WeightData weightData) {
        if (weightData == null || userBase == null) {
            return;
        }
        
        userBase.setSyncBle(true);
        weightInfo.setWeight(weightData.getWeight());
        
        lastChart = chartDataManager.getLatestChart(userBase.getUserId());
        // User id 88888888 is treated as the visitor, as its log says. The chart is shown and
        // nothing is saved.
        if (userBase.getUserId() == 88888888) {
            weightChartView.showWeightChart(weightInfo.entityToWeightChart(), true);
			LogUtil.write(TAG, "  user is default user,visitor.....return");
            return;
        } else {
        	// Every reading except a manually added one is counted as a weighing event.
        	if (weightInfo.getDataSource() != EnumDataSource.TYPE_MANUALLY_ADD.getVal()) {
        		AnalyticsTracker.onEvent("e_chengzhong");
        	}
        	
			handleWeight();
		}
    }

    @Override
    public void refreshUserData() {
        super.refreshUserData();
    }

    /**
     * 保存体重数据.
     */
    private void saveWeightRecord() {
        // A SQLException returns at once, so the changed flag, the chart and the upload are all
        // skipped.
        try {
            if (BleManager.getInstance().isBound()) {
                weightSaver.saveWeight(weightInfo, true);
            } else {
                weightSaver.saveWeight(weightInfo,true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }

        CacheHelper.setWeightChanged(true);

        WeightChart chart = weightInfo.entityToWeightChart();
        weightChartView.showWeightChart(chart, true);
        
        // Uploads only for the main user, with a nonzero exit device, aged 18 or over. The upload
        // runs 200 ms later on the UI thread.
        if (userBase.isMainUser() && userBase.getExitDevice() != 0 && userBase.getAge()>=18) {
            AppExecutor.getInstance().runOnUiThreadDelayed(new Runnable() {
                public void run() {
                	weightSaver.uploadWeight(weightInfo, userBase);
                }
            }, 200);
        }
    }

    /**
     * 处理体重数据.
     */
    private void handleWeight() {
        // First record for this user: it is saved at once when fat is present, the user is under
        // 18, or the scale is ISSE. Otherwise the no-fat dialog is raised. The basis-weight
        // comparison is skipped.
        if (lastChart == null) {
        	if (weightInfo.getFat() != 0 || userBase.getAge() < 18 || isIsseDevice) {
                saveWeightAndUpdateUser();
            } else {
                notifyNoFatDialog();
            }
        	LogUtil.write(TAG, "user handleWeight firstweight,fat:" + weightInfo.getFat() + " return");
            return;
        }
        
		LogUtil.write(TAG, "user handleWeight firstweight,fat:" + (weightInfo != null ? "" + weightInfo.getFat() : ""));


        // True when the weight differs from the basis weight by more than 2. With a basis of 60, a
        // reading of 62.5 (difference 2.5) is true, and 61.9 or 62.0 is false.
        boolean isYou = (weightInfo.getWeight() - userBase.getBasisWeight() < -2)
                || (weightInfo.getWeight() - userBase.getBasisWeight() > 2);
        
        LogUtil.write(TAG, "  user handleWeight isYou:" + isYou + " currentUserBase.getAge():"
                + userBase.getAge() + "");

        // Adults: a differing weight asks through the save-weight dialog, and a matching weight
        // saves only with fat data or an ISSE scale. Under 18: a matching weight saves without any
        // fat check.
        if (userBase.getAge() >= 18) {
            if (isYou) {
                notifyIsYouDialog();
            } else {
                if (weightInfo.getFat() != 0 || isIsseDevice) {
                    saveWeightAndUpdateUser();
                } else {
                    notifyNoFatDialog();
                }
            }
        } else {
            if (isYou) {
                notifyIsYouDialog();
            } else {
                saveWeightAndUpdateUser();
            }
        }
    }
    
    /**
     * 保存数据，更新用户信息.
     */
    public void saveWeightAndUpdateUser() {
        // Uses the same threshold as handleWeight, so a weight that triggered the dialog also
        // resets the basis when saved.
        boolean isYou = (weightInfo.getWeight() - userBase.getBasisWeight() < -2)
                || (weightInfo.getWeight() - userBase.getBasisWeight() > 2);

        try {
            // 第一次称重或体重变化超过2时重设基础体重
            if (userBase.getBasisWeight() == 0 || isYou) {
                userBase.setSyncBle(false);
                userBase.setBasisWeight(weightInfo.getWeight());
                userBase.setFirstWeight(weightInfo.getWeight());
                userBase.setFirstFat(weightInfo.getFat());
            }

            // The user update completes through the callback, and only on success is the user
            // pushed to the scale. The record is saved below without waiting for it.
            userUpdater.updateUser(userBase, new SaveCallback<String>() {

                @Override
                public void onSuccess() {
                    BleSyncHelper.syncUser(getActivity(), null, userBase.getBleUserbase());
                    LogUtil.write(TAG, "user saveWeightAndUpdateUser ,sync userunit by ble");
                }

            });

            // Only a positive weight is stored as a record.
            if (weightInfo.getWeight() > 0) {
                saveWeightRecord();
            }

        } catch (Exception e) {
            DebugLog.error("error " + e.toString());
        }
    }

    /**
     * 初始化对话框.
     */
    private void initDialogs() {
        // Button 0 dismisses the dialog and restores the measure display without saving. Button 1
        // dismisses it and saves. Both clear MeasureHelper's dialog flag.
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setButtonListener(0, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.hideDialog();
                measureHelper.setDialogShowing(false);
                measureHelper.restore();
            }

        });
        confirmDialog.setButtonListener(1, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmDialog.hideDialog();
                measureHelper.setDialogShowing(false);
                saveWeightAndUpdateUser();
            }

        });
    }

    /**
     * 尝试显示错误对话框.
     * 
     * @param isNoFat
     *            是否无脂肪窗口
     */
    private void tryShowDialog(boolean isNoFat) {
        // A dialog that is already showing is left alone, and nothing becomes pending.
        if (confirmDialog.isShowing()) {
            return;
        }

        // Parses as (!isVisible() && !isNoFat) || !isResumed. Every call passes true, so only
        // isResumed decides. When it is false, pendingShow is set and onResume retries.
        if (!isVisible() && !isNoFat || !isResumed) {
            pendingShow = true;
            return;
        } else {
            confirmDialog.showDialog();
            measureHelper.setDialogShowing(true);
            pendingShow = false;
        }
    }
    
    /**
     * 显示保存体重数据对话框.
     */
    private void showSaveWeightDialog() {
        // Any open instance is dismissed, so only one dialog exists and it holds the current
        // weightInfo.
        if (saveWeightDialog != null && saveWeightDialog.isShowing()) {
            saveWeightDialog.dismiss();
        }
        
        AnalyticsTracker.onEvent("c_home_saveweight");
        saveWeightDialog = new SaveWeightDialog(getContext(), weightInfo);
        saveWeightDialog.setCallback(new SaveWeightDialog.Callback() {
            
            @Override
            public void onSave() {
                // Saving follows the same fat rule as a first record. Without fat data on an adult
                // and a non-ISSE scale, the no-fat dialog is raised instead.
                if (weightInfo.getFat() != 0 || userBase.getAge() < 18 || isIsseDevice) {
                    AnalyticsTracker.onEvent("c_home_saveweight_y");
                    saveWeightAndUpdateUser();
                } else {
                    notifyNoFatDialog();
                    AnalyticsTracker.onEvent("c_home_saveweight_n");
                }
            }
            
            @Override
            public void onCancel() {
                AnalyticsTracker.onEvent("c_home_saveweight_n");
                
                measureHelper.setDialogShowing(true);
                measureHelper.setDialogShowing(false);
            }

            @Override
            public void onDismiss() {
                // Every dismissal, whether saved or cancelled, restores the measure display.
                measureHelper.restore();
            }
        });
        saveWeightDialog.setCanceledOnTouchOutside(false);
        saveWeightDialog.show();
    }

    /**
     * 加载图标区域图标数据.
     */
    private void loadIconsData() {
    	// Tagged 255 so that onDestroy cancels it. The network is forced, and the card count is
    	// refreshed from the result.
    	AppOkHttpManager.getInstance().send(255, new HttpCallback() {
			@Override
			protected void onResult(Object obj, HttpResult result) {
				iconsLayout.refreshCardCount();
			}
		}, 501, CacheType.forcenetwork);
    }

	/**
	 * Takes a weight entered outside the scale flow. It stamps the device name, computes the BMR,
	 * saves the record, and updates the chart without any dialog.
	 */
	public void setWeight(WeightInfo weightInfo) {
		weightInfo.setDeviceName(deviceName);
		this.weightInfo = weightInfo;
		if (this.weightInfo != null) {
			float weight = weightInfo.getWeight();
			float height = userBase.getHeight();
			float age = userBase.getAge();
			
			// 基础代谢率（Mifflin-St Jeor 公式），大于100时取整到百位
			int bmr = 0;
			// Sex 1 uses +5 and any other value uses -161. Male, 70, 175, age 30: 700 + 1093.75 -
			// 150 + 5 = 1648.75, cast to 1648. With -161 instead, the result is 1482.
			if (userBase.getSex() == 1) {
				bmr = (int) (10 * weight + 6.25d * height - 5 * age + 5);
			} else {
				bmr = (int) (10 * weight + 6.25d * height - 5 * age - 161);
			}
			
			// Integer division truncates down to hundreds: 1648 becomes 1600 and 1482 becomes
			// 1400. Values of 100 or less are kept as they are.
			if (bmr > 100) {
				bmr = bmr / 100 * 100;
			}
			this.weightInfo.setBmr(bmr);
		}

		// A SQLException returns before the changed flag, the chart update and the analytics
		// event.
		try {
			weightSaver.saveWeight(this.weightInfo, true);

		} catch (SQLException e) {
			return;
		}
		CacheHelper.setWeightChanged(true);

		weightChartView.setWeightChart(this.weightInfo.entityToWeightChart());
		
		AnalyticsTracker.onEvent("c_home_setweight_succ");
	}
	/**
	 * True when the latest scale name contains "FENVATIA-ISSE". Such scales save without fat data
	 * and skip deferred dialogs on resume.
	 */
	private boolean isIsseDevice=false;
	/**
	 * Written only when a live reading arrives while MessageFlowActivity is on top.
	 */
	private float lastReadingWeight = 0;
	
	/**
	 * While set, onResponse ignores both live readings and final results.
	 */
	public void setInputting(boolean isInputting) {
		this.isInputting = isInputting;
	}
	
	@Override
	public void preMessage(Message msg) {
		
	}
	
	@Subscribe
	public void onBackFromMessageFlowEvent(MessageFlowBackEvent event) {
		// Consumed by the next onResume, which refreshes the guide.
		backFromMessageFlow = true;
	}

	@Override
	public void beVisibleUmengReport() {
		AnalyticsTracker.onEvent("c_home");
	}
	
	private void setCurrentUserFromBle() {
        // The cast assumes the host is a FenvatiaBaseActivity. Nothing happens while it is
        // finishing.
        FenvatiaBaseActivity mainActivity = (FenvatiaBaseActivity) getActivity();
        if (mainActivity != null && !mainActivity.isFinishing()) {
            mainActivity.setCurrentUserByBle(userBase);
        }
    }
	
	public Runnable idleTimeoutTask  = new Runnable() {
		
		@Override
		public void run() {
		}
	};
	
	/**
	 * Posted from onResume after a pause with no connection, and removed again in onPause.
	 */
	public Runnable reconnectTask = new Runnable() {
		
		@Override
		public void run() {
			BleManager.getInstance().connect(getActivity(), ConnType.BLESmartScale);
		}
	};
	
	@Subscribe
	public void onCloseWeightListener(CloseWeightEvent event) {
		// Applies the event's flag. onResponse drops scale data while it is true.
		weightListenerClosed = event.isClosed();
	}
	
	@Override
	public void resetWeightData(WeightType data) {

	}
	@Subscribe
	public void onCoursePurchaseSuccess(CoursePurchaseEvent event){
		DebugLog.info( TAG,
				TAG + " onEvent checkIsEntrance" );
	}
	@Subscribe
	public void onStudentWebDestroyEvent(StudentWebDestroyEvent event){
		DebugLog.info( TAG,
				TAG + " onEvent checkIsEntrance" );
	}
	
	/**
	 * 公共课程提交事件
	 * @param event
     */
	@Subscribe
	public void onSubmitCourseList(SubmitCourseListEvent event){
		DebugLog.info( TAG,
				TAG + " onEvent OnSubmitCourseList" );
		// Reports using the main user's id, then opens the student page at the URL from
		// MainIconsLayout.
		AnalyticsHelper.report(getContext(), "fenvatia", "" + UserManager.getInstance().getMainUser().getUserId(), "1");
		CustomWebActivity.toActivity(getContext(), MainIconsLayout.getStudentUrl());
	}
	
	@Subscribe
	public void onShareReportEvent(ShareReportEvent event) {
		// Shares the event's data through a helper built for the event's source.
		new ShareHelper(event.getShareSource()).share(event.getShareData());
	}
}
