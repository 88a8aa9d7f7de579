package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 上报视频学习记录的结果: whether the video task now counts as completed.
 */
public class UpdateRecordStudyBean extends AppEntity {

    private boolean complete;

    public boolean isComplete() {
        return complete;
    }
}
