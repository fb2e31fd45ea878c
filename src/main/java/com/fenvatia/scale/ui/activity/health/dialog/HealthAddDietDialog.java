/*
 * A bottom-sheet dialog that lets the user pick a unit and an amount for one food, shows the
 * calories for that amount, and passes a new FoodAddBean to the registered listener on confirm.
 * The FoodAddBean given to newInstance travels through the argument bundle. initView reads it,
 * fills the unit picker, picks a default unit, then sets up the ruler through setupWheel. The
 * fields selectedQuantifier and quantity are the shared state: the picker replaces the first and
 * rebuilds the ruler, the ruler rewrites the second, and both feed updateCalories and onOkClick.
 * Favorite toggling and the food picture status go through HealthModel requests, and an upload
 * event reloads the picture status.
 */
package com.fenvatia.scale.ui.activity.health.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.component.RulerWheel;
import com.fenvatia.scale.expendfunction.ViewClickKt;
import com.fenvatia.scale.ui.activity.community.bean.MomentBean;
import com.fenvatia.scale.ui.activity.community.view.BrowseViewTypeEnum;
import com.fenvatia.scale.ui.activity.community.view.MomentBrowser;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.FoodAddBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodPictureInfoBean;
import com.fenvatia.scale.ui.activity.health.bean.FoodUploadStatus;
import com.fenvatia.scale.ui.activity.health.diet.detail.FoodDetailActivity;
import com.fenvatia.scale.ui.activity.health.upload.FoodPictureUploadActivity;
import com.fenvatia.scale.ui.activity.health.view.NumberPicker;
import com.fenvatia.scale.ui.dialog.BaseDialogFragment;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.DensityUtil;
import com.fenvatia.utils.common.NumberUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.registry.ServiceRegistry;
import unnamed.MainScheduler;
import unnamed.RxConsumer;

/**
 * 加入饮食dialog
 */
public class HealthAddDietDialog extends BaseDialogFragment {
    private static final String EXTRA_KEY = "EXTRA_OBJECT_KEY";

    @BindView(R.id.tv_add_diet_dialog_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.np_add_diet_dialog)
    NumberPicker npUnit;
    @BindView(R.id.rw_add_diet_dialog)
    RulerWheel rwWheel;
    @BindView(R.id.tv_add_diet_dialog_calories)
    AppCompatTextView tvCalories;
    @BindView(R.id.tv_add_diet_dialog_quality)
    AppCompatTextView tvValueOfUnit;
    @BindView(R.id.tv_add_diet_dialog_unit)
    AppCompatTextView tvUnit;
    @BindView(R.id.ll_collect)
    LinearLayout mCollectLayout;
    @BindView(R.id.iv_collect)
    ImageView mCollectIv;
    @BindView(R.id.tv_collect)
    TextView mCollectTv;
    @BindView(R.id.iv_cover)
    ImageDraweeView mIconTv;
    @BindView(R.id.tv_diet_num)
    TextView mNumTv;
    @BindView(R.id.light_view)
    View mLightView;
    @BindView(R.id.tv_sure)
    TextView mSureTv;
    @BindView(R.id.iv_diet_more)
    ImageView mDetailMoreView;

    @BindView(R.id.btnUpload)
    TextView btnUpload;
    @BindView(R.id.tvReviewing)
    TextView tvReviewing;

    private Unbinder unbinder;

    HealthModel dietApi;

    private FoodBean food;

    private FoodAddBean foodAddBean;

    /**
     * Unit row currently chosen in the picker; setupWheel, updateCalories, the ruler listener and
     * onOkClick all read it without a null check, so it must be set before any of them runs.
     */
    private FoodBean.QuantifierListBean selectedQuantifier;

    private String selectedUnitName;

    private OnDietAddListener addListener;

    public interface OnDietAddListener {
        void onAdd(FoodAddBean foodAddBean);
    }

    private Disposable valueSubscription;

    private Disposable pictureInfoDisposable;

