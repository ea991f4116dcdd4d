/*
 * Empty API class injected into both repositories.
 */
package com.velrotor.reader.base.network.api;

public class ContentApi {
}
