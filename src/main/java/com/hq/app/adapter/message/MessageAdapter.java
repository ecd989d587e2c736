package com.hq.app.adapter.message;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.view.abview.AbOnItemClickListener;
import com.bralenor.api.table.MessageTable;

import java.util.List;

/**
 * One row per message. A row is a horizontal LinearLayout: the content, as wide as the list, then a
 * delete view rightViewWidth px wide beyond the right edge, which MySwipListView reveals by
 * scrolling the row. Tapping delete calls listener.onClick(position). Unread messages
 * (is_read "0") have a bold title.
 */
public class MessageAdapter extends BaseAdapter {

    private Context mContext;
    private List<MessageTable> mList;
    private int mRightViewWidth;
    private AbOnItemClickListener mListener;

    public MessageAdapter(Context context, List<MessageTable> list, int rightViewWidth, AbOnItemClickListener listener) {
        mContext = context;
        mList = list;
        mRightViewWidth = rightViewWidth;
        mListener = listener;
    }

    @Override
    public int getCount() {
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

    static class ViewHolder {
        View content;
        TextView title;
        TextView info;
        TextView time;
        TextView delete;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            holder.content = convertView.findViewById(R.id.ll_message_content);
            holder.title = (TextView) convertView.findViewById(R.id.tv_message_title);
            holder.info = (TextView) convertView.findViewById(R.id.tv_message_info);
            holder.time = (TextView) convertView.findViewById(R.id.tv_message_time);
            holder.delete = (TextView) convertView.findViewById(R.id.tv_message_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The content takes the whole row width (the list's), so the delete view lies past the
        // right edge until the row is scrolled. A recycled row starts closed.
        holder.content.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        holder.delete.setLayoutParams(new LinearLayout.LayoutParams(
                mRightViewWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        convertView.scrollTo(0, 0);

        MessageTable message = mList.get(position);
        holder.title.setText(message.title);
        holder.title.setTypeface(null, "0".equals(message.is_read) ? Typeface.BOLD : Typeface.NORMAL);
        holder.info.setText(message.info);
        holder.time.setText(message.add_time);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
        return convertView;
    }
}
