/*
 * Lists ZhuanTable ad records as item_ad_account rows with an image, title, unit price, total,
 * review status and four action buttons. getView recycles rows through a ViewHolder, binds the
 * record's fields, then chooses which buttons to show from status and apply_status. Each button's
 * click goes to one of four single-method callback interfaces, passing the row position. The host
 * registers these callbacks through setters, and an unset callback makes its button do nothing.
 * The callback fields are read at click time, so they can be set or swapped after rows are on
 * screen.
 */
package com.hq.app.adapter.myfans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hq.app.R;
import com.hq.tframework.utils.Utils;
import com.bralenor.api.table.ZhuanTable;

import java.util.List;

public class AdAccountAdapter extends BaseAdapter {

    // LayoutInflater负责将自己定义好的item对应的layout转换为view对象
    private LayoutInflater mInflater;
    List<ZhuanTable> mList = null;
    private Context mContext;
    /**
     * These fields are public as well as settable, and each stays null until the host supplies
     * one.
     */
    public InDeleteListener inDeleteListener;
    public InEditListener inEditListener;
    public InUPListener inUPListener;
    public InDetailListener inDetailListener;
    public AdAccountAdapter(Context context, List<ZhuanTable> list) {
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

            convertView = this.mInflater.inflate(R.layout.item_ad_account,
                    parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.tvSinglePrice = (TextView) convertView.findViewById(R.id.tv_single_price);
            holder.tvTotalPrice = (TextView) convertView.findViewById(R.id.tv_total_price);
            holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            holder.tvDelete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.tvEdit = (TextView) convertView.findViewById(R.id.tv_edit);
            holder.tvUp = (TextView) convertView.findViewById(R.id.tv_up);
            holder.tvDetail = (TextView) convertView.findViewById(R.id.tv_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Utils.getImage(mContext,holder.img,mList.get(position).img);
        holder.title.setText(mList.get(position).title);
        // price and total are shown as raw strings, with no unit or formatting added.
        holder.tvSinglePrice.setText(mList.get(position).price);
        holder.tvTotalPrice.setText(mList.get(position).total);

        // When status is not "1", the row shows 等待审核 and hides detail, up and delete. When status
        // is "1", it shows 已审核 and detail, then shows delete if apply_status is "1" and up
        // otherwise. Edit is never touched, so it keeps its layout visibility.
        if (!mList.get(position).status.equals("1")){
            holder.tvStatus.setText("等待审核");
            holder.tvDetail.setVisibility(View.GONE);
            holder.tvUp.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
        }else{
            holder.tvStatus.setText("已审核");
            holder.tvDetail.setVisibility(View.VISIBLE);
            // Exactly one of up and delete is visible for a reviewed ad; for example, status "1"
            // with apply_status "0" shows detail and up only.
            if (!mList.get(position).apply_status.equals("1")){
                holder.tvUp.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.GONE);
            }else{
                holder.tvUp.setVisibility(View.GONE);
                holder.tvDelete.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are replaced on every bind, so a recycled row reports its current position
        // rather than the one it was created for.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inDeleteListener != null){
                    // The position indexes mList, so the host can fetch the record with
                    // getItem(position).
                    inDeleteListener.onDeleteAd(position);
                }
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inEditListener != null){
                    inEditListener.onEditAd(position);
                }
            }
        });
        holder.tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inUPListener != null){
                    inUPListener.onUpAdd(position);
                }
            }
        });
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inDetailListener != null){
                    inDetailListener.onClickedDetail(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Setters may be called at any time, and existing rows use the new callback on their next
     * click without being rebound.
     */
    public void setInDeleteListener(InDeleteListener inDeleteListener) {
        this.inDeleteListener = inDeleteListener;
    }

    public void setInEditListener(InEditListener inEditListener) {
        this.inEditListener = inEditListener;
    }

    public void setInUPListener(InUPListener inUPListener) {
        this.inUPListener = inUPListener;
    }

    public void setInDetailListener(InDetailListener inDetailListener) {
        this.inDetailListener = inDetailListener;
    }

    /**
     * Holds all nine child views so that rebinding a recycled row needs no lookups.
     */
    class ViewHolder {
        ImageView img;
        TextView title, tvSinglePrice, tvTotalPrice, tvStatus, tvDelete, tvEdit, tvUp, tvDetail;
    }

    /**
     * There is one interface per action, so the host can register a handler for each action
     * separately.
     */
    public interface InDeleteListener{
        public void onDeleteAd(int position);
    }
    public interface InEditListener{
        public void onEditAd(int position);
    }
    public interface InUPListener{
        public void onUpAdd(int position);
    }
    public interface InDetailListener{
        public void onClickedDetail(int position);
    }
}
