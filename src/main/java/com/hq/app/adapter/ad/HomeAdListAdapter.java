/*
 * Feeds an adapter-backed list widget with one image per AdTable, loading each ad's img through
 * Utils.getImage. The list is fixed at construction; a null list reports zero items, while getItem
 * expects a valid index. Rows are reused through the convertView tag, which holds a ViewHolder, so
 * inflation and view lookup happen only for new rows.
 */
package com.hq.app.adapter.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hq.app.R;
import com.hq.tframework.utils.Utils;
import com.bralenor.api.table.AdTable;

import java.util.ArrayList;

public class HomeAdListAdapter extends BaseAdapter{

    ArrayList<AdTable> adTables;
    Context mContext;

    public HomeAdListAdapter(ArrayList<AdTable> adTables, Context mContext) {
        this.adTables = adTables;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return adTables != null ? adTables.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return adTables.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids follow position rather than the ad itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_ad_list_layout, null);
            viewHolder.ivAd = (ImageView) convertView.findViewById(R.id.iv_release_add);
            // The tag carries the holder, so a recycled convertView skips findViewById.
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Utils.getImage(mContext,viewHolder.ivAd,adTables.get(position).img);

        return convertView;
    }

    class ViewHolder{
        ImageView ivAd;
    }
}
