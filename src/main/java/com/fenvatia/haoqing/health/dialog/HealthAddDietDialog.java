/*
 * Dialog that lets the user set the amount of one food for a diet record, pick a measuring unit
 * and see calories, carbohydrate, protein and fat update as the amount changes; confirming passes
 * a new FoodAddBean to the confirm listener. onViewCreated sets up the window, then initView
 * copies the bound views into fields, initData reads the arguments, chooses the starting
 * quantifier and builds the amount wheel, and initClickListeners wires the buttons. The fields
 * selectedQuantifier and quantity are shared state: the picker, the ruler wheel and the keyboard
 * write them, and updateFoodInfo and onSureClick read them. Picker changes are debounced and then
 * rebuild the wheel through setupQuantityWheel. An EventBus registration from onCreate to
 * onDestroy reloads the food picture after an upload event.
 */
package com.fenvatia.haoqing.health.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.UserManager;
import app.util7.ResourceUtils;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.haoqing.community.export.bean.MomentBean;
import entrypoint.EntryPoints;
import lazy.service.LazyServiceEntryPoint;
import com.fenvatia.haoqing.community.export.view.BrowseViewTypeEnum;
import com.fenvatia.haoqing.component.RulerWheel;
import com.fenvatia.haoqing.expendfunction.ViewClickKt;
import com.fenvatia.haoqing.health.HealthCalculationHelper;
import com.fenvatia.haoqing.health.export.HealthEvents;
import com.fenvatia.haoqing.health.HealthPreferences;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodAddBean;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.bean.FoodPictureInfoBean;
import com.fenvatia.haoqing.health.bean.FoodUploadStatus;
import com.fenvatia.haoqing.health.databinding.DialogHealthAddDietBinding;
import app.health4.HealthNavigationKt;
import com.fenvatia.haoqing.health.upload.FoodPictureUploadActivity;
import com.fenvatia.haoqing.health.view.NumberPicker;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.mall.export.YouzanConfig;
import com.fenvatia.haoqing.mall.export.YouzanManagerExtKt;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.haoqing.ui.view.keyboard.CustomKeyboard;
import com.fenvatia.haoqing.ui.view.keyboard.KeyboardListener;
import app.routing.WebViewNavigator;
import com.fenvatia.lib.application.BaseApplication;
import display.DensityUtil;
import com.fenvatia.maiwidget.ui.toast.JaldeLioParams;
import com.fenvatia.utils.common.DensityUtils;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.StringUtils;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.registry.ServiceRegistry;

import io.reactivex.functions.Consumer;

import toast.ToastHelper;

import widget.toast.CustomToastStyle;
import jaldelio.JaldeLio;

/**
 * Shown as a bottom sheet; create it through newInstance17 so the arguments that initData needs
 * are present.
 */
public class HealthAddDietDialog extends BaseDialogFragment {
    /**
     * Bundle key under which newInstance17 stores the FoodAddBean and initData reads it back.
     */
    private static final String OBJECT_KEY = "EXTRA_OBJECT_KEY";
    /**
     * Created in initData; used to load picture info and to add or remove the favorite.
     * loadFoodPicture checks it for null.
     */
    HealthModel foodService;
    private AppCompatTextView titleText;
    private NumberPicker numberPicker;
    private RulerWheel rulerWheel;
    private AppCompatTextView qualityText;
    private AppCompatTextView estimateWeightText;
    private AppCompatTextView unitText;
    private LinearLayout collectLayout;
    private ImageView collectIcon;
    private TextView collectText;
    private TextView sureButton;
    private TextView dietNumText;
    private ImageDraweeView coverImage;
    private ImageView lightView;
    private ImageView dietMoreIcon;
    private TextView reviewingText;
    private TextView uploadButton;
    private TextView foodScaleEntry;
    private CustomKeyboard keyboard;
    private View detailView;
    private View closeView;
    private View weightEstimateView;
    private View inputGuideView;
    private TextView calorieText, carbohydrateText, proteinText, fatText;
    private View nutrientLayout;
    private View deleteRecordView;
    private TextView changePunchTypeText;
    private View changePunchTypeView;

    private DialogHealthAddDietBinding binding;
    private FoodAddBean foodAddBean;
    private FoodBean food;
    private UserBase userBase;
    private String foodScaleUrl;
    /**
     * Upper bound of the current amount, set by setupQuantityWheel to 3000 in gram/ml mode, 1000
     * for other source-1 quantifiers and 10000 otherwise. It is passed to the keyboard and shown
     * in the over-limit toast.
     */
    private int maxValue;

    private ConfirmListener confirmListener;
    private PunchTypeListener punchTypeListener;
    private DeleteListener deleteListener;


    /**
     * Read from the arguments; when true, the delete-record and change-punch-type views are shown.
     */
    private boolean isPunchHome;
    private int punchType;

    /**
     * Subscription to the debounced picker changes, made in initData and disposed in
     * onDestroyView.
     */
    private Disposable scrollDisposable;

    // 当前选中的量词
    private FoodBean.QuantifierListBean selectedQuantifier;
    // 选择对应的数量
    private float quantity;

