/*
 * Inflates the exercise layout and resolves its toolbar and RecyclerView once. The root is kept as
 * a plain View, so this binding makes no demand on the root's type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norletra.mathsncertsolution.R;

/** View binding of layout exercise. */
public final class ExerciseBinding {
    private final View root;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    private ExerciseBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ExerciseBinding inflate(LayoutInflater inflater) {
        // It is inflated with no parent and not attached; the caller adds getRoot() itself, for
        // example through setContentView.
        return new ExerciseBinding(inflater.inflate(R.layout.exercise, null, false));
    }

    public View getRoot() {
        return root;
    }
}
