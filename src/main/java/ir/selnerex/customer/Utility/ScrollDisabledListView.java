/*
 * A ListView that consumes drag gestures so it never scrolls by touch, while taps still reach the
 * list. The row under the finger is recorded in mPosition on ACTION_DOWN and compared with the row
 * under it on ACTION_UP.
 */
package ir.selnerex.customer.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollDisabledListView extends ListView {

    public ScrollDisabledListView(Context context)
    {
        super(context);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ScrollDisabledListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    int mPosition;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getActionMasked() & MotionEvent.ACTION_MASK;

        if (action == MotionEvent.ACTION_DOWN) {
            mPosition = pointToPosition((int)ev.getX(), (int)ev.getY());
            return super.dispatchTouchEvent(ev);

        } else if (action == MotionEvent.ACTION_MOVE) {
            // Every move is consumed without being passed on, so the list never starts a scroll.
            return true;

        } else if (action == MotionEvent.ACTION_UP) {
            int currentPosition = pointToPosition((int)ev.getX(), (int)ev.getY());
            // A release over the same row as the press goes through as a normal tap. A release
            // elsewhere clears the pressed state and is consumed, so no click fires. A press and
            // release both over empty space give INVALID_POSITION, which also counts as a match.
            if (currentPosition == mPosition) {
                return super.dispatchTouchEvent(ev);
            } else {
                setPressed(false);
                invalidate();
                return true;
            }
        }

        // Other actions, such as cancel or extra pointers, go to the list unchanged.
        return super.dispatchTouchEvent(ev);
    }

}
