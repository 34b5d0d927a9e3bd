/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.sylavel.api.article.component;

abstract public class SectionRowBase {
}
