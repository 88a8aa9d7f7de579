/*
 * Checks the order list and order details against the seeded orders. row() waits for the list
 * adapter to have data, finds the order by its number, scrolls it into view and returns its bound
 * view. status() reads that row's status label, and open() clicks the row and returns the details
 * activity it starts. The paid test marks a seeded order paid in the server data and puts its
 * state back in finally.
 */
package com.zenlavex.order;

import static com.zenlavex.testing.Screens.await;
import static com.zenlavex.testing.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlavex.common.entity.order.MyOrdersEntity;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.order.ui.act.OrderDetailsActivity;
import com.zenlavex.testing.AppRoutes;
import com.zenlavex.testing.Login;
import com.zenlavex.testing.Orders;
import com.zenlavex.testing.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** M9: my orders by state, an order's detail; and the paid path, with an order marked paid by the test. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Test
    public void ordersByStateAndAnExpiredOnesDetail() {
        Login.as("zhangsan", "123456");
        Activity list = AppRoutes.start("/Order/MyOrderList");
        assertEquals("已付款", status(list, "M20250101000001"));
        assertEquals("已退款", status(list, "C20250302000004"));
        assertEquals("已过期", status(list, "C20250301000003"));

        OrderDetailsActivity detail = open(list, "C20250301000003");
        assertEquals("已超时", text(detail.findViewById(R.id.tv_state)));
        assertEquals("重新购买", text(detail.findViewById(R.id.tv_next)));
        assertEquals("¥299.0", text(detail.findViewById(R.id.tv_price)));
    }

    @Test
    public void paidOrderShowsAsPaid() {
        Login.as("zhangsan", "123456");
        JsonObject order = null;
        // The loop keeps the last record with that number. If none matches, order stays null and
        // the deepCopy below throws.
        for (JsonElement e : TestServer.get().data.section("orders").getAsJsonArray("records")) {
            if (e.getAsJsonObject().get("orderno").getAsString().equals("C20250301000003")) order = e.getAsJsonObject();
        }
        // The copy is taken before markPaid so the unpaid state can be put back afterwards.
        JsonObject unpaid = order.deepCopy();
        Orders.markPaid(order);
        try {
            Activity list = AppRoutes.start("/Order/MyOrderList");
            assertEquals("已付款", status(list, "C20250301000003"));
            OrderDetailsActivity detail = open(list, "C20250301000003");
            assertEquals("已完成", text(detail.findViewById(R.id.tv_state)));
            assertEquals("去学习", text(detail.findViewById(R.id.tv_next)));
        } finally {
            order.add("state", unpaid.get("state"));
            // payTime is removed as well, because the restore only copies state back.
            order.remove("payTime");
        }
    }

    /** The row of the order, once the list has come, scrolled into view. */
    private static View row(Activity list, String orderNo) {
        RecyclerView rows = list.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<MyOrdersEntity.ListBean> orders = ((BaseAdapter<MyOrdersEntity.ListBean>) rows.getAdapter()).getData();
        int at = 0;
        while (!orders.get(at).getOrderno().equals(orderNo)) at++;
        // The effectively final copy lets the lambda below use the position.
        int position = at;
        rows.scrollToPosition(position);
        // Rows off screen have no view holder, so the test waits for one to be bound after the
        // scroll.
        await(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(Activity list, String orderNo) {
        return text(row(list, orderNo).findViewById(R.id.tv_status));
    }

    private static OrderDetailsActivity open(Activity list, String orderNo) {
        row(list, orderNo).performClick();
        return AppRoutes.startNext();
    }
}
