package com.ab.view.titlebar;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for AndBase's (com.ab) AbTitleBar, a library no registry serves. The app only holds it
 * (AbActivity.getTitleBar()); its screens use com.ab.view.CustomTitleBar instead.
 */
public class AbTitleBar extends LinearLayout {

    public AbTitleBar(Context context) {
        super(context);
    }
}
