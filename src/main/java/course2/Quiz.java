package course2;

/**
 * isPassed and getStatus are separate accessors, and nothing here ties one to the other.
 */
public interface Quiz {
    String getId();

    String getCourseId();

    String getQuizId();

    String getUserId();

    boolean isPassed();

    QuizStatus getStatus();
}
