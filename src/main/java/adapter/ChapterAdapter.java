/*
 * Shows a list of ChapterModel rows as RecyclerView cards with the chapter number and name, and
 * passes each tap to an OnChapterClickListener as an adapter position. The adapter keeps the
 * caller's list by reference, so the caller owns it and must notify the adapter after changing it.
 * Every bind sets a new click handler on the row view.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletra.mathsncertsolution.LayoutIds;
import com.norletra.mathsncertsolution.R;
import com.norletra.mathsncertsolution.model.ChapterModel;

import java.util.ArrayList;

/** A row per chapter or exercise: its number and name; a tap reports the row's position. */
public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ViewHolder> {
    private final ArrayList<ChapterModel> chapters;
    private final Context context;
    private final OnChapterClickListener listener;

    public ChapterAdapter(ArrayList<ChapterModel> chapters, Context context, OnChapterClickListener listener) {
        this.chapters = chapters;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cards come from LayoutIds.homecardlayout, and ViewHolder expects chapter_number and
        // chapter_name inside it.
        return new ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.homecardlayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChapterModel chapter = chapters.get(position);
        holder.number.setText(chapter.getChapterno());
        holder.name.setText(chapter.getChaptername());
        // The position is read when the tap happens, not taken from the bind call, so a row that
        // has moved since binding reports where it is now. While a change is pending this can be
        // RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> listener.onChapterClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    public interface OnChapterClickListener {
        void onChapterClick(int position);
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.chapter_number);
            name = view.findViewById(R.id.chapter_name);
        }
    }
}
