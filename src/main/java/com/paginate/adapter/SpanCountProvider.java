/*
 * Reports the span count a grid row must fill for full width.
 */
package com.paginate.adapter;

/**
 * Supplies the number of spans a full-width row must take.
 */
interface SpanCountProvider {
    int getSpanCount();
}
