/*
 * Screen where a user writes feedback, picks a type and a module, attaches up to four images and a
 * contact value, then submits. onCreate wires three lists and text watchers that re-run
 * updateNextButton, and loads the type and module options from the server. Submission runs in
 * order: the log zip is uploaded, then the selected images go up in one batch and their URLs are
 * reassembled by index, then the form is posted. A failed post becomes an empty response, so every
 * post outcome arrives as a boolean. Success records an analytics event and opens the success
 * screen with the module from the launching intent.
 */
package com.fenvatia.haoqing.ui.activity.setting.feedback;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenvatia.lib.application.BaseApplication;
import com.fenvatia.haoqing.app.databinding.ActivitySettingFeedbackBinding;
import com.fenvatia.haoqing.common.EnumRegisterType;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver;
import com.fenvatia.haoqing.logic.appImage.oss.BlucktType;
import com.fenvatia.haoqing.logic.appImage.oss.OssUploadResult;
import com.fenvatia.haoqing.logic.appImage.oss.ossupload.UploadPhotoBean;
import com.fenvatia.haoqing.ui.activity.setting.FeedbackModeAdapter;
import com.fenvatia.haoqing.ui.activity.setting.FeedbackPhotoAdapter;
import com.fenvatia.haoqing.ui.activity.setting.FeedbackTypeAdapter;
import com.fenvatia.haoqing.ui.activity.setting.feedback.bean.FeedbackTypeBean;
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity;
import com.fenvatia.haoqing.ui.base.BasePresenter2;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.imageselector.tool.PathUtils;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.Downloader;

import app.feedback.FeedbackRepository;
import app.logging.FileLogger;
import app.ui.ViewClickKt;
import app.upload.OssUploadCallback;
import app.upload.UploadCallback;
import app.util7.StatusBarUtils;
import app.util7.UserInfoUtil;
import oss.upload.OssUploadManager;

import analytics2.SensorsTracker;

import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import selector.ImageSelector;
import mime.MimeTypeUtils;
import decoration.GridSpacingItemDecoration;
import unnamed.OnResultCallback;
import display.DensityUtil;
import logfile.LogZipManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import app.date.StringUtil;

import device.AndroidUtils;

/**
 * Reachable through this route path and through the two static to() helpers. The activity is its
 * own listener for the photo add button, type selection and touches on the description box.
 */
