// Stand-in for Baidu map SDK's MyLocationConfiguration (how the map shows the user's position): the
// app only declares a field of this type and never sets one.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
}
