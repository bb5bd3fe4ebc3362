package com.mellario.moposns.api;

/**
 * Collects data-point records; destroy ends collection.
 */
public interface IDataPointSupport {

    /**
     * 追加请求，异常情况下时Object会转String
     * @param appendObj
     */
    void append(Object appendObj);

    /**
     * 追加异常请求
     * @param errorObj
     */
    void appendErrorData(Object errorObj);

    /**
     * 销毁请求
     */
    void destroy();

}
