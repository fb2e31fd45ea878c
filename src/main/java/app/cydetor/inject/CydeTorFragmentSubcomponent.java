package app.cydetor.inject;

import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment;

import annotations.e;

import ja0.c;

/**
 * Only a CydeTorFragment, or a subclass of it, can be passed in. HiltFragment casts itself to
 * this type before calling.
 */
@e(c.class)
@va0.a_2(
    topLevelClass = CydeTorFragment.class
)
@xa0.e
public interface CydeTorFragmentSubcomponent {
  void injectCydeTorFragment(CydeTorFragment cydeTorFragment);
}
