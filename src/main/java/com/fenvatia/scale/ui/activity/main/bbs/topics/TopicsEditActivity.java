/*
 * Host activity for the topic editor: same layout and swipe-back setting as TopicsActivity, but it
 * keeps a reference to the TopicsEditorFragment it places in the content container.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class TopicsEditActivity  extends FenvatiaBaseActivity{

 
	TopicsEditorFragment editorFragment;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		needSwipeBack = false;
		setContentView(R.layout.activity_topices);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		editorFragment = new TopicsEditorFragment();
		ft.replace(R.id.content, editorFragment);
		ft.commitAllowingStateLoss();
	}
	

	 
}
