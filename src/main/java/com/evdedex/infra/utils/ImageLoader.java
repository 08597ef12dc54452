package com.evdedex.infra.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Loads the chat's remote images (avatars, previews) into views through Picasso.
 */
public final class ImageLoader {

    private final Picasso picasso;

    private ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Picasso.get());
    }

    public static ImageLoader get(Context context) {
        return with(context);
    }

    /**
     * Starts a request for the image at the address.
     */
    public Request load(String url) {
        return new Request(picasso.load(url));
    }

    /**
     * Starts a request for an image file on the device.
     */
    public Request load(java.io.File file) {
        return new Request(picasso.load(file));
    }

    public static final class Request {
        private final RequestCreator creator;

        private Request(RequestCreator creator) {
            this.creator = creator;
        }

        /**
         * Scales the image to the target view's size.
         */
        public Request fitCenterCrop() {
            creator.fit().centerCrop();
            return this;
        }

        public Request transform(Transformation transformation) {
            creator.transform(transformation);
            return this;
        }

        /** The drawable shown when the image can't be loaded. */
        public Request error(int errorDrawableId) {
            creator.error(errorDrawableId);
            return this;
        }

        /** The drawable shown while the image loads. */
        public Request placeholder(Drawable placeholder) {
            creator.placeholder(placeholder);
            return this;
        }

        /** Resizes the image to the size. */
        public Request resize(int width, int height) {
            creator.resize(width, height);
            return this;
        }

        /** Keeps a resized image whole inside its size. */
        public Request centerInside() {
            creator.centerInside();
            return this;
        }

        /** Shows the image without fading it in. */
        public Request noFade() {
            creator.noFade();
            return this;
        }

        /** Lets the decoded image's memory be reclaimed. */
        public Request purgeable() {
            creator.purgeable();
            return this;
        }

        public void into(ImageView target) {
            creator.into(target);
        }

        public void into(ImageView target, Callback callback) {
            creator.into(target, callback);
        }
    }
}
