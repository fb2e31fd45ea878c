/*
 * Lets the user build a custom food (name, serving unit, amount, energy value, optional photo and
 * three nutrient amounts) and save it to the server. Text watchers cap and check the inputs, and
 * several of them call updateSaveButtonState, which enables the title-bar save text only when
 * name, unit, a positive amount and an energy value are filled in. With a photo, the path runs
 * pickImage → setDietImage (which stores imagePath) → uploadImageAndSubmit, which compresses and
 * uploads the file and passes the returned URL to submitFood. Without a photo, submitFood is
 * called directly with a null path. submitFood converts kilojoules to kilocalories when needed,
 * posts the saved FoodBean on EventBus and closes the screen, while the back key asks for
 * confirmation first.
 */
package com.fenvatia.haoqing.health.diet;

import observer.HttpObserver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import analytics2.SensorsTracker;
import unnamed.OnResultCallback;
import app.ui.ViewClickKt;
import app.util2.ShareImageUtil;
import app.health4.ResultHolders;
import org.greenrobot.eventbus.EventBus;
import app.image.AppImageManager;
import app.logging.FileLogger;
import mime.MimeTypeUtils;
import oss.upload.OssUploadManager;
import selector.ImageSelector;
import app.util7.DecimalInputWatcher;
import app.util7.MaxLengthTextWatcher;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import app.ui.popup.UnitPicker;
import app.upload.UploadCallback;
import app.date.NumberUtils;
import app.date.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.HttpResultError;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.FoodBean;
import com.fenvatia.haoqing.health.databinding.ActivityDietAddCustomBinding;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;
import com.fenvatia.utils.common.Downloader;

import java.io.File;
import java.io.IOException;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * @desc 添加自定义食物
 */
@Route(path = "/healthmodule/activity/foodcustom")
public class DietAddCustomActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivityDietAddCustomBinding> {
    public static final String TAG = "DietAddCustomActivity";
    /**
     * Set through the UnitPicker callback in init; submitFood reads it to decide whether the
     * entered energy value needs converting from kilojoules.
     */
    public int unitType = 0;//0为卡路里 1为千焦
    public final int maxLength = 12;
    /**
     * Created in init; only submitFood uses it, to send the new food.
     */
    public HealthRepository dietRepository;
    /**
     * The title bar's right-hand text view, looked up in init; if the title view has no such child
     * it stays null, and the save click and updateSaveButtonState then do nothing.
     */
    public TextView saveButton;
    /**
     * Built lazily on the first back press and reused afterwards; dismissed in onDestroy if still
     * showing.
     */
    public YmDialogYesNo exitDialog;
    /**
     * Local file path of the chosen picture, or null when none is chosen; the save click uses it
     * to decide between uploading first and submitting directly.
     */
    public String imagePath;

