/*
 * Navigation action that opens the reviews destination for one course. toBundle always packs the
 * courseId together with goToWritingPage and isBought, both fixed to true. getActionId returns
 * R.id.action_to_reviews, and equality and hashing depend on courseId alone.
 */
package app.di;

import android.os.Bundle;

import app.navigation.NavigationAction;

import app.text.StringBuilderUtils;

import com.belvalia.belvalia.R;

public final class ActionToReviews implements NavigationAction {
  public final String courseId;

  public ActionToReviews(String courseId) {
    this.courseId = courseId;
  }

  @Override
  public final Bundle toBundle() {
    Bundle result = new Bundle();
    result.putString("courseId", this.courseId);
    result.putBoolean("goToWritingPage", true);
    result.putBoolean("isBought", true);
    return result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_to_reviews;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof app.di.ActionToReviews)) {
      return false;
    }
    String courseId = ((app.di.ActionToReviews) obj).courseId;
    if (!this.courseId.equals(courseId)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 1231 is the value Boolean.hashCode gives for true, so the two fixed flags fold in as
    // constants. Two actions with equal courseIds therefore hash alike, which matches equals.
    return (this.courseId.hashCode() * 31 + 1231) * 31 + 1231;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ActionToReviews(courseId=");
    return StringBuilderUtils.concat(sb, this.courseId, ", goToWritingPage=true, isBought=true)");
  }
}
