package utils;

/**
 * Short descriptions of errors for metrics.
 */
public final class FactoryUtils {

    private FactoryUtils() {
    }

    /** The error's class name, followed by its message when it has one. */
    public static String describe(Throwable throwable) {
        if (throwable == null) {
            return "null";
        }
        String message = throwable.getMessage();
        String name = throwable.getClass().getSimpleName();
        return message == null || message.isEmpty() ? name : name + ": " + message;
    }
}