    private String lastQuantifier;

    /**
     * Localized unit strings. Quantifiers are recognized as gram or millilitre by comparing their
     * text with these, and gUnit is also appended to the nutrient values.
     */
    private String mlUnit, gUnit;
    private TranslateAnimation shakeAnimation;

    /**
     * Horizontal shake offset in pixels, set from 5dp in initKeyboard before createShakeAnimation
     * reads it.
     */
    private float shakeDistance;

    /**
     * Current amount as text. setupQuantityWheel sets it to the wheel's starting value, and a
     * keyboard clear resets it to "0".
     */
    private String lastInput = "0";

    /**
     * One toast is reused, and toastMessage caches its text view so later messages only swap the
     * text.
     */
    private Toast toast;

    @Nullable
    private TextView toastMessage;

    /**
     * 创建晃动动画
     */
    private void createShakeAnimation() {
        // Moves from -d to +d horizontally. With 150 ms per pass and 6 reversing repeats, there
        // are 7 passes, about 1050 ms of back-and-forth.
        float shakeDistance = this.shakeDistance;
        shakeAnimation = new TranslateAnimation(
                -shakeDistance, shakeDistance, 0, 0);
        shakeAnimation.setDuration(150);
        shakeAnimation.setRepeatCount(6);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
    }

    private void initQuantifierPicker() {
        // The picker is configured only for a non-empty list. Its values run from 0 to count-1, so
        // a picker value is an index into toAddQuantifierList, which the debounced subscriber in
        // initData relies on.
        if (food != null && food.toAddQuantifierList() != null && food.toAddQuantifierList().size() > 0) {
            int count = food.toAddQuantifierList().size();
            numberPicker.setMaxValue(Math.max(count - 1, 0));
            numberPicker.setMinValue(0);
            String[] quantifiers = new String[count];
            for (int i = 0; i < count; i++) {
                String quantifier = food.toAddQuantifierList().get(i).getQuantifier();
                // A null or empty quantifier is shown as "" so the displayed array holds no nulls.
                quantifiers[i] = StringUtils.isEmpty(quantifier) ? "" : quantifier;
            }
            numberPicker.setDisplayedValues(quantifiers);
            numberPicker.setTypeface(Typeface.DEFAULT);
            numberPicker.setSelectedTypeface(Typeface.DEFAULT_BOLD);
            // No wrapping, so scrolling stops at the first and last quantifier.
            numberPicker.setWrapSelectorWheel(false);
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void showPictureInfo(FoodPictureInfoBean pictureInfo, MomentBean momentBean) {
        // Both views are hidden first, so a null picture info or a missing context leaves neither
        // one shown.
        uploadButton.setVisibility(View.GONE);
        reviewingText.setVisibility(View.GONE);
        if (pictureInfo != null && food != null && getContext() != null) {
            // Upload is offered only when the remote flag is on and checkCanUpload agrees. In that
            // case the upload button and the cover share onPictureClick, which branches on the
            // view id. Otherwise the cover opens the browser with the uploader's details.
            if (ServiceRegistry.getInstance().getConfig().getBoolean("AC_food_image_upload_enable") && pictureInfo.checkCanUpload()) {
                uploadButton.setVisibility(View.VISIBLE);
                reviewingText.setVisibility(View.GONE);
                ViewClickKt.batchViewOnClick(new View[]{uploadButton, coverImage}, 1000L,
                        view -> onPictureClick(momentBean, view));
            } else {
                ViewClickKt.click(coverImage, 1000L,
                        view -> onPictureUploaderClick(pictureInfo, momentBean, view));
            }

            // Pending review overrides the branch above: the upload button is hidden and the red
            // reviewing label is shown, while the click handlers stay bound.
            if (pictureInfo.getImgUploadStatus() == FoodUploadStatus.WAIT_REVIEW.getValue()) {
                uploadButton.setVisibility(View.GONE);
                reviewingText.setVisibility(View.VISIBLE);
                com.fenvatia.haoqing.expendfunction.TextViewKt.setCustomBackground(reviewingText, 0.0F, 20.0F, 20.0F, 0.0F,
                        R.color.hotgroup_red, 2.0F, 2.0F);
            }
        }
    }

    private void openPictureBrowser(MomentBean momentBean, boolean isView) {
        // Opens the image browser at image index 0 with the food-image view type; isView picks
        // plain viewing versus the uploader-profile mode.
        EntryPoints.getContextEntryPoint(getContext(), LazyServiceEntryPoint.class).getLazyImageService().openImageBrowser(getContext(), momentBean, 0, isView, BrowseViewTypeEnum.FOOD_IMAGE);
    }

    private void showToast(String msg) {
        // The first call builds the toast and caches its android.R.id.message view. Later calls
        // reuse it by setting new text and showing it again, and they do nothing if that view was
        // not found.
        if (toast == null) {
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.bg_black_80_corner_8, null);
            CustomToastStyle toastStyle = new CustomToastStyle(Gravity.CENTER, DensityUtil.dpToPx(28.0f), drawable);
            JaldeLioParams jaldeLioParams = new JaldeLioParams(msg, Toast.LENGTH_SHORT, toastStyle);
            toast = JaldeLio.INSTANCE.show(jaldeLioParams);

            if (toast != null && toast.getView() != null) {
                toastMessage = toast.getView().findViewById(android.R.id.message);
            }
        } else {
            if (toastMessage != null) {
                toastMessage.setText(msg);
                toast.show();
            }
        }
    }

    private void gotoUpload() {
        if (food == null) {
            return;
        }
        // Passes the food's name and id with the food-dialog entry mode. When a
        // FoodPictureUploadEvent arrives, onFoodPictureUploadEvent reloads the picture state.
        FoodPictureUploadActivity.gotoActivity(getContext(), food.getName(), food.getId(), FoodPictureUploadActivity.ENTER_MODE_FOOD_DIALOG);
    }

    private void updateFoodInfo() {
        // Weight in the food's base unit is the amount times the quantifier's quantity. For
        // example, 1.5 of a quantifier worth 100 gives 150; with 200 calories per default quantity
        // of 100, that is 150 / 100 × 200 = 300.
        int calorie = calcCalory(quantity * selectedQuantifier.getQuantity(), food.getCalory(), food.getDefaultQuantity());
        // 更新预估重量
        String quantityStr = NumberUtils.formatScale(quantity * selectedQuantifier.getQuantity(), 1);

        if (quantityStr.endsWith(".0")) {
            quantityStr = quantityStr.replace(".0", "");
        }
        // "g" and "ml" are replaced by localized strings; any other unit text is shown as it is.
        String unit = "g".equals(food.getUnit()) ? BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_g) : "ml".equals(food.getUnit()) ? BaseApplication.mContext.getString(com.fenvatia.haoqing.health.export.R.string.unit_ml) : food.getUnit();

        String estimate = String.format(ResourceUtils.getString(R.string.health_punch_food_estimate_weight), quantityStr, unit);
        estimateWeightText.setText(estimate);
        // When the selected quantifier is the food's own unit, the estimate would only repeat the
        // amount, so it is hidden with INVISIBLE, which keeps its layout space.
        estimateWeightText.setVisibility(selectedQuantifier.getId() == food.getUnitId() ? View.INVISIBLE : View.VISIBLE);
        // 更新总热量
        String calorieStr = calorie + ResourceUtils.getString(R.string.unit_calory);
        calorieText.setText(calorieStr);
        updateNutrientText();
    }

