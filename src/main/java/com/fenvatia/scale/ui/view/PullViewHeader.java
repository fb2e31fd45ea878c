/*
 * Builds a list header whose inner layout grows with the pull but never below the base
 * headerHeight, and stretches the background image with it. pullTo either sets the height at once
 * or starts a 150 ms shrink. For the shrink it stores a start time and offset, and each
 * dispatchDraw pass applies the height for the elapsed time until a posted task clears the flags.
 * While animating is set, pullTo does nothing. HeaderAnimTask is a stepped variant that computes
 * offsets on a background thread and applies them on the UI thread.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fenvatia.scale.R;
import app.date.DensityUtils;

public class PullViewHeader extends LinearLayout {

	private RelativeLayout contentView;
	
	/* 初始为0 */
	public static final int STATE_NORMAL = 0;
	/* 释放刷新 */
	public static final int STATE_REARASE_TO_REFRESH = 1;
	/* 刷新 */
	public static final int STATE_REFRESHING = 2;
	/* 状态 */
	private int state = 0;
	/**
	 * Given in dp and converted to pixels in each constructor before init sizes the content with
	 * it.
	 */
	public int headerHeight = 280;
    boolean animating;
    ImageView headBgView;
	int bgOffset = 0;

	private int bgMargin = 55;
	private float animStartHeight;
	private static final float ANIM_DURATION = 150;
	/**
	 * Zero or below means no animation is running; dispatchDraw checks it together with animating.
	 */
	long animStartTime = -1;
	
	/**
	 * Posted from the draw path, so both flags reset after the current draw pass.
	 */
	private Runnable animEndTask = new Runnable() {
		
		@Override
		public void run() {
			animStartTime = -1;
			animating = false;
		}
	};
	
	public PullViewHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerHeight = DensityUtils.dpToPx(context, headerHeight);
		bgMargin = DensityUtils.dpToPx(getContext(), bgMargin);
		init(context);
	}
	
	public PullViewHeader(Context context) {
		super(context);
		headerHeight = DensityUtils.dpToPx(context, headerHeight);
		bgMargin = DensityUtils.dpToPx(getContext(), bgMargin);
		init(context);
	}
	
	/**
	 * 初始化view
	 * 
	 * @param context
	 */
	private void init(Context context) {
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
		contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.pull_header, null);
		addView(contentView, lp);
		setGravity(Gravity.BOTTOM);
		headBgView = (ImageView) contentView.findViewById(R.id.headBgIv);
		headBgView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
			}
		});
	}

	/**
	 * 设置该头部显示的状态
	 * 
	 * @param state
	 */
	public void setState(int state) {
		if (state == this.state)
			return;
		switch (state) {
		case STATE_REARASE_TO_REFRESH:
			if (this.state != STATE_REARASE_TO_REFRESH) {
			}
			break;
		case STATE_NORMAL:
			if (this.state == STATE_REARASE_TO_REFRESH) {
			}
			if (this.state == STATE_REFRESHING) {
			}
			break;
		}
		this.state = state;
	}

	/**
	 * Sets the header height (never below headerHeight); when animate is set,
	 * the header shrinks back to headerHeight over time instead.
	 */
	public void pullTo(int height, boolean animate, ListView listView) {
        if(!animating) {
            if (height <= headerHeight) {
                height = headerHeight;
            }

            if (animate) {
                animStartTime = System.currentTimeMillis();
                // Example: with headerHeight 840px and content at 900px, the target clamps to 840
                // and the start offset is 60px.
                animStartHeight = (contentView.getLayoutParams().height - height);

                animating = true;
                invalidate();
            } else
                setViewHeight(height);
        }
	}

	public int getOffsetHeight() {
		// Reads the requested layout height, so it reflects setViewHeight at once, unlike
		// getPullHeight, which reads the laid-out size.
		return contentView.getLayoutParams().height - headerHeight;
	}

	private void setViewHeight(int height) {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = height;
		// The background takes the height minus bgMargin only when that exceeds bgOffset;
		// otherwise it uses its natural size.
		if(bgOffset + bgMargin < height) {
			headBgView.getLayoutParams().height = height - bgMargin;
		} else {
			headBgView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
		}
		contentView.setLayoutParams(lp);
	}
	
	public int getVisiableHeight() {
		return contentView.getHeight();
	}
	
	/**
	 * 获取实际下拉的高度
	 */
	public int getPullHeight() {
		return contentView.getHeight() - headerHeight;
	}


	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if(animStartTime > 0 && animating) {
			int height = getHeightByTime();
			setViewHeight(height);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	private int getHeightByTime() {
		int height;
		long now = System.currentTimeMillis();
		// Example: 75 ms into a 60px animation with headerHeight 840 gives 0.5, so 60 - 30 + 840 =
		// 870px after rounding.
		float normalizedTime = (now - animStartTime) / ANIM_DURATION;
		
		// At the end the exact base height is used, leaving no rounding residue.
		if (normalizedTime >= 1.0f)  {
			post(animEndTask);
			height = headerHeight;
		}
		else {
			float offset =  animStartHeight - (animStartHeight * normalizedTime) + headerHeight;
			height = (int) (offset + 0.5f);
		}
		return height;
	}


    public class HeaderAnimTask extends AsyncTask<Integer, Float, Integer>
    {
        private float step = 3;
        private static final float STEP_COUNT = 100;
        @Override
        protected Integer doInBackground(Integer... params) {
            return animateBack(params);
        }

        @Override
        protected void onPostExecute(Integer result) {
            finishAnim(result);
        }

        @Override
        protected void onProgressUpdate(Float...values)
        {
            applyProgress(values);
        }

        protected Integer animateBack(Integer... params){
            int length = params[0];
            // Splits the offset into about 100 steps; the int subtraction truncates, so small
            // offsets still drop by at least 1 per pass. Example: 300 gives steps of 3, publishing
            // 297.5 down to 0.5, one millisecond apart.
            step = length / STEP_COUNT;
            while(length > 0) {
                length -= step;
                publishProgress(length + 0.5f);
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        protected void applyProgress(Float... values){
            super.onProgressUpdate(values);
            setViewHeight((int) (headerHeight + values[0]));
        }

        protected void finishAnim(Integer isAuth) {
            super.onPostExecute(isAuth);
            setViewHeight(headerHeight);
            animating = false;
        }
    }
}
