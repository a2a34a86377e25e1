package com.dradafen.xgzh.xgzh.common.custom;

import java.util.List;

import lombok.Data;

/**
 * One node of a collapsible tree list: its title, its depth (0 for a root) and its children.
 */
@Data
public class TreeNode {
    private String title;
    private int level;
    private boolean expanded;
    private List<TreeNode> children;

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }
}
