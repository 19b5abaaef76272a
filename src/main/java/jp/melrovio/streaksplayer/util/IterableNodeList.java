/*
 * Lets a for-each loop walk a DOM NodeList. Each iterator call copies the nodes into a new
 * ArrayList and iterates that copy.
 */
package jp.melrovio.streaksplayer.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A DOM NodeList that for-each loops can walk.
 */
public final class IterableNodeList implements Iterable<Node> {

    private final NodeList nodeList;

    public IterableNodeList(NodeList nodeList) {
        this.nodeList = nodeList;
    }

    /**
     * Walks the nodes the list holds when the walk starts, so nodes inserted into the parent while
     * walking (as parseSegmentBase does) neither shift nor repeat the ones still to come.
     */
    @Override
    public Iterator<Node> iterator() {
        // The copy costs one pass over the list per loop, and removing through the iterator
        // changes only the copy.
        List<Node> nodes = new ArrayList<>();
        for (int index = 0; index < nodeList.getLength(); index++) {
            nodes.add(nodeList.item(index));
        }
        return nodes.iterator();
    }
}
