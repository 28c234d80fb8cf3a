/*
 * One Function2 class carries any of 28 calls that take a Composer. variant picks the call,
 * receiver, first and second hold its captured arguments, and changedFlags holds the captured
 * change flags. invoke is given a Composer and an int. It casts the stored objects to the chosen
 * target's parameter types, calls the target with the composer and updateChangedFlags(changedFlags
 * | 1), and returns Unit. Nothing is skipped or remembered here, so each invoke runs its target.
 * Which field feeds which parameter varies by case, and the Modifier constructor swaps first and
 * second, so building an instance means matching both.
 */
package announcement;

import android.content.Context;
import app.compose.HorizontalLiveCardProps;
import app.compose.IncubatingCourseProps;
import app.classroom.NoteViewModel;
import comment.CommentItemRenderer;
import common.ComposeUtils;
import app.compose.util.ComposeUtilsKt;
import app.core2.UiUtils;
import course2.Coupon;
import course2.CourseDetail;
import course2.LecturesCountEntity;
import coursecontent.CourseContentKt;
import weldelio.WeldeLioData;
import app.explore.CategoryItem;
import app.explore.ExploreViewModel;
import app.util.compose.AppHelpers;
import launcher.IntercomLauncher;
import memberui.MemberMenuType;
import pricing.PriceMap;
import pricingui.PriceMapUtils;
import app.purchase.PurchaseState;
import app.compose2.ReportReviewViewModel;
import app.ui.screens.ScreenKt;
import app.search.ui.SearchComponentsKt;
import app.support.SupportUtils;
import app.compose.util2.DbUtil;
import viewstate.ViewStateRenderer;
import com.belvalia.belvalia.data.AnnouncementProps;
import com.belvalia.belvalia.data.apiresponses.RatingDetailResponse;
import com.belvalia.belvalia.data.apiresponses.ReviewResponse;
import com.belvalia.belvalia.data.interfaces.MyAsset;
import com.belvalia.belvalia.ui.accountsettings.AccountSettings;
import com.belvalia.belvalia.ui.purchase.PurchaseFragment;
import com.belvalia.belvalia.ui.review.ReviewFragment;
import com.belvalia.belvalia.ui.review.WritingReviewFragment;
import com.belvalia.belvalia.util.video.settings.PlayerSettingsItem;

import java.util.List;

public final class ComposableDelegateLambda implements kotlin.jvm.functions.Function2 {
  /**
   * Selects the case in invoke. Values 0 to 26 each name one call, and any other value, negatives
   * included, reaches the PriceMapRow default.
   */
  public final int variant;

  /**
   * Every case passes this as the leading argument, except cases 18, 19, 20, 25 and 26, where it
   * is the object whose method is called.
   */
  public final Object receiver;

  /**
   * Cases 2, 5, 7, 16 and 23 pass second before first. Every other case passes first, then second,
   * after receiver.
   */
  public final Object first;

  public final Object second;

  /**
   * Bit 0 is set on each call before updateChangedFlags, so a stored 0 reaches it as 1 and a
   * stored 6 as 7.
   */
  public final int changedFlags;

  /**
   * The flags come before the variant, so new ComposableDelegateLambda(viewModel, onAction,
   * onItemAction, 0, 0) leads case 0 to call CourseSearchContent(viewModel, onAction,
   * onItemAction, composer, ...).
   */
  public ComposableDelegateLambda(Object receiver, Object obj, Object obj2, int i, int i2) {
    this.variant = i2;
    this.receiver = receiver;
    this.first = obj;
    this.second = obj2;
    this.changedFlags = i;
  }

