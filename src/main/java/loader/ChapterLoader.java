package loader;

/** Handed to PageAdHelper by ExerciseActivity. */
public final class ChapterLoader {
}
