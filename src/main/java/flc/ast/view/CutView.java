package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * The crop box. It lies inside the area that setMargin leaves (the shown video), starts as the
 * whole area, and the user resizes it by dragging its corners. Its edges are kept relative to the
 * area's top-left, so edge / area size is the same fraction of the video.
 */
public class CutView extends View {
    private final float touchRadius = 24 * getResources().getDisplayMetrics().density;
    private final float minSize = 2 * touchRadius;
    private final RectF box = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int marginLeft, marginTop, marginRight, marginBottom;
    /**
     * The corner being dragged: bit 1 set for a right corner, bit 2 for a bottom one; -1 for none.
     */
    private int corner = -1;

    public CutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(touchRadius / 8);
    }

    /**
     * Sets the area to the view less these margins (px) and resets the box to the whole area.
     */
    public void setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        resetBox();
    }

    /**
     * Left, top, right and bottom of the box, in px from the area's top-left.
     */
    public float[] getCutArr() {
        return new float[]{box.left, box.top, box.right, box.bottom};
    }

    public int getRectWidth() {
        return Math.max(0, getWidth() - marginLeft - marginRight);
    }

    public int getRectHeight() {
        return Math.max(0, getHeight() - marginTop - marginBottom);
    }

    private void resetBox() {
        box.set(0, 0, getRectWidth(), getRectHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetBox();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getRectWidth();
        int h = getRectHeight();
        canvas.save();
        canvas.translate(marginLeft, marginTop);
        canvas.drawRect(0, 0, w, box.top, dimPaint);
        canvas.drawRect(0, box.bottom, w, h, dimPaint);
        canvas.drawRect(0, box.top, box.left, box.bottom, dimPaint);
        canvas.drawRect(box.right, box.top, w, box.bottom, dimPaint);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(box, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) {
            canvas.drawCircle(cornerX(i), cornerY(i), touchRadius / 3, linePaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - marginLeft;
        float y = event.getY() - marginTop;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                corner = -1;
                float best = touchRadius;
                for (int i = 0; i < 4; i++) {
                    float d = (float) Math.hypot(x - cornerX(i), y - cornerY(i));
                    if (d <= best) {
                        best = d;
                        corner = i;
                    }
                }
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner < 0) {
                    return false;
                }
                // The area's edge wins over the minimum size.
                if ((corner & 1) == 0) {
                    box.left = Math.max(0, Math.min(x, box.right - minSize));
                } else {
                    box.right = Math.min(getRectWidth(), Math.max(x, box.left + minSize));
                }
                if ((corner & 2) == 0) {
                    box.top = Math.max(0, Math.min(y, box.bottom - minSize));
                } else {
                    box.bottom = Math.min(getRectHeight(), Math.max(y, box.top + minSize));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                corner = -1;
                return true;
        }
        return corner >= 0;
    }

    private float cornerX(int i) {
        return (i & 1) == 0 ? box.left : box.right;
    }

    private float cornerY(int i) {
        return (i & 2) == 0 ? box.top : box.bottom;
    }
}
