package com.sylavel.newscomau.app.models

import java.io.Serializable

/**
 * The sponsor of a podcast article frame, as the server sends it with the frame's params. Nothing
 * reads its contents.
 */
class Sponsor : Serializable
