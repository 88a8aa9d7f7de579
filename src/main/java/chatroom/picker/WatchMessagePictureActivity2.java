/*
 * Shows one chat image full screen. start puts the image path or URL into the "img" extra, and
 * onCreate reads it back and loads it into a zoomable PhotoView. Tapping the picture closes the
 * screen. The save label hands the same URL to a background download, and the listener reports
 * start, failure or the saved file's path by toast.
 */
package chatroom.picker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlavex.base.image.ImageLoaderHelper;
import com.zenlavex.base.net.OnFileDownloadListener;
import com.zenlavex.lib.widget.photoview.PhotoView;
import com.zenlavex.lib.widget.photoview.PhotoViewAttacher;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.StartSchoolApplication;
import com.zenlavex.startschool.runnable.FileDownLoadRunnable;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import java.io.File;

public class WatchMessagePictureActivity2 extends AppBaseActivity {
	private PhotoView imageView;

	public static void start(Context context, String imgPath) {
		Intent intent = new Intent();
		intent.putExtra("img", imgPath);
		intent.setClass(context, WatchMessagePictureActivity2.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_watchimg);
		imageView = (PhotoView) findViewById(R.id.img);
		TextView tvSaveLocal = (TextView) findViewById(R.id.tv_save_local);
		// It is final so both listeners below can capture it, and it is null if the activity was
		// opened without the img extra.
		final String url = getIntent().getStringExtra("img");
		ImageLoaderHelper.showImage(mContext, imageView, url, R.drawable.loading_bg);
		imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
			@Override
			public void onPhotoTap(View view, float x, float y) {
				finish();
			}

			@Override
			public void onOutsidePhotoTap() {

			}
		});
		tvSaveLocal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Every click submits a new FileDownLoadRunnable through the application rather
				// than downloading on the UI thread.
				StartSchoolApplication.executeCommand(new FileDownLoadRunnable(url,
						new OnFileDownloadListener() {

							@Override
							public void onStart(File file) {
								showToast("开始下载");
							}

							@Override
							public void onProgress(long progress, long total) {
							}

							@Override
							public void onFailure(Exception e) {
								showToast("下载失败");
							}

							@Override
							public void onSuccess(File file) {
								showToast("下载成功:" + file.getAbsolutePath());
							}
						}));
			}
		});

	}

}
