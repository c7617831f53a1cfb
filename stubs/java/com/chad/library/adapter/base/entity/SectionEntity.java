/*
 * Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x, SectionEntity: not served by any
 * registry here; only the members this app calls. A row is either a header (isHeader, header) or
 * an item (t).
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
