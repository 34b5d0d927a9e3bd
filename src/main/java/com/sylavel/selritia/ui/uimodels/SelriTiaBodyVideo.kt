package com.sylavel.selritia.ui.uimodels

/** A video inside a live blog's body: it carries the same fields as the hero video, so it is that class. */
typealias SelriTiaBodyVideo = HeroVideo