  /**
   * Java picks this overload whenever the first argument's static type is androidx.compose.ui.Modifier. Unlike the other
   * constructor, it stores obj in second and obj2 in first, so the call-site argument order
   * depends on the overload chosen.
   */
  public ComposableDelegateLambda(androidx.compose.ui.Modifier modifier, Object obj, Object obj2, int i, int i2) {
    this.variant = i2;
    this.receiver = modifier;
    // Example: arguments (modifier, coupon, onClick, 0, 2) store coupon in second and onClick in
    // first. Case 2 then calls CouponRow(modifier, coupon, onClick, ...), because that case reads
    // second before first.
    this.second = obj;
    this.first = obj2;
    this.changedFlags = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      // Every case reads the incoming int but ignores it. Each passes on only the captured
      // changedFlags with bit 0 set, through updateChangedFlags. Casts throw ClassCastException when the
      // stored objects do not match the variant.
      case 0:
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // CourseSearchContent gets the view model, a Function0 from first and a Function1 from
        // second. A null obj2 still fails at the unboxing above.
        CourseContentKt.CourseSearchContent((CourseSearchViewModel) this.receiver,
            (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function1) this.second,
            composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // Modifier, AnnouncementProps and a Function1 go to AnnouncementDetailContent in stored
      // order, so the props must sit in first.
      case 1:
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        CourseContentKt.AnnouncementDetailContent((androidx.compose.ui.Modifier) this.receiver,
            (AnnouncementProps) this.first,
            (kotlin.jvm.functions.Function1) this.second, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // CouponRow gets the Coupon from second ahead of the Function0 from first.
      case 2:
        androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        CommentItemRenderer.CouponRow((androidx.compose.ui.Modifier) this.receiver, (Coupon) this.second,
            (kotlin.jvm.functions.Function0) this.first, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // AssetRow gets the modifier, a MyAsset from first and a Function1 from second.
      case 3:
        androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ComposeUtils.AssetRow((androidx.compose.ui.Modifier) this.receiver, (MyAsset) this.first, (kotlin.jvm.functions.Function1) this.second,
            composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // The receiver must be a NoteViewModel. It and two Function0 values, first then second, go
      // to a_2.f.
      case 4:
        androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        android.support.v4.media.a_2.f((NoteViewModel) this.receiver,
            (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // r_2.b gets the PlayerSettingsItem from second before the Function0 from first.
      case 5:
        androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        com.facebook.login.r_2.b((androidx.compose.ui.Modifier) this.receiver, (PlayerSettingsItem) this.second,
            (kotlin.jvm.functions.Function0) this.first, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // Both first and second must be Strings, and they follow the modifier in stored order.
      case 6:
        androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        com.facebook.login.r_2.l((androidx.compose.ui.Modifier) this.receiver, (String) this.first, (String) this.second,
            composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // The String in second goes ahead of the Function0 in first.
      case 7:
        androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        io.sentry.config.a_2.d((androidx.compose.ui.Modifier) this.receiver, (String) this.second,
            (kotlin.jvm.functions.Function0) this.first, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // The receiver is cast to U.Q2_2 and passed with a Function0 and a Function3 to
      // renderDismiss.
      case 8:
        androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ViewStateRenderer.renderDismiss((U.Q2_2) this.receiver,
            (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function3) this.second, composer9,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // The receiver here is a String, so the Modifier overload cannot have built this instance.
      // first and second are passed in order.
      case 9:
        androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        android.support.v4.media.a_2.j((String) this.receiver, (kotlin.jvm.functions.Function0) this.first,
            (kotlin.jvm.functions.Function1) this.second, composer10, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // There is no Modifier here. A CourseDetail, a List and a LecturesCountEntity go to
      // CourseDetailSection in stored order.
      case 10:
        androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        CourseContentKt.CourseDetailSection((CourseDetail) this.receiver,
            (List) this.first, (LecturesCountEntity) this.second, composer11,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // CourseHeader gets the WeldeLioData receiver, then the same CourseDetail and
      // LecturesCountEntity pair that case 10 takes.
      case 11:
        androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        IntercomLauncher.CourseHeader(
            (WeldeLioData) this.receiver, (CourseDetail) this.first,
            (LecturesCountEntity) this.second, composer12, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // The Modifier sits in second, after the ReviewResponse receiver and the CourseDetail in
      // first.
      case 12:
        androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        DbUtil.ReviewContent((ReviewResponse) this.receiver,
            (CourseDetail) this.first, (androidx.compose.ui.Modifier) this.second, composer13,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // CategoryItemRow gets the modifier, a CategoryItem and a Function1 in stored order.
      case 13:
        androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        CourseContentKt.CategoryItemRow((androidx.compose.ui.Modifier) this.receiver, (CategoryItem) this.first,
            (kotlin.jvm.functions.Function1) this.second, composer14,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // first must be an ExploreViewModel, which ItemCard receives between the modifier and the
      // Function1.
      case 14:
        androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        SupportUtils.ItemCard((androidx.compose.ui.Modifier) this.receiver,
            (ExploreViewModel) this.first, (kotlin.jvm.functions.Function1) this.second, composer15,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // ChapterHeader gets an IncubatingCourseProps from first and a Function1 from second.
      case 15:
        androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ComposeUtilsKt.ChapterHeader(
            (androidx.compose.ui.Modifier) this.receiver, (IncubatingCourseProps) this.first,
            (kotlin.jvm.functions.Function1) this.second, composer16,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // The Function1 in second goes ahead of the HorizontalLiveCardProps in first.
      case 16:
        androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        android.support.v4.media.a_2
        .m((androidx.compose.ui.Modifier) this.receiver, (kotlin.jvm.functions.Function1) this.second,
            (HorizontalLiveCardProps) this.first, composer17, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // menuItemRow gets a MemberMenuType from first and a Function1 from second.
      case 17:
        androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ScreenKt.menuItemRow(
            (androidx.compose.ui.Modifier) this.receiver, (MemberMenuType) this.first,
            (kotlin.jvm.functions.Function1) this.second, composer18,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // The receiver is a PurchaseFragment, and showPointsSummary runs with the PurchaseState in
      // first and the Modifier in second.
      case 18:
        androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ((PurchaseFragment) this.receiver).showPointsSummary(
            (PurchaseState) this.first, (androidx.compose.ui.Modifier) this.second, composer19,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // showReviewContent runs on the ReviewFragment receiver with a CourseDetail and a
      // RatingDetailResponse.
      case 19:
        androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ((ReviewFragment) this.receiver).showReviewContent(
            (CourseDetail) this.first, (RatingDetailResponse) this.second,
            composer20, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // WritingReviewContent runs on the WritingReviewFragment receiver with a
      // ReportReviewViewModel and an H.q0_2 value.
      case 20:
        androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ((WritingReviewFragment) this.receiver)
        .WritingReviewContent((ReportReviewViewModel) this.first, (H.q0_2) this.second,
            composer21, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // IconMessage gets the modifier, a Z0.f_2 value from first and a Function1 from second.
      case 21:
        androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        SearchComponentsKt.IconMessage((androidx.compose.ui.Modifier) this.receiver, (Z0.f_2) this.first,
            (kotlin.jvm.functions.Function1) this.second, composer22, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      case 22:
        // wrapInThemedContent receives first before second.
        androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Both content lambdas are kotlin.jvm.functions.Function2, the interface this class implements, so an instance of
        // this class fits either slot.
        UiUtils.wrapInThemedContent((androidx.compose.ui.Modifier) this.receiver, (kotlin.jvm.functions.Function2) this.first, (kotlin.jvm.functions.Function2) this.second, composer23, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // errorPlaceholder gets the Context from second ahead of the Function0 from first.
      case 23:
        androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        AppHelpers.errorPlaceholder(
            (androidx.compose.ui.Modifier) this.receiver, (Context) this.second, (kotlin.jvm.functions.Function0) this.first,
            composer24, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // As in case 9, a String receiver rules out the Modifier overload. first is a Function0 and
      // second a q1.n_2 value.
      case 24:
        androidx.compose.runtime.Composer composer25 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        io.sentry.config.a_2.i((String) this.receiver, (kotlin.jvm.functions.Function0) this.first,
            (q1.n_2) this.second, composer25, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // renderIcon runs on the AccountSettings receiver with a D0.b_2 value and a Modifier.
      case 25:
        androidx.compose.runtime.Composer composer26 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ((AccountSettings) this.receiver).renderIcon((D0.b_2) this.first,
            (androidx.compose.ui.Modifier) this.second, composer26, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // This uses the same receiver type as case 25, but renderTextField takes a String and a
      // Function1.
      case 26:
        androidx.compose.runtime.Composer composer27 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        ((AccountSettings) this.receiver)
        .renderTextField((String) this.first, (kotlin.jvm.functions.Function1) this.second, composer27,
            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
      // This covers variant 27 and every unlisted value. PriceMapRow gets the modifier, a PriceMap
      // and a Function1 in stored order.
      default:
        androidx.compose.runtime.Composer composer28 = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        PriceMapUtils.PriceMapRow((androidx.compose.ui.Modifier) this.receiver, (PriceMap) this.first,
            (kotlin.jvm.functions.Function1) this.second,
            composer28, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
  }
}
