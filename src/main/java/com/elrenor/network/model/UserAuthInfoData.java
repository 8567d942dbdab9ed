/*
 * A read-only holder with six string fields named as the reply's keys. Each getter returns its
 * field unchanged, so an absent key reads as null.
 */
package com.elrenor.network.model;

/**
 * The user's identity verification (UserAuthInfo): name, ID number, ID photo URLs and name_auth
 * state.
 */
public class UserAuthInfoData {

    private String real_name;
    private String id_card;
    private String id_card_front;
    private String id_card_back;
    private String id_card_hand;
    /**
     * The verification state as the server's string code; no values are defined here.
     */
    private String name_auth;

    public String getReal_name() {
        return real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public String getId_card_back() {
        return id_card_back;
    }

    public String getId_card_hand() {
        return id_card_hand;
    }

    public String getName_auth() {
        return name_auth;
    }
}
