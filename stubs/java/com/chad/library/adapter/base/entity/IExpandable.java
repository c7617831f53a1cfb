/*
 * Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x, IExpandable: not served by any registry
 * here; only the members this app calls or overrides.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
