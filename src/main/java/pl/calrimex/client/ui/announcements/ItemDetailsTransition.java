/*
 * A Transition built from XML attributes that fades the top and bottom panels of the announcement
 * details view from half to full opacity. The two elevations read from the attributes are stored
 * as the start and end values of its one declared property for every targeted view. While the fade
 * runs, the view is moved into the scene root's overlay, and it is put back into its former parent
 * when the set ends.
 */
package pl.calrimex.client.ui.announcements;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.TextView;

import pl.calrimex.client.R;

public class ItemDetailsTransition extends Transition {
  private static final String PROPNAME_ELEVATION = "liftoff:elevation";
  private static final String[] transitionProperties = {PROPNAME_ELEVATION};
  /**
   * Dimension in pixels from the initialElevation attribute; here it is only stored as a captured
   * value and never applied to a view.
   */
  private final float initialElevation;
  private final float finalElevation;

  public ItemDetailsTransition(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Both elevations default to 0 when unset.
    final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ItemDetailsTransition);
    initialElevation = styledAttributes.getDimension(R.styleable.ItemDetailsTransition_initialElevation, 0);
    finalElevation = styledAttributes.getDimension(R.styleable.ItemDetailsTransition_finalElevation, 0);
    styledAttributes.recycle();
  }

  @Override
  public String[] getTransitionProperties() {
    return transitionProperties;
  }

  @Override
  public void captureStartValues(TransitionValues transitionValues) {
    // Uses the configured value, not anything read from transitionValues.view, so every targeted
    // view gets the same start value.
    transitionValues.values.put(PROPNAME_ELEVATION, initialElevation);
  }

  @Override
  public void captureEndValues(TransitionValues transitionValues) {
    transitionValues.values.put(PROPNAME_ELEVATION, finalElevation);
  }

  @Override
  public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    // A view that only appears or only disappears has one side uncaptured and gets no animator.
    if(startValues == null || endValues == null) {
      return null;
    }
    final ViewGroupOverlay overlay = sceneRoot.getOverlay();
    final View animatedView = endValues.view;
    // Both panels must lie under the end view; the fades run on them while the whole view sits in
    // the overlay.
    final View bottomPanel = endValues.view.findViewById(R.id.fragment_announcement_details_bottom_panel);
    final TextView topPanel = (TextView) endValues.view.findViewById(R.id.fragment_announcement_details_top_panel);

    final ValueAnimator text = ValueAnimator.ofFloat(14f, 20f);
    text.addUpdateListener(animation -> topPanel.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)animation.getAnimatedValue()));

    // Alpha goes from 0.5 to 1, so the panels start half visible instead of fully hidden.
    Animator top = ObjectAnimator.ofFloat(topPanel, "alpha", .5f, 1f);
    Animator bottom = ObjectAnimator.ofFloat(bottomPanel, "alpha", .5f, 1f);

    final AnimatorSet animators = new AnimatorSet();
    animators.playTogether(bottom, top);
    animators.addListener(getOverlayListener(overlay, animatedView));
    return animators;
  }

  private Animator.AnimatorListener getOverlayListener(ViewGroupOverlay overlay, View animatedView) {
    // The parent is read when the listener is built, before the start callback moves the view into
    // the overlay; adding a view to a ViewGroupOverlay detaches it from its parent, so this
    // reference is the only way back.
    final ViewGroup parent = (ViewGroup) animatedView.getParent();
    return new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        overlay.add(animatedView);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        overlay.remove(animatedView);
        // A cancelled set ends too, so restoring the view here alone never leaves it stranded in
        // the overlay.
        parent.addView(animatedView);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    };
  }
}
