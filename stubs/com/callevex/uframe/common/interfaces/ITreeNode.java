// Stand-in for the uframe framework.
package com.callevex.uframe.common.interfaces;

public interface ITreeNode<T> {
    Object id();

    Object pid();

    void addChild(T node);
}
