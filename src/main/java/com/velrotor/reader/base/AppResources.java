/*
 * Empty class that both repositories take as a dependency.
 */
package com.velrotor.reader.base;

public class AppResources {
}
