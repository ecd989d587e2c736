/*
 * Fills a grid from a list of categories, recycling cells through a ViewHolder kept in each cell's
 * tag.
 */
package com.hq.app.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.utils.Utils;
import com.bralenor.api.table.Zhuan_cateTable;

import java.util.ArrayList;

/**
 * One grid cell per category: its icon and name. The list is kept by reference, so callers change
 * it in place and call notifyDataSetChanged.
 */
public class HomeMenuAdapter extends BaseAdapter {

    ArrayList<Zhuan_cateTable> menuList;
    Context mContext;

    public HomeMenuAdapter(ArrayList<Zhuan_cateTable> menuList, Context mContext) {
        this.menuList = menuList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return menuList != null ? menuList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and its two views looked up once; a recycled cell gets them back
        // from its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_menu, parent, false);
            viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.iv_menu_icon);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_menu_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Zhuan_cateTable cate = menuList.get(position);
        // Utils.getImage puts the image named by cate.img into the icon. Both views are set on
        // every call, so a recycled cell shows nothing of its old category.
        Utils.getImage(mContext, viewHolder.ivIcon, cate.img);
        viewHolder.tvName.setText(cate.name);
        return convertView;
    }

    class ViewHolder {
        ImageView ivIcon;
        TextView tvName;
    }
}