    private void updateNutrientText() {
        // Each nutrient is scaled the same way as calories: base weight over default quantity,
        // times the per-default amount.
        String carbohydrate = formatNutrient(quantity * selectedQuantifier.getQuantity(), food.getCarbohydrate(), food.getDefaultQuantity());
        String protein = formatNutrient(quantity * selectedQuantifier.getQuantity(), food.getProtein(), food.getDefaultQuantity());
        String fat = formatNutrient(quantity * selectedQuantifier.getQuantity(), food.getFat(), food.getDefaultQuantity());

        carbohydrateText.setText(carbohydrate);
        proteinText.setText(protein);
        fatText.setText(fat);
    }

    private String formatNutrient(float quantity, float value, int defaultQuantity) {
        // A zero default quantity yields 0 instead of dividing by zero. Otherwise the value is
        // rounded to 2 places; for example, 150 g with a default of 100 and 8 g protein gives 1.5
        // × 8 = 12.
        return NumberUtils.formatDecimal(defaultQuantity != 0 ? NumberUtils.roundScale(quantity / (float) defaultQuantity * value, 2) : 0.0F) + gUnit;
    }

    private void updateUnitValue(float value) {
        // Confirming is allowed only for a positive amount, so zero cannot be saved.
        setSureEnabled(value > 0);
        String valueStr = String.valueOf(value);
        // Whole numbers lose the ".0": 2.0 is shown as "2", while 2.5 stays "2.5".
        if (valueStr.endsWith(".0")) {
            valueStr = String.valueOf((int) value);
        }
        unitText.setText(selectedQuantifier.getQuantifier());
        qualityText.setText(valueStr);
        Logger.d("======updateValueOfUnit=====" + value + "======handle" + valueStr);
    }

    private void updateInputValue(String data) {
        // An empty input disables confirming without parsing; otherwise the typed text must parse
        // to a positive number.
        setSureEnabled(!data.isEmpty() && Float.parseFloat(data) > 0);
        qualityText.setText(data);
        Logger.d("======updateValueOfUnitByInput=====" + data);
    }

