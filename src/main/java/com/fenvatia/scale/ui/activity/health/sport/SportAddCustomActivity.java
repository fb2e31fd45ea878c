/*
 * Collects a custom sport's name, unit, amount and calorie values, plus an optional picture, and
 * sends them to the server as a new custom sport. A watcher on each of the four fields reruns
 * updateSaveButton after every edit, so the save text in the title bar is enabled only when all
 * four fields are filled and both numbers are above zero. Picking a picture stores its local path
 * in imagePath. On save, a set path is first compressed and uploaded, and the returned URL is
 * passed to submitSport; without a path, submitSport runs at once. A successful submit posts
 * SportSavedEvent and closes the screen, and the back key always asks for confirmation first.
 */
package com.fenvatia.scale.ui.activity.health.sport;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.fenvatia.imageselector.ImageSelector;
import com.fenvatia.imageselector.entity.LocalMedia;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.ClickUtils;
import com.fenvatia.scale.common.HttpResponse;
import com.fenvatia.scale.common.LimitTextWatcher;
import com.fenvatia.scale.common.StatusBarUtil;
import com.fenvatia.scale.common.ContextSubscriber;
import com.fenvatia.scale.common.UserManager;
import com.fenvatia.scale.lib.util.FileUtils;
import com.fenvatia.scale.logic.appImage.AppImageManager;
import com.fenvatia.scale.logic.appImage.oss.BlucktType;
import com.fenvatia.scale.ui.activity.health.HabitEvents;
import com.fenvatia.haoqing.health.HealthModel;
import com.fenvatia.scale.ui.activity.health.bean.SportBean;
import com.fenvatia.scale.ui.base.BaseMVPActivity;
import com.fenvatia.scale.ui.base.BasePresenter;
import com.fenvatia.scale.ui.dialog.ConfirmDialog;
import com.fenvatia.scale.ui.view.CustomTitleView;
import com.fenvatia.scale.ui.view.ImageDraweeView;
import com.fenvatia.utils.common.FormatUtil;
import com.fenvatia.utils.common.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.ImageUploadCallback;
import unnamed.SelectResultCallback;
import logging.Logger;

public class SportAddCustomActivity extends BaseMVPActivity {

	@BindView(R.id.ed_sport_name)
	EditText mSportNameEd;
	@BindView(R.id.ed_sport_unit)
	EditText mSportUnitEd;
	@BindView(R.id.ed_sport_num)
	EditText mSportNumEd;
	@BindView(R.id.ed_sport_calorie)
	EditText mSportCalorieEd;
	@BindView(R.id.iv_diet_img)
	ImageDraweeView mDietImgIv;
	@BindView(R.id.iv_delect_img)
	ImageView mDietImgDelectIv;
	@BindView(R.id.title_view)
	CustomTitleView titleView;
	/**
	 * Right-hand text view of the title bar, found at runtime in onCreate. It may be null, and
	 * then updateSaveButton does nothing and no save listener is set.
	 */
	private TextView saveButton;

	/**
	 * Local path of the chosen picture. It is null when no picture was chosen or after the delete
	 * icon is tapped, and on save it decides between uploading first and submitting directly.
	 */
	private String imagePath;

	@Override
	public BasePresenter createPresenter() {
		// No presenter is used; the network calls go straight through HealthModel.
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_sport_add_custom;
	}

