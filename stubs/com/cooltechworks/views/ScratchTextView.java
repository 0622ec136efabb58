// Stand-in for the ScratchView library's ScratchTextView: a TextView under a grey cover that
// touch scratches away. The revealed share comes from a grid of cells, not from pixels.
// Not the real library; written for this project so the app can run under Robolectric.
package com.cooltechworks.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Touches mark cells of a 20 by 20 grid that lie within a brush radius of each drag segment,
 * onDraw paints grey over the unmarked cells, and the count of marked cells gives the share passed
 * to the listener. Once 200 of the 400 cells are marked, the whole cover goes and onRevealed is
 * called once; later touches report nothing more. Both callbacks run inside onTouchEvent, on the
 * thread that delivers the touch.
 */
public class ScratchTextView extends TextView {
    /** Receives the reveal progress of the cover. */
    public interface IRevealListener {
        void onRevealed(ScratchTextView tv);

        void onRevealPercentChangedListener(ScratchTextView stv, float percent);
    }

    private static final int GRID = 20;
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[][] scratched = new boolean[GRID][GRID];
    private final Paint coverPaint = new Paint();
    private int scratchedCount;
    private boolean revealed;
    private float lastX;
    private float lastY;
    private IRevealListener revealListener;

    public ScratchTextView(Context context) {
        super(context);
        coverPaint.setColor(Color.GRAY);
    }

    public ScratchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        coverPaint.setColor(Color.GRAY);
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        int added = scratchLine(lastX, lastY, x, y, width, height);
        lastX = x;
        lastY = y;
        if (added > 0 && !revealed) {
            scratchedCount += added;
            float share = scratchedCount / (float) (GRID * GRID);
            invalidate();
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, share);
            }
            if (share >= REVEAL_SHARE) {
                revealed = true;
                if (revealListener != null) {
                    revealListener.onRevealed(this);
                }
            }
        }
        return true;
    }

    /** Marks the cells whose centre lies within the brush radius of the segment; returns how many were new. */
    private int scratchLine(float x0, float y0, float x1, float y1, int width, int height) {
        float cellWidth = width / (float) GRID;
        float cellHeight = height / (float) GRID;
        float radius = Math.min(width, height) / 8f;
        int added = 0;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (scratched[row][col]) {
                    continue;
                }
                float cx = (col + 0.5f) * cellWidth;
                float cy = (row + 0.5f) * cellHeight;
                if (distanceToSegment(cx, cy, x0, y0, x1, y1) <= radius) {
                    scratched[row][col] = true;
                    added++;
                }
            }
        }
        return added;
    }

    private static float distanceToSegment(float px, float py, float x0, float y0, float x1,
            float y1) {
        float dx = x1 - x0;
        float dy = y1 - y0;
        float lengthSquared = dx * dx + dy * dy;
        float t = 0f;
        if (lengthSquared > 0f) {
            t = ((px - x0) * dx + (py - y0) * dy) / lengthSquared;
            t = Math.max(0f, Math.min(1f, t));
        }
        float nx = x0 + t * dx - px;
        float ny = y0 + t * dy - py;
        return (float) Math.sqrt(nx * nx + ny * ny);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (!scratched[row][col]) {
                    canvas.drawRect(col * cellWidth, row * cellHeight, (col + 1) * cellWidth,
                            (row + 1) * cellHeight, coverPaint);
                }
            }
        }
    }
}
