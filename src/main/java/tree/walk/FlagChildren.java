/*
 * GraphWalk neighbor function: each node is cast to MemberNode, and its neighbors come from
 * TreeWalks.memberChildren with the boolean fixed at construction.
 */
package tree.walk;

import graph.GraphWalk;

import nodes.MemberNode;

class FlagChildren implements GraphWalk.Neighbors {
    private final boolean includeRoot;

    public FlagChildren(boolean z) {
        this.includeRoot = z;
    }

    @Override
    public Iterable getNeighbors(final Object obj) {
        return TreeWalks.memberChildren(this.includeRoot, (MemberNode) obj);
    }
}
