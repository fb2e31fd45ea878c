/*
 * Shows one message post, fetched by the id passed in the intent, with its author, text, picture
 * grid, date, likes and comments, and lets the user like it, comment on it, reply to a comment or
 * delete one. onCreate sizes the picture cells and starts the request;
 * GetHistoryMessageDetailCallback stores the result in circle and calls setItemData, which builds
 * the views and wires the input box, so the input and reply methods rely on that call having run.
 * On success each nested HttpCallback updates circle first and then patches the matching views, so
 * bean lists and view children stay in the same order. The comments container holds comment views
 * and 1dp dividers alternately, a layout that addCommentList builds and that addLatestComment and
 * removeCommentAt keep.
 */
package com.fenvatia.scale.ui.activity.friendcircle;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvatia.scale.R;
import app.date.DensityUtils;
import com.fenvatia.scale.util.EmptyUtil;
import com.fenvatia.scale.util.InputMethodUtil;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.component.PicViewer;
import com.fenvatia.scale.component.RoundAvatarImageView;
import com.fenvatia.scale.ui.dialog.ConfirmDialog2;
import com.fenvatia.scale.logic.bean.circle.CircleBean;
import com.fenvatia.scale.logic.bean.circle.CommentBean;
import com.fenvatia.scale.logic.bean.circle.GoodBean;
import com.fenvatia.scale.logic.bean.circle.PicBean;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.scale.service.ReportSyncer;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** 历史留言-留言详情 */
public class HistoryMessageDetailActivity extends FenvatiaBaseActivity implements
		View.OnClickListener {

	/**
	 * Page name passed to the analytics calls in onPause and onResume.
	 */
	private final String TAG = "HistoryMessageDetailActivity";

	/**
	 * Read from the intent extra "id" in onCreate and sent with the detail request.
	 */
	private String messageId; // 前个界面传递过来的动态ID
	/**
	 * Assigned in setItemData and null before the detail arrives; package-private so
	 * SendCommentCallback can clear it after a send.
	 */
	EditText commentEdit; // 评论输入框

	private LayoutInflater inflater;
	private AppImageManager imageLoader;
	/**
	 * These three start as a height-to-width ratio against a width of 90 and are replaced with
	 * pixel sizes in computeImageSizes; a lone picture uses the taller 160 ratio.
	 */
	private int smallImageHeight = 90;
	private int imageWidth = 90;
	private int bigImageHeight = 160;
	/**
	 * Given in dp here and converted to pixels in onCreate before computeImageSizes reads them.
	 */
	private int imageSpacing = 5; // 图片间隔
	private int sideMargins = 75; // 左右边距
	/**
	 * Shared by addPicRows and ClickImageListener, so a picture's list index is its row times this
	 * value plus its column.
	 */
	int columnCount = 3; // 图片列数

	/**
	 * Created in loadDetail and reused by the send, like and delete requests.
	 */
	ReportSyncer circleService; // 业务实现
	/**
	 * Null until the detail request succeeds; the view-building and click methods read it.
	 */
	CircleBean circle;
	String currentUserId; // 用户ID
	/**
	 * Empty when replying to the post itself, set to the comment author's id by commentUser.
	 */
	String replyToUserId; // 被回复用户ID
	private String replyToUserName;
	private String circleId; // 当前留言的id
	/**
	 * Kept as a field so the dialog listener hides the dialog that was shown last.
	 */
	ConfirmDialog2 popupDialog; // 删除评论的对话框

	private ScrollView scrollView; // 整体滚动视图
	/**
	 * Shown by commentBtn or commentUser, hidden by closeInput, and used as the hit area in
	 * isClickEditeText.
	 */
	private RelativeLayout commentInputLayout; // 评论输入部分

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		InputMethodUtil.register(this);

		setContentView(R.layout.activity_historymessage_detail);
		messageId = getIntent().getStringExtra("id");
		inflater = LayoutInflater.from(this);
		imageLoader = AppImageManager.getInstance();
		// Spacing and margins must become pixels before computeImageSizes subtracts them from the
		// pixel screen width.
		imageSpacing = DensityUtils.dipToPx(this, imageSpacing);
		sideMargins = DensityUtils.dipToPx(this, sideMargins);
		// Kept as a string; comment clicks parse it back with Integer.parseInt.
		currentUserId = String.valueOf(UserManager.getInstance().getUserId());
		computeImageSizes();
		// The request is asynchronous; views are filled only when GetHistoryMessageDetailCallback
		// receives a non-null post.
		loadDetail(); // 加载数据

	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page span opened in onResume, so each visible period is counted once.
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	/**
	 * 加载数据
	 */
	private void loadDetail() {
		circleService = new ReportSyncer(this);
		// The callback closes this loading dialog on both success and failure.
		showLoadDialog(true);
		circleService.getMessageDetail(new GetHistoryMessageDetailCallback(this), messageId);
	}

	// 计算图片大小
	private void computeImageSizes() {
		// Column width is the screen width less the side margins, another 20dp and the two gaps
		// between three columns, split three ways. On a 1080 px screen at density 3: (1080 - 225 -
		// 60 - 30) / 3 = 255.
		int columnWidth = (DensityUtils.getScreenWidth(this)
				- sideMargins
				- DensityUtils.dipToPx(this, 20.0F)
				- imageSpacing * (columnCount - 1))
				/ columnCount;

		// Heights keep their ratio to the old width: 90 * 255 / 90 = 255 and 160 * 255 / 90 = 453
		// after integer division. imageWidth is updated last because both lines divide by its old
		// value; a second call would rescale from the new width.
		smallImageHeight = smallImageHeight * columnWidth / imageWidth;
		bigImageHeight = bigImageHeight * columnWidth / imageWidth;
		imageWidth = columnWidth;
	}

	@Override
	public void onClick(View view) {
		// Only the back area is handled here; other buttons set their own listeners.
		switch (view.getId()) {
		case R.id.leftLl:// 返回
			finish();
			break;
		default:
			break;
		}
	}

	// 初始化内容
	public void setItemData() {
		// Requires circle to be set; it looks up the views, fills them and wires the input box, so
		// commentBtn, commentUser and sendComment depend on it having run first.
		ImageView headIv = (ImageView) findViewById(R.id.headIv);
		TextView nameTv = (TextView) findViewById(R.id.nameTv);
		TextView contentTv = (TextView) findViewById(R.id.contentTv);
		TextView dateTv = (TextView) findViewById(R.id.dateTv);
		Button commentBtn = (Button) findViewById(R.id.commentBtn);
		LinearLayout picLl = (LinearLayout) findViewById(R.id.picLl);
		scrollView = (ScrollView) findViewById(R.id.mScrollView);
		commentInputLayout = (RelativeLayout) findViewById(R.id.commentEtLl);
		commentEdit = (EditText) findViewById(R.id.commentEt);
		// The keyboard shows a send action, which the listener below treats as submit.
		commentEdit.setImeOptions(EditorInfo.IME_ACTION_SEND);
		commentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// EditorInfo.IME_ACTION_SEND has the value 4, and IME_NULL is what an Enter key
				// press reports; an empty box is ignored so no blank comment goes out, and the
				// current replyToUserId goes with the text.
				if ((actionId == EditorInfo.IME_NULL || actionId == 4)
						&& !commentEdit.getText().toString().equals("")) {
					sendComment(commentEdit.getText().toString(), replyToUserId);
					return true;
				}
				return false;
			}
		});
		// Cleared first so pictures are not added twice if this runs again.
		picLl.removeAllViews();

		LinearLayout commentLinearLayout = (LinearLayout) findViewById(R.id.commentLl);
		View contentView = findViewById(R.id.contentLl);
		// The content area is made visible only once the post is present.
		contentView.setVisibility(View.VISIBLE);

		nameTv.setText(circle.getUserName());

		if (EmptyUtil.isEmpty(circle.getContent())) {
			contentTv.setVisibility(View.GONE);
		} else {
			contentTv.setVisibility(View.VISIBLE);
			contentTv.setText(circle.getContent());
		}

		if (!EmptyUtil.isEmpty(circle.getPicBeans())) {
			addPicRows(circle.getPicBeans(), picLl);
		}

		// Sex "1" picks the male default avatar; any other value, null included, picks the female
		// one. The default is shown at once and also passed to the loader as placeholder and error
		// image.
		if ("1".equals(circle.getSex())) {
			headIv.setImageResource(R.drawable.default_head_min_man);
			imageLoader.loadImage(circle.getUserHead(), headIv,
					R.drawable.default_head_min_man,
					R.drawable.default_head_min_man);
		} else {
			headIv.setImageResource(R.drawable.default_head_min_women);
			imageLoader.loadImage(circle.getUserHead(), headIv,
					R.drawable.default_head_min_women,
					R.drawable.default_head_min_women);
		}

		// getDate is taken as milliseconds and formatted as date and time in the device locale.
		dateTv.setText(DateUtils.formatDateTime(this, circle.getDate(),
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));

		// 增加赞及评论
		if (EmptyUtil.isEmpty(circle.getCommentBeans())
				&& EmptyUtil.isEmpty(circle.getGoodBeans())) {
			// The comment area is hidden only when there are neither likes nor comments.
			commentLinearLayout.setVisibility(View.GONE);
		} else {
			commentLinearLayout.removeAllViews();
			commentLinearLayout.setVisibility(View.VISIBLE);
		}

		// 点赞排版--如有就显示，没有赞则显示评论
		if (!EmptyUtil.isEmpty(circle.getGoodBeans())) {
			// When likes exist, comments are added inside addGoodsPanel's layout callback instead
			// of here, so they are added once.
			addGoodsPanel(commentLinearLayout,
					circle.getGoodBeans());
		} else if (!EmptyUtil.isEmpty(circle.getCommentBeans())) {
			addCommentList(commentLinearLayout,circle.getCommentBeans());
		}

		// 点击留言回复按钮
		commentBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 回复动态
				commentBtn(null);
			}
		});

	}

	// 显示点赞用户名称
	private void addGoodsPanel(final LinearLayout commentLinearLayout,
			final List<GoodBean> goodList) {

		// Inflated without a parent; it is attached only in the layout callback below.
		final View goodsView = inflater.inflate(R.layout.item_detail_goods,
				null);

		final LinearLayout goodPanelLl = (LinearLayout) goodsView
				.findViewById(R.id.goodsLl);

		final ImageView likeIconIv = (ImageView) goodsView
				.findViewById(R.id.goodsIconIv);

		// The panel width depends on the like icon's position, known only after layout, so the
		// work waits for a global layout callback.
		commentLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The listener removes itself on its first call so the panel is built
						// once; API 16 renamed the removal method.
						if (Build.VERSION.SDK_INT >= 16) {
							commentLinearLayout.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						} else {
							commentLinearLayout.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						}
						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodPanelLl
								.getLayoutParams();
						// The names or avatars area gets the like icon's right edge as its width,
						// which addGoodAvatarRows then splits into columns.
						params.width = likeIconIv.getRight();
						goodPanelLl.setLayoutParams(params);
						// 如果头像数过多，就横向排列
						if (goodList != null && goodList.size() > 4) {
							addGoodAvatarRows(goodPanelLl, goodList, params.width);
						} else {
							TextView nameTv = new TextView(
									HistoryMessageDetailActivity.this);
							// Each name is appended followed by a space after a leading space, so
							// likes from A and B read " A B "; names EmptyUtil reports empty are
							// skipped.
							nameTv.setText(" ");

							if (goodList != null) {// 不是null时，添加
								for (GoodBean goodBean : goodList) {
									if (!EmptyUtil.isEmpty(goodBean
											.getUserName())) {
										nameTv.setText(nameTv.getText()
												+ goodBean.getUserName() + " ");
									}
								}
							}
							nameTv.setTextColor(Color.parseColor("#5f6d91"));
							goodPanelLl.addView(nameTv);
						}
						// Index 0 keeps the likes above the comments.
						commentLinearLayout.addView(goodsView, 0);
						// 有评论时在点赞下方显示
						if (!EmptyUtil.isEmpty(circle.getCommentBeans())) {
							addCommentList(commentLinearLayout, circle.getCommentBeans());
						}
					}
				});

	}

	/**
	 * Rebuilds the likes panel from circle.getGoodBeans() after a like request. An existing view
	 * with id goodsView is reused; otherwise one is inflated and inserted at index 0 of the
	 * comment area.
	 */
	final void refreshGoodsPanel() {
		List<GoodBean> goodList = circle.getGoodBeans(); // 刷新的数据/最新状态
		final LinearLayout commentLinearLayout = (LinearLayout) findViewById(R.id.commentLl);

		View goodsView = null;
		if (findViewById(R.id.goodsView) != null) {
			goodsView = findViewById(R.id.goodsView);// 已存在则复用
			// With no likes left the existing panel is hidden, and the method returns before any
			// layout listener is registered.
			if (EmptyUtil.isEmpty(goodList)) {
				goodsView.setVisibility(View.GONE);
				return; // 无点赞用户，不显示
			}
			goodsView.setVisibility(View.VISIBLE);
		} else {
			goodsView = inflater.inflate(R.layout.item_detail_goods, null);
			commentLinearLayout.addView(goodsView, 0);
			commentLinearLayout.setVisibility(View.VISIBLE);
		}
		final LinearLayout goodPanelLl = (LinearLayout) goodsView
				.findViewById(R.id.goodsLl);
		// Old names or avatar rows are removed before the callback refills the panel.
		goodPanelLl.removeAllViews();
		final ImageView likeIconIv = (ImageView) goodsView
				.findViewById(R.id.goodsIconIv);

		commentLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (Build.VERSION.SDK_INT >= 16) {
							commentLinearLayout.getViewTreeObserver()
									.removeOnGlobalLayoutListener(this);
						} else {
							commentLinearLayout.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);
						}

						LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) goodPanelLl
								.getLayoutParams();
						params.width = likeIconIv.getRight();
						goodPanelLl.setLayoutParams(params);

						// The list is read again at layout time, so the panel shows the likes
						// current then.
						List<GoodBean> goods = circle.getGoodBeans();
						// 如果头像数过多，就横向排列
						if (goods != null && goods.size() > 4) {
							addGoodAvatarRows(goodPanelLl, goods, params.width);
						} else {
							TextView nameTv = new TextView(
									HistoryMessageDetailActivity.this);
							nameTv.setText(" ");

							if (goods != null) {// 不是null时，添加
								for (GoodBean goodBean : goods) {
									if (!EmptyUtil.isEmpty(goodBean
											.getUserName())) {
										nameTv.setText(nameTv.getText()
												+ goodBean.getUserName() + " ");
									}
								}
							}
							nameTv.setTextColor(Color.parseColor("#5f6d91"));
							goodPanelLl.addView(nameTv);
						}
					}
				});

	}

	/**
	 * Fills the container with rows of up to eight square avatars in list order. Column width is
	 * parentWidth less eight 10dp gaps, divided by eight: at density 3 with parentWidth 900, (900
	 * - 240) / 8 = 82. Row count rounds up, so 11 likes give rows of 8 and 3.
	 */
	private void addGoodAvatarRows(LinearLayout container,List<GoodBean> data, int parentWidth) {
		int headIconSpacing = DensityUtils.dipToPx(this, 10.0F); // 10dp间隔
		// This local shadows the field of the same name, so the picture grid keeps three columns.
		int columnCount = 8; // 头像列数
		int columnWidth = (parentWidth - columnCount * headIconSpacing)
				/ columnCount;
		// Row height equals column width, so avatars are square.
		int columnHeight = columnWidth;

		int rowCount = 0;
		if (data.size() % columnCount == 0) {
			rowCount = data.size() / columnCount;
		} else {
			rowCount = data.size() / columnCount + 1;
		}

		for (int i = 0; i < rowCount; i += 1) {
			LinearLayout rowLayout = new LinearLayout(this);
			rowLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, columnHeight);
			// Each row gets half a gap above, and the last row also half a gap below.
			rowLayoutParams.topMargin = headIconSpacing / 2;
			if (i == rowCount - 1) {
				rowLayoutParams.bottomMargin = headIconSpacing / 2;
			}
			rowLayout.setGravity(Gravity.CENTER_VERTICAL);
			rowLayout.setLayoutParams(rowLayoutParams);

			int columnCountTmp;
			// A row is full when enough likes remain to fill it; with 16 likes the second row
			// leaves 16 - 16 = 0 and is full, otherwise the row holds the remainder.
			if (data.size() - (i + 1) * columnCount >= 0) {
				columnCountTmp = columnCount;
			} else {
				columnCountTmp = data.size() % columnCount;
			}
			for (int j = 0; j < columnCountTmp; j++) {
				GoodBean headImg = data.get(i * columnCount + j);
				RoundAvatarImageView imageView = new RoundAvatarImageView(
						getApplicationContext());
				LinearLayout.LayoutParams columnLayoutParams = new LinearLayout.LayoutParams(
						columnWidth, columnHeight);
				if (j > 0) {
					// Only avatars after the first in a row get a left gap.
					columnLayoutParams.leftMargin = headIconSpacing;
				}
				imageView.setLayoutParams(columnLayoutParams);
				// 男默认头像
				if ("1".equals(headImg.getSex())) {
					imageView.setImageResource(R.drawable.default_head_min_man);
					imageLoader.loadImage(headImg.getUserHead(),
							imageView, R.drawable.default_head_min_man,
							R.drawable.default_head_min_man);
				} else {
					imageView
							.setImageResource(R.drawable.default_head_min_women);
					imageLoader.loadImage(headImg.getUserHead(),
							imageView, R.drawable.default_head_min_women,
							R.drawable.default_head_min_women);
				}
				rowLayout.addView(imageView);
			}
			container.addView(rowLayout);
		}
	}

	// 增加一条最新评论
	final void addLatestComment() {

		// Appends the newest bean in circle.getCommentBeans(), so that bean must already be in the
		// list when this runs.
		LinearLayout commentsLl = null;
		// When the post had no comments the container does not exist yet; it is then inflated,
		// appended to the comment area, and that area is shown.
		if (findViewById(R.id.commentsLl) != null) {
			commentsLl = (LinearLayout) findViewById(R.id.commentsLl);
		} else {
			View commentsLayout = inflater.inflate(
					R.layout.message_detail_comments, null);
			commentsLl = (LinearLayout) commentsLayout
					.findViewById(R.id.commentsLl);
			LinearLayout messageDetailLl = (LinearLayout) findViewById(R.id.commentLl);
			messageDetailLl.addView(commentsLayout);
			messageDetailLl.setVisibility(View.VISIBLE);
		}

		// With more than one comment a 1dp divider goes in first, keeping the comment, divider,
		// comment order that removeCommentAt relies on; the first comment gets none.
		if (circle.getCommentBeans().size() > 1) {
			View view = new View(getApplicationContext());
			view.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(
							getApplicationContext(), 1.0F)));
			view.setBackgroundColor(getResources().getColor(R.color.divide_color));
			commentsLl.addView(view);
		}

		// The new comment is the last bean, so its index is the list size minus one.
		int index = circle.getCommentBeans().size() - 1;
		commentsLl
				.addView(createCommentView(circle.getCommentBeans().get(index), index));

	}

	// 在位置为index上移出一条评论及其上的divide，如果只有这一条评论，不移除divide
	final void removeCommentAt(int index) {
		// Comment views sit at even child positions and dividers at odd ones, so comment k is
		// child 2k and its divider above is child 2k-1. For k = 2, index becomes 3: child 4 is
		// removed, then child 3. For k = 0, child 0 is removed, then the divider that was below it
		// (now child 0).
		index = index * 2;
		index--;
		final LinearLayout commentsLl = (LinearLayout) findViewById(R.id.commentsLl);
		if (commentsLl.getChildCount() > index + 1) {// 如果包含index位置，删除评论
			commentsLl.removeViewAt(index + 1);
		}
		if (commentsLl.getChildCount() > index && index > 0) {// 只有一条评论、大于第一个，不移除
			commentsLl.removeViewAt(index);// 评论上方的divide
		} else if (index < 0 && commentsLl.getChildCount() > 0) {
			commentsLl.removeViewAt(0);// 第一条评论下方的divide
		}
	}

	// 增加评论
	final void addCommentList(final LinearLayout commentLinearLayout,
			List<CommentBean> commentBeans) {

		// Each call inflates and appends a new container; n comments yield 2n - 1 children, with a
		// divider after every comment but the last.
		View commentsLayout = inflater.inflate(
				R.layout.message_detail_comments, null);
		LinearLayout commentsLl = (LinearLayout) commentsLayout
				.findViewById(R.id.commentsLl);
		for (int i = 0; i < commentBeans.size(); i++) {
			// The list index i is stored as the view's tag.
			commentsLl.addView(createCommentView(commentBeans.get(i), i));
			if (i != commentBeans.size() - 1) {
				View divLayout = new View(getApplicationContext());
				divLayout.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils
								.dipToPx(getApplicationContext(), 1.0F)));
				divLayout.setBackgroundColor(getResources().getColor(R.color.divide_color));
				commentsLl.addView(divLayout);
			}
		}
		commentLinearLayout.addView(commentsLayout);

	}

	/**
	 * Builds one comment row: a title with the author and any reply target coloured, the text, and
	 * an avatar; a tap replies or opens the delete dialog.
	 */
	private View createCommentView(final CommentBean comment,
			final int i) {
		View commentView = inflater.inflate(R.layout.item_detail_comment, null);
		TextView contentTv = (TextView) commentView
				.findViewById(R.id.commentContentTv);
		TextView titleTv = (TextView) commentView
				.findViewById(R.id.commentTitleTv);
		RoundAvatarImageView headIconIV = (RoundAvatarImageView) commentView
				.findViewById(R.id.imgAvatarbg);

		titleTv.setTextColor(Color.parseColor("#5f6d91"));
		contentTv.setTextColor(Color.BLACK);
		contentTv.setText(comment.getContent());

		// Concatenating with "" turns a null name into the text "null" instead of failing on
		// length() below.
		String username = "" + comment.getUserName();
		String replyUserName = comment.getReplyUserName();
		SpannableStringBuilder sb = null;
		if (!EmptyUtil.isEmpty(replyUserName)) {
			// The title reads name, space, reply text, target name, colon.
			sb = new SpannableStringBuilder(username + " "
					+ getString(R.string.reply) + replyUserName + ":");
			// 给姓名字符串按照不同颜色填充不同显示
			ForegroundColorSpan namecolor = new ForegroundColorSpan(
					Color.parseColor("#5f6d91"));
			sb.setSpan(namecolor, 0, username.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// 将头信息盖住
			ForegroundColorSpan toedu = new ForegroundColorSpan(
					Color.BLACK);
			// The offsets treat the space and reply text as four characters: for author "Tom" the
			// black span covers 3 to 7 and target "Ann" is coloured from 7 to 10.
			sb.setSpan(toedu, username.length(), username.length() + 4,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			// 被回复人的名字按照不同颜色填充显示
			ForegroundColorSpan touxi_namecolor = new ForegroundColorSpan(
					Color.parseColor("#5f6d91"));
			sb.setSpan(touxi_namecolor, username.length() + 4,
					username.length() + replyUserName.length() + 4,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			sb = new SpannableStringBuilder(username + ":");
			// 给姓名字符串按照不同颜色填充不同显示
			ForegroundColorSpan namecolor = new ForegroundColorSpan(
					Color.parseColor("#5f6d91"));
			// Without a reply target the colon is coloured along with the name.
			sb.setSpan(namecolor, 0, username.length() + 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		titleTv.setText(sb);
		// 男女默认头像
		if ("1".equals(comment.getSex())) {
			headIconIV.setImageResource(R.drawable.default_head_min_man);
			imageLoader.loadImage(
					comment.getUserHead(), headIconIV,
					R.drawable.default_head_min_man,
					R.drawable.default_head_min_man);
		} else {
			headIconIV.setImageResource(R.drawable.default_head_min_women);
			imageLoader.loadImage(
					comment.getUserHead(), headIconIV,
					R.drawable.default_head_min_women,
					R.drawable.default_head_min_women);
		}

		// The position i is captured when the view is built. The delete and reply paths look up the
		// comment's current position in circle.getCommentBeans() when tapped.
		commentView.setTag(i);
		commentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both ids must be numeric strings; Integer.parseInt throws on anything else.
				int cUserId = Integer.parseInt(circle.getUserId());
				int commentUserId = Integer.parseInt(comment.getUserId()); // 评论的userId

				int id = Integer.parseInt(currentUserId);
				int position = circle.getCommentBeans().indexOf(comment);

				// The post owner and the comment's author get the delete dialog; any other user
				// gets a reply.
				if ((cUserId != id) && (commentUserId != id)) { // 既不是本人评论也不是动态所有者时回复

					// 将焦点给评论输入框
					commentUser(position, view);

				} else { // 否则删除评论
					delCommentBtn(position, view);
				}

			}
		});
		return commentView;
	}

	// 添加图片行
	private void addPicRows(List<PicBean> data,
			LinearLayout container) {

		// Lays out pictures in rows of columnCount in list order, so 7 pictures give rows of 3, 3
		// and 1. Thumbnail URLs are used, and totalCount lets a lone picture get the tall cell.
		int totalCount = data.size();
		int rowCount = 0;
		if (data.size() % columnCount == 0) {
			rowCount = totalCount / columnCount;
		} else {
			rowCount = totalCount / columnCount + 1;
		}
		for (int i = 0; i < rowCount; i += 1) {
			LinearLayout rowLayout = null;
			int columnCountTmp = 0;
			if (data.size() - (i + 1) * columnCount >= 0) {
				columnCountTmp = columnCount;
			} else {
				columnCountTmp = data.size() % columnCount;
			}
			if (columnCountTmp > 0) {

				String[] thumbnailUrls = new String[columnCountTmp];
				for (int j = 0; j < thumbnailUrls.length; j++) {
					// The list index is the row times the column count plus the column.
					int indexImage = columnCount * i + j;
					thumbnailUrls[j] = data
							.get(indexImage).getThumbnail();
				}

				rowLayout = createPicRow(i, thumbnailUrls, totalCount);
				container.addView(rowLayout);
			}
		}
	}

	// 添加行中的图片
	private LinearLayout createPicRow(int rowIndex, String[] imgUrls,
			int totalCount) {
		LinearLayout rowLayout = new LinearLayout(this);
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Only rows after the first get a top gap.
		if (rowIndex > 0) {
			rowLayoutParams.topMargin = imageSpacing;
		}

		rowLayout.setLayoutParams(rowLayoutParams);

		for (int i = 0; i < imgUrls.length; i += 1) {
			View itemView = createPicView(rowIndex, i, imgUrls[i], totalCount);
			rowLayout.addView(itemView);
		}
		return rowLayout;
	}

	// 添加列中的图片
	private View createPicView(int rowIndex, int columnIndex, String imgUrl,
			int totalCount) {
		LinearLayout.LayoutParams layoutParams;
		// Only a post with exactly one picture uses the taller cell; cells are imageWidth wide
		// either way.
		if (totalCount == 1) {
			layoutParams = new LinearLayout.LayoutParams(imageWidth,
					bigImageHeight);
		} else {
			layoutParams = new LinearLayout.LayoutParams(imageWidth,
					smallImageHeight);
		}

		if (columnIndex > 0) {
			layoutParams.leftMargin = imageSpacing;
		}
		ImageView imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageView.setLayoutParams(layoutParams);
		imageLoader.loadImage(imgUrl, imageView, 0, 0);

		// Row and column are kept so the click can rebuild the list index for the viewer.
		imageView.setOnClickListener(new ClickImageListener(rowIndex,
				columnIndex, imageView));

		return imageView;
	}

	/**
	 * 显示点赞评论
	 * 
	 * @param view
	 *            弹出框的锚点视图
	 */
	private void showCommentPopup(final View view) {

		// Offers like and comment buttons in a small popup beside the anchor view.
		View popView = inflater.inflate(R.layout.pop_comment, null);
		final PopupWindow popupWindow = new PopupWindow(popView,
				DensityUtils.dipToPx(this, 121.0F),
				DensityUtils.dipToPx(this, 35.0F));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setAnimationStyle(R.style.PopupAnimation);// 弹出效果

		// 计算位置
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// The popup ends 15dp left of the anchor and is centred on it vertically. At density 3
		// with the anchor at (900, 600) and 60 px tall: popup 363 x 105, x = 900 - 363 - 45 = 492,
		// y = 600 - 52 + 30 = 578.
		popupWindow.showAtLocation(
				view,
				Gravity.NO_GRAVITY,
				location[0] - popupWindow.getWidth()
						- DensityUtils.dipToPx(this, 15.0F), location[1]
						- popupWindow.getHeight() / 2 + view.getHeight() / 2);

		RelativeLayout goodBtn = (RelativeLayout) popView
				.findViewById(R.id.goodBtn);
		RelativeLayout commentBtn = (RelativeLayout) popView
				.findViewById(R.id.commentBtn);

		goodBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each button dismisses the popup after starting its action.
				goodBtn(null);
				popupWindow.dismiss();
			}
		});

		commentBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 回复动态
				commentBtn(view);
				popupWindow.dismiss();
			}
		});
	}

	/*
	 * 回复动态评论
	 */
	public void commentBtn(View view) {
		// Opens the input for a comment on the post itself; clearing the reply name, hint and id
		// makes the next send carry no reply target.
		commentInputLayout.setVisibility(View.VISIBLE);

		InputMethodUtil.showSoftInput(commentEdit);

		circle.getCommentBeans();
		replyToUserName = "";
		commentEdit.setHint("");
		replyToUserId = "";
		circleId = circle.getId();

	}

	/*
	 * 回复人评论
	 */
	public void commentUser(int commentIndex, View view) {
		// Opens the input as a reply to the comment at commentIndex; the hint shows the reply text
		// and that author's name, and the author's id becomes the reply target for the next send.
		commentInputLayout.setVisibility(View.VISIBLE);
		InputMethodUtil.showSoftInputAndScroll(this.commentEdit, this.scrollView, view, 1000);
		List<CommentBean> commentBeans = circle.getCommentBeans();
		replyToUserName = commentBeans.get(commentIndex).getUserName();
		commentEdit.setHint(getString(R.string.reply) + replyToUserName
				+ ":");
		replyToUserId = commentBeans.get(commentIndex).getUserId();
		circleId = circle.getId();
	}

	// 评论回复
	private void sendComment(final String content, final String replyToUserId) {
		// The current user must be non-null, since its name is read; on success
		// SendCommentCallback appends the returned comment.
		UserBase user = UserManager.getInstance().getCurrentUser();
		circleService.sendComment(content, circle.getId(), replyToUserId, replyToUserName,
				user.getUserName(), circle.getCommentBeans(), new SendCommentCallback(this));
	}

	// 隐藏评论输入框及软键盘
	public void closeInput() {
		// The reply target is left as it is until the next commentBtn or commentUser call.
		commentInputLayout.setVisibility(View.GONE);
		InputMethodUtil.hideSoftInput(this.commentEdit);
	}

	// 点赞
	public void goodBtn(View view) {
		// Sends the like with the current likes; GoodCallback replaces them with the returned list
		// and refreshes the panel.
		circleService.sendGood(circle.getId(), circle.getGoodBeans(),
				new GoodCallback(this));
	}

	// 查看大图
	public void picClick(int index, View view) {
		// Ignored until the post has loaded; the tapped view's screen position and size go to the
		// viewer with the full picture list and start index.
		if (circle != null) {
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			new PicViewer(this).show(location[0], location[1],
					view.getWidth(), view.getHeight(), circle.getPicBeans(), index);
		}
	}

	// 图片事件
	private class ClickImageListener implements View.OnClickListener {
		private int rowIndex;
		private int columnIndex;
		private ImageView imageView;

		public ClickImageListener(int rowIndex, int columnIndex,
				ImageView imageView) {
			this.rowIndex = rowIndex;
			this.columnIndex = columnIndex;
			this.imageView = imageView;
		}

		@Override
		public void onClick(View v) {
			// Row 1, column 2 gives 1 * 3 + 2 = 5, the sixth picture.
			picClick(rowIndex * columnCount + columnIndex, imageView);
		}
	}

	// 删除评论
	public void delCommentBtn(int positon, View view) {
		// The position comes from the tap and travels through the dialog listener to
		// DeleteCommentCallback; it must be in range of the comment list.
		showDeleteDialog(circle.getCommentBeans()
				.get(positon).getId(), positon);
	}

	// 删除评论提醒
	private void showDeleteDialog(String commentId, int positon) {

		// A new dialog replaces the field each time; the listener hides whichever dialog the field
		// holds.
		popupDialog = new ConfirmDialog2(this).setMessage(getString(R.string.bbs_comment_delect_dialog_mes))
				.setListener(new DeleteCommentPositiveButtonDialogListener(commentId, positon));
		popupDialog.show();// 直接显示
	}

	// 删除评论确认
	class DeleteCommentPositiveButtonDialogListener implements
			ConfirmDialog2.ConfirmDialogListener {
		DeleteCommentPositiveButtonDialogListener(String commentId, int positon) {
			this.commentId = commentId;
			this.positon = positon;
		}

		String commentId;
		int positon;

		@Override
		public void onConfirm() {
			// The local list and views change only in DeleteCommentCallback, after the server
			// confirms.
			popupDialog.hide();
			circleService.deleteComment(commentId, circle.getId(),
					new DeleteCommentCallback(HistoryMessageDetailActivity.this,
							positon));
		}

		// 取消删除
		@Override
		public void onCancel() {
			popupDialog.hide();
		}
	}

	public void publishBroadcast(int delete_type, String delete_id) {
		// Any receiver registered for this action string gets the delete type and id as extras.
		Intent intent = new Intent("com.scale.fenvatia.circlr.delete");
		intent.putExtra("delete_type", delete_type);
		intent.putExtra("delete_id", delete_id);
		sendBroadcast(intent);
	}

	// 触碰到输入框以外的位置时隐藏输入框
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Checked only on finger-up, so a tap ending outside the input box closes it; the event is
		// passed on in every case.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			if (!isClickEditeText(ev)) {
				closeInput(); // 不在输入框上就隐藏
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 判断位置是不是在输入框上，输入框尚未初始化时返回true
	 * 
	 * @param ev
	 * @return
	 */
	public boolean isClickEditeText(MotionEvent ev) {
		// Returning true while the layout is null keeps dispatchTouchEvent from calling closeInput
		// before setItemData has set it.
		if (this.commentInputLayout != null) { // 可编辑文本框
			View l = this.commentInputLayout;
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			l.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + l.getHeight();
			int right = left + l.getWidth();
			// The tests are strict, so a touch exactly on an edge counts as outside.
			if (ev.getX() > left && ev.getX() < right && ev.getY() > top
					&& ev.getY() < bottom) {
				// 如果点击在可编辑文本框上，不处理，保证输入文本
				return true;
			} else {
				return false;
			}
		}
		return true;
	}

	/** The post arrived: it is shown; a failure is told. */
	static class GetHistoryMessageDetailCallback extends HttpCallback<CircleBean> {
		private final HistoryMessageDetailActivity activity;

		GetHistoryMessageDetailCallback(HistoryMessageDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onResponse(CircleBean data, HttpResponse2 response) {
			// The loading dialog closes on both outcomes; a null post leaves the screen unfilled
			// and shows no message.
			activity.hideLoadDialog();
			if (data != null) {
				activity.circle = data;
				activity.setItemData();
			}
		}

		@Override
		protected void onFailure(IOException e) {
			activity.hideLoadDialog();
			activity.showToast(R.string.load_data_failure);
		}
	}

	/** The comment was saved: it is added under the post and the input closes. */
	static class SendCommentCallback extends HttpCallback<CommentBean> {
		private final HistoryMessageDetailActivity activity;

		SendCommentCallback(HistoryMessageDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onResponse(CommentBean data, HttpResponse2 response) {
			// A null result is ignored, leaving the input open with its text.
			if (data == null) {
				return;
			}
			// A post loaded without comments may have a null list, so one is created before
			// appending.
			if (activity.circle.getCommentBeans() == null) {
				activity.circle.setCommentBeans(new ArrayList<CommentBean>());
			}
			// The bean is added before addLatestComment, which reads the last element and the list
			// size.
			activity.circle.getCommentBeans().add(data);
			activity.commentEdit.setText("");
			activity.closeInput();
			activity.addLatestComment();
		}

		@Override
		protected void onFailure(IOException e) {
			activity.showToast(R.string.request_fail_check_network);
		}
	}

	/** The like was saved: the likes panel shows the post's new likes. */
	static class GoodCallback extends HttpCallback<List<GoodBean>> {
		private final HistoryMessageDetailActivity activity;

		GoodCallback(HistoryMessageDetailActivity activity) {
			this.activity = activity;
		}

		@Override
		protected void onResponse(List<GoodBean> data, HttpResponse2 response) {
			// The returned list replaces the local one outright rather than being merged.
			activity.circle.setGoodBeans(data);
			activity.refreshGoodsPanel();
		}

		@Override
		protected void onFailure(IOException e) {
			activity.showToast(R.string.request_fail_check_network);
		}
	}

	/** The comment at position was deleted: its row goes. */
	static class DeleteCommentCallback extends HttpCallback<String> {
		private final HistoryMessageDetailActivity activity;
		private final int position;

		DeleteCommentCallback(HistoryMessageDetailActivity activity, int position) {
			this.activity = activity;
			this.position = position;
		}

		@Override
		protected void onResponse(String data, HttpResponse2 response) {
			// The bean and its view are removed at the same position, keeping list and view
			// children aligned; the position was fixed when the dialog was shown.
			activity.circle.getCommentBeans().remove(position);
			activity.removeCommentAt(position);
		}

		@Override
		protected void onFailure(IOException e) {
			activity.showToast(R.string.delete_fail);
		}
	}
}
