/*
 * Inflates the pdf layout and resolves its toolbar and PDFView. It wraps the included sheet in its
 * own SheetBinding, built from the sheet_container view, so the sheet's views are reached through
 * pdfBinding.sheet.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.norletra.mathsncertsolution.R;

/** View binding of layout pdf; sheet is the included layout sheet. */
public final class PdfBinding {
    public final CoordinatorLayout coordinator;
    public final Toolbar toolbar;
    public final PDFView pdfView;
    public final SheetBinding sheet;

    private PdfBinding(CoordinatorLayout root) {
        coordinator = root;
        toolbar = root.findViewById(R.id.toolbar);
        pdfView = root.findViewById(R.id.pdf_view);
        // SheetBinding's constructor is package-private, so only bindings in this package build
        // it. It needs sheet_container to be present.
        sheet = new SheetBinding(root.findViewById(R.id.sheet_container));
    }

    public static PdfBinding inflate(LayoutInflater inflater) {
        return new PdfBinding((CoordinatorLayout) inflater.inflate(R.layout.pdf, null, false));
    }

    public CoordinatorLayout getRoot() {
        return coordinator;
    }
}
