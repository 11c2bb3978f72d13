/*
 * Shows the thirteen mathematics chapters as a vertical list and opens ExerciseActivity for the
 * one tapped. onCreateView inflates the view binding, and onViewCreated attaches a
 * LinearLayoutManager and a ChapterAdapter over the chapters list, then fills that list once.
 * onDestroyView drops the binding. A tap returns an adapter position that startExercise uses to
 * index the same list, so list order and adapter positions must stay aligned.
 */
package com.norletra.mathsncertsolution;

import adapter.ChapterAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norletra.mathsncertsolution.model.ChapterModel;

import databinding.FragmentChaptersBinding;

import java.util.ArrayList;

public final class ChaptersFragment extends Fragment {
  public static final Companion companion;

  private Context context;

  /**
   * Belongs to the fragment rather than its view, so it outlives onDestroyView; the isEmpty check
   * in onViewCreated keeps a recreated view from adding the chapters twice.
   */
  private final ArrayList<ChapterModel> chapters;

  /**
   * Set in onCreateView and cleared in onDestroyView; it is null outside that window.
   */
  private FragmentChaptersBinding binding;

  public ChaptersFragment() {
    this.chapters = new ArrayList<>();
  }

  /**
   * Has no null check, so it may only be used while the view exists.
   */
  private final FragmentChaptersBinding getBinding() {
    return this.binding;
  }

  /**
   * Uses ChapterData's keys to send the chapter's PDF name, its chapter name and its zero-based
   * position as a string; the first chapter sends "0" though it is displayed as "1.".
   */
  private final void startExercise(ArrayList<ChapterModel> list, int position) {
    Intent intent = new Intent(this.getContext(), ExerciseActivity.class);
    ChapterData chapterData = ChapterData.instance;
    intent.putExtra(chapterData.getPdfPathKey(), list.get(position).getPdfname());
    intent.putExtra(chapterData.getNameKey(), list.get(position).getChaptername());
    intent.putExtra(chapterData.getChapterIndexKey(), String.valueOf(position));
    this.startActivity(intent);
  }

  private final void populateChapters() {
    // Each chapter starts with only its name and its video list from ChapterData; the loop below
    // derives number, folder and PDF name from the add order.
    ChapterModel chapter = new ChapterModel("Relations and Functions ", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh1(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Inverse Trigonometric Functions", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh2(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Matrices", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh3(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Determinants", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh4(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Continuity and Differentiability", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh5(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Application of Derivatives ", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh6(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Integrals", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh7(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Application of Integrals", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh8(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Differential Equations", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh9(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Vector Algebra", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh10(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Three Dimensional Geometry", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh11(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Linear Programming", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh12(), 8190, null);
    this.chapters.add(chapter);
    chapter = new ChapterModel("Probability", null, null, false, false, false, null, null, false, null, 0, 0, 0, ChapterData.instance.getVideosCh13(), 8190, null);
    this.chapters.add(chapter);
    int i = 0;

    // Number each chapter and point it to its PDF under "maths/".
    for(int size = this.chapters.size(); i < size; ++i) {
      // The int sum is evaluated before concatenation: i = 2 gives 3, then "3.".
      this.chapters.get(i).setChapterno(i + 1 + ".");
      this.chapters.get(i).setTitlename("maths/");
      ChapterModel model = this.chapters.get(i);
      // Index 2 becomes "ch3.pdf", which startExercise later sends as the PDF path.
      model.setPdfname(String.format("ch%d.pdf", i + 1));
    }

  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Installs a VM policy built with no checks enabled, replacing any policy set earlier in the
    // process.
    StrictMode.setVmPolicy((new StrictMode.VmPolicy.Builder()).build());
    if (this.isAdded()) {
      FragmentChaptersBinding chaptersBinding = this.getBinding();
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
      chaptersBinding.recyclerView.setLayoutManager(layoutManager);
      this.getBinding().recyclerView.setHasFixedSize(true);
      Context adapterContext;
      // The adapter is attached only when a context is available.
      if ((adapterContext = this.getContext()) != null) {
        this.getBinding().recyclerView.setAdapter(new ChapterAdapter(this.chapters, adapterContext, new ChapterAdapter.OnChapterClickListener() {
          @Override
          public void onChapterClick(int position) {
            // The adapter position indexes straight into chapters, the same list handed to the
            // adapter.
            ChaptersFragment.this.startExercise(ChaptersFragment.this.chapters, position);
          }
        }));
      }

      // Runs after the adapter is set and only on an empty list, so each fragment instance fills
      // it once.
      if (this.chapters.isEmpty()) {
        this.populateChapters();
      }
    }

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.binding = FragmentChaptersBinding.inflate(inflater, container, false);
    return this.getBinding().getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.binding = null;
  }

  static {
    companion = new Companion();
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
