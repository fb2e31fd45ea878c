/*
 * Shows a notice screen that states the device's OS version next to a fixed description. Its
 * button opens the phone-list web page and reports the tap to the analytics SDK.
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

import appcontext.AppContextHolder;

public class NotAdaptedOsActivity extends FenvatiaBaseActivity{
	
	private TextView txtDomain;

	private TextView txtOsVersion;
	
	private Button btnWeb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notadaptedos);

		txtDomain = (TextView) findViewById(R.id.txtDomain);

		txtOsVersion = (TextView) findViewById(R.id.txtOsVersion);
		// The version from AppContextHolder is appended directly after the description string,
		// with no separator added here.
		txtOsVersion.setText(getResources().getString(R.string.aboutOsVersionDesc) + AppContextHolder.getOsVersion());

		int bottomPadding = getResources().getDimensionPixelSize(R.dimen.px50);
		// px50 is resolved to pixels and passed to setBottom for txtDomain.
		txtDomain.setBottom(bottomPadding);

		btnWeb = (Button) findViewById(R.id.btn_adapted_web_os);
		btnWeb.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				DensityUtil2.openWebPage(NotAdaptedOsActivity.this, "http://www.scalevendor.example/m/phoneList.html?isApp=true", 0);
				// The click is tracked after openWebPage is called.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		
	}
	
}
