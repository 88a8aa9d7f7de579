/*
 * Single-method callback a prompt dialog fires, passing a confirm flag.
 */
package com.zenlavex.lib_base.listener;

/**
 * Describe: 提示框确定点击事件接口
 */

public interface OnConfirmListener {

  void onClickConfirm(boolean isConfirm);
}
