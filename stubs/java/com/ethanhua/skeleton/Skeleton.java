// Stand-in for the ethanhua Skeleton library's entry point: bind(view) starts a skeleton builder
// for that view.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {

    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
