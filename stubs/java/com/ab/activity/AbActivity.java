package com.ab.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ab.R;
import com.ab.view.CustomTitleBar;
import com.ab.view.titlebar.AbTitleBar;

/**
 * Stand-in for AndBase's (com.ab) AbActivity, a library no registry serves: an AppCompatActivity
 * whose setAbContentView puts the app's title bar (com.ab.view.CustomTitleBar, id titleBar) above
 * the screen's layout, unless that layout already holds a view with the id titleBar.
 * Only the members the app calls.
 */
public class AbActivity extends AppCompatActivity {

    private AbTitleBar mAbTitleBar;

    /** The library's inflater field, which the screens use for their dialogs' layouts. */
    public LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInflater = LayoutInflater.from(this);
        mAbTitleBar = new AbTitleBar(this);
    }

    /** Inflates the layout below the title bar and makes the pair the content view. */
    public void setAbContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View content = getLayoutInflater().inflate(layoutResID, root, false);
        if (content.findViewById(R.id.titleBar) == null) {
            root.addView(new CustomTitleBar(this), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    /** The library's own title bar; it is not shown (the app uses getTitleBar2). */
    public AbTitleBar getTitleBar() {
        return mAbTitleBar;
    }

    /** The title bar of the content view (id titleBar), or null before a layout holding one is set. */
    public CustomTitleBar getTitleBar2() {
        return findViewById(R.id.titleBar);
    }
}
