/*
 * Bottom-sheet dialog for logging one food item. The caller passes a FoodAddBean holding the food,
 * its last unit id and quantity, along with a home-punch flag and a punch type. After the views
 * are bound, initData picks a quantifier and sets up either the ruler or the custom keyboard for
 * entering the amount. It also starts a debounced stream of picker changes that rebuilds the ruler
 * whenever the unit changes. Every amount change lands in quantity, and updateCalorieText derives
 * calories, estimated weight and macro grams from it. Confirm, delete and punch-type actions hand
 * a bean to caller-set listeners and dismiss, while favorites and cover-picture info go through
 * HealthRepository.
 */
package app.dialog4;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.HealthDataHolder;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPictureInfoBean;
import com.fenvatia.haoqing.health.bean.FoodUploadStatus;
import com.fenvatia.haoqing.health.databinding.DialogHealthAddDietBinding;
import com.fenvatia.haoqing.health.upload.FoodPictureUploadActivity;
import com.fenvatia.haoqing.health.view.NumberPicker;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams;

import app.dialog.BaseDialogFragment;
import app.health4.HealthNavigationKt;
import app.logging.FileLogger;
import app.registry.ServiceRegistry;
import app.report.MallUserService;
import app.report.ReportServiceKt;
import app.routing.WebViewNavigator;
import app.ui.TextViewExtKtKt;
import app.ui.ViewClickKt;
import app.ui.ViewUtils;
import app.util7.ResourceUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;

import io.reactivex.functions.Consumer;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.Disposable;

import com.fenvatia.haoqing.ui.view.keyboard.KeyboardListener;

import entrypoint.EntryPoints;
import lazy.service.LazyServiceEntryPoint;

import org.greenrobot.eventbus.ThreadMode;

import app.date.DensityUtils;
import app.date.NumberUtils;
import app.date.StringUtil;

import jaldelio.JaldeLio;
import widget.toast.CustomToastStyle;
import display.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself on the default EventBus between onCreate and onDestroy. Build it through
 * newInstance23, because initData dismisses the dialog when no arguments are present.
 */
public class AddDietDialog extends BaseDialogFragment {

    /**
     * Argument key for the serialized FoodAddBean; initData reads the bean back with the same key.
     */
    public static final String OBJECT_KEY = "EXTRA_OBJECT_KEY";
    public DialogHealthAddDietBinding binding;
    /**
     * Bean passed in by the caller. Its unitId picks the initial quantifier and its non-zero
     * quantity sets the initial ruler position. The delete and punch-type listeners receive this
     * same object.
     */
    public FoodAddBean addBean;
    public FoodBean food;

    public AppCompatTextView titleText;

    public NumberPicker numberPicker;

    public RulerWheel rulerWheel;

    public AppCompatTextView qualityText;

    public OnFoodAddListener addListener;

    public Disposable disposable;

    /**
     * Unit currently chosen in the picker. Its getQuantity() converts the shown amount into the
     * food's base amount, and the calorie, macro and ruler code all read it without a null check.
     */
    public FoodBean.QuantifierListBean selectedQuantifier;

    public AppCompatTextView estimateWeightText;

    public AppCompatTextView unitText;

    /**
     * Amount in units of selectedQuantifier, as shown to the user. The base amount used for
     * calories is quantity * selectedQuantifier.getQuantity(); for example 1.5 servings of a 200
     * unit gives 300.
     */
    public float quantity;

    public HealthRepository foodRepository;

    public LinearLayout collectLayout;

    public ImageView collectIcon;

    public TextView collectText;

    public TextView sureText;

    public TextView dietNumText;

    public ImageDraweeView coverImage;

    public ImageView lightView;

    public ImageView dietMoreView;

    public TextView reviewingText;

    public TextView uploadButton;

    public TextView scaleEntryText;

    /**
     * Remote-config URL for the food scale entry; when it has no value, the entry text is hidden.
     */
    public String scaleUrl;

    public String quantityName;

    public UserBase user;
    public CustomKeyboard keyboard;
    /**
     * Text form of quantity with a trailing ".0" dropped by initRuler; it resets to "0" when the
     * keyboard is cleared.
     */
    public String quantityText = "0";
    /**
     * Upper input limit set by initRuler: 3000 for base g/ml units of source-1 foods, otherwise
     * 1000 for source 1 and 10000 for the rest. The keyboard treats 3000 as the integer-only mode.
     */
    public int maxValue;
    /**
     * Created on the first showToast call and reused afterwards; toastText is its message view,
     * which lets later calls swap the text.
     */
    public Toast toast;
    @Nullable
    public TextView toastText;
    public TranslateAnimation shakeAnimation;
    /**
     * Horizontal shake distance in pixels, set to 5dp in initKeyboard before the animation is
     * built.
     */
    public float shakeOffset;
    public TextView calorieText;
    public TextView carbohydrateText;
    public TextView proteinText;
    public TextView fatText;
    public View nutrientLayout;
    public View weightEstimateView;
    public View inputTypeGuideView;
    public View detailView;
    public View closeView;
    /**
     * Localized g and ml unit names, compared against quantifier names to tell base units from
     * serving units.
     */
    public String unitMlText, unitGText;
    /**
     * When true, the delete-record and change-punch-type views are shown.
     */
    public boolean punchFromHome;
    /**
     * Punch type from the arguments, defaulting to 6 when missing; its display name fills
     * changePunchTypeText.
     */
    public int punchType;
    public View deleteRecordView;
    public OnFoodDeleteListener deleteListener;
    public TextView changePunchTypeText;
    /**
     * Called on confirm with a new bean whose quantity and calorie are in the food's base amount.
     */
    public interface OnFoodAddListener {
        void onFoodAdd(FoodAddBean foodAddBean);
    }

