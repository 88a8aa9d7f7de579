/*
 * Robolectric test of the coupon list, the redeem dialog and a coupon's course list. list() waits
 * until the first coupon list fragment has a view and returns its RecyclerView; the test keeps
 * that list and polls it as answers arrive. Dialog views are found by id or text through Flow,
 * which searches the dialogs on screen.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;
import com.zenlavex.testing.Login;
import com.zenlavex.user.ui.user.act.CouponApplyCourseActivity;
import com.zenlavex.user.ui.user.act.UserCouponActivity;
import com.zenlavex.user.ui.user.frag.UserCouponListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    /** U16: usable coupons, whose expanded description folds when the list reloads; an unknown code is refused inline, a good one becomes a coupon; a coupon's courses. */
    @Test
    public void redeemCodeAndSeeCourses() {
        Login.as("chenyi", "123456");
        UserCouponActivity page = Flow.open("/User/UserCouponList");
        RecyclerView usable = list(page);
        // One usable coupon is expected before redeeming and two after.
        Flow.waitFor("the usable coupons", () -> usable.getAdapter().getItemCount() == 1);
        View open = usable.getChildAt(0).findViewById(com.zenlavex.user.R.id.itv_open);
        // The toggle is clicked only once it has a listener; a click made earlier would do
        // nothing.
        Flow.waitFor("the description's toggle", open::hasOnClickListeners);
        open.performClick();

        Flow.withText(page.getWindow().getDecorView(), "兑换").performClick();
        // inDialog polls the shown dialogs, so this also waits for the redeem dialog to appear.
        TextView code = Flow.inDialog(R.id.et_discount_code);
        Flow.<View>inDialog(R.id.tv_exchange).performClick();
        // An empty code is refused by toast, while a wrong code is refused inline in
        // tv_input_error_tips.
        Flow.waitForToast("请输入优惠码");
        code.setText("NOPE");
        Flow.<View>inDialog(R.id.tv_exchange).performClick();
        TextView tips = Flow.inDialog(R.id.tv_input_error_tips);
        // Both the text and the visibility must hold in the same poll; contentEquals compares the
        // CharSequence without converting it.
        Flow.waitFor("the inline refusal", () -> "优惠码错误".contentEquals(tips.getText()) && tips.getVisibility() == View.VISIBLE);
        code.setText("SUMMER20");
        Flow.<View>inDialog(R.id.tv_exchange).performClick();
        Flow.waitForToast("兑换成功");
        Flow.waitFor("the new coupon", () -> usable.getAdapter().getItemCount() == 2);
        // The reloaded rows start folded, the one expanded before included.
        for (int i = 0; i < usable.getChildCount(); i++) {
            // itv_close being GONE is taken as the folded state; only rows attached as children
            // are checked.
            assertEquals(View.GONE, usable.getChildAt(i).findViewById(com.zenlavex.user.R.id.itv_close).getVisibility());
        }

        // Child 0 is the first row of the reloaded list.
        usable.getChildAt(0).findViewById(com.zenlavex.user.R.id.tv_use).performClick();
        CouponApplyCourseActivity courses = Flow.next(CouponApplyCourseActivity.class);
        RecyclerView rows = courses.findViewById(com.zenlavex.lib_base.R.id.rv_list);
        // The adapter can still be null before the page sets it, hence the check before the count.
        Flow.waitFor("the coupon's courses", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // a course still in its discount shows the discount price, its full price struck through
        Flow.waitFor("the discounted course", () -> Flow.withText(rows, "产品经理入门30讲") != null);
        // The title's parent is taken to be the row holding both price views.
        View row = (View) Flow.withText(rows, "产品经理入门30讲").getParent();
        // The price texts are compared exactly, currency sign and decimal included.
        assertEquals("¥99.0", ((TextView) row.findViewById(com.zenlavex.user.R.id.tv_current_price)).getText().toString());
        assertEquals("¥199.0", ((TextView) row.findViewById(com.zenlavex.user.R.id.tv_original_price)).getText().toString());
    }

    /** The list of the first tab (未使用), the pager's first page. */
    private static RecyclerView list(UserCouponActivity page) {
        // A one-slot array lets the lambda hand out the fragment it found, since a lambda can only
        // capture effectively final locals.
        Fragment[] first = new Fragment[1];
        Flow.waitFor("the pages", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                // A fragment without a view is not created yet and is skipped; the first matching
                // one in the manager's list is taken as the first tab.
                if (f instanceof UserCouponListFragment && f.getView() != null) {
                    first[0] = f;
                    return true;
                }
            }
            return false;
        });
        return first[0].getView().findViewById(com.zenlavex.lib_base.R.id.rv_list);
    }
}
