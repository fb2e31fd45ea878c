package com.fenvatia.haoqing.community.moments;

import ja0.a_2;

// Entry point through which FullScreenVideoPlayActivity is injected.
@ha0.e(a_2.class)
@va0.a_2(topLevelClass = FullScreenVideoPlayActivity.class)
@xa0.e
public interface FullScreenVideoPlayComponent {
  /**
   * Injects dependencies into the given activity's members.
   */
  void inject(FullScreenVideoPlayActivity activity);
}
