/*
 * Loads the offline course list from the server, turns each record into a SelectOffCourseEntity
 * and shows the entries in a grid through the inner adapter. The "from" Intent extra decides what
 * a tap does. For entries with jump type 0, the course type is mapped to an image position and
 * returned as an activity result when the caller is "offline" or "zongjiansign". For jump type 1 a
 * web page opens: the sign-up URL when from is "sign", the jump URL otherwise. The activity and
 * the adapter share one list object, so grid positions match the entries the click handler reads.
 */
package com.zenlavex.startschool.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.OffLineCourseEntity;
import com.zenlavex.startschool.entity.SelectOffCourseEntity;
import com.zenlavex.startschool.net.CourseApiNoCookie;
import com.zenlavex.startschool.ui.base.AppBaseUiActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择课程活动页面
 */
public class SelectOffLineCourseActivity extends AppBaseUiActivity implements View.OnClickListener {
    /**
     * Image position chosen in the click handler and returned to the caller under key_imgpos.
     */
    private int selectPos;
    /**
     * Caller tag from the Intent; it may be null, which the constant-first equals calls below
     * handle.
     */
    private String from;
    private GridView gridView;
    private SelectGridAdapter selectGridAdapter;

    /**
     * Filled once by the response callback and handed to the adapter by reference.
     */
    private List<SelectOffCourseEntity> selectOffCourseEntityList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_selofflinecourse);
        hideToolbar();
        from = getIntent().getStringExtra("from");
        findViewById(R.id.selcourse_back_iv).setOnClickListener(this);

        showAVLoading();
        CourseApiNoCookie.getInstance()
                .getOffLineCourseList(TAG,new BaseApi.OnApiResponseListener<OffLineCourseEntity>() {
                    @Override
                    public void onApiResponse(ApiEntity<OffLineCourseEntity> result) {
                        // The loading indicator is closed first thing in the response callback; on
                        // a failed result the grid stays empty.
                        closeAVLoading();
                        if (result.isOk()){
                            List<OffLineCourseEntity.RecordsBean> recordsBeanList = result.getResult().getRecords();
                            // Each record becomes one grid entry in server order, with the
                            // abbreviation as the caption and the icon as the image.
                            for (int i =0;i<recordsBeanList.size();i++){
                            OffLineCourseEntity.RecordsBean recordsBean = recordsBeanList.get(i);
                            SelectOffCourseEntity selectOffCourseEntity = new SelectOffCourseEntity();
                            selectOffCourseEntity.setDes(recordsBean.getAbbreviation());
                            selectOffCourseEntity.setCourseType(recordsBean.getCourseType());
                            selectOffCourseEntity.setBackImg(recordsBean.getIcon());
                            selectOffCourseEntity.setJumpType(recordsBean.getJumpType());
                            selectOffCourseEntity.setJumpUrl(recordsBean.getJumpUrl());
                            selectOffCourseEntity.setSignUpUrl(recordsBean.getSignUpUrl());
                            selectOffCourseEntityList.add(selectOffCourseEntity);
                            }

                            // The adapter is created only after data arrives, so until then the
                            // grid has no adapter.
                            selectGridAdapter = new SelectGridAdapter(mContext);
                            selectGridAdapter.setData(selectOffCourseEntityList);
                            gridView.setAdapter(selectGridAdapter);
                            selectGridAdapter.notifyDataSetChanged();
                        }
                    }
                });

        gridView = (GridView) findViewById(R.id.selcourse_gridview);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the grid position, which equals the list index because the adapter shows
                // this same list.
                SelectOffCourseEntity selectOffCourseEntity = selectOffCourseEntityList.get(i);

                switch (selectOffCourseEntity.getJumpType()){
                    case 0:
                        // 课程类型映射到返回的图片位置
                        switch (selectOffCourseEntity.getCourseType()){
                            case 0:
                                selectPos = 0;
                                backToOffLineActivity();
                                break;
                            case 1:
                                selectPos = 1;
                                backToOffLineActivity();
                                break;
                            case 2:
                                selectPos = 3;
                                backToOffLineActivity();
                                break;
                            case 3:
                                selectPos = 2;
                                backToOffLineActivity();
                                break;
                        }
                        break;
                    case 1:
                        // "sign" opens the sign-up page; every other value, null included, opens
                        // the jump URL, with an empty title in both cases.
                        if ("sign".equals(from)){
                            DefaultWebViewActivity.showPage(SelectOffLineCourseActivity.this, "",
                                    selectOffCourseEntity.getSignUpUrl());
                        }else {
                            DefaultWebViewActivity.showPage(SelectOffLineCourseActivity.this, "",
                                    selectOffCourseEntity.getJumpUrl());
                        }
                        break;
                }
            }
        });

    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.selcourse_back_iv:
                finish();
                break;
        }
    }


    /**
     * Returns result code 200 for "offline" and 300 for "zongjiansign", each with selectPos under
     * key_imgpos; for any other from value neither branch runs and the activity stays open.
     * Example: a tap on course type 2 from "offline" returns code 200 with key_imgpos 3.
     */
    private void backToOffLineActivity() {
        if ("offline".equals(from)) {
            Intent intent = new Intent();
            intent.putExtra("key_imgpos",selectPos);
            setResult(200,intent);
            finish();
        }
        if ("zongjiansign".equals(from)) {
            Intent intent = new Intent();
            intent.putExtra("key_imgpos",selectPos);
            setResult(300,intent);
            finish();
        }
    }
    /**
     * Grid adapter over the shared entity list; setData must be called before the adapter is
     * attached, since getCount reads the list directly.
     */
    class SelectGridAdapter extends BaseAdapter {
        private Context mContext;
        List<SelectOffCourseEntity> selectOffCourseEntities;

        public SelectGridAdapter(Context context){
            this.mContext = context;
        }
        private void setData(List<SelectOffCourseEntity> selectOffCourseEntities){
            this.selectOffCourseEntities = selectOffCourseEntities;
        }

        @Override
        public int getCount() {
            return selectOffCourseEntities.size();
        }

        @Override
        public SelectOffCourseEntity getItem(int i) {
            return selectOffCourseEntities.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SelectGridAdapter.ViewHolder viewHolder = null;
            // A new row inflates the item layout once and keeps its views in a ViewHolder set as
            // the tag; a recycled row reuses that holder, so only refreshItem's binding runs for
            // it.
            if (view == null) {
                viewHolder = new SelectGridAdapter.ViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_selectofflinecourse, null);
                viewHolder.desTv = (TextView) view.findViewById(R.id.item_selectofflinecourse_des);
                viewHolder.img = (ImageView) view.findViewById(R.id.item_selectofflinecourse_img);
                view.setTag(viewHolder);
            } else {
                viewHolder = (SelectGridAdapter.ViewHolder)view.getTag();
            }
            refreshItem(viewHolder, i);
            return view;
        }

        private void refreshItem(SelectGridAdapter.ViewHolder viewHolder, int pos) {
            SelectOffCourseEntity selectOffCourseEntity = selectOffCourseEntities.get(pos);

            viewHolder.desTv.setText(selectOffCourseEntity.getDes());
            // Loads the entity's image URL into the row image through ImageLoaderHelper, passing
            // R.drawable.loading_bg_big as the drawable argument.
            ImageLoaderHelper.showImage(mContext, viewHolder.img, selectOffCourseEntity.getBackImg(), R.drawable.loading_bg_big);
        }

        private class ViewHolder {
            TextView desTv;
            ImageView img;
        }
    }
}
