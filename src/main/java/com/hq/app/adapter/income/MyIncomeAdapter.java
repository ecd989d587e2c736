/*
 * Lists Score_logsTable entries as item_my_income rows showing title, add_time and score. Row
 * views are inflated once and recycled through a ViewHolder held in the view tag. Each getView
 * call then rewrites all three labels from the entry at that position, so no text from an earlier
 * entry survives reuse. The list passed in is kept by reference and read directly by getCount and
 * getItem.
 */
package com.hq.app.adapter.income;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hq.app.R;
import com.bralenor.api.table.Score_logsTable;

import java.util.List;

public class MyIncomeAdapter extends BaseAdapter {

    // LayoutInflater负责将自己定义好的item对应的layout转换为view对象
    private LayoutInflater mInflater;
    /**
     * getCount calls size() on this list directly, so the adapter expects a list to be passed,
     * possibly an empty one.
     */
    List<Score_logsTable> mList = null;
    private Context mContext;

    public MyIncomeAdapter(Context context, List<Score_logsTable> list) {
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
        // Row ids equal positions; an empty list gives no rows, so getView is never asked for one.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = this.mInflater.inflate(R.layout.item_my_income,
                    parent, false);

            // These views are looked up once per new row; reused rows take them from the tag
            // instead.
            holder.tvIncomeTitle = (TextView) convertView.findViewById(R.id.tv_income_title);
            holder.tvIncomeTime = (TextView) convertView.findViewById(R.id.tv_income_time);
            holder.tvIncomePrice = (TextView) convertView.findViewById(R.id.tv_income_price);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty or null field sets "" rather than being skipped, which clears any text left by
        // a recycled row.
        if (!TextUtils.isEmpty(mList.get(position).title) && !mList.get(position).title.equals("") && mList.get(position).title != null){
            holder.tvIncomeTitle.setText(mList.get(position).title);
        }else{
            holder.tvIncomeTitle.setText("");
        }
        // add_time is shown as stored, with no date formatting.
        if (!TextUtils.isEmpty(mList.get(position).add_time) && !mList.get(position).add_time.equals("") && mList.get(position).add_time != null){
            holder.tvIncomeTime.setText(mList.get(position).add_time);
        }else{
            holder.tvIncomeTime.setText("");
        }
        // The suffix always appears: score "50" gives "50积分", and an empty or missing score gives
        // "积分".
        if (!TextUtils.isEmpty(mList.get(position).score) && !mList.get(position).score.equals("") && mList.get(position).score != null){
            holder.tvIncomePrice.setText(mList.get(position).score+"积分");
        }else{
            holder.tvIncomePrice.setText("积分");
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvIncomeTitle, tvIncomeTime,tvIncomePrice;
    }


}
