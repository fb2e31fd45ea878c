/*
 * Shows a dialog asking the user to turn on device location, with a button that opens the system
 * location settings and a close control. The detail text and checkbox visibility come from fields
 * set before the view is built. The window is then sized to its content over a transparent
 * background. Each time the fragment resumes, it checks whether location is on; if so, it calls
 * the optional dismiss listener and closes itself, which is how coming back from settings ends the
 * prompt.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;

import app.date.StringUtil;
import app.events.AppEvents;
import app.logging.FileLogger;
import app.util2.LocationUtil;

public class GpsDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    private static final String TAG = "GpsDialogFragment";
    TextView gpsEnableButton;
    private FrameLayout closeView;
    private CheckBox checkBox;
    private boolean hideCheckBox;
    private TextView detailTextView;
    private String detailText;
    /**
     * Called only from onResume, just before the dialog closes because location was found on; the
     * close control never calls it.
     */
    OnDismissListener dismissListener = null;

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    /**
     * Read only in onCreateView, like the detail text, so it must be set before the dialog is
     * shown; INVISIBLE keeps the box's space in the layout.
     */
    public void setCheckBoxHidden(boolean hideCheckBox) {
        this.hideCheckBox = hideCheckBox;
    }

    public void setDismissListener2(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Skips the dismiss when the host activity is gone or finishing; the state-loss variant avoids
     * the exception a plain dismiss throws after the activity has saved its state.
     */
    public void dismissIfAttached() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            super.dismissAllowingStateLoss();
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(params);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.gps_enable_button) {
            try {
                // Opens the system location settings so that onResume can see the new state when
                // the user returns; if no activity handles the action, the exception is caught and
                // the dialog stays open.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.gps_permission_layout) {

        } else if (id == R.id.fl_close) {
            // Closes without calling dismissListener, then posts the marker event so subscribers
            // on the default bus are told.
            dismissIfAttached();
            org.greenrobot.eventbus.EventBus.getDefault().post(new AppEvents.Marker());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_gps, null, true);
        this.gpsEnableButton = view.findViewById(R.id.gps_enable_button);
        this.gpsEnableButton.setOnClickListener(this);
        this.closeView = view.findViewById(R.id.fl_close);
        this.checkBox = view.findViewById(R.id.check_box);
        this.detailTextView = view.findViewById(R.id.gps_detail_textview);
        this.closeView.setOnClickListener(this);
        // The box starts unchecked each time the view is created; its state is only logged and
        // tracked, never stored.
        this.checkBox.setChecked(false);
        if (this.hideCheckBox) {
            this.checkBox.setVisibility(View.INVISIBLE);
        }

        if (StringUtil.hasValue(detailText)) {
            this.detailTextView.setText(detailText);
        }

        this.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FileLogger.debug("jordan", " gps check " + isChecked);
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });

        // Window features have to be requested before the window content is set, so the title is
        // removed while the view is still being created.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on first show, so a dialog opened while location is already on notifies
        // the listener and closes at once.
        if (LocationUtil.isLocationEnabled(getContext())) { //GPS已经开启
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss();
            }
            dismissIfAttached();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Committing after the host has saved its state throws IllegalStateException; that is
            // swallowed here and the dialog is simply not shown.
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }

    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