    /**
     * Called on delete with the original addBean, not a rebuilt one.
     */
    public interface OnFoodDeleteListener {
        void onFoodDelete(FoodAddBean foodAddBean);
    }

    /**
     * Packs the bean, flag and punch type into arguments and applies the bottom full-screen theme.
     * Listeners are not part of the arguments and are attached through the setters.
     */
    public static AddDietDialog newInstance23(FoodAddBean foodAddBean, boolean punchFromHome, int punchType) {
        AddDietDialog addDietDialog = new AddDietDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(OBJECT_KEY, foodAddBean);
        bundle.putBoolean("EXTRA_PUNCH_HOME_KEY", punchFromHome);
        bundle.putInt("EXTRA_PUNCH_TYPE_KEY", punchType);
        addDietDialog.setArguments(bundle);
        addDietDialog.setStyle(BaseDialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme);
        return addDietDialog;
    }

    /**
     * Slides from -shakeOffset to +shakeOffset over 150 ms, repeated 6 times in reverse, for 7
     * passes of roughly 1050 ms. It relies on shakeOffset already being set, as initKeyboard does.
     */
    private void initShakeAnimation() {
        shakeAnimation = new TranslateAnimation(0f - shakeOffset, 0f + shakeOffset, 0, 0);
        shakeAnimation.setDuration(150L);
        shakeAnimation.setRepeatCount(6);
        shakeAnimation.setRepeatMode(android.view.animation.Animation.REVERSE);
    }

    /**
     * The first call builds a centered toast with a dark rounded background and looks up its
     * message TextView. Later calls only update that view and re-show it, so nothing appears again
     * if no message view was found.
     */
    private void showToast(String content) {
        if (toast == null) {
            Drawable drawable =ResourceUtils.getDrawable3(com.fenvatia.haoqing.res.common.R.drawable.bg_black_80_corner_8, null);
            CustomToastStyle customToastStyle = new CustomToastStyle(Gravity.CENTER, DensityUtil.dp2px(28.0f),  drawable);
            JaldeLioParams params = new JaldeLioParams(content, Toast.LENGTH_SHORT, customToastStyle);
            toast = JaldeLio.INSTANCE.show(params);
            if (toast != null && toast.getView() != null) {
                toastText = toast.getView().findViewById(android.R.id.message);
            }
        } else if (toastText != null) {
            toastText.setText(content);
            toast.show();
        }
    }

