/*
 * Shows a centered, wrap-content dialog whose title is the "name" argument and whose body is
 * WeekReportText.getPeriodDescription for the "type" argument, with a close icon that dismisses
 * it. onCreateDialog inflates the layout, sizes the window, finds the views and binds them, while
 * onCreateView only makes the window background transparent.
 */
package weekreport;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fenvatia.haoqing.scale.R;

public class WeekReportIntroductionDialog extends DialogFragment {
    public ImageView closeView;
    public TextView titleView;
    public TextView descView;

    /**
     * Requires a non-null arguments bundle and all three views already found; getInt returns 0
     * when "type" is missing.
     */
    public final void bindContent(){
        int type = getArguments().getInt("type");
        String name = getArguments().getString("name");
        titleView.setText(name);
        descView.setText(WeekReportText.getPeriodDescription(type));
        closeView.setOnClickListener(v -> {dismiss();});
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        //去掉Dialog默认产生的Title，这行代码需要在setContentView()前面
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        view = inflater.inflate(R.layout.fragment_week_report_introduction, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // The views must be assigned before bindContent, which dereferences all three.
        titleView = view.findViewById(R.id.title_tv);
        descView = view.findViewById(R.id.desc_tv);
        closeView = view.findViewById(R.id.close_iv);
        bindContent();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog() is non-null here because DialogFragment creates the dialog before calling
        // onCreateView; the transparent drawable replaces the default window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
