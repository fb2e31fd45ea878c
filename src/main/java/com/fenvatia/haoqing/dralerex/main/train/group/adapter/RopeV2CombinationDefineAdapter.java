/*
 * Backs a RecyclerView list where the user builds a combined rope-jump training plan of up to 20
 * steps, each held as a RopeV2SingleTrainBean in the shared items list. onBindViewHolder wires
 * each row's mode popup, count field, duration picker, repeat picker and rest picker so that they
 * write straight into that row's bean and update the row's views in the same callbacks. Callers
 * read the list back through getItems after validateItems has accepted it. reset and setItems
 * replace the list, while addItem and the row delete icon grow or shrink it, each followed by a
 * full refresh. TimeDuration converts between a total in seconds and hour, minute and second
 * parts, and formats them for the duration and rest labels.
 */
package com.fenvatia.haoqing.dralerex.main.train.group.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.dralerex.bean.RopeV2SingleTrainBean;
import com.fenvatia.haoqing.dralerex.main.train.views.RopeV2TrainModePicker;
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew;
import com.fenvatia.haoqing.ui.view.WheelItemData;
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums;

import app.rope.train.DeviceCheckUtils;
import app.rope.train.HeartRateLogger;

import java.util.ArrayList;
import java.util.List;

import app.date.KeyboardUtil;

import app.util7.ResourceUtils;

import toast.ToastUtil;

public class RopeV2CombinationDefineAdapter extends RecyclerView.Adapter<RopeV2CombinationDefineAdapter.ItemViewHolder> {


    /**
     * Live list of steps. The adapter hands this same object out through getItems and takes caller
     * lists by reference in setItems, so edits made in rows are visible to whoever holds that
     * list. reset sets it to null before addItem rebuilds it, which is why readers check for null;
     * volatile covers only reassignment of the reference.
     */
    public volatile List<RopeV2SingleTrainBean> items = new ArrayList<>();
    public final Context context;

    /**
     * Starts with one default step, added through addItem.
     */
    public RopeV2CombinationDefineAdapter(@NonNull Context context) {
        this.context = context;
        addItem();
    }

