/*
 * Describes one tappable muscle shape on a body diagram: an Android Path with stroke and fill
 * styling, the muscle name, a front flag, and course and colour data. Both the full constructor
 * and setMuscleName map the name to a GardaNiaMuscleGroupEnum. isTouch tests a point against the
 * path's filled area. The path's fill rule is applied from fillType only in the full constructor.
 */
package com.fenvatia.scale.gardania.bean;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;

import com.fenvatia.scale.gardania.course.muscle.GardaNiaMuscleGroupEnum;
import com.fenvatia.utils.common.StringUtils;

import java.io.Serializable;

/**
 * @Description 肌肉信息
 */
public class GardaNiaMuscleBean  implements Serializable {

    private Path path;
    private float strokeAlpha;
    private float strokeWidth;
    private String strokeColor; //描边颜色
    private String fillColor; //填充颜色
    private String fillType; //填充规则 evenOdd 为奇偶填充, 其余为非零环绕
    private float fillAlpha;
    private String muscleName; //肌肉名称
    private boolean isFront;   //是否前置
    /**
     * Stays null for a bean built with the no-argument constructor until setGroup runs or
     * setMuscleName gets a name that StringUtils.isNotEmpty accepts.
     */
    private GardaNiaMuscleGroupEnum group; //肌肉的分组
    private int hasCourse = 0; //是否有课程 0 没有 1 有
    private String selectColor; //选中颜色
    private String noneColor ; //没有课程颜色
    /**
     * Leaves every field at its default, including a null path and group, so isTouch returns false
     * until setPath supplies a path.
     */
    public GardaNiaMuscleBean() {
    }

    public GardaNiaMuscleBean(Path path, float strokeAlpha, float strokeWidth, String strokeColor,
                               String fillColor, String fillType, float fillAlpha, String muscleName,
                               boolean isFront) {
        this.path = path;
        this.strokeAlpha = strokeAlpha;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.fillType = fillType;
        this.fillAlpha = fillAlpha;
        this.muscleName = muscleName;
        this.isFront = isFront;

        // The fill rule is set on the passed Path object itself, so the caller's Path changes too;
        // any fillType other than exactly evenOdd, null included, gives WINDING.
        if(path!=null) {
            if ("evenOdd".equals(fillType)) {
                this.path.setFillType(Path.FillType.EVEN_ODD);
            } else {
                this.path.setFillType(Path.FillType.WINDING);
            }
        }
    // Must run after muscleName is assigned, because the group is derived from it.
    updateGroup();
    }

    /**
     * 根据肌肉名称更新分组
     */
    private void updateGroup(){
        // When the name is rejected here, group keeps its previous value rather than being reset
        // to NONE.
        if(StringUtils.isNotEmpty(muscleName)){
            // Several names share a group; for example, 肱二头肌 and 前臂肌群 both give UPPER_LIMB. The
            // four outline names give OUTLINE, and any name not listed, including a spelling
            // variant, falls to NONE.
            switch (muscleName) {
                case "斜方肌":
                case "三角肌":
                case "胸大肌":
                    group = GardaNiaMuscleGroupEnum.SHOULDER;
                    break;
                case "肱二头肌":
                case "肱三头肌":
                case "前臂肌群":
                    group = GardaNiaMuscleGroupEnum.UPPER_LIMB;
                    break;
                case "股四头肌":
                    group = GardaNiaMuscleGroupEnum.QUADRICEPS;
                    break;
                case "髂胫束":
                    group = GardaNiaMuscleGroupEnum.ILIOTIBIAL;
                    break;
                case "臀大肌":
                    group = GardaNiaMuscleGroupEnum.GLUTEUS;
                    break;
                case "腘绳肌":
                    group = GardaNiaMuscleGroupEnum.HAMSTRING;
                    break;
                case "腓肠肌":
                case "胫前肌":
                    group = GardaNiaMuscleGroupEnum.CALF;
                    break;
                case "足底筋膜":
                    group = GardaNiaMuscleGroupEnum.PLANTAR;
                    break;
                case "腹肌":
                    group = GardaNiaMuscleGroupEnum.ABDOMINAL;
                    break;
                case "背阔肌":
                    group = GardaNiaMuscleGroupEnum.LATISSIMUS_DORSI;
                    break;
                case "正右":
                case "正左":
                case "背面":
                case "脚后跟轮廓":
                    group = GardaNiaMuscleGroupEnum.OUTLINE;
                    break;
                default:
                    group = GardaNiaMuscleGroupEnum.NONE;
            }
        }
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

    public GardaNiaMuscleGroupEnum getGroup() {
        return group;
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

    /**
     *  判断点击范围
     * @param x
     * @param y
     * @return
     */
    public boolean isTouch(float x,float y){
        if(path ==null){
            return false;
        }

        // Builds the region fresh on every call from the path's current bounds, so later edits to
        // the path are seen, at the cost of a new RectF and Region on each touch.
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);

        Region region = new Region();
        // The clip rectangle is the bounds cast to int, which drops fractional parts; for bounds
        // from 10.6 to 100.6 the clip runs from 10 to 100, so the path's last fractional strip
        // lies outside the region.
        region.setPath(path,new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));

        // The touch point is truncated the same way, so x 55.9 is tested as pixel 55.
        return region.contains((int)x,(int)y);
    }

    public void setFillAlpha(float fillAlpha) {
        this.fillAlpha = fillAlpha;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    /**
     * Changes only the stored string; the Path keeps the fill rule the constructor set.
     */
    public void setFillType(String fillType) {
        this.fillType = fillType;
    }

    public void setFront(boolean front) {
        isFront = front;
    }

    /**
     * A later setMuscleName with a non-empty name recomputes group and overwrites the value set
     * here.
     */
    public void setGroup(GardaNiaMuscleGroupEnum group) {
        this.group = group;
    }

    public void setHasCourse(int hasCourse) {
        this.hasCourse = hasCourse;
    }

    public void setMuscleName(String muscleName) {
        this.muscleName = muscleName;
        updateGroup();
    }

    public void setNoneColor(String noneColor) {
        this.noneColor = noneColor;
    }

    /**
     * The new path keeps its own fill rule; fillType is not applied to it here.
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

    @Override
    public String toString() {
        return "GardaNiaMuscleBean{" +
                "muscleName='" + muscleName +
                ", group=" + group +
                ", hasCourse=" + hasCourse +
                ", isFront=" + isFront +
                '}';
    }
}
