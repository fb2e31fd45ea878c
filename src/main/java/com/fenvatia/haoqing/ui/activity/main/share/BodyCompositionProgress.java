/*
 * Custom row for one body-composition metric: an icon and a name read from XML attributes, a
 * progress bar, and a status badge that slides along the bar to the current value. The constructor
 * reads the attributes, and onFinishInflate inflates the layout and fills in the name and icon.
 * updateProgress and setImage use the child views looked up there, so they only work after
 * inflation. updateProgress colors the badge and the bar by whether the value is normal, then
 * posts the badge positioning for later.
 */
package com.fenvatia.haoqing.ui.activity.main.share;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import app.logging.FileLogger;

import app.date.StringUtil;

/**
 * 身体成分指标
 */
public class BodyCompositionProgress extends FrameLayout {

	public final String itemName;//主项名　　
	public final Drawable image;
	public final Context context;

	//以下为view
	public View rootView;

	public ImageView itemImage;//成分图
	public TextView nameText;//名称
	public TextView statusText;//状态

	public CustomBlockLayout statusBg;//状态背景
	public ProgressBar progressBar;//进度条


	public BodyCompositionProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// The TypedArray is recycled as soon as both values are copied out. A missing attribute
		// leaves image or itemName null.
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.BodyComponentItemView);
		image = attributes.getDrawable(R.styleable.BodyComponentItemView_setImage);
		itemName = attributes.getString(R.styleable.BodyComponentItemView_itemName);
		attributes.recycle();
	}

	public final void initViews() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With this view as root, the layout's views are attached as children of this FrameLayout,
		// and the returned rootView is this view itself.
		rootView = inflater.inflate(com.fenvatia.haoqing.scale.R.layout.main_share_body_composition_progress_new, this);

		itemImage = (ImageView) rootView.findViewById(com.fenvatia.haoqing.scale.R.id.item_image);
		nameText = (TextView) rootView.findViewById(com.fenvatia.haoqing.scale.R.id.name_text);
		statusText = (TextView) rootView.findViewById(com.fenvatia.haoqing.scale.R.id.status_text);
		statusBg = rootView.findViewById(com.fenvatia.haoqing.scale.R.id.status_bg);
		progressBar = rootView.findViewById(com.fenvatia.haoqing.scale.R.id.progress_bar);

		nameText.setText(itemName);
		itemImage.setBackgroundDrawable(image);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		initViews();

	}

	public void setBottomLineVisibility(int visibility) {

	}

	/**
	 * @param value  数值
	 * @param status 状态
	 * @param max    进度条最大值
	 * @param progress   进度条值
	 */
	public void updateProgress(String value, String status, boolean isNormal, float max, float progress) {

		statusText.setText(status);
		// An empty value shows only a grey badge with the status text hidden, and the progress
		// drawable keeps whatever it had before.
		if (StringUtil.isNullOrEmpty(value)) {
			statusText.setVisibility(GONE);
			statusBg.setVisibility(VISIBLE);
			statusBg.setmBackgroundColor(context.getResources().getColor(com.fenvatia.haoqing.scale.R.color.main_body_data_no_data_grey));
		} else {
			statusText.setVisibility(VISIBLE);
			statusBg.setVisibility(View.VISIBLE);
			if (!isNormal) {
				statusBg.setmBackgroundColor(context.getResources().getColor(R.color.widget_vis_yellow));
				progressBar.setProgressDrawable(context.getResources().getDrawable(com.fenvatia.haoqing.scale.R.drawable.progressbar_body_composition_not_normal));
			} else {
				statusBg.setmBackgroundColor(context.getResources().getColor(com.fenvatia.haoqing.scale.R.color.main_body_data_normal));
				progressBar.setProgressDrawable(context.getResources().getDrawable(com.fenvatia.haoqing.scale.R.drawable.progressbar_body_composition_normal));
			}

		}
		FileLogger.error("devlog", " statusBg.getMeasuredWidth() = " + statusBg.getMeasuredWidth() + "  " +
				"progressBar.getMeasuredWidth() = " + progressBar.getMeasuredWidth());
		// The casts truncate toward zero, so max 99.9 and progress 24.7 become 99 and 24.
		progressBar.setMax((int) max / 1);
		progressBar.setProgress((int) progress / 1);
		// Posted so the measured widths are read later from the message queue, not during this
		// call. The offset is (progress / max) * (barWidth - badgeWidth / 2) - badgeWidth / 2,
		// with integer halving of the width. For example, progress 30, max 100, bar 300px and
		// badge 60px give 0.3 * 270 - 30 = 51px.
		statusBg.post(new Runnable() {
			@Override
			public void run() {
				if (statusBg != null && progressBar != null) {
					float translationX = (progress / max) * (progressBar.getMeasuredWidth() - statusBg.getMeasuredWidth() / 2) - statusBg.getMeasuredWidth() / 2;
					statusBg.setTranslationX(translationX);
				}
			}
		});

	}

	public void setImage(int resId) {
		// Clears the drawable set from the XML attribute so it does not show behind the new image
		// resource.
		itemImage.setBackgroundDrawable(null);
		itemImage.setImageResource(resId);
	}


}
