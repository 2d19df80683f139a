/* Stand-in for the UI library's TileButton. */
package com.lanvelor.chat.ui.lib.widget.tilebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class TileButton extends Button {

    public TileButton(Context context) {
        super(context);
    }

    public TileButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
