/*
 * Stands in for the vivo push SDK, the vendor channel behind PmPush (no push service can be had
 * here): only the members the app's push client calls. The answer to one call; state 0 is done.
 */
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
