package listener;

/** Part of the PDF viewer stand-in (see com.github.barteksc.pdfviewer.PDFView). */
public interface PdfPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
