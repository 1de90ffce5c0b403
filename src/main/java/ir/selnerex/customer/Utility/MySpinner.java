/*
 * A TextView that gets 10-pixel padding on every side and centered text when built with
 * attributes, as from a layout. Built from code with only a context, it keeps its default look.
 */
package ir.selnerex.customer.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MySpinner extends AppCompatTextView {

    public MySpinner(Context context) {
        super(context);
        init(null);
    }

    public MySpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MySpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs){
        try {
            // Only the attribute constructors can pass non-null attrs.
            if(attrs != null){
                setPadding(10, 10, 10, 10);
                setGravity(Gravity.CENTER);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
