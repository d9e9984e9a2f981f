/*
 * Lets the banner widget load each image through Glide, passing whatever path object it holds
 * straight to Glide.
 */
package com.tormeto.muke.comm.system;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

}
