/*
 * Gives the package's TextView, Button and EditText the app font. Each of their constructors calls
 * the static applyFont after the superclass has applied the XML attributes. applyFont decides bold
 * from the textStyle attribute or the typeface already set, then asks FontFactory for the matching
 * font.
 */
package as;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import as.export.FontFactory;

/**
 * TextView in the app's fonts: tbold for a bold text style, tmedium otherwise.
 */
public class TextView extends android.widget.TextView
{
    public TextView(Context context)
    {
        super(context);
        applyFont(this, null, 0);
    }

    public TextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyFont(this, attrs, 0);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyFont(this, attrs, defStyleAttr);
    }

    static void applyFont(android.widget.TextView view, AttributeSet attrs, int defStyleAttr)
    {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.textStyle }, defStyleAttr, 0);
        // The BOLD bit catches both bold and bold|italic, and the second test catches a typeface
        // the superclass already made bold.
        boolean bold = (a.getInt(0, Typeface.NORMAL) & Typeface.BOLD) != 0
                || (view.getTypeface() != null && view.getTypeface().isBold());
        a.recycle();
        // If FontFactory returns null, the view keeps its current typeface.
        Typeface font = FontFactory.getInstance(view.getContext()).readFont(bold ? "tbold" : "tmedium");
        if (font != null)
            view.setTypeface(font);
    }
}
