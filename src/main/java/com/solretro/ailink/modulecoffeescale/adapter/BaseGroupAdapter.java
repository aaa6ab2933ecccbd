package com.solretro.ailink.modulecoffeescale.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter for a list of groups: each group is one header row followed by its
 * content rows. Subclasses give the counts and the two kinds of holders; the flat adapter
 * positions are mapped to (header, child) here. Counts are read afresh on every call, so a
 * subclass may change them (e.g. collapse a group) and call notifyDataSetChanged().
 */
public abstract class BaseGroupAdapter<TH extends RecyclerView.ViewHolder, CH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CONTENT = 1;

    public abstract int getHeadersCount();

    public abstract int getContentCountForHeader(int header);

    public abstract TH onCreateHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract CH onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindHeaderViewHolder(TH holder, int header);

    public abstract void onBindContentViewHolder(CH holder, int header, int child);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int h = 0; h < getHeadersCount(); h++) {
            count += 1 + getContentCountForHeader(h);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getChildIndex(position) < 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, viewType);
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int header = getHeaderIndex(position);
        int child = getChildIndex(position);
        if (child < 0) {
            onBindHeaderViewHolder((TH) holder, header);
        } else {
            onBindContentViewHolder((CH) holder, header, child);
        }
    }

    /**
     * Group that the adapter position falls in, or -1 past the end.
     */
    private int getHeaderIndex(int position) {
        for (int h = 0; h < getHeadersCount(); h++) {
            int size = 1 + getContentCountForHeader(h);
            if (position < size) {
                return h;
            }
            position -= size;
        }
        return -1;
    }

    /**
     * Child index within its group, or -1 when the position is a header row (or past the end).
     */
    private int getChildIndex(int position) {
        for (int h = 0; h < getHeadersCount(); h++) {
            int size = 1 + getContentCountForHeader(h);
            if (position < size) {
                return position - 1;
            }
            position -= size;
        }
        return -1;
    }
}
