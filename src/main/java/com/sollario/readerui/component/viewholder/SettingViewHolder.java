package com.sollario.readerui.component.viewholder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollario.readerui.R;

/**
 * A settings row: icon, title, description and next arrow, plus the toggle switch or the custom
 * text of the rows that have one (null otherwise). A tap on the row goes to the click listener.
 */
public class SettingViewHolder extends RecyclerView.ViewHolder {

    public ImageView mIcon;
    public TextView mTitle;
    public TextView mDescription;
    public ImageView mNextIcon;
    public CompoundButton mToggleSwitch;
    public TextView mCustomText;

    public SettingViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        mIcon = itemView.findViewById(R.id.ps_setting_icon);
        mTitle = itemView.findViewById(R.id.ps_setting_title);
        mDescription = itemView.findViewById(R.id.ps_setting_description);
        mNextIcon = itemView.findViewById(R.id.ps_setting_next);
        mToggleSwitch = itemView.findViewById(R.id.ps_setting_toggle);
        mCustomText = itemView.findViewById(R.id.ps_setting_customText);
        itemView.setOnClickListener(clickListener);
    }
}
