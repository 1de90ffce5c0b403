/*
 * Resizes a ViewPager2 to the height of each page it transforms, so pages of different heights are
 * not clipped or padded.
 */
package ir.selnerex.customer.Utility;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPager2HeightTransformer implements ViewPager2.PageTransformer {

    private ViewPager2 viewPager;

    public ViewPager2HeightTransformer(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Posting defers the read until after the pending layout pass, so the page height read is
        // its laid-out size.
        page.post(() -> {
            int height = page.getHeight();
            // Changing the params only on a mismatch avoids a new layout request on every scroll
            // frame.
            if (viewPager.getLayoutParams().height != height) {
                ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                params.height = height;
                viewPager.setLayoutParams(params);
            }
        });
    }

}
