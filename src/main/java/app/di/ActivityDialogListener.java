package app.di;

import android.content.DialogInterface;

import app.analytics2.AnalyticsTracker;
import app.analytics2.CourseEvent;

import Ba.ClickDispatcher;

import com.belvalia.belvalia.MainActivity;

import app.comment.ModelMapper;

public final class ActivityDialogListener implements DialogInterface.OnShowListener {
  public final MainActivity activity;

  public ActivityDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    int i = MainActivity.REQUEST_CODE;
    MainActivity mainActivity = this.activity;
    AnalyticsTracker analyticsManager = mainActivity.getAnalyticsManager();
    // Both events are sent before the type check, so they fire for any dialog.
    analyticsManager.dispatchEvent(CourseEvent.DIALOG_SHOWN, new ModelMapper(8));
    analyticsManager.sendToAppsFlyer(CourseEvent.DIALOG_SHOWN, new ModelMapper(9));
    androidx.appcompat.app.k kVar = dialog instanceof androidx.appcompat.app.k ? (androidx.appcompat.app.k) dialog : null;
    // Dialogs that are not androidx.appcompat.app.k return here without getting a click listener.
    if (kVar == null) {
      return;
    }
    kVar.g(-1).setOnClickListener(new ClickDispatcher(24, mainActivity));
  }
}
