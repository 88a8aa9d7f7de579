/*
 * Copies the courseName, courseId and playType intent extras into the activity's fields when
 * injected, and keeps a field's current value when its extra is absent.
 */
package com.zenlavex.course.ui.download;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DownloadVideosChoiceActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        DownloadVideosChoiceActivity substitute = (DownloadVideosChoiceActivity)target;
        // courseName is read only when the extras bundle exists; the two ints use getIntExtra with
        // the field's own value as the default.
        substitute.courseName = substitute.getIntent().getExtras() == null ? substitute.courseName : substitute.getIntent().getExtras().getString("courseName", substitute.courseName);
        substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
        substitute.playType = substitute.getIntent().getIntExtra("playType", substitute.playType);
    }
}
