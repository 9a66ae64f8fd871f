// Stand-in for MagicIndicator (not served): a tab title; told when it is selected, and how far it is entered or left while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent goes from 0 to 1 as this tab stops being the current one. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent goes from 0 to 1 as this tab becomes the current one. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
