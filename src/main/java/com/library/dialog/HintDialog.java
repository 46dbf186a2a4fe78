/*
 * Builds its whole view in the constructor from base_dialog_hint with the base_dialog style. The
 * button listeners read mCallback only at click time, so setCallback may come after construction.
 * Without a callback, a click only dismisses. mTag holds any caller object alongside the dialog.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.library.R;

/**
 * Question dialog with a title (hidden when empty), a content text and two buttons. The left button
 * calls {@link Callback#onClickLeftBtn()}; the right one calls {@link Callback#onClickRightBtn()} and
 * then {@link Callback#onClickConfirm()}. Either button then dismisses the dialog.
 */
public class HintDialog extends Dialog {
    private Callback mCallback;
    private Object mTag;

    public interface Callback {
        void onClickLeftBtn();

        void onClickRightBtn();

        void onClickConfirm();
    }

    /** With the default button texts (cancel / confirm). */
    public HintDialog(Context context, String title, String content) {
        // The button texts come from the library's base_cancel and base_confirm strings.
        this(context, title, content, context.getString(R.string.base_cancel),
                context.getString(R.string.base_confirm));
    }

    public HintDialog(Context context, String title, String content, String leftBtnText, String rightBtnText) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.base_dialog_hint);
        TextView tvTitle = findViewById(R.id.base_hint_title);
        TextView tvContent = findViewById(R.id.base_hint_content);
        TextView btnLeft = findViewById(R.id.base_hint_left);
        TextView btnRight = findViewById(R.id.base_hint_right);
        tvTitle.setText(title);
        // A null or empty title hides the title view entirely instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        btnLeft.setText(leftBtnText);
        btnRight.setText(rightBtnText);
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onClickLeftBtn();
                }
                // Dismiss runs whether or not a callback is set.
                dismiss();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // Both right-button hooks run in this order before dismiss, so an action
                    // placed in both runs twice.
                    mCallback.onClickRightBtn();
                    mCallback.onClickConfirm();
                }
                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier callback; null makes both buttons only dismiss.
     */
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }
}
