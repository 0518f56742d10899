// Stand-in for ezy.ui.background.ShadowedTextView (the "ezy.ui" view library, not served by any
// registry): a text view that the library draws with a drop shadow. Here it is a plain text view
// with the constructors layout inflation calls; the shadow is not drawn.
package ezy.ui.background;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShadowedTextView extends AppCompatTextView {

    public ShadowedTextView(Context context) {
        super(context);
    }

    public ShadowedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
