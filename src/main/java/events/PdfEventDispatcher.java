package events;

/** Handed to PdfConfig by PdfActivity. */
public final class PdfEventDispatcher {
}
