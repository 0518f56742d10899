// Stand-in for ezy.ui.background.ShadowedLinearLayout (the "ezy.ui" view library, not served by
// any registry): a linear layout that the library draws with a drop shadow. Here it is a plain
// linear layout with the constructors layout inflation calls; the shadow is not drawn.
package ezy.ui.background;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShadowedLinearLayout extends LinearLayout {

    public ShadowedLinearLayout(Context context) {
        super(context);
    }

    public ShadowedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowedLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
