/*
 * Shows a finished run from RunDataManager and shares it as a picture. When a route exists, a
 * RunMapFragment is added over the default background, and its load callback draws the route and
 * zooms to the route's bounds. Two icons slide and fade between the map and the picture, and the
 * static isMapShown records which side is showing. Sharing goes shareRun, then uploadShareImage
 * (which loads the avatar), then AvatarLoadCallback. That callback composes a 1080x1920 image with
 * a white card and hands it to ReportShareHelper.
 */
package com.fenvatia.scale.ui.activity.pedometer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.SpannableString;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.ly.fastdevelop.image.ImageLoader;
import com.ly.fastdevelop.util.BitmapUtil;
import com.ly.fastdevelop.util.DensityUtil;
import com.ly.fastdevelop.util.NumberUtil;
import com.ly.fastdevelop.util.ScreenUtil;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.UserManager;
import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.ui.basic.FenvatiaBaseActivity;
import com.fenvatia.scale.logic.pedometer.RunDataManager;
import com.fenvatia.scale.ui.activity.cydetor.report.ReportShareHelper;
import com.fenvatia.utils.common.DateUtil;
import com.fenvatia.utils.common.StatusBarUtil;
import com.fenvatia.scale.ui.view.AvatarView;
import com.fenvatia.scale.ui.view.CustomTilteView;

import app.util2.ShareImageUtil;

public class RunShareActivity extends FenvatiaBaseActivity implements View.OnClickListener, BaiduMap.OnMapLoadedCallback
{
	public static final String EXTRA_IS_DEFAULT = "isDefault";
	private static final int ANIMATION_DURATION = 500;

    private RunDataManager runData;
    private CustomTilteView titleView;
    private RunMapFragment mapFragment;
    /**
     * True while the default picture is the side shown and false while the map is; shareRun reads
     * it to choose the background. It is static, so all instances share it.
     */
    private static boolean isMapShown;
    private ImageLoader imageLoader, shareImageLoader;
    private ImageView bgImageView;
    UserBase currentUser;
    private ImageView toImgView, toMapView;
    
    @Override
    public void onCreate(final Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarMode(this, true);
        this.setContentView(R.layout.activity_run_share);
        this.runData = RunDataManager.getInstance(this.getApplicationContext());
        this.currentUser = UserManager.getInstance().getCurrentUser();
        this.initImageLoaders();
        this.initViews();
        
        // Both branches set the default picture. With a route, the map fragment goes into the map
        // container and the route is drawn once the map loads. Without one there is no map, so the
        // icon that switches to the picture is hidden.
        if(this.runData.hasRoute()) {
        	//如果有地图数据，则显示地图
        	this.showDefaultBackground();
        	this.addMapFragment();
        	isMapShown = false;
        }
        else {
        	//如果没有地图数据，则只显示默认背景图
        	this.showDefaultBackground(); 
        	isMapShown = true;
        	this.toImgView.setVisibility(View.GONE);
        }
    }
    
    private void initImageLoaders()
    {
    	this.imageLoader = ImageLoader.getInstance(this.getApplicationContext());
        this.shareImageLoader = ImageLoader.getInstance(this.getApplicationContext());
    }

    private void initViews() 
    {
        this.titleView = (CustomTilteView)this.findViewById(R.id.title);
        this.titleView.setTitleResource(this.getString(R.string.share)); 
        // The title bar is 50dp plus the status-bar height, with that height as top padding so its
        // content sits below the status bar. At density 3 with a 72px status bar, the bar is 222px
        // tall.
        int navH = ScreenUtil.getStatusBarHeight(this.getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(
                getApplicationContext(), 50) + navH);
        this.titleView.setLayoutParams(layoutParams);
        this.titleView.setPadding(0, navH, 0, 0);
        this.findViewById(R.id.rightText).setOnClickListener(new ShareClickListener(this));
        
    	this.bgImageView = (ImageView)this.findViewById(R.id.bgIv);
        this.toImgView = (ImageView)this.findViewById(R.id.toImgIv);
        this.toMapView = (ImageView)this.findViewById(R.id.toMapIv);
        this.toImgView.setOnClickListener(this);
        this.toMapView.setOnClickListener(this);

        // fillStats reads runData and the current user, and both are set in onCreate before
        // initViews runs.
        this.fillStats();
    }
    
    private void showDefaultBackground()
    {
    	this.bgImageView.setImageResource(R.drawable.running_share_defaultpic);
    }
    
