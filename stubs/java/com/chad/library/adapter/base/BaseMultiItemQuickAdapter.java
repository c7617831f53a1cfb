/*
 * Stand-in for BaseRecyclerViewAdapterHelper (BRVAH) 2.x, BaseMultiItemQuickAdapter: not served
 * by any registry here; only the members this app calls. expand/collapse take adapter positions
 * and insert or remove one level of sub items.
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }

    /** Returns the number of sub items inserted. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable) || ((IExpandable<?>) item).isExpanded()) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        List<T> subItems = (List<T>) expandable.getSubItems();
        expandable.setExpanded(true);
        mData.addAll(index + 1, subItems);
        notifyItemRangeInserted(position + 1, subItems.size());
        return subItems.size();
    }

    /** Returns the number of sub items removed. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable) || !((IExpandable<?>) item).isExpanded()) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        int count = expandable.getSubItems().size();
        expandable.setExpanded(false);
        mData.subList(index + 1, index + 1 + count).clear();
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }
}
