package com.zenlavex.common.entity.user;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 职位列表: the job names a user can pick.
 */
public class JobListEntity extends AppEntity {

    private List<String> jobList;

    public List<String> getJobList() {
        return jobList;
    }
}
