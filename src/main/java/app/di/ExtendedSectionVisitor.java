/*
 * Declares a second callback contract that extends the base one with void hooks for sign-in,
 * landing and web view screens, a push listener service, some feed and challenge sections,
 * reporting and two fragments. Neither interface gives any method a body, so an implementing class
 * must define every method of both.
 */
package app.di;

import com.selvivo.kindle.pushnotifications.PushListenerService;
import com.selvivo.kindle.ui.activity.BaseLoginActivity;
import com.selvivo.kindle.ui.activity.BaseMAPLoginActivity;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.LoginActivity;
import com.selvivo.kindle.ui.activity.LoginWithAmazonActivity;
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity;
import com.selvivo.kindle.ui.activity.ReportingActivity;
import com.selvivo.kindle.ui.activity.SignedOutWebviewActivity;
import com.selvivo.kindle.ui.activity.WebviewSignupActivity;
import com.selvivo.kindle.ui.fragments.DarkModePickerDialogFragment;
import com.selvivo.kindle.ui.fragments.ListopiaTagsAndValneZoSectionListFragment;
import com.selvivo.kindle.ui.fragments.WriteReviewFragment;
import com.selvivo.kindle.ui.fragments.readingchallenge.ReadingChallengeBetaBannerSection;
import com.selvivo.kindle.ui.sections.FeaturedContentSection;
import com.selvivo.kindle.ui.sections.FeedWelcomeSection;

/**
 * A reference of this type can be used wherever the base contract is expected. The hooks declared
 * here can be called only through this type, so code that holds the base type needs a cast to
 * reach them.
 */
public interface ExtendedSectionVisitor extends SectionVisitor {
  /**
   * An instance of any subclass of BaseLoginActivity also fits this parameter, so the method the
   * caller names decides which hook runs, not the object's runtime class.
   */
  void visitBaseLoginActivity(BaseLoginActivity activity);
  void visitLoginActivity(LoginActivity activity);
  void visitLoginWithAmazonActivity(LoginWithAmazonActivity activity);
  void visitLandingActivity(LandingActivity activity);
  void visitWebviewSignupActivity(WebviewSignupActivity activity);
  void visitSignedOutWebviewActivity(SignedOutWebviewActivity activity);
  void visitBaseMAPLoginActivity(BaseMAPLoginActivity activity);
  void visitFeedWelcomeSection(FeedWelcomeSection feedWelcomeSection);
  void visitFeaturedContentSection(FeaturedContentSection section);
  void visitReadingChallengeBetaBannerSection(ReadingChallengeBetaBannerSection section);
  void visitPushListenerService(PushListenerService service);
  void visitPinpointDeepLinkActivity(PinpointDeepLinkActivity activity);
  void visitWriteReviewFragment(WriteReviewFragment dialog);
  void visitReportingActivity(ReportingActivity activity);
  void visitListopiaTagsAndValneZoSectionListFragment(
      ListopiaTagsAndValneZoSectionListFragment activity);
  void visitDarkModePickerDialogFragment(DarkModePickerDialogFragment activity);
}
