/*
 * Feeds a grouped, collapsible record list to a RecyclerView through BaseGroupAdapter: each
 * GocofeRecordBean becomes a header, and its CoffeeData entries become the rows below it. Collapse
 * state lives in a SparseBooleanArray that the counting and binding methods share. A header tap
 * flips that state and calls notifyDataSetChanged, so the group's row count drops to zero or comes
 * back. Rows show a rounded cover decoded from stored bytes, a name, a pot name and a creation
 * time. Front-area taps and delete taps go to the registered OnAdapterItemOnClickListener as group
 * and child positions.
 */
package com.solretro.ailink.modulecoffeescale.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solretro.ailink.modulecoffeescale.R;
import com.solretro.ailink.modulecoffeescale.bean.GocofeRecordBean;
import com.solretro.ailink.modulecoffeescale.util.CoffeeUtil;
import com.solretro.ailink.modulecoffeescale.util.DateUtil;
import com.solretro.ailink.modulecoffeescale.util.GocofeUtil;
import com.solretro.ailink.modulecoffeescale.util.ScreenUtil;
import com.solretro.ailink.modulecoffeescale.view.SwipeMenuLayout;
import com.normevik.greendaolib.bean.CoffeeData;

import java.util.List;

public class GocofeRecordAdapter extends BaseGroupAdapter<GocofeRecordAdapter.TitleHolder, GocofeRecordAdapter.ContentHolder> {
    /**
     * The adapter holds the caller's list by reference, not as a copy, so the caller's edits show
     * after the next notify call.
     */
    private List<GocofeRecordBean> mContent;
    /**
     * Holds a collapsed flag per group index; a missing key reads as false, so every group starts
     * expanded.
     */
    private SparseBooleanArray mCollapsedMap;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * This listener is optional: both tap handlers check it for null, so rows still bind when no
     * listener is set.
     */
    private OnAdapterItemOnClickListener onAdapterItemOnClickListener;

    public GocofeRecordAdapter(Context context, List<GocofeRecordBean> list) {
        mContent = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mCollapsedMap = new SparseBooleanArray();
    }

    /**
     * Registers the single listener that receives both item taps and delete taps.
     */
    public void setOnDelItemOnClickListener(OnAdapterItemOnClickListener onAdapterItemOnClickListener) {
        this.onAdapterItemOnClickListener = onAdapterItemOnClickListener;
    }

    @Override
    public int getHeadersCount() {
        // A null list gives zero groups instead of throwing.
        return mContent == null ? 0 : mContent.size();
    }

    @Override
    public int getContentCountForHeader(int header) {
        // The group is looked up before the flag is checked, so the index must be valid even when
        // the group is collapsed; a collapsed group with 3 records reports 0 rows until it is
        // expanded again.
        int contentCount = mContent.get(header).getDatas().size();
        if (mCollapsedMap.get(header))
            return 0;
        return contentCount;
    }

