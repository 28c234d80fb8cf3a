/*
 * Five-second countdown that ticks every 50 ms and hands the elapsed fraction to
 * timerOwner.progressFlow.p. When the countdown completes it runs onFinished and then resets the
 * owner's session timer.
 */
package app.classroom;

import android.os.CountDownTimer;

public final class ProgressCountdownTimer extends CountDownTimer {
    public final ClassroomViewModel timerOwner;
    public final FocusInvalidateAction onFinished;

    public ProgressCountdownTimer(ClassroomViewModel timerOwner, FocusInvalidateAction onFinished) {
        super(5000L, 50L);
        this.timerOwner = timerOwner;
        this.onFinished = onFinished;
    }

    @Override
    public final void onFinish() {
        onFinished.invoke();
        timerOwner.resetSessionTimer();

    }

    @Override
    public final void onTick(long millisUntilFinished) {
        kotlinx.coroutines.flow.MutableStateFlow progressFlow = this.timerOwner.progressFlow;
        // Elapsed fraction of the five-second countdown.
        Float val = ((float) (5000L - millisUntilFinished)) / 5000f;
        // For example, 2000 ms left gives (5000 - 2000) / 5000 = 0.6. The values climb from near 0
        // toward 1 over the ticks.
        progressFlow.p(null, val);
    }
}
