/*
 * Wraps a list of CourseActionState built through a Builder; the builder's list reference is
 * stored directly, so later changes to that list show through items.
 */
package playback;

import java.util.ArrayList;

public class SegmentPlaylist {

    public ArrayList<CourseActionState> items;

    public SegmentPlaylist(Builder builder) {
        this.items = builder.items;
    }

    public static final class Builder {

        public ArrayList<CourseActionState> items;

        public Builder setItems(ArrayList<CourseActionState> items) {
            this.items = items;
            return this;
        }

        public SegmentPlaylist build() {
            return new SegmentPlaylist(this);
        }
    }

}
