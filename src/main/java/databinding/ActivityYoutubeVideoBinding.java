/*
 * Inflates activity_youtube_video and resolves its toolbar, RecyclerView and two ProgressBars once
 * into fields. The bars come from two ids, progress_bar and load_more_progress_bar. getRoot
 * returns the CoordinatorLayout to pass to setContentView.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norletra.mathsncertsolution.R;

/** View binding of layout activity_youtube_video. */
public final class ActivityYoutubeVideoBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final ProgressBar loadMoreProgressBar;

    private ActivityYoutubeVideoBinding(CoordinatorLayout root) {
        coordinatorLayout = root;
        toolbar = root.findViewById(R.id.toolbar);
        recyclerView = root.findViewById(R.id.recycler_view);
        progressBar = root.findViewById(R.id.progress_bar);
        // findViewById returns null for an id the layout lacks, so a missing view shows up as a
        // null field here rather than as an error.
        loadMoreProgressBar = root.findViewById(R.id.load_more_progress_bar);
    }

    public static ActivityYoutubeVideoBinding inflate(LayoutInflater inflater) {
        // The cast needs the layout root to be a CoordinatorLayout. The layout is inflated without
        // a parent, and the caller attaches the root.
        return new ActivityYoutubeVideoBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_youtube_video, null, false));
    }

    public CoordinatorLayout getRoot() {
        return coordinatorLayout;
    }
}
