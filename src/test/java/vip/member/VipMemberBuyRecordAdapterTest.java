/*
 * Robolectric test that binds one ViewHolder of VipMemberBuyRecordAdapter twice: first to a record
 * of card type 2, then to one of card type 1. The record at position 1 has card type 1, so the
 * product name must then read vip_member_hq_title, with nothing left over from the first bind.
 */
package vip.member;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvatia.haoqing.member.R;
import com.fenvatia.haoqing.member.bean.VipMemberRecordBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The purchase record list: each row names the card its record was bought for.
 */
@RunWith(RobolectricTestRunner.class)
public class VipMemberBuyRecordAdapterTest {

    @Test
    public void aRowReusedForTheOtherCardTypeNamesItsOwnCard() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        VipMemberBuyRecordAdapter adapter = new VipMemberBuyRecordAdapter();
        list.setAdapter(adapter);
        adapter.setList(new ArrayList<>(Arrays.asList(record(2, "A-1002"), record(1, "A-1001"))));

        // The holder is created and bound by hand, with view type 0 and no layout pass, so the
        // same holder is reused for both positions.
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);

        TextView name = row.getView(R.id.tv_vip_member_buy_product_name);
        assertEquals(app.getString(R.string.vip_member_hq_title), name.getText().toString());
    }

    private static VipMemberRecordBean record(int cardType, String orderSn) {
        VipMemberRecordBean bean = new VipMemberRecordBean();
        bean.setCardType(cardType);
        bean.setOrderSn(orderSn);
        // Every record shares this pay time, so only card type and order number differ.
        bean.setPayTime(1700000000);
        return bean;
    }
}
