package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the design library's FloatingActionButton, kept with NavigationView's stand-in.
 * Its art is missing, so it is a Button that carries the word the layout gives it.
 */
public class FloatingActionButton extends Button {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
