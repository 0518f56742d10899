package com.gavin.com.library.listener;

import android.view.View;

/**
 * Stand-in for the StickyDecoration library's (com.gavin.com.library, not served by any registry)
 * group listener: names the group of a list position and gives the view drawn as its header.
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
