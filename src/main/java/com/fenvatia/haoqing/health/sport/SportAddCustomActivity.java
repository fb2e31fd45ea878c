/*
 * Lets the user define a custom sport with a name, unit, quantity, calories and an optional
 * picture, and saves it to the server. Watchers on the four fields cap name and unit at 12
 * characters, clamp quantity and calories at 10000, and re-evaluate whether the title bar's save
 * text is enabled. Saving with a picture compresses and uploads it first and submits the returned
 * url; without one it submits at once. A successful save posts the created sport on the EventBus
 * and closes the screen, and back presses go through a confirmation dialog.
 */
package com.fenvatia.haoqing.health.sport;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.health.HealthRepository;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.health.bean.SportBean;
import com.fenvatia.haoqing.health.databinding.ActivitySportAddCustomBinding;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.haoqing.ui.view.CustomTitleView;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.maiwidget.ui.dialog.YmDialogYesNo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import app.util7.MaxLengthTextWatcher;
import app.util7.StatusBarUtils;
import app.util7.TouchAreaHelper;
import app.util7.UserInfoUtil;
import com.fenvatia.utils.common.Downloader;
import app.health4.ResultHolders;
import app.image.AppImageManager;
import app.util2.ShareImageUtil;
import app.logging.FileLogger;
import app.upload.UploadCallback;
import oss.upload.OssUploadManager;
import mime.MimeTypeUtils;
import selector.ImageSelector;
import unnamed.OnResultCallback;
import app.date.StringUtil;

@Route(path = "/healthmodule/activity/sportcustom")
public class SportAddCustomActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivitySportAddCustomBinding> {
    public EditText nameEdit;
    public EditText unitEdit;
    public EditText numEdit;
    public EditText calorieEdit;
    public ImageDraweeView dietImage;
    public ImageView deleteImage;
    public CustomTitleView titleView;
    public TextView saveView;

    /**
     * Local path of the chosen picture; it is set only by loadPreview with a non-empty path and
     * reset to null by onClearImageClick, and at save time it decides whether an upload runs
     * first.
     */
    public String imagePath;

    public static void to(Context context) {
        Intent intent = new Intent(context, SportAddCustomActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter2 createPresenter() {
        // No presenter is used; saving goes straight through HealthRepository in submitSport.
        return null;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; only the dialog's confirm
        // button finishes it.
        showExitDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLightStatusBarMode(this, true);

        nameEdit = getBinding().edSportName;
        unitEdit = getBinding().edSportUnit;
        numEdit = getBinding().edSportNum;
        calorieEdit = getBinding().edSportCalorie;
        dietImage = getBinding().ivDietImg;
        deleteImage = getBinding().ivDelectImg;
        titleView = getBinding().titleView;

        deleteImage.setVisibility(View.GONE);


        getBinding().ivDelectImg.setOnClickListener(this::onClearImageClick);
        getBinding().ivDietImg.setOnClickListener(this::onPickImageClick);

        // MaxLengthTextWatcher limits the name to 12 characters, and its limit callback re-runs
        // updateSaveButton; the unit field below is set up the same way.
        nameEdit.addTextChangedListener(new MaxLengthTextWatcher(nameEdit, true, 12, new MaxLengthTextWatcher.InputLimitListener() {
            @Override
            public void onLimitReached() {
                updateSaveButton();
            }

            @Override
            public void onRemainingCountChanged(int count) {
            }
        }));

        unitEdit.addTextChangedListener(new MaxLengthTextWatcher(unitEdit, true, 12, new MaxLengthTextWatcher.InputLimitListener() {
            @Override
            public void onLimitReached() {
                updateSaveButton();
            }

            @Override
            public void onRemainingCountChanged(int count) {
            }
        }));

        numEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only digit strings are parsed. For example, typing 12000 parses to more than
                // 10000, so a toast appears, the text becomes 10000 and the cursor moves to its
                // end.
                if (StringUtil.hasValue(s.toString()) && StringUtil.isDigits(s.toString().trim())) {
                    if (Integer.valueOf(s.toString()) > 10000) {
                        showToast("最多不能超过10000");
                        // setText fires this watcher again, but 10000 is not above the limit, so
                        // the second pass only updates the save button.
                        numEdit.setText("10000");
                        numEdit.setSelection(numEdit.getText().length());
                    }
                }
                // Runs after every edit, including a cleared field, so the save state follows the
                // current text.
                updateSaveButton();
            }
        });

        calorieEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.hasValue(s.toString()) && StringUtil.isDigits(s.toString().trim())) {
                    if (Integer.valueOf(s.toString()) > 10000) {
                        showToast("最多不能超过10000");
                        calorieEdit.setText("10000");
                        calorieEdit.setSelection(calorieEdit.getText().length());
                    }
                }

                updateSaveButton();
            }
        });

        titleView.setRightText(getString(R.string.save));
        titleView.setRightTextColor(getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_dark));
        // The save control is the title view's right text, looked up by id; if it is absent no
        // save listener is set and updateSaveButton does nothing.
        saveView = titleView.findViewById(R.id.rightText);


        if (null != saveView) {
            saveView.setOnClickListener(view -> {
                // The tap is acted on only when TouchAreaHelper.tryAcquireDefault grants it for
                // the tv_save id; the click is tracked either way.
                if (TouchAreaHelper.tryAcquireDefault(R.id.tv_save)) {
                    // With a picture the upload runs first and its success calls submitSport with
                    // the remote url; otherwise imagePath is null here and submitSport receives
                    // null.
                    if (StringUtil.hasValue(imagePath)) {
                        uploadImage(imagePath);
                    } else {
                        submitSport(imagePath);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        // All fields start empty, so this first call leaves save disabled at half opacity.
        updateSaveButton();
    }

    @SensorsDataInstrumented
    public void onPickImageClick(View view) {
        // Opens the gallery for one image with the camera option and cropping by the app's crop
        // options; only the first returned path is previewed, and a cancel changes nothing.
        ImageSelector.create(this)
                .openGallery(MimeTypeUtils.ofImage())
                .maxSelectNum(1)
                .isCamera(true).cropOptions(AppImageManager.createCropOptions())
                .isEnableCrop(true)
                .forResult(new OnResultCallback<LocalMedia>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onResult(List<LocalMedia> list) {
                        if (null != list && list.size() > 0) {
                            loadPreview(list.get(0).getPath());
                        }
                    }
                });
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置图片
     */
    private void loadPreview(String filePath) {
        // An empty path is ignored, keeping any previous picture. Otherwise the path is stored,
        // decoded at 75 by 75 with auto-rotation, shown through a new controller that replaces the
        // old one, and the delete icon appears.
        if (StringUtil.hasValue(filePath)) {
            imagePath = filePath;
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(new File(imagePath)))
                    .setResizeOptions(new ResizeOptions(75, 75))
                    .setAutoRotateEnabled(true)
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setOldController(dietImage.getController())
                    .setImageRequest(imageRequest)
                    .setAutoPlayAnimations(false)
                    .build();
            dietImage.setController(controller);
            deleteImage.setVisibility(View.VISIBLE);
        }
    }

    @SensorsDataInstrumented
    public void onClearImageClick(View view) {
        // Clearing the path makes the next save skip the upload; the camera placeholder replaces
        // the preview.
        imagePath = null;
        dietImage.setImageResourceId(R.drawable.hq_health_diet_img_camera);
        deleteImage.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void uploadImage(String imagePath) {
        // The loading dialog opens before compression; each failure path below hides it, while
        // success leaves it up for submitSport, which checks isShowLoadDialog before showing it
        // again.
        showLoadDialog(false);
        try {
            String filePath = ShareImageUtil.compressImageToFile(this, imagePath, 800);
            // If compression yields no file, the original picture is uploaded unchanged.
            if (filePath == null) {
                filePath = imagePath;
            }
            File file = new File(filePath);
            final int userId = UserInfoUtil.getInstance().getStoredUId();
            // The whole file is read into memory and uploaded under the stored user id with the
            // healthSport bucket type; of the three urls returned, only url is submitted.
            OssUploadManager.getInstance().uploadAvatarImageOfType(Downloader.readBytes(file), userId, new UploadCallback() {
                @Override
                public void onUploaded(String urlorignial, String url, String urlorignialwithwater) {
                    FileLogger.logDebug("mira uploadImage onSuccess = " + url);
                    submitSport(url);
                }

                @Override
                public void onProgress(String objectKey, int byteCount, int totalSize) {
                }

                @Override
                public void onFailure(String message) {
                    // Upload failure shows the no-network message and closes the loading dialog,
                    // leaving the form filled in for another try.
                    showToast(getResources().getString(com.fenvatia.haoqing.base.common.R.string.not_network));
                    hideLoadDialog();
                }
            }, BlucktType.healthSport);
        } catch (IOException e) {
            // An IOException from compression or from reading the file is handled like an upload
            // failure.
            e.printStackTrace();
            showToast(getResources().getString(com.fenvatia.haoqing.base.common.R.string.not_network));
            hideLoadDialog();
        }


    }

    /**
     * Enables save only when all four fields are non-empty and quantity and calories parse above
     * zero, dimming it to 0.5 opacity otherwise; for example, quantity 0 with calories 50 stays
     * disabled. The parses run only once both number fields pass the emptiness checks, because &&
     * stops at the first false.
     */
    private void updateSaveButton() {
        // The text watchers are added before saveView is looked up, and the lookup may fail, so a
        // missing view is skipped.
        if (null == saveView) {
            return;
        }
        if (StringUtil.hasValue(nameEdit.getText().toString())
                && StringUtil.hasValue(unitEdit.getText().toString())
                && StringUtil.hasValue(numEdit.getText().toString().trim())
                && StringUtil.hasValue(calorieEdit.getText().toString().trim())
                && Integer.valueOf(numEdit.getText().toString()) > 0
                && Integer.valueOf(calorieEdit.getText().toString()) > 0) {
            saveView.setEnabled(true);
            saveView.setAlpha(1.0f);
        } else {
            saveView.setEnabled(false);
            saveView.setAlpha(0.5f);
        }
    }

    /**
     * Sends the four fields' raw text and the picture url, or null without a picture, to
     * saveCustomSport2. Each callback calls its super first, and onNext, onError and onComplete
     * all hide the loading dialog.
     */
    public final void submitSport(String url) {
        if (!isShowLoadDialog()) {
            showLoadDialog(false);
        }

        new HealthRepository().saveCustomSport2(nameEdit.getText().toString(), unitEdit.getText().toString(),
                        numEdit.getText().toString(), calorieEdit.getText().toString(), url)
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<SportBean>>(this) {
                    @Override
                    public void onNext(HttpResponse<SportBean> sportBeanHttpResponse) {
                        super.onNext(sportBeanHttpResponse);
                        showToast(getResources().getString(R.string.add_food_success));
                        hideLoadDialog();
                        // The created sport from the response is posted as a SportHolder on the
                        // default EventBus before the screen finishes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultHolders.SportHolder(sportBeanHttpResponse.getData()));
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        hideLoadDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoadDialog();
                    }
                });
    }

    private void showExitDialog() {
        YmDialogYesNo dialog = new YmDialogYesNo(this,
                getResources().getString(R.string.health_diet_add_custom_exit_title),
                getResources().getString(R.string.health_diet_add_custom_exit_message));
        // The sure label sits on the No button, which dismisses the dialog and finishes the
        // screen; the cancel label on the Yes button only dismisses.
        dialog.setBtnNoText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.sure), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setBtnYesText(getResources().getString(com.fenvatia.haoqing.base.view.R.string.cancel), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }
}
