package app.cydetor.inject;

import com.fenvatia.haoqing.ui.activity.cydetor.home.CydeTorFragment;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.FragmentComponent;

/**
 * Only a CydeTorFragment, or a subclass of it, can be passed in. HiltFragment casts itself to
 * this type before calling.
 */
@InstallIn(FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = CydeTorFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CydeTorFragmentSubcomponent {
  void injectCydeTorFragment(CydeTorFragment cydeTorFragment);
}
