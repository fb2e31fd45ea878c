/*
 * Holds mutable configuration values with no behavior of its own. GuideBuilder collects a target
 * View, a shape, x and y offsets, left and right margins, corner radius, stroke width, padding,
 * and ordered lists of GuideOptions and tip views. GuideBuilderList groups several GuideBuilders.
 * GuideBuilder's setters return the same instance so calls can be chained. Nothing validates or
 * copies the values, and every field is public, so a reader sees whatever was last assigned,
 * either through a setter or by direct field access.
 */
package guide;

import android.view.View;

import com.fenvatia.haoqing.ui.view.guide.BaseGuideView;
import com.fenvatia.haoqing.ui.view.guide.item.BaseGuideTextView;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilders {
    /**
     * Starts with an empty ArrayList, so getBuilders returns null only if null was passed to
     * setBuilders or written to the field.
     */
    public static class GuideBuilderList {
        public List<GuideBuilder> builders = new ArrayList<>();

        public List<GuideBuilder> getBuilders() {
            return builders;
        }

        /**
         * Keeps the caller's list reference instead of copying it, so later changes to that list
         * show through getBuilders.
         */
        public void setBuilders(List<GuideBuilder> builders) {
            this.builders = builders;
        }
    }

    /**
     * Default values are strokeWidth 15, padding 10 and offsets and margins 0. Shape and target
     * start as null and cornerRadius starts as 0.
     */
    public static class GuideBuilder {
        public BaseGuideView.EnumShape shape;
        public int offsetY = 0;
        public int marginLeft = 0;
        public int marginRight = 0;
        public int offsetX = 0;
        public View target;
        public int cornerRadius;
        public int strokeWidth = 15;
        public int padding = 10;

        /**
         * Appends in call order and keeps duplicates. The options list is declared further down,
         * but it is initialized when the object is constructed, before any method can run, so this
         * never meets a null list.
         */
        public GuideBuilder addOption(GuideOptions option) {
            options.add(option);
            return this;
        }

        public GuideBuilder addTip(BaseGuideTextView tip) {
            tips.add(tip);
            return this;
        }

        /**
         * final fixes only the list references. Their contents can still be changed by anyone
         * holding a list returned from getOptions or getTips, because those getters hand out the
         * live lists.
         */
        public final List<GuideOptions> options = new ArrayList<>();
        public final List<BaseGuideTextView> tips = new ArrayList<>();

        public BaseGuideView.EnumShape getShape() {
            return shape;
        }

        public int getOffsetY() {
            return offsetY;
        }

        public int getMarginLeft() {
            return marginLeft;
        }

        public int getMarginRight() {
            return marginRight;
        }

        public int getOffsetX() {
            return offsetX;
        }

        public View getTarget() {
            return target;
        }

        public List<GuideOptions> getOptions() {
            return options;
        }

        public int getCornerRadius() {
            return cornerRadius;
        }

        public int getStrokeWidth() {
            return strokeWidth;
        }

        public int getPadding() {
            return padding;
        }

        public List<BaseGuideTextView> getTips() {
            return tips;
        }

        public GuideBuilder setShape(BaseGuideView.EnumShape shape) {
            this.shape = shape;
            return this;
        }

        public GuideBuilder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public GuideBuilder setMarginLeft(int marginLeft) {
            this.marginLeft = marginLeft;
            return this;
        }

        public GuideBuilder setMarginRight(int marginRight) {
            this.marginRight = marginRight;
            return this;
        }

        public GuideBuilder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public GuideBuilder setTarget(View target) {
            this.target = target;
            return this;
        }

        public GuideBuilder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public GuideBuilder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public GuideBuilder setPadding(int padding) {
            this.padding = padding;
            return this;
        }
    }
}
