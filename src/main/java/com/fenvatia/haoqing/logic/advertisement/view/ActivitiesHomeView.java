/*
 * Shows a small floating promotion widget that fetches a list of slides, picks one and shows
 * either a looping-limited PAG animation or a static icon, with a close button. The constructor
 * reads the activity_position attribute to choose between the home and sport-plan lists, inflates
 * the layout and starts a fetch right away. loadActivities keeps at most one request in flight and
 * hands the result to renderActivities, which picks a slide through AdvertisementInfoUtil and
 * wires click and close handlers. Detaching cancels an unfinished request and flags a refetch for
 * the next attach.
 */
package com.fenvatia.haoqing.logic.advertisement.view;

import observer.HttpObserver;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatia.scale.R;
import com.fenvatia.haoqing.common.HttpResponse;
import com.fenvatia.haoqing.common.SimpleDisposableObserver;
import com.fenvatia.haoqing.logic.advertisement.bean.HomeSlideActivityBean;
import com.fenvatia.haoqing.ui.view.ImageDraweeView;
import com.fenvatia.lib.application.BaseApplication;

import advertisement.AdvertisementInfoUtil;
import advertisement.AdvertisementModel;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import display.DensityUtil;

import app.locator.ProfileLocator;

import app.date.StringUtil;

import analytics2.SensorsTracker;

import report.ReportSink;

import app.util7.UserInfoUtil;

public class ActivitiesHomeView extends FrameLayout {

  public static final String SPORT_PLAN_TYPE = "sport_plan";

  public static final String HOME_TYPE = "home";
  /**
   * Used both to pick the slide from the fetched list and to record that a slide was closed.
   */
  public final AdvertisementInfoUtil activityRepo = new AdvertisementInfoUtil();
  public ImageDraweeView slideImage;
  public ImageView closeButton;
  public PAGView animationView;
  public View imageFrame;
  /**
   * Starts as HOME_TYPE and becomes SPORT_PLAN_TYPE only when activity_position is 1; it selects
   * both the request parameter and the picking rule.
   */
  public String activityType = HOME_TYPE;

  /**
   * Handle of the in-flight list request; set in onSubscribe and cleared on completion or error,
   * so a non-null value means the request is unfinished and can be cancelled.
   */
  private Disposable activitiesRequest;

  /**
   * Set only when a detach cancels an unfinished request, so the next attach fetches again;
   * cleared before that fetch.
   */
  private boolean reloadOnAttach;


  @Retention(RetentionPolicy.SOURCE)
  public @interface ActivityPosition {

  }

  public ActivitiesHomeView(@NonNull Context context) {
    this(context, null);
  }

