/*
 * Maps credited source names to logo drawables and looks up the logo to show for a video's credit.
 * findDrawable matches creditedSource exactly, including case. An original source of "dttv", in
 * any letter case, overrides the match with the dttv logo even when no entry matches.
 */
package com.sylavel.videos.util

import android.content.Context
import android.graphics.drawable.Drawable
import com.sylavel.videos.R

/**
 * The creditedSource strings mix domains, display names and one-word names, and an incoming credit
 * must equal one of them character for character to find its drawable.
 */
enum class NewsSource(val creditedSource: String, val imageDrawableRes: Int) {
  AUSTRIAL_BEST_RECIPE("bestrecipes.com.au", R.drawable.austrial_best_recipe),
  BODY_SOUL("bodyandsoul.com.au", R.drawable.body_soul),
  CAIRN_POST("Cairns Post", R.drawable.cairn_post),
  CODE_SPORTS("Code Sports", R.drawable.code_sports),
  DELICIOUS("delicious.com.au", R.drawable.delicious),
  ESCAPE("Escape", R.drawable.escape),
  FOX_SPORTS("FoxSports", R.drawable.fox_sports),
  GEELONG_ADVERTISER("Geelong Advertiser", R.drawable.geelong_advertiser),
  GOLD_COST_BULLETIN("Gold Coast Bulletin", R.drawable.gold_cost_bulletin),
  GQ("Gq.com.au", R.drawable.gq),
  HERALD_SUN("Herald Sun", R.drawable.herald_sun),
  KIDS_NEWS("Kids News", R.drawable.kids_news),
  KIDSPOT("kidspot.com.au", R.drawable.kidspot),
  MERCURY("Mercury", R.drawable.mercury),
  NEWS_COM_AU("news.com.au", R.drawable.news_com_au),
  NT_NEWS("NT News", R.drawable.nt_news),
  PUNTERS("Punters", R.drawable.punters),
  RACENET("Racenet", R.drawable.racenet),
  SKYNEWS("SkyNews", R.drawable.sky_news_logo),
  TASTE("taste.com.au", R.drawable.taste),
  THE_ADVERTISER("adelaidenow", R.drawable.the_advertiser),
  THE_AUSTRLIAN("The Australian", R.drawable.the_australian),
  THE_CHRONICLE("The Chronicle", R.drawable.the_chronicle),
  THE_COURIER_MAIL("The Courier-Mail", R.drawable.the_courier_mail),
  THE_DAILY_TELEGRAPH("The Daily Telegraph", R.drawable.the_daily_telegraph_image),
  TOWNVILLE_BULLETINE("Townsville Bulletin", R.drawable.townville_bulletine),
  VOGUE("vogue.com.au", R.drawable.vogue),
  WEEKLY_TIMES("Weekly Times Now", R.drawable.weekly_times),
  ;

  companion object {
    /**
     * For example, ("Herald Sun", "DTTV") gives the dttv logo, ("Herald Sun", "web") gives the
     * Herald Sun logo, and ("herald sun", "web") gives null because the match is case-sensitive.
     */
    fun findDrawable(context: Context, creditedSource: String, originalSource: String): Drawable? = entries
      .find { it.creditedSource == creditedSource }
      .run {
        if (originalSource.lowercase() == "dttv") {
          context.getDrawable(R.drawable.dttv)
        } else {
          this?.imageDrawableRes?.let { context.getDrawable(it) }
        }
      }
  }
}
