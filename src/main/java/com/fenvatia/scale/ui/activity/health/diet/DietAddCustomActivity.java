/*
 * Lets the user define a custom food: a name, a serving unit, a gram amount, calories in one of
 * two energy units, optional macronutrients and an optional photo. Text watchers on the fields cap
 * the input and recompute whether the title bar's save button is enabled. Saving with a photo
 * first compresses and uploads it, then calls saveFood with the returned URL. Without a photo,
 * saveFood is called directly. A successful save posts SaveDietSuccessEvent and closes the screen,
 * and the back key closes it only through a confirmation dialog.
 */
package com.fenvatia.scale.ui.activity.health.diet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.imageselector.ImageSelector;
import com.fenvatia.imageselector.config.SelectMimeType;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.common.DecimalInputWatcher;
import com.fenvatia.scale.common.LimitTextWatcher;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import analytics2.SensorsTracker;
import com.fenvatia.scale.ui.activity.health.bean.FoodBean;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.scale.ui.activity.health.diet.upload.FoodUnitSettingHandler;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.NumberUtils;
import com.fenvatia.utils.common.FormatUtil;
import com.fenvatia.utils.common.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ImageUploadCallback;
import unnamed.MediaSelectCallback;
import logging.Logger;

/**
 * The view fields below are filled by DietAddCustomActivity_ViewBinding, which also routes taps on
 * the photo and its delete icon to onSelectImgClick and onDelectImgClick.
 */
public class DietAddCustomActivity extends BaseMVPActivity {

    public static final String TAG = "DietAddCustomActivity";
    @BindView(R.id.ed_diet_name)
    EditText mDietNameEd;
    @BindView(R.id.ed_diet_unit)
    EditText mDietUnitEd;
    @BindView(R.id.ed_diet_num)
    EditText mDietNumEd;
    @BindView(R.id.ed_diet_calorie)
    EditText mDietCalorieEd;
    @BindView(R.id.iv_diet_img)
    ImageDraweeView mDietImgIv;
    @BindView(R.id.iv_delect_img)
    ImageView mDietImgDelectIv;
    @BindView(R.id.ed_diet_protein)
    EditText mDietProteinEd;
    @BindView(R.id.ed_diet_carbohy)
    EditText mDietCarbohyEd;
    @BindView(R.id.ed_diet_fat)
    EditText mDietfatEd;
    @BindView(R.id.tv_select_kcal_2)
    TextView mSelectKaclUnit2Tv;
    @BindView(R.id.unitTv)
    TextView unitTv;
    @BindView(R.id.unitLayout)
    LinearLayout unitLayout;
    @BindView(R.id.unitImg)
    ImageView unitImg;

    @BindView(R.id.title_view)
    CustomTitleView titleView;
    /**
     * Calorie value actually sent to the server; saveFood writes it just before each request.
     */
    private String calorieText;

