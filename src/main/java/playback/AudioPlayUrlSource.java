/*
 * Turns a map of PlayItems, keyed by section index, into the spoken cue sequence for each audio
 * section. getRequestsAt builds the list in a fixed order: the item's subtitle only the first time
 * it is requested, then an index cue chosen by position, then the action URL, then three count
 * cues built from asset ids. The other accessors read single PlayItem fields by the same index
 * key.
 */
package playback;

import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import appcontext.AppContextHolder;
import app.common2.AssetPathUtil;
import logging.Logger;
import model.CodeLabel;
import app.date.StringUtil;

public class AudioPlayUrlSource implements PlaylistSource {
  public HashMap<Integer, PlayItem> items;
  public AudioPlayUrlSource(Builder builder) {
    this.items = builder.items;
  }

  @Override
  public int getRepeatAt(int index) {
    // The index must be a key present in items; a missing key gives a null item and this call
    // throws a NullPointerException.
    return items.get(index).getStartTime();
  }

  @Override
  public List<CodeLabel> getRequestsAt(int index) {
    List<CodeLabel> playlistItems = new ArrayList<>();
    String subTitle = items.get(index).getSubtitle();
    // Setting selected on the shared PlayItem makes the subtitle play once; a later request for
    // the same index skips it.
    if (!(items.get(index).isSelected()) && StringUtil.hasValue(subTitle)) {
      items.get(index).setSelected(true);
      playlistItems.add(new CodeLabel(subTitle));
    }

    // 首节、末节与中间节使用不同的序号提示音
    String indexPath = "";
    // With three items, index 0 gets asset 204, index 1 gets 212 and index 2 gets 213; a single
    // item takes this first branch, and a negative index is treated as first.
    if (index <= 0) {
      indexPath = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), 204);
    } else if (index + 1 == getSize()) {
      indexPath = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), 213);
    } else {
      indexPath = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), 212);
    }
    playlistItems.add(new CodeLabel(indexPath));
    Logger.e("kovar:getPlayUrls index:" + indexPath);
    String actionUrl = items.get(index).getUrl();
    playlistItems.add(new CodeLabel(actionUrl));
    File file = new File(actionUrl);
    // The existence check only logs; a missing file is still added to the list.
    if (file.exists()) {
      Logger.log("kovar:getPlayUrls actionName exits::" + actionUrl);
    }else {
      Logger.log("kovar:getPlayUrls actionName no exits:" + actionUrl);
    }
    int loopCount = items.get(index).getLoopCount();
    float speed = items.get(index).getSpeed();
    int seconds = (int) items.get(index).getPosition();
    int curPosition = items.get(index).getEndTime();
    int repeatCount = items.get(index).getRepeatCount();
    String count1 = "";
    String count2 = "";
    String count3 = "";
    // loopCount 1 counts by repetitions, and the number cue uses repeatCount itself as the asset
    // id, so repeatCount 12 gives ids 206, 12, 201; any other loopCount uses speed truncated to
    // int, so speed 30.5 gives 206, 30, 200.
    if (loopCount == 1) {
      //※※次
      count1 = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), 206);
      count2 = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), repeatCount);
      count3 = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), 201);
      Logger.e("kovar:getPlayUrls 一组多少个 count1:" + count2 + " unit:" + count3 + " duration:" + speed);
    } else {
      //※※秒
      count1 = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), 206);
      count2 = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), (int) speed);
      count3 = AssetPathUtil.getAssetUri(AppContextHolder.getContext(), 200);
      Logger.e("kovar:getPlayUrls 一组多少秒 count:" + count2 + " unit:" + count3 + " duration:" + speed);
    }
    playlistItems.add(new CodeLabel(count1));
    playlistItems.add(new CodeLabel(count2));
    playlistItems.add(new CodeLabel(count3));
    return playlistItems;
  }

  @Override
  public float getDurationAt(int index) {
    return 0;
  }

  @Override
  public String getUrlAt(int index) {
    return items.get(index).getName();
  }


  @Override
  public PlayUrlType getType() {
    return PlayUrlType.TYPE_AUDIO;
  }

  public static final class Builder {
    public HashMap<Integer, PlayItem> items;

    public Builder setItems(HashMap<Integer, PlayItem> items) {
      this.items = items;
      return this;
    }

    public AudioPlayUrlSource build() {
      return new AudioPlayUrlSource(this);
    }

  }


  public void clearItems() {
    if (this.items != null) {
      this.items.clear();
    }
  }

  @Override
  public int getIndexAt(int index) {
    PlayItem playItem = null;
    // Unlike the other accessors, this accepts an index at or beyond the map size and a null item,
    // and returns 0 for both.
    if (index < items.size()) {
      playItem = items.get(index);
    }
    return playItem != null ? playItem.getEndTime() : 0;
  }

  @Override
  public int getSize() {
    return items.size();
  }

  @Override
  public String getNameAt(int index) {
    return items.get(index) != null ? items.get(index).getExtra() : "";
  }

  public String getTitle(int index) {
    return items.get(index).getTitle();
  }
}
