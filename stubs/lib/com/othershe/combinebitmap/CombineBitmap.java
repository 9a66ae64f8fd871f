// Stand-in for CombineBitmap (not served): fetches each picture (http(s) URL or local path) on a worker thread and combines them into one group avatar.
package com.othershe.combinebitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.othershe.combinebitmap.layout.DingLayoutManager;
import com.othershe.combinebitmap.listener.OnProgressListener;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class CombineBitmap {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "CombineBitmap");
            t.setDaemon(true);
            return t;
        }
    });

    public static Builder init(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private DingLayoutManager layoutManager = new DingLayoutManager();
        private int size = 40;
        private int gap;
        /**
         * Always white in this stub, which has no setter for it; the library's builder offers
         * setGapColor.
         */
        private int gapColor = Color.WHITE;
        private String[] urls = new String[0];
        private ImageView imageView;
        private OnProgressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayoutManager(DingLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        /** Side of the combined image, in dp. */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        /** Gap between the pictures, in dp. */
        public Builder setGap(int gap) {
            this.gap = gap;
            return this;
        }

        public Builder setUrls(String... urls) {
            this.urls = urls;
            return this;
        }

        public Builder setImageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder setOnProgressListener(OnProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public void build() {
            final float density = context.getResources().getDisplayMetrics().density;
            final int sizePx = Math.max(1, (int) (size * density + 0.5f));
            final int gapPx = (int) (gap * density + 0.5f);
            final int cell = Math.max(1, sizePx / 2);
            final Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                listener.onStart();
            }
            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    int count = Math.min(urls.length, 4);
                    Bitmap[] bitmaps = new Bitmap[count];
                    for (int i = 0; i < count; i++) {
                        bitmaps[i] = load(urls[i], cell);
                    }
                    final Bitmap result = layoutManager.combineBitmap(sizePx, gapPx, gapColor, bitmaps);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (imageView != null) {
                                imageView.setImageBitmap(result);
                            }
                            if (listener != null) {
                                listener.onComplete(result);
                            }
                        }
                    });
                }
            });
        }

        /** The picture, or a grey square when it can't be had. */
        private static Bitmap load(String url, int cell) {
            Bitmap bitmap = null;
            try {
                String u = url == null ? "" : url.trim();
                if (u.startsWith("http://") || u.startsWith("https://")) {
                    HttpURLConnection conn = (HttpURLConnection) new URL(u).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    InputStream in = conn.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                        conn.disconnect();
                    }
                } else if (u.length() > 0) {
                    // decodeStream on our own stream: decodeFile's native close fails under Robolectric on Java 17
                    InputStream in = new FileInputStream(u);
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                }
            } catch (Exception e) {
                bitmap = null;
            }
            // Where the library draws the placeholder image set on its builder, this stub has no
            // placeholder setter and uses a light grey square one cell wide (half the side in
            // pixels, at least 1).
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(cell, cell, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.LTGRAY);
            }
            return bitmap;
        }
    }
}
