package com.sylavel.handset.utils

import android.content.Context
import android.widget.ImageView
import app.image.loadImageWithPlaceholders as loadImageDefaults
import com.bumptech.glide.Glide
import com.sylavel.api.sports.model.Team
import com.sylavel.heraldsun.R
import flags.FlagResolver

object TeamLogoLoader {
    fun loadTeamLogo(context: Context, view: ImageView?, sport: String, team: Team) {
        // A null view means nothing is loaded.
        view?.let { loadLogo(context, it, sport, team.code, team.id) }
    }

    fun loadLogo(context: Context, flagImage: ImageView, sport: String?, teamCode: String?, teamId: Int?) {
        //set to default image if any of the input is null
        if (sport == null || teamCode == null || teamId == null) {
            Glide.with(flagImage).load(R.drawable.flag_default).dontAnimate().into(flagImage)
            return
        }
        //use the bundled flag drawable if available, otherwise load it from the endpoint
        val flagDrawable = FlagResolver.getFlagDrawable(sport, teamCode)
        // The resolver returns the default drawable when no bundled flag exists, so the flag is
        // then fetched from the endpoint using sport and team id.
        if (flagDrawable == R.drawable.flag_default) {
            flagImage.loadImageDefaults(context.getString(R.string.flag_foxsports_endpoint, sport, teamId))
        } else {
            Glide.with(flagImage).load(flagDrawable).into(flagImage)
        }
    }
}
