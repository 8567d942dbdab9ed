package com.elrenor.network.model;

/**
 * Reply of a "help me book" request (UserBookHouse): the id of the new booking.
 */
public class BookIdData {

    /**
     * The id stays a string; nothing here checks it is numeric.
     */
    private String book_id;

    public String getBook_id() {
        return book_id;
    }
}
