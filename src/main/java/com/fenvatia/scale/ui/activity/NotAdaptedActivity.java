/*
 * Shows a not-adapted notice with a button that opens a phone list page in WebActivity, passing
 * the URL under the "webUrl" extra. The domain label gets the px50 dimension as its bottom
 * padding.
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
import com.fenvatia.scale.ui.basic.FenvatiaBaseActivity;

public class NotAdaptedActivity extends FenvatiaBaseActivity {

	private Button adaptedWebButton;
	private TextView domainView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notadapted);
		domainView = (TextView) findViewById(R.id.txtDomain);
		// The px50 dimension is set as bottom padding.
		domainView.setPadding(domainView.getPaddingLeft(), domainView.getPaddingTop(),
				domainView.getPaddingRight(), getResources().getDimensionPixelSize(R.dimen.px50));
		adaptedWebButton = (Button) findViewById(R.id.btn_adapted_web);
		// Each tap starts a new WebActivity without finishing this one, so back returns to this
		// notice.
		adaptedWebButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				Intent intent = new Intent(NotAdaptedActivity.this,
						WebActivity.class);
				String url = "http://www.scale-maker.example/m/phoneList.html?isApp=true";
				intent.putExtra("webUrl", url);
				NotAdaptedActivity.this.startActivity(intent);
			}
		});
	}
}
