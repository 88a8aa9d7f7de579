// Stand-in for Skeleton's SkeletonScreen (com.ethanhua.skeleton): a placeholder shown over a view
// or list until its data is there.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
