/*
 * RecyclerView adapter for the moments feed. Each feed item's getType picks its view holder
 * through FeedItemFactory. onBindViewHolder lets each item bind itself with the shared video
 * helper, then does binding specific to the holder type. Native ads are attached lazily to
 * MomentBean data from the ATNative loader and drawn as express or self-rendered views. The ads
 * currently bound are tracked in nativeAds so pauseAds and resumeAds can reach them. The adapter
 * registers on EventBus when it is built and applies posted comment, delete, follow and praise
 * changes; release() destroys the ads and unregisters it.
 */
package com.fenvatia.haoqing.community.moments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.fenvatia.haoqing.ThirdAdLogger;
import com.fenvatia.haoqing.community.CommunityDataHolder;
import com.fenvatia.haoqing.community.export.bean.MomentBean;

import app.logging.FileLogger;
import analytics2.SensorsTracker;
import app.video.BaseVideoItem;

import com.volokh.danylo.video_player_manager.manager.PlayerItemChangeListener;

import com.volokh.danylo.video_player_manager.meta.MetaData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.community.moment.OutcomesViewHolder;
import app.community.moment.MomentVideoItem;
import app.community.moment.DynamicVideoHolder;
import app.community.moment.DynamicVideoBaseItem;
import app.community.moment.BaseVideoHolder;
import app.community.moment.DynamicVideoItem;
import app.community.moment.PreviewVideoItem;
import app.community.moment.MomentViewHolder;
import app.community.moment.MomentItem;
import app.community.moment.TopicViewHolder;
import app.community.moment.DefaultVideoItem;
import app.community.moment.RecommendFollowHolder;
import app.community.moment.SmallVideoItem;
import app.community.moment.DynamicHeaderHolder;
import app.community.moment.RecommendUserHolder;
import app.community.moment.FeedItemFactory;
import app.community.moment.LargeVideoItem;
import app.community.moment.NativeAdHolder;
import app.community.moment.NoOpFeedItem;

public class MomentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PlayerItemChangeListener {

  /**
   * Backing list; getItems() returns this same list, so any change made from outside needs a
   * matching notify call.
   */
  public final List<DynamicVideoBaseItem> items;

  public final Context context;
  /**
   * Shared video helper, set to autoplay muted, with this adapter as its listener; it is passed to
   * every item's bindView.
   */
  public final BaseVideoItem<MetaData> helper;

  /**
   * Ads currently bound to holders, keyed by the ad's hashCode as a string. Binding adds entries,
   * and onViewRecycled removes them.
   */
  public ConcurrentHashMap<String, NativeAd> nativeAds;
  /**
   * Page source passed to moment and video holders; it becomes 动态 once a view type 0 holder is
   * created.
   */
  public String source = "";

  public MomentListAdapter(Context context) {
    this.context = context;
    nativeAds = new ConcurrentHashMap<>();
    helper = new BaseVideoItem<>(this);
    helper.setAutoPlay(true);
    helper.setMute(true);
    items = new ArrayList<>();
    // Guarded because EventBus throws when the same subscriber is registered twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

  }

  @Override
  public void onPlayerItemChanged(MetaData player) {
  }

  /**
   * Inserts the new items right after the first NoOpFeedItem, or at index 0 if there is none;
   * unless isSaveCache is set, everything after that point is dropped first. Example: [A, NoOp, B,
   * C] with false becomes [A, NoOp, new...]; with true the new items go in at index 2, ahead of B
   * and C.
   */
  public void appendItems(List<DynamicVideoBaseItem> items, boolean isSaveCache) {
    int index = 0;
    for (int i = 0; i < this.items.size(); i++) {
      DynamicVideoBaseItem moment = this.items.get(i);
      if (moment instanceof NoOpFeedItem) {
        index = i + 1;
        break;
      }
    }
    if (!isSaveCache) {
      this.items.subList(index, this.items.size()).clear();
    }

    this.items.addAll(index, items);
    notifyDataSetChanged();

  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getType();
  }

