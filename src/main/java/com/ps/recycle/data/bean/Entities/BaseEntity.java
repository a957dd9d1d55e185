/*
 * Serializable base type for the entity classes in this package; it adds no fields or methods.
 */
package com.ps.recycle.data.bean.Entities;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