    private void setupQuantityWheel() {
        FragmentActivity activity = getActivity();
        // Gram/ml mode applies only to source-1 foods whose selected quantifier text equals the
        // localized g or ml. The wheel then shows whole base units from the start value up to
        // 3000, and its value is used as the amount directly.
        if (food.getSource() == 1 && (mlUnit.equals(selectedQuantifier.getQuantifier()) || gUnit.equals(selectedQuantifier.getQuantifier()))) {
            int defaultQuantity = food.getDefaultQuantity();
            // When editing, the saved quantity (stored in base units by onSureClick) becomes the
            // start value, truncated by the cast, so 150.7 becomes 150.
            if (foodAddBean.getQuantity() != 0) {
                defaultQuantity = (int) foodAddBean.getQuantity();
            }
            maxValue = 3000;
            rulerWheel.setRange(defaultQuantity, maxValue, 0);
            rulerWheel.setModType(5);
            rulerWheel.setLineDivder(DensityUtils.dip2px(activity, 10));
            rulerWheel.setBarHeights(
                    DensityUtils.dip2px(activity, 36.0f),
                    DensityUtils.dip2px(activity, 23.0f),
                    DensityUtils.dip2px(activity, 16.0f)
            );
            quantity = defaultQuantity;
        } else {
            // Otherwise the wheel lists half steps "0.0", "0.5", "1.0" and so on up to maxValue,
            // which is 2 × maxValue + 1 entries (2001 for a max of 1000). Entry i stands for the
            // amount i × 0.5.
            List<String> values = new ArrayList<>();
            if (food.getSource() == 1) {
                maxValue = 1000;
            } else {
                maxValue = 10000;
            }
            for (int i = 0; i <= maxValue * 2; i++) {
                values.add(i, String.valueOf((double) i * 0.5));
            }
            // The default index is 2, an amount of 1. Source-2 foods start at their default
            // quantity instead. When editing, the stored base weight is converted back: 300 / 150
            // per unit × 2 = index 4, an amount of 2.
            int index = 2;
            if (food.getSource() == 2) {
                // 标准的重量
                index = food.getDefaultQuantity() * 2;
            }
            if (foodAddBean.getQuantity() != 0) {
                index = NumberUtils.roundToInt(foodAddBean.getQuantity() / selectedQuantifier.getQuantity() * 2);
            }
            rulerWheel.setDataList(index, values);
            rulerWheel.setModType(2);
            rulerWheel.setLineDivder(DensityUtils.dip2px(activity, 32));
            rulerWheel.setBarHeights(
                    DensityUtils.dip2px(activity, 36.0f),
                    DensityUtils.dip2px(activity, 23.0f),
                    DensityUtils.dip2px(activity, 16.0f)
            );
            // Keeps quantity equal to the value at the chosen index.
            quantity = index * 0.5F;
        }

        selectedQuantifier.getQuantifier();
        // Refreshes the amount label, unit label and confirm state before lastInput and the
        // nutrient texts are derived from the same quantity.
        updateUnitValue(quantity);

        // Same ".0" trimming as updateUnitValue, so lastInput becomes "3" rather than "3.0".
        String temp = String.valueOf(quantity);
        if (temp.endsWith(".0")) {
            temp = String.valueOf((int) quantity);
        }
        lastInput = temp;

        // Called on every quantifier change, so the keyboard gets the new maxValue and any
        // previously typed text is cleared.
        updateKeyboard();
        updateFoodInfo();
    }

    private void setSureEnabled(boolean isEnabled) {
        sureButton.setEnabled(isEnabled);
        // A disabled button is drawn at 30% opacity.
        sureButton.setAlpha(isEnabled ? 1 : 0.3F);
    }

    private void updateLightView(FoodBean foodBean) {
        // A positive lightRes is used as a background drawable resource; zero or less hides the
        // view and clears its background.
        if (foodBean.getLightRes() > 0) {
            lightView.setVisibility(View.VISIBLE);
            lightView.setBackgroundResource(foodBean.getLightRes());
        } else {
            lightView.setVisibility(View.GONE);
            lightView.setBackground(null);
        }
    }

