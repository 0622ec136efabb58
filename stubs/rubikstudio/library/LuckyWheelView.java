// Stand-in for the LuckyWheel library's LuckyWheelView: a plain wheel of coloured slices that
// spins to a chosen slice and reports it. Not the real library; written for this project so the
// app can run under Robolectric.
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

/**
 * A spin animates wheelAngle for four seconds, slowing down, from its current angle modulo 360 to
 * the set number of full turns plus 360 minus the target slice's centre angle. onDraw rotates the
 * slices by wheelAngle, so that centre ends under the top pointer: with 4 slices, index 1 and 3
 * rounds, the end is 1080 + 225 = 1305, and the centre at 135 turns to 360, the top. A set
 * listener then gets the index. Touch never turns the wheel; turning touch off only makes the view
 * refuse touches.
 */
public class LuckyWheelView extends View {
    /** Receives the index of the slice the wheel stopped on. */
    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final long SPIN_DURATION_MS = 4000;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF wheelBounds = new RectF();
    private final Path pointer = new Path();
    private List<LuckyItem> items = new ArrayList<>();
    private int rounds;
    private boolean touchEnabled = true;
    private LuckyRoundItemSelectedListener listener;
    /** Wheel angle in degrees, clockwise; 0 puts the start of slice 0 under the pointer. */
    private float wheelAngle;

    public LuckyWheelView(Context context) {
        super(context);
        init();
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
        pointerPaint.setColor(Color.DKGRAY);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int rounds) {
        this.rounds = rounds;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Spins the wheel the set number of full turns plus the angle that brings slice index under
     * the top pointer, then reports index to the listener.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        float sliceCentre = (index + 0.5f) * sweep;
        float start = wheelAngle % 360f;
        float end = rounds * 360f + (360f - sliceCentre);
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(SPIN_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                wheelAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (items.isEmpty() || width == 0 || height == 0) {
            return;
        }
        float cx = width / 2f;
        float cy = height / 2f;
        float radius = Math.min(width, height) / 2f * 0.9f;
        wheelBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / items.size();

        canvas.save();
        canvas.rotate(wheelAngle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            // Angle 0 of drawArc is at 3 o'clock, so -90 starts slice 0 at the top.
            float startAngle = -90f + i * sweep;
            slicePaint.setColor(item.color);
            canvas.drawArc(wheelBounds, startAngle, sweep, true, slicePaint);
            if (item.topText != null) {
                double middle = Math.toRadians(startAngle + sweep / 2f);
                float tx = cx + (float) Math.cos(middle) * radius * 0.7f;
                float ty = cy + (float) Math.sin(middle) * radius * 0.7f;
                canvas.drawText(item.topText, tx, ty, textPaint);
            }
        }
        canvas.restore();

        float size = radius * 0.1f;
        pointer.reset();
        pointer.moveTo(cx - size, cy - radius - size);
        pointer.lineTo(cx + size, cy - radius - size);
        pointer.lineTo(cx, cy - radius + size);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
