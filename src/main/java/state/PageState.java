package state;

/** Handed to PdfConfig by PdfActivity. */
public final class PageState {
}
