// Stand-in for ezy.ui.widget.countingtextview.CountingAnimator (an unserved widget library): a
// ValueAnimator over whole numbers that writes each step into the text view it listens to.
package ezy.ui.widget.countingtextview;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class CountingAnimator extends ValueAnimator {

    private TextView target;

    public CountingAnimator() {
        setIntValues(0, 0);
    }

    /**
     * Writes every step into view; start is the number the view shows before the first count.
     */
    public void listen(TextView view, String start) {
        target = view;
        removeAllUpdateListeners();
        view.setText(start);
        addUpdateListener(a -> {
            if (target != null) {
                target.setText(String.valueOf(a.getAnimatedValue()));
            }
        });
    }
}
