/*
 * Lets the user decorate a picked photo with a watermark or a character tag before going on to
 * publish it. onCreate copies the start extras into fields, builds the views, fills the watermark
 * strip and the local tag labels, and loads the image. It then requests the server's tag lists;
 * cardTagCallback replaces the local character labels and picks the publish label whose name
 * matches the one passed in. Two tabs swap the adapter of one horizontal list between a watermark
 * adapter, rebuilt on each switch, and the single tag adapter. The next button hands publishTags
 * to the photo view and opens HotGroupAddPhotoActivity for a result, and the ids it returns are
 * removed from the tag adapter.
 */
package com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scale.yunmaihttpsdk.CacheType;
import com.scale.yunmaihttpsdk.HttpCallback;
import com.scale.yunmaihttpsdk.HttpResponse2;
import com.scale.yunmaihttpsdk.ResponseCode;
import com.fenvatia.scale.R;
import com.fenvatia.scale.boardcast.ConnectionChangedReceiver;
import logging.AppLogger;
import display.DensityUtil;
import app.date.StringUtil;
import app.util7.KeyboardUtil;
import com.fenvatia.haoqing.ui.view.AppImageManager;
import com.fenvatia.scale.logic.bean.weightcard.Tags;
import com.fenvatia.scale.logic.httpmanager.AppOkHttpManager;
import com.fenvatia.scale.preferences.BodyDataHelper;
import com.fenvatia.scale.prefs.BubblePrefs;
import com.fenvatia.haoqing.ui.ActivityStack;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.HotGroupAddPhotoActivity;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.common.CustomSignPhotoView;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.CardSubTag;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.CardTagListResponse;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.CardTextLabel;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.CardWaterMark;
import com.fenvatia.scale.ui.activity.main.bbs.hotgroup.editcard.bean.HealthSignInCardWaterMark;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class HotGroupEditPhotoActivity extends FenvatiaBaseActivity {
    public static final String PICPATH = "picpath";
    public static final String PUBLISH_CONTENT_LEY = "PUBLISH_CONTENT_LEY";
    public static final String PUBLISH_TAG_NAME_KEY = "PUBLISH_TAG_NAME_KEY";
    public static final String SHOW_LIMT = "show_main";
    /**
     * Points at the running instance from onCreate until onDestroy sets it back to null, so other
     * code can reach the screen while it is alive.
     */
    public static FenvatiaBaseActivity editphotoActivity;
    private static final String TAG = "HotGroupAddPhotoActivity";
    private static final String WATERMARK_ID_KEY = "watermark_id";
    private static final String WATERMARK_KEY = "HEALTH_SIGN_IN_WATERMARK_KEY";
    private TextView cancelButton;
    private CustomSignPhotoView cardImageView;
    float bmi = 0.0f;
    private CardTagAdapter tagAdapter;
    /**
     * Ids given to the five built-in watermark entries, matched index by index with watermarkIcons
     * and watermarkTitles in initWatermarkList.
     */
    private int[] tagIds = {1, 2, 4, 3, 5};
    /**
     * Twelve titles; initTagLabels builds one local tag label for each entry.
     */
    private int[] tagTitles = {R.string.hotgroup_card_item_tag_title, R.string.hotgroup_card_item_tag_title2700, R.string.hotgroup_card_item_tag_title1, R.string.hotgroup_card_item_tag_title2, R.string.hotgroup_card_item_tag_title3, R.string.hotgroup_card_item_tag_title4, R.string.hotgroup_card_item_tag_title5, R.string.hotgroup_card_item_tag_title6, R.string.hotgroup_card_item_tag_title7, R.string.hotgroup_card_item_tag_title8, R.string.hotgroup_card_item_tag_title9, R.string.hotgroup_card_item_tag_title10};
    public ImageView tab_charactertag_img;
    public TextView tab_charactertag_text;
    public ImageView tab_watermark_img;
    public TextView tab_watermark_text;
    /**
     * Preselected tag taken from the "tag_id" extra, or -1 when that extra is absent. initData
     * reads it only after the watermark tab has been built.
     */
    private int tagId;
    /**
     * Character tag labels shown by tagAdapter. They start as the local defaults from
     * initTagLabels and are replaced by server labels when cardTagCallback receives a non-empty
     * list.
     */
    ArrayList<CardSubTag> tagLabels = new ArrayList<>();
    public ScrollView pic_layout;
    /**
     * Set only when a server publish label matches publishTagName. Otherwise it stays null, and
     * null is what the next button passes to saveTagList.
     */
    private Tags publishTags;

    private String picPath;
    private String publishContent;
    private String publishTagName;
    public RelativeLayout hotgroup_bottom_layout;
    private LinearLayout watermarkTab;
    int watermarkId;
    private int[] watermarkIcons = {R.drawable.hotgroup_waterormark_people, R.drawable.hotgroup_waterormark_thin, R.drawable.hotgroup_waterormark_good, R.drawable.hotgroup_waterormark_muscle, R.drawable.hotgroup_waterormark_fitness};
    /**
     * initTagLabels takes its label ids from this array by index, so it must hold at least as many
     * entries as tagTitles. It has 13 entries against 12 titles, so the last one is never read.
     */
    private int[] watermarkIds = {0, 2700, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    private int[] watermarkTitles = {R.string.hotgroup_card_item_water_title, R.string.hotgroup_card_item_water_title1, R.string.hotgroup_card_item_water_title3, R.string.hotgroup_card_item_water_title2, R.string.hotgroup_card_item_water_title4};
    /**
     * Holds the five built-in entries, followed from index 1 onward by any watermarks from the
     * start intent.
     */
    private ArrayList<CardSubTag> watermarkList = new ArrayList<>();
    private List<HealthSignInCardWaterMark> watermarks;
    private LinearLayout characterTab;
    private HotgroupHorizontalListView markOrTagListView;

    private HttpCallback<CardTagListResponse> cardTagCallback = new HttpCallback<CardTagListResponse>() {
        @Override
        protected void onResponse(CardTagListResponse cardTagListResponse, HttpResponse2 httpResponse) {
            // Server character labels replace the local ones only when their list is non-empty; an
            // empty or missing list keeps the defaults from initTagLabels.
            if (httpResponse.getResponseCode() == ResponseCode.Succeed) {
                List<CardTextLabel> characterTagLabels = cardTagListResponse.getCharacterTags();
                if (characterTagLabels != null && characterTagLabels.size() > 0) {
                    HotGroupEditPhotoActivity.this.tagLabels.clear();
                    HotGroupEditPhotoActivity.this.tagLabels.addAll(characterTagLabels);
                    if (HotGroupEditPhotoActivity.this.tagAdapter != null) {
                        HotGroupEditPhotoActivity.this.tagAdapter.notifyDataSetChanged();
                        if (HotGroupEditPhotoActivity.this.tagId != -1) {
                            HotGroupEditPhotoActivity.this.tagAdapter.setSelectedTag(HotGroupEditPhotoActivity.this.tagId);
                        }
                        // applyTag runs only when BubblePrefs holds a saved tag, and it uses the
                        // same tagId as setSelectedTag.
                        if (!BubblePrefs.getSavedTag().equals("")) {
                            HotGroupEditPhotoActivity.this.tagAdapter.applyTag(HotGroupEditPhotoActivity.this.tagId);
                        }
                    }
                }
                List<CardTextLabel> publishTagLabels = cardTagListResponse.getPublishTags();
                if (publishTagLabels != null && publishTagLabels.size() > 0) {
                    // the first label matching the tag name to publish becomes the publish tag
                    for (CardTextLabel textLabel : publishTagLabels) {
                        if (HotGroupEditPhotoActivity.this.publishTagName != null && HotGroupEditPhotoActivity.this.publishTagName.equals(textLabel.getName())) {
                            HotGroupEditPhotoActivity.this.publishTags = new Tags();
                            HotGroupEditPhotoActivity.this.publishTags.setName(textLabel.getName());
                            HotGroupEditPhotoActivity.this.publishTags.setX(1.0E4f);
                            HotGroupEditPhotoActivity.this.publishTags.setY(1.0E4f);
                            HotGroupEditPhotoActivity.this.publishTags.setId(textLabel.getId());
                            HotGroupEditPhotoActivity.this.publishTags.setType(textLabel.getType());
                            HotGroupEditPhotoActivity.this.publishTags.setSide(1);
                            Timber.d("mPublishTags - " + HotGroupEditPhotoActivity.this.publishTags);
                            // Stops at the first match, so any later label with the same name is
                            // ignored.
                            return;
                        }
                    }
                }
            }
        }
    };
    private int extType;
    private int extDataId;
    private int punchId;
    private TextView nextButton;
    float fat = 0.0f;
    float weight = 0.0f;
    short unit = 3;

    /**
     * Starts the screen with request code 10. marks is cast to Serializable for the extra, so at
     * run time it must be null or a serializable list, or the cast throws. No watermark_id extra
     * is put, so screens started here get the default of 1 in showWatermarkTab.
     */
    public static void goForResult(Activity activity, String picPath2, int tagId2, int punch_id, int _extType, int _extDataId, List<HealthSignInCardWaterMark> marks, String publishTagName2, String publishContent2) {
        Intent intent = new Intent(activity, HotGroupEditPhotoActivity.class);
        intent.putExtra("picpath", picPath2);
        intent.putExtra(SHOW_LIMT, false);
        intent.putExtra("tag_id", tagId2);
        intent.putExtra(WATERMARK_KEY, (Serializable) marks);
        intent.putExtra("PUNCH_ID_KEY", punch_id);
        intent.putExtra("extDataId", _extDataId);
        intent.putExtra("extType", _extType);
        intent.putExtra(PUBLISH_CONTENT_LEY, publishContent2);
        intent.putExtra(PUBLISH_TAG_NAME_KEY, publishTagName2);
        activity.startActivityForResult(intent, 10);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Runs before tagId and picPath are read, so the watermark tab is built without them.
        showWatermarkTab();
        initTagLabels();

        this.picPath = getIntent().getStringExtra(PICPATH);
        this.tagId = getIntent().getIntExtra("tag_id", -1);

        // The stored path is turned into a file URI and the image is loaded scaled to 120dp.
        AppImageManager.getInstance().loadImageWithScale("file://" + this.picPath, this.cardImageView.getImageView(), DensityUtil.dpToPx(this, 120.0f), 0, 0);
        AppLogger.info(TAG, "user data:weight:" + this.weight + " fat:" + this.fat + " unit:" + this.unit + " bmi:" + this.bmi);
    }

    private void initView() {
        this.pic_layout = (ScrollView) findViewById(R.id.pic_layout);
        this.hotgroup_bottom_layout = (RelativeLayout) findViewById(R.id.hotgroup_bottom_layout);
        this.cancelButton = (TextView) findViewById(R.id.tv_cancle);
        this.nextButton = (TextView) findViewById(R.id.tv_next);
        this.watermarkTab = (LinearLayout) findViewById(R.id.tab_watermark_layout);
        this.characterTab = (LinearLayout) findViewById(R.id.tab_charactertag_layout);
        this.markOrTagListView = (HotgroupHorizontalListView) findViewById(R.id.markortag_listview);
        this.tab_watermark_img = (ImageView) findViewById(R.id.tab_watermark_img);
        this.tab_charactertag_img = (ImageView) findViewById(R.id.tab_charactertag_img);
        this.tab_watermark_text = (TextView) findViewById(R.id.tab_watermark_text);
        this.tab_charactertag_text = (TextView) findViewById(R.id.tab_charactertag_text);
        this.cardImageView = (CustomSignPhotoView) findViewById(R.id.cardimg);

        // The color -1 is 0xFFFFFFFF, which is opaque white.
        this.cardImageView.setBackgroundColor(-1);
        this.cardImageView.setInLists(false);
        this.cardImageView.setCornerRadius(DensityUtil.dpToPx(this, 8.0f), DensityUtil.dpToPx(this, 8.0f));
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotGroupEditPhotoActivity.this.finish();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo view receives publishTags before the next screen starts. Then, 300 ms
                // later, the tag for tagId is dismissed through ActivityStack's delayed post, with
                // a check that the view still exists.
                if (HotGroupEditPhotoActivity.this.cardImageView != null) {
                    HotGroupEditPhotoActivity.this.cardImageView.saveTagList(HotGroupEditPhotoActivity.this.publishTags);
                }
                Intent intent = new Intent(HotGroupEditPhotoActivity.this, HotGroupAddPhotoActivity.class);
                intent.putExtra("picpath", HotGroupEditPhotoActivity.this.picPath);
                // ImageSrc is passed on unchanged from this screen's own start intent.
                intent.putExtra("ImageSrc", HotGroupEditPhotoActivity.this.getIntent().getSerializableExtra("ImageSrc"));
                intent.putExtra("PUNCH_ID_KEY", HotGroupEditPhotoActivity.this.punchId);
                intent.putExtra("extDataId", HotGroupEditPhotoActivity.this.extDataId);
                intent.putExtra("extType", HotGroupEditPhotoActivity.this.extType);
                intent.putExtra(HotGroupEditPhotoActivity.PUBLISH_CONTENT_LEY, HotGroupEditPhotoActivity.this.publishContent);
                // This request code is the one onActivityResult handles.
                HotGroupEditPhotoActivity.this.startActivityForResult(intent, HotGroupAddPhotoActivity.HOTGROUP_ADD_PHOTO);
                ActivityStack.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (HotGroupEditPhotoActivity.this.cardImageView != null) {
                            HotGroupEditPhotoActivity.this.cardImageView.dismissTagById(HotGroupEditPhotoActivity.this.tagId);
                        }
                    }
                }, 300);
            }
        });
        this.watermarkTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotGroupEditPhotoActivity.this.showWatermarkTab();
            }
        });
        this.characterTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HotGroupEditPhotoActivity.this.showCharacterTagTab();
                AppLogger.info(HotGroupEditPhotoActivity.TAG, "user initTagDatainitTagDatainitTagData.......");
            }
        });
        // The tag adapter is built once here over tagLabels and bound to the photo view.
        // cardTagCallback only updates it when it exists, and showCharacterTagTab reuses this same
        // instance.
        this.tagAdapter = new CardTagAdapter(this, this.tagLabels);
        this.tagAdapter.bindPhotoView(this.cardImageView);
    }

    /**
     * Highlights the watermark tab with full alpha and white text, and dims the tag tab to alpha
     * 127. On every call it then builds a fresh adapter over a rebuilt watermarkList.
     */
    private void showWatermarkTab() {
        this.tab_watermark_img.getBackground().setAlpha(255);
        this.tab_charactertag_img.getBackground().setAlpha(127);
        this.tab_watermark_text.setTextColor(getResources().getColor(R.color.white));
        this.tab_charactertag_text.setTextColor(getResources().getColor(R.color.report_curve_line_bg));
        int defaultPost = initWatermarkList();
        CardWaterMarkAdapter adapter = new CardWaterMarkAdapter(this, this.watermarkList);
        adapter.setTitleIds(this.watermarkTitles);
        adapter.bindPhotoView(this.cardImageView);
        this.markOrTagListView.setAdapter(adapter);
        this.markOrTagListView.setOnItemClickListener(adapter);
        // Position 0 is the default that initWatermarkList has already marked, so selectItem is
        // called only when a watermark was matched.
        if (defaultPost != 0) {
            adapter.selectItem(defaultPost, false);
        }
        // Defaults to 1 when the extra is absent, and only the value 1 puts the body index text on
        // the card.
        this.watermarkId = getIntent().getIntExtra(WATERMARK_ID_KEY, 1);
        if (this.watermarkId == 1 && this.cardImageView != null) {
            this.cardImageView.setDefaultCardText("" + BodyDataHelper.getBodyIndex());
        }
        // smaller list and bottom bar on these models
        String model = Build.MODEL;
        if (model != null && (model.toLowerCase().contains("nexus 4") || model.toLowerCase().contains("h60-l01"))) {
            // The list and bottom bar get fixed heights of 90dp and 60dp.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getApplicationContext(), 90.0f));
            params.topMargin = DensityUtil.dpToPx(getApplicationContext(), 5.0f);
            this.markOrTagListView.setLayoutParams(params);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getApplicationContext(), 60.0f));
            this.hotgroup_bottom_layout.setLayoutParams(params2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the return from HotGroupAddPhotoActivity (request HOTGROUP_ADD_PHOTO) with
        // RESULT_OK. Each id in "rest_tag" is removed from the tag adapter.
        if (requestCode == HotGroupAddPhotoActivity.HOTGROUP_ADD_PHOTO && resultCode == RESULT_OK) {
            AppLogger.debug("gg", "HotGroupAddPhotoActivity.HOTGROUP_ADD_PHOTO - 0, result - " + resultCode);
            // The result carries a list of ids under "rest_tag". The keyboard is hidden once for
            // each id, and only while the adapter exists.
            for (Integer id : (ArrayList<Integer>) data.getSerializableExtra("rest_tag")) {
                if (this.tagAdapter != null) {
                    this.tagAdapter.removeTag(id);
                    KeyboardUtil.hideKeyboard(getWindow().getDecorView());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotgroup_editphoto);
        Intent intent = getIntent();
        // The extras are read before initView and initData because initWatermarkList reads
        // watermarks and publishTagName.
        this.watermarks = (List) intent.getSerializableExtra(WATERMARK_KEY);
        this.punchId = intent.getIntExtra("PUNCH_ID_KEY", 0);
        this.extDataId = intent.getIntExtra("extDataId", 0);
        this.extType = intent.getIntExtra("extType", 0);
        this.publishContent = intent.getStringExtra(PUBLISH_CONTENT_LEY);
        this.publishTagName = intent.getStringExtra(PUBLISH_TAG_NAME_KEY);
        // Cleared here; initData sets it again from the picpath extra.
        this.picPath = null;
        // Refreshed before initData, because showWatermarkTab reads
        // BodyDataHelper.getBodyIndex().
        BodyDataHelper.refresh();
        // initView must run before initData. showWatermarkTab uses the tab views, the list view
        // and cardImageView that initView looks up, and the tag adapter that initView creates.
        initView();
        initData();
        editphotoActivity = this;
        // The request goes out after initView, so tagAdapter already exists when cardTagCallback
        // runs.
        int network = ConnectionChangedReceiver.getNetworkTypeCode(this);
        // without a network connection only the cache is used
        if (network == 0 || network == 5) {
            AppOkHttpManager.getInstance().send(52, this.cardTagCallback, 519, new String[]{"10", "1"}, CacheType.forcecache);
        } else {
            AppOkHttpManager.getInstance().send(52, this.cardTagCallback, 519, new String[]{"10", "1"}, CacheType.normal);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        editphotoActivity = null;
    }

    /**
     * Mirrors showWatermarkTab with the alphas and colors swapped. It reuses the one tagAdapter
     * instead of building a new adapter.
     */
    private void showCharacterTagTab() {
        this.tab_watermark_img.getBackground().setAlpha(127);
        this.tab_charactertag_img.getBackground().setAlpha(255);
        this.tab_watermark_text.setTextColor(getResources().getColor(R.color.report_curve_line_bg));
        this.tab_charactertag_text.setTextColor(getResources().getColor(R.color.white));
        this.markOrTagListView.setAdapter(this.tagAdapter);
        this.markOrTagListView.setOnItemClickListener(this.tagAdapter);
    }

    /**
     * Fills tagLabels with one label for each tagTitles entry. The first label has type 0 and the
     * rest have type 1, and each id comes from watermarkIds at the same index. For example, index
     * 0 gives id 0 with type 0, and index 1 gives id 2700 with type 1.
     */
    private void initTagLabels() {
        this.tagLabels.clear();
        int tagType = 0;
        int i = 0;
        while (i < this.tagTitles.length) {
            if (i == 0) {
                tagType = 0;
            } else {
                tagType = 1;
            }
            this.tagLabels.add(new CardTextLabel(this.watermarkIds[i], tagType, getString(this.tagTitles[i])));
            i++;
        }
    }

    /**
     * Fills the watermark list and marks the selected entry; returns its position.
     */
    private int initWatermarkList() {
        // Example: with three intent watermarks and publishTagName equal to the second one's name
        // (j = 1), the three are inserted after the first built-in entry. That watermark then sits
        // at position 2, which gets select state 2 and is returned. With no watermarks, or with no
        // match, position 0 is chosen.
        int selectedPosition = 0;
        this.watermarkList.clear();
        for (int i = 0; i < 5; i++) {
            CardWaterMark card = new CardWaterMark(1);
            card.setIcon("res:///" + this.watermarkIcons[i]);
            card.setTitle(getString(this.watermarkTitles[i]));
            card.setid(this.tagIds[i]);
            this.watermarkList.add(card);
        }
        int matchIndex = -1;
        if (this.watermarks != null && this.watermarks.size() > 0) {
            int j = 0;
            int size = this.watermarks.size();
            while (true) {
                if (j < size) {
                    // A match requires publishTagName to be non-empty, and the search stops at the
                    // first equal name.
                    if (StringUtil.isNotEmpty(this.publishTagName) && this.publishTagName.equals(this.watermarks.get(j).getName())) {
                        matchIndex = j;
                        break;
                    }
                    j++;
                } else {
                    break;
                }
            }
            this.watermarkList.addAll(1, this.watermarks);
        }
        if (matchIndex != -1) {
            selectedPosition = matchIndex + 1;
        }
        ((CardWaterMark) this.watermarkList.get(selectedPosition)).setSelectState(2);
        return selectedPosition;
    }
}
