/*
 * Hilt entry point in the fragment component through which ActivitiesFragment receives its
 * injected fields.
 */
package community.ui2;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ActivitiesFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ActivitiesFragmentInjector {
  void injectActivitiesFragment(ActivitiesFragment activiesFargment);
}
