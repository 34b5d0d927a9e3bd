/*
 * Account sign-up screen. A tap on the register button checks five inputs in a fixed order, builds
 * a PersonRegistration and sends it to PersonService, with this activity as the listener. Success
 * finishes with a LoginSession handed to EventBus. Failure shows a MessageBar and records an error
 * code that the layout binding receives. Codes 1 to 5 name the email, password, first name, last
 * name and postcode fields, 6 means an existing account and 7 a generic or connection failure.
 * onCreate must run first because it assigns the binding and config service that onPostCreate and
 * every handler use.
 */
package com.sylavel.handset;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.api.article.model.LoginSession;
import com.sylavel.api.network.ServiceFactory;
import com.sylavel.api.person.v1.PersonErrorCode;
import com.sylavel.api.person.v1.PersonListener;
import com.sylavel.api.person.v1.PersonService;
import com.sylavel.api.person.v1.model.PersonRegistration;
import com.sylavel.handset.analytics.AnalyticsConstants;
import com.sylavel.handset.config.AppConfigService;
import com.sylavel.handset.databinding.ActivityRegistrationBinding;
import com.sylavel.handset.util.AppSettings;
import com.sylavel.handset.util.AppUtils;
import com.sylavel.handset.widget.MessageBar;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class RegistrationActivity extends AppBaseActivity
  implements View.OnClickListener, PersonListener
{
  private ActivityRegistrationBinding binding;
  private AppConfigService api;
  /**
   * Last code passed to setErrorField: 0 means none and 1 to 7 are the showError codes. It is
   * always written together with the binding's errorField, so the two stay equal.
   */
  private int focusedField = 0;

  /**
   * The watcher acts in beforeTextChanged, so a field's error clears as soon as the user starts
   * editing it.
   */
  private void addFieldWatcher(final TextView paramTextView) {paramTextView.addTextChangedListener(new TextWatcher()
    {
      @Override
      public void afterTextChanged(Editable paramAnonymousEditable)
      {
      }

      @Override
      public void beforeTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
        RegistrationActivity.this.onFieldTextChanged(paramTextView, paramAnonymousCharSequence);
      }

      @Override
      public void onTextChanged(CharSequence paramAnonymousCharSequence, int paramAnonymousInt1, int paramAnonymousInt2, int paramAnonymousInt3)
      {
      }
    });
  }

  /**
   * Maps a view id to its field code. For example, typing in the postcode field while code 5 is
   * flagged resets the flag to 0, but typing in the email field leaves a code 5 flag in place.
   */
  private void onFieldTextChanged(TextView paramTextView, CharSequence paramCharSequence) {
    switch (paramTextView.getId()){
        case R.id.edittext_email:
            clearErrorFor(1);
            break;
        case R.id.edittext_password:
            clearErrorFor(2);
            break;
        case R.id.edittext_first_name:
            clearErrorFor(3);
            break;
        case R.id.edittext_last_name:
            clearErrorFor(4);
            break;
        case R.id.edittext_postcode:
            clearErrorFor(5);
            break;
    }
  }
  private void showMessage(String paramString) {
    showMessageWithAction(paramString, null); }

  /**
   * Without an action, the bar is given 3000 ms. With an action, -1 is passed instead and the
   * listener is attached to the bar's action view.
   */
  private void showMessageWithAction(String paramString, View.OnClickListener paramOnClickListener) {
    if (paramOnClickListener == null) {
      MessageBar.make(this.binding.getRoot(), paramString, 3000L).show();
    } else {
      MessageBar localMessageBar = MessageBar.make(this.binding.getRoot(), paramString, -1L);
      localMessageBar.getActionView().setOnClickListener(paramOnClickListener);
      localMessageBar.show();
    }
  }

  /**
   * The isFinishing check makes any call after finish() a no-op, so at most one session is sent
   * per finish. setResult(-1) is RESULT_OK. The session is built from the registration code,
   * filled with the stored user and passed to EventBus.getDefault().e before the activity closes.
   */
  private void finishWithUser(PersonErrorCode paramPersonErrorCode) {
    if (!isFinishing()) {
      setResult(-1);
      LoginSession localLoginSession = AppUtils.toLoginSession(paramPersonErrorCode);
      localLoginSession.setUser(PersonService.getInstance(this).getUser(this));
      EventBus.getDefault().e(localLoginSession);
      finish();
    }
  }

  private void setLoading(boolean paramBoolean) {
    this.binding.setLoading(paramBoolean);
  }

  /**
   * Codes outside 1 to 7 return without touching the error field or showing anything. Only code 6
   * adds an action. Code 7 picks the unexpected-error text when a network is available and the
   * no-connection text otherwise.
   */
  private void showError(int paramInt) {
    int i = 0;
    Object actionListener = null;
    switch (paramInt)
    {
    default:
      return;
    case 1:
      i = R.string.login_error_msg_email;
      break;
    case 3:
      i = R.string.registration_error_msg_first_name;
      break;
    case 4:
      i = R.string.registration_error_msg_last_name;
      break;
    case 5:
      i = R.string.registration_error_msg_postcode;
      break;
    case 2:
      i = R.string.registration_error_msg_password;
      break;
    case 6:
      i = R.string.registration_error_msg_existing_user;
      actionListener = new ExistingUserClickListener(this);
      break;
    case 7:
      i = AppUtils.isNetworkAvailable(getApplicationContext()) ? R.string.login_error_msg_unexpected : R.string.dialog_msg_no_connection;
    }

    // Codes 6 and 7 are stored as well. clearErrorFor only matches 1 to 5, so those two stay until
    // the next showError.
    setErrorField(paramInt);
    showMessageWithAction(getString(i), (View.OnClickListener)actionListener);
  }

  private void clearErrorFor(int paramInt) {
    if ((this.focusedField != 0) && 
      (this.focusedField == paramInt))
      setErrorField(0);
  }

  private void setErrorField(int paramInt)
  {
    this.binding.setErrorField(paramInt);
    this.focusedField = paramInt;
  }

  /**
   * The navigation listener is only attached when a support action bar exists after
   * setSupportActionBar.
   */
  private void setupToolbar() {
    Toolbar localToolbar = (Toolbar)findViewById(R.id.toolbar_login);
    setSupportActionBar(localToolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.a((CharSequence) null);
      actionBar.b(true);
      actionBar.a(true);
      localToolbar.setNavigationOnClickListener(new BackClickListener(this));
    }
  }

  private void setupTermsLinks() {
   Spanned content;
    // The one-argument fromHtml is deprecated from API 24. There, flag 0 (FROM_HTML_MODE_LEGACY)
    // is passed instead.
    if (Build.VERSION.SDK_INT < 24)
    {
      content = Html.fromHtml(getString(R.string.registration_msg_tc));
    }
    else
    {
      content = Html.fromHtml(getString(R.string.registration_msg_tc), 0);
    }

    SpannableStringBuilder spannable = new SpannableStringBuilder(content);
    // Each link's href is used as a key rather than a URL. The old span is removed, and the new
    // one reuses its start, end and flags, so the same text stays clickable.
    URLSpan[] localURLSpanArr = spannable.
            getSpans(0, content.length(),URLSpan.class);
    for (URLSpan localURLSpan : localURLSpanArr)
    {
      int i = spannable.getSpanStart(localURLSpan);
      int j = spannable.getSpanEnd(localURLSpan);
      int k = spannable.getSpanFlags(localURLSpan);
      final String url = localURLSpan.getURL();
      spannable.removeSpan(localURLSpan);
      // Replace each link with a span that opens the matching page in the in-app web view
      spannable.setSpan(new ClickableSpan()
      {
        @Override
        public void onClick(View paramAnonymousView) {
          Intent localIntent = new Intent(getApplicationContext(), WebViewActivity.class);
          if ("privacy_policy".equals(url)) {
            localIntent.putExtra("extra_title_res_id", R.string.label_privacy);
            localIntent.putExtra("extra_url", RegistrationActivity.this.api.getPrivacyPolicyUrl());
          } else {
            // Any other href makes the click do nothing.
            if (!"terms_conditions".equals(url)) {
              return;
            }
            localIntent.putExtra("extra_title_res_id", R.string.label_tc);
            localIntent.putExtra("extra_url", api.getTermsUrl());
            localIntent.putExtra("extra_is_mobile", true);
          }

          startActivity(localIntent);
        }

        @Override
        public void updateDrawState(TextPaint paramAnonymousTextPaint) {
          // Keeps the theme's link colour but drops the underline.
          paramAnonymousTextPaint.setColor(paramAnonymousTextPaint.linkColor);
          paramAnonymousTextPaint.setUnderlineText(false);
        }
      }
      , i, j, k);
    }

    this.binding.termsText.setText(spannable);
    // Without LinkMovementMethod, taps would never reach the ClickableSpan onClick.
    this.binding.termsText.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private void submitRegistration()
  {


	    // Only the email is trimmed. The other values are checked and sent exactly as typed.
	    String email = this.binding.emailField.getText().toString().trim();
	    String password = this.binding.passwordField.getText().toString();
	    String firstName = this.binding.firstNameField.getText().toString();
	    String lastName = this.binding.lastNameField.getText().toString();
	    String postcode = this.binding.postcodeField.getText().toString();

	    // Checks stop at the first failure, in field order. For example, a bad email together with
	    // an empty postcode shows only code 1.
	    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
	      showError(1);
	    }
	    else if ((TextUtils.isEmpty(password)) || (password.length() < 6)) {
	      showError(2);
	    }
        else if (TextUtils.isEmpty(firstName)) {
            showError(3);
        }
        else if (TextUtils.isEmpty(lastName)) {
            showError(4);
        }
        else if (TextUtils.isEmpty(postcode)) {
            showError(5);
        }
        else {
            PersonService localPersonService = PersonService.getInstance(getApplicationContext());
            // The service is initialized with the same arguments as in onRegistrationSuccess, so
            // whichever path runs first sets it up.
            if (!localPersonService.isInitialized()) {
                localPersonService.initialize(AppUtils.getIdpApiKey(getApplicationContext()), getString(R.string.idp_site_name), 86400000L, 86400000L);
            }

            PersonRegistration localPersonRegistration = new PersonRegistration();
            localPersonRegistration.email = email;
            localPersonRegistration.password = password;
            localPersonRegistration.firstName = firstName;
            localPersonRegistration.lastName = lastName;
            localPersonRegistration.postcode = postcode;

            // Opt-in is always ON, and the offer code comes from resources, not from user input.
            localPersonRegistration.optIn = PersonRegistration.OptIn.ON;
                localPersonRegistration.offerCode =
                        (getString(R.string.person_api_offer_code));

            // The result comes back through onRegistrationSuccess or onRegistrationError, which
            // both clear the loading state set here.
            localPersonService.register(localPersonRegistration, this);
            setLoading(true);
        }
    }

  /**
   * Carries the trimmed email to the login screen. When this activity was started for a result, it
   * returns result code 2 with that intent instead of starting LoginActivity itself. In both cases
   * it then finishes.
   */
  final void openLogin(View paramView) {
    if (!isFinishing()) {
      Intent localIntent = new Intent(getApplicationContext(), LoginActivity.class);
      localIntent.putExtra("intent_extra_key_login_email", this.binding.emailField.getText().toString().trim());
      if (getCallingActivity() == null) {
        startActivity(localIntent);
      } else {
        setResult(2, localIntent);
      }
      finish();
    }
  }

  @Override
  public void onRegistrationSuccess(final PersonErrorCode paramPersonErrorCode) {
    setLoading(false);

    AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), 
               getApplicationContext().getString(R.string.analytics_brand_name), 
               getApplicationContext().getString(R.string.analytics_site_name), 
            AnalyticsConstants.AnalyticsEvent.USER_REGISTERED.getValue(), null, null, new HashMap());

    final PersonService localPersonService = PersonService.getInstance(getApplicationContext());
    if (!localPersonService.isInitialized()) {
      localPersonService.initialize(AppUtils.getIdpApiKey(getApplicationContext()), getString(R.string.idp_site_name), 86400000L, 86400000L);
    }

    if (localPersonService.isUserLoaded()) {
      finishWithUser(paramPersonErrorCode);
    } else {
      String str = AppUtils.buildSiteKey(this, AppSettings.getSiteKey(this));
      // Finish with the registration result whether or not loading the user succeeds
      localPersonService.loadUser(this, str, new PersonListener()
      {
        @Override
        public void onRegistrationError(PersonErrorCode paramAnonymousPersonErrorCode, int paramAnonymousInt, String paramAnonymousString)
        {
          // Both inner callbacks finish with the outer registration code and ignore the code that
          // loadUser reports.
          RegistrationActivity.this.finishWithUser(paramPersonErrorCode);
        }

        @Override
        public void onRegistrationSuccess(PersonErrorCode paramAnonymousPersonErrorCode) {
          RegistrationActivity.this.finishWithUser(paramPersonErrorCode);
        }
      });
    }
  }

  @Override
  public void onRegistrationError(PersonErrorCode paramPersonErrorCode, int paramInt, String paramString) {
    setLoading(false);
    // Only FAILURE_API_ERROR looks at the numeric code. Code 120 shows the existing-user message
    // with its action (code 6). Other API errors show the server's message, or code 7 if it is
    // empty. Every other error type shows code 7.
    if (paramPersonErrorCode == PersonErrorCode.FAILURE_API_ERROR)
      switch (paramInt){
          case 120:
              showError(6);
              break;
          default:
              if (!TextUtils.isEmpty(paramString))
                  showMessage(paramString);
              else
                  showError(7);
              break;
      }
    else
      showError(7);
  }

  final void onBackClick(View paramView)
  {
    onBackPressed();
  }

  @Override
  public void onClick(View paramView) {
    if (paramView.getId() == R.id.button_register_now) {
      submitRegistration();
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // binding and api are assigned here before any other method can use them, and the binding gets
    // this activity as its handler.
    this.binding = ((ActivityRegistrationBinding)DataBindingUtil.setContentView(this, R.layout.activity_registration));
    this.binding.setHandler(this);
    this.api = (AppConfigService) ServiceFactory.getInstance(getApplicationContext()).create(AppConfigService.class);
    AnalyticsTracker.getInstance().trackEvent(getApplicationContext(), 
               getApplicationContext().getString(R.string.analytics_brand_name), 
               getApplicationContext().getString(R.string.analytics_site_name),
               AnalyticsConstants.AnalyticsEvent.OPENED_REGISTRATION.getValue(), null, null, null);
  }

  @Override
  protected void onPostCreate(Bundle paramBundle)
  {
    super.onPostCreate(paramBundle);
    // Runs after onCreate, so the binding is already set. The terms links need the binding's
    // termsText view.
    setupToolbar();
    addFieldWatcher(this.binding.emailField);
    addFieldWatcher(this.binding.passwordField);
    addFieldWatcher(this.binding.firstNameField);
    addFieldWatcher(this.binding.lastNameField);
    addFieldWatcher(this.binding.postcodeField);
    setupTermsLinks();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    AppUtils.onActivityResumed(this);
  }
}