    /**
     * Requires initView to have run, since it writes to view fields straight away. Without
     * arguments it dismisses and returns before any other setup.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }

        this.punchFromHome = bundle.getBoolean("EXTRA_PUNCH_HOME_KEY", false);
        this.punchType = bundle.getInt("EXTRA_PUNCH_TYPE_KEY", 6);
        deleteRecordView.setVisibility(punchFromHome ? View.VISIBLE : View.GONE);
        changePunchTypeView.setVisibility(punchFromHome ? View.VISIBLE : View.GONE);
        changePunchTypeText.setText(HealthCalculationHelper.getPunchTypeName(punchType));
        user = UserInfoUtil.getInstance().getCurrentUser();
        // An input type of 1 selects keyboard entry and anything else selects the ruler. Only the
        // keyboard branch calls initKeyboard, so the keyboard listener and shake animation exist
        // only in that mode.
        int inputType = HealthPreferences.getFoodInputTypeSetting(user.getUserId());
        boolean isInputGuided = HealthPreferences.isFoodInputTypeGuide();
        if (inputType == 1) {
            rulerWheel.setVisibility(View.GONE);
            keyboard.setVisibility(View.VISIBLE);
            initKeyboard();
        } else {
            rulerWheel.setVisibility(View.VISIBLE);
            keyboard.setVisibility(View.GONE);
        }
        // The guide overlay shows on the first open only, because showing it immediately marks it
        // as shown for later opens.
        inputTypeGuideView.setVisibility(isInputGuided ? View.GONE : View.VISIBLE);
        if (!isInputGuided) {
            HealthPreferences.markFoodInputTypeGuideShown();
        }

        addBean = (FoodAddBean) bundle.getSerializable(OBJECT_KEY);
        // The food comes from the passed bean, which is expected to be non-null here.
        food = addBean.getFood();
        scaleUrl = ServiceRegistry.getInstance().getRemoteConfig().getStr("AC_food_scale_url");

        foodRepository = new HealthRepository();

        titleText.setText(food.getName());
        dietNumText.setText(food.toShowUnitAnCalorie());
        coverImage.loadImageResized(food.getImgUrl(), DensityUtil.dp2px(40.0f));
        initQuantifierPicker();
        scaleEntryText.setVisibility(StringUtil.hasValue(scaleUrl) ? View.VISIBLE : View.GONE);
        if (food.getSource() == 2) {
            collectLayout.setVisibility(View.GONE);
        } else {
            collectLayout.setVisibility(View.VISIBLE);
        }
        updateCollectState(food.getIsFavorite() == 1);
        // Each picker index change is debounced by 500 ms, so only the last value after scrolling
        // stops is used. That value is mapped to the quantifier at that index, and the ruler is
        // rebuilt on the main thread.
        disposable = createQuantitySource()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        selectedQuantifier = food.toAddQuantifierList().get(integer);
                        initRuler();
                    }
                });
        // Loaded before the selection loops and initRuler, which both compare quantifier names
        // against these strings.
        unitMlText=ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml);
        unitGText=ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_g);
        // The unit is chosen in order: the saved unitId, then the first g or ml quantifier, then
        // index 0. The picker is moved to the same index each time.
        if (food.toAddQuantifierList() != null) {
            //默认选中上一次保存的数据
            int listSize = food.toAddQuantifierList().size();
            for (int i = 0; i < listSize; i++) {
                FoodBean.QuantifierListBean item = food.toAddQuantifierList().get(i);
                if (addBean.getUnitId() == item.getId()) {
                    selectedQuantifier = item;
                    numberPicker.setValue(i);
                   quantityName=selectedQuantifier.getQuantifier();
                    break;
                }
            }
            if (selectedQuantifier == null) {
                int size = food.toAddQuantifierList().size();
                for (int i = 0; i < size; i++) {
                    FoodBean.QuantifierListBean listBeanItem = food.toAddQuantifierList().get(i);
                    if (unitGText.equals(listBeanItem.getQuantifier()) || unitMlText.equals(listBeanItem.getQuantifier())) {
                        selectedQuantifier = listBeanItem;
                        numberPicker.setValue(i);
                        quantityName=selectedQuantifier.getQuantifier();
                        break;
                    }
                }
            }
            if (selectedQuantifier == null) {
                selectedQuantifier = food.toAddQuantifierList().get(0);
                quantityName=selectedQuantifier.getQuantifier();
                numberPicker.setValue(0);
            }
        }
        // Each ruler change updates the shown value, then the quantity field, then the calorie
        // texts, which read the field.
        rulerWheel.setScrollingListener(new RulerWheel.ScrollingListener() {
            @Override
            public void onChanged(RulerWheel wheel, Object oldValue, Object newValue) {

                if (qualityText == null) {
                    return;
                }
                float selectedQuality = Float.valueOf(newValue.toString());
                // Values for source-2 foods and for non-g/ml units count in half steps, matching
                // initRuler's half-step list. For example, position 3 becomes 1.5.
                if (food.getSource() == 2 || !unitMlText.equals(selectedQuantifier.getQuantifier()) && !unitGText.equals(selectedQuantifier.getQuantifier())) {
                    selectedQuality = selectedQuality * 0.5f;
                }
                updateQuantityValue(selectedQuality);
                quantity = selectedQuality;
                updateCalorieText();
            }

            @Override
            public void onScrollingStarted(RulerWheel wheel) {
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {

            }
        });
        // Runs only after a quantifier is chosen and the scroll listener is attached, because it
        // reads selectedQuantifier and sets the ruler position.
        initRuler();
        //光效图标
        updateLightView(food);
        //饮食详情入口
        if (food.getSource() == 1 && food.getVersion() == 2) {
            dietMoreView.setVisibility(View.VISIBLE);
        } else {
            dietMoreView.setVisibility(View.GONE);
        }
        // Fetches the cover picture info asynchronously; the cover's click behaviour is set when
        // the result arrives.
        loadPictureInfo();
    }

    /**
     * A positive light resource is shown as the view background; otherwise the view is hidden and
     * its background cleared.
     */
    public final void updateLightView(FoodBean Foodbean) {
        if (Foodbean.getLightRes() > 0) {
            lightView.setVisibility(View.VISIBLE);
            lightView.setBackgroundResource(Foodbean.getLightRes());
        } else {
            lightView.setVisibility(View.GONE);
            lightView.setBackground(null);
        }
    }

    /**
     * Scales a macro given per defaultQuantity to foodWeight and rounds it to 2 decimals with a
     * gram suffix. For example, 150 / 100 * 20 gives 30. A defaultQuantity of 0 yields 0 instead
     * of dividing.
     */
    private String formatMacro(float foodWeight, float macro, int defaultQuantity) {
        float macroValue;
        if (defaultQuantity != 0) {
            macroValue = NumberUtils.roundHalfUp(foodWeight / defaultQuantity * macro, 2);
        } else {
            macroValue = 0f;
        }
        return ViewUtils.formatDecimal(macroValue) + unitGText;
    }

