package numberinput;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatia.maiwidget.ui.dialog.AbstractPopupWindow;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Bottom sheet for typing one number (the running target): a title, an input field with the unit
 * beside it, and a confirm button. A value outside [min, max] or not a number is not accepted; an
 * accepted value is rounded to the given number of decimals and handed to the InputListener, and
 * the sheet closes.
 */
public class NumberInputDialog {

    public interface InputListener {
        void inputNum(float num);
    }

    private final Context context;
    private final String title;
    /** Text size of the input in sp (inferred: the callers pass 30 for every target type). */
    private final float textSize;
    private final float min;
    private final float max;
    private final int decimals;
    private final String unit;
    private boolean decimalEnabled = true;
    private InputListener inputListener;
    private BottomSheet bottomSheet;

    public NumberInputDialog(Context context, String title, float textSize, float min, float max, int decimals, String unit) {
        this.context = context;
        this.title = title;
        this.textSize = textSize;
        this.min = min;
        this.max = max;
        this.decimals = decimals;
        this.unit = unit;
    }

    public void setDecimalEnabled(boolean decimalEnabled) {
        this.decimalEnabled = decimalEnabled;
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public BottomSheet getBottomSheet() {
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(context);
        }
        return bottomSheet;
    }

    /** The value typed, rounded to the allowed decimals, or null when it is no number or out of range. */
    Float parse(String text) {
        float value;
        try {
            value = Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        int scale = decimalEnabled ? decimals : 0;
        value = new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).floatValue();
        if (value < min || value > max) {
            return null;
        }
        return value;
    }

    public class BottomSheet extends AbstractPopupWindow {
        private EditText input;

        public BottomSheet(Context context) {
            super(context);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        @Override
        public View getLayout() {
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);

            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            root.addView(titleView);

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            input = new EditText(context);
            input.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            input.setInputType(decimalEnabled && decimals > 0
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                    : InputType.TYPE_CLASS_NUMBER);
            row.addView(input);
            TextView unitView = new TextView(context);
            unitView.setText(unit);
            row.addView(unitView);
            root.addView(row);

            Button confirm = new Button(context);
            confirm.setText(android.R.string.ok);
            confirm.setOnClickListener(v -> {
                Float value = parse(input.getText().toString());
                if (value == null) {
                    return;
                }
                dismiss();
                if (inputListener != null) {
                    inputListener.inputNum(value);
                }
            });
            root.addView(confirm);
            return root;
        }
    }
}
