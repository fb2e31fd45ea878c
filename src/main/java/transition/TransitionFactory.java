/*
 * Picks a transition from the data source and whether the resource comes first.
 */
package transition;

import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
  Transition2<R> build(DataSource dataSource, boolean isFirstResource);
}
