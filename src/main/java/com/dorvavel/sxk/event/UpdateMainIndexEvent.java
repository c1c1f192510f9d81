/*
 * Holds no fields or methods, so its type alone carries any meaning.
 */
package com.dorvavel.sxk.event;

public class UpdateMainIndexEvent {
}
