package scroll;

import android.content.Context;
import android.widget.TextView;

/** Part of the PDF viewer stand-in: the scroll handle, a text view that takes a colour. */
public class ScrollHandleView extends TextView {
    public ScrollHandleView(Context context) {
        super(context);
    }
}
