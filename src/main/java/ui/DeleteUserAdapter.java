/*
 * Lists users for deletion, showing each one's real name, their relation text in brackets and a
 * sex-based icon. Taps on the delete text go to a DeleteListener with the row position. Each row
 * is inflated afresh, ignoring convertView, and findChildView caches child lookups in the row's
 * tag. The listener can be set or replaced at any time, because each click reads the field.
 */
package ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.logic.bean.DelUserBean;

import java.util.List;

public class DeleteUserAdapter extends BaseAdapter {

    public Context context;
    public  List<DelUserBean> users;
    public DeleteListener listener = null;

    public DeleteUserAdapter(Context context, List<DelUserBean> users) {
        this.context = context;
        this.users = users;
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Because the row is inflated anew on every call, findChildView always starts from an
        // empty cache for it.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_deluser, null);
        ImageView iconIv = findChildView(convertView, R.id.iconIv);
        TextView nameTv = findChildView(convertView, R.id.nameTv);
        TextView remarksTv = findChildView(convertView, R.id.remarksTv);
        TextView delTv = findChildView(convertView, R.id.delTv);

        nameTv.setText(users.get(position).getRealName());
        // The relation text is wrapped in round brackets, so a value of Self shows as (Self).
        remarksTv.setText("(" + users.get(position).getRelevanceNameStr() + ")");
        delTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the clicked view and this row's position; the user object itself is
                    // not passed.
                    listener.onDelete(v, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Only the exact string "1" picks the male icon; any other value, such as "0" or "2",
        // shows the female icon.
        if (users.get(position).getSex().equals("1")) {
            iconIv.setImageResource(R.drawable.deluser_man_icon);
        } else {
            iconIv.setImageResource(R.drawable.deluser_woman_icon);
        }
        return convertView;
    }


    /**
     * Finds a child view, caching lookups in a SparseArray stored as the container's tag.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View container, int id) {
        // The container's tag must be unset or hold this cache, because any other tag fails the
        // cast.
        SparseArray<View> childList = (SparseArray<View>) container.getTag();
        if (childList == null) {
            childList = new SparseArray<View>();
            container.setTag(childList);
        }
        View childItem = childList.get(id);
        // A child that findViewById cannot find is stored as null, so it is searched for again on
        // the next call.
        if (childItem == null) {
            childItem = container.findViewById(id);
            childList.put(id, childItem);
        }
        return (T) childItem;
    }


    public interface DeleteListener {
        void onDelete(View v, int pos);
    }
}
