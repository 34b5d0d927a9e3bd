/*
 * Empty interface; implementing it adds no methods.
 */
package paging.core;

public interface PagingMarker {
}
