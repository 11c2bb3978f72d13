/*
 * Shows one string label per RecyclerView cell and passes each tap, with the tapped view and its
 * current adapter position, to a PageClickListener. PlaylistAdapter builds on it by passing
 * playlist titles. The label list is stored by reference, so later changes need an adapter
 * notification to appear.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.mathsncertsolution.LayoutIds;

import java.util.List;

/** One cell per label; a tap reports the cell and its position. */
public class PageAdapter extends RecyclerView.Adapter<PageAdapter.ViewHolder> {
    private final List<String> labels;
    private final Context context;
    private final PageClickListener listener;

    public PageAdapter(List<String> labels, Context context, PageClickListener listener) {
        this.labels = labels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast needs the root of the cardfile layout to be a TextView. Otherwise the first
        // cell creation throws ClassCastException.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(LayoutIds.cardfile, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.label.setText(labels.get(position));
        // As in ChapterAdapter, the position is read at tap time, so it follows moves that
        // happened after binding.
        holder.itemView.setOnClickListener(v -> listener.onPageClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    public interface PageClickListener {
        void onPageClick(View view, int position);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ViewHolder(TextView view) {
            super(view);
            label = view;
        }
    }
}
