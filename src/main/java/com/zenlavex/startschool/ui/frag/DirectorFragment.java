/*
 * Builds a long scrolling course page. loadContentView inflates the layout, binds views, fills
 * fixed styled text, sizes the banner, the cover image and seventeen card layouts from the window
 * width, and starts the course request. getTutors fetches the course data and stores tutors,
 * cities and plans in fields, and refreshUI binds them to the two nested lists. The scroll view
 * and the anchor layout are shared by three scroll paths: the sign-up callback registered on
 * OffLineCourseActivity, onResume when the intent extra "from" is "sign", and the reset to the top
 * after data arrives. onClick steps the phone-image pager and opens the player with fixed video
 * addresses.
 */
package com.zenlavex.startschool.ui.frag;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.widget.LocalViewPager;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.adapter.DirectCoursePlanAdapter;
import com.zenlavex.startschool.adapter.OffLinePhoneImgAdapter;
import com.zenlavex.startschool.adapter.TutorAdapter;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.OffLineCourseBeanEntity;
import com.zenlavex.startschool.listener.OnSignUpDirecListener;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.ui.OffLineCourseActivity;
import com.zenlavex.startschool.ui.OfflinePlayerActivity;
import com.zenlavex.startschool.ui.base.AppBaseFragment;
import com.zenlavex.startschool.util.ImageTools;
import com.zenlavex.startschool.util.OffLineCourseUtil;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.common.widget.NestedListView;

import java.util.ArrayList;
import java.util.List;

public class DirectorFragment extends AppBaseFragment implements View.OnClickListener{

    private ImageView bannerImageView;
    private NestedListView tutorListView,coursePlanListView;
    private TutorAdapter tutorAdapter;
    private OffLinePhoneImgAdapter offLinePhoneImgAdapter;
    private IconTextView leftPhoneControl, rightPhoneControl;
    private LocalViewPager phoneImgViewPager;
    private List<String> cityNameList = new ArrayList<>();
    private List<View> viewList = new ArrayList<>();
    /**
     * Starts empty and is replaced by the response list before refreshUI hands it to the plan
     * adapter.
     */
    private List<OffLineCourseBeanEntity.CoursePlansBean> coursePlansBeanList = new ArrayList<>();
    /**
     * getTutors is called only after scrollView, bannerImageView and both list views are bound,
     * because its response callback uses all of them.
     */
    @Override
    public View loadContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the container argument is not used and the
        // root is not attached here.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.frag_directorcourse, null);
        layoutAnchor = (LinearLayout) convertView.findViewById(R.id.layout_anchor);
        playerbackImg = (ImageView) convertView.findViewById(R.id.director_play_backgroudimg);
        playerbackLayout = (LinearLayout) convertView.findViewById(R.id.director_play_backgroudlayout);
        phoneImgViewPager = (LocalViewPager) convertView.findViewById(R.id.director_phoneimg_viewpager);
        leftPhoneControl = (IconTextView) convertView.findViewById(R.id.phone_viewpage_leftcontrol);
        rightPhoneControl = (IconTextView) convertView.findViewById(R.id.phone_viewpage_rightcontrol);
        leftPhoneControl.setOnClickListener(this);
        rightPhoneControl.setOnClickListener(this);
        scrollView = (ScrollView) convertView.findViewById(R.id.director_scrollview);

