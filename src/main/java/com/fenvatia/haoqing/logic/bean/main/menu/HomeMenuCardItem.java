/*
 * Drives a home-list card holding a horizontally scrolling row of menu entries. onCreateHolder
 * inflates the layout and calls MenuViewHolder.bindViews to wire the row's adapter, spacing, click
 * routing and scroll indicator. It then requests the menu from MainRepository and pushes the
 * returned list into the adapter. Tapping an entry routes its schema, and when scrolling stops the
 * status image shows whether the last entry is visible.
 */
package com.fenvatia.haoqing.logic.bean.main.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cardinfo.CardInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.common.RouterUtil;
import com.fenvatia.haoqing.logic.bean.main.bean.HomeMenuBean;
import com.fenvatia.haoqing.ui.activity.main.msgadapter.AbstractMainCard;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;

import java.util.List;

import repository.MainRepository;

public class HomeMenuCardItem extends AbstractMainCard {

    // controller
    private Context context;
    private MenuViewHolder menuHolder;
    private MainRepository menuRepository;

    // data
    private CardInfo card;

    public HomeMenuCardItem(View view) {
        super(view);
    }

    @Override
    public int getCardType() {
        return 212;
    }

    @Override
    public int getPriority() {
        // The value returned here is the layout resource that onCreateHolder inflates.
        return R.layout.item_main_home_menu;
    }

    @Override
    public boolean hasItem() {
        return true;
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public void onHide() {
        super.onHide();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // context, menuRepository and menuHolder must all be set before reloadMenu, because
        // loadMenu and its observer read them.
        context = parent.getContext();
        menuRepository = new MainRepository();
        View itemView = LayoutInflater.from(context).inflate(getPriority(), parent, false);
        menuHolder = new MenuViewHolder(itemView);
        // getItem() must return a CardInfo here, or the cast throws ClassCastException.
        card = (CardInfo) getItem();
        menuHolder.bindViews();
        this.onHide();
        reloadMenu();
        return menuHolder;
    }

    // data flow
    private void loadMenu() {
        // Each emission replaces the whole adapter list with the response data. The status icon is
        // not recomputed here, only on the next idle scroll state.
        menuRepository.getHomeMenu().subscribe(new SimpleDisposableObserver<HttpResponse<List<HomeMenuBean>>>(context) {
            @Override
            public void onNext(@NonNull HttpResponse<List<HomeMenuBean>> listHttpResponse) {
                super.onNext(listHttpResponse);
                // 更新
                if (menuHolder.menuAdapter != null) {
                    menuHolder.menuAdapter.setList(listHttpResponse.getData());
                }
            }
        });
    }

    private void reloadMenu() {
        loadMenu();
    }

    private class MenuViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public HomeMenuAdapter menuAdapter;
        public ImageView statusImage;

        /**
         * Pixel values converted once from 22, 20 and 16 dp using the density of the holder's
         * context.
         */
        private int firstMargin, lastMargin, itemSpacing;

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            this.menuAdapter = new HomeMenuAdapter();
            this.firstMargin = DensityUtils.dip2px(itemView.getContext(), 22.0F);
            this.lastMargin = DensityUtils.dip2px(itemView.getContext(), 20.0F);
            this.itemSpacing = DensityUtils.dip2px(itemView.getContext(), 16.0F);
        }

        private void onMenuItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // position indexes the adapter's data, which is the same list that loadMenu filled
            // through setList.
            RouterUtil.route(menuAdapter.getItem(position).getSchema());
        }

        public void bindViews() {
            recyclerView = itemView.findViewById(R.id.rv_main_home_menu);
            statusImage = itemView.findViewById(R.id.iv_main_home_menu_status);

            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(menuAdapter);

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getLayoutManager() == null) {
                        return;
                    }

                    // The first item gets 22 dp on its left, the last gets 20 dp on its right, and
                    // every other edge gets 16 dp, so neighbouring items sit 32 dp apart. A
                    // single-item list takes the first branch: 22 dp left and 16 dp right.
                    int pos = parent.getChildAdapterPosition(view);
                    if (pos == 0) {
                        outRect.set(firstMargin, 0, itemSpacing, 0);
                    } else if (pos == menuAdapter.getData().size() - 1) {
                        outRect.set(itemSpacing, 0, lastMargin, 0);
                    } else {
                        outRect.set(itemSpacing, 0, itemSpacing, 0);
                    }
                }
            });

            menuAdapter.setOnItemClickListener(this::onMenuItemClick);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener(){
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // The icon updates only once scrolling settles. With 6 entries, a last visible
                    // position of 5 shows the suspend icon, and anything lower shows expand.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        return;
                    }

                    LinearLayoutManager linearLayoutManager = null;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        linearLayoutManager = (LinearLayoutManager)layoutManager;
                    } else {
                        return;
                    }

                    int lastVisibleIndex = linearLayoutManager.findLastVisibleItemPosition();
                    int targetStatusImgResId = lastVisibleIndex == menuAdapter.getData().size() - 1
                            ? R.drawable.ic_main_home_menu_suspend
                            : R.drawable.ic_main_home_menu_expand;

                    statusImage.setImageResource(targetStatusImgResId);
                }
            });
        }
    }
}
