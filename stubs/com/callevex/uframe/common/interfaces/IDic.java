// Stand-in for the uframe framework.
package com.callevex.uframe.common.interfaces;

public interface IDic {
    String text();
}
