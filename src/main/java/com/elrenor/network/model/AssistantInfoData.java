package com.elrenor.network.model;

/**
 * The user's saved request to the house-hunting assistant: contact, name, time and needs.
 */
public class AssistantInfoData {
    /**
     * All four fields are filled only by parsing the reply; the class has no setters.
     */
    private String telephone;
    private String name;
    private String reservetime;
    private String description;

    public String getTelephone() {
        return telephone;
    }

    public String getName() {
        return name;
    }

    public String getReservetime() {
        return reservetime;
    }

    public String getDescription() {
        return description;
    }
}