    /**
     * Local path of the chosen photo, or null after deletion; the save click uploads it only when
     * it is non-empty.
     */
    private String imagePath;
    private ConfirmDialog exitDialog;
    /**
     * Read by saveFood to decide whether the entered number is scaled before sending; the unit
     * picker callback in init changes it.
     */
    private int unitType = 0; // 0: unit_calory, 1: unit_energy
    /**
     * One character cap shared by both the name field and the unit field.
     */
    private final int maxNameLength = 12;
    /**
     * Right-hand text of the title bar, looked up in init; it stays null if the title view has no
     * rightText child.
     */
    private TextView saveButton;
    /**
     * Stores the picked file as imagePath and shows it in the photo view. Fresco decodes it
     * downsized toward 75 by 75 and applies EXIF rotation, and handing over the old controller
     * lets the view reuse it. An empty url returns early and leaves the previous photo and
     * imagePath untouched.
     */
    private void showImagePreview(String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        imagePath = url;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(imagePath)))
                .setResizeOptions(new ResizeOptions(75, 75))
                .setAutoRotateEnabled(true)
                .build();

        PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(mDietImgIv.getController())
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build();
        mDietImgIv.setController(draweeController);
        mDietImgDelectIv.setVisibility(View.VISIBLE);
    }

    /** 保存按钮：名称、单位非空且克数、热量均≥1 才可点击（不管图片和三大营养素） */
    private void updateSaveButtonState() {
        // Does nothing until init has found the button, and never does anything if the lookup
        // failed.
        if (saveButton == null) return;
        // Example: name "Rice", unit "bowl", grams "0" and calories "120" give false, because 0 is
        // not greater than 0.
        boolean valid = StringUtils.isNotEmpty(mDietNameEd.getText().toString())
                && StringUtils.isNotEmpty(mDietUnitEd.getText().toString())
                && StringUtils.isNotEmpty(mDietNumEd.getText().toString())
                && StringUtils.isNotEmpty(mDietCalorieEd.getText().toString())
                && Integer.valueOf(mDietNumEd.getText().toString()) > 0
                && Integer.valueOf(mDietCalorieEd.getText().toString()) > 0;
        // The 0.3 alpha makes the disabled state visible, because the button keeps its normal text
        // color.
        saveButton.setEnabled(valid);
        saveButton.setAlpha(valid ? 1f : 0.3f);
    }

    private void init() {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setDarkMode(this, true);
        // saveFood sends every request through this model, so it must exist before the first save.
        dietModel = new HealthModel();

        // The delete icon stays hidden until showImagePreview has a photo to show.
        mDietImgDelectIv.setVisibility(View.GONE);
        // 限制食物名称
        mDietNameEd.addTextChangedListener(new LimitTextWatcher(mDietNameEd, true, maxNameLength, new LimitTextWatcher.LimitCallback() {
            @Override
            public void onTextChanged() {
                // Each edit to the name re-evaluates the save button, so a cleared name disables
                // it at once.
                updateSaveButtonState();
            }

            @Override
            public void onOverLimit(int count) {}
        }));
        // 限制单位最多 12 字
        mDietUnitEd.addTextChangedListener(new LimitTextWatcher(mDietUnitEd, true, maxNameLength, new LimitTextWatcher.LimitCallback() {
            @Override
            public void onTextChanged() {
                updateSaveButtonState();
            }

            @Override
            public void onOverLimit(int count) {}
        }));
        // 添加克数监听器以限制最多10000
        mDietNumEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 检查输入的克数是否超过10000
                if (StringUtils.isNotEmpty(s.toString())) {
                    int value = Integer.valueOf(s.toString());
                    // Replacing the text runs this method again. On that second pass the value is
                    // 10000, which is not above the limit, so the reset happens only once.
                    // Example: typing 12000 shows the toast and leaves 10000.
                    if (value > 10000) {
                        showToast("最多不能超过10000");
                        mDietNumEd.setText("10000");
                        // Moves the cursor after the last digit so that typing continues at the
                        // end.
                        mDietNumEd.setSelection(mDietNumEd.getText().length());
                    }
                }
                // Runs after any clamping, so the button sees the final value.
                updateSaveButtonState();
            }
        });

        // 添加热量监听器以限制最多10000
        mDietCalorieEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // 检查输入的热量是否超过10000
                if (StringUtils.isNotEmpty(s.toString())) {
                    int value = Integer.valueOf(s.toString());
                    if (value > 10000) {
                        showToast("最多不能超过10000");
                        // Same single-pass clamp as the gram field; a value of exactly 10000 is
                        // accepted unchanged.
                        mDietCalorieEd.setText("10000");
                        mDietCalorieEd.setSelection(mDietCalorieEd.getText().length());
                    }
                }
                updateSaveButtonState();
            }
        });

        // The macronutrient fields take decimals through DecimalInputWatcher with the arguments 6
        // and 2; they have no effect on the save button.
        mDietCarbohyEd.addTextChangedListener(new DecimalInputWatcher(mDietCarbohyEd, 6, 2));
        mDietfatEd.addTextChangedListener(new DecimalInputWatcher(mDietfatEd, 6, 2));
        mDietProteinEd.addTextChangedListener(new DecimalInputWatcher(mDietProteinEd, 6, 2));

        titleView.setRightText(getString(R.string.save));
        titleView.setRightTextColor(ContextCompat.getColor(this, R.color.theme_text_color));
        // The title view's right text acts as the save button, and its click is wired only when
        // the lookup succeeds.
        saveButton = titleView.findViewById(R.id.rightText);
        if (saveButton != null) {
            saveButton.setOnClickListener(v -> {

                // The analytics event is sent on every tap, before the upload or save starts.
                SensorsTracker.getInstance().onAddCustomFood(mDietNameEd.getText().toString());
                // With a photo, the upload must finish first so that the saved record holds the
                // remote URL rather than the local path.
                if (StringUtils.isNotEmpty(imagePath)) {
                    uploadImageThenSave(imagePath);
                } else {
                    // imagePath is null or empty here, so the food is saved without a picture.
                    saveFood(imagePath);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The picker's callback receives the chosen index. Index 0 hides the secondary unit label
        // and shows unit_calory. Index 1 shows that label and unit_energy. The callback also
        // stores the index in unitType for saveFood.
        FoodUnitSettingHandler foodUnitSettingHandler = new FoodUnitSettingHandler(unitLayout, unitTv,
                new String[]{getString(R.string.unit_calory), getString(R.string.unit_energy)},
                unitType,
                integer -> {
                    unitType = integer;
                    mSelectKaclUnit2Tv.setVisibility(integer == 0 ? View.GONE : View.VISIBLE);
                    unitTv.setText(integer == 0 ? R.string.unit_calory : R.string.unit_energy);
                    return null;
                });
        foodUnitSettingHandler.onClick();
        // Sets the initial enabled state from whatever the fields hold when the screen starts.
        updateSaveButtonState();
    }


    /**
     * Sends the form through HealthModel.addCustomFood, where imagePath is either the uploaded URL
     * or null/empty. Every field is sent as the raw text of its input, except calories, which go
     * through calorieText.
     */
    private void saveFood(String imagePath) {
        // When this is called from the upload callback, the loading dialog is already showing, so
        // it is not shown a second time.
        if (!isShowLoadDialog()) {
            showLoadDialog(false);
        }

        // A unit 1 value is multiplied by 0.2389 before NumberUtils.round; for example, 1000
        // becomes 238.9 before rounding. A unit 0 value is rounded as entered.
        if (unitType == 1) {

            calorieText = "" + NumberUtils.round(Integer.valueOf(mDietCalorieEd.getText().toString()) * 0.2389f);
        } else {

            calorieText = "" + NumberUtils.round(Integer.valueOf(mDietCalorieEd.getText().toString()));
        }
        dietModel.addCustomFood(
                mDietNameEd.getText().toString(),
                mDietUnitEd.getText().toString(),
                mDietNumEd.getText().toString(),
                calorieText,
                imagePath,
                mDietProteinEd.getText().toString(),
                mDietCarbohyEd.getText().toString(),
                mDietfatEd.getText().toString()
        ).subscribe(new Observer<HttpResponse<FoodBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<FoodBean> t) {
                // A response without data ends here and the screen stays open; hiding the loading
                // dialog is left to onComplete.
                if (t == null || t.getData() == null) {
                    return;
                }
                showToast(getResources().getString(R.string.add_food_success));
                // DietAddCustomFragment listens for this event and reloads its first page, so the
                // new food appears in its list.
                EventBus.getDefault().post(new HabitEvents.SaveDietSuccessEvent());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // An HttpResultError carries a server message to display; any other failure is
                // reported as a network problem.
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    showToast(error.getMsg());
                } else {
                    showToast(getResources().getString(R.string.not_network));
                }
                hideLoadDialog();
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
            }
        });
    }

    /**
     * Opens the gallery for a single image with cropping and compression. Only the first result is
     * used, and cancelling leaves the current photo in place.
     */
    @OnClick(R.id.iv_diet_img)
        // 选择图片
    void onSelectImgClick() {
        ImageSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .cropOptions(AppImageManager.createCropOptions())
                .enableCompress(true)
                .forResult(new MediaSelectCallback<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> data) {
                        if (data != null && data.size() > 0)
                            showImagePreview(data.get(0).getPath());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Clearing the path makes the next save skip the upload step, and the camera placeholder
     * returns to the photo view.
     */
    @OnClick(R.id.iv_delect_img)
        // 删除图片
    void onDelectImgClick() {
        imagePath = null;
        mDietImgIv.setImageResId(R.drawable.hq_health_diet_img_camera);
        mDietImgDelectIv.setVisibility(View.GONE);
    }

    /**
     * 返回时提示是否退出
     */
    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the dialog's confirm
        // button finishes it.
        showExitDialog();
    }

    private void showExitDialog() {
        // The dialog is built once and reused on later back presses.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(this,
                    getResources().getString(R.string.health_diet_add_custom_exit_title),
                    getResources().getString(R.string.health_diet_add_custom_exit_message));
            exitDialog.setPositiveButton(getResources().getString(R.string.sure),
                    (dialog, which) -> {
                        dialog.dismiss();
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    });
            exitDialog.setNegativeButton(getResources().getString(R.string.cancel),
                    (dialog, which) -> {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    });

        }
        // Keeps the dialog from showing over a finishing activity or being shown twice.
        if (!isFinishing() && exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * Shows the loading dialog, compresses the image, reads it into memory and uploads it for the
     * current user. On success, the returned URL goes to saveFood, which keeps the dialog up. An
     * upload failure, or an IOException from compressing or reading, hides the dialog and shows a
     * network toast.
     */
    private void uploadImageThenSave(String path) {
        showLoadDialog(false);
        try {
            // 压缩图片，压缩失败时使用原图
            String compressedPath = FileUtils.compressImage(this, path, 300);
            // A null result from compression falls back to the original file.
            File file = compressedPath != null ? new File(compressedPath) : new File(path);
            int userId = UserManager.getInstance().getUserId();
            byte[] bytes = FormatUtil.toByteArray(file);

            AppImageManager.getInstance().uploadImage(bytes, userId, new ImageUploadCallback() {
                @Override
                public void onProgress(String bodyId, int bodyType, int pos) {

                }

                @Override
                public void onFailure(String bodyId) {
                    showToast(getResources().getString(R.string.not_network));
                    hideLoadDialog();
                }

                @Override
                public void onSuccess(String bodyId, String url, String host) {
                    Logger.log("robin uploadImage onSuccess = " + url);
                    // The remote URL, not the local path, is what gets stored with the food.
                    saveFood(url);
                }
            }, BlucktType.customFood);
        } catch (IOException e) {
            e.printStackTrace();
            showToast(getResources().getString(R.string.not_network));
            hideLoadDialog();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created; requests go through dietModel directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diet_add_custom;
    }

    /**
     * Created in init and used by saveFood.
     */
    HealthModel dietModel;

    /**
     * Starts this screen from any Context with no extras; the activity reads nothing from its
     * intent.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, DietAddCustomActivity.class);
        context.startActivity(intent);
    }
}
