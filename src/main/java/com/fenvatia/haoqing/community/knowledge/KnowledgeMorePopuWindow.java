/*
 * A drop-down popup that shows knowledge type names in a three-column grid below an anchor view,
 * highlights the selected one and reports taps. Callers set types, selectedIndex and listener
 * before showing it. showAsDropDown rebuilds the content view each time, and TypeAdapter copies
 * the type list and selection when it is created. The popup spans the screen width and reaches
 * from the anchor's bottom edge to the bottom of the screen, on a translucent black background. A
 * tap updates only the adapter's copy of the selection, and this class's selectedIndex changes
 * only through setSelectedIndex.
 */
package com.fenvatia.haoqing.community.knowledge;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.community.R;
import com.fenvatia.haoqing.community.knowledge.bean.KnowledgeTypeBean;
import com.fenvatia.utils.common.ScreenUtils;
import com.fenvatia.maiwidget.ui.CustomBlockLayout;

import java.util.List;

public class KnowledgeMorePopuWindow extends PopupWindow {

    public RecyclerView recyclerView;
    public List<KnowledgeTypeBean> types;
    public TypeAdapter typeAdapter;
    public FrameLayout closeLayout, contentLayout;
    /**
     * Read only when showAsDropDown builds a new TypeAdapter, so changing it while the popup is
     * open does not repaint the grid.
     */
    public int selectedIndex = 0; // 被选中的index
    public Context context;
    public OnTypeSelectListener listener;

    public KnowledgeMorePopuWindow(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The content must be built before super.showAsDropDown, because size, background and
        // views all come from createContentView.
        setContentView(createContentView(anchor));
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setTypes(List<KnowledgeTypeBean> types) {
        this.types = types;
    }

    public void setListener(OnTypeSelectListener listener) {
        this.listener = listener;
    }

    public View createContentView(View anchor) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popu_bbs_knowledge_more, null);
        int[] positions = new int[2];
        // Fills in the anchor's screen x and y; index 1 is the top edge used below.
        anchor.getLocationOnScreen(positions);

        initViews(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height runs from the anchor's bottom edge to the screen bottom. For example, a 2000 px
        // screen with the anchor top at 300 and height 100 gives 1600.
        int height = ScreenUtils.getScreenHeight(context) - positions[1] - anchor.getHeight();
        setHeight(height);
        setOutsideTouchable(true);
        // Focusable lets the back key close the popup, and outside touches close it too.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(com.fenvatia.haoqing.base.view.R.color.black_30)));
        return contentView;
    }

    public final void initViews(View contentView) {
        recyclerView = contentView.findViewById(R.id.recycleview);
        closeLayout = contentView.findViewById(R.id.fl_close);
        contentLayout = contentView.findViewById(R.id.fl_content);

        // Tapping the close area and tapping fl_content both dismiss the popup. Taps on grid items
        // are taken by their own click listeners first.
        closeLayout.setOnClickListener(v -> {
            dismiss();
        });

        contentLayout.setOnClickListener(v -> {
            dismiss();
        });

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // types must already be set, since a null list fails in getItemCount when the grid lays
        // out.
        typeAdapter = new TypeAdapter(types);
        recyclerView.setAdapter(typeAdapter);
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(int index);
    }

    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<KnowledgeTypeBean> types;
        /**
         * The adapter's own selection, which taps change without touching the popup's field.
         */
        public int selectedIndex;

        public TypeAdapter(List<KnowledgeTypeBean> types) {
            this.types = types;
            // Copies the popup's selection once, when the adapter is created during
            // showAsDropDown.
            selectedIndex = KnowledgeMorePopuWindow.this.selectedIndex;
        }

        @Override
        public int getItemCount() {
            return types.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TypeViewHolder viewHolder = (TypeViewHolder) holder;
            KnowledgeTypeBean bean = types.get(position);
            viewHolder.nameView.setText(bean.getName());
            // Both branches set text and background colors, because a recycled row could otherwise
            // keep the highlight of another position.
            if (position == selectedIndex) {
                viewHolder.nameView.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue));
                viewHolder.colorView.setmBackgroundColor(context.getResources().getColor(com.fenvatia.haoqing.resource.skin.R.color.skin_new_theme_blue_10));

            } else {
                viewHolder.nameView.setTextColor(context.getResources().getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color));
                viewHolder.colorView.setmBackgroundColor(context.getResources().getColor(R.color.new_btn_bg_f3));

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.popu_bbs_knowledge_more_item, parent, false));
        }

        public class TypeViewHolder extends RecyclerView.ViewHolder {

            public TextView nameView;
            public CustomBlockLayout colorView;

            public TypeViewHolder(@NonNull View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv_type);
                colorView = itemView.findViewById(R.id.colorView);
                itemView.setOnClickListener(v -> {
                    // The tapped row's position becomes the new selection and is also the index
                    // passed to the listener.
                    int position = getAdapterPosition();
                    TypeAdapter.this.selectedIndex = position;
                    // Rebinds every row, so the old highlight clears and the new one shows in one
                    // pass.
                    notifyDataSetChanged();
                    // The listener is optional, and the popup stays open after a pick unless the
                    // listener dismisses it.
                    if (listener != null) listener.onTypeSelected(position);
                });
            }
        }
    }
}
