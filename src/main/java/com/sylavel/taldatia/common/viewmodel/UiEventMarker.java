/*
 * Empty interface: declares no methods, so implementing it only tags a type.
 */
package com.sylavel.taldatia.common.viewmodel;

public interface UiEventMarker {
}
