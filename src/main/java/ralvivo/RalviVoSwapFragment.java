/*
 * Shows a free-training page whose two main slots hold the clock and the jump count, and lets the
 * user swap them by tapping. durationFirst is the shared switch. showCount writes the clock into
 * one slot, onFreedomUpdate writes the count into the other, and the click handler swaps the
 * texts, titles, units and icons and flips the flag. onFreedomUpdate also fills heart rate, the
 * uninterrupted-jump figure, trip count and burned energy.
 */
package ralvivo;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.haoqing.dralerex.R;
import com.fenvatia.haoqing.dralerex.main.train.bean.TrainUiBean;
import com.fenvatia.haoqing.dralerex.main.train.fragment.normal.RopeV2TrainBaseFragment;

import app.registry.ServiceRegistry;
import app.rope.train.TimeFormatUtils;

import app.date.NumberUtils;

import app.util7.UserInfoUtil;
import app.util7.ResourceUtils;

@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class RalviVoSwapFragment extends RopeV2TrainBaseFragment {

    @Override
    public void bindViews() {
        // Unlike the other variants, this page starts presenter2 without checking group mode.
        if (presenter2 != null) {
            presenter2.start();
        }
    }

    @Override
    public void showCount(int count) {
        // When durationFirst is true the clock goes to countOrDurationValue and the count to
        // durationOrCountText; when false the two trade places.
        if (durationFirst) {//计次状态
            countOrDurationValue.setText(TimeFormatUtils.formatClock(count));
        } else {
            durationOrCountText.setText(TimeFormatUtils.formatClock(count));
        }

    }

    @Override
    public void bindClickListeners() {
        // super binds the pause, continue, end and settings controls before the swap block is
        // added.
        super.bindClickListeners();

        // The page's layout (train_fragment_child, as TrainFragmentChildBinding lists it) has no
        // separate control button: pause, continue, end and settings are bound by super, and the
        // block below swaps count and duration.
        countOrDurationBlock.setOnClickListener(view -> {
            // The current texts are swapped at once so both slots keep the right values until the
            // next showCount or onFreedomUpdate call rewrites them.
            String s = this.durationOrCountText.getText().toString();
            this.durationOrCountText.setText(this.countOrDurationValue.getText().toString());
            this.countOrDurationValue.setText(s);
            // The switch is stored as on for the current user on every tap, whichever way the swap
            // goes.
            ServiceRegistry.getInstance().getDraleRex().setFreedomModeSwitchOn(UserInfoUtil.getInstance().getCurrentUser().getUserId(), true);
            stopFlashAnimation();

            // The titles and unit visibility are set from the old flag value, and the flag is
            // flipped last, so the next updates use the new layout.
            if (durationFirst) {
                durationTitleText.setText(ResourceUtils.getString(R.string.dralerex_train_duration_block));
                countOrDurationTitle.setText(ResourceUtils.getString(R.string.dralerex_train_count_block));
                countOrDurationUnit.setVisibility(View.VISIBLE);
                durationUnitText.setVisibility(View.GONE);
                durationFirst = false;
            } else {
                durationTitleText.setText(ResourceUtils.getString(R.string.dralerex_train_count_block));
                countOrDurationTitle.setText(ResourceUtils.getString(R.string.dralerex_train_duration_block));
                countOrDurationUnit.setVisibility(View.GONE);
                durationUnitText.setVisibility(View.VISIBLE);
                durationFirst = true;
            }
            // Icons are refreshed after durationFirst changes so they follow the new order.
            applyBlockIcons();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    @Override
    public void onFreedomUpdate(@NonNull TrainUiBean uiBean) {
        // Zero or negative heart rate shows as "--".
        heartValue.setText(uiBean.getHeartRates() > 0 ?
                String.valueOf(uiBean.getHeartRates()) : "--");
        // A zero value is shown here, unlike count, trips and energy, which only replace their
        // text when positive.
        if (uiBean.getUninterruptedCount() >= 0) {
            keepValue.setText(String.valueOf(uiBean.getUninterruptedCount()));
        }
        if (uiBean.getCount() > 0) {
            if (durationFirst) {
                durationOrCountText.setText(String.valueOf(uiBean.getCount()));
            } else {
                countOrDurationValue.setText(String.valueOf(uiBean.getCount()));
            }
        }
        if (uiBean.getTripCount() > 0) {
            tripValue.setText(String.valueOf(uiBean.getTripCount()));
        }
        // Energy is rounded to a whole number before display, so for example a value of 12.6 is
        // shown as an integer.
        if (uiBean.getEnergy() > 0) {
            burnValue.setText(String.valueOf(NumberUtils.roundFloatToInt(uiBean.getEnergy())));
        }
    }
}
