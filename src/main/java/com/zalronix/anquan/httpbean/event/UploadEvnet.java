/*
 * Has no members, so an instance carries nothing beyond its class.
 */
package com.zalronix.anquan.httpbean.event;

public class UploadEvnet {
}
