/*
 * Forwards each parent-view callback it receives to a static helper on the wrapped
 * AdComponentView, so calls made through the AdComponentViewParentApi interface reach that one
 * view. Each method passes its arguments unchanged to its own access$ helper, paired with the
 * wrapped instance. The bridge keeps no other state.
 */
package app.ads.bridge;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.api.AdComponentView;
import com.facebook.ads.internal.api.AdComponentViewParentApi;

// Routes the parent-view calls back into the wrapped AdComponentView.
public class AdComponentViewBridge implements AdComponentViewParentApi {
  /**
   * The view that every forwarded call targets. It is set once in the constructor and never
   * replaced, so one bridge serves exactly one view.
   */
  public final AdComponentView adView;

  public AdComponentViewBridge(AdComponentView adComponentView) {
    adView = adComponentView;
  }

  @Override
  public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
    AdComponentView.access$701(adView, view, index, layoutParams);
  }

  @Override
  public void onAttachedToWindow() {
    AdComponentView.access$301(adView);
  }

  @Override
  public void onDetachedFromWindow() {
    AdComponentView.access$401(adView);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    AdComponentView.access$101(adView, widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onVisibilityChanged(View view, int visibility) {
    AdComponentView.access$601(adView, view, visibility);
  }

  @Override
  public void onWindowFocusChanged(boolean focused) {
    AdComponentView.access$501(adView, focused);
  }

  @Override
  public void setLayoutParams(ViewGroup.LayoutParams params) {
    AdComponentView.access$001(adView, params);
  }

  @Override
  public void setMeasuredDimension(int width, int height) {
    AdComponentView.access$201(adView, width, height);
  }

}
