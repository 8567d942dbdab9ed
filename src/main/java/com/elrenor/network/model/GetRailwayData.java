/*
 * Holds four private String fields about a railway station and its line, reached only through
 * getters and setters and each null until set.
 */
package com.elrenor.network.model;

public class GetRailwayData {
    private String line_name;
    private String railway_line;
    private String railway_station_id;
    private String station_name;

    public String getLine_name() {
        return line_name;
    }

    public void setLine_name(String line_name) {
        this.line_name = line_name;
    }

    public String getRailway_line() {
        return railway_line;
    }

    public void setRailway_line(String railway_line) {
        this.railway_line = railway_line;
    }

    @Override
    public String toString() {
        // Prints railway_station_id first and line_name last, the reverse of the declaration
        // order, with a null field shown as 'null' in quotes.
        return "GetRailwayData{" +
                "railway_station_id='" + railway_station_id + '\'' +
                ", station_name='" + station_name + '\'' +
                ", railway_line='" + railway_line + '\'' +
                ", line_name='" + line_name + '\'' +
                '}';
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getRailway_station_id() {
        return railway_station_id;
    }

    public void setRailway_station_id(String railway_station_id) {
        this.railway_station_id = railway_station_id;
    }
}
