/*
 * A dialog fragment that fills the screen with a transparent background and shows a fixed
 * three-row list where tapping a row makes it the single selected one. onCreateView inflates the
 * layout, wires up the RecyclerView through init and drops the title bar, then onActivityCreated
 * sizes the window. The adapter holds the selected index, and each row's click handler updates it
 * and rebinds every row.
 */
package com.fenvatia.haoqing.running.activity.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment;

public class RunRepeatDialog extends BaseDialogFragment  {

    private View rootView;

    private RecyclerView recyclerView;

    private Adapter adapter;

    private void init() {
        recyclerView = rootView.findViewById(R.id.recycleview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new Adapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // The hardware-acceleration flag is set on the dialog window before the superclass call
        // runs.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onActivityCreated(bundle);
        Window window = getDialog().getWindow();
        // The default dialog background is replaced with a transparent one.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window is matched to the parent in both directions and centred, because the inflated
        // root ignores its own XML size.
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes in the XML are not applied, which is
        // why the window size is set in onActivityCreated.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.run_dialog_repeat_data, null);
        init();
        // requestFeature must run before the dialog's content is set, or Android throws.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        /**
         * A value of -1 means no row is selected, so every row starts with the "no" drawable.
         */
        private int selectedPosition = -1;

        public Adapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.run_item_repeat_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            // After a tap on row 1, selectedPosition is 1, so row 1 shows "yes" and rows 0 and 2
            // show "no".
            if (position == selectedPosition) {
                vh.selectImage.setImageResource(R.drawable.run_repeat_select_yes);
            } else {
                vh.selectImage.setImageResource(R.drawable.run_repeat_select_no);
            }
        }

        @Override
        public int getItemCount() {
            // The count is fixed at three, and no data list backs the rows.
            return 3;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView selectImage;

            public ViewHolder(View itemView) {
                super(itemView);
                selectImage = itemView.findViewById(R.id.iv_select);
                itemView.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View view) {
                // If the holder has no position yet, this returns -1 and leaves no row selected.
                selectedPosition = getAdapterPosition();
                // Every row is rebound, so the previously selected row goes back to "no".
                notifyDataSetChanged();
            }
        }

    }


}
