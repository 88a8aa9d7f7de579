/*
 * Shows a guide for letting the app keep running in the background, choosing a brand-specific
 * picture from the device manufacturer string. onCreate calls initView, which highlights part of
 * the tips text and maps the manufacturer to brandIndex 0–3 for the four known names or 4 for
 * anything else. It then calls updateGuideImage, which shows either the picture panel or a generic
 * text panel. The brand dialog lets the user override brandIndex; picking a different row relabels
 * the brand text and reruns updateGuideImage. The three clickable text views open the system
 * auto-start settings, the brand dialog, or a browser web search for the manufacturer name.
 */
package com.zenlavex.user.ui.user.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.common.R;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.lib_base.base.BaseAdapter;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.util.DeviceUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.OSSettingActUtils;
import com.zenlavex.user.databinding.ActBgOperationGuideBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/User/BgOperationGuide")
public class BgOperationGuideActivity extends BaseBindingUiActivity<BasePresenter, ActBgOperationGuideBinding> {

    /**
     * Manufacturer name from DeviceUtils, reused for the brand label, the search query and the
     * extra dialog row of an unmatched device.
     */
    private String manufacturer;
    /**
     * 0–3 for the four known brands, 4 for any other; it also equals the row position in the brand
     * dialog, which is how the dialog marks the current row.
     */
    private int brandIndex;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId==com.zenlavex.user.R.id.tv_jump_open){
            OSSettingActUtils.startToAutoStartSetting(getApplicationContext());
        }else if (viewId == com.zenlavex.user.R.id.tv_phone_brand){
            showBrandDialog();
        }else if (viewId == com.zenlavex.user.R.id.tv_go_internet_search){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // The manufacturer name and a fixed phrase are appended to the search URL as they are;
            // ACTION_VIEW leaves the opening to whatever app handles web links.
            intent.setData(Uri.parse("https://www.baidu.com/s?wd=" + manufacturer + "手机如何开启后台运行"));
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        String tips = getResources().getString(R.string.setting_bg_operation_open_tips);
        // With start 14 and 23, setHighlightText colors characters 14 through 36 of the tips
        // string.
        setHighlightText(getBinding().tvGuideTips, tips,14,23, ContextCompat.getColor(getApplicationContext(),com.zenlavex.lib_base.R.color.green_5bba54));
        LogUtils.logD("Manufacturer:----------"+ Build.MANUFACTURER);
        manufacturer = DeviceUtils.getManufacturerStr();
        getBinding().tvPhoneBrand.setText(manufacturer+"手机 >");
        // String switch matches exactly; any other value, including the same name written
        // differently, gets index 4 and the generic guide.
        switch (manufacturer){
            case "华为":
                brandIndex = 0;
                break;
            case "小米":
                brandIndex = 1;
                break;
            case "OPPO":
                brandIndex = 2;
                break;
            case "vivo":
                brandIndex = 3;
                break;
            default:
                brandIndex = 4;
                break;
        }
        updateGuideImage();
    }

    private void updateGuideImage() {
        // Index 4 sets no image because the picture panel is hidden below.
        switch (brandIndex){
            case 0:
                getBinding().ivGuide.setImageResource(R.drawable.bg_setting_guide_huawei);
                break;
            case 1:
                getBinding().ivGuide.setImageResource(R.drawable.bg_setting_guide_xiaomi);
                break;
            case 2:
                getBinding().ivGuide.setImageResource(R.drawable.bg_setting_guide_oppo);
                break;
            case 3:
                getBinding().ivGuide.setImageResource(R.drawable.bg_setting_guide_vivo);
                break;
            default:
                break;
        }
        if (brandIndex<4){
            getBinding().llyGuide.setVisibility(View.VISIBLE);
            getBinding().llyOtherGuide.setVisibility(View.GONE);
        }else {
            //其它机型显示通用文案引导
            getBinding().llyGuide.setVisibility(View.GONE);
            getBinding().llyOtherGuide.setVisibility(View.VISIBLE);
        }
    }

    private void setHighlightText(TextView textView, String text, int start, int end, int color){
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        // The fourth argument is added to start, so it acts as a length: start 14 and end 23 give
        // a span from 14 to 37 (exclusive). INCLUSIVE_INCLUSIVE would also color text inserted at
        // either edge.
        spannableString.setSpan(foregroundColorSpan,start,end+start,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    private void showBrandDialog() {
        // Row order must match the brandIndex numbering 0–3 used in initView and the click
        // handler.
        List<String> brandList = new ArrayList<>();
        brandList.add("华为手机");
        brandList.add("小米手机");
        brandList.add("OPPO手机");
        brandList.add("VIVO手机");
        // A fifth row is added only for an unmatched manufacturer, so index 4 always has a row to
        // mark; on a matched device the list has four rows and the index stays within 0–3.
        if (!"华为".equals(manufacturer) && !"小米".equals(manufacturer) && !"OPPO".equals(manufacturer) && !"vivo".equals(manufacturer)){
            //未命中机型匹配，显示未知手机类型
            brandList.add(manufacturer+"手机");
        }
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, popupView) -> {
                    RecyclerView recyclerView = (RecyclerView) viewHolder.getView(com.zenlavex.user.R.id.recycler_view);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    BaseAdapter<String> baseAdapter = new BaseAdapter<String>(recyclerView,com.zenlavex.user.R.layout.item_select_brand,brandList) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder baseViewHolder, String dataSource) {
                            baseViewHolder.setText(com.zenlavex.user.R.id.tv_brand,dataSource);
                            // The row whose position equals brandIndex gets the check icon in
                            // green, every other row a gray circle.
                            baseViewHolder.setText(com.zenlavex.user.R.id.itv_choice,brandIndex==baseViewHolder.getLayoutPosition()?
                                    BgOperationGuideActivity.this.getString(com.zenlavex.lib_base.R.string.ic_dialog_ok_b):BgOperationGuideActivity.this.getString(com.zenlavex.lib_base.R.string.ic_circle));
                            baseViewHolder.setTextColor(com.zenlavex.user.R.id.itv_choice,brandIndex==baseViewHolder.getLayoutPosition()?
                                    ContextCompat.getColor(BgOperationGuideActivity.this.getContext(),com.zenlavex.lib_base.R.color.green_5bba54):ContextCompat.getColor(BgOperationGuideActivity.this.getContext(),com.zenlavex.lib_base.R.color.gray_DFDFDF));
                        }
                    };
                    baseAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                        // Tapping the current row only closes the dialog. Example: an unmatched
                        // device starts at 4; tapping row 1 sets the label to the second brand and
                        // shows its picture, and tapping row 4 again restores the manufacturer
                        // label and the generic panel.
                        if (brandIndex != position) {
                            brandIndex = position;
                            switch (brandIndex){
                                case 0:
                                    getBinding().tvPhoneBrand.setText("华为手机 >");
                                    break;
                                case 1:
                                    getBinding().tvPhoneBrand.setText("小米手机 >");
                                    break;
                                case 2:
                                    getBinding().tvPhoneBrand.setText("OPPO手机 >");
                                    break;
                                case 3:
                                    getBinding().tvPhoneBrand.setText("vivo手机 >");
                                    break;
                                default:
                                    getBinding().tvPhoneBrand.setText(manufacturer + "手机 >");
                                    break;
                            }
                            updateGuideImage();
                        }
                        // Dismisses after every row tap, whether or not the choice changed.
                        popupView.dismiss();
                    });
                })
                .addOnClickListener(com.zenlavex.user.R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, viewClicked, popupView) -> {
                    // Only the cancel view is registered through addOnClickListener, so this id
                    // check is the sole way the dialog closes without a choice.
                    if (viewClicked.getId() == com.zenlavex.user.R.id.tv_cancel) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), com.zenlavex.user.R.layout.dialog_select_brand))
                .show();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // Registers the three views that onClick dispatches on; without this their ids would never
        // reach onClick.
        getBinding().tvJumpOpen.setOnClickListener(this);
        getBinding().tvPhoneBrand.setOnClickListener(this);
        getBinding().tvGoInternetSearch.setOnClickListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter, so null is returned.
        return null;
    }

    @Override
    public ActBgOperationGuideBinding initViewBinding() {
        return ActBgOperationGuideBinding.inflate(getLayoutInflater());
    }
}
