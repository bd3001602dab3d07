// Stand-in for the design library's FloatingActionButton, which no reachable registry serves:
// a plain Button, so that it shows its word beside its image.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
