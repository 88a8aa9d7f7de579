/*
 * Shows a list of picture URLs full screen in a pager, one picture per page. showPage packs the
 * URLs, the start index and the tapped size into the intent, and onCreate reads the URLs and index
 * back to fill a BasePagerAdapter whose pages are zoomable PhotoViews. A tap on a picture or
 * beside it closes the screen.
 */
package com.zenlavex.startschool.ui.studyclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.zenlavex.base.adapter.BasePagerAdapter;
import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.lib.widget.LocalViewPager;
import com.zenlavex.lib.widget.photoview.PhotoView;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pictures of a message, full screen, one a page, opened at the one tapped; a tap closes it.
 */
public class ImagePagerActivity extends AppBaseActivity {

    /** The tapped picture's size on the page it came from. */
    public static class ImageSize implements Serializable {
        private final int width;
        private final int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Callers start the screen here. The extra keys must match the ones onCreate reads, and
     * position should be an index into imgUrls.
     */
    public static void showPage(Context context, ArrayList<String> imgUrls, int position, ImageSize imageSize) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("key_imgUrls", imgUrls);
        intent.putExtra("key_position", position);
        intent.putExtra("key_imageSize", imageSize);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_image_pager);
        LocalViewPager pager = (LocalViewPager) findViewById(R.id.image_pager);
        // getView is called for each page with that page's URL and a view the adapter may pass
        // back for reuse.
        BasePagerAdapter<String, ImageView> adapter = new BasePagerAdapter<String, ImageView>(this) {
            @Override
            public ImageView getView(LayoutInflater inflater, int position, String url, ImageView convertView) {
                // A passed-in view is reused only when it is already a PhotoView, and the picture
                // and tap listener are set again either way, so a reused page is rebound to this
                // position's URL.
                PhotoView view = convertView instanceof PhotoView ? (PhotoView) convertView : new PhotoView(ImagePagerActivity.this);
                ImageLoaderHelper.showImage(ImagePagerActivity.this, view, url, R.drawable.nim_default_img);
                view.setOnPhotoTapListener(new com.zenlavex.lib.widget.photoview.PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(android.view.View v, float x, float y) {
                        finish();
                    }

                    @Override
                    public void onOutsidePhotoTap() {
                        finish();
                    }
                });
                return view;
            }
        };
        adapter.setPagerData(getIntent().getStringArrayListExtra("key_imgUrls"));
        pager.setAdapter(adapter);
        // Opens at the tapped picture; without key_position the first page shows.
        pager.setCurrentItem(getIntent().getIntExtra("key_position", 0));
    }
}
