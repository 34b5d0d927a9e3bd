package com.news.screens.repository.typeadapter.annotations

/**
 * The annotated String holds a colour ("#RGB", "#RRGGBB" or "#AARRGGBB"). Verifiers check it with
 * the validator registered under this annotation's class.
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.PROPERTY, AnnotationTarget.VALUE_PARAMETER)
annotation class ColorString
