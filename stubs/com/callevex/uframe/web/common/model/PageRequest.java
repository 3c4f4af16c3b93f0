// Stand-in for the uframe framework.
package com.callevex.uframe.web.common.model;

import lombok.Data;

@Data
public class PageRequest {
    private long page = 1;
    private long rows = 10;
}
