/*
 * Callback interface whose one method receives a selected item index.
 */
package com.zenlavex.startschool.widget.pickerDialog;

/**
 * 用来监听滚轮选项变化用的
 *
 */
public interface LoopListener {
  void onItemSelect(int item);
}
