/*
 * Callback receiving a FlowTagLayout and the list of selected item positions.
 */
package com.hq.tframework.view.flowtag;

import java.util.List;

/**
 * 选中监听
 *
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
