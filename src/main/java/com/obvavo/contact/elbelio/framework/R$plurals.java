package com.obvavo.contact.elbelio.framework;

/**
 * Resource type definition class
 */
public final class R$plurals {
}
