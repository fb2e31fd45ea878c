package community.ui2;

@ha0.e(ja0.c.class)
@va0.a_2(
    topLevelClass = BBSHomeFragment.class
)
@xa0.e
public interface BBSHomeFragmentInjector {
  void injectBBSHomeFragment(BBSHomeFragment bBSHomeFragment);
}
