/*
 * Completion listener for a review task that picks the reported result from elapsed time alone,
 * without reading the task's outcome.
 */
package premium.rate;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.zipoapps.premiumhelper.ui.rate.RateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewFlowCallback implements OnCompleteListener {
    public final RateFlow.Callback callback;
    public final long startTime;

    public ReviewFlowCallback(long startTime, RateFlow.Callback callback) {
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "it");
        // More than 2000 ms since startTime counts as an in-app review; a task finishing 1500 ms
        // after start reports NONE, and so does one at exactly 2000 ms.
        RateFlow.Result result = System.currentTimeMillis() - startTime > 2000 ? RateFlow.Result.IN_APP_REVIEW : RateFlow.Result.NONE;
        if (callback == null) {
            return;
        }
        callback.onComplete(result, false);
    }
}
