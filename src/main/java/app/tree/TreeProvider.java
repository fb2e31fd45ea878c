package app.tree;

import annotations2.Nullable2;

/**
 * Tree Data Provider
 */
public interface TreeProvider {
    /**
     * May be null, so a walk must handle having no root.
     */
    @Nullable2 TreeNode getRoot();
}
