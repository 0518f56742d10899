// Stand-in for ezy.ui.widget.countingtextview.CountingTextView (an unserved widget library): a
// text view that counts from the number it shows to a new one through its CountingAnimator.
package ezy.ui.widget.countingtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountingTextView extends AppCompatTextView {

    private final CountingAnimator animator = new CountingAnimator();

    public CountingTextView(Context context) {
        this(context, null);
    }

    public CountingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountingAnimator getAnimator() {
        return animator;
    }

    public void countTo(int to) {
        int from;
        try {
            from = Integer.parseInt(getText().toString().trim());
        } catch (NumberFormatException notANumber) {
            from = 0;
        }
        animator.cancel();
        animator.setIntValues(from, to);
        animator.start();
    }
}
