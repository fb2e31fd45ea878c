/*
 * Shows an operating-system-not-adapted notice that states the device OS version, with a button
 * that opens the phone list page in WebActivity under the "webUrl" extra. This screen stays
 * underneath, so back returns to it.
 */
package com.fenvatia.scale.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.fenvatia.scale.R;
import display.DensityUtil;
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;

public class NotAdaptedOsActivity extends FenvatiaBaseActivity {

	private Button adaptedOsWebButton;
	private TextView domainView;
	private TextView osVersionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notadaptedos);
		domainView = (TextView) findViewById(R.id.txtDomain);
		osVersionView = (TextView) findViewById(R.id.txtOsVersion);
		
		// The version from DensityUtil.getOsVersion() is appended directly to the resource text,
		// with no separator added.
		osVersionView.setText(getResources().getString(R.string.aboutOsVersionDesc) + DensityUtil.getOsVersion());
		// setBottom moves the view's bottom edge coordinate. It does not set padding, unlike the
		// px50 handling in NotAdaptedActivity.
		domainView.setBottom(getResources().getDimensionPixelSize(R.dimen.px50));
		adaptedOsWebButton = (Button) findViewById(R.id.btn_adapted_web_os);
		adaptedOsWebButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent(NotAdaptedOsActivity.this,
						WebActivity.class);
				String url = "http://www.scale-maker.example/m/phoneList.html?isApp=true";
				intent.putExtra("webUrl", url);
				NotAdaptedOsActivity.this.startActivity(intent);
			}
		});
	}
}
