/*
 * Copies routed extras into CourseAlbumActivity's fields. albumId comes from the int extra
 * "albumId" and fromSource from the string extra "from", and each field keeps its current value
 * when the extra is absent.
 */
package com.zenlavex.course.ui.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CourseAlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CourseAlbumActivity substitute = (CourseAlbumActivity)target;
    substitute.albumId = substitute.getIntent().getIntExtra("albumId", substitute.albumId);
    // When the intent has no extras bundle, fromSource is left unchanged instead of reading from a
    // null bundle.
    substitute.fromSource = substitute.getIntent().getExtras() == null ? substitute.fromSource : substitute.getIntent().getExtras().getString("from", substitute.fromSource);
  }
}
