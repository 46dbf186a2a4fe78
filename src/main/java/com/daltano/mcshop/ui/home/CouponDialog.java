/*
 * Shows coupons in a full-width dialog anchored to the bottom of the screen, listed in a vertical
 * RecyclerView and closed by a finish button. The constructor inflates the layout, binds the views
 * through ButterKnife and sizes the window. It then attaches an adapter that is built over the
 * couponListDtos list. loadData later appends to that same list and tells the adapter to redraw,
 * so the dialog can be shown before or after its data arrives.
 */
package com.daltano.mcshop.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.widget.BGButton;
import com.daltano.mcshop.R;
import com.daltano.mcshop.ui.coupon.dto.CouponListDto;
import com.daltano.mcshop.ui.home.adapter.CouponListAdapter;

import java.util.ArrayList;
import java.util.List;

//优惠券弹窗
public class CouponDialog extends Dialog {

    /**
     * The adapter is built over this exact list instance, so items added here appear after a
     * notify; assigning a new list object would leave the adapter showing the old one.
     */
    List<CouponListDto> couponListDtos = new ArrayList<>();
    private String goodsId;
    private CouponListAdapter couponListAdapter;
    private Context context;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.btn_finish)
    BGButton btnFinish;
    private final LayoutInflater inflater;

    public CouponDialog(@NonNull Context context, String goodsId) {
        super(context, R.style.base_dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        setContentView(inflater.inflate(R.layout.dialog_link_coupon, null));
        // Must follow setContentView, because binding looks up rv_main and btn_finish in the
        // inflated content; rvMain and btnFinish stay null until this runs.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottom_int_out_dialog_style);
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width becomes the full display width in pixels read from the metrics, while the height
        // keeps whatever value the window attributes already hold.
        window.setLayout(dm.widthPixels, lp.height);
        // 透明背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.goodsId = goodsId;
        couponListAdapter = new CouponListAdapter(couponListDtos);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvMain.setLayoutManager(linearLayoutManager);
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(couponListAdapter);
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Appends rather than replaces, so passing the same three coupons twice shows six rows;
     * notifyDataSetChanged rebinds the whole list.
     */
    public void loadData(List<CouponListDto> couponListDto) {
        couponListDtos.addAll(couponListDto);
        couponListAdapter.notifyDataSetChanged();
    }

}
