/*
 * Backs an AdapterView with one item_my_msg row per string in the list. getView inflates a row
 * only when no recycled view is given and tags it with a ViewHolder. It sets no text from the
 * string, so every row shows the layout as inflated. The two click listeners are only stored in
 * fields by their setters.
 */
package com.hq.app.adapter.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hq.app.R;

import java.util.List;

public class MyMsgAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Read directly by getCount and getItem; getItem returns the string at that position.
     */
    List<String> mList;
    View.OnClickListener chatListener;
    View.OnClickListener focusListener;
    // LayoutInflater负责将自己定义好的item对应的layout转换为view对象
    private LayoutInflater mInflater;

    public MyMsgAdapter(Context context, List<String> list) {
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mList = list;
    }

    public void setFocusListener(View.OnClickListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setChatListener(View.OnClickListener chatListener) {
        this.chatListener = chatListener;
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

    static class ViewHolder {
        TextView title;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.mInflater.inflate(R.layout.item_my_msg,
                    parent, false);


            // The tag is set even on new rows so that the else branch can recover the holder on
            // reuse.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        return convertView;
    }


}
