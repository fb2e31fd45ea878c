/*
 * A ViewPager banner that moves to the next page every 3 seconds and keeps a row of indicator dot
 * views in step with the selected page. The adapter is built on the first startAutoScroll call
 * from the list given to setmViews, so that list must be set first. AutoScrollTask reads the
 * current item, adds one and sends a message to scrollHandler. The handler shows that item and
 * calls startAutoScroll again, which posts the task anew, so the pages keep moving. A touch down
 * removes the pending task, and a touch up or cancel starts it again.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.view.adapter.BannerPagerAdapter;

import java.util.List;

public class CustomRollView extends ViewPager {
	private Context mContext;
	private AutoScrollTask scrollTask;
	private int currentPosition = 0;
	private List<View> mViews;
	private BannerPagerAdapter adapter;
	private List<View> dotViews;

	public CustomRollView(Context context, List<View> dotViews) {
		super(context);
		this.mContext = context;
		this.dotViews = dotViews;
		scrollTask = new AutoScrollTask();
		this.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					pauseAutoScroll();
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					startAutoScroll();
					break;
				}
				// Returning false leaves the event to the ViewPager, so swiping still works while
				// auto scrolling is paused.
				return false;
			}
		});

		super.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				// The adapter position is mapped back to a view index, e.g. item 401 with 4 views
				// gives dot 1.
				int newPosition = arg0 % mViews.size();
				for (int i = 0; i < CustomRollView.this.dotViews.size(); i++) {
					if (i == newPosition) {
						CustomRollView.this.dotViews.get(newPosition).setBackgroundResource(R.drawable.dot_login_p);
						CustomRollView.this.currentPosition = newPosition;
					} else {
						CustomRollView.this.dotViews.get(i).setBackgroundResource(R.drawable.dot_login_n);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	public void pauseAutoScroll() {
		// Removes every pending post of the task, so nothing advances until startAutoScroll runs
		// again.
		scrollHandler.removeCallbacks(scrollTask);
	}

	public void startAutoScroll() {
		if (adapter == null) {
			adapter = new BannerPagerAdapter(mViews, mContext);
			this.setAdapter(adapter);
			// The start item is a multiple of the view count, so the first dot matches it: 4 views
			// give item 400, and 400 % 4 = 0.
			this.setCurrentItem(mViews.size() * 100);
		} else {
			adapter.notifyDataSetChanged();
		}
		scrollHandler.postDelayed(scrollTask, 3000);
	}

	class AutoScrollTask implements Runnable {
		@Override
		public void run() {
			currentPosition = getCurrentItem();
			currentPosition++;
			scrollHandler.obtainMessage().sendToTarget();
		}

	}

	private Handler scrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			CustomRollView.this.setCurrentItem(currentPosition);
			startAutoScroll();
		};
	};

	public void setmViews(List<View> mViews) {
		this.mViews = mViews;
	}

}
