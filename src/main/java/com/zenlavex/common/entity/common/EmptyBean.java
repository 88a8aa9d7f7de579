package com.zenlavex.common.entity.common;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * The RESULT of a request whose reply carries nothing the app reads.
 */
public class EmptyBean extends AppEntity {
}
