/*
 * Runs a listener on each touch-down that this layout is asked to intercept, before any child
 * handles the gesture. The listener hook is onInterceptTouchEvent, so the layout's normal touch
 * handling is otherwise left as it was.
 */
package flc.ast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout that tells its listener of every touch down, whichever child takes it.
 */
public class CustomCoordinatorLayout extends CoordinatorLayout {
    /**
     * Null means no callback; each call to setOnDownListener replaces the one before.
     */
    private Runnable onDownListener;

    public CustomCoordinatorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDownListener(Runnable listener) {
        onDownListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && onDownListener != null) {
            onDownListener.run();
        }
        // Delegating keeps CoordinatorLayout's own interception, so the callback never takes the
        // gesture away from a child.
        return super.onInterceptTouchEvent(ev);
    }
}
