package com.zzhoujay.richtext.callback;

/**
 * The return value tells the caller whether the click was consumed.
 */
public interface OnURLClickListener {
    /**
     * @param url click url
     * @return if url click has been handled then return true else return false
     */
     boolean urlClicked(String url);
}
