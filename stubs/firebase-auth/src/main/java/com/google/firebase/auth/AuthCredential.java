// Stand-in for Firebase Auth (a sign-in service that the package registry does not serve): only the
// members the app calls. It always behaves as signed out, and every sign-in fails.
package com.google.firebase.auth;

public class AuthCredential {
}
