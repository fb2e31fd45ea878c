package com.fenvatia.scale.ui.activity.habit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenvatia.scale.R;
import com.fenvatia.scale.ui.activity.habit.bean.HabitPlanBean;

import java.util.List;

/**
 * The check-in dialog's cards (written from its caller, SignInDialog): one card a task item, its
 * name and a check-in button that reads as checked in once the item's status is 1; the close
 * button and the check-in go to the listener. updateItem redraws a card after its check-in.
 */
public class SignInAdapter extends PagerAdapter {

    public interface SignInAdapterListener {
        void onCancle();

        void onSignin(HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem);
    }

    private final List<HabitPlanBean.UserTasksListBean.TaskItemListBean> taskItems;
    private final Context context;
    private SignInAdapterListener listener;

    public SignInAdapter(List<HabitPlanBean.UserTasksListBean.TaskItemListBean> taskItems, Context context) {
        this.taskItems = taskItems;
        this.context = context;
    }

    public void setListener(SignInAdapterListener listener) {
        this.listener = listener;
    }

    public void updateItem(int position, HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem) {
        taskItems.set(position, taskItem);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return taskItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Cards are rebuilt after a check-in, so their button shows the new status.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final HabitPlanBean.UserTasksListBean.TaskItemListBean taskItem = taskItems.get(position);
        View card = LayoutInflater.from(context).inflate(R.layout.item_habit_sign_in, container, false);
        ((TextView) card.findViewById(R.id.tv_name)).setText(taskItem.getName());
        TextView signInTv = card.findViewById(R.id.tv_sign_in);
        signInTv.setText(taskItem.getStatus() == 1 ? R.string.habit_has_punch_card : R.string.habit_to_punch_card);
        signInTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSignin(taskItem);
                }
            }
        });
        card.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancle();
                }
            }
        });
        container.addView(card);
        return card;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
