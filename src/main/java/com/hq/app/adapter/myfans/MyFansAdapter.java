/*
 * Shows UserTable users as item_my_fans rows with a round avatar, a username and a registration
 * time. getView builds a row's views once and caches them in a ViewHolder tag. On every call it
 * passes the avatar field to Utils.getImage and rewrites both labels, clearing a label when its
 * field is null or empty. getCount treats a null list as empty, while getItem and getView index
 * the list directly.
 */
package com.hq.app.adapter.myfans;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.utils.Utils;
import com.hq.tframework.view.CircleImageView;
import com.bralenor.api.table.UserTable;

import java.util.ArrayList;

public class MyFansAdapter extends BaseAdapter {

    // LayoutInflater负责将自己定义好的item对应的layout转换为view对象
    private LayoutInflater mInflater;
    ArrayList<UserTable> mList = null;
    private Context mContext;

    public MyFansAdapter(Context context, ArrayList<UserTable> list) {
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mList = list;

    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are not reached while the list is
        // null.
        return mList != null ? mList.size() : 0;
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

            convertView = this.mInflater.inflate(R.layout.item_my_fans,
                    parent, false);
            // The view is cast to CircleImageView, so iv_user_img in the layout must be that type.
            holder.ivUserHead = ((CircleImageView) convertView
                    .findViewById(R.id.iv_user_img));
            holder.tvUserName = (TextView) convertView
                    .findViewById(R.id.tv_user_name);
            holder.tvUserTime = (TextView) convertView
                    .findViewById(R.id.tv_time);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        Utils.getImage(mContext,holder.ivUserHead,mList.get(position).img);
        // Clearing to "" keeps a reused row from showing the previous user's name.
        if (!TextUtils.isEmpty(mList.get(position).username) && !mList.get(position).username.equals("") && mList.get(position).username != null){
            holder.tvUserName.setText(mList.get(position).username);
        }else{
            holder.tvUserName.setText("");
        }
        // reg_time is shown as stored, with no date formatting.
        if (!TextUtils.isEmpty(mList.get(position).reg_time) && !mList.get(position).reg_time.equals("") && mList.get(position).reg_time != null){

            holder.tvUserTime.setText(mList.get(position).reg_time);
        }else{
            holder.tvUserTime.setText("");
        }
        return convertView;
    }

    class ViewHolder {
        CircleImageView ivUserHead;
        TextView tvUserName, tvUserTime;
    }


}
