/*
 * Holds two private String fields, mind_problem and special_require, each null until set and
 * reached through a getter and a setter.
 */
package com.elrenor.network.model;

public class GetUserExtendData {
    /**
     * java.lang.String is the same type as the plain String the accessors use.
     */
    private java.lang.String mind_problem;
    private java.lang.String special_require;

    public String getMind_problem() {
        return mind_problem;
    }

    public void setMind_problem(String mind_problem) {
        this.mind_problem = mind_problem;
    }

    public String getSpecial_require() {
        return special_require;
    }

    public void setSpecial_require(String special_require) {
        this.special_require = special_require;
    }
}