  public ActivitiesHomeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ActivitiesHomeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context, attrs, defStyle);
  }

  public void hideViews() {
    slideImage.setVisibility(GONE);
    closeButton.setVisibility(GONE);
    animationView.setVisibility(GONE);
  }

  public final void initView(Context context, AttributeSet attrs, int defStyle) {
    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs,
          R.styleable.ActivitiesHomeView, defStyle, 0);
      try {
        // A missing attribute or any value other than 1 leaves the home type.
        int type = typedArray.getInt(R.styleable.ActivitiesHomeView_activity_position, 0);
        if (type == 1) {
          activityType = SPORT_PLAN_TYPE;
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // Recycling in finally releases the TypedArray even when reading the attribute throws.
        typedArray.recycle();
      }
    }
    // Inflating with this view as root attaches the layout's children directly into this
    // FrameLayout.
    View inflate = LayoutInflater.from(getContext())
        .inflate(R.layout.item_home_activity_view, this);
    slideImage = inflate.findViewById(R.id.iv_home_activity);
    closeButton = inflate.findViewById(R.id.iv_home_activity_close);
    animationView = inflate.findViewById(R.id.pag_activity_img);
    imageFrame = inflate.findViewById(R.id.fl_activity_img);
    slideImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    slideImage.setVisibility(GONE);
    closeButton.setVisibility(GONE);

    disableRepeat();

    // The fetch starts from the constructor, before the view is attached.
    refresh();
  }

  public final void disableRepeat() {
    if (animationView != null) {
      animationView.setRepeatCount(1);
    }
  }


  /**
   * Applies the parent's constraint to a preferred size: with size 50, AT_MOST 30 gives 30,
   * EXACTLY 120 gives 120, and UNSPECIFIED gives 50.
   */
  public final int measureDimension(int size, int measureSpec) {
    int mode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    switch (mode) {
      case MeasureSpec.EXACTLY:
        return specSize;
      case MeasureSpec.AT_MOST:
        return Math.min(size, specSize);
      default:
        return size;
    }

  }


  public void loadActivities() {
    // Cancelling first keeps a single request in flight, so an older slower response cannot render
    // over a newer one.
    if (activitiesRequest != null) {
      activitiesRequest.dispose();
      activitiesRequest = null;
    }

    // A user with exactly this id gets no request and the widget stays hidden.
    if (UserInfoUtil.getInstance().getCurrentUser().getUserId() == 199999999) {
      hideViews();
      return;
    }
    AdvertisementModel client = new AdvertisementModel();
    client.fetchHomeSlideActivities(activityType)
        .subscribe(new HttpObserver<HttpResponse<List<HomeSlideActivityBean>>>() {
          @Override
          public void onNext(
              HttpResponse<List<HomeSlideActivityBean>> listHttpResponse) {
            // An unsuccessful response is rendered as an empty list, which leaves the image and
            // close button hidden.
            if (listHttpResponse.checkIsAskSuccess(false)) {
              renderActivities(listHttpResponse.getData());
            } else {
              renderActivities(new ArrayList<>());
            }
          }

          @Override
          public void onComplete() {
            // Clearing the handle on completion or error means a later detach neither disposes it
            // nor flags a reload.
            activitiesRequest = null;
          }

          @Override
          public void onError(Throwable e) {
            activitiesRequest = null;
          }

          @Override
          public void onSubscribe(Disposable d) {
            activitiesRequest = d;
          }
        });
  }

  public void show() {
    setVisibility(VISIBLE);
  }


  public void refresh() {

    // Hides first so the previous slide does not stay visible while the new list loads.
    hideViews();
    loadActivities();
  }

  public final void renderActivities(List<HomeSlideActivityBean> activities) {
    // Resets image and close button so nothing is clickable unless a slide is picked below.
    slideImage.setVisibility(GONE);
    closeButton.setVisibility(GONE);

    if (activities.size() == 0) {
      return;
    }

    HomeSlideActivityBean current;
    if (SPORT_PLAN_TYPE.equals(activityType)) {
      current = activityRepo.pickSportPlanSlide(activities);
    } else {
      current = activityRepo.pickHomeSlide(activities);
    }
    // No pick, or a pick without an id, leaves everything hidden; the id is needed for click
    // tracking and close marking.
    if (current == null || current.getId() == null) {
      return;
    }

    // A null or empty name becomes an empty string for the analytics calls.
    String defaultIfEmpty = StringUtil.defaultIfEmpty(current.getName(), "");
    String imageUrl = current.getAnimationUrl();
    // An animation URL takes priority over the static icon.
    if (StringUtil.hasValue(imageUrl)) {
      slideImage.setVisibility(GONE);
      AdvertisementModel client = new AdvertisementModel();
      client.downloadPagFile(imageUrl).subscribe(new SimpleDisposableObserver<ResponseBody>(
          BaseApplication.mContext) {
        @Override
        public void onNext(ResponseBody responseBody) {
          super.onNext(responseBody);
          if (responseBody != null && animationView != null) {
            try {
              // Reads the whole body into memory and parses it as a PAG file; a read failure hides
              // the animation instead of leaving it half set up.
              PAGFile pagFile = PAGFile.Load(responseBody.bytes());
              animationView.setComposition(pagFile);
              animationView.setVisibility(VISIBLE);
              animationView.play();
            } catch (IOException e) {
              e.printStackTrace();
              animationView.setVisibility(GONE);
            }
          }

        }
      });
    } else {
      slideImage.setVisibility(VISIBLE);
      animationView.setVisibility(GONE);
      // The icon is requested at 64 dp converted to pixels for the current screen density.
      final int imageSize = DensityUtil.dpToPx(64.0F);
      slideImage.loadImageResized(current.getIconUrl(), imageSize);
    }
    // The close button shows in both branches, even while the animation is still downloading.
    closeButton.setVisibility(VISIBLE);

    final HomeSlideActivityBean clickBean = current;
    imageFrame.setOnClickListener(v -> {
      // Clicks on a slide without a redirect URL only reach the auto-track call below.
      if (clickBean != null && StringUtil.hasValue(clickBean.getRedirectUrl())) {
        SensorsTracker.getInstance()
            .trackActivityPageClick("首页悬浮窗", "", "activity",
                clickBean.getId() + "", defaultIfEmpty, "");
        String encode = null;
        try {
          // The redirect URL is percent-encoded as UTF-8 so it fits as a single query value in the
          // in-app web link; UTF-8 is always available, so the catch is not expected to run.
          encode = URLEncoder.encode(clickBean.getRedirectUrl(), "UTF-8");
          ProfileLocator.resolve(ReportSink.DEFAULT)
              .reportEvent("haoqing://web?url=" + encode);
        } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
        }

      }
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    closeButton.setOnClickListener(v -> {
      if (clickBean != null) {
        // Records this slide's id under a fixed key, then hides the whole widget rather than just
        // the image.
        activityRepo.markClicked("type_ad_home_slide", clickBean.getId());
      }
      this.setVisibility(GONE);
      SensorsDataAutoTrackHelper.trackViewOnClick(v);

    });

    // An impression is reported each time a slide is rendered.
    SensorsTracker.getInstance().trackAppShow("活动小挂件", defaultIfEmpty,"");

  }


  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (reloadOnAttach) {
      reloadOnAttach = false;
      loadActivities();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Only an unfinished request is cancelled and flagged for reload; a finished one leaves
    // reloadOnAttach false.
    if (activitiesRequest != null) {
      activitiesRequest.dispose();
      activitiesRequest = null;
      reloadOnAttach = true;
    }
    if (animationView != null) {
      // Playback is stopped off screen; it restarts only if a later fetch renders an animation
      // again.
      animationView.stop();
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The 50 is a raw pixel size, bounded by the parent's specs through measureDimension.
    setMeasuredDimension(measureDimension(50, widthMeasureSpec),
        measureDimension(50, heightMeasureSpec));
  }
}
