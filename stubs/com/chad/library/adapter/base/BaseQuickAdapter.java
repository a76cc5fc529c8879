// Stands in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter.
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that lays out header views first, then one row per data item (bound by
 * {@link #convert}), then an optional load-more row. Listener positions are data positions,
 * with header views not counted.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    static final int TYPE_ITEM = 0;
    static final int TYPE_HEADER_BASE = 0x10000000;
    static final int TYPE_LOAD_MORE = 0x20000000;

    private static final String TEXT_LOADING = "加载中…";
    private static final String TEXT_LOAD_END = "没有更多了";

    protected Context mContext;

    private final int mLayoutResId;
    private List<T> mData;
    private final List<View> mHeaderViews = new ArrayList<>();
    private Class<?> mHolderClass;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;

    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mLoadMoreRecyclerView;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private boolean mLoadEnd;
    /** Bumped on every request and reset, so a stale posted request does nothing. */
    private int mLoadRequestSeq;
    private Handler mMainHandler;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Keeps the given list itself (null means a new empty list), resets load-more and redraws. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        resetLoadMore();
        notifyDataSetChanged();
    }

    /**
     * Each header becomes a row of its own, unlike 2.x, which stacks all headers in one
     * LinearLayout row; listener positions still leave headers out, as in 2.x.
     */
    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Sets the listener and turns load-more on; requests are posted to recyclerView. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        int before = getLoadMoreViewCount();
        mLoadMoreListener = listener;
        mLoadMoreRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        resetLoadMore();
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        if (before != getLoadMoreViewCount()) {
            notifyDataSetChanged();
        }
    }

    /** Ends loading for good (until setNewData); the load-more row then shows the end text. */
    public void loadMoreEnd() {
        mLoading = false;
        mLoadEnd = true;
        mLoadRequestSeq++;
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The count has no footer or empty-view rows, which 2.x adds.
        return mHeaderViews.size() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            return TYPE_HEADER_BASE + position;
        }
        int dataPosition = position - headers;
        if (dataPosition < mData.size()) {
            return getDataViewType(dataPosition);
        }
        return TYPE_LOAD_MORE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (isHeaderType(viewType)) {
            View header = mHeaderViews.get(viewType - TYPE_HEADER_BASE);
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return (K) new BaseViewHolder(header);
        }
        if (viewType == TYPE_LOAD_MORE) {
            return (K) new BaseViewHolder(createLoadMoreView());
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutResId(viewType), parent, false);
        final K holder = createHolder(view);
        view.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = dataPosition(holder);
            return mOnItemLongClickListener != null && position != RecyclerView.NO_POSITION
                    && mOnItemLongClickListener.onItemLongClick(this, v, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.setAdapter(this);
        holder.boundPosition = position;
        int viewType = getItemViewType(position);
        if (isHeaderType(viewType)) {
            return;
        }
        if (viewType == TYPE_LOAD_MORE) {
            ((TextView) holder.itemView).setText(mLoadEnd ? TEXT_LOAD_END : TEXT_LOADING);
            requestLoadMoreIfNeeded();
            return;
        }
        int dataPosition = position - mHeaderViews.size();
        bindData(holder, mData.get(dataPosition));
        if (dataPosition == mData.size() - 1) {
            requestLoadMoreIfNeeded();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            if (previous instanceof FullSpanLookup) {
                previous = ((FullSpanLookup) previous).delegate;
            }
            grid.setSpanSizeLookup(new FullSpanLookup(this, grid, previous));
        }
    }

    // ---- hooks for BaseSectionQuickAdapter ----

    int getDataViewType(int dataPosition) {
        return TYPE_ITEM;
    }

    int getLayoutResId(int viewType) {
        return mLayoutResId;
    }

    void bindData(K holder, T item) {
        convert(holder, item);
    }

    boolean isFullSpanType(int viewType) {
        return isHeaderType(viewType) || viewType == TYPE_LOAD_MORE;
    }

    // ---- internals ----

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        if (mOnItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
            mOnItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /** Data position of the holder, or NO_POSITION when it is not on a data row. */
    private int dataPosition(BaseViewHolder holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = holder.boundPosition;
        }
        int dataPosition = position - mHeaderViews.size();
        if (position == RecyclerView.NO_POSITION || dataPosition < 0 || dataPosition >= mData.size()) {
            return RecyclerView.NO_POSITION;
        }
        return dataPosition;
    }

    private static boolean isHeaderType(int viewType) {
        return viewType >= TYPE_HEADER_BASE && viewType < TYPE_LOAD_MORE;
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    private void resetLoadMore() {
        mLoading = false;
        mLoadEnd = false;
        mLoadRequestSeq++;
    }

    private void requestLoadMoreIfNeeded() {
        if (mLoadMoreListener == null || !mLoadMoreEnable || mLoading || mLoadEnd) {
            return;
        }
        // Once set, mLoading is cleared only by setNewData, setOnLoadMoreListener or loadMoreEnd,
        // as this stub has no loadMoreComplete or loadMoreFail like 2.x; so a further page is
        // requested only after the data list is replaced.
        mLoading = true;
        final int seq = ++mLoadRequestSeq;
        Runnable request = () -> {
            if (seq == mLoadRequestSeq && mLoading && mLoadMoreListener != null && mLoadMoreEnable) {
                mLoadMoreListener.onLoadMoreRequested();
            }
        };
        RecyclerView recyclerView = mLoadMoreRecyclerView;
        if (recyclerView != null && recyclerView.isAttachedToWindow()) {
            recyclerView.post(request);
        } else {
            if (mMainHandler == null) {
                mMainHandler = new Handler(Looper.getMainLooper());
            }
            mMainHandler.post(request);
        }
    }

    /**
     * The load-more row is a plain TextView with only the loading and end texts; 2.x's
     * LoadMoreView layouts and its failed state with retry on click are absent.
     */
    private View createLoadMoreView() {
        TextView view = new TextView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                mContext.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setText(TEXT_LOADING);
        return view;
    }

    /** Builds the row holder K from the subclass's generic argument, else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        if (mHolderClass == null) {
            mHolderClass = findHolderClass();
        }
        Class<?> holderClass = mHolderClass;
        if (holderClass != BaseViewHolder.class) {
            try {
                Class<?> outer = holderClass.getEnclosingClass();
                if (holderClass.isMemberClass() && !Modifier.isStatic(holderClass.getModifiers())
                        && outer != null && outer.isInstance(this)) {
                    Constructor<?> constructor = holderClass.getDeclaredConstructor(outer, View.class);
                    constructor.setAccessible(true);
                    return (K) constructor.newInstance(this, view);
                }
                Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            } catch (NoSuchMethodException | InstantiationException | IllegalAccessException e) {
                // Falls through to the plain holder below.
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> findHolderClass() {
        Class<?> type = getClass();
        while (type != null && type != BaseQuickAdapter.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    Class<?> raw = null;
                    if (argument instanceof Class) {
                        raw = (Class<?>) argument;
                    } else if (argument instanceof ParameterizedType
                            && ((ParameterizedType) argument).getRawType() instanceof Class) {
                        raw = (Class<?>) ((ParameterizedType) argument).getRawType();
                    }
                    if (raw != null && BaseViewHolder.class.isAssignableFrom(raw)) {
                        return raw;
                    }
                }
            }
            type = type.getSuperclass();
        }
        return BaseViewHolder.class;
    }

    /** Gives header views, the load-more row and full-span types the whole grid row. */
    private static final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final BaseQuickAdapter<?, ?> adapter;
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup delegate;

        FullSpanLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid,
                GridLayoutManager.SpanSizeLookup delegate) {
            this.adapter = adapter;
            this.grid = grid;
            this.delegate = delegate;
        }

        @Override
        public int getSpanSize(int position) {
            if (adapter.isFullSpanType(adapter.getItemViewType(position))) {
                return grid.getSpanCount();
            }
            return delegate != null ? delegate.getSpanSize(position) : 1;
        }
    }
}
