/*
 * Callback pair through which data sources deliver a result or an error message.
 */
package com.dorvavel.sxk.datasource;

/**
 * Class Desc:回调接口
 */
public interface DataSourceCallBack<T> {

    void success(T t);

    void error(String message);
}