    public static void to(Context context) {
        Intent intent = new Intent(context, DietAddCustomActivity.class);
        context.startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    private void setClickListeners() {
        // Both image views share one handler that ignores repeat taps within 1000 ms: the delete
        // icon clears the picture and the picture view opens the picker. The lambda returns null
        // because the listener type must return a value.
        ViewClickKt.setThrottledClickListeners(new View[]{
                binding.ivDelectImg,
                binding.ivDietImg
        }, 1000L, v -> {
            int id = v.getId();
            if (id == R.id.iv_delect_img) {
                resetImage();
            } else if (id == R.id.iv_diet_img) {
                pickImage();
            }
            return null;
        });
    }

    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new YmDialogYesNo(this, getResources().getString(R.string.health_diet_add_custom_exit_title),
                    getResources().getString(R.string.health_diet_add_custom_exit_message));
            // The "no" button slot carries the confirm label: tapping it closes the dialog and
            // finishes the activity, discarding the form.
            exitDialog.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure), (dialog, which) -> {
                dialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
            // The "yes" slot carries the cancel label and only dismisses the dialog, leaving the
            // user on the form.
            exitDialog.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            });
        }
        // Avoids showing a window for an activity that is already finishing, and avoids re-showing
        // a dialog that is already visible.
        if (!isFinishing() && exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    private void init() {
        StatusBarUtils.setFullScreenTransparent(this, true);
        dietRepository = new HealthRepository();
        // The delete icon stays hidden until setDietImage puts a picture in place.
        binding.ivDelectImg.setVisibility(View.GONE);

        // 食物名称 - 最大长度12
        final int maxLength = 12;
        // Name and unit share the 12-character cap, and the watcher's limit callback re-evaluates
        // the save button.
        binding.edDietName.addTextChangedListener(new MaxLengthTextWatcher(
                binding.edDietName,
                true,
                maxLength,
                new MaxLengthTextWatcher.InputLimitListener() {
                    @Override
                    public void onLimitReached() {
                        updateSaveButtonState();
                    }

                    @Override
                    public void onRemainingCountChanged(int i) {
                    }
                }
        ));

        // 单位文本 - 最大长度12
        binding.edDietUnit.addTextChangedListener(new MaxLengthTextWatcher(
                binding.edDietUnit,
                true,
                maxLength,
                new MaxLengthTextWatcher.InputLimitListener() {
                    @Override
                    public void onLimitReached() {
                        updateSaveButtonState();
                    }

                    @Override
                    public void onRemainingCountChanged(int i) {

                    }
                }
        ));

        // Values above 10000 in the amount field are replaced with 10000 and the cursor moves to
        // the end. The replacing setText fires this watcher again, but 10000 is not above the cap,
        // so the second pass only refreshes the save button. Example: typing 12000 shows the toast
        // and leaves 10000.
        binding.edDietNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String num = s.toString().trim();
                if (StringUtil.hasValue(num) && StringUtil.isDigits(num)) {
                    int numVlaue = Integer.parseInt(num);
                    if (numVlaue > 10000) {
                        showToast("最多不能超过10000");
                        binding.edDietNum.setText("10000");
                        binding.edDietNum.setSelection(binding.edDietNum.getText().length());
                    }
                }
                updateSaveButtonState();

            }
        });
        // The energy field uses the same 10000 cap. The cap applies to the number as typed in
        // whichever unit is selected, before any kilojoule conversion.
        binding.edDietCalorie.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.hasValue(s.toString())) {
                    int num = Integer.valueOf(s.toString());
                    if (num > 10000) {
                        showToast("最多不能超过10000");
                        binding.edDietCalorie.setText("10000");
                        binding.edDietCalorie.setSelection(binding.edDietCalorie.getText().length());
                    }
                }
                updateSaveButtonState();
            }
        });

        // 碳水化合物文本
        binding.edDietCarbohy.addTextChangedListener(new DecimalInputWatcher(
                binding.edDietCarbohy,
                6,
                2
        ));

        // 脂肪文本
        binding.edDietFat.addTextChangedListener(new DecimalInputWatcher(
                binding.edDietFat,
                6,
                2
        ));

        // 蛋白质文本
        binding.edDietProtein.addTextChangedListener(new DecimalInputWatcher(
                binding.edDietProtein,
                6,
                2
        ));
        // The save action lives in the title bar's right text rather than in a separate button.
        binding.titleView.setRightText(getString(R.string.save));
        binding.titleView.setRightTextColor(ContextCompat.getColor(this, com.fenvatia.haoqing.res.common.R.color.theme_text_color));
        saveButton = binding.titleView.findViewById(com.fenvatia.scale.R.id.rightText);
        if (saveButton != null) {
            // Records the food name for analytics, then either uploads the chosen picture first or
            // submits straight away without an image.
            saveButton.setOnClickListener(view -> {
                SensorsTracker.getInstance().trackCustomFood(binding.edDietName.getText().toString());
                if (StringUtil.hasValue(imagePath)) {
                    uploadImageAndSubmit(imagePath);
                } else {
                    submitFood(imagePath);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        // The callback's i is the picked index into the two-label array. 0 selects calories and
        // hides tvSelectKcal2; 1 selects kilojoules and shows it. The picker starts at the current
        // unitType.
        new UnitPicker(binding.unitLayout, binding.unitTv, new String[]{getString(com.fenvatia.haoqing.health.export.R.string.unit_calory),
                getString(com.fenvatia.haoqing.health.export.R.string.unit_energy)}, unitType, (i) -> {
            unitType = i;
            binding.tvSelectKcal2.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            binding.unitTv.setText(i == 0 ? com.fenvatia.haoqing.health.export.R.string.unit_calory : com.fenvatia.haoqing.health.export.R.string.unit_energy);
            return null;
        }).performClick();
        // Sets the initial look of the save text from the fields' current contents.
        updateSaveButtonState();
    }

    /**
     * Enabled only when name, unit, amount and energy are non-empty, the amount parses above 0 and
     * the energy parses to 0 or more. Thanks to && short-circuiting, the parses run only after the
     * emptiness checks pass. Example: amount "0" disables the button and dims it to 30% opacity.
     */
    public final void updateSaveButtonState() {
        if (saveButton == null) {
            return;
        }

        // 检查所有必填字段是否有值
        boolean hasAllValues = StringUtil.hasValue(binding.edDietName.getText().toString())
                && StringUtil.hasValue(binding.edDietUnit.getText().toString())
                && StringUtil.hasValue(binding.edDietNum.getText().toString())
                && StringUtil.hasValue(binding.edDietCalorie.getText().toString())
                && Integer.parseInt(binding.edDietNum.getText().toString()) > 0 // 数量必须大于0
                && Integer.parseInt(binding.edDietCalorie.getText().toString()) >= 0;// 卡里路>=0

        if (hasAllValues) {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1f);

        } else {
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.3f);
        }

    }

    /**
     * Clears the chosen picture: imagePath goes back to null so save skips the upload, the camera
     * placeholder is restored and the delete icon is hidden.
     */
    public void resetImage() {
        imagePath = null;
        binding.ivDietImg.setImageResourceId(R.drawable.hq_health_diet_img_camera);
        binding.ivDelectImg.setVisibility(View.GONE);
    }

    public void pickImage() {
        // Opens the gallery for a single image, with camera capture, cropping and compression.
        // Only the first result's path is passed to setDietImage, and cancelling changes nothing.
        ImageSelector.create(this)
                .openGallery(MimeTypeUtils.ofImage())
                //多选 or 单选
                .maxSelectNum(1)
                .isCamera(true)
                //裁剪设置
                .cropOptions(AppImageManager.createCropOptions())
                //是否压缩
                .enableCompress(true)
                .forResult(new OnResultCallback<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            //保存选择的图片路径
                            setDietImage(result.get(0).getPath());
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Ignores null or empty paths, so an existing choice is kept. Otherwise it stores the path and
     * shows the image decoded at 75 × 75 with EXIF rotation. Passing the old controller lets
     * Fresco reuse it, and the delete icon becomes visible.
     */
    public final void setDietImage(String imagePath) {
        if (StringUtil.isNullOrEmpty(imagePath)) {
            return;
        }

        this.imagePath = imagePath;

        //置图片
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(this.imagePath)))
                .setResizeOptions(new ResizeOptions(75, 75)) // 控制图片分辨率
                .setAutoRotateEnabled(true) //根据实际拍摄的 Exif 信息旋转图片
                .build();


        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(binding.ivDietImg.getController())
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(false) //设置自动播放
                .build();
        binding.ivDietImg.setController(controller);
        binding.ivDelectImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; the exit dialog decides.
        showExitDialog();
    }

    /**
     * Opens the loading dialog, then tries to compress the picture with ShareImageUtil using the
     * value 300, falling back to the original file when compression returns null. The bytes are
     * uploaded under the stored user id with the customFood bucket type. On success the returned
     * image URL goes to submitFood, which sees the dialog already showing. On an upload failure or
     * read error, a network toast is shown, the dialog is closed and nothing is saved.
     */
    public final void uploadImageAndSubmit(String path) {
        showLoadDialog(false);
        try {
            String compressedFilePath = ShareImageUtil.compressImageToFile(DietAddCustomActivity.this, path, 300);
            File file;
            if (compressedFilePath != null) {
                file = new File(compressedFilePath);
            } else {
                file = new File(path);
            }
            int userId = UserInfoUtil.getInstance().getStoredUId();
            byte[] fileBytes = Downloader.readBytes(file);
            OssUploadManager.getInstance().uploadAvatarImageWithType(fileBytes, userId, new UploadCallback() {
                @Override
                public void onUploaded(String objectKey, String imageUrl, String ringDataUrl) {
                    FileLogger.log("sam uploadImage onSuccess = " + imageUrl);
                    submitFood(imageUrl);
                }

                @Override
                public void onProgress(String objectKey, int currentSize, int totalSize) {
                }

                @Override
                public void onFailure(String error) {
                    showToast(getResources().getString(com.fenvatia.haoqing.base.common.R.string.not_network));
                    hideLoadDialog();
                }
            }, BlucktType.customFood);
        } catch (IOException e) {
            e.printStackTrace();
            showToast(getResources().getString(com.fenvatia.haoqing.base.common.R.string.not_network));
            hideLoadDialog();
        }
    }

    /**
     * Entry point for both save paths; url is null when no picture was chosen. Shows the loading
     * dialog only if the upload path has not already done so.
     */
    public final void submitFood(String url) {
        if (!isShowLoadDialog()) {
            showLoadDialog(false);
        }
        String calorieStr = binding.edDietCalorie.getText().toString();
        // Stays 0 when the energy text is empty or not all digits.
        int caloria = 0;
        if (StringUtil.hasValue(calorieStr) && StringUtil.isDigits(calorieStr)) {
            // Kilojoules become kilocalories by multiplying by 0.2389 and rounding: 500 kJ gives
            // 119.45, sent as about 119. In calorie mode the typed integer is sent unchanged.
            if (unitType == 1) {
                caloria = NumberUtils.roundToInt(Integer.parseInt(calorieStr) * 0.2389f);
            } else {
                caloria = NumberUtils.roundToInt(Integer.parseInt(calorieStr));
            }

        }
        // The amount and the three nutrient fields are sent as the raw text the user typed; only
        // energy is converted to an int.
        dietRepository.saveCustomDiet2(
                binding.edDietName.getText().toString(),
                binding.edDietUnit.getText().toString(),
                binding.edDietNum.getText().toString(),
                caloria,
                url,
                binding.edDietProtein.getText().toString(),
                binding.edDietCarbohy.getText().toString(),
                binding.edDietFat.getText().toString()
        ).subscribe(new HttpObserver<HttpResponse<FoodBean>>() {
            @Override
            public void onError(Throwable e) {
                // Server-side errors carry their own message; anything else is reported as a
                // network problem.
                if (e instanceof HttpResultError) {
                    HttpResultError error = (HttpResultError) e;
                    showToast(error.getMsg());
                } else {
                    showToast(getResources().getString(com.fenvatia.haoqing.base.common.R.string.not_network));
                }
                hideLoadDialog();
            }

            @Override
            public void onComplete() {
                hideLoadDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<FoodBean> foodBeanHttpResponse) {
                // A response without data leaves the form open with no success toast.
                if (foodBeanHttpResponse == null || foodBeanHttpResponse.getData() == null) {
                    return;
                }
                showToast(getResources().getString(R.string.add_food_success));
                // EventBus subscribers receive the saved FoodBean wrapped in a FoodHolder, and
                // then this screen closes.
                EventBus.getDefault().post(new ResultHolders.FoodHolder(foodBeanHttpResponse.getData()));
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both setup steps use the view binding, so they run after super.onCreate.
        init();
        setClickListeners();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is supplied; the screen calls HealthRepository directly.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a still-visible dialog here keeps it from outliving its activity's window.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
    }
}