@Route(path = "/appmodule/activity/feedback")
public class FeedbackActivity extends BaseMVPViewBindingActivity<BasePresenter2, ActivitySettingFeedbackBinding>
        implements FeedbackPhotoAdapter.OnAddPhotoListener, FeedbackTypeAdapter.OnSelectListener, View.OnTouchListener {
    public FeedbackTypeAdapter typeAdapter;
    public FeedbackModeAdapter modeAdapter;
    public FeedbackPhotoAdapter photoAdapter;

    /**
     * Module code from the launching intent; it is used to preselect a module once the module list
     * has loaded.
     */
    public String selectedModule;

    /**
     * Used for the counter label under the description box, shown as count/500.
     */
    public static final int MAX_INPUT_LENGTH = 500;
    /**
     * Reads the same extra as selectedModule and is passed on to FeedbackSuccActivity after a
     * successful submit.
     */
    public String intentModule;

    /**
     * Starts the screen without a module extra, so selectedModule and intentModule are both null
     * and no module is preselected.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }


    @Override
    public BasePresenter2 createPresenter() {
        // The screen does its own work through FeedbackRepository, so no presenter is created.
        return null;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setFullScreenTransparent(this, true);
        // Repeat taps within 1000 ms are passed to the throttled listener together with this
        // handler; the handler must return a value, so it returns null.
        ViewClickKt.setThrottledClickListener(binding.tvNext, 1000L, view -> {
            uploadLogAndSubmit();
            return null;
        });

        // The types are laid out three per row with 20 dp spacing between the cells.
        binding.typeRecycle.setLayoutManager(new GridLayoutManager(this, 3));
        binding.typeRecycle.addItemDecoration(
                new GridSpacingItemDecoration(3,
                        DensityUtil.dp2px(20.0F),
                        false,
                        false,
                        false,
                        false
                ));

        binding.modeRecycle.setLayoutManager(new FlexboxLayoutManager(this));
        binding.typeRecycle.setNestedScrollingEnabled(false);
        binding.photoRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        binding.photoRecycle.setNestedScrollingEnabled(false);

        typeAdapter = new FeedbackTypeAdapter(this);
        modeAdapter = new FeedbackModeAdapter(this);

        binding.typeRecycle.setAdapter(typeAdapter);
        binding.modeRecycle.setAdapter(modeAdapter);
        photoAdapter = new FeedbackPhotoAdapter(this);
        binding.photoRecycle.setAdapter(photoAdapter);
        // Sets the counter before any text change, since the watcher below only updates it after
        // an edit.
        binding.tvInputNum.setText("0/" + MAX_INPUT_LENGTH);
        photoAdapter.setOnAddPhotoListener(this);


        // 判断如果是手机号注册，则显示用户手机号
        if (UserInfoUtil.getInstance().getCurrentUser().getRegisterType() == EnumRegisterType.PHONE_REGITSTER.getVal()) {
            binding.edPhoto.setText(UserInfoUtil.getInstance().getCurrentUser().getUserName());
        }

        selectedModule = getIntent().getStringExtra("module");
        intentModule = getIntent().getStringExtra("module");
        // No description has been typed yet, so the first check fails and the button starts dimmed
        // and disabled.
        updateNextButton();

        // 设置联系方式输入框监听
        binding.edPhoto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A change to the contact field can toggle the submit button, because a non-empty
                // contact value is one of its conditions.
                updateNextButton();
            }
        });
        // Lets a long description scroll inside its own box instead of moving the page; see
        // onTouch.
        binding.edInput.setOnTouchListener(this);
        binding.edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvInputNum.setText(s.length() + "/" + MAX_INPUT_LENGTH);
                updateNextButton();
            }
        });

        // The listener is set before the options load, so the first selection made on the loaded
        // list already updates the button.
        typeAdapter.setOnSelectListener(this);
        loadFeedbackOptions();
    }

    @Override
    public void addPhoto() {
        // The picker opens on the gallery with a camera option, compression and a four-image
        // limit, and it is seeded with the current photos so earlier picks stay selected.
        ImageSelector.create(this)
                .openGallery(MimeTypeUtils.ofImage())
                .isCamera(true)
                .maxSelectNum(4)
                .enableCompress(true)
                .selectedList(photoAdapter.getPhotos())
                .forResult(new OnResultCallback<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // A returned list replaces the adapter's photos as a whole; a null or
                        // empty result leaves the previous photos in place.
                        if (result != null && result.size() > 0) {
                            photoAdapter.setPhotos(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    // 类型选择,处于界面上的类型选择会影响提交按钮的状态
    @Override
    public void onSelect(int position) {
        // The position is not used; updateNextButton reads the selected index back from
        // typeAdapter.
        updateNextButton();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the description box can scroll, the parent is told not to steal the gesture, so
        // the text scrolls rather than the page; on ACTION_UP the parent may intercept again.
        if (v.getId() == R.id.ed_input) {
            if (isEditTextScrollable(binding.edInput)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the event itself, for example to set
        // focus and the cursor.
        return false;
    }

    /**
     * maxScroll is the text layout height minus the visible content height. For example, 900 px of
     * text in a 400 px box with 20 px padding at top and bottom gives 900 - 360 = 540, so at
     * scrollY 0 the check 0 < 539 returns true. When the text is shorter than the box, maxScroll
     * is negative and both checks fail.
     */
    public final boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int maxScroll = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (maxScroll == 0) {
            return false;
        }
        return scrollY > 0 || scrollY < maxScroll - 1;
    }


    /**
     * A type index of -1 means no type is selected. The module choice is not part of this check.
     */
    private void updateNextButton() {
        // 只要输入框不为空，文本类型有一个被选中状态，且联系方式不为空就可以点击
        if (binding.edInput.getText().toString().length() > 0
                && typeAdapter.getSelectedPosition() != -1
                && StringUtil.hasValue(binding.edPhoto.getText().toString())
        ) {
            binding.tvNext.setAlpha(1f);
            binding.tvNext.setEnabled(true);
        } else {
            // The disabled state is shown by dimming the button to 30% opacity.
            binding.tvNext.setAlpha(0.3f);
            binding.tvNext.setEnabled(false);
        }
    }

    public final void loadFeedbackOptions() {
        FeedbackRepository repository = new FeedbackRepository();
        // Each key in the response is optional; when types or modules is missing, that list keeps
        // whatever it showed before.
        repository.getFeedbackTypeList2()
                .subscribe(new SimpleErrorToastDisposableObserver<HttpResponse<JSONObject>>(this) {
                    @Override
                    public void onNext(HttpResponse<JSONObject> response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            JSONObject data = response.getData();
                            // 处理types部分
                            if (data.containsKey("types")) {
                                // The array is serialized back to a JSON string so that fastjson
                                // can bind each element to FeedbackTypeBean.
                                List<FeedbackTypeBean> typeList = JSON.parseArray(data.getJSONArray("types").toJSONString(), FeedbackTypeBean.class);
                                typeAdapter.setItems(typeList);
                            }
                            // 处理modules部分
                            if (data.containsKey("modules")) {
                                List<FeedbackTypeBean> moduleList = JSON.parseArray(data.getJSONArray("modules").toJSONString(), FeedbackTypeBean.class);
                                modeAdapter.setItems(moduleList);
                                // Runs after setItems so the intent's module code is matched
                                // against the freshly loaded list; a null code from the plain to()
                                // launcher is handed over unchanged.
                                modeAdapter.selectByCode(selectedModule);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base observer's error handling runs here.
                        super.onError(e);
                    }
                });
    }

    /**
     * The log zip goes up first. Its URL, or "" on upload failure, is passed to submitFeedback. A
     * successful upload with an empty URL is submitted with "" as well.
     */
    public final void uploadLogAndSubmit() {
        // The loading dialog stays up through the whole chain; submitFeedback hides it in
        // onComplete or onError.
        showLoadDialog(false);
        int userId = UserInfoUtil.getInstance().getCurrentUser().getUserId();
        // The zip name is derived from the current user id turned into a string.
        String logZipPath = LogZipManager.getInstance().getZipFileName("" + userId);
        FileLogger.debug("scale", "uploadFeedback......");
        uploadLogZip(logZipPath, userId, new UploadCallback() {

            @Override
            public void onProgress(String path, int totalSize, int uploadSize) {
            }

            @Override
            public void onUploaded(String path, String sourceUrl, String thumbnailUrl) {
                if (StringUtil.hasValue(sourceUrl)) {
                    FileLogger.debug("scale", "uploadLogZip sourceUrl:" + sourceUrl);
                    submitFeedback(sourceUrl);
                } else {
                    submitFeedback("");
                }
            }

            @Override
            public void onFailure(String msg) {
                submitFeedback("");
            }


        });
    }

    /**
     * Resolves the relative zip path against the application context, reads the whole file into
     * memory and uploads the bytes with the file bucket type, passing the original path along. A
     * read failure is reported as onFailure with an empty message, so uploadLogAndSubmit still
     * submits without a log.
     */
    public void uploadLogZip(String path, int userId, UploadCallback callback) {
        try {
            String fullZippath = PathUtils.getPath(BaseApplication.mContext, path);
            File file = new File(fullZippath);
            byte[] fileBytes = Downloader.readFileBytes(file);
            OssUploadManager.getInstance().uploadAvatarImage(fileBytes, userId, BlucktType.file, path, callback);
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure("");
            }
        }
    }


    /**
     * The local paths are collected in adapter order; that order becomes the upload index and so
     * the order of URLs in the submitted list.
     */
    public final void submitFeedback(String logFileUrl) {
        List<LocalMedia> list = photoAdapter.getPhotos();
        List<String> paths = new ArrayList<>();
        for (LocalMedia media : list) {
            paths.add(media.getPath());
        }

        // The image upload is subscribed on the io thread, where the file reads in uploadImages
        // run. Results come back on the main thread, so the next step can read the input views.
        collectImageUrls(paths)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Function<List<String>, ObservableSource<HttpResponse<String>>>() {
                    @Override
                    public ObservableSource<HttpResponse<String>> apply(List<String> thumbnailUrls) throws Exception {
                        FileLogger.logDebug("robin uploadFeedback thumbnailUrls = " + thumbnailUrls);
                        // Each URL is followed by a comma, so two images give "a,b," and no images
                        // give an empty string.
                        String commaSeparatedThumbnailUrls = "";
                        for (String url : thumbnailUrls) {
                            commaSeparatedThumbnailUrls += url + ",";
                        }
                        FeedbackRepository repository = new FeedbackRepository();

                        Observable<HttpResponse<String>> hsrObservable = repository.submitFeedback(
                                        typeAdapter.getSelectedCode(),
                                        binding.edInput.getText().toString(),
                                        binding.edPhoto.getText().toString(),
                                        commaSeparatedThumbnailUrls,
                                        modeAdapter.getSelectedCode(),
                                        AndroidUtils.getAppVersion(FeedbackActivity.this),
                                        AndroidUtils.getSysVersion(),
                                        AndroidUtils.getPhoneModel(),
                                        logFileUrl)
                                .onErrorReturn(new Function<Throwable, HttpResponse<String>>() {
                                    @Override
                                    public HttpResponse<String> apply(Throwable throwable) throws Exception {
                                        FileLogger.logDebug("robin uploadFeedback onErrorReturn = " + throwable.toString());
                                        return new HttpResponse<>();// 忽略错误
                                    }
                                });
                        return hsrObservable;
                    }
                })
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> httpResponse) throws Exception {
                        FileLogger.logDebug("robin uploadFeedback HttpResponse  = " + httpResponse.toString());
                        boolean isSucceed = false;
                        // Only a present result with code 0 counts as success; everything else,
                        // including the substituted empty response, is reported as a network
                        // failure.
                        if (httpResponse.getResult() != null && httpResponse.getResult().getCode() == 0) {
                            isSucceed = true;
                        }

                        return Observable.just(isSucceed);
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        FileLogger.logDebug("robin uploadFeedback HttpResponse  = " + success);
                        // Names and text are read when the reply arrives, so they reflect the
                        // views at that moment.
                        if (success) {
                            trackFeedback(typeAdapter.getSelectedName(),
                                    modeAdapter.getSelectedName(),
                                    binding.edInput.getText().toString());
                            FeedbackSuccActivity.to(FeedbackActivity.this, intentModule);
                            FeedbackActivity.this.finish();
                        } else {
                            showToast(getResources().getString(R.string.noNetwork));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error ends the chain without onComplete, so the dialog has to be
                        // hidden here as well.
                        hideLoadDialog();
                        showToast(getResources().getString(R.string.noNetwork));
                    }

                    @Override
                    public void onComplete() {
                        // Follows onNext once both the upload and the post have completed, so the
                        // dialog closes on both outcomes.
                        hideLoadDialog();
                    }
                });

    }

    /**
     * The order of the arguments matters: type name, module name, then content. Fewer than three
     * strings would raise an index exception, which the JSONException handler does not catch.
     */
    public final void trackFeedback(String... strings) {
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            object.put("feedback_type", strings[0]);
            object.put("modules", strings[1]);
            object.put("content", strings[2]);
            SensorsTracker.getInstance().trackUserFeedback(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final Observable<List<String>> collectImageUrls(List<String> paths) {
        FileLogger.logDebug("robin uploadImage ");
        // Nothing is read or uploaded until subscription. With no photos, an empty list is emitted
        // at once, so the form is still posted with an empty image field.
        return Observable.create(emitter -> {
            if (paths == null || paths.size() == 0) {
                emitter.onNext(new ArrayList<>());
                emitter.onComplete();
                return;
            }
            uploadImages(paths, emitter);
        });
    }

    /**
     * Every file is read fully before the upload starts; the first read failure ends the stream
     * with onError, and then no image is uploaded and no form is posted. Each UploadPhotoBean
     * carries its list position so results can be put back in order.
     */
    public final void uploadImages(List<String> paths, ObservableEmitter<List<String>> emitter) {
        List<byte[]> byteFileList = new ArrayList<>();
        List<UploadPhotoBean> uploadPhotoBeans = new ArrayList<>();
        //带序图片
        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);
            FileLogger.logDebug("robin uploadImage path = " + path);
            try {
                File file = new File(path);
                byte[] fileBytes = Downloader.readFileBytes(file);
                byteFileList.add(fileBytes);

                //组装 UploadPhotoBean 对象
                UploadPhotoBean uploadPhotoBean = new UploadPhotoBean();
                uploadPhotoBean.setIndex(i); //序号
                uploadPhotoBeans.add(uploadPhotoBean);
            } catch (IOException e) {
                e.printStackTrace();
                FileLogger.logDebug("robin uploadImage printStackTrace = " + e.getMessage());
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
                return;
            }
        }
        // This upload uses the stored user id, while the log upload uses the current user's id.
        int userId = UserInfoUtil.getInstance().getStoredUId();
        OssUploadManager.getInstance().uploadPhotoBatch(byteFileList,
                userId,
                BlucktType.feedback,
                uploadPhotoBeans,
                new OssUploadCallback() {
                    @Override
                    public void onProgress(int index, String originalPath, int totalSize, int uploadSize) {
                    }

                    @Override
                    public void onFailure(String msg) {
                        FileLogger.logDebug("robin uploadImage onFailure = " + msg);

                        if (!emitter.isDisposed()) {
                            emitter.onError(new Throwable(" oss upload error "));
                        }
                    }

                    @Override
                    public void onSuccess(List<OssUploadResult> resultList) {
                        // After disposal, results are dropped instead of being emitted.
                        if (emitter.isDisposed()) {
                            return;
                        }
                        // A null from collectSourceUrls means the batch result could not be
                        // matched one-to-one with the paths, so the whole submit fails.
                        List<String> urls = collectSourceUrls(resultList, paths.size());
                        if (urls == null) {
                            emitter.onError(new Throwable(" oss upload error "));
                            return;
                        }
                        FileLogger.logDebug("robin uploadImage onSuccess = " + urls);
                        emitter.onNext(urls);
                        emitter.onComplete();
                    }
                });
    }

    @Nullable
    public final List<String> collectSourceUrls(List<OssUploadResult> resultList, int expectedCount) {
        if (resultList == null || resultList.size() != expectedCount) {
            return null;
        }
        String[] urls = new String[expectedCount];
        for (OssUploadResult result : resultList) {
            if (result == null || result.getIndex() < 0 || result.getIndex() >= expectedCount) {
                return null;
            }
            String sourceUrl = result.getSourceUrl();
            if (StringUtil.isNullOrEmpty(sourceUrl) || urls[result.getIndex()] != null) {
                return null;
            }
            urls[result.getIndex()] = sourceUrl;
        }
        List<String> ordered = new ArrayList<>();
        for (String url : urls) {
            if (StringUtil.isNullOrEmpty(url)) {
                return null;
            }
            FileLogger.logDebug("robin uploadImage add = " + url);
            ordered.add(url);
        }
        return ordered;
    }

    /**
     * Puts the module extra that onCreate copies into selectedModule and intentModule.
     */
    public static void to(Context context, String module) {
        // 创建一个 Intent 对象，指定目标页面
        Intent intent = new Intent(context, FeedbackActivity.class);
        // 将要传递的值添加到 Intent 中
        intent.putExtra("module", module);
        // 启动目标页面
        context.startActivity(intent);
    }


}
