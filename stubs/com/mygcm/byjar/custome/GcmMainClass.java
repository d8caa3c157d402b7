// Replacement for the push-message helper library, which no registry here serves: the user's name
// and email that go with a registration.
package com.mygcm.byjar.custome;

public class GcmMainClass {
    public static String name;
    public static String email;
}