	/**
	 * Starts this screen from any Context with no extras.
	 */
	public static void to(Context context) {
		Intent intent = new Intent(context, SportAddCustomActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		// The back key never closes the screen directly; only the positive button of the exit
		// dialog calls finish.
		showExitDialog();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBarUtil.setTranslucent(this);
		StatusBarUtil.setDarkMode(this, true);

		// The delete icon stays hidden until showSelectedImage gets a non-empty path.
		mDietImgDelectIv.setVisibility(View.GONE);
		// The name field gets a LimitTextWatcher with limit value 12, and only its change callback
		// is used, to refresh the save button.
		mSportNameEd.addTextChangedListener(new LimitTextWatcher(mSportNameEd, true, 12, new LimitTextWatcher.LimitCallback() {
			@Override
			public void onLimitChanged(int curlength) {

			}

			@Override
			public void onChanged() {
				updateSaveButton();
			}
		}));
		mSportUnitEd.addTextChangedListener(new LimitTextWatcher(mSportUnitEd, true, 12, new LimitTextWatcher.LimitCallback() {
			@Override
			public void onLimitChanged(int curlength) {

			}

			@Override
			public void onChanged() {
				updateSaveButton();
			}
		}));
		mSportNumEd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtils.isNotEmpty(s.toString())) {
					// Typing 12000 gives num 12000, which is over 10000, so the text is replaced
					// with 10000 and the cursor moved to the end. setText fires this watcher
					// again, but 10000 is not above 10000, so the second pass only refreshes the
					// button.
					int num = Integer.valueOf(s.toString());
					if (num > 10000) {
						showToast("最多不能超过10000");
						mSportNumEd.setText("10000");
						mSportNumEd.setSelection(mSportNumEd.getText().length());
					}
				}
				// Runs on every change, empty text included, so clearing the field disables
				// saving.
				updateSaveButton();
			}
		});
		mSportCalorieEd.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (StringUtils.isNotEmpty(s.toString())) {
					int num = Integer.valueOf(s.toString());
					if (num > 10000) {
						showToast("最多不能超过10000");
						mSportCalorieEd.setText("10000");
						mSportCalorieEd.setSelection(mSportCalorieEd.getText().length());
					}
				}
				updateSaveButton();
			}
		});

		titleView.setRightText(getString(R.string.save));
		titleView.setRightTextColor(getResources().getColor(R.color.black_dark));
		saveButton = titleView.findViewById(R.id.rightText);
		if (saveButton != null) {
			saveButton.setOnClickListener(v -> {
				// The save only proceeds when ClickUtils.canClick allows it for the R.id.tv_save
				// key; the analytics call below runs for every tap either way.
				if (ClickUtils.canClick(R.id.tv_save)) {
					if (StringUtils.isNotEmpty(imagePath)) {
						uploadImage(imagePath);
					} else {
						// imagePath is null or empty here, so the sport is submitted without a
						// picture URL.
						submitSport(imagePath);
					}
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			});
		}

		// Sets the starting state: with all fields empty the button is disabled at alpha 0.5.
		updateSaveButton();
	}

	private void updateSaveButton() {
		if (saveButton == null) {
			return;
		}
		// The && chain stops at the first empty field, so Integer.valueOf only ever sees non-empty
		// text. For example, amount "0" with the other fields filled leaves the button disabled.
		if (StringUtils.isNotEmpty(mSportNameEd.getText().toString())
				&& StringUtils.isNotEmpty(mSportUnitEd.getText().toString())
				&& StringUtils.isNotEmpty(mSportNumEd.getText().toString())
				&& StringUtils.isNotEmpty(mSportCalorieEd.getText().toString())
				&& Integer.valueOf(mSportNumEd.getText().toString()) > 0
				&& Integer.valueOf(mSportCalorieEd.getText().toString()) > 0) {
			saveButton.setEnabled(true);
			saveButton.setAlpha(1f);
		} else {
			saveButton.setEnabled(false);
			saveButton.setAlpha(0.5f);
		}
	}

	@OnClick(R.id.iv_delect_img)
	void onDelectImgClick() {
		// Clearing the path makes the next save skip the upload and submit with no picture.
		imagePath = null;
		mDietImgIv.setImageResId(R.drawable.hq_health_diet_img_camera);
		mDietImgDelectIv.setVisibility(View.GONE);
	}

	@OnClick(R.id.iv_diet_img)
	void onSelectImgClick() {
		// Opens a gallery of images with a camera entry, one picture at most, cropped with the
		// app's crop options.
		ImageSelector.create(this)
				.openGallery(com.fenvatia.imageselector.config.MimeType.ofImage())
				.maxSelectNum(1).isCamera(true).cropOptions(AppImageManager.createCropOptions()).isCrop(true)
				.forResult(new SelectResultCallback<LocalMedia>() {
					@Override
					public void onResult(List<LocalMedia> result) {
						if (result != null && result.size() > 0) {
							// Only the first result is used; an empty or null list leaves the
							// current picture in place.
							showSelectedImage(result.get(0).getPath());
						}
					}


					@Override
					public void onCancel() {

					}
				});
	}

	/**
	 * The parameter hides the field of the same name, so the path is stored through this. The
	 * preview is decoded at 75 by 75 with auto-rotation, and the old controller is handed over so
	 * Fresco can reuse it.
	 */
	private void showSelectedImage(String imagePath) {
		if (StringUtils.isNotEmpty(imagePath)) {
			this.imagePath = imagePath;
			ImageRequest request = ImageRequestBuilder
					.newBuilderWithSource(Uri.fromFile(new File(this.imagePath)))
					.setResizeOptions(new ResizeOptions(75, 75))
					.setAutoRotateEnabled(true)
					.build();
			DraweeController controller = Fresco.newDraweeControllerBuilder()
					.setOldController(mDietImgIv.getController())
					.setImageRequest(request)
					.setAutoPlayAnimations(true)
					.build();
			mDietImgIv.setController(controller);
			mDietImgDelectIv.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 上传图片
	 *
	 * @param path
	 */
	private void uploadImage(String path) {
		// The loading dialog covers compression, upload and submit; submitSport checks it before
		// showing it again.
		showLoadDialog(false);
		try {
			// Compresses with the value 800. If compression returns null, the original file is
			// uploaded unchanged.
			String imagePath = FileUtils.compressImage(this, path, 800);
			File newFile;
			if (imagePath != null) {
				newFile = new File(imagePath);
			} else {
				newFile = new File(path);
			}

			int userId = UserManager.getInstance().getUserId();
			byte[] bytes = FormatUtil.fileToBytes(newFile);
			// On success, the second string of the callback is taken as the picture URL and passed
			// to submitSport. On failure a network toast is shown, the dialog is hidden and
			// nothing is submitted.
			AppImageManager.getInstance().uploadAvatarImage(bytes, userId, new ImageUploadCallback() {
				@Override
				public void onProgress(String s, int i, int i1) {

				}

				@Override
				public void onSuccess(String s, String s1, String s2) {
					Logger.debug("jdoe uploadImage onSuccess = " + s1);
					submitSport(s1);
				}

				@Override
				public void onFailure(String s) {
					showToast(getResources().getString(R.string.not_network));
					hideLoadDialog();
				}
			}, BlucktType.healthSport);
		} catch (IOException e) {
			// An IOException from compression or from reading the bytes is handled like a failed
			// upload.
			e.printStackTrace();
			showToast(getResources().getString(R.string.not_network));
			hideLoadDialog();
		}
	}

	//提交自定义运动
	private void submitSport(String imgUrl) {
		// Coming from uploadImage the dialog is already showing, so it is not opened a second
		// time.
		if (!isShowLoadDialog()) {
			showLoadDialog(false);
		}
		// All four values are sent as the raw field text, as already limited by the watchers.
		new HealthModel().addCustomSport(mSportNameEd.getText().toString(),
						mSportUnitEd.getText().toString(),
						mSportNumEd.getText().toString(),
						mSportCalorieEd.getText().toString(),
						imgUrl)
				.subscribe(new ContextSubscriber<HttpResponse<com.fenvatia.scale.ui.activity.health.bean.SportBean>>(this) {
					@Override
					public void onNext(HttpResponse<com.fenvatia.scale.ui.activity.health.bean.SportBean> response) {
						super.onNext(response);
						showToast(getResources().getString(R.string.add_food_success));
						hideLoadDialog();
						// Posts the event before finishing, so SportAddCustomFragment reloads its
						// first page.
						EventBus.getDefault().post(new HabitEvents.SportSavedEvent());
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
		// The positive button dismisses the dialog and closes the screen; the negative button only
		// dismisses it.
		ConfirmDialog dialog = new ConfirmDialog(this, getResources().getString(R.string.health_diet_add_custom_exit_title), getResources().getString(R.string.health_diet_add_custom_exit_message));
		dialog.setPositiveButton(getResources().getString(R.string.sure), (d, which) -> {
			d.dismiss();
			finish();
			SensorsDataAutoTrackHelper.trackDialog(d, which);
		});
		dialog.setNegativeButton(getResources().getString(R.string.cancel), (d, which) -> {
			d.dismiss();
			SensorsDataAutoTrackHelper.trackDialog(d, which);
		});
		// The dialog is built first, but it is never shown while the activity is already
		// finishing.
		if (isFinishing()) {
			return;
		}
		dialog.show();
	}
}
