/*
 * Lets the user pick one post name from a list supplied through notifyData and save it through the
 * presenter. The incoming postName marks the row that starts selected and sets originalIndex. Each
 * tap clears every flag in the shared index-to-boolean map, flags the tapped row, overwrites
 * postName with that row's text and recolors the save menu. The toolbar save item and the save
 * dialog call updatePostName only when selectedIndex differs from originalIndex. Toolbar back and
 * the hardware back key share confirmExitOrSave, which asks before an unsaved change is discarded.
 */
package com.zenlavex.user.ui.user.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.common.adapter.TextRcyAdapter;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.widget.DividerItemDecoration;
import com.zenlavex.user.databinding.ActUpdateUserPostBinding;
import com.zenlavex.user.ui.user.contract.UpdateUserPostContract;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Route(path = "/User/UpdatePost")
public class UpdateUserPostActivity extends BaseBindingUiActivity<UpdateUserPostContract.Presenter, ActUpdateUserPostBinding> implements UpdateUserPostContract.UiView {

    /**
     * Created in onCreate and recolored by selectItem: green when the selection differs from the
     * starting row, gray otherwise.
     */
    private TextView saveMenuView;

    /**
     * Filled from the "postName" intent extra; after the first tap it holds the currently selected
     * name, not the starting one.
     */
    @Autowired(name = "postName")
    String postName;

    /**
     * Index of the row matching the incoming postName, or -1 when none matched; every save check
     * compares against it.
     */
    private int originalIndex = -1;
    /**
     * Index of the last tapped row, -1 until a tap; a value equal to originalIndex means there is
     * nothing to save.
     */
    private int selectedIndex = -1;

    @Override
    public void clickBack() {
        // Toolbar back goes through the same unsaved-change check as the hardware back key.
        confirmExitOrSave();
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public void notifyData(final List<String> nameLists) {
        // Keys are row indices as strings; the same map is given to the adapter and later mutated
        // in place by selectItem.
        final Map<String, Boolean> map = new ConcurrentHashMap<>();
        // With postName "B" and list [A, B, C] the map becomes {0:false, 1:true, 2:false} and
        // originalIndex 1; if the name appears twice, both rows are flagged and originalIndex ends
        // on the later one.
        if (!TextUtils.isEmpty(postName)){
           for (int i = 0; i < nameLists.size(); i++) {
               if (postName.equals(nameLists.get(i))){
                   map.put(String.valueOf(i), true);
                   originalIndex = i;
                }else {
                   map.put(String.valueOf(i), false);
               }
           }
        }
        else {
            // An empty postName leaves every row unflagged and originalIndex at -1.
            for (int i = 0; i < nameLists.size(); i++) {
                map.put(String.valueOf(i), false);
            }
        }
        getBinding().rcyPost.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        Drawable decorationDrawable = ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_gray_143e413e_left14_right14);
        getBinding().rcyPost.addItemDecoration(new DividerItemDecoration(decorationDrawable, 1));
        final BaseQuickAdapter adapter = new TextRcyAdapter(getBinding().rcyPost, nameLists, map, false);
        getBinding().rcyPost.setAdapter(adapter);
        // The callback's adapter is cast back to TextRcyAdapter so it can be refreshed after the
        // shared map changes.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (adapter1 instanceof TextRcyAdapter) {
                selectItem(map, nameLists, position, (TextRcyAdapter) adapter1);
            }
        });
    }

    private void selectItem(Map<String, Boolean> map, List<String> nameList, int position, TextRcyAdapter adapter) {
        // 清空
        for (String key : map.keySet()) {
            map.put(key, false);
        }
        // A position with no key changes nothing beyond the reset above; selectedIndex and
        // postName keep their old values.
        if (map.containsKey(String.valueOf(position))) {
            map.put(String.valueOf(position), true);
            selectedIndex = position;
            postName = nameList.get(selectedIndex);
            // Example: with originalIndex 1, tapping row 3 turns the item green, and tapping row 1
            // again turns it gray.
            if (selectedIndex != originalIndex) {
                saveMenuView.setTextColor(ContextCompat.getColor(getContext(), R.color.common_green1_color));
            } else {
                saveMenuView.setTextColor(ContextCompat.getColor(getContext(), R.color.gray_999));
            }
        }
        // Redraws every row, because the previously flagged row changed as well.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        saveMenuView = addToolbarRightMenuWithTextView(getString(com.zenlavex.common.R.string.dialog_save), view -> {
            // With no match and no tap both indices are -1, so the user is told to pick a change
            // first.
            if (selectedIndex != originalIndex) {
                getPresenter().updatePostName(postName);
            } else {
                showToast("请选择修改后保存");
            }
        });
    }

    private void confirmExitOrSave() {
        // A negative selectedIndex means no row was tapped; that case and reselecting the starting
        // row leave nothing to lose, so the screen closes without asking.
        if (selectedIndex < 0 || selectedIndex == originalIndex) {
            finish();
            return;
        }
        showSaveDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled and consumed; auto-repeats from a held key go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            confirmExitOrSave();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showSaveDialog() {
        PmDialog.Builder tips = new PmDialog.Builder(getContext());
        tips.showTipsConfirmDialog(null, "要保存内容吗?", getString(com.zenlavex.common.R.string.dialog_cancel),
                getString(com.zenlavex.common.R.string.dialog_save), confirm -> {
                    // Confirm repeats the save menu's change check; cancel discards the change and
                    // closes the screen.
                    if (confirm) {
                        if (selectedIndex != originalIndex) {
                            getPresenter().updatePostName(postName);
                        } else {
                            showToast("请选择修改后保存");
                        }
                    } else {
                        finish();
                    }
                });
    }

    @Override
    protected UpdateUserPostContract.Presenter createPresenter() {
        return new UpdateUserPostContract.Presenter(this);
    }

    @Override
    public ActUpdateUserPostBinding initViewBinding() {
        return ActUpdateUserPostBinding.inflate(getLayoutInflater());
    }
}
