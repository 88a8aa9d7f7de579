/*
 * Gives empty start and repeat callbacks, so subclasses of this animation listener only need to
 * implement onAnimationEnd.
 */
package com.zenlavex.lib.wrapper;

import android.view.animation.Animation;

public abstract class AnimationListenerWrapper implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
