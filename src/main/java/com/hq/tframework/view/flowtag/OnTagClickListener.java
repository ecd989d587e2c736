/*
 * Callback receiving the parent FlowTagLayout, the tapped child view and its position.
 */
package com.hq.tframework.view.flowtag;

import android.view.View;

/**
 * item的点击监听
 *
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
