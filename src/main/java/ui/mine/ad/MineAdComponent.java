package ui.mine.ad;

import com.fenvatia.haoqing.ui.activity.main.setting.SettingFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Entry point of the fragment component that injects the settings ("mine") fragment.
@OriginatingElement(topLevelClass = SettingFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MineAdComponent {
    void injectSettingFragment(SettingFragment settingFragment);
}
