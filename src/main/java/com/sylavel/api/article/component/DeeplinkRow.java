/*
 * Shows a full-width, expandable row with an app's wordmark and, when a secondary icon is given, a
 * sponsor logo with a powered-by label. A click tries to launch the installed app named by
 * packageName and falls back to its store page. The click then goes to the optional listener
 * either way.
 */
package com.sylavel.api.article.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.api.article.R;

public class DeeplinkRow extends Row {

    private int iconRes;
    /**
     * Zero means no secondary icon; bindViewHolder shows the sponsor views only when this is
     * positive.
     */
    private int secondaryIconRes = 0;
    private String packageName;
    private View.OnClickListener clickListener2;

    public DeeplinkRow(Context context, TextStyle callback, @DrawableRes int iconRes, String packageName, View.OnClickListener clickListener2) {
        super(context, RowType.SECTION_DEEPLINK_SC, R.layout.section_item_deeplink_sc, callback);
        this.iconRes = iconRes;
        this.packageName = packageName;
        this.clickListener2 = clickListener2;
    }

    public DeeplinkRow(Context context, TextStyle callback, @DrawableRes int iconRes, @DrawableRes int secondaryIcon, String packageName, View.OnClickListener clickListener2) {
        // Delegates to the main constructor, then sets the secondary icon that turns on the
        // sponsor views.
        this(context, callback, iconRes, packageName, clickListener2);
        this.secondaryIconRes = secondaryIcon;
    }

    public static class DeeplinkViewHolder extends RecyclerView.ViewHolder {

        private ImageView wordmarkView;
        private ImageView sponsorLogo;
        private TextView poweredByView;

        public DeeplinkViewHolder(View itemView) {
            super(itemView);
            wordmarkView = (ImageView) itemView.findViewById(R.id.imageview_wordmark);
            sponsorLogo = (ImageView) itemView.findViewById(R.id.section_item_deeplink_sc_sponsor_logo);
            poweredByView = (TextView) itemView.findViewById(R.id.section_item_deeplink_sc_powered_by);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder) {
        DeeplinkViewHolder holder = (DeeplinkViewHolder)viewHolder;
        holder.wordmarkView.setImageResource(iconRes);

        // Both branches set visibility explicitly, so a recycled holder does not keep the sponsor
        // views of an earlier row.
        if (secondaryIconRes > 0) {
            holder.sponsorLogo.setImageResource(secondaryIconRes);
            holder.sponsorLogo.setVisibility(View.VISIBLE);
            holder.poweredByView.setVisibility(View.VISIBLE);
        } else {
            holder.sponsorLogo.setVisibility(View.GONE);
            holder.poweredByView.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder newViewHolder(View view) {
        return new DeeplinkViewHolder(view);
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return true;
    }

    @Override
    public void onChildClick(Row row, View view) {
        // Needs a context and a non-empty package name; otherwise only the listener runs.
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry, so addCategory throws and the catch opens the store page
                // instead.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                context.startActivity(launchIntent);
            } catch (Exception e) {
                // Builds a market: URI ending in the package name, which opens that app's store
                // listing.
                Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                context.startActivity(storeIntent);
            }
        }
        // Runs whether or not an app or store page was opened.
        if (clickListener2 != null) {
            clickListener2.onClick(view);
        }
    }
}
