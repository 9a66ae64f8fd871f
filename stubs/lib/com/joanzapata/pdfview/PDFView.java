// Stand-in for android-pdfview 1.0.x (not served): a plain view that shows "共N页" and, below it, the pages that android.graphics.pdf.PdfRenderer can render.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The library's PDFView is a SurfaceView that draws the decoded pages itself; this stub is a
 * ScrollView that stacks a "共N页" line and then one full-width ImageView per page.
 */
public class PDFView extends ScrollView {

    private final LinearLayout pages;
    private final TextView countText;
    private final List<ImageView> pageViews = new ArrayList<>();
    private OnPageChangeListener pageChangeListener;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        countText = new TextView(context);
        countText.setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        countText.setPadding(pad, pad, pad, pad);
        pages.addView(countText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * The library decodes the document in a background task and calls the load listener later, but
     * this stub renders every page on the calling thread, so the listener and the first page
     * change both fire before Configurator.load() returns.
     */
    private void load(Configurator c) {
        pages.removeViews(1, pages.getChildCount() - 1);
        pageViews.clear();
        pageChangeListener = c.pageChangeListener;
        pageCount = 0;
        try {
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfRenderer renderer = new PdfRenderer(fd);
            try {
                pageCount = renderer.getPageCount();
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    int height = Math.max(1, page.getHeight() * width / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    ImageView view = new ImageView(getContext());
                    view.setAdjustViewBounds(true);
                    view.setImageBitmap(bitmap);
                    pages.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    pageViews.add(view);
                }
            } finally {
                renderer.close();
            }
        } catch (Throwable e) {
            // No renderer here (e.g. under Robolectric): count the pages from the file itself.
            Log.w("PDFView", "pages not rendered: " + e);
            pages.removeViews(1, pages.getChildCount() - 1);
            pageViews.clear();
            // With no renderer there are no page views, so the page listener still gets the
            // default page but nothing scrolls and onScrollChanged reports nothing.
            pageCount = countPages(c.file);
        }
        countText.setText(pageCount > 0 ? "共" + pageCount + "页" : "无法打开该文件");
        if (c.loadCompleteListener != null) {
            c.loadCompleteListener.loadComplete(pageCount);
        }
        if (pageCount > 0) {
            showPage(Math.min(Math.max(c.defaultPage, 1), pageCount));
        }
    }

    private void showPage(final int page) {
        currentPage = page;
        if (page - 1 < pageViews.size()) {
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0, pageViews.get(page - 1).getTop());
                }
            });
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = pageViews.size() - 1; i >= 0; i--) {
            if (pageViews.get(i).getTop() <= t + getHeight() / 2) {
                if (i + 1 != currentPage) {
                    currentPage = i + 1;
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChanged(currentPage, pageCount);
                    }
                }
                break;
            }
        }
    }

    /** Counts the page objects ("/Type /Page") in the file; falls back to the largest "/Count". */
    static int countPages(File file) {
        byte[] data;
        try {
            InputStream in = new FileInputStream(file);
            try {
                data = new byte[(int) file.length()];
                int off = 0;
                int n;
                while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                    off += n;
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return 0;
        }
        String text = new String(data, java.nio.charset.StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            return 0;
        }
        int pages = 0;
        Matcher m = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
        while (m.find()) {
            pages++;
        }
        if (pages == 0) {
            Matcher count = Pattern.compile("/Count\\s+(\\d+)").matcher(text);
            while (count.find()) {
                pages = Math.max(pages, Integer.parseInt(count.group(1)));
            }
        }
        return pages;
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener pageChangeListener;
        private OnLoadCompleteListener loadCompleteListener;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.loadCompleteListener = listener;
            return this;
        }

        /** Kept for the callers; this stand-in has no minimap. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        /** Kept for the callers; pages are always stacked vertically here. */
        public Configurator swipeVertical(boolean swipeVertical) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            setOnTouchListener(enableSwipe ? null : new OnTouchListener() {
                @Override
                public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
                    return true;
                }
            });
            PDFView.this.load(this);
        }
    }
}
