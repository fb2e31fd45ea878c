/*
 * Shows a full-screen dialog with a transparent background and a list of exactly three rows, each
 * with a select icon; tapping a row makes it the single selection. onCreateView inflates the
 * layout, wires the RecyclerView and adapter through init and removes the title bar.
 * onActivityCreated then centres the window and sizes it to match the parent. The adapter keeps
 * only selectedPosition and rebinds every row on each tap.
 */
package app.running.dialog;

import app.dialog.BaseDialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;

public class RepeatDialog extends BaseDialogFragment {

    public View rootView;

    public RecyclerView recyclerView;

    public RepeatAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout's own size params are not applied; the
        // window size is set in onActivityCreated instead.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.run_dialog_repeat_data,null);
        init();
        // requestFeature has to run before the dialog's content is set, which is why it is done
        // here and not in onActivityCreated.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Set before calling super, ahead of the rest of the window setup below.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(savedInstanceState);
        Window dialogWindow = getDialog().getWindow();
        // The transparent background, together with MATCH_PARENT width and height below, lets the
        // layout fill the screen and draw its own backdrop.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    private void init(){
        recyclerView = rootView.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RepeatAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    public class RepeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        public Context context;

        /**
         * -1 means nothing is selected, so all rows start with the "no" image; a selected row
         * holds 0, 1 or 2.
         */
        public int selectedPosition = -1;
        
        public RepeatAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RepeatViewHolder(LayoutInflater.from(context).inflate(R.layout.run_item_repeat_dialog,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RepeatViewHolder repeatViewHolder = (RepeatViewHolder) holder;
            // Both branches set an image, because a recycled holder would otherwise keep the
            // previous row's image.
            if (position == selectedPosition) {
                repeatViewHolder.getSelectImage().setImageResource(R.drawable.run_repeat_select_yes);
            }else{
                repeatViewHolder.getSelectImage().setImageResource(R.drawable.run_repeat_select_no);
            }
        }

        @Override
        public int getItemCount() {
            // Fixed count; rows carry no data, so binding differs only by whether position equals
            // selectedPosition.
            return 3;
        }

        public class RepeatViewHolder extends RecyclerView.ViewHolder {
            public ImageView selectImage;

            public RepeatViewHolder(View itemView) {
                super(itemView);
                selectImage = itemView.findViewById(R.id.iv_select);
                itemView.setOnClickListener(v -> {
                    // For example, after row 0 is chosen, tapping row 2 sets selectedPosition to
                    // 2, and notifyDataSetChanged rebinds all three rows so row 0 returns to "no".
                    // getAdapterPosition returns -1 while a layout is pending, which would leave
                    // nothing selected.
                    setSelectedPosition(getAdapterPosition());
                    notifyDataSetChanged();
                    // Passes the click to the Sensors analytics helper after the selection has
                    // been updated.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            public ImageView getSelectImage() {
                return selectImage;
            }
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