    /**
     * Copies binding views into fields and must run before initData and bindClickListeners, which
     * use them.
     */
    private void initView() {
        titleText = binding.tvAddDietDialogTitle;
        numberPicker = binding.npAddDietDialog;
        rulerWheel = binding.rwAddDietDialog;
        qualityText = binding.tvAddDietDialogQuality;
        estimateWeightText = binding.tvAddDietDialogEstimateWeight;
        unitText = binding.tvAddDietDialogUnit;
        collectLayout = binding.llCollect;
        collectIcon = binding.ivCollect;
        collectText = binding.tvCollect;
        sureText = binding.tvSure;
        dietNumText = binding.tvDietNum;
        coverImage = binding.ivCover;
        lightView = binding.lightView;
        dietMoreView = binding.ivDietMore;
        reviewingText = binding.tvReviewing;
        uploadButton = binding.btnUpload;
        scaleEntryText = binding.tvFoodScaleEntry;
        keyboard = binding.customKeyboardLayout;
        detailView = binding.detailView;
        closeView = binding.llClose;
        weightEstimateView = binding.llWeightEstimate;
        inputTypeGuideView = binding.inputTypeGuideView;
        calorieText = binding.tvFoodCalorie;
        carbohydrateText = binding.tvFoodCarbohydrate;
        proteinText = binding.tvFoodProtein;
        fatText = binding.tvFoodFat;
        nutrientLayout = binding.clFoodNutrient;
        deleteRecordView = binding.tvDeleteFoodRecord;
        changePunchTypeText = binding.tvChangePunchType;
        changePunchTypeView = binding.viewChangePunchType;
    }

    /**
     * One listener throttled to 1000 ms serves all these views and dispatches on view id. The
     * nutrient block opens the same detail page as detailView, and tapping the guide only hides
     * it. The lambda returns null to satisfy its Kotlin Unit return type.
     */
    private void bindClickListeners() {
        ViewClickKt.setThrottledClickListeners(
                new View[]{detailView, closeView, sureText, collectLayout, weightEstimateView, scaleEntryText, inputTypeGuideView, nutrientLayout, deleteRecordView, changePunchTypeView},
                1000L,
                (view1) -> {
                    int id = view1.getId();
                    if (id == R.id.detail_view) {
                        onDetailClicked();
                    } else if (id == R.id.ll_close) {
                        onCloseClicked();
                    } else if (id == R.id.tv_sure) {
                        onSureClicked();
                    } else if (id == R.id.ll_collect) {
                        onCollectClicked();
                    } else if (id == R.id.ll_weight_estimate) {
                        onWeightEstimateClicked();
                    } else if (id == R.id.tv_food_scale_entry) {
                        onScaleEntryClicked();
                    } else if (id == R.id.input_type_guide_view) {
                        inputTypeGuideView.setVisibility(View.GONE);
                    } else if (id == R.id.cl_food_nutrient) {
                        onDetailClicked();
                    } else if (id == R.id.tv_delete_food_record) {
                        onDeleteClicked();
                    } else if (id == R.id.view_change_punch_type) {
                        onPunchTypeClicked();
                    }
                    return null;
                }
        );
    }





    /**
     * Opens the food detail page by food id, but only for source 1 / version 2 foods while
     * attached to an activity.
     */
    public void onDetailClicked() {
        if (getActivity() == null) {
            return;
        }
        if (food == null) {
            return;
        }
        if (food.getSource() != 1 || food.getVersion() != 2) {
            return;
        }
        //饮食详情
        HealthNavigationKt.openFoodDetail(getActivity(), food.getId());
    }


    /**
     * Proceeds only when TouchAreaHelper grants the tap for this id. URLs containing the checked
     * substring open through the mall report service, and all others open in the main web view.
     */
    public void onScaleEntryClicked() {
        if (!TouchAreaHelper.tryAcquireDefault(R.id.tv_food_scale_entry)) {
            return;
        }
        if (StringUtil.isNullOrEmpty(scaleUrl)) {
            return;
        }
        if (scaleUrl != null && scaleUrl.contains("youzan")) {
            ReportServiceKt.getReport(MallUserService.INSTANCE).openUrl(getActivity(), scaleUrl, 0);
        } else {
            WebViewNavigator.openMainWithType(getActivity(), scaleUrl, 0);
        }
    }


