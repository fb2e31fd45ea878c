/*
 * First guide screen. It shows the stored real name in an edit field and the avatar when the user
 * has an avatar URL. On Next it saves a non-blank name and opens the sex screen. Keyboard handling
 * is split: gaining focus clears the hint and forces the keyboard, a tap on the field forces it
 * too, and a touch elsewhere hides it, restores the hint and drops focus. NameTextWatcher rolls
 * back any edit that StringUtils.isInvalid rejects, using the text captured just before the
 * change.
 */
package com.fenvatia.scale.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.fenvatia.scale.R;
import com.fenvatia.haoqing.ui.ActivityStack;
import logging.Logger;
import com.umeng.analytics.MobclickAgent;
import com.fenvatia.utils.common.StringUtils;
import app.date.PhotoUtil;
import com.fenvatia.scale.storage.UserManager;
import com.fenvatia.scale.component.RoundAvatarImageView;
import com.fenvatia.scale.framework.ImageHelper;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

public class GuideSetTrueNameActivity extends FenvatiaBaseActivity {
	
    private final String tag = "GuideSetTrueNameActivity";
    EditText nameEdit = null;
    private Button nextButton = null;
    ImageView photoView = null;
    RoundAvatarImageView avatarView;
    RelativeLayout avatarLayout;
    private ImageHelper.ImageLoader imageLoader;
	private UserBase userBean;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guidesettruenameactivity);
		ActivityStack.getInstance().addActivity(this);
		// Must run before initValues, which may call imageLoader.loadImage; a null loader there
		// would throw.
		initImageLoader();

		photoView = (ImageView)findViewById(R.id.userPhoto);
		avatarView = (RoundAvatarImageView) findViewById(R.id.imgMenuAvatar);
		nameEdit = (EditText)findViewById(R.id.et_pageTwo_userName);
		avatarLayout = (RelativeLayout)findViewById(R.id.userPhotoRL);

		initValues();
		
		nextButton = (Button) findViewById(R.id.go_next_btn);
		nextButton.setOnClickListener(new NameNextClickListener(this));
	}
	
	private void initValues(){
		userBean = UserManager.getUser(this);
		Logger.e(tag, String.valueOf(userBean));
		// With no stored user, the field and avatar are left as laid out, but the listeners below
		// are still attached.
		if (userBean != null) {
			nameEdit.setText(userBean.getRealName());
			if(!StringUtils.isEmpty(userBean.getAvatarUrl())){
				imageLoader.loadImage(userBean.getAvatarUrl());
			} else {
				// No avatar URL means nothing to load, so the avatar area is hidden right away.
				avatarLayout.setVisibility(View.GONE);
			}
		}

		nameEdit.setOnFocusChangeListener(new NameFocusChangeListener(this));
		
		nameEdit.setOnClickListener(new NameClickListener(this));
		
		// nameWatcher is a field initializer that runs when the activity is constructed, so it is
		// already set here.
		nameEdit.addTextChangedListener(nameWatcher);
	}
	
	private TextWatcher nameWatcher = new NameTextWatcher(this);
	
	private void initImageLoader(){
		imageLoader =  ImageHelper.ImageLoader.getInstance(getApplicationContext());
        imageLoader.setCachePath("/fenvatia/images/");
        imageLoader.setLoadListener(new AvatarLoadListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(nameEdit.getWindowToken(), 0);
		nameEdit.setHint(getString(R.string.GuideSetNameTip));
		nameEdit.clearFocus();
		return true;
	}

	/**
	 * Blank names, including all-whitespace ones, get a tip and stay on this screen.
	 */
	final void saveNameAndNext() {
		String name = nameEdit.getText().toString();
		if (StringUtils.isBlank(name)) {
			Toast.makeText(getBaseContext(), getString(R.string.guideSetNameEnter),3000).show();
		} else {
			// Only the name is persisted here, through UserManager; userBean is not changed.
			UserManager.saveRealName(this, name);
			Intent intent = new Intent(this, GuideSetSexActivity.class);
			startActivity(intent);
		}
	}

    public void gotoGuidJump(View view){
        onBackPressed();
    }
    
	/**
	 * Returns true only when the intent is non-null and its fromType extra equals type, ignoring
	 * case. A missing extra returns false.
	 */
	private boolean matchesFromType(String type, Intent intent)
	  {
		boolean result = false;
	    if(intent != null)
	    {
	      String fromType = intent.getStringExtra("fromType");
	      Log.i("AAA", "GuideSetTrue fromType: " + fromType);
	      if((fromType != null) && (fromType.equalsIgnoreCase(type))) {
	        result = true;
	      }
	    }
	    return result;
	  }
	
	@Override  
    public void onPause() {  
        super.onPause();
        MobclickAgent.onPageEnd(tag);
    }  
    @Override  
    public void onResume() {  
        super.onResume();
        MobclickAgent.onPageStart(tag);
    } 
    
    public void hiddenKeyBoard() {
        // peekDecorView returns null before the window's decor exists, and in that case nothing is
        // hidden.
        View view = getWindow().peekDecorView();
        if(view!=null){
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(),0);
        }
    }

	// The listeners, the text watcher and the avatar listener below are the older version's helpers
	// that stand nowhere else; written from their calls in this screen.

	static final class NameNextClickListener implements View.OnClickListener {
		private final GuideSetTrueNameActivity activity;

		NameNextClickListener(GuideSetTrueNameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// The keyboard is hidden before validation, so it is also gone when a blank name keeps
			// the user here.
			activity.hiddenKeyBoard();
			activity.saveNameAndNext();
		}
	}

	/** Clears the hint and shows the keyboard while the name field has focus. */
	static final class NameFocusChangeListener implements View.OnFocusChangeListener {
		private final GuideSetTrueNameActivity activity;

		NameFocusChangeListener(GuideSetTrueNameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Acts only on gaining focus; the hint comes back through onTouchEvent.
			if (hasFocus) {
				activity.nameEdit.setHint("");
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(activity.nameEdit, InputMethodManager.SHOW_FORCED);
			}
		}
	}

	static final class NameClickListener implements View.OnClickListener {
		private final GuideSetTrueNameActivity activity;

		NameClickListener(GuideSetTrueNameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			// Once the field already holds focus, the focus listener does not fire again, so a
			// further tap needs this to bring the keyboard back.
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(activity.nameEdit, InputMethodManager.SHOW_FORCED);
		}
	}

	/**
	 * Text the app can't keep (StringUtils.isInvalid) is taken back with a tip, as the other
	 * account screens' fields do.
	 */
	static final class NameTextWatcher implements TextWatcher {
		private final GuideSetTrueNameActivity activity;
		private String lastText = "";

		NameTextWatcher(GuideSetTrueNameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			// Captured before every change, so a rejected edit can be restored to the text it
			// replaced.
			lastText = s.toString();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Checked only while the field is focused, so setText calls made while it is unfocused
			// are not rolled back.
			if (StringUtils.isInvalid(s.toString()) && activity.nameEdit.isFocused()) {
				activity.showToast(activity.getString(R.string.publish_fail_tip));
				activity.nameEdit.setText(lastText);
				// Restoring the text would otherwise leave the cursor at the start; this moves it
				// to the end.
				activity.nameEdit.setSelection(activity.nameEdit.length());
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	}

	/** Shows the avatar once it is loaded; without one the avatar area is hidden. */
	static final class AvatarLoadListener implements ImageHelper.LoadListener {
		private final GuideSetTrueNameActivity activity;

		AvatarLoadListener(GuideSetTrueNameActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onLoaded(String url, Bitmap bitmap) {
			// A failed load, seen as a null bitmap, hides the avatar area.
			if (bitmap == null) {
				activity.avatarLayout.setVisibility(View.GONE);
				return;
			}
			activity.avatarView.setImageBitmap(bitmap);
			activity.avatarLayout.setVisibility(View.VISIBLE);
		}
	}
}
