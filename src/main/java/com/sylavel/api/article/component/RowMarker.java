/*
 * Empty interface declaring no methods, usable only as a type tag.
 */
package com.sylavel.api.article.component;

public interface RowMarker {}
