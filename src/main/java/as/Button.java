package as;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Button in the app's fonts: tbold for a bold text style, tmedium otherwise.
 */
public class Button extends android.widget.Button
{
    public Button(Context context)
    {
        super(context);
        TextView.applyFont(this, null, 0);
    }

    public Button(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TextView.applyFont(this, attrs, 0);
    }

    public Button(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        TextView.applyFont(this, attrs, defStyleAttr);
    }
}
