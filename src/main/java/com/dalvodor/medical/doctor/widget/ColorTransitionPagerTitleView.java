/*
 * Overrides the enter and leave callbacks of the title view so that the text colour is
 * interpolated with ArgbEvaluator between the base class's mNormalColor and mSelectedColor.
 */
package com.dalvodor.medical.doctor.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/** A tab title whose colour blends from the normal to the selected colour as the pager scrolls. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 keeps the selected colour, 1 gives the normal colour, and 0.5 gives an
        // even mix of the two.
        setTextColor((Integer) evaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Runs in the opposite direction to onLeave: enterPercent 0 gives the normal colour and 1
        // gives the selected colour.
        setTextColor((Integer) evaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