    private void addMapFragment()
    {
        this.mapFragment = new RunMapFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.map, this.mapFragment);
        fragmentTransaction.commit();
        // The load callback is set right after commit, and the route is drawn only from that
        // callback.
        this.mapFragment.setOnMapLoadedCallback(this);
    }
	@Override
	public void onMapLoaded() {
		drawRoute(this.runData.getRoute());
	}
	
	private void drawRoute(String routePoints)
	{
    	// Brackets are stripped and the string is split on ";". Fewer than 3 segments draws
    	// nothing and leaves the map unzoomed, and segments with fewer than 2 comma fields are
    	// skipped.
    	routePoints = routePoints.replace("[", "");
        routePoints = routePoints.replace("]", "");
        // Maxima start at 0 and minima at 1000, so the first point replaces the minima. For
        // "[116.30,39.98;116.31,39.99;116.32,39.97]" the bounds end as longitude 116.30 to 116.32
        // and latitude 39.97 to 39.99.
        double max_lat = 0;
        double min_lat = 1000;
        double max_lon = 0;
        double min_lon = 1000;
        // 轨迹点格式为 "经度,纬度;经度,纬度;..."
        String[] gps = routePoints.split(";");
        if (gps == null || gps.length < 3)
            return;
        for (int i = 0; i < gps.length; i++) 
        {
            String g = gps[i];
            String[] _gps = g.split(",");
            if (_gps == null || _gps.length < 2) {
                continue;
            }
            double lat = NumberUtil.parseDouble(_gps[1]);
            double lon = NumberUtil.parseDouble(_gps[0]);
            LatLng gps_latLng = new LatLng(lat, lon);
            // Only index 0 passes true, so if the first segment is skipped, no point is added with
            // true.
            this.mapFragment.addPoint(gps_latLng, i == 0 ? true : false);
            if (lat < min_lat)
                min_lat = lat;
            if (lon > max_lon)
                max_lon = lon;
            if (lat > max_lat)
                max_lat = lat;
            if (lon < min_lon)
                min_lon = lon;
        }
        // The bounds go in the order min longitude, min latitude, max longitude, max latitude.
        this.mapFragment.zoomToBounds(min_lon, min_lat, max_lon, max_lat, 1000);// 移动地图
		
	}
	
	private void showImageView()
	{
 		// The map slides out to the left by its own width while the background slides in from the
 		// right, and fillAfter keeps both at their end positions. The icons cross-fade: the
 		// picture icon fades out and the map icon fades in.
 		isMapShown = true;
 		TranslateAnimation imgAnim=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,-1f,
 				 Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f);
 		TranslateAnimation bgAnim=new TranslateAnimation(Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,0f,
 				 Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f);
 		imgAnim.setDuration(ANIMATION_DURATION);
 		imgAnim.setFillAfter(true);
 		bgAnim.setDuration(ANIMATION_DURATION);
 		bgAnim.setFillAfter(true);
 		findViewById(R.id.map).startAnimation(imgAnim);
 		this.bgImageView.startAnimation(bgAnim);
 		this.bgImageView.setVisibility(View.VISIBLE);
 		
 		AlphaAnimation map2ImgAnim=new AlphaAnimation(0f,1f);
 		AlphaAnimation img2MapAnim=new AlphaAnimation(1f,0f);
 		map2ImgAnim.setFillAfter(true);
 		img2MapAnim.setFillAfter(true);
 		map2ImgAnim.setDuration(ANIMATION_DURATION);
 		img2MapAnim.setDuration(ANIMATION_DURATION);
 		this.toImgView.startAnimation(img2MapAnim);
 		this.toMapView.startAnimation(map2ImgAnim);
 		this.toMapView.setVisibility(View.VISIBLE);
 		this.toImgView.setVisibility(View.VISIBLE);
		
	}
	
	private void showMapView()
	{
		// Reverses showImageView: the background slides out to the right and the map comes in from
		// the left. These translations set no fillAfter, so both views end at their laid-out
		// positions. The icons cross-fade the other way.
		isMapShown = false;
		TranslateAnimation imgAnim=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,1f,
				 Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f);
		TranslateAnimation mapAnim=new TranslateAnimation(Animation.RELATIVE_TO_SELF,-1f,Animation.RELATIVE_TO_SELF,0f,
				 Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,0f);
		imgAnim.setDuration(ANIMATION_DURATION);
		mapAnim.setDuration(ANIMATION_DURATION);
		findViewById(R.id.map).startAnimation(mapAnim);
		this.bgImageView.startAnimation(imgAnim);
		this.bgImageView.setVisibility(View.VISIBLE);
		
		AlphaAnimation map2ImgAnim=new AlphaAnimation(0f,1f);
		AlphaAnimation img2MapAnim=new AlphaAnimation(1f,0f);
		map2ImgAnim.setFillAfter(true);
		img2MapAnim.setFillAfter(true);
		map2ImgAnim.setDuration(ANIMATION_DURATION);
		img2MapAnim.setDuration(ANIMATION_DURATION);
		this.toMapView.startAnimation(img2MapAnim);
		this.toImgView.startAnimation(map2ImgAnim);
		this.toMapView.setVisibility(View.VISIBLE);
		this.toImgView.setVisibility(View.VISIBLE);
	}
	
	private void fillStats() 
	{
        TextView username = (TextView)this.findViewById(R.id.userTextView);
        TextView runTime = (TextView)this.findViewById(R.id.runTimeTextView);
        TextView runDistance = (TextView)this.findViewById(R.id.runDistanceTextView);
        TextView calorieNum = (TextView)this.findViewById(R.id.calorieNumTextView);
        TextView calorieText = (TextView)this.findViewById(R.id.calorieTextView3);
        AvatarView avatarView = (AvatarView)this.findViewById(R.id.runAvatarView);
        
        String steps = String.valueOf(runData.getSteps());
        String distance = String.valueOf(runData.getDistance());
        String calorie = String.valueOf((int)runData.getCalorie());
        
        SpannableString stepString = new SpannableString(getString(R.string.running_share_steps, steps, distance));
        SpannableString calorieString = new SpannableString(getString(R.string.running_share_calorie, calorie));
        
        UserBase user = UserManager.getInstance().getCurrentUser();
        username.setText(user.getRealName());
        // Sex 1 picks the man default head; any other value picks the woman one.
        avatarView.loadImage(user.getAvatarUrl(), user.getSex() == 1 ? R.drawable.default_head_min_man : R.drawable.default_head_min_women);
        runTime.setText(DateUtil.formatDuration(runData.getDuration()) + "");
        runDistance.setText(runData.getDistance() + "");
        calorieNum.setText((int)runData.getCalorie() + "");
        calorieText.setText("大卡。");
    }

	
	final void shareRun() 
	{
		// When the picture side is shown, the default picture is decoded at once. Otherwise the
		// map snapshot arrives later through MapSnapshotCallback. Both paths end in
		// uploadShareImage.
		if(isMapShown) {
	    	Bitmap mapShot = BitmapUtil.decodeResource(R.drawable.running_share_defaultpic, this.getApplicationContext(), 2000);
	    	this.uploadShareImage(mapShot);
		}
		else {
			//地图截图
			this.mapFragment.takeSnapshot(new MapSnapshotCallback(this));
		}
	}
	
    final void uploadShareImage(Bitmap mapShot)
    {
    	// The save path goes on imageLoader, while the load listener and the avatar request go on
    	// shareImageLoader, whose callback composes and shares the image.
    	this.imageLoader.setSavePath(ShareImageUtil.getShareImagePath(this));
    	this.shareImageLoader.setOnLoadListener(new AvatarLoadCallback(this, mapShot));
    	this.shareImageLoader.loadBitmap(this.currentUser.getAvatarUrl());
    }
    
    /**
     * Geometry at dpp 3 on a 1080x1920 canvas: the card is 900x447 with its bottom at 1845, so it
     * spans x 90..990 and y 1398..1845. The 240px avatar starts at y 1278, so it straddles the
     * card's top edge with 120px above it, and it spans x 420..660.
     */
    final Bitmap composeShareImage(Bitmap mapShot, Bitmap avatar)
    {
    	final int width = 1080;
    	final int height = 1920;
    	final float dpp = 3f; //设计尺寸的缩放倍数
    	final float cardBottom = height - 25 * dpp;
    	final int cardWidth = (int)(300 * dpp);
    	final int cardHeight = (int)(149 * dpp);
    	final float cardRadius = 30;
    	final float avatarRadioFrameRadius = 2 * dpp;
    	Paint paint = new Paint(); 
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); 
        Canvas canvas = new Canvas(bitmap);
        // 给一个空的画面添加抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //画背景地图截图
        canvas.drawBitmap(mapShot, new Rect(0, 0, mapShot.getWidth(), mapShot.getHeight()), new RectF(0, 0, width, height), paint);
        //画白卡
        paint.setAntiAlias(true); // 设置画笔的锯齿效果，去除锯齿
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        Rect rect = new Rect((width - cardWidth) / 2, (int)(cardBottom - cardHeight), (cardWidth + width) / 2, (int)cardBottom);   // 矩形
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true); // 设置画笔的锯齿效果，去除锯齿
        canvas.drawRoundRect(rectF, cardRadius, cardRadius, paint);   
        //画头像
        final int avatarWidth = (int)(80 * dpp);
        final float avatarTop = cardBottom - cardHeight - avatarWidth / 2; 
        // The avatar gets a 6px white border (2 × dpp) before it is scaled into its 240px square.
        avatar = BitmapUtil.addBorder(avatar, Color.WHITE, (int)(avatarRadioFrameRadius));
        canvas.drawBitmap(avatar, new Rect(0, 0, avatar.getWidth(), avatar.getHeight()), new RectF(width / 2 - avatarWidth / 2, avatarTop, avatarWidth / 2 + width / 2, avatarWidth + avatarTop), paint);
        //画名字
        paint.setColor(Color.parseColor("#323232"));
        paint.setTextSize(16 * dpp);
        // 540 is the horizontal centre of the 1080px canvas, so each x is the centre minus half
        // the text width. The name's baseline sits 60px below the avatar, at 1578.
        canvas.drawText(currentUser.getRealName(), 540 - measureTextWidth(currentUser.getRealName(), paint) / 2, avatarWidth + avatarTop + 20 * dpp, paint);
        //画来源
        paint.setColor(Color.parseColor("#888888"));
        paint.setTextSize(14 * dpp);
        // Baselines counted up from the card bottom are: source 1815, calorie 1740, distance 1665.
        // From the top down the lines therefore read name, distance, calorie, source.
        String source = DateUtil.getCurrentDate() + "  " + getString(R.string.fromsource);
        canvas.drawText(source, 540 - measureTextWidth(source, paint) / 2, cardBottom - 10 * dpp, paint);
        //画卡路里
        paint.setColor(Color.parseColor("#888888"));
        paint.setTextSize(15 * dpp);
        String calorie = getString(R.string.share_calorie_text, (int)this.runData.getCalorie() + "");
        canvas.drawText(calorie, 540 - measureTextWidth(calorie, paint) / 2, cardBottom - 35 * dpp, paint);
        //画里程
        paint.setColor(Color.parseColor("#888888"));
        paint.setTextSize(15 * dpp);
        String distance = getString(R.string.share_distance_text, DateUtil.formatDuration(this.runData.getDuration()) + "", this.runData.getDistance() + "");
        canvas.drawText(distance, 540 - measureTextWidth(distance, paint) / 2, cardBottom - 60 * dpp, paint);
        return bitmap;
    }
    
    private float measureTextWidth(String text, Paint p){
        // Width is measured at the paint's current text size, so each caller sets the size before
        // measuring.
        return p.measureText(text, 0, text.length());
    }

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.toImgIv:
			this.showImageView();
			break;
		case R.id.toMapIv:
			this.showMapView();
			break;
		default:
			break;
		}
		
	}
	

	/** The title's share text: shares the run. */
	static class ShareClickListener implements View.OnClickListener {
		private final RunShareActivity activity;

		ShareClickListener(RunShareActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.shareRun();
		}
	}

	/** The map's picture is ready: the share picture is composed over it. */
	static class MapSnapshotCallback implements BaiduMap.SnapshotReadyCallback {
		private final RunShareActivity activity;

		MapSnapshotCallback(RunShareActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onSnapshotReady(Bitmap snapshot) {
			// A null snapshot falls back to the default picture, the same background used when the
			// picture side is shown.
			activity.uploadShareImage(snapshot != null ? snapshot : BitmapUtil.decodeResource(
					R.drawable.running_share_defaultpic, activity.getApplicationContext(), 2000));
		}
	}

	/**
	 * The avatar arrived (null: it could not load; the default head is drawn): the share picture is composed
	 * and goes to the program's share sheet, as the program's run share does (fromType 18).
	 */
	static class AvatarLoadCallback implements ImageLoader.OnLoadListener {
		private final RunShareActivity activity;
		private final Bitmap mapShot;

		AvatarLoadCallback(RunShareActivity activity, Bitmap mapShot) {
			this.activity = activity;
			this.mapShot = mapShot;
		}

		@Override
		public void onLoadComplete(String url, Bitmap avatar) {
			if (avatar == null) {
				avatar = BitmapUtil.decodeResource(activity.currentUser.getSex() == 1 ? R.drawable.default_head_min_man
						: R.drawable.default_head_min_women, activity.getApplicationContext(), 240);
			}
			new ReportShareHelper(activity, 18).share(activity.composeShareImage(mapShot, avatar));
		}
	}
}
