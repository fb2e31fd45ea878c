/*
 * Collects a feedback report and sends it to the server. The report holds a chosen type, free
 * text, a contact and up to four photos. In onCreate the two lists, both text watchers and the
 * touch listener are set up. Any change to the text, the contact or the type selection calls
 * updateNextButton, which enables the submit view only when all three are valid. Submitting first
 * runs uploadImages, which turns each picked file into an uploaded image URL. The URLs are then
 * joined into one feedback request, whose reply becomes a success flag that either closes the
 * screen or shows a network toast.
 */
package com.fenvatia.scale.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.photopicker.PhotoPicker;
import com.dormetia.photopicker.callback.PhotoPickCallback;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.EnumRegisterType;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.BrowserHelper;
import com.fenvatia.scale.common.UserManager;
import logging.Logger;
import com.fenvatia.scale.lib.util.DeviceUtil;
import com.fenvatia.scale.lib.util.StringUtil;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.scale.logic.appImage.oss.callback.UploadCallback;
import com.fenvatia.scale.ui.activity.habit.HabitHttpServer;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.IBasePresenter;
import com.fenvatia.scale.ui.base.RetrofitHolder;
import com.fenvatia.scale.ui.view.CustomTitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FileUtils;

public class FeedbackActivity extends BaseMVPActivity implements View.OnTouchListener, PhotoAdapter.PhotoListener, TypeAdapter.TypeListener {

    /**
     * Used only as the denominator of the character counter, for example "12/500".
     */
    private static final int MAX_INPUT_LENGTH = 500;

    @BindView(R.id.type_recycle)
    RecyclerView mTypeRecycle;
    @BindView(R.id.photo_recycle)
    RecyclerView mPhotoRecycle;
    @BindView(R.id.tv_input_num)
    TextView mInputNumTv;
    @BindView(R.id.ed_input)
    EditText mInputEd;
    @BindView(R.id.tv_next)
    TextView mNextTv;
    @BindView(R.id.ed_photo)
    EditText mPhoteEd;

    /**
     * Set up in onCreate. A selected position of -1 means no type is chosen. The zero-based
     * position plus one is sent as the feedback type.
     */
    TypeAdapter mTypeAdapter;
    PhotoAdapter mPhotoAdapter;

