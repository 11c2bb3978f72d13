/*
 * Binding for fragment_chapters, whose root is the RecyclerView itself, so the root and the list
 * field are the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.mathsncertsolution.R;

/** View binding of layout fragment_chapters. */
public final class FragmentChaptersBinding {
    public final RecyclerView recyclerView;

    private FragmentChaptersBinding(RecyclerView root) {
        recyclerView = root;
    }

    public static FragmentChaptersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Unlike the activity bindings, it takes the fragment's parent and attach flag and passes
        // them to inflate. The cast needs the root to be a RecyclerView.
        return new FragmentChaptersBinding((RecyclerView) inflater.inflate(R.layout.fragment_chapters, parent, attachToParent));
    }

    public RecyclerView getRoot() {
        return recyclerView;
    }
}
