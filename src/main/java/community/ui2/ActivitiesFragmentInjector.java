package community.ui2;

@ha0.e(ja0.c.class)
@va0.a_2(
    topLevelClass = ActivitiesFragment.class
)
@xa0.e
public interface ActivitiesFragmentInjector {
  void injectActivitiesFragment(ActivitiesFragment activiesFargment);
}
