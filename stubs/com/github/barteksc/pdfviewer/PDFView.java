/*
 * Counts the asset's page objects with a regular expression over its bytes read as Latin-1, and
 * keeps the current page clamped to that count.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listener.OnLoadCompleteListener;
import listener.PdfErrorListener;
import listener.PdfPageChangeListener;
import scroll.ScrollHandleView;

/**
 * Stand-in for the PDF viewer, a renderer that no registry serves here. It opens the PDF asset,
 * counts its pages for real, reports the load, page changes and errors to the listeners, and
 * draws only the current page number.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PdfPageChangeListener pageChangeListener;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(48);
    }

    public Configurator fromAsset(String assetPath) {
        return new Configurator(assetPath);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void jumpTo(int page, boolean animate) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        paint.setColor(Color.BLACK);
        canvas.drawText((currentPage + 1) + " / " + pageCount, 48, 96, paint);
    }

    static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        Matcher matcher = PAGE.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (matcher.find()) {
            pages++;
        }
        return pages;
    }

    public final class Configurator {
        private final String assetPath;
        private OnLoadCompleteListener onLoad;
        private PdfErrorListener onError;
        private PdfPageChangeListener onPageChange;

        Configurator(String assetPath) {
            this.assetPath = assetPath;
        }

        public Configurator password(String password) {
            // The password is ignored here, while the library uses it to open an encrypted
            // document.
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /** The display mode. */
        public Configurator g(String mode) {
            return this;
        }

        public Configurator onError(PdfErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onPageChange(PdfPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandleView handle) {
            return this;
        }

        /** Double-tap zoom. */
        public Configurator a(boolean enabled) {
            return this;
        }

        public void load() {
            int pages;
            // Loading finishes on the calling thread here, while the library decodes in a
            // background task and reports later.
            try (InputStream in = getContext().getAssets().open(assetPath)) {
                pages = countPages(in);
                if (pages == 0) {
                    throw new IOException("no pages in " + assetPath);
                }
            } catch (IOException e) {
                if (onError != null) {
                    onError.onError(e);
                }
                return;
            }
            pageCount = pages;
            pageChangeListener = onPageChange;
            jumpTo(0, false);
            if (onLoad != null) {
                onLoad.loadComplete(pages);
            }
        }
    }
}
