/*
 * Opens horoscope articles using the article breach type and the theater content layout, and
 * exposes its type string as TYPE.
 */
package com.news.metroreel.ui.horoscopes

import com.news.metroreel.R
import com.news.metroreel.ui.MEBaseArticleActivity
import com.news.metroreel.ui.breach.BreachManager

class MEHoroscopeArticleActivity : MEBaseArticleActivity() {

    override fun getBreachType(): BreachManager.BreachType = BreachManager.BreachType.ARTICLE

    override fun layoutId(): Int = R.layout.article_theater_content

    companion object {
        const val TYPE = "horoscopeArticle"
    }
}
