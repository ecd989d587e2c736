/*
 * Turns the wheel's index-based item requests into text rows. getItem asks the subclass for the
 * count and the text, builds or reuses a row view, finds the label in it and applies the adapter's
 * shared color and size. Rows are either a TextView made in code or an inflated itemResourceId,
 * and getTextView finds the label by itemTextResourceId. Observers registered here are kept in a
 * DataSetObservable. The setters only change fields read at the next bind, so they affect rows
 * bound afterwards.
 */
package com.hq.tframework.view.iosdialog.wheel.wheelcity.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items show text: either a plain TextView built here, or a layout
 * (itemResource) holding a TextView (itemTextResource; 0 means the layout itself is the TextView).
 * Subclasses supply getItemsCount() and getItemText(index).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** Item resource meaning "a plain TextView built by the adapter". */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    /**
     * Applied in sp by getItem, not in pixels, so it scales with the user's font size setting.
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;
    private final DataSetObservable observers = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        // Here 0 as the text resource means the code-built row is itself the label.
        this(context, TEXT_VIEW_ITEM_RESOURCE, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    /** Text of the item at index. */
    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Item text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null before getItemText is reached, so subclasses get no bad
        // index from this path; with 0 items every index is rejected.
        if (index < 0 || index >= getItemsCount())
            return null;
        // A recycled row is reused as it is, so its text, color and size are all rewritten below
        // rather than kept from its previous index.
        if (convertView == null)
            convertView = newItemView(parent);
        TextView textView = getTextView(convertView);
        // With a layout lacking the text id, or id 0 on a non-TextView row, the row is returned
        // unbound.
        if (textView != null) {
            CharSequence text = getItemText(index);
            // A null text becomes an empty string, so a recycled row does not keep its previous
            // label.
            textView.setText(text == null ? "" : text);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        // Only the text is cleared; color and size stay as the last bind left them.
        if (convertView == null)
            convertView = newItemView(parent);
        TextView textView = getTextView(convertView);
        if (textView != null)
            textView.setText("");
        return convertView;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.unregisterObserver(observer);
    }

    private View newItemView(ViewGroup parent) {
        // Any id other than -1, including 0, goes to inflate; attachToRoot false leaves adding to
        // the wheel while parent still supplies the layout params.
        if (itemResourceId != TEXT_VIEW_ITEM_RESOURCE)
            return inflater.inflate(itemResourceId, parent, false);
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        // 8dp in pixels, truncated: at density 2.75 this is 22 px on each side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        return textView;
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId == 0)
            return view instanceof TextView ? (TextView) view : null;
        // A missing id gives null; an id that finds a view which is not a TextView throws
        // ClassCastException here.
        return (TextView) view.findViewById(itemTextResourceId);
    }
}
