/*
 * A generic reply envelope. BaseApi reads the data payload only after checking the code and msg.
 */
package com.ps.recycle.data.bean.results;

/**
 * The reply envelope of every Api call: code and msg from BaseDataResult, and the payload in data.
 */
public class DataResult<T> extends BaseDataResult {

    T data;

    public T getData() {
        return data;
    }
}
