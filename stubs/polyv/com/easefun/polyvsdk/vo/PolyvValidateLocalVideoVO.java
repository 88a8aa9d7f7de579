// Stand-in for the Polyv VOD SDK's PolyvValidateLocalVideoVO: the result of checking for a
// downloaded video, 1 when the finished file is there and 0 when it is not.
package com.easefun.polyvsdk.vo;

public class PolyvValidateLocalVideoVO {
    private final int result;

    public PolyvValidateLocalVideoVO(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
