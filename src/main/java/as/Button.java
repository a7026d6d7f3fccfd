package as;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import as.export.FontFactory;

/**
 * Button in the app's fonts: tbold for a bold text style, tmedium otherwise.
 */
public class Button extends android.widget.Button
{
    public Button(Context context)
    {
        super(context);
        applyFont(null, 0);
    }

    public Button(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        applyFont(attrs, 0);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyFont(attrs, defStyleAttr);
    }

    private void applyFont(AttributeSet attrs, int defStyleAttr)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { android.R.attr.textStyle }, defStyleAttr, 0);
        boolean bold = (a.getInt(0, Typeface.NORMAL) & Typeface.BOLD) != 0
                || (getTypeface() != null && getTypeface().isBold());
        a.recycle();
        Typeface font = FontFactory.getInstance(getContext()).readFont(bold ? "tbold" : "tmedium");
        if (font != null)
            setTypeface(font);
    }
}
