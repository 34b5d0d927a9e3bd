/*
 * Lets a modifier node publish values through getProvidedValues and look values up with read. read
 * searches outward through node chains, expanding delegating nodes with a small stack, and the
 * first provider whose map contains the local wins. The default map is empty, so a provider that
 * does not override it is passed over.
 */
package app.compose.modifierlocal;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;

import checks.Preconditions;
import collection.MutableVector;
import layout.DelegatableNode;
import layout.DelegatingNode;
import layout.NodeChain;
import layout.NodeKinds;
import layout.NodeUtils;

public interface ModifierLocalProvider extends ModifierLocalReader, DelegatableNode {

    // Walks up the ancestor nodes looking for a provider of the given local,
    // falling back to the local's default value
    @Override
    default Object read(ModifierLocal modifierLocal) {
        if (!getNode().isAttached()) {
            Preconditions.fail("ModifierLocal accessed from an unattached node");
        }
        // Nodes whose kind set shares no bit with this mask are skipped throughout the search.
        int mask = NodeKinds.mask(32);
        if (!getNode().isAttached()) {
            Preconditions.checkFailed("visitAncestors called on an unattached node");
        }
        // The search starts at the parent, so this node's own provided values are never consulted.
        Modifier.Node ancestor = getNode().getParent$ui_release();
        LayoutNode layoutNode = NodeUtils.requireLayoutNode(this);
        while (layoutNode != null) {
            // If the chain head's aggregate kind set has no bit of the mask, this layout node is
            // skipped without visiting its nodes.
            if ((layoutNode.h0().getHead().getAggregateChildKindSet$ui_release() & mask) != 0) {
                for (; ancestor != null; ancestor = ancestor.getParent$ui_release()) {
                    if ((ancestor.getKindSet$ui_release() & mask) != 0) {
                        Modifier.Node currentNode = ancestor;
                        MutableVector pending = null;
                        while (currentNode != null) {
                            // A provider that lacks the local ends this branch; its delegates are
                            // not searched.
                            if (currentNode instanceof ModifierLocalProvider) {
                                ModifierLocalProvider provider = (ModifierLocalProvider) currentNode;
                                if (provider.getProvidedValues().contains(modifierLocal)) {
                                    return provider.getProvidedValues().get(modifierLocal);
                                }
                            } else if ((currentNode.getKindSet$ui_release() & mask) != 0 && currentNode instanceof DelegatingNode) {
                                Modifier.Node delegate = ((DelegatingNode) currentNode).getDelegate$ui_release();
                                int i = 0;
                                for (; delegate != null; delegate = delegate.getChild$ui_release()) {
                                    if ((delegate.getKindSet$ui_release() & mask) != 0) {
                                        // The first match is examined next, in place. From the
                                        // second match on, it and every later match go onto
                                        // pending. Example: if delegates A and C match, A becomes
                                        // current, then C pushes A and C and clears current.
                                        if (++i == 1) {
                                            currentNode = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (currentNode != null) {
                                                pending.add(currentNode);
                                                currentNode = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one match the loop goes straight on to it; with no
                                // match or several, the next node comes from pending.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            currentNode = NodeUtils.pop(pending);
                        }
                    }
                }
            }
            // Moves to the layout node given by o0; if it has a node chain, the search resumes at
            // that chain's tail.
            layoutNode = layoutNode.o0();
            if (layoutNode != null) {
                NodeChain nodes = layoutNode.h0();
                if (nodes != null) {
                    ancestor = nodes.getTail();
                    continue;
                }
            }
            // Cleared so that a node left over from a skipped chain is not walked as part of the
            // next one.
            ancestor = null;
        }
        // Reached only when no provider holds the local; the factory runs again on every such
        // read.
        return modifierLocal.getDefaultFactory().invoke();
    }

    default ModifierLocalMap getProvidedValues() {
        return EmptyModifierLocalMap.EMPTY;
    }
}
