/*
 * Records one body-girth measurement for the current user and shows its history curve. The page
 * index read from the arguments picks the title, icon, description, input range and analytics
 * names, and the measurement type is that index plus one. initData shows the newest stored value
 * for this user and type and, when one exists, loads the curve; the curve callback then fills and
 * enables adjustmentView. Entering a number writes it for today's date, inserting a row or
 * updating a changed one, and uploads it. A successful upload marks the saved row as synced, with
 * newSize and oldSize carrying that row from the input handler to responseCallback.
 */
package com.fenvatia.scale.ui.activity.bodysize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.DateUtil;
import com.fenvatia.scale.logic.bean.bodysize.BodySize;
import com.fenvatia.scale.logic.curve.BodySizeCurveManager;
import com.fenvatia.scale.logic.db.DatabaseTask;
import com.fenvatia.scale.logic.db.DbResultCallback;
import com.fenvatia.scale.logic.statistics.events.EventTracker;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.report.listener.CurveReportListener;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.dialog.NumberInputDialog;
import com.fenvatia.scale.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.adapter.BodySizeCurveAdapter;
import com.fenvatia.scale.ui.view.AutoPositionAdjustmentView;
import com.fenvatia.scale.ui.view.bodysize.BodySizeAdjustmentView;

import java.util.ArrayList;
import java.util.Date;

/**
 * 围度类型：1 胸围，2 腰围，3 臀围，4 臂围，5 大腿围，6 小腿围
 */
public class BodySizeFragment extends AbstractBaseFragment {
    /**
     * The three event name arrays, chartIcons, descIds, defaultValues and maxValues all have six
     * entries indexed by position in the order of the class comment, so position must be 0 to 5.
     */
    public static String pageEventNames[] = {"c_record_round_breast_page", "c_record_round_waist_page",
            "c_record_round_hip_page", "c_record_round_arm_page", "c_record_round_thigh_page", "c_record_round_calf_page"};

    public static String recordEventNames[] = {"c_record_round_breast_record", "c_record_round_waist_record",
            "c_record_round_hip_record", "c_record_round_arm_record", "c_record_round_thigh_record", "c_record_round_calf_record"};

    public static String successEventNames[] = {"c_record_round_breast_r_succ", "c_record_round_waist_r_succ",
            "c_record_round_hip_r_succ", "c_record_round_arm_r_succ", "c_record_round_thigh_r_succ", "c_record_round_calf_r_succ"};

    private Context context;
    private TextView numView;
    private TextView unitView;
    private Button inputButton;
    private ImageView imageView;
    private TextView nameView;
    private TextView descView;//描述，针对每一页的描述。
    /**
     * type is position + 1, set in initData; userId is the current user's id at that moment.
     */
    private int type, userId, position;
    /**
     * Also the starting value handed to NumberInputDialog.
     */
    private float currentValue = 0f; //当前用户的围度数值
    private int[] chartIcons = {R.drawable.body_girth_chest, R.drawable.body_girth_waist,
            R.drawable.body_girth_hip, R.drawable.body_girth_arm, R.drawable.body_girth_thigh, R.drawable.body_girth_calf};
    private int[] descIds = {R.string.body_size_Chest_desc, R.string.body_size_Waist_desc,
            R.string.body_size_Hip_desc, R.string.body_size_Arm_desc, R.string.body_size_Thigh_desc, R.string.body_size_Calf_desc};
    /**
     * Passed to NumberInputDialog as the default and maximum for the page, e.g. position 3 gets 15
     * and 100.
     */
    private int defaultValues[] = new int[]{50, 30, 50, 15, 20, 15};
    private int maxValues[] = new int[]{150, 150, 150, 100, 150, 100};
    private TextView methodView;//测量方法
    private RelativeLayout curveLayout;//曲线布局
    /**
     * Replaced on every input with a row that is not yet synced.
     */
    private BodySize newSize;//最新的围度数据
    /**
     * Set when a row for the same user, type and date already exists. It is never cleared
     * afterwards, so responseCallback prefers it over newSize from then on.
     */
    private BodySize oldSize;//数据库中的围度数据
    private BodySizeCurveManager curveManager;//围度曲线数据管理类
    private BodySizeCurveAdapter curveAdapter;//围度曲线数据适配器
    private BodySizeAdjustmentView adjustmentView;//围度曲线视图

