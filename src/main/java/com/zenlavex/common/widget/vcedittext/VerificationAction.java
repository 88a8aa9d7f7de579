/*
 * Defines the contract for a verification-code input: registering a listener that hears each text
 * change and when input is completed.
 */
package com.zenlavex.common.widget.vcedittext;

/**
 * 验证码输入框的行为
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        /**
         * 输入内容变化
         */
        void onVerCodeChanged(CharSequence text, int start, int lengthBefore, int lengthAfter);

        /**
         * 输满位数
         */
        void onInputCompleted(CharSequence code);
    }
}
