/* Stand-in for the UI library's FNImageLoader. */
package com.lanvelor.chat.ui.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Decodes images from http(s) addresses or file paths on one background thread and sets them
 * on the main thread, if the view has not been asked for another address in the meantime.
 */
public class FNImageLoader {
    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Latest requested address per view. */
    private final Map<ImageView, String> requests = new WeakHashMap<ImageView, String>();

    public FNImageLoader(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void load(String address, ImageView view) {
        if (view == null) {
            return;
        }
        if (address == null || address.trim().length() == 0) {
            synchronized (requests) {
                requests.remove(view);
            }
            view.setImageDrawable(null);
            return;
        }
        synchronized (requests) {
            requests.put(view, address);
        }
        executor.execute(new LoadTask(this, address, view));
    }

    boolean isCurrent(ImageView view, String address) {
        synchronized (requests) {
            return address.equals(requests.get(view));
        }
    }

    static Bitmap decode(String address) throws IOException {
        String lower = address.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://")) {
            InputStream in = new URL(address).openStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        }
        return BitmapFactory.decodeFile(address);
    }

    /** Background part: decodes, then posts the result to the main thread. */
    static class LoadTask implements Runnable {
        private final FNImageLoader loader;
        private final String address;
        private final ImageView view;

        LoadTask(FNImageLoader loader, String address, ImageView view) {
            this.loader = loader;
            this.address = address;
            this.view = view;
        }

        @Override
        public void run() {
            if (!loader.isCurrent(view, address)) {
                return;
            }
            Bitmap bitmap;
            try {
                bitmap = decode(address);
            } catch (Exception e) {
                FNLog.w("image load failed: " + address + " " + e);
                bitmap = null;
            }
            loader.mainHandler.post(new DeliverTask(loader, address, view, bitmap));
        }
    }

    /** Main-thread part: sets the bitmap, or clears the view on failure. */
    static class DeliverTask implements Runnable {
        private final FNImageLoader loader;
        private final String address;
        private final ImageView view;
        private final Bitmap bitmap;

        DeliverTask(FNImageLoader loader, String address, ImageView view, Bitmap bitmap) {
            this.loader = loader;
            this.address = address;
            this.view = view;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            if (!loader.isCurrent(view, address)) {
                return;
            }
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            } else {
                view.setImageDrawable(null);
            }
        }
    }
}
