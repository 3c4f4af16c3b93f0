// Stand-in for the uframe framework.
package com.callevex.uframe.common.anno;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Dic {
    String value();
}
