/*
 * Pairs a report-abuse fragment with a snackbar builder in two final fields and adds no behaviour
 * of its own.
 */
package app.compose2;

import com.belvalia.belvalia.ui.review.ReportAbuseFragment;

import snackbar.SnackbarBuilder;

public final class ReportAbuseHolder {
    public final ReportAbuseFragment fragment;
    public final SnackbarBuilder model;

    public ReportAbuseHolder(ReportAbuseFragment fragment, SnackbarBuilder model) {
        this.fragment = fragment;
        this.model = model;
    }
}
