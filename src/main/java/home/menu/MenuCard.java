package home.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.bean.main.bean.HomeMenuBean;
import com.fenvatia.scale.R;
import com.fenvatia.utils.common.DensityUtils;

import java.util.List;

import app.firstpage.TipsRepository;
import app.list.holder.ExposureViewHolder;
import app.util7.SchemeRouter;

/**
 * Home card 215: a horizontal menu whose entries are fetched each time the holder is created; a
 * tap opens the entry's scheme. The status icon turns to "suspend" once the last entry is seen.
 */
public class MenuCard extends ExposureViewHolder<MenuCard.MenuViewHolder> {

    public MenuCard(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewType() {
        return 215;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_home_menu;
    }

    @Override
    public boolean hasData() {
        return true;
    }

    @Override
    public MenuViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        MenuViewHolder menuHolder = new MenuViewHolder(view);
        new TipsRepository().getHomeMenuList().subscribe(
                new SimpleDisposableObserver<HttpResponse<List<HomeMenuBean>>>(context) {
                    @Override
                    public void onNext(@NonNull HttpResponse<List<HomeMenuBean>> response) {
                        super.onNext(response);
                        menuHolder.menuAdapter.setList(response.getData());
                    }
                });
        return menuHolder;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final ImageView statusImage;
        public final HomeMenuAdapter menuAdapter = new HomeMenuAdapter();

        MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            // 22dp before the first entry, 20dp after the last, 16dp on each side between entries
            int firstMargin = DensityUtils.dip2px(itemView.getContext(), 22.0F);
            int lastMargin = DensityUtils.dip2px(itemView.getContext(), 20.0F);
            int itemSpacing = DensityUtils.dip2px(itemView.getContext(), 16.0F);
            recyclerView = itemView.findViewById(R.id.rv_main_home_menu);
            statusImage = itemView.findViewById(R.id.iv_main_home_menu_status);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(menuAdapter);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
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
            menuAdapter.setOnItemClickListener((adapter, view, position) ->
                    SchemeRouter.handleSchemeUrl(menuAdapter.getItem(position).getSchema()));
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE
                            || !(rv.getLayoutManager() instanceof LinearLayoutManager)) {
                        return;
                    }
                    int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                    statusImage.setImageResource(last == menuAdapter.getData().size() - 1
                            ? R.drawable.ic_main_home_menu_suspend
                            : R.drawable.ic_main_home_menu_expand);
                }
            });
        }
    }
}
