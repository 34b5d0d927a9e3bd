/*
 * Hosts a SettingsFragment in one container and routes page choices from the settings and About
 * screens. Some choices start another activity or an external view intent, two open debug input
 * dialogs that launch an article, gallery or long-form preview, and the rest replace the
 * container's fragment with slide animations and a back-stack entry. The page dialogs are platform
 * DialogFragments shown through the platform fragment manager, while page fragments go through the
 * support fragment manager. appConfig is read in onCreate and used by onSettingsPageSelected, so
 * page routing depends on onCreate having run first.
 */
package com.sylavel.handset;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylavel.android_analytics.AnalyticsTracker;
import com.sylavel.api.config.ConfigManager;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.fragment.AboutFragment;
import com.sylavel.handset.fragment.CustomFontSettingFragment;
import com.sylavel.handset.fragment.DeleteAccountFragment;
import com.sylavel.handset.fragment.NotificationFragment;
import com.sylavel.handset.fragment.SettingsFragment;
import com.sylavel.handset.fragment.WebViewFragment;
import com.sylavel.handset.ui.settings.AbTestingVariantActivity;
import com.sylavel.handset.utils.AboutOption;
import com.sylavel.handset.utils.AppPreferences;
import com.sylavel.handset.utils.NielsenConfig;
import com.sylavel.handset.utils.SettingsPage;
import com.sylavel.handset.v2.ArticlePagerActivityV2;
import com.sylavel.heraldsun.R;

import javax.inject.Inject;

public class SettingsActivity extends BaseHandsetActivity implements SettingsFragment.SettingsPageListener, AboutFragment.AboutListener, DeleteAccountFragment.DeleteAccountListener {

    /**
     * Restored by its "SETTING" tag or created in onCreate; not read again in this class.
     */
    SettingsFragment settingsFragment;
    private AppConfig appConfig;

    /**
     * Injected; a null URL from it blocks the Nielsen page in onSettingsPageSelected.
     */
    @Inject
    NielsenConfig nielsenConfig;

    /**
     * Reuses the CAPI ID dialog layout to take a long-form URL instead of an ID, and passes that
     * URL to the article pager rather than putting it in the link.
     */
    public static class LongFormInputDialog extends DialogFragment {
        public LongFormInputDialog() {
            // Empty constructor required for DialogFragment
        }

        @Override
        public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
            View longFormDialogView = layoutInflater.inflate(R.layout.capi_id_input_dialog, viewGroup, false);
            // the CAPI ID input layout is reused here
            EditText longFormURLInput = (EditText) longFormDialogView.findViewById(R.id.capi_id);
            longFormURLInput.setHint("Input Long Form URL");
            Button dismiss = (Button) longFormDialogView.findViewById(R.id.dismiss);
            dismiss.setOnClickListener(this::dismissDialog);
            // The article button is the only preview action here; its click reads whatever text is
            // in the field at that moment, empty included.
            longFormDialogView.findViewById(R.id.preview_article).setOnClickListener(view -> openLongFormPreview(longFormURLInput, view));
            // can only preview long form in the article preview
            longFormDialogView.findViewById(R.id.preview_gallery).setVisibility(View.GONE);

            return longFormDialogView;
        }

        @Override
        public void onStart() {
            super.onStart();

            // Stretches the dialog window to the full screen width while keeping its height to its
            // content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private void dismissDialog(View v) {
            dismiss();
        }

