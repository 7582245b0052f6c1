package app.source;

import app.auth.GoogleSignInHolder;

/**
 * Supplies the sign-in holder held by the implementation.
 */
public interface DataProvider {


    GoogleSignInHolder getData();
}
