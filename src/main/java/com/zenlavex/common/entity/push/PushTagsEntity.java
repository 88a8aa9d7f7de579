package com.zenlavex.common.entity.push;

import com.zenlavex.lib_base.entity.AppEntity;

import java.util.List;

/**
 * 用户推送标签: the push tags the server assigns to the user.
 */
public class PushTagsEntity extends AppEntity {

    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }
}
