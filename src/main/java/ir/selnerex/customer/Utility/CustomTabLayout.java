/*
 * A TabLayout with no selection indicator and no ripple, on a white background, whose tabs sit
 * flush against one another. Each constructor runs init. Each added tab has its start and end
 * margins zeroed, then gets a left, middle or right background drawable chosen by its position. A
 * tab added at the end also restyles the tab before it.
 */
package ir.selnerex.customer.Utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

import ir.selnerex.customer.R;

public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSelectedTabIndicator(null);
        setTabRippleColor(null);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // Assumes the first child is the container with one view per tab in tab order, so the tab
        // position indexes it.
        View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        // The cast requires the tab view's layout params to be MarginLayoutParams; anything else
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        // The zeroed margins take effect only after a new layout pass.
        tabView.requestLayout();
        // The added tab's background is set, and a tab added at the end turns the one before it
        // from the end into a middle tab. A lone tab is at position 0 and gets the left background.
        if(tab.getPosition() == 0) {
            setTabBackground(tab, R.drawable.tab_left_background);
        } else if(tab.getPosition() == getTabCount() - 1) {
            setTabBackground(tab, R.drawable.tab_right_background);
            // With two tabs, the earlier one is at position 0 and must keep its left background.
            // Adding tabs 0, 1 and 2 in order gives left, then right, then right for 2 while 1
            // becomes middle.
            if (tab.getPosition() > 1)
                setTabBackground(getTabAt(tab.getPosition() - 1), R.drawable.tab_middle_background);
        } else {
            // Reached only when a tab is inserted between existing ones; the tabs that shift keep
            // the backgrounds they already had.
            setTabBackground(tab, R.drawable.tab_middle_background);
        }
    }

    /**
     * Looks up the view by the tab's current position, so the tab must already be added.
     */
    private void setTabBackground(Tab tab, int resId) {
        View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        ViewCompat.setBackground(tabView, drawable);
    }
}