    /**
     * Amount counted in the selected unit, as shown on the ruler, not in grams; it is multiplied
     * by the unit's own quantity wherever a stored amount or calorie value is needed.
     */
    private float quantity;
    private String unitMl;
    private String unitG;

    /**
     * The bean goes into the argument bundle rather than a field, so initView can read it back
     * from getArguments when the dialog is created.
     */
    public static HealthAddDietDialog newInstance(FoodAddBean foodAddBean) {
        final HealthAddDietDialog fragmentDialog = new HealthAddDietDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY, foodAddBean);
        fragmentDialog.setArguments(bundle);
        fragmentDialog.setStyle(STYLE_NORMAL, R.style.BottomFullScreenDialogTheme);
        return fragmentDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which spans the fragment rather than its
        // view, so event handlers must check that the view still exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_health_add_diet, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Both subscriptions capture views bound by ButterKnife, so they are disposed together
        // with the view that unbind just released.
        valueSubscription.dispose();
        if (pictureInfoDisposable != null) {
            pictureInfoDisposable.dispose();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which DialogFragment does in
        // super.onActivityCreated, so this call has to stay ahead of it.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        android.view.Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The window is pinned to the bottom edge, spans the full width and wraps its content
        // height, so the dialog behaves as a bottom sheet.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    private void initView() {
        foodAddBean = (FoodAddBean) getArguments().getSerializable(EXTRA_KEY);
        food = foodAddBean.getFood();
        dietApi = new HealthModel();

        tvTitle.setText(food.getName());
        npUnit.setDividerColor(0x00ffffff);
        npUnit.setWheelItemCount(3);

        mNumTv.setText(food.toShowUnitAnCalorie());
        mIconTv.setImageUrlResized(food.getImgUrl(), DensityUtil2.dpToPx(40));


        // The picker needs its min, max and labels before the setValue calls below, otherwise
        // those indexes could fall outside its range.
        setupUnitPicker();

        // Foods with source 2 hide the favorite row, and setupWheel and the ruler listener also
        // treat source 2 as counted in half units.
        if (food.getSource() == 2) {
            mCollectLayout.setVisibility(View.GONE);
        } else {
            mCollectLayout.setVisibility(View.VISIBLE);
        }

        updateCollectState(food.getIsFavorite() == 1);

        // Each picker position that reaches the consumer becomes the new selected unit, and the
        // ruler is rebuilt for it by setupWheel.
        valueSubscription = createUnitSelectObservable().v1(500, TimeUnit.MILLISECONDS)
                .j4(MainScheduler.mainThread())
                .d6(new RxConsumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        selectedQuantifier = food.toAddQuantifierList().get(position);
                        setupWheel();
                    }
                });

        // These localized names for millilitres and grams decide between the integer ruler and the
        // half-step ruler in setupWheel and the ruler listener.
        unitMl = getResources().getString(R.string.unit_ml);
        unitG = getResources().getString(R.string.unit_g);

        FoodBean.QuantifierListBean defaultSelected = null;

        // The default unit is chosen in three passes: the unit id saved in the incoming bean, then
        // the first gram or millilitre entry, then the first entry of the list.
        if (food.toAddQuantifierList() != null) {
            int size = food.toAddQuantifierList().size();
            for(int i = 0; i < size; i ++) {
                FoodBean.QuantifierListBean quantifierListBean = food.toAddQuantifierList().get(i);
                if (foodAddBean.getUnitId() == quantifierListBean.getId()) {
                    defaultSelected = quantifierListBean;
                    npUnit.setValue(i);
                    selectedUnitName = defaultSelected.getQuantifier();
                    break;
                }
            }

            if (defaultSelected == null) {
                size = food.toAddQuantifierList().size();
                for(int i = 0; i < size; i ++) {
                    FoodBean.QuantifierListBean quantifierListBean = food.toAddQuantifierList().get(i);
                    if (quantifierListBean.getQuantifier().equals(unitG) || quantifierListBean.getQuantifier().equals(unitMl)) {
                        defaultSelected = quantifierListBean;
                        npUnit.setValue(i);
                        selectedUnitName = defaultSelected.getQuantifier();
                        break;
                    }
                }
            }
            if (defaultSelected == null) {
                defaultSelected = food.toAddQuantifierList().get(0);
                selectedUnitName = defaultSelected.getQuantifier();
                npUnit.setValue(0);
            }
        }

        selectedQuantifier = defaultSelected;

        rwWheel.setScrollingListener(new RulerWheel.RulerScrollListener() {
            @Override
            public void onChanged(RulerWheel wheel, Object oldValue, Object newValue) {
                if (tvValueOfUnit == null) {
                    return;
                }
                // The wheel value is halved when the food has source 2 or the unit is neither
                // grams nor millilitres, so a value of "6" becomes 3 units; for gram or millilitre
                // units of other sources it is kept as is.
                float f = Float.valueOf(newValue.toString());
                if (food.getSource() == 2 || !unitMl.equals(selectedQuantifier.getQuantifier())
                        && !unitG.equals(selectedQuantifier.getQuantifier())) {
                    f *= 0.5f;
                }
                updateQuantityDisplay(f);
                quantity = f;
                //显示卡路里
                updateCalories();
            }

            @Override
            public void onScrollingStarted(RulerWheel wheel) {
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {
            }
        });
        // Builds the ruler for the unit chosen above and sets the first quantity and calorie text
        // before any user input.
        setupWheel();
        updateLightView(food);

        // The detail arrow only appears for source 1, version 2 foods, the same condition that
        // onFoodDetailClick checks before it opens the detail screen.
        if (food.getSource() == 1 && food.getVersion() == 2) {
            mDetailMoreView.setVisibility(View.VISIBLE);
        } else {
            mDetailMoreView.setVisibility(View.GONE);
        }
        loadPictureInfo();
    }


    private void openBrowse(MomentBean momentBean, boolean isPreView) {
        MomentBrowser.open(getContext(), momentBean, 0, isPreView, BrowseViewTypeEnum.FOOD_IMAGE);
    }

    /**
     * Every call issues a new request; onSubscribe disposes the previous one, so repeated reloads
     * leave only the latest one able to update the views.
     */
    private void loadPictureInfo() {
        if (dietApi == null || food == null) {
            return;
        }

        // The preview bean carries a JSON array holding the single food image URL;
        // handlePictureInfo may add uploader details to it later.
        MomentBean momentBean = new MomentBean();
        List<String> list = new ArrayList<>();
        list.add(food.getImgUrl());
        momentBean.setImgUrl(JSON.toJSONString(list));

        dietApi.getFoodPictureInfo(food.getId()).subscribe(new Observer<HttpResponse<FoodPictureInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (pictureInfoDisposable != null) {
                    pictureInfoDisposable.dispose();
                }
                pictureInfoDisposable = d;
            }

            @Override
            public void onNext(HttpResponse<FoodPictureInfoBean> httpResponse) {
                if (httpResponse.checkIsAskSuccess(false)) {
                    FoodPictureInfoBean foodPictureInfoBean = httpResponse.getData();
                    handlePictureInfo(foodPictureInfoBean, momentBean);
                } else {
                    // On a failed response the cover still opens, but only as a preview without
                    // uploader information.
                    ViewClickKt.singleClick(mIconTv, 1000, view -> {
                        openBrowse(momentBean, true);
                        return null;
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                ViewClickKt.singleClick(mIconTv, 1000, view -> {
                    openBrowse(momentBean, true);
                    return null;
                });
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    private void handlePictureInfo(FoodPictureInfoBean foodPictureInfoBean, MomentBean momentBean) {
        // Both controls start hidden so that a reload after an upload does not leave a stale
        // upload button or review label behind.
        btnUpload.setVisibility(View.GONE);
        tvReviewing.setVisibility(View.GONE);

        if (foodPictureInfoBean == null || food == null || getContext() == null) {
            return;
        }

        // Uploading is offered only when the remote config flag is on and the server reports that
        // this food can take a new picture; the upload button and the cover then share one click
        // handler that branches on view id.
        if (ServiceRegistry.getInstance().getConfig().getBoolean("AC_food_image_upload_enable")
                && foodPictureInfoBean.checkCanUpload()) {
            btnUpload.setVisibility(View.VISIBLE);
            tvReviewing.setVisibility(View.GONE);

            ViewClickKt.singleClickAll(new View[]{btnUpload, mIconTv}, 1000, view -> {
                switch (view.getId()) {
                    case R.id.btnUpload:
                        gotoUploadActivity();
                        break;
                    case R.id.iv_cover:
                        openBrowse(momentBean, true);
                        break;
                }
                return null;
            });
        } else {
            ViewClickKt.singleClick(mIconTv, 1000, view -> {
                // An uploader id of 0 means there is no uploader to show, so the image opens as a
                // plain preview; otherwise the uploader's profile fields are copied into the bean
                // and it opens in non-preview mode.
                if (foodPictureInfoBean.getImgUploaderId() == 0) {
                    openBrowse(momentBean, true);
                } else {
                    momentBean.setUserId(foodPictureInfoBean.getImgUploaderId());
                    momentBean.setIsFollowUser(foodPictureInfoBean.getImgUpFollowStatus());
                    momentBean.setAvatarUrl(foodPictureInfoBean.getImgUploaderAvatar());
                    momentBean.setUserName(foodPictureInfoBean.getImgUploaderName());
                    momentBean.setSex(foodPictureInfoBean.getImgUploaderSex());
                    openBrowse(momentBean, false);
                }


                return null;
            });
        }

        // A picture waiting for review overrides the branch above: the upload button is hidden
        // again and the review label is shown in its place.
        if (foodPictureInfoBean.getImgUploadStatus() == FoodUploadStatus.WAIT_REVIEW.getValue()) {
            btnUpload.setVisibility(View.GONE);
            tvReviewing.setVisibility(View.VISIBLE);

            com.fenvatia.scale.expendfunction.TextView.setCornerBackgroundDp(tvReviewing, 0, 20, 20, 0, R.color.hotgroup_red, 2f, 2f);
        }
    }

    private void gotoUploadActivity() {
        if (food == null) {
            return;
        }
        FoodPictureUploadActivity.gotoActivity(getContext(), food.getName(), food.getId(), 0);
    }

    private void updateLightView(FoodBean food) {
        // A positive light resource is used as the background; any other value hides the view and
        // clears the drawable.
        if (food.getLightRes() > 0) {
            mLightView.setVisibility(View.VISIBLE);
            mLightView.setBackgroundResource(food.getLightRes());
        } else {
            mLightView.setVisibility(View.GONE);
            mLightView.setBackground(null);
        }
    }

    private void updateCollectState(boolean isFavo) {
        // The favorite requests can finish after the dialog is detached, and Fragment.getResources
        // fails when it is not attached, so the method returns early in that case.
        if (!isAdded()) {
            return;
        }
        if (isFavo) {
            mCollectTv.setText(getResources().getString(R.string.health_collect_yes));
            mCollectIv.setImageResource(R.drawable.hq_health_collect_yes);
            mCollectTv.setTextColor(getResources().getColor(R.color.week_report_days_blue));
        } else {
            mCollectTv.setText(getResources().getString(R.string.health_collect_no));
            mCollectIv.setImageResource(R.drawable.hq_health_collect_no);
            mCollectTv.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }

    /**
     * The listener is installed only when the flowable is subscribed, and it emits the picker's
     * new index; LATEST keeps just the newest index when the consumer falls behind.
     */
    private Flowable<Integer> createUnitSelectObservable() {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final FlowableEmitter<Integer> emitter) throws Exception {
                npUnit.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        emitter.onNext(newVal);
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    private void updateCalories() {
        // Calories use the amount converted to the food's base measure, for example 3 units of a
        // 50 g quantifier give 150 before it is divided by the default quantity.
        String val = String.valueOf(calcCalory(quantity * selectedQuantifier.getQuantity(), food.getCalory(), food.getDefaultQuantity()));
        tvCalories.setText(String.format(getResources().getString(R.string.health_diet_add_dialog_colorie), val));
    }

    private void setupWheel() {
        FragmentActivity activity = getActivity();
        // Source 1 foods in grams or millilitres use an integer ruler that starts at the saved
        // amount, truncated, or else at the food's default quantity, and the ruler value is the
        // quantity itself.
        if (food.getSource() == 1 && (unitMl.equals(selectedQuantifier.getQuantifier())
                || unitG.equals(selectedQuantifier.getQuantifier()))) {
            int index = food.getDefaultQuantity();
            if (foodAddBean.getQuantity() != 0) {
                index = (int) foodAddBean.getQuantity();
            }
            rwWheel.setIntRange(index, 3000, 0);
            rwWheel.setModType(5);
            rwWheel.setLineDivder(DensityUtil.dip2px(activity, 10));
            rwWheel.setLineHeights(DensityUtil.dip2px(activity, 36),
                    DensityUtil.dip2px(activity, 23),
                    DensityUtil.dip2px(activity, 16));
            quantity = index;
        } else {
            // Other cases use a list of 20001 labels in half steps, "0.0" to "10000.0". Index 2 (1
            // unit) is the default; source 2 starts at twice the default quantity. A saved amount
            // of 150 with a 50 quantifier gives round(150 / 50 * 2) = 6, so quantity 3.0.
            List<String> list = new ArrayList<String>();
            for (int i = 0; i <= 20000; i++) {
                list.add(i, i * 0.5 + "");
            }
            int index = 2;
            if (food.getSource() == 2) {
                index = food.getDefaultQuantity() * 2;
            }
            if (foodAddBean.getQuantity() != 0) {
                index = (NumberUtils.roundToInt(foodAddBean.getQuantity() / selectedQuantifier.getQuantity() * 2));
            }
            rwWheel.setValueList(index, list);
            rwWheel.setModType(2);
            rwWheel.setLineDivder(DensityUtil.dip2px(activity, 32));
            rwWheel.setLineHeights(DensityUtil.dip2px(activity, 36),
                    DensityUtil.dip2px(activity, 23),
                    DensityUtil.dip2px(activity, 16));
            quantity = index * 0.5f;
        }
        String s1 = (int) quantity + selectedQuantifier.getQuantifier();

        updateQuantityDisplay(quantity);
        updateCalories();
    }

    private void updateQuantityDisplay(float quantity) {
        // A zero amount disables the confirm button and dims it, so nothing can be added with no
        // quantity.
        if (quantity == 0.0f) {
            mSureTv.setEnabled(false);
            mSureTv.setAlpha(0.3f);
        } else {
            mSureTv.setEnabled(true);
            mSureTv.setAlpha(1.0f);
        }

        // Whole values lose the trailing ".0", so 3.0 shows as "3" while 2.5 stays "2.5".
        String unitNum = quantity + "";
        if (unitNum.endsWith(".0")) {
            unitNum = (int) quantity + "";
        }

        tvUnit.setText(selectedQuantifier.getQuantifier());
        tvValueOfUnit.setText(unitNum);
    }

    public int calcCalory(float quantity, int calory, int defaultQuantity) {
        // Scales the food's calories by the ratio of amount to default quantity and rounds to a
        // whole number; for example 150 with a default of 100 and 200 calories gives 300.
        return NumberUtils.roundToScale((quantity / defaultQuantity) * calory, 0);
    }

    private void setupUnitPicker() {
        // With no quantifiers the picker keeps its current range and labels.
        if (food == null || food.toAddQuantifierList() == null || food.toAddQuantifierList().size() <= 0) {
            return;
        }

        int size = food.toAddQuantifierList().size();
        int maxIndex = size - 1;
        if (maxIndex < 0) {
            maxIndex = 0;
        }
        // Wrapping is off, so the list does not loop from the last unit back to the first; each
        // index maps to the quantifier at the same position in toAddQuantifierList.
        npUnit.setWrapSelectorWheel(false);
        npUnit.setMaxValue(maxIndex);
        npUnit.setMinValue(0);
        String[] list = new String[size];
        for (int i = 0; i < size; i++) {
            list[i] = food.toAddQuantifierList().get(i).getQuantifier();
        }
        npUnit.setDisplayedValues(list);
    }

    @OnClick(2131298654)
    void onCancelClick() {
        dismiss();
    }

    /**
     * The dialog closes even when no listener is set; the new bean stores the amount in the food's
     * base measure together with the chosen unit id and name.
     */
    @OnClick(2131301503)
    void onOkClick() {
        if (addListener != null) {
            FoodAddBean foodAddBean = new FoodAddBean();
            foodAddBean.setFood(food);
            foodAddBean.setQuantity(quantity * selectedQuantifier.getQuantity());
            foodAddBean.setCalory(calcCalory(quantity * selectedQuantifier.getQuantity(), food.getCalory(), food.getDefaultQuantity()));
            foodAddBean.setUnitId(selectedQuantifier.getId());
            foodAddBean.setUnit(selectedQuantifier.getQuantifier());
            addListener.onAdd(foodAddBean);
        }
        dismiss();
    }

    public void setOnAddListener(OnDietAddListener addListener) {
        this.addListener = addListener;
    }

    @OnClick(2131298656)
    void onCollect() {
        // Rapid repeat taps on the favorite row are dropped, so two toggle requests are not sent
        // at once.
        if (!ClickUtils.isValidClick(R.id.ll_collect)) return;
        // The local isFavorite flag, updated only on a successful request, decides whether this
        // tap removes or adds the favorite.
        if (food.getIsFavorite() == 1) {
            cancelFavorite();
        } else {
            addFavorite();
        }
    }

    private void cancelFavorite() {
        dietApi.uncollectFood(food.getId())
                .subscribe(new ContextSubscriber<Boolean>(getActivity()) {
                    @Override
                    public void onNext(Boolean cancelSuccess) {
                        super.onNext(cancelSuccess);
                        // On success the UI, the cached flag and other listeners via
                        // CollectChangeEvent are updated together, so the next tap takes the other
                        // branch.
                        if (cancelSuccess) {
                            updateCollectState(false);
                            food.setIsFavorite(0);
                            EventBus.getDefault().post(new HabitEvents.CollectChangeEvent(food.getId(), false));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void addFavorite() {
        dietApi.collectFood(food.getId())
                .subscribe(new ContextSubscriber<Boolean>(getActivity()) {
                    @Override
                    public void onNext(Boolean addSuccess) {
                        // Mirrors the cancel path: the UI, flag and event change only when the
                        // server reports success.
                        if (addSuccess) {
                            updateCollectState(true);
                            food.setIsFavorite(1);
                            EventBus.getDefault().post(new HabitEvents.CollectChangeEvent(food.getId(), true));
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick(2131298872)
    void toEstimateH5() {
        DensityUtil2.openUrl(getActivity(), "https://portal.example/foodWeight/", 0);
    }

    @OnClick(2131296994)
    void onFoodDetailClick() {
        if (getActivity() != null && food != null && food.getSource() == 1 && food.getVersion() == 2) {
            FoodDetailActivity.start(getActivity(), food.getId());
        }
    }

    /**
     * Uploads finish in another screen; this event refreshes the picture status, unless the
     * dialog's view has already been destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodPictureUploadEvent(HabitEvents.FoodPictureUploadEvent event) {
        if (getView() == null) {
            return;
        }
        loadPictureInfo();
    }
}
