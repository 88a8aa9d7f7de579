/*
 * Shows a full-screen, swipeable pager of images with a "current / total" counter, a
 * save-to-device button and an optional lock. The intent's "Bundle" extra supplies the URLs, the
 * start position and the lock settings; checkParams reads them and also fills views from
 * getBinding(), so it runs after super.onCreate. If no URLs arrive, the activity shows a warning
 * and finishes before init builds the pager. When not every image may be viewed, moving past the
 * third image shows a mask and posts the position on RxBus. The unlock button then leads to a
 * membership page, a course purchase, or closing.
 */
package com.zenlavex.common.ui.act;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.databinding.ActCommonImagesPreviewBinding;
import com.zenlavex.common.event.course.ScreenPptBackEvent;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.httpfile.HttpFileHelper;
import com.zenlavex.lib_base.helper.httpfile.OnFileDownloadListener;
import com.zenlavex.lib_base.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.lib_base.util.EncryptUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * 图片预览
 */
@Route(path = "/Common/ImagesPreview")
public class ImagesPreviewActivity extends BaseBindingActivity<BasePresenter, ActCommonImagesPreviewBinding> {

    /**
     * Null when the bundle is missing or its array is empty, which makes checkParams return false.
     */
    private List<String> mImageUrls;
    private int mSelectPosition;
    private boolean mMemberExclusive;
    private int mCourseId;
    /**
     * When false, pages from index 3 onward are masked.
     */
    private boolean mIsCanAllPpt = true;

