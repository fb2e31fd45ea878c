package app.community.follow;

@va0.a_2(
    topLevelClass = BBSFollowFragment.class
)
@xa0.e
@ha0.e(ja0.c.class)
public interface FollowFragmentComponent {
  /**
   * Fills this fragment's injected fields. HiltBaseFragment calls it once per instance.
   */
  void injectFragment(BBSFollowFragment fragment);
}
