/*
 * Describes one drawable outline region of a body figure: its Path, stroke and fill styling, its
 * name, and whether it belongs to the front view. resolveGroup maps the name to a
 * GardaNiaMuscleGroupEnum. It runs in the full constructor and in setMuscleName, so group follows
 * muscleName unless setGroup overrides it later. The full constructor also sets the Path's fill
 * rule from fillType. isTouch tests a point against the filled path for hit testing.
 */
package com.fenvatia.haoqing.gardania.bean;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.fenvatia.haoqing.gardania.course.muscle.GardaNiaMuscleGroupEnum;

import java.io.Serializable;

import app.date.StringUtil;

/**
 * 描述: 筋膜枪部位图片
 */
public class GardaNiaMuscleBean implements Serializable {

    private String noneColor; // 没有课程时的颜色值
    private String selectColor; // 选中时的颜色值
    private Path path; // 绘制轮廓
    private float strokeAlpha; // 轮廓透明度
    private float strokeWidth; // 轮廓宽度
    private String strokeColor; // 轮廓颜色
    private String fillColor; // 填充颜色
    private String fillType; // 填充类型
    private float fillAlpha; // 填充透明度
    private String muscleName; // 名称
    private GardaNiaMuscleGroupEnum group;//轮廓所属枚举类
    private int hasCourse; // 是否有课程
    private boolean isFront; // 正面

    public GardaNiaMuscleBean(Path path, float strokeAlpha, float strokeWidth, String strokeColor,
                               String fillColor,
                               String fillType, float fillAlpha, String muscleName, boolean isFront) {
        this.path = path;
        this.strokeAlpha = strokeAlpha;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.fillType = fillType;
        this.fillAlpha = fillAlpha;
        this.muscleName = muscleName;
        this.isFront = isFront;

        // A null path skips this step. Any fillType other than the exact string "evenOdd", null
        // included, selects WINDING.
        if (path != null) {
            if ("evenOdd".equals(fillType)) { // 填充颜色规则
                this.path.setFillType(Path.FillType.EVEN_ODD);
            } else {
                this.path.setFillType(Path.FillType.WINDING);
            }
        }
        resolveGroup();
    }

    /**
     * This constructor leaves group null and does not touch any fill rule. group is set only by
     * setGroup, or by setMuscleName with a name that passes StringUtil.hasValue.
     */
    public GardaNiaMuscleBean() {

    }

    public GardaNiaMuscleGroupEnum getGroup() {
        return group;
    }

    public float getFillAlpha() {
        return fillAlpha;
    }

    public String getFillColor() {
        return fillColor;
    }

    public String getFillType() {
        return fillType;
    }

    public int getHasCourse() {
        return hasCourse;
    }

    public String getMuscleName() {
        return muscleName;
    }

    public String getNoneColor() {
        return noneColor;
    }

    public Path getPath() {
        return path;
    }

    public String getSelectColor() {
        return selectColor;
    }

    public float getStrokeAlpha() {
        return strokeAlpha;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isFront() {
        return isFront;
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Only stores the string; unlike the constructor, it does not change the Path's fill rule.
     */
    public void setFillType(String fillType) {
        this.fillType = fillType;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    public void setGroup(GardaNiaMuscleGroupEnum group) {
        this.group = group;
    }

    public void setHasCourse(int hasCourse) {
        this.hasCourse = hasCourse;
    }

    public void setMuscleName(String muscleName) {
        this.muscleName = muscleName;
        resolveGroup();
    }

    public void setNoneColor(String noneColor) {
        this.noneColor = noneColor;
    }

    /**
     * Stores the path as given, without applying fillType to its fill rule.
     */
    public void setPath(Path path) {
        this.path = path;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public void setStrokeAlpha(float strokeAlpha) {
        this.strokeAlpha = strokeAlpha;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Returns false without a path. Otherwise it builds a region from the path, clipped to its own
     * bounds, and checks the point, so x and y must use the path's coordinates.
     */
    public boolean isTouch(float x, float y) {
        if (path == null) {
            return false;
        }
        RectF rectF = new RectF();
        // Passing true measures the exact extent of the path rather than the bounds of its control
        // points.
        path.computeBounds(rectF, true);
        Region region = new Region();
        // The bounds are truncated to ints for the clip, and setPath keeps the filled area inside
        // that clip under the path's fill rule. For example, bounds of 10.7 to 50.9 give a clip of
        // 10 to 50, so a sliver at the right and bottom edges drops out.
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        // The point is truncated as well, so x = 20.9 tests column 20.
        return region.contains((int) x, (int) y);
    }

    @Override
    public String toString() {
        return "GardaNiaMuscleBean{" +
                "muscleName='" + muscleName +
                ", group=" + group +
                ", hasCourse=" + hasCourse +
                ", isFront=" + isFront +
                '}';
    }

    /**
     * 根据后台配置的轮廓名字，转换为枚举值
     */
    public final void resolveGroup() {
        // An empty or missing name returns early and leaves group unchanged, so setMuscleName with
        // an empty value keeps the previous group.
        if (!StringUtil.hasValue(muscleName)) {
            return;
        }
        // Names must match exactly. The four outline names map to OUTLINE, and several muscles
        // share a group: for example, both 胫前肌 and 腓肠肌 map to CALF.
        switch (muscleName) {
            case "正右":
            case "正左":
            case "脚后跟轮廓":
            case "背面":
                group = GardaNiaMuscleGroupEnum.OUTLINE;
                break;
            case "斜方肌":
            case "胸大肌":
            case "三角肌":
                group = GardaNiaMuscleGroupEnum.SHOULDER;
                break;
            case "前臂肌群":
            case "肱三头肌":
            case "肱二头肌":
                group = GardaNiaMuscleGroupEnum.UPPER_LIMB;
                break;
            case "背阔肌":
                group = GardaNiaMuscleGroupEnum.LATISSIMUS_DORSI;
                break;
            case "腹肌":
                group = GardaNiaMuscleGroupEnum.ABDOMINAL;
                break;
            case "腘绳肌":
                group = GardaNiaMuscleGroupEnum.HAMSTRING;
                break;
            case "臀大肌":
                group = GardaNiaMuscleGroupEnum.GLUTEUS;
                break;
            case "髂胫束":
                group = GardaNiaMuscleGroupEnum.ILIOTIBIAL;
                break;
            case "股四头肌":
                group = GardaNiaMuscleGroupEnum.QUADRICEPS;
                break;
            case "胫前肌":
            case "腓肠肌":
                group = GardaNiaMuscleGroupEnum.CALF;
                break;
            case "足底筋膜":
                group = GardaNiaMuscleGroupEnum.PLANTAR;
                break;
            // Any other non-empty name becomes NONE, rather than leaving group null or keeping its
            // previous value.
            default:
                group = GardaNiaMuscleGroupEnum.NONE;
                break;
        }
    }
}
