/*
 * Resolves the sheet layout's list, page-count text and collapse button from a root view that
 * PdfBinding supplies.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.mathsncertsolution.R;

/** View binding of layout sheet. */
public final class SheetBinding {
    public final View sheetContainer;
    public final RecyclerView recycler;
    public final TextView pageCountText;
    public final View collapseButton;

    /**
     * root must be non-null, because each lookup calls findViewById on it.
     */
    SheetBinding(View root) {
        sheetContainer = root;
        recycler = root.findViewById(R.id.recycler);
        pageCountText = root.findViewById(R.id.page_count_text);
        collapseButton = root.findViewById(R.id.collapse_button);
    }
}
