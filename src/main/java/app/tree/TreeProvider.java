package app.tree;

import androidx.annotation.Nullable;

/**
 * Tree Data Provider
 */
public interface TreeProvider {
    /**
     * May be null, so a walk must handle having no root.
     */
    @Nullable TreeNode getRoot();
}
