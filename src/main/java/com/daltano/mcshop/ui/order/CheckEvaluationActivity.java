/*
 * Shows a single goods evaluation fetched by its id. open stores the id in a bundle under
 * "evaluationId", and onGetBundle reads it back under the same key. init then shows a loading
 * indicator and requests the detail. On success it fills the four TextViews; on failure it shows
 * the error message.
 */
package com.daltano.mcshop.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.http.CallBack;
import com.daltano.mcshop.R;
import com.daltano.mcshop.api.Api;
import com.daltano.mcshop.ui.category.dto.GoodsEvaluateDto;

/**
 * One evaluation: user, score, content and time.
 */
public class CheckEvaluationActivity extends BaseActivity {

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * This is null if the activity was started without the key, and in that case the request
     * receives null.
     */
    private String evaluationId;

    /**
     * The third argument is passed as null by the caller and is not used.
     */
    public static void open(BaseActivity context, String evaluationId, String third) {
        Bundle bundle = new Bundle();
        bundle.putString("evaluationId", evaluationId);
        context.startActivity(bundle, CheckEvaluationActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        evaluationId = bundle.getString("evaluationId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_check_evaluation;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(getString(R.string.evaluate));
        showLoading();
        Api.HOME_API.evaluateDetail(evaluationId).enqueue(new CallBack<GoodsEvaluateDto>() {
            @Override
            public void success(GoodsEvaluateDto data) {
                // The loading indicator is dismissed in both the success and the fail callback.
                dismissLoading();
                mTvUserName.setText(data.userName);
                // The score is turned into a string before formatting; for example, a score of 4
                // is passed to the format as "4".
                mTvScore.setText(String.format(getString(R.string.goods_score_format), "" + data.score));
                mTvContent.setText(data.content);
                mTvTime.setText(data.createTime);
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }
}
