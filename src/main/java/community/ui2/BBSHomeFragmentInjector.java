/*
 * Hilt entry point in the fragment component through which BBSHomeFragment receives its injected
 * fields.
 */
package community.ui2;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BBSHomeFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BBSHomeFragmentInjector {
  void injectBBSHomeFragment(BBSHomeFragment bBSHomeFragment);
}
