// Stand-in for the SlideView library's SlideView: a track with a thumb that, dragged to the end,
// reports completion. Not the real library; written for this project so the app can run under
// Robolectric.
package ng.max.slideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SlideView extends View {
    /** Called when the thumb is released at the end of the track. */
    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideView view);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSlideCompleteListener listener;
    /** Left edge of the thumb, from 0 to the track width minus the thumb size. */
    private float thumbX;
    private boolean dragging;

    public SlideView(Context context) {
        super(context);
        init();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        trackPaint.setColor(Color.LTGRAY);
        thumbPaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.listener = listener;
    }

    private float thumbSize() {
        return Math.min(getWidth(), getHeight());
    }

    /** Centres the thumb on x, kept within the track. */
    private void moveThumb(float x) {
        float max = getWidth() - thumbSize();
        thumbX = Math.max(0f, Math.min(max, x - thumbSize() / 2f));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = x >= thumbX && x <= thumbX + thumbSize();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    moveThumb(x);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return false;
                }
                moveThumb(x);
                boolean complete = thumbX >= getWidth() - thumbSize();
                dragging = false;
                thumbX = 0f;
                invalidate();
                if (complete && listener != null) {
                    listener.onSlideComplete(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                thumbX = 0f;
                invalidate();
                return true;
            default:
                return dragging;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float size = thumbSize();
        float radius = height / 2f;
        canvas.drawRoundRect(0f, 0f, width, height, radius, radius, trackPaint);
        float textY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText("Slide to start", width / 2f, textY, textPaint);
        canvas.drawCircle(thumbX + size / 2f, height / 2f, size / 2f, thumbPaint);
    }
}
