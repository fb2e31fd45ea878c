package app.cydetor.inject;

import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorHomeActivity;

import annotations.e;

@e(ja0.a_2.class)
@va0.a_2(
    topLevelClass = CydeTorHomeActivity.class
)
@xa0.e
public interface CydeTorHomeActivitySubcomponent {
  void injectCydeTorHomeActivity(CydeTorHomeActivity cydeTorHomeActivity);
}