    /*** 监听和服务器返回数据 ***/
    private HttpCallback<ArrayList<BodySize>> responseCallback = new HttpCallback<ArrayList<BodySize>>() {
        @Override
        protected void onResponse(ArrayList<BodySize> result, HttpResponse2 response2) {
            // Responses without data are ignored entirely, including the no-network toast.
            if (response2.getData() != null) {
                BodySize newBody = null;
                // Success needs both the Succeed response code and error code 0.
                if (response2.getResponseCode() == ResponseCode.Succeed && response2.getErrorCode() == 0) {// 成功
                    //数据库保存成功后，修改上传状态
                    if (oldSize == null) {
                        newBody = newSize;
                    } else {
                        newBody = oldSize;
                    }
                    newBody.setSyncCloud(true);
                    DatabaseTask database = new DatabaseTask(context);
                    database.update(newBody);
                } else if (getContext() != null) {// 失败或没网络
                    Toast toast = Toast.makeText(getContext(),
                            R.string.noNetwork,
                            Toast.LENGTH_LONG);
                    // Shown through VdsAgent so the analytics agent records the toast.
                    if (toast instanceof Toast) {
                        VdsAgent.showToast((Toast) toast);
                    } else {
                        toast.show();
                    }
                }
            }
        }
    };

    /**
     * position goes into both the field and the arguments; a recreated fragment loses the field
     * but reads the value back from the arguments in onCreateView.
     */
    public static BodySizeFragment newInstance(int position) {
        BodySizeFragment bodySizeFragment = new BodySizeFragment();
        bodySizeFragment.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        bodySizeFragment.setArguments(args);
        return bodySizeFragment;
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.body_size_layout, null);
        if (getArguments() != null) {
            // The field value is the fallback when the argument is absent.
            position = getArguments().getInt("position", position);
        }
        // Views must be looked up before initData, which fills them and sets their listeners.
        initView();
        initData();
        return rootView;
    }

    public void initView() {
        numView = (TextView) rootView.findViewById(R.id.body_size_num);
        unitView = (TextView) rootView.findViewById(R.id.body_size_unit);
        inputButton = (Button) rootView.findViewById(R.id.body_size_chest_input);
        imageView = (ImageView) rootView.findViewById(R.id.body_size_img);
        nameView = (TextView) rootView.findViewById(R.id.body_size_name);
        methodView = (TextView) rootView.findViewById(R.id.body_size_method);
        curveLayout = (RelativeLayout) rootView.findViewById(R.id.body_size_curve_layout);
        descView = (TextView) rootView.findViewById(R.id.body_size_des);
        adjustmentView = (BodySizeAdjustmentView) rootView.findViewById(R.id.adjustmentView);
        initAdjustmentListener();
        inputButton.setFocusableInTouchMode(true);
    }

    /*** 围度改变的时候布局 */
    public void bodySizeChangeLayout(boolean isOld) {
        // isOld means a stored value exists: the curve is shown and the method text gets a 25 dp
        // top margin. Otherwise the curve is hidden and the margin is 60 dp.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) methodView
                .getLayoutParams();

        if (isOld) {//老用户
            linearLayoutParams.topMargin = DensityUtil.dpToPx(25);
            curveLayout.setVisibility(View.VISIBLE);
        } else {//新用户
            linearLayoutParams.topMargin = DensityUtil.dpToPx(60);
            curveLayout.setVisibility(View.GONE);
        }
    }

    /*** 初始化围度调整的监听 */
    private void initAdjustmentListener() {
        //调整的监听
        adjustmentView.setOnPositionAdjustmentListener(new AutoPositionAdjustmentView.OnPositionAdjustmentListener() {
            @Override
            public void onAdjusting(int idx, int posX) {
                adjustmentView.moveTo(idx, posX);
            }

            @Override
            public void onAdjusted(int idx) {
                adjustmentView.selectPosition(idx, true);
            }

            @Override
            public void onAdjustEnd() {
                adjustmentView.selectPosition(adjustmentView.getCurrentPosition(), false);
            }
        });
    }

    /*** 初始化数据 */
    public void initData() {
        // Kept for the database tasks and dialogs created later; it is taken from getContext() at
        // this point.
        context = getContext();
        // For example, position 0 gives type 1 and position 5 gives type 6.
        type = position + 1;
        userId = UserManager.getInstance().getUserId();

        if (curveManager == null) {
            curveManager = new BodySizeCurveManager();
        }
        // Stays disabled until the curve has loaded and the adapter is attached.
        adjustmentView.setEnabled(false);
        curveManager.setReportListener(new CurveReportListener() {
            @Override
            public void onCurveLoaded(Date date, PointF minValues, PointF maxValues) {
                bodySizeChangeLayout(true);
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is created once, using adjustmentView's width as read when
                        // this task runs 100 ms after the curve loads, and is reused on later
                        // loads.
                        if (curveAdapter == null) {
                            curveAdapter = new BodySizeCurveAdapter(getContext(), curveManager, adjustmentView.getWidth());
                        }
                        adjustmentView.setAdapter(curveAdapter);
                        curveAdapter.notifyDataSetChanged();
                        adjustmentView.refresh();
                        // Re-selects the current point after the refresh, then allows dragging.
                        adjustmentView.selectPosition(adjustmentView.getCurrentPosition(), true);
                        adjustmentView.setEnabled(true);
                    }
                }, 100);

            }
            @Override
            public void onCurveRange(PointF p1, PointF p2) {
            }
        });

        // Loads the newest stored row for this user and type. With no row, the unit and curve are
        // hidden and the number is left empty; otherwise the value is shown and the curve is
        // loaded.
        new DatabaseTask(context, 1,
                new Object[]{userId, type}).queryLatest(BodySize.class,
                new DbResultCallback() {
                    @Override
                    public void onResult(Object object) {
                        String szNum = "";
                        if (object == null) {
                            unitView.setVisibility(View.GONE);
                            bodySizeChangeLayout(false);
                        } else {
                            BodySize data = (BodySize) object;
                            currentValue = data.getNum();
                            unitView.setVisibility(View.VISIBLE);
                            bodySizeChangeLayout(true);
                            szNum = "" + currentValue;
                            curveManager.loadData(userId, type);
                        }
                        numView.setText(szNum);
                    }
                });
        // The title comes from the same R.array.body_size that labels the activity's tabs,
        // resolved by resource id and recycled right after.
        TypedArray ta = context.getResources().obtainTypedArray(
                R.array.body_size);
        final String title = context.getString(ta.getResourceId(position, 0));
        nameView.setText(title);
        ta.recycle();
        imageView.setImageResource(chartIcons[position]);
        descView.setText(context.getResources().getString(descIds[position]));
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                // Every tap is logged, even if no number is entered.
                EventTracker.onEvent(recordEventNames[position]);

                NumberInputDialog dlg = new NumberInputDialog(getContext(),
                        context.getResources().getString(R.string.body_size_Input) + title,
                        currentValue,
                        defaultValues[position],
                        maxValues[position]);
                dlg.setup().showDialog();
                dlg.setOnNumberInputListener(new NumberInputDialog.OnNumberInputListener() {

                    @Override
                    public void onNumberInput(float saveNum) {
                        // The value is shown immediately, and newSize is then built for today's
                        // date and marked unsynced.
                        currentValue = saveNum;
                        numView.setText("" + saveNum);
                        unitView.setVisibility(View.VISIBLE);
                        rootView.postInvalidate();

                        newSize = new BodySize();
                        newSize.setUserId(userId);
                        newSize.setType(type);
                        newSize.setNum(saveNum);
                        newSize.setTime(DateUtil.getCurrentDateNum());
                        newSize.setSyncCloud(false);
                        // 先看看是否存在旧数据
                        DatabaseTask database = new DatabaseTask(context,
                                4, new Object[]{
                                newSize.getUserId(), newSize.getType(),
                                newSize.getTime()});
                        // Looks up a row with the same user, type and date, so this path keeps one
                        // value per type per day.
                        database.queryOne(BodySize.class,
                                new DbResultCallback() {
                                    @Override
                                    public void onResult(Object object) {
                                        // saved becomes true on an insert or when the stored
                                        // number differs. Entering the stored value again, e.g.
                                        // 70.0 over 70.0, writes nothing, skips the curve reload
                                        // and logs no success.
                                        boolean saved = false;
                                        if (object == null) {
                                            saved = true;
                                            DatabaseTask database = new DatabaseTask(
                                                    context);
                                            database.insert(newSize);
                                        } else {
                                            oldSize = (BodySize) object;
                                            if (oldSize.getNum() != newSize
                                                    .getNum()) {
                                                saved = true;
                                                oldSize.setNum(newSize
                                                        .getNum());
                                                // The sync flag comes from newSize, which is false,
                                                // so the updated row counts as unsynced until an
                                                // upload succeeds.
                                                oldSize
                                                        .setSyncCloud(newSize
                                                                .getSyncCloud());
                                                DatabaseTask database = new DatabaseTask(
                                                        context);
                                                database.update(oldSize);
                                            }
                                        }
                                        if (saved) {
                                            curveManager.loadData(userId, type);
                                            EventTracker.onEvent(successEventNames[position]);
                                        }
                                    }
                                });
                        // The upload is sent even when the local row was left unchanged. Its
                        // payload is the type and value as strings, e.g. type 2 and 68.5 give
                        // {"2", "68.5"}.
                        String[] dataSize = new String[2];
                        dataSize[0] = type + "";
                        dataSize[1] = saveNum + "";
                        AppOkHttpManager.getInstance().send(309, responseCallback, 901, dataSize, CacheType.forcenetwork);
                    }

                });
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the curve manager when the fragment is destroyed; it is null if initData never
        // ran.
        if (curveManager != null) {
            curveManager.release();
        }
    }
}
