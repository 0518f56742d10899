/*
 * Inflates a shared title-bar layout into this LinearLayout and gives screens access to its child
 * views for the title text, icons and a message badge. Each constructor passes down to the
 * three-argument one, which inflates the layout, makes the back area finish the hosting Activity,
 * and assigns a default id. The child views are looked up once in initView, and callers change
 * them later through the getters.
 */
package com.ab.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.R;

public class CustomTitleBar extends LinearLayout {
    private TextView tvTitle;
    private TextView tvTitleRight;
    private ImageView ivTitleRight, ivBack, ivLeft, ivTitle, ivTitleRight2;
    private TextView tvMessageCount;
    private RelativeLayout rlLeftView, rlMessageRight;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        // -1 is View.NO_ID, so an id set in XML is kept and only bars without one get
        // R.id.titleBar.
        if (getId() == -1) {
            setId(R.id.titleBar);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.public_include_title, this);
        tvTitle = (TextView) findViewById(R.id.public_toolbar_title);
        // If the layout has no back view, findViewById returns null and the resulting exception is
        // caught here, so construction still completes.
        try {
            findViewById(R.id.public_toolbar_back).setOnClickListener(view -> {
                // A context that is not an Activity itself, such as a wrapped context, leaves the
                // back click doing nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        tvMessageCount = (TextView) findViewById(R.id.tvMessageCount);
        ivTitleRight = (ImageView) findViewById(R.id.ivTitleRight);
        // This is the same view that received the finish listener, so callers can hide or restyle
        // the back target through it.
        rlLeftView = (RelativeLayout) findViewById(R.id.public_toolbar_back);
        rlMessageRight = (RelativeLayout) findViewById(R.id.rlMessageRight);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivLeft = (ImageView) findViewById(R.id.ivLeft);
        ivTitle = (ImageView) findViewById(R.id.ivTitle);
        ivTitleRight2 = (ImageView) findViewById(R.id.ivTitleRight2);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * An int argument selects this overload as a string resource id, so a number meant as literal
     * text must be passed through String.valueOf.
     */
    public void setTitleText(int resID) {
        tvTitle.setText(resID);
    }

    public TextView getTitleText() {
        return tvTitle;
    }

    public ImageView getIvTitle() {
        return ivTitle;
    }


    public RelativeLayout getRlLeftView() {
        return rlLeftView;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }

    public ImageView getIvTitleRight() {
        return ivTitleRight;
    }


    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public RelativeLayout getRlMessageRight() {
        return rlMessageRight;
    }

    public void setShareMessageCount(int number){
        // Only zero hides the badge; any other value is shown as decimal text, so 5 shows "5" and
        // -1 shows "-1".
        if(number==0){
            tvMessageCount.setVisibility(GONE);
        }else {
            tvMessageCount.setVisibility(VISIBLE);
            tvMessageCount.setText(String.valueOf(number));
        }
    }

    public ImageView getIvTitleRight2() {
        return ivTitleRight2;
    }
}
