package com.gavin.com.library.listener;

/**
 * Stand-in for the StickyDecoration library's (com.gavin.com.library, not served by any registry)
 * GroupListener: names the group of a list position.
 */
public interface GroupListener {
    String getGroupName(int position);
}
