/*
 * Returns the subcomponent of the first registered audio extension; throws NoSuchElementException
 * if none is registered.
 */
@file:JvmName("NewskitAudioExtensionKt")

package com.sylavel.newskit.audio

import com.sylavel.newskit.NewsKitApplication
import com.sylavel.newskit.audio.di.AudioSubcomponent

fun NewsKitApplication.audioSubcomponent(): AudioSubcomponent {
    return (this.newskitExtensions.first {
        it is NewskitAudioExtension
    } as NewskitAudioExtension).subcomponent
}
