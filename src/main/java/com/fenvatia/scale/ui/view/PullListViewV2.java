/*
 * Extends the pull-to-refresh list with a PullViewHeader created in init and an optional 50dp
 * load-more footer. One RefreshListener receives both gestures: a pull down calls onRefresh and a
 * pull up calls onLoadMore. The getters search the header's inflated layout, so they rely on init,
 * which both constructors run.
 */
package com.fenvatia.scale.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.haoqing.ui.pulltorefresh.PullToRefreshBase;
import com.fenvatia.scale.ui.pulltorefresh.PullToRefreshListView;

public class PullListViewV2 extends PullToRefreshListView {

    private PullViewHeader headerView;
	private boolean loadingMore = false;
	private View loadMoreView;
	RefreshListener pullViewListener;

	private int screenHeight = 0;

	public PullListViewV2(Context context) {
		super(context);
		init(context);
	}

	public PullListViewV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ImageView getHeadIv() {
		// Each getter searches the header on every call and returns null when the id is absent.
		return (ImageView)headerView.findViewById(R.id.headIv);
	}
	
	public TextView getNameTv() {
		return (TextView)headerView.findViewById(R.id.nicknameTv);
	}

	public ImageView getNewHeadIv() {
		return (ImageView)headerView.findViewById(R.id.newHeadIv);
	}
	
	public TextView getNewCountTv() {
		return (TextView)headerView.findViewById(R.id.messageCountTv);
	}
	
	public LinearLayout getNewLl() {
		return (LinearLayout)headerView.findViewById(R.id.newLl);
	}
	
	private void init(Context context) {
		setShowIndicator(false);
		headerView = new PullViewHeader(context);
        a(headerView);
		screenHeight = StatusBarUtil.getScreenHeight(context);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}
	
	public void addLoadMoreFooter() {
		// Adds the footer only while the list has none, so repeated calls add just one.
		if (getFooterViewsCount() <= 0) {
			loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.item_load_more, null);
			// Inflating without a parent leaves the view without list parameters, so a full-width
			// size, 50dp tall and converted to pixels, is set here.
			loadMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 50.0F)));
			b(loadMoreView);
		}
	}

	public void resetLoadMore() {
		if (loadingMore) {
			loadingMore = false;
		}
		f();
	}
	
	@Override
	public void computeScroll() {
		super.computeScroll();
	}

	public void setPullViewListener(RefreshListener pullViewListener) {
		this.pullViewListener = pullViewListener;
		// The callbacks read the field when a pull fires, so a later call retargets them; a null
		// listener makes the next pull throw NullPointerException.
		setOnRefreshListener(new OnRefreshListener2<ListView>(){
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullListViewV2.this.pullViewListener.onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                PullListViewV2.this.pullViewListener.onLoadMore();
            }

        });
	}
	
	public interface RefreshListener {
		public void onRefresh();
		public void onLoadMore();
	}

	public void stopRefresh() {
		f();
	}
}
