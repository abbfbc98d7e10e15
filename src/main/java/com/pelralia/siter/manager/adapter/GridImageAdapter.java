package com.pelralia.siter.manager.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelralia.siter.manager.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo grid of the order and device forms: one square cell per picked photo, each with a
 * delete mark, and an add cell after them while fewer than selectMax are picked.
 *
 * The adapter works on the list it is given, not a copy: a delete removes the photo from that list
 * first and then tells the listener its position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface GridImageActionListener {

        /** The add cell was tapped: offer the camera or the gallery. */
        void showDialog();

        /** The photo at position was deleted from the grid's list. */
        void removeImage(int position);
    }

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context context;
    private final GridImageActionListener listener;
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, GridImageActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A null list shows only the add cell. */
    public void setList(List<LocalMedia> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    public void setData(List<LocalMedia> list) {
        setList(list);
    }

    public int getSelectMax() {
        return selectMax;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getMaxSize() {
        return selectMax;
    }

    public void setMaxSize(int maxSize) {
        setSelectMax(maxSize);
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        int margin = (int) (4 * density);

        // Square cells: the height follows the width the grid gives each column.
        FrameLayout cell = new FrameLayout(parent.getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        RecyclerView.LayoutParams cellParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cellParams.setMargins(margin, margin, margin, margin);
        cell.setLayoutParams(cellParams);
        cell.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.colorBackgound));

        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView add = new TextView(parent.getContext());
        add.setText("+");
        add.setGravity(Gravity.CENTER);
        add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        add.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_999999));
        cell.addView(add, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView delete = new TextView(parent.getContext());
        delete.setText("\u00d7");
        delete.setGravity(Gravity.CENTER);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(0x99000000);
        int deleteSize = (int) (24 * density);
        cell.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));

        return new ViewHolder(cell, image, add, delete);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> listener.showDialog());
            return;
        }
        holder.add.setVisibility(View.GONE);
        holder.delete.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(null);

        Glide.with(context)
                .load(pathOf(list.get(position)))
                .centerCrop()
                .placeholder(R.mipmap.pic_placeholder)
                .error(R.mipmap.pic_loadfailed)
                .into(holder.image);

        holder.delete.setOnClickListener(v -> {
            // The holder's current position, since earlier deletes shift the rows.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION || index >= list.size()) {
                return;
            }
            list.remove(index);
            notifyItemRemoved(index);
            if (list.size() == selectMax - 1) {
                notifyItemInserted(list.size());   // the grid was full: the add cell comes back
            }
            notifyItemRangeChanged(index, getItemCount());
            listener.removeImage(index);
        });
    }

    /** The compressed copy when there is one (that is what gets uploaded), else the original. */
    private static String pathOf(LocalMedia media) {
        if (media.isCompressed() && media.getCompressPath() != null) {
            return media.getCompressPath();
        }
        return media.getPath();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView add;
        final TextView delete;

        ViewHolder(View itemView, ImageView image, TextView add, TextView delete) {
            super(itemView);
            this.image = image;
            this.add = add;
            this.delete = delete;
        }
    }
}
