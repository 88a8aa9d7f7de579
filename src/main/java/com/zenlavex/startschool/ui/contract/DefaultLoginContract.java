/*
 * Pairs a view interface and a presenter for default login, both taking all their behavior
 * unchanged from BaseAccountContract.
 */
package com.zenlavex.startschool.ui.contract;

import com.zenlavex.user.ui.account.contract.BaseAccountContract;

public class DefaultLoginContract {

  public interface DefaultLoginView extends BaseAccountContract.UiView {
  }

  public static class DefaultLoginPresenter extends BaseAccountContract.Presenter<DefaultLoginView> {

    public DefaultLoginPresenter(DefaultLoginView uiView) {
      super(uiView);
    }
  }
}
