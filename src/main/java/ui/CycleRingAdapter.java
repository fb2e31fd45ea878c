/*
 * Feeds CycleRing items to a list view, one row each with the ring's name, an add image and a
 * divider. Taps on the name are passed to an ItemClickListener. The item list can be replaced with
 * setItems and may be null, in which case no rows are shown. Rows are inflated with the context
 * held by BaseApplication and reused through convertView.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.haoqing.scale.R;
import com.fenvatia.lib.application.BaseApplication;

import java.util.ArrayList;

public class CycleRingAdapter extends BaseAdapter {
    public ArrayList<CycleRing> items=new ArrayList<CycleRing>();
    public ItemClickListener listener;

    public CycleRingAdapter(ArrayList<CycleRing> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public CycleRing getItem(int position) {
        if (items != null)
            return items.get(position);
        else
            return null;
    }

    public void setItems(ArrayList<CycleRing> items) {
        // Does not refresh the list by itself; notifyDataSetChanged is needed before the new items
        // appear.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) BaseApplication.mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.device_cycle_rings_item,
                    null);
        }

        TextView cycleRingsName = (TextView) convertView
                .findViewById(R.id.cycle_rings_name_tv);

        ImageView cycleRingsAdd = (ImageView) convertView
                .findViewById(R.id.cycle_rings_add_img);
        View cycleRingsDivide = (View) convertView
                .findViewById(R.id.cycle_rings__divide);
        final CycleRing ring = getItem(position);
        if (ring == null) {
            // Reached when items is null or holds a null entry, and the row then keeps whatever it
            // last showed.
            return convertView;
        }

        cycleRingsName.setText(ring.getName());

        // Any nonzero addState shows the add image, and 0 hides it.
        if (ring.getAddState() == 0) {
            cycleRingsAdd.setVisibility(View.GONE);
        } else {
            cycleRingsAdd.setVisibility(View.VISIBLE);
        }

        // The last row hides its divider; with four rings, only position 3 does.
        if (position == getCount() - 1) {
            cycleRingsDivide.setVisibility(View.GONE);
        } else {
            cycleRingsDivide.setVisibility(View.VISIBLE);
        }

        // A new listener capturing this row's ring is set on each bind, so a reused row reports
        // the item it shows now.
        cycleRingsName.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(ring);
                }
                // Tracking runs whether or not a listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return convertView;
    }

    public interface ItemClickListener {
        void onItemClick(CycleRing ring);
    }
}
