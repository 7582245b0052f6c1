package com.obvavo.contact.elbelio;

/**
 * Resource type definition class
 */
public final class R$dimen {
}
