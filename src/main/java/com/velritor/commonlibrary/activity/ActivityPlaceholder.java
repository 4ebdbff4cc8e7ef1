/*
 * Empty final class with no members, fields or methods to call.
 */
package com.velritor.commonlibrary.activity;

public final class ActivityPlaceholder {
}
