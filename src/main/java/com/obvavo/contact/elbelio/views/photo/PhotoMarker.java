/*
 * Empty marker interface that declares no methods for implementers.
 */
package com.obvavo.contact.elbelio.views.photo;

public interface PhotoMarker {
}
