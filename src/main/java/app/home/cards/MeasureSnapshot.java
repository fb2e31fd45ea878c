/*
 * Bundles the data a measurement summary needs: the page item, the weight charts before and after,
 * the target and an enabled flag. It also holds the current user and weight unit, which are read
 * once when the object is built. All fields are public and also have plain getters and setters, so
 * any holder of the object can change them.
 */
package app.home.cards;

import com.fenvatia.haoqing.logic.bean.UserBase;
import com.fenvatia.haoqing.logic.bean.WeightChart;
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean;
import com.fenvatia.utils.common.EnumWeightUnit;

import app.util7.UserInfoUtil;
import data.page.PageData;

/**
 * 测量看板快照
 */

public class MeasureSnapshot {

   public NewTargetBean target;
   public PageData      itemHost;
   public WeightChart      chartBefore = null;
   public WeightChart      chartAfter  = null;
   public UserBase         user;
   /**
    * unit and label are read separately from the singleton; setUnit and setLabel change one
    * without the other.
    */
   public EnumWeightUnit   unit;
   public String           label;

   public boolean          enabled     = false;

   /**
    * User, unit name and unit come from the UserInfoUtil singleton at this moment. If the user or
    * unit changes later, this object keeps the old values until the setters are called.
    */
   public MeasureSnapshot(PageData itemHost, WeightChart weightBefore, WeightChart weightAfter, NewTargetBean target, boolean enabled) {
      this.itemHost = itemHost;
      this.user = UserInfoUtil.getInstance().getCurrentUser();
      this.label = UserInfoUtil.getInstance().getWeightUnitName();
      this.chartBefore = weightBefore;
      this.chartAfter = weightAfter;
      this.target = target;
      this.enabled = enabled;
      this.unit = UserInfoUtil.getInstance().getWeightUnit();
   }

   public PageData getItemHost() {
      return itemHost;
   }

   public EnumWeightUnit getUnit() {
      return unit;
   }

   public NewTargetBean getTarget() {
      return target;
   }

   public String getLabel() {
      return label;
   }

   public UserBase getUser() {
      return user;
   }

   public WeightChart getChartAfter() {
      return chartAfter;
   }

   public WeightChart getChartBefore() {
      return chartBefore;
   }

   public boolean isEnabled() {
      return enabled;
   }

   public void setItemHost(PageData itemHost) {
      this.itemHost = itemHost;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   public void setUnit(EnumWeightUnit unit) {
      this.unit = unit;
   }

   public void setTarget(NewTargetBean target) {
      this.target = target;
   }

   public void setLabel(String label) {
      this.label = label;
   }

   public void setUser(UserBase user) {
      this.user = user;
   }

   public void setChartAfter(WeightChart chartAfter) {
      this.chartAfter = chartAfter;
   }

   public void setChartBefore(WeightChart chartBefore) {
      this.chartBefore = chartBefore;
   }
}
