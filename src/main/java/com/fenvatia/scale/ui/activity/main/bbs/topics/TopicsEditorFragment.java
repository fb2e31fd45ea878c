/*
 * Fragment for writing a new topic: title, content, an image picker, and a tag list filled from a
 * network request. onCreateView inflates the layout once and reuses rootView on later calls.
 * bindViews must run before setListeners, because the listeners attach to the bound views.
 * setListeners sends the tags request, wires the click, key, text and focus listeners (each a
 * separate class given this fragment), and then looks for a saved draft for the current user.
 * onDestroy clears the pending tags request and releases the edit view.
 */
package com.fenvatia.scale.ui.activity.main.bbs.topics;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.fenvatia.scale.R;
import com.fenvatia.maiwidget.ui.dialog.ConfirmDialog;
import com.fenvatia.haoqing.logic.bean.TopicsDraftBean;
import com.fenvatia.scale.logic.bean.weightcard.Tags;
import com.fenvatia.scale.logic.database.DatabaseQuery;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.logic.login.AccountLogicManager;
import com.fenvatia.haoqing.ui.activity.main.AbstractBaseFragment;
import com.fenvatia.scale.ui.activity.main.bbs.topics.view.CustomTopicsEditView;
import com.fenvatia.scale.ui.activity.main.bbs.topics.view.TopicsFlowLayout;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.view.RotationLoadingView;

import java.util.ArrayList;

public class TopicsEditorFragment extends AbstractBaseFragment {
	
	private static final String TAG = "TopicsEditFragment";
	private TextView cancelView;
	private TextView submitView;
	TopicsFlowLayout tagsLayout;
	TextView titleCountView;
	EditText titleEdit;
	CustomTopicsEditView editView;
	RotationLoadingView loadingView;
	/**
	 * Defaults to 20. Package-private fields like this one are visible to the listener and
	 * callback classes in this package.
	 */
	int maxTitleLength = 20;
	boolean editing;
	private EditText contentEdit;
	private ImageView choiceImg;
	RelativeLayout selectImgLayout;

 
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Guard keeps bindViews and setListeners, and so the tags request and draft lookup, from
		// repeating when the view is recreated with rootView kept.
		if(rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_topics_editor, container, false);
			bindViews();
			setListeners();
		}
		return rootView;
	}
	
	private void bindViews() {
		cancelView = (TextView) rootView.findViewById(R.id.tv_cancle);
		submitView = (TextView) rootView.findViewById(R.id.tv_submit);
		tagsLayout = (TopicsFlowLayout) rootView.findViewById(R.id.topics_edit_tags);
		titleCountView = (TextView) rootView.findViewById(R.id.topics_edit_title_count_tv);
		titleEdit = (EditText) rootView.findViewById(R.id.topics_edit_title_tv);
		contentEdit = (EditText) rootView.findViewById(R.id.topics_content_et);
		choiceImg = (ImageView) rootView.findViewById(R.id.topics_choice_img);
		editView = (CustomTopicsEditView) rootView.findViewById(R.id.topicseditview);
		selectImgLayout=(RelativeLayout)rootView.findViewById(R.id.topics_select_img_layout);
		loadingView = (RotationLoadingView) rootView .findViewById(R.id.topics_loadingview);
	}
	
	
	public void onBackClick() {
		
	}
	
	
	/**
	 * Does not touch loadingView itself; it posts a ShowLoadingRunnable carrying b through
	 * ActivityStack, so the change happens when that runnable runs.
	 */
	public void showLoading(final boolean b) {
		ActivityStack.getInstance().post(new ShowLoadingRunnable(this, b));
	}

	/**
	 * Returns an empty string rather than null when the view was never created or the tags view
	 * was not found.
	 */
	public String getTagsTextJson() {
		return (tagsLayout != null) ? tagsLayout.getTagsTextJson() : "";
	}
	 
	
	private void setListeners() {
		// Sent once per inflated view; the same id, 304, is cleared in onDestroy.
		AppOkHttpManager.getInstance().send(304, 
				tagsCallback, 
				704, 
				CacheType.normal);
		
				
		cancelView.setOnClickListener(new CancelClickListener(this));
		
		submitView.setOnClickListener(new SubmitClickListener(this));
		
		choiceImg.setOnClickListener(new ChoiceImageClickListener(this));  //选择图片
		
		titleEdit.setOnKeyListener(new TitleKeyListener(this));
		titleEdit.addTextChangedListener(textWatcher);
		titleEdit.setOnFocusChangeListener(new TitleFocusChangeListener(this));
		
		
		// Runs last, after the title listeners are attached.
		restoreDraft();
	}
	
	
	TopicsDraftBean draft;
	/**
	 * Two queries: the first, built with 1 and the user id, only checks that a draft exists; the
	 * second, built with 2 and the same id, loads it. The restore runs 800 ms later through
	 * RestoreDraftRunnable. If no draft exists or the load returns null, nothing is scheduled and
	 * draft keeps its previous value.
	 */
	private void restoreDraft() {
		int uid = AccountLogicManager.getInstance().getUserId();
		DatabaseQuery query = new DatabaseQuery(getContext(), 1, new Object[]{uid});
		if(query.exists(TopicsDraftBean.class)) {
			 query = new DatabaseQuery(getContext(), 2, new Object[]{uid});
			 draft = query.queryOne(TopicsDraftBean.class);
			 if(draft != null) {
				 ActivityStack.getInstance().postDelayed(new RestoreDraftRunnable(this), 800);
			 }
		}
	}
	
	/**
	 * Confirm dialog with an empty title; the yes and cancel buttons go to
	 * SaveDraftConfirmListener and SaveDraftCancelListener.
	 */
	final void showSaveDialog() {
		String content = getString(R.string.issavetopics);
		String button1 = getResources().getString(R.string.btnYes);
		String button2 = getResources().getString(R.string.btnCancel);
		ConfirmDialog dialog = new ConfirmDialog(getActivity(), "", content);
		dialog.setPositiveButton(button1, new SaveDraftConfirmListener(this))
		.setNegativeButton(button2, new SaveDraftCancelListener(this)).show();
	}
	
  
	
	/**
	 * Field initializers run during construction, so this watcher already exists when setListeners
	 * adds it to the title.
	 */
	private TextWatcher textWatcher = new TitleTextWatcher(this);

	/**
	 * The null check covers calls made before bindViews has run; hide receives an
	 * EditViewHideCallback and the flag true.
	 */
	final void hideEditView() {
		if(editView != null) {
			editView.hide(new EditViewHideCallback(this), true);
		}
	}
	
	HttpCallback draftCallback = new DraftCallback(this);
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AppOkHttpManager.getInstance().clear(304);
		// editView is null if the view was never created, so release is skipped then.
		if(editView != null) {
			editView.release();
		}
	}
	
	/**
	 * Although it is declared last, this is assigned at construction, before setListeners passes
	 * it to the tags request.
	 */
	private HttpCallback<ArrayList<Tags>> tagsCallback 
	= new TagsCallback(this);


 
}
