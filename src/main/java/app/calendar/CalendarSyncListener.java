package app.calendar;

import com.fenvatia.haoqing.menstruation.export.bean.MenstruationMonthBean;

import java.util.List;

import annotations2.k;

public interface CalendarSyncListener {
  /**
   * The wildcard type lets a list of any MenstruationMonthBean subtype be passed directly.
   */
  void syncCalender(@k List<? extends MenstruationMonthBean> days);
}
