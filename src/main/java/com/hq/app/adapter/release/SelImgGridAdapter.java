package com.hq.app.adapter.release;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hq.app.R;

/**
 * The picture grid of the release screen: one cell per Bimp.tempSelectBitmap item, each with a
 * delete control, then an "add" cell at position size() while fewer than nine are chosen.
 */
public class SelImgGridAdapter extends BaseAdapter {

    private static final int MAX_IMAGES = 9;

    private LayoutInflater mInflater;
    private OnDeleteImgListener mOnDeleteImgListener;

    public interface OnDeleteImgListener {
        void deleteImage(int position);
    }

    public SelImgGridAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setOnDeleteImgListener(OnDeleteImgListener l) {
        mOnDeleteImgListener = l;
    }

    /**
     * The cells are read from Bimp.tempSelectBitmap, so this only redraws them.
     */
    public void update() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int size = Bimp.tempSelectBitmap.size();
        return size < MAX_IMAGES ? size + 1 : size;
    }

    /**
     * The ImageItem, or null for the "add" cell.
     */
    @Override
    public Object getItem(int position) {
        return position < Bimp.tempSelectBitmap.size() ? Bimp.tempSelectBitmap.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        ImageView image;
        TextView add;
        TextView delete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_sel_img, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_sel_img);
            holder.add = (TextView) convertView.findViewById(R.id.tv_add_img);
            holder.delete = (TextView) convertView.findViewById(R.id.tv_delete_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (position < Bimp.tempSelectBitmap.size()) {
            // The bitmap is null when the file could not be decoded; the cell is then blank.
            holder.image.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
            holder.add.setVisibility(View.GONE);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDeleteImgListener != null) {
                        mOnDeleteImgListener.deleteImage(position);
                    }
                }
            });
        } else {
            holder.image.setImageResource(R.drawable.ic_add_img);
            holder.add.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.GONE);
        }
        return convertView;
    }
}
