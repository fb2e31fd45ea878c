/*
 * Hilt entry point in the fragment component; HiltBaseFragment.injectIfNeeded calls injectFragment
 * once to fill BBSFollowFragment's injected fields.
 */
package app.community.follow;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BBSFollowFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FollowFragmentComponent {
  void injectFragment(BBSFollowFragment fragment);
}
