/*
 * Stateless GraphWalk neighbor function that casts each node to ScopeNode and returns
 * TreeWalks.scopeChildren of it; INSTANCE can be shared.
 */
package tree.walk;

import graph.GraphWalk;

import nodes.ScopeNode;

class ScopeChildren implements GraphWalk.Neighbors {
    public static final ScopeChildren INSTANCE = new ScopeChildren();

    public ScopeChildren() {
    }

    @Override
    public Iterable getNeighbors(Object obj) {
        return TreeWalks.scopeChildren((ScopeNode) obj);
    }
}
