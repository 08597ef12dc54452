package com.evdedex.infra.utils;

import android.content.Context;
import android.widget.ImageView;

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

    /**
     * Starts a request for the image at the address.
     */
    public Request l(String url) {
        return new Request(picasso.load(url));
    }

    public static final class Request {
        private final RequestCreator creator;

        private Request(RequestCreator creator) {
            this.creator = creator;
        }

        /**
         * Scales the image to the target view's size.
         */
        public Request m() {
            creator.fit().centerCrop();
            return this;
        }

        public Request r(Transformation transformation) {
            creator.transform(transformation);
            return this;
        }

        public void i(ImageView target) {
            creator.into(target);
        }
    }
}
