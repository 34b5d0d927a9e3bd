/*
 * Shows a promotional row for a separate digital edition app, with a logo, a two-part styled
 * headline and a button that either opens the app or sends the user to its store listing. Whether
 * the app is installed is checked once when the row is constructed and decides the button label.
 * The holder builds the spanned title when it is created and bindViewHolder only copies it into
 * the message view, so the title's layout depends on whether the kicker was hidden when the holder
 * was made.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;
import com.sylavel.api.article.views.CustomTypefaceSpan;
import app.image.ImageViewLoadKt;
import app.article.story.FontLoader;

public class DigitalEditionDeepLinkRow extends SectionRow {

    private final boolean appInstalled;
    private final int position2;

    public DigitalEditionDeepLinkRow(Context context, int position) {
        // No story or text style is passed to the base row.
        super(context, null, RowType.SECTION_DEEPLINK, R.layout.section_row_de_link, null);
        this.position2 = position;
        // The install check is cached; installing or removing the app later is not reflected until
        // a new row is built.
        this.appInstalled = isDigitalEditionInstalled(context);
    }

    private boolean isDigitalEditionInstalled(Context context) {
        final String digitalEditionPackage = context.getString(R.string.digital_edition_package);
        PackageManager packageManager = context.getPackageManager();
        boolean appInstalled;
        try {
            // getApplicationInfo throws NameNotFoundException for a package that is not installed,
            // which is mapped to false.
            appInstalled = packageManager.getApplicationInfo(digitalEditionPackage,
                    PackageManager.GET_ACTIVITIES) != null;
        } catch (PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        DeepLinkViewHolder deepLinkViewHolder = (DeepLinkViewHolder) viewHolder;
        if (appInstalled) {
            deepLinkViewHolder.startButton
                    .setText(deepLinkViewHolder.itemView.getContext().getString(R.string.open_app));
        } else {
            deepLinkViewHolder.startButton
                    .setText(deepLinkViewHolder.itemView.getContext()
                            .getString(R.string.download_app));
        }
        // The logo location is read from a string resource.
        ImageViewLoadKt.loadImage(deepLinkViewHolder.logoView, context.getString(R.string.digital_edition_image));
        deepLinkViewHolder.messageView.setText(deepLinkViewHolder.title);
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new DeepLinkViewHolder(view, appInstalled, isKickerHidden());
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    private static class DeepLinkViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView logoView;
        public TextView messageView;
        public Button startButton;
        public SpannableString title;

        public DeepLinkViewHolder(View view, boolean appInstalled, boolean kickerHidden) {
            super(view);
            final Context context = view.getContext();
            logoView = view.findViewById(R.id.imageview_de_link_logo);
            messageView = view.findViewById(R.id.textview_de_link_message);

            startButton = view.findViewById(R.id.button_de_link_start);
            startButton.setTypeface(FontLoader.loadFont(context, context
                    .getString(R.string.font_roboto_bold)));

            startButton.setOnClickListener((viewId) ->
                launchDigitalEdition(context, viewId));

            String mainTitle = view.getContext().
                    getString(R.string.de_deeplink_title);

            // A newline is inserted at index 16 when the kicker is shown, so the title needs at
            // least 16 characters; for example "ABCDEFGHIJKLMNOPQR" becomes
            // "ABCDEFGHIJKLMNOP\nQR".
            if (!kickerHidden) {
            mainTitle =
                    mainTitle.substring(0, 16) +
                    "\n" +
                    mainTitle.substring(16);
            }

            title = new SpannableString(mainTitle);
            CustomTypefaceSpan boldCondensedFontTypefaceSpan =
                    new CustomTypefaceSpan("",
                            FontLoader.loadFont(view.getContext(), view.getContext().getString(R.string.font_roboto_condensed_bold)));

            CustomTypefaceSpan ligthCondensedFontTypefaceSpan =
                    new CustomTypefaceSpan("",
                            FontLoader.loadFont(view.getContext(), view.getContext().getString(R.string.font_roboto_condensed_light)));

            // The split point is 16 when the kicker is hidden and 15 otherwise; everything before
            // it is bold condensed and the rest light condensed and sky blue. In the example
            // above, with the kicker shown, "ABCDEFGHIJKLMNO" is bold and "P\nQR" is light.
            title.setSpan(boldCondensedFontTypefaceSpan, 0, kickerHidden ? 16 : 15, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setSpan(ligthCondensedFontTypefaceSpan, kickerHidden ? 16 : 15, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


            ForegroundColorSpan colorSpan = new ForegroundColorSpan( view.getContext()
                    .getResources().getColor(R.color.sky_blue));
            title.setSpan(colorSpan, kickerHidden ? 16 : 15, title.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // With the kicker hidden the whole title is scaled by 1.42, the button moves beside
            // the message and is centred vertically, addRule with BELOW and 0 clears any BELOW
            // rule, and the logo gets horizontal margins.
            if (kickerHidden) {
                RelativeSizeSpan s = new RelativeSizeSpan(1.42f);
                title.setSpan(s, 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                RelativeLayout.LayoutParams startButtonParams = (RelativeLayout.LayoutParams) startButton.getLayoutParams();
                startButtonParams.addRule(RelativeLayout.RIGHT_OF, R.id.textview_de_link_message);
                startButtonParams.addRule(RelativeLayout.BELOW, 0);
                startButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);

                RelativeLayout.LayoutParams messageParams = (RelativeLayout.LayoutParams) messageView.getLayoutParams();
                messageParams.addRule(RelativeLayout.CENTER_VERTICAL);
                int hMargin = view.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);

                RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
                logoParams.setMargins(hMargin, 0, hMargin, 0);
            }
        }

        /**
         * getLaunchIntentForPackage returns null when the package has no launch activity or is not
         * installed, so addCategory throws and the catch opens the store's market URI for the
         * package instead.
         */
        private static void launchDigitalEdition(Context context, View view) {
            final String digitalEditionPackage = context.getString(R.string.digital_edition_package);
            try {
                Intent intent =
                        context.getPackageManager().getLaunchIntentForPackage(digitalEditionPackage);

                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(intent);
            } catch (Exception e) {
                if (digitalEditionPackage != null) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + digitalEditionPackage)));
                }
            }
        }
    }
}
