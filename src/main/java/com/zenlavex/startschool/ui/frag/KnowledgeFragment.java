/*
 * Loads one course's chapter directory and shows it as a single list without paging, with a header
 * above the first lesson of each chapter. The course id comes from the hosting activity's intent
 * extra "key_courseId". loadData flattens every module's lessons into one list and writes the
 * header text into each lesson's title, where null means no header. onBindData reads that title to
 * show or hide the header row, and also draws the cover, name, tutor and progress. Tapping a row
 * opens one of two player activities, chosen by the lesson's player type.
 */
package com.zenlavex.startschool.ui.frag;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlavex.base.adapter.BaseRecyclerViewAdapter;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.bdspplayer.VideoPlayActivity;
import com.zenlavex.startschool.blwsplayer.BlwsPlayerActivity;
import com.zenlavex.startschool.entity.KnowledgeEntity;
import com.zenlavex.startschool.net.CourseApis;
import com.zenlavex.startschool.ui.base.BaseListFragment;
import com.zenlavex.startschool.ui.base.BaseRefreshAndLoadMoreListFragment;

import java.util.ArrayList;
import java.util.List;

public class KnowledgeFragment extends BaseRefreshAndLoadMoreListFragment<KnowledgeEntity.CourseBean.ModuleListBean.ListBean> {

    @Override
    protected boolean isEnablePageLoadMore() {
        // The request takes no page number and returns the whole directory, so paging is turned
        // off.
        return false;
    }

    @Override
    protected void loadData(final BaseListFragment.OnListDataResultListener dataResultListener, final boolean isRefresh) {
        showAVLoading();
        CourseApis.getInstance(mContext, getActivity()).getKnowLedgeCourseDetail(TAG, getActivity().getIntent().getStringExtra("key_courseId"), new BaseApi.OnApiResponseListener<KnowledgeEntity>() {
            @Override
            public void onApiResponse(ApiEntity<KnowledgeEntity> result) {
                // This list is always reported at the end, so a failed or empty reply produces an
                // empty result rather than no result.
                List<KnowledgeEntity.CourseBean.ModuleListBean.ListBean> directoryBeanList = new ArrayList<>();
                if (result.isOk()) {
                    List<KnowledgeEntity.CourseBean.ModuleListBean> moduleListBeanList = result.getResult().getCourse().getModuleList();
                    if (!ArrayUtils.isEmpty(moduleListBeanList)) {
                        directoryBeanList.clear();
                        // With a single chapter there is no PART numbering: the first lesson gets
                        // the fixed header text and every other lesson gets null.
                        if (moduleListBeanList.size() == 1) {//一个大章
                            List<KnowledgeEntity.CourseBean.ModuleListBean.ListBean> listBeanList = moduleListBeanList.get(0).getList();
                            for (int j = 0; j < listBeanList.size(); j++) {
                                KnowledgeEntity.CourseBean.ModuleListBean.ListBean listBean = listBeanList.get(j);
                                if (j == 0) {
                                    listBean.setTitle("全部课程");
                                } else {
                                    listBean.setTitle(null);
                                }
                                directoryBeanList.add(listBean);

                            }
                        } else {
                            // Example: module "A" with three lessons and module "B" with two give
                            // the titles "PART1 A", null, null, "PART2 B", null; the part number
                            // is the 1-based module index.
                            for (int i = 0; i < moduleListBeanList.size(); i++) {
                                List<KnowledgeEntity.CourseBean.ModuleListBean.ListBean> listBeanList = moduleListBeanList.get(i).getList();
                                for (int j = 0; j < listBeanList.size(); j++) {
                                    KnowledgeEntity.CourseBean.ModuleListBean.ListBean listBean = listBeanList.get(j);
                                    if (j == 0) {//PART
                                        listBean.setTitle("PART" + (i + 1) + " " + moduleListBeanList.get(i).getTitle());
                                    } else {
                                        listBean.setTitle(null);
                                    }
                                    directoryBeanList.add(listBean);
                                }
                            }
                        }
                    } else {
                        // An empty module list on a later load, rather than a refresh, marks the
                        // list as ended.
                        if (!isRefresh) {
                            markListDataEnd();
                        }
                    }
                }
                // Reported before the loading indicator is closed, on success and failure alike.
                dataResultListener.onListDataResult(directoryBeanList);
                closeAVLoading();
            }
        });
    }

    @Override
    public void onBindData(BaseRecyclerViewAdapter.RecyclerViewHolder holder, int position, KnowledgeEntity.CourseBean.ModuleListBean.ListBean posData) {
        RoundedImageView roundedImageView = (RoundedImageView) holder.viewById(R.id.item_knowledge_list_coursecoverl);
        TextView title = (TextView) holder.viewById(R.id.item_knowledge_list_title);
        TextView courseTitle = (TextView) holder.viewById(R.id.item_knowledge_list_coursetitle);
        TextView courseDes = (TextView) holder.viewById(R.id.item_knowledge_list_courseauthor);
        ImageLoaderHelper.showImage(mContext, roundedImageView, posData.getCoverUrl(), R.drawable.loading_bg);
        // A null title means the lesson is not the first in its chapter, so the header row is
        // hidden. An empty, non-null title still shows the row.
        title.setVisibility(posData.getTitle() == null ? View.GONE : View.VISIBLE);
        title.setText(posData.getTitle());
        courseTitle.setText(posData.getName());
        courseDes.setText(posData.getTutorName());

        LinearLayout progressLayout = (LinearLayout) holder.viewById(R.id.item_knowledge_list_progresslayout);
        ProgressBar progressBar = (ProgressBar) holder.viewById(R.id.item_knowledge_list_progressbar);
        TextView progressTv = (TextView) holder.viewById(R.id.item_knowledge_list_progresstv);
        String schedule = posData.getSchedule();
        int scheduleInt = 0;
        if (schedule != null && !schedule.replace("%", "").trim().isEmpty()) {
            // The percent sign is removed and any decimal part dropped, e.g. "45%" and "45.5%"
            // give 45.
            scheduleInt = (int) Double.parseDouble(schedule.replace("%", "").trim());
        }
        // A missing schedule, one that is only "%", or one that truncates to 0 hides the row.
        // Otherwise the bar takes the truncated value while the text keeps the raw string, e.g. a
        // bar at 45 beside "45.5%".
        if (scheduleInt > 0) {
            progressLayout.setVisibility(View.VISIBLE);
            progressBar.setProgress(scheduleInt);
            progressTv.setText("已学习" + schedule);
        } else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getListItemLayoutId(int viewType) {
        return R.layout.item_knowledge_list;
    }

    @Override
    public void onItemClick(View itemView, int position, KnowledgeEntity.CourseBean.ModuleListBean.ListBean data) {
        // Player type "0" and player type "1" open different player activities, and any other
        // value does nothing. The lesson's numeric id is passed as a string.
        switch (data.getInfo1().getPlayerType()) {
            case "0":
                VideoPlayActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                break;
            case "1":
                BlwsPlayerActivity.showPage(getAppBaseActivity(), String.valueOf(data.getId()));
                break;
        }
    }

}
