/*
 * Empty Serializable model passed between screens as the extra_catalog extra.
 */
package com.velrotor.reader.base.model;

import java.io.Serializable;

public class Catalog implements Serializable {
}
