/*
 * An on-screen numeric keypad view inflated from keyboard_layout, which passes key presses to a
 * KeyboardListener. The constructor lays out twelve keys at a third of the screen width and wires
 * clicks and the long press on delete. setUnits switches the keys to four columns and adds a row
 * of up to four unit radio buttons whose selection is reported through onUnitChanged. The handlers
 * call listener directly, so setKeyboardListener should be called before setUnits and before any
 * key is pressed.
 */
package com.fenvatia.scale.common.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.ui.dialog.UnitPickerDialog;

import java.util.List;

public class CustomKeyboard extends RelativeLayout {

	private Context context;
	private View keyboardView;
	/**
	 * keyViews and keyIds are parallel arrays of twelve entries: digits 0 to 9 at their own
	 * indexes, then dot at 10 and delete at 11.
	 */
	private View[] keyViews;
	private int[] keyIds;
	private KeyboardListener listener;
	private int screenWidth;
	private RadioGroup unitGroup;
	private RadioButton[] unitButtons;
	private int[] unitButtonIds;
	private String currentUnitText;
	/**
	 * The unit at index i is shown on the button at unitButtonIds[i].
	 */
	private List<UnitPickerDialog.UnitOption> units;
	private UnitPickerDialog.UnitOption selectedUnit;

	public void hideDotKey() {
		View dotView = keyboardView.findViewById(R.id.key_dot);
		dotView.setVisibility(GONE);
	}

	public void setUnits(String currentUnitText, List<UnitPickerDialog.UnitOption> units) {
		this.currentUnitText = currentUnitText;
		this.units = units;

		// Changes the keypad from three columns to four. On a 1080-px-wide screen each key becomes
		// 270 px wide and 60 dp tall.
		for (int i = 0; i < 12; i++) {
			keyViews[i].getLayoutParams().height = DensityUtil2.dpToPx(60.0f);
			keyViews[i].getLayoutParams().width = screenWidth / 4;
		}

		unitButtons = new RadioButton[4];
		unitButtonIds = new int[4];
		unitButtonIds [0] = R.id.key_unit1;
		unitButtonIds [1] = R.id.key_unit2;
		unitButtonIds [2] = R.id.key_unit3;
		unitButtonIds [3] = R.id.key_unit4;
		unitGroup = (RadioGroup) keyboardView.findViewById(R.id.unit_layout);
		// This listener is attached before the loop below calls setChecked, so the initial
		// selection already fires onUnitChanged.
		unitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			@SensorsDataInstrumented
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.key_unit1:
					// The unit is found by the checked button's position, using the units list as
					// it stands when the event fires.
					selectedUnit = CustomKeyboard.this.units.get(0);
					break;
				case R.id.key_unit2:
					selectedUnit = CustomKeyboard.this.units.get(1);
					break;
				case R.id.key_unit3:
					selectedUnit = CustomKeyboard.this.units.get(2);
					break;
				case R.id.key_unit4:
					selectedUnit = CustomKeyboard.this.units.get(3);
					break;
				}

				listener.onUnitChanged(selectedUnit);
				SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
			}
		});

		for (int i = 0; i < units.size(); i ++){
			// Only the first four units get a button; any beyond that are ignored.
			if(i > unitButtonIds.length - 1){
				break;
			}
			unitButtons[i] = (RadioButton)keyboardView.findViewById(unitButtonIds[i]);
			unitButtons[i].getLayoutParams().width = screenWidth / 4;
			unitButtons[i].setText(units.get(i).getName());
			unitButtons[i].setVisibility(VISIBLE);
			// The button whose name matches currentUnitText is preselected.
			if(units.get(i).getName().equals(currentUnitText)){
				unitButtons[i].setChecked(true);
			}
		}

		// -1 means no button is checked, so when no name matched the first unit becomes the
		// default.
		if (unitGroup.getCheckedRadioButtonId() == -1){
			unitButtons[0].setChecked(true);
		}

		// This only happens when there are exactly three units. With one or two units the unused
		// slots are left as the layout defines them.
		if(units.size() == 3) {
			// Show the fourth unit slot as a disabled placeholder
			unitButtons[3] = (RadioButton)keyboardView.findViewById(unitButtonIds[3]);
			unitButtons[3].getLayoutParams().width = screenWidth / 4;
			unitButtons[3].setBackgroundResource(R.color.gray_light2);
			unitButtons[3].setClickable(false);
			unitButtons[3].setVisibility(VISIBLE);
		}

		// A separate zero key spans two columns (screenWidth / 2) and sends "0". Its right padding
		// is an eighth of the screen width minus 8.5 dp, for example 135 px minus 8.5 dp on a
		// 1080-px screen.
		TextView zeroView = (TextView) keyboardView.findViewById(R.id.key_zero_m);
		zeroView.getLayoutParams().width = screenWidth / 2;
		int padding = screenWidth / 8;
		zeroView.setPadding(0,0, padding - DensityUtil2.dpToPx(8.5f), 0);
		zeroView.setVisibility(VISIBLE);
		zeroView.setOnClickListener(new OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				listener.onKeyInput("0");
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});

	}

	private OnClickListener keyClickListener = new OnClickListener() {
		@Override
		@SensorsDataInstrumented
		public void onClick(View v) {
			// Text keys send their label. An ImageButton key sends an empty string.
			if (v instanceof TextView) {
				TextView view = (TextView) v;
				listener.onKeyInput(view.getText().toString());
			} else if (v instanceof ImageButton) {
				listener.onKeyInput("");
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		}
	};

	public void setKeyboardListener(KeyboardListener listener) {
		this.listener = listener;
	}

	public CustomKeyboard(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		keyboardView = LayoutInflater.from(context).inflate(R.layout.keyboard_layout, this);

		///数字键布局
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		// The display width in pixels, which sets the column width of every key.
		screenWidth = wm.getDefaultDisplay().getWidth();
		keyViews = new View[12];
		keyIds = new int[12];
		keyIds[0] = R.id.key_zero;
		keyIds[1] = R.id.key_one;
		keyIds[2] = R.id.key_two;
		keyIds[3] = R.id.key_third;
		keyIds[4] = R.id.key_four;
		keyIds[5] = R.id.key_five;
		keyIds[6] = R.id.key_six;
		keyIds[7] = R.id.key_seven;
		keyIds[8] = R.id.key_eight;
		keyIds[9] = R.id.key_nine;
		keyIds[10] = R.id.key_dot;
		keyIds[11] = R.id.key_del;
		for (int i = 0; i < 12; i++) {
			keyViews[i] = keyboardView.findViewById(keyIds[i]);
			// The default layout is three columns; setUnits later changes it to four.
			keyViews[i].getLayoutParams().width = screenWidth / 3;
			keyViews[i].setOnClickListener(keyClickListener);
		}

		//设置按键监听
		keyboardView.findViewById(R.id.key_del).setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				listener.onDeleteLongPress();
				return true;
			}
		});

	}

	/**
	 * Creates the keyboard with no XML attributes.
	 */
	public CustomKeyboard(Context context) {
		this(context, null);

	}

}
