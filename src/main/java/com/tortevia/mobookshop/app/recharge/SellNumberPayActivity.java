/*
 * Shows a membership payment screen with fixed price plans. On creation it sets the layout and
 * title, then fills the bound grid radio view with four plans and preselects the first. The
 * recharge button is bound to recharge, and other screens open this one through start.
 */
package com.tortevia.mobookshop.app.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortevia.mobookshop.R;
import com.tortevia.mobookshop.app.ToolbarActivity;
import com.tortevia.mobookshop.view.GridRadioView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要卖号的付费界面
 */
public class SellNumberPayActivity extends ToolbarActivity {

    @BindView(R.id.grid_radio_view)
    GridRadioView mGridRadioView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_number_pay);
        setTitle("加入畅读会员");
        // Runs after setContentView, because it writes into the grid view that belongs to this
        // layout.
        setSellNumberPrice();
    }

    /**
     * 设置价格
     */
    private void setSellNumberPrice() {

        List<GridRadioView.Item> items = new ArrayList<>();
        items.add(new GridRadioView.Item("12元/月", ""));
        items.add(new GridRadioView.Item("98元/年", "已优惠46元"));
        items.add(new GridRadioView.Item("31元/季", "已优惠5元"));
        items.add(new GridRadioView.Item("56元/半年", "已优惠16元"));

        mGridRadioView.setItems(items);
        // Index 0 is the first item added, so "12元/月" starts selected.
        mGridRadioView.setSelected(0);
    }

    @OnClick(R.id.recharge_button)
    void recharge() {
    }

    public final static void start(Activity activity) {
        Intent intent = new Intent(activity, SellNumberPayActivity.class);
        activity.startActivity(intent);
    }
}
