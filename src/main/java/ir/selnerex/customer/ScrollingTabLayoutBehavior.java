/*
 * Coordinator behavior that slides a TabLayout vertically in step with another TabLayout it
 * depends on. Each time that view moves, the child is made visible and shifted up by a share of
 * its own height plus bottom margin, the share set by the dependency's Y.
 */
package ir.selnerex.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

public class ScrollingTabLayoutBehavior extends CoordinatorLayout.Behavior<TabLayout> {
    private float mStartToolBarPosition;
    private float mCustomStartHeight;
    private float mCustomFinalHeight;
    private float mCustomFinalYPosition;
    private float mCustomFinalXPosition;

    Context mContext;
    int toolbarHeigh;

    public ScrollingTabLayoutBehavior(Context context, AttributeSet attrs) {
        mContext = context;
        if (attrs != null) {
            // Styled attributes are read and released at once; no value from them is kept.
            context.obtainStyledAttributes(attrs, com.google.android.material.R.styleable.TabLayout).recycle();
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TabLayout child, View dependency) {
        return dependency instanceof TabLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TabLayout child, View dependency) {
        child.setVisibility(View.VISIBLE);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        int tabHeight = child.getHeight() + layoutParams.bottomMargin;

        // Example: a dependency at Y 50 and a 100 px tab with a 20 px margin give a translation of
        // -60.
        float tabPosition = dependency.getY();
        // Move the tabs up by the dependency's Y position as a percentage of their height
        child.setTranslationY(-tabPosition / 100f * tabHeight);

        return true;
    }
}