  /**
   * Clears the list only when isSaveCache is true; with false the new items are appended after the
   * existing ones.
   */
  public void refreshItems(List<DynamicVideoBaseItem> items, boolean isSaveCache) {
    if (isSaveCache) {
      this.items.clear();
    }
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Null or empty input leaves the current list alone. Otherwise the list is replaced and a
   * PreviewVideoItem is inserted at index 0, or at index 1 when the first new item is a
   * DefaultVideoItem, so the preview follows that leading item.
   */
  public void showItems(List<DynamicVideoBaseItem> items) {

    if (items == null) {
      return;
    }
    if (items.isEmpty()) {
      return;
    }
    this.items.clear();
    this.items.addAll(items);
    int pos = 0;
    if (items.get(0) instanceof DefaultVideoItem) {
      pos = 1;
    }
    this.items.add(pos, new PreviewVideoItem(getHelper()));
    notifyDataSetChanged();
  }

  public void clearItems() {
    items.clear();
    notifyDataSetChanged();
  }

  public List<DynamicVideoBaseItem> getItems() {
    return items;
  }

  public BaseVideoItem<MetaData> getHelper() {
    return helper;
  }

  // 绑定广告数据
  public final void bindAdItem(NativeAdHolder holder, DynamicVideoBaseItem feedItem, int position) {
    // Only items whose data is a MomentBean are handled; other data leaves the ad holder
    // untouched.
    if (feedItem.getData() instanceof MomentBean) {
      MomentBean bean = (MomentBean) feedItem.getData();
      if (bean == null) {
        return;
      }
      // 如果广告为空就加载
      if (bean.getNativeAd() == null) {
        // Takes an ad from the loader and requests another at once so a later slot can be filled.
        // If none was ready the bean stays without an ad and the placeholder below remains
        // visible.
        bean.setNativeAd(nativeAdLoader.getNativeAd());
        ThirdAdLogger.INSTANCE.logDebug("渲染时无广告数据，  开始请求原生广告 ");
        nativeAdLoader.makeAdRequest();
      } else {
        if (bean.getNativeAd() == null) {
          ThirdAdLogger.INSTANCE.logDebug("渲染时无广告数据，  开始请求原生广告 ");
          nativeAdLoader.makeAdRequest();
        }
      }
      holder.getPlaceholderView().setVisibility(bean.getNativeAd() != null ? View.GONE : View.VISIBLE);
      if (bean.getNativeAd() != null) {

        // Show tracking fires once per bean; the flag stays set across rebinds for as long as the
        // bean lives.
        if (!bean.isReportShow()){
          bean.setReportShow(true);
          SensorsTracker.getInstance().trackAppShow("广告", "外部广告", "动态");
        }

        holder.setNativeAd(bean.getNativeAd());
        // Recorded so pauseAds and resumeAds reach it; rebinding the same ad overwrites its own
        // entry, since the key is its hashCode.
        nativeAds.put(String.valueOf(bean.getNativeAd().hashCode()), bean.getNativeAd());
        renderAd(bean.getNativeAd(), holder, position);
      }
    }
  }

  /**
   * Destroys every ad still attached to a MomentBean in the list, empties the list, releases the
   * header banner and unregisters from EventBus.
   */
  public void release() {
    if (items != null) {
      FileLogger.logDebug("Recycle Destory:" + items.size());

      for (DynamicVideoBaseItem item : items) {
        if (item.getData() instanceof MomentBean) {
          MomentBean entity = (MomentBean) item.getData();
          NativeAd mTTFeedAd = entity.getNativeAd();
          if (mTTFeedAd != null) {
            mTTFeedAd.destory();
          }
        }
      }
      items.clear();
    }
    if (mediaHolder != null) {
      mediaHolder.releaseBanner();
    }
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Reaches only ads in nativeAds, that is, ads bound to a holder and not yet recycled.
   */
  public void pauseAds() {
    for (NativeAd ind : nativeAds.values()) {
      ind.onPause();
      FileLogger.logDebug("广告 item Ad View onPause:"+ind);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    DynamicVideoBaseItem item = items.get(position);
    // Every holder is cast to BaseVideoHolder for the item's own binding. The chain below then
    // casts the item to the type each holder expects. A DynamicHeaderHolder is only remembered as
    // mediaHolder for the banner calls.
    item.bindView(position, (BaseVideoHolder) holder, helper);

    if (holder instanceof MomentViewHolder) {
      MomentViewHolder momentHolder = (MomentViewHolder) holder;
      momentHolder.bindMoment(this, position, (MomentItem) item);
      momentHolder.setPageSource(source);
    } else if (holder instanceof DynamicVideoHolder) {
      DynamicVideoHolder videoHolder = (DynamicVideoHolder) holder;
      videoHolder.bind(position, this, helper, (DynamicVideoItem) item);
      videoHolder.setPageSource(source);
    } else if (holder instanceof OutcomesViewHolder) {
      OutcomesViewHolder outcomesHolder = (OutcomesViewHolder) holder;
      outcomesHolder.bind(this, position, (MomentVideoItem) item);
    } else if (holder instanceof DynamicHeaderHolder) {
      this.mediaHolder = (DynamicHeaderHolder) holder;
    } else if (holder instanceof RecommendFollowHolder) {
      RecommendFollowHolder followHolder = (RecommendFollowHolder) holder;
      followHolder.bindFollowItem(this, position, (SmallVideoItem) item);
    } else if (holder instanceof TopicViewHolder) {
      TopicViewHolder topicHolder = (TopicViewHolder) holder;
      topicHolder.bind(position, (DefaultVideoItem) item);
    } else if (holder instanceof RecommendUserHolder) {
      RecommendUserHolder userHolder = (RecommendUserHolder) holder;
      userHolder.bindRecommendUser(position, (LargeVideoItem) item);
    } else if (holder instanceof NativeAdHolder) {
      NativeAdHolder adHolder = (NativeAdHolder) holder;
      bindAdItem(adHolder, item, position);
    }
  }

  @Subscribe
  public void onCommentMomentEvent(CommunityDataHolder.LabeledCount labeledCount) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getData() instanceof MomentBean) {
        MomentBean entity = (MomentBean) items.get(i).getData();
        if (entity.getMomentCode() != null && entity.getMomentCode().equals(labeledCount.getLabel())) {
          entity.setCommentCount(labeledCount.getCount());
          items.get(i).setData(entity);
          notifyItemChanged(i);
        }
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Creating a view type 0 holder also switches source to 动态 for the holders bound after it.
    if (viewType == 0) {
      setSource("动态");
    }
    return FeedItemFactory.createViewHolder(context, parent, viewType);
  }

  @Subscribe
  public void onDelectMomentEvent(CommunityDataHolder.TextHolder textHolder) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getData() instanceof MomentBean) {
        MomentBean entity = (MomentBean) items.get(i).getData();
        if (entity.getMomentCode() != null && entity.getMomentCode().equals(textHolder.getText())) {
          items.remove(i);
          notifyDataSetChanged();
          break;
        }
      }
    }
  }

  @Subscribe
  public void onFollowChangeEvent(CommunityDataHolder.ResultItem changeEvent) {
    // Skipped for an empty list or when the first item's position is 3.
    if (items.size() == 0) {
      return;
    }

    if (items.get(0).getPosition() == 3) {
      return;
    }

    // Every moment by the user whose id, as a string, equals the event message gets the new follow
    // state. The row is redrawn unless the payload's hash equals this adapter's hash and the extra
    // names this same moment.
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getData() instanceof MomentBean) {
        MomentBean entity = (MomentBean) items.get(i).getData();
        if (String.valueOf(entity.getUserId()).equals(changeEvent.getMessage())) {
          entity.setIsFollowUser(changeEvent.getCode());
          items.get(i).setData(entity);
          // tag和 hashcode 不同刷新
          if (changeEvent.getPayload() != null && changeEvent.getPayload().hashCode() == hashCode()) {
            if (changeEvent.getExtra() == null) {
              notifyItemChanged(i);
            } else {
              if (!changeEvent.getExtra().equals(entity.getMomentCode())) {
                notifyItemChanged(i);
              }
            }
          } else {
            notifyItemChanged(i);
          }
        }
      }
    }
  }

  @Override
  public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
    super.onViewRecycled(holder);
    if (holder instanceof NativeAdHolder) {
      FileLogger.logDebug(
              "广告item 回收" +
                      " Ad View recycled: position = " + holder.getLayoutPosition() + "---holder:" + holder);
      NativeAdHolder adHolder = (NativeAdHolder) holder;
      NativeAd mTTFeedAd = adHolder.getNativeAd();
      if (mTTFeedAd != null) {
        nativeAds.remove(String.valueOf(mTTFeedAd.hashCode()), mTTFeedAd);
        // 已脱离适配器的 holder 直接销毁广告，否则仅暂停
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
          mTTFeedAd.destory();
          for (DynamicVideoBaseItem item : items) {
            if (item.getData() instanceof MomentBean && ((MomentBean) item.getData()).getNativeAd() == mTTFeedAd) {
              ((MomentBean) item.getData()).setNativeAd(null);
            }
          }
        } else {
          mTTFeedAd.onPause();
        }
      }
    }
  }

  @Subscribe
  public void onZanMoment(CommunityDataHolder.MomentTag tag) {
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i).getData() instanceof MomentBean) {
        MomentBean entity = (MomentBean) items.get(i).getData();
        if (entity.getMomentCode() != null && entity.getMomentCode().equals(tag.getMoment().getMomentCode())) {
          entity.setIsPraise(tag.getMoment().getIsPraise());
          entity.setPraiseCount(tag.getMoment().getPraiseCount());
          items.get(i).setData(entity);
          // tag和 hashcode 不同刷新
          if (tag.getTag() == null || tag.getTag().hashCode() != hashCode()) {
            notifyItemChanged(i);
          }
        }
      }
    }
  }

  public void resumeAds() {
    for (NativeAd ind : nativeAds.values()) {
      ind.onResume();
      FileLogger.logDebug("广告 item Ad View onResume:"+ind);
    }
  }

  public void resumeMedia() {
    if (mediaHolder != null) {
      mediaHolder.startBanner();
    }
  }

  public void pauseMedia() {
    if (mediaHolder != null) {
      mediaHolder.stopBanner();
    }
  }

  /**
   * Out-of-range positions are ignored. Rows from the removed position to the end are rebound so
   * callbacks that captured a position get the new one; for example, removing index 1 of 5 rebinds
   * indices 1 to 3. An emptied list gets a full refresh.
   */
  public void removeItem(@IntRange(from = 0) int position) {
    if (position < 0 || position >= items.size()) {
      return;
    }
    items.remove(position);
    notifyItemRemoved(position);
    if (items.size() == 0) {
      notifyDataSetChanged();
    }
    notifyItemRangeChanged(position, items.size() - position);
  }

  /**
   * Last header holder bound, used for banner start, stop and release; it stays null until a
   * header row is bound.
   */
  public DynamicHeaderHolder mediaHolder;

  /**
   * Sets listeners for logging, click tracking and closing, then renders. Express ads draw
   * straight into the native ad view and hide the self-render layout. Other ads are filled by
   * NativeAdRenderer into the self-render view, which is then placed in the container. Exceptions
   * are printed, and the row keeps whatever was drawn.
   */
  public final void renderAd(NativeAd nativeAd, NativeAdHolder holder, final int position) {
    nativeAd.setNativeEventListener(new ATNativeEventListener() {
      @Override
      public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        FileLogger.logDebug("native ad onAdImpressed--------\n" + atAdInfo.toString());

      }

      @Override
      public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        FileLogger.logDebug("native ad onAdClicked--------\n" + atAdInfo.toString());
        //外部广告

        SensorsTracker.getInstance().trackAdClick("外部广告", "动态");
      }

      @Override
      public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        FileLogger.logDebug("native ad onAdVideoStart--------");
      }

      @Override
      public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        FileLogger.logDebug("native ad onAdVideoEnd--------");
      }

      @Override
      public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
        FileLogger.logDebug("native ad onAdVideoProgress--------:" + i);
      }
    });

    nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
      @Override
      public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atNativeAdView) {
        FileLogger.logDebug("onAdCloseButtonClick: remove " + position);
        // Uses the position captured at bind time; removeItem ignores it if it no longer fits the
        // list.
        removeItem(position);
      }
    });
    try {
      FileLogger.logDebug("native ad start to render ad------------- ");
      holder.getNativeAdView().removeAllViews();
      final ATNativePrepareInfo atNativePrepareInfo;
      if (nativeAd.isNativeExpress()) {
        nativeAd.renderAdContainer(holder.getNativeAdView(), null);
        //关闭自渲染
        holder.getSelfRenderView().setVisibility(View.GONE);

        atNativePrepareInfo = null;
      } else {
        //打开自渲染
        atNativePrepareInfo = new ATNativePrepareInfo();
        holder.getSelfRenderView().setVisibility(View.VISIBLE);
        NativeAdRenderer.render(holder.getNativeAdView().getContext(), nativeAd.getAdMaterial(), holder.getSelfRenderView(), atNativePrepareInfo);
        nativeAd.renderAdContainer(holder.getNativeAdView(), holder.getSelfRenderView());
      }
      nativeAd.prepare(holder.getNativeAdView(), atNativePrepareInfo);
      nativeAd.onResume();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setNativeAdLoader(ATNative atNative) {
    // bindAdItem calls this loader directly when a bean has no ad, so it has to be set before any
    // ad row is bound.
    this.nativeAdLoader = atNative;
  }

  public ATNative nativeAdLoader;

  public void setSource(String source) {
    this.source = source;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
    // Only the first payload is read. For the header, "refresh" reloads it and any other string
    // becomes the filter title. For ad rows, only "refresh" rebinds the item and its ad. Other
    // holders ignore payloads.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      if (holder instanceof DynamicHeaderHolder) {
        Object payload = payloads.get(0);
        if (payload instanceof String) {
          if(payload.equals("refresh")){
            DynamicHeaderHolder dynamicHeaderHolder = (DynamicHeaderHolder) holder;
            dynamicHeaderHolder.reload();
          }else {
            DynamicHeaderHolder dynamicHeaderHolder = (DynamicHeaderHolder) holder;
            dynamicHeaderHolder.setFilterTitle((String) payload);
          }
        }
      } else if (holder instanceof NativeAdHolder) {
        Object payload = payloads.get(0);
        if (payload instanceof String) {
          if (payload.equals("refresh")) {
            DynamicVideoBaseItem item = items.get(position);
            item.bindView(position, (BaseVideoHolder) holder, helper);
            NativeAdHolder adHolder = (NativeAdHolder) holder;

            bindAdItem(adHolder, item, position);
          }
        }
      }
    }
  }
}
