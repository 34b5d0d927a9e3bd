package com.news.screens.repository.network.twitter

import com.news.screens.repository.parse.Parser

/**
 * Interface for parsing source of oEmbed Twitter widget response from Twitter servers
 */
interface TwitterParser : Parser<TwitterResponse>
