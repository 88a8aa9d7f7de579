package com.zenlavex.common.entity.studycenter.studyclass;

import com.zenlavex.lib_base.entity.AppEntity;

/**
 * 结业证书: the image address of a course's certificate.
 */
public class CertificateBean extends AppEntity {

    private String certificateUrl;

    public String getCertificateUrl() {
        return certificateUrl;
    }
}
