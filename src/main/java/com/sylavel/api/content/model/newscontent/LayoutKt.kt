/*
 * Declares an empty class with no fields, methods or state.
 */
package com.sylavel.api.content.model.newscontent

class LayoutKt
