/*
 * Exposes a map of PlayItems, keyed by section index, as a video playlist source. Each section's
 * duration comes from its mode, the cover URL is offered as the only request, and the item's extra
 * text serves as its name until markPlayed marks the item selected. Most accessors need the index
 * to be a key present in items.
 */
package playback;

import com.fenvatia.haoqing.course.play.client.core.PlayUrlType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import model.CodeLabel;
import app.date.NumberUtils;
import app.date.StringUtil;

public class VideoPlayUrlSource implements PlaylistSource {
    public HashMap<Integer, PlayItem> items;

    public VideoPlayUrlSource(Builder builder) {
        this.items = builder.items;
    }

    @Override
    public int getRepeatAt(int index) {
        return items.get(index).getStartTime();
    }

    public int getCount(int index) {
        return items.get(index).getRepeatCount();
    }

    public float getUnitDuration(int index) {
        return items.get(index).getPosition();
    }

    /**
     * 1：按个数，否则按秒
     *
     * @param index
     */
    public int getMode(int index) {
        return items.get(index).getLoopCount();
    }


    public int getSequence(int index) {
        return items.get(index).getType();
    }


    @Override
    public List<CodeLabel> getRequestsAt(int index) {
        List<CodeLabel> playlistItems = new ArrayList<>();
        PlayItem playItem = null;
        // An out-of-range index or a null item gives an empty list, and so does a cover URL that
        // StringUtil.hasValue rejects.
        if (index >= 0 && index < items.size()) {
            playItem = items.get(index);
        }
        if (playItem != null) {
            String coverUrl = playItem.getCoverUrl();

            if (StringUtil.hasValue(coverUrl)) {
                // Line breaks are removed so the URL stays on one line.
                playlistItems.add(new CodeLabel(coverUrl.replaceAll("(\r\n|\n)", "")));
            }
        }
        return playlistItems;
    }

    @Override
    public float getDurationAt(int index) {
        int playCount = items.get(index).getLoopCount();
        // Count mode multiplies repetitions by the unit duration, so 12 x 2.5 gives 30, rounded by
        // roundHalfUp with scale 1; other modes return speed as the duration.
        if (playCount == 1) {
            return NumberUtils.roundHalfUp(items.get(index).getRepeatCount() * items.get(index).getPosition(), 1);
        } else {
            return items.get(index).getSpeed();
        }
    }


    @Override
    public String getUrlAt(int index) {
        return items.get(index) != null ? items.get(index).getName() : "";
    }

    @Override
    public PlayUrlType getType() {
        return PlayUrlType.TYPE_VIDEO;
    }

    public static final class Builder {

        public HashMap<Integer, PlayItem> items;

        public int index;

        public Builder setItems(HashMap<Integer, PlayItem> items) {
            this.items = items;
            return this;
        }

        public VideoPlayUrlSource build() {
            return new VideoPlayUrlSource(this);
        }
    }


    public void clearItems() {
        if (this.items != null) {
            this.items.clear();
        }
    }


    @Override
    public int getIndexAt(int index) {
        return items.get(index).getEndTime();
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public String getNameAt(int index) {
        // Once markPlayed selects the item this returns an empty string, so the name is given only
        // until then.
        return items.get(index) != null && !items.get(index).isSelected() ? items.get(index).getExtra() : "";
    }


    public void markPlayed(int index){
        if (items.get(index) != null){
            items.get(index).setSelected(true);
        }
    }

}
