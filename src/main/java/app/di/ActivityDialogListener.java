package app.di;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.analytics2.AnalyticsTracker;
import app.analytics2.CourseEvent;

import com.belvalia.belvalia.MainActivity;


import kotlin.Unit;

public final class ActivityDialogListener implements DialogInterface.OnShowListener {
  public final MainActivity activity;

  public ActivityDialogListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    MainActivity mainActivity = this.activity;
    AnalyticsTracker analyticsManager = mainActivity.getAnalyticsManager();
    // Both events are sent before the type check, so they fire for any dialog.
    analyticsManager.dispatchEvent(CourseEvent.Companion.getFORCE_UPDATE_VIEWED(), event -> Unit.INSTANCE);
    analyticsManager.sendToAppsFlyer(CourseEvent.Companion.getFORCE_UPDATE_VIEWED(), event -> Unit.INSTANCE);
    AlertDialog kVar = dialog instanceof AlertDialog ? (AlertDialog) dialog : null;
    // Dialogs that are not an AlertDialog return here without getting a click listener.
    if (kVar == null) {
      return;
    }
    // The update button opens the app's store page and leaves the dialog up.
    kVar.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> mainActivity.startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mainActivity.getPackageName()))));
  }
}
