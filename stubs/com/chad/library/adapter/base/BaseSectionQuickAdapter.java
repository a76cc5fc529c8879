// Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseSectionQuickAdapter.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Adapter whose data rows are section heads (isHeader true, bound by {@link #convertHead} with
 * the head layout, spanning a whole grid row) or items (bound by convert with the item layout).
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    static final int TYPE_SECTION_HEAD = 1;

    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int getDataViewType(int dataPosition) {
        return getData().get(dataPosition).isHeader ? TYPE_SECTION_HEAD : super.getDataViewType(dataPosition);
    }

    @Override
    int getLayoutResId(int viewType) {
        return viewType == TYPE_SECTION_HEAD ? mSectionHeadResId : super.getLayoutResId(viewType);
    }

    @Override
    void bindData(K holder, T item) {
        if (item.isHeader) {
            convertHead(holder, item);
        } else {
            super.bindData(holder, item);
        }
    }

    @Override
    boolean isFullSpanType(int viewType) {
        return viewType == TYPE_SECTION_HEAD || super.isFullSpanType(viewType);
    }
}