        // The listener is registered through a static method of OffLineCourseActivity and captures
        // this fragment's scrollView and layoutAnchor, so it scrolls whichever view this call
        // bound.
        OffLineCourseActivity.setOnSignUpListener(new OnSignUpDirecListener() {
            @Override
            public void onSignUpDirectClicked() {
                // Posting defers the scroll to the view's message queue, so it runs after pending
                // layout and the anchor's position is measured.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Bottom minus height is the anchor's top within its parent; for example,
                        // bottom 1200 and height 300 give 900. A negative result is clamped to 0,
                        // so the scroll never targets above the start.
                        int offset = layoutAnchor.getBottom() - layoutAnchor.getHeight();
                        offset = offset < 0 ? 0 : offset;
                        scrollView.smoothScrollTo(0, offset);
                    }
                });
            }
        });

        courseteach1 = (TextView) convertView.findViewById(R.id.director_course_teach1);
        courseteach2 = (TextView) convertView.findViewById(R.id.director_course_teach2);
        courseteach3 = (TextView) convertView.findViewById(R.id.director_course_teach3);
        courseteach4 = (TextView) convertView.findViewById(R.id.director_course_teach4);
        spbgTv = (TextView) convertView.findViewById(R.id.zj_sp_des);

        // Fixed course text, rendered by Html.fromHtml as a bold lead phrase followed by plain
        // text in the same colour.
        courseteach1.setText(Html.fromHtml("<b><font size=14px color=#313131>做好产品规划</font></b><font size=14px color=#313131>——绝不仅仅只是画原型、抄竞品、加功能那么简单</font>"));
        courseteach2.setText(Html.fromHtml("<b><font size=14px color=#313131>掌握产品运营</font></b><font size=14px color=#313131>——好产品需要好运营才能创造成功的案例</font>"));
        courseteach3.setText(Html.fromHtml("<b><font size=14px color=#313131>学习用户分析</font></b><font size=14px color=#313131>——用科学的方法进行用户分析，真正指导产品迭代</font>"));
        courseteach4.setText(Html.fromHtml("<b><font size=14px color=#313131>规范数据分析</font></b><font size=14px color=#313131>——规范的数据分析才能得到真实有效的用户数据</font>"));
        spbgTv.setText(Html.fromHtml("<font size=14px color=#ffffff>围绕</font><b><font size=14px color=#ffffff>产品、运营、数据、用研</font></b><font size=14px color=#ffffff>四大产品总监能力矩阵，逐个击破实现向产品总监的真正飞跃</font>"));

        bannerImageView = (ImageView) convertView.findViewById(R.id.director_bannerimg);
        // The banner keeps a 640:436 ratio to the window width; for example, a 1080 px window
        // gives 1080 * 436 / 640 = 735 px after integer division.
        int videoHeight = UiUtils.getWindowWidth(mContext) * 436 / 640;
        bannerImageView.getLayoutParams().height = videoHeight;

        tutorListView = (NestedListView) convertView.findViewById(R.id.director_teacherlistview);
        coursePlanListView = (NestedListView) convertView.findViewById(R.id.director_planlistview);

        // The request is asynchronous, so the lists stay empty until its callback runs refreshUI.
        getTutors();
        OffLineCourseUtil.showPhoneImg(mContext,offLinePhoneImgAdapter,phoneImgViewPager,3);

        layout1 = (LinearLayout) convertView.findViewById(R.id.director_layout);
        layout2 = (LinearLayout) convertView.findViewById(R.id.director_layout2);
        layout3 = (LinearLayout) convertView.findViewById(R.id.director_layout3);
        layout4 = (LinearLayout) convertView.findViewById(R.id.director_layout4);
        layout5 = (LinearLayout) convertView.findViewById(R.id.director_layout5);
        layout6 = (LinearLayout) convertView.findViewById(R.id.director_layout6);
        layout7 = (LinearLayout) convertView.findViewById(R.id.director_layout7);
        layout8 = (LinearLayout) convertView.findViewById(R.id.director_layout8);
        layout9 = (LinearLayout) convertView.findViewById(R.id.director_layout9);
        layout10 = (LinearLayout) convertView.findViewById(R.id.director_layout10);
        layout11 = (LinearLayout) convertView.findViewById(R.id.director_layout11);
        layout12 = (LinearLayout) convertView.findViewById(R.id.director_layout12);
        layout13 = (LinearLayout) convertView.findViewById(R.id.director_layout13);
        layout14 = (LinearLayout) convertView.findViewById(R.id.director_layout14);
        layout15 = (LinearLayout) convertView.findViewById(R.id.director_layout15);
        layout16 = (LinearLayout) convertView.findViewById(R.id.director_layout16);
        layout17 = (LinearLayout) convertView.findViewById(R.id.director_layout17);

        // Each card is two thirds of the window width, for example 1080 / 1.5 = 720 px, and the
        // cast drops any fraction. All seventeen layouts share this one LayoutParams object, so
        // changing it later changes every card.
        int width= (int) (UiUtils.getWindowWidth(mContext)/1.5);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT );
        param.width = width;
        layout1.setLayoutParams(param);
        layout2.setLayoutParams(param);
        layout3.setLayoutParams(param);
        layout4.setLayoutParams(param);
        layout5.setLayoutParams(param);
        layout6.setLayoutParams(param);
        layout7.setLayoutParams(param);
        layout8.setLayoutParams(param);
        layout9.setLayoutParams(param);
        layout10.setLayoutParams(param);
        layout11.setLayoutParams(param);
        layout12.setLayoutParams(param);
        layout13.setLayoutParams(param);
        layout14.setLayoutParams(param);
        layout15.setLayoutParams(param);
        layout16.setLayoutParams(param);
        layout17.setLayoutParams(param);

        coverImg = (ImageView) convertView.findViewById(R.id.iv_player_cover);
        coverImg.setImageDrawable(ImageTools.getBitMapDrawable(mContext, R.drawable.pm_player_bg1));
        // The cover keeps a 1080:628 ratio to the width left after removing the default interval
        // on both sides; for example, width 1080 and interval 30 give (1080 - 60) * 628 / 1080 =
        // 593 px.
        int imgHeight = (UiUtils.getWindowWidth(mContext) - mContext.getResources().getDimensionPixelSize(R.dimen.interval_default) * 2)
                * 628 / 1080;
        coverImg.getLayoutParams().height = imgHeight;

        convertView.findViewById(R.id.player_startplay).setOnClickListener(this);
        convertView.findViewById(R.id.director_startplay1).setOnClickListener(this);
        return convertView;
    }

    private TextView courseteach1, courseteach2,courseteach3,courseteach4,spbgTv;
    private ImageView playerbackImg,coverImg;
    private LinearLayout layout1,layout2,layout3,layout4,layout5,layout6,layout7,layout8,layout9,layout10,layout11,layout12,layout13,layout14,layout15,
            layout16,layout17,playerbackLayout;
    private LinearLayout layoutAnchor;
    private ScrollView scrollView;
    private int scrollY;

    /**
     * The check runs on every resume, not only the first. The literal is compared first, so a
     * missing extra yields false instead of throwing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ("sign".equals(getActivity().getIntent().getStringExtra("from"))){
            // Waits 1500 ms instead of the next frame, then scrolls to the anchor with the same
            // clamped offset that the sign-up callback uses.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int offset = layoutAnchor.getBottom() - layoutAnchor.getHeight();
                    offset = offset < 0 ? 0 : offset;
                    scrollView.smoothScrollTo(0, offset);
                }
            }, 1500);
        }
    }

    private void getTutors() {
        // The dialog is closed on every response, whether ok or not, before the result is checked.
        showLoadingDialog();
        CourseApiNoCookie.getInstance().getDirectorCourse(TAG, new BaseApi.OnApiResponseListener<OffLineCourseBeanEntity>() {
            @Override
            public void onApiResponse(ApiEntity<OffLineCourseBeanEntity> result) {
                closeLoadingDialog();
                // A result that is not ok leaves the lists, contacts and banner unchanged and
                // shows no message.
                if (result.isOk()){
                    tutorsBeanList = result.getResult().getTutors();
                    cityNameList = result.getResult().getCityList();
                    coursePlansBeanList = result.getResult().getCoursePlans();
                    refreshUI();
                    OffLineCourseBeanEntity.AdviceBean adviceBean = result.getResult().getAdvice();
                    // Writes into static Configs fields, taking the element at index 1 of each
                    // contact list, so any later reader of those fields sees the values from this
                    // response.
                    Configs.PHONE_REGISTER_COURSE_CONTACT_4 = adviceBean.getWeixinContact().get(1);
                    Configs.QQ_REGISTER_COURSE_CONTACT_4 = adviceBean.getQqContact().get(1);

                    String bannerUrl = result.getResult().getBanner().getImgUrl();
                    // The banner loads only when the response gives a URL; otherwise the image set
                    // by the layout stays.
                    if (bannerUrl != null){
                        ImageLoaderHelper.showImage(mContext, bannerImageView,bannerUrl, R.drawable.zj_img_01);
                    }
                    // After the lists are filled, the page scrolls back to the top.
                    scrollView.smoothScrollTo(0, 0);
                    scrollView.setFocusable(true);
                }
            }
        });
    }

    private List<OffLineCourseBeanEntity.TutorsBean> tutorsBeanList;

    /**
     * Called only from the ok branch of getTutors. It builds new adapters each time instead of
     * updating old ones, so every response rebinds both lists from the current fields.
     */
    private void refreshUI() {
        tutorAdapter = new TutorAdapter(mContext);
        tutorAdapter.setData(tutorsBeanList);
        tutorAdapter.setShowType(3);
        tutorListView.setAdapter(tutorAdapter);

        directCoursePlanAdapter = new DirectCoursePlanAdapter(mContext);
        directCoursePlanAdapter.setData(coursePlansBeanList);
        coursePlanListView.setAdapter(directCoursePlanAdapter);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the two pager controls move the current item by one in opposite
        // directions, and the two play controls open OfflinePlayerActivity with a fixed video
        // address.
        switch (v.getId()){
            case R.id.phone_viewpage_leftcontrol://左边翻页控制
                if (phoneImgViewPager.getCurrentItem()<phoneImgViewPager.getAdapter().getCount()){
                    phoneImgViewPager.setCurrentItem(phoneImgViewPager.getCurrentItem()+1);
                }
                break;
            case R.id.phone_viewpage_rightcontrol://右边翻页控制
                if (phoneImgViewPager.getCurrentItem()>=0){
                    phoneImgViewPager.setCurrentItem(phoneImgViewPager.getCurrentItem()-1);
                }
                break;
            case R.id.player_startplay:
                String playUrl1 = "http://video2.example/[27]前领英高级总监6步教你用数据驱动产品优化_720P.mp4";
                OfflinePlayerActivity.showPage(getActivity(), playUrl1);
                break;
            case R.id.director_startplay1:
                String videoUrl1 = "http://video3.example/%E5%AE%98%E7%BD%91%E5%AF%BC%E5%B8%88%E4%BB%8B%E7%BB%8D/%E4%BF%AE%E7%82%BC%E4%B9%8B%E9%81%93%E5%AE%A3%E4%BC%A0%E7%89%87_720P.mp4";
                OfflinePlayerActivity.showPage(getActivity(), videoUrl1);
                break;
        }
    }
    /**
     * Assigned only in refreshUI, so it is null until the first ok response.
     */
    private DirectCoursePlanAdapter directCoursePlanAdapter;
}