    @Override
    public int getItemCount() {
        // Covers the moment inside reset when items is null, so the RecyclerView sees zero rows
        // instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Appends a new default step and refreshes every row. It recreates the list when reset has
     * nulled it. At 20 steps it shows a toast instead, so with 20 steps already present a 21st
     * call leaves the list unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void addItem() {
        if (context == null) return;

        if (items == null) {
            items = new ArrayList<>();
        }

        //最多20项
        if (items.size() >= 20) {
            // The limit 20 is passed as the message argument; nothing is added.
            ToastUtil.INSTANCE.makeShortToast(ResourceUtils.getFormattedString(R.string.dralerex_max_group_item_count_str, 20));
            return;
        }
        items.add(new RopeV2SingleTrainBean());
        notifyDataSetChanged();
    }

    /**
     * Appends the caller's steps as they are and refreshes. Unlike addItem, it applies no 20-step
     * limit; a null list is ignored.
     */
    public void addItems(List<RopeV2SingleTrainBean> list) {
        if (list == null) return;
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Checks the plan before use. It fails when the list is null or empty, when any step has type
     * 0, when a COUNT step's count fails DeviceCheckUtils.isValidTargetDistance, or when any
     * step's restDuration fails DeviceCheckUtils.isValidJumpRate. It stops at the first failing
     * step and shows one toast for it. The numbers in the messages (30 and 50000, 5 and 300) are
     * only format arguments; the accepted ranges come from DeviceCheckUtils. TIME durations are
     * not rechecked here, since the duration picker checks them.
     */
    public boolean validateItems() {
        if (items == null) {
            ToastUtil.INSTANCE.makeShortToast(ResourceUtils.getString(R.string.dralerex_group_mode_define_need_finish));
            return false;
        }

        if (items.size() == 0) {
            ToastUtil.INSTANCE.makeShortToast(ResourceUtils.getString(R.string.dralerex_group_mode_define_need_finish));
            return false;
        } else {
            for (RopeV2SingleTrainBean item : items) {
                // Treats type 0 as "no mode chosen", the same state the bind code shows with an
                // empty mode label.
                if (item.getType() == 0) {
                    ToastUtil.INSTANCE.makeShortToast(ResourceUtils.getString(R.string.dralerex_group_mode_define_need_finish));
                    return false;
                }
                if (item.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                    if (!DeviceCheckUtils.isValidTargetDistance(item.getCount())) {
                        ToastUtil.INSTANCE.makeShortToast(ResourceUtils.getFormattedString(R.string.dralerex_count_mode_scope, 30, 50000));
                        return false;
                    }
                }
                // Applies to every step in either mode, so a rest stored as 0 by a rejected rest
                // pick passes through this same check again.
                if (!DeviceCheckUtils.isValidJumpRate(item.getRestDuration())) {
                    ToastUtil.INSTANCE.makeShortToast(ResourceUtils.getFormattedString(R.string.dralerex_group_rest_scope, 5, 300));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the live list, not a copy; changes made to it from outside need a notify call on
     * this adapter before rows show them.
     */
    public List<RopeV2SingleTrainBean> getItems() {
        return items;
    }

    /**
     * Binds one step and installs all of its listeners. Each lambda captures this bind's item,
     * holder, position and its own TimeDuration, so the handlers edit the bean that sat at this
     * position when the row was bound. Because holders are recycled, the row is first put back
     * into a cleared state and then overwritten by the branch for the step's mode.
     */
    @SuppressLint({"SetTextI18n", "DefaultLocale", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // An empty slot returns early, and the holder keeps showing whatever it was last bound to.
        if (items == null || items.get(position) == null) return;
        final String second = context.getString(R.string.dralerex_time_picker_second);
        // Serial numbers are rewritten from the position on every bind. After a delete and the
        // full refresh that follows, steps are renumbered 1, 2, 3 in their new order.
        items.get(position).setSerialNo(position + 1);
        final RopeV2SingleTrainBean item = items.get(position);

        // Clears mode, rest and repeat text and hides the count area, since a recycled holder may
        // still show another step's values.
        ItemViewHolder.getModeText(holder).setText("");
        ItemViewHolder.getCountLayout(holder).setVisibility(View.GONE);
        ItemViewHolder.getNoText(holder).setText(ResourceUtils.getFormattedString(R.string.dralerex_train_combination_custom_group_index, position + 1));
        ItemViewHolder.getBreakText(holder).setText("");
        ItemViewHolder.getRepeatText(holder).setText("");

        // The first step has no delete action. INVISIBLE rather than GONE keeps the icon's space,
        // so the first row keeps the same layout as the others.
        if (position != 0) {
            ItemViewHolder.getNoImage(holder).setVisibility(View.VISIBLE);
        } else {
            ItemViewHolder.getNoImage(holder).setVisibility(View.INVISIBLE);
        }
        // Removes the item at the position captured at bind time, then rebinds every row; that
        // refreshes both the captured positions and the serial numbers.
        ItemViewHolder.getNoImage(holder).setOnClickListener(v  -> {
            items.remove(position);
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Copies typed text into this bind's item count. Text is parsed only when it is non-empty
        // and no longer than "50000" (5 characters). For example, "120" sets the count to 120,
        // while clearing the field leaves the last count. A parse failure is logged and the count
        // is kept.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (!TextUtils.isEmpty(s.toString()) && s.toString().length() <= String.valueOf(50000).length()) {
                        item.setCount(Integer.parseInt(s.toString()));
                    }
                } catch (Exception e) {
                    HeartRateLogger.INSTANCE.logWarn("组合自定义异常：" + e.getMessage());
                }
            }
        };
        // Scratch value for this bind, holding the duration split into parts. It is shared by the
        // bind code, timeClick and the TIME branch of the mode popup.
        TimeDuration timeDuration = new TimeDuration();
        // Duration picker for TIME steps, with minute and second wheels each running 0 to 59. The
        // chosen parts are summed: 2 minutes 30 seconds gives 150. If
        // DeviceCheckUtils.isValidDurationSeconds rejects the total, a toast with 30 and 180 is
        // shown and both the item and the label stay as they were.
        View.OnClickListener timeClick = v -> {
            KeyboardUtil.hideKeyboardDelayed(v);
            ThreeWheelPickerViewNew pickerViewNew = new ThreeWheelPickerViewNew(context);
            WheelItemData data = new WheelItemData();
            data.setDataSecond(ThreeWheelPickerViewNew.WheelRangeHelper.buildRange(0, 59));
            data.setDataUnitSecond(ResourceUtils.getString(R.string.dralerex_time_picker_minute));
            data.setDataThird(ThreeWheelPickerViewNew.WheelRangeHelper.buildRange(0, 59));
            data.setDataUnitThird(ResourceUtils.getString(R.string.dralerex_time_picker_second));
            pickerViewNew.setWheelData(data);
            pickerViewNew.setTitle(ResourceUtils.getString(R.string.dralerex_time_picker_tip));
            pickerViewNew.setOnTimeSelectedListener((hours,minutes,seconds) -> {
                // setTime takes its parts in seconds, minutes, hours order, the reverse of the
                // listener's arguments.
                timeDuration.setTime(seconds, minutes, hours);
                if (!DeviceCheckUtils.isValidDurationSeconds(timeDuration.getTotalSeconds())) {
                    ToastUtil.INSTANCE.makeShortToast(ResourceUtils.getFormattedString(R.string.dralerex_time_mode_scope, 30, 180));
                } else {
                    ItemViewHolder.getTimeText(holder).setText(timeDuration.toDisplayString());
                    item.setDuration(timeDuration.getTotalSeconds());
                }
            });
            pickerViewNew.showWithSelection();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        };

        // Detaches the watcher left by this holder's previous bind, so typing in a recycled row no
        // longer writes into the step it showed before.
        if (holder.countWatcher != null) {
            ItemViewHolder.getCountInput(holder).removeTextChangedListener(holder.countWatcher);
        }
        holder.countWatcher = textWatcher;
        // The watcher is attached only while the field has focus, so text that this code sets
        // while the field is unfocused does not pass through it into the item.
        ItemViewHolder.getCountInput(holder).setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ItemViewHolder.getCountInput(holder).addTextChangedListener(textWatcher);
            } else {
                ItemViewHolder.getCountInput(holder).removeTextChangedListener(textWatcher);
            }
        });
        // Type 0 matches neither branch, so the row stays in the cleared state set above.
        if (item.getType() != 0) {
            if (item.getType() == RopeV2Enums.TrainMode.COUNT.getValue()) {
                // Detached before the setText below, so filling the field from the item does not
                // run the watcher.
                ItemViewHolder.getCountInput(holder).removeTextChangedListener(textWatcher);
                ItemViewHolder.getModeText(holder).setText(RopeV2Enums.TrainMode.COUNT.getDescription());
                ItemViewHolder.getTimeText(holder).setVisibility(View.GONE);
                ItemViewHolder.getTimeText(holder).setText("");

                ItemViewHolder.getCountLayout(holder).setVisibility(View.VISIBLE);
                ItemViewHolder.getCountInput(holder).setVisibility(View.VISIBLE);
                ItemViewHolder.getCountInput(holder).setHint(ResourceUtils.getString(R.string.dralerex_train_combination_custom_count_hint));
                ItemViewHolder.getCountInput(holder).setInputType(InputType.TYPE_CLASS_NUMBER);
                // Caps typing at the length of "50000" (5 digits), matching the watcher's length
                // check.
                ItemViewHolder.getCountInput(holder).setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(50000).length())});
                ItemViewHolder.getCountDescription(holder).setText(ResourceUtils.getString(R.string.dralerex_train_combination_custom_count_title));

                // Rest is shown as raw seconds followed by the seconds label; for example, 90
                // shows as "90" and the label.
                ItemViewHolder.getBreakText(holder).setText(item.getRestDuration() + second);
                ItemViewHolder.getRepeatText(holder).setText(String.valueOf(item.getRepeatCount()));
                // A count of 0 shows the hint rather than "0".
                if (item.getCount() != 0) {
                    ItemViewHolder.getCountInput(holder).setText(String.valueOf(item.getCount()));
                }
            }
            if (item.getType() == RopeV2Enums.TrainMode.TIME.getValue()) {
                ItemViewHolder.getCountInput(holder).removeTextChangedListener(textWatcher);
                ItemViewHolder.getModeText(holder).setText(RopeV2Enums.TrainMode.TIME.getDescription());

                ItemViewHolder.getCountLayout(holder).setVisibility(View.VISIBLE);
                ItemViewHolder.getTimeText(holder).setHint(ResourceUtils.getString(R.string.dralerex_train_combination_custom_time_hint));
                ItemViewHolder.getCountInput(holder).setVisibility(View.GONE);
                ItemViewHolder.getTimeText(holder).setVisibility(View.VISIBLE);
                ItemViewHolder.getCountDescription(holder).setText(ResourceUtils.getString(R.string.dralerex_train_combination_custom_time_title));

                // Splits the stored duration for display; for example, 180 seconds becomes 0 h, 3
                // min, 0 s and shows as "3" followed by the minute label.
                timeDuration.setFromTotalSeconds(item.getDuration());
                ItemViewHolder.getTimeText(holder).setText(timeDuration.toDisplayString());
                ItemViewHolder.getTimeText(holder).setOnClickListener(timeClick);

                ItemViewHolder.getBreakText(holder).setText(item.getRestDuration() + second);
                ItemViewHolder.getRepeatText(holder).setText(String.valueOf(item.getRepeatCount()));
            }
        }