    /**
     * Everything travels in the arguments Bundle, so the FoodAddBean must be Serializable and is
     * read back in initData.
     */
    public static HealthAddDietDialog newInstance17(FoodAddBean obj, boolean isPunchHome, int punchType) {
        HealthAddDietDialog frag = new HealthAddDietDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(OBJECT_KEY, obj);
        bundle.putBoolean("EXTRA_PUNCH_HOME_KEY", isPunchHome);
        bundle.putInt("EXTRA_PUNCH_TYPE_KEY", punchType);
        frag.setArguments(bundle);
        return frag;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Without arguments, the dialog dismisses itself and skips the rest of the setup.
        if (bundle == null) {
            dismiss();
            return;
        }
        isPunchHome = bundle.getBoolean("EXTRA_PUNCH_HOME_KEY", false);
        // Falls back to false and punch type 6 when the keys are absent.
        punchType = bundle.getInt("EXTRA_PUNCH_TYPE_KEY", 6);
        deleteRecordView.setVisibility(isPunchHome ? View.VISIBLE : View.GONE);
        changePunchTypeView.setVisibility(isPunchHome ? View.VISIBLE : View.GONE);
        changePunchTypeText.setText(HealthCalculationHelper.getPunchTypeName(punchType));

        userBase = UserManager.getInstance().getUser();

        // A per-user setting of 1 shows the custom keyboard and installs its listener; any other
        // value shows the ruler wheel instead.
        int input_type_mode = HealthPreferences.getFoodInputTypeSetting(userBase.getUserId());
        boolean isHaveGuide = HealthPreferences.isFoodInputTypeGuide();
        if (input_type_mode == 1) {
            rulerWheel.setVisibility(View.GONE);
            keyboard.setVisibility(View.VISIBLE);
            initKeyboard();
        } else {
            rulerWheel.setVisibility(View.VISIBLE);
            keyboard.setVisibility(View.GONE);
        }

        // The input-type guide appears once: the first time it is shown, it is marked as shown
        // immediately, so later openings skip it.
        inputGuideView.setVisibility(isHaveGuide ? View.GONE : View.VISIBLE);
        if (!isHaveGuide) {
            HealthPreferences.markFoodInputTypeGuideShown();
        }
        // The FoodAddBean and its food must be present; everything below dereferences them.
        foodAddBean = (FoodAddBean) bundle.getSerializable(OBJECT_KEY);
        food = foodAddBean.getFood();
        foodScaleUrl = ServiceRegistry.getInstance().getConfig().getStr("AC_food_scale_url");
        foodService = new HealthModel();

        titleText.setText(food.getName());
        dietNumText.setText(food.toShowUnitAnCalorie());
        coverImage.loadImageResized(food.getImgUrl(), DensityUtil.dpToPx(40.0F));

        initQuantifierPicker();
        foodScaleEntry.setVisibility(StringUtils.isNotEmpty(foodScaleUrl) ? View.VISIBLE : View.GONE);
        if (food.getSource() == 2) {
            collectLayout.setVisibility(View.GONE);
        } else {
            collectLayout.setVisibility(View.VISIBLE);
        }
        updateCollectState(food.getIsFavorite() == 1);
        // Only the last picker position within 500 ms is handled, on the main thread. It replaces
        // selectedQuantifier with the list entry at that index and rebuilds the wheel for the new
        // unit.
        scrollDisposable = observeWheelChanges()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer position) throws Exception {
                        selectedQuantifier = food.toAddQuantifierList().get(position);
                        setupQuantityWheel();
                    }
                });
        // Must be set before the quantifier search and setupQuantityWheel below, both of which
        // compare against these strings.
        mlUnit = ResourceUtils.getString(R.string.unit_ml);
        gUnit = ResourceUtils.getString(R.string.unit_g);
        // The starting quantifier is chosen in up to three passes: the entry whose id matches the
        // saved unit id, else the first entry named g or ml, else the first entry. Each pass moves
        // the picker to the same index so the picker and selectedQuantifier agree.
        if (food.toAddQuantifierList() != null) {
            int size = food.toAddQuantifierList().size();
            outer:
            for (int i = 0; i < size; i++) {
                FoodBean.QuantifierListBean quantifierListBean = food.toAddQuantifierList().get(i);
                if (foodAddBean.getUnitId() == quantifierListBean.getId()) { // 通过量词ID判断
                    selectedQuantifier = quantifierListBean;
                    numberPicker.setValue(i);
                    lastQuantifier = selectedQuantifier.getQuantifier();
                    break outer;
                }
            }
            if (selectedQuantifier == null) {
                size = food.toAddQuantifierList().size();
                outer:
                for (int i = 0; i < size; i++) {
                    FoodBean.QuantifierListBean quantifierListBean = food.toAddQuantifierList().get(i);
                    if (gUnit.equals(quantifierListBean.getQuantifier())
                            || mlUnit.equals(quantifierListBean.getQuantifier())
                    ) {   // 取第一个默认值
                        selectedQuantifier = quantifierListBean;
                        numberPicker.setValue(i);
                        lastQuantifier = selectedQuantifier.getQuantifier();
                        break outer;
                    }
                }
            }
            if (selectedQuantifier == null) {
                selectedQuantifier = food.toAddQuantifierList().get(0);
                lastQuantifier = selectedQuantifier.getQuantifier();
                numberPicker.setValue(0);
            }
        }
        // In wheel mode, each change updates the amount label, quantity and nutrient texts.
        rulerWheel.setScrollingListener(new RulerWheel.ScrollingListener() {
            @Override
            public void onChanged(RulerWheel wheel, Object oldValue, Object newValue) {
                // Returns early if the amount text view is not bound.
                if (qualityText == null) return;
                float quality = Float.valueOf(newValue.toString());
                // The wheel value is halved for source-2 foods and for other foods whose
                // quantifier isn't g or ml; a g/ml quantifier on a non-source-2 food uses the
                // value as is.
                if (food.getSource() != 2) {
                    if (mlUnit.equals(selectedQuantifier.getQuantifier()) ||
                            gUnit.equals(selectedQuantifier.getQuantifier())) {
                    } else {
                        quality = quality * 0.5F;
                    }
                } else {
                    quality = quality * 0.5F;
                }

                updateUnitValue(quality);
                quantity = quality;
                updateFoodInfo();
            }

            @Override
            public void onScrollingStarted(RulerWheel wheel) {
            }

            @Override
            public void onScrollingFinished(RulerWheel wheel) {

            }
        });
        // Runs after the quantifier has been chosen and the scroll listener installed, so the
        // starting values go through the same display path.
        setupQuantityWheel();
        updateLightView(food);
        // The more icon appears only under the same source-1 and version-2 condition that
        // onDetailClick needs to open the detail page.
        if (food.getSource() == 1 && food.getVersion() == 2) {
            dietMoreIcon.setVisibility(View.VISIBLE);
        } else {
            dietMoreIcon.setVisibility(View.GONE);
        }
        loadFoodPicture();
    }

    /**
     * Wraps the food's single image URL in a JSON array on a MomentBean for the image browser,
     * then fetches picture info. Success goes to showPictureInfo; a failed response or an error
     * binds the cover to open the browser in viewing mode. Runs again after each upload event,
     * rebinding the clicks.
     */
    private void loadFoodPicture() {
        if (foodService != null && food != null) {
            MomentBean momentBean = new MomentBean();
            List<String> urlList = new ArrayList<>();
            urlList.add(food.getImgUrl());
            momentBean.setImgUrl(JSON.toJSONString(urlList));
            foodService.getFoodPictureInfo(food.getId()).subscribe(new Observer<HttpResponse<FoodPictureInfoBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(HttpResponse<FoodPictureInfoBean> listHttpResponse) {
                    if (listHttpResponse.checkIsAskSuccess(false)) {
                        showPictureInfo(listHttpResponse.getData(), momentBean);
                    } else {
                        ViewClickKt.click(coverImage, 1000L,
                                view -> openPictureOnSuccess(momentBean, view));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ViewClickKt.click(coverImage, 1000L,
                            view -> openPictureOnError(momentBean, view));
                }

                @Override
                public void onComplete() {
                }

                private Unit openPictureOnSuccess(MomentBean momentBean, View view) {
                    openPictureBrowser(momentBean, true);
                    // Returns null to fulfil the Kotlin Unit return type of the click callback.
                    return null;
                }

                private Unit openPictureOnError(MomentBean momentBean, View view) {
                    openPictureBrowser(momentBean, true);
                    return null;
                }
            });
        }
    }

    /**
     * Copies the binding's views into fields; initData and the click setup both need these, so
     * this runs first.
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
        sureButton = binding.tvSure;
        dietNumText = binding.tvDietNum;
        coverImage = binding.ivCover;
        lightView = binding.lightView;
        dietMoreIcon = binding.ivDietMore;
        reviewingText = binding.tvReviewing;
        uploadButton = binding.btnUpload;
        foodScaleEntry = binding.tvFoodScaleEntry;
        keyboard = binding.customKeyboardLayout;
        detailView = binding.detailView;
        closeView = binding.llClose;
        weightEstimateView = binding.llWeightEstimate;
        inputGuideView = binding.inputTypeGuideView;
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
     * On subscription, installs the picker's value listener, which emits each new index. LATEST
     * keeps only the newest index when downstream lags.
     */
    private Flowable<Integer> observeWheelChanges() {
        return Flowable.create(new FlowableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final FlowableEmitter<Integer> emitter) throws Exception {
                numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangedListener() {
                    @Override
                    public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
                        emitter.onNext(newVal);
                    }
                });
            }
        }, BackpressureStrategy.LATEST);
    }

    public int calcCalory(float value, int calorie, int defaultQuantity) {
        return NumberUtils.roundScaleToInt(value / defaultQuantity * calorie, 0);
    }

    /**
     * Needs a dialog with a window and does nothing before one exists. The transparent background
     * lets the layout's own shape show, and the window sits at the bottom at full width and
     * content height, with a custom animation.
     */
    public void setupWindow() {
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置为需要的宽
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        getDialog().getWindow().setWindowAnimations(R.style.plan_calendar_dialog_anim);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when an already registered subscriber registers again, so registration
        // is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setFeatureNoTitle();
        binding = DialogHealthAddDietBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Unregisters in the lifecycle step that mirrors onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the debounced picker callbacks once the views they touch are destroyed.
        scrollDisposable.dispose();
    }

    /**
     * Delivered on the main thread; reloading refreshes the upload and review state shown on the
     * cover.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFoodPictureUploadEvent(HealthEvents.FoodPictureUploadEvent event) {
        loadFoodPicture();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initData reads the views that initView assigns, and the click
        // handlers use the food data that initData sets.
        setupWindow();
        initView();
        initData();
        initClickListeners();
        if (getDialog() != null) {
            // The back key first closes the input guide when it is visible.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
        }
    }

    private boolean onKeyBack(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes back only while the guide is visible; returning false otherwise lets the dialog
        // handle back normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && inputGuideView.getVisibility() == View.VISIBLE) {
            inputGuideView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Shared by the upload button and the cover; the view id decides between starting an upload
     * and viewing the image.
     */
    private Unit onPictureClick(MomentBean momentBean, View view) {
        int vId = view.getId();
        if (vId == R.id.btnUpload) {
            gotoUpload();
        } else if (vId == R.id.iv_cover) {
            openPictureBrowser(momentBean, true);
        }
        return null;
    }

    private Unit onPictureUploaderClick(FoodPictureInfoBean pictureInfo, MomentBean momentBean, View view) {
        // An uploader id of 0 opens the image in viewing mode. Otherwise the uploader's id, follow
        // status, avatar, name and sex are copied onto the MomentBean, and the browser opens with
        // isView set to false.
        if (pictureInfo.getImgUploaderId() == 0) {
            openPictureBrowser(momentBean, true);
        } else {
            momentBean.setUserId(pictureInfo.getImgUploaderId());
            momentBean.setIsFollowUser(pictureInfo.getImgUpFollowStatus());
            momentBean.setAvatarUrl(pictureInfo.getImgUploaderAvatar());
            momentBean.setUserName(pictureInfo.getImgUploaderName());
            momentBean.setSex(pictureInfo.getImgUploaderSex());
            openPictureBrowser(momentBean, false);
        }
        return null;
    }

    private void initClickListeners() {
        // One handler serves all ten views, with a 1000 ms click throttle, and dispatches on the
        // view id; the detail view and the nutrient block both open the food detail.
        ViewClickKt.batchViewOnClick(new View[]{
                detailView, closeView, sureButton, collectLayout, weightEstimateView,
                foodScaleEntry, inputGuideView, nutrientLayout, deleteRecordView, changePunchTypeView
        }, 1000L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                int vId = view.getId();
                if (vId == R.id.detail_view) {
                    onDetailClick();
                } else if (vId == R.id.ll_close) {
                    onCloseClick();
                } else if (vId == R.id.tv_sure) {
                    onSureClick();
                } else if (vId == R.id.ll_collect) {
                    onCollectClick();
                } else if (vId == R.id.ll_weight_estimate) {
                    openWeightEstimate();
                } else if (vId == R.id.tv_food_scale_entry) {
                    onScaleEntryClick();
                } else if (vId == R.id.input_type_guide_view) {
                    inputGuideView.setVisibility(View.GONE);
                } else if (vId == R.id.cl_food_nutrient) {
                    onDetailClick();
                } else if (vId == R.id.tv_delete_food_record) {
                    onDeleteClick();
                } else if (vId == R.id.view_change_punch_type) {
                    onPunchTypeClick();
                }

                return null;
            }
        });
    }

    void onCloseClick() {
        dismiss();
    }

    /**
     * The listener receives the bean the dialog was opened with, not the edited amount, and the
     * dialog closes either way.
     */
    void onPunchTypeClick() {
        if (punchTypeListener != null && foodAddBean != null) {
            punchTypeListener.onPunchTypeChange(foodAddBean);
        }
        dismiss();
    }

    void onCollectClick() {
        // ClickUtils adds a per-view gate on top of the throttle. The toggle direction follows the
        // food's current favorite flag, which the success callbacks keep up to date.
        if (!ClickUtils.canClick(R.id.ll_collect)) {
            return;
        }
        if (food.getIsFavorite() == 1) {
            removeFavorite();
        } else {
            addFavorite();
        }
    }

    /**
     * Like onPunchTypeClick, it hands over the original bean and then dismisses.
     */
    void onDeleteClick() {
        if (deleteListener != null && foodAddBean != null) {
            deleteListener.onDelete(foodAddBean);
        }
        dismiss();
    }

    private void removeFavorite() {
        // When the server reports success, the dialog updates the label, clears the local flag and
        // posts a CollectChangeEvent so other screens can update; a false result changes nothing.
        foodService.removeCollect(food.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getActivity()) {
            @Override
            public void onNext(Boolean isSuccess) {
                super.onNext(isSuccess);
                if (isSuccess) {
                    updateCollectState(false);
                    food.setIsFavorite(0);
                    EventBus.getDefault().post(new HealthEvents.CollectChangeEvent(food.getId(), false));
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

    /**
     * Detail opens only for source-1, version-2 foods; other taps are ignored.
     */
    void onDetailClick() {
        if (getActivity() != null) {
            if (food != null && food.getSource() == 1 && food.getVersion() == 2) {
                HealthNavigationKt.openFoodDetail(getActivity(), food.getId());
            }
        }
    }

    void onScaleEntryClick() {
        // Needs a non-empty configured URL. URLs containing "youzan" open through the mall
        // manager; all others open in the main web view.
        if (ClickUtils.canClick(R.id.tv_food_scale_entry) && !StringUtils.isEmpty(foodScaleUrl)) {
            if (foodScaleUrl != null && foodScaleUrl.contains("youzan")) {
                YouzanManagerExtKt.getInstance(YouzanConfig.Companion)
                        .openUrl(getActivity(), foodScaleUrl, 0);
            } else {
                WebViewNavigator.openMainWithType(getActivity(), foodScaleUrl, 0);
            }
        }
    }

    private void addFavorite() {
        // Mirror of removeFavorite: success sets the flag to 1 and posts the change event with
        // true.
        foodService.addCollect(food.getId()).subscribe(new SimpleDisposableObserver<Boolean>(getActivity()) {
            @Override
            public void onNext(Boolean isSuccess) {
                if (isSuccess) {
                    updateCollectState(true);
                    food.setIsFavorite(1);
                    EventBus.getDefault().post(new HealthEvents.CollectChangeEvent(food.getId(), true));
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

    private void updateCollectState(boolean isFavorite) {
        // Returns early when the fragment is no longer attached, since the favorite callbacks can
        // arrive after the dialog has closed.
        if (!isAdded()) {
            return;
        }
        if (isFavorite) {
            collectText.setText(ResourceUtils.getString(R.string.health_collect_yes));
            collectIcon.setImageResource(R.drawable.hq_health_collect_yes);
            collectText.setTextColor(ResourceUtils.getColor(R.color.new_theme_blue));
        } else {
            collectText.setText(ResourceUtils.getString(R.string.health_collect_no));
            collectIcon.setImageResource(R.drawable.hq_health_collect_no);
            collectText.setTextColor(Color.parseColor("#b2b2b2"));
        }
    }

    /**
     * Builds a new bean rather than editing the incoming one. Quantity is stored in base units;
     * for example, 2 of a quantifier worth 150 stores 300, with calories from the same formula
     * used for display. The unit id and text come from the selected quantifier.
     */
    void onSureClick() {
        if (confirmListener != null) {
            FoodAddBean foodAddBean = new FoodAddBean();
            foodAddBean.setFood(food);
            foodAddBean.setQuantity(quantity * selectedQuantifier.getQuantity());
            foodAddBean.setCalory(calcCalory(quantity * selectedQuantifier.getQuantity(), food.getCalory(), food.getDefaultQuantity()));
            foodAddBean.setUnitId(selectedQuantifier.getId());
            foodAddBean.setUnit(selectedQuantifier.getQuantifier());
            confirmListener.onConfirm(foodAddBean);
        }
        // Dismisses even when no confirm listener is set.
        dismiss();
    }

    /**
     * 展示评估重量
     */
    void openWeightEstimate() {
        // A missing category or estimate id becomes an empty query value instead of "null".
        String cateId = "";
        String estimateId = "";
        if (food != null && food.getEstimateCategory() != null) {
            cateId = food.getEstimateCategory();
        }

        if (food != null && food.getWeightEstimateId() != null) {
            estimateId = food.getWeightEstimateId();
        }

        String url = String.format("https://community.example/foodWeight/?categoryId=%1$s&estimateId=%2$s", cateId, estimateId);
        WebViewNavigator.openMainWithType(getActivity(), url, 0);
    }

    private void initKeyboard() {
        // The distance must be set before createShakeAnimation reads it. This setup runs only in
        // keyboard mode.
        shakeDistance = DensityUtils.dip2pxFloat(BaseApplication.mContext, 5.0F);
        createShakeAnimation();
        keyboard.setKeyboardListener(new KeyboardListener() {
            @Override
            public boolean interceptInput(String data) {
                // A decimal point is rejected only when maxValue is 3000, a value that only the
                // g/ml branch sets, so base units are entered as whole numbers; returning true
                // consumes the key.
                if (data.equals(".") && maxValue == 3000) {
                    showToast(getString(R.string.health_input_decimal_of_basic_unit));
                    return true;
                }
                return false;
            }

            @Override
            public void onOverMax(float value) {
                // Tells the user the current maxValue and shakes the amount text.
                showToast(getString(R.string.health_input_limit_tip, maxValue));
                qualityText.startAnimation(shakeAnimation);
            }

            @Override
            public void onClear() {
                // Clearing resets the amount to "0", which disables confirming, and sets quantity
                // to zero before refreshing the nutrients.
                lastInput = "0";
                updateInputValue(lastInput);
                quantity = 0;
                updateFoodInfo();
            }

            @Override
            public void onInputChanged(String data, float value) {
                // The keyboard's parsed value becomes the quantity, and the raw text drives the
                // label and confirm state.
                updateInputValue(data);
                quantity = value;
                updateFoodInfo();
            }
        });
    }

    /**
     * Skipped when the fragment is detached or has no keyboard; otherwise applies the new maximum,
     * allows one decimal place and clears the typed text.
     */
    private void updateKeyboard() {
        if (isAdded() && keyboard != null) {
            keyboard.setmMax(maxValue);
            keyboard.setDecimalNum(1);
            keyboard.setInputText("");
        }
    }

    /**
     * With no listener set, confirming only dismisses the dialog.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setPunchTypeListener(PunchTypeListener listener) {
        this.punchTypeListener = listener;
    }

    /**
     * With no listener set, delete only dismisses the dialog.
     */
    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Receives a new bean holding the chosen food, base-unit quantity, calories and quantifier.
     */
    public interface ConfirmListener {
        void onConfirm(FoodAddBean foodAddBean);
    }

    /**
     * Receives the bean the dialog was opened with when the user asks to change the punch type.
     */
    public interface PunchTypeListener {
        void onPunchTypeChange(FoodAddBean foodAddBean);
    }

    /**
     * Receives the bean the dialog was opened with when the user deletes the record.
     */
    public interface DeleteListener {
        void onDelete(FoodAddBean foodAddBean);
    }
}
