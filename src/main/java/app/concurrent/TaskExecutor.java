/*
 * Adds nothing to Executor; implementers only supply execute.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {
}
