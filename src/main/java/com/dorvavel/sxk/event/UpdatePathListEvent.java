/*
 * Fieldless serializable type; only its class carries meaning to receivers.
 */
package com.dorvavel.sxk.event;

import java.io.Serializable;

public class UpdatePathListEvent implements Serializable {
}
