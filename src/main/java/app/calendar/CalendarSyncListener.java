/*
 * Callback contract that receives a non-null list of menstruation month beans to sync into a
 * calendar.
 */
package app.calendar;

import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CalendarSyncListener {
  void syncCalender(@NotNull List<? extends MenstruationMonthBean> days);
}
