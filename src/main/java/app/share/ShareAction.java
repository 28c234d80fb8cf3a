/*
 * Share actions for the share dialog, chosen by kind: 0 copies, 1 and 2 post to Instagram and
 * Facebook stories, 3 shares through LINE, and any other kind opens a general share. Each branch
 * reads fields from the view model's nullable shareProps, replacing missing values with an empty
 * string, then logs an event named for the channel with fromLabel and calls share with the product
 * id. Branches 0, 3 and the default log before share, while the two story branches log after it.
 */
package app.share;

import kotlin.Unit;

import android.content.Intent;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.belvalia.R;
import com.belvalia.belvalia.data.share.SocialShareProps;
import com.belvalia.belvalia.ui.socialshare.SocialShareViewModel;

public final class ShareAction implements kotlin.jvm.functions.Function0 {
    public final ShareDialogFragment fragment;
    public final int kind;

    public ShareAction(ShareDialogFragment shareDialogFragment, int i) {
        this.kind = i;
        this.fragment = shareDialogFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Stays null unless the default branch finds shareProps and a cover URL.
        String str = null;
        // Fallback event label, used by branches 0, 3 and the default when fromLabel is null.
        String str2 = "";
        ShareDialogFragment shareDialogFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // shareProps is read again for each field, and each read is null-checked on its
                // own.
                SocialShareProps socialSharePropsCopy = shareDialogFragment.getViewModel().shareProps;
                String productId = socialSharePropsCopy != null ? socialSharePropsCopy.getProductId() : null;
                String str3 = productId == null ? "" : productId;
                SocialShareProps socialSharePropsCopyLabel = shareDialogFragment.getViewModel().shareProps;
                String fromLabel = socialSharePropsCopyLabel != null ? socialSharePropsCopyLabel.getFromLabel() : null;
                if (fromLabel != null) {
                    str2 = fromLabel;
                }
                shareDialogFragment.logShareEvent("copy", str2);
                SocialShareViewModel viewModel = shareDialogFragment.getViewModel();
                // Copy and the other non-story flows pass a callback; the story flows only ask
                // for the link.
                viewModel.share(str3, new ShareActionHandler(str3, shareDialogFragment));
                return unit;
            case 1:
                SocialShareProps socialShareProps = shareDialogFragment.getViewModel().shareProps;
                String fromLabel2 = socialShareProps != null ? socialShareProps.getFromLabel() : null;
                if (fromLabel2 == null) {
                    fromLabel2 = "";
                }
                SocialShareProps socialSharePropsIgProduct = shareDialogFragment.getViewModel().shareProps;
                String productId2 = socialSharePropsIgProduct != null ? socialSharePropsIgProduct.getProductId() : null;
                String str4 = productId2 == null ? "" : productId2;
                // The URL passed to this callback is ignored; the call only requests the share
                // link.
                shareDialogFragment.getViewModel().share(str4, url -> Unit.INSTANCE);
                shareDialogFragment.logShareEvent("shareIgStory", fromLabel2);
                // If the fragment has no activity, nothing is launched, but the event has already
                // been logged and share already called.
                FragmentActivity activity = shareDialogFragment.getActivity();
                if (activity != null) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.setPackage("");
                    // The story intent carries the background image as its data and the screenshot
                    // as an extra.
                    Intent intent2 = new Intent("com.instagram.share.ADD_TO_STORY");
                    intent2.putExtra("source_application", activity.getString(R.string.share_story_app_id));
                    intent2.setDataAndType(shareDialogFragment.getBackgroundUri(), "image/*");
                    intent2.putExtra("interactive_asset_uri", shareDialogFragment.getScreenshotUri());
                    // Lets the receiving app read the shared image.
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The read flag on the intent covers only its data URI, not URIs in extras, so
                    // the screenshot is granted to the receiving package directly.
                    activity.grantUriPermission("com.instagram.android", shareDialogFragment.getScreenshotUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intentCreateChooser = Intent.createChooser(intent, "");
                    // The story intent is offered as an initial intent, so the chooser lists it
                    // ahead of the targets matching the plain SEND intent.
                    intentCreateChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) new Intent[]{intent2});
                    activity.startActivity(intentCreateChooser);
                }
                return unit;
            case 2:
                SocialShareProps socialShareProps2 = shareDialogFragment.getViewModel().shareProps;
                String fromLabel3 = socialShareProps2 != null ? socialShareProps2.getFromLabel() : null;
                if (fromLabel3 == null) {
                    fromLabel3 = "";
                }
                SocialShareProps socialSharePropsFbProduct = shareDialogFragment.getViewModel().shareProps;
                String productId3 = socialSharePropsFbProduct != null ? socialSharePropsFbProduct.getProductId() : null;
                String str5 = productId3 == null ? "" : productId3;
                shareDialogFragment.getViewModel().share(str5, url -> Unit.INSTANCE);
                shareDialogFragment.logShareEvent("shareFbStory", fromLabel3);
                FragmentActivity activity2 = shareDialogFragment.getActivity();
                if (activity2 != null) {
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("image/*");
                    intent3.setPackage("");
                    Intent intent4 = new Intent("com.facebook.stories.ADD_TO_STORY");
                    intent4.putExtra("com.facebook.platform.extra.APPLICATION_ID", activity2.getString(R.string.share_story_app_id));
                    intent4.setDataAndType(shareDialogFragment.getBackgroundUri(), "image/*");
                    intent4.putExtra("interactive_asset_uri", shareDialogFragment.getScreenshotUri());
                    intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity2.grantUriPermission("com.facebook.katana", shareDialogFragment.getScreenshotUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Intent intentCreateChooser2 = Intent.createChooser(intent3, "");
                    intentCreateChooser2.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) new Intent[]{intent4});
                    // Only the Facebook flow sets task flags on the chooser, and setFlags replaces
                    // any flags it already had.
                    intentCreateChooser2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    activity2.startActivity(intentCreateChooser2);
                }
                return unit;
            case 3:
                SocialShareProps socialShareProps3 = shareDialogFragment.getViewModel().shareProps;
                // The product title is handed to the LINE handler together with the product id.
                String str6 = socialShareProps3 != null ? socialShareProps3.getTitle() : null;
                if (str6 == null) {
                    str6 = "";
                }
                SocialShareProps socialSharePropsLineProduct = shareDialogFragment.getViewModel().shareProps;
                String productId4 = socialSharePropsLineProduct != null ? socialSharePropsLineProduct.getProductId() : null;
                String str7 = productId4 == null ? "" : productId4;
                SocialShareProps socialSharePropsLineLabel = shareDialogFragment.getViewModel().shareProps;
                String fromLabel4 = socialSharePropsLineLabel != null ? socialSharePropsLineLabel.getFromLabel() : null;
                if (fromLabel4 != null) {
                    str2 = fromLabel4;
                }
                shareDialogFragment.logShareEvent("line", str2);
                SocialShareViewModel viewModel2 = shareDialogFragment.getViewModel();
                viewModel2.share(str7, new ShareActionHandler(shareDialogFragment, str6));
                return unit;
            default:
                SocialShareProps socialShareProps4 = shareDialogFragment.getViewModel().shareProps;
                String str8 = socialShareProps4 != null ? socialShareProps4.getTitle() : null;
                if (str8 == null) {
                    str8 = "";
                }
                SocialShareProps socialSharePropsMoreProduct = shareDialogFragment.getViewModel().shareProps;
                String productId5 = socialSharePropsMoreProduct != null ? socialSharePropsMoreProduct.getProductId() : null;
                String str9 = productId5 == null ? "" : productId5;
                SocialShareProps socialShareProps5 = shareDialogFragment.getViewModel().shareProps;
                // The square cover is preferred if it is non-empty, otherwise the regular cover is
                // used. Example: square "" and cover "c.jpg" gives "c.jpg"; null shareProps gives
                // "".
                if (socialShareProps5 != null) {
                    String str10 = socialShareProps5.getSquareCoverImageUrl();
                    if (!(str10.length() > 0)) {
                        str10 = null;
                    }
                    if (str10 != null) {
                        str = str10;
                    } else {
                        str = socialShareProps5.getCoverImageUrl();
                    }
                }
                String str11 = str != null ? str : "";
                SocialShareProps socialSharePropsMoreLabel = shareDialogFragment.getViewModel().shareProps;
                String fromLabel5 = socialSharePropsMoreLabel != null ? socialSharePropsMoreLabel.getFromLabel() : null;
                if (fromLabel5 != null) {
                    str2 = fromLabel5;
                }
                shareDialogFragment.logShareEvent("more", str2);
                SocialShareViewModel viewModel3 = shareDialogFragment.getViewModel();
                // shareMore builds the callback from the title and image URL, and share calls it
                // with the result.
                viewModel3.share(str9, shareDialogFragment.shareMore(str8, str11));
                return unit;
        }
    }
}
