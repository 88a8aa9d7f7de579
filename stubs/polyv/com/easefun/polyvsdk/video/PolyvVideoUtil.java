// Stand-in for the Polyv VOD SDK's PolyvVideoUtil: checks for a downloaded video, the file that the
// stand-in PolyvDownloader leaves in download dir/<vid>/<vid>_<bitrate>.mp4.
package com.easefun.polyvsdk.video;

import android.text.TextUtils;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.vo.PolyvValidateLocalVideoVO;

import java.io.File;

public class PolyvVideoUtil {

    public static PolyvValidateLocalVideoVO validateLocalVideo(String vid, int bitrate) {
        File dir = PolyvSDKClient.getInstance().getDownloadDir();
        if (dir == null || TextUtils.isEmpty(vid)) {
            return new PolyvValidateLocalVideoVO(0);
        }
        File video = new File(new File(dir, vid), vid + "_" + bitrate + ".mp4");
        return new PolyvValidateLocalVideoVO(video.isFile() ? 1 : 0);
    }
}
