/*
 * Binds MessageCenterActivity's seven TextView fields and sends clicks on three row views to its
 * single onViewClicked handler, which tells the rows apart by the clicked view's id. The
 * constructor that takes only the activity binds against the window's decor view. unbind clears
 * every field, removes the three click listeners and drops the stored row references, and it
 * throws if called a second time.
 */
package com.daltano.mcshop.ui.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltano.mcshop.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    private MessageCenterActivity target;

    /**
     * Each field holds one clickable row so that unbind can detach that row's listener.
     */
    private View view7f0903bb;
    private View view7f090302;
    private View view7f090364;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field name if the id is missing or the view
        // is not a TextView, so the layout and these fields must stay in step.
        target.systemTime = Utils.findRequiredViewAsType(source, R.id.system_time, "field 'systemTime'", TextView.class);
        target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
        target.systemUnreadCount = Utils.findRequiredViewAsType(source, R.id.system_unread_count, "field 'systemUnreadCount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tvUnreadCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_message_service, "method 'onViewClicked'");
        view7f0903bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped row itself, which lets onViewClicked switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        view7f090302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_service, "method 'onViewClicked'");
        view7f090364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A second unbind throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.systemTime = null;
        target.tvSystem = null;
        target.systemUnreadCount = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.tvUnreadCount = null;

        // Each anonymous listener captures the activity, so removing it stops the rows from
        // holding the activity after unbind.
        view7f0903bb.setOnClickListener(null);
        view7f0903bb = null;
        view7f090302.setOnClickListener(null);
        view7f090302 = null;
        view7f090364.setOnClickListener(null);
        view7f090364 = null;
    }
}
