package com.elrenor.network.model;

/**
 * Student verification state of the user; student_auth is "1", "2" or "3".
 */
public class UserStudentInfo {
    /**
     * A string, so compare with "1", "2" or "3", not with ints.
     */
    private String student_auth;

    public String getStudent_auth() {
        return student_auth;
    }
}
