package unnamed;

import kotlinx.coroutines.Job;

/**
 * Adds no members to Job: the project's copy of CompletableJob, the type JobKt.asDisposable returns.
 */
public interface Disposable extends Job {

}
