/*
 * Throwable helpers: adding a suppressed exception while guarding against self-suppression, and
 * rendering a full stack trace as text.
 */
package app.coroutine;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.jetbrains.annotations.NotNull;

public class ThrowableUtils {
    public static void addSuppressed(@NotNull Throwable target, @NotNull Throwable suppressed) {
        // Throwable.addSuppressed throws IllegalArgumentException when given the same throwable,
        // so that case is skipped.
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }

    @NotNull
    public static String stackTraceToString(@NotNull Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        // Flushing first makes sure all printed output reaches the StringWriter before it is read.
        printWriter.flush();
        String text = writer.toString();
        return text;
    }
}
