/*
 * Binds one weighing to its row. bind writes the time, attaches the controller's listeners to the
 * expandable container, and shows or hides the body composition panel from the expanded flag.
 * unbind detaches both listeners again. The holder creates the view binding once per view, and
 * every later bind reuses it.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.detail.adapter;

import android.view.View;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.haoqing.scale.databinding.ZalvaDexDetailContentLayoutBinding;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Row of one weighing: its time, and the body composition panel shown while expanded. A tap on
 * the row toggles it; a long press is handed to the controller's listener.
 */
@EpoxyModelClass(layout = R.layout.weight_summary_detail_content_layout)
public abstract class WSDItemModel extends EpoxyModelWithHolder<WSDItemModel.WSDItemHolder> {
    @EpoxyAttribute
    ZalvaDexDetailItemData data;
    /**
     * Kept apart from data, so a change here changes the model and triggers a rebind even when the
     * same data object is reused.
     */
    @EpoxyAttribute
    boolean expanded;
    /**
     * DoNotHash means a new listener instance on its own does not make Epoxy treat the row as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnLongClickListener onLongClickListener;

    public ZalvaDexDetailItemData getData() {
        return data;
    }

    @Override
    public void bind(WSDItemHolder holder) {
        super.bind(holder);
        ZalvaDexDetailContentLayoutBinding binding = holder.binding;
        // A null date shows empty text. Otherwise the time shows as hours and minutes in the
        // device locale, e.g. 09:05.
        binding.zalvaDexDetailTimeTv.setText(data.getDate() == null ? ""
                : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(data.getDate()));
        binding.zalvaDexDetailExpandableContainer.setOnClickListener(onClickListener);
        binding.zalvaDexDetailExpandableContainer.setOnLongClickListener(onLongClickListener);
        // The arrow points up while expanded, down while collapsed.
        binding.zalvaDexDetailExpand.setRotation(expanded ? 0f : 180f);
        // GONE rather than INVISIBLE, so a collapsed row takes no space for the panel.
        binding.zalvaDexDetailBodyCompositionContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unbind(WSDItemHolder holder) {
        super.unbind(holder);
        // Clearing both listeners keeps a recycled view from calling back into a model that no
        // longer owns it.
        holder.binding.zalvaDexDetailExpandableContainer.setOnClickListener(null);
        holder.binding.zalvaDexDetailExpandableContainer.setOnLongClickListener(null);
    }

    public static class WSDItemHolder extends EpoxyHolder {
        ZalvaDexDetailContentLayoutBinding binding;

        @Override
        protected void bindView(View itemView) {
            // Runs once when the holder is attached to its view, so bind never looks views up
            // again.
            binding = ZalvaDexDetailContentLayoutBinding.bind(itemView);
        }
    }
}
