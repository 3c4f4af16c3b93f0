// Stand-in for the uframe framework.
package com.callevex.uframe.common.model;

import lombok.Data;

@Data
public class JsonResult<T> {
    private int code;
    private String msg;
    private T data;

    public static JsonResult ok() {
        return new JsonResult();
    }

    public JsonResult data(Object data) {
        this.data = (T) data;
        return this;
    }
}