    /**
     * 校验参数
     *
     * @return boolean
     */
    private boolean checkParams() {
        // Arrays.asList gives a fixed-size list backed by the array.
        Bundle bundle = getIntent().getBundleExtra("Bundle");
        if (bundle != null) {
            String[] array = bundle.getStringArray("StringArray");
            if (!ArrayUtils.isEmpty(array)) {
                mImageUrls = Arrays.asList(array);
            }
            mSelectPosition = bundle.getInt("position", 0);
            mIsCanAllPpt = bundle.getBoolean("isCanAllPpt", true);
            mMemberExclusive = bundle.getBoolean("memberExclusive");
            mCourseId = bundle.getInt("courseId");
            // Member-only takes priority, then a positive course id. For example, memberExclusive
            // false and courseId 12 gives "购买课程后可查看全部".
            getBinding().tvTips.setText((mMemberExclusive ? "成为会员" : mCourseId > 0 ? "购买课程" : "解锁") + "后可查看全部");
            // The unlock button is hidden when viewing everything is not allowed, and visible
            // otherwise.
            getBinding().tvUnlock.setVisibility(!mIsCanAllPpt ? View.GONE : View.VISIBLE);
        }
        return !ArrayUtils.isEmpty(mImageUrls);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!checkParams()) {
            showIconToastWarning(getString(com.zenlavex.common.R.string.toast_preview_img_data_is_null));
            finish();
            return;
        }
        init();
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itvBack.setOnClickListener(this);
        getBinding().vpImageViewer.setOnClickListener(this);
        getBinding().tvUnlock.setOnClickListener(this);
        getBinding().tvSaveLocal.setOnClickListener(this);
    }

    @Override
    public ActCommonImagesPreviewBinding initViewBinding() {
        return ActCommonImagesPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 下载图片
     */
    private void downloadImage() {
        // Saves the page on screen, not the position the activity was opened with.
        String url = mImageUrls.get(getBinding().vpImageViewer.getCurrentItem());
        //去掉jpg后面带的请求参数
        if (url.contains(".JPG?")) {
            url = url.substring(0, url.indexOf(".JPG?") + 4);
        } else if (url.contains(".jpg?")) {
            url = url.substring(0, url.indexOf(".jpg?") + 4);
        }
        saveImage(url);
    }

    private void init() {
        getBinding().vpImageViewer.setAdapter(new MyPagerAdapter());

        getBinding().vpImageViewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 3, the fourth image, is the first to trigger the mask. Nothing in this
                // class calls anything to undo disableLeftRightScroll.
                if (!mIsCanAllPpt && position > 2) {
                    //不能查看全部时，超过前三张显示遮罩并禁止左右滑动
                    RxBus.getInstance().post(new ScreenPptBackEvent(position));
                    getBinding().llyMask.setVisibility(View.VISIBLE);
                    getBinding().vpImageViewer.disableLeftRightScroll();
                } else {
                    getBinding().llyMask.setVisibility(View.GONE);
                }

                mSelectPosition = position;
                // The counter is 1-based, so position 0 of 5 images shows "1 / 5".
                getBinding().tvCurrentPosition.setText(String.format("%d / %d", mSelectPosition + 1, mImageUrls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The counter is set directly so it shows the start position even without a page-selected
        // callback.
        getBinding().tvCurrentPosition.setText(String.format("%d / %d", mSelectPosition + 1, mImageUrls.size()));
        getBinding().vpImageViewer.setCurrentItem(mSelectPosition);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the pager area or the back icon closes the screen; taps on a photo close it
        // through the adapter's tap listener.
        if (id == com.zenlavex.common.R.id.itv_back || id == com.zenlavex.common.R.id.vp_image_viewer) {
            finish();
        } else if (id == com.zenlavex.common.R.id.tv_unlock) {
            // Does nothing unless the user is logged in. The course purchase passes -1 as its
            // second argument, and with neither member-only nor a course id the screen just
            // closes.
            if (QdAppUtils.checkLogin()) {
                if (mMemberExclusive) {
                    //跳转到会员界面
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
                } else if (mCourseId > 0) {
                    //跳转到购买课程
                    ScenesJumpHelper.buyCourse(mCourseId, -1);
                } else {
                    finish();
                }
            }
        } else if (id == com.zenlavex.common.R.id.tv_save_local) {
            downloadImage();
        }
    }

    /**
     * Caches one PhotoView per position so a page that scrolls back in reuses its view, while its
     * image is loaded again each time.
     */
    class MyPagerAdapter extends PagerAdapter {

        private SparseArray<ImageView> mPhotoViews = new SparseArray<>();
        private OnPhotoTapListener tapListener;

        MyPagerAdapter() {
            tapListener = (view, x, y) -> finish();
        }

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Both destroyItem overloads only detach the view; the cache entry is kept so
         * instantiateItem can reuse it.
         */
        @Override
        public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
            ((ViewPager) container).removeView(mPhotoViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView photoView = mPhotoViews.get(position);
            if (photoView == null) {
                photoView = new PhotoView(getContext());
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                mPhotoViews.put(position, photoView);
                ((PhotoView) photoView).setOnPhotoTapListener(tapListener);
            }
            // Shows the loading drawable as a placeholder while the URL loads into the cached or
            // new view.
            ImageLoaderUtils.loadImage(mImageUrls.get(position), photoView, com.zenlavex.common.R.drawable.loading_bg_big);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mPhotoViews.get(position));
        }
    }

    /**
     * 保存图片
     *
     * @param url 图片地址
     */
    private void saveImage(String url) {
        // Runs on SingleTaskPool. The file name comes from the MD5 of the cleaned URL, so saving
        // the same image twice gives the same name.
        SingleTaskPool.execute(() -> {
            String fileName = "StartSchool_" + EncryptUtils.encryptMD5ToString(url) + ".jpg";
            HttpFileHelper.downFileToPublicDir(getApplicationContext(), url, fileName, Environment.DIRECTORY_PICTURES, new OnFileDownloadListener() {

                @Override
                public void onStart(Object key) {
                    showToast(getString(com.zenlavex.common.R.string.toast_save_start));
                }

                @Override
                public void onProgress(long progress, long max) {
                }

                @Override
                public void onSuccess(Object key) {
                    // The success key may be a File or a Uri; any other type shows no message.
                    if (key instanceof File) {
                        showLongToast("图片已保存到：" + ((File) key).getAbsolutePath());
                    } else if (key instanceof Uri) {
                        showLongToast("图片已保存到：" + ((Uri) key).getPath());
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    showIconToastError(getString(com.zenlavex.common.R.string.toast_save_picture_fail));
                }
            });
        });
    }
}
