/*
 * Single-method interface that supplies a GoogleSignInHolder through getData.
 */
package app.source;

import app.login.GoogleSignInHolder;

public interface DataProvider {


    GoogleSignInHolder getData();
}
