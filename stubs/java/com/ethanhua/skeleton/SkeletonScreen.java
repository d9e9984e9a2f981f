// Stand-in for the ethanhua Skeleton library's handle of a shown skeleton.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
