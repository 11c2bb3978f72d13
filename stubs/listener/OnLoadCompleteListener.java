package listener;

/** Part of the PDF viewer stand-in (see com.github.barteksc.pdfviewer.PDFView). */
public interface OnLoadCompleteListener {
    void loadComplete(int pageCount);
}
