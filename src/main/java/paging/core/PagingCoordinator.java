/*
 * Extends two interfaces and adds fetchPage, which takes a block and a continuation.
 */
package paging.core;

public interface PagingCoordinator extends fe0.o0_2, he0.z_2 {

    Object fetchPage(hb0.a_2 block, ya0.d_2 continuation);

}
