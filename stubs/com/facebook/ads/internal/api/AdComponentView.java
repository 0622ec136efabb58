// Stand-in for the Audience Network SDK's AdComponentView: a FrameLayout whose static access
// methods run the view's own inherited View/ViewGroup code (the super implementations).
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Each static accessor runs the matching FrameLayout method on the given view through a private
 * helper, so a subclass override of that method is skipped. The view overrides nothing itself, so
 * layout, attach, focus and visibility events take the plain FrameLayout path.
 */
public class AdComponentView extends FrameLayout {
    public AdComponentView(Context context) {
        super(context);
    }

    public AdComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void access$001(AdComponentView view, ViewGroup.LayoutParams params) {
        view.superSetLayoutParams(params);
    }

    public static void access$101(AdComponentView view, int widthMeasureSpec,
            int heightMeasureSpec) {
        view.superOnMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static void access$201(AdComponentView view, int width, int height) {
        view.superSetMeasuredDimension(width, height);
    }

    public static void access$301(AdComponentView view) {
        view.superOnAttachedToWindow();
    }

    public static void access$401(AdComponentView view) {
        view.superOnDetachedFromWindow();
    }

    public static void access$501(AdComponentView view, boolean focused) {
        view.superOnWindowFocusChanged(focused);
    }

    public static void access$601(AdComponentView view, View changedView, int visibility) {
        view.superOnVisibilityChanged(changedView, visibility);
    }

    public static void access$701(AdComponentView view, View child, int index,
            ViewGroup.LayoutParams params) {
        view.superAddView(child, index, params);
    }

    private void superSetLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    private void superOnMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void superSetMeasuredDimension(int width, int height) {
        super.setMeasuredDimension(width, height);
    }

    private void superOnAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void superOnDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void superOnWindowFocusChanged(boolean focused) {
        super.onWindowFocusChanged(focused);
    }

    private void superOnVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    private void superAddView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
    }
}
