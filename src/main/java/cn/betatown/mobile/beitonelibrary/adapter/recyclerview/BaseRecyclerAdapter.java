/*
 * Binds a list of rows to a RecyclerView. The view type doubles as the layout resource that
 * onCreateViewHolder inflates into a BaseViewHolderHelper, and onBindViewHolder hands each holder,
 * position and item to the subclass's fillData. setData and addMoreData change mData and send the
 * matching change notice.
 */
package cn.betatown.mobile.beitonelibrary.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T; the view type is the row's layout id (the constructor's
 * by default), and subclasses fill each row in {@link #fillData}.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolderHelper> {

    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected int mItemLayoutId;
    protected List<T> mData = new ArrayList<>();

    public BaseRecyclerAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0);
    }

    public BaseRecyclerAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mItemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BaseViewHolderHelper holderHelper, int position, T model);

    @Override
    public int getItemViewType(int position) {
        // The value is passed to inflate as a layout id, so with the one-argument constructor (id
        // 0) a subclass must override this to return a real layout.
        return mItemLayoutId;
    }

    @NonNull
    @Override
    public BaseViewHolderHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolderHelper(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolderHelper holder, int position) {
        fillData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public List<T> getData() {
        // Returns the live list; a caller that changes it directly must send the notify call
        // itself.
        return mData;
    }

    /** Replaces the rows. */
    public void setData(List<T> data) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null gives an empty list.
        mData = data == null ? new ArrayList<T>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /** Appends rows at the end. */
    public void addMoreData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            // Example: 10 rows plus 5 new ones give an insert notice for positions 10 to 14; null
            // or empty input sends no notice.
            notifyItemRangeInserted(start, data.size());
        }
    }
}