    /**
     * Binds the window style, views, data and clicks in that order, since each step depends on the
     * one before it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWindowStyle();
        initView();
        initData();
        bindClickListeners();

        if (getDialog() != null) {
            // While the guide overlay is visible, Back only hides it and consumes the key. In
            // every other case false is returned, so the dialog handles Back as usual.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (inputTypeGuideView.getVisibility() == View.VISIBLE) {
                        inputTypeGuideView.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            });
        }
    }

    /**
     * Transparent background, docked to the bottom, full width (-1, MATCH_PARENT) and height
     * wrapped to content (-2, WRAP_CONTENT), with a custom enter and exit animation.
     */
    public void setWindowStyle() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = -1;
            params.height = -2;
            window.setAttributes(params);
            getDialog().getWindow().setWindowAnimations(com.fenvatia.haoqing.res.common.R.style.plan_calendar_dialog_anim);
        }
    }

    /**
     * The isAdded guard covers calls from network callbacks that arrive after the fragment has
     * detached.
     */
    public final void updateCollectState(boolean collectState) {
        if (!isAdded()) {
            return;
        }
        if (collectState) {
            collectText.setText(ResourceUtils.getString(R.string.health_collect_yes));
            collectIcon.setImageResource(R.drawable.hq_health_collect_yes);
            collectText.setTextColor(ResourceUtils.getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue));
        } else {
            collectText.setText(ResourceUtils.getString(R.string.health_collect_no));
            collectIcon.setImageResource(R.drawable.hq_health_collect_no);
            collectText.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }
    public View changePunchTypeView;
    /**
     * On subscribe, installs a picker listener that emits each new index. LATEST keeps only the
     * newest index when downstream lags. The stream never completes and ends only when
     * onDestroyView disposes it.
     */
    public final io.reactivex.Flowable<Integer> createQuantitySource() {
        return io.reactivex.Flowable.create(new io.reactivex.FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final io.reactivex.FlowableEmitter<Integer> emitter) throws Exception {
                numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangedListener() {
                    @Override
                    public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
                        emitter.onNext(newVal);
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }


    public   void onCloseClicked() {
        dismiss();
    }

    /**
     * Hands the original bean to the punch-type listener, if one is set, and dismisses either way.
     */
    public void onPunchTypeClicked() {
        if (punchTypeListener != null && addBean != null) {
            punchTypeListener.onPunchTypeChange(addBean);
        }
        dismiss();
    }
    /**
     * Which call runs depends on the local favorite flag. That flag changes only after the server
     * confirms the change.
     */
    public void onCollectClicked() {
        if (!TouchAreaHelper.tryAcquireDefault(R.id.ll_collect)) {
            return;
        }
        if (food.getIsFavorite() == 1) {
            cancelFavorite();
        } else {
            addFavorite();
        }
    }

    /**
     * Notifies the delete listener, if set, with the original bean and dismisses either way.
     */
    public  void onDeleteClicked() {
        if (deleteListener != null && addBean != null) {
            deleteListener.onFoodDelete(addBean);
        }
        dismiss();
    }


    /**
     * Builds a new bean instead of editing addBean. Quantity is the base amount, for example 2
     * servings of 50 gives 100, and calorie uses the same formula as the on-screen text. The
     * dialog dismisses even when no listener is set.
     */
    public void onSureClicked() {
        if (addListener != null) {
            FoodAddBean addFoodBean = new FoodAddBean();
            addFoodBean.setFood(food);
            addFoodBean.setQuantity(quantity * selectedQuantifier.getQuantity());
            addFoodBean.setCalory(calcCalorie(quantity * selectedQuantifier.getQuantity(), food.getCalory(), food.getDefaultQuantity()));
            addFoodBean.setUnitId(selectedQuantifier.getId());
            addFoodBean.setUnit(selectedQuantifier.getQuantifier());
            addListener.onFoodAdd(addFoodBean);
        }
        dismiss();
    }

    /**
     * Applies the current maxValue, allows one decimal and clears the typed text, so input starts
     * fresh after the ruler or unit changes.
     */
    public final void resetKeyboard() {
        if (!isAdded()) {
            return;
        }
        if (keyboard == null) {
            return;
        }
        keyboard.setmMax(maxValue);
        keyboard.setDecimalNum(1);
        keyboard.setInputText("");
    }

    public void setOnAddListener(OnFoodAddListener onFoodAddListener) {
        this.addListener = onFoodAddListener;
    }

    public OnPunchTypeChangeListener punchTypeListener;

    public interface OnPunchTypeChangeListener {
        void onPunchTypeChange(FoodAddBean foodAddBean);
    }

    public void setOnPunchTypeChangeListener(OnPunchTypeChangeListener onPunchTypeChangeListener) {
        this.punchTypeListener = onPunchTypeChangeListener;
    }


    public void setOnFoodDeleteListener(OnFoodDeleteListener onFoodDeleteListener) {
        this.deleteListener = onFoodDeleteListener;
    }



    /**
     * Sets the picker range to 0..size-1, with one label per quantifier and null or empty names
     * shown as "". Wrapping is turned off so the ends stop. An absent or empty list leaves the
     * picker untouched.
     */
    public final void initQuantifierPicker() {
        if (food == null || food.toAddQuantifierList() == null || food.toAddQuantifierList().size() <= 0) {
            return;
        }
        int listSize = food.toAddQuantifierList().size();
        if (listSize - 1 < 0) {
            listSize = 0;
        } else {
            listSize--;
        }
        numberPicker.setMaxValue(listSize);
        numberPicker.setMinValue(0);
        String[] quantifiers = new String[listSize + 1];
        for (int i = 0; i <= listSize; i++) {
            String quantifier = food.toAddQuantifierList().get(i).getQuantifier();
            quantifiers[i] = StringUtil.isNullOrEmpty(quantifier) ? "" : quantifier;
        }
        numberPicker.setDisplayedValues(quantifiers);
        numberPicker.setTypeface(Typeface.DEFAULT);
        numberPicker.setSelectedTypeface(Typeface.DEFAULT_BOLD);
        numberPicker.setWrapSelectorWheel(false);
    }

    /**
     * 加载图片相关信息
     */
    public final void loadPictureInfo() {
        if (foodRepository != null && food != null) {
            // @formatter:off
            MomentBean momentBean = new MomentBean();
            ArrayList<String> imgeUrlList = new ArrayList<>();
            imgeUrlList.add(food.getImgUrl());
            momentBean.setImgUrl(com.alibaba.fastjson.JSON.toJSONString(imgeUrlList));
            foodRepository.getFoodPictureInfo(food.getId()).subscribe(new PictureInfoObserver(this, momentBean));
            // @formatter:on
        }
    }

    /**
     * Static observer holding the dialog and its MomentBean. A successful response goes to
     * handlePictureInfo. A failed check or an error only makes the cover open the browser with
     * reward allowed.
     */
    private static class PictureInfoObserver implements io.reactivex.Observer<HttpResponse<FoodPictureInfoBean>> {

        private final   AddDietDialog dialog;

        private final   MomentBean bean;

        public PictureInfoObserver(AddDietDialog dialog, MomentBean bean) {
            this.dialog = dialog;
            this.bean = bean;
        }

        @Override
        public void onNext(HttpResponse<FoodPictureInfoBean> foodPictureInfoBeanHttpResponse) {
            if (foodPictureInfoBeanHttpResponse.checkIsAskSuccess(false)) {
                dialog.handlePictureInfo(foodPictureInfoBeanHttpResponse.getData(), bean);
            } else {
                ViewClickKt.setThrottledClickListener(dialog.coverImage, 1000L, view1 -> {
                    // 查询图片信息失败后，仅点击图片放大
                    dialog.browseImage(bean, true);
                    return null;
                });
            }
        }

        @Override
        public void onError(Throwable throwable) {
            ViewClickKt.setThrottledClickListener(dialog.coverImage, 1000L, view1 -> {
                // 查询图片信息失败后，仅点击图片放大
                dialog.browseImage(bean, true);
                return null;
            });
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    @SuppressLint("NonConstantResourceId")
    public final void handlePictureInfo(FoodPictureInfoBean data, MomentBean momentBean) {
        uploadButton.setVisibility(View.GONE);
        reviewingText.setVisibility(View.GONE);
        if (data == null || food == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (ServiceRegistry.getInstance().getRemoteConfig().getBoolean("AC_food_image_upload_enable") && data.checkCanUpload()) {
            uploadButton.setVisibility(View.VISIBLE);
            reviewingText.setVisibility(View.GONE);
            ViewClickKt.setThrottledClickListeners(new View[]{uploadButton, coverImage}, 1000L, view -> {
                int id = view.getId();
                if (id == R.id.btnUpload) {
                    onUploadClicked();
                } else if (id == R.id.iv_cover) {
                    browseImage(momentBean, true);
                }
                return null;
            });
        } else {
            //点击图片进入浏览界面
            ViewClickKt.setThrottledClickListener(coverImage, 1000L, view1 -> {
                // An uploader id of 0 means no uploader, so the browser opens without author
                // details and with reward allowed.
                if ( data.getImgUploaderId()== 0) {
                    //图片上传者不存在
                    browseImage(momentBean,true);
                } else {
                    momentBean.setUserId(data.getImgUploaderId());
                    momentBean.setIsFollowUser(data.getImgUpFollowStatus());
                    momentBean.setAvatarUrl(data.getImgUploaderAvatar());
                    momentBean.setUserName(data.getImgUploaderName());
                    momentBean.setSex(data.getImgUploaderSex());
                    browseImage(momentBean,false);
                }
                return null;
            });
        }
        // Checked after both branches, so a pending review always hides the upload button and
        // shows the reviewing label instead.
        if (data.getImgUploadStatus() == FoodUploadStatus.WAIT_REVIEW.getValue()) {
            uploadButton.setVisibility(View.GONE);
            reviewingText.setVisibility(View.VISIBLE);
            TextViewExtKtKt.applyCornerBackground(reviewingText, 0F, 20F, 20F, 0F, com.fenvatia.haoqing.base.view.R.color.hotgroup_red, 2F, 2F);
        }
    }

    /**
     * 预览大图
     */
    private void browseImage(MomentBean momentBean,boolean canReward){
        EntryPoints.getContextEntryPoint(getContext(), LazyServiceEntryPoint.class).getLazyImageService().openImageBrowser(getContext(), momentBean, 0, canReward, BrowseViewTypeEnum.FOOD_IMAGE);
    }

    /**
     * Fills the estimate page URL with the food's category and estimate id, using empty strings
     * when the food or either value is missing.
     */
    public  void onWeightEstimateClicked() {
        String foodCategory = "";
        String weightId = "";

        if (food != null && null != food.getEstimateCategory()) {
            foodCategory = food.getEstimateCategory();
        }
        if (food != null && null != food.getWeightEstimateId()) {
            weightId = food.getWeightEstimateId();
        }
        String url = String.format("https://food.example/foodWeight/?categoryId=%1$s&estimateId=%2$s", foodCategory, weightId);
        WebViewNavigator.openMainWithType(getActivity(), url, 0);
    }

    /**
     * Opens the picture upload screen for this food; a finished upload comes back through the
     * EventBus event that reloads picture info.
     */
    public final void onUploadClicked() {
        if (food == null) {
            return;
        }
        FoodPictureUploadActivity.gotoActivity(getContext(), food.getName(), food.getId(), 0);
    }

    /**
     * 计算摄入热量
     */
    public int calcCalorie(float gram, int calory, int sourceUnit) {
        return NumberUtils.roundToIntOr(gram / sourceUnit * calory, 0);
    }

    /**
     * The base amount is formatted to one decimal with a trailing ".0" removed, so 150.0 becomes
     * "150". The food's unit "g" or "ml" is swapped for its localized name.
     */
    public final void updateCalorieText() {
        int calorie = calcCalorie(quantity * selectedQuantifier.getQuantity(), food.getCalory(), food.getDefaultQuantity());
        String quantityStr = NumberUtils.formatFloatHalfUp(quantity * selectedQuantifier.getQuantity(), 1);
        if(quantityStr.endsWith(".0")){
            quantityStr = quantityStr.replace(".0", "");
        }
        String unit;
        if ("g".equals(food.getUnit())) {
            unit = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_g);
        } else if ("ml".equals(food.getUnit())) {
            unit = BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml);
        } else {
            unit = food.getUnit();
        }
        // 预估重量
        String estimateWeightContentFormat = ResourceUtils.getString(R.string.health_punch_food_estimate_weight);
        String estimateWeightContent = String.format(estimateWeightContentFormat, quantityStr, unit);

        estimateWeightText.setText(estimateWeightContent);
        // The estimate is hidden when the picked unit is the food's own unit. INVISIBLE keeps its
        // layout space so the layout does not jump.
        estimateWeightText.setVisibility(selectedQuantifier.getId() == food.getUnitId() ? View.INVISIBLE : View.VISIBLE);

        // 预估热量
        String calStr = calorie + ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory);
        calorieText.setText(calStr);
        updateMacroText();
    }


    /**
     * All three macros use the same base amount and defaultQuantity as the calorie text.
     */
    public final void updateMacroText() {

       String carbohydrate = formatMacro(quantity * selectedQuantifier.getQuantity(), food.getCarbohydrate(), food.getDefaultQuantity());
       String protein = formatMacro(quantity * selectedQuantifier.getQuantity(), food.getProtein(), food.getDefaultQuantity());
       String fat = formatMacro(quantity * selectedQuantifier.getQuantity(), food.getFat(), food.getDefaultQuantity());
        carbohydrateText.setText(carbohydrate);
        proteinText.setText(protein);
        fatText.setText(fat);
    }


    /**
     * Confirm is enabled only for positive values. The display turns 2.0 into "2" and keeps 1.5 as
     * "1.5".
     */
    public final void updateQuantityValue(float value) {
        setSubmitEnabled(value > 0);
        String valueStr = String.valueOf(value);
        if (valueStr.endsWith(".0")) {
            valueStr = String.valueOf((int) value);
        }
        unitText.setText(selectedQuantifier.getQuantifier());
        qualityText.setText(valueStr);
        FileLogger.d("======updateValueOfUnit====="+value+"======handle"+valueStr);
    }

    /**
     * Shows the typed text as entered; empty input or a value not above 0 disables confirm.
     */
    public final void updateQuantityInput(String input) {
        setSubmitEnabled(!input.isEmpty() && Float.parseFloat(input) > 0);
        qualityText.setText(input);
        FileLogger.d("======updateValueOfUnitByInput====="+input);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registers only if not already registered, so a second onCreate on the same instance does
        // not register twice.
        super.onCreate(savedInstanceState);
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the window title before inflation, so the bound layout fills the whole dialog.
        setFeatureNoTitle();
        binding = DialogHealthAddDietBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the picker stream so it no longer rebuilds the ruler once the views are gone.
        disposable.dispose();
    }

    /**
     * Delivered on the main thread, because the reload ends up touching views.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodPictureUploadEvent(com.fenvatia.haoqing.health.export.HealthEvents.FoodPictureUploadEvent event) {
        loadPictureInfo();
    }

    /**
     * On a true response, updates the UI and the local flag, then posts the food id with false so
     * other screens can sync their favorite state.
     */
    public final void cancelFavorite() {
        foodRepository.cancelCollectDiet(food.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getActivity()) {
            @Override
            public void onNext(Boolean response) {
                super.onNext(response);
                if (response) {
                    updateCollectState(false);
                    food.setIsFavorite(0);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.IntFlagPair(food.getId(), false));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Source-1 foods in g or ml use an integer ruler up to 3000, starting at the saved quantity
     * truncated to int or at the default quantity. Other cases use half-step labels; when a
     * quantity was saved, the start position is the saved base amount divided by the quantifier
     * size, times 2. For example, 300 / 200 * 2 gives position 3, and quantity is 1.5.
     */
    public final void initRuler() {
        FragmentActivity context = getActivity();
        if (food.getSource() == 1 && (unitMlText.equals(selectedQuantifier.getQuantifier()) || unitGText.equals(selectedQuantifier.getQuantifier()))) {
            int current = food.getDefaultQuantity();
            if (addBean.getQuantity() != 0) {
                current = (int) addBean.getQuantity();
            }
            maxValue = 3000;
            rulerWheel.setRange(current, 3000, 0);
            rulerWheel.setModType(5);
            rulerWheel.setLineDivder(DensityUtils.dpToPx(context, 10f));
            rulerWheel.setBarHeights(DensityUtils.dpToPx(context, 36f), DensityUtils.dpToPx(context, 23f), DensityUtils.dpToPx(context, 16f));
            quantity = current;
        } else {
            List<String> list = new ArrayList<>();
            maxValue = food.getSource() == 1 ? 1000 : 10000;
            // Builds 2 * maxValue + 1 labels: 0, 0.5, 1 … maxValue. For a maxValue of 1000 that is
            // 2001 entries.
            for (int i = 0; i <= maxValue * 2; i++) {
                list.add(i, String.valueOf(i * 0.5));
            }
            // With nothing saved, source-2 foods start at double the default quantity as a
            // half-step position, and others start at position 2, which is 1.0.
            int current = food.getSource() == 2 ? food.getDefaultQuantity() * 2 : 2;
            if (addBean.getQuantity() != 0) {
                current = NumberUtils.roundToInt((addBean.getQuantity() / selectedQuantifier.getQuantity()) * 2);
            }
            rulerWheel.setDataList(current, list);
            rulerWheel.setModType(2);
            rulerWheel.setLineDivder(DensityUtils.dpToPx(context, 32f));
            rulerWheel.setBarHeights(DensityUtils.dpToPx(context, 36f), DensityUtils.dpToPx(context, 23f), DensityUtils.dpToPx(context, 16f));
            quantity = 0.5f * current;
        }
        selectedQuantifier.getQuantifier();
        // After positioning, refreshes the shown value, its text form, the keyboard limits and the
        // nutrient texts.
        updateQuantityValue(quantity);
        String valueStr = String.valueOf(quantity);
        if (valueStr.endsWith(".0")) {
            valueStr = String.valueOf((int) quantity);
        }
        quantityText = valueStr;
        resetKeyboard();
        updateCalorieText();
    }

    /**
     * A disabled confirm is dimmed to 30% opacity.
     */
    public final void setSubmitEnabled(boolean enabled) {
        sureText.setEnabled(enabled);
        sureText.setAlpha(enabled ? 1f : 0.3f);
    }

    /**
     * On a true response, updates the UI and the local flag, then posts the food id with true for
     * other listeners.
     */
    public final void addFavorite() {
        foodRepository.collectDiet2(food.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getActivity()) {
            @Override
            public void onNext(Boolean response) {
                if (response) {
                    updateCollectState(true);
                    food.setIsFavorite(1);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HealthDataHolder.IntFlagPair(food.getId(), true));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * interceptInput rejects "." while in the 3000 base-unit mode and shows a tip. Going over the
     * limit shows the limit and shakes the value. Clearing resets the quantity to 0, and every
     * change recomputes the nutrient texts.
     */
    public final void initKeyboard() {
        shakeOffset = DensityUtils.dpToPxFloat(BaseApplication.mContext, 5.0f);
        initShakeAnimation();
        keyboard.setKeyboardListener(new KeyboardListener() {
            @Override
            public boolean interceptInput(String inputText) {
                if (inputText.equals(".") && maxValue == 3000) {
                    showToast(getString(com.fenvatia.haoqing.health.export.R.string.health_input_decimal_of_basic_unit));
                    return true;
                }
                return false;
            }

            @Override
            public void onOverMax(float keyboardValue) {
                showToast(getString(com.fenvatia.haoqing.health.export.R.string.health_input_limit_tip, maxValue));
                qualityText.startAnimation(shakeAnimation);
            }

            @Override
            public void onClear() {
                quantityText = "0";
                updateQuantityInput(quantityText);
                quantity = 0;
                updateCalorieText();
            }

            @Override
            public void onInputChanged(String input, float value) {
                updateQuantityInput(input);
                quantity = value;
                updateCalorieText();
            }
        });
    }
}
