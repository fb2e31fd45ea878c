/*
 * Groups small data classes: several carry nothing and differ only by type, most wrap one final
 * int or a tag list, and FilterTagInfo bundles six values. None of them has behaviour beyond
 * storing and returning values.
 */
package course.download;

import com.fenvatia.haoqing.course.adapter.CourseScreenAdapter;

import java.util.List;

public class CourseFilterModels {

    /**
     * Has no fields, so only its type tells it apart, as with the other empty classes here.
     */
    public static class FilterEmptyState {
    }

    public static class FilterPlaceholder {
    }

    public static class FilterHeader {
    }

    public static class FilterDivider {
    }

    /**
     * The checked flag has no setter, so it is fixed once built; the constructor takes the flag
     * before the id.
     */
    public static class FilterCheckedItem {
        private final int id;
        private boolean checked;

        public FilterCheckedItem( boolean checked,int id) {
            this.checked = checked;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public boolean isChecked() {
            return checked;
        }
    }

    public static class FilterResetTrigger {

        /**
         * Keeps nothing from its argument, so instances differ only by type.
         */
        public FilterResetTrigger(boolean trigger) {

        }
    }

    /**
     * Wraps one final int set at construction, as SortOption and FilterRank do.
     */
    public static class PriceRangeOption {
        private final int level;

        public PriceRangeOption(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public static class SortOption {
        private final int sortType;

        public SortOption(int sortType) {
            this.sortType = sortType;
        }

        public int getSortType() {
            return sortType;
        }
    }

    public static class FilterRank {
        private final int rank;

        public FilterRank(int rank) {
            this.rank = rank;
        }

        public int getRank() {
            return rank;
        }
    }

    public static class FilterToggle {
        /**
         * Public and non-final, so holders can flip it in place.
         */
        public boolean enabled;

        public FilterToggle(boolean enabled) {
            this.enabled = enabled;

        }
    }

    public static class SelectedTagsHolder {
        /**
         * Stores the caller's list itself, so later changes to that list show through
         * getSelectedTags.
         */
        private final List<CourseScreenAdapter.SelectTagBean> selectedTags;

        public SelectedTagsHolder(List<CourseScreenAdapter.SelectTagBean> selectedTags) {
            this.selectedTags = selectedTags;
        }

        public List<CourseScreenAdapter.SelectTagBean> getSelectedTags() {
            return selectedTags;
        }
    }

    public static class CategoryTagsHolder {
        /**
         * Same as SelectedTagsHolder: the given list is kept and returned as is.
         */
        private final List<CourseScreenAdapter.SelectTagBean> categoryTags;

        public CategoryTagsHolder(List<CourseScreenAdapter.SelectTagBean> categoryTags) {
            this.categoryTags = categoryTags;
        }

        public List<CourseScreenAdapter.SelectTagBean> getCategoryTags() {
            return categoryTags;
        }
    }

    public static class FilterSpacer {
    }

    public static class FilterFooter {
        public FilterFooter() {
        }
    }
    /**
     * Constructor arguments run title, order, code, count, tier, color; only tier can change
     * afterwards, through setTier.
     */
    public static class FilterTagInfo {
        private String title;
        private int order;
        private String code;
        private int count;
        private int  tier;
        private int color;

        public FilterTagInfo( String title, int order,String code,int count,int tier,int color) {
            this.title = title;
            this.order = order;
            this.code = code;
            this.count = count;
            this.tier = tier;
            this.color = color;
        }

        public int getCount() {
            return count;
        }

        public String getCode() {
            return code;
        }

        public int getTier() {
            return tier;
        }

        public void setTier(int tier) {
            this.tier = tier;
        }

        public String getTitle() {
            return title;
        }

        public int getColor() {
            return color;
        }

        public int getOrder() {
            return order;
        }
    }


}