        // Opens the mode popup with the wheel preselected at type minus one, so type 1 maps to
        // wheel position 0. Picking a mode resets repeat to 3 and rest to 15 seconds, then applies
        // that mode's defaults. COUNT gets a count of 50 with the field focused for editing; TIME
        // gets a duration of 180 seconds with the time picker attached.
        ItemViewHolder.getModeLayout(holder).setOnClickListener(v  -> {
            KeyboardUtil.hideKeyboardDelayed(v);
            RopeV2TrainModePicker trainModePicker = new RopeV2TrainModePicker(context);
            trainModePicker.getPopup().showAtLocation(ItemViewHolder.getModeLayout(holder), Gravity.BOTTOM, 0, 0);
            trainModePicker.getWheel().setSelectedItemPosition(item.getType() - 1);
            trainModePicker.selectedPosition = trainModePicker.getWheel().getCurrentItemPosition();
            trainModePicker.listener = trainItem -> {
                item.setRepeatCount(3);
                item.setRestDuration(15);
                // Written as raw seconds with the seconds label, the same form onBindViewHolder
                // uses.
                ItemViewHolder.getBreakText(holder).setText("15" + second);
                ItemViewHolder.getRepeatText(holder).setText(String.valueOf(3));

                switch (trainItem) {
                    case COUNT:
                        ItemViewHolder.getCountInput(holder).removeTextChangedListener(textWatcher);
                        item.setType(RopeV2Enums.TrainMode.COUNT.getValue());

                        ItemViewHolder.getTimeText(holder).setVisibility(View.GONE);
                        ItemViewHolder.getModeText(holder).setText(RopeV2Enums.TrainMode.COUNT.getDescription());

                        ItemViewHolder.getCountLayout(holder).setVisibility(View.VISIBLE);
                        ItemViewHolder.getCountInput(holder).setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(50000).length())});
                        ItemViewHolder.getCountDescription(holder).setText(ResourceUtils.getString(R.string.dralerex_train_combination_custom_count_title));

                        ItemViewHolder.getCountInput(holder).setVisibility(View.VISIBLE);
                        ItemViewHolder.getCountInput(holder).setInputType(InputType.TYPE_CLASS_NUMBER);
                        ItemViewHolder.getCountInput(holder).setHint(ResourceUtils.getString(R.string.dralerex_train_combination_custom_count_hint));
                        // The field is filled while the watcher is detached and before
                        // requestFocus, so the 50 reaches the item through the setCount on the
                        // next line rather than through the watcher.
                        ItemViewHolder.getCountInput(holder).setText(String.valueOf(50));
                        item.setCount(Integer.parseInt(String.valueOf(50)));
                        ItemViewHolder.getCountInput(holder).setOnClickListener(null);
                        ItemViewHolder.getCountInput(holder).setCursorVisible(true);
                        ItemViewHolder.getCountInput(holder).setFocusable(true);
                        ItemViewHolder.getCountInput(holder).setFocusableInTouchMode(true);
                        ItemViewHolder.getCountInput(holder).requestFocus();
                        // Reinstalls the same focus rule as the bind code, tied to this bind's
                        // watcher.
                        ItemViewHolder.getCountInput(holder).setOnFocusChangeListener((v1, hasFocus) -> {
                            if (hasFocus) {
                                ItemViewHolder.getCountInput(holder).addTextChangedListener(textWatcher);
                            } else {
                                ItemViewHolder.getCountInput(holder).removeTextChangedListener(textWatcher);
                            }
                        });
                        break;
                    case TIME:
                        ItemViewHolder.getCountInput(holder).removeTextChangedListener(textWatcher);
                        ItemViewHolder.getCountInput(holder).setVisibility(View.GONE);
                        // Clears the count text while the watcher is detached; the bean keeps its
                        // old count value.
                        ItemViewHolder.getCountInput(holder).setText("");
                        item.setType(RopeV2Enums.TrainMode.TIME.getValue());

                        ItemViewHolder.getModeText(holder).setText(RopeV2Enums.TrainMode.TIME.getDescription());

                        ItemViewHolder.getCountLayout(holder).setVisibility(View.VISIBLE);
                        ItemViewHolder.getCountDescription(holder).setText(ResourceUtils.getString(R.string.dralerex_train_combination_custom_time_title));

                        ItemViewHolder.getTimeText(holder).setHint(ResourceUtils.getString(R.string.dralerex_train_combination_custom_time_hint));
                        ItemViewHolder.getTimeText(holder).setVisibility(View.VISIBLE);
                        // The TIME default is 180 seconds, which shows as "3" followed by the
                        // minute label.
                        timeDuration.setFromTotalSeconds(180);
                        ItemViewHolder.getTimeText(holder).setText(timeDuration.toDisplayString());
                        item.setDuration(180);
                        ItemViewHolder.getTimeText(holder).setOnClickListener(timeClick);
                        break;
                    default:
                        break;
                }
            };
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Repeat picker with a single wheel running 1 to 100. The listener's third value plus one
        // is shown and stored, so a value of 4 gives 5 repeats.
        ItemViewHolder.getRepeatText(holder).setOnClickListener(v  -> {
            KeyboardUtil.hideKeyboardDelayed(v);
            ThreeWheelPickerViewNew pickerViewNew = new ThreeWheelPickerViewNew(context);
            WheelItemData data = new WheelItemData();
            data.setDataUnitThird(ResourceUtils.getString(R.string.dralerex_train_combination_custom_num_title));
            data.setDataThird(ThreeWheelPickerViewNew.WheelRangeHelper.buildRange(1, 100));
            pickerViewNew.setWheelData(data);
            pickerViewNew.setTitle(ResourceUtils.getString(R.string.dralerex_train_combination_custom_num_hint));

            pickerViewNew.setOnTimeSelectedListener((timeHour,integer,integer2) -> {
                ItemViewHolder.getRepeatText(holder).setText(String.valueOf(integer2 + 1));
                item.setRepeatCount(integer2 + 1);
            });
            pickerViewNew.showWithSelection();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Rest picker with a minute wheel from 0 to 5 and a second wheel from 0 to 59. The parts
        // are summed into seconds, so 1 minute 30 seconds gives 90, shown as "1" plus the minute
        // label and "30" plus the second label.
        ItemViewHolder.getBreakText(holder).setOnClickListener(v  -> {
            KeyboardUtil.hideKeyboardDelayed(v);
            TimeDuration duration = new TimeDuration();
            ThreeWheelPickerViewNew pickerViewNew = new ThreeWheelPickerViewNew(context);
            WheelItemData data = new WheelItemData();
            data.setDataUnitSecond(ResourceUtils.getString(R.string.dralerex_time_picker_minute));
            data.setDataSecond(ThreeWheelPickerViewNew.WheelRangeHelper.buildRange(0, 5));
            data.setDataUnitThird(ResourceUtils.getString(R.string.dralerex_time_picker_second));
            data.setDataThird(ThreeWheelPickerViewNew.WheelRangeHelper.buildRange(0, 59));
            pickerViewNew.setWheelData(data);
            pickerViewNew.setTitle(ResourceUtils.getString(R.string.dralerex_train_combination_custom_interval_hint));
            pickerViewNew.setOnTimeSelectedListener((hours,minutes,seconds) -> {
                int currentSelectedTimeSecond;
                // A total rejected by isValidJumpRate is stored as 0 rather than skipped.
                // toDisplayString renders 0 as an empty label, and validateItems later applies the
                // same check to that 0.
                if (!DeviceCheckUtils.isValidJumpRate(minutes * 60 + seconds)) {
                    ToastUtil.INSTANCE.makeShortToast(String.format(context.getString(R.string.dralerex_group_rest_scope), 5, 300));
                    currentSelectedTimeSecond = 0;
                } else {
                    currentSelectedTimeSecond = minutes * 60 + seconds;
                }
                duration.setFromTotalSeconds(currentSelectedTimeSecond);
                ItemViewHolder.getBreakText(holder).setText(duration.toDisplayString());
                item.setRestDuration(currentSelectedTimeSecond);
            });
            pickerViewNew.showWithSelection();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.dralerex_combination_define_item, parent, false));
    }

    /**
     * 重新设置
     */
    public void reset() {
        // Empties the current list object before dropping it, so a list given to setItems or taken
        // from getItems is emptied too. addItem then builds a fresh list holding one default step.
        if (items != null) {
            items.clear();
            items = null;
            notifyDataSetChanged();
        }
        addItem();
    }

    /**
     * Keeps the caller's list by reference and refreshes. A null argument is ignored, so items
     * keeps its current list.
     */
    public void setItems(List<RopeV2SingleTrainBean> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; the adapter reads them through the static getters.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {


        public static TextView getBreakText(ItemViewHolder holder) {
            return holder.breakText;
        }

        public static RelativeLayout getCountLayout(ItemViewHolder holder) {
            return holder.countLayout;
        }

        public static TextView getCountDescription(ItemViewHolder holder) {
            return holder.countDescription;
        }

        public static EditText getCountInput(ItemViewHolder holder) {
            return holder.countInput;
        }

        public static ImageView getNoImage(ItemViewHolder holder) {
            return holder.noImage;
        }

        public static RelativeLayout getModeLayout(ItemViewHolder holder) {
            return holder.modeLayout;
        }

        public static TextView getModeText(ItemViewHolder holder) {
            return holder.modeText;
        }

        public static TextView getNoText(ItemViewHolder holder) {
            return holder.noText;
        }

        public static TextView getRepeatText(ItemViewHolder holder) {
            return holder.repeatText;
        }

        public static TextView getTimeText(ItemViewHolder holder) {
            return holder.timeText;
        }

        public final TextView noText;

        public final ImageView noImage;

        public final RelativeLayout modeLayout;

        public final TextView modeText;

        public final RelativeLayout countLayout;

        public final EditText countInput;

        public final TextView timeText;

        public final TextView countDescription;

        public final RelativeLayout repeatLayout;

        public final TextView repeatText;

        public final RelativeLayout breakLayout;

        public final TextView breakText;

        /**
         * Watcher installed by the most recent bind of this holder, kept so the next bind can
         * detach it.
         */
        private TextWatcher countWatcher;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            getAdapterPosition();
            noText = itemView.findViewById(R.id.dralerex_combination_define_item_no_tv);
            noImage = itemView.findViewById(R.id.dralerex_combination_define_item_no_img);
            modeLayout = itemView.findViewById(R.id.dralerex_combination_define_item_mode_layout);
            modeText = itemView.findViewById(R.id.dralerex_combination_define_item_mode_tv);
            countLayout = itemView.findViewById(R.id.dralerex_combination_define_item_count_layout);
            countInput = itemView.findViewById(R.id.dralerex_combination_define_item_count_et);
            timeText = itemView.findViewById(R.id.dralerex_combination_define_item_time_tv);
            countDescription = itemView.findViewById(R.id.dralerex_combination_define_item_count_description);
            repeatLayout = itemView.findViewById(R.id.dralerex_combination_define_item_repeat_layout);
            repeatText = itemView.findViewById(R.id.dralerex_combination_define_item_repeat_tv);
            breakLayout = itemView.findViewById(R.id.dralerex_combination_define_item_break_layout);
            breakText = itemView.findViewById(R.id.dralerex_combination_define_item_break_tv);
        }
    }

    /**
     * Hours, minutes and seconds of one duration, converted to and from a total in seconds and
     * formatted for row labels.
     */
    public static class TimeDuration {
        public int seconds;   // 秒
        public int minutes;   // 分钟
        public int hours;     // 小时

        /**
         * Read and written only through its own accessors; it takes no part in getTotalSeconds or
         * toDisplayString.
         */
        public int extra;

        public int getHours() { return hours; }

        public int getMinutes() {
            return minutes;
        }

        public void setExtra(int extra) {
            this.extra = extra;
        }

        public int getExtra() {
            return this.extra;
        }

        public int getSeconds() { return seconds; }

        /**
         * For example, 1 h 2 min 5 s gives 5 + 120 + 3600 = 3725.
         */
        public int getTotalSeconds() {
            return seconds + minutes * 60 + hours * 3600;
        }

        // 根据总秒数设置时分秒
        public void setFromTotalSeconds(int totalSeconds) {
            // Whole hours come off first, then the remainder is split. For example, 3725 gives 1
            // h, leaving 125, which becomes 2 min and 5 s. Hours are not capped.
            setHours(totalSeconds / 3600);
            totalSeconds = totalSeconds % 3600;
            setMinutes(totalSeconds / 60);
            setSeconds(totalSeconds % 60);
        }

        /**
         * Arguments run seconds, minutes, hours, so callers must pass the parts in that order.
         */
        public void setTime(int newSeconds, int newMinutes, int newHours) {
            setHours(newHours);
            setMinutes(newMinutes);
            setSeconds(newSeconds);
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        @SuppressLint("DefaultLocale")
        public String toDisplayString() {
            String secondsDesc = ResourceUtils.getString(R.string.dralerex_time_picker_second);
            String minutesDesc = ResourceUtils.getString(R.string.dralerex_train_combination_custom_duration_minute);
            String hoursDesc = ResourceUtils.getString(R.string.dralerex_train_combination_custom_duration_hour);
            StringBuilder sb = new StringBuilder();

            // Each zero part is left out. The remaining parts are joined in hour, minute, second
            // order with no separator, each followed by its label. For example, 0 h 3 min 5 s
            // gives "3" plus the minute label, then "5" plus the second label, and all zeros give
            // an empty string. Values above 9 use %02d, which prints them the same as %d.
            String secondsStr = (this.seconds == 0) ? "" : ((this.seconds > 9 ? String.format("%02d",  this.seconds) : String.format("%d",  this.seconds)) + secondsDesc);
            String minutesStr = (this.minutes == 0) ? "" : ((this.minutes > 9 ? String.format("%02d",  this.minutes) : String.format("%d",  this.minutes)) + minutesDesc);
            String hoursStr = (this.hours == 0) ? "" : ((this.hours > 9 ? String.format("%02d",  this.hours) : String.format("%d",  this.hours)) + hoursDesc);

            sb.append(hoursStr).append(minutesStr).append(secondsStr);
            return sb.toString();
        }
    }
}
