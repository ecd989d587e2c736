package com.hq.tframework.view.abview;

/**
 * Item click callback: position is the index of the tapped item, in the order the items were added.
 */
public interface AbOnItemClickListener {

    void onClick(int position);
}
