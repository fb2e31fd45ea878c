/*
 * Renders one family member as a grid cell and turns taps on it into messages for the adapter.
 * bind stores the adapter, member, delete-mode flag and activity, then sets the avatar, name,
 * relation label and the check and delete icons. The click listener set up in onFinishInflate
 * reads those same fields, so taps before the first bind are ignored. Real members have a user id
 * other than -1; id -1 marks the add-member and guest cells, which are told apart by their real
 * name matching string resources. Taps post Message objects through AppExecutor with what 2 for
 * delete, 3 for a member and 6 for guest, or open a MemberPopup whose callback saves the member
 * and posts what 3.
 */
package com.fenvatia.scale.ui.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvatia.scale.R;
import com.fenvatia.utils.common.StringUtils;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.scale.common.log.DebugLog;
import com.fenvatia.scale.storage.BleUserSaver;
import com.fenvatia.scale.component.RoundAvatarImageView;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.logic.stats.event.EventTracker;
import com.fenvatia.scale.ui.AppExecutor;
import com.fenvatia.scale.ui.dialog.DialogContent;
import com.fenvatia.scale.ui.dialog.MemberPopup;
import com.fenvatia.scale.ui.dialog.PopupShower;
import com.fenvatia.scale.ui.adapter.FamilyAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewFamilyGridItemView extends RelativeLayout {
	
	private Context context;

	RoundAvatarImageView avatarView;
	
	ImageView avatarBgView;
	
	ImageView deleteView;
	
	ImageView checkView;
	
	TextView nameView;
	
	TextView relationView;
	
	private UserBase user;

	FamilyAdapter adapter;
	
	/**
	 * Button labels for the member popup; only the two-argument constructor, the one used by
	 * layout inflation, fills it, with a single entry.
	 */
	private List<String> buttonTexts = null;
	private Activity activity = null;
	private Boolean deleteMode = false;
	private UserBase currentUser;

	public NewFamilyGridItemView(Context context) {
		super(context);
		this.context = context;
		
	}

	public NewFamilyGridItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		buttonTexts = new ArrayList<>();
		buttonTexts.add(getContext().getString(R.string.alone_reg_add));
		
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// Child views exist only once inflation has finished, so the lookups and the click
		// listener are set up here, and bind depends on them.
		initData();
		initViews();
	}

	private void initData() {
		
	}

	private void initViews() {
		
		avatarView = (RoundAvatarImageView) findViewById(R.id.img_member_avatar);
		avatarBgView = (ImageView) findViewById(R.id.img_member_avatarbg);
		deleteView = (ImageView) findViewById(R.id.img_member_del);
		checkView = (ImageView) findViewById(R.id.img_member_check);
		nameView = (TextView) findViewById(R.id.tv_member_name);
		relationView = (TextView) findViewById(R.id.tv_member_relation);
		this.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// currentUser is set by bind, so a tap before binding does nothing.
				if (currentUser == null) {
					return;
				}
				
				if (currentUser.getUserId() != -1) {
					// In delete mode, members with PUId 0 cannot be removed; any other member is
					// posted with what 2.
					if (deleteMode) {
						if (currentUser.getPUId() == 0) {
							return;
						}
						Message msg = new Message();
						msg.what = 2;
						msg.obj = currentUser;
						AppExecutor.getInstance().sendMessage(msg,adapter);
						EventTracker.onEvent("c_set_family_deletemember");
					} else {
  						// Outside delete mode, a member with a nonzero PUId and a missing or blank
  						// phone number is sent to the edit popup first; everyone else, including
  						// PUId 0, is posted with what 3.
  						if (currentUser.getPUId() != 0) { 
							 if (currentUser.getPhoneNo() == null
										|| currentUser.getPhoneNo().trim().equals("")) {
									showEditDialog(currentUser);
								}else{
									 Message msg = new Message (); 
									 msg.what = 3;
									 msg.obj = currentUser;
									 AppExecutor.getInstance().sendMessage(msg,adapter);
								}
						}else{
							Message msg = new Message();
							msg.what = 3;
							msg.obj = currentUser;
							AppExecutor.getInstance().sendMessage(msg,adapter);
						}
					}
				} else {
					//如果是添加成员
					if (currentUser.getRealName().equals(getResources().getString(R.string.menberItemAdd)) ) {
						// The add cell opens the popup with no user, which selects the add title
						// and prompt.
						showEditDialog(null);
					}
					if (currentUser.getRealName().equals(getResources().getString(R.string.menberItemGust)) ) {							
						EventTracker.onEvent("c_set_family_visitor");
						//游客模式
						Message msg = new Message();
						// The guest cell posts what 6 with a fixed integer payload instead of a
						// user.
						msg.what = 6;
						msg.obj = 88888888;
						AppExecutor.getInstance().sendMessage(msg,adapter);
					}
				}
			}
		});
		// Starting icon state; bind overwrites all three.
		deleteView.setVisibility(INVISIBLE);
		checkView.setVisibility(INVISIBLE);
		relationView.setVisibility(VISIBLE);
		
	}
	
	/**
	 * The title and message switch on user: null means adding a member, otherwise editing that
	 * one. The popup is built on the activity stored by bind, so bind must have run first.
	 */
	@SuppressLint("WrongConstant")
	private void showEditDialog(final UserBase user) {
		DialogContent dialog = new DialogContent();
		dialog.setTitle(user == null ? getContext().getString(R.string.alone_reg_add_title) : getContext().getString(R.string.alone_reg_title));
		dialog.setMessage(user == null ? getContext().getString(R.string.alone_reg_add_prompt) : getContext().getString(R.string.alone_reg_prompt));
		dialog.setButtonTexts(buttonTexts);
		dialog.setGravity(Gravity.CENTER);
		MemberPopup popup = new MemberPopup(activity);
		popup.setFocusable(true);
		popup.setup(new AddMemberCallback(),user,true);
		new PopupShower(popup).show(dialog);
	}

	/**
	 * Receives the popup's result. A null user is ignored; otherwise the member is persisted with
	 * BleUserSaver and posted with what 3, the same code a plain tap on a member sends.
	 */
	public class AddMemberCallback implements OnMemberSelectedListener {

		@Override
		public void onSelected(UserBase user, boolean confirm) {
			if (user == null) {
				return;
			}
			new BleUserSaver(context).save(user);
			Message msg = new Message();
			msg.what = 3;
			msg.obj = user;
			AppExecutor.getInstance().sendMessage(msg,adapter);
		}
	}

	public interface OnMemberSelectedListener {
		void onSelected(UserBase user, boolean confirm);
	}

	/**
	 * Later steps override earlier ones, so the PUId 0 and id -1 branches win over the delete-mode
	 * and check-icon settings. A null user returns at once and leaves the cell showing whatever it
	 * was last bound to.
	 */
	public void bind(FamilyAdapter adapter,UserBase user, Boolean deleteMode, Activity activity) {
		
		if (user == null) {
			return;
		}
		
		this.activity = activity;
		this.deleteMode = deleteMode;
		this.adapter = adapter;
		currentUser = user;
		
		this.user = user;
		// Status 3 hides the cell completely.
		if (this.user.getStatus() == 3) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
		}

		String email = user.getRealName();
		// Falls back to the phone number when the real name is null or blank.
		String name = email == null || email.trim().equals("") ? user.getPhoneNo():email;
		nameView.setText(StringUtils.formatName(name));
		
		
		
		String[] relationNameArr = getResources().getStringArray(R.array.family_relation_name);
		int relevanceName = user.getRelevanceName();
		if (relevanceName == 88) {
			relevanceName = 13;
		} else if(relevanceName == 0){
			relevanceName = 1;
		}
		// Relation codes index the array from 1: code 5 gives index 4, and code 88 is mapped to
		// 13, giving index 12. A raw code of 0 picks the last entry, because the ternary tests the
		// original value and uses the array length.
		String relation = relationNameArr[(user.getRelevanceName()== 0 ? relationNameArr.length : relevanceName) - 1];
		relationView.setText(relation);
		
		if (deleteMode) {
			deleteView.setVisibility(VISIBLE);
			checkView.setVisibility(INVISIBLE);
		} else {
			deleteView.setVisibility(INVISIBLE);

			// The check mark goes on the member whose id matches the account currently active in
			// UserManager.
			int currentUserId = UserManager.getInstance().getCurrentUserId();
			if (user.getUserId() == currentUserId) {
				checkView.setVisibility(VISIBLE);
			} else {
				checkView.setVisibility(INVISIBLE);
			}

		}
		
		String avatarUrl = "";
		if (user.getAvatarUrl() !=null ) {
			avatarUrl = user.getAvatarUrl();
		}
		int userId = user.getUserId();
		int puid = user.getPUId();
		DebugLog.log("","bean puid:"+puid+" userid:"+userId);
		// Members with PUId 0 show the fixed menberUser label instead of a relation and never show
		// the delete icon.
		if(puid == 0){
			deleteView.setVisibility(INVISIBLE);
			relationView.setText(context.getResources().getString(R.string.menberUser));
			relationView.setVisibility(VISIBLE);
		}else{
			relationView.setVisibility(VISIBLE);
		}
		if (user.getUserId() != -1) {
			nameView.setTextColor(context.getResources().getColor(R.color.black_dark));
			avatarView.setVisibility(VISIBLE);
			avatarBgView.setImageResource(R.drawable.f_avatarbg);
			// Sex 1 picks the boy default drawable and any other value picks the girl one;
			// avatarUrl is an empty string rather than null when the member has none.
			if("1".equals(String.valueOf(user.getSex()))){//男1
				AppImageManager.getInstance().loadImage(avatarUrl, avatarView, R.drawable.new_add_boy,R.drawable.new_add_boy);
			}else{
				AppImageManager.getInstance().loadImage(avatarUrl, avatarView, R.drawable.new_add_girl,R.drawable.new_add_girl);
			}
		}else{
			// Placeholder cells get a grey name, no relation, check or delete icon, and a button
			// image in place of the avatar.
			nameView.setTextColor(context.getResources().getColor(R.color.gray_text));
			relationView.setVisibility(INVISIBLE);
			checkView.setVisibility(INVISIBLE);
			deleteView.setVisibility(INVISIBLE);
			//如果是添加成员
			if (user.getRealName().equals(getResources().getString(R.string.menberItemAdd)) ) {
				avatarView.setVisibility(INVISIBLE);
				avatarBgView.setImageResource(R.drawable.f_add_btn);
			}
			if (user.getRealName().equals(getResources().getString(R.string.menberItemGust)) ) {			
				avatarView.setVisibility(INVISIBLE);
				avatarBgView.setImageResource(R.drawable.f_visitor_btn);
			}
		}
	}

}