        /**
         * Builds an explicit intent to ArticlePagerActivityV2 whose data is the fixed path
         * article/LONG_FORM under the app scheme, carrying the typed URL as the "LONG_FORM_URL"
         * extra; unlike the CAPI dialog it leaves the dialog open after starting.
         */
        private void openLongFormPreview(EditText capiInputText, View view) {
            Intent intent = new Intent(getActivity(), ArticlePagerActivityV2.class);
            intent.setData(Uri.parse(getString(R.string.app_scheme) + "://article/LONG_FORM"));
            intent.putExtra("LONG_FORM_URL", capiInputText.getText().toString());
            startActivity(intent);
        }
    }

    public static class CAPIIDInputDialog extends DialogFragment {

        public CAPIIDInputDialog() {
            // Empty constructor required for DialogFragment
        }

        @Override
        public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
            View capiDialogView = layoutInflater.inflate(R.layout.capi_id_input_dialog, viewGroup, false);
            AppCompatEditText capiInputText = (AppCompatEditText) capiDialogView.findViewById(R.id.capi_id);
            capiInputText.setHint("Input CAPI ID");

            // Prefills the field with the last ID typed in this dialog; an empty saved value
            // leaves the field blank so the hint shows.
            if (!AppPreferences.getLastOpenedCapiIdInDebug(capiDialogView.getContext()).isEmpty()) {
                capiInputText.setText(AppPreferences.getLastOpenedCapiIdInDebug(capiDialogView.getContext()));
            }

            AppCompatButton dismiss = (AppCompatButton) capiDialogView.findViewById(R.id.dismiss);
            dismiss.setOnClickListener(view -> dismissDialog(view));
            capiDialogView.findViewById(R.id.preview_article).setOnClickListener(view -> openArticlePreview(capiInputText, view));
            capiDialogView.findViewById(R.id.preview_gallery).setOnClickListener(view -> openGalleryPreview(capiInputText, view));
            capiInputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // Saves on every keystroke, so the next time the dialog opens it restores the
                    // last text even if no preview was ever launched.
                    AppPreferences.setLastOpenedCapiIdInDebug(capiDialogView.getContext(), charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            return capiDialogView;
        }

        @Override
        public void onStart() {
            super.onStart();

            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private void dismissDialog(View v) {
            dismiss();
        }

        private void openArticlePreview(AppCompatEditText capiInputText, View view) {
            launchPreview(capiInputText, "%s://article/%s");
        }

        private void openGalleryPreview(AppCompatEditText capiInputText, View view) {
            launchPreview(capiInputText, "%s://gallery/%s");
        }

        private void launchPreview(AppCompatEditText capiInputText, String s) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(s, getString(R.string.app_scheme), capiInputText.getText().toString()))));
            dismiss();
        }


    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        appConfig = (AppConfig) ConfigManager.getInstance(getApplicationContext()).getCachedConfig(AppConfig.class);

        // Looks the fragment up by tag first so a recreated activity keeps the fragment the
        // manager restored; it is added only when there is no saved state, because after a restore
        // the manager re-adds it itself. A missing "goto_page" extra is passed on as null.
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("SETTING");
        if (settingsFragment == null) {
            if (savedInstanceState == null) {
                settingsFragment = SettingsFragment.newInstance((SettingsPage) getIntent().getSerializableExtra("goto_page"));
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, settingsFragment, "SETTING")
                        .commit();
            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up behaves like Back, which pops the last page fragment pushed by
                // onSettingsPageSelected.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOptionSelected(AboutOption key) {
        // The About page's options are settings pages of the same name.
        onSettingsPageSelected(SettingsPage.valueOf(key.name()));
    }

    @Override
    public void onSettingsPageSelected(SettingsPage settingsPage) {
        // Stays null for cases that leave the activity's fragments alone; TERMS breaks with it
        // null, so the final check skips the transaction.
        Fragment fragment = null;
        switch (settingsPage) {
            case TERMS:
                // Opens the terms URL from the cached config outside this activity through an
                // implicit view intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appConfig.getTermsConditions())));
                break;
            case AB_TESTING_VARIANTS:
                startActivity(new Intent(this, AbTestingVariantActivity.class));
                return;
            case ABOUT:
                fragment = AboutFragment.newInstance();
                break;
            case NOTIFICATION:
                fragment = NotificationFragment.newInstance();
                break;
            case PRIVACY:
                fragment = WebViewFragment.newInstance(appConfig.getPrivacyPolicy(), getString(R.string.label_privacy));
                break;
            case FAQ:
                fragment = WebViewFragment.newInstance(appConfig.getFaqUrl(), getString(R.string.drawer_menu_faq));
                break;
            case DELETE_MY_ACCOUNT:
                fragment = DeleteAccountFragment.newInstance();
                break;
            case NIELSEN:
                // Without a Nielsen URL only a short toast is shown and no page is pushed.
                if (nielsenConfig.getUrl() == null) {
                    Toast.makeText(this, R.string.nielsen_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment = WebViewFragment.newInstance(nielsenConfig.getUrl(), getString(R.string.label_nielsen));
                break;
            case FONT_SIZE:
                // Records a page view for the font-size screen before its fragment is pushed.
                AnalyticsTracker.getInstance().trackPage(this, getString(R.string.analytics_brand_name),
                        getString(R.string.analytics_site_name), "Adjust font size", null, null, null);
                fragment = CustomFontSettingFragment.newInstance();
                break;
            case CAPI:
                // The platform fragment manager is needed here because both dialogs extend
                // android.app.DialogFragment, not the support version.
                final FragmentManager fragmentManager = getFragmentManager();
                CAPIIDInputDialog capiInputDialog = new CAPIIDInputDialog();
                capiInputDialog.show(fragmentManager, "TAG_CAPI");
                return;
            case LONG_FORM:
                final FragmentManager longFormFragmentManager = getFragmentManager();
                LongFormInputDialog longFormInputDialog = new LongFormInputDialog();
                longFormInputDialog.show(longFormFragmentManager, "LONG_FORM");
                return;
        }

        // Replaces the current page and records the change on the back stack, so Back restores the
        // previous page; the four animations are enter, exit, pop-enter and pop-exit, giving a
        // leftward slide forward and a rightward slide back.
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.to_left_enter, R.anim.to_left_exit,
                    R.anim.to_right_enter, R.anim.to_right_exit);
            ft.replace(R.id.fragment_container, fragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }
}
