/*
 * Shows a message center with an unread badge, a preview of the latest system message, and three
 * tappable rows. onGetBundle reads a cached count from Hawk, defaulting to 0 when the key is
 * absent, and init uses it for the badge. loadFirstPage then fetches messageCentre and replaces
 * the badge and preview with server values. Two rows open SystemMessageActivity with an int "type"
 * in the bundle; the third opens the Unicorn customer service chat when AppApplaction reports a
 * login, and LoginActivity otherwise.
 */
package com.daltano.mcshop.ui.user;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.base.AppApplaction;
import com.daltano.mcshop.ui.auths.LoginActivity;
import com.daltano.mcshop.ui.user.dto.MessageCenterDto;
import com.orhanobut.hawk.Hawk;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public class MessageCenterActivity extends BaseActivity {

    private static final String EXTAR_KEY_COUNT = "count";
    /**
     * Boxed Integer so init can treat null and 0 the same way.
     */
    private Integer count;

    @BindView(R.id.system_time)
    TextView systemTime;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.system_unread_count)
    TextView systemUnreadCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;


    @Override
    protected void onGetBundle(Bundle bundle) {
        count = Hawk.get("messageCount", 0);
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle(getString(R.string.message_center));
        // Zero or null hides the badge; for example, a stored 5 shows "5" until the server reply
        // sets a new value.
        if (count == null || count == 0) {
            systemUnreadCount.setVisibility(View.GONE);
        } else {
            systemUnreadCount.setVisibility(View.VISIBLE);
            systemUnreadCount.setText(count + "");
        }
        loadFirstPage();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.ll_order_service, R.id.ll_message_service, R.id.ll_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_service:
                Bundle orderBundle = new Bundle();
                // The order badge is hidden as soon as its row is tapped; SystemMessageActivity
                // receives type 3 here and type 1 from the system row.
                tvUnreadCount.setVisibility(View.GONE);
                orderBundle.putInt("type", 3);
                startActivity(orderBundle, SystemMessageActivity.class);
                break;
            case R.id.ll_message_service:
                Bundle bundle = new Bundle();
                systemUnreadCount.setVisibility(View.GONE);
                bundle.putInt("type", 1);
                startActivity(bundle, SystemMessageActivity.class);
                break;
            case R.id.ll_customer_service:
                // Customer service requires a login: without one, the login screen slides up from
                // the bottom instead.
                if (!AppApplaction.isLogin()) {
                    startActivityBottomToTop(null, LoginActivity.class);
                } else {
                    // Opens the Unicorn service screen with a fixed ConsultSource and fixed title
                    // strings.
                    ConsultSource source = new ConsultSource("com.daltano.mcshop.ui.home.GoodsDetailsActivity", "平台客服", "");
                    Unicorn.openServiceActivity(this, "平台客服聊天窗口", source);
                }
                break;
        }
    }

    private void loadFirstPage() {
        // The loading indicator covers the first fetch; both callbacks dismiss it.
        showLoading();
        Api.USER_API.messageCentre().enqueue(new CallBack<MessageCenterDto>() {
            @Override
            public void success(MessageCenterDto dto) {
                dismissLoading();
                systemTime.setText(dto.messageTime);
                // content is parsed as HTML, so markup in the preview shows as styled text instead
                // of raw tags.
                tvSystem.setText(Html.fromHtml(dto.content));
                // The server count replaces the cached value on the badge, using the same
                // zero-hides rule as init.
                if (dto.count == 0) {
                    systemUnreadCount.setVisibility(View.GONE);
                } else {
                    systemUnreadCount.setVisibility(View.VISIBLE);
                    systemUnreadCount.setText(dto.count + "");

                }
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                // On failure, the badge and preview keep whatever init set.
                showToast(msg);
            }
        });
    }
}
