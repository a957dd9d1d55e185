/*
 * Growable char array that appends single chars or strings and renders the filled part as a
 * String. Both append methods and ensureCapacity grow the array through expand. clear only resets
 * the length, so the allocated array is kept and reused.
 */
package com.megvii.meglive_sdk.volley.buffer;

import java.io.Serializable;

/**
 * 动态数组,解决对于固定数组一开始得指定容量的问题
 */
public final class CharArrayBuffer implements Serializable {

    /**
     * 底层数据,动态变化
     */
    private char[] buffer;
    /**
     * 实际占用的数组空间
     */
    private int len;

    /**
     * 动态数组的初始容量
     * 如果超过了就需要扩容,扩容后至少是当前容量的两倍
     */
    public CharArrayBuffer(final int capacity) {
        super();
        Args.check(capacity, "Buffer capacity");
        this.buffer = new char[capacity];
    }

    /**
     * Allocates the larger of twice the current length and newlen, then copies only the first len
     * chars. Example: length 4, len 4, appending a 10-char string gives newlen 14, and max(8, 14)
     * = 14. With a zero-length array, doubling gives 0, so newlen decides.
     */
    private void expand(final int newlen) {
        final char newbuffer[] = new char[Math.max(this.buffer.length << 1, newlen)];
        System.arraycopy(this.buffer, 0, newbuffer, 0, this.len);
        this.buffer = newbuffer;
    }

    /**
     * 清空动态数组
     */
    public void clear() {
        this.len = 0;
    }

    /**
     * 向动态数组中追加字符
     */
    public void append(final char ch) {
        int newlen = this.len + 1;
        if (newlen > this.buffer.length) {
            expand(newlen);
        }
        this.buffer[this.len] = ch;
        this.len = newlen;
    }

    /**
     * 确保当前缓存能承载即将要向里面装的东西,如果超过的缓存就要扩容
     */
    public void ensureCapacity(int required) {
        if (required <= 0) {
            return;
        }
        int available = this.buffer.length - this.len;
        //待扩容的缓存比即将要装入的要小,则扩容
        if (required > available) {
            expand(this.len + required);
        }
    }

    /**
     * 向动态数组中追加String,先获取到即将需要的总容量,确保缓存足够装这么多东西,如果不够则扩容
     * 再将字符串中的内容向缓存中填充
     */
    public void append(final String str) {
        // A null string is written as the four chars of "null".
        String chars = str != null ? str : "null";
        final int strlen = chars.length();
        final int newlen = this.len + strlen;
        if (newlen > this.buffer.length) {
            expand(newlen);
        }
        //将str的信息拷贝到内部缓存
        chars.getChars(0, strlen, this.buffer, this.len);
        //更新长度信息
        this.len = newlen;
    }


    @Override
    public String toString() {
        return new String(buffer, 0, len);
    }

}
