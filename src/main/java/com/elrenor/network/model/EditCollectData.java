package com.elrenor.network.model;

/**
 * Reply of adding or removing a favourite (EditCollectHr); the app reads nothing from it.
 */
public class EditCollectData {
}
