/*
 * Hides the soft keyboard, either for the window that holds a given EditText or for whatever
 * window an activity has focused.
 */
package com.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void closeKeybord(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view still gives the activity window's token, so the
        // keyboard can be hidden even when no view holds focus.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            // Flag 0 hides the keyboard however it was opened, including when it was forced open.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
