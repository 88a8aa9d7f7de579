/*
 * Declares no members; the private constructor only stops instances from being made.
 */
package com.zenlavex.lib_base.helper.httpfile;

/**
 * SD 卡文件工具。目前调用方只引入了它、没有用到其中的方法，下载存储见 HttpFileHelper。
 */
public final class FileSDCardUtil {

    private FileSDCardUtil() {
    }
}