    @BindView(R.id.title)
    CustomTitleView customTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_feedback;
    }

    @Nullable
    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Types are laid out in a four-column grid and photos in one horizontal row. Nested
        // scrolling is turned off on both lists so neither starts its own nested scroll inside the
        // page.
        mTypeRecycle.setLayoutManager(new GridLayoutManager(this, 4));
        mTypeRecycle.setNestedScrollingEnabled(false);
        mPhotoRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPhotoRecycle.setNestedScrollingEnabled(false);

        mTypeAdapter = new TypeAdapter(this);
        mTypeRecycle.setAdapter(mTypeAdapter);
        mPhotoAdapter = new PhotoAdapter(this);
        mPhotoRecycle.setAdapter(mPhotoAdapter);

        // The counter starts at zero; the input watcher below rewrites it on every edit.
        mInputNumTv.setText("0/" + MAX_INPUT_LENGTH);
        mPhotoAdapter.setPhotoListener(this);

        // Accounts registered by phone get their user name prefilled as the contact, so the
        // contact check may already pass when the screen opens.
        if (UserManager.getInstance().getCurrentUser().getRegisterType() == EnumRegisterType.PHONE_REGITSTER.getVal()) {
            mPhoteEd.setText(UserManager.getInstance().getCurrentUser().getUserName());
        }

        customTitleView.setRightText(getResources().getString(R.string.bind_device_help));
        // The title's right text opens the help page.
        customTitleView.getRightTextView().setOnClickListener(v -> showHelp(v));
        // Sets the submit view's first state. With the text still empty it starts disabled.
        updateNextButton();

        // Any edit to the contact re-checks whether submitting is allowed.
        mPhoteEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });

        // Lets a long text scroll inside the field; see onTouch.
        mInputEd.setOnTouchListener(this);
        mInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length, e.g. 37 characters gives "37/500", then re-checks the
                // submit view.
                mInputNumTv.setText(s.length() + "/" + MAX_INPUT_LENGTH);
                updateNextButton();
            }
        });

        // Type selection changes arrive in onSelect, which re-checks the submit view.
        mTypeAdapter.setTypeListener(this);
    }

    /**
     * Opens the help page through BrowserHelper.
     */
    final void showHelp(View view) {
        BrowserHelper.openUrl(this, "http://www.help.example/others/appHelp/index.html", 0);
    }

    // Whether the text is taller than the visible area of the EditText, so it can scroll.
    private boolean canScroll(EditText editText) {
        int scrollY = editText.getScrollY();
        // How far the laid-out text reaches past the inner height between the compound paddings.
        // For example, 600 px of text in a 400 px view with 20 px padding top and bottom gives 600
        // - 360 = 240.
        int scrollRange = editText.getLayout().getHeight() - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // Zero means the text exactly fits, so there is nothing to scroll.
        if (scrollRange == 0) {
            return false;
        } else {
            // With range 240 and scrollY 0 this returns true, since 0 < 239. Text shorter than the
            // view gives a negative range, and at scrollY 0 that yields false.
            return scrollY > 0 || scrollY < scrollRange - 1 ? true : false;
        }
    }


    /**
     * Starts this screen from any context.
     */
    public static void to(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void addPhoto() {
        // The picker is capped at four photos and opens with the adapter's current photos already
        // selected.
        PhotoPicker.builder()
                .setPhotoCount(4)
                .setColumnCount(4)
                .setImageQuality(60)
                .setShowCamera(true)
                .setSelected((ArrayList<String>) mPhotoAdapter.getPhotos())
                .setCallback(new PhotoPickCallback() {
                    @Override
                    public void onPicked(ArrayList<String> response) {
                        Logger.debug("alex path =  " + response.toString());
                        // Only a non-empty result replaces the adapter's list, so an empty pick
                        // keeps the earlier photos.
                        if (response != null && response.size() > 0) {
                            mPhotoAdapter.setPhotos(response);
                        }
                    }
                })
                .start(this);

    }

    /**
     * The view is enabled only when the text is non-empty, a type is selected (position not -1)
     * and StringUtil.isValidContact accepts the contact. Otherwise it is disabled and drawn at
     * half opacity, so submitFeedback cannot be reached by tapping it.
     */
    private void updateNextButton() {
        if (mInputEd.getText().toString().length() <= 0 || mTypeAdapter.getSelectedPosition() == -1 || !StringUtil.isValidContact(mPhoteEd.getText().toString())) {
            mNextTv.setAlpha(0.5f);
            mNextTv.setEnabled(false);
        } else {
            mNextTv.setAlpha(1f);
            mNextTv.setEnabled(true);
        }
    }

    /**
     * Called by the type adapter when the selection changes.
     */
    @Override
    public void onSelect(int position) {
        updateNextButton();
    }

    /**
     * Wired by the binding class through a debouncing click listener.
     */
    @OnClick(R.id.tv_next)
    public void onClickEvent(View view) {
        if (view.getId() == R.id.tv_next) {
            submitFeedback();
        }
    }

    private void submitFeedback() {
        // The loading dialog stays up until the chain below completes or fails.
        showLoadDialog(false);

        // Uploads run on an io thread. The URL list is switched to the main thread before the
        // request is built, because building it reads the EditTexts and the adapter selection.
        uploadImages(mPhotoAdapter.getPhotos())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<List<String>, ObservableSource<HttpResponse<String>>>() {
                    @Override
                    public ObservableSource<HttpResponse<String>> apply(List<String> thumbnailUrls) throws Exception {
                        Logger.debug("alex uploadFeedback thumbnailUrls = " + thumbnailUrls);
                        // Each URL is followed by a comma, e.g. URLs a and b give "a,b,". No
                        // photos give an empty string.
                        String images = "";
                        for (String url :
                                thumbnailUrls) {
                            images += url + ",";
                        }
                        // The type is sent one-based, e.g. position 2 is sent as "3". Text,
                        // contact, image list, app version, device model and system version go
                        // with it.
                        return new RetrofitHolder() {
                        }.getRetrofitService(HabitHttpServer.class).feedback(
                                String.valueOf(mTypeAdapter.getSelectedPosition() + 1),
                                mInputEd.getText().toString(),
                                mPhoteEd.getText().toString(),
                                images,
                                DeviceUtil.getAppVersion(FeedbackActivity.this),
                                DeviceUtil.getDeviceModel(),
                                DeviceUtil.getSystemVersion())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .onErrorReturn(new Function<Throwable, HttpResponse<String>>() {
                                    @Override
                                    public HttpResponse<String> apply(Throwable throwable) throws Exception {
                                        Logger.debug("alex uploadFeedback onErrorReturn = " + throwable.toString());
                                        return new HttpResponse<>();
                                    }
                                });

                    }
                })
                .flatMap(new Function<HttpResponse<String>, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(HttpResponse<String> response) throws Exception {
                        Logger.debug("alex uploadFeedback HttpResponse  = " + response.toString());
                        // Success means the response has a result whose code is 0. Any other code,
                        // or a missing response or result, counts as failure.
                        return Observable.just(response != null && response.getResult() != null && response.getResult().getCode() == 0);
                    }
                })
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Logger.debug("alex uploadFeedback HttpResponse  = " + aBoolean);
                        // On success the screen closes. On failure it stays open with its input
                        // intact, so the user can submit again.
                        if (aBoolean) {
                            showToast(getResources().getString(R.string.feedback_succ));
                            finish();
                        } else {
                            showToast(getResources().getString(R.string.noNetwork));
                        }
                    }

                    // Reached by upload or file-read failures, since only the request step has an
                    // error fallback. The dialog is hidden here because onComplete will not run.
                    @Override
                    public void onError(Throwable e) {
                        hideLoadDialog();
                        showToast(getResources().getString(R.string.noNetwork));
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on both the success and the failure path, so the
                        // dialog is always closed there.
                        hideLoadDialog();
                    }
                });
    }


    // Uploads each picked image and collects the returned image URLs into one list.
    private Observable<List<String>> uploadImages(final List<String> paths) {
        Logger.debug("alex uploadImage ");
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // With no photos the source completes at once, so collect emits an empty list and
                // the request goes out without images.
                if (paths != null && paths.size() != 0) {
                    // One counter is shared by all upload callbacks of this subscription and
                    // counts their successes.
                    final AtomicInteger uploadedCount = new AtomicInteger();
                    for (int i = 0; i < paths.size(); i++) {
                        String path = paths.get(i);
                        Logger.debug("alex uploadImage path = " + path);
                        try {
                            // Each file is read fully into memory before upload. A read error ends
                            // the stream with that IOException.
                            byte[] buf = FileUtils.readFileToByteArray(new File(path));
                            int userId = UserManager.getInstance().getUserId();
                            AppImageManager.getInstance().uploadImage(buf, userId, new UploadCallback() {
                                @Override
                                public void onProgress(String key, int currentSize, int totalSize) {

                                }

                                @Override
                                public void onSuccess(String key, String fileName, String fileIamgeUrl) {
                                    Logger.debug("alex uploadImage onSuccess = " + fileIamgeUrl);
                                    // URLs are emitted as each upload reports success, so the list
                                    // follows callback order rather than path order.
                                    emitter.onNext(fileIamgeUrl);
                                    // Completion is tied to every path having reported success.
                                    if (uploadedCount.incrementAndGet() == paths.size()) {
                                        emitter.onComplete();
                                    }
                                }

                                @Override
                                public void onFailure(String errMsg) {
                                    Logger.debug("alex uploadImage onFailure = " + errMsg);
                                    // The first failure ends the stream with a generic error.
                                    // tryOnError drops any later failure instead of delivering it
                                    // after the stream has ended.
                                    emitter.tryOnError(new Throwable(" oss upload error "));

                                }
                            }, BlucktType.feedback);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Logger.debug("alex uploadImage printStackTrace = " + e.getMessage());
                            emitter.onError(e);
                        }
                    }
                } else {
                    emitter.onComplete();
                }
            }
        })
                .collect(new Callable<List<String>>() {
                    @Override
                    public List<String> call() throws Exception {
                        return new ArrayList<>();
                    }
                }, new BiConsumer<List<String>, String>() {
                    @Override
                    public void accept(List<String> list, String data) throws Exception {
                        Logger.debug("alex uploadImage add = " + data);
                        list.add(data);
                    }
                })
                .toObservable();

    }

    // Lets the input field scroll its own text instead of the enclosing scroll container.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.ed_input:
                if (canScroll(mInputEd)) {
                    // While the text can scroll, the parent is told not to intercept, so drags
                    // move the EditText's text. On finger up, interception is allowed again.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

}
