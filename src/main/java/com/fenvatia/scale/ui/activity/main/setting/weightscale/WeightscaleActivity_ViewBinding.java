/*
 * Connects the views of WeightscaleActivity to its fields and click handler, and undoes that
 * wiring on unbind. The constructor looks up four views into fields and six clickable rows. Each
 * row gets a debouncing listener that forwards to onClickEvent and is kept in a private field so
 * unbind can clear its listener. The permission row serves as both a field and a click target, so
 * it is looked up only once. The target reference doubles as the flag that unbind checks to tell
 * whether the bindings are still live.
 */
package com.fenvatia.scale.ui.activity.main.setting.weightscale;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvatia.scale.R;

public class WeightscaleActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings were already released.
     */
    private WeightscaleActivity target;

    /**
     * Each clicked view is held only so that unbind can remove its listener.
     */
    private View viewAlert;
    private View viewHelp;
    private View viewGuest;
    private View viewGotoBind;
    private View viewOpenPermiss;
    private View viewWeightGuide;

    @UiThread
    public WeightscaleActivity_ViewBinding(WeightscaleActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeightscaleActivity_ViewBinding(final WeightscaleActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or has the wrong type; the quoted text names the field in
        // that error.
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.segment_tab, "field 'mRadioGroup'", RadioGroup.class);
        target.button_tabOne = Utils.findRequiredViewAsType(source, R.id.button_tabOne, "field 'button_tabOne'", RadioButton.class);
        target.button_tabTwo = Utils.findRequiredViewAsType(source, R.id.button_tabTwo, "field 'button_tabTwo'", RadioButton.class);
        target.button_tabThree = Utils.findRequiredViewAsType(source, R.id.button_tabThree, "field 'button_tabThree'", RadioButton.class);
        // The description names both uses because this single lookup feeds both the field and the
        // click handler.
        view = Utils.findRequiredView(source, R.id.setting_open_permiss, "field 'mOpenPermissLayout' and method 'onClickEvent'");
        target.mOpenPermissLayout = Utils.castView(view,
                                                   R.id.setting_open_permiss, "field 'mOpenPermissLayout'", RelativeLayout.class);
        viewOpenPermiss = view;
        // Debouncing drops further clicks until the main thread runs again, so one tap cannot open
        // two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        // The remaining five rows are only click targets and have no field on the activity.
        view = Utils.findRequiredView(source, R.id.setting_alert_normal, "method 'onClickEvent'");
        viewAlert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_help_normal, "method 'onClickEvent'");
        viewHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_guest_normal, "method 'onClickEvent'");
        viewGuest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.weight_gotobind_normal, "method 'onClickEvent'");
        viewGotoBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.setting_weight_guide, "method 'onClickEvent'");
        viewWeightGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickEvent(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the field can be cleared before the views are released.
        WeightscaleActivity target = this.target;
        if (target == null) {
            // A second unbind fails loudly instead of silently clearing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRadioGroup = null;
        target.button_tabOne = null;
        target.button_tabTwo = null;
        target.button_tabThree = null;
        target.mOpenPermissLayout = null;

        // Removing each listener also drops that anonymous listener's reference to the activity.
        viewOpenPermiss.setOnClickListener(null);
        viewOpenPermiss = null;
        viewAlert.setOnClickListener(null);
        viewAlert = null;
        viewHelp.setOnClickListener(null);
        viewHelp = null;
        viewGuest.setOnClickListener(null);
        viewGuest = null;
        viewGotoBind.setOnClickListener(null);
        viewGotoBind = null;
        viewWeightGuide.setOnClickListener(null);
        viewWeightGuide = null;
    }
}
