/*
 * Shows a notice screen whose button opens a fixed phone-list web page through
 * DensityUtil2.openWebPage and reports that tap to the analytics SDK.
 */
package com.fenvatia.scale.ui.activity.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.fenvatia.scale.R;
import com.fenvatia.scale.common.DensityUtil2;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;

public class NotAdaptedActivity extends FenvatiaBaseActivity{
	
	private TextView txtDomain;
	
	private Button btnWeb;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notadapted);

		txtDomain = (TextView) findViewById(R.id.txtDomain);
		// The px50 dimension is converted to pixels here and used only as txtDomain's bottom
		// padding.
		int bottomPadding = getResources().getDimensionPixelSize(R.dimen.px50);
		// Apply the dimension as bottom padding, keeping the other padding values.
		txtDomain.setPadding(txtDomain.getPaddingLeft(), txtDomain.getPaddingTop(),
				txtDomain.getPaddingRight(), bottomPadding);

		btnWeb = (Button) findViewById(R.id.btn_adapted_web);
		btnWeb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				DensityUtil2.openWebPage(NotAdaptedActivity.this, "http://www.scalevendor.example/m/phoneList.html?isApp=true", 0);
				// The tap is reported after the page is requested, so analytics runs even though
				// the web page opens separately.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		
	}
	
}
