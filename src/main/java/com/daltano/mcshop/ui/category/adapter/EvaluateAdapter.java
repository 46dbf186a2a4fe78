/*
 * Shows evaluation records in a recycler list using the item_evaluate layout. holder wraps a row
 * view in a ViewHolder, and build copies one record's user name, score, content and creation time
 * into that row's labels.
 */
package com.daltano.mcshop.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.category.dto.GoodsEvaluateDto;

import java.util.List;

/**
 * Evaluation rows: user, score, content and time.
 */
public class EvaluateAdapter extends RecyclerAdapter<GoodsEvaluateDto> {

    public EvaluateAdapter(List<GoodsEvaluateDto> data) {
        super(data, R.layout.item_evaluate);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GoodsEvaluateDto> {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(GoodsEvaluateDto data, int position) {
            tvUserName.setText(data.userName);
            // The score is turned into a String by concatenation, so the format receives it as a
            // string argument whatever its field type.
            tvScore.setText(String.format(mContext.getString(R.string.goods_score_format), "" + data.score));
            tvContent.setText(data.content);
            tvTime.setText(data.createTime);
        }
    }
}
