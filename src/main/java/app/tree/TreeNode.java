/*
 * Abstract tree node whose only contract is a child list that may be null.
 */
package app.tree;

import java.util.List;

import androidx.annotation.Nullable;

public abstract class TreeNode {
    @Nullable public abstract List<TreeNode> getChildren();
}