    @Override
    public TitleHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_gocofe_record_group, parent, false);
        return new TitleHolder(view);
    }

    @Override
    public ContentHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_gocofe_record, parent, false);
        return new ContentHolder(view);

    }

    @Override
    public void onBindHeaderViewHolder(TitleHolder holder, int groupPosition) {
        holder.tv_item_group_title.setText(mContent.get(groupPosition).getTitle());
        // Expanded groups get the up arrow and collapsed groups the down arrow, matching the flag
        // that getContentCountForHeader reads.
        if (!mCollapsedMap.get(groupPosition)) {
            holder.iv_item_group.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.gocofe_brew_record_up_back_ic));
        } else {
            holder.iv_item_group.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.gocofe_brew_record_down_back_ic));
        }
        // The click handler reads the group index back from this tag; for example, tapping group 2
        // flips mCollapsedMap[2] from false to true, and a second tap flips it back.
        holder.cons_item_group.setTag(groupPosition);
        holder.cons_item_group.setOnClickListener(v -> {
            int index = (int) v.getTag();
            boolean collapsed = mCollapsedMap.get(index);
            mCollapsedMap.put(index, !collapsed);
            // Collapsing changes row counts and so shifts every later adapter position, which is
            // why the whole list is refreshed.
            notifyDataSetChanged();
        });


    }

    @Override
    public void onBindContentViewHolder(final ContentHolder holder, int groupPosition, int childPosition) {
        //前面布局点击
        holder.cons_item_front.setOnClickListener(v -> {
            // Reports the group and child positions captured when this row was last bound.
            if (onAdapterItemOnClickListener != null) {
                onAdapterItemOnClickListener.onItemClick(groupPosition, childPosition);
            }
        });

        // The row remembers its record, so a cover that lands after the row was rebound is dropped.
        holder.iv_item_cover.setTag(mContent.get(groupPosition).getDatas().get(childPosition));
        // When cover bytes are present, the Glide load is posted to the view so it runs after
        // layout; getWidth then returns the real size, which is used for both sides of the square
        // target.
        if (mContent.get(groupPosition).getDatas().get(childPosition).getCover() != null) {
            CoffeeData coffeeData = mContent.get(groupPosition).getDatas().get(childPosition);
            // Decoding happens on the binding thread before the post; Glide then rounds the
            // corners with 15 dp converted to pixels.
            Bitmap coverBitmap = GocofeUtil.bytesToBitmap(mContent.get(groupPosition).getDatas().get(childPosition).getCover());
            holder.iv_item_cover.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(context)
                            .load(coverBitmap)
                            .placeholder(R.drawable.gocofe_brew_record_coffee_ic)
                            .error(R.drawable.gocofe_brew_record_coffee_ic)
                            .apply(new RequestOptions().transform(new RoundedCorners(ScreenUtil.dip2px(context, 15))))
                            .into(new CustomTarget<Drawable>(holder.iv_item_cover.getWidth(), holder.iv_item_cover.getWidth()) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    if (holder.iv_item_cover.getTag() == coffeeData) {
                                        holder.iv_item_cover.setImageDrawable(resource);
                                    }
                                }

                                // This is left empty, so a cleared load leaves whatever drawable
                                // the view already shows.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });

                }
            });

        } else {
            // With no cover bytes, the default coffee icon loads straight into the view and
            // replaces any cover a recycled row was still showing.
            Glide.with(context)
                    .load(R.drawable.gocofe_brew_record_coffee_ic)
                    .placeholder(R.drawable.gocofe_brew_record_coffee_ic)
                    .error(R.drawable.gocofe_brew_record_coffee_ic)
                    .into(holder.iv_item_cover);
        }

        //图标类型
        int potId = mContent.get(groupPosition).getDatas().get(childPosition).getPotId();
        // The comparison is strict: potId 20 still shows the badge and 21 hides it. INVISIBLE
        // keeps the badge's space, so the rest of the row does not shift.
        if (potId > 20)//ID大于20时隐藏新手标识
        {
            holder.iv_item_record_novice.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_item_record_novice.setVisibility(View.VISIBLE);
        }
        //名字
        String recordName = mContent.get(groupPosition).getDatas().get(childPosition).getRecordName();
        // TextUtils.isEmpty treats both null and "" as empty; in that case the creation time, to
        // the minute, is shown as the name.
        if (TextUtils.isEmpty(recordName)) {
            holder.tv_item_record_name.setText(DateUtil.long2YMDHM(mContent.get(groupPosition).getDatas().get(childPosition).getCreateTime()));
        } else {
            holder.tv_item_record_name.setText(recordName);
        }
        //那个厂家
        holder.tv_item_record_type.setText(CoffeeUtil.getCoffeePotBeanById(potId).getPotName());
        //创建时间
        long time = mContent.get(groupPosition).getDatas().get(childPosition).getCreateTime();
        // This uses the same timestamp as the fallback name, formatted down to seconds.
        holder.tv_item_record_time.setText(DateUtil.long2YMDHMS(time));
        //按钮删除
        holder.iv_item_delete.setOnClickListener(v -> {
            //处理删除的点击事件
            if (onAdapterItemOnClickListener != null) {
                // The adapter removes nothing itself; it only passes the positions to the
                // listener.
                onAdapterItemOnClickListener.onDelItemClick(groupPosition, childPosition);
            }
        });
    }

    /**
     * Callback for row taps; both methods receive the group index and the row index within that
     * group.
     */
    public interface OnAdapterItemOnClickListener {
        void onItemClick(int groupPosition, int childPosition);

        void onDelItemClick(int groupPosition, int childPosition);
    }

    /**
     * Caches the header views once per inflated header, so binding only sets text, icon and click
     * handling.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_group_title;
        private ImageView iv_item_group;
        private ConstraintLayout cons_item_group;

        public TitleHolder(View itemView) {
            super(itemView);
            cons_item_group = itemView.findViewById(R.id.cons_item_group);
            tv_item_group_title = itemView.findViewById(R.id.tv_item_group_title);
            iv_item_group = itemView.findViewById(R.id.iv_item_group);
        }
    }

    /**
     * Caches the row views once per inflated row, so each bind skips repeated findViewById
     * lookups.
     */
    static class ContentHolder extends RecyclerView.ViewHolder {
        private ImageView iv_item_cover, iv_item_delete, iv_item_record_novice;
        private ConstraintLayout cons_item_front;
        private TextView tv_item_record_time, tv_item_record_type, tv_item_record_name;
        private SwipeMenuLayout sml_item_record;

        public ContentHolder(View itemView) {
            super(itemView);
            sml_item_record = itemView.findViewById(R.id.sml_item_record);
            cons_item_front = itemView.findViewById(R.id.cons_item_front);
            iv_item_cover = itemView.findViewById(R.id.iv_item_cover);
            iv_item_record_novice = itemView.findViewById(R.id.iv_item_record_novice);

            tv_item_record_name = itemView.findViewById(R.id.tv_item_record_name);
            tv_item_record_type = itemView.findViewById(R.id.tv_item_record_type);
            tv_item_record_time = itemView.findViewById(R.id.tv_item_record_time);
            iv_item_delete = itemView.findViewById(R.id.iv_item_delete);
        }
    }


}
