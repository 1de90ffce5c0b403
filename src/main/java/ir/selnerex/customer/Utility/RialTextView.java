/*
 * A TextView that shows whole numbers with thousands separators, while getText returns the string
 * as it was last set. setText saves the raw string, then parses it as an int and formats it with
 * grouping. Text that is not an int, including values beyond int range, is shown as given and an
 * error is logged. Only the context-only constructor applies the vazir font.
 */
package ir.selnerex.customer.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import ir.selnerex.customer.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class RialTextView extends TextView {
    String rawText;

    public RialTextView(Context context) {
        super(context);
        setTypeface(ResourcesCompat.getFont(context, R.font.vazir));
    }

    public RialTextView(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public RialTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        rawText = text.toString();
        try{
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
            otherSymbols.setDecimalSeparator(',');
            DecimalFormat decim = new DecimalFormat("###,###,###,###", otherSymbols);
            text = decim.format(Integer.parseInt(text.toString()));
        }catch (Exception e){
            Log.e("Error", "Error occured..");
        }
        super.setText(text, type);
    }

    /**
     * Callers get the digits as set, without separators, for example 1500000 rather than
     * 1,500,000.
     */
    @Override
    public CharSequence getText() {
        return rawText;
    }
}
