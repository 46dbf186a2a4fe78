package com.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Button with an "unclickable" look. The look only: the button still receives clicks, so the screen
 * can tell the user what is missing.
 */
public class BGButton extends Button {

    public BGButton(Context context) {
        super(context);
    }

    public BGButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** false: faded (unclickable) look; true: normal look. */
    public void setUnClickStyle(boolean clickable) {
        setAlpha(clickable ? 1f : 0.4f);
    }
}
