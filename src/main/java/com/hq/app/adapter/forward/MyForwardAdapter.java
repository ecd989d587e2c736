/*
 * Shows a list of Zhuan_viewTable records as item_my_forward rows, each with an image, a title and
 * a hits count. getView inflates a row only when no recycled view is offered and keeps its three
 * child views in a ViewHolder set as the tag. On every call it rebinds all three child views from
 * the record at that position. Counts and lookups go straight to the list passed to the
 * constructor, so changes to that list appear once the view queries the adapter again.
 */
package com.hq.app.adapter.forward;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.utils.Utils;
import com.bralenor.api.table.Zhuan_viewTable;

import java.util.List;

public class MyForwardAdapter extends BaseAdapter {

    // LayoutInflater负责将自己定义好的item对应的layout转换为view对象
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, and getCount reads its size on every call.
     */
    List<Zhuan_viewTable> mList = null;
    private Context mContext;

    public MyForwardAdapter(Context context, List<Zhuan_viewTable> list) {
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mList = list;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflating against parent without attaching lets the row keep its layout_ attributes,
            // while the AdapterView adds the row itself.
            convertView = this.mInflater.inflate(R.layout.item_my_forward,
                    parent, false);
            holder.ivZhuan = ((ImageView) convertView
                    .findViewById(R.id.iv_forward));
            holder.tvZhuanTitle = (TextView) convertView
                    .findViewById(R.id.tv_forward_ad_title);
            holder.tvZhuanHits = (TextView) convertView
                    .findViewById(R.id.tv_forward_ad_hints);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        Utils.getImage(mContext,holder.ivZhuan,mList.get(position).zhuan_img);
        // An empty or null title sets "" so that a recycled row never keeps the previous record's
        // title.
        if (!TextUtils.isEmpty(mList.get(position).zhuan_title) && !mList.get(position).zhuan_title.equals("") && mList.get(position).zhuan_title != null){
            holder.tvZhuanTitle.setText(mList.get(position).zhuan_title);
        }else{
            holder.tvZhuanTitle.setText("");
        }
        // share_hits follows the same clearing rule and is shown as stored, with no formatting.
        if (!TextUtils.isEmpty(mList.get(position).share_hits) && !mList.get(position).share_hits.equals("") && mList.get(position).share_hits != null){
            holder.tvZhuanHits.setText(mList.get(position).share_hits);
        }else{
            holder.tvZhuanHits.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        ImageView ivZhuan;
        TextView tvZhuanTitle, tvZhuanHits;
    }


}
