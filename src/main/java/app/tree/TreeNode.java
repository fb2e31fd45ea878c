package app.tree;

import java.util.List;

import annotations2.Nullable2;

public abstract class TreeNode {
    /**
     * May return null, so walkers must check before iterating children.
     */
    @Nullable2 public abstract List<TreeNode> getChildren();
}
