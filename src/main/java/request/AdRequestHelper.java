package request;

/** Handed to PageAdHelper by ExerciseActivity. */
public final class AdRequestHelper {
}
