// Stand-in for MagicIndicator (not served): moves the indicator to a selected page when pages are switched without a ViewPager, animated with the given interpolator and duration.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

public class FragmentContainerHelper {

    private final MagicIndicator magicIndicator;
    private Interpolator interpolator;
    private int duration = 150;
    private int lastIndex;
    private ValueAnimator animator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Selects the page at once (titles), then slides the indicator from the last page to it. */
    public void handlePageSelected(final int selectedIndex) {
        if (selectedIndex == lastIndex) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        magicIndicator.onPageSelected(selectedIndex);
        animator = ValueAnimator.ofFloat(lastIndex, selectedIndex);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() == 0) {
                    return; // the first frame comes at once from start(); keep the selection shown until time moves
                }
                float value = (Float) animation.getAnimatedValue();
                int position = (int) Math.floor(value);
                magicIndicator.onPageScrolled(position, value - position, 0);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                magicIndicator.onPageSelected(selectedIndex);
            }
        });
        lastIndex = selectedIndex;
        animator.start();
    }
}
