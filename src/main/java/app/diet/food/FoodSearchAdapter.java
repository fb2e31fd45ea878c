/*
 * Lists search words, each one a FoodSportBeans holding a food, a sport or both, and shows one
 * name per row. Each row click reports the word, its current position and the constructor's
 * wordType to one listener.
 */
package app.diet.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.haoqing.health.databinding.ItemHealthSearchBinding;

import java.util.ArrayList;
import java.util.List;

import app.diet.FoodSportBeans;

/**
 * History or hot words of HealthSearchFragment. Type 0 shows each item's food name, otherwise (or
 * with no food) its sport name. wordType, given at construction, is passed to every click.
 */
public class FoodSearchAdapter extends RecyclerView.Adapter<FoodSearchAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(FoodSportBeans item, int index, int type);
    }

    private final Context context;
    private final int wordType;
    private List<FoodSportBeans> items = new ArrayList<>();
    private OnItemClickListener listener;
    /**
     * Defaults to the food search until setType changes it.
     */
    private int type = HealthSearchFragment.TYPE_FOOD;

    public FoodSearchAdapter(Context context, int wordType) {
        this.context = context;
        this.wordType = wordType;
    }

    public void setItems(List<FoodSportBeans> items) {
        // The list must not be null, because getItemCount calls size() on it.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Search type (food or sport); set before setItems. */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHealthSearchBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FoodSportBeans item = items.get(position);
        // A food name is shown only when the type is food and the item has a food. Every other
        // case falls through to the sport name if the item has one.
        if (type == HealthSearchFragment.TYPE_FOOD && item.getFood() != null) {
            holder.binding.tvFoodName.setText(item.getFood().getName());
        } else if (item.getSport() != null) {
            holder.binding.tvFoodName.setText(item.getSport().getName());
        }
    }

    /**
     * Inner, not static, so the click handler reads the adapter's current listener and items at
     * click time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ItemHealthSearchBinding binding;

        ViewHolder(ItemHealthSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // The position is read when the click happens, so it matches the list as it stands
                // then. NO_POSITION, seen while a change is still pending layout, is ignored.
                int index = getAdapterPosition();
                if (listener != null && index != RecyclerView.NO_POSITION) {
                    // The third argument is wordType, fixed at construction, not the search type
                    // set by setType.
                    listener.onItemClick(items.get(index), index, wordType);
                }
            });
        }
    }
}
